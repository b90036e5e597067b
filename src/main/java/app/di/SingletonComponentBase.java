/*
 * Declares the application-wide singleton component type, joining the Hilt singleton marker with
 * entry points for the fragment-context flag and for activity-retained component builders.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;

public abstract class SingletonComponentBase implements GeneratedComponent , FragmentGetContextFix.FragmentGetContextFixEntryPoint , SingletonComponent , HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint , dagger.hilt.internal.GeneratedComponent{

}
