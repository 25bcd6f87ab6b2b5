/*
 * Lets the user edit their profile (avatar, nickname, birth date, region and signature) and save
 * it through the view model. When the view model's user-info data emits, the form is filled from
 * UserSession. Edits then live in the views and in regionId until the save action reads them back.
 * A picked avatar is copied locally, then uploaded directly or passed through a square UCrop step
 * whose result returns in onActivityResult. A successful save emits on the save result, which sets
 * RESULT_OK and closes the screen.
 */
package com.brarebex.driftbottle.activity.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.yalantis.ucrop.UCrop
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityEditAccountBinding
import com.brarebex.driftbottle.obj.ImageObj
import dialog.CityPickerDialog
import dialog.DatePickerDialog
import session.UserSession
import app.utils.ActivityLauncher
import app.utils.DateUtils
import app.utils.DebugLogger
import app.utils.DrawableUtils
import app.utils.InputUtils
import app.utils.LocalFileUtils
import app.utils.SPUtil
import java.util.Calendar

/**
 * 主要功能，用户编辑个人信息
 */
class EditAccountActivity : BaseActivity<ActivityEditAccountBinding, EditAccountViewModel>(), View.OnClickListener {

    // 区域编码
    var regionId: String? = null

    /**
     * Returning true turns on the base class image picker, whose result arrives in
     * handleImagePicked.
     */
    override val isImagePickerEnabled: Boolean
        get() = true

    override fun getTitleText(): String {
        return getString(R.string.text_edit_info)
    }

    override fun handleImagePicked(uri: Uri?, requestCode: Int) {
        uri?.apply {
            // The picked URI is copied first, with loading shown during the copy. A GIF copy is
            // uploaded as is and keeps the loading state on. Any other copy ends the loading state
            // and opens UCrop at 1:1, with the copy as both source and destination, so the crop is
            // written over the copy.
            LocalFileUtils.copyImage(this@EditAccountActivity, this, onStart = {
                // 开始拷贝
                viewModel.showLoading(true)
            }, onSuccess = {
                if (it.path.endsWith(".gif", true)) {
                    viewModel.uploadAvatar(it.path)
                } else {
                    viewModel.showLoading(false)
                    UCrop.of(Uri.fromFile(it), Uri.fromFile(it))
                            .withAspectRatio(1f, 1f)
                            .start(this@EditAccountActivity)
                }
            }, onError = {
                it.printStackTrace()
                viewModel.showLoading(false)
                viewModel.showToast(it.message ?: "unknown error")
            })
        }
    }

    override fun initView() {
        // The action bar's right text becomes the save button, handled under tv_right in onClick.
        binding.layoutActionBar.tvRight.setText(R.string.save)
        binding.layoutActionBar.tvRight.setOnClickListener(this)
        binding.layoutPhoto.setOnClickListener(this)
        binding.imagePhoto.setOnClickListener {
            // 点击图片
            previewAvatar()
        }
        binding.layoutNickname.setOnClickListener(this)
        binding.layoutBirthday.setOnClickListener(this)
        binding.layoutLocation.setOnClickListener(this)
        binding.layoutSignature.setOnClickListener(this)
    }

    override fun initViewModel() {
        // Each emission refills every field from UserSession through loadUserInfo, replacing any
        // unsaved edits in the views.
        viewModel.get_user_info().observe(this, Observer<String> {
            // 加载用户信息
            loadUserInfo()
        })
        viewModel.getSaveResult().observe(this, Observer<String> {
            // 保存成功
            finishWithResult()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only crop results are handled. A cancelled crop matches neither branch and changes
        // nothing, and a null intent or output skips the upload.
        if (requestCode == UCrop.REQUEST_CROP) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val uri = data?.let { UCrop.getOutput(data) }
                    DebugLogger.logInfo(pageName, "crop success ${uri?.path}")
                    // 修改头像
                    uri?.path?.let { viewModel.uploadAvatar(it) }
                }
                UCrop.RESULT_ERROR -> {
                    viewModel.showToastRes(R.string.tips_load_resource_failed)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_right -> {
                // 保存
                InputUtils.hideKeyboard(this@EditAccountActivity)

                // Values are read from the views, so birthDate is whatever the birthday field
                // shows: the stored date unless the picker changed it.
                val nickname = "${binding.editNickname.text}"
                val birthDate = binding.tvBirthday.text.toString()
                val signature = "${binding.editSignature.text}"
                // The save only runs when the session user has a non-null head_picture; otherwise
                // the click does nothing. A region that was never set falls back to the code
                // "000000".
                UserSession.getUserInfo()?.head_picture?.also {
                    // 修改用户信息
                    viewModel.updateUserInfo(nickname, regionId ?: "000000", birthDate, signature, it)
                }

            }
            R.id.layout_photo -> {
                // 修改头像
                pickImage(111)

            }
            R.id.layout_nickname -> {
                // 修改昵称
                binding.editNickname.requestFocus()
                // Moves the cursor to the end of the existing text before the keyboard opens.
                binding.editNickname.text?.apply { binding.editNickname.setSelection(this.length) }
                InputUtils.showKeyboard(this@EditAccountActivity)
            }
            R.id.layout_birthday -> {
                // 修改出生日期
                UserSession.getUserInfo()?.birth_date?.also {
                    it.split("-".toRegex()).apply {
                        if (size == 3) {
                            val y = get(0).toInt()
                            val m = get(1).toInt()
                            val d = get(2).toInt()
                            DatePickerDialog(this@EditAccountActivity).showPicker(y, m, d) {
                                val split = it.split("-")
                                val year = split[0].toInt()
                                val month = split[1].toInt()
                                val day = split[2].toInt()
                                val birthdayCalendar = Calendar.getInstance()
                                // Month is reduced by one because Calendar months start at zero.
                                // The age check adds 16 years and compares yyyyMMdd strings, which
                                // sort by date because they are fixed-width digits. A date exactly
                                // 16 years before today gives equal strings and is accepted; one
                                // day later gives a larger string and is rejected.
                                birthdayCalendar.set(year + 16, month - 1, day)

                                if (DateUtils.format("yyyyMMdd", birthdayCalendar.timeInMillis) > DateUtils.format("yyyyMMdd", DateUtils.now())) {
                                    viewModel.toastTips(R.string.tips_age_error)
                                } else {
                                    binding.tvBirthday.text = it
                                }
                            }
                        }
                    }
                }
            }
            R.id.layout_location -> {
                // 修改地址
                CityPickerDialog(this).showPicker(lifecycleScope, true) { names, allIds ->
                    regionId = allIds
                    binding.tvLocation.text = names
                }

            }
            R.id.layout_signature -> {
                // 编辑签名
                binding.editSignature.requestFocus()
                binding.editSignature.text?.apply { binding.editSignature.setSelection(this.length) }
                InputUtils.showKeyboard(this@EditAccountActivity)
            }
        }
    }

    /**
     * 预览头像
     */
    fun previewAvatar() {
        // With no avatar in the session, an empty path is previewed.
        ActivityLauncher.previewImages(this, arrayListOf(ImageObj(1, 1, UserSession.getUserInfo()?.head_picture ?: "")))
    }

    fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun loadUserInfo() {
        DrawableUtils.loadImage(binding.imagePhoto, ImageObj(1, 1, UserSession.getUserInfo()?.head_picture ?: "").apply {
            this.optionScaleType = 1
            this.optionRoundedCorners = 5
            this.uniqueSignature = UserSession.getUserInfo()?.head_picture
        })
        binding.editNickname.setText(UserSession.getUserInfo()?.nickname)
        // Gravity is set in post because lineCount is only known after layout. Multi-line text is
        // left-aligned and a single line right-aligned.
        binding.editNickname.post {
            if (binding.editNickname.lineCount > 1) {
                binding.editNickname.gravity = Gravity.LEFT
            } else {
                binding.editNickname.gravity = Gravity.RIGHT
            }
        }
        binding.tvBirthday.text = UserSession.getUserInfo()?.birth_date
        // Tapping the birthday text forwards to the row's click, which opens the same picker.
        binding.tvBirthday.setOnClickListener {
            binding.layoutBirthday.callOnClick()
        }
        regionId = UserSession.getUserInfo()?.region_id
        // The region name is looked up from region_id; a null region_id leaves the text empty.
        binding.tvLocation.text = UserSession.getUserInfo()?.region_id?.let { SPUtil.getProvinceCityDistrict(this@EditAccountActivity, it) }
        binding.editSignature.setText(UserSession.getUserInfo()?.motto)
        // The signature gets the same post-layout alignment rule as the nickname.
        binding.editSignature.post {
            if (binding.editSignature.lineCount > 1) {
                binding.editSignature.gravity = Gravity.LEFT
            } else {
                binding.editSignature.gravity = Gravity.RIGHT
            }
        }
        binding.tvId.text = UserSession.getUserInfo()?.id
    }

}
