/*
 * Lists every file under the public Downloads directory so the user can pick files to delete.
 * initData shows the directory's total size at once, then walks the tree on a background thread
 * and pushes copies of the growing list to the adapter. The adapter's option listener stores the
 * current selection and its byte total in checkList and checkSize. The clean button deletes those
 * paths and passes checkSize on to CleanActivity.
 */
package com.team.cleaner.activity

import android.os.Environment
import android.text.format.Formatter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.team.cleaner.R
import com.team.cleaner.adapter.DownloadManagerAdapter
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.bean.SysDownloadBean
import com.team.cleaner.databinding.ActivityDownloadManagerBinding
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.DeleteFileUtil
import com.team.cleaner.utils.FileUtils
import com.team.cleaner.utils.StatusBarUtil
import com.team.cleaner.utils.ToastUtil
import java.io.File
import org.jetbrains.anko.startActivity

class DownloadManagerActivity : BaseActivity<BasePresenter<BaseView>, ActivityDownloadManagerBinding>() {

    private var mAdapter: DownloadManagerAdapter? = null

    /**
     * Filled only by getFile on the background thread. The UI thread only ever receives copies of
     * it.
     */
    private val downloadList: MutableList<SysDownloadBean> = ArrayList()

    /**
     * Last selection reported by the adapter. It is null until the first report, which the clean
     * button treats as nothing selected.
     */
    private var checkList: List<SysDownloadBean>? = null
    private var checkSize: Long = 0

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this)
    }

    override fun getViewBinding(): ActivityDownloadManagerBinding {
        return ActivityDownloadManagerBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarImmersive(mActivity)
    }

    override fun initData() {
        initViewClick(mBinding.ivBack, mBinding.tvCleanDownload)
        AdLoadUtil.showAd(mActivity, mBinding.adView)
        initRecyclerView()
        val downloadFile: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val dirAllFileSize = FileUtils.getTotalSizeOfFilesInDir(downloadFile)
        // The formatter gives text such as "1.5 MB", and splitting on the space puts "1.5" and
        // "MB" in separate views. If there is no space, split[1] throws and the catch shows "0".
        var sizeStr = Formatter.formatFileSize(mContext, dirAllFileSize)
        try {
            var split = sizeStr.split(" ")
            mBinding.tvDownloadSize.text = split[0]
            mBinding.tvUnit.text = split[1]
        } catch (e: Exception) {
            mBinding.tvDownloadSize.text = "0"
        }

        // The recursive walk can be slow on a large tree, so it runs off the main thread and
        // reports back through runOnUiThread.
        val thread = Thread {
            getFile(downloadFile)
        }
        thread.start()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerImage.layoutManager = layoutManager
        mAdapter = DownloadManagerAdapter(this)
        mBinding.recyclerImage.adapter = mAdapter
        mAdapter?.setOnOptionListener { selectedList: List<SysDownloadBean>, size: Long ->
            checkList = selectedList
            checkSize = size
            // The label shows the formatted total of the selection, for example 2048 bytes as
            // "CLEAN(2.0 kB)" in an English locale.
            mBinding.tvCleanDownload.text = "CLEAN(" + Formatter.formatFileSize(mActivity, size) + ")"
        }
    }

    /**
     * Walks depth first. Files are added as found, and directories are entered before the next
     * sibling entry is read. A null listFiles result, as for an unreadable directory, adds
     * nothing.
     */
    private fun getFile(file: File?) {
        if (file == null) return
        val files = file.listFiles()
        if (files != null) {
            for (file in files) {
                //如果是文件夹，就继续往里探查，直到找到文件
                if (file.isDirectory) {
                    getFile(file)
                } else {
                    val bean = SysDownloadBean()
                    bean.name = file.name
                    bean.path = file.path
                    bean.size = file.length()
                    downloadList.add(bean)
                }
            }
        }

        // Every recursive call also posts this, so the adapter refreshes as each subdirectory
        // finishes. The outermost call posts last, with the complete list. Each post gets a copy
        // taken here, as the walk goes on adding to downloadList.
        val snapshot = ArrayList(downloadList)
        runOnUiThread(Runnable {
            mAdapter?.replaceAll(snapshot)
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            // Each selected path is deleted in turn before CleanActivity opens with the byte total
            // saved from the selection.
            R.id.tv_clean_download -> {
                if (checkList.isNullOrEmpty()) {
                    ToastUtil.showToast("Please select file")
                    return
                }
                checkList?.let {
                    it.forEach {
                        DeleteFileUtil.deleteFile(it.path)
                    }
                } ?: ToastUtil.showToast("failure")
                startActivity<CleanActivity>("size" to checkSize)
                finish()
            }

        }
    }
}
