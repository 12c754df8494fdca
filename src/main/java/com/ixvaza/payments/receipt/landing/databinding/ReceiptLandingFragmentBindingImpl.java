/*
 * Connects the receipt landing fragment's next button to the view model. The constructor maps the
 * layout's views into an eleven-slot array, keeps a click adapter with source id 1 and requests an
 * initial binding, after which executeBindings attaches that adapter to bNext. A click comes back
 * through _internalCallbackOnClick, which reads the current mViewModel and calls continueRequested
 * on it, so replacing the model needs no reattachment.
 */
package com.ixvaza.payments.receipt.landing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvaza.payments.receipt.landing.BR;
import com.ixvaza.payments.receipt.landing.R;
import com.ixvaza.payments.receipt.landing.generated.callback.OnClickListener;
import com.ixvaza.payments.receipt.landing.viewmodel.ReceiptLandingViewModel;

public class ReceiptLandingFragmentBindingImpl extends ReceiptLandingFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 2 to 10; slots 0 and 1, clRoot and bNext, have no entry
        // here, and the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.header_background, 2);
        sViewsWithIds.put(R.id.guideline_status_bar, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.i_success, 6);
        sViewsWithIds.put(R.id.tv_total_amount, 7);
        sViewsWithIds.put(R.id.tv_description, 8);
        sViewsWithIds.put(R.id.sharingMethodsList, 9);
        sViewsWithIds.put(R.id.start_animation, 10);
    }

    @NonNull
    private final View.OnClickListener clickListener;


    public ReceiptLandingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReceiptLandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: bindings[4] is
        // guideline and bindings[3] is guidelineStatusBar.
        super(bindingComponent, root, (Button) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (RecyclerView) bindings[9]
            , (LottieAnimationView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.bNext.setTag(null);
        this.clRoot.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id this binding issues, so the callback does not inspect it.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-binding bit; it replaces any pending 0x1 rather than adding
                // to it.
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
        // Only BR.viewModel (69) is accepted; any other id, viewmodel (70) included, returns false
        // and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ReceiptLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReceiptLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the same field under it.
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
            // Copying and zeroing in one locked step lets a flag set during the rebind survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiptLandingViewModel viewModel = mViewModel;
        // Only the initial bit attaches the listener; a later setViewModel sets just 0x1 and
        // leaves the listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bNext.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ReceiptLandingViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // True when a view model is present; with none, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.continueRequested();
        }
    }
    // dirty flag: 0x1L viewModel, 0x2L initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
