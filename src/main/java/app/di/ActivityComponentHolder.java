package app.di;

public final class ActivityComponentHolder {
    public final SingletonComponentImpl activityComponent;

    /**
     * Only the last argument is kept; the first two are ignored.
     */
    public ActivityComponentHolder(ApiModule singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, SingletonComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }
}
