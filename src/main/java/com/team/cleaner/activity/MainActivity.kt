/*
 * Hosts three tab fragments under a bottom bar and does start-up work. initData loads an
 * interstitial ad when Constants.isBlockAd is set and logs the flag either way. It then builds the
 * fragments, asks for storage permission, stores a first-use timestamp, starts NotificationService
 * with the current RAM percent and shows the home tab. showFragment hides the fragment for mType
 * and shows or adds the one for the new type in a single transaction, then marks the matching bar
 * item as selected.
 */
package com.team.cleaner.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import com.team.cleaner.R
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.databinding.ActivityMainBinding
import com.team.cleaner.fragment.HomeFragment
import com.team.cleaner.fragment.MeFragment
import com.team.cleaner.fragment.ToolsFragment
import com.team.cleaner.service.NotificationService
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.AnalyticsUtil
import com.team.cleaner.utils.Constants
import com.team.cleaner.utils.HomeUtil
import com.team.cleaner.utils.SpUtil
import com.team.cleaner.utils.ToastUtil
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

class MainActivity : BaseActivity<BasePresenter<BaseView>, ActivityMainBinding>() {

    /**
     * Maps the Type values 1 to 3 to fragments. They are built once in initFragment and reused, so
     * switching tabs keeps each fragment alive.
     */
    private val sparseArray: SparseArray<Fragment> = SparseArray()

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Type {
        companion object {
            var HOME = 1
            var TOOLS = 2
            var ME = 3
        }
    }

    /**
     * Starts at 0, which matches no key. The first showFragment call therefore has nothing to hide
     * and adds the home fragment.
     */
    @Type
    private var mType = 0

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this)
    }

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        UltimateBarX.statusBar(this).fitWindow(false).light(true).apply()
    }

    override fun initData() {
        if (Constants.isBlockAd) {
            AdLoadUtil.loadInterstitialAd(mActivity)
            AnalyticsUtil.logEventPullShowScreened(mFirebaseAnalytics, true)
        } else {
            AnalyticsUtil.logEventPullShowScreened(mFirebaseAnalytics, false)
        }

        initViewClick(mBinding.tvNavHome, mBinding.tvNavTools, mBinding.tvNavMe)
        initFragment()
        initPermission()
        initSave()
        initForegroundService()
        showFragment(Type.HOME, true, false, false)
        SpUtil.putBoolean(Constants.FIRST_USE_APP, false)
    }

    private fun initForegroundService() {
        // The service receives the percent truncated by toInt, so 67.8 is sent as 67.
        val percent: Double = HomeUtil.calculateRam(mActivity)
        var intent = Intent(this, NotificationService::class.java)
        intent.putExtra("percent", percent.toInt())
        // startForegroundService exists only from API 26 (O), so older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.mContext.startForegroundService(intent)
        } else {
            this.mContext.startService(intent)
        }
    }

    private fun initFragment() {
        sparseArray.clear()
        sparseArray.put(Type.HOME, HomeFragment.newInstance())
        sparseArray.put(Type.TOOLS, ToolsFragment.newInstance())
        sparseArray.put(Type.ME, MeFragment.newInstance())
    }

    private fun showFragment(@Type type: Int, navHome: Boolean, navTools: Boolean, navMe: Boolean) {
        try {
            // Tapping the current tab returns here, before the bar flags at the end are touched.
            if (mType == type) {
                return
            }

            val ft = supportFragmentManager.beginTransaction()

            if (sparseArray.get(mType) != null) {
                ft.hide(sparseArray.get(mType))
            }

            mType = type
            val fragment = sparseArray.get(type)
            if (fragment != null) {
                // The first visit to a tab adds its fragment into R.id.fragment_item. Later visits
                // only show the fragment that was hidden before.
                if (fragment.isAdded) {
                    ft.show(fragment)
                } else {
                    ft.add(R.id.fragment_item, fragment)
                }
            }

            // commitAllowingStateLoss lets the switch go through even after the activity has saved
            // its state, though the change may be lost if that state is later restored.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These run even if the transaction threw, so the bar can show a tab as selected that is
        // not displayed.
        mBinding.tvNavHome.isSelected = navHome
        mBinding.tvNavTools.isSelected = navTools
        mBinding.tvNavMe.isSelected = navMe
    }

    private fun initSave() {
        // A zero value means nothing is stored yet, so only the first launch's time is kept.
        if (SpUtil.getProtectDays() == 0L) {
            SpUtil.saveProtectDays(System.currentTimeMillis())
        }
    }

    private fun initPermission() {
        // requestEachCombined reports one result covering both storage permissions. A denial or an
        // error only shows a toast, and startup carries on.
        getRxPermission()
            .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe({ permission ->
                if (!permission.granted) {
                    if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtil.showToast("Please enable related permissions")
                    } else {
                        ToastUtil.showToast("Please enable related permissions")
                    }
                }
            }) {
                ToastUtil.showToast("Please enable related permissions")
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_nav_home -> {
                showFragment(Type.HOME, true, false, false)
            }
            R.id.tv_nav_tools -> {
                showFragment(Type.TOOLS, false, true, false)
            }
            R.id.tv_nav_me -> {
                showFragment(Type.ME, false, false, true)
            }
        }
    }
}
