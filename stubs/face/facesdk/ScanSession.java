// Stand-in for the face/OCR SDK's record of one face scan.
package facesdk;

import android.graphics.Bitmap;

public final class ScanSession {
    private static final ScanSession INSTANCE = new ScanSession();
    private final StringBuilder record = new StringBuilder();
    private Bitmap avatar;
    private String statusMessage = "";

    public static ScanSession getInstance() {
        return INSTANCE;
    }

    public void reset() {
        record.setLength(0);
        avatar = null;
        statusMessage = "";
    }

    public String getScanRecord() {
        return record.toString();
    }

    public Bitmap getAvatarBitmap() {
        return avatar;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void close() {
        statusMessage = "closed";
    }
}
