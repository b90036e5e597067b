package app.di;

import registry.ComponentRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final ApiModule singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Kept as a field so each holder made by g() gets this same instance.
     */
    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(ApiModule singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * b() through f() are empty, so calling them has no effect.
     */
    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final ComponentRegistry.ViewModelMap a() {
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
                vmNameSet = Collections.unmodifiableSet(new HashSet<>(vmNames));
        }
        // The same six names are the keys of the map built in ViewModelMapProvider.a().
        return new ComponentRegistry.ViewModelMap(vmNameSet, new ViewModelCreator(singletonComponent, activityRetainedComponent));
    }

    @Override
    public final ActivityComponentHolder g() {
        // Each call returns a new holder wrapping this same component.
        return new ActivityComponentHolder(singletonComponent, activityRetainedComponent, self);
    }
}
