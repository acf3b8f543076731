/*
 * Animates an expand or collapse arrow with a 200 ms turn to one of two fixed angles.
 */
package com.team.cleaner.utils

import android.view.View

object RotateUtils {

    /**
     * Turns the arrow from its current angle to 0 degrees (up) or 180 degrees (down).
     */
    fun rotateArrow(view: View, up: Boolean) {
        view.animate().rotation(if (up) 0f else 180f).setDuration(200).start()
    }
}
