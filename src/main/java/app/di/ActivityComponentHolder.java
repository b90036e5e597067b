package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ActivityComponentHolder implements FragmentComponentBuilder {
    public final SingletonComponentImpl activityComponent;

    /**
     * Only the last argument is kept; the first two are ignored.
     */
    public ActivityComponentHolder(ApiModule singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, SingletonComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    /**
     * The fragment component injects nothing from the fragment itself, so the fragment is not kept.
     */
    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new ViewComponentImpl(activityComponent);
    }
}
