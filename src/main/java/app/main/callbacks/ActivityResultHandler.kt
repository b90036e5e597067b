/*
 * Receives activity results and PermissionX permission outcomes for two pages, with kind choosing
 * the result branch and target cast to the page type that branch needs. For kind 0, an OK result
 * whose intent carries modified=true updates one watermark item: the type code is mapped through
 * CoordinateFormatter, the watermark view applies the new text, and what that call returns is
 * passed to the presenter if one exists. onResult ignores kind and always treats target as
 * MediaPickerActivity, so a handler used as a permission callback must wrap that activity.
 */
package app.main.callbacks

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.picker.MediaPickerActivity
import com.permissionx.guolindev.callback.RequestCallback
import geo.CoordinateFormatter

/**
 * 按 kind 处理页面返回结果，并处理媒体选择页的授权结果
 */
class ActivityResultHandler(
        private val kind: Int,
        private val target: Any
) : ActivityResultCallback<Any>, RequestCallback {

        /**
         * result is typed Any so one class can serve several contracts; kind 0 casts it to
         * ActivityResult.
         */
        override fun onActivityResult(result: Any) {
                when (kind) {
                        0 -> {
                                with(target as MainActivity) {
                                        result as ActivityResult
                                        if (result.resultCode == Activity.RESULT_OK) {
                                                // Cancelled results, a null intent, or a modified
                                                // extra that is missing or false all end here with
                                                // no change.
                                                result.data?.takeIf { it.getBooleanExtra("modified", false) }
                                                        ?.let {
                                                                // A missing type extra falls back to 15, and a
                                                                // missing value becomes an empty string before it
                                                                // reaches the view.
                                                                val key = it.getIntExtra("type", 15)
                                                                val value = it.getStringExtra("value")
                                                                CoordinateFormatter.typeOf(key).let { type ->
                                                                        binding.watermarkSuit.updateItemText(
                                                                                type,
                                                                                value.orEmpty()
                                                                        ).let { time ->
                                                                                watermarkPresenter?.updateItem(
                                                                                        type,
                                                                                        time,
                                                                                        null
                                                                                )
                                                                        }
                                                                }
                                                        }
                                        }
                                }
                        }
                        // PermissionX's own result hand-off: its InvisibleFragment keeps that handling private.
                        else -> Unit
                }
        }

        override fun onResult(granted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                with(target as MediaPickerActivity) {
                        // 根据授权结果切换提示的显示
                        if (granted) {
                                viewBinding.permissionGroup.visibility = View.GONE
                                // Granting starts media loading and shows the loading dialog right
                                // after that call; denial loads nothing.
                                viewModel.loadMedia(this)
                                loadingDialog.show()
                        } else {
                                viewBinding.permissionGroup.visibility = View.VISIBLE
                        }
                }
        }
}
