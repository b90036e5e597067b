/*
 * Ties location updates to a lifecycle: on resume it registers a LocationCallback wrapping onDone
 * and locationCallback, and on pause it unregisters it. The listener sits in the shared slot
 * LocationHelper.listener, so a new registration first removes whatever listener that slot holds.
 * onDestroy removes the owner from LocationHelper.observers.
 */
package com.evrelia.camera.location

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationRequest
import app.location.LocationCallback
import app.location.LocationHelper

class LocationObserver(private val lifecycleOwner: LifecycleOwner, private val onDone: () -> Unit, private val locationCallback: (TencentLocation) -> Unit): DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val request = TencentLocationRequest.create()
        // Allows GPS as a location source for this request.
        request.setRequestLevel(4)
        request.setAllowGPS(true)
        // drop the previous listener before registering a new one
        LocationHelper.listener?.let {
            LocationHelper.locationManager.removeUpdates(it)
        }
        val listener = LocationCallback(onDone, locationCallback)
        LocationHelper.listener = listener
        LocationHelper.locationManager.requestLocationUpdates(request, listener)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The slot keeps its reference after removal, so the next onResume removes the same
        // listener again before replacing it.
        LocationHelper.listener?.let {
            LocationHelper.locationManager.removeUpdates(it)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Drops this owner's entry from LocationHelper.observers once its lifecycle ends.
        LocationHelper.observers.remove(lifecycleOwner)
    }
}
