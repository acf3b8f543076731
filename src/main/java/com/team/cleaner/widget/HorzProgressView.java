/*
 * Draws a pill-shaped progress bar inside the view's padding. setCurrentNum clamps a value to
 * 0..100 and asks for a redraw. onDraw paints the full rounded track, then a rounded bar from the
 * left whose right edge follows the value.
 */
package com.team.cleaner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.team.cleaner.R;

/**
 * A horizontal bar with rounded ends, filled from the left by currentNum out of 100.
 */
public class HorzProgressView extends View {
    private static final double MAX_NUM = 100;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private double currentNum;

    public HorzProgressView(Context context) {
        this(context, null);
    }

    public HorzProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorzProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0xFFE6E6E6);
        barPaint.setColor(ContextCompat.getColor(context, R.color.main_theme));
    }

    public double getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(double currentNum) {
        this.currentNum = Math.max(0, Math.min(MAX_NUM, currentNum));
        invalidate();
    }

    /**
     * Forwards to the double version, so the same clamping and redraw apply.
     */
    public void setCurrentNum(long currentNum) {
        setCurrentNum((double) currentNum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the height makes both ends semicircles.
        float radius = (bottom - top) / 2;
        // rect is reused between draws and shortened below, so it is reset to the full track each
        // time.
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // At 0 no bar is drawn, only the track.
        if (currentNum > 0) {
            // The right edge scales with the value: on a 300 px track, 40 puts it 120 px right of
            // the left edge.
            rect.right = left + (float) ((right - left) * currentNum / MAX_NUM);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }
    }
}
