package app.filter

import android.view.View
import com.melody.opengl.camerax.filters.FilterType

/**
 * 滤镜点击监听器
 *
 * @property position 位置索引
 * @property item 滤镜项数据
 * @property selectedType 当前选中的滤镜类型
 * @property listener 滤镜点击回调
 */
class FilterClickListener(
    private val position: Int,
    private val selectedType: FilterType,
    private val item: FilterItem,
    private val listener: ((Int, FilterType) -> Unit)?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Tapping the filter that is already selected does nothing, so the callback fires only
        // when the type changes.
        if (selectedType == item.filterType) {
            return
        }
        listener?.invoke(position, item.filterType)
    }
}
