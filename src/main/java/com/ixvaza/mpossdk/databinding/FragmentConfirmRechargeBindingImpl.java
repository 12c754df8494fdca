/*
 * Binds a RechargeViewModel to the recharge confirmation views: it fills the account, amount and
 * company texts and turns a confirm-button tap into a location request. Changes are tracked in
 * mDirtyFlags. setViewmodel sets 0x2, a reported change of the company LiveData sets 0x1, and
 * invalidateAll sets 0x4. executeBindings copies and clears the flags under the lock, then
 * refreshes only the views whose bits are set. Taps reach _internalCallbackOnClick through the
 * single mCallback1 with source id 1.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import o.LocationRechargeAction;
import o.RechargeViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the callback Listener so the shared OnClickListener can route clicks back here by
 * source id.
 */
public class FragmentConfirmRechargeBindingImpl extends FragmentConfirmRechargeBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions get array slots starting at 5. Slots 0 to 4 hold the
        // root, accountId, company, amount and confirmButton, which are found by tag, so 6 more
        // ids give a total of 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.accountIdLabel, 7);
        sViewsWithIds.put(R.id.companyLabel, 8);
        sViewsWithIds.put(R.id.amountLabel, 9);
        sViewsWithIds.put(R.id.description, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * One listener instance serves for the whole life of the binding; its id 1 comes back as
     * sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentConfirmRechargeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 must cover every index used below, from 0 (rootLayout) to 10 (description).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only slot 0, which holds viewmodel's
        // company LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.ixvaza.viewutils.customviews.ProgressButtonView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // These tags only served to locate the bound views while the array was being filled.
        // Afterwards they are cleared.
        this.accountId.setTag(null);
        this.amount.setTag(null);
        this.company.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is assigned because the 0x4 pass installs that listener. It also
        // replaces the all-ones starting value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 & 0x7 and 0x4 & 0x6 are both nonzero, so one full
                // pass refreshes every text and sets the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewmodel, so callers can tell the variable does
        // not belong to this layout. A viewmodel of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable RechargeViewModel Viewmodel) {
        // Stored before the flag is raised, so the rebind that follows reads the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 matches both the 0x6 and 0x7 masks, so all three texts refresh and the LiveData
            // registration moves to the new model. The click listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; executeBindings registers it through
                // updateLiveDataRegistration(0, ...).
                return onChangeViewmodelCompany((androidx.lifecycle.LiveData<com.model.ixvaza.mitaVan.model.RechargeCompany>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCompany(androidx.lifecycle.LiveData<com.model.ixvaza.mitaVan.model.RechargeCompany> ViewmodelCompany, int fieldId) {
        // Only BR._all counts as a change here. Returning true tells the base class to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is caught only by the 0x7 mask, so just the company text refreshes while
                    // accountId and amount keep their values.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means flags set while this pass runs stay set for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelAmountAsString = null;
        java.lang.String companyName = null;
        java.lang.String viewmodelAccountId = null;
        androidx.lifecycle.LiveData<com.model.ixvaza.mitaVan.model.RechargeCompany> viewmodelCompany = null;
        com.model.ixvaza.mitaVan.model.RechargeCompany companyGetValue = null;
        RechargeViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.company
                        viewmodelCompany = viewmodel.getRechargeCompanyState();
                    }
                    // Runs even when viewmodelCompany is null, so a cleared or replaced model
                    // stops being observed.
                    updateLiveDataRegistration(0, viewmodelCompany);


                    // companyGetValue stays null when there is no model or the LiveData holds no
                    // value yet. In that case companyName stays null too.
                    if (viewmodelCompany != null) {
                        // read viewmodel.company.getValue()
                        companyGetValue = viewmodelCompany.getValue();
                    }
            // Account and amount are read only when the model changed or on a full pass, not on a
            // company-only change.
            if ((dirtyFlags & 0x6L) != 0) {
                    com.model.ixvaza.model.MaterialMoney viewmodelAmount = null;

                    if (viewmodel != null) {
                        // read viewmodel.accountId
                        viewmodelAccountId = viewmodel.getAccountNumber();
                        // read viewmodel.amount
                        viewmodelAmount = viewmodel.getMaterialMoney();
                    }


                    // read model.MaterialMoneyHelper.asString(viewmodel.amount)
                    viewmodelAmountAsString = model.MaterialMoneyHelper.asString(viewmodelAmount);
            }


                if (companyGetValue != null) {
                    // read viewmodel.company.getValue().name
                    companyName = companyGetValue.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountId, viewmodelAccountId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, viewmodelAmountAsString);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company, companyName);
        }
        // Only a full pass carries 0x4. The listener object never changes, so later passes skip
        // this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        RechargeViewModel viewmodel = mViewmodel;

        // A tap while no model is set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            // only start the recharge when it is not already running
            java.lang.Object loadingValue = viewmodel.isLoading().getValue();
            java.lang.Boolean loadingTrue = java.lang.Boolean.TRUE;
            // areEqual treats a null LiveData value as not loading, so the first tap goes ahead
            // even before isLoading has ever been set.
            if (!Intrinsics.areEqual(loadingValue, loadingTrue)) {
                // TRUE is set before the location request starts, so a second tap during the
                // request fails the check above.
                viewmodel.isLoading().setValue(loadingTrue);
                viewmodel.getLocationProvider().getLocation(new LocationRechargeAction(viewmodel));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.company
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
