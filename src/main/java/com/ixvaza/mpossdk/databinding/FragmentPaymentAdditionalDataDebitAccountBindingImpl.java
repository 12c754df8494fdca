/*
 * Routes clicks on the two account buttons to the view model. Each button gets its own listener
 * with a source id, and _internalCallbackOnClick uses that id to choose which string resource to
 * post to the view model's accountType LiveData. No view model values are shown in the views, so
 * the binding pass does nothing but attach the two click listeners, and only on a full refresh.
 * The view model is looked up when each click happens, not when the listeners are attached.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import kotlin.jvm.internal.Intrinsics;
import support.DebitAccountViewModel;

public class FragmentPaymentAdditionalDataDebitAccountBindingImpl extends FragmentPaymentAdditionalDataDebitAccountBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title and the two guidelines are mapped by id; slots 0 to 2, the root layout
        // and the two buttons, are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.guideline_left, 4);
        sViewsWithIds.put(R.id.guideline_right, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentPaymentAdditionalDataDebitAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the highest mapped index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentAdditionalDataDebitAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the layout observes nothing, so onFieldChange never has a slot to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.btnCajaAhorro.setTag(null);
        this.btnCuentaCorriente.setTag(null);
        this.clRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, the only bit executeBindings tests.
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
        if (BR.viewModel == variableId) {
            setViewModel((DebitAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DebitAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x1 bit is never tested in executeBindings, so setting a view model only
            // schedules a pass that changes no view; clicks pick up the new value on their own.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebitAccountViewModel viewModel = mViewModel;
        // Listeners are attached once per full refresh; the viewModel local read above is not used
        // in this pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCajaAhorro.setOnClickListener(mCallback5);
            this.btnCuentaCorriente.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ,android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                DebitAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before any view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The account id comes from a string resource, so the value posted depends on
                    // the current resources.
                    java.lang.String accountId = this.btnCajaAhorro.getResources().getString(R.string.caja_de_ahorro_id);
                    // Throws a NullPointerException if the resource lookup returns null, before
                    // anything is posted.
                    Intrinsics.checkNotNullExpressionValue(accountId, "");
                    // postValue hands the value to the main thread, and observers see it on a
                    // later main-thread pass, not during this click.
                    viewModel.accountType.postValue(accountId);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                DebitAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Same flow as case 1, but it posts the second account type's id from its own
                    // string resource.
                    java.lang.String accountId = this.btnCuentaCorriente.getResources().getString(R.string.cuenta_corriente_id);
                    Intrinsics.checkNotNullExpressionValue(accountId, "");
                    viewModel.accountType.postValue(accountId);
                }
                break;
            }
        }
    }
}
