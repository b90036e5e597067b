/*
 * Declares one no-argument inject method that an implementing component supplies.
 */
package app.di;

/**
 * Injector of the application class, served by the singleton component.
 */
public interface GeneratedComponent {
    void inject();
}
