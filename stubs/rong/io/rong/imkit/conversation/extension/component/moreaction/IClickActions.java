// Stand-in for RongCloud IM kit io.rong.imkit.conversation.extension.component.moreaction.IClickActions: a multi-select action.
package io.rong.imkit.conversation.extension.component.moreaction;

public interface IClickActions {
}
