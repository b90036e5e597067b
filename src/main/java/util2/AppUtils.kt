/*
 * Holds two process-wide flags, a heartbeat report sent at most once per calendar day, and a
 * mapping from low-level failures to app exceptions. The heartbeat stores its last send time in
 * preferences and compares calendar days in the device's default time zone.
 */
package util2

import androidx.camera.video.PayCodeMapper
import app.network.ApiClient
import app.report.FunReportLogger
import app.report2.AppSettings
import app.report2.ReportDispatcher
import com.product.base.network.exception.StatusCodeException
import app.network2.NetworkException
import network.ServerException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.concurrent.TimeoutException

object AppUtils {
    @JvmField
    var initialized = false

    @JvmField
    var enabled = false

    @JvmStatic
    fun reportHeartbeat() {
        val preTime = AppSettings.prefs().getLong("key_heartbeat_trigger_time", 0)
        val currentTime = System.currentTimeMillis()
        FunReportLogger.logDebug("check heartbeat")
        // A stored 0 means no heartbeat was ever sent, so the first call always reports.
        if (preTime != 0L) {
            val preCalendar = Calendar.getInstance().apply {
                timeInMillis = preTime
            }
            val currentCalendar = Calendar.getInstance().apply {
                timeInMillis = currentTime
            }
            // 同一天内已经上报过则不再上报
            if (preCalendar.get(Calendar.ERA) == currentCalendar.get(Calendar.ERA) &&
                preCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                preCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)
            ) {
                return
            }
        }
        // The time is saved before the report is enqueued. For example, a send at 23:59 and a call
        // at 00:01 differ in DAY_OF_YEAR, so a second report goes out two minutes later.
        AppSettings.prefs().edit().putLong("key_heartbeat_trigger_time", currentTime).apply()
        FunReportLogger.logDebug("report heartbeat")
        ReportDispatcher.enqueueReport("xh_heartbeat", currentTime, null)
    }

    @JvmStatic
    fun newBuilderFrom(src: String?): StringBuilder = PayCodeMapper.newBuilder(src)

    /**
     * Connection and timeout failures become NetworkException("87") and server errors become
     * NetworkException("86"). A StatusCodeException is handed to ApiClient.handler and returned
     * unchanged, and anything else is returned as is.
     */
    @JvmStatic
    fun Throwable.mapException(): Throwable =
        when (this) {
            is SocketException, is UnknownHostException,
            is TimeoutException, is SocketTimeoutException -> NetworkException("87")
            is ServerException -> NetworkException("86")
            is StatusCodeException -> {
                ApiClient.handler.invoke(this)
                this
            }
            else -> this
        }
}
