// Stand-in for RongCloud IM kit io.rong.imkit.conversation.ConversationFragment: one conversation (targetId and
// ConversationType from the host activity's intent): the message list drawn by the registered message providers, and the
// input panel (RongExtension). While shown, the conversation's messages count as read.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {
    protected RongExtension mRongExtension;
    protected RecyclerView mList;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private final List<UiMessage> items = new ArrayList<>();
    private final List<BaseMessageItemProvider<?>> providers = RongConfigCenter.conversationConfig().getMessageListProviders();
    private final RongIMClient.OnStoreChangedListener storeListener = this::refresh;

    private final IViewProviderListener<UiMessage> rowListener = new IViewProviderListener<UiMessage>() {
        @Override
        public void onViewClick(int clickType, UiMessage data) {
            ConversationClickListener l = RongConfigCenter.conversationConfig().getConversationClickListener();
            if (l == null) return;
            if (clickType == BaseMessageItemProvider.CLICK_PORTRAIT) {
                UserInfo user = data.getUserInfo() != null ? data.getUserInfo() : new UserInfo(data.getSenderUserId(), data.getSenderUserId(), null);
                l.onUserPortraitClick(requireContext(), conversationType, user, targetId);
            } else {
                l.onMessageClick(requireContext(), mList, data.getMessage());
            }
        }

        @Override
        public boolean onViewLongClick(int clickType, UiMessage data) {
            ConversationClickListener l = RongConfigCenter.conversationConfig().getConversationClickListener();
            return l != null && l.onMessageLongClick(requireContext(), mList, data.getMessage());
        }
    };

    private final RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        @Override
        public int getItemViewType(int position) {
            BaseMessageItemProvider<?> p = RongConfigCenter.conversationConfig().findMessageProvider(items.get(position).getContent());
            return providers.indexOf(p);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return providers.get(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            providers.get(getItemViewType(position)).bindViewHolder(holder, items.get(position), position, items, rowListener);
        }

        @Override
        public int getItemCount() { return items.size(); }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        String type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        if (type != null) conversationType = Conversation.ConversationType.valueOf(type.toUpperCase());
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mList = new RecyclerView(inflater.getContext());
        mList.setId(R.id.rc_message_list);
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mList.setAdapter(adapter);
        root.addView(mList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mRongExtension = new RongExtension(inflater.getContext());
        mRongExtension.setId(R.id.rc_extension);
        root.addView(mRongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRongExtension.bindToConversation(this, conversationType, targetId);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this, mRongExtension);
        }
        RongIMClient.getInstance().addOnStoreChangedListener(storeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeOnStoreChangedListener(storeListener);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) module.onDetachedFromExtension();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IPluginModule plugin : mRongExtension.getPluginBoard().getPluginModules()) plugin.onActivityResult(requestCode, resultCode, data);
    }

    public RongExtension getRongExtension() { return mRongExtension; }

    private void refresh() {
        if (targetId == null || !isResumed()) return;
        if (RongIMClient.getInstance().getUnreadCount(conversationType, targetId) > 0) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
        items.clear();
        for (Message m : RongIMClient.getInstance().getHistoryMessages(conversationType, targetId)) {
            if (RongConfigCenter.conversationConfig().findMessageProvider(m.getContent()) == null) continue;
            UiMessage ui = new UiMessage(m);
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(m.getSenderUserId());
            ui.setUserInfo(info != null ? info : m.getContent().getUserInfo());
            items.add(ui);
        }
        adapter.notifyDataSetChanged();
        if (!items.isEmpty()) mList.scrollToPosition(items.size() - 1);
    }
}
