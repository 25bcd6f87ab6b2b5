/*
 * Shows the invite-a-friend screen: the user's id with a copy button, a tips paragraph with four
 * coloured phrases, and an invite button that pulses while the screen is resumed. Tapping invite
 * asks InvitedViewModel for version info. When it arrives, the Umeng share board opens on the UI
 * thread with five platforms, and the chosen platform gets a web link built from the returned
 * share link, the launcher icon and the user id. onActivityResult forwards results to UMShareAPI,
 * and onDestroy releases it. onResume attaches and starts the pulse, and onPause cancels it.
 */
package com.brarebex.driftbottle.activity.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityInvitedBinding
import com.brarebex.driftbottle.obj.VersionBean

import session.UserSession

import app.utils.DebugLogger

/**
 * 菜单-邀请好友
 */

class InvitedActivity : BaseActivity<ActivityInvitedBinding, InvitedViewModel>() {

    override val isLightTheme: Boolean get() = false

    override fun initViewModel() {

    }

    override fun getTitleText(): String = getString(R.string.text_invited_friend)
    
    override fun initView() {
        binding.tvId.text="${getString(R.string.text_your_id)}${UserSession.getUserInfo()?.id}";

        binding.btnInvited.setOnClickListener {
            showShareDialog()
        }
        // Copies only the raw id, without the label shown in tvId, under the clip label "id", then
        // confirms with a toast through the ViewModel.
        binding.btnCopy.setOnClickListener {
            val cmb = getSystemService(CLIPBOARD_SERVICE)  as ClipboardManager;
            cmb.setPrimaryClip(ClipData.newPlainText("id", UserSession.getUserInfo()?.id));
            viewModel.showToastRes(R.string.text_copy_success)
        }
        // One span per tip phrase, in order green, red, blue and purple, matched to tips01 through
        // tips04 below.
        val mColorToGreen: ForegroundColorSpan =
            ForegroundColorSpan(getColor(R.color.more_05))
        val mColorToRed: ForegroundColorSpan =
            ForegroundColorSpan(getColor(R.color.more_02))
        val mColorToBlue: ForegroundColorSpan =
            ForegroundColorSpan(getColor(R.color.more_03))
        val mColorToPurple: ForegroundColorSpan =
            ForegroundColorSpan(getColor(R.color.more_04))

        val tips01=getString(R.string.text_invited_tips_01)
        val tips02=getString(R.string.text_invited_tips_02)
        val tips03=getString(R.string.text_invited_tips_03)
        val tips04=getString(R.string.text_invited_tips_04)

        // The content template takes four positional arguments, so each tip phrase appears
        // literally inside tips and can be found again by indexOf below.
        val tips=
            String.format(getString(R.string.text_intited_content),
                tips01,
                tips02,
                tips03,
                tips04
            )

        val tipsSp=SpannableString(tips);
        // indexOf returns the first occurrence, so if a phrase also appears earlier in the
        // template, the colour lands on that earlier spot. Example: if tips01 has 6 characters and
        // starts at index 12, the span covers indices 12 to 18.
        var start = tips.indexOf(tips01)
        tipsSp.setSpan(
            mColorToGreen,
            start,
            start + tips01.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        start = tips.indexOf(tips02)
        tipsSp.setSpan(
            mColorToRed,
            start,
            start + tips02.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        start = tips.indexOf(tips03)
        tipsSp.setSpan(
            mColorToBlue,
            start,
            start + tips03.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        start = tips.indexOf(tips04)
        tipsSp.setSpan(
            mColorToPurple,
            start,
            start + tips04.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.tvTips03.text= tipsSp
    }

    /**
     * 开始呼吸动画
     */
    fun View.startBreathAnimation() {
        // Scales between 90% and 100% of the view's size about its own centre, because both pivots
        // are 0.5 RELATIVE_TO_SELF.
        val animation: Animation = ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
        // With REVERSE and INFINITE, each 500 ms pass alternates between growing and shrinking, so
        // one full breath takes 1000 ms and never ends on its own.
        animation.duration = 500
        animation.repeatMode = ScaleAnimation.REVERSE
        animation.repeatCount = ScaleAnimation.INFINITE // repeat animation indefinitly
        animation.interpolator = LinearInterpolator() //不停顿
        // setAnimation only attaches the animation to the view; onResume calls start() on it
        // afterwards.
        setAnimation(animation)
    }

    private fun showShareDialog() {
        // The callback runs once for every VersionBean the ViewModel's flow emits, so each
        // emission opens a share board. Opening the board is posted to the UI thread.
        viewModel.umengShare { data ->
            val shareListener = ShareBoardlistener { snsPlatform, share_media ->
                shareWeb(data, snsPlatform, share_media)
            }
            this.runOnUiThread {
                openShareBoard(shareListener)
            }
        }
    }

    //    开始分享
    private fun openShareBoard(shareListener: ShareBoardlistener) {
        // The click callback receives the platform the user picked; shareWeb then shares to that
        // platform.
        ShareAction(this)
            .setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.WEIXIN_FAVORITE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE
            )
            .setShareboardclickCallback(shareListener).open()
    }

    private fun shareWeb(data: VersionBean, snsPlatform: SnsPlatform?, shareMedia: SHARE_MEDIA?) {
        // The thumbnail is the app launcher icon decoded from resources and compressed as PNG.
        val thumb = UMImage(
            this, BitmapFactory.decodeResource(
                resources, R.mipmap.ic_launcher
            )
        )
        thumb.compressFormat = Bitmap.CompressFormat.PNG
        // The link comes from the fetched VersionBean's share_link, so the shared URL follows the
        // server's data.
        val web = UMWeb(data.data.share_link)
        web.title = getString(R.string.tips_share) //标题
        web.setThumb(thumb) //缩略图
        // The description template gets the current user's id, so the link carries who invited.
        web.description =
            String.format(
                getString(R.string.tips_content_1),
                UserSession.getUserInfo()?.id
            ) //描述

        this.runOnUiThread {
            // setCallback(null) means no success, failure or cancel result is reported back to
            // this screen.
            ShareAction(this).withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(null)
                .share()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DebugLogger.print("onActivityResult requestCode = $requestCode resultCode = $resultCode")
        // Passes the result on to the share SDK after the base handling, so it can finish flows
        // that return from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, this frees the share API's resources for this activity.
        UMShareAPI.get(this).release()
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pulse that onResume attached, so it does not run while the screen is not in
        // the foreground.
        binding.btnInvited.animation.cancel();
    }

    override fun onResume() {
        super.onResume()
//        开始动画
        binding.btnInvited.startBreathAnimation();
        binding.btnInvited.animation.start()
    }


}
