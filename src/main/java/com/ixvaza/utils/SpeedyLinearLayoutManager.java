/*
 * A LinearLayoutManager whose smooth scrolls run at an adjustable speed. smoothScrollToPosition
 * starts a scroller bound to this manager. That scroller reads millisecondsPerInch from here
 * through the static accessor instead of keeping its own copy.
 */
package com.ixvaza.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

	/**
	 * Lower values mean faster scrolls. It is divided by densityDpi to give milliseconds per
	 * pixel, e.g. 0.01 at 480 dpi is about 0.0000208.
	 */
	private float millisecondsPerInch = 0.01f;
	
	public SpeedyLinearLayoutManager(Context context) {
		super(context);
	}	
	

	public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}


	public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setMillisecondsPerInch(float speed) {
		this.millisecondsPerInch = speed;
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		// A new scroller is created on each call, which the support library then runs.
		RecyclerView.SmoothScroller smoothScroller = new SpeedyLinearLayoutManagerSmoothScroller(this, recyclerView.getContext());
		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}

	/**
	 * A package-private static accessor, so the scroller can read the private field.
	 */
	static float getMillisecondsPerInch(SpeedyLinearLayoutManager speedyLinearLayoutManager) {
		return speedyLinearLayoutManager.millisecondsPerInch;
	}
}
