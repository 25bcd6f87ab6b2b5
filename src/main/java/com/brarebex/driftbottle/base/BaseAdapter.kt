/*
 * Serves as a RecyclerView adapter base that lays out an optional header slot, the list items and
 * an optional footer slot, where a layout resource of 0 means that slot is absent. getItemCount
 * and getItemViewType agree on that layout. onCreateViewHolder inflates the matching resource
 * through BaseViewHolder.create and applies any fixed item size. onBindViewHolder attaches click
 * handlers, then hands over to the subclass's bindItem.
 */
package com.brarebex.driftbottle.base

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import exception.UnsupportedTypeException

/**
 * 通用 RecyclerView 适配器基类，支持普通项目、头部和底部视图
 * @param [context] 用于Adapter创建View时的背景
 * @param [items] Adapter中的 List 对象
 * @param [itemLayoutRes] 创建文件布局
 * @param [headerRes] 头部文件布局
 * @param [footerRes] 尾部文件布局
 */
abstract class BaseAdapter<T>(
    private val context: Context,
    private val items: List<T>,
    @LayoutRes private val itemLayoutRes: Int,
    @LayoutRes private val headerRes: Int = 0,
    @LayoutRes private val footerRes: Int = 0,
) : RecyclerView.Adapter<BaseViewHolder>() {

    /** item 本身宽高 */
    var itemWidth = 0
    var itemHeight = 0

    /** 是否允许长按事件 */
    var longClickEnabled = false

    /** 是否允许点击事件 */
    var clickEnabled = true

    /**
     * 点击回调，子类可重写
     * @param [position] 选定的view位置
     */
    open fun onItemClick(position: Int) {}

    /**
     * 长按实现，和普通点击一样外面的适配器如果有就执行，没有不用管
     * @param [position] view位置
     */
    open fun onItemLongClick(position: Int) {}

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder throws for any other value.
     */
    companion object {
        /** 普通项目 */
        const val TYPE_ITEM = 3

        /** 头部View */
        const val TYPE_HEADER = 1

        /** 底部View */
        const val TYPE_FOOTER = 2
    }

    /**
     * Adds one slot for each header or footer that is present; for example, 5 items with both give
     * 7, and 5 items with only a footer give 6.
     */
    override fun getItemCount(): Int {
        var count = items.size
        if (headerRes != 0 && footerRes != 0) {
            count += 2
        } else if (headerRes != 0 || footerRes != 0) {
            count += 1
        }
        return count
    }

    /**
     * The header sits at position 0, so a footer follows the items shifted by one: with 5 items
     * and a header it is at 6, and without a header it is at 5.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            headerRes != 0 && position == 0                                 -> TYPE_HEADER
            footerRes != 0 && headerRes != 0 && position == items.size + 1  -> TYPE_FOOTER
            footerRes != 0 && headerRes == 0 && position == items.size      -> TYPE_FOOTER
            else                                                            -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = when (viewType) {
            TYPE_HEADER -> BaseViewHolder.create(context , parent, headerRes)
            TYPE_ITEM -> BaseViewHolder.create(context , parent, itemLayoutRes)
            TYPE_FOOTER -> BaseViewHolder.create(context , parent, footerRes)
            else -> throw UnsupportedTypeException("No Find BaseViewHolder!")
        }

        // A size of 0 leaves the inflated layout's own width or height unchanged.
        val lp = viewHolder.itemView.layoutParams
        if (itemWidth != 0 && lp != null) {  // 确保 lp 不为空
            lp.width = itemWidth
        }
        if (itemHeight != 0 && lp != null) {  // 确保 lp 不为空
            lp.height = itemHeight
        }
        viewHolder.itemView.layoutParams = lp

        return viewHolder
    }

    /**
     * The position passed to the callbacks and to bindItem is the adapter position, which counts
     * the header slot when one exists.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (longClickEnabled) {
            holder.itemView.setOnLongClickListener {
                onItemLongClick(position)
                true
            }
        }
        if (clickEnabled) {
            holder.itemView.setOnClickListener {
                onItemClick(position)
            }
        }
        bindItem(holder, position)
    }

    /**
     * 用于统一处理 holder 数据设置
     * @param [holder] view 缓存层
     * @param [position] view 位置
     */
    abstract fun bindItem(holder: BaseViewHolder, position: Int)
}
