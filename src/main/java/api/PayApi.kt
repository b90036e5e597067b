package api

/**
 * The team API under the name the DI graph (ApiModule) gives it: view models built there take
 * [TeamApi].
 */
typealias PayApi = TeamApi
