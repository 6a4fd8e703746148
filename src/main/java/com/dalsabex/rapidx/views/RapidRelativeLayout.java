/*
 * Gives RelativeLayout the attribute-driven scaling of RapidView. Each constructor hands the
 * layout to a new RapidView, which reads the layout's own flags and scales on attach.
 * generateLayoutParams gives every XML-inflated child a per-child scale flag, which RapidView
 * checks before scaling that child.
 */
package com.dalsabex.rapidx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A {@link RelativeLayout} that applies the same scaling features
 * as {@link RapidView}.
 */
public class RapidRelativeLayout extends RelativeLayout {

    public RapidRelativeLayout(Context context) {
        super(context);
        // The RapidView is not stored here. Its attach listener registration is the only reference
        // that keeps it alive, and only when one of its flags is set.
        new RapidView(context, this, null, 0);
    }

    public RapidRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RapidView(context, this, attrs, 0);
    }

    public RapidRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new RapidView(context, this, attrs, defStyleAttr);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get this type, so RapidView can read their scale flag.
        // Children added with any other params type are never scaled as children.
        return new RapidRelativeLayout.LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {

        /**
         * A child is scaled unless its layout sets the scale attribute to false.
         */
        public boolean scale = true;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.RapidRelativeLayout_Layout
            );

            try {
                if (a.hasValue(R.styleable.RapidRelativeLayout_Layout_scale)) {
                    scale = a.getBoolean(R.styleable.RapidRelativeLayout_Layout_scale, true);
                }
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading throws.
                a.recycle();
            }
        }
    }
}
