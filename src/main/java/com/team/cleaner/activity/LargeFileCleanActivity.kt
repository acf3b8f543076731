/*
 * Finds large files on shared storage and lets the user delete the checked ones. initData sets up
 * the adapter and starts scan on a plain thread. scan walks each top-level entry recursively
 * through walk, which uses groupOf to bucket files of LARGE_FILE_SIZE or more by extension. It
 * posts progress and the final groups to the UI thread. The adapter's check callback fills
 * checkList and checkSize for the clean button. The volatile stopped flag, set in onDestroy, ends
 * the walk and the final result post.
 */
package com.team.cleaner.activity

import android.os.Environment
import android.text.format.Formatter
import android.view.View
import com.team.cleaner.R
import com.team.cleaner.adapter.ExpandableAdapter
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.bean.DataEntity
import com.team.cleaner.bean.MFile
import com.team.cleaner.databinding.ActivityLargeFileCleanBinding
import com.team.cleaner.gone
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.Constants
import com.team.cleaner.utils.SpUtil
import com.team.cleaner.utils.StatusBarUtil
import com.team.cleaner.utils.ToastUtil
import com.team.cleaner.visible
import java.io.File
import org.jetbrains.anko.startActivity

/**
 * Walks external storage on a worker thread for files of at least LARGE_FILE_SIZE bytes, lists them
 * grouped by kind, and deletes the checked ones before CleanActivity opens.
 */
class LargeFileCleanActivity : BaseActivity<BasePresenter<BaseView>, ActivityLargeFileCleanBinding>() {

    companion object {
        /** Files of this many bytes or more count as large (10 MB). */
        const val LARGE_FILE_SIZE = 10L * 1024 * 1024
        /**
         * Groups appear in this order; a group with no files is left out.
         */
        private val GROUPS = listOf("Videos", "Audios", "Images", "Documents", "Archives", "Apks", "Others")
    }

    private val groupData: MutableList<DataEntity> = ArrayList()
    private var expandableAdapter: ExpandableAdapter? = null
    /**
     * Null until the adapter reports a selection; until then the clean button refuses to act.
     */
    private var checkList: List<MFile>? = null
    private var checkSize: Long = 0

    /** Bytes of all large files found so far; written by the worker thread only. */
    private var totalSize: Long = 0

    @Volatile
    private var stopped = false

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this)
    }

    override fun getViewBinding(): ActivityLargeFileCleanBinding {
        return ActivityLargeFileCleanBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarImmersive(mActivity)
    }

    override fun initData() {
        initViewClick(mBinding.ivBack, mBinding.tvClean)
        AdLoadUtil.showAd(mActivity, mBinding.adView)
        expandableAdapter = ExpandableAdapter(this, groupData)
        // Reports the checked files and their byte total whenever the selection changes.
        expandableAdapter?.setOnCheckListener { size, list ->
            checkSize = size
            checkList = list
            mBinding.tvClean.text = "CLEAN(" + Formatter.formatFileSize(mActivity, size) + ")"
        }
        mBinding.recyclerJunk.setAdapter(expandableAdapter)
        mBinding.llContentLoading.visible()
        mBinding.llContentResult.gone()
        mBinding.cleanEndLl.gone()
        mBinding.pbScanning.max = 100
        mBinding.pbScanning.progress = 0
        showSize(0)

        val root = Environment.getExternalStorageDirectory()
        // Runs off the main thread, since the recursive listing and File.length calls block on
        // storage.
        Thread { scan(root) }.start()
    }

    /**
     * Walks each top-level entry of root in turn; the progress bar moves as each one ends.
     */
    private fun scan(root: File) {
        val found: MutableMap<String, MutableList<DataEntity.ChildrenData>> = LinkedHashMap()
        // listFiles gives null when root can't be listed; the scan then has no entries, shows an
        // empty result, and the progress division below never runs with size zero.
        val entries = root.listFiles() ?: emptyArray()
        entries.forEachIndexed { index, entry ->
            if (stopped) return
            walk(entry, found)
            // Integer progress per finished entry: with 3 entries the bar moves to 33, 66, 100.
            val progress = (index + 1) * 100 / entries.size
            // Copied into a local so the UI lambda shows the total at this moment, not a later
            // value.
            val size = totalSize
            runOnUiThread {
                mBinding.pbScanning.progress = progress
                showSize(size)
            }
        }
        // Catches a stop during the last entry, whose walk returns early without ending the loop
        // by itself.
        if (stopped) return
        val groups = GROUPS.mapNotNull { name ->
            found[name]?.let { children ->
                children.sort()
                DataEntity(name, children.sumOf { it.size }, children).apply { isSelect = false }
            }
        }
        val size = totalSize
        runOnUiThread {
            // Checked again on the UI thread, since the activity may be destroyed between posting
            // and running.
            if (stopped) return@runOnUiThread
            groupData.addAll(groups)
            expandableAdapter?.notifyDataSetChanged()
            showSize(size)
            mBinding.pbScanning.progress = 100
            mBinding.llContentLoading.gone()
            mBinding.progressAppManager.gone()
            mBinding.tvScanPath.gone()
            mBinding.llContentResult.visible()
            mBinding.cleanEndLl.visible()
        }
    }

    private fun walk(file: File, found: MutableMap<String, MutableList<DataEntity.ChildrenData>>) {
        if (stopped) return
        if (file.isDirectory) {
            val path = file.absolutePath
            // One UI post per directory, so the path label follows the walk.
            runOnUiThread { mBinding.tvScanPath.text = "Scanning：$path" }
            // Unreadable directories give null from listFiles and are skipped; recursion depth
            // follows directory nesting.
            file.listFiles()?.forEach { walk(it, found) }
        } else {
            val length = file.length()
            // Inclusive threshold: a file of exactly 10485760 bytes counts.
            if (length >= LARGE_FILE_SIZE) {
                val group = groupOf(file.name)
                val icon = getDrawable(if (group == "Apks") R.drawable.apk_img else R.drawable.clean_file_img)
                found.getOrPut(group) { ArrayList() }
                    .add(DataEntity.ChildrenData(file.name, length, icon, MFile(file.path, length), false))
                totalSize += length
            }
        }
    }

    private fun groupOf(name: String): String {
        // Extension after the last dot, lowercased: movie.MP4 is Videos. A name with no dot gives
        // an empty extension and falls to Others.
        return when (name.substringAfterLast('.', "").lowercase()) {
            "mp4", "mkv", "avi", "mov", "3gp", "webm", "flv", "wmv", "ts" -> "Videos"
            "mp3", "wav", "flac", "aac", "ogg", "m4a", "amr", "wma" -> "Audios"
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic" -> "Images"
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "epub" -> "Documents"
            "zip", "rar", "7z", "tar", "gz", "obb" -> "Archives"
            "apk", "xapk" -> "Apks"
            else -> "Others"
        }
    }

    /**
     * Shows a byte count as number and unit, e.g. "12.5 MB" as "12.5" and "MB".
     */
    private fun showSize(size: Long) {
        // Splits on a plain or no-break space; with neither, the whole text goes in the number
        // field and the unit stays empty.
        val split = Formatter.formatFileSize(mActivity, size).split(' ', '\u00A0')
        mBinding.tvJunkSize.text = split[0]
        mBinding.tvUnit.text = if (split.size > 1) split[1] else ""
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_clean -> {
                val files = checkList
                // Null (no selection yet) and an empty selection both just show a toast.
                if (files.isNullOrEmpty()) {
                    ToastUtil.showToast("Please select file")
                    return
                }
                files.forEach { it.delete() }
                // Adds the cleaned bytes to the running total SpUtil keeps under CLEAR_SIZE.
                SpUtil.putLong(Constants.CLEAR_SIZE, SpUtil.getLong(Constants.CLEAR_SIZE) + checkSize)
                startActivity<CleanActivity>("size" to checkSize)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Set before teardown so the worker stops at its next check; the thread itself is not
        // interrupted.
        stopped = true
        super.onDestroy()
    }
}
