package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import download.DownloadInfo;
import model.DialogDefinition;

/**
 * Interface for creating custom UI components
 */
public interface DialogFactory {
    /**
     * Create a dialog for the given dialog definition
     */
    Dialog createDialog(@NonNull DialogDefinition definition);

    /**
     * Show a notification
     */
    void showNotification(int id, @Nullable Context context, @Nullable DownloadInfo info,
                          String title, Drawable icon, int progress);
}
