// Stand-in for the face/OCR SDK's BackgroundExecutor.
package executor;

public class BackgroundExecutor {
}
