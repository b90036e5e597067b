package app.di;

import app.team.action.TeamActionHost;
import app.team.action.TeamActionListener;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract base; a subclass must implement every method of the listed interfaces.
 */
public abstract class FragmentComponentBase implements TeamActionListener , TeamActionHost , DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {

}
