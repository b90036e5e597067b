// TEMPORARY compile check of the start area (removed before release)
package login.config
import android.app.Application
object PhoneLoginInitializer { fun init(app: Application, config: LoginConfig) {} }
