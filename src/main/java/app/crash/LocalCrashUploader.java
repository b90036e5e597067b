package app.crash;

import android.database.Cursor;
import android.os.Looper;
import android.text.TextUtils;

import app.common.CommonUtils;
import app.common.CoroutineLauncher;
import app.common.SlaReporter;
import app.common.SlaUploadTask;
import app.common.TaskHandler;
import app.identity.PayChannel;
import app.store.ClientInfo;
import app.strategy.RemoteStrategy;
import app.strategy.StrategyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Background pass over stored SLA records and crash records. It drops stale entries and uploads
 * what remains, all while holding the "local_crash_lock" file lock.
 */
public final class LocalCrashUploader extends Thread {
    public final CrashManager manager;

    public LocalCrashUploader(CrashManager crashManager) {
        this.manager = crashManager;
    }

    public final void run() {

        CrashManager manager = this.manager;
        // If the lock is not obtained, nothing is read or uploaded; only a log line is written.
        // The lock is released at the end of the success path.
        if (CommonUtils.tryLock(manager.context, "local_crash_lock")) {

            // load the stored SLA records
            SlaReporter slaReporter = SlaReporter.Holder.INSTANCE;
            String[] columns = {"_id", "_tm", "_dt"};
            Cursor cursor = CoroutineLauncher.getInstance().query("t_sla", columns, null, "_tm", "30");
            ArrayList<SlaReporter.SlaRecord> slaRecords = null;
            // A null or empty cursor leaves slaRecords null, which is handled below as "no local
            // data".
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    slaRecords = new ArrayList<>();
                    try {
                        while (cursor.moveToNext()) {
                            SlaReporter.SlaRecord record = new SlaReporter.SlaRecord();
                            record.id = cursor.getString(cursor.getColumnIndex("_id"));
                            record.time = cursor.getLong(cursor.getColumnIndex("_tm"));
                            record.data = cursor.getString(cursor.getColumnIndex("_dt"));
                            PayChannel.log(record.toString(), 1);
                            slaRecords.add(record);
                        }
                    } catch (Throwable th) {
                        PayChannel.logError(th);
                    } finally {
                        cursor.close();
                    }
                } else {
                    cursor.close();
                }
            }

            if (slaRecords == null || slaRecords.isEmpty()) {
                PayChannel.log("sla local data is null", 1);
            } else {
                PayChannel.log("sla load local data list size:%s", 1, slaRecords.size());
                Iterator<SlaReporter.SlaRecord> it = slaRecords.iterator();
                ArrayList expiredSla = new ArrayList();
                while (it.hasNext()) {
                    SlaReporter.SlaRecord next = it.next();
                    // older than seven days
                    if (next.time < CommonUtils.baseTimeMillis() - 604800000L) {
                        PayChannel.log("sla local data is expired:%s", 1, next.data);
                        expiredSla.add(next);
                        // Removed from the upload list so expired records are only deleted, never
                        // uploaded.
                        it.remove();
                    }
                }
                SlaReporter.deleteRecords(expiredSla);
                // Calls from the main thread hand the upload to TaskHandler instead of uploading
                // inline.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    TaskHandler.getInstance().post(new SlaUploadTask(slaReporter, slaRecords));
                } else {
                    slaReporter.upload(slaRecords);
                }
            }

            StrategyManager strategyManager = StrategyManager.getInstance();
            RemoteStrategy strategy = strategyManager.getStrategy();
            ArrayList<CrashDetail> list = null;
            // Without a synced strategy, or with crash reporting turned off, list stays null and
            // no crash is uploaded.
            if (strategy == null) {
                PayChannel.log("have not synced remote!", 2);
            } else if (!strategy.crashEnabled) {
                PayChannel.log("Crashreport remote closed, please check your APP ID correct and Version available, then uninstall and reinstall your app.", 2);
                PayChannel.log("[init] WARNING! Crashreport closed by server, please check your APP ID correct and Version available, then uninstall and reinstall your app.", 5);
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                long baseTime = CommonUtils.baseTimeMillis();

                ArrayList<CrashRecord> records = CrashStore.loadCrashes();
                PayChannel.log("Size of crash list loaded from DB: %s", 1, records.size());

                if (records.size() > 0) {

                    ArrayList<CrashRecord> toDelete = new ArrayList<>();
                    ArrayList<CrashRecord> expired = new ArrayList<>();

                    ArrayList<CrashRecord> deletable = CrashStore.findDeletable(records);
                    toDelete.addAll(deletable);
                    // Records already marked deletable are taken out first so the loop below never
                    // classifies them again.
                    records.removeAll(deletable);
                    Iterator<CrashRecord> it = records.iterator();
                    // Outcome for each record: older than 7 days is reported expired and deleted;
                    // uploaded in the last 24 h is skipped but kept; uploaded earlier with retry
                    // set is re-sent; uploaded earlier without retry is deleted; not uploaded is
                    // re-sent while uploadCount < 3 or when under 24 h old, otherwise deleted.
                    while (it.hasNext()) {
                        CrashRecord next = it.next();
                        if (next.time < baseTime - 604800000L) {
                            // older than seven days: report as expired and delete
                            expired.add(next);
                        } else if (next.uploaded) {
                            if (next.time >= currentTimeMillis - 86400000L) {
                                it.remove();
                                continue;
                            }
                            if (next.retry) {
                                continue;
                            }
                        } else if (next.uploadCount < 3L || next.time >= currentTimeMillis - 86400000L) {
                            continue;
                        }
                        it.remove();
                        toDelete.add(next);
                    }

                    // Must run before deleteRecords below, because the expired records are also in
                    // toDelete.
                    ArrayList<CrashDetail> expiredDetails = CrashStore.loadDetails(expired);
                    if (expiredDetails != null && !expiredDetails.isEmpty()) {

                        ArrayList<SlaReporter.SlaEvent> events = new ArrayList<>();
                        for (CrashDetail detail : expiredDetails) {
                            String str = CrashStore.eventTypes.get(detail.type);
                            // Crash types with no entry in eventTypes produce no SLA event.
                            if (!TextUtils.isEmpty(str)) {
                                PayChannel.log("find expired data,crashId:%s eventType:%s", 1, detail.crashId, str);
                                events.add(new SlaReporter.SlaEvent(detail.crashId, str, detail.crashTime, false, 0L, "expired", null));
                            }
                        }
                        SlaReporter.Holder.INSTANCE.reportEvents(events);
                    }

                    if (toDelete.size() > 0) {
                        CrashStore.deleteRecords(toDelete);
                    }

                    // Crashes recorded under a different app version are dropped from the upload
                    // and removed from t_cr.
                    ArrayList<CrashDetail> otherVersion = new ArrayList<>();
                    list = CrashStore.loadDetails(records);
                    if (list != null && list.size() > 0) {
                        String str2 = ClientInfo.getInstance().appVersion;
                        Iterator<CrashDetail> it2 = list.iterator();

                        while (it2.hasNext()) {
                            CrashDetail next2 = it2.next();
                            if (!str2.equals(next2.appVersion)) {
                                it2.remove();
                                otherVersion.add(next2);
                            }
                        }
                    }

                    if (otherVersion.size() > 0) {
                        try {
                            if (otherVersion.size() != 0) {
                                StringBuilder sb = new StringBuilder();

                                for (CrashDetail detail : otherVersion) {
                                    // For ids 5 and 9 this builds " or _id = 5 or _id = 9";
                                    // substring(4) strips the leading " or ".
                                    sb.append(" or ").append("_id").append(" = ").append(detail.id);
                                }
                                String where = sb.toString();
                                if (where.length() > 0) {
                                    where = where.substring(4);
                                }
                                sb.setLength(0);

                                PayChannel.log("deleted %s data %d", 1, "t_cr", CoroutineLauncher.getInstance().delete("t_cr", where));
                            }
                        } catch (Throwable th) {
                            if (!PayChannel.logWarning(th)) {
                                th.printStackTrace();
                            }
                        }
                    }
                }
            }

            if (list != null && list.size() > 0) {
                PayChannel.log("Size of crash list: %s", 1, list.size());
                int size = list.size();
                ArrayList<CrashDetail> toUpload = list;
                // Above 20 crashes, only the 20 that sort last are sent, highest first. For
                // example, with 25 crashes, indices 24 down to 5.
                if (size > 20) {
                    toUpload = new ArrayList<>();
                    Collections.sort(list);

                    for (int i = 0; ((long) i) < 20; i++) {
                        toUpload.add(list.get((size - 1) - i));
                    }
                }
                manager.store.uploadCrashes(toUpload, 0L, false, false, false);
            } else {
                PayChannel.log("no crash need to be uploaded at this start", 1);
            }

            CommonUtils.unlock(manager.context, "local_crash_lock");
            return;
        }
        PayChannel.log("Failed to lock file for uploading local crash.", 1);
    }
}
