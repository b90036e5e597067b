/*
 * Display data for one team entry, in which only name can change after construction.
 */
package app.team.action

class TeamSummary(
    val userId: Long,
    var name: String,
    val isOwner: Boolean,
    val headerUrl: String,
    val showsMemberCount: Boolean
)
