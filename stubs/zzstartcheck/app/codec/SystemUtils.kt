// TEMPORARY compile check of the start area (removed before release)
package app.codec
import android.content.Context
object SystemUtils { @JvmStatic fun getDeviceId(context: Context): String? = null }
