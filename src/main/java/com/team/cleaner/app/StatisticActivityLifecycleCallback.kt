/*
 * Tracks whether the app is in the foreground or background, and feeds ActivityStack from activity
 * lifecycle events. A counter of started minus stopped activities flips the shared companion flag
 * isBackground. The first start marks the app as foreground, and the stop that brings the count to
 * zero marks it as background. Create and destroy events push activities onto ActivityStack and
 * remove them, and resume and pause turn Glide loading on and off for each activity.
 */
package com.team.cleaner.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.team.cleaner.utils.glide.GlideUtils
import com.team.cleaner.utils.log.Log

class StatisticActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
    /**
     * Example: A starts (1), then B starts (2), then A stops (1), and the app stays in the
     * foreground; when B stops (0), the app goes to the background.
     */
    private var  foregroundActivities = 0
    private val log = Log(javaClass.simpleName)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.pushActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (++foregroundActivities == 1) {
            onAppGoForeground()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        GlideUtils.resumeRequests(activity) // 允许 Glide 加载
    }

    override fun onActivityPaused(activity: Activity) {
        GlideUtils.pauseRequests(activity) // 暂停 Glide 加载
    }

    override fun onActivityStopped(activity: Activity) {
        if (--foregroundActivities == 0) {
            onAppGoBackground()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.removeActivity(activity)
    }

    private fun onAppGoBackground() {
        log.d("App进入后台")
        isBackground = true
    }

    private fun onAppGoForeground() {
        isBackground = false
        log.d("App进入前台")
        log.i("application enter foreground")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    companion object {
        /**
         * Kept in the companion so ActivityStack can read and set it without an instance; it
         * starts as false.
         */
        var isBackground = false
    }
}
