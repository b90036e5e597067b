package app.di;

import viewmodel.ViewModelBinding;

/**
 * Holds both components only; it adds no methods of its own.
 */
public final class ViewModelCreator implements ViewModelBinding {
    public final ApiModule singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelCreator(ApiModule singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
