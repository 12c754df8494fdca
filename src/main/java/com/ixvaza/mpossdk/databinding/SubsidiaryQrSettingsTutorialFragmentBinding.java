package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.ixvaza.viewutils.customviews.ProgressButtonView;

import o.RecoverPasswordSuccessFragmentViewModel;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

/** Data binding of layout/subsidiary_qr_settings_tutorial_fragment (checkout.qrWallet.view.QrSubsidiarySettingsTutorialFragment). */
public abstract class SubsidiaryQrSettingsTutorialFragmentBinding extends ViewDataBinding {
    public final ProgressButtonView pbContinue;
    public final Toolbar toolbar;
    @Bindable
    protected RecoverPasswordSuccessFragmentViewModel mViewmodel;

    protected SubsidiaryQrSettingsTutorialFragmentBinding(Object component, View view, int localFieldCount, ProgressButtonView pbContinue, Toolbar toolbar) {
        super(component, view, localFieldCount);
        this.pbContinue = pbContinue;
        this.toolbar = toolbar;
    }

    public RecoverPasswordSuccessFragmentViewModel getViewmodel() {
        return this.mViewmodel;
    }

    public abstract void setViewmodel(RecoverPasswordSuccessFragmentViewModel viewmodel);

    public static SubsidiaryQrSettingsTutorialFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return (SubsidiaryQrSettingsTutorialFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subsidiary_qr_settings_tutorial_fragment, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SubsidiaryQrSettingsTutorialFragmentBinding inflate(LayoutInflater layoutInflater) {
        return (SubsidiaryQrSettingsTutorialFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.subsidiary_qr_settings_tutorial_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SubsidiaryQrSettingsTutorialFragmentBinding bind(View view) {
        return (SubsidiaryQrSettingsTutorialFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.subsidiary_qr_settings_tutorial_fragment);
    }
}
