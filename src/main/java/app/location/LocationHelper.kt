package app.location

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import app.codec.log
import app.device.LocationHelper as DeviceLocationHelper
import com.evrelia.camera.App
import com.evrelia.camera.location.LocateObserver
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationManager

object LocationHelper {
    val managerLazy = lazy {
        TencentLocationManager.getInstance(App.instance)
    }

    /**
     * Runs once, on first access of LocationHelper. It hands the manager a device ID before any
     * locate call reaches it.
     */
    init {
        val manager = managerLazy.value
        val application = App.instance
        val context: Context = App.instance
        val deviceStore = DeviceLocationHelper.getInstance(context)
        val deviceId = if (deviceStore != null) {
            // Fill in the Android ID when none is stored yet
            if (deviceStore.deviceId.isNullOrEmpty()) {
                val contentResolver: ContentResolver = context.contentResolver
                val androidId: String? = try {
                    // Before privacy consent the Android ID is never read. An empty string is
                    // stored instead, and because isNullOrEmpty treats it as missing, a later init
                    // asks again.
                    if (DeviceLocationHelper.getInstance(App.instance)!!.isPrivacyAgreed) {
                        var storedId = DeviceLocationHelper.getInstance(App.instance)!!.deviceId
                        log("AopHook", "androidId from sp is :$storedId")
                        // Settings.Secure is read only when no ID is stored yet, and the result is
                        // written back.
                        if (TextUtils.isEmpty(storedId)) {
                            storedId = Settings.Secure.getString(contentResolver, "android_id")
                            DeviceLocationHelper.getInstance(App.instance)!!.deviceId = storedId
                        }
                        storedId
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    log("AopHook", "mwAndroidId error :")
                    ""
                }
                deviceStore.deviceId = androidId
            }
            deviceStore.deviceId
        } else {
            // Without a device store the manager gets a null device ID.
            null
        }
        manager.setDeviceID(application, deviceId)
    }

    val observers: ArrayList<LifecycleOwner> = ArrayList()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: LocationCallback

    fun locate(
        owner: LifecycleOwner,
        onError: () -> Unit,
        onLocate: (TencentLocation) -> Unit
    ) {
        // A repeat call for an owner already held is ignored, so the callbacks from its first call
        // stay in effect.
        if (owner in observers) {
            return
        }
        observers.add(owner)
        owner.lifecycle.addObserver(LocateObserver(owner, onError, onLocate))
    }
}
