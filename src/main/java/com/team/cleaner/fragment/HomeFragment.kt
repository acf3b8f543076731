/*
 * Home screen fragment that shows storage and RAM figures, feature tiles with badge dots, and a
 * clean button whose animation reflects scan state. Each resume or unhide refreshes the badges
 * and, if the last saved scan is over fifteen minutes old and storage access is held, runs a
 * background scan through ScanUtil2. That scan sums reported sizes into totalSize and shows the
 * total when it finishes. Tapping clean or storage checks all-files access, stops any automatic
 * scan and opens ScanActivity, whose returned CacheTotalSize decides the animation and result
 * text.
 */
package com.team.cleaner.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.format.Formatter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.ads.AdLoader
import com.team.cleaner.R
import com.team.cleaner.activity.ScanActivity
import com.team.cleaner.activity.VpnActivity
import com.team.cleaner.base.BaseFragment
import com.team.cleaner.base.BasePresenter
import com.team.cleaner.base.BaseView
import com.team.cleaner.config.NotificationFrom
import com.team.cleaner.databinding.FragmentHomeBinding
import com.team.cleaner.gone
import com.team.cleaner.listener.OnScanListener
import com.team.cleaner.utils.AdLoadUtil
import com.team.cleaner.utils.AnalyticsUtil
import com.team.cleaner.utils.AnimateUtil
import com.team.cleaner.utils.Constants
import com.team.cleaner.utils.HomeUtil
import com.team.cleaner.utils.ScanUtil2
import com.team.cleaner.utils.SpUtil
import com.team.cleaner.utils.ToastUtil
import com.team.cleaner.utils.Utils
import com.team.cleaner.visible

class HomeFragment : BaseFragment<BasePresenter<BaseView>, FragmentHomeBinding>(),
    View.OnClickListener {
    private var adLoader: AdLoader? = null
    /**
     * Bytes summed from onScanned during the current automatic scan; reset to zero at each scan
     * start and formatted for tvResult in onFinish.
     */
    var totalSize = 0L
    /**
     * Dot animation on tvScanPath created in initData; started when an automatic scan begins and
     * cancelled when it finishes, when ScanActivity is launched or when its result returns.
     */
    var valueAnimator: ValueAnimator? = null
    /**
     * Each scanned item's path is appended as a string, so a null path is stored as the text
     * "null".
     */
    var files = ArrayList<String>()
    /**
     * Starts true, so a scan may run when no last scan time has been saved yet; checkScan
     * recomputes it from the stored time.
     */
    private var isScan = true
    // True from an automatic scan's start to its onFinish, so a show meanwhile starts no second one
    private var scanning = false
    /**
     * One scanner instance, shared so judgePermission can stop the automatic scan before opening
     * ScanActivity.
     */
    private val scanUtil = ScanUtil2()

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Handles ScanActivity's result only when it is RESULT_OK. A missing CacheTotalSize extra
     * reads as 0 and takes the no-cache branch, which clears the path text and shows tvClean
     * instead of the result row.
     */
    private val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val size = result.data?.getLongExtra("CacheTotalSize", 0L) ?: 0L
                valueAnimator?.cancel()
                if (size > 0L) {
                    changeAnim("haveCache.json")
                    viewBinding.tvScanPath.gravity = Gravity.CENTER
                    viewBinding.tvScanPath.text = "Touch to clean"
                    viewBinding.llResult.visibility = View.VISIBLE
                    viewBinding.tvClean.visibility = View.GONE
                    viewBinding.tvResult.text = Formatter.formatFileSize(mActivity, size)
                } else {
                    changeAnim("noCache.json")
                    viewBinding.tvScanPath.text = ""
                    viewBinding.llResult.visibility = View.GONE
                    viewBinding.tvClean.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Starts on the haveCache animation, fills the storage and RAM figures, creates the dot
     * animator that autoScan later starts, wires the clicks and keeps the AdLoader returned for
     * the includeAd view.
     */
    override fun initData() {
        super.initData()
        changeAnim("haveCache.json")
        HomeUtil.calculateStorage(mActivity, viewBinding)
        HomeUtil.calculateRam(mActivity, viewBinding)
        valueAnimator = AnimateUtil.animateDot(viewBinding.tvScanPath)
        initClick()
        adLoader = AdLoadUtil.showAd(mActivity,viewBinding.includeAd)
    }

    private fun initClick() {
        viewBinding.bgClean.setOnClickListener(this)
        viewBinding.constraintStorage.setOnClickListener(this)
        viewBinding.constraintRam.setOnClickListener(this)
        viewBinding.shadowPhoneBooste.root.setOnClickListener(this)
        viewBinding.shadowBatterySaver.root.setOnClickListener(this)
        viewBinding.shadowCpuCooler.root.setOnClickListener(this)
        viewBinding.shadowVpn.root.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        showView()
        checkScan()
    }


    /**
     * Decides whether an automatic scan is due, then calls autoScan, which applies the permission
     * and running-scan checks itself. With no saved time, isScan keeps its previous value.
     */
    private fun checkScan() {
        val lastTime = SpUtil.getStr(Constants.LAST_SCAN_TIME)
        if ("" != lastTime) {
            //15min不扫描
            isScan = (System.currentTimeMillis() - lastTime.toLong()) > (15 * 60 * 1000)
        }
        autoScan()
    }

     /**
      * Repeats the onResume refresh when the fragment is shown again after being hidden, since
      * showing it does not trigger onResume.
      */
     override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showView()
            checkScan()
        }
    }

    /**
     * Each badge is re-read from its SpUtil flag on every call, so a change saved elsewhere shows
     * the next time the screen appears.
     */
    private fun showView() {
        if (SpUtil.isShowPhoneBoost) {
            viewBinding.shadowPhoneBooste.tvBoostSmall.visible()
        } else {
            viewBinding.shadowPhoneBooste.tvBoostSmall.gone()
        }
        if (SpUtil.isShowBatteryDot) {
            viewBinding.shadowBatterySaver.dot.visible()
        } else {
            viewBinding.shadowBatterySaver.dot.gone()
        }
        if (SpUtil.isShowCpuDot) {
            viewBinding.shadowCpuCooler.dot.visible()
        } else {
            viewBinding.shadowCpuCooler.dot.gone()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override fun getPresenter(): BasePresenter<BaseView> {
        return BasePresenter(this)
    }

    /**
     * Drops the reference to the ad loader.
     */
    override fun onDestroy() {
        super.onDestroy()
        adLoader = null
    }

    /**
     * Clean button and storage card both go through judgePermission. The boost tile and RAM card
     * both open the boost screen, but only the tile records SHOW_TIME_BOOST; the battery and CPU
     * tiles record their own show times.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bg_clean -> {
                AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_hometeamclean")
                judgePermission()
            }
            R.id.constraint_storage -> {
                AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_hometeamstorage")
                judgePermission()
            }
            R.id.shadow_phone_booste -> {
                AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_hometeampb")
                Utils.intentToAnimateActivity(NotificationFrom.BOOST)
                SpUtil.putLong(Constants.SHOW_TIME_BOOST, System.currentTimeMillis())
            }
            R.id.constraint_ram -> {
                AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_hometeamram")
                Utils.intentToAnimateActivity(NotificationFrom.BOOST)
            }
            R.id.shadow_battery_saver -> {
                AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_hometeambs")
                Utils.intentToAnimateActivity(NotificationFrom.BATTERY)
                SpUtil.putLong(Constants.SHOW_TIME_BATTERY, System.currentTimeMillis())
            }
            R.id.shadow_cpu_cooler -> {
                AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_hometeamcc")
                Utils.intentToAnimateActivity(NotificationFrom.CPU)
                SpUtil.putLong(Constants.SHOW_TIME_CPU, System.currentTimeMillis())
            }
            R.id.shadow_vpn -> {
                AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_hometeamvpn")
                Utils.intentTo(VpnActivity::class.java)
            }
        }
    }

    /**
     * This re-checks all-files access after the settings page closes. If access was granted,
     * ScanActivity is started directly, so its result does not reach the scanLauncher callback.
     */
    private val allFilesAccessLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager())
            startActivity(Intent(mActivity, ScanActivity::class.java))
        else
            ToastUtil.showToast("Please enable related permissions")
    }

    /**
     * On Android 11 and later without all-files access, the system settings page for this package
     * opens instead, and the method returns. The scan screen is then started from the
     * allFilesAccessLauncher callback.
     */
    private fun judgePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent =
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data =
                    Uri.parse("package:" + context?.packageName)
                allFilesAccessLauncher.launch(intent)
                return
            }
        }
        // Reached below Android 11 or when all-files access is already held; the automatic scan
        // and dot animation are stopped before ScanActivity opens.
        scanUtil.stopScan()
        valueAnimator?.cancel()
        scanLauncher.launch( Intent(mActivity, ScanActivity::class.java))
    }

    /**
     * Returns without scanning on Android 11 and later without all-files access, when no scan is
     * due, or while one is running; otherwise it also needs both read and write storage
     * permissions granted.
     */
    private fun autoScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                return
            }
        }
        if (!isScan || scanning) return
        if (getRxPermission()?.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true && getRxPermission()?.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == true
        ) {
            totalSize = 0L
            changeAnim("scanning.json")
            valueAnimator?.start()
            scanning = true
            // The scan runs on a new thread; scanning is set first so a resume during the scan
            // starts no second one.
            Thread {
                scanUtil.startScan(mActivity, object :
                    OnScanListener {
                    override fun onProgress(path: String) {
                        // The reported path itself is not shown; the callback only makes the path
                        // view visible, posted to the view's thread.
                        viewBinding.root.post {
                            viewBinding.tvScanPath.visibility = View.VISIBLE
                        }
                    }

                    override fun onItemEnd(currentRecommendation: String?) {}

                    // the four categories report from their own threads into one total
                    @Synchronized
                    override fun onScanned(
                        name: String?,
                        desc: String?,
                        size: Long,
                        path: String?,
                        packageName: String?
                    ) {

                        // @Synchronized locks on this listener object, so concurrent additions to
                        // totalSize and files do not interleave.
                        totalSize += size
                        files.add("" + path)
                    }

                    // Clears scanning and resets the button on success or failure, but saves the
                    // time and shows the total only on success. After a failed scan, the old saved
                    // time stays, so the next resume may scan again.
                    override fun onFinish(success: Boolean) {
                        scanning = false
                        valueAnimator?.cancel()
                        changeAnim("haveCache.json")
                        viewBinding.tvScanPath.gravity = Gravity.CENTER
                        viewBinding.tvScanPath.text = "Touch to clean"
                        if (success) {
                            // Saved as a string because checkScan reads it with getStr and
                            // converts it with toLong.
                            SpUtil.putStr(Constants.LAST_SCAN_TIME, "" + System.currentTimeMillis())
                            viewBinding.llResult.visibility = View.VISIBLE
                            viewBinding.tvClean.visibility = View.GONE
                            viewBinding.tvResult.text =
                                Formatter.formatFileSize(mActivity, totalSize)
                        }
                    }
                })
            }.start()
        }
    }

    /**
     * Cancels the current animation before loading the named asset, so switching states does not
     * leave the previous one running.
     */
    fun changeAnim(pathName: String) {
        viewBinding.bgClean.cancelAnimation()
        viewBinding.bgClean.setAnimation(pathName)
        viewBinding.bgClean.playAnimation()
    }


}
