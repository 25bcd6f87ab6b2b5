// Stand-in for the Alipay face SDK (com.alipay.face.api.ZIMFacadeBuilder): makes the facade.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
