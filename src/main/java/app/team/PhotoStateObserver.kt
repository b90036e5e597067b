/*
 * Passes each result that is not Loading into the view model's photoLoader, unchecked-cast to
 * Resource<PhotosInfo>, so photoLoader holds only finished outcomes.
 */
package app.team

import app.network2.Resource
import com.evrelia.camera.team.PhotoViewModel
import com.evrelia.camera.team.PhotosInfo

/**
 * 非加载中状态时，将结果写入 ViewModel 的 photoLoader。
 */
class PhotoStateObserver(private val viewModel: PhotoViewModel) : (Resource<*>) -> Unit {

    override fun invoke(result: Resource<*>) {
        if (result !is Resource.Loading) {
            viewModel.photoLoader.value = result as Resource<PhotosInfo>
        }
    }
}
