/*
 * Changes how received text messages render. Before the framework binds the item, the message
 * content is replaced; afterwards the text colour is set by direction.
 */
package app.chat.provider

import android.widget.TextView
import io.rong.imkit.R
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import app.utils.GreenCheckUtils

class TextMessageTranslateProvider: TextMessageItemProvider() {
    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        message: TextMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {

        val isSender = uiMessage.message.messageDirection == Message.MessageDirection.SEND

        if(!isSender){
            // A non-empty extra is used unchanged. Otherwise the content, the sender id and true
            // go to GreenCheckUtils.maskMessage, and its string form is used.
            val toContent = if(message.extra.isNullOrEmpty())GreenCheckUtils.instance.maskMessage(message.content,uiMessage.senderUserId,true).toString() else message.extra
            // Writes into the message object itself, so it must come before super, which reads
            // content.
            message.content = toContent
        }
        super.bindMessageContentViewHolder(holder, parentHolder, message, uiMessage, position, list, listener)

        val tvMessage = holder.getView<TextView>(io.rong.imkit.R.id.rc_text)

        // Set after super, so this colour is the one rc_text keeps.
        if (isSender) {
            tvMessage.setTextColor(tvMessage.context.getColor(R.color.rc_text_main_color))
        } else {
            tvMessage.setTextColor(tvMessage.context.getColor(R.color.rc_nm_black_white))
        }
    }

}
