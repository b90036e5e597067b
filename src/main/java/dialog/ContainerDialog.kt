package dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import ui.AppDialog

/**
 * A dialog whose content is added by the caller into [container], as wide as the screen.
 */
class ContainerDialog(context: Context) : AppDialog(context) {

    val container: ViewGroup? = FrameLayout(context)

    init {
        setContentView(container!!)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
