package app.crash;

// Bugly's own internals: aa client info, al logger (a/c/d/e/b log at levels 0/1/2/3/5).
import com.tencent.bugly.proguard.aa;
import com.tencent.bugly.proguard.al;

/**
 * Posts one throwable to the reporter. run() never rethrows: any failure is only logged, so a
 * problem while reporting cannot escape this task.
 */
public final class CrashReportTask implements Runnable {
    public final CrashManager manager;
    public final Thread thread;
    public final Throwable throwable;
    public final boolean clearUserData;

    public CrashReportTask(CrashManager manager, Thread thread, Throwable throwable) {
        this.manager = manager;
        this.thread = thread;
        this.throwable = throwable;
        this.clearUserData = false;
    }

    @Override
    public final void run() {
        try {
            al.c("post a throwable %b", false);
            manager.reporter.a(thread, throwable, false, null, null, true);
            if (this.clearUserData) {
                al.a("clear user datas");

                aa clientInfo = aa.a(manager.context);
                // u() clears the user data under its own lock, so other code holding that lock
                // never sees a half-cleared map.
                clientInfo.u();
            }
        } catch (Throwable th) {
            // Falls back to printing the stack trace when the error log (al.b) returns false.
            if (!al.b(th)) {
                th.printStackTrace();
            }
            al.e("java catch error: %s", throwable.toString());
        }
    }
}
