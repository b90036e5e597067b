/*
 * Drives repeated requests for one event key, with a growing delay between attempts. retryLoad
 * reads the stored attempt count, picks a delay and schedules retryUpload on the main looper.
 * retryUpload stores count+1 and the current time, then sends a request whose URL carries the
 * retry count. Any failed or rejected response calls retryLoad again, so the loop ends on a
 * handled success or once 100 attempts are stored. waitForNetwork starts the loop and holds the
 * first attempt until the app is in the foreground.
 */
package app.report2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.report.FunReportLogger;

public abstract class RetryUploader {

    /**
     * Main-looper handler; retries and the network wait are posted here, not on the report thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the deferred first attempt while the app is in the background; it is run and cleared
     * on the next switch to foreground.
     */
    public Runnable pendingRunnable = null;

    public static boolean enabled;

    public abstract @NonNull String getEventName();

    public abstract @NonNull String getEventKey();

    public abstract boolean hasNetwork();

    /**
     * Return true when the data was accepted; false schedules another retry.
     */
    public abstract boolean handleResponse(@NonNull JSONObject data);

    public final void retryUpload(final int retryCount) {
        String eventKey = getEventKey();
        String eventCountKey = "key_event_count_" + eventKey;
        // Stores one more than this attempt's count, so attempt 0 stores 1 and the next retryLoad
        // reads 1.
        int eventCount = retryCount + 1;
        AppSettings.prefs().edit().putInt(eventCountKey, eventCount).apply();
        AppSettings.saveRetryTime(getEventKey(), System.currentTimeMillis());
        // For example, an event name "cfg" with retryCount 2 gives "cfg?retryCount=2", to which
        // buildUrl appends "&" and the fields.
        String eventName = getEventName() + "?retryCount=" + retryCount;
        String url = ParamsBuilder.buildUrl(SdkState.application, eventName);
        ReportRequest request = new ReportRequest(url, new JSONObject(), new ReportRequest.ResponseCallback() {

            @Override
            public void onSuccess(@NonNull JSONObject response) {
                int ret = response.optInt("ret");
                // A ret other than 200, a missing data object, or handleResponse returning false
                // all lead to another retry.
                if (ret != 200) {
                    retryLoad(false);
                    return;
                }
                JSONObject data = response.optJSONObject("data");
                if (data != null && handleResponse(data))
                    return;
                retryLoad(false);
            }

            @Override
            public void onError(int code) {
                retryLoad(false);
            }
        });
        request.sendAsync();
    }

    public void retryLoad(boolean immediate) {
        int count = AppSettings.getEventCount(getEventKey());
        // Once 100 attempts are stored, the loop stops and nothing more is scheduled.
        if (count < 100) {
            long delay;
            if (immediate) {
                delay = 0L;
            } else if (count < 3) {
                delay = 1000L;
            } else if (count < 5) {
                delay = 3000L;
            } else if (count < 10) {
                delay = 10000L;
            } else if (count < 20) {
                delay = 15000L;
            } else if (count < 30) {
                delay = 60000L;
            } else {
                delay = 120000L;
            }
            FunReportLogger.logDebug(getEventKey() + " retry load：已重试 " + count + " 次，" + delay / 1000L + " 秒后重试");
            if (immediate) {
                // Immediate attempts run synchronously on the calling thread.
                retryUpload(count);
            } else {
                final int retryCount = count;
                handler.postDelayed(new RetryRunnable(this, retryCount), delay);
            }
        } else {
            FunReportLogger.logDebug(getEventKey() + " retry load：重试次数已经用尽，后续不会再重试");
        }
    }

    public final void waitForNetwork(long delay) {
        // With no network nothing is scheduled, and no retry happens until waitForNetwork is
        // called again.
        if (!hasNetwork()) return;
        handler.postDelayed(() -> {
            // First attempt at once in the foreground; otherwise it waits for the next switch to foreground.
            ForegroundNotifier current = SdkState.foregroundNotifier;
            // With no notifier, the app is treated as being in the foreground.
            if (current == null || current.foreground) retryLoad(true);
            else pendingRunnable = () -> retryLoad(true);
        }, delay);

        // Each call adds another listener; only the first to see pendingRunnable set runs it,
        // because it clears the field afterwards.
        ForegroundListener listener = new ForegroundListener() {
            @Override
            public void onForegroundChanged(boolean foreground) {
                if (foreground && pendingRunnable != null) {
                    pendingRunnable.run();
                    pendingRunnable = null;
                }
            }
        };
        ForegroundNotifier notifier = SdkState.foregroundNotifier;
        if (notifier != null) {
            notifier.listeners.add(listener);
        }
    }
}
