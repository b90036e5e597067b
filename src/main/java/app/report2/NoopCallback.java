/*
 * Response callback that ignores both success and error, for requests whose result is not used.
 */
package app.report2;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class NoopCallback implements ReportRequest.ResponseCallback {

    @Override
    public void onSuccess(@NonNull JSONObject data) {
    }

    @Override
    public void onError(int code) {
    }
}
