/*
 * A ClickableSpan that starts PhoneLoginWebClientActivity with the link's url and title extras,
 * and draws the link in the given color without an underline.
 */
package app.login2

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import kotlin.jvm.internal.Ref

/**
 * An agreement link in the agreement dialog (user agreement or privacy policy): opens its page,
 * titled with its name.
 */
internal class ProtocolSpan(
    private val color: Int,
    private val dialog: PrivacyAgreementDialog,
    private val text: Ref.ObjectRef<String>,
    private val url: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The title is read from the Ref at click time, so text assigned after the span was built
        // is still used.
        val intent = Intent(dialog.context, PhoneLoginWebClientActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", text.element)
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it, startActivity throws.
        if (dialog.context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        dialog.context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
