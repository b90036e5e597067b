package network

import app.network.ApiClient
import retrofit2.Retrofit

/**
 * Hands out the shared signed Retrofit of [ApiClient], so APIs are created with
 * NetworkService.instance().create(Api::class.java).
 */
object NetworkService {
    @JvmStatic
    fun instance(): Retrofit = ApiClient.retrofit
}
