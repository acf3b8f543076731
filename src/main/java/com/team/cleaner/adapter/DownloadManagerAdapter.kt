/*
 * Lists system download entries by name and formatted size as rows that can be checked in any
 * combination. A click keeps three selection records in step: mCheckStates by position,
 * mSelectList holding the beans, and checkSize as the running byte total. After each toggle the
 * listener receives the list and the total. Binding restores the mark from mCheckStates, so a mark
 * follows the position, not the bean.
 */
package com.team.cleaner.adapter

import android.content.Context
import android.text.format.Formatter
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup

import com.team.cleaner.base.BaseRecycleAdapter
import com.team.cleaner.bean.SysDownloadBean
import com.team.cleaner.databinding.ItemDownloadBinding

class DownloadManagerAdapter(mContext: Context) : BaseRecycleAdapter<SysDownloadBean>(mContext) {
    /**
     * get returns false for positions never stored, so every row starts unchecked.
     */
    private val mCheckStates: SparseBooleanArray = SparseBooleanArray()
    private var mSelectList: MutableList<SysDownloadBean> = mutableListOf()
    /**
     * The listener is handed the adapter's own mutable list, not a snapshot.
     */
    private var onOptionListener: ((List<SysDownloadBean>, Long) -> Unit)? = null
    private var checkSize: Long = 0

    fun setOnOptionListener(onOptionListener: (List<SysDownloadBean>, Long) -> Unit) {
        this.onOptionListener = onOptionListener
    }

    override fun getViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(
            ItemDownloadBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
        )
    }

    inner class ViewHolder(val mBinding: ItemDownloadBinding) : BaseViewHolder(mBinding.root) {
        override fun setData(data: Any?, position: Int) {
            super.setData(data, position)
            val sysDownloadBean = data as SysDownloadBean
            // The bind position is kept in the tag, and every later read of the check state goes
            // through it.
            mBinding.ivDownloadCheckStatus.tag = position
            mBinding.ivDownloadCheckStatus.isSelected =
                mCheckStates.get(mBinding.ivDownloadCheckStatus.tag as Int)
            mBinding.tvDownloadName.text = sysDownloadBean.name
            mBinding.tvDownloadFileSize.text =
                Formatter.formatFileSize(mContext, sysDownloadBean.size)
            mBinding.root.setOnClickListener {
                // The current mark decides the direction, for example checking 2 MB and 3 MB rows
                // gives 5 MB, and unchecking the 2 MB one leaves 3 MB.
                if (mBinding.ivDownloadCheckStatus.isSelected) {
                    mSelectList.remove(sysDownloadBean)
                    checkSize -= sysDownloadBean.size
                } else {
                    mSelectList.add(sysDownloadBean)
                    checkSize += sysDownloadBean.size
                }
                // The stored state is flipped and the mark is redrawn from it, keeping the view
                // and the array equal.
                mCheckStates.put(
                    mBinding.ivDownloadCheckStatus.tag as Int,
                    !mCheckStates.get(mBinding.ivDownloadCheckStatus.tag as Int)
                )
                mBinding.ivDownloadCheckStatus.isSelected =
                    mCheckStates.get(mBinding.ivDownloadCheckStatus.tag as Int)

                onOptionListener?.invoke(mSelectList, checkSize)
            }
        }
    }
}
