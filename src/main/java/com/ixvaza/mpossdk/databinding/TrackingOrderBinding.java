/*
 * Declares the abstract binding for the tracking_order layout: it exposes that layout's four views
 * as final fields and holds the TrackingDetailsViewModel that subclasses apply through
 * setViewModel. The static inflate and bind overloads resolve to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.tracking_order, substituting
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.TrackingDetailsViewModel;

public abstract class TrackingOrderBinding extends ViewDataBinding {
    public final TextView trackingOrderAddressText;
    public final AppCompatImageView trackingOrderImage;
    public final TextView trackingOrderNumber;
    public final TextView trackingOrderNumberText;
    @Bindable
    protected TrackingDetailsViewModel mViewModel;

    protected TrackingOrderBinding( Object component, View view, int localFieldCount, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3 ) {
        // The component is passed through as an Object; the library uses it to look up binding
        // adapters.
        super( component, view, localFieldCount );
        this.trackingOrderAddressText = textView;
        this.trackingOrderImage = appCompatImageView;
        this.trackingOrderNumber = textView2;
        this.trackingOrderNumberText = textView3;
    }

    public TrackingDetailsViewModel getViewModel() {
        return this.mViewModel;
    }

    public static TrackingOrderBinding inflate( LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot ) {
        return inflate( layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static TrackingOrderBinding inflate( LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component ) {
        return ( TrackingOrderBinding ) ViewDataBinding.inflateInternal( layoutInflater, R.layout.tracking_order, viewGroup, attachToRoot, component );
    }

    public static TrackingOrderBinding inflate( LayoutInflater layoutInflater ) {
        return inflate( layoutInflater, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static TrackingOrderBinding inflate( LayoutInflater layoutInflater, Object component ) {
        // With no parent, the root is inflated detached and without a container's layout params.
        return ( TrackingOrderBinding ) ViewDataBinding.inflateInternal( layoutInflater, R.layout.tracking_order, null, false, component );
    }

    public static TrackingOrderBinding bind( View view ) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static TrackingOrderBinding bind( View view, Object component ) {
        // Binds a view that is already inflated; the layout id selects the generated class to
        // create.
        return ( TrackingOrderBinding ) ViewDataBinding.bind( component, view, R.layout.tracking_order );
    }

    public abstract void setViewModel( TrackingDetailsViewModel viewModel );
}
