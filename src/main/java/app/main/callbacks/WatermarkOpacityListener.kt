package app.main.callbacks

import app.network2.DisplayUtils
import com.evrelia.camera.main.MainActivity

class WatermarkOpacityListener(private val activity: MainActivity) : (Int) -> Unit{
    override fun invoke(progress: Int) {
        // Passes screen width minus progress: width 1080, progress 80 gives 1000.
        activity.binding.w.opacityPanel.seekBar.setOpacity(DisplayUtils.getScreenWidth(activity)-progress)
    }
}
