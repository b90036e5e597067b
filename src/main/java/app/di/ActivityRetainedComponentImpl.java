package app.di;

import activity.ActivityComponentBuilder;
import inject.Provider;
import providers.ScopedProvider;
import registry.ActivityComponentBuilderImpl;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ApiModule singletonComponent;
    public Provider<ActivityComponentBuilder> builderProvider;
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(ApiModule singletonComponent) {
        this.singletonComponent = singletonComponent;
        // the builder is created once and then reused
        this.builderProvider = new ScopedProvider<ActivityComponentBuilder>(new ActivityRetainedBuilderProvider<ActivityComponentBuilder>());
    }

    /**
     * Each call builds a new pair, but both parts are the same instances.
     */
    @Override
    public final ComponentPair a() {
        return new ComponentPair(singletonComponent, self);
    }

    @Override
    public final ActivityComponentBuilder b() {
        return builderProvider.get();
    }

    /**
     * Returns a new builder on every get(); reuse comes only from the ScopedProvider wrapper.
     */
    public static final class ActivityRetainedBuilderProvider<T> implements Provider<T>{

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Unchecked cast: callers must ask for ActivityComponentBuilderImpl or a supertype.
            return (T) new ActivityComponentBuilderImpl();
        }
    }
}
