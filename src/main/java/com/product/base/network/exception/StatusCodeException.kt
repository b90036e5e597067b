package com.product.base.network.exception

import java.io.IOException

/**
 * An HTTP answer whose status code is not a success (403 when the token has expired).
 */
class StatusCodeException(val statusCode: Int, message: String? = null) :
    IOException(message ?: "HTTP $statusCode")
