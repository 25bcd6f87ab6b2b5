/*
 * Shows a QR code image loaded from the path "wechat/yzq.jpeg", saves that image once storage
 * permission is granted, and shares viewModel.qrCodeUrl to WeChat through the Umeng share SDK.
 * Each value from teamIdLiveData reloads the image. onActivityResult forwards results to
 * UMShareAPI, and onDestroy releases it.
 */
package com.brarebex.driftbottle.activity.account.function

import android.content.Intent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.activity.account.PhotoDetailViewModel
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityWechatTeamsBinding
import com.brarebex.driftbottle.obj.ImageObj
import com.brarebex.driftbottle.utils.PermissionXHelper
import app.utils.DebugLogger
import app.utils.DrawableUtils

class WechatTeamsActivity : BaseActivity<ActivityWechatTeamsBinding, WechatTeamsViewModel>() {

    override fun initView() {
        binding.textShare.setOnClickListener {
            shareToWechat()
        }

        binding.textSave.setOnClickListener {
            saveQrcode()
        }
    }

    /**
     * The save runs only inside onAllGranted, so if permission is refused nothing is written and
     * no further callback is handled here.
     */
    fun saveQrcode() {
        PermissionXHelper.requestPermission(
            //请求底层读写权限
            PermissionXHelper.storagePermissions,
            this,
            onAllGranted = {
                //保存图片
                PhotoDetailViewModel.savePhoto("wechat/yzq.jpeg", viewModel)
            }
        )
    }

    override fun initViewModel() {
        viewModel.teamIdLiveData.observe(this) {
            refreshQrcode(it)
        }
    }

    /**
     * Every call loads the same path. The id only becomes the image's uniqueSignature as text, so
     * 42 gives "42" and null leaves the signature null.
     */
    fun refreshQrcode(userIdLong: Long? = null) {
        val imageObj = ImageObj(
            1,
            1,
            "wechat/yzq.jpeg"
        )
        imageObj.optionScaleType = 2
        imageObj.uniqueSignature = userIdLong?.toString()
        DrawableUtils.loadImage(binding.imageQrcode, imageObj)
    }

    override fun getTitleText(): String = getString(AppResources.string.text_scan_join)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DebugLogger.print("onActivityResult requestCode = $requestCode resultCode = $resultCode")
        // Forwards the result to the Umeng share API, which uses it to complete share callbacks
        // started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    /**
     * The shared image and its thumbnail are two UMImage objects built from the same qrCodeUrl.
     * Only the thumbnail gets SCALE compression. The share text is the same string used as the
     * screen title.
     */
    fun shareToWechat() {
        val uMImage = UMImage(this, viewModel.qrCodeUrl);


        //压缩图片
        val thumb = UMImage(this, viewModel.qrCodeUrl)
        thumb.compressStyle = UMImage.CompressStyle.SCALE//大小压缩
        uMImage.setThumb(thumb)
        ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withText(getString(AppResources.string.text_scan_join)).withMedia(uMImage).share()

    }
}
