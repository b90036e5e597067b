/*
 * Tests the nearby-place picker under a plain Application, so none of the app's start-up or
 * consent runs. Places are either put straight into the adapter or come through the location
 * helper's listener with a fake fix. A tapped row returns its name under "poi" with RESULT_OK. A
 * fix with no places hides the list. A denied permission request shows a PermissionDialog carrying
 * the location message.
 */
package com.evrelia.camera.location

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import app.location.LocationHelper
import app.permission.PermissionRequester
import app.location.LocationCallbackTest
import app.ui.common.PermissionDialog
import com.tencent.map.geolocation.TencentLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationListActivityTest {
    @Test
    fun nearbyPlacesOfTheFixAreListedAndTheChosenOneIsReturned() {
        val activity = Robolectric.buildActivity(LocationListActivity::class.java).setup().visible().get()
        val pois = listOf(LocationCallbackTest.fakePoi("西湖文化广场"), LocationCallbackTest.fakePoi("武林广场"))
        // The adapter is filled directly, without locating; notifyDataSetChanged is needed so the
        // RecyclerView rebinds.
        activity.adapter.data.addAll(pois)
        activity.adapter.notifyDataSetChanged()
        // Without measure and layout the RecyclerView has no view holders, so
        // findViewHolderForAdapterPosition would return null.
        activity.binding.content.measure(0, 0)
        activity.binding.content.layout(0, 0, 1080, 2400)

        // Position 1 is the second place, so its name is the one expected back.
        activity.binding.content.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("武林广场", shadowOf(activity).resultIntent.getStringExtra("poi"))
    }

    @Test
    fun aFixWithoutPlacesHidesTheList() {
        // The permissions are granted before setup, so the screen's permission check passes while
        // it is being created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionRequester.locationPermissions.toTypedArray())
        val activity = Robolectric.buildActivity(LocationListActivity::class.java).setup().get()
        // the screen locates once permitted; the SDK answers its listener with a fix that has no places
        LocationHelper.listener!!.onLocationChanged(LocationCallbackTest.fakeLocation(emptyList()), TencentLocation.ERROR_OK, "")
        // The list is hidden with GONE, not just emptied.
        assertEquals(View.GONE, activity.binding.content.visibility)
    }

    @Test
    fun deniedLocationDialogAsksForThePermissionToListNearbyPlaces() {
        val activity = Robolectric.buildActivity(LocationListActivity::class.java).setup().get()
        // This lets the screen post its permission request so the shadow records it.
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        // Each requested permission is answered with a denial, using an array of the same length
        // as the request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails if the latest dialog is of any other type.
        val dialog = ShadowDialog.getLatestDialog() as PermissionDialog
        assertEquals("需要定位权限才能列出附近的地点", dialog.binding.value.messageText.text.toString())
    }
}
