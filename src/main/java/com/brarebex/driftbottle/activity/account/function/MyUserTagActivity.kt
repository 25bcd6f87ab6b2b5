/*
 * Shows one of two tag fragments in layout_frame. The is_system_tag extra picks between the system
 * tag list and the current user's tag page, and it also sets the title.
 */
package com.brarebex.driftbottle.activity.account.function

import androidx.fragment.app.Fragment
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.activity.account.other.OtherTagFragment
import com.brarebex.driftbottle.activity.chat.UserTagFragment
import com.brarebex.driftbottle.base.BaseActivity
import com.brarebex.driftbottle.databinding.ActivityUserTagBinding
import session.UserSession

class MyUserTagActivity:BaseActivity<ActivityUserTagBinding,MyUserTagModel>() {

    companion object {
        const val TAG = "MyUserTagActivity"
    }

    // 优先复用已添加的 Fragment
    val otherTagFragment:OtherTagFragment by lazy {
        val existed = supportFragmentManager.findFragmentByTag(TAG) as? OtherTagFragment
        // Without user info the page is created for the id "unknown".
        existed ?: OtherTagFragment.newInstance(
            UserSession.getUserInfo()?.id ?: "unknown"
        )
    }
    val userTagFragment:UserTagFragment by lazy {
        val existed = supportFragmentManager.findFragmentByTag(TAG) as? UserTagFragment
        existed ?: UserTagFragment()
    }

    val isSystemTag:Boolean by lazy {
        intent.extras?.getBoolean("is_system_tag", false) ?: false
    }

    override fun initViewModel() {
    }

    override fun getTitleText(): String {
        return getString(if(isSystemTag) R.string.text_user_tag else R.string.text_my_tag)
    }

    override fun initView() {
        val fragment:Fragment = if (isSystemTag) userTagFragment else otherTagFragment
        // replace swaps out any fragment already in the frame and tags the new one, so the lazy
        // lookups above can find it later.
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_frame,fragment, TAG)
            .commit()
    }

}
