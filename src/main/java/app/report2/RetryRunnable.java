/*
 * Runs RetryUploader.retryUpload later, with the retry count captured when it was scheduled.
 */
package app.report2;

public final class RetryRunnable implements Runnable {
    public final RetryUploader owner;
    public final int retryCount;

    public RetryRunnable(RetryUploader uploader, int retryCount) {
        this.owner = uploader;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        owner.retryUpload(retryCount);
    }
}
