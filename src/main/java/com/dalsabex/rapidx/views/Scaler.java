package com.dalsabex.rapidx.views;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scales a view's fixed size, and with autoScale its margins, from the 360 dp design width to the
 * screen's width in dp.
 */
public class Scaler {
    private static final float DESIGN_WIDTH_DP = 360f;

    private View view;
    private boolean autoScale = true;

    public Scaler view(View view) {
        this.view = view;
        return this;
    }

    /**
     * Whether the margins are scaled too; true unless set.
     */
    public Scaler autoScale(boolean autoScale) {
        this.autoScale = autoScale;
        return this;
    }

    public void now(Context context) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no params yet is left unchanged.
        if (params == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Screen width in dp over 360, e.g. 1440 px at density 3.5 is about 411 dp, a factor of
        // about 1.14, so 100 px becomes 114.
        float factor = metrics.widthPixels / metrics.density / DESIGN_WIDTH_DP;
        // match_parent and wrap_content are negative and stay as they are.
        if (params.width > 0) {
            params.width = Math.round(params.width * factor);
        }
        if (params.height > 0) {
            params.height = Math.round(params.height * factor);
        }
        if (autoScale && params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            // Start and end are read and set apart from left and right, so both sets are scaled by
            // the factor.
            int start = margins.getMarginStart();
            int end = margins.getMarginEnd();
            margins.setMargins(Math.round(margins.leftMargin * factor),
                    Math.round(margins.topMargin * factor),
                    Math.round(margins.rightMargin * factor),
                    Math.round(margins.bottomMargin * factor));
            margins.setMarginStart(Math.round(start * factor));
            margins.setMarginEnd(Math.round(end * factor));
        }
        // Setting the params back makes the new sizes take part in the next layout.
        view.setLayoutParams(params);
    }
}
