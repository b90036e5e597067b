package app.di;

import app.main.callbacks.MainCallback;
import app.picker.ui.PickerCallback;
import app.team.action.PayChannel;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import team.dialog.DialogCallback;
import watermark.callback.WatermarkCallback;

/**
 * Gathers every entry-point interface the activity component serves, so one instance can be cast
 * to each of them.
 */
public abstract class ActivityComponentBase implements MainCallback, PickerCallback, DialogCallback, PayChannel, WatermarkCallback, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
}
