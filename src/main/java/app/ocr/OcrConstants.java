/*
 * Shared string keys for OCR results, validation outcomes and the image source (camera or photo),
 * plus an enum naming the three verification stages. Each stage carries a text label that toString
 * returns.
 */
package app.ocr;

public class OcrConstants {
    public static final String BACK_NOT_COMPLETED = "back_not_completed";
    public static final String CAMERA_SOURCE = "camera";
    public static final String CODE_1000 = "1000";
    public static final String FRONT_NOT_COMPLETED = "front_not_completed";
    public static final String OCR_CERT_NAME_EMPTY = "ocr_cert_name_empty";
    public static final String OCR_CERT_NAME_INVALID = "ocr_cert_name_invalid";
    public static final String OCR_CERT_NO_INVALID = "ocr_cert_no_invalid";
    public static final String OCR_CERT_NO_INVALID_EMPTY = "ocr_cert_no_invalid_empty";
    public static final String OCR_INFO_VALID = "ocr_info_valid";
    public static final String PHOTO_SOURCE = "photo";

    public enum OcrStage {
        DTFOCRVerifyFront("DTFOCRVerifyFront"),
        DTFOCRVerifyBack("DTFOCRVerifyBack"),
        DTFOCRVerifyTransition("DTFOCRVerifyTransition");
        
        /**
         * Label kept per constant; in every constant it is spelled the same as the constant's
         * identifier.
         */
        public final String name;

        OcrStage(String name) {
            this.name = name;
        }

        /**
         * Returns the stored label. Because each label equals its identifier, this yields the same
         * text as Enum.name().
         */
        public String toString() {
            return this.name;
        }
    }
}
