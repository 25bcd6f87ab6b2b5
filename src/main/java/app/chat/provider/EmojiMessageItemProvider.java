/*
 * Shows large emoji messages in the Rong IM conversation list as an image without a bubble. The
 * kit picks this provider through isMessageViewType and inflates the layout it shares with gift
 * messages. Binding then hides the text row and loads the emoji object name as an image, with GIF
 * playback and 5dp rounded corners. A tap opens that single image in the photo detail screen.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.brarebex.driftbottle.R;
import com.brarebex.driftbottle.obj.ImageObj;
import com.brarebex.driftbottle.rongyun.EmojiMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import app.utils.ActivityLauncher;
import app.utils.DrawableUtils;
import app.utils.ScreenUtils;

/**
 * 大表情消息的布局提供者
 */
public class EmojiMessageItemProvider extends BaseMessageItemProvider<EmojiMessage> {
    public static final String TAG = "EmojiMessageItemProvider";

    public EmojiMessageItemProvider() {
        // Turns off the content bubble so only the image shows; the gift and lucky-game providers
        // do the same.
        mConfig.showContentBubble = false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder,
                                             ViewHolder parentHolder,
                                             EmojiMessage message,
                                             UiMessage uiMessage,
                                             int position,
                                             List<UiMessage> list,
                                             IViewProviderListener<UiMessage> listener) {
        String emoji = message.getEmojiObjectName();
        // An empty or null name returns before any view is touched, so the holder keeps whatever
        // visibility and image it already had.
        if (TextUtils.isEmpty(emoji)) {
            return;
        }

        AppCompatTextView textView = holder.getView(R.id.tv_content);
        // The shared layout has a caption row that gift messages fill; emoji messages have no
        // caption, so it is hidden.
        textView.setVisibility(View.GONE);

        AppCompatImageView imageView = holder.getView(R.id.image_view);
        ImageObj imageOpt = new ImageObj(1, 1, emoji, 0);
        imageOpt.setOptionAutoGif(true);
        // The pixel value from dpToPx is cast to int and so truncated; a result of 12.5 becomes a
        // 12px radius.
        imageOpt.setOptionRoundedCorners((int) ScreenUtils.INSTANCE.dpToPx(5f));
        imageOpt.setOptionScaleType(2);

        DrawableUtils.INSTANCE.loadImage(imageView, imageOpt);
    }

    @Override
    public Spannable getSummarySpannable(Context context, EmojiMessage message) {
        // Every emoji message gets the same fixed summary text, whatever the emoji is.
        return new SpannableString(context.getString(R.string.text_chat_list_emoji_span));
    }

    @Override
    public boolean onItemClick(ViewHolder holder,
                               EmojiMessage message,
                               UiMessage uiMessage,
                               int position,
                               List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        // Wraps the emoji in a one-item list, and index 0 opens the viewer on it.
        ImageObj imageOpt = new ImageObj(1, 1, message.getEmojiObjectName(), 0);
        ArrayList<ImageObj> list1 = new ArrayList<>(1);
        list1.add(imageOpt);

        ActivityLauncher.INSTANCE.openPhotoDetail(holder.getContext(), list1, 0, false);
        // Returning true marks the tap as handled by this provider.
        return true;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof EmojiMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int type) {
        // Reuses holder_message_gift, which supplies both the image_view and tv_content ids that
        // binding looks up.
        View convertView = LayoutInflater.from(group.getContext()).inflate(R.layout.holder_message_gift, group, false);
        return new ViewHolder(group.getContext(), convertView);
    }
}
