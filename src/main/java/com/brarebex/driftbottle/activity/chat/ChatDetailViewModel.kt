/*
 * Backs the chat detail screen for one partner, whose id is held in targetId. onActivityCreate
 * installs a send interceptor and a click listener, runs the daily notify, the off-hours tip and
 * the intimacy lookups, then subscribes to app events for gifts, tags, emoji, lucky-game results
 * and message updates. Each outgoing message passes through interceptOnSendMessage, which attaches
 * any pending bottle or greet extra, filters system users and pending-delete messages, then runs
 * the charge in consumeChat and hands off by content type in dispatchMessage. Results reach the
 * screen through the MutableLiveData events.
 */
package com.brarebex.driftbottle.activity.chat

import session.UserSession
import android.content.Context
import android.util.Base64
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseViewModel
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.obj.GiftObj
import com.brarebex.driftbottle.obj.PickUpBean
import com.brarebex.driftbottle.obj.UserTagObj
import com.google.gson.Gson
import com.brarebex.driftbottle.rongyun.GreetNotShowMessage
import event.ChatResultEvent
import app.eventbus.GiftEvent
import app.eventbus.LuckyGameEvents
import app.eventbus.ObjectNameEvent
import app.eventbus.TagNameEvent
import app.chat.provider.RongYunHelper
import io.rong.imkit.config.ConversationClickListener
import io.rong.imkit.config.RongConfigCenter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import network.ApiClient
import org.json.JSONObject
import app.utils.DateUtils
import app.utils.DebugLogger
import app.utils.SPUtil
import java.util.Calendar

class ChatDetailViewModel : BaseViewModel() {

    val TAG = "ChatDetailViewModel"

    /**
     * Conversation partner. While null, nearly every method returns without doing anything.
     */
    var targetId: String? = null
    /**
     * Base64-encoded JSON that is attached to the next outgoing message. It is cleared after the
     * first interception, whether it matched or not.
     */
    var bottleExtra: String? = null
    var greetExtra: String? = null

    val portraitClickEvent: MutableLiveData<String> by lazy { MutableLiveData() }

    val giftEvent: MutableLiveData<String> by lazy { MutableLiveData() }

    val userTagEvent: MutableLiveData<String> by lazy { MutableLiveData() }

    val chatEvent: MutableLiveData<String> by lazy { MutableLiveData() }

    val noticeEvent: MutableLiveData<String> by lazy { MutableLiveData() }

    val alertEvent: MutableLiveData<String> by lazy { MutableLiveData() }

    /**
     * Set once the notify request has been collected; nothing in this class reads it.
     */
    private var notifiedFlag: Boolean = false

    fun sendOffHoursTip() {
        val targetId = targetId ?: return
        // Only the customer service conversation gets the off-hours tip
        if (targetId != "1") return
        val currentTime = DateUtils.now()
        val calendar = Calendar.getInstance().apply { timeInMillis = currentTime }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // 08:59 gives hour 8, so the tip is sent; 18:00 gives 18, so it is sent; 17:59 gives 17,
        // so nothing happens.
        if (hour < 9 || hour >= 18) {
            val tipContent = BottleApplication.application
                .getString(R.string.tips_customer_content)
            val bottle = PickUpBean.Bottle(
                "0",
                tipContent,
                (currentTime / 1000).toString(),
                "",
                "1",
                "",
                targetId,
                "",
                "000000"
            )
            viewModelScope.launch {
                // create_time is in seconds, so multiplying by 1000 drops the milliseconds: 12,345
                // ms becomes "12" and then 12,000 ms.
                RongYunHelper.insertIncomingMessage(targetId, bottle.create_time.toLong() * 1000, bottle.content, "BottleMessage")
            }
        }
    }

    fun sendMatchRequest(needGreet: Int) {
        val loginInfo = UserSession.getUserInfo() ?: return
        // Only logged-in users whose gender is "1" register a match. The partner is always
        // registered with gender "2" and the user with their own gender.
        if (loginInfo.gender != "1") return
        val myId = UserSession.getUserInfo()?.id ?: return
        if (RongYunHelper.isSystemUser(myId)) return
        val targetId = targetId ?: return
        if (RongYunHelper.isSystemUser(targetId)) return
        val gender = loginInfo.gender
        // zip pairs one result from each addMemberRank flow and throws the pair away. launchIn
        // runs the combined flow without blocking the caller.
        loadingHelper.addMemberRank(targetId, "2", needGreet, { }, { })
            .zip(loadingHelper.addMemberRank(myId, gender, needGreet, { }, { })) { _, _ -> }
            .launchIn(viewModelScope)
    }

    fun notifyChatIfDue() {
        val currentTime = DateUtils.now()
        val lastNotifyValue = SPUtil.get("chat_notify_time", 0L)
        val lastNotifyNum = (lastNotifyValue as Number).toLong()
        // At most one notification per day
        if (currentTime - lastNotifyNum < 24 * 3600 * 1000L) return
        viewModelScope.launch {
            ApiClient.post(ApiClient.chatNotifyUrl())
                .map { it to true }
                .catch { }
                .collect { ChatNotifyCollector(this@ChatDetailViewModel).emit(it); notifiedFlag = true }
        }
    }

    fun consumeChat(message: Message) {
        viewModelScope.launch {
            val targetId = targetId ?: return@launch
            // The gold charge (men only, see SendUserTagIfNeeded); a refused charge posts
            // userTagEvent, the recharge prompt, and the message is not sent.
            flowOf(Unit)
                .flatMapConcat { SendUserTagIfNeeded(this@ChatDetailViewModel, targetId)() }
                .collect {
                    // The intimacy is added before the send is dispatched by content type.
                    addIntimacyCoroutine(message, targetId)
                    dispatchMessage(message)
                }
        }
    }

    fun notifyExtension() {
        viewModelScope.launch {
            val targetId = targetId ?: return@launch
            if (RongYunHelper.isSystemUser(targetId)) return@launch
            val myId = UserSession.getUserInfo()?.id ?: "unknown"
            if (RongYunHelper.isSystemUser(myId)) return@launch
            // Defaults to 20 when nothing is stored. It becomes the needGreet argument of
            // sendMatchRequest.
            val boostAmount = (SPUtil.get("destruct_intimacy", 20) as Number).toInt()
            // The intimacy is kept per partner (SPUtil.getUserInt), which decides whether text
            // moderation runs (SendTextIntimacyCheck).
            flowOf(Unit)
                .flatMapConcat { loadingHelper.getIntimacy(targetId) }
                .collect {
                    // Saves the latest intimacy for this partner before the match request is made.
                    SPUtil.putUserInt(targetId, it.data.intimacy)
                    sendMatchRequest(boostAmount)
                }
        }
    }

    private val conversationClickListener = object : ConversationClickListener {
        override fun onUserPortraitClick(
            context: Context,
            conversationType: Conversation.ConversationType,
            userInfo: UserInfo,
            targetId: String
        ): Boolean {
            // Only a click on the partner's own portrait posts the event. Returning true in every
            // case reports the click as handled.
            if (targetId == userInfo.userId) {
                portraitClickEvent.postValue(targetId)
            }
            return true
        }

        override fun onUserPortraitLongClick(
            context: Context, conversationType: Conversation.ConversationType,
            userInfo: UserInfo, targetId: String
        ): Boolean {
            DebugLogger.logDebug(TAG, "rongyun：onUserPortraitLongClick")
            // The remaining callbacks only log and return false, which leaves the click to the
            // default handling.
            return false
        }

        override fun onMessageClick(context: Context, view: View, message: Message): Boolean {
            DebugLogger.logDebug(TAG, "rongyun：onMessageClick")
            return false
        }

        override fun onMessageLongClick(context: Context, view: View, message: Message): Boolean {
            DebugLogger.logDebug(TAG, "rongyun：onMessageLongClick")
            return false
        }

        override fun onMessageLinkClick(context: Context, link: String, message: Message): Boolean {
            DebugLogger.logDebug(TAG, "rongyun：onMessageLinkClick")
            return false
        }

        override fun onReadReceiptStateClick(context: Context, message: Message): Boolean {
            return false
        }
    }

    /**
     * Held as a field so that the same lambda instance is registered in onActivityCreate and
     * observeFlows.
     */
    private val messageInterceptor: (Message) -> Boolean = { msg -> interceptOnSendMessage(msg) }

    private fun interceptOnSendMessage(message: Message): Boolean {
        DebugLogger.logInfo(
            TAG, "rongyun：interceptOnSendMessage targetId = " + targetId
        )
        // When crash debugging is on, every intercepted message is also recorded, before any
        // filtering.
        if (SPUtil.get(SPUtil.KEY_CRASH_DEBUG, SPUtil.CRASH_DEBUG_DEFAULT)) {
            viewModelScope.launch {
                RongYunHelper.recordSentMessage(message)
            }
        }

        // Attach the pending extra to the first message sent to the matching target
        if (bottleExtra != null && bottleExtra!!.isNotEmpty()) {
            try {
                val decoded =
                    Base64.decode(bottleExtra, Base64.NO_WRAP)
                // The extra is base64 of UTF-8 JSON. Bad base64 or bad JSON throws, and the catch
                // below skips the attachment.
                val decodedStr = String(decoded, Charsets.UTF_8)

                val jsonObject = JSONObject(decodedStr)
                val extraTargetId = jsonObject.optString("bottle_msg_sent_id")
                val msgTargetId = message.targetId
                // The extra is attached only if its bottle_msg_sent_id equals the message's
                // target. It is attached still encoded, as the UserInfo extra on the message
                // content.
                if (extraTargetId == msgTargetId) {
                    val userInfo = UserInfo("user_info_test", "user_info_test", null)
                    userInfo.extra = bottleExtra
                    val messageContent = message.content
                    messageContent.userInfo = userInfo
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cleared unconditionally, so the extra is offered to one message only.
        bottleExtra = null

        if (greetExtra != null && greetExtra!!.isNotEmpty()) {
            try {
                val decoded =
                    Base64.decode(greetExtra, Base64.NO_WRAP)
                val decodedStr = String(decoded, Charsets.UTF_8)

                val jsonObject = JSONObject(decodedStr)
                // Same one-shot handling as the bottle extra, keyed by greet_msg_sent_id.
                val extraTargetId = jsonObject.optString("greet_msg_sent_id")
                val msgTargetId = message.targetId
                if (extraTargetId == msgTargetId) {
                    val userInfo = UserInfo("user_info_test", "user_info_test", null)
                    userInfo.extra = greetExtra
                    val messageContent = message.content
                    messageContent.userInfo = userInfo
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        greetExtra = null

        // The interceptor's result is whatever handleOutgoingMessage decides.
        return handleOutgoingMessage(message)
    }

    /**
     * Only records the message; it does not send it again.
     */
    fun resendMessage(targetId: String, message: Message) {
        viewModelScope.launch {
            RongYunHelper.recordSentMessage(message)
        }
    }

    /**
     * Returns true only when the message was handed to consumeChat for charging and dispatch.
     * Every other path returns false, and the system-user and pending-delete paths record the
     * message first.
     */
    fun handleOutgoingMessage(message: Message): Boolean {
        // Greet messages that are not shown bypass all the handling below.
        if (message.content is GreetNotShowMessage) return false
        val targetId = targetId ?: return false
        if (RongYunHelper.isSystemUser(targetId)) {
            resendMessage(targetId, message)
            return false
        }
        val myId = UserSession.getUserInfo()?.id ?: "unknown"
        if (RongYunHelper.isSystemUser(myId)) {
            resendMessage(targetId, message)
            return false
        }
        val msgIdSet = RongYunHelper.pendingDeleteHashes
        val hashCode = message.content.hashCode()
        // remove both tests and removes the hash, so a pending-delete match is caught once. Equal
        // content produces the same hash and matches as well.
        if (msgIdSet.remove(hashCode)) {
            resendMessage(targetId, message)
            return false
        }
        consumeChat(message)
        return true
    }

    /**
     * The interceptor and click listener are registered before any message traffic starts here.
     * The event collectors are tied to viewModelScope, so they stop when the ViewModel is cleared.
     */
    override fun onActivityCreate() {
        super.onActivityCreate()
        notifyChatIfDue()
        RongYunHelper.setMessageInterceptor(messageInterceptor)
        RongConfigCenter.conversationConfig().setConversationClickListener(conversationClickListener)
        sendOffHoursTip()
        notifyExtension()
        viewModelScope.launch {
            val targetId = targetId ?: return@launch
            // The partner's intimacy level; once known the plugin board gets the
            // burn-after-reading plugin.
            loadingHelper.getIntimacy(targetId, { }, { setLoading(false) })
                .collect { noticeEvent.postValue(it.data.intimacy.toString()) }
        }
        ObjectNameEvent.collect(
            viewModelScope
        ) { onAlertResult(it.objectName) }
        GiftEvent.collect(
            viewModelScope
        ) { onGiftResult(it.giftObj) }
        TagNameEvent.collect(
            viewModelScope
        ) { onUserTagResult(it.tagName) }
        ChatResultEvent.collect(
            viewModelScope
        ) { onChatResult(it.messageUid, it.content) }
        // The lucky-wheel plugin's draw goes to the partner as a lucky-game message.
        LuckyGameEvents.collect(
            viewModelScope
        ) { RongYunHelper.sendLuckyGameMessage(targetId, it.rotate, it.type) }
    }

    private fun onAlertResult(objectName: String?) {
        val targetId = targetId ?: return
        // Each of these handlers ignores events while the target is null or empty.
        if (targetId.isNotEmpty()) {
            RongYunHelper.sendEmojiMessage(
                targetId, objectName
            )
        }
    }

    private fun onGiftResult(giftObj: GiftObj) {
        val targetId = targetId ?: return
        if (targetId.isNotEmpty()) {
            sendGift(giftObj)
        }
    }

    private fun onUserTagResult(tagName: String) {
        val targetId = targetId ?: return
        if (targetId.isNotEmpty()) {
            sendUserTag(tagName)
        }
    }

    private fun onChatResult(messageUid: String?, content: String?) {
        val targetId = targetId ?: return
        if (targetId.isNotEmpty()) {
            RongYunHelper.updateMessage(targetId, messageUid, content)
        }
    }

    /** Registers the send interceptor and the click listener again (unregisterListeners undoes it). */
    fun observeFlows() {
        RongYunHelper.setMessageInterceptor(messageInterceptor)
        RongConfigCenter.conversationConfig().setConversationClickListener(conversationClickListener)
    }

    /**
     * Passing null removes both registrations, and observeFlows restores them.
     */
    fun unregisterListeners() {
        RongYunHelper.setMessageInterceptor(null)
        RongConfigCenter.conversationConfig().setConversationClickListener(null)
    }

    fun sendGift(giftObj: GiftObj) {
        viewModelScope.launch {
            val targetId = targetId ?: return@launch
            // Too little gold (server code 4) shows the recharge prompt; the gift message goes
            // out only after the charge.
            loadingHelper.consumeGift(targetId, giftObj.gift_id, "1", { setLoading(false) }, {
                setLoading(false)
                if (it.errorCode == 4) SendGiftGoldCheck.showNoGoldDialog(this@ChatDetailViewModel)
                else showToast(it.errorMessage)
            }).collect(SendGiftCollector(giftObj, targetId, this@ChatDetailViewModel))
        }
    }

    fun sendVoiceMessage(message: Message) {
        viewModelScope.launch {
            // Upload to object storage and the voice check, then the send (a voice without a local
            // path is sent unchecked).
            SendHqVoiceMessage.send(message, this@ChatDetailViewModel)
        }
    }

    fun sendImageMessage(message: Message) {
        viewModelScope.launch {
            SendImageMessage.send(message, this@ChatDetailViewModel)
        }
    }

    fun sendMediaFile(filePath: String, isVoice: Boolean) {
        val targetId = targetId ?: return
        // Loading is cleared for voice or a system-user target, before the send.
        if (isVoice || RongYunHelper.isSystemUser(targetId)) {
            setLoading(false)
        }
        if (isVoice) {
            RongYunHelper.sendDestructImage(targetId, filePath)
        } else {
            RongYunHelper.sendImageMessage(targetId, filePath)
        }
    }

    private fun sendTextMessage(message: Message) {
        viewModelScope.launch {
            val targetId = targetId ?: return@launch
            // The cast relies on dispatchMessage routing only TextMessage content here.
            val textMessage = message.content as TextMessage
            val textContent = textMessage.content
            // Moderation (skipped at high intimacy), masking of a failed check into the extra,
            // the server-side notice (/chat/send), then the IM send, which passes the
            // interceptor once without a second charge.
            flowOf(Unit)
                .flatMapConcat { SendTextIntimacyCheck(targetId, this@ChatDetailViewModel, textContent)(null) }
                .onEach { SendTextEmitter(textMessage, targetId).emit(it) }
                .flatMapConcat { SendTextGreenCheck(textContent, targetId, this@ChatDetailViewModel)() }
                .onCompletion { SendTextFailureHandler(message).handle() }
                .collect { chatEvent.postValue(textContent) }
        }
    }

    private fun sendUserTag(tagName: String) {
        viewModelScope.launch {
            val targetId = targetId ?: return@launch
            // Charge (men), the partner's tag list from object storage, the tag added and
            // uploaded, then the tag message.
            val tagFlow = flowOf(Unit)
                .flatMapConcat { SendUserTagIfNeeded(this@ChatDetailViewModel, targetId)() }
                .flatMapConcat { bean -> SendUserTagFetch(targetId)(bean) }
            tagFlow
                .map { tags -> addUserTag(tags ?: UserTagObj(ArrayList()), tagName) }
                .flatMapConcat { tags -> UserTagUploadFlow(targetId)(Gson().toJson(tags)) }
                .catch { setLoading(false) }
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect(SendUserTagCollector(targetId, tagName, this@ChatDetailViewModel))
        }
    }

    private fun addUserTag(tags: UserTagObj, tagName: String): UserTagObj {
        // Mutates the given object and returns it. For the list [a×2], adding "a" gives a×3, and
        // adding "b" appends b with count 1. Only the first tag with a given name is counted up.
        val tag = tags.list.firstOrNull { it.tag_name == tagName }
        if (tag != null) tag.tag_count++ else tags.list.add(UserTagObj.UserTag(tagName, 1, 0))
        return tags
    }

    fun callSendMatchRequest(score: Int) = sendMatchRequest(score)

    /** Voice skips the check at the same intimacy as text (SendTextIntimacyCheck). */
    fun isMessageBlocked(): Boolean =
        SPUtil.getUserInt(targetId) >= SPUtil.get("chat_intimacy", 10)

    fun showConfirmDialog(content: Int, confirmResId: Int, cancelResId: Int, onCancel: () -> Unit) =
        showOkCancelDialogRes(content, confirmResId, cancelResId, null, onCancel)

    fun fetchConfig() {
        // Both callbacks are empty, so only the flow's own side effects take place.
        loadingHelper.getUserExtend({ }, { })
            .launchIn(viewModelScope)
    }

    fun dispatchMessage(message: Message) {
        // Routing is by content type. HQ voice, image and text messages each have a dedicated send
        // path.
        when (message.content) {
            is HQVoiceMessage -> {
                sendVoiceMessage(message)
            }

            is ImageMessage -> {
                sendImageMessage(message)
            }

            is TextMessage -> {
                sendTextMessage(message)
            }

            else -> {
                // Any other content type goes straight to the pending-delete send, with no
                // moderation or upload.
                RongYunHelper.sendPendingDeleteMessage(message)
            }
        }
    }
}
