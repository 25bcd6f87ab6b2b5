/*
 * Rewrites the preview text of a private conversation row when the latest message is a TextMessage
 * sent by someone other than the current user. The framework then binds the row.
 */
package app.chat.provider

import android.text.SpannableStringBuilder
import io.rong.imkit.RongIM
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.message.TextMessage
import app.utils.GreenCheckUtils

class TranslatedConversationProvider : PrivateConversationProvider() {
    override fun bindViewHolder(
        holder: ViewHolder?,
        data: BaseUiConversation?,
        position: Int,
        list: MutableList<BaseUiConversation?>?,
        listener: IViewProviderListener<BaseUiConversation?>?
    ) {

        val messageContent = data?.mCore?.latestMessage
        val senderUserId = data?.mCore?.senderUserId?:""

        // With null data, messageContent is null, so this branch is skipped and super still binds.
        if(messageContent is TextMessage && senderUserId != RongIM.getInstance().currentUserId){
            // The cast assumes the preview is a SpannableStringBuilder; any other CharSequence
            // type throws ClassCastException.
            val conversationContent = data.mConversationContent as SpannableStringBuilder
            val translateContent:CharSequence? = if(messageContent.extra.isNullOrEmpty()) GreenCheckUtils.instance.maskMessage(conversationContent.toString(),senderUserId,true) else messageContent.extra
            // Edited in place before super, so the row shows the new text. A non-empty extra wins;
            // otherwise the current preview goes through maskMessage.
            conversationContent.clear()
            conversationContent.append(translateContent)
        }
        super.bindViewHolder(holder, data, position , list, listener)
    }
}
