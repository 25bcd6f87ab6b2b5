// Stand-in for RongCloud IM kit io.rong.imkit.config.RongConfigCenter: the kit's configuration objects.
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final FeatureConfig FEATURE = new FeatureConfig();
    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST = new ConversationListConfig();

    public static FeatureConfig featureConfig() { return FEATURE; }

    public static ConversationConfig conversationConfig() { return CONVERSATION; }

    public static ConversationListConfig conversationListConfig() { return CONVERSATION_LIST; }
}
