/*
 * Renders lucky-wheel game messages in the Rong IM conversation list without a bubble. Binding
 * first resets the result text to a placeholder. It then decides whether the wheel spins with
 * animation, using the sender, the send or receive status and a tag kept on the wheel view.
 * Finally it registers a callback that writes the result label and starts the rotation. The list
 * summary is a fixed string, and taps are not handled.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarebex.driftbottle.R;
import com.brarebex.driftbottle.custom.widget.LuckyPanView;
import com.brarebex.driftbottle.custom.widget.LuckyView;
import com.brarebex.driftbottle.obj.LoginBean;
import com.brarebex.driftbottle.rongyun.LuckyGameMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import session.UserSession;

/**
 * 幸运转盘游戏消息的布局提供者
 */
public class LuckyGameMessageItemProvider extends BaseMessageItemProvider<LuckyGameMessage> {
    public static final String TAG = "LuckyGameMessageItemProvider";

    public LuckyGameMessageItemProvider() {
        // Turns off the content bubble so the wheel is drawn on its own.
        mConfig.showContentBubble = false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder,
                                             ViewHolder parentHolder,
                                             LuckyGameMessage content,
                                             UiMessage message,
                                             int position,
                                             List<UiMessage> list,
                                             IViewProviderListener<UiMessage> listener) {
        AppCompatTextView textView = holder.getView(R.id.tv_content);
        LuckyView luckyView = holder.getView(R.id.lucky_view);
        // Reset on every bind so a holder never keeps a result label from an earlier bind; the
        // text changes only when the callback below finds a valid position.
        textView.setText("???");

        // 获取userId
        LoginBean.UserInfo info = UserSession.INSTANCE.getUserInfo();
        // With no signed-in user the id becomes "unknown", so the sender check fails and the
        // message is handled as someone else's.
        String userId = info != null ? info.getId() : "unknown";
        boolean shouldAnimate = false;
        if (message.getSenderUserId().equals(userId)) {
            // 自己发送的消息: 尚未发送成功且未读时播放动画
            if (message.getSentStatus() == Message.SentStatus.SENT ||
                message.getSentStatus() == Message.SentStatus.READ) {
                // SENT or READ means the send has finished, so the wheel is drawn without
                // animation.
                shouldAnimate = false;
            } else {
                shouldAnimate = true;
            }
        } else {
            // 其他人的消息
            // 对于阅读过的消息取消旋转动画
            Object tag = luckyView.getTag();
            // The tag lives on the wheel view: it is null on a fresh view, and any value other
            // than FALSE keeps animation possible. Once it is set to FALSE below, later binds of
            // this view never animate.
            if (tag == null || (boolean) tag) {
                shouldAnimate = true;
            }
            if (shouldAnimate) {
                Message.ReceivedStatus receivedStatus = message.getReceivedStatus();
                // Even on a fresh view, an incoming message already marked read is drawn without a
                // spin.
                if (receivedStatus.isRead()) {
                    shouldAnimate = false;
                } else {
                    shouldAnimate = true;
                }
            }

            // 标记为已处理，之后不再播放动画
            luckyView.setTag(Boolean.FALSE);
        }

        // Registered before startRotate so it is in place whenever the wheel invokes it; it maps
        // getLuckyPos to a label in LUCKY_TEXT_IDS.
        luckyView.setOnLuckyGameListener(() -> {
            int luckyPos = content.getLuckyPos();
            // The bounds check protects the array. With six entries, position 2 shows
            // LUCKY_TEXT_IDS[2], while -1 or 6 leaves the "???" placeholder.
            if (luckyPos >= 0 && luckyPos < LuckyPanView.LUCKY_TEXT_IDS.length) {
                textView.setText(holder.getContext().getResources().getString(LuckyPanView.LUCKY_TEXT_IDS[luckyPos]));
            }
        });

        // Runs last, after the text reset, the animation decision and the listener are all in
        // place.
        luckyView.startRotate(content.getLuckyRotate(), shouldAnimate);
    }

    @Override
    public Spannable getSummarySpannable(Context context, LuckyGameMessage message) {
        return new SpannableString(context.getString(R.string.text_chat_list_lucky_game_span));
    }

    @Override
    public boolean onItemClick(ViewHolder holder,
                               LuckyGameMessage content,
                               UiMessage message,
                               int position,
                               List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        // Returns false, so this provider does not consume taps on the wheel.
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LuckyGameMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int type) {
        // Unlike the gift and emoji providers, which share holder_message_gift, this inflates its
        // own layout holding tv_content and lucky_view.
        View convertView = LayoutInflater.from(group.getContext()).inflate(R.layout.holder_message_lucky_game, group, false);
        return new ViewHolder(group.getContext(), convertView);
    }
}
