/*
 * Wraps the app's server endpoints as cold Flows. Each public method names an endpoint and a log
 * tag. A private ...Request helper runs one ApiService call through call(), and requestFlow turns
 * the Retrofit response into a parsed bean. A failed request ends its flow without emitting: a
 * transport failure or non-2xx status becomes a ServerException for httpError, a body code other
 * than 200 becomes an ApiException for apiError, and code 401 is sent to stringFlow. By default
 * both handlers emit into this instance's httpErrorFlow and apiErrorFlow. Some methods also write
 * their result into UserSession, and the upload-and-check pair chains an upload, a moderation
 * request and a final verdict step.
 */
package api

import app.aliyun.oss.FileDownloader
import app.eventbus.UselessEvent
import app.utils.DebugLogger
import app.utils.DateUtils
import app.utils.SPUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import helper.AliCheckHelper
import network.ApiClient
import session.UserSession
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody
import retrofit2.Response
import com.brarebex.driftbottle.obj.AliContentCheckBean
import com.brarebex.driftbottle.obj.AliPayBean
import com.brarebex.driftbottle.obj.AliVoiceCheckBean
import com.brarebex.driftbottle.obj.AllowChatBean
import com.brarebex.driftbottle.obj.CashListBean
import com.brarebex.driftbottle.obj.CoinBean
import com.brarebex.driftbottle.obj.ExtendBean
import com.brarebex.driftbottle.obj.FansBean
import com.brarebex.driftbottle.obj.FollowBean
import com.brarebex.driftbottle.obj.GetAccountBean
import com.brarebex.driftbottle.obj.GetChaBlackBean
import com.brarebex.driftbottle.obj.GetDynamicBean
import com.brarebex.driftbottle.obj.GetDynamicCommentBean
import com.brarebex.driftbottle.obj.GetDynamicListBean
import com.brarebex.driftbottle.obj.GetIntimacyBean
import com.brarebex.driftbottle.obj.GetPhoneByTokenBean
import com.brarebex.driftbottle.obj.GetSelfAward
import com.brarebex.driftbottle.obj.GetVerifyResultBean
import com.brarebex.driftbottle.obj.GiftBean
import com.brarebex.driftbottle.obj.InfoBean
import com.brarebex.driftbottle.obj.InitVerifyIdBean
import com.brarebex.driftbottle.obj.KeyPayBean
import com.brarebex.driftbottle.obj.LastTimeBean
import com.brarebex.driftbottle.obj.LastTimeListBean
import com.brarebex.driftbottle.obj.PickUpBean
import com.brarebex.driftbottle.obj.LoginBean
import com.brarebex.driftbottle.obj.OthersInfoBean
import com.brarebex.driftbottle.obj.PhotosBean
import com.brarebex.driftbottle.obj.PostBean
import com.brarebex.driftbottle.obj.PostDynamicBean
import com.brarebex.driftbottle.obj.RankBean
import com.brarebex.driftbottle.obj.RankCpBean
import com.brarebex.driftbottle.obj.RegisterBean
import com.brarebex.driftbottle.obj.RongYunBean
import com.brarebex.driftbottle.obj.SelfRank
import com.brarebex.driftbottle.obj.StatusBean
import com.brarebex.driftbottle.obj.VersionBean
import com.brarebex.driftbottle.obj.WeChatPayBean

/**
 * Each instance owns its own error and message flows, so by default a collector sees only the
 * failures of requests made through the same instance; the request helpers keep no other
 * per-instance state.
 */
class ApiFlow {
    /**
     * Constants shared by all instances; both codes are compared with the top-level code field of
     * a reply body, not with the HTTP status.
     */
    companion object {
        /**
         * logDebug and logError write every line under this one tag, with the request's own tag in
         * brackets inside the message.
         */
        const val TAG = "ApiFlow"

        /** Body code of a successful reply. */
        const val CODE_SUCCESS = 200

        /** Body code of a missing or expired session token. */
        const val CODE_TOKEN_INVALID = 401
    }

    // ----------------------------------------------------
    // 错误信号
    // ----------------------------------------------------

    val httpErrorFlow: MutableSharedFlow<ServerException> by lazy { MutableSharedFlow() }
    /**
     * Default httpError of the request methods. A MutableSharedFlow() has no replay and no buffer,
     * so emit suspends until every current collector has taken the exception, and with no
     * collector the exception is dropped.
     */
    private val httpErrorHandler: suspend (ServerException) -> Unit = { httpErrorFlow.emit(it) }

    /**
     * With default handlers this receives every failing body code except 401, plus failed
     * moderation verdicts shown by aliPicFinish and aliVoiceFinish.
     */
    val apiErrorFlow: MutableSharedFlow<ApiException> by lazy { MutableSharedFlow() }
    /**
     * Default apiError; like httpErrorHandler it suspends the failing request's flow until
     * apiErrorFlow's collectors have received the exception.
     */
    private val apiErrorHandler: suspend (ApiException) -> Unit = { apiErrorFlow.emit(it) }


    // ----------------------------------------------------
    // 字符串消息
    // ----------------------------------------------------

    val stringFlow: MutableSharedFlow<String> by lazy { MutableSharedFlow() }

    /**
     * Example: logDebug("Login", 200, "OK") writes "[Login] code = 200 msg = OK" under TAG.
     */
    private fun logDebug(tag: String, code: Int, msg: String) {
        DebugLogger.logDebug(TAG, "[$tag] code = $code msg = $msg")
    }

    /**
     * Same format at error level; requestFlow uses it for non-2xx statuses and checkCode for
     * failing body codes.
     */
    private fun logError(tag: String, code: Int, msg: String) {
        DebugLogger.logError(TAG, "[$tag] code = $code msg = $msg")
    }

    // ----------------------------------------------------
    // 统一处理 Flow 的收集和异常处理。
    // ----------------------------------------------------
    private inline fun <reified T : Any> requestFlow(
        tag: String,
        noinline httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        noinline apiError: suspend (ApiException) -> Unit = apiErrorHandler,
        noinline block: suspend (tag: String) -> Response<ResponseBody>
    ): Flow<T> {
        // The flow is cold: block, and so the network call, runs on every collection and not when
        // the public method returns, so each collect sends a fresh request with a fresh timestamp.
        return flow {
            // Exceptions thrown by block, such as call()'s ServerException, skip both map steps
            // and go straight to the catch below.
            emit(block(tag))
        }.map { response ->
            // 非 2xx 的响应按服务器错误处理
            if (!response.isSuccessful) {
                // Logged before the throw so the status and reason are recorded even when the
                // handler shows nothing.
                logError(tag, response.code(), response.message())
                throw ServerException(response.code(), response.message())
            }
            // A 2xx status only means the transport succeeded; the body's own code is judged in
            // the next step.
            logDebug(tag, response.code(), response.message())
            // string() reads the whole body into memory; a missing body is treated as an empty
            // string, which checkCode lets through because it is not a JSON object.
            response.body()?.string() ?: ""
        }.map { json ->
            // A body code other than 200 is an ApiException carrying the server's code and msg.
            checkCode(tag, json)
            // T is fixed at each call site because requestFlow is inline and reified, so every
            // public method parses into its own bean class with a new Gson instance.
            Gson().fromJson(json, T::class.java)
        }.catch { throwable ->
            when (throwable) {
                is ServerException -> httpError(throwable)
                // An invalid session goes to stringFlow (token-error dialog and logout), whatever
                // handler the caller passed.
                is ApiException -> if (throwable.errorCode == CODE_TOKEN_INVALID) {
                    // This branch ignores the caller's apiError, so even sendRongYunMessage, which
                    // passes empty handlers, still reports an invalid session here.
                    stringFlow.emit(throwable.errorMessage)
                } else {
                    // Once either handler returns, the flow completes without emitting, so a
                    // collector's body never runs for a failed request.
                    apiError(throwable)
                }
                else -> throw throwable // 重新抛出未知的异常
            }
        }
    }

    // ----------------------------------------------------
    // 实名认证相关api
    // ----------------------------------------------------

    fun getInitVerifyId(
        metaInfo: String,
        name: String,
        cardId: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<InitVerifyIdBean> = requestFlow("InitVerifyId", httpError, apiError) { tag ->
        initVerifyIdRequest(metaInfo, name, cardId)
    }

    /**
     * time is sent to the getAccountList endpoint; the identity map passes each bean on unchanged.
     */
    fun getLastTimeList(
        time: String,
        information: Boolean,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<LastTimeListBean> = requestFlow<LastTimeListBean>("LastTimeList", httpError, apiError) { tag ->
        getLastTimeListRequest(time)
    }.map { it }

    // ----------------------------------------------------
    // 交友相关api
    // ----------------------------------------------------

    fun addMemberRank(
        memberId: String,
        gender: String,
        score: Int,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<PostBean> = requestFlow("AddMemberRank", httpError, apiError) { tag ->
        addMemberRankRequest(memberId, gender, score)
    }

    /**
     * Sends type and gender to getSelfRank. This method and the others here that take no handlers
     * always report failures to this instance's error flows.
     */
    fun getSelfRank(
        type: String,
        gender: String
    ): Flow<SelfRank> = requestFlow("GetSelfRank", httpErrorHandler, apiErrorHandler) { tag ->
        getSelfRankRequest(type, gender)
    }

    /**
     * The getSelfAwardInfo endpoint takes no argument but the timestamp.
     */
    fun getSelfAward(): Flow<GetSelfAward> = requestFlow("GetSelfAward", httpErrorHandler, apiErrorHandler) { tag ->
        getSelfAwardRequest()
    }

    /**
     * Backs goldRank; sends type to the getManRank endpoint.
     */
    fun getManRank(
        type: String
    ): Flow<RankBean> = requestFlow("GetManRank", httpErrorHandler, apiErrorHandler) { tag ->
        getManRankRequest(type)
    }

    /**
     * Backs charmRank; the service method it reaches is getWomanRank.
     */
    fun getWoManRank(
        type: String
    ): Flow<RankBean> = requestFlow("GetWoManRank", httpErrorHandler, apiErrorHandler) { tag ->
        getWoManRankRequest(type)
    }

    /**
     * Parsed into RankCpBean, while the man and woman rank lists share RankBean.
     */
    fun getCpRank(
        type: String
    ): Flow<RankCpBean> = requestFlow("GetCpRank", httpErrorHandler, apiErrorHandler) { tag ->
        getCpRankRequest(type)
    }

    /**
     * hidden is passed through as given; the reply is only a status.
     */
    fun updateRank(
        hidden: String
    ): Flow<PostBean> = requestFlow("UpdateRank", httpErrorHandler, apiErrorHandler) { tag ->
        updateRankRequest(hidden)
    }

    /**
     * The getGiftList endpoint takes only the timestamp.
     */
    fun getGiftList(): Flow<GiftBean> = requestFlow("GiftList", httpErrorHandler, apiErrorHandler) { tag ->
        getGiftListRequest()
    }

    /**
     * Parsed into CoinBean; the request carries only the timestamp.
     */
    fun getGoldCoinList(): Flow<CoinBean> = requestFlow("GoldCoinList", httpErrorHandler, apiErrorHandler) { tag ->
        getGoldCoinListRequest()
    }

    /**
     * Reaches scoreAdvertising with no argument but the timestamp; the reply is only a status.
     */
    fun scoreAdvertising(): Flow<PostBean> = requestFlow("ScoreAdvertising", httpErrorHandler, apiErrorHandler) { tag ->
        scoreAdvertisingRequest()
    }

    /**
     * Only fetches the server's reply for rechargeId from payAlipay; nothing in this class starts
     * a payment with it.
     */
    fun payAli(
        rechargeId: String,
    ): Flow<AliPayBean> = requestFlow("PayAli", httpErrorHandler, apiErrorHandler) { tag ->
        payAliRequest(rechargeId)
    }

    /**
     * As payAli, but through the payWeChat endpoint and parsed into WeChatPayBean.
     */
    fun payWeChat(
        rechargeId: String,
    ): Flow<WeChatPayBean> = requestFlow("PayWeChat", httpErrorHandler, apiErrorHandler) { tag ->
        payWeChatRequest(rechargeId)
    }

    /**
     * Sends welfareKey to the convertWelfare endpoint and parses the reply into KeyPayBean.
     */
    fun payKey(
        welfareKey: String,
    ): Flow<KeyPayBean> = requestFlow("PayKey", httpErrorHandler, apiErrorHandler) { tag ->
        payKeyRequest(welfareKey)
    }

    /**
     * Always asks for page 1 with up to 100 photos of memberId.
     */
    fun getPhotoList(
        memberId: String,
    ): Flow<PhotosBean> = requestFlow("GetPhotoList", httpErrorHandler, apiErrorHandler) { tag ->
        getPhotoListRequest(memberId)
    }

    /**
     * objectName is passed unchanged; see uploadPhotoRequest for the endpoint it reaches. The
     * reply is only a status.
     */
    fun uploadPhoto(
        objectName: String,
    ): Flow<PostBean> = requestFlow("UploadPhoto", httpErrorHandler, apiErrorHandler) { tag ->
        uploadPhotoRequest(objectName)
    }

    /**
     * Reads the caller's stored cash account through getCashAccount.
     */
    fun getCashAccount(
    ): Flow<GetAccountBean> = requestFlow("GetCashAccount", httpErrorHandler, apiErrorHandler) { tag ->
        getCashAccountRequest()
    }

    /**
     * userName and account are sent together to setCashAccount in one request.
     */
    fun setCashAccount(
        userName: String,
        account: String
    ): Flow<PostBean> = requestFlow("SetCashAccount", httpErrorHandler, apiErrorHandler) { tag ->
        setCashAccountRequest(userName, account)
    }

    /**
     * mobile and category go to sendSms as given; the reply is only a status.
     */
    fun sendSms(
        mobile: String,
        category: String,
    ): Flow<PostBean> = requestFlow("SendSms", httpErrorHandler, apiErrorHandler) { tag ->
        sendSmsRequest(mobile, category)
    }

    /**
     * Checks an object that is already stored: url is handed to aliPicCheckRequest as the object
     * name, with a fresh DataId.
     */
    fun aliPicCheck(
        url: String
    ): Flow<AliContentCheckBean> = requestFlow("AliPicCheck", httpErrorHandler, apiErrorHandler) { tag ->
        aliPicCheckRequest(url)
    }

    /**
     * Uploads the local file at path under objectName, asks the server to check that object, then
     * judges the result in aliPicFinish; each step starts only after the one before it emits.
     */
    fun aliPicUploadAndCheck(
        objectName: String,
        isPublic: Boolean,
        path: String,
        isShowByHand: Boolean = false
    ): Flow<AliContentCheckBean> = FileDownloader.uploadFile(objectName, isPublic, false, null, path)
        .catch { e ->
            DebugLogger.logDebug(TAG, "[AliPicCheck] error = ${e.message}")
            // This catch covers only the upload: it reports the failure on httpErrorFlow with a
            // fixed code and ends the flow, so no check request is sent. Failures of the check are
            // handled inside requestFlow.
            httpErrorHandler(ServerException(-10000, e.message ?: ""))
        }
        .flatMapConcat {
            // Runs for each value the upload flow emits; the check names the uploaded object by
            // objectName, not by path.
            requestFlow<AliContentCheckBean>("AliPicCheck", httpErrorHandler, apiErrorHandler) { tag ->
                aliPicCheckRequest(objectName)
            }
        }
        .flatMapConcat {
            // Reached only when the check emitted a bean, that is when neither the HTTP status nor
            // the body code failed.
            aliPicFinish(isShowByHand, objectName, it)
        }

    /**
     * Same chain as aliPicUploadAndCheck for a voice file, ending in aliVoiceFinish.
     */
    fun aliVoiceUploadAndCheck(
        objectName: String,
        isPublic: Boolean,
        path: String,
        isShowByHand: Boolean = false
    ): Flow<AliVoiceCheckBean> = FileDownloader.uploadFile(objectName, isPublic, false, null, path)
        .catch { e ->
            DebugLogger.logDebug(TAG, "[AliVoiceCheck] error = ${e.message}")
            // As in the picture chain, an upload failure ends the flow here before any check.
            httpErrorHandler(ServerException(-10000, e.message ?: ""))
        }
        .flatMapConcat {
            // checkVoice receives objectName and a fresh DataId.
            requestFlow<AliVoiceCheckBean>("AliVoiceCheck", httpErrorHandler, apiErrorHandler) { tag ->
                aliVoiceCheckRequest(objectName)
            }
        }
        .flatMapConcat {
            // Passes the check result on with isShowByHand, which decides whether a failed verdict
            // is shown.
            aliVoiceFinish(isShowByHand, objectName, it)
        }

    /**
     * Reaches ApiService.uploadPhoto yet logs under the same tag UploadPhoto as the method
     * uploadPhoto, so the two cannot be told apart by tag in the log.
     */
    fun uploadPicture(
        objectName: String
    ): Flow<PostBean> = requestFlow("UploadPhoto", httpErrorHandler, apiErrorHandler) { tag ->
        uploadPictureRequest(objectName)
    }

    /**
     * Sends text with a fresh DataId; unlike the upload-and-check pair, the bean is returned
     * without a judging step.
     */
    fun aliContentCheck(
        content: String,
    ): Flow<AliContentCheckBean> = requestFlow("AliContentCheck", httpErrorHandler, apiErrorHandler) { tag ->
        aliContentCheckRequest(content)
    }

    /**
     * All five fields go to updateMember in one request.
     */
    fun updateAccount(
        headPicture: String,
        nickname: String,
        regionId: String,
        birthDate: String,
        motto: String
    ): Flow<PostBean> = requestFlow("UpdateAccount", httpErrorHandler, apiErrorHandler) { tag ->
        updateAccountRequest(headPicture, nickname, regionId, birthDate, motto)
    }

    /**
     * Page 1 with up to 100 fans; later entries are not requested.
     */
    fun getFansList(): Flow<FansBean> = requestFlow<FansBean>("GetFansList", httpErrorHandler, apiErrorHandler) { tag ->
        getFansListRequest()
    }.map { it }

    /**
     * Page 1 with up to 100 followed members, as getFansList.
     */
    fun getFollowList(): Flow<FollowBean> = requestFlow<FollowBean>("GetFollowList", httpErrorHandler, apiErrorHandler) { tag ->
        getFollowListRequest()
    }.map { it }

    /**
     * Sends othersMemberId to getIntimacy; the caller may replace either handler.
     */
    fun getIntimacy(
        othersMemberId: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<GetIntimacyBean> = requestFlow<GetIntimacyBean>("GetIntimacy", httpError, apiError) { tag ->
        getIntimacyRequest(othersMemberId)
    }.map { it }

    /**
     * count is sent as an Int exactly as given; the reply is parsed into the same GetIntimacyBean
     * as getIntimacy.
     */
    fun addIntimacy(
        othersMemberId: String,
        count: Int,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<GetIntimacyBean> = requestFlow<GetIntimacyBean>("AddIntimacy", httpError, apiError) { tag ->
        addIntimacyRequest(othersMemberId, count)
    }.map { it }

    /**
     * Reuses the getIntimacy endpoint with id turned into a string (42 becomes "42") and logs
     * under tag GetAllowChat.
     */
    fun getIntimacyLevel(
        id: Int,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<GetIntimacyBean> = requestFlow("GetAllowChat", httpError, apiError) { tag ->
        getIntimacyLevelRequest(id)
    }

    /**
     * lastFollow receives othersMemberId first and selfId() second; the order of these two ids
     * sets which edge changes.
     */
    fun asFollow(
        othersMemberId: String,
    ): Flow<PostBean> = requestFlow("AsFollow", httpErrorHandler, apiErrorHandler) { tag ->
        asFollowRequest(othersMemberId)
    }

    /**
     * newFollow receives selfId() first; when no user is stored, selfId() sends an empty id.
     */
    fun asFollowOnce(
        othersMemberId: String,
    ): Flow<PostBean> = requestFlow("AsFollow", httpErrorHandler, apiErrorHandler) { tag ->
        asFollowOnceRequest(othersMemberId)
    }

    // ----------------------------------------------------
    // 提现相关api
    // ----------------------------------------------------

    fun getGiftWithdrawList(
    ): Flow<CashListBean> = requestFlow("GiftWithdrawList", httpErrorHandler, apiErrorHandler) { tag ->
        getGiftWithdrawListRequest()
    }

    /**
     * takeGoldCoin is sent as a string exactly as given to giftWithdraw.
     */
    fun giftWithdraw(
        takeGoldCoin: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<PostBean> = requestFlow("GiftWithdraw", httpError, apiError) { tag ->
        giftWithdrawRequest(takeGoldCoin)
    }

    /**
     * Sends realName and idcard to bindRealInfo and logs under BindVerifyResult.
     */
    fun admin_verify_result(
        realName: String,
        idcard: String,
    ): Flow<PostBean> = requestFlow("BindVerifyResult", httpErrorHandler, apiErrorHandler) { tag ->
        bindVerifyResultRequest(realName, idcard)
    }

    /**
     * Same arguments as giftWithdraw, through the giftWithdrawWithTime endpoint.
     */
    fun giftWithdrawWithTime(
        takeGoldCoin: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<PostBean> = requestFlow("GiftWithdrawWithTime", httpError, apiError) { tag ->
        giftWithdrawWithTimeRequest(takeGoldCoin)
    }

    // ----------------------------------------------------
    // 动态相关api
    // ----------------------------------------------------

    fun createDynamic(
        title: String,
        content: String,
        customData: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<PostDynamicBean> = requestFlow("CreateDynamic", httpError, apiError) { tag ->
        createDynamicRequest(title, content, customData)
    }

    /**
     * The public order is pd_id then customData; the helper and ApiService.updateDynamic take
     * customData first.
     */
    fun updateDynamic(
        pd_id: Int,
        customData: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<PostBean> = requestFlow("UpdateDynamic", httpError, apiError) { tag ->
        updateDynamicRequest(customData, pd_id)
    }

    /**
     * Sends pd_id to removeDynamicById; the reply is only a status.
     */
    fun removeDynamic(
        pd_id: Int
    ): Flow<PostBean> = requestFlow("RemoveDynamic", httpErrorHandler, apiErrorHandler) { tag ->
        removeDynamicRequest(pd_id)
    }

    /**
     * time goes to getDynamicByTime; which dynamics it selects is decided by the server.
     */
    fun getAllDynamic(
        time: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<GetDynamicListBean> = requestFlow("GetAllDynamic", httpError, apiError) { tag ->
        getAllDynamicRequest(time)
    }

    /**
     * memberId goes to getDynamicByMemberId and the reply is a list bean, like getAllDynamic.
     */
    fun getDynamicById(
        memberId: String
    ): Flow<GetDynamicListBean> = requestFlow("GetDynamicById", httpErrorHandler, apiErrorHandler) { tag ->
        getDynamicByIdRequest(memberId)
    }

    /**
     * Parsed into the single GetDynamicBean, not the list bean of the two methods above.
     */
    fun getDynamicByPdId(
        pd_id: Int
    ): Flow<GetDynamicBean> = requestFlow("GetDynamicByPdId", httpErrorHandler, apiErrorHandler) { tag ->
        getDynamicByPdIdRequest(pd_id)
    }

    // ----------------------------------------------------
    // 评论相关api
    // ----------------------------------------------------

    fun createDynamicComment(
        otherId: String,
        appTime: String,
        reply_id: Int,
    ): Flow<PostBean> = requestFlow("CreateDynamicComment", httpErrorHandler, apiErrorHandler) { tag ->
        createDynamicCommentRequest(otherId, appTime, reply_id)
    }

    /**
     * comment_id goes to removeDynamicReply.
     */
    fun deleteDynamicComment(
        comment_id: Int
    ): Flow<PostBean> = requestFlow("DeleteDynamicComment", httpErrorHandler, apiErrorHandler) { tag ->
        deleteDynamicCommentRequest(comment_id)
    }

    /**
     * The getDynamicReply endpoint takes only the timestamp.
     */
    fun getDynamicComment(): Flow<GetDynamicCommentBean> = requestFlow("GetDynamicComment", httpErrorHandler, apiErrorHandler) { tag ->
        getDynamicCommentRequest()
    }

    /**
     * Sends certifyId to getVerifyResult and returns the server's answer unchanged.
     */
    fun getVerifyResult(
        certifyId: String
    ): Flow<GetVerifyResultBean> = requestFlow("GetVerifyResult", httpErrorHandler, apiErrorHandler) { tag ->
        getVerifyResultRequest(certifyId)
    }

    // ----------------------------------------------------
    // 基础相关api
    // ----------------------------------------------------

    fun closeStatus(
        other_member_id: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<PostBean> = requestFlow("CloseStatus", httpError, apiError) { tag ->
        closeStatusRequest(other_member_id)
    }

    /**
     * The reply is only a status; this method does not clear UserSession.
     */
    fun closeAccount(): Flow<PostBean> = requestFlow("AccountClose", httpErrorHandler, apiErrorHandler) { tag ->
        closeAccountRequest()
    }

    // 发送失败不上报到全局错误流
    fun sendRongYunMessage(
        pushContent: String,
        msgType: String
    ): Flow<PostBean> = requestFlow("RYSendMsg", { }, { }) { tag ->
        sendRongYunMessageRequest(msgType, pushContent)
    }


    /**
     * Sends token to getPhoneByToken; the identity map passes the bean on unchanged.
     */
    fun getPhoneByToken(
        token: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<GetPhoneByTokenBean> = requestFlow<GetPhoneByTokenBean>("GetPhoneByToken", httpError, apiError) { tag ->
        getPhoneByTokenRequest(token)
    }.map { it }

    /**
     * Backs getVersionInfo; the getAppVersion endpoint takes only the timestamp.
     */
    fun getVersion(): Flow<VersionBean> = requestFlow("Version", httpErrorHandler, apiErrorHandler) { tag ->
        getVersionRequest()
    }

    /**
     * Fetches the chat token from getChatToken.
     */
    fun getChatToken(): Flow<RongYunBean> = requestFlow<RongYunBean>("GetChatToken", httpErrorHandler, apiErrorHandler) { tag ->
        getChatTokenRequest()
    }.map { it }

    // ----------------------------------------------------
    // 用户相关api
    // ----------------------------------------------------

    fun login(
        mobile: String,
        password: String
    ): Flow<LoginBean> = requestFlow<LoginBean>("Login", httpErrorHandler, apiErrorHandler) { tag ->
        loginRequest(mobile, password)
    }.map { it }

    /**
     * apiError has no default, so each caller decides what a failed login shows, while HTTP
     * failures still go to httpErrorFlow. Reaches loginByWeChat and logs under Login, like login.
     */
    fun loginByOpenId(
        openid: String,
        apiError: suspend (ApiException) -> Unit
    ): Flow<LoginBean> = requestFlow<LoginBean>("Login", httpErrorHandler, apiError) { tag ->
        loginByOpenIdRequest(openid)
    }.map { it }

    /**
     * Logs under Register, like registerWithCode, and parses into RegisterBean.
     */
    fun register(
        token: String,
        headPicture: String,
        gender: String,
        nickname: String,
        password: String,
        regionId: String,
        birthDate: String,
        invitationId: String,
        apiError: suspend (ApiException) -> Unit
    ): Flow<RegisterBean> = requestFlow("Register", httpErrorHandler, apiError) { tag ->
        registerRequest(token, headPicture, gender, nickname, password, regionId, birthDate, invitationId)
    }

    /**
     * Reaches registerByWeChat with code and openid and parses only a status PostBean, unlike
     * register.
     */
    fun registerWithCode(
        mobile: String,
        headPicture: String,
        gender: String,
        nickname: String,
        code: String,
        openid: String,
        regionId: String,
        birthDate: String,
        invitationId: String,
        apiError: suspend (ApiException) -> Unit
    ): Flow<PostBean> = requestFlow("Register", httpErrorHandler, apiError) { tag ->
        registerWithCodeRequest(mobile, headPicture, gender, nickname, code, openid, regionId, birthDate, invitationId)
    }

    /**
     * mobile, code and password go together to forgetPassword.
     */
    fun forgetPassword(
        mobile: String,
        code: String,
        password: String,
    ): Flow<PostBean> = requestFlow("ForgetPassword", httpErrorHandler, apiErrorHandler) { tag ->
        forgetPasswordRequest(mobile, code, password)
    }

    /**
     * Sends memberId to getAllowChat; the caller may replace either handler.
     */
    fun getAllowChat(
        memberId: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<AllowChatBean> = requestFlow("GetAllowChat", httpError, apiError) { tag ->
        getAllowChatRequest(memberId)
    }

    /**
     * The map runs only after a successful reply, so the stored block list changes only on body
     * code 200. A null users list stores an empty list, and null entries are dropped.
     */
    fun getChatBlack(
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<GetChaBlackBean> = requestFlow<GetChaBlackBean>("GetChatBlack", httpError, apiError) { tag ->
        getChatBlackRequest()
    }.map { UserSession.setBlockedIds(it.data.users?.filterNotNull() ?: emptyList()); it }

    /**
     * Only the server is told; UserSession's blocked ids change on a later getChatBlack.
     */
    fun removeChatBlack(
        id: String
    ): Flow<PostBean> = requestFlow("RemoveChatBlack", httpErrorHandler, apiErrorHandler) { tag ->
        removeChatBlackRequest(id)
    }

    /**
     * As removeChatBlack, this does not touch UserSession's blocked ids.
     */
    fun addChatBlack(
        id: String
    ): Flow<PostBean> = requestFlow("AddChatBlack", httpErrorHandler, apiErrorHandler) { tag ->
        addChatBlackRequest(id)
    }

    // ----------------------------------------------------
    // 漂流瓶API
    // ----------------------------------------------------

    fun getDriftLastTime(): Flow<LastTimeBean> = requestFlow("DriftLastTime", httpErrorHandler, apiErrorHandler) { tag ->
        getDriftLastTimeRequest()
    }

    /**
     * content and custom go to pushDriftBottle as given.
     */
    fun driftBottlePush(content: String, custom: String): Flow<PostBean> = requestFlow("DriftBottlePush", httpErrorHandler, apiErrorHandler) { tag ->
        driftBottlePushRequest(content, custom)
    }

    /**
     * The body is parsed as PickUpBean; the caller stores its bottles (BottleViewModel saves them
     * in Room). Failures emit nothing.
     */
    fun driftBottlePickUp(
        start: String,
        end: String,
    ): Flow<PickUpBean> = requestFlow<PickUpBean>("DriftBottlePickUp", httpErrorHandler, apiErrorHandler) { tag ->
        driftBottlePickUpRequest(start, end)
    }

    // ----------------------------------------------------
    // 消息API
    // ----------------------------------------------------

    fun consumeChat(
        id: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<PostBean> = requestFlow("ConsumeChat", httpError, apiError) { tag ->
        consumeChatRequest(id)
    }

    /**
     * number is sent as a string, as given, with othersMemberId and giftId.
     */
    fun consumeGift(
        othersMemberId: String,
        giftId: String,
        number: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<PostBean> = requestFlow("ConsumeGift", httpError, apiError) { tag ->
        consumeGiftRequest(othersMemberId, giftId, number)
    }

    // ----------------------------------------------------
    // 个人信息API
    // ----------------------------------------------------

    fun getUserInfo(): Flow<LoginBean> = requestFlow<LoginBean>("GetUserInfo", httpErrorHandler, apiErrorHandler) { tag ->
        getUserInfoRequest()
    }.map { UserSession.setUserInfo(it.data.user_info); it }

    /**
     * Stores the parsed data in UserSession before emitting, so a collector that reads the session
     * sees the new value.
     */
    fun getUserInfoNew(): Flow<InfoBean> = requestFlow<InfoBean>("GetUserInfoNew", httpErrorHandler, apiErrorHandler) { tag ->
        getUserInfoNewRequest()
    }.map { UserSession.setInfoData(it.data); it }

    /**
     * The session is updated before UselessEvent is posted, so a listener that reads UserSession
     * on the event finds the new extend data.
     */
    fun getUserExtend(
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<ExtendBean> = requestFlow<ExtendBean>("GetUserExtend", httpError, apiError) { tag ->
        getUserExtendRequest()
    }.map { UserSession.setUserExtend(it.data.user_extend); UselessEvent.post(UselessEvent.Event(true)); it }

    fun getOthersExtend(
        othersMemberId: String,
        httpError: suspend (ServerException) -> Unit = httpErrorHandler,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<OthersInfoBean> {
        // The wrapper forwards each ApiException to apiError unchanged; a 401 never reaches it,
        // because requestFlow sends that code to stringFlow first.
        val extendApiError: suspend (ApiException) -> Unit = { e -> apiError(e) }
        // Reaches the getOthersInfo endpoint; the identity map passes the bean on.
        return requestFlow<OthersInfoBean>("GetOthersExtend", httpError, extendApiError) { tag ->
            getOthersExtendRequest(othersMemberId)
        }.map { it }
    }


    /**
     * Whether member memberId exists and is active; code 2 means the account is closed.
     */
    fun searchUserById(
        memberId: String,
        apiError: suspend (ApiException) -> Unit = apiErrorHandler
    ): Flow<StatusBean> = requestFlow("AccountStatus", httpErrorHandler, apiError) { tag ->
        getAccountStatusRequest(memberId)
    }

    /**
     * allowChat is sent as an Int to setAllowChat.
     */
    fun setAllowChat(
        allowChat: Int
    ): Flow<PostBean> = requestFlow("SetAllowChat", httpErrorHandler, apiErrorHandler) { tag ->
        setAllowChatRequest(allowChat)
    }

    // Names the screens use for the calls above.
    fun goldRank(type: String): Flow<RankBean> = getManRank(type)
    /**
     * Uses the default handlers, as do all of these aliases.
     */
    fun charmRank(type: String): Flow<RankBean> = getWoManRank(type)
    /**
     * Goes through getOthersExtend with default handlers.
     */
    fun getOthersInfo(othersMemberId: String): Flow<OthersInfoBean> = getOthersExtend(othersMemberId)
    /**
     * Calling this also refreshes UserSession's blocked ids.
     */
    fun getChatBlackList(): Flow<GetChaBlackBean> = getChatBlack()
    /**
     * Same request and result as getVersion.
     */
    fun getVersionInfo(): Flow<VersionBean> = getVersion()
    /**
     * Re-reads the caller's extend data, so it also updates UserSession and posts UselessEvent.
     */
    fun getPayResult(): Flow<ExtendBean> = getUserExtend()

    // ----------------------------------------------------
    // 审核结果
    // ----------------------------------------------------

    /**
     * Last step of aliPicUploadAndCheck: judges the check, and when isShowByHand is set surfaces a
     * failed check on apiErrorFlow. The bean is always passed on for the caller's own decision.
     */
    private fun aliPicFinish(isShowByHand: Boolean, objectName: String, bean: AliContentCheckBean): Flow<AliContentCheckBean> = flow {
        // The reply itself already passed requestFlow, which emits only on body code 200; this
        // judges the check's content through AliCheckHelper.
        val passed = AliCheckHelper.isContentPassed(bean, true)
        // The verdict is logged whether or not it is shown.
        logDebug("AliPicCheck", bean.code, "$objectName passed = $passed")
        // Without isShowByHand a failed verdict is silent here, and only the emitted bean tells
        // the caller.
        if (!passed && isShowByHand) {
            // The message falls back to bean.msg when there is no Data, no Result or an empty
            // Result list. It is emitted straight to apiErrorFlow, so the caller's handlers and
            // the 401 rule do not apply.
            apiErrorHandler(ApiException(bean.code, bean.data.Data?.Result?.firstOrNull()?.Description ?: bean.msg))
        }
        // Emitted after the handler, which may suspend until apiErrorFlow's collectors take the
        // error.
        emit(bean)
    }

    /**
     * Last step of aliVoiceUploadAndCheck, as aliPicFinish.
     */
    private fun aliVoiceFinish(isShowByHand: Boolean, objectName: String, bean: AliVoiceCheckBean): Flow<AliVoiceCheckBean> = flow {
        // Judged the same way as the picture result, by AliCheckHelper.
        val passed = AliCheckHelper.isContentPassed(bean, true)
        // Logged under AliVoiceCheck with the object name and verdict.
        logDebug("AliVoiceCheck", bean.code, "$objectName passed = $passed")
        // As in aliPicFinish, a failed verdict is shown only when isShowByHand is set.
        if (!passed && isShowByHand) {
            // The message comes from the first entry of data, then its first result's label, and
            // otherwise bean.msg.
            apiErrorHandler(ApiException(bean.code, bean.data.data?.firstOrNull()?.results?.firstOrNull()?.label ?: bean.msg))
        }
        // Always emitted, whether the verdict passed or not.
        emit(bean)
    }

    // ----------------------------------------------------
    // 请求：每个调用 ApiService 的对应接口，最后附上 timestamp
    // ----------------------------------------------------

    private fun timestamp(): String = DateUtils.now().toString()

    /** The signed-in member's id, for endpoints that name both sides. */
    private fun selfId(): String = UserSession.getUserInfo()?.id ?: ""

    /** A fresh DataId for a moderation request. */
    private fun dataId(): String = UUID.randomUUID().toString()

    /** Page arguments for the list endpoints, which the screens read in one go. */
    private val firstPage = "1"
    /**
     * Every list call asks for page 1 with this size, so entries past the hundredth are never
     * requested.
     */
    private val pageSize = "100"

    /**
     * Body code check of requestFlow: throws ApiException when the reply's code is not 200.
     */
    private fun checkCode(tag: String, json: String) {
        // A parse failure is swallowed here; a body that is not JSON is left to Gson in
        // requestFlow.
        val obj = runCatching { JsonParser.parseString(json) }.getOrNull()
        // Arrays, primitives and an empty body pass without a check.
        if (obj == null || !obj.isJsonObject) return
        // A missing or non-primitive code also passes, so only replies that carry a top-level code
        // are judged.
        val code = obj.asJsonObject.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: return
        // Example: {"code":200,"msg":"ok"} returns here; {"code":500,"msg":"busy"} goes on to
        // throw ApiException(500, "busy").
        if (code == CODE_SUCCESS) return
        // A missing or non-primitive msg becomes an empty message.
        val msg = obj.asJsonObject.get("msg")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        logError(tag, code, msg)
        // Thrown inside requestFlow's map, so its catch routes it: 401 to stringFlow, anything
        // else to apiError.
        throw ApiException(code, msg)
    }

    /**
     * Calls one ApiService method (a Retrofit suspend call). A failed connection becomes a
     * ServerException with code -1.
     */
    private suspend fun call(block: suspend ApiService.() -> Response<ResponseBody>?): Response<ResponseBody> =
        try {
            // A null response from the service method becomes a ServerException with code -1 and
            // the message no response.
            ApiClient.apiService().block() ?: throw ServerException(-1, "no response")
        } catch (e: IOException) {
            // Only IOException is converted; other exceptions pass through, and requestFlow's
            // catch rethrows those that are neither ServerException nor ApiException.
            throw ServerException(-1, e.message ?: e.toString())
        }

    /**
     * Each helper builds its call inside call()'s block, so timestamp(), selfId() and dataId() are
     * read when the request is sent, not when its flow is created.
     */
    private suspend fun initVerifyIdRequest(metaInfo: String, name: String, cardId: String) = call { initVerify(metaInfo, name, cardId, timestamp()) }
    /**
     * getLastTimeList reaches the getAccountList endpoint.
     */
    private suspend fun getLastTimeListRequest(time: String) = call { getAccountList(time, timestamp()) }
    private suspend fun addMemberRankRequest(memberId: String, gender: String, score: Int) = call { addMemberRank(memberId, gender, score, timestamp()) }
    private suspend fun getSelfRankRequest(type: String, gender: String) = call { getSelfRank(type, gender, timestamp()) }
    private suspend fun getSelfAwardRequest() = call { getSelfAwardInfo(timestamp()) }
    private suspend fun getManRankRequest(type: String) = call { getManRank(type, timestamp()) }
    private suspend fun getWoManRankRequest(type: String) = call { getWomanRank(type, timestamp()) }
    private suspend fun getCpRankRequest(type: String) = call { getCpRank(type, timestamp()) }
    private suspend fun updateRankRequest(hidden: String) = call { updateRank(hidden, timestamp()) }
    private suspend fun getGiftListRequest() = call { getGiftList(timestamp()) }
    private suspend fun getGoldCoinListRequest() = call { getGoldCoinList(timestamp()) }
    private suspend fun scoreAdvertisingRequest() = call { scoreAdvertising(timestamp()) }
    private suspend fun payAliRequest(rechargeId: String) = call { payAlipay(rechargeId, timestamp()) }
    private suspend fun payWeChatRequest(rechargeId: String) = call { payWeChat(rechargeId, timestamp()) }
    /**
     * payKey reaches convertWelfare.
     */
    private suspend fun payKeyRequest(welfareKey: String) = call { convertWelfare(welfareKey, timestamp()) }
    /**
     * The page arguments surround memberId, in the order getPhotoList takes them.
     */
    private suspend fun getPhotoListRequest(memberId: String) = call { getPhotoList(firstPage, memberId, pageSize, timestamp()) }
    // uploadPhoto is what the album calls to delete the selected photos (keys joined by ",");
    // uploadPicture adds one.
    private suspend fun uploadPhotoRequest(objectName: String) = call { deletePhoto(objectName, timestamp()) }
    private suspend fun uploadPictureRequest(objectName: String) = call { uploadPhoto(objectName, timestamp()) }
    private suspend fun getCashAccountRequest() = call { getCashAccount(timestamp()) }
    private suspend fun setCashAccountRequest(userName: String, account: String) = call { setCashAccount(userName, account, timestamp()) }
    private suspend fun sendSmsRequest(mobile: String, category: String) = call { sendSms(mobile, category, timestamp()) }
    /**
     * A new DataId on each call, so a repeated check never reuses an id.
     */
    private suspend fun aliPicCheckRequest(objectName: String) = call { checkPicture(objectName, dataId(), timestamp()) }
    /**
     * checkVoice receives the same argument layout as checkPicture.
     */
    private suspend fun aliVoiceCheckRequest(objectName: String) = call { checkVoice(objectName, dataId(), timestamp()) }
    /**
     * content is sent as text, not as an object name.
     */
    private suspend fun aliContentCheckRequest(content: String) = call { checkContent(content, dataId(), timestamp()) }
    private suspend fun updateAccountRequest(headPicture: String, nickname: String, regionId: String, birthDate: String, motto: String) =
        call { updateMember(headPicture, nickname, regionId, birthDate, motto, timestamp()) }
    private suspend fun getFansListRequest() = call { getFansList(firstPage, pageSize, timestamp()) }
    private suspend fun getFollowListRequest() = call { getFollowList(firstPage, pageSize, timestamp()) }
    private suspend fun getIntimacyRequest(othersMemberId: String) = call { getIntimacy(othersMemberId, timestamp()) }
    private suspend fun addIntimacyRequest(othersMemberId: String, count: Int) = call { addIntimacy(othersMemberId, count, timestamp()) }
    // No endpoint of its own: the intimacy with member id.
    private suspend fun getIntimacyLevelRequest(id: Int) = call { getIntimacy(id.toString(), timestamp()) }
    // Removes a fan: the edge from that member to the caller.
    private suspend fun asFollowRequest(othersMemberId: String) = call { lastFollow(othersMemberId, selfId(), timestamp()) }
    // Follows or unfollows: the edge from the caller to that member.
    private suspend fun asFollowOnceRequest(othersMemberId: String) = call { newFollow(selfId(), othersMemberId, timestamp()) }
    private suspend fun getGiftWithdrawListRequest() = call { getGiftWithdrawList(firstPage, pageSize, timestamp()) }
    private suspend fun giftWithdrawRequest(takeGoldCoin: String) = call { giftWithdraw(takeGoldCoin, timestamp()) }
    private suspend fun bindVerifyResultRequest(realName: String, idcard: String) = call { bindRealInfo(realName, idcard, timestamp()) }
    private suspend fun giftWithdrawWithTimeRequest(takeGoldCoin: String) = call { giftWithdrawWithTime(takeGoldCoin, timestamp()) }
    private suspend fun createDynamicRequest(title: String, content: String, customData: String) = call { createDynamic(title, content, customData, timestamp()) }
    private suspend fun updateDynamicRequest(customData: String, pdId: Int) = call { updateDynamic(customData, pdId, timestamp()) }
    private suspend fun removeDynamicRequest(pdId: Int) = call { removeDynamicById(pdId, timestamp()) }
    private suspend fun getAllDynamicRequest(time: String) = call { getDynamicByTime(time, timestamp()) }
    private suspend fun getDynamicByIdRequest(memberId: String) = call { getDynamicByMemberId(memberId, timestamp()) }
    private suspend fun getDynamicByPdIdRequest(pdId: Int) = call { getDynamicByPdId(pdId, timestamp()) }
    /**
     * createDynamicComment's reply_id arrives here as pdId.
     */
    private suspend fun createDynamicCommentRequest(otherId: String, appTime: String, pdId: Int) = call { replyDynamic(otherId, appTime, pdId, timestamp()) }
    private suspend fun deleteDynamicCommentRequest(commentId: Int) = call { removeDynamicReply(commentId, timestamp()) }
    private suspend fun getDynamicCommentRequest() = call { getDynamicReply(timestamp()) }
    private suspend fun getVerifyResultRequest(certifyId: String) = call { getVerifyResult(certifyId, timestamp()) }
    private suspend fun closeStatusRequest(otherMemberId: String) = call { getCloseStatus(otherMemberId, timestamp()) }
    private suspend fun closeAccountRequest() = call { closeAccount(timestamp()) }
    // A text message from the caller to the member stored under msgType ("ry_msg_id_N").
    private suspend fun sendRongYunMessageRequest(msgType: String, pushContent: String) = call {
        // Example: pushContent hi becomes {"content":"hi"}; Gson escapes quotes and control
        // characters.
        val content = Gson().toJson(mapOf("content" to pushContent))
        // The receiver id is read from SPUtil under msgType and falls back to "1" when nothing is
        // stored; pushContent is sent both inside content and on its own.
        sendChatMessage(selfId(), SPUtil.get(msgType, "1"), "RC:TxtMsg", content, pushContent, timestamp())
    }
    private suspend fun getPhoneByTokenRequest(token: String) = call { getPhoneByToken(token, timestamp()) }
    private suspend fun getVersionRequest() = call { getAppVersion(timestamp()) }
    private suspend fun getChatTokenRequest() = call { getChatToken(timestamp()) }
    private suspend fun loginRequest(mobile: String, password: String) = call { loginByPassword(mobile, password, timestamp()) }
    /**
     * loginByOpenId reaches the loginByWeChat endpoint.
     */
    private suspend fun loginByOpenIdRequest(openid: String) = call { loginByWeChat(openid, timestamp()) }
    private suspend fun registerRequest(
        token: String, headPicture: String, gender: String, nickname: String, password: String,
        regionId: String, birthDate: String, invitationId: String
    ) = call { register(token, headPicture, gender, nickname, password, regionId, birthDate, invitationId, timestamp()) }
    /**
     * registerWithCode reaches registerByWeChat with all nine fields in the order given.
     */
    private suspend fun registerWithCodeRequest(
        mobile: String, headPicture: String, gender: String, nickname: String, code: String, openid: String,
        regionId: String, birthDate: String, invitationId: String
    ) = call { registerByWeChat(mobile, headPicture, gender, nickname, code, openid, regionId, birthDate, invitationId, timestamp()) }
    private suspend fun forgetPasswordRequest(mobile: String, code: String, password: String) = call { forgetPassword(mobile, code, password, timestamp()) }
    private suspend fun getAllowChatRequest(memberId: String) = call { getAllowChat(memberId, timestamp()) }
    /**
     * getChatBlack stores this reply's users in UserSession.
     */
    private suspend fun getChatBlackRequest() = call { getChatBlack(timestamp()) }
    private suspend fun removeChatBlackRequest(id: String) = call { removeChatBlack(id, timestamp()) }
    private suspend fun addChatBlackRequest(id: String) = call { addChatBlack(id, timestamp()) }
    private suspend fun getDriftLastTimeRequest() = call { getDriftLastTime(timestamp()) }
    private suspend fun driftBottlePushRequest(content: String, custom: String) = call { pushDriftBottle(content, custom, timestamp()) }
    /**
     * start and end are passed as strings exactly as given.
     */
    private suspend fun driftBottlePickUpRequest(start: String, end: String) = call { pickUpDriftBottle(start, end, timestamp()) }
    private suspend fun consumeChatRequest(id: String) = call { consumeChat(id, timestamp()) }
    private suspend fun consumeGiftRequest(othersMemberId: String, giftId: String, number: String) = call { consumeGift(othersMemberId, giftId, number, timestamp()) }
    private suspend fun getUserInfoRequest() = call { getMemberInfo(timestamp()) }
    private suspend fun getUserInfoNewRequest() = call { getMemberInfoDetail(timestamp()) }
    private suspend fun getUserExtendRequest() = call { getMemberExtend(timestamp()) }
    /**
     * getOthersExtend reaches the getOthersInfo endpoint.
     */
    private suspend fun getOthersExtendRequest(othersMemberId: String) = call { getOthersInfo(othersMemberId, timestamp()) }
    private suspend fun setAllowChatRequest(allowChat: Int) = call { setAllowChat(allowChat, timestamp()) }
    /**
     * searchUserById reaches getAccountStatus. Any top-level body code other than 200, including
     * 2, reaches apiError through checkCode instead of the returned flow.
     */
    private suspend fun getAccountStatusRequest(memberId: String) = call { getAccountStatus(memberId, timestamp()) }

}

/** The caller's balances and counts after an operation (MyFansViewModel). */
fun ApiFlow.getOperateResult(): Flow<ExtendBean> = getUserExtend()
