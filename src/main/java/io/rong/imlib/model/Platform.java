/*
 * Lists client platforms, each with a fixed int code, and maps a code back to its constant.
 */
package io.rong.imlib.model;

public enum Platform {

    /**
     * 未知
     */
    Platform_Other(0),
    /**
     * iOS 平台
     */
    Platform_iOS(1),
    /**
     * Android 平台
     */
    Platform_Android(2),
    /**
     * Web 端
     */
    Platform_Web(3),
    /**
     * PC 端
     */
    Platform_PC(4),
    /**
     * Mini Web 端
     */
    Platform_MiniWeb(5),

    /**
     * HarmonyOS 端
     */
    Platform_HarmonyOS(6);

    Platform(int code) {
        this.code = code;
    }

    private int code;

    /**
     * Searches all constants in turn. Any code with no match, such as 7 or -1, falls back to
     * Platform_Other instead of failing.
     */
    public static Platform valueOf(int code) {
        for (Platform value : Platform.values()) {
            if (code == value.getValue()) {
                return value;
            }
        }

        return Platform_Other;
    }

    public int getValue() {
        return code;
    }
}
