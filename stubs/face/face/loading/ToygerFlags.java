// Stand-in for the face/OCR SDK's loading flags.
package face.loading;

public final class ToygerFlags {
    /** The guide page is in rare-character mode. */
    public static boolean rareCharUi;

    private ToygerFlags() {
    }
}
