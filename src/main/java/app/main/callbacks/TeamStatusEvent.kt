/*
 * A mutable event object; hasTeam stays false until the poster sets it.
 */
package app.main.callbacks

/**
 * Posted whenever the team session learns whether the user is in a team.
 */
class TeamStatusEvent {
    var hasTeam: Boolean = false
}
