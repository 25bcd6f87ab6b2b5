// Stand-in for the eID SDK's settings the request id is built from.
package com.veltefen.idocr.device;

import android.content.Context;

public final class ParamsManager {
    public static boolean randomId;
    public static boolean padPrefix;
    public static boolean useImei;
    public static boolean preferMeid;
    public static int simType = -1;
    public static int source;
    public static String customId;
    public static String imei;
    public static String fakeDate;
    public static Context context;

    private ParamsManager() {
    }

    /** Where the device number starts in a request id: after the type code and the generated id. */
    public static int getOffset() {
        return DeviceIdUtil.getDeviceTypeCode().length() + RandomIdHelper.ID_LENGTH;
    }
}
