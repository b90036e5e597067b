/*
 * Forwards a checked change to the crop activity's saveImage, passing true; unchecking does
 * nothing.
 */
package ui.crop

import android.widget.CompoundButton
import com.evrelia.camera.crop.CropActivity

class CropCheckListener(private val activity: CropActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) activity.saveImage(isChecked)
    }
}
