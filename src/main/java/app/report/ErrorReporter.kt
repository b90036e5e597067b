/*
 * Logs an error with its stack trace under tag ErrorReporter: context "feed", category "net" and
 * name "timeout" log "feed net/timeout".
 */
package app.report

import android.util.Log
import app.request.RequestContext

object ErrorReporter {
    /** Logs a failure of the request [context] under [category]/[name]. */
    @JvmStatic
    fun reportError(context: RequestContext, category: String, name: String, error: Throwable) {
        Log.e("ErrorReporter", "${context.name} $category/$name", error)
    }
}
