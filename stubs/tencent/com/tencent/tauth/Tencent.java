// Stand-in for the Tencent QQ open SDK (com.tencent.tauth.Tencent): keeps the privacy consent flag.
package com.tencent.tauth;

public class Tencent {
    private static volatile boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
