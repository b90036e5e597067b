package app.di;

import app.main.callbacks.MainCallback;
import app.picker.ui.PickerCallback;
import app.team.action.PayChannel;
import generated.GeneratedComponentMarker;
import registry.ComponentRegistry;
import team.dialog.DialogCallback;
import watermark.callback.WatermarkCallback;

/**
 * Gathers every entry-point interface the singleton component serves, so one instance can be cast
 * to each of them.
 */
public abstract class SingletonComponentBase implements MainCallback, PickerCallback, DialogCallback, PayChannel, WatermarkCallback, ComponentRegistry.Builder, dagger.hilt.android.internal.managers.f_2.a_2, GeneratedComponentMarker {
}
