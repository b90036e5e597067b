/*
 * Immutable pairing of a team summary with a team user record, passed as one row to the
 * OptionListener actions.
 */
package app.team.action;

public final class ListItem {
    public final TeamSummary summary;
    public final TeamUserRecord record;

    public ListItem(TeamSummary summary, TeamUserRecord teamUserRecord) {
        this.summary = summary;
        this.record = teamUserRecord;
    }
}
