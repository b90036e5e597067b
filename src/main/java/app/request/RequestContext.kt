package app.request

/**
 * The pay request a parsed result belongs to; error reports name it.
 */
class RequestContext(val name: String = "")
