/*
 * Public entry points for recording events from app code. Each method first returns silently
 * unless the call is made in the main process for the session's app id. Behavior events are stored
 * through a lazily created handler thread and, in realtime mode, trigger a batch send after one
 * second without further events. Plain events go to SdkState.reportEvent; payment events go to
 * ReportDispatcher and raise an extra xh_paid event.
 */
package app.report2;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class EventTracker {

    /**
     * Single shared instance; the methods keep no instance state.
     */
    public static final EventTracker INSTANCE = new EventTracker();


    /**
     * 行为事件上报方式：先存入数据库，实时模式下随后上报
     *
     * @param eventId    自定义事件名称
     * @param attributes 参数集
     */
    public void onBehaviorEvent(@NonNull String eventId, @Nullable Map<String, Object> attributes) {
        Application application = SdkState.application;
        SessionInfo session = SdkState.sessionInfo;
        String appId = session != null ? session.appId : null;
        boolean mainProcess = ProcessUtils.isMainProcess(application, appId);
        // Events raised in any other process are dropped without being stored.
        if (!mainProcess) return;

        // The timestamp is taken at call time, not when the task later runs on the handler thread.
        long ts = System.currentTimeMillis();
        // 创建 Handler
        synchronized (ReportScheduler.class) {
            if (ReportScheduler.handler == null) {
                HandlerThread handlerThread = new HandlerThread("behavior_report");
                handlerThread.start();
                ReportScheduler.handler = new Handler(handlerThread.getLooper());
            }
        }
        // Insert and send run on the same looper and the insert is posted first, so the new row is
        // stored before the send reads the table.
        ReportScheduler.handler.post(new EventRecordTask(eventId, ts, attributes));
        if (SdkState.realtime) {
            // Remove-then-post debounces: a burst of events less than one second apart leads to a
            // single send one second after the last one.
            ReportScheduler.handler.removeCallbacks(ReportScheduler.behaviorReportTask);
            ReportScheduler.handler.postDelayed(ReportScheduler.behaviorReportTask, 1000L);
        }
    }


    /**
     * 触发事件（自定义事件）
     *
     * @param eventName  事件标志
     * @param attributes 自定义属性
     */
    public void onEvent(@NonNull String eventName, @Nullable Map<String, Object> attributes) {
        onEvent(eventName, attributes, false);
    }

    /**
     * 触发事件（自定义事件）
     *
     * @param eventName 事件标志
     */
    public void onEvent(@NonNull String eventName) {
        onEvent(eventName, null, false);
    }

    /**
     * immediate is passed to SdkState.reportEvent unchanged; the shorter overloads pass false.
     */
    public void onEvent(@NonNull String eventName, @Nullable Map<String, Object> attributes, boolean immediate) {
        Application application = SdkState.application;
        SessionInfo session = SdkState.sessionInfo;
        String appId = session != null ? session.appId : null;
        boolean mainProcess = ProcessUtils.isMainProcess(application, appId);
        if (!mainProcess) return;
        SdkState.reportEvent(eventName, attributes, immediate);
    }


    public enum Currency {
        CNY, //人民币
        USD, //美元
    }

    /**
     * 触发支付事件
     *
     * @param eventName 事件Id
     * @param total     支付金额
     * @param currency  支付币种
     * @param sceneId   支付场景数据
     */
    public void onPaymentEvent(@NonNull String eventName, double total, @NonNull Currency currency, @Nullable Map<String, Object> sceneId) {
        Application application = SdkState.application;
        SessionInfo session = SdkState.sessionInfo;
        String appId = session != null ? session.appId : null;
        boolean mainProcess = ProcessUtils.isMainProcess(application, appId);
        if (!mainProcess) return;

        // A null map is replaced; a non-null one is changed in place, so the caller's map gains
        // paymentAmount and paymentCurrency.
        if (sceneId == null) sceneId = new HashMap<>();


        sceneId.put("paymentAmount", total);
        switch (currency) {
            case CNY:
                sceneId.put("paymentCurrency", "CNY");
                break;
            case USD:
                sceneId.put("paymentCurrency", "USD");
                break;
        }
        // The payment and its scene data are queued through ReportDispatcher, then a separate
        // xh_paid event without attributes is raised.
        ReportDispatcher.enqueueReport(eventName, System.currentTimeMillis(), sceneId);
        SdkState.reportEvent("xh_paid", null, false);
    }
}
