/*
 * Small helpers shared across screens. The conversions work from the display density and a
 * drawable's intrinsic size. The day count works from a start time stored in SpUtil. The launch
 * helpers always start from App's application context, which is why they add
 * FLAG_ACTIVITY_NEW_TASK and need no activity at hand.
 */
package com.team.cleaner.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.team.cleaner.activity.AnimateCleanActivity
import com.team.cleaner.app.App

object Utils {

    fun dp2px(context: Context, dp: Float): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getBitmapFromDrawable(drawable: Drawable): Bitmap {
        // The result is the drawable's own bitmap object, not a new one.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        // Drawables without an intrinsic size report -1 (a ColorDrawable, for one) and get a 1x1
        // bitmap.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Whole days since the first-launch time saved by MainActivity (SpUtil.getProtectDays); 0 while
     * none is saved.
     */
    fun getTimeDistance(): Long {
        val start = SpUtil.getProtectDays()
        if (start == 0L) return 0
        // Integer division drops part days: 36 hours after the start gives 1.
        return (System.currentTimeMillis() - start) / (24 * 60 * 60 * 1000L)
    }

    /**
     * Opens the activity from the application context, which needs FLAG_ACTIVITY_NEW_TASK (the
     * activity still joins the app's task when one exists).
     */
    fun intentTo(clazz: Class<*>) {
        val context = App.getContext()
        context.startActivity(Intent(context, clazz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Opens AnimateCleanActivity with "where": NotificationFrom.BOOST phone boost, CPU cooling,
     * BATTERY battery saver.
     */
    fun intentToAnimateActivity(where: Int) {
        val context = App.getContext()
        context.startActivity(
            Intent(context, AnimateCleanActivity::class.java)
                .putExtra("where", where)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
