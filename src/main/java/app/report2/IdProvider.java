/*
 * Supplies the device identifiers used in request fields; every getter may return null.
 */
package app.report2;

import androidx.annotation.Nullable;

public interface IdProvider {
    /**
     * 获取运营商码
     */
    @Nullable
    String getOpCode();

    @Nullable
    String getAndroidId();

    @Nullable
    String getInstaller();

    @Nullable
    void refresh();
}
