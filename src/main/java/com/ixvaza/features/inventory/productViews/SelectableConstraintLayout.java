/*
 * Adds a custom "selecting" drawable state to a ConstraintLayout while its flag is set, so
 * state-list drawables on it can style selection mode. setSelecting refreshes the drawable state,
 * which calls onCreateDrawableState again with the new flag.
 */
package com.ixvaza.features.inventory.productViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SelectableConstraintLayout extends ConstraintLayout {

	private static final int[] STATE_SELECTING = { R.attr.state_selecting };
	private boolean selecting;

	public SelectableConstraintLayout(Context context) {

		super(context);
	}

	public SelectableConstraintLayout(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	public SelectableConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		if(this.selecting) {

			// The extra slot requested from super is where mergeDrawableStates writes the
			// selecting state.
			final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
			mergeDrawableStates(drawableState, STATE_SELECTING);
			return drawableState;
		}
		else {
			return super.onCreateDrawableState(extraSpace);
		}
	}

	public void setSelecting(boolean selecting) {
		// The state is refreshed only when the flag actually changes, so setting the same value
		// twice does no drawable work.
		if(this.selecting != selecting) {

			this.selecting = selecting;
			this.refreshDrawableState();
		}
	}
}
