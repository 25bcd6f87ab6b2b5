// Stand-in for the eID SDK's padding helper: pad(n) gives n filler characters, decode drops trailing NULs.
package com.veltefen.idocr.device;

public final class PadUtil {
    private PadUtil() {
    }

    public static String pad(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('F');
        }
        return sb.toString();
    }

    public static String decode(String data) {
        if (data == null) {
            return null;
        }
        int end = data.length();
        while (end > 0 && data.charAt(end - 1) == '\0') {
            end--;
        }
        return data.substring(0, end);
    }
}
