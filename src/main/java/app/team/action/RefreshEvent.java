/*
 * Event carrying one mutable refresh flag, which is false unless set.
 */
package app.team.action;

public final class RefreshEvent {
    public boolean refresh;
}
