package logging

/**
 * Logging settings of the network stack: whether request logging is on, and its logcat tag.
 */
class LogConfig(val enabled: Boolean = true, val tag: String)
