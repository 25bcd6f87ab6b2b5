/*
 * Wraps an inflated item layout in one generic RecyclerView holder: callers build it through
 * create, then ask getBinding for a typed ViewBinding over the holder's view.
 */
package com.brarebex.driftbottle.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

//通用VH
class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    inline fun <reified T : ViewBinding> getBinding(): T {
        // Looks up the static bind(View) that generated ViewBinding classes declare and invokes it
        // with a null receiver, so each call reflects again and returns a new binding over the
        // same itemView.
        val method = T::class.java.getMethod("bind", View::class.java)
        return method.invoke(null, itemView) as T
    }

    companion object {
        fun create(
            context: Context,
            parent: ViewGroup,
            @LayoutRes layoutId: Int
        ): BaseViewHolder {
            // attachToRoot is false: the parent only supplies layout params, and RecyclerView
            // attaches the view itself.
            val view = LayoutInflater.from(context)
                .inflate(layoutId, parent, false)
            return BaseViewHolder(view)
        }
    }
}
