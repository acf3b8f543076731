/*
 * Plays a scanning animation chosen by the intent's "where" extra (boost, CPU or battery), logs an
 * analytics event chosen by the "click" extra, and cancels the originating notification when a
 * non-zero notifyId is passed. A once-per-second timer cycles the trailing dots of the status text
 * while the Lottie animation runs. When the animation reaches its last frame, the timer is
 * cancelled and CleanResultActivity replaces this screen. Back, from either the toolbar arrow or
 * the hardware key, pauses the animation and asks whether to stop. RxTimerUtil.cancel() takes no
 * handle, so it is called both on completion and in onDestroy.
 */
package com.team.cleaner.activity

import android.app.NotificationManager
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.team.cleaner.R
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.config.NotificationFrom
import com.team.cleaner.databinding.ActivityAnimateCleanBinding
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.AnalyticsUtil
import com.team.cleaner.utils.RxTimerUtil
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import org.jetbrains.anko.startActivity

class AnimateCleanActivity : BaseActivity<BasePresenter<BaseView>, ActivityAnimateCleanBinding>() {
    private var optimizeState: Boolean = true
    private var isDestroyed: Boolean? = false

    override fun createPresenter(): BasePresenter<BaseView> = BasePresenter(this)

    override fun getViewBinding(): ActivityAnimateCleanBinding {
        return ActivityAnimateCleanBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        UltimateBarX.statusBar(this).fitWindow(false).light(true).apply()
    }

    override fun initData() {
        initViewClick(mBinding.ivBack)

        AdLoadUtil.showAd(mActivity, mBinding.adView)

        // If "where" matches none of the three NotificationFrom values, no animation is set or
        // started, and the timer ticks write no text.
        val where = intent.getIntExtra("where", 0)
        // 0: 默认 1: BoosteActivity 2: CPUCoolingActivity 4 电池管理
        val click = intent.getIntExtra("click", 0)
        // 当是通知进入的时候 不为0
        val notifyId = intent.getIntExtra("notifyId", 0)
        if(notifyId != 0){
            // 点击以后取消通知栏
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(notifyId)
        }
        when (where) {
            NotificationFrom.BOOST -> {
                mBinding.lottieView.setAnimation("phonebooste.json")
                mBinding.tvCleanDesc.text = "Scanning RAM.."
                mBinding.lottieView.playAnimation()
            }
            NotificationFrom.CPU -> {
                mBinding.lottieView.setAnimation("cooldown.json")
                mBinding.tvCleanDesc.text = "Scanning CPU.."
                mBinding.lottieView.playAnimation()
            }
            NotificationFrom.BATTERY -> {
                mBinding.lottieView.setAnimation("saver.json")
                mBinding.tvCleanDesc.text = "Analyzing Battery Usage.."
                mBinding.lottieView.playAnimation()
            }
        }
        // "click" is read separately from "where": it only picks which analytics event is logged,
        // and any value other than the three NotificationFrom cases logs nothing.
        when (click) {
            NotificationFrom.BOOST -> {
                // 点击boost
                AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_notifteamboost")
            }
            NotificationFrom.CPU -> {
                // 点击cpu cooling
                AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_notifteamcd")
            }
            NotificationFrom.BATTERY -> {
                // 点击battery saver
                AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_notifteammanage")
            }
        }

        // Fires every 1000 ms with an increasing tick count. Taking it modulo 3 cycles the text
        // through three dots, one dot and two dots. The initial text set above already has two
        // dots, matching case 2.
        RxTimerUtil.interval(1000, object : RxTimerUtil.RxAction {
            override fun action(number: Long) {
                // For example, tick 4 gives 4 % 3 = 1, which shows the one-dot text, and tick 5
                // gives 2, which shows the two-dot text.
                val i = number.toInt() % 3
                when (i) {
                    0 -> {
                        if (where == NotificationFrom.BOOST) {
                            mBinding.tvCleanDesc.text = "Scanning RAM..."
                        } else if (where == NotificationFrom.CPU) {
                            mBinding.tvCleanDesc.text = "Scanning CPU..."
                        } else if (where == NotificationFrom.BATTERY) {
                            mBinding.tvCleanDesc.text = "Analyzing Battery Usage..."
                        }
                    }
                    1 -> {
                        if (where == NotificationFrom.BOOST) {
                            mBinding.tvCleanDesc.text = "Scanning RAM."
                        } else if (where == NotificationFrom.CPU) {
                            mBinding.tvCleanDesc.text = "Scanning CPU."
                        } else if (where == NotificationFrom.BATTERY) {
                            mBinding.tvCleanDesc.text = "Analyzing Battery Usage."
                        }
                    }
                    2 -> {
                        if (where == NotificationFrom.BOOST) {
                            mBinding.tvCleanDesc.text = "Scanning RAM.."
                        } else if (where == NotificationFrom.CPU) {
                            mBinding.tvCleanDesc.text = "Scanning CPU.."
                        } else if (where == NotificationFrom.BATTERY) {
                            mBinding.tvCleanDesc.text = "Analyzing Battery Usage.."
                        }
                    }
                }
            }

            // This overrides RxAction.finish, not Activity.finish. It is left empty, so the
            // timer's own completion triggers nothing here.
            override fun finish() {
            }

        })

        // The listener is registered inside post, so it is attached on a later main-thread pass
        // after initData returns. It is the only path that leads on to the result screen.
        mBinding.root.post {
            mBinding.lottieView.addAnimatorUpdateListener {
                // An exact 1.0f comparison matches the frame the animator reports at the very end
                // of a run.
                if (it.animatedFraction == 1.0f) {
                    // The timer is cancelled before leaving, so no tick writes to tvCleanDesc
                    // after this screen finishes.
                    RxTimerUtil.cancel()
                    // Anko's startActivity launches the result screen with no extras.
                    startActivity<CleanResultActivity>()
                    finish()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                // Pausing first keeps the animation from reaching its end, and so from navigating
                // to the result screen, while the dialog is open.
                mBinding.lottieView.pauseAnimation()
                showDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
        RxTimerUtil.cancel()
    }

    /**
     * Returning true consumes the Back key, so the default finish is skipped and the user is asked
     * to confirm instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mBinding.lottieView.pauseAnimation()
            showDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("Optimizing in progress. Are you sure you want to stop optimizing your device?")
        // 添加选择按钮并注册监听
        builder.setNeutralButton("CANCEL") { dialog, _ ->
            dialog.dismiss()
            // The neutral "CANCEL" button is the one that actually stops the work, by closing this
            // screen.
            finish()
        }
        builder.setPositiveButton("OPTIMIZE") { dialog, _ ->
            dialog.dismiss()
            // "OPTIMIZE" continues the paused animation from where it stopped, so the completion
            // listener can still fire.
            mBinding.lottieView.resumeAnimation()
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

}
