// Stand-in for RongCloud IM kit io.rong.imkit.feature.reference.ReferenceMessageItemProvider: draws a reply with the quoted text.
package io.rong.imkit.feature.reference;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;

public class ReferenceMessageItemProvider extends BaseMessageItemProvider<ReferenceMessage> {
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView quoted = new TextView(context);
        quoted.setId(R.id.rc_msg_tv_reference_content);
        box.addView(quoted);
        TextView send = new TextView(context);
        send.setId(R.id.rc_msg_tv_reference_send_content);
        box.addView(send);
        return new ViewHolder(context, box);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ReferenceMessage message, UiMessage uiMessage,
                                             int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView quoted = holder.getView(R.id.rc_msg_tv_reference_content);
        quoted.setText(message.getReferMsgText());
        TextView send = holder.getView(R.id.rc_msg_tv_reference_send_content);
        send.setText(message.getEditSendText());
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ReferenceMessage message, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ReferenceMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ReferenceMessage message) {
        return new SpannableString(message.getEditSendText() == null ? "" : message.getEditSendText());
    }
}
