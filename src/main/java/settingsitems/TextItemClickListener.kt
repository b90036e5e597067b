/*
 * Runs the tapped text row's action and ignores which view was clicked.
 */
package settingsitems

import android.view.View

class TextItemClickListener(private val position: Int, private val item: TextItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.action()
    }
}
