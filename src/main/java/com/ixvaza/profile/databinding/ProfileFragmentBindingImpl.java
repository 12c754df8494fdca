/*
 * Connects the profile_fragment views to a ProfileViewModel. It reads the profileCommerce
 * LiveData, walks its readerSettings and currencyConfig.mailData, and writes the name, email,
 * fiscal id, document details and image URL into the views. Three dirty bits record what changed:
 * 0x1 for the LiveData value, 0x2 for the view model reference and 0x4 for a full refresh.
 * setViewModel, onFieldChange and invalidateAll set these bits, and executeBindings consumes them.
 * A back-button click goes through mCallback6 to _internalCallbackOnClick and then to
 * viewModel.backRequested.
 */
package com.ixvaza.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.profile.BR;
import com.ixvaza.profile.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements com.ixvaza.profile.generated.callback.OnClickListener.Listener {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here have ids but no expressions, and they land in slots 9 to 20. Slots 0
        // to 8 hold the views that carry expressions, with the root FrameLayout at 0.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.accountContainer, 11);
        sViewsWithIds.put(R.id.settings_image_button, 12);
        sViewsWithIds.put(R.id.settings_image, 13);
        sViewsWithIds.put(R.id.relativeLayout3, 14);
        sViewsWithIds.put(R.id.extraUserDetail, 15);
        sViewsWithIds.put(R.id.linearLayout2, 16);
        sViewsWithIds.put(R.id.mailLabel, 17);
        sViewsWithIds.put(R.id.DNILabell, 18);
        sViewsWithIds.put(R.id.DNILabel, 19);
        sViewsWithIds.put(R.id.CUITLabel, 20);
    }
    /**
     * Created once in the constructor with callback id 1. It is attached to the back button only
     * during a pass where bit 0x4 is set.
     */
    private final android.view.View.OnClickListener mCallback6;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots cover indices 0 to 20, which the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Removes the lookup tags from the nine views that carry expressions once they have been
        // found.
        this.CUIT.setTag(null);
        this.DNI.setTag(null);
        this.DNII.setTag(null);
        this.backButton.setTag(null);
        this.frameLayout.setTag(null);
        this.mail.setTag(null);
        this.profileImage.setTag(null);
        this.settingsEmail.setTag(null);
        this.settingsName.setTag(null);
        setRootTag(root);
        // Passing this as the listener sends clicks back into _internalCallbackOnClick with id 1.
        // It is assigned before invalidateAll so that the scheduled pass has a listener to attach.
        mCallback6 = new com.ixvaza.profile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value and sets only bit 2. executeBindings tests
                // both the 0x7 mask and the 0x4 mask, so 0x4 & 0x7 = 4 refreshes every text and
                // image view, and 0x4 & 0x4 reattaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel (69) is accepted. Any other id, including viewmodel (70), returns
        // false without changing any state.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.profile.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.profile.viewmodel.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes the next pass re-read profileCommerce from the new model and move the
            // LiveData registration to it. It does not reattach the click listener, which reads
            // mViewModel at click time anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the profileCommerce LiveData registered in executeBindings, and it is
        // the only slot this binding registers.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelProfileCommerce((o.ObservableValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfileCommerce(o.ObservableValue ViewModelProfileCommerce, int fieldId) {
        // Only a change reported as BR._all counts. Returning true tells the base class to
        // schedule a rebind, while any other property id returns false and leaves the views
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvaza.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelProfileCommerceCurrencyConfigMailDataMailText = null;
        java.lang.String viewModelProfileCommerceReaderSettingsEmail = null;
        java.lang.String viewModelProfileCommerceReaderSettingsImageUrl = null;
        java.lang.String viewModelProfileCommerceReaderSettingsDniNumber = null;
        java.lang.String viewModelProfileCommerceReaderSettingsCuit = null;
        androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialLoginData> viewModelProfileCommerce = null;
        com.model.ixvaza.model.MaterialLoginData viewModelProfileCommerceValue = null;
        java.lang.String viewModelProfileCommerceReaderSettingsName = null;
        java.lang.String viewModelProfileCommerceReaderSettingsDniType = null;
        o.CurrencyConfig viewModelProfileCommerceCurrencyConfig = null;
        o.MailData viewModelProfileCommerceCurrencyConfigMailData = null;
        java.lang.String viewModelProfileCommerceReaderSettingsDniSecondary = null;
        o.ReaderSettings viewModelProfileCommerceReaderSettings = null;

        // Any of the three bits triggers a full re-read of the chain. For example, after
        // setViewModel the flags are 0x2, and 0x2 & 0x7 = 2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.profileCommerce
                    viewModelProfileCommerce = viewModel.getProfileCommerce();
                }
                // Runs even when viewModel is null, so slot 0 is updated and an earlier LiveData
                // stops reporting into onFieldChange.
                updateLiveDataRegistration(0, viewModelProfileCommerce);

                if (viewModelProfileCommerce != null) {
                    // read viewModel.profileCommerce.getValue()
                    viewModelProfileCommerceValue = viewModelProfileCommerce.getValue();
                }

                // A null link anywhere in the chain leaves every later value null. A missing
                // LiveData value or readerSettings therefore hands null to the affected views
                // rather than stopping the pass.
                if (viewModelProfileCommerceValue != null) {
                    // read viewModel.profileCommerce.getValue().readerSettings
                    viewModelProfileCommerceReaderSettings = viewModelProfileCommerceValue.readerSettings;
                    // read viewModel.profileCommerce.getValue().currencyConfig
                    viewModelProfileCommerceCurrencyConfig = viewModelProfileCommerceValue.currencyConfig;
                }

                if (viewModelProfileCommerceReaderSettings != null) {
                    // read viewModel.profileCommerce.getValue().readerSettings.email
                    viewModelProfileCommerceReaderSettingsEmail = viewModelProfileCommerceReaderSettings.email;
                    // read viewModel.profileCommerce.getValue().readerSettings.cuit
                    viewModelProfileCommerceReaderSettingsCuit = viewModelProfileCommerceReaderSettings.getFiscalId();
                    // read viewModel.profileCommerce.getValue().readerSettings.dniNumber
                    viewModelProfileCommerceReaderSettingsDniNumber = viewModelProfileCommerceReaderSettings.getDocumentNumber();
                    // read viewModel.profileCommerce.getValue().readerSettings.dniType
                    viewModelProfileCommerceReaderSettingsDniType = viewModelProfileCommerceReaderSettings.getDocumentType();
                    // read viewModel.profileCommerce.getValue().readerSettings.name
                    viewModelProfileCommerceReaderSettingsName = viewModelProfileCommerceReaderSettings.getName();
                    // read viewModel.profileCommerce.getValue().readerSettings.dniSecondary
                    viewModelProfileCommerceReaderSettingsDniSecondary = viewModelProfileCommerceReaderSettings.dniSecondary;
                    // read viewModel.profileCommerce.getValue().readerSettings.imageUrl
                    viewModelProfileCommerceReaderSettingsImageUrl = viewModelProfileCommerceReaderSettings.imageUrl;
                }

                // Unlike the other links, a non-null currencyConfig whose mailData is null is not
                // passed over; it goes to the call below.
                if (viewModelProfileCommerceCurrencyConfig != null) {
                    // read viewModel.profileCommerce.getValue().currencyConfig.mailData
                    viewModelProfileCommerceCurrencyConfigMailData = viewModelProfileCommerceCurrencyConfig.mailData;
                    // the property must have been initialized before it is read
                    if (viewModelProfileCommerceCurrencyConfigMailData == null) {
                        o.NullChecks.throwUninitializedPropertyAccessException("");
                    }
                }

                if (viewModelProfileCommerceCurrencyConfigMailData != null) {
                    // read viewModel.profileCommerce.getValue().currencyConfig.mailData.mailText
                    viewModelProfileCommerceCurrencyConfigMailDataMailText = viewModelProfileCommerceCurrencyConfigMailData.mailText;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CUIT, viewModelProfileCommerceReaderSettingsCuit);
            // DNI receives the document type and number together through the module's two-argument
            // setText adapter instead of as one string.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setText(this.DNI, viewModelProfileCommerceReaderSettingsDniType, viewModelProfileCommerceReaderSettingsDniNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.DNII, viewModelProfileCommerceReaderSettingsDniSecondary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mail, viewModelProfileCommerceCurrencyConfigMailDataMailText);
            // The image URL is null whenever readerSettings or the LiveData value is absent, and
            // loadImageUrl receives it as is.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.loadImageUrl(this.profileImage, viewModelProfileCommerceReaderSettingsImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsEmail, viewModelProfileCommerceReaderSettingsEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsName, viewModelProfileCommerceReaderSettingsName);
        }
        // Only invalidateAll sets bit 2, so the listener is attached on the first pass and after
        // full invalidations, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback6);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.ixvaza.profile.viewmodel.ProfileViewModel viewModel = mViewModel;

        // mViewModel is read when the click happens, so a click before any view model is set does
        // nothing. sourceId is not checked because mCallback6 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.backRequested();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.profileCommerce
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
