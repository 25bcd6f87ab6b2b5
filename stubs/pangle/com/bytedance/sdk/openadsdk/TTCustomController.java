// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk.TTCustomController): the app's privacy answers.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public Map<String, Object> userPrivacyConfig() {
        return null;
    }
}
