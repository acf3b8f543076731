/*
 * Generic RecyclerView adapter base that keeps its items in dataList, leaves holder creation to
 * subclasses by view type, and unwraps ItemModel items before binding. An ItemModel item reports
 * its own type from getItemViewType, and that type then picks the holder in onCreateViewHolder:
 * the empty type gets an EmptyViewHolder and every other type goes to getViewHolder.
 * onBindViewHolder passes ItemModel.data, or the raw item for other types, to the holder's
 * setData, which records the position. getViewByPosition only finds holders after
 * bindToRecyclerView has stored the list view.
 */
package com.team.cleaner.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.team.cleaner.bean.ItemModel
import com.team.cleaner.databinding.ItemEmptyBinding
import com.team.cleaner.utils.log.Log

abstract class BaseRecycleAdapter<T>(mContext: Context) :
    RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder>() {

    protected var mRecyclerView: RecyclerView? = null
    protected var mContext: Context
    protected var log: Log

    /**
     * 数据集合
     */
    protected val dataList: ArrayList<T> = arrayListOf()


    init {
        log = Log(this.javaClass.simpleName)
        this.mContext = mContext
    }

    /**
     * 替换所有数据
     */
    open fun replaceAll(list: Collection<T>?) {
        // A null list leaves data and screen untouched, while an empty list clears every item.
        if (list != null) {
            this.dataList.clear()
            this.dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * 设置数据集合数据（不替换，只添加）
     */
    open fun addAll(list: Collection<T>?) {
        if (list != null) {
            // The old size is the start of the inserted range, e.g. 3 existing items plus 2 new
            // gives notifyItemRangeInserted(3, 2).
            val size = this.dataList.size
            this.dataList.addAll(list)
            notifyItemRangeInserted(size, list.size)
        }
    }

    open fun bindToRecyclerView(mRecyclerView: RecyclerView) {
        this.mRecyclerView = mRecyclerView
    }

    /**
     * Returns null when no RecyclerView is bound or no holder is laid out at that position, such
     * as a row scrolled off screen.
     */
    open fun getViewByPosition(position: Int): BaseViewHolder? {
        mRecyclerView?.let {
            val viewHolder = it.findViewHolderForLayoutPosition(position)
            if (viewHolder != null)
                return viewHolder as BaseViewHolder
        }

        return null
    }

    /**
     * 第一步：根据不同的viewType生产ViewHolder实例
     *
     * @param viewGroup
     * @param viewType
     * @return
     */

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        // 999 是空视图的类型
        if (viewType == ItemModel.Type.ITEM_DEFAULT_EMPTY) {
            // Any ItemModel whose type is ITEM_DEFAULT_EMPTY gets this holder. Its data is shown as text.
            val emptyBinding = ItemEmptyBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return EmptyViewHolder(emptyBinding)
        }

        return getViewHolder(viewGroup, viewType)
    }


    /**
     * 第二步：绑定数据传给ViewHolder
     *
     * @param baseViewHolder
     * @param position
     */

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        // Holders receive the ItemModel payload rather than the wrapper, so they need no knowledge
        // of ItemModel.
        var data = this.dataList[position]
        if (data is ItemModel)
            baseViewHolder.setData(data.data, position)
        else
            baseViewHolder.setData(data, position)
    }

    /**
     * 第四步：获取Item数量
     *
     * @return
     */

    override fun getItemCount(): Int {
        return this.dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Items that are not ItemModel, and positions outside the list, fall back to the default
        // view type of 0.
        try {
            val item = dataList[position]
            if (item is ItemModel)
                return item.type
        } catch (e: Exception) {
            return super.getItemViewType(position)
        }
        return super.getItemViewType(position)
    }

    /**
     * Each row's id is simply its position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Called for every view type except the empty one.
     */
    abstract fun getViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set only through setData, so it holds the position from the last bind.
         */
        var index = 0
            private set

        open fun setData(data: Any?, position: Int) {
            this.index = position
        }
    }

    class EmptyViewHolder(val mBinding: ItemEmptyBinding) : BaseViewHolder(mBinding.root) {
        override fun setData(data: Any?, position: Int) {
            super.setData(data, position)
            // Null data leaves whatever text the view already showed.
            data?.let { mBinding.tvEmpty.text = data.toString() }
        }
    }
}
