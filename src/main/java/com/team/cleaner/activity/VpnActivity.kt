/*
 * Lets the user start or stop a V2Ray VPN, shows the state with a Lottie animation and a label,
 * and after a connect or disconnect plays a finish animation before moving to CleanEndActivity.
 * initVpn starts broadcast listening on V2RayViewModel and sets the first state from
 * Constants.VpnRunning. Taps go through onClick, which either stops the service or calls startVpn.
 * startVpn imports config and checks VPN consent on a worker thread, with the consent result
 * handled by requestVpnPermission. Results come back through IConnectStateListener callbacks,
 * which update the UI, Constants.VpnRunning and analytics.
 */
package com.team.cleaner.activity

import android.net.VpnService
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import com.team.cleaner.R
import com.team.cleaner.base.BaseActivity
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.databinding.ActivityVpnBinding
import com.team.cleaner.gone
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.AnalyticsUtil
import com.team.cleaner.utils.Constants
import com.team.cleaner.visible
import com.quavilix.vpn.service.V2RayServiceManager
import com.quavilix.vpn.util.Utils
import com.quavilix.vpn.util.VPNConfigManager
import com.quavilix.vpn.viewmodel.V2RayViewModel
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX
import org.jetbrains.anko.internals.AnkoInternals

class VpnActivity : BaseActivity<BasePresenter<BaseView>,ActivityVpnBinding>(){

    /**
     * These three ints are the only states updateVpnState handles; any other value leaves the
     * animation and label unchanged.
     */
    private val disconnected = 0
    private val connecting = 1
    private val connected = 2

    private val v2rayViewModel: V2RayViewModel by viewModels()

    /**
     * Set after the first onStopRunning, so later stop callbacks to this activity instance neither
     * update the UI nor start the finish animation again.
     */
    private var isStopVpnSuccess = false

    /**
     * The launcher is registered as a field so it exists before the activity starts. V2Ray starts
     * only if the user accepts the VPN consent dialog; a refusal goes back to "Tap to Connect".
     */
    private val requestVpnPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            V2RayServiceManager.startV2Ray(mContext)
        } else {
            updateVpnState(disconnected)
        }
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter<BaseView>(this)
    }

    override fun getViewBinding(): ActivityVpnBinding {
        return ActivityVpnBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mBinding.adView.root.gone()
        AdLoadUtil.showAd(mActivity,mBinding.includeFinish.adView)
        AdLoadUtil.showAdMiddleStyle2(mActivity, mBinding.adView)

        // These views are registered for clicks, and their taps are handled in onClick below.
        initViewClick(
            mBinding.ivBack,
            mBinding.tvVpnState,
            mBinding.includeFinish.ivBackVpn,
            mBinding.lottieVpn
        )

        // initVpn runs after the bindings are set up because it immediately calls updateVpnState.
        initVpn()

    }

    /**
     * Maps each state to an asset file and a label; the connected state shows "Disconnect" because
     * the next tap will stop the VPN.
     */
    private fun updateVpnState(state: Int) {

        when(state) {
            disconnected -> {
                changeAnim("taptoconnect.json")
                mBinding.tvVpnState.text = "Tap to Connect"
            }
            connecting -> {
                changeAnim("connecting.json")
                mBinding.tvVpnState.text = "Connecting..."
            }
            connected -> {
                changeAnim("connected.json")
                mBinding.tvVpnState.text = "Disconnect"
            }

        }
    }

    /**
     * 播放动画
     * @param pathName asset文件名
     */
    private fun changeAnim(pathName: String) {
        // The running animation is cancelled before the new asset is loaded, so only the new one
        // plays.
        mBinding.lottieVpn.cancelAnimation()
        mBinding.lottieVpn.setAnimation(pathName)
        mBinding.lottieVpn.playAnimation()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back, R.id.iv_back_vpn -> {
                finish()
            }
            R.id.tv_vpn_state, R.id.lottie_vpn -> {
                // A null isRunning value, before any broadcast has arrived, counts as not running,
                // so a tap starts a connection.
                if (v2rayViewModel.isRunning.value == true) {//已连接
                    AnalyticsUtil.logEvent(mFirebaseAnalytics,"cb_stopvpn")
                    // The UI is not changed here; it changes when onStopRunning arrives.
                    Utils.stopVService(mContext)
                    Constants.VpnRunning = false
                } else {//未连接
                    startVpn()
                    updateVpnState(connecting)
                    Constants.VpnRunning = false
                    AnalyticsUtil.logEvent(mFirebaseAnalytics,"cb_startvpn")
                }
            }
            else -> {}
        }
    }

    override fun setStatusBar() {
        UltimateBarX.statusBar(this).fitWindow(false).light(true).apply()
    }


    private fun initVpn() {
        //监听服务状态广播，连接结果通过回调返回
        v2rayViewModel.startListenBroadcast()

        // VpnRunning is set to true on connect success, so reopening this screen while connected
        // shows the connected state.
        if (Constants.VpnRunning) {
            updateVpnState(connected)
        } else {
            updateVpnState(disconnected)
        }

        v2rayViewModel.setOnConnectStateListener(object : V2RayViewModel.IConnectStateListener {
            override fun onConnectSuccess() {
                Log.e("1111", "连接成功")
                AnalyticsUtil.logEvent(mFirebaseAnalytics,"cb_startvpn_success")
                Constants.VpnRunning = true
                // The connected state and finish animation appear 2000 ms after success; the
                // isFinishing check skips them if the user has already left.
                mBinding.root.postDelayed({
                    if (isFinishing) return@postDelayed
                    updateVpnState(connected)
                    showAnimation(CleanEndActivity.VPN)
                },2000)

            }

            override fun onConnectFailure() {
                //连接失败
                updateVpnState(disconnected)

            }

            override fun onStopRunning() {
                // Only the first stop callback reports the disconnect and plays the finish
                // animation.
                if (!isStopVpnSuccess) {
                    Log.e("1111", "断连成功")
                    updateVpnState(disconnected)
                    showAnimation(CleanEndActivity.VPN)
                    AnalyticsUtil.logEvent(mFirebaseAnalytics,"cb_stopvpn_success")
                }
                isStopVpnSuccess = true

            }

            override fun onNotRunning() {

            }

            override fun onRunning() {
            }
        })
    }

    /**
     * Hides the VPN controls and shows the finish overlay; value is passed on to CleanEndActivity
     * as the "from" extra.
     */
    private fun showAnimation(value:Int) {
        mBinding.groupVpn.gone()

        mBinding.includeFinish.root.visible()
        mBinding.includeFinish.lottieView.playAnimation()

        // The activity navigates when the animation reaches its last frame (fraction 1) and then
        // finishes itself. A second call replaces the listener of the first.
        mBinding.includeFinish.lottieView.removeAllUpdateListeners()
        mBinding.includeFinish.lottieView.addAnimatorUpdateListener { animator ->
            if (animator.animatedFraction == 1f) {
                // "state" carries the current VpnRunning, which is true after a successful
                // connect.
                AnkoInternals.internalStartActivity(
                    this,
                    CleanEndActivity::class.java,
                    arrayOf("from" to value, "state" to Constants.VpnRunning)
                )
                finish()
            }
        }
    }

    private fun startVpn() {
        updateVpnState(connecting)
        // Runs off the main thread. importRemoteConfig finishes before prepare and startV2Ray
        // because they run in order on the same thread.
        Thread {
            VPNConfigManager.importRemoteConfig(this)
            val intent = VpnService.prepare(this)
            // VpnService.prepare returns null when consent has already been granted, so V2Ray
            // starts at once; otherwise the consent dialog is launched and requestVpnPermission
            // handles its result.
            if (intent == null) {
                V2RayServiceManager.startV2Ray(this)
            } else {
                requestVpnPermission.launch(intent)
            }

        }.start()
    }
}
