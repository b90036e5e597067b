package app.team.action

/**
 * Receives the team name the invite dialog holds when it closes.
 */
typealias InviteCallback = (String) -> Unit
