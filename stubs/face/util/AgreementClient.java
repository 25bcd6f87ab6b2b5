// Stand-in for the face/OCR SDK's AgreementClient.
package util;

public class AgreementClient {
}
