package api

import com.product.base.network.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface PingApi {
    /**
     * An absolute URL makes Retrofit ignore the configured base URL for this call. The server is
     * the login host, which its setting (app.host.login) points at this machine.
     */
    @GET
    suspend fun ping(@Url url: String = System.getProperty("app.host.login") ?: "https://service.example/"): BaseResponse<Unit>
}
