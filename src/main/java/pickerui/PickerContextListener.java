package pickerui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.picker.ui.PickerCallback;
import com.evrelia.camera.picker.Hilt_MediaPickerActivity;

/**
 * Injects the media picker once, as soon as its context is available.
 */
public final class PickerContextListener implements OnContextAvailableListener {
    public final Hilt_MediaPickerActivity activity;

    public PickerContextListener(Hilt_MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((PickerCallback) activity.generatedComponent()).injectMediaPickerActivity();
        }
    }
}
