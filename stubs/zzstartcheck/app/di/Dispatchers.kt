// TEMPORARY compile check of the start area (removed before release)
package app.di
import android.view.View
class ActionClickListener(private val action: Int, private val target: Any) : View.OnClickListener { override fun onClick(v: View) {} }
class DialogClickHandler(private val id: Int, private val target: Any?, private val dialog: Any?) : View.OnClickListener { override fun onClick(v: View) {} }
class ClickDispatcher(private val id: Int, private val target: Any?) : View.OnClickListener { override fun onClick(v: View) {} }
