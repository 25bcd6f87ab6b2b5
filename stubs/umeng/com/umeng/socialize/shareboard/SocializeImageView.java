// Stand-in for the Umeng share SDK (com.umeng.socialize.shareboard.SocializeImageView): the share board's icon view.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SocializeImageView extends ImageView {
    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
