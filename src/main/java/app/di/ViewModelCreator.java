/*
 * Collects the singleton and activity-retained components and builds a ViewModelMapProvider from
 * them; each setter returns this, so calls can be chained in any order before build().
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component on both components.
 */
public final class ViewModelCreator implements ViewModelComponentBuilder {
    /**
     * Source of the team API provider that some view models are constructed with.
     */
    public final ApiModule singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelCreator(ApiModule singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * No view model here takes a SavedStateHandle or a lifecycle, so neither is kept.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each build() yields a new provider object with its own suppliers, sharing none with
        // earlier builds.
        return new ViewModelMapProvider(singletonComponent, activityRetainedComponent);
    }
}
