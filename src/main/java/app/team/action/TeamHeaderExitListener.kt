/*
 * A click listener that ignores its view and forwards the click to the holder's
 * optionListener.onQuitTeam, which does the quitting.
 */
package app.team.action

import android.view.View
import com.evrelia.camera.team.mine.TeamHeaderHolder

/**
 * Confirm button of the "quit team" dialog on the team header: hands the quit to the holder's
 * listener.
 */
class TeamHeaderExitListener(private val holder: TeamHeaderHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.optionListener.onQuitTeam()
    }
}
