// Stand-in for the vendor FunOpenIDSdk's OAID callback (com.fun.openid.sdk, not served by any registry).
package com.fun.openid.sdk;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
