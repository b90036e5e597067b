package api

import com.product.base.network.BaseResponse
import retrofit2.http.GET

interface PingApi {
    /**
     * An absolute URL makes Retrofit ignore the configured base URL for this call.
     */
    @GET("https://service.example/")
    suspend fun ping(): BaseResponse<Unit>
}
