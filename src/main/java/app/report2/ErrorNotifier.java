/*
 * Delivers a stored HTTP status to the request's callback.onError; ReportRequest posts it to the
 * main handler for any non-200 status.
 */
package app.report2;

public final class ErrorNotifier implements Runnable {
    public final ReportRequest request;
    public final int code;

    public ErrorNotifier(ReportRequest request, int code) {
        this.request = request;
        this.code = code;
    }

    @Override
    public final void run() {
        request.callback.onError(code);
    }
}
