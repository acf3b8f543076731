/*
 * Builds a tools list of section titles, tool entries and divider lines, picking a holder for each
 * view type, and turns a tap on a tool entry into navigation plus an analytics event. Each entry's
 * itemType chooses the action: most types open an activity through Utils, while type 8 is handed
 * to the click listener set by the host. The analytics object comes from outside through
 * setFirebaseAnalytics and is read at click time, so it stays null for taps made before it is set.
 */
package com.team.cleaner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.team.cleaner.activity.AppManagerActivity
import com.team.cleaner.activity.BatteryStatusActivity
import com.team.cleaner.activity.DownloadManagerActivity
import com.team.cleaner.activity.LargeFileCleanActivity
import com.team.cleaner.activity.PhoneStatusActivity
import com.team.cleaner.base.BaseRecycleAdapter
import com.team.cleaner.bean.ItemModel
import com.team.cleaner.bean.ToolsBean
import com.team.cleaner.config.NotificationFrom
import com.team.cleaner.databinding.ItemLineBinding
import com.team.cleaner.databinding.ItemTypeContentBinding
import com.team.cleaner.databinding.ItemTypeTitleBinding
import com.team.cleaner.utils.AnalyticsUtil
import com.team.cleaner.utils.Utils

class ToolsAdapter(mContext: Context) : BaseRecycleAdapter<ItemModel>(mContext) {

    /**
     * Called only for type 8, with the item's itemType, so the host decides what that tool does.
     */
    private var onClickItemListener: ((Int) -> Unit)? = null
    /**
     * Passed to AnalyticsUtil.logEvent on every handled tap; null until setFirebaseAnalytics is
     * called.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    fun setFirebaseAnalytics(mFirebaseAnalytics: FirebaseAnalytics?) {
        this.mFirebaseAnalytics = mFirebaseAnalytics
    }


    fun setOnClickItemListener(onClickItemListener: ((Int) -> Unit)) {
        this.onClickItemListener = onClickItemListener
    }

    override fun getViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        // Each view type from ItemModel.Type gets its own binding; any other type falls back to a
        // bare empty View, so an unknown row still gets a holder.
        return when (viewType) {
            ItemModel.Type.ITEM_TYPE_NAME -> TitleViewHolder(
                ItemTypeTitleBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
            ItemModel.Type.ITEM_CONTENT -> ContentViewHolder(
                ItemTypeContentBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
            ItemModel.Type.ITEM_LINE -> LineViewHolder(
                ItemLineBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
            else -> BaseViewHolder(View(viewGroup.context))
        }
    }

    inner class TitleViewHolder(val viewBinding: ItemTypeTitleBinding) :
        BaseViewHolder(viewBinding.root) {
        override fun setData(data: Any?, position: Int) {
            super.setData(data, position)
            // Title rows carry a plain String as their data; any other data type makes this cast
            // throw.
            viewBinding.tvTitle.text = data as String
        }
    }

    inner class ContentViewHolder(val viewBinding: ItemTypeContentBinding) :
        BaseViewHolder(viewBinding.root) {
        /**
         * Binds the icon and description from the ToolsBean, then attaches a click handler that
         * routes by itemType.
         */
        override fun setData(data: Any?, position: Int) {
            super.setData(data, position)
            (data as ToolsBean).apply {
                viewBinding.ivIcon.setImageResource(imageId)
                viewBinding.tvPhoneInfo.text = desc
            }

            viewBinding.root.setOnClickListener {
                // Each branch starts navigation first and then logs an event named for that tool;
                // itemType values outside 1 to 9 match no branch, so such a tap does nothing.
                when ((data as ToolsBean).itemType) {
                    1 -> {
                        Utils.intentTo(PhoneStatusActivity::class.java)
                        AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_toolteamps")
                    }


                    2 -> {
                        Utils.intentTo(BatteryStatusActivity::class.java)
                        AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_toolteambs")
                    }


                    3 -> {
                        // Types 3, 4 and 5 go through intentToAnimateActivity with CPU, BATTERY
                        // and BOOST instead of naming an activity class.
                        Utils.intentToAnimateActivity(NotificationFrom.CPU)
                        AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_toolteamcd")
                    }


                    4 -> {
                        Utils.intentToAnimateActivity(NotificationFrom.BATTERY)
                        AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_toolteamsps")
                    }


                    5 -> {
                        Utils.intentToAnimateActivity(NotificationFrom.BOOST)
                        AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_toolteamab")
                    }


                    6 -> {
                        Utils.intentTo(AppManagerActivity::class.java)
                        AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_toolteamam")
                    }


                    7 -> {
                        Utils.intentTo(LargeFileCleanActivity::class.java)
                        AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_toolteamlfc")
                    }


                    // Unlike the other branches this one opens nothing itself; the host listener
                    // receives 8 and picks the action.
                    8 -> {
                        onClickItemListener?.invoke((data as ToolsBean).itemType)
                        AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_toolteampc")
                    }


                    9 -> {
                        Utils.intentTo(DownloadManagerActivity::class.java)
                        AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_toolteamdm")
                    }
                }
            }

        }

    }

    inner class LineViewHolder(val viewBinding: ItemLineBinding) :
        BaseViewHolder(viewBinding.root) {
        /**
         * Divider rows show nothing from their data, so only the base binding runs.
         */
        override fun setData(data: Any?, position: Int) {
            super.setData(data, position)
        }
    }


}
