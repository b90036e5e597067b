// Stand-in for com.mobile.auth.gatewayauth.AuthUIControlClickListener of the carrier one-key
// sign-in SDK: clicks on the SDK's own page controls (code, context, JSON detail).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
