// Stand-in for the Alipay security SDK (com.alipay.alipaysecuritysdk.face.APSecuritySdk): device-risk setup, done in place.
package com.alipay.alipaysecuritysdk.face;

import android.content.Context;

public class APSecuritySdk {
    private static final APSecuritySdk INSTANCE = new APSecuritySdk();
    private volatile Context context;

    public static APSecuritySdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
