package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvaza.mpossdk.R;

/** View binding of layout/tooltip_bubble, included by modern_history_detail_fragment as tooltipCardType. */
public final class TooltipBubbleBinding {
    private final LinearLayout rootView;

    private TooltipBubbleBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public final View getRoot() {
        return this.rootView;
    }

    public static TooltipBubbleBinding inflate(LayoutInflater layoutInflater) {
        return TooltipBubbleBinding.inflate(layoutInflater, null, false);
    }

    public static TooltipBubbleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.tooltip_bubble, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return TooltipBubbleBinding.bind(view);
    }

    public static TooltipBubbleBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new TooltipBubbleBinding((LinearLayout) view);
    }
}
