/*
 * Event carrying a mutable team name, which is null until assigned.
 */
package app.team.action;

public final class TeamNameUpdatedEvent {
    public String name;
}
