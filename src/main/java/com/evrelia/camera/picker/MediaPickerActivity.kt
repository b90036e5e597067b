/*
 * Shows the device's images in a three-column grid with a folder filter popup, and reports the
 * picked entries to whoever set the static pickCallback. initViews wires the grid, the popup and
 * the LiveData observers, then either asks for storage or image permission or starts loading media
 * behind a loading dialog. The ViewModel's folder and item lists reach the adapters through
 * separate observer objects. After a result from another screen, onActivityResult may hand the
 * selection to pickCallback, and finish clears that callback.
 */
package com.evrelia.camera.picker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.callbacks.ActivityResultHandler
import app.click.ShareClickListener
import com.bumptech.glide.Glide
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivityMediaPickerBinding
import com.evrelia.camera.databinding.ItemMediaPickerBinding
import com.evrelia.camera.databinding.ItemMediaPickerDirectoryBinding
import com.evrelia.camera.picker.PickerLauncher.PickerParam
import com.evrelia.camera.picker.vm.MediaPickerViewModel
import app.picker.PickerFolder
import app.picker.PickerInfo
import app.picker.ui.ClickDispatcher
import app.picker.ui.DensityUtils
import app.picker.ui.FolderListObserver
import app.picker.ui.LoadingDialog
import app.picker.ui.MediaListObserver
import app.picker.ui.RequestClickListener
import app.permission2.PermissionChecker
import com.permissionx.guolindev.PermissionX

class MediaPickerActivity : Hilt_MediaPickerActivity() {
    companion object {
        /**
         * Set by the caller before launching and shared by every instance through the companion.
         * It receives the context, the selected items, the single chosen entry and a flag.
         * Returning true keeps this screen open; false or a null callback lets onActivityResult
         * finish it. finish resets it to null.
         */
        var pickCallback: ((Context, List<PickerInfo>, PickerInfo?, Boolean) -> Boolean)? =
            null

        // 恢复时的回调
        var resumeCallback: (() -> Unit)? = null
    }

    lateinit var viewBinding: ActivityMediaPickerBinding

    val viewModel: MediaPickerViewModel by viewModels()

    /**
     * Collected selection that onActivityResult passes to pickCallback; SelectionToggleHandler
     * gets this activity and so can reach it.
     */
    val selectedItems: ArrayList<PickerInfo> by lazy { arrayListOf() }
    val mediaAdapter: MediaPickerAdapter by lazy {
        MediaPickerAdapter(SelectionToggleHandler(this))
    }

    val popupWindow: ListPopupWindow by lazy {
        ListPopupWindow(this)
    }

    val folderAdapter: FolderFilterAdapter by lazy { FolderFilterAdapter() }

    var pickerParam: PickerParam? = null
    /**
     * 40dp converted to pixels here; nothing in this class reads it afterwards.
     */
    var itemOffset = 0

    // 选中的条目(单选时会用到)
    var selectedEntry: PickerInfo? = null
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    override fun createContentView() = ActivityMediaPickerBinding.inflate(layoutInflater).also {
        viewBinding = it
    }.root

    override fun initViews() {
        // Stays null when the launching intent has no such extra; onActivityResult then treats the
        // pick as not single-select.
        pickerParam = intent.getParcelableExtra("extra_picker_param")

        itemOffset = DensityUtils.dpToPx(this, 40f)
        viewBinding.toolbar.let { bar ->
            bar.showBackButton()
            bar.setTitle(R.string.mzsyxj_app_photo_album)
            bar.setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        viewBinding.recyclerView.let {
            // Three columns; SpaceItemDecoration reads this span count to split the 3dp gaps.
            it.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
            it.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(this, 3f)))
            it.adapter = mediaAdapter
        }

        popupWindow.let { popupWin ->
            popupWin.width = DensityUtils.dpToPx(this, 150f)
            popupWin.anchorView = viewBinding.popupAnchor
            popupWin.setAdapter(folderAdapter)
            popupWin.isModal = true
            popupWin.setBackgroundDrawable(getDrawable(R.drawable.mz_item_white_with_bor_bg))
            popupWin.setDropDownGravity(Gravity.BOTTOM)
            popupWin.setOnItemClickListener(FolderClickListener(this))
        }
        // Folder and item lists come from the ViewModel and are applied by observer objects, which
        // receive this activity.
        viewModel.foldersLiveData.observe(this, FolderListObserver(this))
        viewModel.currentItemsLiveData.observe(this, MediaListObserver(this))

        viewBinding.directoryText.setOnClickListener(ShareClickListener(2, this))

        // 检查权限
        val permissions = arrayListOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The list holds exactly one permission: READ_MEDIA_IMAGES from Android 13 (TIRAMISU) on,
        // WRITE_EXTERNAL_STORAGE before that.
        if (!PermissionX.isGranted(this, permissions[0])) {
            viewBinding.permissionHintText.text =
                getString(R.string.use_storage_permission, getString(R.string.photo))
            viewBinding.requestPermissionText.setOnClickListener(RequestClickListener(this, permissions))
            // The hint and its request button stay visible, and a request starts at once;
            // ActivityResultHandler gets request code 1 together with this activity.
            this.let {
                PermissionChecker(this).splitPermissions(permissions)
            }.request(ActivityResultHandler(1, this))
            // 请求权限
        } else {
            // 开始加载文件
            viewBinding.permissionGroup.visibility = View.GONE
            // Loading starts only when permission is already held, so the permission group is
            // hidden first.
            viewModel.loadMedia(this)
            // 开启loading
            loadingDialog.show()
        }
    }

    override fun finish() {
        super.finish()
        // Cleared after super.finish so that a later launch cannot call a callback left behind by
        // this screen.
        pickCallback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // With single select on, the current selection and selectedEntry go to pickCallback
            // with the flag true. This screen finishes unless the callback returns exactly true.
            // Without single select, nothing happens.
            274 -> {
                data?.getStringExtra("path")
                if (pickerParam?.singleSelect == true) {
                    // 单选
                    val entries = selectedItems
                    if (pickCallback?.invoke(this, entries, selectedEntry, true) != true) {
                        finish()
                    }
                }
            }

            // Any OK result for 273 closes the picker without calling pickCallback.
            273 -> {
                finish()
            }
        }
    }

    /**
     * Backs the folder popup: filterInfos holds the folders, and selectedFilter marks the current
     * one.
     */
    class FolderFilterAdapter : BaseAdapter() {
        internal val filterInfos: ArrayList<PickerFolder> by lazy { arrayListOf() }
        var selectedFilter: PickerFolder? = null
            set(value) {
                field = value
            }

        inner class ViewHolder(val binding: ItemMediaPickerDirectoryBinding)

        override fun getCount() = filterInfos.size
        override fun getItem(position: Int): PickerFolder {
            return filterInfos[position]
        }

        override fun getItemId(position: Int) = position.toLong()
        /**
         * Rows are reused by keeping the ViewHolder in the row view's tag; a recycled row is
         * reused with the ViewHolder stored there.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: ViewHolder
            val view = if (convertView == null) {
                ItemMediaPickerDirectoryBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    null,
                    false
                ).let {
                    holder = ViewHolder(it)
                    holder.binding.root.also { rootView ->
                        rootView.tag = holder
                    }
                }
            } else {
                holder = convertView.tag as ViewHolder
                convertView
            }

            val item =
                getItem(position)
            // Compared with equals, so an equal folder instance also counts as the selected one;
            // only that row shows its cover image.
            val isCurrentSelected = selectedFilter == item
            holder.binding.nameText.let {
                it.text = item.folderName
            }
            holder.binding.coverImage.let {
                it.visibility =
                    if (isCurrentSelected) View.VISIBLE else View.INVISIBLE
            }

            return view
        }
    }

    /**
     * Grid adapter over dataList, which starts empty.
     */
    inner class MediaPickerAdapter constructor(val onItemClick: ((position: Int, entry: PickerInfo) -> Unit)) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val dataList: ArrayList<PickerInfo> by lazy { arrayListOf() }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as MediaPickerVH).binding.let { binding ->
                val entry = dataList[position]
                // Each cell loads its thumbnail from the entry's uri and crops it to fill the
                // image view.
                Glide.with(binding.thumbImage).load(entry.uri).centerCrop().into(binding.thumbImage)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MediaPickerVH(
                ItemMediaPickerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    null,
                    false
                )
            ).also {
                // The click listener is attached once per created holder, not on each bind, and
                // gets the holder and this adapter.
                it.binding.root.setOnClickListener(
                    ClickDispatcher(
                        0,
                        it,
                        this
                    )
                )
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }
    }

    class MediaPickerVH(val binding: ItemMediaPickerBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onResume() {
        super.onResume()
        /**
         * Runs on every resume, including the first one and each return from another screen.
         */
        resumeCallback?.invoke()
    }

    /**
     * Splits the horizontal gap so that every column loses the same width, and puts the full
     * spacing below each item.
     */
    inner class SpaceItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val params = view.layoutParams as RecyclerView.LayoutParams
            val position = params.viewLayoutPosition
            parent.adapter?.itemCount
            val spanCount = if (parent.layoutManager is GridLayoutManager) {
                (parent.layoutManager as GridLayoutManager).spanCount
            } else {
                1
            }
            // Spacing s over n columns gives each cell a horizontal total of (n-1)*s/n, and the
            // step between columns is s minus that total.
            val itemWidth: Int = (spanCount - 1) * spacing / spanCount
            val leftWidth: Int = spacing - itemWidth

            // With spacing 9 and 3 columns, the total is 6 and the step is 3. The columns get
            // (left, right) of (0,6), (3,3) and (6,0), and each gap between two columns is 9.
            val left: Int = leftWidth * (position % spanCount)
            val right: Int = itemWidth - left
            // Top stays 0, and the bottom gives the same spacing between rows.
            outRect.set(left, 0, right, spacing)
        }
    }

    override fun onStart() {
        super.onStart()
    }
}
