// Stand-in for the face/OCR SDK's upload-key counter (keys 0-9 are reserved).
package sequence;

public final class SequenceManager {
    private static final SequenceManager INSTANCE = new SequenceManager();
    private int next = 10;

    public static SequenceManager getInstance() {
        return INSTANCE;
    }

    public synchronized int next() {
        return next++;
    }

    public synchronized void reset() {
        next = 10;
    }
}
