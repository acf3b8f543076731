/*
 * Plays a clean-up sequence. A 6-second linear counter runs from 0 to the "size" extra and is
 * shown as a formatted file size. When the counter ends, it hides the number and switches the
 * Lottie view to a one-shot finish animation. When that animation reaches its last frame, it waits
 * one second, opens CleanEndActivity with from set to CLEAN and finishes. isOptimization marks the
 * finish phase, and isJump keeps the navigation from being scheduled more than once.
 */
package com.team.cleaner.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.format.Formatter
import android.view.View
import android.view.animation.LinearInterpolator
import com.team.cleaner.R
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.databinding.ActivityCleanBinding
import com.team.cleaner.gone
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.log.LogUtils
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import org.jetbrains.anko.startActivity

class CleanActivity : BaseActivity<BasePresenter<BaseView>, ActivityCleanBinding>() {
    /**
     * Becomes true when the counter ends and the finish animation starts. It stops further counter
     * updates and enables navigation.
     */
    private var isOptimization = false
    /**
     * Set when navigation is scheduled, so repeated final-frame callbacks can't start
     * CleanEndActivity twice.
     */
    private var isJump = false

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter<BaseView>(this)
    }

    override fun getViewBinding(): ActivityCleanBinding {
        return ActivityCleanBinding.inflate(layoutInflater)
    }

    override fun setStatusBar() {
        UltimateBarX.statusBar(this)
            .fitWindow(false)
            .light(true)
            .apply()
    }

    override fun initData() {
        AdLoadUtil.showAd(mActivity,mBinding.adView)
        initViewClick(mBinding.ivBack)
        // A missing extra gives 0, so the counter animates from 0 to 0.
        val size: Long = intent.getLongExtra("size", 0)
        showAnim(size.toFloat())
    }

    private fun showAnim(cacheSize: Float) {
        val valueAnim = ValueAnimator.ofFloat(0f, cacheSize)
        valueAnim.duration = 6000L
        valueAnim.interpolator = LinearInterpolator()
        valueAnim.addUpdateListener {
            if (!isOptimization) {
                // The animated float is turned into a string, then a double, then a Long, so
                // fractions are dropped (1536.7 becomes 1536) before formatting.
                mBinding.tvCleanSize.text = it?.animatedValue?.toString()?.let { value ->
                    Formatter.formatFileSize(mActivity, value.toDouble().toLong())
                }
            }
        }
        valueAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The guard makes sure the swap to the finish animation happens only once.
                if (!isOptimization) {
                    LogUtils.e("动画完成")
                    mBinding.tvCleanSize.gone()
                    mBinding.lottieView.cancelAnimation()
                    mBinding.lottieView.loop(false)
                    mBinding.lottieView.setAnimation("cleanfinish.json")
                    mBinding.lottieView.playAnimation()
                    // Set only after the finish animation starts, so the Lottie listener below
                    // ignores frames from the earlier animation.
                    this@CleanActivity.isOptimization = true
                }
            }
        })
        valueAnim.start()
        mBinding.lottieView.addAnimatorUpdateListener {
            // This listener also receives frames from the animation that was running before the
            // swap. Reaching fraction 1.0 there does nothing while isOptimization is false.
            if (it.animatedFraction == 1.0f) {
                if (isOptimization && !isJump) {
                    isJump = true
                    // The one-second delay lets the finished animation stay visible before the
                    // result screen opens.
                    mBinding.root.postDelayed({
                        this.startActivity<CleanEndActivity>("from" to CleanEndActivity.CLEAN)
                        finish()
                    }, 1000)
                }
            }
        }
    }


    override fun onClick(v: View?) {
        // Only the back button is registered, and it simply closes the screen.
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }
}
