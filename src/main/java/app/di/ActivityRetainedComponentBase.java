package app.di;

import generated.GeneratedComponentMarker;
import retained.ActivityRetainedBuilder;

/**
 * Entry-point interfaces the retained component must satisfy; it holds no state.
 */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedBuilder, dagger.hilt.android.internal.managers.a_2.a_3 , dagger.hilt.android.internal.managers.c_2.c_3 , GeneratedComponentMarker{
}
