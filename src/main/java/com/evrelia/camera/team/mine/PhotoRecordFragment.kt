/*
 * Shows a paged list of photo records: initViews sets up the list and its adapter, starts
 * collecting viewModel.photoLoader and requests page 1. Each request passes page and startTime. A
 * result with curPage 1 replaces the adapter's items, and later pages are appended. The loading
 * flag ties the scroll listener to the collector: a scroll request sets it, and only a non-empty
 * Success clears it. A RefreshEvent from EventBus resets startTime and page and reloads the first
 * page.
 */
package com.evrelia.camera.team.mine

import app.team.action.InflateListener
import app.team.action.RefreshEvent
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.databinding.FragmentPhotoRecordBinding
import android.content.Intent
import com.evrelia.camera.team.PhotoViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.network2.Resource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class PhotoRecordFragment : Hilt_PhotoRecordFragment() {

    internal val viewModel: PhotoViewModel by viewModels()
    /**
     * Inflated on first access, which is normally getRootLayout, so initViews and the collector
     * work with the same view tree.
     */
    private val binding by lazy {
        FragmentPhotoRecordBinding.inflate(layoutInflater)
    }

    /**
     * Starts true in initViews and stays true after an empty page or a Failure, so scrolling asks
     * for no further pages until a non-empty page arrives.
     */
    private var loading = false
    /**
     * Stays the same for every page of one listing and is renewed only by a refresh, so appended
     * pages are requested with the same time as page 1.
     */
    internal var startTime: Long = System.currentTimeMillis()
    /**
     * Counts from 1; the scroll listener increments it before each request and a refresh sets it
     * back to 1.
     */
    internal var page = 1
    private var adapter: PhotoRecordAdapter? = null

    override fun getRootLayout(): ConstraintLayout {
        return binding.root
    }

    override fun initViews() {
        loading = true
        binding.recordList.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    recyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = PhotoRecordAdapter()
            adapter?.onItemClick = { index, data ->
                // Opens the viewer by name with the extras it reads (image_list, index).
                val intent = Intent().setClassName(recyclerView.context, "com.evrelia.camera.image.ImageDisplayActivity")
                intent.putExtra("image_list", data.map { item -> item.url }.toTypedArray())
                intent.putExtra("index", index)
                recyclerView.context.startActivity(intent)
            }
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recycler, dx, dy)
                    val linearManager = recycler.layoutManager as LinearLayoutManager
                    val itemCount = linearManager.itemCount
                    // 不在请求数据且已滑到接近底部时加载下一页
                    if (!loading &&
                        itemCount <= linearManager.findLastVisibleItemPosition() + 2
                    ) {
                        // Set before the request so that further onScrolled calls do not repeat
                        // it; for example, with 20 items and position 18 last visible, 20 <= 18 +
                        // 2, so page 2 is requested.
                        loading = true
                        page += 1
                        viewModel.loadPhotos(page, startTime)
                    }
                }
            })
        }

        binding.emptyStub.setOnInflateListener(InflateListener(this))

        // Collected in the fragment's lifecycleScope, so the collector stops when that lifecycle
        // is destroyed.
        viewModel.photoLoader.onEach {
            if (it is Resource.Success) {
                binding.emptyStub.visibility = View.GONE
                it.data?.let { photoInfo ->
                    if (photoInfo.data.isEmpty()) {
                        // An empty page 1 shows the empty view, while an empty later page leaves
                        // the list as it is and keeps loading set.
                        if (photoInfo.curPage == 1) {
                            binding.emptyView.root.visibility = View.VISIBLE
                        }
                    } else {
                        loading = false
                        binding.emptyView.root.visibility = View.GONE
                        if (photoInfo.curPage == 1) {
                            adapter?.refresh(photoInfo.data.toMutableList())
                        } else {
                            adapter?.append(photoInfo.data.toMutableList())
                        }
                    }
                }
            } else if (it is Resource.Failure) {
                // The stub is shown on failure and the empty view hidden; loading is not cleared
                // here.
                binding.emptyStub.visibility = View.VISIBLE
                binding.emptyView.root.visibility = View.GONE
            }
        }.launchIn(lifecycleScope)
        viewModel.loadPhotos(page, startTime)
    }

    @Subscribe
    fun refreshPhotoRecords(update: RefreshEvent) {
        // Resets the paging but not loading; the curPage 1 result that follows replaces the
        // adapter's items through refresh.
        if (update.refresh) {
            startTime = System.currentTimeMillis()
            page = 1
            viewModel.loadPhotos(page, startTime)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration in onCreate and removal in onDestroy keep the @Subscribe method reachable
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
