/*
 * Binds the electronic_bill_vinculated layout to a BillingAccountViewModel, showing tax data,
 * account status and tax status, and sends switch and button actions back to it. executeBindings
 * reads the view model's accountState and taxInfo step by step, stopping at the first null. From
 * them it derives texts, an alpha, a drawable, a visibility and the switch state. The switch
 * callback compares the new checked value with the current account status and queues a
 * changeStatus request only when they differ, and the unlink button posts terminatedEvent. Dirty
 * bit 0x1 marks a new or changed view model, and 0x2 marks a full rebind, which the constructor
 * triggers.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BillingInterface;
import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnCheckedChangeListener;
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

import support.AccountStatusRequest;
import androidx.appcompat.content.res.AppCompatResources;
import o.BillingAccountViewModel$5;
import o.BillingAccountViewModel;
import kotlin.Unit;
import o.LegalEntity;
import kotlin.jvm.internal.Intrinsics;
import o.TaxCondition;
import o.TaxInfo;
import o.CodeName;
import o.PointOfSaleAccount;

public class ElectronicBillVinculatedBindingImpl extends ElectronicBillVinculatedBinding implements OnCheckedChangeListener.Listener, com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the separator, which has no binding expression, is found by id; it takes slot 16, and
     * the other slots come from views tagged for data binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ElectronicBillVinculatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots: the root at 0, the bound views at 1 to 15 and the separator
        // at 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ElectronicBillVinculatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[4]
            );
        // Each bound view's tag is cleared once found, removing the marker that data binding used
        // to locate it.
        this.billIcon.setTag(null);
        this.conditionDescription.setTag(null);
        this.conditionTitle.setTag(null);
        this.cuitDescription.setTag(null);
        this.cuitTitle.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pointOfSaleDescription.setTag(null);
        this.pointOfSaleTitle.setTag(null);
        this.socialReasonDescription.setTag(null);
        this.socialReasonTitle.setTag(null);
        this.status.setTag(null);
        this.statusDescription.setTag(null);
        this.statusIcon.setTag(null);
        this.statusSwitch.setTag(null);
        this.statusTitle.setTag(null);
        this.unlinkButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvaza.mpossdk.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback3 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, that is, from a change until
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewmodel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((BillingAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable BillingAccountViewModel Viewmodel) {
        // Watches the view model as local field 0 in place of any earlier one, so its whole-object
        // changes come back through onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying BR.viewmodel lets anything observing this binding see the new view model.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewmodel, and no other field is
        // watched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((BillingAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(BillingAccountViewModel Viewmodel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty; a single-property
        // change returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps any change made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillingAccountViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTaxInfoUserPosName = null;
        java.lang.String viewmodelTaxInfoUserCuitInfoLegalName = null;
        TaxCondition viewmodelTaxInfoUserCuitInfoIvaTaxCondition = null;
        java.lang.String viewmodelTaxInfoUserCuitInfoIvaTaxConditionName = null;
        java.lang.String viewmodelTaxInfoUserCuitInfoCuit = null;
        int viewmodelTaxInfoAfipStatusEqualsActiveVisibility = 0;
        java.lang.String viewmodelTaxInfoAfipStatusEqualsActiveText = null;
        java.lang.String viewmodelAccountStateAccountStatusActiveText = null;
        boolean viewmodelTaxInfoAfipStatusEqualsActive = false;
        TaxInfo viewmodelTaxInfo = null;
        LegalEntity viewmodelTaxInfoUserCuitInfo = null;
        CodeName viewmodelTaxInfoUserPos = null;
        android.graphics.drawable.Drawable viewmodelAccountStateAccountStatusActiveDrawable = null;
        BillingAccountState viewmodelAccountState = null;
        PointOfSaleAccount viewmodelTaxInfoUser = null;
        float viewmodelAccountStateAccountStatusActiveAlpha = 0f;
        boolean viewmodelAccountStateAccountStatusActive = false;
        BillingAccountState.AccountStatus viewmodelAccountStateAccountStatus = null;

        // Either dirty bit recomputes every derived value, since each one depends on the view
        // model.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each level of the chain is read only if the level above is non-null; with no
                // view model, every value keeps its initial null, false or zero.
                if (viewmodel != null) {
                    // read viewmodel.accountState
                    viewmodelAccountState = viewmodel.accountState;
                    // read viewmodel.taxInfo
                    viewmodelTaxInfo = viewmodel.taxInfo;
                }

                // taxInfo supplies the point-of-sale user, afipStatus and the company;
                // accountState is read separately for the switch, alpha, drawable and status text.
                if(viewmodelTaxInfo != null) {
                    // read viewmodel.taxInfo.user
                    viewmodelTaxInfoUser = viewmodelTaxInfo.user;
                    // read ("ACTIVE") equals (viewmodel.taxInfo.afipStatus)
                    viewmodelTaxInfoAfipStatusEqualsActive = Intrinsics.areEqual(viewmodelTaxInfo.afipStatus, "ACTIVE");
                    // afipStatus sets the description text: "ACTIVE" gives Activo, and anything
                    // else, null included, gives Inactivo.
                    viewmodelTaxInfoAfipStatusEqualsActiveText = viewmodelTaxInfoAfipStatusEqualsActive ? "Activo" : "Inactivo";
                    // read viewmodel.taxInfo.company
                    viewmodelTaxInfoUserCuitInfo = viewmodelTaxInfo.company;
                    // The status icon is shown only when afipStatus is ACTIVE; with no taxInfo the
                    // visibility stays 0, which is View.VISIBLE.
                    viewmodelTaxInfoAfipStatusEqualsActiveVisibility = viewmodelTaxInfoAfipStatusEqualsActive ? View.VISIBLE : View.GONE;
                }

                if(viewmodelAccountState != null) {
                    // read viewmodel.accountState.getAccountStatus()
                    viewmodelAccountStateAccountStatus = viewmodelAccountState.getAccountStatus();
                }

                // The point-of-sale name is read from user.pos further down and stays null if
                // either is missing.
                if(viewmodelTaxInfoUser != null) {
                    // read viewmodel.taxInfo.user.pos
                    viewmodelTaxInfoUserPos = viewmodelTaxInfoUser.pos;
                }

                // company supplies the CUIT through formatLegalNumber, plus the legal name and the
                // IVA tax condition, which fill three description fields.
                if(viewmodelTaxInfoUserCuitInfo != null) {
                    // read viewmodel.taxInfo.company.cuit
                    viewmodelTaxInfoUserCuitInfoCuit = viewmodelTaxInfoUserCuitInfo.formatLegalNumber();
                    // read viewmodel.taxInfo.company.legalName
                    viewmodelTaxInfoUserCuitInfoLegalName = viewmodelTaxInfoUserCuitInfo.getLegalName();
                    // read viewmodel.taxInfo.company.ivaTaxCondition
                    viewmodelTaxInfoUserCuitInfoIvaTaxCondition = viewmodelTaxInfoUserCuitInfo.getIvaTaxCondition();
                }

                    // read viewmodel.accountState.getAccountStatus() == ACTIVE
                    viewmodelAccountStateAccountStatusActive = viewmodelAccountStateAccountStatus == BillingAccountState.AccountStatus.ACTIVE;
                if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelAccountStateAccountStatusActive) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }

                if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelAccountStateAccountStatusActive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                    // read viewmodel.taxInfo.user.pos.name
                    viewmodelTaxInfoUserPosName = viewmodelTaxInfoUserPos != null ? viewmodelTaxInfoUserPos.getName() : null;
                    // read viewmodel.taxInfo.company.ivaTaxCondition.name
                    viewmodelTaxInfoUserCuitInfoIvaTaxConditionName = viewmodelTaxInfoUserCuitInfoIvaTaxCondition != null ? viewmodelTaxInfoUserCuitInfoIvaTaxCondition.name : null;

                    // dim the details while the account is inactive
                    viewmodelAccountStateAccountStatusActiveAlpha = viewmodelAccountStateAccountStatusActive ? 1.0f : 0.5f;

                    // The drawable follows the account status while the icon's visibility follows
                    // afipStatus, so an active account with a non-ACTIVE afipStatus gets
                    // status_drawable on a hidden icon.
                    if(viewmodelAccountStateAccountStatusActive) {
                            viewmodelAccountStateAccountStatusActiveDrawable = AppCompatResources.getDrawable(statusIcon.getContext(), com.ixvaza.mpossdk.R.drawable.status_drawable);
                    }
                    else {
                            viewmodelAccountStateAccountStatusActiveDrawable = AppCompatResources.getDrawable(statusIcon.getContext(), com.ixvaza.mpossdk.R.drawable.status_disabled_drawable);
                    }

                    // A null accountState counts as not ACTIVE, which gives 0.5 alpha, the
                    // disabled drawable, the deactivated text and an unchecked switch.
                    if(viewmodelAccountStateAccountStatusActive) {
                            // read @string/activated
                        viewmodelAccountStateAccountStatusActiveText = status.getResources().getString(R.string.activated);
                    }
                    else {
                            // read @string/deactivated
                        viewmodelAccountStateAccountStatusActiveText = status.getResources().getString(R.string.deactivated);
                    }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // View.setAlpha exists only from API 11, so older platforms keep full opacity.
                if(getBuildSdkInt() >= 11) {

                        conditionDescription.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                        conditionTitle.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                        cuitDescription.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                        cuitTitle.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                        pointOfSaleDescription.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                        pointOfSaleTitle.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                        socialReasonDescription.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                        socialReasonTitle.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                        statusDescription.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                        statusTitle.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                        this.billIcon.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                        this.statusIcon.setAlpha(viewmodelAccountStateAccountStatusActiveAlpha);
                }

            // A null string from a missing part of the chain is passed straight to the adapter, so
            // that field shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conditionDescription, viewmodelTaxInfoUserCuitInfoIvaTaxConditionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cuitDescription, viewmodelTaxInfoUserCuitInfoCuit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointOfSaleDescription, viewmodelTaxInfoUserPosName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.socialReasonDescription, viewmodelTaxInfoUserCuitInfoLegalName);
            // status gets the activated or deactivated string from the account status, while
            // statusDescription gets Activo or Inactivo from afipStatus.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, viewmodelAccountStateAccountStatusActiveText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusDescription, viewmodelTaxInfoAfipStatusEqualsActiveText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, viewmodelAccountStateAccountStatusActiveDrawable);
            this.statusIcon.setVisibility(viewmodelTaxInfoAfipStatusEqualsActiveVisibility);
            // Once the listener is attached, setting the checked state fires it, but the value
            // then matches the account status, so the callback sends no request.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.statusSwitch, viewmodelAccountStateAccountStatusActive);
        }
        // Listeners are attached only on a full rebind and after setChecked above, so the first
        // bind's checked state never reaches the callback.
        if ((dirtyFlags & 0x2L) != 0) {
            // The null InverseBindingListener means the switch has no two-way binding; user
            // changes reach the view model only through mCallback2.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.statusSwitch, mCallback2, (androidx.databinding.InverseBindingListener)null);
            this.unlinkButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNotNull = false;
        // viewmodel
        BillingAccountViewModel viewmodel = mViewmodel;
        // viewmodel.accountState.getAccountStatus() == ACTIVE
        boolean viewmodelAccountStateAccountStatusActiveCompareToVie = false;
        // viewmodel.accountState.getAccountStatus() == ACTIVE ? (!callbackArg_1) : callbackArg_1
        boolean viewmodelAccountStateAccountStatusActiveCompareToVie2 = false;
        // status requested by the switch
        BillingAccountState.AccountStatus requestedAccountStatus = null;




        // viewmodel != null
        viewmodelJavaLangObjectNotNull = (viewmodel) != (null);
        // With no view model set the change is ignored, though the switch itself keeps its new
        // checked state.
        if (viewmodelJavaLangObjectNotNull) {

            // read viewmodel.accountState.getAccountStatus() == ACTIVE
            viewmodelAccountStateAccountStatusActiveCompareToVie = viewmodel.accountState.getAccountStatus() == BillingAccountState.AccountStatus.ACTIVE;

            // only request a change when the switch differs from the current status
            viewmodelAccountStateAccountStatusActiveCompareToVie2 = viewmodelAccountStateAccountStatusActiveCompareToVie ? (!callbackArg_1) : callbackArg_1;

            // Example: with status ACTIVE, turning the switch off gives true, so INACTIVE is
            // requested; with status INACTIVE, turning it off gives false and nothing is sent.
            if (viewmodelAccountStateAccountStatusActiveCompareToVie2) {
                // The requested status is the switch's new value: checked asks for ACTIVE and
                // unchecked for INACTIVE.
                if (callbackArg_1) {
                    requestedAccountStatus = BillingAccountState.AccountStatus.ACTIVE;
                } else {
                    requestedAccountStatus = BillingAccountState.AccountStatus.INACTIVE;
                }
                // loading is posted before the request is queued; BillingAccountViewModel$5
                // receives the view model, its resources and the requested status.
                viewmodel.loading.postValue(Boolean.TRUE);
                // Builds the billing service from the shared generator and queues changeStatus
                // with the requested status wrapped in an AccountStatusRequest.
                ApiClientModule.getServiceGenerator().createService(BillingInterface.class)
                        .changeStatus(new AccountStatusRequest(requestedAccountStatus))
                        .enqueue(new BillingAccountViewModel$5(viewmodel, viewmodel.resources, requestedAccountStatus));
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNotNull = false;
        // viewmodel
        BillingAccountViewModel viewmodel = mViewmodel;



        // viewmodel != null
        viewmodelJavaLangObjectNotNull = (viewmodel) != (null);
        // A click with no view model does nothing; otherwise a Unit is posted to terminatedEvent
        // for its observers.
        if (viewmodelJavaLangObjectNotNull) {
            MutableLiveEvent<Unit> unlinkEvent = viewmodel.terminatedEvent;
            unlinkEvent.postValue(Unit.INSTANCE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
