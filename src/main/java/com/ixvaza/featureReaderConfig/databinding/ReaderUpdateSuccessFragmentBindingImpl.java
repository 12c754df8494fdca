/*
 * Binds the reader-update success layout to a ReaderConfigureSuccessViewModel, and its one live
 * behaviour is routing taps on the back button to the view model's backRequested. The constructor
 * maps the root's views into an array, passes them to the superclass, creates a click callback
 * with source id 1 and marks the binding dirty. executeBindings later takes the pending dirty bits
 * under a lock and attaches the listener. Clicks read mViewModel when they happen, so a view model
 * set after binding still receives them.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.View;

import com.ixvaza.featureReaderConfig.BR;
import com.ixvaza.featureReaderConfig.R;

public class ReaderUpdateSuccessFragmentBindingImpl extends ReaderUpdateSuccessFragmentBinding implements com.ixvaza.featureReaderConfig.generated.callback.OnClickListener.Listener {

    /**
     * Maps views that have no binding expressions to array slots 2 to 4. Slots 0 and 1, the root
     * and the back button, are found through their tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_warning, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
    }
    // variables
    private final android.view.View.OnClickListener mCallback5;

    public ReaderUpdateSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots are used: the root, the back button and the three views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ReaderUpdateSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once mapping has found these views.
        this.clRoot.setTag(null);
        this.ibBackButtom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ixvaza.featureReaderConfig.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it in, so it replaces any pending 0x1. That
                // loses nothing, because executeBindings only tests 0x2.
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
        // Any other id returns false, which tells the caller this binding does not hold that
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 only schedules a rebind. executeBindings does not test it, so changing the
            // view model does not reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock, so a change that arrives
            // while binding runs sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureSuccessViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on a full invalidation, such as the one the
            // constructor runs.
            this.ibBackButtom.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureSuccessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.backRequested();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.backRequested
    flag mapping end*/
}
