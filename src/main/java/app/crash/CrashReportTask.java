package app.crash;

import app.identity.PayChannel;
import app.store.ClientInfo;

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
            PayChannel.log("post a throwable %b", 1, false);
            manager.reporter.handleException(thread, throwable, false, true);
            if (this.clearUserData) {
                PayChannel.log("clear user datas", 0);

                ClientInfo clientInfo = ClientInfo.getInstance(manager.context);
                // Clears under the lock object ClientInfo exposes for userData, so other code
                // holding that lock never sees a half-cleared map.
                synchronized (clientInfo.userDataLock) {
                    clientInfo.userData.clear();
                }
            }
        } catch (Throwable th) {
            // Falls back to printing the stack trace when logError returns false.
            if (!PayChannel.logError(th)) {
                th.printStackTrace();
            }
            PayChannel.log("java catch error: %s", 3, throwable.toString());
        }
    }
}
