package com.ixvaza.payments.additionaldata.cvvImplementation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvaza.payments.additionaldata.cvvImplementation.BR;
import com.ixvaza.payments.additionaldata.cvvImplementation.R;
import com.ixvaza.payments.additionaldata.cvvImplementation.generated.callback.OnClickListener;
import com.ixvaza.payments.additionaldata.cvvImplementation.viewmodel.CvvViewModel;
import com.ixvaza.viewutils.customviews.PinEditText;
import com.ixvaza.viewutils.customviews.PinEditTextKt;
import com.ixvaza.viewutils.extensions.ButtonExtensionsKt;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The cvv_fragment layout's binding, in the form the data-binding compiler writes it (as its sibling
 * NationalIdFragmentBindingImpl): the code field takes the view model's length and shows the last
 * character while it is typed, its text goes both ways with viewModel.cvv, and the next button is
 * enabled by canContinue and asks to continue.
 */
public class CvvFragmentBindingImpl extends CvvFragmentBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cvv_card, 3);
        sViewsWithIds.put(R.id.tv_cvv_input_detail, 4);
    }
    private final View.OnClickListener mCallback1;
    private final InverseBindingListener pinInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cvv.value
            String cvv = TextViewBindingAdapter.getTextString(pinInput);
            CvvViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getCvv().setValue(cvv);
            }
        }
    };
    private long mDirtyFlags = -1L;

    public CvvFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CvvFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (PinEditText) bindings[1]
                , (TextView) bindings[4]
        );
        this.bNext.setTag(null);
        this.clRoot.setTag(null);
        this.pinInput.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CvvViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CvvViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CvvViewModel viewModel = mViewModel;
        String cvvValue = null;
        boolean canContinueValue = false;
        boolean characterVisibleValue = false;
        int cvvLength = 0;

        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.cvv.value
            MutableStateFlow<String> cvv = viewModel != null ? viewModel.getCvv() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, cvv);
            cvvValue = cvv != null ? cvv.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // read viewModel.canContinue.value
            StateFlow<Boolean> canContinue = viewModel != null ? viewModel.getCanContinue() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, canContinue);
            canContinueValue = safeUnbox(canContinue != null ? canContinue.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // read viewModel.isCharacterVisible.value
            StateFlow<Boolean> characterVisible = viewModel != null ? viewModel.isCharacterVisible() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, characterVisible);
            characterVisibleValue = safeUnbox(characterVisible != null ? characterVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            cvvLength = viewModel.getCvvLength();
        }

        if ((dirtyFlags & 0x18L) != 0) {
            PinEditTextKt.setMaxLength(this.pinInput, cvvLength);
            // Each typed character shows for a moment; a complete code stops the timer.
            PinEditTextKt.onPinInputChanged(this.pinInput, viewModel == null ? null : () -> {
                viewModel.onTextChanged(true);
                return Unit.INSTANCE;
            });
            PinEditTextKt.onPinInputCompleted(this.pinInput, viewModel == null ? null : () -> {
                viewModel.onTextChanged(false);
                return Unit.INSTANCE;
            });
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.bNext.setEnabled(canContinueValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            PinEditTextKt.showCurrentCharacter(this.pinInput, characterVisibleValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.pinInput, cvvValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            ButtonExtensionsKt.setOnThrottledClickListener(this.bNext, mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.pinInput, null, null, null, pinInputandroidTextAttrChanged);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CvvViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.continueRequested();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.cvv
        flag 1 (0x2L): viewModel.canContinue
        flag 2 (0x4L): viewModel.isCharacterVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
