/*
 * Opens AppStatusActivity from SdkState.application, passing the held JSON's "content" string as
 * an extra when it has a real value. ConfigResponseHandler creates it for config type 3 and either
 * runs it at once or leaves it on the notifier.
 */
package app.report2;

import android.content.Intent;
import android.text.TextUtils;

import com.fun.report.sdk.AppStatusActivity;

import org.json.JSONObject;

public final class StatusActivityLauncher implements Runnable {
    public final JSONObject object;

    public StatusActivityLauncher(JSONObject object) {
        this.object = object;
    }

    @Override
    public final void run() {
        String content = object.optString("content");

        Intent intent = new Intent(SdkState.application, AppStatusActivity.class);

        // optString gives "" for a missing key, and a JSON null can come back as the text "null",
        // so both are left out of the intent.
        if (!TextUtils.isEmpty(content) && !"null".equals(content)) {
            intent.putExtra("content", content);
        }

        // Required because SdkState.application need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        SdkState.application.startActivity(intent);
    }
}
