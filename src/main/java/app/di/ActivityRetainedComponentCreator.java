/*
 * The builder for the activity-retained component. It holds the singleton module and builds a new
 * ActivityRetainedComponentImpl on it each time build is called.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component on the singleton module.
 */
public final class ActivityRetainedComponentCreator implements ActivityRetainedComponentBuilder {
    public final ApiModule singletonComponent;

    public ActivityRetainedComponentCreator(ApiModule singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /**
     * No view model here takes a SavedStateHandle, so the holder is not kept.
     */
    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Returns itself so that the chained builder calls continue, and build can follow
        // directly.
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
