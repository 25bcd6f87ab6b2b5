// Stand-in for the face/OCR SDK's TraceLogger.
package trace;

public class TraceLogger {
}
