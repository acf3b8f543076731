/*
 * Shows junk-cleaning results as one flat list of ItemModel rows. Each row's type picks one of
 * three layouts: a divider line, a section title bound from a String, or a content row bound from
 * a Boolean that shows or hides it. Sections exist only through order, since each title is
 * followed directly by its content rows. Tapping the arrow on the cache junk title flips every
 * following cache content flag and refreshes the list, which expands or collapses that section.
 */
package com.team.cleaner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.team.cleaner.base.BaseRecycleAdapter
import com.team.cleaner.bean.ItemModel
import com.team.cleaner.databinding.ItemJunkContentBinding
import com.team.cleaner.databinding.ItemJunkTitleBinding
import com.team.cleaner.databinding.ItemLineBinding
import com.team.cleaner.gone
import com.team.cleaner.utils.ToastUtil
import com.team.cleaner.visible

class CleanAdapter(mContext: Context) : BaseRecycleAdapter<ItemModel>(mContext) {

    /**
     * ITEM_LINE is a separator line, the junk types are section titles and their _CONTENT types are
     * content rows. Any other type gets an empty View, so an unknown type still binds.
     */
    override fun getViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            ItemModel.Type.ITEM_LINE -> {
                return LineViewHolder(
                    ItemLineBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup, false
                    )
                )
            }
            ItemModel.Type.ITEM_CACHE_JUNK, ItemModel.Type.ITEM_AD_JUNK, ItemModel.Type.ITEM_APK_FILES,
            ItemModel.Type.ITEM_JUNK_FILES -> {
                return TitleViewHolder(
                    ItemJunkTitleBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup, false
                    )
                )
            }
            ItemModel.Type.ITEM_CACHE_JUNK_CONTENT, ItemModel.Type.ITEM_AD_JUNK_CONTENT,
            ItemModel.Type.ITEM_APK_FILES_CONTENT, ItemModel.Type.ITEM_JUNK_FILES_CONTENT -> {
                return ContentViewHolder(
                    ItemJunkContentBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup, false
                    )
                )
            }
            else -> {
                // Rows of an unlisted type get a bare View and no type-specific binding.
                return BaseViewHolder(View(viewGroup.context))
            }
        }
    }

    inner class TitleViewHolder(val viewBinding: ItemJunkTitleBinding) :
        BaseViewHolder(viewBinding.root) {
        override fun setData(data: Any?, position: Int) {
            super.setData(data, position)
            // Title rows must carry a String, or this cast throws.
            viewBinding.tvCacheTitle.text = data as String
            viewBinding.ivArrow.setOnClickListener {
                // Only the cache junk title reacts to its arrow. Other titles ignore the click.
                if (getItemViewType(position) == ItemModel.Type.ITEM_CACHE_JUNK) {
                    ToastUtil.showToast("11111")
                    // The section is the run of content rows right below this title.
                    dataList.subList(position + 1, dataList.size)
                        .takeWhile { it.type == ItemModel.Type.ITEM_CACHE_JUNK_CONTENT }
                        .forEach {
                            // Content rows must carry a Boolean, and the flip is written straight
                            // into the shared data list.
                            it.data = !(it.data as Boolean)
                        }
                    // A full refresh rebinds every row, so each flipped content row reapplies its
                    // visibility from the new flag.
                    notifyDataSetChanged()
                }

            }
        }
    }

    inner class ContentViewHolder(val viewBinding: ItemJunkContentBinding) :
        BaseViewHolder(viewBinding.root) {
        override fun setData(data: Any?, position: Int) {
            super.setData(data, position)
            // The row's flag alone decides whether it is shown, so a collapsed section keeps its
            // rows in the list.
            if (data as Boolean) {
                viewBinding.root.visible()
            } else {
                viewBinding.root.gone()
            }
        }
    }

    inner class LineViewHolder(val viewBinding: ItemLineBinding) :
        BaseViewHolder(viewBinding.root) {

        /**
         * Divider rows carry no data to bind.
         */
        override fun setData(data: Any?, position: Int) {
            super.setData(data, position)
        }
    }
}
