/*
 * Handles the JSON reply to a config request. When "ret" is 200 and a "data" object is present, it
 * passes the data to the session listener and then acts on data's "type". Type 1 exits the
 * process, type 2 throws, and type 3 opens the status screen or parks that work on the foreground
 * notifier. Types 1 and 2 dismiss the notifier first when there is one. Error replies are ignored.
 */
package app.report2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ConfigResponseHandler implements ReportRequest.ResponseCallback {

    @Override
    public final void onSuccess(@NonNull JSONObject object) {
        // A missing "ret" reads as 0, so such a reply does nothing at all.
        int code = object.optInt("ret");

        if (code == 200) {
            JSONObject data = object.optJSONObject("data");

            if (data != null) {
                SessionInfo sessionInfo = SdkState.sessionInfo;

                ReportListener listener = null;

                if (sessionInfo != null)
                    listener = sessionInfo.listener;

                if (listener != null) {
                    listener.onSuccess(data);
                }

                // The variable code is reused to hold "type". A missing type gives 0, which
                // matches no branch, so only the listener call happens.
                code = data.optInt("type", 0);

                ForegroundNotifier notifier = SdkState.foregroundNotifier;

                if (code == 1) {
                    if (notifier != null) {
                        notifier.dismiss();
                    }

                    // The notifier is dismissed before this line because System.exit(0) ends the
                    // process and nothing after it runs.
                    System.exit(0);
                } else if (code == 2) {
                    if (notifier != null) {
                        notifier.dismiss();
                    }

                    // ReportRequest posts onSuccess to SdkState.mainHandler, so this exception
                    // escapes on that handler's thread.
                    throw new IllegalStateException("app not support");
                } else if (code == 3) {
                    // With no foreground notifier, type 3 does nothing.
                    if (notifier != null) {
                        StatusActivityLauncher launcher = new StatusActivityLauncher(data);

                        List<Class<?>> classes = new ArrayList<>();

                        sessionInfo = SdkState.sessionInfo;

                        if (sessionInfo != null) {
                            classes = sessionInfo.excludedClasses;

                            // With no session the list stays empty, and a null list counts as
                            // empty; in both cases the launcher runs at once.
                            if (classes == null) {
                                classes = new ArrayList<>();
                            }
                        }

                        if (classes.isEmpty()) {
                            launcher.run();
                        } else {
                            // For example, with an excluded list of [A], the launcher runs now
                            // only if the notifier's activityClass is A. If activityClass is B or
                            // null, it is stored in pendingLauncher instead.
                            if (notifier.activityClass == null || !classes.contains(notifier.activityClass)) {
                                notifier.pendingLauncher = launcher;
                            } else {
                                launcher.run();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Error codes, including -1 for exceptions, are dropped here.
     */
    @Override
    public final void onError(int code) {
    }
}
