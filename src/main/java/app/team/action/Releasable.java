/*
 * Single-method contract; what release does is left to each implementer.
 */
package app.team.action;

public interface Releasable {
    void release();
}
