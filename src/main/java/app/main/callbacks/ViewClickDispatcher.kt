/*
 * Click listener for camera, photo and payment screens that picks an action from actionId and
 * casts target to match. It switches the camera, forwards a take-photo click, closes team payment,
 * or opens subscription management.
 */
package app.main.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.report3.ReportManager
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.main.ui.TakePhotoOptionView
import com.evrelia.camera.team.pay.TeamPayActivity
import com.ixrivia.pay.R
import com.ixrivia.pay.ui.AliPayActivity
import com.ixrivia.pay.ui.SubManagerActivity

internal class ViewClickDispatcher(
    private val target: KeyEvent.Callback,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (actionId) {
            ACTION_SWITCH_CAMERA -> {
                val activity = target as MainActivity
                ReportManager.reportEvent("click", "btn", "ck_switch_camera")
                // The switch is reported first, and switchCamera receives a callback bound to this
                // activity.
                activity.cameraXController.switchCamera(MainActivity.CameraSwitchedCallback(activity))
            }
            // A null optionListener makes the click a no-op.
            ACTION_TAKE_PHOTO -> (target as TakePhotoOptionView)
                .optionListener?.onTakePhoto()
            ACTION_CLOSE_TEAM_PAY -> (target as TeamPayActivity).finish()
            else -> {
                val context: Context = target as AliPayActivity
                val intent = Intent(context, SubManagerActivity::class.java)
                // A non-activity context needs a new task to start the screen
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The extra holds the resource id as an Int, not the resolved text, so the
                // receiving screen must read it as an Int.
                intent.putExtra("title", R.string.mzsyxj_pay_vip_manager_title)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Any other actionId value opens subscription management.
     */
    private companion object {
        const val ACTION_SWITCH_CAMERA = 0
        const val ACTION_TAKE_PHOTO = 1
        const val ACTION_CLOSE_TEAM_PAY = 2
    }
}
