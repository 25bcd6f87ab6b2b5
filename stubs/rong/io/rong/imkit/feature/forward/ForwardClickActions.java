// Stand-in for RongCloud IM kit io.rong.imkit.feature.forward.ForwardClickActions: the "forward" long-press action.
package io.rong.imkit.feature.forward;

import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;

public class ForwardClickActions implements IClickActions {
}
