/*
 * Swaps a plain colour background for a rounded one, once, at construction. The colour comes from
 * the ColorDrawable that the XML background produced and goes into a GradientDrawable with a 20 dp
 * corner radius.
 */
package com.team.cleaner.widget.round;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView with a rounded solid background of a fixed radius (20dp, capped at half the height
 * when drawn). A plain colour background from XML becomes the fill; other drawables are kept.
 */
public class RoundTextView extends AppCompatTextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        // textViewStyle keeps the theme's TextView defaults, which a 0 here would drop.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = getBackground();
        // Only a background present at construction is converted; one set later stays square.
        if (background instanceof ColorDrawable) {
            GradientDrawable rounded = new GradientDrawable();
            rounded.setColor(((ColorDrawable) background).getColor());
            rounded.setCornerRadius(20 * getResources().getDisplayMetrics().density);
            setBackground(rounded);
        }
    }
}
