// TEMPORARY compile check of the team area (removed before release)
package app.click
import android.view.View
class TeamPayClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
