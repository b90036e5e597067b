/*
 * Declares the two Retrofit suspend calls for phone login; both send the same pkg, tk, os and type
 * query values with a OneKeyLoginRequestBean body.
 */
package login

import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PhoneLoginApi {

    /**
     * Each call returns the parsed result bean, and a non-2xx response surfaces as HttpException.
     */
    @POST("/api/v1/user/send/login/sms")
    suspend fun sendLoginSms(
        @Query("pkg") pkg: String,
        @Query("tk") token: String,
        @Query("os") os: String,
        @Query("type") type: Int,
        @Body request: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean

    @POST("/api/v1/user/login")
    suspend fun login(
        @Query("pkg") pkg: String,
        @Query("tk") token: String,
        @Query("os") os: String,
        @Query("type") type: Int,
        @Body request: OneKeyLoginRequestBean
    ): OneKeyLoginResultBean
}
