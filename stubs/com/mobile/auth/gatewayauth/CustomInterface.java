// Stand-in for com.mobile.auth.gatewayauth.CustomInterface of the carrier one-key sign-in SDK:
// click callback of a view registered on the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
