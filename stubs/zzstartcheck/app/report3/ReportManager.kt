// TEMPORARY compile check of the start area (removed before release)
package app.report3
import android.app.Application
import android.content.Context
interface ReportChannel { fun init(context: Context) }
object ReportManager {
    var appContext: Context? = null
    lateinit var reportConfig: ReportConfig
    val channels: MutableList<ReportChannel> = mutableListOf()
    var isDebugMode = false
    fun init(application: Application, config: ReportConfig) { reportConfig = config }
    fun dispatchEvent(key: String, eventParams: Map<String, String>?, eventType: Int) {}
    fun reportEvent(key: String, params: String, value: String) {}
}
