/*
 * Reports a show event for the album page when invoked.
 */
package app.main.callbacks

import app.report3.ReportManager

object AlbumPageReporter : () -> Unit {
    override fun invoke() {
        ReportManager.reportEvent("show", "page", "album_page")
    }
}
