/*
 * Callbacks for team screen actions. Row actions receive the ListItem, member confirmation
 * receives a TeamSummary, and name changes receive the new text.
 */
package app.team.action;

public interface OptionListener {
    void onRenewOrQuit(ListItem item);

    void onBack();

    void onAvatarClick();

    void onRename();

    void onRemoveMember(ListItem item);

    void onMemberConfirmed(TeamSummary member);

    void onRemoveTeam();

    void onQuitTeam();

    void onTeamNameChanged(String teamName);

    void onUserNameChanged(String name);

    void onRefresh();

    void onRenewClicked();
}
