/*
 * A single injection entry point, implemented by the generated component.
 */
package app.team.action;

/**
 * Injector of PhotoRecordFragment, served by the fragment component (Hilt's generated injector).
 */
public interface TeamActionListener {
    void injectPhotoRecordFragment();
}
