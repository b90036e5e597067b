/*
 * Listens for the main activity's context to become available and then injects it through the
 * activity's generated component, cast to MainCallback. The activity's injected flag turns every
 * later call into a no-op.
 */
package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.main.callbacks.MainCallback;
import com.evrelia.camera.main.Hilt_MainActivity;

/**
 * Injects the main screen once, as soon as its context is available.
 */
public final class MainContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainContextListener(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a call made during injection skips it too.
            activity.injected = true;
            ((MainCallback) activity.generatedComponent()).injectMainActivity();
        }
    }
}
