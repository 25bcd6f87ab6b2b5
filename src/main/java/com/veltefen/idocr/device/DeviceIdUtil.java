/*
 * Builds a request ID from a hex device-type code, a value from RandomIdHelper, an optional zero
 * prefix and a 17-character device number, and later rebuilds and splits that ID. getDeviceId
 * picks the device number using the randomId, useImei, preferMeid, simType and customId switches
 * in ParamsManager. The helper it calls records where the number came from in
 * ParamsManager.source. splitRequestId calls getDeviceId again and reads source to decide whether
 * the tail must be SM4-decrypted through the JNI library. It then stores the recovered number in
 * ParamsManager.imei and the rest in fakeDate.
 */
package com.veltefen.idocr.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.veltefen.jni.EIDReadCardJNI;

import java.util.UUID;

public class DeviceIdUtil {
    /**
     * Compares the upper-cased Build.MANUFACTURER with each DeviceType's manufacturer in turn, and
     * the first match wins. A DeviceType whose manufacturer holds lower-case letters can never
     * match. With no match the code of DeviceType.Other is used.
     */
    public static String getDeviceTypeCode() {
        String devicePriority = null;
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        if (manufacturer.equals(DeviceType.HZRPOS.getManufacturer())) {
            devicePriority = DeviceType.HZRPOS.getCode();
        } else if (manufacturer.equals(DeviceType.WANGPOS.getManufacturer())) {
            devicePriority = DeviceType.WANGPOS.getCode();
        } else if (manufacturer.equals(DeviceType.SHENGTENGPOS.getManufacturer())) {
            devicePriority = DeviceType.SHENGTENGPOS.getCode();
        } else if (manufacturer.equals(DeviceType.LIANDIPOS.getManufacturer())) {
            devicePriority = DeviceType.LIANDIPOS.getCode();
        } else if (manufacturer.equals(DeviceType.SUNMI.getManufacturer())) {
            devicePriority = DeviceType.SUNMI.getCode();
        } else if (manufacturer.equals(DeviceType.SAMSUNG.getManufacturer())) {
            devicePriority = DeviceType.SAMSUNG.getCode();
        } else if (manufacturer.equals(DeviceType.VIVO.getManufacturer())) {
            devicePriority = DeviceType.VIVO.getCode();
        } else if (manufacturer.equals(DeviceType.HUAWEI.getManufacturer())) {
            devicePriority = DeviceType.HUAWEI.getCode();
        } else if (manufacturer.equals(DeviceType.ZTE.getManufacturer())) {
            devicePriority = DeviceType.ZTE.getCode();
        } else if (manufacturer.equals(DeviceType.OPPO.getManufacturer())) {
            devicePriority = DeviceType.OPPO.getCode();
        } else if (manufacturer.equals(DeviceType.LG.getManufacturer())) {
            devicePriority = DeviceType.LG.getCode();
        } else if (manufacturer.equals(DeviceType.HTC.getManufacturer())) {
            devicePriority = DeviceType.HTC.getCode();
        } else if (manufacturer.equals(DeviceType.Coolpad.getManufacturer())) {
            devicePriority = DeviceType.Coolpad.getCode();
        } else if (manufacturer.equals(DeviceType.CMCC.getManufacturer())) {
            devicePriority = DeviceType.CMCC.getCode();
        } else if (manufacturer.equals(DeviceType.HUIYINGPOS.getManufacturer())) {
            devicePriority = DeviceType.HUIYINGPOS.getCode();
        } else if (manufacturer.equals(DeviceType.XIAOMI.getManufacturer())) {
            devicePriority = DeviceType.XIAOMI.getCode();
        } else if (manufacturer.equals(DeviceType.MEIZU.getManufacturer())) {
            devicePriority = DeviceType.MEIZU.getCode();
        } else {
            devicePriority = DeviceType.Other.getCode();
        }
        // The code is read as base-2 digits and returned in hex, so "1011" becomes 11 and then
        // "b". A code that is not binary digits, or is too long for an int, throws
        // NumberFormatException.
        return Integer.toHexString(Integer.parseInt(devicePriority, 2));
    }

    /**
     * 根据设备类型、开关设置拼接设备号，得到Request_id
     */
    public static String getDeviceId(Context context) {
        // The layout is type code, then RandomIdHelper.nextId(), then the optional "00000", then
        // the 17-character number. splitRequestId cuts at getOffset() plus 5 when padPrefix is
        // set and randomId is off, so this order must stay in step with it.
        StringBuilder request_id = new StringBuilder();
        //设备类型
        request_id.append(getDeviceTypeCode());
        request_id.append(RandomIdHelper.nextId());
        //偏移量
        if (!ParamsManager.randomId && ParamsManager.padPrefix) {
            // The zero prefix is added only on the non-random path. splitRequestId applies the
            // same condition, so the two offsets agree.
            request_id.append("00000");
        }
        //不使用序列号  根据开关判断使用imei还是随机ID
        if (ParamsManager.randomId) {
            // The random path reports source 0 whether the IMEI or a generated value is used, so
            // splitRequestId returns this ID without decryption.
            ParamsManager.source = 0;
            if (ParamsManager.useImei) {
                String imei = getImei(context);
                // getImei returns null for a missing or "unknown" value, which sends this branch
                // to a generated ID.
                if (TextUtils.isEmpty(imei)) {
                    //imei为空  就写随机id
                    request_id.append(generatePaddedUuid());
                } else {
                    request_id.append(imei);
                }
            } else {
                //如果imei的开关没打开 直接写随机id
                request_id.append(generatePaddedUuid());
            }
        } else {
            String deviceNumber;
            // MEID is tried first only when preferMeid is set and simType is -1. getFallbackId
            // then marks the source as 1.
            if (ParamsManager.preferMeid && ParamsManager.simType == -1) {
                deviceNumber = getFallbackId();
            } else {
                deviceNumber = getDeviceNumber();
            }
            if (TextUtils.isEmpty(deviceNumber)) {
                // With no usable device number no request ID is built at all, and splitRequestId
                // then returns null.
                return null;
            }
            request_id.append(deviceNumber);
        }
        return request_id.toString();
    }

    /**
     * 优先使用MEID作为 设备号
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getFallbackId() {
        // Source 1 is set even when the constant is returned. splitRequestId checks for that
        // constant before it tries to decrypt anything.
        ParamsManager.source = 1;
        String meid = MeidReader.read();
        if (!TextUtils.isEmpty(meid)) {
            return meid;
        }
        return "FABFABFABFABFABFA";
    }

    /**
     * 读取imei，统一为17位返回
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        StringBuilder request_id = new StringBuilder();
        String imei = "";
        // simType 1 selects the alternate serial reader and every other value selects the primary
        // one.
        if (ParamsManager.simType == 1) {
            imei = SerialReader.getSerialAlt();
        } else {
            imei = SerialReader.getSerial();
        }
        // A value that contains "unknown" in any letter case counts as absent, and the method
        // returns null.
        if (!TextUtils.isEmpty(imei) && !imei.contains("unknown") && !imei.toUpperCase().contains("UNKNOWN")) {
            if (imei.length() == 17) {
                return imei;
            } else if (imei.length() > 17) {
                // A longer value keeps its last 17 characters, so a 20-character value drops its
                // first 3. A shorter one gets 17 minus its length characters appended by
                // PadUtil.pad.
                return imei.substring(imei.length() - 17);
            } else {
                request_id.append(imei).append(PadUtil.pad(17 - imei.length()));
                return request_id.toString();
            }
        } else {
            return null;
        }
    }

    /**
     * 生成一个随机id
     */
    public static String generateRandomId() {
        String str = "" + System.currentTimeMillis();
        str += UUID.randomUUID().toString().replace("-", "");
        str = str.trim();
        // The millisecond time plus a dash-free UUID is hashed, so two calls differ even within
        // the same millisecond.
        str = Md5Util.md5Hex(str.getBytes());
        // Characters 8 to 24 of the digest give exactly 17 characters, which needs a digest string
        // of at least 25 characters.
        str = str.substring(8, 8 + 17);
        return str.toLowerCase();
    }

    /**
     * 生成用户自用的随机数
     */
    public static String generatePaddedUuid() {
        StringBuilder request_id = new StringBuilder();
        String randomId = generateRandomId();
        if (TextUtils.isEmpty(randomId)) {
            // If hashing yields nothing, a dash-free UUID is used instead.
            randomId = UUID.randomUUID().toString().replace("-", "");
        }
        // A value shorter than 17 is padded by PadUtil.pad up to 17 characters.
        request_id.append(randomId).append(PadUtil.pad(17 - randomId.length()));
        return request_id.toString();
    }

    /**
     * 获得产生请求ID时需要的设备序列号或者Meid
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceNumber() {

        String rawSerial;
        //用户自设ID
        if (!TextUtils.isEmpty(ParamsManager.customId)) {
            // With a custom ID the serial is still read, falling back to the alternate serial.
            // Source 3 tells splitRequestId to put customId in place of this tail, while source 2
            // marks the MEID or the fixed fallback.
            rawSerial = SerialReader.getSerial();
            if (TextUtils.isEmpty(rawSerial)) {
                rawSerial = SerialReader.getSerialAlt();
            }
            if (!TextUtils.isEmpty(rawSerial)) {
                ParamsManager.source = 3;
                return rawSerial + PadUtil.pad(17 - rawSerial.length());
            } else {
                ParamsManager.source = 2;
                rawSerial = MeidReader.read();
                if (!TextUtils.isEmpty(rawSerial)) {
                    return rawSerial;
                }
                return "FABFABFABFABFABFA";
            }
        } else {
            StringBuilder request_id = new StringBuilder();
            // simType 1 relies only on the alternate serial and returns null when that is
            // unusable, without trying MEID. It trims or pads to 17 like getImei.
            if (ParamsManager.simType == 1) {
                ParamsManager.source = 0;
                rawSerial = SerialReader.getSerialAlt();
                if (!TextUtils.isEmpty(rawSerial) && !rawSerial.contains("unknown") && !rawSerial.toUpperCase().equals("UNKNOWN")) {
                    if (rawSerial.length() == 17) {
                        return rawSerial;
                    } else if (rawSerial.length() > 17) {
                        return rawSerial.substring(rawSerial.length() - 17);
                    } else {
                        request_id.append(rawSerial).append(PadUtil.pad(17 - rawSerial.length()));
                        return request_id.toString();
                    }
                } else {
                    return null;
                }
            }
            //获取硬件序列号
            rawSerial = SerialReader.getSerial();
            if (!TextUtils.isEmpty(rawSerial)) {
                // A non-empty primary serial gives source 0, so splitRequestId uses it as plain
                // text.
                ParamsManager.source = 0;
                request_id.append(rawSerial).append(PadUtil.pad(17 - rawSerial.length()));
                return request_id.toString();
            } else {
                //获取meid
                ParamsManager.source = 1;
                // Source 1 with a real MEID is the case in which splitRequestId decrypts the tail.
                rawSerial = MeidReader.read();
                //如果meid也为空 返回固定ID
                if (TextUtils.isEmpty(rawSerial)) {
                    return "FABFABFABFABFABFA";
                }
                return rawSerial;
            }
        }
    }

    /**
     * 解析request_id
     */
    public static String splitRequestId() {
        String imei = "";
        // The tail starts here and must match the layout getDeviceId builds, including the five
        // zeros added under the same condition.
        int imeiStartIndex = ParamsManager.getOffset();
        if (!ParamsManager.randomId && ParamsManager.padPrefix) {
            imeiStartIndex += 5;
        }
        try {
            String mimei = ParamsManager.imei;
            LogUtil.log("splitReqID   mimei  " + mimei, LogUtil.TAG);
            // 截取request_id 后面的17位
            String request_id = DeviceIdUtil.getDeviceId(ParamsManager.context);
            LogUtil.log("splitReqID   reqid  " + request_id, LogUtil.TAG);
            mimei = ParamsManager.imei;
            LogUtil.log("splitReqID   mimei  " + mimei, LogUtil.TAG);
            if (!TextUtils.isEmpty(request_id)) {
                int source = ParamsManager.source;
                //来源为0或3时无需解密 直接返回
                if (source == 0 || source == 3) {
                    // Source 0 and 3 tails are plain text, so fakeDate gets a fixed value and the
                    // tail itself becomes imei.
                    ParamsManager.fakeDate = "19700101";
                    if (source == 3) {
                        // For source 3 the tail becomes customId, trimmed to its last 17
                        // characters or padded up to 17. imei then holds that custom value.
                        if (ParamsManager.customId.length() > 17) {
                            request_id = request_id.substring(0, imeiStartIndex) +
                                    ParamsManager.customId.substring(ParamsManager.customId.length() - 17);
                        } else {
                            request_id = request_id.substring(0, imeiStartIndex)
                                    + ParamsManager.customId + PadUtil.pad(17 - ParamsManager.customId.length());
                        }
                    }
                    ParamsManager.imei = request_id.substring(imeiStartIndex);
                    LogUtil.log("ParamsManager mimei" + ParamsManager.imei, LogUtil.TAG);
                    return request_id;
                }
                // The fixed fallback number is matched anywhere in the ID. Nothing is decrypted
                // and imei becomes that constant. customId replaces the tail when it is set.
                if (request_id.contains("FABFABFABFABFABFA")) {
                    //如果设备号为FABFAB的 一串固定数值
                    ParamsManager.fakeDate = "19700101";
                    ParamsManager.imei = "FABFABFABFABFABFA";
                    if (!TextUtils.isEmpty(ParamsManager.customId)) {
                        if (ParamsManager.customId.length() > 17) {
                            return request_id.substring(0, imeiStartIndex) +
                                    ParamsManager.customId.substring(ParamsManager.customId.length() - 17);
                        } else {
                            return request_id.substring(0, imeiStartIndex)
                                    + ParamsManager.customId + PadUtil.pad(17 - ParamsManager.customId.length());
                        }
                    }
                    return request_id;
                }

                LogUtil.log("  splitReqID 解密前    " + request_id.substring(imeiStartIndex), LogUtil.TAG);

                // Any other source holds an encrypted tail, which the native library decrypts with
                // SM4 in mode 1. PadUtil.decode then decodes the result.
                String decryptData = EIDReadCardJNI.getInstance().SM4DecryptJNI(request_id.substring(imeiStartIndex), 1);
                decryptData = PadUtil.decode(decryptData);

                LogUtil.log("  splitReqID 解密文件数据 1 " + decryptData, LogUtil.TAG);
                LogUtil.log("  splitReqID 解密文件数据 2 " + decryptData.substring(0, decryptData.length() - 1), LogUtil.TAG);

                // The decoded text is the 17-character number, then the fakeDate field, then one
                // dropped final character. For a 26-character result, imei is characters 0–16 and
                // fakeDate is characters 17–24.
                ParamsManager.imei = decryptData.substring(0, 17);
                ParamsManager.fakeDate = decryptData.substring(17, decryptData.length() - 1);

                // The returned ID carries the decrypted number, or customId trimmed or padded to
                // 17 when one is set.
                if (TextUtils.isEmpty(ParamsManager.customId)) {
                    return request_id.substring(0, imeiStartIndex) + ParamsManager.imei;
                } else {
                    if (ParamsManager.customId.length() > 17) {
                        return request_id.substring(0, imeiStartIndex) +
                                ParamsManager.customId.substring(ParamsManager.customId.length() - 17);
                    } else {
                        return request_id.substring(0, imeiStartIndex) +
                                ParamsManager.customId + PadUtil.pad(17 - ParamsManager.customId.length());
                    }
                }
            }
            return null;
        } catch (Exception e) {
            LogUtil.logException(e);
            // Any exception is logged and an empty string is returned, which differs from the null
            // returned when no ID can be built.
            return imei;
        }
    }

}
