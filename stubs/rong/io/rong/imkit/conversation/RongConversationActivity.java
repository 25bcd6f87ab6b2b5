// Stand-in for RongCloud IM kit io.rong.imkit.conversation.RongConversationActivity: the kit's own conversation screen,
// used when the app registers none with RouteUtils.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.rong.imkit.R;

public class RongConversationActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.rc_conversation_container);
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.rc_conversation_container, new ConversationFragment()).commit();
        }
    }
}
