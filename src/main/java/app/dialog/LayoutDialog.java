/*
 * Base dialog that inflates the layout it is given and shows it as a full-width sheet pinned to
 * the bottom of the screen, with a transparent background and a custom animation. Subclasses call
 * super.onCreate before any findViewById so that the views exist.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.veldavan.face.nfc.R;

/**
 * 弹窗父类
 *
 */
public class LayoutDialog extends Dialog {

    public final int layoutId;
    public Context context;


    public LayoutDialog(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // Inflated without a parent, so the root's own width and height attributes are ignored;
        // the window width set below sizes it instead.
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(contentView);
        window.setBackgroundDrawableResource(R.drawable.dtf_nfc_dialog_trans_bg);

        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DtfDialogAnimation);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Back presses and outside taps do not close the dialog; only a dismiss call does.
        setCancelable(false);
        window.setAttributes(params);
    }


}
