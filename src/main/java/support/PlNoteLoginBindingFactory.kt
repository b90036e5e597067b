/*
 * Each call inflates a new binding with the activity's layout inflater and no parent view, so the
 * result is not attached to anything.
 */
package support

import com.callaren.phonelogin.page.PlNoteLoginActivity
import jy.login.PlNoteLoginBinding

/**
 * Inflates the SMS login page's layout for its activity.
 */
class PlNoteLoginBindingFactory(private val activity: PlNoteLoginActivity) : () -> PlNoteLoginBinding {
    override fun invoke(): PlNoteLoginBinding = PlNoteLoginBinding.inflate(activity.layoutInflater)
}
