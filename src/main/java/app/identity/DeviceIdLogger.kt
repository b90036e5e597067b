/*
 * Reads an OAID from the first row of a content provider query, and logs HTTP messages by logging
 * level. For body-level logs in debug mode, JSON objects and arrays are re-indented and each line
 * is logged separately.
 */
package app.identity

import android.content.Context
import android.net.Uri
import app.login2.LogUtil
import oaid.OaidProvider
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import supplier.OaidSupplier

class DeviceIdLogger : OaidProvider, OaidSupplier {
  override fun getOaid(context: Context): String? {
    var oaid: String? = null
    // A null cursor or an empty result leaves oaid null.
    val cursor = context.contentResolver.query(Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid"), null, null, null, null)
    if (cursor != null) {
      if (cursor.moveToNext()) {
        oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
      }
      cursor.close()
    }
    return oaid
  }

  companion object {
    @JvmStatic
    fun logJson(level: HttpLoggingInterceptor.Level, message: String) {
      when (level) {
        HttpLoggingInterceptor.Level.NONE, HttpLoggingInterceptor.Level.HEADERS, HttpLoggingInterceptor.Level.BASIC -> {
          LogUtil.d(message)
        }
        HttpLoggingInterceptor.Level.BODY -> {
          // A null isDebug value counts as off, so nothing is logged.
          if (LogUtil.isDebug.value == true) {
            var formattedMessage = message
            try {
              formattedMessage = when {
                message.startsWith("{") -> JSONObject(message).toString(4)
                message.startsWith("[") -> JSONArray(message).toString(4)
                else -> message
              }
            } catch (e: JSONException) {
              // not valid JSON, the raw message is logged
            }
            // Trailing empty pieces, such as the one left after a final separator, are dropped so
            // no blank line is logged.
            val lines = formattedMessage.split(LogUtil.LINE_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }
            for (line in lines) {
              LogUtil.d(line)
            }
          }
        }
      }
    }
  }
}
