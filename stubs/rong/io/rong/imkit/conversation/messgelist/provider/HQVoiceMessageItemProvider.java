// Stand-in for RongCloud IM kit io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider: draws voice
// messages (duration); a tap plays the file.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;

public class HQVoiceMessageItemProvider extends BaseMessageItemProvider<HQVoiceMessage> {
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView duration = new TextView(parent.getContext());
        duration.setId(R.id.rc_duration);
        int pad = (int) (8 * parent.getContext().getResources().getDisplayMetrics().density);
        duration.setPadding(pad, pad, pad, pad);
        return new ViewHolder(parent.getContext(), duration);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, HQVoiceMessage message, UiMessage uiMessage,
                                             int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView duration = holder.getView(R.id.rc_duration);
        duration.setText(message.getDuration() + "\"");
    }

    @Override
    public boolean onItemClick(ViewHolder holder, HQVoiceMessage message, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        if (message.getLocalPath() == null && message.getMediaUrl() == null) return false;
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(holder.getContext(), message.getLocalPath() != null ? message.getLocalPath() : message.getMediaUrl());
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof HQVoiceMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, HQVoiceMessage message) {
        return new SpannableString(context.getString(R.string.rc_conversation_summary_content_voice));
    }
}
