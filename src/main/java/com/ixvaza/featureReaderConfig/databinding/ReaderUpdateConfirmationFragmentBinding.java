/*
 * Abstract binding for the update-confirmation screen: it keeps the twelve views of
 * reader_update_confirmation_fragment, a ReaderConfigureConfirmationViewModel variable, and static
 * factories that inflate or bind that layout. The setter is abstract, so storing the model and any
 * rebind are left to the implementation, while the getter returns the stored field. The
 * non-deprecated factories fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * overloads that take a component, which end in inflateInternal or bind with the same layout id.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureReaderConfig.R;

public abstract class ReaderUpdateConfirmationFragmentBinding extends ViewDataBinding {

    public final android.widget.ImageView chargeImg;

    public final androidx.appcompat.widget.AppCompatButton confirmUpdateButton;

    public final android.widget.ImageView connectImg;

    public final android.widget.TextView description1;

    public final android.widget.TextView description2;

    public final android.widget.TextView description3;

    public final android.widget.TextView description4;

    public final android.widget.ImageButton ibBackButtom;

    public final android.widget.ScrollView scrollView;
    public final android.widget.ImageView time;
    public final android.widget.ImageView timePhone;
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureConfirmationViewModel mViewModel;

    /**
     * The views arrive already cast from the mapped array; the parameter order must match what the
     * implementing constructor passes.
     */
    protected ReaderUpdateConfirmationFragmentBinding(Object _bindingComponent, View _root,
        android.widget.ImageView chargeImg, androidx.appcompat.widget.AppCompatButton confirmUpdateButton,
        android.widget.ImageView connectImg, android.widget.TextView description1,
        android.widget.TextView description2, android.widget.TextView description3,
        android.widget.TextView description4, android.widget.ImageButton ibBackButtom,
        android.widget.ScrollView scrollView, android.widget.ImageView time, android.widget.ImageView timePhone,
        android.widget.TextView tvTitle) {
        // The 1 reserves a single observable-field slot, so an implementation's onFieldChange can
        // receive only local id 0.
        super(_bindingComponent, _root, 1);
        this.chargeImg = chargeImg;
        this.confirmUpdateButton = confirmUpdateButton;
        this.connectImg = connectImg;
        this.description1 = description1;
        this.description2 = description2;
        this.description3 = description3;
        this.description4 = description4;
        this.ibBackButtom = ibBackButtom;
        this.scrollView = scrollView;
        this.time = time;
        this.timePhone = timePhone;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureConfirmationViewModel ViewModel);
    @Nullable
    public com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureConfirmationViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot decides whether the new view is added to root or only takes layout parameters
     * from it.
     */
    @NonNull
    public static ReaderUpdateConfirmationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReaderUpdateConfirmationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ReaderUpdateConfirmationFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.reader_update_confirmation_fragment, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static ReaderUpdateConfirmationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, leaving the caller to add the returned root view.
     */
    @NonNull
    @Deprecated
    public static ReaderUpdateConfirmationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ReaderUpdateConfirmationFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.reader_update_confirmation_fragment, null, false, bindingComponent));
    }
    @NonNull
    public static ReaderUpdateConfirmationFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from reader_update_confirmation_fragment; the cast relies on
     * the view coming from that layout.
     */
    @NonNull
    @Deprecated
    public static ReaderUpdateConfirmationFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ReaderUpdateConfirmationFragmentBinding)bind(bindingComponent, view, R.layout.reader_update_confirmation_fragment);
    }
}
