package settings

import android.content.Context
import app.config.BaseConfig
import com.evrelia.camera.network.entity.TeamUserInfo
import com.google.gson.Gson

/**
 * The app's preference store: the privacy consent, the channel, the team login token and user
 * info, the cached Android ID and the last watermark location.
 */
class AppPreferences private constructor(override val context: Context) : BaseConfig() {

    override val name: String = "app_preferences"

    /** Key of the channel. */
    val channelKey = "key_channel"

    /** Key of the privacy-policy consent. */
    val privacyKey = "key_privacy_agreed"

    /** Key of the team login token. */
    val tokenKey = "key_login_token"

    /** Key of the switch that uploads saved photos to the team album. */
    val teamSyncKey = "key_upload_to_team"

    /** Key of the team settings switch for the picture channel. */
    val picChannelKey = "key_pic_channel"

    val locationKey = "key_location"
    val altitudeKey = "key_altitude"
    val latitudeKey = "key_latitude"
    val longitudeKey = "key_longitude"

    private val androidIdKey = "key_android_id"
    private val userInfoKey = "key_team_user_info"

    fun isPrivacyAccepted(): Boolean = preferences.getBoolean(privacyKey, false)

    fun getChannel(): String? = getString(channelKey)

    fun getToken(): String? = getString(tokenKey)

    fun isLoggedIn(): Boolean = !getToken().isNullOrEmpty()

    fun getAndroidId(): String? = getString(androidIdKey)

    fun saveAndroidId(androidId: String?) = putString(androidIdKey, androidId)

    fun getSavedLocation(): String? = getString(locationKey)

    fun getSavedAltitude(): String? = getString(altitudeKey)

    /** Latitude and longitude, stored as the raw bits of the doubles. */
    fun getSavedCoordinate(): Pair<Double, Double>? {
        if (!preferences.contains(latitudeKey) || !preferences.contains(longitudeKey)) return null
        return Pair(
            Double.fromBits(preferences.getLong(latitudeKey, 0L)),
            Double.fromBits(preferences.getLong(longitudeKey, 0L))
        )
    }

    fun getCachedUserInfo(): TeamUserInfo? =
        getString(userInfoKey)?.let { Gson().fromJson(it, TeamUserInfo::class.java) }

    fun setUserInfo(userInfo: TeamUserInfo?) =
        putString(userInfoKey, userInfo?.let { Gson().toJson(it) })

    fun teamName(): String? = getCachedUserInfo()?.teamInfo?.name

    companion object {
        @Volatile
        private var instance: AppPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): AppPreferences =
            instance ?: synchronized(this) {
                instance ?: AppPreferences(context.applicationContext).also { instance = it }
            }
    }
}
