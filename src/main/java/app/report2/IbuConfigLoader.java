/*
 * Drives the "/ibu" config exchange as a RetryUploader singleton. hasNetwork returns true only in
 * secure mode while AppSettings.getIbuConfig() is null. handleResponse accepts only result 1. It
 * then saves result and iss as JSON under "key_ibu_config", tells the session listener, and
 * reports the "xh_is_ibu" event.
 */
package app.report2;

import android.util.Log;

import androidx.annotation.NonNull;

import app.report.FunReportLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class IbuConfigLoader extends RetryUploader {

    public static final IbuConfigLoader instance = new IbuConfigLoader();

    @Override
    public final boolean handleResponse(@NonNull JSONObject object) {
        // Missing fields default to 0, so a reply without "result" is rejected.
        int result = object.optInt("result", 0);
        int iss = object.optInt("iss", 0);

        if (result == 1) {
            Log.d("FunReportSdk", "ibu结果拉取成功");

            JSONObject config = null;

            try {
                config = new JSONObject();
                config.put("result", result);
                config.put("iss", iss);
            } catch (JSONException e) {
                e.printStackTrace();
                // If the JSON cannot be built, nothing is saved, but the listener is still told,
                // the event is still reported and true is still returned.
                config = null;
            }

            if (config != null) {
                AppSettings.prefs().edit().putString("key_ibu_config", config.toString()).apply();
            }

            ReportListener listener = null;
            if (SdkState.sessionInfo != null) listener = SdkState.sessionInfo.listener;
            if (listener != null) listener.onIbuConfigLoaded();

            SdkState.reportEvent("xh_is_ibu", null, false);

            return true;
        }

        // Any result other than 1 returns false and leaves preferences untouched.
        return false;
    }

    @Override
    public final boolean hasNetwork() {
        boolean result = false;
        // Without a session, or with secureMode off, this returns false before the stored config
        // is even read.
        if (SdkState.sessionInfo != null && SdkState.sessionInfo.secureMode) result = true;
        if (!result) return false;

        result = AppSettings.getIbuConfig() == null;

        if (result) {
            FunReportLogger.logDebug("IbuConfigLoader 数据为空，需尝试拉取");
        }

        return result;
    }

    @Override
    @NonNull
    public final String getEventName() {
        // Built on each call, so it follows any change to the base URL.
        return SdkState.getBaseUrl() + "/ibu";
    }

    @Override
    @NonNull
    public final String getEventKey() {
        return "IbuConfigLoader";
    }
}
