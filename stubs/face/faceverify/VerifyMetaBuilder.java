// Stand-in for the face/OCR SDK's VerifyMetaBuilder.
package faceverify;

public class VerifyMetaBuilder {
}
