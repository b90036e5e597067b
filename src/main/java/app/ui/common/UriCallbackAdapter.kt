/*
 * Passes each Uri, or null, unchanged to the wrapped callback.
 */
package app.ui.common

import android.net.Uri

class UriCallbackAdapter : Function1<Uri?, Unit> {
    val callback: Function1<Uri?, Unit>

    constructor(callback: Function1<Uri?, Unit>) {
        this.callback = callback
    }

    override fun invoke(uri: Uri?) {
        callback.invoke(uri)
    }
}
