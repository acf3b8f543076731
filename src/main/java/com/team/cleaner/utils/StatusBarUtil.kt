/*
 * Sets up the status bar look for an activity's current window. One call lets content extend under
 * a see-through bar; the other picks icon colours that contrast with what lies beneath.
 */
package com.team.cleaner.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

object StatusBarUtil {

    /**
     * Content is drawn behind a transparent status bar.
     */
    fun setStatusBarImmersive(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * dark = true gives dark status bar icons (for light backgrounds), false gives light ones.
     */
    fun darkMode(activity: Activity, dark: Boolean) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = dark
    }
}
