/*
 * Serves as the click listener for several pages, choosing the branch by the kind given at
 * construction and casting target to the type that branch expects. Kind 0 toggles the MainActivity
 * torch and reports the result, 1 forwards a filter click, 2 opens the invite page, 3 goes back, 4
 * shows an auto-renewal notice or starts payment, and any other value dismisses a
 * SubAutoRenewalDialog. The clicked view is not used, and a target that does not match its kind
 * throws ClassCastException when the click fires, not at construction.
 */
package app.main.callbacks

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.pay.VipPayHelper
import app.pay.alipay.PayRetryAction
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.main.ui.TakePhotoOptionView
import com.evrelia.camera.team.invite.InviteActivity
import com.evrelia.camera.team.mine.MyTeamActivity
import com.tools.pay.ui.SubRecordActivity
import com.ixrivia.pay.ui.AliPayActivity
import com.ixrivia.pay.view.SubAutoRenewalDialog

/**
 * 按 kind 分发各页面的点击事件
 */
 class ActionClickListener(
        private val target: KeyEvent.Callback,
        private val kind: Int
): View.OnClickListener {
        override fun onClick(v: View?) {
                when (kind) {
                        0 -> {
                                with(target as MainActivity) {
                                        val controller = cameraXController
                                        val updater = MainActivity.FlashStateUpdater(this)
                                        // Only a bound camera that reports a flash unit counts; a
                                        // null camera or cameraInfo makes enable false and takes
                                        // the no-flash path.
                                        val enable = controller.camera?.cameraInfo?.hasFlashUnit() == true
                                        val flashMode: Boolean
                                        val hasFlash: Boolean
                                        if (enable) {
                                                // If the camera has no control object the click
                                                // returns here, so the torch flag is unchanged and
                                                // the updater is not called.
                                                val cameraControl = controller.camera?.cameraControl ?: return
                                                // The flag is flipped first, and that new value is
                                                // both sent to enableTorch and reported, so the
                                                // three stay in step; e.g. off becomes true, the
                                                // torch is asked to turn on, and the updater
                                                // receives (true, true).
                                                controller.isTorchEnabled = controller.isTorchEnabled.not()
                                                cameraControl.enableTorch(controller.isTorchEnabled)
                                                flashMode = controller.isTorchEnabled
                                                hasFlash = true
                                        } else {
                                                // Without a flash unit the flag is forced off and
                                                // the updater receives (false, false).
                                                controller.isTorchEnabled = false
                                                flashMode = false
                                                hasFlash = false
                                        }
                                        updater.invoke(flashMode, hasFlash)
                                }
                        }
                        1 -> {
                                with(target as TakePhotoOptionView) {
                                        optionListener?.onFilterClick()
                                }
                        }
                        2 -> {
                                with(target as MyTeamActivity) {
                                        startActivity(Intent(this, InviteActivity::class.java))
                                }
                        }
                        3 -> {
                                with(target as SubRecordActivity) {
                                        onBackPressed()
                                }
                        }
                        4 -> {
                                with(target as AliPayActivity) {
                                        // 自动续费商品且未勾选时先弹出续费说明
                                        if (selectedProduct?.skuType == 2 && binding.arrowIcon.isActivated.not()) {
                                                selectedProduct ?: return
                                                val dialog = SubAutoRenewalDialog(this, selectedChannel, PayRetryAction(this))
                                                val hasOrigin = selectedProduct?.let { VipPayHelper.isSubscription(it) } == true
                                                // Subscription products show the text from
                                                // describePrice, others show the formatted price and
                                                // unit name joined as "<price>/<unit>", and
                                                // hasOrigin tells the dialog which of the two forms
                                                // it got.
                                                val subInfoText = if (hasOrigin) {
                                                        VipPayHelper.describePrice(selectedProduct!!, this)
                                                } else {
                                                        "${VipPayHelper.formatPrice(selectedProduct!!)}/${VipPayHelper.getUnitName(selectedProduct!!, this, false)}"
                                                }
                                                dialog.setPriceText(subInfoText, hasOrigin)
                                                dialog.show()
                                        } else {
                                                // Products that are not auto-renewing, or an already
                                                // activated arrow icon, skip the notice; the VIP
                                                // check state is set to true before onPayClicked
                                                // runs.
                                                updateVipCheckState(true)
                                                onPayClicked()
                                        }
                                }
                        }
                        else -> {
                                with(target as SubAutoRenewalDialog) {
                                        dismiss()
                                }
                        }
                }
        }
}
