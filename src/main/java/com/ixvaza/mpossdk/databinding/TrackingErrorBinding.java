/*
 * Declares the abstract binding for the tracking_error layout: it exposes the layout's four views
 * as final fields and holds the TrackingDetailsViewModel that subclasses apply through
 * setViewModel. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.tracking_error, and those without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.TrackingDetailsViewModel;

public abstract class TrackingErrorBinding extends ViewDataBinding {
    public final TextView errorDescription;
    public final AppCompatImageView errorImg;
    public final TextView errorTitle;
    public final AppCompatButton understoodButton;
    @Bindable
    protected TrackingDetailsViewModel mViewModel;

    protected TrackingErrorBinding( Object component, View view, int localFieldCount, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, AppCompatButton appCompatButton ) {
        // localFieldCount is the number of observable fields the subclass tracks; the
        // implementation passes 0.
        super( component, view, localFieldCount );
        this.errorDescription = textView;
        this.errorImg = appCompatImageView;
        this.errorTitle = textView2;
        this.understoodButton = appCompatButton;
    }

    public TrackingDetailsViewModel getViewModel() {
        return this.mViewModel;
    }

    public static TrackingErrorBinding inflate( LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot ) {
        return inflate( layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static TrackingErrorBinding inflate( LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component ) {
        return ( TrackingErrorBinding ) ViewDataBinding.inflateInternal( layoutInflater, R.layout.tracking_error, viewGroup, attachToRoot, component );
    }

    public static TrackingErrorBinding inflate( LayoutInflater layoutInflater ) {
        return inflate( layoutInflater, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static TrackingErrorBinding inflate( LayoutInflater layoutInflater, Object component ) {
        // With no parent, the inflated root is not attached and gets no layout params from a
        // container.
        return ( TrackingErrorBinding ) ViewDataBinding.inflateInternal( layoutInflater, R.layout.tracking_error, null, false, component );
    }

    public static TrackingErrorBinding bind( View view ) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static TrackingErrorBinding bind( View view, Object component ) {
        // Binds a view that is already inflated; the layout id tells the library which generated
        // class to create.
        return ( TrackingErrorBinding ) ViewDataBinding.bind( component, view, R.layout.tracking_error );
    }

    public abstract void setViewModel( TrackingDetailsViewModel viewModel );
}
