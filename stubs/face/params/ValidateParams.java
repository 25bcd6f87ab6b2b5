// Stand-in for the face/OCR SDK's ValidateParams.
package params;

public class ValidateParams {
}
