// Stand-in for the face/OCR SDK's evidence file of a face scan.
package faceverify;

import java.util.Map;

public class EvidenceItem {
    public String name;
    public String alias;
    public String filePath;
    public byte[] imageData;
    public boolean isEvidence;
    public boolean valid;
    public Map<String, String> extras;
}
