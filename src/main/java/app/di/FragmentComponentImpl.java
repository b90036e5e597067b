/*
 * A fragment-level component that injects nothing and takes its view-model factory from its
 * activity component.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase{
    /**
     * This is the only reference kept; every other component is reached through it.
     */
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    /**
     * The two inject methods do nothing.
     */
    @Override
    public final void injectPhotoRecordFragment() {
    }

    @Override
    public final void injectTeamManagerFragment() {
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates, so each call builds a new view-model map from the singleton.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
