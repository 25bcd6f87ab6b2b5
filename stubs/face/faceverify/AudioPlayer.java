// Stand-in for the face/OCR SDK's AudioPlayer.
package faceverify;

public class AudioPlayer {
}
