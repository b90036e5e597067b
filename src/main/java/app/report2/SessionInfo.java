/*
 * Plain mutable settings for one SDK session, read through SdkState.sessionInfo; the classes here
 * read its token and appId.
 */
package app.report2;

import androidx.annotation.Nullable;

import java.util.List;

public final class SessionInfo {
    public String reportUrl;

    /**
     * autoReport starts true, the boolean flags start false, and the object fields start null.
     */
    public boolean autoReport = true;

    @Nullable
    public List<Class<?>> excludedClasses = null;

    public ReportListener listener;

    public IdProvider deviceIdProvider;

    public String token;
    public String channelId;
    public String secret;
    public String appId;
    public String userId;

    public boolean secureMode;
    public boolean debugMode;
    public boolean testMode;
}
