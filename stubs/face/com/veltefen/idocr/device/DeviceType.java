// Stand-in for the eID SDK's device types: upper-case manufacturer name and a binary priority code.
package com.veltefen.idocr.device;

public enum DeviceType {
    HZRPOS("HZR", "10001"),
    WANGPOS("WANGPOS", "10010"),
    SHENGTENGPOS("SHENGTENG", "10011"),
    LIANDIPOS("LANDI", "10100"),
    SUNMI("SUNMI", "10101"),
    SAMSUNG("SAMSUNG", "00010"),
    VIVO("VIVO", "00011"),
    HUAWEI("HUAWEI", "00100"),
    ZTE("ZTE", "00101"),
    OPPO("OPPO", "00110"),
    LG("LGE", "00111"),
    HTC("HTC", "01000"),
    Coolpad("COOLPAD", "01001"),
    CMCC("CMCC", "01010"),
    HUIYINGPOS("HUIYING", "10110"),
    XIAOMI("XIAOMI", "01011"),
    MEIZU("MEIZU", "01100"),
    Other("", "00001");

    private final String manufacturer;
    private final String code;

    DeviceType(String manufacturer, String code) {
        this.manufacturer = manufacturer;
        this.code = code;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getCode() {
        return code;
    }
}
