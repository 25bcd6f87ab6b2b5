// Stand-in for the face/OCR SDK's alert overlay: title, message, confirm and (optional) cancel button.
package com.veldavan.face.ui.overlay;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommAlertOverlay extends FrameLayout {
    public interface CommAlertOverlayListener {
        void onCancel();

        void onConfirm();
    }

    public final TextView titleView;
    public final TextView messageView;
    public final TextView confirmView;
    public final TextView cancelView;
    private CommAlertOverlayListener listener;

    public CommAlertOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setBackgroundColor(0x80000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        messageView = new TextView(context);
        confirmView = new TextView(context);
        cancelView = new TextView(context);
        box.addView(titleView);
        box.addView(messageView);
        box.addView(confirmView);
        box.addView(cancelView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setCommAlertOverlayListener(CommAlertOverlayListener listener) {
        this.listener = listener;
    }

    /** true: confirm and cancel; false: confirm only. */
    public void setButtonType(boolean withCancel) {
        cancelView.setVisibility(withCancel ? VISIBLE : GONE);
    }

    public void setTitleText(String text, boolean custom) {
        titleView.setText(text);
    }

    public void setMessageText(String text, boolean custom) {
        messageView.setText(text);
        messageView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setConfirmText(String text, boolean custom) {
        confirmView.setText(text);
    }

    public void setCancelText(String text, boolean custom) {
        cancelView.setText(text);
    }
}
