/*
 * Callback that reports an error message together with a dl object, which may be null.
 */
package download;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.downloader.e.dl;

public interface DownloadCallback {
    void onError(@Nullable dl downloadInfo, String message);
}
