// TEMPORARY compile check of the start area (removed before release)
package app.di
import android.app.Application
abstract class HiltBaseApplication : Application()
