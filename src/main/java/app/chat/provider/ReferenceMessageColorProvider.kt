/*
 * Reuses the framework's reference-message item and only recolours the quoted-reply text after the
 * parent has bound the item. The colour depends on whether the current user sent the message.
 */
package app.chat.provider

import android.widget.TextView
import io.rong.imkit.R
import io.rong.imkit.feature.reference.ReferenceMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.message.ReferenceMessage

class ReferenceMessageColorProvider: ReferenceMessageItemProvider() {

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        referenceMessage: ReferenceMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        // Runs first, so the colour set below is applied last and is not replaced by the parent
        // binding.
        super.bindMessageContentViewHolder(holder, parentHolder, referenceMessage, uiMessage, position, list, listener)
        val isSender = uiMessage.message.messageDirection == Message.MessageDirection.SEND
        // The framework's reference layout must contain this id, because the lookup relies on it.
        val tvSendContent = holder.getView<TextView>(R.id.rc_msg_tv_reference_send_content)

        // 设置新的文字颜色
        if (isSender) {
            tvSendContent.setTextColor(tvSendContent.context.getColor(R.color.rc_text_main_color))
        } else {
            tvSendContent.setTextColor(tvSendContent.context.getColor(R.color.rc_nm_black_white))
        }
    }

}
