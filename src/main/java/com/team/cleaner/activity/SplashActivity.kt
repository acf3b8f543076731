/*
 * Shows a splash screen whose progress bar fills from 0 to 100, then opens MainActivity or
 * AuthorizationActivity depending on a stored authorization flag. initData starts a remote config
 * fetch and ad caching, then drives the bar with a shared RxTimerUtil interval timer that calls
 * jumpActivity once its count passes 100. The fetch finishes on its own completion listener and
 * copies four values into Constants fields, so whether they arrive before navigation depends on
 * timing. start is a ValueAnimator route to the same bar that also ends in jumpActivity.
 */
package com.team.cleaner.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.team.cleaner.app.ActivityStack
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.databinding.ActivitySplashBinding
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.AnalyticsUtil
import com.team.cleaner.utils.Constants
import com.team.cleaner.utils.GsonUtil
import com.team.cleaner.utils.RxTimerUtil
import com.team.cleaner.utils.SpUtil
import com.team.cleaner.utils.StatusBarUtil
import com.team.cleaner.utils.log.LogUtils
import org.json.JSONObject

class SplashActivity : BaseActivity<BasePresenter<BaseView>,ActivitySplashBinding>() {

    /**
     * Holds the animator built by start so that onDestroy can cancel it.
     */
    private var anim: ValueAnimator? = null
    private var animator: ValueAnimator? = null
    private var valueAnimator: ValueAnimator? = null

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarImmersive(this)
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this)
    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initData() {
        fetchRemoteConfig()
        //缓存广告素材
        AdLoadUtil.getAdCacheBean(this, true)

        // The tick count is the percentage itself: counts up to 100 are written straight to the
        // bar, and the first count above 100 ends the splash.
        RxTimerUtil.interval(50, object :RxTimerUtil.RxAction {
            override fun action(number: Long) {
                if (number<=100) {
                    mBinding?.pbCache?.setCurrentNum(number)
                } else {
                    // The timer is cancelled before navigating so that later ticks cannot call
                    // jumpActivity again.
                    RxTimerUtil.cancel()
                    jumpActivity()
                }
            }

            override fun finish() {
            }
        })
    }

    private fun jumpActivity() {
        // Navigation happens only while ActivityStack reports this splash as the current activity;
        // if another activity is on top, the call does nothing.
        if (ActivityStack.currentActivity() is SplashActivity) {
            val isAuthorization = SpUtil.getBoolean(Constants.IS_AUTHORIZATION)
            startActivity(Intent(this,if (isAuthorization) MainActivity::class.java else AuthorizationActivity::class.java))
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish()
        }
    }

    /**
     * 设置动画
     * @param oldValue 之前的值
     * @param value 当时的值
     */
    fun start(oldValue: Double, value: Int) {
        // Runs linearly from the truncated old value to the new value over 2000 ms; for example,
        // start(30.7, 100) animates the bar through 30..100.
        anim = ValueAnimator.ofInt(oldValue.toInt(), value)
        anim?.duration = 2000
        anim?.interpolator = LinearInterpolator()// 线性，即匀速增长
        anim?.addUpdateListener {
            mBinding?.pbCache?.setCurrentNum((it.animatedValue as Int).toLong())
        }
        anim?.addListener(object : AnimatorListenerAdapter() {
            // The end of the animation leads to the same jumpActivity as the timer path.
            override fun onAnimationEnd(animation: Animator?) {
                jumpActivity()
                animation?.cancel()
            }
        })
        anim?.start()
    }


    override fun onClick(v: View) {}

    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        // Animator.cancel also fires onAnimationEnd, so destroying the activity mid-animation runs
        // jumpActivity, and its ActivityStack check decides whether anything opens.
        anim?.cancel()
    }


    private fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()

        // These defaults apply until fetched values are activated; the Int defaults of 1 read back
        // as 1.0 through getDouble.
        val defaultConfigMap = mutableMapOf<String, Any>()
        defaultConfigMap["first_open_block_ad"] = false
        defaultConfigMap["nativead_clickable_rate"] = 1
        defaultConfigMap["screenad_clickable_rate"] = 1
        defaultConfigMap["screenad_click_hide"] = true
        // The settings and defaults calls return Tasks that are not awaited before the fetch below
        // starts.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(defaultConfigMap)
        remoteConfig.fetch(0)
        // fetchAndActivate completes with true only when newly fetched values were activated, and
        // with false when the active config was already current.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    //上传远程参数
                    val jsonObject = JSONObject().apply {
                        // The values are read after activation, so each one is either the fetched
                        // value or the default set above.
                        put("first_open_block_ad", remoteConfig.getBoolean("first_open_block_ad"))
                        put("nativead_clickable_rate", remoteConfig.getDouble("nativead_clickable_rate"))
                        put("screenad_clickable_rate", remoteConfig.getDouble("screenad_clickable_rate"))
                        put("screenad_click_hide", remoteConfig.getBoolean("screenad_click_hide"))
                    }
                    // The four values are turned into one string for the analytics event below.
                    val gsonString = GsonUtil.gsonString(jsonObject)
                    Log.e("参数","Config params gsonString: $gsonString")
                    AnalyticsUtil.logEventPullRemoteConfig(mFirebaseAnalytics,true,gsonString)
                    val updated = task.result
                    Log.e("参数","Config params updated: $updated")
                    if (updated) {
                        AnalyticsUtil.logEventPullRemoteConfigUpdate(mFirebaseAnalytics,true)
                    } else {
                        AnalyticsUtil.logEventPullRemoteConfigUpdate(mFirebaseAnalytics,false)
                    }
                    // These Constants fields are shared globals; on a failed fetch they are not
                    // touched and keep whatever they held before.
                    Constants.isBlockAd = remoteConfig.getBoolean("first_open_block_ad")
                    Constants.nativeClickRate =  remoteConfig.getDouble("nativead_clickable_rate")
                    Constants.screenClickRate =  remoteConfig.getDouble("screenad_clickable_rate")
                    Constants.clickScreenHide = remoteConfig.getBoolean("screenad_click_hide")
                } else {
                    Log.e("参数","Fetch failed")
                    // A failed fetch is still reported, with an empty payload.
                    AnalyticsUtil.logEventPullRemoteConfig(mFirebaseAnalytics,false,"")
                }
                // These logs run for both outcomes and show the values now in Constants.
                LogUtils.e("参数Constants.isBlockAd：${Constants.isBlockAd}")
                LogUtils.e("参数Constants.nativeClickRate：${Constants.nativeClickRate}")
                LogUtils.e("参数Constants.screenClickRate：${Constants.screenClickRate}")
                LogUtils.e("参数Constants.clickScreenHide：${Constants.clickScreenHide}")

            }
    }

}
