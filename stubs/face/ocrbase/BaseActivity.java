// Stand-in for the face/OCR SDK's OCR activity: hosts the content page (OcrUiConfig's, else OCRContentFragment).
package ocrbase;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.ocr.OcrUiConfig;

import com.veldavan.face.ocr.ui.Fragment.OCRContentFragment;

public class BaseActivity extends Activity {
    private static final int CONTAINER_ID = 0x0f0c0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
        if (savedInstanceState == null) {
            Fragment page;
            try {
                Class<? extends Fragment> cls = OcrUiConfig.getInstance().getContentFragment();
                page = cls != null ? cls.newInstance() : new OCRContentFragment();
            } catch (Exception e) {
                page = new OCRContentFragment();
            }
            getFragmentManager().beginTransaction().add(CONTAINER_ID, page).commit();
        }
    }

    public void setFullScreen(boolean fullScreen, boolean keepScreenOn) {
        Window window = getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Draws under the status bar; lightStatusBar picks dark status-bar icons. */
    public void setImmersiveStyle(boolean lightStatusBar, boolean hideNavigation) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (hideNavigation) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public void finishOcr() {
        finish();
    }
}
