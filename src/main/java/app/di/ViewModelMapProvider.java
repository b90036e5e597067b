/*
 * Supplies the view-model factory with a map from view-model class names to providers. The
 * constructor creates one supplier per view model, each tagged with a fixed index;
 * getHiltViewModelMap wraps those same suppliers in a new map on every call, and a supplier's
 * get() switches on its index to construct a fresh view model, taking the team API from the
 * singleton component where one is needed.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.evrelia.camera.main.MainViewModel;
import com.evrelia.camera.picker.vm.MediaPickerViewModel;
import com.evrelia.camera.team.PhotoViewModel;
import com.evrelia.camera.team.UploadViewModel;
import com.evrelia.camera.team.invite.InviteViewModel;
import com.evrelia.camera.team.mine.TeamManagerViewModel;

import java.util.Map;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import javax.inject.Provider;

public final class ViewModelMapProvider extends ViewModelComponentBase{
    public ViewModelSupplier<InviteViewModel> inviteViewModelProvider;
    public ViewModelSupplier<MainViewModel> mainViewModelProvider;
    public ViewModelSupplier<MediaPickerViewModel> mediaPickerViewModelProvider;
    public ViewModelSupplier<PhotoViewModel> photoViewModelProvider;
    public ViewModelSupplier<TeamManagerViewModel> teamManagerViewModelProvider;
    public ViewModelSupplier<UploadViewModel> uploadViewModelProvider;

    public ViewModelMapProvider(ApiModule singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        // Indexes 0 to 5 must match the cases in ViewModelSupplier.get(); a supplier made with any
        // other index throws AssertionError when asked for a view model.
        this.inviteViewModelProvider = new ViewModelSupplier<>(singletonComponent, 0);
        this.mainViewModelProvider = new ViewModelSupplier<>(singletonComponent, 1);
        this.mediaPickerViewModelProvider = new ViewModelSupplier<>(singletonComponent, 2);
        this.photoViewModelProvider = new ViewModelSupplier<>(singletonComponent, 3);
        this.teamManagerViewModelProvider = new ViewModelSupplier<>(singletonComponent, 4);
        this.uploadViewModelProvider = new ViewModelSupplier<>(singletonComponent, 5);
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Capacity 6 matches the six entries put below.
        MapBuilder<String, Provider<ViewModel>> viewModels = MapBuilder.newMapBuilder(6);
        // Each key has to be the exact fully qualified name of the class its supplier returns,
        // e.g. the index 3 supplier builds PhotoViewModel under that name; the raw Provider cast
        // lets the typed suppliers share one map value type.
        viewModels.put("com.evrelia.camera.team.invite.InviteViewModel", (Provider) inviteViewModelProvider);
        viewModels.put("com.evrelia.camera.main.MainViewModel", (Provider) mainViewModelProvider);
        viewModels.put("com.evrelia.camera.picker.vm.MediaPickerViewModel", (Provider) mediaPickerViewModelProvider);
        viewModels.put("com.evrelia.camera.team.PhotoViewModel", (Provider) photoViewModelProvider);
        viewModels.put("com.evrelia.camera.team.mine.TeamManagerViewModel", (Provider) teamManagerViewModelProvider);
        viewModels.put("com.evrelia.camera.team.UploadViewModel", (Provider) uploadViewModelProvider);
        // The built map is unmodifiable, so callers cannot change the result; class keys are
        // looked up by these names.
        return LazyClassKeyMap.of(viewModels.build());
    }

    /**
     * Creates one kind of view model, chosen by index; it holds no instance, so every get()
     * returns a new object.
     */
    public static final class ViewModelSupplier<T> implements Provider<T>{
        public final ApiModule singletonComponent;
        /**
         * 0 Invite, 1 Main, 2 MediaPicker, 3 Photo, 4 TeamManager, 5 Upload.
         */
        public final int index;

        // index selects the view model this supplier creates
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (index) {
                case 0:
                    // Invite, Photo and Upload view models each call teamApiProvider.get() every
                    // time one is created.
                    return (T) new InviteViewModel(singletonComponent.teamApiProvider.get());
                case 1:
                    // Main, MediaPicker and TeamManager view models take no constructor arguments.
                    return (T) new MainViewModel();
                case 2:
                    return (T) new MediaPickerViewModel();
                case 3:
                    return (T) new PhotoViewModel(singletonComponent.teamApiProvider.get());
                case 4:
                    return (T) new TeamManagerViewModel();
                case 5:
                    return (T) new UploadViewModel(singletonComponent.teamApiProvider.get());
            }
            // Reached only for an index outside 0 to 5, and the error carries that index.
            throw new AssertionError(index);
        }

        public ViewModelSupplier(ApiModule singletonComponent, int index) {
            this.singletonComponent = singletonComponent;
            this.index = index;
        }
    }
}
