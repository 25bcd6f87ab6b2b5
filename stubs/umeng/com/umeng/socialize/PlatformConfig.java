// Stand-in for the Umeng share SDK (com.umeng.socialize.PlatformConfig): keeps the WeChat/QQ app settings.
package com.umeng.socialize;

/**
 * Keeps each WeChat and QQ setting in a public static field as given, with no checks on the
 * values.
 */
public class PlatformConfig {
    public static volatile String weixinAppId;
    public static volatile String weixinAppSecret;
    public static volatile String weixinFileProvider;
    public static volatile String qqAppId;
    public static volatile String qqAppKey;
    public static volatile String qqFileProvider;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
