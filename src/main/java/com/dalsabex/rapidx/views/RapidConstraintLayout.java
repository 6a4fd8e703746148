/*
 * Adds RapidView's scaling to a ConstraintLayout by passing itself and its XML attributes to a
 * RapidView constructor from each constructor. Children inflated from XML get layout params that
 * also carry a per-child scale flag.
 */
package com.dalsabex.rapidx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A {@link ConstraintLayout} that applies the same scaling features
 * as {@link RapidView}.
 */
public class RapidConstraintLayout extends ConstraintLayout {

    public RapidConstraintLayout(Context context) {
        super(context);
        // The RapidView is not kept, so this call matters only for what its constructor does with
        // this layout.
        new RapidView(context, this, null, 0);
    }

    public RapidConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RapidView(context, this, attrs, 0);
    }

    public RapidConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new RapidView(context, this, attrs, defStyleAttr);
    }

    /**
     * Without this override, inflated children would get plain ConstraintLayout params and lose
     * the scale flag.
     */
    @Override
    public ConstraintLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RapidConstraintLayout.LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ConstraintLayout.LayoutParams {

        public boolean scale = true;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.RapidConstraintLayout_Layout
            );

            try {
                // The hasValue check keeps scale true when the attribute is absent.
                if(a.hasValue(R.styleable.RapidConstraintLayout_Layout_scale)) {
                    scale = a.getBoolean(R.styleable.RapidConstraintLayout_Layout_scale, true);
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading the value throws.
                a.recycle();
            }
        }
    }
}
