package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.databinding.MaterialToolbarBinding;
import com.ixvaza.mpossdk.R;

import o.QrPaymentViewModel;

/**
 * Data binding of layout/qr_payment_view (its one implementation is QrPaymentViewBindingLandImpl).
 * viewCardBrandAnimation and the view before toolbar are not in that layout: it passes null for both.
 */
public abstract class QrPaymentViewBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final TextView cancelText;
    public final ConstraintLayout cancelView;
    public final AppCompatButton confirmButton;
    public final TextView counter;
    public final Guideline guidelineCenter;
    public final ProgressBar loader;
    public final TextView name;
    public final AppCompatImageView qrView;
    public final TextView saleTotal;
    public final TextView scanQrText;
    public final MaterialToolbarBinding toolbar;
    public final View viewCardBrandAnimation;
    @Bindable
    protected QrPaymentViewModel mViewModel;

    protected QrPaymentViewBinding(Object component, View view, int localFieldCount, Barrier barrier, TextView cancelText, ConstraintLayout cancelView, AppCompatButton confirmButton, TextView counter, Guideline guidelineCenter, ProgressBar loader, TextView name, AppCompatImageView qrView, TextView saleTotal, TextView scanQrText, View portraitOnly, MaterialToolbarBinding toolbar, View viewCardBrandAnimation) {
        super(component, view, localFieldCount);
        this.barrier = barrier;
        this.cancelText = cancelText;
        this.cancelView = cancelView;
        this.confirmButton = confirmButton;
        this.counter = counter;
        this.guidelineCenter = guidelineCenter;
        this.loader = loader;
        this.name = name;
        this.qrView = qrView;
        this.saleTotal = saleTotal;
        this.scanQrText = scanQrText;
        this.toolbar = toolbar;
        this.viewCardBrandAnimation = viewCardBrandAnimation;
    }

    public QrPaymentViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(QrPaymentViewModel viewModel);

    public static QrPaymentViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return (QrPaymentViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.qr_payment_view, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QrPaymentViewBinding inflate(LayoutInflater layoutInflater) {
        return (QrPaymentViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.qr_payment_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static QrPaymentViewBinding bind(View view) {
        return (QrPaymentViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.qr_payment_view);
    }
}
