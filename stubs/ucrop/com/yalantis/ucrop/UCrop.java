// Stand-in for the uCrop library (com.yalantis.ucrop.UCrop): crops the source image to the aspect ratio, without a crop screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * Unlike uCrop, whose start opens its crop screen for a result, start here crops at once on the
 * calling thread. It writes the centred largest region at the aspect ratio to the destination as a
 * JPEG. It then posts the result Intent to the main thread and calls the activity's
 * onActivityResult by reflection.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CROP);
    }

    /**
     * Crops at once (the centre of the image, at the aspect ratio) into the destination, then
     * hands the result to the activity's onActivityResult on the main thread: RESULT_OK with the
     * output Uri, or RESULT_ERROR with the error.
     */
    public void start(final Activity activity, final int requestCode) {
        final Intent result = new Intent();
        int resultCode;
        try {
            crop(activity);
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            result.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, requestCode, code, result));
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    private void crop(Activity activity) throws IOException {
        Bitmap bitmap;
        try (InputStream in = open(activity)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        // With no positive ratio set, the whole image is kept; for example a 4000x3000 image at
        // 1:1 gets cropWidth 3000 and becomes the square starting 500 pixels in from the left.
        if (aspectX > 0 && aspectY > 0) {
            float ratio = aspectX / aspectY;
            if (width > height * ratio) {
                cropWidth = Math.max(1, Math.round(height * ratio));
            } else {
                cropHeight = Math.max(1, Math.round(width / ratio));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        try (OutputStream out = "file".equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath())
                : activity.getContentResolver().openOutputStream(destination)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + destination);
            }
        }
    }

    private InputStream open(Activity activity) throws IOException {
        if ("file".equals(source.getScheme())) {
            return new FileInputStream(source.getPath());
        }
        InputStream in = activity.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        return in;
    }

    /** The result goes through Activity.onActivityResult, as it would after a crop screen closes. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
