/*
 * Declares a single injection entry point that takes no arguments and returns nothing.
 */
package app.main.callbacks

/**
 * Injector of MainActivity, served by the activity component (Hilt's generated injector).
 */
interface MainCallback {
    fun injectMainActivity()
}
