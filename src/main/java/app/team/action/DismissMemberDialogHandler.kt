/*
 * Dialog callback that forwards the item's summary, when non-null, to the holder's option
 * listener, and always returns false.
 */
package app.team.action

import android.app.Dialog
import com.evrelia.camera.team.mine.TeamMemberHolder

class DismissMemberDialogHandler(
    private val item: ListItem,
    private val holder: TeamMemberHolder
) : (Dialog) -> Boolean {
    override fun invoke(dialog: Dialog): Boolean {
        item.summary?.run { holder.optionListener.onMemberConfirmed(this) }
        return false
    }
}
