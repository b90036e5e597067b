/*
 * Click handler for the team-name edit dialog that reads the entered text, passes it to the
 * holder's option listener and closes the dialog.
 */
package app.team.action

import android.content.Context
import android.view.View
import android.widget.Toast
import com.evrelia.camera.R
import com.evrelia.camera.databinding.LayoutTeamEditContentBinding
import com.evrelia.camera.team.mine.TeamNameHolder
import app.team.TeamCommonDialog

class TeamNameEditClickListener(
    private val editBinding: LayoutTeamEditContentBinding,
    private val context: Context,
    private val holder: TeamNameHolder,
    private val dialog: TeamCommonDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val name = editBinding.editText.text.toString()
        // An empty name shows a toast and leaves the dialog open, but a name of only spaces is not
        // empty and passes.
        if (name.isEmpty()) {
            Toast.makeText(context, R.string.str_team_name_not_empty, Toast.LENGTH_SHORT).show()
        } else {
            holder.optionListener.onTeamNameChanged(name)
            dialog.dismiss()
        }
    }
}
