// Stand-in for the face/OCR SDK's ValidateDataWrapper.
package faceverify;

public class ValidateDataWrapper {
}
