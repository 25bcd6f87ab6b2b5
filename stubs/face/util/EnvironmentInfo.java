// Stand-in for the face/OCR SDK's check that its modules' classes are present ("" when none is missing).
package util;

public final class EnvironmentInfo {
    private EnvironmentInfo() {
    }

    private static String missing(String... classNames) {
        StringBuilder sb = new StringBuilder();
        for (String name : classNames) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                sb.append(name).append(';');
            }
        }
        return sb.toString();
    }

    public static String getMissingOcrClasses() {
        return missing("com.veldavan.face.ocr.verify.DTFOcrFacade", "com.veldavan.face.ocr.ui.OCRPortActivity");
    }

    public static String getMissingWishClasses() {
        return "";
    }

    public static String getMissingNfcClasses() {
        return missing("com.veldavan.face.nfc.ui.NFCConfig");
    }

    public static String getMissingVerifyClasses() {
        return missing("face.ui.ToygerFacePresenter");
    }
}
