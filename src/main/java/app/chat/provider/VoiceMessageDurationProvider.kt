/*
 * Keeps the framework's HQVoiceMessage item and only recolours its duration text after the parent
 * binding. The colour depends on whether the current user sent the message.
 */
package app.chat.provider

import android.widget.TextView
import io.rong.imkit.R
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage

class VoiceMessageDurationProvider : HQVoiceMessageItemProvider() {
    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        message: HQVoiceMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Runs before the colour change, so the parent binding cannot overwrite the colour set
        // below.
        super.bindMessageContentViewHolder(holder, parentHolder, message, uiMessage, position, list, listener)
        val isSender = uiMessage.message.messageDirection == Message.MessageDirection.SEND
        // The lookup uses the framework's own id, so the parent layout must contain rc_duration.
        val tvDuration = holder.getView<TextView>(R.id.rc_duration)

        // 设置新的文字颜色
        if (isSender) {
            tvDuration.setTextColor(tvDuration.context.getColor(R.color.rc_text_main_color))
        } else {
            tvDuration.setTextColor(tvDuration.context.getColor(R.color.rc_nm_black_white))
        }
    }

}
