/*
 * Wires the error view a ViewStub inflates. onInflate binds the inflated view and sets its retry
 * button to call the fragment's refreshPhotoRecords with a RefreshEvent whose refresh flag is set.
 */
package app.team.action

import android.view.View
import android.view.ViewStub
import com.evrelia.camera.databinding.PhotoNetworkErrorBinding
import com.evrelia.camera.team.mine.PhotoRecordFragment

/**
 * Binds the network error view once its stub is inflated: retry loads the records again from the
 * first page.
 */
class InflateListener(private val fragment: PhotoRecordFragment) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View) {
        PhotoNetworkErrorBinding.bind(inflated).retryButton.setOnClickListener {
            fragment.refreshPhotoRecords(RefreshEvent().apply { refresh = true })
        }
    }
}
