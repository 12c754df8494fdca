/*
 * Binds the layout behind ElectronicBillEmptyBinding to a BillingAccountViewModel and turns clicks
 * on its two buttons into view model actions. The constructor maps six binding slots, wraps each
 * button in a numbered click callback and calls invalidateAll, so the first executeBindings
 * attaches both listeners. setViewmodel and whole-object change notifications only mark the view
 * model bit dirty. The callbacks read mViewmodel when a click arrives, so a later view model is
 * used without reattaching listeners, and a click with no view model set does nothing.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BillingInterface;
import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

import kotlin.Unit;
import o.BillingAccountViewModel$1;
import o.BillingAccountViewModel;

public class ElectronicBillEmptyBindingImpl extends ElectronicBillEmptyBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and put in slots 3 to 5; slots 0 to 2 hold
     * the root and the two buttons.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bill_icon, 3);
        sViewsWithIds.put(R.id.bill_vinculate_help, 4);
        sViewsWithIds.put(R.id.create_account_text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ElectronicBillEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, and the private constructor below casts each view
        // out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ElectronicBillEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.Button) bindings[1]
            );
        // Clearing the tag removes the marker that data binding used to find this view.
        this.buttonCreateAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vinculateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks a full rebind, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Watches the view model as observable local field 0 in place of any earlier one, so its
        // change notifications reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((BillingAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(BillingAccountViewModel Viewmodel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty; a single-property
        // notification returns false and causes no rebind.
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
            // The flags are copied and cleared under the lock, so a change made during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillingAccountViewModel viewmodel = mViewmodel;
        // Listeners are attached only on a full rebind, which the constructor triggers; a new view
        // model alone does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonCreateAccount.setOnClickListener(mCallback12);
            this.vinculateButton.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        BillingAccountViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNotNull = false;



        switch(sourceId) {
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNotNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNotNull) {
                    // show progress while the register link is requested
                    viewmodel.loading.postValue(Boolean.TRUE);
                    // Builds the billing service from the shared generator and queues
                    // getRegisterLink, handing the view model and its resources to
                    // BillingAccountViewModel$1 as the callback.
                    ApiClientModule.getServiceGenerator().createService(BillingInterface.class).getRegisterLink()
                            .enqueue(new BillingAccountViewModel$1(viewmodel, viewmodel.resources));
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNotNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNotNull) {
                    // Posts a Unit to notAfterEvent so that event's observers react to the
                    // vinculateButton click.
                    MutableLiveEvent<Unit> vinculateEvent = viewmodel.notAfterEvent;
                    vinculateEvent.postValue(Unit.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
