// TEMPORARY compile check of the start area (removed before release)
package app.team
import java.util.concurrent.atomic.AtomicBoolean
object TeamSession { val hasTeam = AtomicBoolean(false); fun clearSession() {} }
