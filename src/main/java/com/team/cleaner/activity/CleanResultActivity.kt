/*
 * Shows a cleaning animation that cycles through the icons of installed non-system apps, then
 * switches to a finish animation and moves on to the end screen. initData starts an 8-second
 * fallback and a background thread that loads the app list and schedules a timer. Each timer tick
 * runs on the UI thread and shows the next icon until the list runs out. The timer and the
 * fallback both start the finish animation, guarded by countDownFinish, and both set
 * isOptimization. The Lottie update listener waits for isOptimization and a fully played frame,
 * then opens CleanEndActivity once after 1.2 seconds, guarded by isJump.
 */
package com.team.cleaner.activity

import android.view.View
import com.team.cleaner.R
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.cleaner.utils.AppInfo
import com.team.cleaner.cleaner.utils.AppInfoParser
import com.team.cleaner.databinding.ActivityCleanResultBinding
import com.team.cleaner.gone
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.RxTimerUtil
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import java.util.Timer
import java.util.TimerTask
import org.jetbrains.anko.startActivity

class CleanResultActivity : BaseActivity<BasePresenter<BaseView>, ActivityCleanResultBinding>() {

    /**
     * Position in appList used by the next tick. It grows by one on every tick, including ticks
     * after the list has run out.
     */
    private var index = 0
    private var mTimer: Timer? = null

    /**
     * Set by whichever of the timer or the 8-second fallback starts the finish animation first, so
     * the other one does not restart it.
     */
    private var countDownFinish: Boolean = false

    private var appList: List<AppInfo>? = null

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this)
    }

    override fun getViewBinding(): ActivityCleanResultBinding {
        return ActivityCleanResultBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        UltimateBarX.statusBar(this).fitWindow(false).light(true).apply()
    }

    override fun initData() {
        initViewClick(mBinding.ivBack)
        AdLoadUtil.showAd(mActivity, mBinding.adView)

        initTimer()

        // The app list loads off the main thread, and the timer body returns to the UI thread
        // because it touches views. An empty or null list creates no timer, so only the fallback
        // ends the run.
        val thread = Thread {
            appList = AppInfoParser.getNotSystemAppInfos(this)
            if (!appList.isNullOrEmpty()) {

                if (mTimer == null) {
                    mTimer = Timer()
                }
                // 1 进入界面显示第一个引用的icon
                // 开启一个定时切换图标
                mTimer?.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            // A timer scheduled after onDestroy is stopped at its first tick.
                            if (isDestroyed) {
                                mTimer?.cancel()
                                return@runOnUiThread
                            }
                            // With 4 apps, size - 1 is 3, so ticks at index 0, 1 and 2 set an icon
                            // and the tick at index 3 takes the finish branch.
                            if (index < appList!!.size - 1) {
                                // 切换图标stylish
                                mBinding.ivAppIcon.setImageDrawable(appList?.get(index)?.icon)
                            } else {
                                // Skipped if the fallback already started the finish animation.
                                // The flags below are still set, so later ticks only bump index.
                                if (!countDownFinish) {
                                    RxTimerUtil.cancel() // 停止计时器
                                    mTimer?.cancel()
                                    mBinding.ivAppIcon.gone()
                                    mBinding.lottieView.cancelAnimation()
                                    mBinding.lottieView.loop(false)
                                    // 清理完成页面
                                    mBinding.lottieView.setAnimation("cleanfinish.json")
                                    mBinding.lottieView.playAnimation()
                                }
                                isOptimization = true
                                countDownFinish = true
                            }
                            index += 1
                        }
                    }
                }, 300, 200) // 延时300毫秒后开始执行，然后每隔200毫秒执行一次
            }
        }
        thread.start()

        // Runs on every frame of whichever animation is playing. A frame at fraction 1 counts only
        // after isOptimization is set, so the animation that plays before the finish one cannot
        // trigger the jump.
        mBinding.lottieView.addAnimatorUpdateListener {
            if (!isOptimization) return@addAnimatorUpdateListener
            if (!isJump && it.animatedFraction == 1f) {
                isJump = true
                // 直接使用动画的时间，等动画播放完就跳转
                mBinding.root.postDelayed(Runnable {
                    startActivity<CleanEndActivity>("from" to CleanEndActivity.CLEAN)
                    finish()
                }, 1200)
            }
        }
    }

    /**
     * isOptimization becomes true once the finish animation is set. isJump stops a second
     * navigation if more than one frame reports fraction 1.
     */
    private var isOptimization = false
    private var isJump = false

    /**
     * Ends the run after 8 seconds even if the app list is empty, slow to load or the timer has
     * not finished.
     */
    private fun initTimer() {
        // 8s
        mBinding.root.postDelayed(Runnable {
            if (!countDownFinish) {
                mTimer?.cancel()
                mBinding.ivAppIcon.gone()
                mBinding.lottieView.cancelAnimation()
                mBinding.lottieView.loop(false)
                // 清理完成页面
                mBinding.lottieView.setAnimation("cleanfinish.json")
                mBinding.lottieView.playAnimation()
                isOptimization = true
                countDownFinish = true
            }
        }, 8000)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops future ticks. A tick already posted to the UI thread sees isDestroyed and cancels
        // the timer itself.
        mTimer?.cancel()
    }
}
