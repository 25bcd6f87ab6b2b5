// Stand-in for RongCloud IM SDK io.rong.imlib.IRongCoreEnum: the error-code and translate-mode enums.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        UNKNOWN(-1), SUCCESS(0), PARAMETER_ERROR(33003);

        private final int code;

        CoreErrorCode(int code) { this.code = code; }

        public int getValue() { return code; }

        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode c : values()) if (c.code == code) return c;
            return UNKNOWN;
        }
    }

    enum TranslateMode {
        MECHANICAL(0), INTELLIGENT(1);

        private final int value;

        TranslateMode(int value) { this.value = value; }

        public int getValue() { return value; }

        public static TranslateMode fromValue(int value) {
            for (TranslateMode m : values()) if (m.value == value) return m;
            return MECHANICAL;
        }
    }
}
