package app.team.action

/**
 * Only name can change after construction. The other fields are read-only.
 */
class TeamSummary(
    val teamId: Long,
    var name: String,
    val isOwner: Boolean,
    val headerUrl: String,
    val isMuted: Boolean
)
