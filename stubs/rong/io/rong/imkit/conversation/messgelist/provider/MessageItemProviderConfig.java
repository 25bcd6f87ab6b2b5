// Stand-in for RongCloud IM kit io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig: how a message row is framed.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean showContentBubble = true;
    public boolean showProgress = true;
    public boolean showReadState = false;
}
