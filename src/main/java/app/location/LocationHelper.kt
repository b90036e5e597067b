/*
 * Holds the shared Tencent location manager and registers lifecycle owners for location updates.
 * On first use the initializer creates the manager and makes sure an Android ID is stored in app
 * preferences, reading it from secure settings only after privacy is accepted. It then hands the
 * stored ID to the manager as its device ID, or null when there are no preferences. locate adds
 * each owner once and attaches a LocationObserver, which drives the callbacks.
 */
package app.location

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import android.util.Log
import settings.AppPreferences
import com.evrelia.camera.App
import com.evrelia.camera.location.LocationObserver
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationManager

object LocationHelper {
    /**
     * Lazy, so the manager is created on first access, which the init block forces as soon as the
     * object loads.
     */
    val managerLazy = lazy {
        TencentLocationManager.getInstance(App.application)
    }

    init {
        val manager = managerLazy.value
        val application = App.application
        val context: Context = App.application
        val deviceStore: AppPreferences? = AppPreferences.getInstance(context)
        val deviceId = if (deviceStore != null) {
            // Fill in the Android ID when none is stored yet
            if (deviceStore.getAndroidId().isNullOrEmpty()) {
                val contentResolver: ContentResolver = context.contentResolver
                val androidId: String? = try {
                    // Without privacy consent, or when reading throws, an empty ID is saved
                    // instead.
                    if (AppPreferences.getInstance(App.application).isPrivacyAccepted()) {
                        var storedId = AppPreferences.getInstance(App.application).getAndroidId()
                        Log.d("AopHook", "androidId from sp is :$storedId")
                        if (TextUtils.isEmpty(storedId)) {
                            storedId = Settings.Secure.getString(contentResolver, "android_id")
                            AppPreferences.getInstance(App.application).saveAndroidId(storedId)
                        }
                        storedId
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    Log.d("AopHook", "mwAndroidId error :")
                    ""
                }
                deviceStore.saveAndroidId(androidId)
            }
            deviceStore.getAndroidId()
        } else {
            null
        }
        manager.setDeviceID(application, deviceId)
    }

    val locationManager: TencentLocationManager
        get() = managerLazy.value

    val observers: ArrayList<LifecycleOwner> = ArrayList()
    /**
     * The listener of the last resumed observer; null until the first one resumes.
     */
    var listener: LocationCallback? = null

    fun locate(
        owner: LifecycleOwner,
        onError: () -> Unit,
        onLocate: (TencentLocation) -> Unit
    ) {
        // A second call for an owner still in observers is ignored, so the new callbacks it passes
        // are dropped.
        if (owner in observers) {
            return
        }
        observers.add(owner)
        owner.lifecycle.addObserver(LocationObserver(owner, onError, onLocate))
    }
}
