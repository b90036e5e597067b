package com.evrelia.camera.main

class MainActivityBooleanCallback(
    private val activity: MainActivity,
    private val onResult: () -> Unit
) : (Boolean) -> Unit {
    /**
     * VIP state is always updated, but recording starts only for VIP.
     */
    override fun invoke(isVIP: Boolean) {
        activity.updateVipState(isVIP)
        if (isVIP) {
            activity.startRecordingWithPermission(onResult)
        }
    }
}
