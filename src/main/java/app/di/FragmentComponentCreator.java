/*
 * The builder for a fragment component. It keeps only the activity component and builds a new
 * FragmentComponentImpl over it on each build call.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentCreator implements FragmentComponentBuilder {
    public final ActivityComponentImpl activityComponent;

    /**
     * Only the last argument is kept; the first two are ignored.
     */
    public FragmentComponentCreator(ApiModule singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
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
        // Fragments built here share the activity component, so they reach the same singleton and
        // retained components through it.
        return new FragmentComponentImpl(activityComponent);
    }
}
