/*
 * Builds and starts intents for the app's screens from one object. Each open method names a target
 * activity class, packs any arguments into a Bundle under the string keys declared at the top, and
 * starts the screen from a Context, Activity or Fragment. The private intentWithExtras overloads
 * fill the Bundle through a receiver lambda and attach it with putExtras. Methods that want a
 * result pass a fixed request code, and the calling activity's or fragment's onActivityResult must
 * compare against that code. Several screens share a code; for example, every sign-up step uses
 * 98.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.fragment.app.Fragment

import com.brarebex.driftbottle.activity.MainActivity
import com.brarebex.driftbottle.activity.account.EditAccountActivity
import com.brarebex.driftbottle.activity.account.PhotoDetailActivity
import com.brarebex.driftbottle.activity.account.function.MyAuth01Activity
import com.brarebex.driftbottle.activity.account.function.MyAuth02Activity
import com.brarebex.driftbottle.activity.account.function.MyBlackListActivity
import com.brarebex.driftbottle.activity.account.function.MyCashAccountActivity
import com.brarebex.driftbottle.activity.account.function.MyCashInfoActivity
import com.brarebex.driftbottle.activity.account.function.MyCashListActivity
import com.brarebex.driftbottle.activity.account.function.MyFansActivity
import com.brarebex.driftbottle.activity.account.function.MyFollowActivity
import com.brarebex.driftbottle.activity.account.function.MyGoldPayActivity
import com.brarebex.driftbottle.activity.account.function.MyGoldTaskActivity
import com.brarebex.driftbottle.activity.account.function.MyPhotoActivity
import com.brarebex.driftbottle.activity.account.function.MyTaskActivity
import com.brarebex.driftbottle.activity.account.function.MyUserTagActivity
import com.brarebex.driftbottle.activity.account.function.WechatTeamsActivity
import com.brarebex.driftbottle.activity.account.other.OtherDetailActivity
import com.brarebex.driftbottle.activity.chat.GiftActivity
import com.brarebex.driftbottle.activity.chat.GreetHistoryActivity
import com.brarebex.driftbottle.activity.dynamic.DynamicDetailActivity
import com.brarebex.driftbottle.activity.dynamic.DynamicPostActivity
import com.brarebex.driftbottle.activity.dynamic.SelfDynamicActivity
import com.brarebex.driftbottle.activity.find.BottleActivity
import com.brarebex.driftbottle.activity.find.BottleAddActivity
import com.brarebex.driftbottle.activity.find.BottleCustomActivity
import com.brarebex.driftbottle.activity.find.RadarActivity
import com.brarebex.driftbottle.activity.find.RadarSettingsActivity
import com.brarebex.driftbottle.activity.login.OneKeySignInActivity
import com.brarebex.driftbottle.activity.login.ResetPasswordActivity
import com.brarebex.driftbottle.activity.login.SignInActivity
import com.brarebex.driftbottle.activity.login.SignUp01Activity
import com.brarebex.driftbottle.activity.login.SignUp02Activity
import com.brarebex.driftbottle.activity.login.SignUp03Activity
import com.brarebex.driftbottle.activity.login.SignUp04Activity
import com.brarebex.driftbottle.activity.rank.RankHistoryActivity
import com.brarebex.driftbottle.activity.rank.RankSettingsActivity
import com.brarebex.driftbottle.activity.rank.RankingActivity
import com.brarebex.driftbottle.activity.settings.AboutActivity
import com.brarebex.driftbottle.activity.settings.AccountCancellationActivity
import com.brarebex.driftbottle.activity.settings.FeatureActivity
import com.brarebex.driftbottle.activity.settings.FeatureListActivity
import com.brarebex.driftbottle.activity.settings.HelpActivity
import com.brarebex.driftbottle.activity.settings.HtmlActivity
import com.brarebex.driftbottle.activity.settings.InvitedActivity
import com.brarebex.driftbottle.activity.settings.NightModeActivity
import com.brarebex.driftbottle.activity.settings.NotificationModeActivity
import com.brarebex.driftbottle.activity.settings.ResponseActivity
import com.brarebex.driftbottle.activity.settings.SettingsActivity
import com.brarebex.driftbottle.activity.settings.SettingsNormalActivity
import com.brarebex.driftbottle.activity.youngman.YoungMan01Activity
import com.brarebex.driftbottle.activity.youngman.YoungMan02Activity
import com.brarebex.driftbottle.activity.youngman.YoungManLockActivity
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.obj.CashListBean
import com.brarebex.driftbottle.obj.FeatureBean
import com.brarebex.driftbottle.obj.GetDynamicCommentBean
import com.brarebex.driftbottle.obj.GetSelfAward
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.obj.ThirdObj

import java.util.ArrayList

/**
 * 统一的 Activity 跳转与参数定义入口。
 */
object ActivityLauncher {
    // region 基础 Intent Key 常量
    const val FROM_CHAT_DETAIL = "from_chat_detail"
    /**
     * Each key is a plain string that the receiving activity reads back under the same name and
     * with the same type it was put with. Changing a value here breaks that lookup on the other
     * side.
     */
    const val OTHERS_ID = "others_id"
    const val BUNDLE_BOTTLE_LOCAL_MSG = "bundle_bottle_local_msg"
    const val BUNDLE_GREET_LOCAL_MSG = "bundle_greet_local_msg"
    /**
     * IMAGE_LIST and IMAGE_POS travel together from openPhotoDetail: the list of ImageObj
     * parcelables and the index to show first.
     */
    const val IMAGE_LIST = "image_list"
    const val IMAGE_POS = "image_pos"
    const val IS_DESTRUCT = "is_destruct"
    const val INVITE_ID = "invite_id"
    const val REGION_ID = "region_id"
    const val MAX_AGE = "max_age"
    const val MIN_AGE = "min_age"
    const val NICKNAME = "nickname"
    const val ADCODE = "adcode"
    const val GENDER = "gender"
    const val BOTTLE_CONTENT = "bottle_content"
    const val FEATURE = "feature"
    /**
     * Carries the withdraw entries for the cash list screen as a Parcelable array list, so
     * CashListBean.WithdrawLists must implement Parcelable for openMyCashList to compile.
     */
    const val FEATURE_CASH_LIST = "feature_cash_list"
    const val FEATURE_LIST = "feature_list"
    const val FROM_SETTINGS = "from_settings"
    const val RANK_HISTORY_LIST = "rank_history_list"
    const val IS_THIRD_WECHAT = "is_third_wechat"
    const val THIRD_OBJ = "third_obj"
    const val IMAGE = "image"
    const val PHONE_PASSWORD = "phone_password"
    /**
     * Has the same string as RESPONSE_TYPE_EXTRA. openHelp stores a Boolean under it and
     * openResponse stores an Int under it, each for a different activity, so each receiver must
     * read the type its own launcher wrote.
     */
    const val RESPONSE_TYPE = "response_type"
    const val PHONE_TOKEN = "phone_token"
    const val PHONE_NUMBER = "phone_number"
    const val NEW_VERSION = "new_version"
    const val CASH_ACCOUNT = "cash_account"
    const val CASH_NAME = "cash_name"
    const val OBJECT_NAME = "object_name"
    const val IS_SYSTEM_TAG = "is_system_tag"
    const val SEARCH_TYPE = "search_type"
    /**
     * Despite the list-like key name, openDynamicDetail stores a single
     * GetDynamicCommentBean.Pdlist parcelable here, possibly null.
     */
    const val PD_LIST = "pd_list"
    const val PD_ID = "pd_id"
    const val RESPONSE_TYPE_EXTRA = "response_type"
    // endregion

    // region Intent Helper
    private fun intentWithExtras(context: Context, target: Class<*>, block: Bundle.() -> Unit): Intent {
        // Bundle().apply(block) runs the caller's put calls with the fresh Bundle as receiver.
        // putExtras then adds those entries to the intent, so an empty block yields an intent with
        // no extras.
        return Intent(context, target).apply {
            putExtras(Bundle().apply(block))
        }
    }

    /**
     * Its body matches the Context overload. For Activity arguments Kotlin picks this one, because
     * Activity is the more specific subtype of Context.
     */
    private fun intentWithExtras(activity: Activity, target: Class<*>, block: Bundle.() -> Unit): Intent {
        return Intent(activity, target).apply {
            putExtras(Bundle().apply(block))
        }
    }

    @JvmName("intentWithExtrasOrNull")
    private fun intentWithExtras(fragmentActivity: Context?, target: Class<*>, block: Bundle.() -> Unit): Intent {
        return Intent(fragmentActivity, target).apply {
            putExtras(Bundle().apply(block))
        }
    }
    // endregion

    // region My 系列
    fun openMyAuth01(context: Context) {
        context.startActivity(Intent(context, MyAuth01Activity::class.java))
    }

    fun openMyAuth02ForResult(activity: Activity) {
        // The result returns to this activity's onActivityResult under request code 99.
        activity.startActivityForResult(Intent(activity, MyAuth02Activity::class.java), 99)
    }

    fun openMyBlackList(context: Context) {
        context.startActivity(Intent(context, MyBlackListActivity::class.java))
    }

    fun openMyCashAccountForResult(activity: Activity) {
        // The result returns under request code 104.
        activity.startActivityForResult(
            Intent(activity, MyCashAccountActivity::class.java),
            104
        )
    }

    fun openMyCashInfo(context: Context) {
        context.startActivity(Intent(context, MyCashInfoActivity::class.java))
    }

    fun openMyCashList(context: Context, cashList: ArrayList<CashListBean.WithdrawLists>) {
        context.startActivity(
            intentWithExtras(context, MyCashListActivity::class.java) {
                putParcelableArrayList(FEATURE_CASH_LIST, cashList)
            }
        )
    }

    fun openMyFans(context: Context) {
        context.startActivity(Intent(context, MyFansActivity::class.java))
    }

    fun openMyFollow(context: Context) {
        context.startActivity(Intent(context, MyFollowActivity::class.java))
    }

    fun openMyGoldPay(context: Context) {
        context.startActivity(Intent(context, MyGoldPayActivity::class.java))
    }

    fun openMyGoldTask(context: Context) {
        context.startActivity(Intent(context, MyGoldTaskActivity::class.java))
    }

    fun openMyPhotoForResult(fragment: Fragment) {
        // The result goes to the fragment's own onActivityResult with code 107. fragment.context
        // supplies the package for the intent, so the fragment is expected to be attached.
        fragment.startActivityForResult(Intent(fragment.context, MyPhotoActivity::class.java), 107)
    }

    fun openMyTask(activity: Activity) {
        // Starts the same screen as openMyTaskForResult but asks for no result. The fragment
        // variant below waits on code 105.
        activity.startActivity(Intent(activity, MyTaskActivity::class.java))
    }

    fun openMyTaskForResult(fragment: Fragment) {
        fragment.startActivityForResult(Intent(fragment.context, MyTaskActivity::class.java), 105)
    }

    fun openMyUserTag(context: Context, isSystemTag: Boolean) {
        context.startActivity(
            intentWithExtras(context, MyUserTagActivity::class.java) {
                // The tag screen receives only this flag. openUserSettings passes false here.
                putBoolean(IS_SYSTEM_TAG, isSystemTag)
            }
        )
    }

    fun openNightMode(context: Context) {
        context.startActivity(Intent(context, NightModeActivity::class.java))
    }

    fun openNotificationMode(context: Context) {
        context.startActivity(Intent(context, NotificationModeActivity::class.java))
    }
    // endregion

    // region Other / Photo / Radar
    fun openOneKeySignIn(context: Context) {
        context.startActivity(Intent(context, OneKeySignInActivity::class.java))
    }

    /**
     * Puts the same two extras as openOtherDetail. Only this variant asks for a result, under code
     * 101.
     */
    fun openOtherDetailForResult(activity: Activity, othersId: String, fromChatDetail: Boolean) {
        activity.startActivityForResult(
            intentWithExtras(activity, OtherDetailActivity::class.java) {
                putString(OTHERS_ID, othersId)
                putBoolean(FROM_CHAT_DETAIL, fromChatDetail)
            },
            101
        )
    }

    fun openOtherDetail(context: Context, othersId: String, fromChatDetail: Boolean) {
        context.startActivity(
            intentWithExtras(context, OtherDetailActivity::class.java) {
                putString(OTHERS_ID, othersId)
                putBoolean(FROM_CHAT_DETAIL, fromChatDetail)
            }
        )
    }

    /**
     * With the defaults, the screen opens at the first image with IS_DESTRUCT false. position is
     * the index into photoList that the detail screen shows first.
     */
    fun openPhotoDetail(
        context: Context,
        photoList: ArrayList<ImageObj>,
        position: Int = 0,
        isDestruct: Boolean = false
    ) {
        context.startActivity(
            intentWithExtras(context, PhotoDetailActivity::class.java) {
                putInt(IMAGE_POS, position)
                putBoolean(IS_DESTRUCT, isDestruct)
                putParcelableArrayList(IMAGE_LIST, photoList)
            }
        )
    }

    fun openRadar(context: Context) {
        context.startActivity(Intent(context, RadarActivity::class.java))
    }

    // Names the find tab and other screens call these launches by.
    fun radar(context: Context) = openRadar(context)

    /**
     * Alias that starts BottleActivity through openBottle.
     */
    fun findBottle(context: Context) = openBottle(context)

    /**
     * Alias that starts RankingActivity through openRanking.
     */
    fun openRank(context: Context) = openRanking(context)

    /**
     * Starts RankSettingsActivity through openRankSettings, not the ranking list.
     */
    fun startFromRanking(context: Context) = openRankSettings(context)

    /**
     * Leaves IS_DESTRUCT at its default of false, so previews never use the destruct mode.
     */
    fun openImagePreview(context: Context, photoList: ArrayList<ImageObj>, position: Int = 0) =
        openPhotoDetail(context, photoList, position)

    /**
     * Always starts at position 0, the first image of photoList.
     */
    fun previewImages(context: Context, photoList: ArrayList<ImageObj>) = openPhotoDetail(context, photoList)

    /** The chat screen's user entry: the member's own tag page. */
    fun openUserSettings(context: Context) = openMyUserTag(context, false)

    /**
     * Passes the current radar filter to the settings screen and waits on code 114. The age range
     * goes as two separate ints under MIN_AGE and MAX_AGE.
     */
    fun openRadarSettings(
        activity: Activity,
        nickname: String,
        minAge: Int,
        maxAge: Int,
        regionId: String
    ) {
        activity.startActivityForResult(
            intentWithExtras(activity, RadarSettingsActivity::class.java) {
                putString(NICKNAME, nickname)
                putInt(MIN_AGE, minAge)
                putInt(MAX_AGE, maxAge)
                putString(REGION_ID, regionId)
            },
            114
        )
    }

    fun openRankHistory(context: Context, list: ArrayList<GetSelfAward.Awardlist>) {
        context.startActivity(
            intentWithExtras(context, RankHistoryActivity::class.java) {
                // The award entries travel as a Parcelable array list, so GetSelfAward.Awardlist
                // must implement Parcelable.
                putParcelableArrayList(RANK_HISTORY_LIST, list)
            }
        )
    }

    fun openRankSettings(context: Context) {
        context.startActivity(Intent(context, RankSettingsActivity::class.java))
    }

    fun openRanking(context: Context) {
        context.startActivity(Intent(context, RankingActivity::class.java))
    }

    fun openResetPassword(
        context: Context,
        phoneNumber: String?,
        fromSettings: Boolean
    ) {
        context.startActivity(
            intentWithExtras(context, ResetPasswordActivity::class.java) {
                // phoneNumber may be null. Bundle stores the null, and the screen reads it back as
                // null under PHONE_NUMBER.
                putString(PHONE_NUMBER, phoneNumber)
                putBoolean(FROM_SETTINGS, fromSettings)
            }
        )
    }

    fun openResponse(
        context: Context,
        responseType: Int,
        othersId: String?
    ) {
        context.startActivity(
            intentWithExtras(context, ResponseActivity::class.java) {
                // Uses RESPONSE_TYPE_EXTRA, which has the same string as RESPONSE_TYPE, here
                // holding an Int.
                putInt(RESPONSE_TYPE_EXTRA, responseType)
                putString(OTHERS_ID, othersId)
            }
        )
    }

    fun openSelfDynamic(context: Context) {
        context.startActivity(Intent(context, SelfDynamicActivity::class.java))
    }

    fun openSettings(fragment: Fragment, list: ArrayList<FeatureBean>) {
        // The result goes to the fragment's onActivityResult with code 106. The FeatureBean list
        // uses FEATURE_LIST, the same key and type that openFeatureList writes.
        fragment.startActivityForResult(
            intentWithExtras(fragment.context, SettingsActivity::class.java) {
                putParcelableArrayList(FEATURE_LIST, list)
            },
            106
        )
    }

    fun openSettingsNormal(activity: Activity) {
        activity.startActivity(Intent(activity, SettingsNormalActivity::class.java))
    }

    fun openSignIn(
        context: Context,
        phoneNumber: String?,
        phonePassword: String?,
        thirdObj: ThirdObj?,
        isThirdWechat: Boolean
    ) {
        context.startActivity(
            intentWithExtras(context, SignInActivity::class.java) {
                // thirdObj, phoneNumber and phonePassword may each be null, and each is stored as
                // null in the Bundle.
                putParcelable(THIRD_OBJ, thirdObj)
                putString(PHONE_NUMBER, phoneNumber)
                putString(PHONE_PASSWORD, phonePassword)
                putBoolean(IS_THIRD_WECHAT, isThirdWechat)
            }
        )
    }

    /// region Sign/Settings 续
    fun openSignUp01ForResult(
        activity: Activity,
        phoneNumber: String?,
        phoneToken: String?,
        thirdObj: ThirdObj?
    ) {
        // All four sign-up steps use request code 98, so the caller's onActivityResult cannot tell
        // from the code alone which step returned.
        activity.startActivityForResult(
            intentWithExtras(activity, SignUp01Activity::class.java) {
                putParcelable(THIRD_OBJ, thirdObj)
                putString(PHONE_NUMBER, phoneNumber)
                putString(PHONE_TOKEN, phoneToken)
            },
            98
        )
    }

    fun openAbout(context: Context, newVersion: String?) {
        context.startActivity(
            intentWithExtras(context, AboutActivity::class.java) {
                // newVersion may be null and reaches AboutActivity as null under NEW_VERSION.
                putString(NEW_VERSION, newVersion)
            }
        )
    }

    fun openSignUp02ForResult(activity: Activity) {
        // Shares code 98 with the other sign-up steps and carries no extras.
        activity.startActivityForResult(Intent(activity, SignUp02Activity::class.java), 98)
    }

    fun openAccountCancellation(context: Context) {
        context.startActivity(Intent(context, AccountCancellationActivity::class.java))
    }

    fun openSignUp03ForResult(activity: Activity) {
        activity.startActivityForResult(Intent(activity, SignUp03Activity::class.java), 98)
    }

    fun openBottle(context: Context) {
        context.startActivity(Intent(context, BottleActivity::class.java))
    }

    fun openSignUp04ForResult(activity: Activity) {
        activity.startActivityForResult(Intent(activity, SignUp04Activity::class.java), 98)
    }

    fun openBottleAdd(context: Context) {
        context.startActivity(Intent(context, BottleAddActivity::class.java))
    }

    fun openAppNotificationSettings(context: Context) {
        // Uses an implicit system action instead of a class. EXTRA_APP_PACKAGE set to this app's
        // package name selects which app's notification page the system shows.
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
        }
        context.startActivity(intent)
    }

    fun openBottleCustom(activity: Activity) {
        // The result returns under code 115, the same code openBottleCustomFromFragment uses for
        // the same screen.
        activity.startActivityForResult(Intent(activity, BottleCustomActivity::class.java), 115)
    }

    fun openWechatTeams(context: Context) {
        context.startActivity(Intent(context, WechatTeamsActivity::class.java))
    }

    fun openBottleCustomFromFragment(fragment: Fragment) {
        // requireContext throws IllegalStateException when the fragment is not attached, so in
        // that case nothing is started. Results come back to the fragment under code 115.
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), BottleCustomActivity::class.java),
            115
        )
    }

    fun openYoungMan01(context: Context) {
        context.startActivity(Intent(context, YoungMan01Activity::class.java))
    }

    fun openDynamicDetail(
        activity: Activity?,
        fragment: Fragment?,
        othersId: String?,
        searchType: Int,
        pdId: Int,
        pdList: GetDynamicCommentBean.Pdlist? = null
    ) {
        // The context comes from activity first and falls back to the fragment's context. pdList
        // defaults to null, and Bundle keeps a null parcelable under PD_LIST.
        val intent = intentWithExtras(activity ?: fragment?.context, DynamicDetailActivity::class.java) {
            putInt(PD_ID, pdId)
            putInt(SEARCH_TYPE, searchType)
            putString(OTHERS_ID, othersId)
            putParcelable(PD_LIST, pdList)
        }
        // Every non-null host starts the same intent with code 109, and that host's
        // onActivityResult receives the answer.
        activity?.startActivityForResult(intent, 109)
        fragment?.startActivityForResult(intent, 109)
    }

    /** Opens a post from one of its new comments (the comment goes along as PD_LIST). */
    fun openDynamicDetailFromComment(
        activity: Activity?,
        fragment: Fragment?,
        othersId: String?,
        searchType: Int,
        pdId: Int,
        pdList: GetDynamicCommentBean.Pdlist? = null
    ) = openDynamicDetail(activity, fragment, othersId, searchType, pdId, pdList)

    fun openYoungMan02(context: Context) {
        context.startActivity(Intent(context, YoungMan02Activity::class.java))
    }

    fun openYoungManLock(context: Context, clearTask: Boolean = false) {
        val intent = Intent(context, YoungManLockActivity::class.java)
        // With clearTask, FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK clears the
        // existing task before the lock screen starts. The lock screen then becomes the task's
        // root, and Back cannot return to earlier screens.
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
    }

    fun openDynamicPost(activity: Activity? = null, fragment: Fragment? = null) {
        // This follows the openDynamicDetail pattern with code 108 and no extras. Here the
        // fragment launches before the activity when both are given.
        val intent = Intent(activity ?: fragment?.context, DynamicPostActivity::class.java)
        fragment?.startActivityForResult(intent, 108)
        activity?.startActivityForResult(intent, 108)
    }

    fun openEditAccount(fragment: Fragment) {
        // The result returns to the fragment under code 102.
        fragment.startActivityForResult(Intent(fragment.context, EditAccountActivity::class.java), 102)
    }

    fun openFeature(context: Context, feature: FeatureBean) {
        context.startActivity(
            intentWithExtras(context, FeatureActivity::class.java) {
                putParcelable(FEATURE, feature)
            }
        )
    }

    fun openFeatureList(context: Context, list: ArrayList<FeatureBean>) {
        context.startActivity(
            intentWithExtras(context, FeatureListActivity::class.java) {
                putParcelableArrayList(FEATURE_LIST, list)
            }
        )
    }

    fun openGift(activity: Activity) {
        // The result returns under code 103.
        activity.startActivityForResult(Intent(activity, GiftActivity::class.java), 103)
    }

    fun openGreetHistory(fragment: Fragment) {
        // A plain start from the fragment, with no request code and no result.
        fragment.startActivity(Intent(fragment.context, GreetHistoryActivity::class.java))
    }

    fun openHelp(context: Context, isResponseType: Boolean) {
        context.startActivity(
            intentWithExtras(context, HelpActivity::class.java) {
                // Stores a Boolean under RESPONSE_TYPE, whose string matches the Int key that
                // openResponse writes.
                putBoolean(RESPONSE_TYPE, isResponseType)
            }
        )
    }

    fun openHtml(context: Context, objectName: String) {
        context.startActivity(
            intentWithExtras(context, HtmlActivity::class.java) {
                // objectName is the only extra HtmlActivity receives, under OBJECT_NAME.
                putString(OBJECT_NAME, objectName)
            }
        )
    }

    fun openInvited(context: Context) {
        context.startActivity(Intent(context, InvitedActivity::class.java))
    }

    fun restartToMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java).apply {
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity in
            // the task, bringing it back to the top instead of stacking a second copy over them.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
        // Runs right after the start request, once MainActivity has been asked to come forward.
        BottleApplication.onBackToMain()
    }
    // endregion
}
