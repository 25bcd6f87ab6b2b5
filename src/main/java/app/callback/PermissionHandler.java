/*
 * Declares permission checking and requesting against a Context or an Activity. requestPermissions
 * reports through a PermissionResultCallback, and onRequestPermissionsResult takes the request
 * code, permission names and grant results.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public interface PermissionHandler {
    boolean hasPermission(@NonNull Context context, @NonNull String permission);
    void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions,
                            PermissionResultCallback callback);
    void onRequestPermissionsResult(@NonNull Activity activity, int requestCode,
                                    @NonNull String[] permissions, @NonNull int[] grantResults);
}
