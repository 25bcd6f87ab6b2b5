// Stand-in for the face/OCR SDK's UiCustomManager.
package custom;

public class UiCustomManager {
}
