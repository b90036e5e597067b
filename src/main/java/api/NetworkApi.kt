package api

/**
 * The ping API under the name the DI graph (ApiModule) gives it.
 */
typealias NetworkApi = PingApi
