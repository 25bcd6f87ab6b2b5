// Stand-in for the face/OCR SDK's ValidateCallbackBase.
package callback;

public class ValidateCallbackBase {
}
