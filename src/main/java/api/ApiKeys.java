/*
 * Holds named string constants plus one shared instance. Most values are the field name with its
 * first letter upper-cased. Every field is static and final, so no object of this class carries
 * state of its own, and each constant can be read without the instance.
 */
package api;

import org.jetbrains.annotations.NotNull;

/**
 * Each field is a static final String set from a literal, which makes it a compile-time constant.
 * The Java compiler copies the value into any class that reads it, so a changed value here reaches
 * other classes only after they are recompiled. Declaring the class final stops it being
 * subclassed.
 */
public final class ApiKeys {
    @NotNull
    public static final String giftWithdrawList = "GiftWithdrawList";

    @NotNull
    public static final String driftBottlePush = "DriftBottlePush";


    @NotNull
    public static final String driftLastTime = "DriftLastTime";

    @NotNull
    public static final String driftBottlePickUp = "DriftBottlePickUp";

    @NotNull
    public static final String driftBottleDeductions = "DriftBottleDeductions";


    /**
     * payWeChat, payAli and payKey share a prefix but hold three distinct values. Nothing in this
     * class links them to any request path, so renaming or changing one of these constants leaves
     * every endpoint declaration untouched.
     */
    @NotNull
    public static final String payWeChat = "PayWeChat";

    @NotNull
    public static final String payAli = "PayAli";

    @NotNull
    public static final String payKey = "PayKey";

    @NotNull
    public static final String goldCoinList = "GoldCoinList";

    @NotNull
    public static final String version = "Version";

    @NotNull
    public static final String initVerifyId = "InitVerifyId";

    @NotNull
    public static final String getVerifyResult = "GetVerifyResult";

    @NotNull
    public static final String bindVerifyResult = "BindVerifyResult";

    @NotNull
    public static final String scoreAdvertising = "ScoreAdvertising";

    @NotNull
    public static final String setCashAccount = "SetCashAccount";

    @NotNull
    public static final String getCashAccount = "GetCashAccount";

    @NotNull
    public static final String lastTimeList = "LastTimeList";

    @NotNull
    public static final String getChatBlack = "GetChatBlack";

    @NotNull
    public static final String addChatBlack = "AddChatBlack";

    @NotNull
    public static final String removeChatBlack = "RemoveChatBlack";

    @NotNull
    public static final String createDynamic = "CreateDynamic";

    @NotNull
    public static final String updateDynamic = "UpdateDynamic";

    @NotNull
    public static final String removeDynamic = "RemoveDynamic";

    @NotNull
    public static final String getDynamicById = "GetDynamicById";

    @NotNull
    public static final String getDynamicByPdId = "GetDynamicByPdId";

    @NotNull
    public static final String getAllDynamic = "GetAllDynamic";


    @NotNull
    public static final String createDynamicComment = "CreateDynamicComment";

    @NotNull
    public static final String getDynamicComment = "GetDynamicComment";

    @NotNull
    public static final String deleteDynamicComment = "DeleteDynamicComment";

    @NotNull
    public static final String getIntimacy = "GetIntimacy";

    @NotNull
    public static final String addIntimacy = "AddIntimacy";

    @NotNull
    public static final String getAllowChat = "GetAllowChat";

    @NotNull
    public static final String addMemberRank = "AddMemberRank";

    @NotNull
    public static final String getManRank = "GetManRank";

    /**
     * The value is spelled "GetWoManRank", with an upper-case M, exactly as the field name is.
     * String equality is case-sensitive, so "GetWomanRank" would not match it.
     */
    @NotNull
    public static final String getWoManRank = "GetWoManRank";

    @NotNull
    public static final String getCpRank = "GetCpRank";

    @NotNull
    public static final String getSelfRank = "GetSelfRank";


    @NotNull
    public static final String updateRank = "UpdateRank";

    @NotNull
    public static final String getSelfAward = "GetSelfAward";

    @NotNull
    public static final String closeStatus = "CloseStatus";




    /**
     * This value keeps the upper-case prefix "RYSendMsg" instead of following the field name, so
     * code that builds a key by capitalising "rySendMsg" would produce "RySendMsg" and miss it.
     */
    @NotNull
    public static final String rySendMsg = "RYSendMsg";

    @NotNull
    public static final String aliContentCheck = "AliContentCheck";

    @NotNull
    public static final String aliPicCheck = "AliPicCheck";

    @NotNull
    public static final String aliVoiceCheck = "AliVoiceCheck";


    @NotNull
    public static final String getChatToken = "GetChatToken";



    @NotNull
    public static final String sendSms = "SendSms";

    @NotNull
    public static final String register = "Register";


    @NotNull
    public static final String getPhoneByToken = "GetPhoneByToken";

    @NotNull
    public static final String login = "Login";

    @NotNull
    public static final String forgetPassword = "ForgetPassword";

    @NotNull
    public static final String getUserInfo = "GetUserInfo";

    @NotNull
    public static final String getUserExtend = "GetUserExtend";


    @NotNull
    public static final String getUserInfoNew = "GetUserInfoNew";

    @NotNull
    public static final String getOthersStatus = "GetOthersStatus";

    @NotNull
    public static final String getOthersExtend = "GetOthersExtend";

    @NotNull
    public static final String accountClose = "AccountClose";


    @NotNull
    public static final String updateAccount = "UpdateAccount";

    @NotNull
    public static final String getPhotoList = "GetPhotoList";

    @NotNull
    public static final String uploadPhoto = "UploadPhoto";

    @NotNull
    public static final String deletePhoto = "DeletePhoto";

    @NotNull
    public static final String getFollowList = "GetFollowList";

    @NotNull
    public static final String getFansList = "GetFansList";

    @NotNull
    public static final String asFollow = "AsFollow";

    @NotNull
    public static final String asFans = "AsFans";


    /**
     * The gift and withdraw keys follow the usual rule: consumeGift holds "ConsumeGift" and
     * giftWithdrawWithTime holds "GiftWithdrawWithTime". The value differs from the field name
     * only in its first letter.
     */
    @NotNull
    public static final String consumeGift = "ConsumeGift";

    @NotNull
    public static final String consumeChat = "ConsumeChat";

    @NotNull
    public static final String giftWithdraw = "GiftWithdraw";

    @NotNull
    public static final String giftWithdrawWithTime = "GiftWithdrawWithTime";


    @NotNull
    public static final String giftList = "GiftList";

    /**
     * Created once, during class initialisation. All constants are static, so
     * ApiKeys.instance.login and ApiKeys.login give the same value; the instance adds nothing
     * beyond a way to reach the class through an object.
     */
    @NotNull
    public static final ApiKeys instance = new ApiKeys();
}
