// TEMPORARY compile check of the start area (removed before release)
package app.team
import kotlinx.coroutines.flow.FlowCollector
class TeamInfoCollector : suspend (Any?) -> Unit { override suspend fun invoke(p1: Any?) {} }
