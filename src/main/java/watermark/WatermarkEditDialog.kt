/*
 * Shows watermark properties in a bottom sheet list for editing and reports the result when the
 * sheet closes. The constructor builds the sheet and binds cancel and dismiss handlers.
 * showEditList installs the adapter and then shows the sheet. updateItem and setBrandImageUri
 * change rows in that adapter, so showEditList must run before either of them. Layout passes
 * report each new root height through onHeightChanged, and dismissal passes changed to
 * onDismissCallback.
 */
package watermark

import android.net.Uri
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evrelia.camera.R
import com.evrelia.camera.databinding.DialogWatermarkEditBinding
import com.evrelia.camera.watermark.ui.EditAdapter
import com.product.base.BaseTranslateStatusBarActivity
import app.di.BooleanConstants
import app.watermark.PropertyType
import app.network2.DisplayUtils

class WatermarkEditDialog(
    context: BaseTranslateStatusBarActivity,
    private val onHeightChanged: ((Int) -> Unit)?
) : ViewTreeObserver.OnGlobalLayoutListener {
    internal val dialog = BottomSheetDialog(context, R.style.bottomSheetDialogTheme).also {
        // When screenshots are not allowed, FLAG_SECURE keeps the sheet's window out of
        // screenshots and insecure displays.
        if (!BooleanConstants.allowScreenshot)
            it.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            )
    }
    /**
     * Inflated with the sheet's own inflater, so the views take the sheet's theme.
     */
    private val binding = DialogWatermarkEditBinding.inflate(dialog.layoutInflater)

    // 用户修改标记
    var changed = false
    /**
     * Receives changed when the sheet closes, whether through cancel, the title or code.
     */
    var onDismissCallback: ((Boolean) -> Unit)? = null

    // 保存上一次布局高度
    private var lastHeight = 0

    init {
        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)

        // DismissListener reads changed at dismissal, so any change to the flag must come before
        // dismiss.
        dialog.setOnDismissListener(DismissListener(this))
        // The sheet itself is the layout listener; see onGlobalLayout.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * Each call replaces the layout manager and adapter, so earlier rows and callbacks are
     * dropped.
     */
    fun showEditList(
        list: ArrayList<EditItem>,
        openEditCallback: (PropertyType, String, Boolean) -> Unit,
        itemModifyCallback: (List<EditItem>) -> Unit
    ) {
        with(binding) {
            itemList.layoutManager =
                LinearLayoutManager(itemList.context, LinearLayoutManager.VERTICAL, false)
            val decoration = itemList.context.dividerBuilder()
                .colorRes(R.color.color_d3d3d3)
                .insets(
                    DisplayUtils.dp2px(itemList.context, 16f),
                    DisplayUtils.dp2px(itemList.context, 20f)
                )
                .build()
            // A list shown again keeps one divider: the earlier ones go first.
            while (itemList.itemDecorationCount > 0) itemList.removeItemDecorationAt(0)
            itemList.addItemDecoration(decoration)

            // The adapter and the modify callback share the same list object, so edits made
            // through the adapter reach itemModifyCallback.
            itemList.adapter = EditAdapter(
                list,
                ItemTextInvoker(openEditCallback),
                ItemsCallbackInvoker(
                    list,
                    itemModifyCallback
                )

            )

            titleText.setOnClickListener {
                // Set before dismiss so that the dismiss callback receives true; cancel leaves the
                // flag as it is, and nothing here sets it back to false.
                changed = true
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Changes the first row of the given type, marks it as modified and redraws it; a null show
     * leaves its visibility unchanged.
     */
    fun updateItem(type: PropertyType, text: String, show: Boolean?) {
        with(binding) {
            val adapter = itemList.adapter as EditAdapter
            val items = adapter.items
            val targetItem = items.find { it.type == type }
            // 更新数据
            targetItem?.text = text
            targetItem?.isModified = true
            show?.apply {
                targetItem?.isShow = this
            }
            // 更新 UI
            adapter.notifyItemChanged(items.indexOf(targetItem))
            // Sends the full list to itemModifyCallback after each edit.
            adapter.itemModifyCallback.invoke()
        }
    }

    override fun onGlobalLayout() {
        // Global layout fires on every pass; only a new height is reported, and since lastHeight
        // starts at 0 the first non-zero height always gets through.
        if (lastHeight == binding.root.height)
            return
        lastHeight = binding.root.height
        onHeightChanged?.invoke(lastHeight)
    }

    companion object {
        // 设置品牌图片并标记为已修改
        fun WatermarkEditDialog.setBrandImageUri(uri: Uri) {
            with(binding) {
                val adapter = itemList.adapter as EditAdapter
                val items = adapter.items
                val targetItem = items.find { it.type == PropertyType.BrandImage }
                targetItem?.uri = uri
                // 标记修改
                targetItem?.isModified = true
                // 更新 UI
                adapter.notifyItemChanged(items.indexOf(targetItem))
                adapter.itemModifyCallback.invoke()
            }
        }
    }
}
