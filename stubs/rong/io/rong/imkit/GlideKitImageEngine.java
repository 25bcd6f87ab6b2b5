// Stand-in for RongCloud IM kit io.rong.imkit.GlideKitImageEngine: loads portraits with Glide.
package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GlideKitImageEngine {
    public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
        if (!TextUtils.isEmpty(url)) Glide.with(imageView).load(url).into(imageView);
    }

    public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
        if (!TextUtils.isEmpty(url)) Glide.with(imageView).load(url).into(imageView);
    }
}
