package app.di;

import registry.ComponentRegistry;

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
    public final ComponentRegistry.ViewModelMap a() {
        // Delegates, so each call builds a new view-model map from the singleton.
        return singletonComponentImpl.a();
    }
}
