/*
 * Renders a view that has no parent to an ARGB bitmap by running measure, layout and draw itself,
 * in that order, since each step needs the size the previous one set.
 */
package com.team.cleaner.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object UIUtils {

    /**
     * Draws a view that is not attached to a window (measured at its own size) into a bitmap.
     */
    fun toBitmap(view: View): Bitmap {
        // UNSPECIFIED with size 0 puts no limit on the view, so it takes whatever size its content
        // asks for.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // A view that measures 0 wide or high still gets a 1-pixel bitmap, since createBitmap
        // rejects zero sizes.
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
