// Stand-in for the eID SDK's native (JNI) class: no native library; SM4DecryptJNI hands its input back undecrypted.
package com.veltefen.jni;

public final class EIDReadCardJNI {
    private static final EIDReadCardJNI INSTANCE = new EIDReadCardJNI();

    private EIDReadCardJNI() {
    }

    public static EIDReadCardJNI getInstance() {
        return INSTANCE;
    }

    public String SM4DecryptJNI(String data, int mode) {
        return data;
    }
}
