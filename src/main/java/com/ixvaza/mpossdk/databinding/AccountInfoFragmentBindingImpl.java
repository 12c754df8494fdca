/*
 * Maps the inflated account info tree into the base class fields, then keeps the alias and CVU
 * rows in step with the view model's transaction. One mDirtyFlags word records what changed: 0x1
 * means a view model was set and 0x2 means a full invalidation. setViewModel and invalidateAll set
 * bits and request a rebind, and executeBindings later takes and clears the bits under the lock
 * before touching any view. Clicks on the two copy buttons return through _internalCallbackOnClick
 * with the source id of the callback that fired, and that method raises an event on the view
 * model.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.commonresources.databinding.MaterialToolbarBinding;
import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

public class AccountInfoFragmentBindingImpl extends AccountInfoFragmentBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 7 to 9, after the
        // expression-bound views in 0 to 6, in the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.cvuLabel, 8);
        sViewsWithIds.put(R.id.aliasLabel, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public AccountInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, the six expression-bound views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccountInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is registered. The slot order puts
        // clMiCbu at bindings[1] and the CBU copy button at bindings[3]. The toolbar slot is
        // wrapped in its own binding only when that view exists.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , bindings[7] != null ? MaterialToolbarBinding.bind((android.view.View) bindings[7]) : null
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.alias.setTag(null);
        this.clAlias.setTag(null);
        this.clMiCbu.setTag(null);
        this.cvu.setTag(null);
        this.ivCopyClipboardAlias.setTag(null);
        this.ivCopyClipboardCbu.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding returns
        // it instead of creating another.
        setRootTag(root);
        // listeners
        mCallback47 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 given to the two callbacks are the cases switched on in
        // _internalCallbackOnClick.
        mCallback48 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings set both the texts and visibilities and the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. During construction this overwrites the field's
                // all-ones initial value and leaves only 0x2, which matches both masks in
                // executeBindings (0x3 and 0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 from setViewModel, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. Any other id returns false, telling the
        // caller this layout does not declare it.
        if (BR.viewModel == variableId) {
            setViewModel((o.TransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable o.TransactionViewModel ViewModel) {
        // Stored before the flag is set, so the rebind that follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since the local field count is 0, so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them under the lock. A setViewModel that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTransactionCvu = null;
        int clAliasVisibility = 0;
        o.TransactionViewModel viewModel = mViewModel;
        boolean viewModelTransactionHasAlias = false;
        o.TransactionRecord viewModelTransaction = null;
        java.lang.String viewModelTransactionAliasGetAlias = null;
        boolean viewModelTransactionHasCbu = false;
        int clMiCbuVisibility = 0;

        // Runs on either a new view model (0x1) or a full invalidation (0x2). A null view model or
        // transaction leaves both booleans false, so both rows are hidden and both texts cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.transaction
                viewModelTransaction = (viewModel != null) ? viewModel.getTransaction() : null;

                // The alias text comes from a static dispatch on TransactionRecord, not from a
                // getter. The call receives the transaction and its identity hash code.
                if (viewModelTransaction != null) {
                    // read viewModel.transaction.hasAlias
                    viewModelTransactionHasAlias = viewModelTransaction.hasAlias();
                    // read viewModel.transaction.hasCbu
                    viewModelTransactionHasCbu = viewModelTransaction.hasCbu();
                    // read viewModel.transaction.getCvu
                    viewModelTransactionCvu = viewModelTransaction.getCvu();
                    // read the alias of viewModel.transaction
                    viewModelTransactionAliasGetAlias = (java.lang.String) o.TransactionRecord.dispatch(
                            new Object[]{viewModelTransaction}, 141915507, -141915506,
                            System.identityHashCode(viewModelTransaction));
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTransactionHasAlias) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTransactionHasCbu) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.transaction.hasAlias ? View.VISIBLE : View.GONE
                clAliasVisibility = ((viewModelTransactionHasAlias) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.transaction.hasCbu ? View.VISIBLE : View.GONE
                clMiCbuVisibility = ((viewModelTransactionHasCbu) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: after only setViewModel the flags are 0x1. This block runs, but the 0x2 block
        // below does not, so the listeners attached at construction stay in place.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alias, viewModelTransactionAliasGetAlias);
            this.clAlias.setVisibility(clAliasVisibility);
            this.clMiCbu.setVisibility(clMiCbuVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvu, viewModelTransactionCvu);
        }
        // Listeners are attached only on full invalidation because they don't depend on the
        // current model; the click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivCopyClipboardAlias.setOnClickListener(mCallback48);
            // The CBU copy button gets callback id 1 and the alias copy button gets id 2.
            this.ivCopyClipboardCbu.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        o.TransactionViewModel viewModel = mViewModel;

        // A click made before any view model is set does nothing in either case.
        switch(sourceId) {
            // Id 1 comes from the CBU copy button and fires the model's cardState event.
            case 1: {
                if (viewModel != null) {
                    // read viewModel.cardState.dispatchEvent()
                    viewModel.getCardState().dispatchEvent();
                }
                break;
            }
            // Id 2 comes from the alias copy button and fires the model's cardStateCopy event.
            case 2: {
                if (viewModel != null) {
                    // read viewModel.cardStateCopy.dispatchEvent()
                    viewModel.getCardStateCopy().dispatchEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
