/*
 * Its single method takes no arguments and returns nothing.
 */
package team.dialog;

/**
 * Injector of InviteActivity, served by the activity component (Hilt's generated injector).
 */
public interface DialogCallback {
    void injectInviteActivity();
}
