// Stand-in for com.mobile.auth.gatewayauth.TokenResultListener of the carrier one-key sign-in SDK:
// receives the SDK's results as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
