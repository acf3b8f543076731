/*
 * Lists installed apps, showing each one's icon and name, as rows where only one can be chosen.
 * mSelectedPos holds the chosen position. Every bind draws the check mark from it. When a row is
 * clicked, it marks itself, asks the adapter to rebind the previously chosen row, records its own
 * position, and then passes its AppInfo to the optional listener. The listener runs on every
 * click, even when the clicked row is already chosen.
 */
package com.team.cleaner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.team.cleaner.base.BaseRecycleAdapter
import com.team.cleaner.cleaner.utils.AppInfo
import com.team.cleaner.databinding.ItemAppBinding

class AppManagerAdapter(mContext: Context) : BaseRecycleAdapter<AppInfo>(mContext) {
    /**
     * -1 means no row is chosen; the selectedPos setter only stores the value and refreshes no
     * rows, so a caller must notify the adapter itself.
     */
    private var mSelectedPos = -1
    var selectedPos: Int
        get() = mSelectedPos
        set(pos) {
            mSelectedPos = pos
        }
    private var onOptionListener: ((AppInfo) -> Unit)? = null

    fun setOnOptionListener(onOptionListener: (AppInfo) -> Unit) {
        this.onOptionListener = onOptionListener
    }

    override fun getViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val itemAppBinding: ItemAppBinding =
            ItemAppBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(itemAppBinding)
    }

    inner class ViewHolder(val mBinding: ItemAppBinding) : BaseViewHolder(mBinding.root) {
        override fun setData(data: Any?, position: Int) {
            super.setData(data, position)
            val appInfo = data as AppInfo
            // Every bind sets the check mark from the stored selection, so a recycled view never
            // shows a stale one and a rebound selected row keeps its mark.
            mBinding.ivCheckStatus.isSelected = position == mSelectedPos
            mBinding.ivAppIcon.setImageDrawable(appInfo.icon)
            mBinding.tvAppName.text = appInfo.appName

            mBinding.root.setOnClickListener {
                if (mSelectedPos != position) {
                    mBinding.ivCheckStatus.isSelected = true
                    if (mSelectedPos != -1) {
                        // The rebind runs after this handler returns, when mSelectedPos already
                        // holds the new position, so the old row's bind clears its mark.
                        notifyItemChanged(mSelectedPos, 0)
                    }
                    mSelectedPos = position
                }
                onOptionListener?.invoke(appInfo)
            }
        }
    }
}
