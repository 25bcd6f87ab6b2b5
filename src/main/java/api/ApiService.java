/*
 * Declares HTTP endpoints for Retrofit, which builds an implementation of the interface at
 * runtime. Every method is a form-encoded POST. Its body is made from the @Field parameters in
 * parameter order, and each one sends a timestamp field given by the caller. Each signature is how
 * a Kotlin suspend function looks from Java: the trailing Continuation receives the result, and
 * the Object returned is either that result or the coroutine-suspended marker. Results come back
 * as Response<ResponseBody>, so the raw body is returned unparsed and the caller reads the status
 * and content.
 */
package api;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiService {
    /**
     * Because the result is wrapped in Response, a non-2xx status does not throw. In that case
     * body() is null and the content is in errorBody(). Network failures still come back through
     * the continuation as an IOException.
     */
    @POST("/app/version")
    @FormUrlEncoded
    @Nullable
    Object getAppVersion(@Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Fields are left with encoded set to false, so Retrofit form-URL-encodes every value and
     * callers pass raw text. The returned ResponseBody holds an open OkHttp stream that must be
     * closed after reading; calling string() reads it and closes it.
     */
    @POST("/sms/send")
    @FormUrlEncoded
    @Nullable
    Object sendSms(@Field("mobile") @NotNull String mobile, @Field("category") @NotNull String category, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The key sent is alitoken, taken from the annotation; the Java name aliToken plays no part in
     * the request. Renaming the parameter changes nothing on the wire, but editing the annotation
     * string changes the key that is sent.
     */
    @POST("/newgetphonebytoken")
    @FormUrlEncoded
    @Nullable
    Object getPhoneByToken(@Field("alitoken") @NotNull String aliToken, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * checkContent, checkPicture, checkVoice and checkUrlPicture take the same three fields and
     * differ only in path. A call routed to the wrong method still compiles and sends a
     * well-formed form. Because customdata is escaped, a value such as a=b&c goes out as a%3Db%26c
     * and does not split into extra fields.
     */
    @POST("/member/contentcheck")
    @FormUrlEncoded
    @Nullable
    Object checkContent(@Field("content") @NotNull String content, @Field("customdata") @NotNull String customdata, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/piccontentcheck")
    @FormUrlEncoded
    @Nullable
    Object checkPicture(@Field("content") @NotNull String content, @Field("customdata") @NotNull String customdata, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/voicecheck")
    @FormUrlEncoded
    @Nullable
    Object checkVoice(@Field("content") @NotNull String content, @Field("customdata") @NotNull String customdata, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/urlpiccontentcheck")
    @FormUrlEncoded
    @Nullable
    Object checkUrlPicture(@Field("content") @NotNull String content, @Field("customdata") @NotNull String customdata, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Nine fields plus the continuation. Retrofit writes them in parameter order, so the body
     * begins alitoken=...&head_picture=... and ends with timestamp. Gender, region_id and
     * birth_date are all strings, so any number or date formatting must be done before the call.
     */
    @POST("/CloseLastregister")
    @FormUrlEncoded
    @Nullable
    Object register(@Field("alitoken") @NotNull String aliToken, @Field("head_picture") @NotNull String head_picture, @Field("gender") @NotNull String gender, @Field("nickname") @NotNull String nickname, @Field("password") @NotNull String password, @Field("region_id") @NotNull String region_id, @Field("birth_date") @NotNull String birth_date, @Field("invitation_id") @NotNull String invitation_id, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/login")
    @FormUrlEncoded
    @Nullable
    Object loginByPassword(@Field("mobile") @NotNull String mobile, @Field("password") @NotNull String password, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/info")
    @FormUrlEncoded
    @Nullable
    Object getMemberInfo(@Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * Sends time and timestamp as two separate keys. Supplying one does not fill in the other, and
     * both always appear in the body.
     */
    @POST("/member/accountlist")
    @FormUrlEncoded
    @Nullable
    Object getAccountList(@Field("time") @NotNull String time, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/selfaward")
    @FormUrlEncoded
    @Nullable
    Object getSelfAwardInfo(@Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * metaInfo and cardId are camel-case keys, while most keys here use snake_case. Annotation
     * strings are sent verbatim and form keys are case-sensitive, so cardid would be a different
     * key.
     */
    @POST("/member/newverifyid")
    @FormUrlEncoded
    @Nullable
    Object initVerify(@Field("metaInfo") @NotNull String metaInfo, @Field("name") @NotNull String name, @Field("cardId") @NotNull String cardId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * pd_id is an int, which Retrofit turns into decimal text, so an id of 42 goes out as
     * pd_id=42. The time parameter is sent under the key app_time, not time.
     */
    @POST("/member/personalreply")
    @FormUrlEncoded
    @Nullable
    Object replyDynamic(@Field("others_member_id") @NotNull String otherId, @Field("app_time") @NotNull String time, @Field("pd_id") int id, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * rp_id is an int, like pd_id above. An id of 0 or a negative id is sent as written, because
     * nothing in this declaration checks its range.
     */
    @POST("/member/remove_personalreply")
    @FormUrlEncoded
    @Nullable
    Object removeDynamicReply(@Field("rp_id") int id, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/intimacy")
    @FormUrlEncoded
    @Nullable
    Object getIntimacy(@Field("others_member_id") @NotNull String otherId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * count is an int and is converted the same way. A negative value is sent as it stands, for
     * example count=-3, since nothing here bounds it.
     */
    @POST("/member/addintimacy")
    @FormUrlEncoded
    @Nullable
    Object addIntimacy(@Field("others_member_id") @NotNull String otherId, @Field("count") int count, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * getManRank, getWomanRank and getCpRank each send one type string and differ only in path.
     * getSelfRank adds a gender field, so its body has three fields instead of two.
     */
    @POST("/member/menrank")
    @FormUrlEncoded
    @Nullable
    Object getManRank(@Field("type") @NotNull String type, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/womenrank")
    @FormUrlEncoded
    @Nullable
    Object getWomanRank(@Field("type") @NotNull String type, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/cprank")
    @FormUrlEncoded
    @Nullable
    Object getCpRank(@Field("type") @NotNull String type, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/selfrank")
    @FormUrlEncoded
    @Nullable
    Object getSelfRank(@Field("type") @NotNull String type, @Field("gender") @NotNull String gender, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * score is an int, while memberId and gender are strings. A call gives, for example,
     * member_id=7&gender=1&score=120&timestamp=..., in parameter order.
     */
    @POST("/member/rank")
    @FormUrlEncoded
    @Nullable
    Object addMemberRank(@Field("member_id") @NotNull String memberId, @Field("gender") @NotNull String gender, @Field("score") int score, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/update_rank")
    @FormUrlEncoded
    @Nullable
    Object updateRank(@Field("hidden") @NotNull String hidden, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/personaldynamicbyid")
    @FormUrlEncoded
    @Nullable
    Object getDynamicByMemberId(@Field("member_id") @NotNull String memberId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * All five profile fields are sent on every call, because this form has no optional parts. An
     * empty string is still sent as a key with no value, for example motto=.
     */
    @POST("/member/update")
    @FormUrlEncoded
    @Nullable
    Object updateMember(@Field("head_picture") @NotNull String head_picture,
                        @Field("nickname") @NotNull String nickname,
                        @Field("region_id") @NotNull String region_id,
                        @Field("birth_date") @NotNull String birth_date,
                        @Field("motto") @NotNull String motto,
                        @Field("timestamp") @NotNull String timestamp,
                        @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/extend")
    @FormUrlEncoded
    @Nullable
    Object getMemberExtend(@Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * title, content and customdata each become their own key. Any of them left empty still
     * appears in the body as an empty value.
     */
    @POST("/member/personaldynamic")
    @FormUrlEncoded
    @Nullable
    Object createDynamic(@Field("title") @NotNull String title, @Field("content") @NotNull String content, @Field("customdata") @NotNull String customdata, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The message is sent under rycontent even though the parameter is named msgData. objectName
     * and pushContent travel beside it, making six keys including timestamp.
     */
    @POST("/chat/send")
    @FormUrlEncoded
    @Nullable
    Object sendChatMessage(@Field("fromUserId") @NotNull String fromUserId, @Field("toUserId") @NotNull String toUserId, @Field("objectName") @NotNull String objectName, @Field("rycontent") @NotNull String msgData, @Field("pushContent") @NotNull String pushContent, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * uploadPhoto and deletePhoto send only an object_name string. No file bytes are part of this
     * form-encoded request.
     */
    @POST("/photo/upload")
    @FormUrlEncoded
    @Nullable
    Object uploadPhoto(@Field("object_name") @NotNull String objectName, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/photo/delete")
    @FormUrlEncoded
    @Nullable
    Object deletePhoto(@Field("object_name") @NotNull String objectName, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * welfare_key is sent as a single string field next to timestamp. Like the other string
     * fields, it is escaped by Retrofit before sending.
     */
    @POST("/member/conver")
    @FormUrlEncoded
    @Nullable
    Object convertWelfare(@Field("welfare_key") @NotNull String welfareKey, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * This call uses the key custom, while the dynamic and content-check calls use customdata.
     * Moving a value between those calls means sending it under the key each path declares.
     */
    @POST("/bottle/new_push")
    @FormUrlEncoded
    @Nullable
    Object pushDriftBottle(@Field("content") @NotNull String content, @Field("custom") @NotNull String custom, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * payWeChat and payAlipay take the same recharge_id field and differ only in path. Which
     * payment route is used depends only on which method is called.
     */
    @POST("/pay/wechat")
    @FormUrlEncoded
    @Nullable
    Object payWeChat(@Field("recharge_id") @NotNull String rechargeId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    @POST("/pay/alipay")
    @FormUrlEncoded
    @Nullable
    Object payAlipay(@Field("recharge_id") @NotNull String rechargeId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/gold_coin/list")
    @FormUrlEncoded
    @Nullable
    Object getGoldCoinList(@Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);



    /**
     * getCashAccount sends only a timestamp. setCashAccount below sends user_name and account as
     * well, so the two calls pair a read with a write on different paths.
     */
    @POST("/member/get_account")
    @FormUrlEncoded
    @Nullable
    Object getCashAccount(@Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/account")
    @FormUrlEncoded
    @Nullable
    Object setCashAccount(@Field("user_name") @NotNull String userName, @Field("account") @NotNull String account, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/score/advertising")
    @FormUrlEncoded
    @Nullable
    Object scoreAdvertising(@Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The drift bottle calls form a group: getDriftLastTime sends only a timestamp,
     * pickUpDriftBottle sends a start and end, and deductDriftBottle sends an amount and a remark.
     */
    @POST("/bottle/new_last_time")
    @FormUrlEncoded
    @Nullable
    Object getDriftLastTime(@Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * start and end are strings, so the caller formats any range. Retrofit neither compares them
     * nor checks that start comes before end.
     */
    @POST("/bottle/new_pick_up")
    @FormUrlEncoded
    @Nullable
    Object pickUpDriftBottle(@Field("start") @NotNull String start, @Field("end") @NotNull String end, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * coin_number is a String even though it names an amount, so ten coins must be passed as "10".
     * By contrast, addIntimacy takes its count as an int.
     */
    @POST("/bottle/new_deductions")
    @FormUrlEncoded
    @Nullable
    Object deductDriftBottle(@Field("coin_number") @NotNull String coin_number, @Field("remark") @NotNull String remark, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * realName is camel-case while idcard is all lower case. Both keys are sent exactly as written
     * in the annotations.
     */
    @POST("/member/realinfo")
    @FormUrlEncoded
    @Nullable
    Object bindRealInfo(@Field("realName") @NotNull String realName, @Field("idcard") @NotNull String idcard, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/chat/getblack")
    @FormUrlEncoded
    @Nullable
    Object getChatBlack(@Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * addChatBlack and removeChatBlack each send one blacklist string. How several entries are
     * joined into that value is up to the caller, and the whole string is escaped as a single
     * field.
     */
    @POST("/chat/addblack")
    @FormUrlEncoded
    @Nullable
    Object addChatBlack(@Field("blacklist") @NotNull String blacklist, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/chat/removeblack")
    @FormUrlEncoded
    @Nullable
    Object removeChatBlack(@Field("blacklist") @NotNull String blacklist, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/personaldynamicbytime")
    @FormUrlEncoded
    @Nullable
    Object getDynamicByTime(@Field("time") @NotNull String time, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * pd_id is an int in updateDynamic, removeDynamicById and getDynamicByPdId, while member ids
     * elsewhere are strings. Passing a string id to these methods does not compile.
     */
    @POST("/member/update_personaldynamic")
    @FormUrlEncoded
    @Nullable
    Object updateDynamic(@Field("customdata") @NotNull String customdata, @Field("pd_id") int pdId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/remove_personaldynamic")
    @FormUrlEncoded
    @Nullable
    Object removeDynamicById(@Field("pd_id") int pdId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/personaldynamicbypdid")
    @FormUrlEncoded
    @Nullable
    Object getDynamicByPdId(@Field("pd_id") int pdId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    @POST("/member/personalreplybyid")
    @FormUrlEncoded
    @Nullable
    Object getDynamicReply(@Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * getOthersInfo sends others_member_id, while getAccountStatus below sends member_id. Each id
     * must match the key its method declares, even though both are plain strings.
     */
    @POST("/member/others_info")
    @FormUrlEncoded
    @Nullable
    Object getOthersInfo(@Field("others_member_id") @NotNull String otherId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/accountstatus")
    @FormUrlEncoded
    @Nullable
    Object getAccountStatus(@Field("member_id") @NotNull String memberId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * lastFollow and newFollow send the same two ids and differ only in path. Swapping memberId
     * and other swaps which member goes under which key.
     */
    @POST("/member/last_follow")
    @FormUrlEncoded
    @Nullable
    Object lastFollow(@Field("member_id") @NotNull String memberId, @Field("others_member_id") @NotNull String other, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/new_follow")
    @FormUrlEncoded
    @Nullable
    Object newFollow(@Field("member_id") @NotNull String memberId, @Field("others_member_id") @NotNull String other, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * The parameter is named times here, but the annotation still sends timestamp, as in every
     * other method. The same holds for the later parameters named times.
     */
    @POST("/member/memberinfo")
    @FormUrlEncoded
    @Nullable
    Object getMemberInfoDetail(@Field("timestamp") @NotNull String times, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * allow_chat is an int sent as decimal text, so 0 and 1 become allow_chat=0 and allow_chat=1.
     * Any other int value is sent unchanged as well.
     */
    @POST("/member/allow_chat")
    @FormUrlEncoded
    @Nullable
    Object setAllowChat(@Field("allow_chat") int allow_chat, @Field("timestamp") @NotNull String times, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * The parameter is named id, but it is sent as others_member_id. Only the annotation string
     * decides the key.
     */
    @POST("/member/closestatus")
    @FormUrlEncoded
    @Nullable
    Object getCloseStatus(@Field("others_member_id") @NotNull String id, @Field("timestamp") @NotNull String times, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/accountclose")
    @FormUrlEncoded
    @Nullable
    Object closeAccount(@Field("timestamp") @NotNull String times, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/chat/token")
    @FormUrlEncoded
    @Nullable
    Object getChatToken(@Field("timestamp") @NotNull String times, @NotNull Continuation<? super Response<ResponseBody>> continuation);



    @POST("/member/get_allow_chat")
    @FormUrlEncoded
    @Nullable
    Object getAllowChat(@Field("member_id") @NotNull String memberId, @Field("timestamp") @NotNull String times, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * getVerifyResult sends certifyId, a camel-case key. That casing differs from both
     * metaInfo/cardId in initVerify and realName/idcard in bindRealInfo, so each key has to be
     * copied exactly.
     */
    @POST("/member/newverifyresult")
    @FormUrlEncoded
    @Nullable
    Object getVerifyResult(@Field("certifyId") @NotNull String certifyId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);



    /**
     * page and page_size are strings in every paged call here. Page 2 with 20 items is sent as
     * page=2&page_size=20 from the strings "2" and "20". getPhotoList puts member_id between them,
     * so its body order differs.
     */
    @POST("/member/fans_list")
    @FormUrlEncoded
    @Nullable
    Object getFansList(@Field("page") @NotNull String page, @Field("page_size") @NotNull String page_size, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/follow_list")
    @FormUrlEncoded
    @Nullable
    Object getFollowList(@Field("page") @NotNull String page, @Field("page_size") @NotNull String page_size, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/member/photo")
    @FormUrlEncoded
    @Nullable
    Object getPhotoList(@Field("page") @NotNull String page, @Field("member_id") @NotNull String member_id, @Field("page_size") @NotNull String page_size, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The path ends in a slash, as loginByWeChat's does. Retrofit keeps that slash, so the URL
     * differs from the same path without it. With ten fields plus the continuation, this is the
     * longest form in the interface.
     */
    @POST("/wechat/CloseLastregister/")
    @FormUrlEncoded
    @Nullable
    Object registerByWeChat(@Field("mobile") @NotNull String mobile, @Field("head_picture") @NotNull String head_picture, @Field("gender") @NotNull String gender, @Field("nickname") @NotNull String nickname, @Field("code") @NotNull String code, @Field("openid") @NotNull String openid, @Field("region_id") @NotNull String region_id, @Field("birth_date") @NotNull String birth_date, @Field("invitation_id") @NotNull String invitation_id, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    @POST("/wechat/login/")
    @FormUrlEncoded
    @Nullable
    Object loginByWeChat(@Field("openid") @NotNull String openid, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * gift_id and number are both strings, so a quantity of 3 goes out as number=3 only when the
     * caller passes "3".
     */
    @POST("/consume/gift")
    @FormUrlEncoded
    @Nullable
    Object consumeGift(@Field("others_member_id") @NotNull String otherId, @Field("gift_id") @NotNull String giftId, @Field("number") @NotNull String number, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/consume/chat")
    @FormUrlEncoded
    @Nullable
    Object consumeChat(@Field("others_member_id") @NotNull String otherId, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * mobile, code and the new password travel together in one form. sendSms, by contrast, sends
     * only mobile and category.
     */
    @POST("/forget_pwd")
    @FormUrlEncoded
    @Nullable
    Object forgetPassword(@Field("mobile") @NotNull String mobile, @Field("code") @NotNull String code, @Field("password") @NotNull String password, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/gift/withdraw_list")
    @FormUrlEncoded
    @Nullable
    Object getGiftWithdrawList(@Field("page") @NotNull String page, @Field("page_size") @NotNull String page_size, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);


    /**
     * giftWithdraw and giftWithdrawWithTime take the same take_gold_coin string and differ only in
     * path. Despite its name, the second one sends no time field of its own.
     */
    @POST("/gift/auto/withdraw")
    @FormUrlEncoded
    @Nullable
    Object giftWithdraw(@Field("take_gold_coin") @NotNull String take_gold_coin, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    @POST("/gift/auto/withdrawwithtime")
    @FormUrlEncoded
    @Nullable
    Object giftWithdrawWithTime(@Field("take_gold_coin") @NotNull String take_gold_coin, @Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Like several getters here, it sends only timestamp, so the body is just timestamp=... and
     * the path alone selects what is returned.
     */
    @POST("/gift/list")
    @FormUrlEncoded
    @Nullable
    Object getGiftList(@Field("timestamp") @NotNull String timestamp, @NotNull Continuation<? super Response<ResponseBody>> continuation);

}
