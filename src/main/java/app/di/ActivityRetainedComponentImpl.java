/*
 * Implements the activity-retained component on top of the singleton component: it creates
 * activity-component builders bound to both, and serves one retained lifecycle per instance, made
 * on the first request and then returned again each time.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ApiModule singletonComponent;
    public Provider<ActivityRetainedLifecycle> builderProvider;
    /**
     * Alias of this instance, passed to every activity-component builder it creates.
     */
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(ApiModule singletonComponent) {
        this.singletonComponent = singletonComponent;
        // the builder is created once and then reused
        this.builderProvider = DoubleCheck.provider(new ActivityRetainedBuilderProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public final ActivityComponentCreator activityComponentBuilder() {
        // Each call returns a new builder, while the singleton component and this retained
        // component are shared by all of them.
        return new ActivityComponentCreator(singletonComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return builderProvider.get();
    }

    public static final class ActivityRetainedBuilderProvider<T> implements Provider<T>{

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Unchecked cast: callers must ask for RetainedLifecycleImpl or a supertype.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
