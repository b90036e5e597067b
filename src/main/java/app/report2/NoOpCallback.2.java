package app.report2;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Callback that ignores both success and error.
 */
public final class NoOpCallback implements ReportRequest.ResponseCallback {

    @Override
    public final void onSuccess(@NonNull JSONObject object) {
    }

    @Override
    public final void onError(int code) {
    }
}
