// Stand-in for the Alibaba number-auth SDK (com.mobile.auth.gatewayauth.TokenResultListener): results as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
