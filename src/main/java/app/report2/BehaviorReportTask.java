/*
 * Sends the oldest stored behavior events to the server in one batch. It runs on the
 * ReportScheduler handler thread and returns early while a previous batch is still awaiting its
 * response. It reads up to five rows from the behavior_event table, merges each event with a
 * freshly built set of device, app and session fields, and posts them as a JSON array. The row ids
 * go to ReportResponseCallback, which deletes those rows on success. The requesting flag set here
 * blocks overlapping sends until that callback clears it.
 */
package app.report2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.fun.openid.sdk.FunOpenIDSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

import app.report.FunReportLogger;

public final class BehaviorReportTask implements Runnable {
    @Override
    public void run() {
        // While true, a batch is awaiting its response; returning leaves the rows in the table for
        // a later run.
        if (ReportScheduler.requesting) {
            FunReportLogger.logDebug("Pre behavior report is requesting, will pending");
            return;
        }

        //通过数据库查询前5条数据
        EventDatabase database = EventDatabase.getInstance(SdkState.application);
        // The limit is passed as the string "5", so a batch holds at most five events.
        List<PendingEvent> list = database.queryEvents("behavior_event", "5");
        if (!list.isEmpty()) {
            ArrayList<Long> idList = new ArrayList<>();
            List<Map<String, Object>> bodyList = new ArrayList<>();

            for (PendingEvent pendingEvent : list) {
                Map<String, Object> body = new HashMap<>();
                body.put("eventId", pendingEvent.eventId);

                // Events stored without attributes get no attributes key at all.
                if (pendingEvent.attributes != null)
                    body.put("attributes", pendingEvent.attributes);

                Context application = SdkState.application;
                // The fixed fields are rebuilt for every event, so each event gets its own ts
                // taken inside the loop.
                Map<String, Object> fixedParams = new HashMap<>();
                DisplayMetrics dm = application.getResources().getDisplayMetrics();
                fixedParams.put("w", String.valueOf(dm.widthPixels));
                fixedParams.put("h", String.valueOf(dm.heightPixels));
                fixedParams.put("model", Build.MODEL);
                fixedParams.put("manu", Build.MANUFACTURER);
                fixedParams.put("brand", Build.BRAND);
                fixedParams.put("sysv", String.valueOf(Build.VERSION.SDK_INT));
                fixedParams.put("locale", Locale.getDefault().getCountry());
                fixedParams.put("opcode", SdkState.getIdProvider().getOpCode());
                fixedParams.put("net", String.valueOf(DeviceUtils.getNetworkType(application)));
                fixedParams.put("sdkna", "4.0.7");
                fixedParams.put("appv", FunOpenIDSdk.getAppVersionCode(application));
                fixedParams.put("appvn", FunOpenIDSdk.getAppVersionName(application));
                fixedParams.put("app", application.getPackageName());
                fixedParams.put("anid", SdkState.getIdProvider().getAndroidId());
                fixedParams.put("oaid", SdkState.oaid);
                // The encrypted Android ID is computed once and cached in ParamsBuilder, so these
                // batches and buildUrl send the same value.
                if (TextUtils.isEmpty(ParamsBuilder.androidIdCode))
                    ParamsBuilder.androidIdCode = FunOpenIDSdk.getAESEncrypt(SdkState.getIdProvider().getAndroidId());
                fixedParams.put("a_code", ParamsBuilder.androidIdCode);

                // oaid加密字段
                String oaid = SdkState.oaid;
                // o_code stays empty while no OAID is known; otherwise the encrypted OAID is
                // cached in ParamsBuilder the same way as a_code.
                String oaidCode = "";
                if (!TextUtils.isEmpty(oaid)) {
                    if (TextUtils.isEmpty(ParamsBuilder.oaidCode)) ParamsBuilder.oaidCode = FunOpenIDSdk.getAESEncrypt(oaid);
                    oaidCode = ParamsBuilder.oaidCode;
                }
                fixedParams.put("o_code", oaidCode);

                // token and tk both carry the session token, each empty when no session exists.
                SessionInfo session = SdkState.sessionInfo;
                fixedParams.put("token", session != null ? session.token : "");
                SessionInfo currentSession = SdkState.sessionInfo;
                fixedParams.put("tk", currentSession != null ? currentSession.token : "");
                fixedParams.put("plat", "a");
                fixedParams.put("channel", DeviceUtils.getChannel(application));
                fixedParams.put("ts", String.valueOf(System.currentTimeMillis()));
                if (!TextUtils.isEmpty(null)) {
                    fixedParams.put("userId", null);
                }
                String channelId = SdkState.getChannelId();
                // jchannel is added only when a channel id is set.
                if (!TextUtils.isEmpty(channelId)) fixedParams.put("jchannel", channelId);

                // putAll lets a fixed field replace an eventId or attributes entry of the same
                // name.
                body.putAll(fixedParams);
                bodyList.add(body);
                // Row ids are kept so the callback deletes exactly the rows sent in this batch.
                idList.add(pendingEvent.rowId);
            }

            // Posts to the base URL with a trailing slash appended.
            ReportRequest request = new ReportRequest(SdkState.getBaseUrl() + "/", new JSONArray(bodyList), new ReportResponseCallback(idList));
            // Set before sendAsync, so a run starting while the request is in flight sees the
            // flag.
            ReportScheduler.requesting = true;
            request.sendAsync();
        } else {
            FunReportLogger.logDebug("The behavior report data is empty");
        }
    }
}
