/*
 * Reports a permission request's outcome: granted, or denied with the permission named.
 */
package app.callback;

public interface PermissionResultCallback {
    void onGranted();
    void onDenied(String permission);
}
