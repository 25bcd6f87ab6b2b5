// Stand-in for the face/OCR SDK's BaseLoadingActivity.
package face.loading;

public class BaseLoadingActivity {
}
