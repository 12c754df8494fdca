/*
 * Binds an internet-connection fragment layout to its view model. The constructor locates the
 * views and creates one click adapter per option, and each adapter calls back into this binding
 * with a fixed source id. Click listeners are attached only when executeBindings sees flag 0x2,
 * which invalidateAll raises; setViewModel raises flag 0x1 and leaves the listeners alone. Clicks
 * read mViewModel at click time, so the model can be set or replaced after binding, and clicks
 * before it is set do nothing. mDirtyFlags is guarded by synchronizing on this.
 */
package com.ixvaza.onboarding.internetconnection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.onboarding.internetconnection.BR;
import com.ixvaza.onboarding.internetconnection.R;

public class InternetConnectionFragmentBindingImpl extends InternetConnectionFragmentBinding implements com.ixvaza.onboarding.internetconnection.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Views found by resource id land at these binding-array indices. Slots 0 to 3 belong to
        // the four views whose tags the constructor clears.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.title, 4);
        sViewIds.put(R.id.content, 5);
        sViewIds.put(R.id.chip_button_icon, 6);
        sViewIds.put(R.id.wifi_button_icon, 7);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mboundView3;
    @NonNull
    private final android.view.View.OnClickListener mboundView4;

    public InternetConnectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7: four views marked in the layout and four found through
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private InternetConnectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // Each of the four views reached by index rather than by id has its tag cleared here.
        this.alreadyConnected.setTag(null);
        this.chip.setTag(null);
        this.clRoot.setTag(null);
        this.wifi.setTag(null);
        setRootTag(root);
        // listeners
        mboundView2 = new com.ixvaza.onboarding.internetconnection.generated.callback.OnClickListener(this, 3);
        mboundView3 = new com.ixvaza.onboarding.internetconnection.generated.callback.OnClickListener(this, 1);
        mboundView4 = new com.ixvaza.onboarding.internetconnection.generated.callback.OnClickListener(this, 2);
        // Raises flag 0x2 so the first executeBindings attaches the listeners. The field
        // initializer has already set mDirtyFlags to all ones, and this call overwrites it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment replaces every pending bit, including 0x1, with the
                // listener flag alone.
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
        // Only the view-model id is accepted; any other id returns false without touching the
        // value. An object of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.onboarding.internetconnection.viewmodel.InternetConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.onboarding.internetconnection.viewmodel.InternetConnectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 marks the model as changed, but executeBindings does no work for it, so the
            // listeners are not reattached and the rebind only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Copying and zeroing the flags under the lock means a flag raised while bindings run
            // is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvaza.onboarding.internetconnection.viewmodel.InternetConnectionViewModel viewModel = mViewModel;
        // Listeners are attached only after a full invalidation; a pass that carries only flag 0x1
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.alreadyConnected.setOnClickListener(mboundView2);
            this.chip.setOnClickListener(mboundView3);
            this.wifi.setOnClickListener(mboundView4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.ixvaza.onboarding.internetconnection.viewmodel.InternetConnectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same object
        // even if setViewModel runs in between. An id outside 1 to 3 matches no case and does
        // nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before any view model is set, or after it has been set to null, is
                // dropped.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAlreadyConnectedOptionRequested();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onChipOptionRequested();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onWifiOptionRequested();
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
