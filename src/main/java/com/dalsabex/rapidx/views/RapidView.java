/*
 * Reads two flags from a view's attributes and, if either is set, waits for the first attach to
 * scale through Scaler. With autoScale it scales the view itself, and with scaleChildren it scales
 * each qualifying child. The layouts create it in their constructors and keep no reference.
 * Because the listener removes itself on first attach, scaling runs at most once per view.
 */
package com.dalsabex.rapidx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The scaling that the rapid layouts share: read from their attributes, applied once the view is
 * attached, when its layout params and children are known.
 */
public class RapidView implements View.OnAttachStateChangeListener {
    private final Context context;
    private final boolean autoScale;
    private final boolean scaleChildren;

    public RapidView(Context context, View view, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RapidView, defStyleAttr, 0);
        try {
            // Both flags default to false. With neither attribute set, no listener is added and
            // the instance is dropped at once.
            autoScale = a.getBoolean(R.styleable.RapidView_autoScale, false);
            scaleChildren = a.getBoolean(R.styleable.RapidView_scaleChildren, false);
        } finally {
            a.recycle();
        }
        if (autoScale || scaleChildren) {
            view.addOnAttachStateChangeListener(this);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removed before scaling, so a detach and reattach doesn't scale again. Otherwise a 100 px
        // width on a 540 dp wide screen (factor 540 / 360 = 1.5) would become 150, then 225.
        view.removeOnAttachStateChangeListener(this);
        if (autoScale) {
            new Scaler().view(view).now(context);
        }
        if (scaleChildren && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only children present at the first attach are scaled. Children added later are not.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // True only for the two rapid LayoutParams types with scale set. Any other params
                // type, or null params, gives false.
                boolean scale = params instanceof RapidConstraintLayout.LayoutParams
                        ? ((RapidConstraintLayout.LayoutParams) params).scale
                        : params instanceof RapidRelativeLayout.LayoutParams
                        && ((RapidRelativeLayout.LayoutParams) params).scale;
                if (scale) {
                    new Scaler().view(child).now(context);
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
