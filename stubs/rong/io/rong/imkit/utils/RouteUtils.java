// Stand-in for RongCloud IM kit io.rong.imkit.utils.RouteUtils: opens the conversation and conversation-list screens the
// app registered (extras: targetId, ConversationType, plus the caller's bundle); the kit's own RongConversationActivity otherwise.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TITLE = "title";

    public enum RongActivityType { ConversationActivity, ConversationListActivity }

    private static final Map<RongActivityType, Class<? extends Activity>> ROUTES = new HashMap<>();

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        ROUTES.put(type, activity);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Class<? extends Activity> cls = ROUTES.get(RongActivityType.ConversationActivity);
        Intent intent = new Intent(context, cls != null ? cls : RongConversationActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(CONVERSATION_TYPE, type.name().toLowerCase());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void routeToConversationListActivity(Context context, String title) {
        Class<? extends Activity> cls = ROUTES.get(RongActivityType.ConversationListActivity);
        if (cls == null) return;
        Intent intent = new Intent(context, cls);
        intent.putExtra(TITLE, title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
