// Stand-in for the face/OCR SDK's UI customisation listener (null or empty answers keep the default).
package com.veldavan.face.api;

public interface IDTUIListener {
    String onAlertTitle(String title);

    String onAlertMessage(String message);

    String onAlertCancelButton(String text);

    String onAlertOKButton(String text);

    boolean onIsPageScanCloseImageLeft();

    /** A drawable id for the close button, or 0 for the default. */
    int onPageScanCloseImage();
}
