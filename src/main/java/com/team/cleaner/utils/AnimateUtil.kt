/*
 * Builds a dot animation for a TextView.
 */
package com.team.cleaner.utils

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.TextView

object AnimateUtil {

    /**
     * Returns a repeating animator (not started) that writes the view's current text followed by
     * "", ".", ".." and "..." in turn.
     */
    fun animateDot(textView: TextView): ValueAnimator {
        // Captured once, so the base text is frozen when the animator is built.
        val text = textView.text.toString()
        val animator = ValueAnimator.ofInt(0, 4)
        animator.duration = 1600
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            // Linear over 1600 ms: values 0 to 3 each last about 400 ms, and 4 appears only at a
            // cycle's end, clamped to 3.
            val dots = (it.animatedValue as Int).coerceAtMost(3)
            textView.text = text + ".".repeat(dots)
        }
        return animator
    }
}
