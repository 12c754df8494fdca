/*
 * Concrete binding for the error screen: it maps the layout's eight views into the base class
 * fields and wires the retry and back buttons to the ReaderConfigureErrorViewModel. No view shows
 * model data, so the only work executeBindings does is install the two click listeners after a
 * full invalidation, marked by bit 0x2. Clicks return through _internalCallbackOnClick, which
 * reads the current model at click time, so setViewModel needs no view update to take effect.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.featureReaderConfig.BR;
import com.ixvaza.featureReaderConfig.R;

public class ReaderUpdateErrorFragmentBindingImpl extends ReaderUpdateErrorFragmentBinding implements com.ixvaza.featureReaderConfig.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Listed ids get slots 3 to 7 of the 8-entry bindings array. Slots 0 to 2 (root layout,
        // back button, retry button) are unlisted, and they are the views whose tags the
        // constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_warning, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.tv_support, 6);
        sViewsWithIds.put(R.id.iv_phone, 7);
    }
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public ReaderUpdateErrorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReaderUpdateErrorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.bRetry.setTag(null);
        this.clRoot.setTag(null);
        this.ibBack.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new com.ixvaza.featureReaderConfig.generated.callback.OnClickListener(this, 2);
        backClickListener = new com.ixvaza.featureReaderConfig.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on, so this is what gets the listeners
                // installed on the first pass.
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
        // Only BR.viewModel is accepted; other ids return false, and a value of another type fails
        // the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a setViewModel during this pass keeps its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureErrorViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {

            // Set once per full invalidation; both listeners stay valid when the model is swapped
            // because they resolve it per click.
            this.bRetry.setOnClickListener(retryClickListener);
            this.ibBack.setOnClickListener(backClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no model set does nothing. Example: sourceId 2 with a model calls
        // onMustRetry; sourceId 1 calls backRequested.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureErrorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMustRetry();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureErrorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.backRequested();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
