/*
 * Keeps the views of the account settings screen in step with a ChooseTypeAccountViewModel, and
 * turns clicks on three of those views into view-model actions. Setting the view model, or a
 * change in one of its four observed LiveData values, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, reads only the values behind them,
 * renews the LiveData registrations and pushes text and visibility to the views. Each of the three
 * click listeners carries a fixed id from 1 to 3, and all of them land in
 * _internalCallbackOnClick, which switches on that id.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.AccountRepository;
import app.AccountRepository$loadAccount;
import app.AccountResult;
import app.AccountType;
import o.LiveDataBuilders;
import o.LoadingAggregator;
import app.MergingLiveData;
import androidx.lifecycle.MutableLiveData;
import o.OperationResult;
import app.ResultMappers;
import common.ChooseTypeAccountViewModel;
import o.ChooseTypeAccountViewModel$2;
import o.ChooseTypeAccountViewModel$3;
import o.ChooseTypeAccountViewModel$ObserverAdapter;
import app.SingleEvent;
import o.TransactionRecord;
import androidx.lifecycle.Observer;

/**
 * Binds the account settings screen to a ChooseTypeAccountViewModel; also receives clicks for the three buttons
 * through one callback with ids 1 to 3.
 */
public class ChooseTypeAccountSettingsFragmentBindingImpl extends ChooseTypeAccountSettingsFragmentBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression that still need a field, each mapped from its resource id
     * to its slot in the bindings array, here slots 19 to 24.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accountContainer, 19);
        sViewsWithIds.put(R.id.accountTypeCardView, 20);
        sViewsWithIds.put(R.id.accountImageView, 21);
        sViewsWithIds.put(R.id.accountName, 22);
        sViewsWithIds.put(R.id.cvuLabel, 23);
        sViewsWithIds.put(R.id.imageView5, 24);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * mboundView3, mboundView4 and mboundView5 are not passed to the base class constructor, so
     * this class keeps them itself; executeBindings only changes their visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Each listener forwards to _internalCallbackOnClick with a fixed id: mCallback30 uses 1
     * (upgradeAccountButton), mCallback31 uses 2 (clMiCbu) and mCallback32 uses 3
     * (tvRequestClose), so the numeric suffix does not match the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings walks the inflated hierarchy and fills an array of 25 slots, finding views
     * through their layout tags or the sViewsWithIds table; the private constructor then unpacks
     * that array.
     */
    public ChooseTypeAccountSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ChooseTypeAccountSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many observed fields to reserve: slots 0 to 3, used by
        // updateLiveDataRegistration and onFieldChange. Each remaining argument is a typed view
        // cast from its slot in the bindings array.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to locate each bound view.
        this.CUIT.setTag(null);
        this.CUITLabel.setTag(null);
        this.DNI.setTag(null);
        this.DNILabel.setTag(null);
        this.accountDescription.setTag(null);
        this.clMiCbu.setTag(null);
        this.cvu.setTag(null);
        this.frameLayout.setTag(null);
        this.ingresosBrutos.setTag(null);
        this.ingresosBrutosLabel.setTag(null);
        this.mail.setTag(null);
        this.mailLabel.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.razonSocial.setTag(null);
        this.razonSocialLabel.setTag(null);
        this.tvRequestClose.setTag(null);
        this.upgradeAccountButton.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback30 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view and listener field is assigned, so the first executeBindings
        // pass finds them all in place. The field initializer sets mDirtyFlags to all ones, and
        // this call replaces that value with 0x20.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, the full-refresh bit, and overwrites any pending bits. Every section of
     * executeBindings tests a mask that includes 0x20, so one pass rebinds every view and attaches
     * the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings; the read uses the same lock as the
     * code that sets the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewmodel is accepted; any other id returns false and changes nothing. A value of
     * the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((ChooseTypeAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 marks the view model as changed, so executeBindings re-reads all its values and
     * renews all four LiveData registrations. The views change only when that pass runs, not
     * during this call. Null is accepted and falls back to the defaults in executeBindings.
     */
    @Override
    public void setViewmodel(@Nullable ChooseTypeAccountViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding's viewmodel property see the change first; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0
     * showUpgradeAccountFromMposAction, 1 showUpgradeAccountAction, 2 showUpgradeAccount, 3
     * subsidiaryAccount. Returning true tells the base class that a rebind is needed; an unknown
     * slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelGetShowUpgradeAccountFromMposAction((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelGetShowUpgradeAccountAction((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelGetShowUpgradeAccount((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelSubsidiaryAccount((MergingLiveData<TransactionRecord>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all, so only that id sets the slot's dirty bit. The four
     * handlers differ only in the bit they set: 0x1, 0x2, 0x4 or 0x8.
     */
    private boolean onChangeViewmodelGetShowUpgradeAccountFromMposAction(MutableLiveData<java.lang.Boolean> ViewmodelGetShowUpgradeAccountFromMposAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGetShowUpgradeAccountAction(MutableLiveData<java.lang.Boolean> ViewmodelGetShowUpgradeAccountAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGetShowUpgradeAccount(MutableLiveData<java.lang.Boolean> ViewmodelGetShowUpgradeAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes executeBindings re-read every text and visibility in the subsidiary record
     * section.
     */
    private boolean onChangeViewmodelSubsidiaryAccount(MergingLiveData<TransactionRecord> ViewmodelSubsidiaryAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x8 are the four LiveData slots, 0x10 is the view model and 0x20 is a full
     * refresh. Each section tests its own slot bit together with 0x30, so a new view model or a
     * full refresh recomputes everything. Example: if only subsidiaryAccount changed, the flags
     * are 0x8. The 0x30, 0x31, 0x32 and 0x34 sections are then skipped, and only the 0x38 section
     * and its view writes run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setViewmodel is called meanwhile.
        ChooseTypeAccountViewModel viewmodel = mViewmodel;
        // These locals keep their defaults, null text and 0 (which equals View.VISIBLE), when
        // their section is skipped. They are then not written to the views either, because the
        // write-out blocks test the same masks.
        java.lang.String viewmodelGetAccountDescription = null;
        java.lang.String viewmodelSubsidiaryAccountGetRazonSocial = null;
        java.lang.String viewmodelSubsidiaryAccountGetMail = null;
        java.lang.String viewmodelSubsidiaryAccountGetIngresosBrutos = null;
        java.lang.String viewmodelSubsidiaryAccountGetDNI = null;
        java.lang.String viewmodelSubsidiaryAccountGetCVUCBU = null;
        java.lang.String viewmodelSubsidiaryAccountGetCUIT = null;
        int viewmodelSubsidiaryAccountHasCVUCBUViewVISIBLEViewGONE = 0;
        int viewmodelSubsidiaryAccountHasMailViewVISIBLEViewGONE = 0;
        int viewmodelSubsidiaryAccountHasRazonSocialViewVISIBLEViewGONE = 0;
        int viewmodelSubsidiaryAccountHasCuitViewVISIBLEViewGONE = 0;
        int viewmodelSubsidiaryAccountHasDniViewVISIBLEViewGONE = 0;
        int viewmodelSubsidiaryAccountHasIngresosBrutosViewVISIBLEViewGONE = 0;
        int viewmodelShowUpgradeAccountActionViewVISIBLEViewGONE = 0;
        int viewmodelShowUpgradeAccountFromMposActionViewVISIBLEViewGONE = 0;
        int viewmodelShowUpgradeAccountViewVISIBLEViewGONE = 0;
        int viewmodelShowMiCbaViewVISIBLEViewGONE = 0;
        int viewmodelAccountTypeOccasionalViewGONEViewVISIBLE = 0;
        int viewmodelAccountDescriptionViewVISIBLEViewGONE = 0;

        // 0x3f covers all six input bits; when none is set, no value is computed.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                boolean viewmodelAccountTypeOccasional = false;
                boolean viewmodelShowMiCba = false;

                    // With a null view model the three values keep their defaults: not occasional,
                    // so mboundView5 stays visible; showMiCba false, so tvRequestClose is hidden;
                    // and a null description, which is shown.
                    if (viewmodel != null) {
                        // read viewmodel.account.accountInfo.type == AccountType.OCCASIONAL
                        viewmodelAccountTypeOccasional = viewmodel.account.accountInfo.type == AccountType.OCCASIONAL;
                        // read viewmodel.walletSettings.getWalletConfiguration().showMiCba
                        viewmodelShowMiCba = viewmodel.walletSettings.getWalletConfiguration().showMiCba;
                        // read viewmodel.getAccountDescription()
                        viewmodelGetAccountDescription = viewmodel.getAccountDescription();
                    }

                // Each pair like this records the branch taken as a bit in the local flag copy
                // only; the views are driven by the visibility ints computed below.
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewmodelAccountTypeOccasional) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewmodelShowMiCba) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewmodelAccountTypeOccasional ? View.GONE : View.VISIBLE
                    viewmodelAccountTypeOccasionalViewGONEViewVISIBLE = ((viewmodelAccountTypeOccasional) ? (View.GONE) : (View.VISIBLE));
                    // read viewmodelShowMiCba ? View.VISIBLE : View.GONE
                    viewmodelShowMiCbaViewVISIBLEViewGONE = ((viewmodelShowMiCba) ? (View.VISIBLE) : (View.GONE));
                    // a missing description counts as present; only an empty one hides the view
                    boolean viewmodelHasAccountDescription = !(viewmodelGetAccountDescription != null ? viewmodelGetAccountDescription.isEmpty() : false);
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewmodelHasAccountDescription) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    viewmodelAccountDescriptionViewVISIBLEViewGONE = ((viewmodelHasAccountDescription) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs on a new view model, a full refresh or a change in slot 0.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewmodelShowUpgradeAccountFromMposAction = null;

                    if (viewmodel != null) {
                        // read viewmodel.showUpgradeAccountFromMposAction
                        viewmodelShowUpgradeAccountFromMposAction = viewmodel.showUpgradeAccountFromMposAction;
                    }
                    // Registering ties slot 0 to the current LiveData so its changes reach
                    // onFieldChange; passing null, as happens with no view model, drops the
                    // earlier observer.
                    updateLiveDataRegistration(0, viewmodelShowUpgradeAccountFromMposAction);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showUpgradeAccountFromMposAction.getValue())
                    boolean viewmodelShowUpgradeAccountFromMposActionValue = ViewDataBinding.safeUnbox(viewmodelShowUpgradeAccountFromMposAction != null ? (java.lang.Boolean) viewmodelShowUpgradeAccountFromMposAction.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelShowUpgradeAccountFromMposActionValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // A missing LiveData or a null value unboxes to false, so mboundView4 stays
                    // GONE until the value becomes true.
                    viewmodelShowUpgradeAccountFromMposActionViewVISIBLEViewGONE = ((viewmodelShowUpgradeAccountFromMposActionValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewmodelShowUpgradeAccountAction = null;

                    if (viewmodel != null) {
                        // read viewmodel.showUpgradeAccountAction
                        viewmodelShowUpgradeAccountAction = viewmodel.showUpgradeAccountAction;
                    }
                    // Same pattern as slot 0, but for slot 1; the result drives the visibility of
                    // upgradeAccountButton.
                    updateLiveDataRegistration(1, viewmodelShowUpgradeAccountAction);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showUpgradeAccountAction.getValue())
                    boolean viewmodelShowUpgradeAccountActionValue = ViewDataBinding.safeUnbox(viewmodelShowUpgradeAccountAction != null ? (java.lang.Boolean) viewmodelShowUpgradeAccountAction.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewmodelShowUpgradeAccountActionValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    viewmodelShowUpgradeAccountActionViewVISIBLEViewGONE = ((viewmodelShowUpgradeAccountActionValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewmodelShowUpgradeAccount = null;

                    if (viewmodel != null) {
                        // read viewmodel.showUpgradeAccount
                        viewmodelShowUpgradeAccount = viewmodel.showUpgradeAccount;
                    }
                    // Same pattern for slot 2; the result drives the visibility of mboundView3.
                    updateLiveDataRegistration(2, viewmodelShowUpgradeAccount);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showUpgradeAccount.getValue())
                    boolean viewmodelShowUpgradeAccountValue = ViewDataBinding.safeUnbox(viewmodelShowUpgradeAccount != null ? (java.lang.Boolean) viewmodelShowUpgradeAccount.getValue() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelShowUpgradeAccountValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    viewmodelShowUpgradeAccountViewVISIBLEViewGONE = ((viewmodelShowUpgradeAccountValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // One local holds the observed LiveData and the other its current record value.
                LiveData viewmodelSubsidiaryAccount = null;
                TransactionRecord viewmodelSubsidiaryAccount1 = null;
                boolean viewmodelSubsidiaryAccountHasDni = false;
                boolean viewmodelSubsidiaryAccountHasIngresosBrutos = false;
                boolean viewmodelSubsidiaryAccountHasCuit = false;
                boolean viewmodelSubsidiaryAccountHasCVUCBU = false;
                boolean viewmodelSubsidiaryAccountHasMail = false;
                boolean viewmodelSubsidiaryAccountHasRazonSocial = false;

                    if (viewmodel != null) {
                        // read viewmodel.subsidiaryAccount
                        viewmodelSubsidiaryAccount = viewmodel.subsidiaryAccount;
                    }
                    // Slot 3 is observed as a whole, so any new record value refreshes all six
                    // text and visibility pairs, even if only one field differs.
                    updateLiveDataRegistration(3, viewmodelSubsidiaryAccount);

                    // read ViewmodelSubsidiaryAccount.getValue()
                    viewmodelSubsidiaryAccount1 = (viewmodelSubsidiaryAccount != null) ? (TransactionRecord) viewmodelSubsidiaryAccount.getValue() : null;

                    // With no record, every has flag stays false and every text stays null, so all
                    // six label and value pairs are hidden and their texts cleared.
                    if (viewmodelSubsidiaryAccount1 != null) {
                        // read ViewmodelSubsidiaryAccount.getValue().hasDNI()
                        viewmodelSubsidiaryAccountHasDni = viewmodelSubsidiaryAccount1.hasDni();
                        // read ViewmodelSubsidiaryAccount.getValue().getCuit()
                        viewmodelSubsidiaryAccountGetCUIT = viewmodelSubsidiaryAccount1.getCuit();
                        // read ViewmodelSubsidiaryAccount.getValue().getRazonSocial()
                        viewmodelSubsidiaryAccountGetRazonSocial = viewmodelSubsidiaryAccount1.getRazonSocial();
                        // read ViewmodelSubsidiaryAccount.getValue().hasIngresosBrutos()
                        viewmodelSubsidiaryAccountHasIngresosBrutos = viewmodelSubsidiaryAccount1.hasIngresosBrutos();
                        // read ViewmodelSubsidiaryAccount.getValue().hasCuit()
                        viewmodelSubsidiaryAccountHasCuit = viewmodelSubsidiaryAccount1.hasCuit();
                        // read ViewmodelSubsidiaryAccount.getValue().hasCVUCBU()
                        viewmodelSubsidiaryAccountHasCVUCBU = viewmodelSubsidiaryAccount1.hasCvu();
                        // the ingresos brutos text is read through the record's static dispatcher
                        viewmodelSubsidiaryAccountGetIngresosBrutos = (java.lang.String) TransactionRecord.dispatch(new Object[]{viewmodelSubsidiaryAccount1}, 1399040555, -1399040555, System.identityHashCode(viewmodelSubsidiaryAccount1));
                        // read ViewmodelSubsidiaryAccount.getValue().getMail()
                        viewmodelSubsidiaryAccountGetMail = viewmodelSubsidiaryAccount1.getMail();
                        // read ViewmodelSubsidiaryAccount.getValue().hasMail()
                        viewmodelSubsidiaryAccountHasMail = viewmodelSubsidiaryAccount1.hasMail();
                        // read ViewmodelSubsidiaryAccount.getValue().getDNI()
                        viewmodelSubsidiaryAccountGetDNI = viewmodelSubsidiaryAccount1.getDni();
                        // read ViewmodelSubsidiaryAccount.getValue().hasRazonSocial()
                        viewmodelSubsidiaryAccountHasRazonSocial = viewmodelSubsidiaryAccount1.hasRazonSocial();
                        // read ViewmodelSubsidiaryAccount.getValue().getCVUCBU()
                        viewmodelSubsidiaryAccountGetCVUCBU = viewmodelSubsidiaryAccount1.getCvu();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewmodelSubsidiaryAccountHasDni) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewmodelSubsidiaryAccountHasIngresosBrutos) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewmodelSubsidiaryAccountHasCuit) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewmodelSubsidiaryAccountHasCVUCBU) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewmodelSubsidiaryAccountHasMail) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewmodelSubsidiaryAccountHasRazonSocial) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // read ViewmodelSubsidiaryAccount.getValue().hasDNI() ? View.VISIBLE : View.GONE
                    viewmodelSubsidiaryAccountHasDniViewVISIBLEViewGONE = ((viewmodelSubsidiaryAccountHasDni) ? (View.VISIBLE) : (View.GONE));
                    // read ViewmodelSubsidiaryAccount.getValue().hasIngresosBrutos() ? View.VISIBLE : View.GONE
                    viewmodelSubsidiaryAccountHasIngresosBrutosViewVISIBLEViewGONE = ((viewmodelSubsidiaryAccountHasIngresosBrutos) ? (View.VISIBLE) : (View.GONE));
                    // read ViewmodelSubsidiaryAccount.getValue().hasRazonSocial() ? View.VISIBLE : View.GONE
                    viewmodelSubsidiaryAccountHasRazonSocialViewVISIBLEViewGONE = ((viewmodelSubsidiaryAccountHasRazonSocial) ? (View.VISIBLE) : (View.GONE));
                    // read ViewmodelSubsidiaryAccount.getValue().hasCVUCBU() ? View.VISIBLE : View.GONE
                    viewmodelSubsidiaryAccountHasCVUCBUViewVISIBLEViewGONE = ((viewmodelSubsidiaryAccountHasCVUCBU) ? (View.VISIBLE) : (View.GONE));
                    // read ViewmodelSubsidiaryAccount.getValue().hasMail() ? View.VISIBLE : View.GONE
                    viewmodelSubsidiaryAccountHasMailViewVISIBLEViewGONE = ((viewmodelSubsidiaryAccountHasMail) ? (View.VISIBLE) : (View.GONE));
                    // read ViewmodelSubsidiaryAccount.getValue().hasCuit() ? View.VISIBLE : View.GONE
                    viewmodelSubsidiaryAccountHasCuitViewVISIBLEViewGONE = ((viewmodelSubsidiaryAccountHasCuit) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Text and visibility are written together for each field, and each label shares its
        // value's visibility, so a hidden value never leaves its label showing. For the CVU, only
        // the clMiCbu container's visibility changes; the cvu text view gets the text but no
        // visibility of its own.
        if ((dirtyFlags & 0x38L) != 0) {

            // The TextViewBindingAdapter setter leaves the view alone when the new text equals the
            // current text, which avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CUIT, viewmodelSubsidiaryAccountGetCUIT);
            this.CUIT.setVisibility(viewmodelSubsidiaryAccountHasCuitViewVISIBLEViewGONE);
            this.CUITLabel.setVisibility(viewmodelSubsidiaryAccountHasCuitViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.DNI, viewmodelSubsidiaryAccountGetDNI);
            this.DNI.setVisibility(viewmodelSubsidiaryAccountHasDniViewVISIBLEViewGONE);
            this.DNILabel.setVisibility(viewmodelSubsidiaryAccountHasDniViewVISIBLEViewGONE);
            this.clMiCbu.setVisibility(viewmodelSubsidiaryAccountHasCVUCBUViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvu, viewmodelSubsidiaryAccountGetCVUCBU);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingresosBrutos, viewmodelSubsidiaryAccountGetIngresosBrutos);
            this.ingresosBrutos.setVisibility(viewmodelSubsidiaryAccountHasIngresosBrutosViewVISIBLEViewGONE);
            this.ingresosBrutosLabel.setVisibility(viewmodelSubsidiaryAccountHasIngresosBrutosViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mail, viewmodelSubsidiaryAccountGetMail);
            this.mail.setVisibility(viewmodelSubsidiaryAccountHasMailViewVISIBLEViewGONE);
            this.mailLabel.setVisibility(viewmodelSubsidiaryAccountHasMailViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.razonSocial, viewmodelSubsidiaryAccountGetRazonSocial);
            this.razonSocial.setVisibility(viewmodelSubsidiaryAccountHasRazonSocialViewVISIBLEViewGONE);
            this.razonSocialLabel.setVisibility(viewmodelSubsidiaryAccountHasRazonSocialViewVISIBLEViewGONE);
        }
        // The description text is written even when it is null, which empties the view while it
        // stays visible.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountDescription, viewmodelGetAccountDescription);
            this.accountDescription.setVisibility(viewmodelAccountDescriptionViewVISIBLEViewGONE);
            // mboundView5 is hidden only for OCCASIONAL accounts.
            this.mboundView5.setVisibility(viewmodelAccountTypeOccasionalViewGONEViewVISIBLE);
            this.tvRequestClose.setVisibility(viewmodelShowMiCbaViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh (bit 0x20). They never change, and a new
        // view model needs no new listeners because the click code reads mViewmodel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clMiCbu.setOnClickListener(mCallback31);
            this.tvRequestClose.setOnClickListener(mCallback32);
            this.upgradeAccountButton.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setVisibility(viewmodelShowUpgradeAccountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView4.setVisibility(viewmodelShowUpgradeAccountFromMposActionViewVISIBLEViewGONE);
        }
        // Each upgrade view is updated only for its own slot or the 0x30 bits, so a change in one
        // Boolean leaves the other two views untouched.
        if ((dirtyFlags & 0x32L) != 0) {

            this.upgradeAccountButton.setVisibility(viewmodelShowUpgradeAccountActionViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewmodel at click time and does nothing when it is null, so a click
        // before a view model is set is ignored.
        switch(sourceId) {
            case 1: {
                // upgradeAccountButton: post the professional account URL
                ChooseTypeAccountViewModel viewmodel = mViewmodel;
                if ((viewmodel != null) ) {
                    MutableLiveData viewmodelOpenUrlEvent = viewmodel.openUrlEvent;
                    String host = viewmodel.hostProvider.get().provideHost().getHost();
                    String urlProfessionalAccount = viewmodel.urlProvider.get().getUrlProfessionalAccount();
                    String ownerId = viewmodel.account.owner.id;
                    // The URL is host, path and owner id joined with no separator: host "H", path
                    // "/p/" and id "42" give "H/p/42". A null part is appended as the text "null".
                    // postValue hands the value to the main thread, so observers see it after this
                    // method returns.
                    viewmodelOpenUrlEvent.postValue(new StringBuilder().append(host).append(urlProfessionalAccount).append(ownerId).toString());
                }
                break;
            }
            case 2: {
                // clMiCbu
                ChooseTypeAccountViewModel viewmodel = mViewmodel;
                if ((viewmodel != null) ) {
                    // Runs the view model's command directly; the command decides what happens.
                    viewmodel.miCbuCommand.execute();
                }
                break;
            }
            case 3: {
                // tvRequestClose: load the account and route its result, errors and loading state
                ChooseTypeAccountViewModel viewmodel = mViewmodel;
                if ((viewmodel != null) ) {
                    AccountRepository accountRepository = viewmodel.accountRepository;
                    // Each click creates one account LiveData and fans it out into three mapped
                    // streams (result, error events and loading state), so all three follow the
                    // same load.
                    LiveData accountLiveData = LiveDataBuilders.liveData(accountRepository.coroutineContext, (Function2) new AccountRepository$loadAccount(accountRepository, null));
                    MergingLiveData<AccountResult> viewmodelAccountResult = viewmodel.accountResult;
                    // Each click adds a new source to accountResult; ChooseTypeAccountViewModel$2
                    // receives the mapped value through the observer adapter.
                    viewmodelAccountResult.addSource(ResultMappers.mapResult(accountLiveData), (Observer) new ChooseTypeAccountViewModel$ObserverAdapter((Function1) new ChooseTypeAccountViewModel$2(viewmodel)));
                    MergingLiveData<SingleEvent<OperationResult>> viewmodelErrorEvents = viewmodel.errorState.errorEvents;
                    // Error values reach errorState.errorEvents the same way, through
                    // ChooseTypeAccountViewModel$3.
                    viewmodelErrorEvents.addSource(ResultMappers.mapError(accountLiveData), (Observer) new ChooseTypeAccountViewModel$ObserverAdapter((Function1) new ChooseTypeAccountViewModel$3(viewmodel)));
                    LoadingAggregator viewmodelLoadingAggregator = viewmodel.loadingAggregator;
                    // The loading aggregator tracks the mapped loading stream, which ties the
                    // progress state to this load.
                    viewmodelLoadingAggregator.track(ResultMappers.mapLoading(accountLiveData));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
