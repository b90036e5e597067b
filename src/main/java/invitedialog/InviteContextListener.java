package invitedialog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrelia.camera.team.invite.Hilt_InviteActivity;

import team.dialog.DialogCallback;

/**
 * Injects the invite screen once its context is available, as Hilt's generated listener does.
 */
public final class InviteContextListener implements OnContextAvailableListener {
    public final Hilt_InviteActivity activity;

    public InviteContextListener(Hilt_InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((DialogCallback) activity.generatedComponent()).injectInviteActivity();
        }
    }
}
