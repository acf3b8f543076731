/*
 * Wraps another click listener and forwards a click only if 600 ms of elapsed realtime have passed
 * since the last forwarded click, tracked per wrapper.
 */
package com.team.cleaner.listener

import android.os.SystemClock
import android.view.View
import kotlin.math.abs

open class MyOnClickListener(private val listener: View.OnClickListener) :
    View.OnClickListener {
    private var clickTime = 0L
    override fun onClick(v: View?) {
        val currentTime = SystemClock.elapsedRealtime()
        // Ignore clicks arriving within 600 ms of the last handled one
        if (abs(currentTime - clickTime) < 600L) {
            return
        }
        clickTime = currentTime
        listener.onClick(v)
    }

}
