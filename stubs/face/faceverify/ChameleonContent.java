// Stand-in for the face/OCR SDK's ChameleonContent.
package faceverify;

public class ChameleonContent {
}
