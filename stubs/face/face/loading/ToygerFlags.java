// Stand-in for the face/OCR SDK's ToygerFlags.
package face.loading;

public class ToygerFlags {
}
