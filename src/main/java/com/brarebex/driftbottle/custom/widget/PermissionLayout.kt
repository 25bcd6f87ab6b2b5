/*
 * Shows a panel listing the permissions to be requested, sliding it in, and slides it out again on
 * hide. The binding inflates the panel into this view once, and each call to show rebuilds the
 * list from the given permission names through PermissionXHelper.
 */
package com.brarebex.driftbottle.custom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.databinding.LayoutPermissionBinding
import com.brarebex.driftbottle.utils.PermissionXHelper

/**
 * Description: 权限申请页面
 */
class PermissionLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Attached to this layout during construction, so the panel's children exist before show or
     * hide is called.
     */
    val binding: LayoutPermissionBinding =
        LayoutPermissionBinding.inflate(LayoutInflater.from(context), this, true)

    fun hide() {
        // Returns early when the panel is already gone, so the exit animation is not replayed.
        if (visibility == View.GONE) {
            return
        }
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.top_out_anim))
        visibility = View.GONE
    }

    fun show(permissions: MutableList<String>?) {
        val itemList = PermissionXHelper.convertToPermissionsList(permissions)
        binding.recyclerView.apply {
            // Uses a one-column vertical staggered grid and sets a fresh adapter on every call, so
            // the list reflects the latest permissions.
            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            adapter = PermissionXHelper.PermissionAdapter(this@PermissionLayout.context, itemList)
        }
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.top_in_anim))
        visibility = View.VISIBLE
    }
}
