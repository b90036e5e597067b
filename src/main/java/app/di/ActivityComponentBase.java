package app.di;

import app.team.action.TeamActionHost;
import app.team.action.TeamActionListener;
import generated.GeneratedComponentMarker;
import registry.ComponentRegistry;

/**
 * Abstract base; a subclass must implement every method of the listed interfaces.
 */
public abstract class ActivityComponentBase implements TeamActionListener , TeamActionHost , ComponentRegistry.ViewModelComponent  , GeneratedComponentMarker {

}
