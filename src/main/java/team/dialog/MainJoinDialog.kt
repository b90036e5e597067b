package team.dialog

import app.di.ActionClickListener
import app.report3.ReportManager
import app.team.TeamCommonDialog
import com.evrelia.camera.databinding.DialogMainJoinBinding
import com.evrelia.camera.main.MainActivity
import listeners.ClickDispatcher

class MainJoinDialog(context: MainActivity,name:String,group:String):TeamCommonDialog (context){
    private val contentBinding: DialogMainJoinBinding by lazy {
        DialogMainJoinBinding.inflate(layoutInflater)
    }
    var onConfirm: (() -> Unit)? = null
    var onJoin: (() -> Unit)? = null
    override fun show() {
        super.show()
        ReportManager.reportEvent("show","dialog","main_join_dialog")
    }
    init {
        // Tapping outside never closes this dialog.
        setCustomContent(contentBinding.root)
        setCanceledOnTouchOutside(false)
        contentBinding.confirmText.text = name
        contentBinding.titleText.text = group
        // Cancel sits in the base dialog's binding; contentBinding holds only this dialog's content.
        binding.cancelButton.setOnClickListener (ClickDispatcher(3,this))
        // The close button and back cancel like the cancel button, so the main screen may offer a code again.
        binding.ivClose.setOnClickListener (ClickDispatcher(3,this))
        setOnCancelListener { onJoin?.invoke() }
        setConfirmListener (ActionClickListener(4,this))
    }

}
