/*
 * Keeps a process-wide stack of live activities. StatisticActivityLifecycleCallback pushes each
 * activity when it is created and removes it when it is destroyed, so the top is the last one
 * pushed that is still alive. The background flag is read and written through that callback's
 * companion field and is not stored here.
 */
package com.team.cleaner.app

import android.app.Activity
import com.team.cleaner.utils.ToastUtil
import java.util.Stack

object ActivityStack {

    val stack = Stack<Activity>()

    /**
     * 判断App当前状态是否处于后台
     */
    fun isAppBackground(): Boolean {
        return StatisticActivityLifecycleCallback.isBackground
    }

    fun setAppBackground(backGround: Boolean) {
        StatisticActivityLifecycleCallback.isBackground = backGround
    }

    /**
     * push一个activity
     *
     * @param activity
     */
    fun pushActivity(activity: Activity?) {
        if (activity != null) {
            stack.push(activity)
        }
    }

    fun removeActivity(activity: Activity) {
        stack.remove(activity)
    }

    /**
     * 获取栈顶的activity
     */
    fun currentActivity(): Activity? {
        // Returns null on an empty stack because Stack.peek would throw EmptyStackException.
        return if (stack.isEmpty()) {
            null
        } else stack.peek()
    }

    /**
     * 退出应用
     */
    fun exitApp() {
        ToastUtil.cancelToast()
        // Calls finish on every tracked activity, then empties the stack at once.
        for (activity in stack) {
            activity.finish()
        }
        stack.clear()
    }

}
