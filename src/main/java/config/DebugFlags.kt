package config

/**
 * Debug switches. A debug run sets the system property "app.debug" to true.
 */
object DebugFlags {
    @JvmField
    val DEBUG_LOG: Boolean = java.lang.Boolean.getBoolean("app.debug")

    @JvmField
    val isDebug: Boolean = DEBUG_LOG
}
