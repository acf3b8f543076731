/*
 * Sets up third-party SDKs only in the process whose name equals the package name, which is the
 * main process. initSDKs is the entry point. It sets AutoSize units to millimetres, starts the
 * Mobile Ads SDK with an empty completion callback, and then initializes and starts AppsFlyer with
 * debug logging tied to Common.isDebug. The process name is found by matching the current pid
 * against ActivityManager's list of running processes.
 */
package com.team.cleaner.app

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.MobileAds
import com.team.cleaner.config.Common
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

object AppInit {

    /**
     * 仅在主进程中初始化第三方SDK
     */
    fun initSDKs(context: Context) {
        // Every other process of the app skips all SDK setup.
        if (!isMainProcess()) return
        initAutoSize()
        initAdmobSdk()
        initAppsFlyer(context)
    }

    private fun initAdmobSdk() {
        MobileAds.initialize(App.getContext()) {}
    }

    private fun initAutoSize() {
        AutoSizeConfig.getInstance().unitsManager
            .setSupportSubunits(Subunits.MM)
    }


    /**
     * 初始化AppsFlyer
     * @param context
     */
    private fun initAppsFlyer(context: Context) {
        // 初始化，devKey：在AppsFlyer上找到
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, context)
        AppsFlyerLib.getInstance().start(context)
        AppsFlyerLib.getInstance().setDebugLog(Common.isDebug)
    }

    private fun isMainProcess(): Boolean {
        return App.getContext().packageName == getCurrentProcessName()
    }

    private fun getCurrentProcessName(): String {
        val pid = Process.myPid()
        val am = App.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in am.runningAppProcesses) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        // This is the fallback when no running process entry carries this pid.
        return ""
    }
}
