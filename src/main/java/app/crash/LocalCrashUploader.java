package app.crash;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;
// Bugly's own internals: ag SLA reporter (ag.b its record), al logger (c logs at level 1),
// ap utils, as crash store.
import com.tencent.bugly.proguard.ag;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.ap;
import com.tencent.bugly.proguard.as;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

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
        if (ap.a(manager.context, "local_crash_lock")) {

            // load the stored SLA records (ag.a() reads up to 30 rows of t_sla by _tm)
            ag slaReporter = slaReporter();
            // A null or empty table gives null, which is handled below as "no local data".
            List<ag.b> slaRecords = ag.a();

            if (slaRecords == null || slaRecords.isEmpty()) {
                al.c("sla local data is null");
            } else {
                al.c("sla load local data list size:%s", slaRecords.size());
                Iterator<ag.b> it = slaRecords.iterator();
                ArrayList expiredSla = new ArrayList();
                while (it.hasNext()) {
                    ag.b next = it.next();
                    // older than seven days
                    if (next.b < ap.b() - 604800000L) {
                        al.c("sla local data is expired:%s", next.c);
                        expiredSla.add(next);
                        // Removed from the upload list so expired records are only deleted, never
                        // uploaded.
                        it.remove();
                    }
                }
                ag.d(expiredSla);
                // Called from the main thread, b() hands the upload to the task handler instead
                // of uploading inline.
                slaReporter.b(slaRecords);
            }

            // as.a(): without a synced strategy, or with crash reporting turned off, it gives null
            // and no crash is uploaded. Otherwise it loads t_cr and deletes the rows that are
            // expired (reported to SLA as expired), uploaded earlier without retry, or not uploaded
            // after 3 tries and over 24 h old; rows uploaded in the last 24 h are kept but skipped;
            // crashes recorded under a different app version are dropped and removed from t_cr.
            List<CrashDetailBean> list = as.a();

            if (list != null && list.size() > 0) {
                al.c("Size of crash list: %s", list.size());
                int size = list.size();
                List<CrashDetailBean> toUpload = list;
                // Above 20 crashes, only the 20 that sort last are sent, highest first. For
                // example, with 25 crashes, indices 24 down to 5.
                if (size > 20) {
                    toUpload = new ArrayList<>();
                    Collections.sort(list);

                    for (int i = 0; i < 20; i++) {
                        toUpload.add(list.get((size - 1) - i));
                    }
                }
                manager.store.a(toUpload, 0L, false, false, false);
            } else {
                al.c("no crash need to be uploaded at this start");
            }

            ap.b(manager.context, "local_crash_lock");
            return;
        }
        al.c("Failed to lock file for uploading local crash.");
    }

    /**
     * The SLA reporter's single instance. Its holder ag.a hands it out only through a synthetic
     * accessor, which javac does not let source code call, so the accessor is called by reflection.
     */
    private static ag slaReporter() {
        try {
            return (ag) ag.a.class.getMethod("a").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
