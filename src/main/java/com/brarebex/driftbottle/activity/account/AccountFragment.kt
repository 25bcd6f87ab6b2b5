/*
 * Shows the signed-in user's profile screen. It fills the nickname, age, gender, coin balance,
 * authentication and avatar views from UserSession, and each row or label opens another screen
 * through ActivityLauncher. initView sets up the action bar, the ID copy handler and the click
 * listeners. initData subscribes to four view-model streams: a refresh signal re-reads the
 * session, and the others toggle the new-setting and new-dynamic dots or the tag label. All
 * observers are bound to viewLifecycleOwner, and the profile is also re-read when an activity
 * returns request code 102 with RESULT_OK.
 */
package com.brarebex.driftbottle.activity.account

import extensions.setVisible

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.brarebex.driftbottle.AppResources
import com.brarebex.driftbottle.base.BaseFragment
import com.brarebex.driftbottle.databinding.FragmentAccountBinding
import com.brarebex.driftbottle.obj.ImageObj

import session.UserSession

import app.utils.ActivityLauncher
import app.utils.DrawableUtils
import app.utils.ScreenUtils

class AccountFragment : BaseFragment<FragmentAccountBinding, AccountViewModel>() {
  /**
   * Reads UserSession afresh on every call, so the view reflects whatever the session holds when a
   * refresh signal or a matching activity result arrives; with no user info the texts become null
   * and the avatar load is skipped.
   */
  private fun refreshUserInfo() {
    binding.tvGoldCoin.text = UserSession.getUserExtend()?.gold_coin_balance
    UserSession.getUserInfo()?.let {
      DrawableUtils.setSelfBgAndPhotoByUrl(
        viewLifecycleOwner.lifecycleScope,
        binding.imagePhoto,
        binding.viewBg,
        it.head_picture,
        it.gender,
        true
      )
    }
    binding.tvNickname.text = UserSession.getUserInfo()?.nickname
    binding.tvSex.text = UserSession.getUserInfo()?.age
    // gender "2" means female
    val isWoman = "2" == UserSession.getUserInfo()?.gender
    // Any gender other than "2", including a null user, gets the man icon here and the man color
    // below.
    binding.tvSex.setCompoundDrawablesWithIntrinsicBounds(
      if (isWoman) getContext()?.let { ContextCompat.getDrawable(it, AppResources.mipmap.bt_woman) } else getContext()?.let { ContextCompat.getDrawable(it, AppResources.mipmap.bt_man) },
      null,
      null,
      null
    )

    // Colors are applied only while the fragment has a context; otherwise the previous color
    // stays.
    context?.let {
      if (isWoman) {
        binding.tvSex.setDefaultColor(it.getColor(AppResources.color.woman))
      } else {
        binding.tvSex.setDefaultColor(it.getColor(AppResources.color.man))
      }
    }
    // is_auth must equal "1" exactly; any other value or null shows the not-authenticated text in
    // gray.
    val isAuthenticated = "1" == UserSession.getUserInfo()?.is_auth
    binding.tvIsAuthentication.setText(
      getString(
        if (isAuthenticated) AppResources.string.text_already_authentication else
          AppResources.string.text_not_authentication
      )
    )
    context?.let {
      if (isAuthenticated) {
        binding.tvIsAuthentication.setDefaultColor(it.getColor(AppResources.color.auth))
      } else {
        binding.tvIsAuthentication.setDefaultColor(it.getColor(AppResources.color.gray))
      }
    }
    // The integral row is hidden for female users and shown for everyone else.
    binding.layoutIntegral.setVisibility(if (isWoman) View.GONE else View.VISIBLE)
  }

  private fun previewHeadPicture() {
    val images = ArrayList<ImageObj>(1)
    // A null head picture URL falls back to an empty string, so the preview still opens with one
    // item.
    val bg = ImageObj(1, 1, UserSession.getUserInfo()?.head_picture ?: "")
    images.add(bg)
    context?.let { ActivityLauncher.openImagePreview(it, images) }
  }

  fun openProfileEditor() {
    ActivityLauncher.openEditAccount(this)
  }

  fun openTagEditor() {
    // Runs only while the fragment is attached to an activity; otherwise the click does nothing.
    activity?.let { ActivityLauncher.openMyUserTag(it, false) }
  }

  override fun initData() {
    // Only the arrival of a refresh signal matters here; onUserInfoChanged ignores its value.
    viewModel.refreshSignal.observe(viewLifecycleOwner, this::onUserInfoChanged)
    viewModel.newsRefresh.observe(viewLifecycleOwner, this::showNewSettingDot)
    viewModel.dynamicComments.observe(viewLifecycleOwner, this::showNewDynamicDot)
    viewModel.selfTagName.observe(viewLifecycleOwner, this::updateUserTag)
  }

  override fun initView() {
    // Uses the status bar height as the action bar's top margin and reassigns the params so the
    // new margin takes effect.
    val params = binding.layoutActionBar.root.layoutParams as ConstraintLayout.LayoutParams
    params.topMargin = ScreenUtils.getStatusBarHeight()
    binding.layoutActionBar.root.setLayoutParams(params)
    binding.layoutActionBar.tvTitle.setText(AppResources.string.me)
    binding.layoutActionBar.tvTitle.setTextColor(binding.layoutActionBar.tvTitle.context.getColor(AppResources.color.nm_white_white))
    binding.layoutActionBar.tvRight.setText(AppResources.string.edit)
    binding.layoutActionBar.tvRight.setTextColor(binding.layoutActionBar.tvRight.context.getColorStateList(AppResources.color.nm_text_selector_white_white))
    binding.layoutActionBar.tvRight.setOnClickListener(::onEditClick)
    binding.layoutGold.setOnClickListener(::onGoldClick)
    binding.layoutIntegral.setOnClickListener(::onIntegralClick)
    binding.layoutFollow.setOnClickListener(::onFollowClick)
    binding.layoutFans.setOnClickListener(::onFansClick)
    binding.layoutPhoto.setOnClickListener(::onPhotoClick)
    binding.layoutGift.setOnClickListener(::onGiftClick)
    binding.layoutDynamic.setOnClickListener(::onDynamicClick)
    binding.layoutTask.setOnClickListener(::onTaskClick)
    binding.layoutInvitedFriend.setOnClickListener(::onInvitedFriendClick)
    binding.layoutSettings.setOnClickListener(::onSettingsClick)
    binding.layoutMyTag.setOnClickListener(::onMyTagClick)
    binding.tvUserTag.setOnClickListener(::onUserTagClick)
    binding.tvNickname.setOnClickListener(::onNicknameClick)
    binding.tvSex.setOnClickListener(::onSexClick)
    binding.tvIsAuthentication.setOnClickListener(::onAuthenticationClick)
    // The ID is captured once here and reused by the copy handler, so later session changes don't
    // update it; a null ID shows as "ID: null".
    val id = UserSession.getUserInfo()?.id
    binding.tvId.setText("ID: $id")
    binding.tvId.setOnClickListener { v: View? ->
      val manager = v!!.context.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
      val data = ClipData.newPlainText("id", id)
      manager.setPrimaryClip(data)
      viewModel.showToastRes(AppResources.string.text_copy_success)
    }
    binding.imagePhoto.setOnClickListener(::onAvatarClick)
  }

  fun onAvatarClick(v: View) {
    previewHeadPicture()
  }

  fun onEditClick(v: View) {
    openProfileEditor()
  }

  fun onGoldClick(v: View) {
    context?.let { ActivityLauncher.openMyGoldPay(it) }
  }

  fun onIntegralClick(v: View) {
    // Passing the fragment itself lets the finished screen's result reach onActivityResult below.
    ActivityLauncher.openMyTaskForResult(this)
  }

  fun onFollowClick(v: View) {
    context?.let { ActivityLauncher.openMyFollow(it) }
  }

  fun onFansClick(v: View) {
    context?.let { ActivityLauncher.openMyFans(it) }
  }

  fun onPhotoClick(v: View) {
    ActivityLauncher.openMyPhotoForResult(this)
  }

  fun onGiftClick(v: View) {
    context?.let { ActivityLauncher.openMyCashInfo(it) }
  }

  fun onDynamicClick(v: View) {
    context?.let { ActivityLauncher.openSelfDynamic(it) }
  }

  fun onTaskClick(v: View) {
    context?.let { ActivityLauncher.openMyGoldTask(it) }
  }

  fun onInvitedFriendClick(v: View) {
    context?.let { ActivityLauncher.openInvited(it) }
  }

  fun onSettingsClick(v: View) {
    // Hides the new-setting dot before settings open; it only reappears when newsRefresh emits
    // again.
    binding.viewNewSetting.setVisibility(View.GONE)
    ActivityLauncher.openSettings(this, viewModel.features)
  }

  fun onMyTagClick(v: View) {
    openTagEditor()
  }

  fun onUserTagClick(v: View) {
    // The label's current text decides the action: the add-tag placeholder opens the tag editor,
    // while a real tag asks for confirmation before it is cleared.
    if (binding.tvUserTag.getText().toString() == getString(AppResources.string.text_add_tag)) {
      openTagEditor()
    } else {
      viewModel.showDialogWithButtons(AppResources.string.tips_cancel_self_tag) { clearUserTag() }
    }
  }

  private fun clearUserTag() {
    // The label is not changed here; it updates only when selfTagName emits a new value.
    viewModel.uploadSelfUserTag()
  }

  fun onNicknameClick(v: View) {
    openProfileEditor()
  }

  fun onSexClick(v: View) {
    openProfileEditor()
  }

  fun onAuthenticationClick(v: View) {
    context?.let { ActivityLauncher.openMyAuth01(it) }
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onUserInfoChanged(any: Any?) {
    refreshUserInfo()
  }

  @Suppress("UNUSED_PARAMETER")
  private fun showNewSettingDot(v: Any?) {
    binding.viewNewSetting.setVisibility(View.VISIBLE)
  }

  private fun showNewDynamicDot(v: List<*>) {
    // Shows the dynamic dot only when the comment list has entries; an empty list hides it.
    binding.viewNewDynamic.setVisible(v.isNotEmpty())
  }

  private fun updateUserTag(v: String?) {
    // A null or empty tag shows the add-tag placeholder with no icon, and that placeholder text is
    // what onUserTagClick compares against.
    if (v.isNullOrEmpty()) {
      binding.tvUserTag.setText(AppResources.string.text_add_tag)
      binding.tvUserTag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    } else {
      binding.tvUserTag.text = v
      val dotUser = getContext()?.let { ContextCompat.getDrawable(it, AppResources.mipmap.bt_my_tag) }
      binding.tvUserTag.setCompoundDrawablesWithIntrinsicBounds(dotUser, null, null, null)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only request code 102 with RESULT_OK reloads the profile; any other code or result, such as
    // a cancel, leaves the view unchanged.
    if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
      refreshUserInfo()
    }
  }
}
