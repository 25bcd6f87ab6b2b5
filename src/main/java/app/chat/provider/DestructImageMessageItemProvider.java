/*
 * Shows a view-once image message as a text label, drawing no picture in the chat list. The viewed
 * state lives in the message's expansion map under a key picked by the sender: "self" when the
 * current user sent it, "other" otherwise. The stored value must be "1". Binding shows one of
 * three states: no URI, already viewed, or tap to view. A tap on an unviewed message first marks
 * it viewed, which writes the map locally and pushes it to the server. It then opens the viewer,
 * and a successful update rebinds the row so it shows the expired text.
 */
package app.chat.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarebex.driftbottle.R;
import com.brarebex.driftbottle.obj.ImageObj;
import com.brarebex.driftbottle.rongyun.DestructImageMessage;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.utils.ActivityLauncher;

public class DestructImageMessageItemProvider extends BaseMessageItemProvider<DestructImageMessage> {

    public static final String TAG = "DestructImageMessageItemProvider";

    //消息扩展中记录用户是否阅读过的key
    public static final String SELF_KEY = "self";
    /**
     * Because the key depends on who sent the message and not who is viewing, the sender's device
     * and the recipient's device each record their own flag.
     */
    public static final String OTHER_KEY = "other";
    /**
     * Only the exact string "1" counts as viewed; a missing or different value means unviewed.
     */
    public static final String FLAG_VALUE = "1";


    public DestructImageMessageItemProvider() {

        MessageItemProviderConfig mConfig = this.mConfig;
        // No framework bubble and no progress indicator are shown, but the read state is.
        mConfig.showContentBubble = false;
        mConfig.showProgress = false;
        mConfig.showReadState = true;

    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_message_destruct_image, parent, false));
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, DestructImageMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        AppCompatTextView textView = holder.getView(R.id.tv_content);

        boolean viewed = isViewed(uiMessage);

        // A local URI is preferred and the remote one is used only when the local one is null. If
        // both are null, the invalid text wins over the viewed check.
        Uri imageUri = message.getLocalUri()==null ? message.getRemoteUri() : message.getLocalUri();
        if (imageUri == null) {
            // Compound drawables are cleared here and in the viewed branch because a recycled
            // holder may still carry the tap icon from the unviewed state.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setText(R.string.tips_destruct_image_invalid); // 阅后即焚图片无效

        } else if (viewed) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setText(R.string.tips_destruct_image_not_found); // 阅后即焚图片已过期

        } else {

            // The icon is placed above the prompt text (top slot).
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.bt_shantu, 0, 0);
            textView.setText(R.string.tips_click_destruct_image);
        }

    }

    @Override
    public Spannable getSummarySpannable(Context context, DestructImageMessage message) {
        return new SpannableString( context.getString(R.string.text_chat_list_pic_span) );
    }

    @Override
    public boolean onItemClick(ViewHolder holder, DestructImageMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        Uri url = message.getLocalUri() == null ? message.getRemoteUri() : message.getLocalUri();
        if (url == null) {
            // With no image the tap is consumed and nothing opens.
            return true;
        }

        // 判断查看
        if( isViewed( uiMessage ) ){
            // An already viewed message also consumes the tap without opening, so each key lets
            // the image open once.
            return true;
        }

        // Marking comes before the viewer opens. The expansion is updated locally at once, so a
        // quick second tap already sees it as viewed.
        markViewed(holder, message, uiMessage);
        ImageObj imageObj = new ImageObj(1, 5, url.toString(), 0);

        ArrayList<ImageObj> imgUrlList = new ArrayList<>(1);
        imgUrlList.add( imageObj );

        // 打开图片浏览器
        ActivityLauncher.INSTANCE.openPhotoDetail(holder.getContext(), imgUrlList, 0, true);

        return true;
    }

    /**
     * Example: current user "u1", sender "u1", expansion {"self":"1"} gives true, while
     * {"other":"1"} gives false. An empty sender id or a null expansion always gives false.
     */
    public final boolean isViewed(UiMessage uiMessage) {
        String senderId = uiMessage.getSenderUserId();
        if (TextUtils.isEmpty(senderId)) {
            return false;
        }

        String key = senderId.equals(RongIM.getInstance().getCurrentUserId()) ? SELF_KEY : OTHER_KEY;

        HashMap<String, String> expansion = (HashMap<String, String>) uiMessage.getMessage().getExpansion();
        if (expansion != null) {
            return FLAG_VALUE.equals(expansion.get(key));
        } else {
            return false;
        }
    }

    // 标记已读
    public final void markViewed(final ViewHolder holder, final DestructImageMessage message, final UiMessage uiMessage) {
        String senderId = uiMessage.getSenderUserId();
        if (TextUtils.isEmpty(senderId)) {
            // With an empty sender id nothing is written, so such a message never becomes viewed
            // and every tap opens the viewer again.
            return;
        }

        String key = senderId.equals(RongIM.getInstance().getCurrentUserId()) ? SELF_KEY : OTHER_KEY;
        HashMap<String, String> expansion = (HashMap<String, String>) uiMessage.getMessage().getExpansion();
        if (expansion == null) {
            expansion = new HashMap<>();
        }
        expansion.put(key, FLAG_VALUE);

        // The local message gets the map before the remote call, so isViewed turns true at once
        // whatever the server result. onError does nothing, so the local flag stays set.
        uiMessage.getMessage().setExpansion(expansion);

        // 更新拓展消息，成功后刷新条目
        RongIMClient.getInstance().updateMessageExpansion(expansion, uiMessage.getUId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The rebind is posted to the item view's UI-thread queue instead of running
                // inside the callback.
                holder.itemView.post(() -> {
                    // The bind only reads holder, message and uiMessage, so passing null for the
                    // parent holder, list and listener and -1 for position is enough; the row
                    // redraws with the expired text.
                    bindMessageContentViewHolder(holder, null, message, uiMessage, -1, null, null);
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // This provider is picked for any content that is a DestructImageMessage.
        return messageContent instanceof DestructImageMessage;
    }

}
