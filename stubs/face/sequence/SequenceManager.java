// Stand-in for the face/OCR SDK's SequenceManager.
package sequence;

public class SequenceManager {
}
