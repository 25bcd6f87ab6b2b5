// Stand-in for RongCloud IM kit io.rong.imkit.conversation.extension.DefaultExtensionConfig: which plugins and emoji
// tabs a conversation's input panel shows (the picture plugin plus whatever the registered modules add).
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionConfig {
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new ImagePlugin());
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> more = module.getPluginModules(conversationType);
            if (more != null) list.addAll(more);
        }
        return list;
    }

    public Map<String, List<IEmoticonTab>> getEmoticonTabs(Conversation.ConversationType conversationType, String targetId) {
        Map<String, List<IEmoticonTab>> map = new LinkedHashMap<>();
        map.put("DefaultExtensionModule", new ArrayList<>());
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IEmoticonTab> tabs = module.getEmoticonTabs();
            if (tabs != null) map.put(module.getClass().getName(), new ArrayList<>(tabs));
        }
        return map;
    }
}
