/*
 * A one-method interface; its implementer performs the injection it names.
 */
package app.team.action;

/**
 * Injector of MyTeamActivity, served by the activity component (Hilt's generated injector).
 */
public interface PayChannel {
    void injectMyTeamActivity();
}
