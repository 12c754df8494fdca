package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import o.TrackingDetailsViewModel;

/** Data binding of layout/tracking_details (TrackingDetailsBindingImpl, and TrackingDetailsBindingLandImpl with the guideline). */
public abstract class TrackingDetailsBinding extends ViewDataBinding {
    public final ConstraintLayout clRoot;
    public final Guideline guidelineCenter;
    public final FrameLayout trackingError;
    public final FrameLayout trackingOrderData;
    public final RecyclerView trackingStatusList;
    @Bindable
    protected TrackingDetailsViewModel mViewModel;

    protected TrackingDetailsBinding(Object component, View view, int localFieldCount, ConstraintLayout clRoot, Guideline guidelineCenter, FrameLayout trackingError, FrameLayout trackingOrderData, RecyclerView trackingStatusList) {
        super(component, view, localFieldCount);
        this.clRoot = clRoot;
        this.guidelineCenter = guidelineCenter;
        this.trackingError = trackingError;
        this.trackingOrderData = trackingOrderData;
        this.trackingStatusList = trackingStatusList;
    }

    public TrackingDetailsViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(TrackingDetailsViewModel viewModel);

    public static TrackingDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return (TrackingDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.tracking_details, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TrackingDetailsBinding inflate(LayoutInflater layoutInflater) {
        return (TrackingDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.tracking_details, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TrackingDetailsBinding bind(View view) {
        return (TrackingDetailsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tracking_details);
    }
}
