package app.http

import logging.LogConfig

/**
 * The [HeaderInterceptor] that also signs requests ("n" and "signature") to the given hosts; a null
 * host set signs every host. [config] gives the log tag.
 */
class SigningInterceptor(
    val hosts: Set<String>?,
    val config: LogConfig,
    val enabled: Boolean = true
) : HeaderInterceptor()
