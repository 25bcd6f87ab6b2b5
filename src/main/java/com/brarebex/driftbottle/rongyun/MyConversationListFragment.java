/*
 * Conversation list screen from the IM kit that switches off pull-to-refresh after running the
 * base refresh-view setup.
 */
package com.brarebex.driftbottle.rongyun;

import io.rong.imkit.conversationlist.ConversationListFragment;

// 屏蔽下拉刷新
public final class MyConversationListFragment extends ConversationListFragment {

    @Override
    public void initRefreshView() {
        super.initRefreshView();
        mRefreshLayout.setEnableRefresh(false);
    }
}
