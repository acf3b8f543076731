/*
 * Lists the device's non-system apps and lets the user uninstall the one last chosen in the
 * adapter. App info is parsed on a plain background thread, then copied into appList and pushed to
 * the adapter on the UI thread, which also hides the progress bar. The uninstall button starts the
 * system delete flow for the chosen package. When a ClickEvent of type UNINSTALL_FINISH arrives,
 * the entry at the adapter's selectedPos is removed from appList, the selection is reset to -1 and
 * the whole list is re-sent.
 */
package com.team.cleaner.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.team.cleaner.R
import com.team.cleaner.adapter.AppManagerAdapter
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.bean.ClickEvent
import com.team.cleaner.cleaner.utils.AppInfo
import com.team.cleaner.cleaner.utils.AppInfoParser
import com.team.cleaner.databinding.ActivityAppManagerBinding
import com.team.cleaner.gone
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.StatusBarUtil
import com.team.cleaner.utils.log.LogUtils

/**
 * 应用管理
 */
class AppManagerActivity : BaseActivity<BasePresenter<BaseView>, ActivityAppManagerBinding>(){
    private var mAdapter: AppManagerAdapter?=null
    /**
     * This is the activity's own copy of the list. Removals happen here, and the full list is then
     * handed to the adapter through replaceAll.
     */
    private val appList: MutableList<AppInfo> = ArrayList()
    /**
     * Holds the last item reported by the adapter's option listener. It stays null until the user
     * picks one, and while null the uninstall button does nothing.
     */
    private var appInfo: AppInfo? = null

    override fun createPresenter(): BasePresenter<BaseView> = BasePresenter(this)

    override fun getViewBinding(): ActivityAppManagerBinding {
        return ActivityAppManagerBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarImmersive(mActivity)
    }

    override fun initData() {
        initViewClick(mBinding.ivBack, mBinding.tvUninstallApp)

        AdLoadUtil.showAd(mActivity, mBinding.adView)

        initRecyclerView()
        // Parsing installed packages runs off the main thread, and only the list and view updates
        // are posted back through runOnUiThread.
        Thread{
            val notSystemAppInfos = AppInfoParser.getNotSystemAppInfos(mContext)
            runOnUiThread {
                appList.clear()
                appList.addAll(notSystemAppInfos)
                mAdapter?.replaceAll(appList)
                mBinding.progressAppManager.gone()
            }
        }.start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_uninstall_app -> {
                appInfo?.also {
                    unInstallApp(it.packageName)
                }
            }
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.rvApp.layoutManager = linearLayoutManager

        mAdapter = AppManagerAdapter(this)
        mBinding.rvApp.adapter = mAdapter

        mAdapter?.setOnOptionListener { data ->
            appInfo = data
        }
    }

    /**
     * 卸载应用
     */
    private fun unInstallApp(pkgName: String) {
        // ACTION_DELETE expects a "package:" scheme Uri. The system shows its own uninstall
        // confirmation, so nothing is removed until the user agrees there.
        val uri = Uri.fromParts("package", pkgName, null)
        startActivity(Intent(Intent.ACTION_DELETE, uri))
    }

    override fun onClickEvent(event: ClickEvent?) {
        super.onClickEvent(event)
        if (event?.type == ClickEvent.Type.UNINSTALL_FINISH) {
            LogUtils.e("卸载成功----------")
            // The index falls back to 0 only when the adapter is null. Removal by position relies
            // on appList keeping the same order as the adapter's list.
            appList.removeAt(mAdapter?.selectedPos?:0)
            // Setting -1 marks that no row is selected after the removal.
            mAdapter?.selectedPos = -1
            // Posting through runOnUiThread keeps the adapter update on the main thread, whichever
            // thread delivers the event.
            runOnUiThread {
                mAdapter?.replaceAll(appList)
            }
        }
    }
}
