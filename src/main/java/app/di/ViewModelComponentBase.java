package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import generated.GeneratedComponentMarker;

/**
 * Base for the view-model component; a subclass supplies the provider map.
 */
public abstract class ViewModelComponentBase implements HiltViewModelFactory.a_2 , GeneratedComponentMarker {
}
