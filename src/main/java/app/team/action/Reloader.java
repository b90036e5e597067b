/*
 * Single-method contract; what reload does is left to each implementer.
 */
package app.team.action;

public interface Reloader {
    void reload();
}
