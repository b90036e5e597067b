package app.team.action

/**
 * name and count are mutable. level and timestamp are fixed at construction.
 */
class TeamUserRecord(
    var name: String,
    val level: Int,
    var count: Int,
    val timestamp: Long
)
