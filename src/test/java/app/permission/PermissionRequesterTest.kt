/*
 * Drives PermissionRequester.requestWithDialog under Robolectric with one camera PermissionRequest
 * whose callbacks append to a log, so each test can check which callbacks ran and in what order.
 * The denied path idles the main looper so the system request is recorded, answers that request
 * through the activity with a denial, and then expects only the deny entry and a showing
 * PermissionDialog. The granted path grants the permissions to the application beforehand and
 * expects grant followed by all.
 */
package app.permission

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ui.common.PermissionDialog
import com.evrelia.camera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class PermissionRequesterTest {
    /**
     * Wires every test the same way: the grant and deny callbacks log their own names, the third
     * lambda logs all, and the last lambda supplies the rationale string resource.
     */
    private fun request(activity: FragmentActivity, log: MutableList<String>) =
        PermissionRequester.requestWithDialog(
            activity,
            listOf(PermissionRequest(PermissionRequester.cameraPermissions, { log += "grant" }, { log += "deny" })),
            { log += "all" },
            { R.string.mzsyxj_app_write_permission_info }
        )

    @Test
    fun deniedPermissionShowsTheRationaleDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val log = mutableListOf<String>()
        request(activity, log)
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the request the shadow recorded, so the result below echoes the same request code
        // and permissions that the requester asked for.
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        // The all entry is absent, so a denial runs only the deny callback, and the rationale
        // dialog is showing afterwards.
        assertEquals(listOf("deny"), log)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PermissionDialog && dialog.isShowing)
    }

    @Test
    fun grantedPermissionRunsTheAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionRequester.cameraPermissions.toTypedArray())
        val log = mutableListOf<String>()
        request(activity, log)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("grant", "all"), log)
    }
}
