// Stand-in for the face/OCR SDK's base of the loading activity: immersive mode and the camera/audio permissions.
package face.loading;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaseLoadingActivity extends Activity {
    private static final int PERMISSION_REQUEST = 1001;

    public void setImmersiveMode(boolean immersive) {
        if (immersive) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public boolean isWishMode() {
        return false;
    }

    public boolean needAudioPermission() {
        return true;
    }

    /** The permissions still to grant: camera, and the microphone when needAudioPermission(). */
    public List<String> getPendingPermissions() {
        List<String> pending = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pending.add(Manifest.permission.CAMERA);
        }
        if (needAudioPermission() && checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            pending.add(Manifest.permission.RECORD_AUDIO);
        }
        return pending;
    }

    /** True when all are granted; otherwise asks for them and answers through onPermissionsResult. */
    public boolean checkPermissions() {
        List<String> pending = getPendingPermissions();
        if (pending.isEmpty()) {
            return true;
        }
        requestPermissions(pending.toArray(new String[0]), PERMISSION_REQUEST);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        onPermissionsResult(denied);
    }

    /** The denied permissions (empty: all granted). */
    public void onPermissionsResult(List<String> deniedPermissions) {
    }

    public void openPermissionSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /** The intent's extras as fragment arguments. */
    public Bundle buildArguments(Intent intent) {
        Bundle args = new Bundle();
        if (intent != null && intent.getExtras() != null) {
            args.putAll(intent.getExtras());
        }
        return args;
    }
}
