// Stand-in for the face/OCR SDK's ImageLoaders.
package util;

public class ImageLoaders {
}
