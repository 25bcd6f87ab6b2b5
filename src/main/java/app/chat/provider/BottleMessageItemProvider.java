/*
 * Renders a custom chat message that carries bottle text and an optional picture. The framework
 * inflates a holder once, then binds it per message. Binding aligns and colours the text bubble by
 * message direction, and passes received text through GreenCheckUtils.maskMessage before showing
 * it. It then loads the picture or hides its view. Tapping a message with a picture opens a
 * one-image viewer, and the conversation-list summary is a fixed string whatever the content.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.vanniktech.emoji.EmojiTextView;
import com.brarebex.driftbottle.R;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;
import com.brarebex.driftbottle.obj.ImageObj;
import com.brarebex.driftbottle.rongyun.BottleMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import app.utils.ActivityLauncher;
import app.utils.DrawableUtils;
import app.utils.GreenCheckUtils;
import app.utils.ScreenUtils;

public class BottleMessageItemProvider extends BaseMessageItemProvider<BottleMessage>{

    public static final String TAG = "BottleMessageItemProvider";


    public BottleMessageItemProvider() {
        // The layout paints its own left or right bubble drawable on tv_msg during binding, so the
        // framework's content bubble is turned off to avoid drawing two.
        mConfig.showContentBubble = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {

        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.holder_message_bottle, group, false);
        return new ViewHolder(group.getContext(), view);

    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, BottleMessage bottleMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        // tv_msg
        EmojiTextView bottleMTextView = holder.getView(R.id.tv_msg);
        TextView bottleTextView = (BackgroundTextView) holder.getView(R.id.tv_content);
        AppCompatImageView imagePic = holder.getView(R.id.image_pic);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottleMTextView.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamsImage = (ConstraintLayout.LayoutParams) imagePic.getLayoutParams();

        // Sent messages sit on the right with the raw text in black; received ones sit on the left
        // with masked text. Holders are recycled, so each branch sets one side to PARENT_ID and
        // clears the other. If a stale constraint were left, both sides would be bound to the
        // parent and ConstraintLayout would centre the view.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            bottleMTextView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_right);
            bottleMTextView.setText(bottleMessage.getBottleMessage());
            bottleMTextView.setTextColor(bottleMTextView.getContext().getColor(R.color.black));
            layoutParams.rightToRight = ConstraintSet.PARENT_ID;
            layoutParams.leftToLeft = ConstraintSet.UNSET;

            layoutParamsImage.rightToRight = ConstraintSet.PARENT_ID;
            layoutParamsImage.leftToLeft = ConstraintSet.UNSET;

        } else {
            bottleMTextView.setBackgroundResource(io.rong.imkit.R.drawable.rc_ic_bubble_left);
            // 审核漂流瓶内容
            String content = GreenCheckUtils.instance.maskMessage( bottleMessage.getBottleMessage(), "unknown", false).toString();

            bottleMTextView.setText( content );
            bottleMTextView.setTextColor(bottleMTextView.getContext().getColor(R.color.nm_black_white));
            layoutParams.rightToRight = ConstraintSet.UNSET;
            layoutParams.leftToLeft = ConstraintSet.PARENT_ID;

            layoutParamsImage.rightToRight = ConstraintSet.UNSET;
            layoutParamsImage.leftToLeft = ConstraintSet.PARENT_ID;
        }
        // The modified params are set back on both views so the new constraints take effect on
        // this bind.
        bottleMTextView.setLayoutParams(layoutParams);
        imagePic.setLayoutParams(layoutParamsImage);

        // pic
        String pic = bottleMessage.getBottlePic();
        // A null or empty picture string hides the image with GONE, so it takes no space.
        // Visibility is set in both branches because a recycled holder may still show the previous
        // message's picture.
        if ( !TextUtils.isEmpty( pic ) ){

            imagePic.setVisibility( View.VISIBLE );

            ImageObj imageObj = new ImageObj(1, 1, pic, 0);
            imageObj.setOptionAutoGif( true );
            // A 5dp corner radius is converted to pixels before being stored, so corners look the
            // same on every screen density.
            imageObj.setOptionRoundedCorners( (int) ScreenUtils.INSTANCE.dpToPx( 5f ) );
            imageObj.setOptionScaleType( 1 );

            DrawableUtils.INSTANCE.loadImage( imagePic, imageObj );
        } else {
            imagePic.setVisibility( View.GONE );
        }

        // The tv_content label is the same fixed string for both directions; only tv_msg and the
        // image change per message.
        bottleTextView.setText( holder.getContext().getString(R.string.text_chat_list_bottle) );

    }

    @Override
    public Spannable getSummarySpannable(Context context, BottleMessage bottleMessage) {
        return new SpannableString( context.getString(R.string.text_chat_list_bottle_span) );
    }

    /**
     * Returns true only when a picture exists and the viewer was opened; without a picture it
     * returns false and does nothing.
     */
    @Override
    public boolean onItemClick(ViewHolder holder, BottleMessage bottleMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // 查看大图

        String pic = bottleMessage.getBottlePic();
        if (!TextUtils.isEmpty( pic ) ){

            ImageObj imageObj = new ImageObj(1, 1, pic, 0);
            imageObj.setOptionAutoGif( true );

            ArrayList<ImageObj> imgUrlList = new ArrayList<>(1);
            imgUrlList.add( imageObj );
            // The viewer gets a one-element list and starts at index 0, the only entry.
            ActivityLauncher.INSTANCE.openPhotoDetail(holder.getContext(), imgUrlList, 0, false);

            return true;
        }

        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // This provider is picked for any content that is a BottleMessage, in either direction.
        return messageContent instanceof BottleMessage;
    }

}
