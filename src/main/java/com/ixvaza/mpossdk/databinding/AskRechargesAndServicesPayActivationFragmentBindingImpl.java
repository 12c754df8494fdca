/*
 * The concrete binding for the activation layout maps the root and four child views from the
 * inflated hierarchy and routes confirm-button clicks to the view model. mDirtyFlags records
 * pending work: 0x1 when a view model is set, and 0x2 for a full refresh. executeBindings takes
 * and clears the flags under the instance lock, and only the 0x2 bit attaches the click listener.
 * Clicks go through a single OnClickListener that carries source id 1 back to
 * _internalCallbackOnClick, which reads the current view model at click time.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;

import o.PaymentViewModel;

public class AskRechargesAndServicesPayActivationFragmentBindingImpl extends AskRechargesAndServicesPayActivationFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must match the indexes the private constructor reads: 2 image, 3 ask text,
     * 4 description.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_activation_recharges_and_services_phone, 2);
        sViewsWithIds.put(R.id.tv_activation_recharges_and_services_ask, 3);
        sViewsWithIds.put(R.id.tv_activation_recharges_and_services_description, 4);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AskRechargesAndServicesPayActivationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, covering indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AskRechargesAndServicesPayActivationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears each view's tag once the mapped array has been read.
        this.btnActivationRechargesAndServicesConfirm.setTag(null);
        this.clRootAskRechargesAndServicesPay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; executeBindings does no
                // work for that bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel id is accepted; any other id returns false to tell the caller the
        // variable is unknown.
        if (BR.viewmodel == variableId) {
            setViewmodel((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(PaymentViewModel Viewmodel) {
        // The field is written outside the lock and the flag inside it.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel viewmodel = mViewmodel;
        // The listener is attached only on full invalidation; a new view model needs no rebinding
        // here because the callback reads mViewmodel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnActivationRechargesAndServicesConfirm.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback15;
    /**
     * sourceId is not checked, since this binding has a single callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PaymentViewModel viewmodel = mViewmodel;
        // viewmodel != null
        if (viewmodel != null) {
            viewmodel.getCloseSignal().getRefreshTrigger().refresh();
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewmodel
//  end
