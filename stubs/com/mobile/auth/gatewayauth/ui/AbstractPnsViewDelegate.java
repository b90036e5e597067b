// Stand-in for com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate of the carrier one-key
// sign-in SDK: binds a layout registered with AuthRegisterXmlConfig once the page has inflated it.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View rootView) { this.rootView = rootView; }

    public View findViewById(int id) { return rootView == null ? null : rootView.findViewById(id); }
}
