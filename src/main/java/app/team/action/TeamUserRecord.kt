package app.team.action

/**
 * name and flag are mutable. level and id are fixed at construction.
 */
class TeamUserRecord(
    var name: String,
    val level: Int,
    var flag: Int,
    val id: Long
)
