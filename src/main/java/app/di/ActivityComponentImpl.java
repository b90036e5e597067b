/*
 * The activity-level component: its inject methods do nothing, and it supplies the view-model
 * factory and the fragment builders. Each call to getHiltInternalFactoryFactory collects six
 * view-model class names into a set and turns it into a map from each name to true. It hands that
 * map, with a new ViewModelCreator over the singleton and retained components, to the Hilt
 * factory. fragmentComponentBuilder gives out a new FragmentComponentCreator that carries this
 * component.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps only the components it was built from; it holds no activity reference and caches nothing
 * between calls.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {
    public final ApiModule singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Kept as a field so each holder made by fragmentComponentBuilder() gets this same instance.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(ApiModule singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * The inject methods are empty, so calling them has no effect.
     */
    @Override
    public final void injectMainActivity() {
    }

    @Override
    public final void injectMediaPickerActivity() {
    }

    @Override
    public final void injectInviteActivity() {
    }

    @Override
    public final void injectMyTeamActivity() {
    }

    @Override
    public final void injectWatermarkSaveActivity() {
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Capacity 6 matches the six names added below; a different count only costs a resize.
        ArrayList<String> vmNames = new ArrayList<>(6);
        vmNames.add("com.evrelia.camera.team.invite.InviteViewModel");
        vmNames.add("com.evrelia.camera.main.MainViewModel");
        vmNames.add("com.evrelia.camera.picker.vm.MediaPickerViewModel");
        vmNames.add("com.evrelia.camera.team.PhotoViewModel");
        vmNames.add("com.evrelia.camera.team.mine.TeamManagerViewModel");
        vmNames.add("com.evrelia.camera.team.UploadViewModel");
        final Set<String> vmNameSet;
        // Picks the smallest unmodifiable set for the count; with six names the default branch
        // runs.
        switch (vmNames.size()) {
            case 0:
                vmNameSet = Collections.emptySet();
                break;
            case 1:
                vmNameSet = Collections.singleton(vmNames.get(0));
                break;
            default:
                // new HashSet drops duplicates, so a name added twice would yield a single key.
                vmNameSet = Collections.unmodifiableSet(new HashSet<>(vmNames));
        }
        // The same six names are the keys of the map built in ViewModelMapProvider.a().
        // The factory only asks whether a class is a key, so each name maps to true.
        Map<String, Boolean> vmKeys = new HashMap<>();
        // The set's iteration order is unspecified, which does not matter here because every value
        // is true.
        for (String name : vmNameSet) {
            vmKeys.put(name, true);
        }
        // A new ViewModelCreator is made on each call, sharing the same singleton and retained
        // components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(vmKeys), new ViewModelCreator(singletonComponent, activityRetainedComponent));
    }

    @Override
    public final FragmentComponentCreator fragmentComponentBuilder() {
        // Each call returns a new holder wrapping this same component.
        return new FragmentComponentCreator(singletonComponent, activityRetainedComponent, self);
    }
}
