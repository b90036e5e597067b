/*
 * Injects dependencies into a Hilt_MyTeamActivity once its context becomes available. The injected
 * flag is set before the injector runs, so repeated callbacks inject only once. generatedComponent
 * must return a PayChannel, or the cast throws ClassCastException.
 */
package app.team.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrelia.camera.team.mine.Hilt_MyTeamActivity;

public final class MyTeamContextListener implements OnContextAvailableListener {
    public final Hilt_MyTeamActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            PayChannel injector = (PayChannel) activity.generatedComponent();
            injector.injectMyTeamActivity();
        }
    }

    public MyTeamContextListener(Hilt_MyTeamActivity hilt_MyTeamActivity) {
        this.activity = hilt_MyTeamActivity;
    }
}
