/*
 * Builds a new PrefsProvider on each call; PrefsProvider.instance calls it a single time.
 */
package app.login2

object PrefsProviderFactory : () -> Any {
    override fun invoke(): Any {
        return PrefsProvider()
    }
}
