// TEMPORARY compile check of the team area (removed before release)
package app.report3
object ReportManager {
    @JvmStatic fun dispatchEvent(key: String, eventParams: Map<String, String>?, eventType: Int) {}
    @JvmStatic fun reportEvent(key: String, params: String, value: String) {}
}
