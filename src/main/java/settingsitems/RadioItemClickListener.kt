/*
 * Passes a row switch's state after the click to the row's callback; the clicked view must be a
 * CompoundButton, and a null or other view throws.
 */
package settingsitems

import android.view.View
import android.widget.CompoundButton

class RadioItemClickListener(private val item: RadioItem, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.onCheckedChange((v as CompoundButton).isChecked)
    }
}
