package app.pay.core;

import app.ui.util.DeviceUtils;

public final class ReleaseLogger extends DeviceUtils {
    public static final ReleaseLogger INSTANCE = new ReleaseLogger();
}
