// Stand-in for the face/OCR SDK's DTFaceSdk.
package facesdk;

public class DTFaceSdk {
}
