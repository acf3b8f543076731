/*
 * Lists the device's photos, grouped as PhotoFolder entries, in a three-column grid and deletes
 * the ones the user selects. A background thread runs the scan, and the results are handed to the
 * UI thread, which fills the list, shows the total size and updates the adapter. The adapter's
 * option listener reports the current selection and its size back to the activity. This keeps the
 * clean button label and the select-all state in step. The clean button deletes every path in the
 * selected folders and then opens CleanActivity with the freed size.
 */
package com.team.cleaner.activity

import android.annotation.SuppressLint
import android.text.format.Formatter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.team.cleaner.R
import com.team.cleaner.adapter.PhoneImagesAdapter
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.bean.PhotoFolder
import com.team.cleaner.databinding.ActivityCleanPhotoBinding
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.PhotoUtils
import com.team.cleaner.utils.StatusBarUtil
import com.team.cleaner.utils.Utils
import com.team.cleaner.widget.GridDividerItemDecoration
import org.jetbrains.anko.startActivity

class PhotoCleanActivity : BaseActivity<BasePresenter<BaseView>, ActivityCleanPhotoBinding>() {
    private var imageList: MutableList<PhotoFolder> = mutableListOf()
    private var mAdapter: PhoneImagesAdapter? = null
    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this)
    }

    override fun getViewBinding(): ActivityCleanPhotoBinding {
        return ActivityCleanPhotoBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarImmersive(mActivity)
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initData() {
        StatusBarUtil.darkMode(mActivity, true)
        AdLoadUtil.showAd(mActivity, mBinding.adView)
        initViewClick(mBinding.ivBack, mBinding.tvCleanPhoto)
        initRecyclerView()
        // The scan runs off the main thread, and every view and field change is posted back
        // through runOnUiThread.
        Thread {
            val bean = PhotoUtils.scanImages(mActivity)
            runOnUiThread {
                imageTotalSize = bean.totalSize
                val sizeText: String = Formatter.formatFileSize(mActivity, bean.totalSize)
                imageList.addAll(bean.list)
                // The scanned order is reversed before it is shown.
                imageList.reverse()
                mAdapter?.replaceAll(imageList)
                // The formatted size is split on its space into number and unit for two separate
                // views, so the text needs at least one space or split[1] throws.
                val split = sizeText.split(" ")
                mBinding.tvPhotoSize.text = split[0]
                mBinding.tvUnit.text = split[1]
            }
        }.start()
        mBinding.tvPhotoAll.setOnClickListener {
            // Asks the adapter to toggle select-all; isAll itself changes only in the option
            // listener below.
            mAdapter?.setAll(!isAll)
        }
    }

    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(mContext, 3)
        mBinding.recyclerImage.layoutManager = layoutManager
        val decoration = GridDividerItemDecoration(Utils.dp2px(this, 10f))
        mBinding.recyclerImage.addItemDecoration(decoration)
        mAdapter = PhoneImagesAdapter(this).apply {
            mBinding.recyclerImage.adapter = this
            setOnOptionListener { list, size ->
                checkList = list
                checkSize = size
                mBinding.tvCleanPhoto.text = "CLEAN(" + Formatter.formatFileSize(this@PhotoCleanActivity, size) + ")"
                mBinding.tvPhotoAll.text = Formatter.formatFileSize(this@PhotoCleanActivity, size)
                // Compares the number of selected folders with all loaded folders; only a full
                // selection turns the select-all indicator on.
                if (list.size < imageList.size) {
                    mBinding.tvPhotoAll.isSelected = false
                    isAll = false
                } else {
                    mBinding.tvPhotoAll.isSelected = true
                    isAll = true
                }
            }
        }
    }

    /**
     * Stays null until the listener first fires, so the clean button does nothing before any
     * selection is reported.
     */
    private var checkList: List<PhotoFolder>? = null
    private var checkSize = 0L
    private var imageTotalSize = 0L
    private var isAll = false
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_clean_photo -> {
                // A non-null but empty selection still opens CleanActivity, with a size of zero.
                checkList?.let {
                    for (folder in it) {
                        folder.paths.forEach { path -> PhotoUtils.deletePic(mContext, path) }
                    }
                    startActivity<CleanActivity>("size" to checkSize)
                    finish()
                }
            }
        }
    }
}
