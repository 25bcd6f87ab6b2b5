// Stand-in for RongCloud IM kit io.rong.imkit.config.ConversationConfig: the message providers of the conversation screen,
// its click listener and long-press actions.
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.feature.forward.ForwardClickActions;
import io.rong.imkit.feature.reference.ReferenceMessageItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

public class ConversationConfig {
    private final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();
    private final List<IClickActions> moreClickActions = new ArrayList<>();
    private ConversationClickListener conversationClickListener;
    private boolean needDeleteRemoteMessage;

    ConversationConfig() {
        providers.add(new TextMessageItemProvider());
        providers.add(new HQVoiceMessageItemProvider());
        providers.add(new ImageMessageItemProvider());
        providers.add(new ReferenceMessageItemProvider());
        moreClickActions.add(new ForwardClickActions());
    }

    public void addMessageProvider(BaseMessageItemProvider<?> provider) { providers.add(provider); }

    public void replaceMessageProvider(Class<?> oldProviderClass, BaseMessageItemProvider<?> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public List<BaseMessageItemProvider<?>> getMessageListProviders() { return providers; }

    public BaseMessageItemProvider<?> findMessageProvider(MessageContent content) {
        for (BaseMessageItemProvider<?> p : providers) if (p.isMessageViewType(content)) return p;
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Spannable getMessageSummary(Context context, MessageContent content) {
        if (content == null) return new SpannableString("");
        BaseMessageItemProvider p = findMessageProvider(content);
        if (p != null) return p.getSummarySpannable(context, content);
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return new SpannableString(tag == null ? "" : tag.value());
    }

    public List<IClickActions> getMoreClickActions() { return moreClickActions; }

    public void setNeedDeleteRemoteMessage(boolean value) { this.needDeleteRemoteMessage = value; }

    public void setConversationClickListener(ConversationClickListener listener) { this.conversationClickListener = listener; }

    public ConversationClickListener getConversationClickListener() { return conversationClickListener; }
}
