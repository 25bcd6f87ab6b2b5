// Stand-in for the Alibaba number-auth SDK (com.mobile.auth.gatewayauth.AuthUIConfig): the auth page's look, kept by name.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    /**
     * Settings are only stored here and nothing reads them back, so none changes any page, unlike
     * the SDK, which styles its auth page from them.
     */
    private final Map<String, Object> values = new HashMap<>();

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setNavColor(int value) {
            config.values.put("NavColor", value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            config.values.put("StatusBarColor", value);
            return this;
        }

        public Builder setStatusBarUIFlag(int value) {
            config.values.put("StatusBarUIFlag", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            config.values.put("LightColor", value);
            return this;
        }

        public Builder setProtocolShakePath(String value) {
            config.values.put("ProtocolShakePath", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            config.values.put("NavHidden", value);
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            config.values.put("SloganHidden", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            config.values.put("SwitchAccHidden", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            config.values.put("LogoHidden", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            config.values.put("VendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            config.values.put("VendorPrivacySuffix", value);
            return this;
        }

        public Builder setPrivacyTextSizeDp(int value) {
            config.values.put("PrivacyTextSizeDp", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            config.values.put("ScreenOrientation", value);
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            config.values.put("UncheckedImgPath", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            config.values.put("CheckedImgPath", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            config.values.put("NumFieldOffsetY", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            config.values.put("LogBtnBackgroundPath", value);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            config.values.put("LogBtnToastHidden", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            config.values.put("LogBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int value) {
            config.values.put("LogBtnTextSizeDp", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            config.values.put("LogBtnWidth", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            config.values.put("LogBtnHeight", value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.values.put("AppPrivacyOne", new String[]{name, url});
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            config.values.put("AppPrivacyColor", new int[]{baseColor, protocolColor});
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
