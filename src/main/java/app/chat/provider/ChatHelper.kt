/*
 * Wraps the RongIM chat SDK for private one-to-one chats. init registers custom message types,
 * item providers, input-bar plugins, emoticon tabs, a connection listener and a global message
 * interceptor, and it has to run before connect or any send. The send helpers build a PRIVATE
 * Message from a target id and a content object and pass it to sendMessage. sendMessage chooses
 * the media or plain send path and attaches the same push text to both. Incoming messages go
 * through messageInterceptor, which stores hidden greetings, may delete and swallow messages, and
 * replays outgoing bottle or greeting messages that were recorded as JSON in the layout
 * startConversation writes. The shared mutable state is the two optional interceptor blocks and
 * pendingDeleteHashes, all held by this singleton.
 */
package app.chat.provider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.activity.MainActivity
import com.brarebex.driftbottle.activity.chat.ChatDetailActivity
import com.brarebex.driftbottle.activity.chat.EmoticonCustomFragment
import com.brarebex.driftbottle.activity.chat.EmoticonServerFragment
import com.brarebex.driftbottle.activity.chat.EmoticonSystemFragment
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.custom.widget.LuckyPanView
import com.brarebex.driftbottle.db.GreetDao
import com.brarebex.driftbottle.db.MarketDao
import com.brarebex.driftbottle.obj.GiftObj
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.rongyun.BottleMessage
import com.brarebex.driftbottle.rongyun.DestructImageMessage
import com.brarebex.driftbottle.rongyun.EmojiMessage
import com.brarebex.driftbottle.rongyun.GiftMessage
import com.brarebex.driftbottle.rongyun.GreetMessage
import com.brarebex.driftbottle.rongyun.GreetNotShowMessage
import com.brarebex.driftbottle.rongyun.LuckyGameMessage
import com.brarebex.driftbottle.rongyun.UserTagMessage
import com.brarebex.driftbottle.utils.PermissionXHelper
import app.aliyun.oss.FileDownloader
import dialog.AllDialog
import app.eventbus.LuckyGameEvents
import session.SessionManager
import session.UserSession
import app.utils.ActivityLauncher
import app.utils.DebugLogger
import app.utils.DrawableUtils
import app.utils.SPUtil
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.IExtensionModule
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab
import io.rong.imkit.conversation.extension.component.moreaction.IClickActions
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.feature.forward.ForwardClickActions
import io.rong.imkit.feature.reference.ReferenceMessageItemProvider
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import io.rong.push.RongPushPlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject
import java.util.Random

object RongYunHelper {


    const val pushAppKeyA = "YOUR_PUSH_APP_KEY"

    const val pushAppSecret = "YOUR_PUSH_APP_SECRET"

    const val xiaomiAppId = "YOUR_XIAOMI_APP_ID"

    const val huaweiAppId = "YOUR_HUAWEI_APP_ID"

    const val meizuAppId = "YOUR_MEIZU_APP_ID"

    const val pushAppKeyHash = "YOUR_PUSH_APP_KEY_HASH"

    const val oppoAppId = "YOUR_OPPO_APP_ID"

    const val oppoAppKey = "YOUR_OPPO_APP_KEY"

    const val vivoAppId = "YOUR_VIVO_APP_ID"

    const val vivoAppKey = "YOUR_VIVO_APP_KEY"

    const val rongAppSecret = "YOUR_RONG_APP_SECRET"

    const val bottleAppKey = "YOUR_APP_KEY"

    /**
     * Optional hooks read by messageInterceptor. A true result from either makes that interceptor
     * method return true, and null means nothing is intercepted.
     */
    private var interceptOnSendBlock: ((Message) -> Boolean)? = null
    private var interceptOnSentBlock: ((Message) -> Boolean)? = null

    const val LOG_TAG = "RongYunHelper"

    /**
     * The init block fills this once, and nothing in this object changes it afterwards. Index 0
     * holds "1", which openDefaultConversation uses.
     */
    private val digitIds = ArrayList<String>(10)

    init {

        for (i in 1..9) {
            digitIds.add(i.toString())
        }
    }

    /**
     * Matches the exact string only, so "1" and "9" are digit ids but "0", "01" and "10" are not.
     */
    fun isDigitId(id: String): Boolean {
        return digitIds.contains(id)
    }

    // 系统用户（id 1-9，"1" 为客服）
    fun isSystemUser(id: String): Boolean {
        // Delegates entirely to isDigitId, so the two checks always agree.
        return isDigitId(id)
    }

    // 发送媒体消息（图片、文件、语音等）的回调接口
    private val sendMediaCallback = object : IRongCallback.ISendMediaMessageCallback {
        // Shared by every media send from sendMessage. Only onError does anything, and it only
        // logs the code, so a failed send is not reported back to the caller.
        override fun onAttached(message: Message?) {
            // 消息被附加到消息队列时触发
        }

        override fun onCanceled(message: Message?) {
            // 媒体消息发送被取消时触发
        }

        override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
            // 媒体消息发送失败时触发
            DebugLogger.logDebug(LOG_TAG, "SendMediaMessageCallback onError errorCode = $errorCode")
        }

        override fun onProgress(message: Message?, progress: Int) {
            // 媒体消息发送进度
        }

        override fun onSuccess(message: Message?) {
            // 媒体消息发送成功时触发
        }
    }

    // 发送普通消息（文本、自定义消息等）的回调接口
    private val sendMessageCallback = object : IRongCallback.ISendMessageCallback {
        // Shared by every non-media send. Like the media callback, it only logs errors, so callers
        // of sendMessage get no success or failure signal.
        override fun onAttached(message: Message) {
            // 消息被附加到消息队列时触发
        }

        override fun onSuccess(message: Message) {
            // 消息发送成功时触发
        }

        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            // 消息发送失败时触发
            DebugLogger.logDebug(LOG_TAG, "ISendMessageCallback onError errorCode = $errorCode")
        }
    }

    /**
     * Disconnects first and then logs out the shared RongIM instance. connect must run again
     * before any further send.
     */
    fun disconnectAndLogout() {
        RongIM.getInstance().disconnect()
        RongIM.getInstance().logout()
    }

    /**
     * Replaces any earlier send hook. Passing null removes it, after which interceptOnSendMessage
     * lets every message through.
     */
    fun setMessageInterceptor(block: ((Message) -> Boolean)?) {
        DebugLogger.print("setMessageInterceptor block = $block")
        interceptOnSendBlock = block
    }

    /**
     * Same replace-or-clear rule for the after-send hook, but without the log line that
     * setMessageInterceptor prints.
     */
    fun setInterceptOnSentMessage(block: ((Message) -> Boolean)?) {
        interceptOnSentBlock = block
    }

    /**
     * Reads the token saved under SessionManager.KEY_CHAT_TOKEN, so the session must have stored
     * it first. The connect result arrives only through the given callback, which may be null.
     */
    fun connect(callback: RongIMClient.ConnectCallback?) {
        val token = SPUtil.get(SessionManager.KEY_CHAT_TOKEN, "")
        RongIM.connect(token, callback)
    }

    fun sendImageMessage(targetId: String, path: String) {
        val pathWithProtocol = "file://$path"
        val imageData = Uri.parse(pathWithProtocol)

        val imgMsg: MediaMessageContent
        imgMsg = if (path.endsWith(".gif", ignoreCase = true)) {
            GIFMessage.obtain(imageData)
        } else {
            ImageMessage.obtain(imageData)
        }

        val message = Message.obtain(
            targetId,
            Conversation.ConversationType.PRIVATE,
            imgMsg
        )
        // Both possible content types are MediaMessageContent, so sendMessage routes this through
        // sendMediaMessage and sendMediaCallback.
        sendMessage(message)
    }

    fun sendMessage(message: Message) {
        // Every send uses the same localized R.string.news text for both push content and push
        // data, whatever the content type.
        val pushContent = BottleApplication.application.getString(R.string.news)
        val pushData = BottleApplication.application.getString(R.string.news)
        val content = message.getContent()
        // The ReferenceMessage test comes first, so a quoted reply always takes the plain
        // sendMessage path even if it would also match the media branch.
        if (content is ReferenceMessage) {
            RongIM.getInstance()
                .sendMessage(message, pushContent, pushData, sendMessageCallback)
        } else if (content is MediaMessageContent) {
            // Contents that extend MediaMessageContent, such as those built by sendImageMessage,
            // use the media send call and its callback.
            RongIM.getInstance()
                .sendMediaMessage(message, pushContent, pushData, sendMediaCallback)
        } else {
            RongIM.getInstance()
                .sendMessage(message, pushContent, pushData, sendMessageCallback)
        }
    }


    // 记录一条已发出的消息（调试日志）
    fun recordSentMessage(message: Message) {
        // The logged hash is content.hashCode(), the same value sendPendingDeleteMessage stores in
        // pendingDeleteHashes, so log lines can be matched against that set.
        DebugLogger.logDebug(
            LOG_TAG,
            "sent " + message.objectName + " to " + message.targetId + " hash = " + message.content.hashCode()
        )
    }

    // 以检查后的内容替换一条消息显示的文字（写入消息内容的 extra）
    fun updateMessage(targetId: String, messageUid: String?, content: String?) {
        // Looks the message up by its UID. An unknown UID, or one whose message belongs to a
        // different target, ends the call with no change and no error.
        val message = RongIMClient.getInstance().getMessageByUid(messageUid) ?: return
        if (message.targetId != targetId) return
        // Only the content's extra is written; the message body stays as it is.
        RongIMClient.getInstance().setMessageContentExtra(messageUid, content)
    }

    fun calcGiftScore(giftObj: GiftObj): Int {
        // This default applies whenever the conversion below throws.
        var price = 10
        try {
            val giftPrice = giftObj.gift_price
            // A value that cannot be converted throws. The empty catch keeps price at 10, which
            // becomes 1 after the division and is then raised to 5.
            price = giftPrice.toInt()
        } catch (e: Exception) {
        }
        // Divides by ten and clamps to 5..50. A price of 300 gives 30, a price of 39 gives 3 and
        // is raised to 5, and a price of 1000 gives 100 and is cut to 50.
        return min(50, max(5, price / 10))
    }

    /**
     * Weights a message. Voice and other media count 2, a gift counts its calcGiftScore (5 to 50),
     * and every other content, including plain text, counts 1.
     */
    fun getMessageKind(message: Message): Int {
        val content = message.getContent()
        if (content is VoiceMessage) {
            return 2
        }
        if (content is MediaMessageContent) {
            return 2
        }
        if (content is GiftMessage) {
            val gift = content.gift
            return calcGiftScore(gift)
        }
        return 1
    }

    /**
     * Goes through sendPendingDeleteMessage, so the tag content's hash is recorded before
     * delivery. A null targetId is passed straight to Message.obtain.
     */
    fun sendUserTagMessage(targetId: String?, tagName: String) {
        val tagMsg = UserTagMessage.obtain(tagName)
        val message = Message.obtain(
            targetId,
            Conversation.ConversationType.PRIVATE,
            tagMsg
        )
        sendPendingDeleteMessage(message)
    }

    /**
     * The hash is added before sending, so it is already in the set when the send hooks and
     * callbacks see the same content object.
     */
    fun sendPendingDeleteMessage(rongYunMessage: Message) {
        val content = rongYunMessage.getContent()
        pendingDeleteHashes.add(content.hashCode())
        sendMessage(rongYunMessage)
    }

    /**
     * Wraps the two values in a LuckyGameMessage and sends it through the plain path. Unlike gifts
     * and tags, its hash is not recorded in pendingDeleteHashes.
     */
    fun sendLuckyGameMessage(targetId: String?, f: Float, i: Int) {
        val luckyGameMsg = LuckyGameMessage.obtain(f, i)
        val message = Message.obtain(
            targetId,
            Conversation.ConversationType.PRIVATE,
            luckyGameMsg
        )
        sendMessage(message)
    }

    /**
     * A null giftObj is passed to GiftMessage.obtain unchecked. The message goes through
     * sendPendingDeleteMessage like a user tag.
     */
    fun sendGiftMessage(targetId: String?, giftObj: GiftObj?) {
        val giftMsg = GiftMessage.obtain(giftObj)
        val message = Message.obtain(
            targetId,
            Conversation.ConversationType.PRIVATE,
            giftMsg
        )
        sendPendingDeleteMessage(message)
    }

    /**
     * Builds the file URI the same way as sendImageMessage, but always wraps it in a
     * DestructImageMessage, whatever the file extension.
     */
    fun sendDestructImage(targetId: String, path: String) {
        val pathWithProtocol = "file://$path"
        val imageData = Uri.parse(pathWithProtocol)
        val imgMsg = DestructImageMessage.obtain(imageData)
        val message = Message.obtain(
            targetId,
            Conversation.ConversationType.PRIVATE,
            imgMsg
        )
        // The expansion flag is set on the Message before it is handed to sendMessage.
        message.setCanIncludeExpansion(true)
        sendMessage(message)
    }

    fun sendEmojiMessage(targetId: String?, emoji: String?) {
        val emojiMsg = EmojiMessage.obtain(emoji)
        val message = Message.obtain(
            targetId,
            Conversation.ConversationType.PRIVATE,
            emojiMsg
        )
        // Uses the shared send path and push text; nothing is recorded for this content.
        sendMessage(message)
    }

    /**
     * Returns a cold Flow, so nothing is sent until it is collected. Each collection sends a new
     * GreetNotShowMessage and emits exactly one value, true on success or false on error, then
     * completes.
     */
    fun sendGreetNotShowMessage(targetId: String, content: String): Flow<Boolean> {
        // The content is stamped with the current wall-clock time in milliseconds at the moment
        // this method is called, not when the flow is collected.
        val greetMsg = GreetNotShowMessage.obtain(targetId, content, System.currentTimeMillis())
        // Unlike sendMessage, this uses the greeting push text for both push fields.
        val pushContent = BottleApplication.application.getString(R.string.text_make_greet)
        val pushData = BottleApplication.application.getString(R.string.text_make_greet)
        val message = Message.obtain(
            targetId,
            Conversation.ConversationType.PRIVATE,
            greetMsg
        )
        // Lets SendGreetCallback reach the flow's ProducerScope, which exists only once the
        // callbackFlow block runs.
        val resultHolder = Ref.ObjectRef<ProducerScope<Boolean>?>()


        val callbackFlow = callbackFlow<Boolean> {
            // Stored before sendMessage is called, so the callback can never fire while the holder
            // is still empty.
            resultHolder.element = this
            RongIM.getInstance().sendMessage(
                message,
                pushContent,
                pushData,
                SendGreetCallback(resultHolder)
            )
            // Keeps the producer open until SendGreetCallback closes the channel. The empty block
            // means cancelling the collector does nothing to the send already started.
            awaitClose { }
        }


        return callbackFlow

    }

    /**
     * Only the tags "BottleMessage" and "GreetMessage" insert anything, and any other tag returns
     * silently. The content is inserted locally with status SENT at the given time in
     * milliseconds.
     */
    fun insertOutgoingMessage(targetId: String, time: Long, sentMsg: String, tag: String) {
        val msg: MessageContent
        if ("BottleMessage" == tag) {
            // The second BottleMessage argument is always empty on this path.
            msg = BottleMessage.obtain(sentMsg, "")
        } else if ("GreetMessage" == tag) {
            msg = GreetMessage.obtain(sentMsg)
        } else {
            return
        }
        RongIM.getInstance().insertOutgoingMessage(
            Conversation.ConversationType.PRIVATE,
            targetId,
            Message.SentStatus.SENT,
            msg,
            time,
            InsertSentCallback()
        )
    }

    fun startConversation(
        context: Context, id: String, title: String, tag: String? = null,
        time: String? = null, content: String? = null
    ) {
        // An empty id aborts without opening anything; other ids are all treated as private
        // targets.
        if (TextUtils.isEmpty(id)) {
            return
        }
        val type: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        val targetId = id
        val bundle = Bundle()
        val obj = JSONObject()
        // For a greeting or a bottle, the time, id and text go into JSON that is Base64-encoded
        // with NO_WRAP into a single line. The key names are the ones interceptReceivedMessage
        // decodes from a sender's user-info extra.
        if ("GreetMessage" == tag) {
            obj.put("greet_msg_sent_time", time)
            obj.put("greet_msg_sent_id", id)
            obj.put("greet_msg_sent_message", content)
            val base64 = Base64.encodeToString(obj.toString().toByteArray(), Base64.NO_WRAP)
            bundle.putString("bundle_greet_local_msg", base64)
        } else if ("BottleMessage" == tag) {
            // Same layout as the greeting branch, with bottle_ key prefixes and its own bundle
            // key. Without a tag, no JSON is added.
            obj.put("bottle_msg_sent_time", time)
            obj.put("bottle_msg_sent_id", id)
            obj.put("bottle_msg_sent_message", content)
            val base64 = Base64.encodeToString(obj.toString().toByteArray(), Base64.NO_WRAP)
            bundle.putString("bundle_bottle_local_msg", base64)
        }
        // The title is put in the bundle in every case, including when tag is null.
        bundle.putString("title", title)
        RongIM.getInstance().startConversation(context, type, targetId, bundle)
    }

    fun openConversationList(activity: Activity) {
        RouteUtils.routeToConversationListActivity(activity, "")
    }

    /**
     * Opens the chat with digitIds[0], which is "1", using an empty title and no tag.
     */
    fun openDefaultConversation(context: Context) {


        startConversation(context, digitIds[0], "")
    }

    fun init(application: Application) {
        // The push plugin is set up before RongIM.init. The third init argument is the negation of
        // SPUtil.isMarketVivo().
        RongPushPlugin.init(application)
        RongIM.init(application, "YOUR_RONG_APP_KEY", !SPUtil.isMarketVivo())

        // Portraits in the SDK screens are loaded through KitImageEngine below.
        RongConfigCenter.featureConfig().kitImageEngine =
            KitImageEngine()

        // Routes the SDK's conversation list and conversation screens to the app's own activities.
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationListActivity,
            MainActivity::class.java
        )
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            ChatDetailActivity::class.java
        )
        // Adds an item provider for each custom content that is shown in the message list.
        RongConfigCenter.conversationConfig().addMessageProvider(
            BottleMessageItemProvider()
        )
        RongConfigCenter.conversationConfig().addMessageProvider(
            GreetMessageProvider()
        )
        RongConfigCenter.conversationConfig().addMessageProvider(
            EmojiMessageItemProvider()
        )
        RongConfigCenter.conversationConfig().addMessageProvider(
            GiftMessageItemProvider()
        )
        RongConfigCenter.conversationConfig().addMessageProvider(
            LuckyGameMessageItemProvider()
        )
        RongConfigCenter.conversationConfig().addMessageProvider(
            UserTagMessageProvider()
        )
        RongConfigCenter.conversationConfig().addMessageProvider(
            DestructImageMessageItemProvider()
        )
        // Collects every custom content class for registration with the client.
        // GreetNotShowMessage is registered without an item provider because
        // interceptReceivedMessage handles it.
        val list = ArrayList<Class<out MessageContent?>>()
        list.add(BottleMessage::class.java)
        list.add(GreetMessage::class.java)
        list.add(GreetNotShowMessage::class.java)
        list.add(EmojiMessage::class.java)
        list.add(GiftMessage::class.java)
        list.add(LuckyGameMessage::class.java)
        list.add(UserTagMessage::class.java)
        list.add(DestructImageMessage::class.java)
        // The cast only changes the declared element nullability; every element added above is
        // non-null.
        RongIMClient.registerMessageType(list as MutableList<Class<out MessageContent>>)
        // Swaps the SDK's default text, HQ voice and reference item providers, and its private
        // conversation-list provider, for the app's own.
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            TextMessageItemProvider::class.java,
            TextMessageTranslateProvider()
        )
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            HQVoiceMessageItemProvider::class.java,
            VoiceMessageDurationProvider()
        )
        RongConfigCenter.conversationConfig().replaceMessageProvider(
            ReferenceMessageItemProvider::class.java,
            ReferenceMessageColorProvider()
        )
        RongConfigCenter.conversationListConfig().providerManager.replaceProvider(
            PrivateConversationProvider::class.java,
            TranslatedConversationProvider()
        )


        // Removes the forward action from the more-click actions.
        val configs: MutableList<IClickActions?> =
            RongConfigCenter.conversationConfig().moreClickActions

        for (action: IClickActions? in configs) {
            if (action is ForwardClickActions) {
                configs.remove(action)
                // Leaving the loop right after remove stops iteration over a list that has just
                // changed, which would otherwise throw ConcurrentModificationException for
                // standard lists.
                break
            }
        }


        // ExtensionModule supplies the emoticon tabs, and ExtensionConfig replaces the default
        // plugins and drops the default emoticons.
        RongExtensionManager.getInstance()
            .registerExtensionModule(ExtensionModule())
        RongExtensionManager.getInstance().extensionConfig = ExtensionConfig()

        // Every connection status change goes to onConnectionStatusChanged.
        RongIM.setConnectionStatusListener(connectionStatusListener)

        // Routes sends, completed sends and received messages through messageInterceptor below.
        IMCenter.getInstance().setMessageInterceptor(messageInterceptor)

        RongConfigCenter.conversationConfig().setNeedDeleteRemoteMessage(true)

        // Foreground sound and vibration follow saved preferences and default to on. They are read
        // once here, so later changes apply only on the next init.
        RongConfigCenter.featureConfig()
            .setSoundInForeground(SPUtil.get("notification_sound", true))

        RongConfigCenter.featureConfig()
            .setVibrateInForeground(SPUtil.get("notification_vibrate", true))

        // Permission requests from the SDK are redirected to requestPermissionList.
        PermissionCheckUtil.setRequestPermissionListListener { context, list, callback ->
            requestPermissionList(context, list, callback)
        }

    }

    /**
     * Holds the hashCode values of contents sent by sendPendingDeleteMessage. It is a plain
     * HashSet with no locking, shared by every caller of this object.
     */
    val pendingDeleteHashes = HashSet<Int>()


    /**
     * Overrides only the two portrait loaders; all other image loading stays with
     * GlideKitImageEngine.
     */
    class KitImageEngine : io.rong.imkit.GlideKitImageEngine() {
        override fun loadConversationListPortrait(
            context: Context,
            url: String,
            imageView: ImageView,
            conversation: Conversation
        ) {
            // The list portrait uses corner radius 10 and the in-conversation portrait uses 5; the
            // other ImageObj arguments are the same in both.
            val obj = ImageObj(1, 5, url)
            obj.optionRoundedCorners = 10
            DrawableUtils.loadImage(imageView, obj)
        }

        override fun loadConversationPortrait(
            context: Context,
            url: String,
            imageView: ImageView,
            message: Message?
        ) {  //消息列表界面加载头像
            val obj = ImageObj(1, 5, url)
            obj.optionRoundedCorners = 5
            DrawableUtils.loadImage(imageView, obj)
        }
    }

    /**
     * Requires a non-null list and a context that is a FragmentActivity, otherwise the !! or the
     * cast throws. The grant and denial lambdas forward to the SDK callback.
     */
    private fun requestPermissionList(
        context: Context?,
        list: List<String>?,
        callback: PermissionCheckUtil.IPermissionEventCallback
    ) {
        PermissionXHelper.requestPermission(
            list!!, context as FragmentActivity, null,
            { callback.confirmed() },
            { callback.cancelled() }
        )
    }


    // 统一的连接状态变更处理函数
    private fun onConnectionStatusChanged(status: RongIMClient.ConnectionStatusListener.ConnectionStatus) {
        // Logs every status. Only CONN_USER_BLOCKED, compared by its value, starts further work,
        // and that work is launched on GlobalScope, so it is tied to no screen.
        DebugLogger.print(
            "rongyun：ConnectionStatusListener：onChanged： " +
                    "getMessage = " + status.getMessage() + " value = " + status.value
        )

        // 处理账号被封禁的情况 (CONN_USER_BLOCKED)
        if (status.value == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED.value) {

            // 延迟5秒后执行
            GlobalScope.launch(Dispatchers.IO) {
                // The five-second wait suspends on the IO dispatcher and does not block the
                // listener.
                delay(5000)
                // collect() with no action runs the flow until it completes, keeping the coroutine
                // alive for as long as it emits.
                FileDownloader.observeDownloads().collect()
            }
        }
    }


    /**
     * Created once with the object and handed to RongIM in init.
     */
    private val connectionStatusListener =
        RongIMClient.ConnectionStatusListener { status -> onConnectionStatusChanged(status) }


    private val messageInterceptor: MessageInterceptor = object : MessageInterceptor {
        // Local inserts of incoming and outgoing messages are never intercepted.
        override fun interceptOnInsertIncomingMessage(
            type: Conversation.ConversationType?,
            targetId: String?,
            senderId: String?,
            receivedStatus: Message.ReceivedStatus?,
            content: MessageContent?,
            sentTime: Long
        ): Boolean {
            return false
        }

        override fun interceptOnInsertOutgoingMessage(
            type: Conversation.ConversationType?,
            targetId: String?,
            sentStatus: Message.SentStatus?,
            content: MessageContent?,
            sentTime: Long
        ): Boolean {
            return false
        }

        // With no block set, the ?. call yields null and the elvis turns it into false.
        override fun interceptOnSendMessage(message: Message): Boolean {
            val bool = interceptOnSendBlock?.invoke(message)
            // 不拦截
            return bool
                ?: false
        }

        // Same rule for the after-send hook set by setInterceptOnSentMessage.
        override fun interceptOnSentMessage(message: Message): Boolean {
            val bool = interceptOnSentBlock?.invoke(message)
            // 不拦截
            return bool
                ?: false
        }

        // Checks run in order: hidden greetings first, then the SPUtil.isMarketVivo() filter, then
        // replay of recorded outgoing messages. Only the filter branch returns true and swallows
        // the message.
        override fun interceptReceivedMessage(
            message: Message,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {
            val content = message.content
            // A GreetNotShowMessage with a null greet is not stored and falls through to the later
            // checks.
            if (content is GreetNotShowMessage) {
                val greetNotShowMsg = content
                if (greetNotShowMsg.greet != null) {
                    DebugLogger.print("收到打招呼消息：" + greetNotShowMsg.greet.content)
                    GlobalScope.launch(Dispatchers.IO) {
                        delay(0)
                        // The DAO insert runs on IO, so the database write stays off the calling
                        // thread.
                        GreetDao.insert(greetNotShowMsg.greet)
                    }
                    return false
                }
            }

            // When this flag is set, messages whose target is a digit id (1 to 9) are kept. Any
            // other message is deleted remotely, its conversation is dropped if MarketDao has no
            // row for that target, and the message is intercepted.
            if (SPUtil.isMarketVivo()) {
                if (isDigitId(message.targetId)) {
                    return false
                }
                // 删除远端消息，本地无对应Market时移除该会话
                RongIM.getInstance().deleteRemoteMessages(
                    Conversation.ConversationType.PRIVATE,
                    message.targetId,
                    arrayOf(message),
                    null
                )
                // The lookup and removal run later on IO, after this method has already returned
                // true.
                GlobalScope.launch(Dispatchers.IO) {
                    delay(0)
                    val market = MarketDao.helper.queryByTargetId(message.targetId)
                    if (market == null) {
                        IMCenter.getInstance()
                            .removeConversation(
                                Conversation.ConversationType.PRIVATE,
                                message.targetId,
                                null
                            )
                    }
                }
                return true
            }
            // 根据extra中记录的已发送内容，在本地补插自己发出的消息
            val userInfo = content.getUserInfo()
            // A non-empty extra is decoded as Base64 JSON in the layout startConversation writes.
            if (userInfo != null && userInfo.getExtra() != null && userInfo.getExtra().length != 0
            ) {
                try {
                    val decode = Base64.decode(userInfo.getExtra(), Base64.NO_WRAP)
                    val json = String(decode)
                    val obj = JSONObject(json)
                    val bottleId = obj.optString("bottle_msg_sent_id")
                    val greetId = obj.optString("greet_msg_sent_id")
                    // The bottle id is tested first, so an extra holding both ids is replayed only
                    // as a bottle. Without a session, the current id falls back to "unknown".
                    if (bottleId == (UserSession.getUserInfo()?.id ?: "unknown")) {
                        val time = obj.optString("bottle_msg_sent_time")
                        val msg = obj.optString("bottle_msg_sent_message")
                        // Stored times are seconds: a time of "1234" is inserted at 1234000 ms.
                        insertOutgoingMessage(
                            message.targetId,
                            time.toLong() * 1000, msg, "BottleMessage"
                        )
                    } else if (greetId == UserSession.getUserInfo()?.id ?: "unknown") {
                        // Same replay for a greeting, with the same seconds-to-milliseconds step.
                        val time = obj.optString("greet_msg_sent_time")
                        val msg = obj.optString("greet_msg_sent_message")
                        insertOutgoingMessage(
                            message.targetId,
                            time.toLong() * 1000, msg, "GreetMessage"
                        )
                    }
                } catch (e: Exception) {
                    // Bad Base64, bad JSON, or a missing or non-numeric time (optString gives ""
                    // and toLong throws) all end here and only print a trace. The message is still
                    // not intercepted.
                    e.printStackTrace()
                }
            }
            // 不拦截
            return false
        }
    }


    /**
     * Falls back to a TextMessage for any other tag, unlike insertOutgoingMessage, which ignores
     * unknown tags. The target id is also passed as the sender id.
     */
    fun insertIncomingMessage(targetId: String, time: Long, receivedMsg: String, tag: String) {
        val msg =
            if ("BottleMessage" == tag) {
                BottleMessage.obtain(receivedMsg, "")
            } else if ("GreetMessage" == tag) {
                GreetMessage.obtain(receivedMsg)
            } else {
                TextMessage.obtain(receivedMsg)
            }
        RongIM.getInstance().insertIncomingMessage(
            Conversation.ConversationType.PRIVATE, targetId, targetId, Message.ReceivedStatus(1),
            msg, time, InsertReceivedCallback()
        )
    }


    /**
     * Keeps ImagePlugin's behaviour except for the icon, title and click. It passes 110 where
     * PhotoPlugin passes 111, and does nothing outside ChatDetailActivity.
     */
    internal class DestructImagePlugin : ImagePlugin() {
        override fun obtainDrawable(context: Context): Drawable? {
            return ContextCompat.getDrawable(context, R.mipmap.plugin_destruct)
        }

        override fun obtainTitle(context: Context): String {
            return context.getString(R.string.text_send_destruct)
        }

        override fun onClick(currentFragment: Fragment, rongExtension: RongExtension, code: Int) {
            val activity = currentFragment.activity
            if (activity is ChatDetailActivity) {
                activity.pickImage(110)
            }
        }
    }

    /**
     * Clears the SDK's default plugins and installs four in fixed order: photo, lucky game, gift,
     * user tag.
     */
    internal class ExtensionConfig : DefaultExtensionConfig() {
        override fun getPluginModules(
            conversationType: Conversation.ConversationType,
            targetId: String
        ): MutableList<IPluginModule> {
            val modules = super.getPluginModules(conversationType, targetId)
            modules.clear()
            modules.add(PhotoPlugin())
            modules.add(LuckyGamePlugin())
            modules.add(GiftPlugin())
            modules.add(UserTagPlugin())
            return modules
        }

        override fun getEmoticonTabs(
            type: Conversation.ConversationType?,
            targetId: String?
        ): MutableMap<String?, MutableList<IEmoticonTab?>?>? {
            val tabMap = super.getEmoticonTabs(type, targetId)
            // Drops the tabs of the default module, leaving those that ExtensionModule supplies.
            tabMap.remove("DefaultExtensionModule")
            return tabMap
        }
    }

    /**
     * Keeps ImagePlugin's title. A click asks ChatDetailActivity to pick an image with 111 and
     * does nothing in other activities.
     */
    internal class PhotoPlugin : ImagePlugin() {
        override fun obtainDrawable(context: Context): Drawable? {
            return ContextCompat.getDrawable(context, R.mipmap.plugin_tupian)
        }

        override fun onClick(currentFragment: Fragment, rongExtension: RongExtension, code: Int) {
            val activity = currentFragment.activity
            if (activity is ChatDetailActivity) {
                activity.pickImage(111)
            }
        }
    }

    internal class LuckyGamePlugin : IPluginModule {
        override fun obtainDrawable(context: Context): Drawable? {
            return ContextCompat.getDrawable(context, R.mipmap.plugin_choujiang)
        }

        override fun obtainTitle(context: Context): String {
            return context.getString(R.string.text_chat_list_lucky_game)
        }

        override fun onClick(currentFragment: Fragment, rongExtension: RongExtension, position: Int) {
            currentFragment.context?.let {
                // Nothing happens if the fragment has no context. The work runs only from the
                // dialog's callback.
                AllDialog(it).showLuckyGameDialog(null) {
                    // 抽奖逻辑
                    val luckyGameType =
                        Random().nextInt(LuckyPanView.LUCKY_TEXT_IDS.size)
                    // The index above comes from nextInt, which gives a value from 0 to size-1, so
                    // every entry of LUCKY_TEXT_IDS can be chosen. The rotation is derived from
                    // that index.
                    val rotate =
                        LuckyPanView.createRandomRotate(luckyGameType)

                    // The result is posted on the fragment's view lifecycle scope, so the post is
                    // cancelled with the view. It reaches listeners of LuckyGameEvents.bus;
                    // nothing is sent to the chat here.
                    currentFragment.viewLifecycleOwner.lifecycleScope.launch {
                        LuckyGameEvents.bus.post(
                            LuckyGameEvents.Result(
                                rotate,
                                luckyGameType
                            )
                        )
                    }
                }
            }
        }

        /**
         * Activity results are ignored; the dialog callback does all the work.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        }
    }

    /**
     * Opens the gift screen from any hosting activity and sends nothing itself.
     */
    internal class GiftPlugin : IPluginModule {
        override fun obtainDrawable(context: Context): Drawable? {
            return ContextCompat.getDrawable(context, R.mipmap.plugin_liwu)
        }

        override fun obtainTitle(context: Context): String {
            return context.getString(R.string.text_send_gift)
        }

        override fun onClick(currentFragment: Fragment, rongExtension: RongExtension, code: Int) {
            val activity = currentFragment.activity
            if (activity != null) {

                ActivityLauncher.openGift(activity)
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        }
    }

    /**
     * Opens the user-tag screen with true from any hosting activity and sends nothing itself.
     */
    internal class UserTagPlugin : IPluginModule {
        override fun obtainDrawable(context: Context): Drawable? {
            return ContextCompat.getDrawable(context, R.mipmap.plugin_biaoqian)
        }

        override fun obtainTitle(context: Context): String {
            return context.getString(R.string.text_user_tag)
        }

        override fun onClick(currentFragment: Fragment, rongExtension: RongExtension, code: Int) {
            val activity = currentFragment.activity
            if (activity != null) {
                ActivityLauncher.openMyUserTag(activity, true)
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        }
    }

    /**
     * setListener must be called before obtainTabPager, because the listener is handed to the
     * fragment only when the pager is built.
     */
    internal class SystemEmoticonTab : IEmoticonTab {
        private var listener: EmoticonSystemFragment.EmoticonSelectListener? = null

        /**
         * No edit-info stream is offered, so the SDK gets null.
         */
        override fun getEditInfo(): LiveData<String?>? {
            return null
        }

        override fun obtainTabDrawable(context: Context): Drawable? {
            return DrawableUtils.createTintedDrawable(
                context, R.mipmap.bt_emoji_system,
                R.color.nm_black_main,
                R.color.nm_black_main,
                R.color.main
            )
        }

        /**
         * Requires the context to be a BaseActivity. Each call creates a new container with a
         * fresh generated id and commits a new EmoticonSystemFragment into it; commit is
         * asynchronous, so the fragment is added after this returns.
         */
        override fun obtainTabPager(context: Context, parent: ViewGroup?): View {
            val frameLayout = FrameLayout(context)
            frameLayout.id = View.generateViewId()
            val fm = (context as BaseActivity<*, *>).supportFragmentManager
            fm.beginTransaction()
                .apply {
                    val fragment = EmoticonSystemFragment()
                    fragment.setListener(listener)
                    add(frameLayout.id, fragment)
                    show(fragment)
                    commit()
                }

            return frameLayout
        }

        /**
         * Tab selection needs no action.
         */
        override fun onTableSelected(index: Int) {
        }

        fun setListener(listener: EmoticonSystemFragment.EmoticonSelectListener) {
            this.listener = listener
        }
    }

    /**
     * Same tab shape as SystemEmoticonTab, with its own icon and no listener.
     */
    internal class CustomEmoticonTab : IEmoticonTab {
        override fun getEditInfo(): LiveData<String?>? {
            return null
        }

        override fun obtainTabDrawable(context: Context): Drawable? {
            return DrawableUtils.createTintedDrawable(
                context, R.mipmap.bt_emoji_self,
                R.color.nm_black_main,
                R.color.nm_black_main,
                R.color.main
            )
        }

        /**
         * Same container pattern as SystemEmoticonTab, with no listener handed to the fragment.
         */
        override fun obtainTabPager(context: Context, parent: ViewGroup?): View {
            val frameLayout = FrameLayout(context)
            frameLayout.id = View.generateViewId()
            val fm = (context as BaseActivity<*, *>).supportFragmentManager
            fm.beginTransaction()
                .apply {
                    val fragment = EmoticonCustomFragment()
                    add(frameLayout.id, fragment)
                    show(fragment)
                    commit()
                }

            return frameLayout
        }

        override fun onTableSelected(index: Int) {
        }
    }

    /**
     * Same tab shape again, backed by EmoticonServerFragment.
     */
    internal class ServerEmoticonTab : IEmoticonTab {
        override fun getEditInfo(): LiveData<String?>? {
            return null
        }

        override fun obtainTabDrawable(context: Context): Drawable? {
            return DrawableUtils.createTintedDrawable(
                context, R.mipmap.bt_emoji_server,
                R.color.nm_black_main,
                R.color.nm_black_main,
                R.color.main
            )
        }

        /**
         * Same container pattern and BaseActivity requirement as the other two tabs.
         */
        override fun obtainTabPager(context: Context, parent: ViewGroup?): View {
            val frameLayout = FrameLayout(context)
            frameLayout.id = View.generateViewId()
            val fm = (context as BaseActivity<*, *>).supportFragmentManager
            fm.beginTransaction()
                .apply {
                    val fragment = EmoticonServerFragment()
                    add(frameLayout.id, fragment)
                    show(fragment)
                    commit()
                }

            return frameLayout
        }

        override fun onTableSelected(index: Int) {
        }
    }


    /**
     * Holds the current input box between attach and detach so that emoticon picks can edit it.
     */
    internal class ExtensionModule : IExtensionModule {
        private var inputEditText: EditText? = null

        override fun getEmoticonTabs(): MutableList<IEmoticonTab> {
            val list = ArrayList<IEmoticonTab>()
            val emoticonTab = SystemEmoticonTab()
            list.add(emoticonTab)
            // The listener is set right after the tab is created and before the SDK can ask for
            // its pager.
            emoticonTab.setListener(object : EmoticonSystemFragment.EmoticonSelectListener {
                override fun onEmoticonSelected(unicode: String) {
                    // Inserts at the cursor. With no attached input, both calls do nothing.
                    val index = inputEditText?.selectionStart
                    inputEditText?.text?.insert(index ?: 0, unicode)
                }

                // Sends a down and up pair for the delete key, so the input handles it as a real
                // backspace.
                override fun onDelete() {
                    val keyDownEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                    val keyUpEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                    inputEditText?.onKeyDown(KeyEvent.KEYCODE_DEL, keyDownEvent)
                    inputEditText?.onKeyUp(KeyEvent.KEYCODE_DEL, keyUpEvent)
                }
            })

            list.add(CustomEmoticonTab())
            list.add(ServerEmoticonTab())
            return list
        }

        /**
         * Returns null; the plugins come from ExtensionConfig instead.
         */
        override fun getPluginModules(type: Conversation.ConversationType): MutableList<IPluginModule>? {
            return null
        }

        override fun onInit(context: Context?, appKey: String?) {
        }

        override fun onDisconnect() {
        }

        override fun onReceivedMessage(message: Message) {
        }

        override fun onAttachedToExtension(
            fragment: Fragment,
            extension: RongExtension
        ) {
            // Captured on attach so the emoticon listener writes into the visible input.
            inputEditText = extension.inputEditText
        }

        override fun onDetachedFromExtension() {
            // Cleared on detach so the finished input box is not kept.
            inputEditText = null
        }
    }

    /**
     * Only errors are logged; success needs no action.
     */
    internal class InsertReceivedCallback : RongIMClient.ResultCallback<Message?>() {
        override fun onSuccess(message: Message?) {
        }

        override fun onError(errorCode: RongIMClient.ErrorCode) {
            DebugLogger.logDebug(LOG_TAG, "insertReceivedMessage onError " + errorCode.message)
        }
    }

    /**
     * Only errors are logged for local outgoing inserts.
     */
    internal class InsertSentCallback : RongIMClient.ResultCallback<Message?>() {
        override fun onSuccess(message: Message?) {
        }

        override fun onError(errorCode: RongIMClient.ErrorCode) {
            DebugLogger.logDebug(LOG_TAG, "insertSentMessage onError " + errorCode.message)
        }
    }

    /**
     * Bridges the send result into the greeting flow. trySend does not suspend, so it fits this
     * plain callback, and the close that follows ends the collection.
     */
    internal class SendGreetCallback(_resultHolder: Ref.ObjectRef<ProducerScope<Boolean>?>) :
        IRongCallback.ISendMessageCallback {
        private val resultHolder: Ref.ObjectRef<ProducerScope<Boolean>?> = _resultHolder

        /**
         * Attach needs no action.
         */
        override fun onAttached(message: Message) {}

        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            DebugLogger.logDebug(LOG_TAG, "ISendMessageCallback onError errorCode = $errorCode")
            // The false result is offered before close so the collector receives it before the
            // flow completes.
            resultHolder.element?.trySend(false)
            resultHolder.element?.close()
        }

        override fun onSuccess(message: Message) {
            // The true result is delivered the same way, so each collection sees exactly one
            // value.
            resultHolder.element?.trySend(true)
            resultHolder.element?.close()
        }
    }
}
