package app.team.action;

public final class ListItem {
    public final TeamInfo teamInfo;
    public final TeamUserRecord response;

    public ListItem(TeamInfo teamInfo, TeamUserRecord teamUserRecord) {
        this.teamInfo = teamInfo;
        this.response = teamUserRecord;
    }
}
