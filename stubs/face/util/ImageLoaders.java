// Stand-in for the face/OCR SDK's image-loader slot (the default one loads nothing of its own).
package util;

public class ImageLoaders {
    public static final ImageLoaders DEFAULT = new ImageLoaders();
    private static ImageLoaders current = DEFAULT;

    public static void init(ImageLoaders loader) {
        current = loader != null ? loader : DEFAULT;
    }
}
