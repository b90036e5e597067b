/*
 * Supplies the same string resource title, whatever list is selected.
 */
package app.main.callbacks

import com.evrelia.camera.R

object ListTitleProvider : (List<*>) -> Int{
    override fun invoke(selectedList: List<*>) = R.string.location_permission
}
