// Stand-in for RongCloud IM kit io.rong.imkit.conversation.extension.RongExtension: the conversation's input area — a text
// field with a send button, an emoji board (the modules' tabs) and a plugin board.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    /** The text row: emoji toggle, text field, plugin toggle, send. */
    public static class InputPanel {
        private final View root;

        InputPanel(View root) { this.root = root; }

        public View getRootView() { return root; }
    }

    /** The plugin buttons. */
    public class PluginBoard {
        private final LinearLayout root;
        private final List<IPluginModule> plugins = new ArrayList<>();

        PluginBoard(LinearLayout root) { this.root = root; }

        public void addPlugin(IPluginModule plugin) {
            plugins.add(plugin);
            int index = plugins.size() - 1;
            Button b = new Button(getContext());
            b.setText(plugin.obtainTitle(getContext()));
            b.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            b.setOnClickListener(v -> plugin.onClick(fragment, RongExtension.this, index));
            root.addView(b);
        }

        public List<IPluginModule> getPluginModules() { return plugins; }

        public View getRootView() { return root; }
    }

    private final EditText editText;
    private final InputPanel inputPanel;
    private final PluginBoard pluginBoard;
    private final LinearLayout emoticonTabs;
    private final FrameLayout emoticonPager;
    private final LinearLayout emoticonBoard;
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setId(R.id.rc_input_panel);
        row.setOrientation(HORIZONTAL);
        ImageButton emoji = new ImageButton(context);
        emoji.setId(R.id.rc_emoticon_toggle);
        emoji.setImageResource(R.drawable.rc_ext_input_emoji);
        row.addView(emoji);
        editText = new EditText(context);
        editText.setId(R.id.rc_edit_text);
        row.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageButton plus = new ImageButton(context);
        plus.setId(R.id.rc_input_extension);
        plus.setImageResource(R.drawable.rc_ext_input_plus);
        row.addView(plus);
        Button send = new Button(context);
        send.setId(R.id.rc_send_toggle);
        send.setText(R.string.rc_send);
        row.addView(send);
        addView(row);
        inputPanel = new InputPanel(row);

        emoticonBoard = new LinearLayout(context);
        emoticonBoard.setOrientation(VERTICAL);
        emoticonBoard.setVisibility(GONE);
        emoticonPager = new FrameLayout(context);
        emoticonPager.setId(R.id.rc_emoticon_pager);
        emoticonBoard.addView(emoticonPager);
        emoticonTabs = new LinearLayout(context);
        emoticonTabs.setOrientation(HORIZONTAL);
        emoticonBoard.addView(emoticonTabs);
        addView(emoticonBoard);

        LinearLayout plugins = new LinearLayout(context);
        plugins.setId(R.id.rc_plugin_board);
        plugins.setOrientation(HORIZONTAL);
        plugins.setVisibility(GONE);
        addView(plugins);
        pluginBoard = new PluginBoard(plugins);

        send.setOnClickListener(v -> sendText());
        plus.setOnClickListener(v -> {
            emoticonBoard.setVisibility(GONE);
            plugins.setVisibility(plugins.getVisibility() == VISIBLE ? GONE : VISIBLE);
        });
        emoji.setOnClickListener(v -> {
            plugins.setVisibility(GONE);
            emoticonBoard.setVisibility(emoticonBoard.getVisibility() == VISIBLE ? GONE : VISIBLE);
        });
    }

    /** Kit side: binds the panel to its conversation and fills the boards from the extension config. */
    public void bindToConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        DefaultExtensionConfig config = RongExtensionManager.getInstance().getExtensionConfig();
        for (IPluginModule plugin : config.getPluginModules(type, targetId)) pluginBoard.addPlugin(plugin);
        List<IEmoticonTab> tabs = new ArrayList<>();
        Map<String, List<IEmoticonTab>> map = config.getEmoticonTabs(type, targetId);
        if (map != null) for (List<IEmoticonTab> list : map.values()) if (list != null) tabs.addAll(list);
        for (int i = 0; i < tabs.size(); i++) {
            IEmoticonTab tab = tabs.get(i);
            int index = i;
            ImageButton b = new ImageButton(getContext());
            b.setImageDrawable(tab.obtainTabDrawable(getContext()));
            b.setOnClickListener(v -> {
                emoticonPager.removeAllViews();
                emoticonPager.addView(tab.obtainTabPager(getContext(), emoticonPager));
                tab.onTableSelected(index);
            });
            emoticonTabs.addView(b);
        }
    }

    private void sendText() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
        IMCenter.getInstance().sendMessage(message, null, null, null);
        editText.setText("");
    }

    public EditText getInputEditText() { return editText; }

    public InputPanel getInputPanel() { return inputPanel; }

    public PluginBoard getPluginBoard() { return pluginBoard; }

    public String getTargetId() { return targetId; }

    public Conversation.ConversationType getConversationType() { return conversationType; }
}
