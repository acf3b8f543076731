/*
 * Shows the tools screen as a vertical RecyclerView of section titles, separator lines and tool
 * entries, all drawn by ToolsAdapter. initData gets the FirebaseAnalytics instance, builds the
 * adapter and passes it that instance, then fills the list. The order matters because the adapter
 * field is lateinit and must be set before replaceAll runs. Of all the tool clicks, this fragment
 * acts only on Photos Cleaner: it checks storage permissions before opening PhotoCleanActivity,
 * and this listener ignores other click values.
 */
package com.team.cleaner.fragment

import android.Manifest
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.team.cleaner.R
import com.team.cleaner.activity.PhotoCleanActivity
import com.team.cleaner.adapter.ToolsAdapter
import com.team.cleaner.base.BaseFragment
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.bean.ItemModel
import com.team.cleaner.bean.ToolsBean
import com.team.cleaner.databinding.FragmentToolsBinding
import com.team.cleaner.utils.ToastUtil
import com.team.cleaner.utils.Utils

/**
 * 工具箱
 */
class ToolsFragment : BaseFragment<BasePresenter<BaseView>,FragmentToolsBinding>() {

    companion object {
        fun newInstance(): ToolsFragment {
            return ToolsFragment()
        }
    }

    /**
     * Set in initRecyclerView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mToolsAdapter: ToolsAdapter
    /**
     * mList is never cleared, so each call to initListData appends another full copy of the
     * entries.
     */
    private val mList : MutableList<ItemModel> = ArrayList()

    override fun initData() {
        // Must be assigned before initRecyclerView, which hands this instance to the adapter.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity)
        initRecyclerView();
        initListData()
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentToolsBinding {
        return FragmentToolsBinding.inflate(inflater);
    }

    override fun getPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this);
    }

    private fun initRecyclerView() {

        val layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        viewBinding.recycleTools.layoutManager = layoutManager;
        mToolsAdapter = ToolsAdapter(mActivity);
        viewBinding.recycleTools.adapter = mToolsAdapter;
        mToolsAdapter.setFirebaseAnalytics(mFirebaseAnalytics);
        // The listener gets an Int; 8 matches the number given to the Photos Cleaner ToolsBean in
        // initListData.
        mToolsAdapter.setOnClickItemListener {
            // 8: Photos Cleaner
            if (it == 8) {
                // If getRxPermission returns null, the tap does nothing at all.
                val permissions = getRxPermission()
                if (permissions != null) {
                    // Both write and read storage must report granted. If either is false, the
                    // user sees a toast and PhotoCleanActivity does not open.
                    when (permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            permissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        true -> {

                            Utils.intentTo(PhotoCleanActivity::class.java)
                        }
                        else -> {
                            ToastUtil.showToast("Please enable storage permission")
                        }
                    }
                }
            }
        }

    }


    /**
     * Title and separator entries carry a String or null, while tool entries carry a ToolsBean
     * numbered 1 to 9 in display order. Worked count: 2 entries for the first title and its line,
     * 3 for Useful info, 1 line, 4 for Boost phone, 1 line and 5 for Free up space, for 16 entries
     * in total.
     */
    private fun initListData() {
        // Each section is a title followed by its tool items, and a line separates sections. The first "Tools" title is followed directly by a spacer.
        mList.add(ItemModel(ItemModel.Type.ITEM_TYPE_NAME,"Tools"))
        mList.add(ItemModel(ItemModel.Type.ITEM_LINE,null))

        mList.add(ItemModel(ItemModel.Type.ITEM_TYPE_NAME,"Useful info"))
        mList.add(ItemModel(ItemModel.Type.ITEM_CONTENT, ToolsBean(R.drawable.icon_phone_status,"Phone Status",1)))
        mList.add(ItemModel(ItemModel.Type.ITEM_CONTENT, ToolsBean(R.drawable.icon_battery_status,"Battery Status",2)))

        mList.add(ItemModel(ItemModel.Type.ITEM_LINE,null))

        mList.add(ItemModel(ItemModel.Type.ITEM_TYPE_NAME,"Boost phone"))
        mList.add(ItemModel(ItemModel.Type.ITEM_CONTENT, ToolsBean(R.drawable.icon_cool_down,"Cool Down",3)))
        mList.add(ItemModel(ItemModel.Type.ITEM_CONTENT, ToolsBean(R.drawable.icon_super_power_saver,"Super Power Saver",4)))
        mList.add(ItemModel(ItemModel.Type.ITEM_CONTENT, ToolsBean(R.drawable.icon_app_booster,"App Booster",5)))

        mList.add(ItemModel(ItemModel.Type.ITEM_LINE,null))

        mList.add(ItemModel(ItemModel.Type.ITEM_TYPE_NAME,"Free up space"))
        mList.add(ItemModel(ItemModel.Type.ITEM_CONTENT, ToolsBean(R.drawable.icon_app_manager,"App Manager",6)))
        mList.add(ItemModel(ItemModel.Type.ITEM_CONTENT, ToolsBean(R.drawable.icon_large_files,"Large Files Cleaner",7)))
        mList.add(ItemModel(ItemModel.Type.ITEM_CONTENT, ToolsBean(R.drawable.icon_photos_cleaner,"Photos Cleaner",8)))
        mList.add(ItemModel(ItemModel.Type.ITEM_CONTENT, ToolsBean(R.drawable.icon_download_manager,"Download Manager",9)))

        // The finished list is handed to the adapter in a single call, after every entry has been
        // added.
        mToolsAdapter.replaceAll(mList);
    }

}
