// Stand-in for the face/OCR SDK's ValidateCallback.
package validate;

public interface ValidateCallback {
}
