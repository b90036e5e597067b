/*
 * Logs lifecycle transitions of whatever LifecycleOwner it is registered with, keeping that owner
 * from onCreate on. Every message goes through log, which discards it, so none of these callbacks
 * produces output.
 */
package com.evrelia.camera.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner

class CameraManager : CameraFragmentLifeCycleObserver {
    private var cameraProvider: ProcessCameraProvider? = null
    private var state = 0
    private var lifecycleOwner: LifecycleOwner? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifecycleOwner = owner
        log("CameraManager", "CameraState: onCreate")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        log("CameraManager", "CameraState: onResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        log("CameraManager", "CameraState: onPause")
    }

    /**
     * Unlike the other callbacks, onStop has no log call and only runs the default.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        log("CameraManager", "CameraState: onDestroy")
    }

    // No-op logger
    private fun log(subTag: String, msg: String) {
    }
}
