// Stand-in for the face/OCR SDK's client-config switches (the SDK's one-letter names kept as its callers use them).
package com.veldavan.face.utils;

import com.veldavan.face.config.AndroidClientConfig;

public final class ClientConfigUtil {
    private static boolean photoSourceChooseEnabled;

    private ClientConfigUtil() {
    }

    private static boolean flag(AndroidClientConfig config, String key) {
        return config != null && config.clientExtParamStr != null && config.clientExtParamStr.contains("\"" + key + "\":true");
    }

    /** Whether a failed guide page may be skipped (ENABLE_ENV_PRIORITY). */
    public static boolean d(AndroidClientConfig config) {
        return flag(config, "ENABLE_ENV_PRIORITY");
    }

    /** Whether the log is also written to a file. */
    public static boolean e(AndroidClientConfig config) {
        return flag(config, "NEED_FILE_LOG");
    }

    /** Whether the agreement client is prepared before the request. */
    public static boolean g(AndroidClientConfig config) {
        return flag(config, "PREPARE_AGREEMENT");
    }

    /** The agreement's scene code. */
    public static String m(AndroidClientConfig config) {
        return config == null ? null : config.token;
    }

    /** The agreement's version. */
    public static String p(AndroidClientConfig config) {
        return "1";
    }

    /** Takes the photo-source switch from the config. */
    public static void B(AndroidClientConfig config) {
        photoSourceChooseEnabled = flag(config, "PHOTO_SOURCE_CHOOSE");
    }

    /** Applies the config's log switches. */
    public static void C(AndroidClientConfig config) {
        com.veldavan.face.log.RecordService.NEED_FILE_LOG = e(config);
    }

    /** Applies the switches taken so far. */
    public static void D() {
    }

    public static boolean isPhotoSourceChooseEnabled() {
        return photoSourceChooseEnabled;
    }
}
