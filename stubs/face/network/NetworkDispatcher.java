// Stand-in for the face/OCR SDK's NetworkDispatcher.
package network;

public class NetworkDispatcher {
}
