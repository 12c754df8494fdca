/*
 * Binds a recover-password success layout to a RecoverPasswordSuccessViewModel. The constructor
 * locates the views, wires two click callbacks and marks everything dirty. setViewModel marks the
 * view-model bit and asks for a rebind, and executeBindings then pushes the email text, the
 * no-email visibility and the fixed styled text to the views. Two dirty bits, 0x1 for the view
 * model and 0x2 for one-time setup, are shared under a lock between the setters and
 * executeBindings. Clicks on the back and continue buttons return through
 * _internalCallbackOnClick, which forwards them to the current view model.
 */
package com.ixvaza.onboarding.recoverpassword.databinding;

import android.view.View;

import com.ixvaza.onboarding.recoverpassword.BR;
import com.ixvaza.onboarding.recoverpassword.R;
import com.ixvaza.viewutils.dataBinding.BindingAdaptersKt;

public class RecoverPasswordSuccessFragmentBindingImpl extends RecoverPasswordSuccessFragmentBinding implements com.ixvaza.onboarding.recoverpassword.generated.callback.OnClickListener.Listener {

    /**
     * Views that have ids but no binding expression, keyed to slots 5 and 6 of the bindings array
     * so mapBindings can still find them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_check_mark_background, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public RecoverPasswordSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array in which slot 0 is the root layout and slots 5 and
        // 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RecoverPasswordSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.backButton.setTag(null);
        this.continueBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvNoEmailContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvaza.onboarding.recoverpassword.generated.callback.OnClickListener(this, 1);
        mCallback1 = new com.ixvaza.onboarding.recoverpassword.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only bit 0x2, yet executeBindings tests 0x3 for the view-model reads,
                // so the first pass still fills every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or setViewModel, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false; a value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone reruns only the bindings that depend on the view model, not the click
            // listeners or the fixed no-email text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changes inside the view model do not refresh the
        // views, but setting a view model again does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetEmail = null;
        com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordSuccessViewModel viewModel = mViewModel;
        boolean viewModelGetHasEmailAccess = false;
        boolean viewModelGetHasEmailAccessNot = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Worked case: with no view model set, email stays null and hasEmailAccess stays
                // false, so true is passed to visibleOrGone for tvNoEmailContent.
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelGetEmail = viewModel.getEmail();
                    // read viewModel.hasEmailAccess
                    viewModelGetHasEmailAccess = viewModel.getHasEmailAccess();
                }


                // read !viewModel.hasEmailAccess
                viewModelGetHasEmailAccessNot = !viewModelGetHasEmailAccess;
        }
        // This block runs only after invalidateAll, since setViewModel never sets 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback2);
            this.continueBtn.setOnClickListener(mCallback1);
            BindingAdaptersKt.setText(this.tvNoEmailContent, this.tvNoEmailContent.getResources().getString(R.string.recover_password_success_no_email_on_platform_content_line_1), getColorFromResource(this.tvNoEmailContent, R.color.uikit_gray_20), this.tvNoEmailContent.getResources().getString(R.string.recover_password_success_no_email_on_platform_content_line_2), getColorFromResource(this.tvNoEmailContent, R.color.uikit_primary_40));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.setText(this.tvContent, this.tvContent.getResources().getString(R.string.recover_password_success_content), getColorFromResource(this.tvContent, R.color.uikit_gray_20), viewModelGetEmail, getColorFromResource(this.tvContent, R.color.uikit_primary_40));
            BindingAdaptersKt.visibleOrGone(this.tvNoEmailContent, viewModelGetHasEmailAccessNot);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordSuccessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.backRequested();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordSuccessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.continueRequested();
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
