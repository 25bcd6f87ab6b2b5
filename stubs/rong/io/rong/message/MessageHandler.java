// Stand-in for RongCloud IM SDK io.rong.message.MessageHandler: per-type hooks run when a message is encoded for sending or decoded on arrival.
package io.rong.message;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class MessageHandler<T extends MessageContent> {
    public void encodeMessage(Message message) {
    }

    public void decodeMessage(Message message, T content) {
    }
}
