/*
 * Holds one Uploader, a RetryUploader whose event name is the base URL plus /applog and whose key
 * is AppLogConfigLoader. hasNetwork stays true until init stores an app key. A response counts
 * only when it has a non-empty jkey; it is then saved under key_init_config, which
 * AppSettings.getChannelConfig reads back. That lets SdkState.reportEvent apply it when an event
 * with the jkey's name is reported.
 */
package app.report2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.report.FunReportLogger;

/**
 * AppLog (conversion reporting) setup. The uploader polls the server for the AppLog config until it
 * names a jkey; init keeps the AppLog app key once the jkey event has happened.
 */
public final class AppLogManager {
    public static final Uploader uploader = new Uploader();

    private AppLogManager() {
    }

    public static final class Uploader extends RetryUploader {
        public String appKey;

        @NonNull
        @Override
        public String getEventName() {
            return SdkState.getBaseUrl() + "/applog";
        }

        @NonNull
        @Override
        public String getEventKey() {
            return "AppLogConfigLoader";
        }

        /** A fetch is needed while AppLog has no app key. */
        @Override
        public boolean hasNetwork() {
            return appKey == null;
        }

        /** Accepts a config with a jkey, stores it as the init config and applies it. */
        @Override
        public boolean handleResponse(@NonNull JSONObject data) {
            ChannelConfig config = ChannelConfig.fromJson(data);
            // Returning false rejects a config without jkey and leaves nothing stored or applied.
            if (TextUtils.isEmpty(config.jkey)) return false;
            AppSettings.prefs().edit().putString("key_init_config", data.toString()).apply();
            InitConfigLoader.applyInitConfig(config);
            return true;
        }

        public void init(String jappKey) {
            // Null, empty or already-set keys return early, so repeated init with the same key
            // writes and logs only once.
            if (TextUtils.isEmpty(jappKey) || jappKey.equals(appKey)) return;
            appKey = jappKey;
            AppSettings.prefs().edit().putString("key_applog_appkey", jappKey).apply();
            Log.d("FunReportSdk", "AppLog初始化 appKey=" + jappKey);
            FunReportLogger.logDebug("AppLog init with " + jappKey);
        }
    }
}
