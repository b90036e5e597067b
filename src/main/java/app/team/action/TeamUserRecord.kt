package app.team.action

/**
 * name and count are mutable. maxMembers and timestamp are fixed at construction.
 */
class TeamUserRecord(
    var name: String,
    val maxMembers: Int,
    var count: Int,
    val timestamp: Long
)
