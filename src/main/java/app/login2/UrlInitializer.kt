/*
 * Reads the starting url from the intent. Blank strings also become null, so callers only need a
 * null check.
 */
package app.login2

import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/**
 * The page address the web page was started with (extra "url"); null when there is none.
 */
class UrlInitializer(private val activity: PhoneLoginWebClientActivity) : () -> String? {
    override fun invoke(): String? = activity.intent.getStringExtra("url")?.takeIf { it.isNotBlank() }
}
