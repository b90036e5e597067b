/*
 * On a successful member-info lookup, shows a join dialog with the owner's nickname and the team
 * name, and wires its confirm and join callbacks with the join code. Other results are ignored.
 */
package app.main.callbacks

import com.evrelia.camera.main.MainActivity
import com.evrelia.camera.team.CodeMemberInfo
import team.dialog.MainJoinDialog
import app.network2.Resource

class MemberInfoHandler(private val activity: MainActivity) : (Resource<CodeMemberInfo>) -> Unit {

    override fun invoke(result: Resource<CodeMemberInfo>) {
        if (result is Resource.Success) {
            val memberInfo = result.data!!
            val ownerName = memberInfo.owner?.nickname ?: ""
            val teamName = memberInfo.name
            val joinCode = memberInfo.code
            // The flag stops a later result from stacking a second dialog; it is set only after
            // show().
            if (!activity.isJoinDialogShowing) {
                val dialog = MainJoinDialog(activity, ownerName, teamName)
                dialog.onConfirm = ShowJoinDialogAction(activity, joinCode, dialog)
                dialog.onJoin = ResetAndDismissAction(activity, dialog)
                dialog.show()
                activity.isJoinDialogShowing = true
            }
        }
    }
}
