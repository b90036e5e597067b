package app.team.action

/**
 * Only name can change after construction. The other fields are read-only.
 */
class TeamSummary(
    val teamId: Long,
    var name: String,
    val isAdmin: Boolean,
    val headerUrl: String,
    val isForbid: Boolean
)
