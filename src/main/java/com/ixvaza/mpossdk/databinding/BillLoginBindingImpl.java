/*
 * Implements the bill_login binding with two-way text binding between the username and password
 * EditTexts and the view model's form fields. Error messages from the form are pushed into the two
 * TextInputLayouts, and a login button validates the fields and starts a login request. State is
 * tracked in mDirtyFlags: setters and form change notifications set bits, and executeBindings
 * snapshots and clears them, then refreshes only the views those bits cover. The form object is
 * observed as local field 0, so its emailError and passwordError notifications, including those
 * fired by the click handler, lead to the error views being redrawn.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BillingInterface;
import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import support.LoginCallback;

public class BillLoginBindingImpl extends BillLoginBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared here, so the toolbar is bound by hand in the constructor
     * from its own view slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the two views that carry ids but no binding expressions their fixed slots in the
     * nine-entry bindings array: toolbar at 7 and description at 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.bill_login_description, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to billPassword by executeBindings on the first pass. It does nothing when the view
     * model, its form or its fields are null. It sets no dirty bit, so typing does not by itself
     * schedule a rebind from this class.
     */
    @NonNull
    private InverseBindingListener billPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewmodel.form.fields.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(billPassword);
            // localize variables for thread safety
            // viewmodel
            support.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.form.fields != null
            boolean viewmodelFormFieldsJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.form != null
            boolean viewmodelFormJavaLangObjectNull = false;
            // viewmodel.form.fields
            com.telvavel.ixvaza.model.LoginFields viewmodelFormFields1 = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelFormJavaLangObjectNull = (viewmodel.form) != (null);
                if (viewmodelFormJavaLangObjectNull) {


                    viewmodelFormFields1 = viewmodel.form.fields;

                    viewmodelFormFieldsJavaLangObjectNull = (viewmodelFormFields1) != (null);
                    if (viewmodelFormFieldsJavaLangObjectNull) {




                        viewmodel.form.fields.setPassword(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Mirror of the password listener for billUser; the null-chain rule and the absence of a dirty
     * bit are the same.
     */
    @NonNull
    private InverseBindingListener billUserandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewmodel.form.fields.username
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(billUser);
            // localize variables for thread safety
            // viewmodel
            support.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.form.fields != null
            boolean viewmodelFormFieldsJavaLangObjectNull = false;
            // viewmodel.form.fields
            com.telvavel.ixvaza.model.LoginFields viewmodelFormFields1 = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.form != null
            boolean viewmodelFormJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelFormJavaLangObjectNull = (viewmodel.form) != (null);
                if (viewmodelFormJavaLangObjectNull) {


                    viewmodelFormFields1 = viewmodel.form.fields;

                    viewmodelFormFieldsJavaLangObjectNull = (viewmodelFormFields1) != (null);
                    if (viewmodelFormFieldsJavaLangObjectNull) {




                        viewmodel.form.fields.setUsername(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a nine-slot array, one slot per view the layout binds
     * or names by id.
     */
    public BillLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must match the layout's tagging: 0 frame, 1 inner ConstraintLayout, 2 and 4
     * input layouts, 3 user, 5 password, 6 button, 7 toolbar, 8 description. The 1 passed to super
     * is the number of observed objects, used as id 0 for the form.
     */
    private BillLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (bindings[7] != null) ? com.ixvaza.mpossdk.databinding.BillToolbarBinding.bind((android.view.View) bindings[7]) : null
            );
        // Clearing the binding tags put on these views during inflation leaves their tag slot
        // free.
        this.billLoginButton.setTag(null);
        this.billPassword.setTag(null);
        this.billUser.setTag(null);
        this.mainFrame.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textInputLayout.setTag(null);
        this.textInputLayout2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which also attaches the click listener and text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full refresh. Because it is assigned rather than ORed, any
                // earlier bits are dropped, but 0x10 alone already satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is known; other ids return false so the caller can tell the
        // variable was not applied.
        if (BR.viewmodel == variableId) {
            setViewmodel((support.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable support.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which selects the text and both error refreshes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the form registered in executeBindings; a notification from any
                // other id is ignored.
                return onChangeViewmodelForm((support.LoginForm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelForm(support.LoginForm ViewmodelForm, int fieldId) {
        // BR._all (bit 0x1) refreshes everything tied to the form, while emailError (0x4) and
        // passwordError (0x8) each refresh only their own error view. Other ids, such as BR.valid,
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emailError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.passwordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit map: 0x1 form changed as a whole, 0x2 view model replaced, 0x4 email error, 0x8 password
     * error, 0x10 full refresh. Each mask ORs 0x1, 0x2 and 0x10 with the bit its views depend on.
     * For example, a lone passwordError notification gives 0x8, which passes 0x1f and 0x1b but
     * fails 0x13 and 0x17, so only textInputLayout2 is updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        support.LoginViewModel viewmodel = mViewmodel;
        // viewmodel.form.errors.emailError
        java.lang.Integer viewmodelFormErrorsEmailError = null;
        // viewmodel.form.errors.passwordError
        java.lang.Integer viewmodelFormErrorsPasswordError = null;
        // viewmodel.form
        support.LoginForm viewmodelForm = null;
        // viewmodel.form.fields.password
        java.lang.String viewmodelFormFieldsPassword = null;
        // viewmodel.form.fields
        com.telvavel.ixvaza.model.LoginFields viewmodelFormFields = null;
        // viewmodel.form.fields != null
        boolean viewmodelFormFieldsJavaLangObjectNull = false;
        // viewmodel.form.fields.username
        java.lang.String viewmodelFormFieldsUsername = null;
        // viewmodel.form != null
        boolean viewmodelFormJavaLangObjectNull = false;

        if ((dirtyFlags & 0x1fL) != 0) {



                // read viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // read viewmodel.form
                    viewmodelForm = viewmodel.form;
                }
                // Re-registers observation on the current form each pass. Swapping in a new form
                // moves the listener to it, and a null view model or null form registers null and
                // stops observing.
                updateRegistration(0, viewmodelForm);
                // read viewmodel.form != null
                viewmodelFormJavaLangObjectNull = (viewmodelForm) != (null);


                // If the view model, form or fields are null, both strings stay null and the
                // EditTexts are cleared.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewmodelFormJavaLangObjectNull) {
                            // read viewmodel.form.fields
                            viewmodelFormFields = viewmodelForm.fields;
                        }

                        // read viewmodel.form.fields != null
                        viewmodelFormFieldsJavaLangObjectNull = (viewmodelFormFields) != (null);
                        if (viewmodelFormFieldsJavaLangObjectNull) {


                            // read viewmodel.form.fields.username
                            viewmodelFormFieldsUsername = viewmodelFormFields.getUsername();
                            // read viewmodel.form.fields.password
                            viewmodelFormFieldsPassword = viewmodelFormFields.getPassword();
                        }
                }
                // Reads errors only when the form is non-null; a missing form leaves the error
                // null, which is passed on to setError.
                if ((dirtyFlags & 0x17L) != 0 && viewmodelFormJavaLangObjectNull) {

                        // read viewmodel.form.errors.emailError
                        viewmodelFormErrorsEmailError = viewmodelForm.errors.emailError;
                }
                if ((dirtyFlags & 0x1bL) != 0 && viewmodelFormJavaLangObjectNull) {

                        // read viewmodel.form.errors.passwordError
                        viewmodelFormErrorsPasswordError = viewmodelForm.errors.passwordError;
                }
        }
        // Listeners are attached only on a full refresh. Setting a new view model later reuses the
        // same listeners, since they read mViewmodel at call time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.billLoginButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.billPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, billPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.billUser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, billUserandroidTextAttrChanged);
        }
        // Pushes the model strings into the EditTexts; the setText adapter is relied on to skip
        // text equal to what is shown, so this does not fight the inverse listeners.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billPassword, viewmodelFormFieldsPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billUser, viewmodelFormFieldsUsername);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The error is a string resource id, or null to clear; LoginViewModel.setError decides
            // how the TextInputLayout shows it.
            support.LoginViewModel.setError(this.textInputLayout, viewmodelFormErrorsEmailError);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            support.LoginViewModel.setError(this.textInputLayout2, viewmodelFormErrorsPasswordError);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        support.LoginViewModel viewmodel = mViewmodel;
        // viewmodel.form
        support.LoginForm viewmodelForm = null;
        // viewmodel.form.fields.getUsername()
        java.lang.String viewmodelFormFieldsGetUsername = null;
        // viewmodel.form.fields.getPassword()
        java.lang.String viewmodelFormFieldsGetPassword = null;
        // username is present
        boolean usernameValid = false;
        // username and password are present
        boolean viewmodelFormGetValid = false;

        // A null view model makes the click a no-op. Beyond that check, form, fields and errors
        // are dereferenced without null checks.
        if (viewmodel != null) {


            viewmodelForm = viewmodel.form;

            // validate the username field
            viewmodelFormFieldsGetUsername = viewmodelForm.fields.getUsername();
            // A username counts as present when it is non-null and non-empty; whitespace-only text
            // passes.
            if (viewmodelFormFieldsGetUsername != null && !viewmodelFormFieldsGetUsername.isEmpty()) {
                viewmodelForm.errors.emailError = null;
                viewmodelForm.notifyPropertyChanged(BR.valid);
                usernameValid = true;
            } else {
                // Stores the resource id rather than text, so the error view resolves the message
                // when it binds.
                viewmodelForm.errors.emailError = R.string.error_empty_input;
                viewmodelForm.notifyPropertyChanged(BR.valid);
                usernameValid = false;
            }

            // validate the password field
            viewmodelFormFieldsGetPassword = viewmodelForm.fields.getPassword();
            // The overall result is true only when both fields pass. For example, a username of
            // "a" with an empty password gives usernameValid true but viewmodelFormGetValid false,
            // and only the password error is set.
            if (viewmodelFormFieldsGetPassword != null && !viewmodelFormFieldsGetPassword.isEmpty()) {
                viewmodelForm.errors.passwordError = null;
                viewmodelForm.notifyPropertyChanged(BR.valid);
                if (usernameValid) {
                    viewmodelFormGetValid = true;
                }
            } else {
                viewmodelForm.errors.passwordError = R.string.error_empty_input;
                viewmodelForm.notifyPropertyChanged(BR.valid);
            }

            // These two notifications reach onChangeViewmodelForm as bits 0x4 and 0x8, so both
            // error layouts are redrawn even when an error was just cleared.
            viewmodelForm.notifyPropertyChanged(BR.emailError);
            viewmodelForm.notifyPropertyChanged(BR.passwordError);

            // When validation fails, the errors are shown and no request is made; loading is not
            // touched.
            if (viewmodelFormGetValid) {

                // postValue is used so the loading flag can be set through LiveData without
                // calling setValue directly here.
                viewmodel.loading.postValue(Boolean.TRUE);
                // The current fields object is sent as the login payload, and the response is
                // handled by LoginCallback, which receives the view model and its loginResult
                // holder.
                ApiClientModule.getServiceGenerator().createService(BillingInterface.class)
                        .login(viewmodel.form.fields)
                        .enqueue(new LoginCallback(viewmodel, viewmodel.loginResult));
            }
        }
    }
}
