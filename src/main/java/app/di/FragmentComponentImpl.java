package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase{
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    /**
     * b() and c() do nothing.
     */
    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates, so each call builds a new view-model map from the singleton.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
