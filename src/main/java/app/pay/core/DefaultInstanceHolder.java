package app.pay.core;

import app.ui.util.DeviceUtils;

public final class DefaultInstanceHolder extends DeviceUtils {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
