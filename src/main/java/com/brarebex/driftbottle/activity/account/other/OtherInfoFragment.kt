/*
 * Shows another member's profile and lets the user follow, block, report or message them.
 * newInstance puts the member id and the chat-detail flag into the arguments, and lazy properties
 * read them back. initView wires the buttons and requests the profile. initData then observes the
 * view model's info, block, intimacy and greet-result data and updates the views from each. A
 * greeting can be sent when onActivityResult gets request code 115 with RESULT_OK. It opens a
 * dialog prefilled with the returned bottle_content, and submitting that dialog calls sendGreet.
 */
package com.brarebex.driftbottle.activity.account.other

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brarebex.driftbottle.R
import app.chat.provider.RongYunHelper
import app.utils.ActivityLauncher
import app.utils.SPUtil
import com.brarebex.driftbottle.base.BaseFragment
import session.UserSession
import com.brarebex.driftbottle.databinding.FragmentOtherInfoBinding
import dialog.AllDialog
import com.brarebex.driftbottle.obj.OthersInfoBean

/**
 * 个人信息
 */
class OtherInfoFragment : BaseFragment<FragmentOtherInfoBinding, OtherInfoViewModel>() {
    companion object {
        fun newInstance(memberId: String, fromChatDetail: Boolean): OtherInfoFragment {
            val fragment = OtherInfoFragment()
            val paramBundle = Bundle()
            paramBundle.putString("memberId", memberId)
            paramBundle.putBoolean("fromChatDetail", fromChatDetail)
            fragment.arguments = paramBundle
            return fragment
        }
    }


    val memberId by lazy { readMemberId() }
    private fun readMemberId(): String {
        // Without arguments the literal "unknown" is used as the id for every request this
        // fragment makes.
        return arguments?.getString("memberId") ?: "unknown"
    }

    val isFromChatDetail by lazy { readFromChatDetail() }
    private fun readFromChatDetail(): Boolean {
        // getBoolean also returns false when the key is absent, so the fallback only matters when
        // arguments is null.
        return arguments?.getBoolean("fromChatDetail") ?: false
    }

    override fun initView() {
        binding.btnAsFollow.setOnClickListener(this::onAsFollowClick)
        binding.btnBlock.setOnClickListener(this::onBlockClick)
        binding.btnReport.setOnClickListener(this::onReportClick)

        // The label is chosen before any profile data arrives, and onMeetCountChanged chooses it
        // again on each intimacy update.
        binding.btnMakeMessage.text = getString(
            if (viewModel.canChat(memberId)) {
                R.string.text_make_message
            } else {
                R.string.text_make_greet
            }
        )
        binding.btnMakeMessage.setOnClickListener(this::onMakeMessageClick)
        viewModel.requestOtherInfo(memberId)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so updates stop once the fragment's view is
     * destroyed.
     */
    override fun initData() {
        viewModel.getInfoData().observe(viewLifecycleOwner, this::onInfoChanged)
        viewModel.getBlackListData().observe(viewLifecycleOwner, this::onBlockStatusChanged)
        viewModel.getIntimacyData().observe(viewLifecycleOwner, this::onMeetCountChanged)
        viewModel.getGreetResultData().observe(viewLifecycleOwner, this::onDialogRequested)
    }

    private fun onReportClick(view: View) {
        context?.let {
            ActivityLauncher.openResponse(it, 3, memberId)
        }
    }

    private fun onMakeMessageClick(view: View) {
        context?.let { ctx ->
            run {
                if (viewModel.canChat(memberId)) {
                    // When the user came from the chat detail screen, this screen closes instead
                    // of starting another conversation.
                    if (isFromChatDetail) {
                        activity?.finish()
                    } else {
                        // An empty nickname is passed when the view model has none.
                        RongYunHelper.startConversation(ctx, memberId, viewModel.getNickname() ?: "")
                    }
                } else {
                    ActivityLauncher.openBottleCustomFromFragment(this@OtherInfoFragment)
                }
            }
        }
    }

    private fun onAsFollowClick(view: View) {
        // RESULT_OK is set before the request is made, telling the caller that follow or block
        // state may have changed.
        activity?.setResult(Activity.RESULT_OK)
        viewModel.asFollow(memberId)
    }

    private fun onBlockClick(view: View) {
        activity?.setResult(Activity.RESULT_OK)
        // The selected flag mirrors the last posted block status, so the state on screen is sent
        // along with the id.
        viewModel.asBlock(memberId, binding.btnBlock.isSelected)
    }


    private fun onInfoChanged(data: OthersInfoBean) {
        bindInfo(data.data)
    }

    private fun onBlockStatusChanged(status: Boolean?) {
        // A null status is treated the same as false: the button is shown unselected with the
        // plain block label.
        binding.btnBlock.isSelected = status == true
        binding.btnBlock.text = getString(
            if (status == true) {
                R.string.text_already_black
            } else {
                R.string.text_black
            }
        )
    }

    private fun onMeetCountChanged(d: Int?) {
        binding.tvMeetUnexpectedly.text = "$d"
        // The message button's label is recomputed here with canChat, just as in initView.
        binding.btnMakeMessage.text = getString(
            if (viewModel.canChat(memberId)) {
                R.string.text_make_message
            } else {
                R.string.text_make_greet
            }
        )
    }

    private fun onDialogRequested(it: String?) {
        // The balance is refreshed before the not-enough dialog opens; its right button opens the
        // gold purchase screen, and its task button opens the task screen for a result.
        viewModel.updateBalance()
        AllDialog(requireContext()).showNoEnoughDialog(
            right = {
                ActivityLauncher.openMyGoldPay(requireContext())
            }, task = {
                ActivityLauncher.openMyTaskForResult(this@OtherInfoFragment)
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindInfo(data: OthersInfoBean.Data) {
        // Members of different gender can always be messaged; for the same gender the button is
        // enabled only if either id passes isDigitId, so two same-gender members whose ids both
        // fail it get a disabled button.
        binding.btnMakeMessage.isEnabled = if (data.user_info.gender == UserSession.getUserInfo()?.gender) {
            val selfId = UserSession.getUserInfo()?.id ?: "unknown"
            RongYunHelper.isDigitId(selfId) || RongYunHelper.isDigitId(data.user_info.id)
        } else true

        binding.tvFans.text = data.fans_count
        // Only the value 1 counts as true for is_fans and is_follow; any other value shows the
        // not-following state.
        val isFans = data.is_fans == 1
        binding.tvFollow.text = data.follow_count
        binding.tvIsFans.visibility = if(isFans) View.VISIBLE else View.GONE
        val isFollow = data.is_follow == 1
        binding.btnAsFollow.text=getString(
            if(isFollow) {
                R.string.text_already_follow
            } else {
                R.string.text_as_follow
            }
        )
        binding.btnAsFollow.isSelected = isFollow
        binding.tvSignature.text = data.user_info.motto
        // The region id is turned into a province and city label through SPUtil; with no context
        // attached, the text is set to null.
        binding.tvPosition.text = context?.let { SPUtil.getProvinceCity(it,data.user_info.region_id) }
        binding.tvBirthday.text = data.user_info.birth_date

    }

    /**
     * Submitting the dialog sends the typed text as a greeting; the left button reopens the bottle
     * customisation screen.
     */
    private fun showSendDialog(bottleContent: String?) {
        AllDialog(requireContext()).showMakeGreetDialog(
            content = bottleContent,
            submit = {
                onSendContent(it)
            },
            left = {
                onSendCancelled()
            }
        )
    }

    private fun onSendContent(content: String) {
        viewModel.sendGreet(memberId, content)
    }

    private fun onSendCancelled() {
        ActivityLauncher.openBottleCustomFromFragment(this)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored; if the bottle_content extra is
        // missing, the dialog opens with null content.
        if (requestCode == 115) {
            if (resultCode == Activity.RESULT_OK) {
                showSendDialog(data?.extras?.getString("bottle_content"))
            }
        }
    }
}
