// Stand-in for the face/OCR SDK's base of the OCR page sections (a FrameLayout inflating getLayoutID()).
package ocrverify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class OcrBaseView extends FrameLayout {
    public View rootView;

    public OcrBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(getLayoutID(), this, true);
    }

    public abstract int getLayoutID();
}
