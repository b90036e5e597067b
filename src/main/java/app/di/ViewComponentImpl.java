package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewComponentImpl extends ActivityComponentBase{
    public final SingletonComponentImpl singletonComponentImpl;

    public ViewComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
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
        return singletonComponentImpl.getHiltInternalFactoryFactory();
    }
}
