// Stand-in for com.mobile.auth.gatewayauth.PreLoginResultListener of the carrier one-key sign-in
// SDK: result of the number prefetch (accelerateLoginPage).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String desc);
}
