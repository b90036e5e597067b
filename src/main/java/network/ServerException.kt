package network

/**
 * The server answered with a body that is not the expected response (not JSON of the response
 * type); mapped to the "server error" code by mapException.
 */
class ServerException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
