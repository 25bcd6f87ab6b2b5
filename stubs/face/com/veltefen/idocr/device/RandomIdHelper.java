// Stand-in for the eID SDK's generated part of a request id (ID_LENGTH hex characters).
package com.veltefen.idocr.device;

import java.security.SecureRandom;

public final class RandomIdHelper {
    public static final int ID_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomIdHelper() {
    }

    public static String nextId() {
        return String.format("%016x", RANDOM.nextLong());
    }
}
