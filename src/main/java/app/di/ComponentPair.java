package app.di;

/**
 * Pair of fixed references; neither is null-checked, so null passes through.
 */
public final class ComponentPair {
    public final ApiModule singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ComponentPair(ApiModule singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
