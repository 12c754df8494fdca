/*
 * Generated data binding for the password-recovery screen that keeps an email field, a send button
 * and an included toolbar in step with a RecoverPasswordViewModel. Setters and LiveData callbacks
 * set bits in dirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits and pushes only the affected values into the views. In the other direction, the edit text's
 * inverse listener writes typed text into the form's email LiveData, and the button's click
 * callback calls the view model. A static block builds the include and view-id tables once, using
 * decodeString for the include's layout name, and each constructor's mapBindings call reads those
 * tables.
 */
package com.ixvaza.onboarding.recoverpassword.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding;
import com.ixvaza.onboarding.recoverpassword.BR;
import com.ixvaza.onboarding.recoverpassword.generated.callback.OnClickListener;
import com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordViewModel;
import com.ixvaza.onboarding.recoverpassword.viewmodel.utils.RecoverPasswordForm;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import support.DecodeState;
import o.ObservableValue;
import support.ReflectionHelper;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwner;

public class RecoverPasswordFragmentBindingImpl extends RecoverPasswordFragmentBinding implements OnClickListener.Listener {

    /**
     * Chooses which code array decodeString reads; the byte branch is tested first, so when both
     * flags are set the char branch is never reached.
     */
    private static boolean useStringBranch;
    private static boolean useByteBranch;
    /**
     * Passed to a reflected method in decodeString, whose int result is subtracted from every
     * decoded character.
     */
    private static int xorKey;
    /**
     * Source table for decodeString; each entry is remapped through a reflected method before
     * codes are looked up in it.
     */
    private static char[] charTable;
    private static final byte[] nameBytes = {};
    private static final int nameLength = 70;
    /**
     * These four counters are only ever assigned values reduced % 128, so they stay in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    private static int callCounter = 0;
    private static int callParity = 1;

    /**
     * One include slot set in the static block: the shared toolbar layout, placed at binding index
     * 3.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to their slots (4 and 5) in the array
     * from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Cached once and reused on every rebind; setValue retargets it when the view model changes.
     */
    private Function0Impl backListener;
    /**
     * Runs when the edit text's content changes and writes the text into
     * viewModel.getForm().getEmail(). Each link in that chain is null-checked, so typing before a
     * view model is set is dropped. Setting the LiveData then triggers onFieldChange(1), which
     * marks bit 0x2 and schedules a rebind that writes the same text back.
     */
    private InverseBindingListener editTextEmailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.getForm().getEmail()
            String editTextEmailValue = TextViewBindingAdapter.getTextString(editTextEmail);
            // viewModel
            RecoverPasswordViewModel viewModel = RecoverPasswordFragmentBindingImpl.this.mViewModel;
            // viewModel.getForm()
            RecoverPasswordForm viewModelForm = null;
            // viewModel.getForm().getEmail()
            androidx.lifecycle.MutableLiveData<String> viewModelFormEmail = null;
            boolean viewModelJavaLangObjectNull = false;

            if (viewModel != null) {
                viewModelForm = viewModel.getForm();

                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                if (viewModelForm != null) {
                    // read viewModel.getForm().getEmail()
                    viewModelFormEmail = viewModelForm.getEmail();
                }
                if (viewModelFormEmail != null) {
                    // viewModel.getForm().getEmail().setValue(email text)
                    viewModelFormEmail.setValue(editTextEmailValue);
                }

            }
        }
    };
    /**
     * Bits: 0x1 canContinue changed, 0x2 form email changed, 0x4 view model replaced, 0x8 full
     * refresh. Guarded by this for setters on other threads.
     */
    private long dirtyFlags;
    /**
     * Held so that invalidation, pending checks, lifecycle owner and execution can be forwarded to
     * the included layout.
     */
    private final CenteredTitleToolbarBinding toolbarBinding;
    /**
     * Built once in the constructor with source id 1; it routes clicks back to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener sendEmailClickListener;

    static {
        // Must run before decodeString below, which reads charTable, xorKey and the branch flags
        // set here.
        initCharTable();
        sIncludes = new IncludedLayouts(6);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Adds the sign of uptimeMillis to 126, so a positive uptime gives 127. decodeString adds
        // this to byte codes, or subtracts it from char and int codes.
        int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
        byte[] encodedName = {};
        String[] layoutNames = new String[1];
        Object[] decoded = new Object[1];
        // The byte array is the only input given and useByteBranch is set, so the byte branch does
        // the work. The result arrives in decoded[0].
        decodeString(offset, encodedName, null, null, decoded);
        layoutNames[0] = ((String) decoded[0]).intern();
        // Include index 0 is the root layout; the toolbar goes into binding slot 3, matching the
        // cast in the private constructor.
        sIncludes.setIncludes(0, layoutNames, new int[]{3},
                new int[]{com.ixvaza.commonresources.R.layout.centered_title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvaza.onboarding.recoverpassword.R.id.textInsertMail, 4);
        sViewsWithIds.put(com.ixvaza.onboarding.recoverpassword.R.id.materialEditTextEmailLayout, 5);
        int i1 = callParity + 35;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        int tempInt = 2 % 2;
        int i2 = callCounter + 23;
        callParity = i2 % 128;
        int i3 = i2 % 2;
        RecoverPasswordViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        if (viewModel != null) {
            int i5 = callCounter + 19;
            int i6 = callParity = i5 % 128;
            int i7 = i5 % 2;
            int i8 = i6 + 105;
            callCounter = i8 % 128;
            int i9 = i8 % 2;
            viewModelJavaLangObjectNull = true;
        }
        if (viewModelJavaLangObjectNull) {

            viewModel.continueRequested();
        }
        int i10 = callParity + 49;
        callCounter = i10 % 128;
        int i11 = i10 % 2;
    }

    public RecoverPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: 0 root, 1 email field, 2 send button, 3 toolbar
        // binding, 4 text view, 5 text input layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecoverPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.dirtyFlags = -1L;
        this.clRoot.setTag(null);
        this.editTextEmail.setTag(null);
        // The included layout is bound separately and registered so that the framework treats it
        // as a child binding.
        this.toolbarBinding = (com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        this.sendEmail.setTag(null);
        setRootTag(root);
        // listeners
        this.sendEmailClickListener = new OnClickListener(this, 1);
        // Replaces the -1 set above with 0x8, which still covers every mask tested in
        // executeBindings, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; earlier bits are dropped because 0x8 already makes every
            // branch in executeBindings run.
            this.dirtyFlags = 0x8L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Builds a string from the encoded values through the (remapped) character table.
    private static void decodeString(int offset, byte[] byteCodes, char[] charCodes, int[] intCodes, java.lang.Object[] objArr) {
        try {
            int tempInt = 2 % 2;
            DecodeState decodeState = new DecodeState();
            char[] table = charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    // Builds a separate remapped copy, so charTable itself is left as it is.
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionHelper.methodCache.get(398342046);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionHelper.findClass(11
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        74 - View.MeasureSpec.getSize(0),
                                        (char) (TextUtils.indexOf("", '0', 0) + 31283))).getMethod("", int.class);
                                ReflectionHelper.methodCache.put(398342046, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaving the labelled block skips all decoding and falls through to
                            // the rethrow code after it.
                            break decode;
                        }
                        mappedTable[i] = mapped;
                    }
                    table = mappedTable;
                }
                int key = xorKey;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionHelper.methodCache.get(-648424628);
                    if (method == null) {
                        Class cls = (Class) ReflectionHelper.findClass(4
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16), 1435 - View.MeasureSpec.getMode(0),
                                (char) View.resolveSizeAndState(0, 0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), nameOut);
                        method = cls.getMethod((java.lang.String) nameOut[0], int.class);
                        ReflectionHelper.methodCache.put(-648424628, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // The byte path adds offset to each code before indexing, while the char and int
                // paths subtract it.
                if (useByteBranch) {
                    decodeState.length = byteCodes.length;
                    char[] result = new char[decodeState.length];
                    decodeState.index = 0;
                    // decodeState.index is not incremented in this loop, so the loop ends only if
                    // the reflected call below advances it.
                    while (decodeState.index < decodeState.length) {
                        result[decodeState.index] = (char) (table[byteCodes[decodeState.length - 1
                                - decodeState.index] + offset] - shift);
                        // reflected step, called once per character with the decode state
                        try {
                            Object[] args = {decodeState, decodeState};
                            Object method = ReflectionHelper.methodCache.get(-1829869348);
                            if (method == null) {
                                Class cls = (Class) ReflectionHelper.findClass((ViewConfiguration.getTapTimeout()
                                        >> 16) + 4, TextUtils.indexOf("", '0', 0, 0) + 1490,
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(b, b1, (byte) (b1 - 1), nameOut);
                                method = cls.getMethod((java.lang.String) nameOut[0], java.lang.Object.class, java.lang.Object.class);
                                ReflectionHelper.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int i3 = decodeCounter + 101;
                        decodeParity = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    objArr[0] = new String(result);
                    return;
                }
                // The char path also relies on the reflected step to advance decodeState.index.
                if (useStringBranch) {
                    decodeState.length = charCodes.length;
                    char[] result = new char[decodeState.length];
                    decodeState.index = 0;
                    while (decodeState.index < decodeState.length) {
                        result[decodeState.index] = (char) (table[charCodes[decodeState.length - 1
                                - decodeState.index] - offset] - shift);
                        // reflected step, called once per character with the decode state
                        try {
                            Object[] args = {decodeState, decodeState};
                            Object method = ReflectionHelper.methodCache.get(-1829869348);
                            if (method == null) {
                                Class cls = (Class) ReflectionHelper.findClass(4
                                        - (ViewConfiguration.getScrollBarSize() >> 8),
                                        1489 - Drawable.resolveOpacity(0, 0), (char) Drawable.resolveOpacity(0, 0));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(b, b1, (byte) (b1 - 1), nameOut);
                                method = cls.getMethod((java.lang.String) nameOut[0], java.lang.Object.class, java.lang.Object.class);
                                ReflectionHelper.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int i3 = decodeCounter + 21;
                        decodeParity = i3 % 128;
                        int i4 = i3 % 2;
                    }
                    String str = new String(result);
                    int i3 = decodeParity + 61;
                    decodeCounter = i3 % 128;
                    if (i3 % 2 != 0) {
                        int i4 = 47 / 0;
                        objArr[0] = str;
                        return;
                    }
                    objArr[0] = str;
                    return;
                }
                // Used only when neither flag is set; this path advances the index itself and
                // makes no per-character reflected call.
                decodeState.length = intCodes.length;
                char[] result = new char[decodeState.length];
                decodeState.index = 0;
                while (decodeState.index < decodeState.length) {
                    result[decodeState.index] = (char) (table[intCodes[decodeState.length - 1
                            - decodeState.index] - offset] - shift);
                    decodeState.index++;
                }
                objArr[0] = new String(result);
                return;
            }
            // Reflection wraps target exceptions, so the cause is rethrown when present to surface
            // the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes one byte per step: the first byte is 101 - seed * 2, and each following byte adds the
     * next nameBytes entry. With b = 0, as at every call here, length is 1, so the loop returns
     * after the first byte and nameBytes is never read.
     */
    private static void decodeName(short seed, byte b, short start, java.lang.Object[] objArr) {
        int index = start + 4;
        int length = 1 - b * 4;
        byte[] source = nameBytes;
        int value = 101 - seed * 2;
        byte[] bArr = new byte[length];
        int i3;
        if (source == null) {
            value += index;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            index++;
            bArr[i3] = (byte) value;
            if (++i3 == length) {
                objArr[0] = new String(bArr, 0);
                return;
            }
            value += source[index];
        }
    }

    /**
     * Casts to an unchecked type parameter so a checked Throwable can be thrown without being
     * declared. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static void initCharTable() {
        charTable = new char[]{};
        useStringBranch = true;
        xorKey = -5208629;
        useByteBranch = true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        int tempInt = 2 % 2;
        int i2 = callParity + 47;
        callCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int viewModel = BR.viewModel;
            ((Object) null).hashCode();
            throw null;
        }
        boolean variableSet;
        if (BR.viewModel == variableId) {
            this.setViewModel((RecoverPasswordViewModel) variable);
            int i3 = callCounter + 37;
            callParity = i3 % 128;
            int i4 = i3 % 2;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecoverPasswordViewModel vvm) {
        this.mViewModel = vvm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        int tempInt = 2 % 2;
        int i1 = callCounter + 115;
        callParity = i1 % 128;
        int i2 = i1 % 2;
        super.setLifecycleOwner(lifecycleOwner);
        // Propagated so that LiveData observed by the included toolbar follows the same lifecycle
        // as this binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        int i3 = callParity + 9;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        int tempInt = 2 % 2;
        int counter = callCounter;
        int i3 = counter + 5;
        callParity = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        // Local field ids match the updateLiveDataRegistration slots: 0 is canContinue and 1 is
        // the form email.
        switch (localFieldId) {
        case 0 :
            ObservableValue canContinue = (ObservableValue) object;
            return markFlag1(fieldId);
        case 1 :
            ObservableValue email = (ObservableValue) object;
            return markFlag2(fieldId);
        }

        counter += 13;
        callParity = counter % 128;
        int i4 = counter % 2;
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks canContinue dirty; the true result tells the
     * caller a rebind is needed.
     */
    private boolean markFlag1(int i){
        if (i == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as markFlag1, but for the email LiveData bit.
     */
    private boolean markFlag2(int i){
        if (i == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long noFlagsList;
        String editTextEmailValue;
        boolean viewModelGetCanContinueBooleanUnbox;
        boolean viewModelToolbarInverted = false;
        Function0Impl viewModelBackRequestedViewModel;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            noFlagsList = dirtyFlags;
            dirtyFlags = 0L;
        }
        RecoverPasswordViewModel viewModel = this.mViewModel;

        if ((noFlagsList & 0xfL) != 0L) {

            if ((noFlagsList & 0xdL) != 0L) {
                // viewModel.getCanContinue()
                LiveData viewModelGetCanContinue = null;
                if (viewModel != null) {
                    viewModelGetCanContinue = viewModel.getCanContinue();
                }
                // Re-registration moves the observer to whatever LiveData the current view model
                // exposes, and unregisters it when that is null.
                updateLiveDataRegistration(0, viewModelGetCanContinue);

                // safeUnbox turns a missing LiveData or a null value into false, which leaves the
                // button disabled.
                viewModelGetCanContinueBooleanUnbox = ViewDataBinding.safeUnbox(
                        viewModelGetCanContinue != null ? (Boolean) viewModelGetCanContinue.getValue() : null);
            } else {
                viewModelGetCanContinueBooleanUnbox = false;
            }

            // With no view model, the back handler stays null and viewModelToolbarInverted keeps
            // its default of false.
            if ((noFlagsList & 0xcL) != 0L && viewModel != null) {
                // read viewModel::backRequested
                Function0Impl viewModelBackRequestedViewModel2 = this.backListener;
                if (viewModelBackRequestedViewModel2 == null) {
                    // Create Listener that calls viewModel::backRequested
                    viewModelBackRequestedViewModel2 = new Function0Impl();
                    this.backListener = viewModelBackRequestedViewModel2;
                }
                viewModelBackRequestedViewModel = viewModelBackRequestedViewModel2.setValue(viewModel);

                // viewModel.getToolbarInverted()
                viewModelToolbarInverted = viewModel.getToolbarInverted();
            } else {
                viewModelBackRequestedViewModel = null;
            }
            if ((noFlagsList & 0xeL) != 0L) {
                // viewModel.getForm()
                RecoverPasswordForm viewModelForm = null;
                if (viewModel != null) {
                    // read viewModel.getForm()
                    viewModelForm = viewModel.getForm();
                }
                LiveData viewModelFormEmail = null;
                if (viewModelForm != null) {
                    viewModelFormEmail = viewModelForm.getEmail();
                }
                // Also observed when null, so replacing the view model detaches the old email
                // LiveData.
                updateLiveDataRegistration(1, viewModelFormEmail);
                if (viewModelFormEmail != null) {
                    // get the value of observable
                    editTextEmailValue = (String) viewModelFormEmail.getValue();
                } else {
                    editTextEmailValue = null;
                }
            } else {
                editTextEmailValue = null;
            }
        } else {
            editTextEmailValue = null;
            viewModelBackRequestedViewModel = null;
            viewModelGetCanContinueBooleanUnbox = false;
        }
        if ((noFlagsList & 0xeL) != 0L) {
            // Bind text to editText through binding adapter (viewModel -> editText)
            TextViewBindingAdapter.setText(this.editTextEmail, editTextEmailValue);
        }
        // One-time wiring, only on a full refresh: the text watcher, the title resource and the
        // click listener do not depend on the view model.
        if ((noFlagsList & 0x8L) != 0L) {
            // set listener of text change (editText -> viewModel)
            TextViewBindingAdapter.setTextWatcher(this.editTextEmail, null, null, null, editTextEmailListener);
            // Set the title of the toolbar
            this.toolbarBinding.setToolbarTitle(getRoot().getResources()
                    .getString(com.ixvaza.onboarding.recoverpassword.R.string.recover_password_title));
            // set onclick listener to button
            this.sendEmail.setOnClickListener(this.sendEmailClickListener);
        }
        if ((noFlagsList & 0xcL) != 0L) {

            // A null handler is passed when no view model is bound, as set above.
            this.toolbarBinding.setBackOnClick(viewModelBackRequestedViewModel);
            this.toolbarBinding.setInverted(viewModelToolbarInverted);
        }
        if ((noFlagsList & 0xdL) != 0L) {
            this.sendEmail.setEnabled(viewModelGetCanContinueBooleanUnbox);
        }
        // Runs the included toolbar's pending bindings after its setters were called above, so it
        // applies them in the same pass.
        executeBindingsOn(this.toolbarBinding);
    }

    /**
     * Adapts viewModel::backRequested to a Kotlin Function0 for the toolbar's back click.
     */
    public static class Function0Impl implements Function0<Unit> {
        private RecoverPasswordViewModel value;

        public Function0Impl setValue(RecoverPasswordViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass no handler instead of one
            // that would fail when invoked.
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            // Assumes setValue was given a non-null view model; executeBindings only passes this
            // object on in that case.
            value.backRequested();
            return null;
        }
    }

}
