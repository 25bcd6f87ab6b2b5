/*
 * Renders greet messages as a custom chat item. onCreateMessageContentViewHolder inflates the
 * greet layout, isMessageViewType sends only GreetMessage content to this provider, and
 * bindMessageContentViewHolder fills the inflated views for each message. The framework's content
 * bubble is switched off, so the bubble drawable is set on tvMsg directly during binding.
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
import com.brarebex.driftbottle.rongyun.GreetMessage
import io.rong.imkit.R
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

class GreetMessageProvider : BaseMessageItemProvider<GreetMessage>() {
    init {
        // Set once in init, so it holds for every item this provider binds. The bind step applies
        // the left or right bubble drawable to tvMsg itself.
        mConfig.showContentBubble = false
    }

    /**
     * Bubble side, text colour and label margin all follow the message direction. The message text
     * comes from greetContent, while the label is always the same string resource.
     */
    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        greetMessage: GreetMessage,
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
            // Only received messages change the label margin. The cast assumes tvContent's parent
            // is a ConstraintLayout and throws ClassCastException otherwise.
            val layoutParams =
                tvContent.layoutParams as ConstraintLayout.LayoutParams
            // Layout-param margins are in pixels, so this is 10 px whatever the screen density.
            layoutParams.leftMargin = 10
            // Reassigning layoutParams makes the view lay itself out again with the new margin.
            tvContent.layoutParams = layoutParams
            tvMsg.setBackgroundResource(R.drawable.rc_ic_bubble_left)
            tvMsg.setTextColor(tvMsg.context.getColor(AppResources.color.nm_black_white))
        }
        tvMsg.text = greetMessage.greetContent  // 使用实际的内容
        tvContent.setText(AppResources.string.text_make_greet) // 此处内容是固定的
    }

    /**
     * Returns the same fixed text for every greet message; greetContent is not part of it.
     */
    override fun getSummarySpannable(
        context: Context,
        greetMessage: GreetMessage
    ): Spannable {
        return SpannableString(context.getString(AppResources.string.text_chat_list_make_greet_span))
    }

    /**
     * Clicks get no handling here: the method does nothing and returns false.
     */
    override fun onItemClick(
        holder: ViewHolder,
        greetMessage: GreetMessage,
        uiMessage: UiMessage,
        i: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        return false
    }

    /**
     * This type check decides which messages this provider renders; null content gives false.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is GreetMessage
    }

    /**
     * attachToRoot is false because the list adds the item view to parent, not the inflater.
     */
    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(AppResources.layout.holder_message_greet, parent, false)
        return ViewHolder(parent.context, view)
    }

}
