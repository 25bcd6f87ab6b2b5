// Stand-in for the face/OCR SDK's AudioDownloadTask.
package faceverify;

public class AudioDownloadTask {
}
