/*
 * Extends the IM kit's conversation screen so that, once its view exists, each leaf view of the
 * input panel gets a delegate that swallows accessibility events and actions.
 */
package com.brarebex.driftbottle.activity.chat

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import io.rong.imkit.conversation.ConversationFragment

class MyConversationFragment : ConversationFragment() {
    class NoOpAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            // 不执行任何操作
        }

        /**
         * Returning true reports each action as handled although nothing is done, and super is not
         * called, so the default handling does not run.
         */
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            return true
        }
    }

    fun disableAccessibility(view: View) {
        view.accessibilityDelegate = NoOpAccessibilityDelegate()
    }

    /**
     * Only descendants that are not ViewGroups get the delegate; containers are walked but keep
     * their own.
     */
    fun disableAccessibilityRecursively(view: ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is ViewGroup) {
                disableAccessibilityRecursively(child)
            } else {
                disableAccessibility(child)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the extension or its panel is null, or the root is not a ViewGroup, nothing is
        // changed.
        val inputPanelView = rongExtension?.inputPanel?.rootView as? ViewGroup
        inputPanelView?.let { disableAccessibilityRecursively(it) }
    }
}
