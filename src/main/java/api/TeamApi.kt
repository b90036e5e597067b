/*
 * Declares the Retrofit endpoints for user sessions, team membership and team photos. Each is a
 * suspend function that returns its payload wrapped in BaseResponse, so it must be called from a
 * coroutine. Every path begins with "/", so Retrofit resolves it against the root of the base
 * URL's host and drops any path segments the base URL has. Request bodies are either typed request
 * objects or plain maps.
 */
package api

import com.evrelia.camera.network.entity.ShareInfo
import com.evrelia.camera.network.entity.TeamUserInfo
import com.evrelia.camera.network.request.JoinTeamRequest
import com.evrelia.camera.network.request.LoginRequest
import com.evrelia.camera.network.request.UploadRequest
import com.evrelia.camera.team.CodeMemberInfo
import com.evrelia.camera.team.PhotosInfo
import com.product.base.network.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TeamApi {
    @POST("/api/timecamera/user/login")
    suspend fun login(
        @Body loginRequest: LoginRequest
    ): BaseResponse<TeamUserInfo>


    /**
     * The free-form string pairs mean field names are not checked at compile time, and
     * BaseResponse<Any> leaves the reply payload untyped.
     */
    @POST("/api/timecamera/user/update")
    suspend fun updateUser(
        @Body paramsMap: Map<String, String>
    ): BaseResponse<Any>


    @POST("/api/timecamera/user/logout")
    suspend fun logout(
    ): BaseResponse<Unit>


    @GET("/api/timecamera/user/info")
    suspend fun getUserInfo(): BaseResponse<TeamUserInfo>

    @GET("/api/timecamera/team/query")
    suspend fun queryTeamByCode(
        @Query("teamCode") teamCode: String
    ): BaseResponse<CodeMemberInfo>

    /**
     * The Kotlin names page and size go out as the query keys curPage and pageSize, while ts is
     * sent as-is.
     */
    @GET("/api/timecamera/team/photo/list")
    suspend fun listTeamPhotos(
        @Query("ts") ts: Long,
        @Query("curPage") page: Int,
        @Query("pageSize") size: Int
    ): BaseResponse<PhotosInfo>


    @POST("/api/timecamera/team/update")
    suspend fun updateTeam(
        @Body paramsMap: Map<String, String>
    ): BaseResponse<Any>


    @POST("/api/timecamera/team/photo/upload")
    suspend fun uploadTeamPhoto(
        @Body imgParams: UploadRequest
    ): BaseResponse<Unit>

    @GET("/api/timecamera/team/share")
    suspend fun getShareInfo(): BaseResponse<ShareInfo>

    @POST("/api/timecamera/team/member/join")
    suspend fun joinTeam(
        @Body joinTeamRequest: JoinTeamRequest
    ): BaseResponse<Unit>

    /**
     * No body or parameter is sent, unlike joinTeam, so the request names no team or member.
     */
    @POST("/api/timecamera/team/member/quit")
    suspend fun quitTeam(): BaseResponse<Unit>

    /**
     * The member to remove is named only inside the map, whose values are Long rather than the
     * String values of the other map bodies.
     */
    @POST("/api/timecamera/team/member/remove")
    suspend fun removeTeamMember(
        @Body paramsMap: Map<String, Long>
    ): BaseResponse<Any>
}
