package app.main.callbacks

import app.network2.DisplayUtils
import com.evrelia.camera.main.MainActivity

class WatermarkOpacityListener(private val activity: MainActivity) : (Int) -> Unit{
    override fun invoke(progress: Int) {
        // Screen height minus the sheet's height: 2400 and 600 give max height 1800.
        activity.binding.watermarkSuit.suitLayout.watermarkView.setMaxHeight(DisplayUtils.getScreenHeight(activity)-progress)
    }
}
