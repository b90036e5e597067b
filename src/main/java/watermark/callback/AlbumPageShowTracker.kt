/*
 * Singleton callback that reports an album_page show event when invoked.
 */
package watermark.callback

import app.report3.ReportManager

object AlbumPageShowTracker : () -> Unit {
    override fun invoke() {
        ReportManager.reportEvent("show", "page", "album_page")
    }
}
