package app.location

import app.codec.log
import app.codec.tagOf
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener

class LocationCallback(
    private val onFailed: () -> Unit,
    private val onLocated: (TencentLocation) -> Unit
) :
    TencentLocationListener {
    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        log(tagOf(this), "onLocationChanged: location = $location, error = $error, reason = $reason")

        // A null location or a fix with no POIs counts as failure. onLocated therefore only ever
        // sees a non-empty poiList.
        if (error == TencentLocation.ERROR_OK && location?.poiList?.isNotEmpty() == true) {
            onLocated(location)
        } else {
            onFailed()
        }
    }

    /**
     * Status updates are logged and have no other effect.
     */
    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        log(tagOf(this), "onStatusUpdate: name = $name, status = $status, desc = $desc")
    }
}
