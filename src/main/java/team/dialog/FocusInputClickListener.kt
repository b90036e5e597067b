/*
 * On click, moves focus into the invite dialog's input field, puts the cursor after its text and
 * asks the input method service to show the keyboard for it.
 */
package team.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evrelia.camera.team.mine.MyTeamActivity

/**
 * Puts the focus into the team name field and opens the soft keyboard.
 */
internal class FocusInputClickListener(
    private val dialog: InviteDialog,
    context: MyTeamActivity
) : View.OnClickListener {
    private val context: Context = context

    override fun onClick(v: View?) {
        val ctx = context as Activity
        val input = dialog.binding.inputField
        input.isFocusable = true
        input.isFocusableInTouchMode = true
        input.requestFocus()
        val len = input.text.length
        // The text length as the selection puts the cursor after the last character.
        input.setSelection(len)
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, 0)
    }
}
