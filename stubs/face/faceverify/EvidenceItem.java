// Stand-in for the face/OCR SDK's EvidenceItem.
package faceverify;

public class EvidenceItem {
}
