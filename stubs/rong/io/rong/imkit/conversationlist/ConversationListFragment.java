// Stand-in for RongCloud IM kit io.rong.imkit.conversationlist.ConversationListFragment: the conversation list (latest first)
// drawn by the configured conversation providers, inside a pull-to-refresh layout; a tap opens the conversation.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mList;
    private final List<BaseUiConversation> items = new ArrayList<>();
    private final RongIMClient.OnStoreChangedListener storeListener = this::refresh;

    private final IViewProviderListener<BaseUiConversation> rowListener = new IViewProviderListener<BaseUiConversation>() {
        @Override
        public void onViewClick(int clickType, BaseUiConversation data) {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
            if (l != null && l.onConversationClick(requireContext(), mList, data)) return;
            Bundle bundle = new Bundle();
            bundle.putString(RouteUtils.TITLE, data.getConversationTitle());
            RouteUtils.routeToConversationActivity(requireContext(), data.mCore.getConversationType(), data.mCore.getTargetId(), bundle);
        }

        @Override
        public boolean onViewLongClick(int clickType, BaseUiConversation data) {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
            return l != null && l.onConversationLongClick(requireContext(), mList, data);
        }
    };

    private final RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        private final ProviderManager<BaseUiConversation> providers = RongConfigCenter.conversationListConfig().getProviderManager();

        @Override
        public int getItemViewType(int position) {
            return providers.getProviders().indexOf(providers.getProvider(items.get(position)));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return providers.getProviders().get(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            IViewProvider<BaseUiConversation> p = providers.getProviders().get(getItemViewType(position));
            p.bindViewHolder(holder, items.get(position), position, items, rowListener);
        }

        @Override
        public int getItemCount() { return items.size(); }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRefreshLayout = new SmartRefreshLayout(inflater.getContext());
        mRefreshLayout.setId(R.id.rc_refresh);
        mList = new RecyclerView(inflater.getContext());
        mList.setId(R.id.rc_conversation_list);
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mList.setAdapter(adapter);
        mRefreshLayout.addView(mList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mRefreshLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshView();
        RongIMClient.getInstance().addOnStoreChangedListener(storeListener);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeOnStoreChangedListener(storeListener);
        super.onDestroyView();
    }

    public void initRefreshView() {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> {
            refresh();
            layout.finishRefresh();
        });
    }

    private void refresh() {
        if (getContext() == null) return;
        items.clear();
        ProviderManager<BaseUiConversation> providers = RongConfigCenter.conversationListConfig().getProviderManager();
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            BaseUiConversation ui = new BaseUiConversation(requireContext(), c);
            if (providers.getProvider(ui) != null) items.add(ui);
        }
        adapter.notifyDataSetChanged();
    }
}
