package app.team.action;

public interface OptionListener {
    void hideLoading();

    void showEmpty();

    void showTeamInfo(TeamInfo teamInfo);

    void showLoading();

    void showMessage(String str);

    void showTitle(String str);
}
