/*
 * A LinearSmoothScroller that gets its scroll direction from the owning manager and its speed from
 * that manager's milliseconds-per-inch setting.
 */
package com.ixvaza.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

final class SpeedyLinearLayoutManagerSmoothScroller extends LinearSmoothScroller {

    private SpeedyLinearLayoutManager manager;

    SpeedyLinearLayoutManagerSmoothScroller(SpeedyLinearLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // The direction comes from the manager's orientation and layout.
        return manager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel, e.g. 0.01 at 320 dpi gives 0.00003125.
        return SpeedyLinearLayoutManager.getMillisecondsPerInch(manager) / displayMetrics.densityDpi;
    }
}
