// Stand-in for the install-source SDK that R8 renamed to package a7 (not served by any registry):
// keeps the registered sources and the context it was started with.
package a7

import android.content.Context

object SourceManager {
    val sources = ArrayList<Source>()
    var context: Context? = null
        private set

    fun register(source: Source) {
        if (source !in sources) sources.add(source)
    }

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
