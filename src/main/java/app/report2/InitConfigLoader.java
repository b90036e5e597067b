/*
 * Handles the "/einit" channel config as a RetryUploader singleton. handleResponse turns the reply
 * into a ChannelConfig, saves a short-keyed copy under "key_init_config", notifies the session
 * listener and then applies the config. hasNetwork returns true only when
 * AppSettings.getChannelConfig() is null; otherwise it applies the stored config and returns
 * false. applyInitConfig therefore runs on both paths. It decides whether AppLog is polled for,
 * started, or left alone.
 */
package app.report2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.report.FunReportLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitConfigLoader extends RetryUploader {

    public static final InitConfigLoader instance = new InitConfigLoader();

    @Override
    public final boolean handleResponse(@NonNull JSONObject object) {
        // Every reply is accepted: this method returns true whatever the content.
        ChannelConfig config = ChannelConfig.fromJson(object);
        JSONObject json = null;

        try {
            json = new JSONObject();
            // The stored keys are short names such as "ma", "cpid" and "aid", not the field names,
            // so anything reading "key_init_config" must use these keys.
            json.put("ma", config.mediaAccount);
            json.put("channel", config.channel);
            json.put("cpid", config.campaignId);
            json.put("aid", config.adId);
            json.put("cid", config.creativeId);
            json.put("promotion_name", config.promotionName);
            json.put("project_name", config.projectName);
            json.put("ad_cpname", config.adCampaignName);
            json.put("ad_aname", config.adAdName);
            json.put("content", config.content);
            json.put("jkey", config.jkey);
            json.put("jappkey", config.jappKey);
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure nothing is saved, but the listener call and applyInitConfig below still
            // run.
            json = null;
        }

        if (json != null) {
            AppSettings.prefs().edit().putString("key_init_config", json.toString()).apply();
        }

        Log.d("FunReportSdk", "初始化策略拉取成功");

        ReportListener listener = null;
        if (SdkState.sessionInfo != null) {
            listener = SdkState.sessionInfo.listener;
        }

        if (listener != null) {
            listener.onInitConfigLoaded();
        }

        // Applied after the listener has been told, so the listener sees the config before AppLog
        // is touched.
        applyInitConfig(config);

        return true;
    }

    @Override
    @NonNull
    public final String getEventName() {
        return SdkState.getBaseUrl() + "/einit";
    }

    @Override
    @NonNull
    public final String getEventKey() {
        return "InitConfigLoader";
    }

    @Override
    public final boolean hasNetwork() {
        ChannelConfig config = AppSettings.getChannelConfig();

        if (config == null) {
            FunReportLogger.logDebug("InitConfigLoader 数据为空，需尝试拉取");
            return true;
        } else {
            // This check has a side effect: whenever a stored config exists, calling it starts or
            // polls AppLog as applyInitConfig decides.
            applyInitConfig(config);
        }

        return false;
    }

    /**
     * Does nothing unless a session exists with autoReport set. Then jkey chooses the step. A null
     * or empty jkey starts waitForNetwork(0L), and "0" does nothing. Any other value, such as
     * "abc", calls init(jappKey) only if AppSettings.hasEventOccurred("abc") is true, and
     * otherwise only logs.
     */
    public static void applyInitConfig(ChannelConfig config) {
        boolean enabled = SdkState.sessionInfo != null && SdkState.sessionInfo.autoReport;

        if (!enabled) {
            FunReportLogger.logDebug("InitConfigLoader AppLog已禁止，忽略jkey");
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so both take the polling path.
        if (TextUtils.isEmpty(config.jkey)) {
            FunReportLogger.logDebug("InitConfigLoader jkey为空，开始轮询AppLog配置");
            AppLogManager.uploader.waitForNetwork(0L);
        }
        else if ("0".equals(config.jkey)) {
            FunReportLogger.logDebug("InitConfigLoader jkey=0，无需初始化AppLog，无需轮询");
        }
        else {
            enabled = AppSettings.hasEventOccurred(config.jkey);

            if (enabled) {
                FunReportLogger.logDebug("InitConfigLoader jkey=" + config.jkey + "，且事件已经发生，开始初始化AppLog");
                AppLogManager.uploader.init(config.jappKey);
            } else {
                FunReportLogger.logDebug(new StringBuilder("InitConfigLoader jkey=").append(config.jkey).append("，等待事件发生").toString());
            }
        }
    }
}
