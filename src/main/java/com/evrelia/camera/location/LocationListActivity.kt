/*
 * Lists nearby points of interest and returns the one the user taps. initViews sets up the toolbar
 * and list, then asks for location permissions through a dialog. StartLocating fills the list from
 * a location result. HideRecyclerOnFailure hides the list. Tapping a row sends the place name back
 * to the caller as the "poi" extra with RESULT_OK.
 */
package com.evrelia.camera.location

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivityLocationListBinding
import com.product.base.BaseTranslateStatusBarActivity
import com.tencent.map.geolocation.TencentPoi
import app.location.EmptyTextResId
import app.location.HideRecyclerOnFailure
import app.location.LocationHelper
import app.permission.FallbackGrantAction
import app.permission.PermissionRequest
import app.permission.PermissionRequester

class LocationListActivity: BaseTranslateStatusBarActivity() {

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    val binding by lazy {
        ActivityLocationListBinding.inflate(layoutInflater)
    }
    
    val adapter by lazy {
        LocationListAdapter()
    }
    
    override fun initViews() {
        binding.toolbar.apply {
            showBackButton()
            val bold = Typeface.defaultFromStyle(Typeface.BOLD)
            setTitleTypeFace(bold)
            setTitle(R.string.places)
        }
        
        binding.content.layoutManager = LinearLayoutManager(this)
        binding.content.adapter = adapter
        // Only the tapped place's name goes back, as the "poi" extra; the caller reads it from its
        // activity result.
        adapter.onItemClick = { location: TencentPoi ->
            this@LocationListActivity.apply {
                val result = Intent().apply {
                    putExtra("poi", location.name)
                }
                setResult(Activity.RESULT_OK, result)
            }
            finish()
        }

        // A single PermissionRequest carries the location permissions together with the action to
        // run on grant and the action to run on refusal.
        PermissionRequester.requestWithDialog(this, listOf(PermissionRequest(PermissionRequester.locationPermissions, app.location.StartLocating(this), HideRecyclerOnFailure(this))), FallbackGrantAction, EmptyTextResId)
    }
    
    inner class StartLocating: (String) -> Unit {
        override fun invoke(permission: String) {
            // The first callback is left empty; only the second, which receives a result carrying
            // poiList, changes the list.
            LocationHelper.locate(this@LocationListActivity, {

            }, {
                // Clearing before adding makes each new result replace the list rather than add to
                // it; notifyDataSetChanged then redraws every row.
                adapter.data.clear()
                adapter.data.addAll(it.poiList)
                adapter.notifyDataSetChanged()
            })
        }
        
    }

    inner class HideRecyclerOnFailure: (String) -> Unit {
        override fun invoke(permission: String) {
            // Gone takes the list out of the layout entirely instead of leaving an empty area.
            binding.content.isGone = true
        }

    }

    inner class EmptyTextResId: () -> Int {
        override fun invoke(): Int {
            // Returns 0, which is never a valid Android resource id, as the text resource.
            return 0
        }
    }
}
