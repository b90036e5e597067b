/*
 * Converts watermark info to editable list rows and back. Time values are formatted for display,
 * and rows for Time and Coordinate get no arrow. The reverse mapping copies each row's current
 * text, visibility, modified flag and image into a new property list for the given mode.
 */
package watermark

import app.watermark.PropertyType
import app.watermark.WatermarkInfo
import app.watermark.WatermarkProperty
import java.text.SimpleDateFormat
import java.util.Date

object WatermarkMapper {

    /**
     * One EditItem per property, in the same order.
     */
    fun WatermarkInfo.toEditItems(): ArrayList<EditItem> = ArrayList(
        properties.map {
            val showValue = when (it.type) {
                PropertyType.Time ->
                    // 模式 0、2、4、6 使用完整星期名称
                    if (mode == 0 || mode == 2 || mode == 4 || mode == 6)
                        // The value is read as epoch milliseconds; EEEE gives the full weekday
                        // name and EE the short one, using the default locale.
                        SimpleDateFormat("yyyy/MM/dd EEEE HH:mm").format(Date(it.value.toLong()))
                    else {
                        SimpleDateFormat("yyyy/MM/dd EE HH:mm").format(Date(it.value.toLong()))
                    }

                else -> it.value
            }
            // The fourth argument is arrowShow, which is false only for Time and Coordinate.
            EditItem(
                it.type,
                it.isShow,
                showValue,
                it.type != PropertyType.Time && it.type != PropertyType.Coordinate,
                it.isModified,
                it.uri,
            )
        }
    )

    /**
     * 反转
     */
    fun toWatermarkData(mode: Int, list: List<EditItem>): WatermarkInfo {
        // toList takes a snapshot, so later edits to the source list do not change the result.
        val properties = list.toList().map {
            // Text goes back as shown, so a Time entry carries the formatted date string, not
            // milliseconds.
            WatermarkProperty(
                it.type,
                it.text,
                it.isShow,
                it.isModified,
                it.uri
            )
        }
        return WatermarkInfo(mode, properties)
    }

}
