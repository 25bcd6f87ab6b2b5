// Stand-in for the Alibaba number-auth SDK (com.mobile.auth.gatewayauth.AuthUIControlClickListener): auth page events.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
