// Stand-in for the Alibaba number-auth SDK (com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate): fills the app's auth-page layout.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
