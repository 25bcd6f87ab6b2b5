/*
 * Renders user-tag messages as a custom chat item. onCreateMessageContentViewHolder inflates the
 * tag layout, isMessageViewType sends only UserTagMessage content to this provider, and
 * bindMessageContentViewHolder fills the views for each message. The framework's content bubble is
 * off, so the bubble drawable is set on tvMsg during binding.
 */
package app.chat.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.vanniktech.emoji.EmojiTextView
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.custom.widget.BackgroundTextView
import com.brarebex.driftbottle.rongyun.UserTagMessage
import io.rong.imkit.R
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class UserTagMessageProvider : BaseMessageItemProvider<UserTagMessage>() {
    init {
        // Applied once in init for every item of this type. The bind step chooses the left or
        // right bubble drawable for tvMsg instead.
        mConfig.showContentBubble = false
    }

    /**
     * Direction picks the bubble side, the text colour and whether the label margin changes. tvMsg
     * shows tagName, and tvContent always shows the fixed text_tag string.
     */
    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        userTagMessage: UserTagMessage,
        uiMessage: UiMessage,
        i: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        val tvMsg = holder.getView<EmojiTextView>(AppResources.id.tv_msg)
        val tvContent = holder.getView<BackgroundTextView>(AppResources.id.tv_content)
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            tvMsg.setBackgroundResource(R.drawable.rc_ic_bubble_right)
            tvMsg.setTextColor(tvMsg.context.getColor(AppResources.color.black))
        } else {
            // Only received messages change the margin. The cast requires tvContent's parent to be
            // a ConstraintLayout, or it throws ClassCastException.
            val layoutParams =
                tvContent.layoutParams as ConstraintLayout.LayoutParams
            // A 10 px margin, because layout-param margins are in pixels, not density-scaled
            // units.
            layoutParams.leftMargin = 10
            // Assigning the params back triggers a new layout pass with the changed margin.
            tvContent.layoutParams = layoutParams
            tvMsg.setBackgroundResource(R.drawable.rc_ic_bubble_left)
            tvMsg.setTextColor(tvMsg.context.getColor(AppResources.color.nm_black_white))
        }
        tvMsg.text = userTagMessage.tagName
        tvContent.setText(AppResources.string.text_tag)
    }

    override fun getSummarySpannable(
        context: Context,
        userTagMessage: UserTagMessage
    ): Spannable {
        // Gives the same fixed string for every tag message; tagName is not used.
        return SpannableString(context.getString(AppResources.string.text_chat_list_user_tag_span))
    }

    /**
     * No click handling: the method returns false and does nothing else.
     */
    override fun onItemClick(
        holder: ViewHolder,
        userTagMessage: UserTagMessage,
        uiMessage: UiMessage,
        i: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        return false
    }

    /**
     * Only UserTagMessage content is routed to this provider; null content returns false.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is UserTagMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Not attached to parent here, because the list itself adds the item view.
        val view = LayoutInflater.from(parent.context)
            .inflate(
                AppResources.layout.holder_message_user_tag,
                parent,
                false
            )
        return ViewHolder(parent.context, view)
    }

}
