/*
 * A single injection entry point, implemented by the generated component.
 */
package app.team.action;

/**
 * Injector of TeamManagerFragment, served by the fragment component (Hilt's generated injector).
 */
public interface TeamActionHost {
    void injectTeamManagerFragment();
}
