/*
 * Shows the result screen after a clean or VPN action, chosen by the "from" extra and, for VPN,
 * the "state" extra. initData shows an ad and, when Constants.isBlockAd is set, also loads an
 * interstitial. In both cases it logs the pull-show event with that flag. Each tile or button
 * opens the next feature screen through Utils and logs its own event, and onClick then finishes
 * this activity whatever was tapped.
 */
package com.team.cleaner.activity

import android.view.View
import com.team.cleaner.R
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.config.NotificationFrom
import com.team.cleaner.databinding.ActivityCleanEndBinding
import com.team.cleaner.gone
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.AnalyticsUtil
import com.team.cleaner.utils.Constants
import com.team.cleaner.utils.Utils
import com.team.cleaner.visible
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

class CleanEndActivity : BaseActivity<BasePresenter<BaseView>?, ActivityCleanEndBinding>() {
    override fun getViewBinding(): ActivityCleanEndBinding {
        return ActivityCleanEndBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        // Runs the base status-bar setup first, then applies the UltimateBarX settings on top of
        // it.
        super.setStatusBar()
        UltimateBarX.statusBar(this)
            .fitWindow(false)
            .light(true)
            .apply()
    }

    override fun initData() {
        AdLoadUtil.showAdMiddle(mActivity,mBinding.adView)
        if (Constants.isBlockAd){
            AdLoadUtil.loadInterstitialAd(mActivity)
            // The flag passed matches isBlockAd, so the event records whether an interstitial was
            // loaded.
            AnalyticsUtil.logEventPullShowScreened(mFirebaseAnalytics,true)
        }else{
            AnalyticsUtil.logEventPullShowScreened(mFirebaseAnalytics,false)
        }
        if (intent != null) {
            // The default is CLEAN, so an intent without "from" is shown as a clean result.
            val from = intent.getIntExtra("from", CLEAN)
            val state = intent.getBooleanExtra("state", false)
            // A "from" value other than CLEAN or VPN changes neither the title nor the VPN
            // section.
            if (from == CLEAN) {
                mBinding.tvOptimzed.text = "OPTIMTZED"
                // The VPN section is shown only on the clean result. It is hidden for VPN results.
                mBinding.constraintVpn.visible()
            } else if (from == VPN) {
                // A true "state" extra means a connect, and a false or missing one means a
                // disconnect.
                if (state) {
                    mBinding.tvOptimzed.text = "Connect Succeed"
                } else {
                    mBinding.tvOptimzed.text = "Disconnect Succeed"
                }
                mBinding.constraintVpn.gone()
            }
        }
        initViewClick(
            mBinding.ivBack,
            mBinding.tvConnect,
            mBinding.constraintClean,
            mBinding.constraintCoolDown,
            mBinding.constraintOptimtzed,
            mBinding.constraintBoost
        )
    }

    /**
     * Every branch starts a new screen, and the final finish call leaves only that screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_connect -> {
                Utils.intentTo(VpnActivity::class.java)
                AnalyticsUtil.logEvent(mFirebaseAnalytics,"cb_resultteamvpn")
            }
            R.id.constraint_clean -> {
                Utils.intentTo(ScanActivity::class.java)
                AnalyticsUtil.logEvent(mFirebaseAnalytics,"cb_resultteamclean")
            }
            R.id.constraint_cool_down -> {
                Utils.intentToAnimateActivity(NotificationFrom.CPU)
                AnalyticsUtil.logEvent(mFirebaseAnalytics,"cb_resultteamcd")
            }
            R.id.constraint_optimtzed -> {
                Utils.intentToAnimateActivity(NotificationFrom.BATTERY)
                AnalyticsUtil.logEvent(mFirebaseAnalytics,"cb_resultteamoptimize")
            }
            R.id.constraint_boost -> {
                Utils.intentToAnimateActivity(NotificationFrom.BOOST)
                AnalyticsUtil.logEvent(mFirebaseAnalytics,"cb_resultteamboost")
            }
        }
        // Runs after every branch, including ids that match nothing, so any handled click closes
        // this screen.
        finish()
    }

    /**
     * No presenter is created, which is why the presenter type parameter is nullable.
     */
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    /**
     * These codes are the values callers pass as the "from" extra, as CleanActivity does with
     * CLEAN.
     */
    companion object {
        val CLEAN = 1
        val VPN = 2
    }

}
