/*
 * Shows gift messages in the Rong IM conversation list as a gift image with a caption and no
 * bubble. The kit selects this provider through isMessageViewType and inflates
 * holder_message_gift. Binding reads the GiftObj from the message, loads its gift_picture with GIF
 * playback and rounded corners, and fills the caption from a formatted string resource using
 * gift_name. The list summary uses the same name, and taps are not consumed.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarebex.driftbottle.R;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;
import com.brarebex.driftbottle.obj.GiftObj;
import com.brarebex.driftbottle.obj.ImageObj;
import com.brarebex.driftbottle.rongyun.GiftMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import app.utils.DrawableUtils;
import app.utils.ScreenUtils;

/**
 * 礼物消息的布局提供者
 */
public class GiftMessageItemProvider extends BaseMessageItemProvider<GiftMessage> {
    public static final String TAG = "GiftMessageItemProvider";

    public GiftMessageItemProvider() {
        // Turns off the content bubble so the gift image and caption show without it.
        mConfig.showContentBubble = false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder,
                                             ViewHolder parentHolder,
                                             GiftMessage message,
                                             UiMessage uiMessage,
                                             int position,
                                             List<UiMessage> list,
                                             IViewProviderListener<UiMessage> listener) {
        GiftObj gift = message.getGift();
        // A message without a gift returns before binding, so the holder's image and text stay as
        // they were.
        if (gift == null) {
            return;
        }

        AppCompatImageView imageView = holder.getView(R.id.image_view);
        // Unlike the emoji provider, this caption view stays visible and receives the gift text.
        BackgroundTextView textView = holder.getView(R.id.tv_content);
        // 绑定礼物图片
        ImageObj imageOpt = new ImageObj(1, 1, gift.gift_picture, 0);
        imageOpt.setOptionAutoGif(true);
        // The corner radius is 5dp converted to pixels and truncated to an int, so 12.5 becomes
        // 12.
        imageOpt.setOptionRoundedCorners((int) ScreenUtils.INSTANCE.dpToPx(5f));
        imageOpt.setOptionScaleType(2);

        DrawableUtils.INSTANCE.loadImage(imageView, imageOpt);
        // 绑定礼物文本
        String content = String.format(holder.getContext().getString(R.string.text_chat_list_gift), gift.gift_name);
        textView.setText(content);
    }

    @Override
    public Spannable getSummarySpannable(Context context, GiftMessage message) {
        GiftObj gift = message.getGift();
        // Without a gift the summary still uses the gift format, filled with an empty string, so
        // the list shows the template text with no name.
        if (gift == null) {
            String text = String.format(context.getString(R.string.text_chat_list_gift_span), "");
            return new SpannableString(text);
        }

        String text = String.format(context.getString(R.string.text_chat_list_gift_span), gift.gift_name);
        return new SpannableString(text);
    }

    @Override
    public boolean onItemClick(ViewHolder holder,
                               GiftMessage message,
                               UiMessage uiMessage,
                               int position,
                               List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        // Returns false, so this provider does not consume taps on gifts.
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GiftMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int type) {
        // Shares holder_message_gift with the emoji provider; both look up image_view and
        // tv_content.
        View convertView = LayoutInflater.from(group.getContext()).inflate(R.layout.holder_message_gift, group, false);
        return new ViewHolder(group.getContext(), convertView);
    }
}
