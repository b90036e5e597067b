// Stand-in for the reporter of the carrier one-key sign-in SDK (PhoneNumberAuthHelper.getReporter()).
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    /**
     * Only stores the flag, and nothing reads it; the SDK's reporter turns its logging on or off.
     */
    public void setLoggerEnable(boolean enable) { loggerEnable = enable; }
}
