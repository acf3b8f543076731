/*
 * Shows photo folders as thumbnail cells whose check marks the user toggles, keeping a list of
 * chosen folders and the running total of their sizes. The per-position check flags, the chosen
 * list and the total are shared by setAll and each cell's click handler, and every change is
 * reported through the option listener with that list and total.
 */
package com.team.cleaner.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import com.team.cleaner.base.BaseRecycleAdapter
import com.team.cleaner.bean.PhotoFolder
import com.team.cleaner.databinding.ItemImageBinding
import com.team.cleaner.utils.glide.GlideUtils
import com.team.cleaner.utils.log.LogUtils

class PhoneImagesAdapter(mContext: Context) : BaseRecycleAdapter<PhotoFolder>(mContext) {

    /**
     * Receives the current selection and its summed size after each toggle and also on each bind.
     */
    private var onOptionListener: ((List<PhotoFolder>, Long) -> Unit)? = null
    private var checkSize: Long = 0

    /**
     * Keyed by adapter position; SparseBooleanArray reads an unset key as false, so rows never
     * touched show as unchecked.
     */
    private val mCheckStates = SparseBooleanArray()

    private val mSelectList = mutableListOf<PhotoFolder>()


    /**
     * Rebuilds the selection from scratch: with isAll true every folder is chosen and its size
     * summed, e.g. sizes 100 and 250 give checkSize 350; with false every flag is set false and
     * the total stays 0.
     */
    fun setAll(isAll: Boolean) {
        checkSize = 0
        mCheckStates.clear()
        mSelectList.clear()
        if (isAll) {
            mSelectList.addAll(dataList)
            (0..dataList.lastIndex).forEach {
                mCheckStates.put(it, true)
                checkSize += dataList[it].size
            }
        } else {
            (0..dataList.lastIndex).forEach {
                mCheckStates.put(it, false)
            }
        }
        notifyDataSetChanged()
    }


    fun setOnOptionListener(onOptionListener: ((List<PhotoFolder>, Long) -> Unit)) {
        this.onOptionListener = onOptionListener
    }

    override fun getViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        return FolderViewHolder(
            ItemImageBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        )
    }

    inner class FolderViewHolder(val mBinding: ItemImageBinding) : BaseViewHolder(mBinding.root) {

        override fun setData(data: Any?, position: Int) {
            super.setData(data, position)
            val folder = data as PhotoFolder
            // The position is kept on the view tag so the click handler reads the position from
            // the latest bind.
            mBinding.ivCheckStatus.tag = position
            GlideUtils.loadImage(mContext, folder.firstPhotoPath, 0, mBinding.imageView)
            mBinding.ivCheckStatus.isSelected = mCheckStates[mBinding.ivCheckStatus.tag as Int]
            mBinding.root.setOnClickListener {

                // The current visual state decides the direction: a checked folder is removed and
                // its size subtracted, e.g. 800 chosen minus a 300 folder leaves 500.
                if (mBinding.ivCheckStatus.isSelected) {
                    mSelectList.remove(folder)
                    checkSize -= folder.size
                } else {
                    mSelectList.add(folder)
                    checkSize += folder.size
                }

                mCheckStates.put(
                    mBinding.ivCheckStatus.tag as Int,
                    !mCheckStates[mBinding.ivCheckStatus.tag as Int]
                )
                LogUtils.e("集合长度:" + mSelectList.size)

                mBinding.ivCheckStatus.isSelected =
                    mCheckStates[mBinding.ivCheckStatus.tag as Int]
                onOptionListener?.invoke(mSelectList, checkSize)
            }

            // Reports on every bind as well as on clicks.
            onOptionListener?.invoke(mSelectList, checkSize)
        }
    }
}
