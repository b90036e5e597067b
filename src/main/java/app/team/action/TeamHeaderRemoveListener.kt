/*
 * A click listener that ignores its view and forwards the click to the holder's
 * optionListener.onRemoveTeam, which does the removal.
 */
package app.team.action

import android.view.View
import com.evrelia.camera.team.mine.TeamHeaderHolder

/**
 * Confirm button of the "remove team" dialog on the team header: hands the removal to the holder's
 * listener.
 */
class TeamHeaderRemoveListener(private val holder: TeamHeaderHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.optionListener.onRemoveTeam()
    }
}
