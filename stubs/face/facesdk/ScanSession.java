// Stand-in for the face/OCR SDK's ScanSession.
package facesdk;

public class ScanSession {
}
