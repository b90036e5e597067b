/*
 * Adapts a Tencent location listener to two callbacks. A fix counts as success only when the error
 * code is OK and the location carries at least one POI; any other result runs the failure
 * callback. Status updates are only logged.
 */
package app.location

import android.util.Log
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener

class LocationCallback(
    private val onFailed: () -> Unit,
    private val onLocated: (TencentLocation) -> Unit
) :
    TencentLocationListener {
    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        Log.d(javaClass.simpleName, "onLocationChanged: location = $location, error = $error, reason = $reason")

        if (error == TencentLocation.ERROR_OK && location?.poiList?.isNotEmpty() == true) {
            onLocated(location)
        } else {
            onFailed()
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        Log.d(javaClass.simpleName, "onStatusUpdate: name = $name, status = $status, desc = $desc")
    }
}
