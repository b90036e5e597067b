/*
 * Routes one click to one of five actions, chosen by the kind fixed at construction. The listener
 * field is cast to the type that kind expects, so a mismatched pair throws ClassCastException only
 * when the click happens. Kind 0 closes the phone input, kind 1 steps the camera zoom, kind 2
 * copies the invite code, and kind 3 and any other kind pick the WX or ALI payment channel on
 * different pages.
 */
package app.click

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.pay.PaymentChannel
import app.report3.ReportManager
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.evrelia.camera.R
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.team.pay.TeamPayActivity
import com.ixrivia.pay.ui.AliPayActivity
import team.dialog.InviteDialog

class ContextMenuClickListener(
    @JvmField val listener: View.OnCreateContextMenuListener, @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // view!! throws if the click is delivered with a null view.
            0 -> (listener as PlPhoneInputFrag).onCloseClick(view!!)
            1 -> {
                val activity = listener as MainActivity
                ReportManager.reportEvent("click", "btn", "ck_zoom")
                val controller = activity.cameraXController
                val callback = MainActivity.ZoomChangedCallback(activity)
                // 每次放大 0.5 倍，超过 2 倍后回到 1 倍
                val zoom = controller.zoomRatio + 0.5f
                controller.setZoom(if (zoom > 2.0f) 1.0f else zoom, callback)
            }
            2 -> {
                val dialog = listener as InviteDialog
                ReportManager.reportEvent("click", "btn", "ck_copy_team_code_on_dialog")
                val systemService = dialog.context.getSystemService(Context.CLIPBOARD_SERVICE)
                (systemService as ClipboardManager).text = dialog.binding.confirmText.text
                Toast.makeText(dialog.context, R.string.mzsyxj_app_copy_success, Toast.LENGTH_SHORT).show()
            }
            3 -> (listener as TeamPayActivity).selectPayChannel(PaymentChannel.WX)
            else -> (listener as AliPayActivity).selectPayChannel(PaymentChannel.ALI)
        }
    }
}
