/*
 * Supplies the layout and the binding for one kind of list item. onCreateViewHolder inflates
 * getItemViewLayoutId into a BaseViewHolder, and convert, or convertPayloads for partial updates,
 * fills it with an item. The click, long-click, attach and detach hooks are empty by default, so
 * subclasses override only the ones they need. The two id lists start out empty and are returned
 * as the live lists, so callers register child view ids by adding to them. context is a lateinit
 * and has to be assigned before any code reads it.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.LazyThreadSafetyMode
import unnamed.inflate

abstract class BaseItemProvider<T> {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * The NONE lazy mode uses no locking, so this list should only be touched from one thread.
     */
    private val clickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    private val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }


    /**
     * View Holder 创建后被回调
     *
     * @param viewHolder BaseViewHolder
     */
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int){}

    /**
     * 获取ViewType对应的layoutid
     *
     * @return layout id
     */
    @LayoutRes
    abstract fun getItemViewLayoutId(): Int

    /**
     * @param helper A fully initialized helper.
     * @param item the bean of T
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * Returns the list itself rather than a copy, so adding ids here changes the stored list.
     */
    fun getClickViewIdList(): ArrayList<Int> {
        return clickViewIds
    }

    fun getLongClickViewIdList(): ArrayList<Int> {
        return longClickViewIds
    }

    /**
     * Create View ViewHolder
     *
     * @param parent ViewGroup
     * @param viewType ItemViewType
     * @return BaseViewHolder
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view is inflated into parent from the layout id that the subclass returns.
        return BaseViewHolder(parent.inflate(getItemViewLayoutId()))
    }

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    open fun onClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean = false


    open fun onChildClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    open fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        item: T,
        position: Int
    ): Boolean = false

    /**
     * 当view 被添加到window中时，回调该方法
     */
    open fun onViewAttachedToWindow(holder: BaseViewHolder) {

    }

    /**
     * 当view 被remove 时，回调该方法
     */
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {

    }
}
