/*
 * The builder handed out for an activity. It holds the singleton and retained components and, on
 * build, makes a new ActivityComponentImpl over them. activity() returns the same builder, so
 * calls chain and build can follow directly.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pair of fixed references; neither is null-checked, so null passes through.
 */
public final class ActivityComponentCreator implements ActivityComponentBuilder {
    public final ApiModule singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentCreator(ApiModule singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * The activity component injects nothing from the activity itself, so the activity is not kept.
     */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each build call yields a new component; components are not cached.
        return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
