// Stand-in for the install-source SDK that R8 renamed to package a7 (not served by any registry):
// MainInitializer gives its default source the app's source id and registers it.
package a7

class Source(var id: Int = 0)

object SourceRegistry {
    val defaultSource = Source()
}
