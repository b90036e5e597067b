package app.team.action

import android.app.Dialog
import com.evrelia.camera.team.mine.TeamMemberHolder

typealias DismissMemberDialogHandler = (Dialog) -> Boolean

/**
 * Notifies the listener only when summary is non-null, and always returns false.
 */
fun TeamMemberHolder.dismissMemberDialogHandler(item: ListItem): DismissMemberDialogHandler =
    {
        item.summary?.run { optionListener.onMemberConfirmed(this) }
        false
    }
