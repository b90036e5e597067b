/*
 * Marker interface that adds no members to DefaultLifecycleObserver.
 */
package com.evrelia.camera.camera

import androidx.lifecycle.DefaultLifecycleObserver

interface CameraFragmentLifeCycleObserver : DefaultLifecycleObserver {
}
