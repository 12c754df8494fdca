/*
 * Binds the update-confirmation screen to a ReaderConfigureConfirmationViewModel. The content
 * layout is hidden while the model's loading LiveData holds true, and clicks on the confirm and
 * back buttons are forwarded to the model. setViewModel, invalidateAll and the LiveData callback
 * only record what changed, as bits in mDirtyFlags. executeBindings later takes and clears those
 * bits under the lock and applies just the view updates they cover. Both click listeners are built
 * once in the constructor and route back through _internalCallbackOnClick by a numeric source id.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.featureReaderConfig.BR;
import com.ixvaza.featureReaderConfig.R;

import o.ObservableValue;

public class ReaderUpdateConfirmationFragmentBindingImpl extends ReaderUpdateConfirmationFragmentBinding implements com.ixvaza.featureReaderConfig.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each listed view id its slot in the 13-entry bindings array. Slots 0 to 3 (scroll
        // view, content layout, back button, confirm button) are not listed, and they are exactly
        // the views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.description1, 5);
        sViewsWithIds.put(R.id.connectImg, 6);
        sViewsWithIds.put(R.id.description2, 7);
        sViewsWithIds.put(R.id.chargeImg, 8);
        sViewsWithIds.put(R.id.description3, 9);
        sViewsWithIds.put(R.id.timePhone, 10);
        sViewsWithIds.put(R.id.description4, 11);
        sViewsWithIds.put(R.id.time, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener updateClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public ReaderUpdateConfirmationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReaderUpdateConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.confirmUpdateButton.setTag(null);
        this.ibBackButtom.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        updateClickListener = new com.ixvaza.featureReaderConfig.generated.callback.OnClickListener(this, 2);
        backClickListener = new com.ixvaza.featureReaderConfig.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, since 0x4 alone reaches every branch of executeBindings: both
        // tested masks, 0x7 and 0x4, include it.
        synchronized(this) {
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, while a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads loading from the new
            // model, or treats a null model as not loading.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData registered in executeBindings; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableValue) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableValue ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and reports true; other field ids leave
        // the flags alone.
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
        // Snapshot and clear under the lock the setters use, so a change arriving during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGet = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureConfirmationViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.loading
                    viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                    // Points observer slot 0 at the current LiveData, so its later value changes
                    // come back through onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read viewModel.loading.getValue()
                    viewModelLoadingGet = viewModelLoading != null ? viewModelLoading.getValue() : null;
                    // if (viewModel.loading.getValue())
                    if ((dirtyFlags & 0x7L) != 0) {
                        if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet)) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                // safeUnbox maps a null Boolean to false, so a missing model, missing LiveData or
                // unset value all give VISIBLE. Example: loading true makes contentLayout GONE;
                // false or null leaves it VISIBLE.
                viewModelLoadingViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Installed only on full invalidation; the listeners look up mViewModel at click time, so
        // replacing the model needs no reinstall.
        if ((dirtyFlags & 0x4L) != 0) {

            this.confirmUpdateButton.setOnClickListener(updateClickListener);
            this.ibBackButtom.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.contentLayout.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click while no view model is set is dropped. Example: sourceId 2 with a model calls
        // onUpdateRequested, and sourceId 1 calls backRequested.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureConfirmationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onUpdateRequested();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.ixvaza.featureReaderConfig.ui.update.configure.ReaderConfigureConfirmationViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.loading ? View.GONE : View.VISIBLE (VISIBLE)
        flag 4 (0x10L): viewModel.loading ? View.GONE : View.VISIBLE (GONE)
    flag mapping end*/
}
