// Stand-in for the face/OCR SDK's face-scan states.
package facesdk;

public enum WorkState {
    INIT, SCANNING, PAUSE, PHOTINUS, FACE_COMPLETED, RET
}
