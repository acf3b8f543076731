/*
 * Error logging under a fixed tag for callers without a Log instance, silent unless Log.DEBUG is
 * true.
 */
package com.team.cleaner.utils.log

object LogUtils {

    private const val TAG = "LogUtils"

    fun e(msg: String) {
        if (Log.DEBUG) android.util.Log.e(TAG, msg)
    }
}
