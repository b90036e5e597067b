package team.dialog

import android.text.InputFilter
import app.click.InviteClickListener
import app.confirm.CancelClickListener
import app.di.ClickDispatcher
import app.report3.ReportManager
import app.team.TeamCommonDialog
import com.evrelia.camera.R
import com.evrelia.camera.databinding.DialogNoCopyJoinBinding
import com.evrelia.camera.main.MainActivity

class InputCodeDialog(context: MainActivity):TeamCommonDialog (context){
    val contentBinding: DialogNoCopyJoinBinding by lazy {
        DialogNoCopyJoinBinding.inflate(layoutInflater)
    }
    var onInputConfirm: ((String) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    override fun show() {
        super.show()
        ReportManager.reportEvent("show","dialog","main_input_code_dialog")
    }
    init {
        // Tapping outside never closes the dialog.
        setCanceledOnTouchOutside(false)
        setCustomContent(contentBinding.root)
        setCanceledOnTouchOutside(false)
        setFooterText(context.getString(R.string.team))
        setConfirmText(context.getString(R.string.input_code_confirm))
        setMessage(context.getString(R.string.input_code_tips))
        setConfirmListener(InviteClickListener(this,1))
        // binding is the base dialog's own layout; contentBinding holds only this dialog's content.
        binding.cancelButton.setOnClickListener (CancelClickListener(3,this))
        // The close button and back cancel like the cancel button, so the main screen may open the dialog again.
        binding.ivClose.setOnClickListener (CancelClickListener(3,this))
        setOnCancelListener { onCancel?.invoke() }
        // Input is capped at six characters and upper-cased as typed, so a pasted seven-character
        // code is cut to six.
        contentBinding.inputField.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(6),
            InputFilter.AllCaps()
        )
        contentBinding.titleText.setOnClickListener(ClickDispatcher(2,this))
    }

    companion object {
        /** A team code: six letters and digits, mixed (e.g. "a1b2c3", not "123456" or "abcdef"). */
        const val TEAM_CODE_PATTERN = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6}$"
    }

}
