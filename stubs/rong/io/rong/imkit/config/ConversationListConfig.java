// Stand-in for RongCloud IM kit io.rong.imkit.config.ConversationListConfig: the conversation list's row providers and click listener.
package io.rong.imkit.config;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.ProviderManager;

public class ConversationListConfig {
    private final ProviderManager<BaseUiConversation> providerManager = new ProviderManager<>();
    private ConversationListBehaviorListener behaviorListener;

    ConversationListConfig() {
        providerManager.addProvider(new PrivateConversationProvider());
    }

    public ProviderManager<BaseUiConversation> getProviderManager() { return providerManager; }

    public void setBehaviorListener(ConversationListBehaviorListener listener) { this.behaviorListener = listener; }

    public ConversationListBehaviorListener getBehaviorListener() { return behaviorListener; }
}
