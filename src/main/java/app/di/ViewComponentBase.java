package app.di;

import builders.ComponentBuilders;
import generated.GeneratedComponentMarker;
import view.ViewComponentFactory;

/**
 * Abstract base; implementations supply all methods of the listed interfaces.
 */
public abstract class ViewComponentBase implements GeneratedComponent , ViewComponentFactory , ComponentBuilders.ViewBuilder , dagger.hilt.android.internal.managers.c_2.a_2 , GeneratedComponentMarker{

}
