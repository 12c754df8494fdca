/*
 * Binds the signature screen's views to a SignatureViewModel and uses dirty-flag bits to decide
 * which view properties to refresh. The constructor maps the inflated layout into a nine-slot
 * bindings array, attaches the included toolbar binding, creates two callback objects and marks
 * everything dirty. setViewModel and LiveData changes then set further bits, and executeBindings
 * reads and clears them to update the continue button, toolbar title, signature listener and
 * installments text. Sign-state changes and button clicks come back through two callback stubs and
 * go to the view model when one is set. A static decoding routine, using reflective helpers cached
 * in ReflectionCache, supplies the include tag used when the toolbar layout is registered.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding;

import java.lang.reflect.Method;

import o.ObservableValue;
import support.ReflectionCache;
import support.StringDecoderState;

/**
 * Implements both generated listener interfaces so the two callback objects built in the
 * constructor route back into _internalCallbackOnChange and _internalCallbackOnClick.
 */
public class SignatureFragmentBindingImpl extends SignatureFragmentBinding implements com.ixvaza.payments.additionaldata.signatureImplementation.generated.callback.OnSignedStateChange.Listener, com.ixvaza.payments.additionaldata.signatureImplementation.generated.callback.OnClickListener.Listener {

    /**
     * Set only through initCipherKey, which the first static block calls; decryptString combines
     * it with a constant to mask each decoded value.
     */
    private static long cipherKey;
    static void initCipherKey() {
        cipherKey = 702846824892369342L;
    }

    /**
     * Used in decryptString to derive the base and offset passed to decodeName.
     */
    private static final int xorSeed;
    /**
     * Counter pair updated inside decryptString; each new value is taken modulo 128, so it stays
     * within 0 to 127.
     */
    private static int stateIndex;
    private static int stateStep;
    /**
     * Counter pair updated as a side effect of many instance methods below, also kept within 0 to
     * 127 by the modulo.
     */
    private static int flagIndex;
    private static int flagStep;
    /**
     * Byte table read by decodeName, starting at a position derived from its offset argument.
     */
    private static final byte[] encodedTable = {};

    // Decodes an encoded string through reflectively resolved helper methods.
    private static void decryptString(int n, char[] charArray, Object[] outputArray) {
        // Any throwable raised here, checked or not, is passed through rethrow, so the method
        // declares no checked exceptions.
        try {
            int modOdd = 2 % 2;
            // Nothing in this method increments lambda.index, so progress through both loops
            // depends on the reflective call made with (lambda, lambda) after each character.
            StringDecoderState lambda = new StringDecoderState();
            lambda.key = n;
            int length = charArray.length;
            // Holds one decoded long per input character; the second phase narrows each value to a
            // char.
            long[] tempArray = new long[length];
            lambda.index = 0;
            while (true) {
                Throwable failure;
                decode: {
                    // Second phase: it is reached once every input character has a decoded value,
                    // then copies those values into resultArray.
                    if (lambda.index >= charArray.length) {
                        char[] resultArray = new char[length];
                        lambda.index = 0;
                        int step = stateStep + 39;
                        stateIndex = step % 128;
                        modOdd = step % 2;
                        while (true) {
                            if (lambda.index >= charArray.length) {
                                // The result goes out through the one-element array, so callers
                                // read outputArray[0] after the call.
                                outputArray[0] = new String(resultArray);
                                return;
                            }
                            step = stateStep + 21;
                            stateIndex = step % 128;
                            modOdd = step % 2;
                            // The cast keeps only the low 16 bits of each decoded long.
                            resultArray[lambda.index] = (char) tempArray[lambda.index];
                            try {
                                Object[] args = {lambda, lambda};
                                // Lookups are cached by integer key, so findClass and decodeName
                                // run only on the first miss for each key; both phases share the
                                // same two keys.
                                Object method = ReflectionCache.methodCache.get(-1484494165);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.findClass(4 - Color.argb(0, 0, 0, 0),
                                            1600 - Gravity.getAbsoluteGravity(0, 0),
                                            (char) (TextUtils.indexOf("", '0', 0) + 1));
                                    byte nameBase = (byte) (xorSeed & 5);
                                    byte nameOffset = (byte) (nameBase - 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameBase, nameOffset, (byte) nameOffset, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Breaking out of the inner loop falls through to the shared
                                // unwrapping of the cause below.
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        // The parity of the new counter picks one of two branches. Both resolve
                        // the same helpers, but the even branch ORs the decoded value with the
                        // mask while the odd branch XORs it, and they report failures differently.
                        int step = stateIndex + 37;
                        stateStep = step % 128;
                        if (step % 2 == 0) {
                            int position = lambda.index;
                            char current = charArray[lambda.index];
                            long decoded;
                            try {
                                Object[] args = new Object[3];
                                args[2] = lambda;
                                args[1] = lambda;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-524510709);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.findClass((byte) KeyEvent.getModifierMetaStateMask()
                                            + 5, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1439,
                                            (char) (android.os.Process.myTid() >> 22));
                                    byte nameBase = (byte) 0;
                                    byte nameOffset = (byte) nameBase;
                                    Object[] name = new Object[1];
                                    decodeName(nameBase, nameOffset, (byte) nameOffset, name);
                                    method = target.getMethod((String) name[0], int.class, Object.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(-524510709, method);
                                }
                                // The helper takes the character code plus the state object twice
                                // and returns a boxed Long, which is unboxed here.
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                // Leaves the labelled block so the failure is unwrapped and
                                // rethrown after it.
                                break decode;
                            }
                            tempArray[position] = decoded | cipherKey ^ 0x59298fe33e296edfL;
                            try {
                                Object[] args = {lambda, lambda};
                                Object method = ReflectionCache.methodCache.get(-1484494165);
                                if (method == null) {
                                    int first = 4 - KeyEvent.normalizeMetaState(0);
                                    int second = 1599 - (byte) KeyEvent.getModifierMetaStateMask();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class target = (Class) ReflectionCache.findClass(first, second,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    byte nameBase = (byte) (xorSeed & 5);
                                    byte nameOffset = (byte) (nameBase - 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameBase, nameOffset, (byte) nameOffset, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Restarts the outer loop, which re-tests lambda.index against the
                                // input length.
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        } else {
                            int position = lambda.index;
                            char current = charArray[lambda.index];
                            long decoded;
                            try {
                                Object[] args = new Object[3];
                                args[2] = lambda;
                                args[1] = lambda;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-524510709);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.findClass(TextUtils.lastIndexOf("",
                                            '0') + 5, 1439 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            (char) ExpandableListView.getPackedPositionType(0L));
                                    byte nameBase = (byte) 0;
                                    byte nameOffset = (byte) nameBase;
                                    Object[] name = new Object[1];
                                    decodeName(nameBase, nameOffset, (byte) nameOffset, name);
                                    method = target.getMethod((String) name[0], int.class, Object.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(-524510709, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // This branch unwraps and rethrows the helper's failure at once
                                // instead of going through the shared handler.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            tempArray[position] = decoded ^ (cipherKey ^ 0x59298fe33e296edfL);
                            try {
                                Object[] args = {lambda, lambda};
                                Object method = ReflectionCache.methodCache.get(-1484494165);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class target = (Class) ReflectionCache.findClass((elapsedCpuTime
                                            < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3,
                                            1600 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte nameBase = (byte) (xorSeed & 5);
                                    byte nameOffset = (byte) (nameBase - 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameBase, nameOffset, (byte) nameOffset, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        }
                    }
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown to surface the helper's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static {
        // Static initialisers run in textual order, so the counters and cipherKey are set here
        // before the next block calls decryptString.
        xorSeed = 75;
        stateIndex = 0;
        stateStep = 1;
        flagIndex = 0;
        flagStep = 1;
        initCipherKey();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 9 to match the slot count that the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] includeArray = new String[1];
        Object[] decodedOutput = new Object[1];
        int decodeKey = Color.rgb(0, 0, 0) + 16798409;
        char[] encodedArray = new char[0];
        // The decoded result is interned and becomes the include tag for the toolbar layout.
        decryptString(decodeKey, encodedArray, decodedOutput);
        includeArray[0] = ((String) decodedOutput[0]).intern();
        int[] indexArrayA = new int[1];
        indexArrayA[0] = 4;
        int[] indexArrayB = new int[1];
        indexArrayB[0] = com.ixvaza.commonresources.R.layout.centered_title_toolbar;
        // Registers the toolbar include under the view at slot 0, storing its binding in slot 4.
        sIncludes.setIncludes(0, includeArray, indexArrayA, indexArrayB);
        // Maps plain view ids to slots 5 to 8, which the private constructor reads and casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvaza.payments.additionaldata.signatureImplementation.R.id.amountTV, 5);
        sViewsWithIds.put(com.ixvaza.payments.additionaldata.signatureImplementation.R.id.signatureBackground, 6);
        sViewsWithIds.put(com.ixvaza.payments.additionaldata.signatureImplementation.R.id.clearSignatureImageView, 7);
        sViewsWithIds.put(com.ixvaza.payments.additionaldata.signatureImplementation.R.id.tvSignatureDisclaimer, 8);
        int step = flagIndex + 115;
        flagStep = step % 128;
        if (step % 2 == 0) {
            int crash = 42 / 0;
        }
    }
    /**
     * Child binding for the included toolbar, taken from slot 4. Invalidation, pending-state
     * checks, lifecycle owner and execution are all forwarded to it.
     */
    private final CenteredTitleToolbarBinding mboundView1;
    /**
     * Created once in the constructor and attached to their views only when executeBindings sees
     * bit 0x4.
     */
    private final com.ixvaza.view.signatureview.SignatureView.OnSignedStateChange mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 means the canContinue LiveData changed, 0x2 means the view model was replaced, 0x4
     * means a full rebind. It starts as -1 until invalidateAll narrows it to 0x4. Every access is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public SignatureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the root view and fills a nine-element array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SignatureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.ixvaza.view.signatureview.SignatureView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Views found by their layout tag have that tag cleared once they are bound.
        this.clRoot.setTag(null);
        this.continueBtn.setTag(null);
        this.installmentsTV.setTag(null);
        this.mboundView1 = (CenteredTitleToolbarBinding) bindings[4];
        // Registers the toolbar as a child so its lifecycle and rebinds follow this binding.
        setContainedBinding(this.mboundView1);
        this.signatureView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixvaza.payments.additionaldata.signatureImplementation.generated.callback.OnSignedStateChange(this, 1);
        mCallback3 = new com.ixvaza.payments.additionaldata.signatureImplementation.generated.callback.OnClickListener(this, 2);
        // Called last, after both callbacks exist, because the 0x4 pass of executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. 0x4 passes all three checks in
                // executeBindings (0x7, 0x4 and 0x6), so a full rebind updates every view.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has any dirty bit or when the toolbar binding reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        int modOdd = 2 % 2;
        int step = flagStep + 63;
        flagIndex = step % 128;
        modOdd = step % 2;
        boolean variableSet = true;
            // Only the viewModel variable is accepted; any other id returns false so the caller
            // can tell that it was not handled.
            if (com.ixvaza.payments.additionaldata.signatureImplementation.BR.viewModel == variableId) {
                setViewModel((com.ixvaza.payments.additionaldata.signatureImplementation.viewmodel.SignatureViewModel) variable);
            }
            else {
                step = flagStep + 87;
                flagIndex = step % 128;
                modOdd = step % 2;
                variableSet = false;
            }
        step = flagIndex + 13;
        flagStep = step % 128;
        modOdd = step % 2;
        return variableSet;
    }

    @Override
    public void setViewModel(com.ixvaza.payments.additionaldata.signatureImplementation.viewmodel.SignatureViewModel ViewModel) {
        // Assigned before the dirty bit is set, so the next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 re-registers canContinue and re-reads the installment values. It leaves
            // listeners and the title alone because 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixvaza.payments.additionaldata.signatureImplementation.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int modOdd = 2 % 2;
        int step = flagIndex + 95;
        flagStep = step % 128;
        modOdd = step % 2;
        if (modOdd == 0) {
            super.setLifecycleOwner(lifecycleOwner);
            mboundView1.setLifecycleOwner(lifecycleOwner);
            ((Object) null).hashCode();
            throw null;
        }
        else {
            super.setLifecycleOwner(lifecycleOwner);
            // The toolbar gets the same owner so its LiveData observation follows the same
            // lifecycle.
            mboundView1.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int modOdd = 2 % 2;
        int counter = flagIndex + 59;
        int step = counter % 128;
        flagStep = step;
        modOdd = counter % 2;
            // Only local field 0, the canContinue LiveData registered in executeBindings, is
            // tracked; other ids report no change.
            if (localFieldId != 0) {
                step += 35;
                flagIndex = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return false;
            }
            final ObservableValue canContinue = (ObservableValue) object;
        // The cast value is not read; the decision rests only on fieldId.
        boolean changed = onFieldChangeAll(fieldId);
        int step2 = flagStep + 109;
        flagIndex = step2 % 128;
        modOdd = step2 % 2;
        return changed;
    }
    private boolean onFieldChangeAll(int fieldId) {
        // Only the _all field id marks the LiveData bit; any other id returns false, so no rebind
        // is scheduled.
        if (fieldId == com.ixvaza.payments.additionaldata.signatureImplementation.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxCanContinueGetValue = false;
        com.ixvaza.payments.additionaldata.signatureImplementation.viewmodel.SignatureViewModel viewModel = mViewModel;
        java.lang.String installmentViewModelInstallment = null;
        boolean viewModelShowInstallment = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> canContinue = null;

        // Any of the three bits requires canContinue to be looked up again, because either the
        // LiveData value or its owning model may have changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                canContinue = viewModel.getCanContinue();
            }
            // Ties slot 0 to onFieldChange with localFieldId 0. With no view model this registers
            // null, which stops observation.
            updateLiveDataRegistration(0, canContinue);
            // safeUnbox turns a null value into false, so a missing model or unset LiveData leaves
            // the button disabled.
            androidxDatabindingViewDataBindingSafeUnboxCanContinueGetValue = ViewDataBinding.safeUnbox(canContinue != null ? canContinue.getValue() : null);
            // Example: with dirtyFlags 0x1 only the button state is refreshed. The installment
            // values keep their defaults here and are not applied, because the check further down
            // uses the same 0x6 mask.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                installmentViewModelInstallment = viewModel.getInstallment();
                viewModelShowInstallment = viewModel.getShowInstallment();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.continueBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxCanContinueGetValue);
        }
        // One-time setup done on a full invalidation: the click listener, the toolbar title from
        // resources and the signature listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.continueBtn.setOnClickListener(mCallback3);
            this.mboundView1.setToolbarTitle(getRoot().getResources().getString(com.ixvaza.payments.additionaldata.signatureImplementation.R.string.signature_toolbar_title));
            com.ixvaza.view.signatureview.SignatureViewKt.onSignedStateChange(this.signatureView, mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility and text come from the same snapshot of the model, so they stay
            // consistent for a given model.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.visibleOrGone(this.installmentsTV, viewModelShowInstallment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installmentsTV, installmentViewModelInstallment);
        }
        // The toolbar binding runs after this one, picking up the title set above.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnChange(int sourceId , boolean newState, android.graphics.Bitmap param) {
        int modOdd = 2 % 2;
            // Reads the field once; when no view model is set, the event is dropped.
            com.ixvaza.payments.additionaldata.signatureImplementation.viewmodel.SignatureViewModel viewModel = mViewModel;
        if (viewModel != null) {
            int step = flagStep + 107;
            flagIndex = step % 128;
            modOdd = step % 2;
            step = flagStep + 31;
            flagIndex = step % 128;
            modOdd = step % 2;
            // Passes the signed flag and the bitmap from the signature view straight to the view
            // model.
            viewModel.onSignedStateChange(newState, param);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        int modOdd = 2 % 2;
        int counter = flagIndex + 111;
        flagStep = counter % 128;
        modOdd = counter % 2;
            com.ixvaza.payments.additionaldata.signatureImplementation.viewmodel.SignatureViewModel viewModel = mViewModel;
        if (viewModel != null) {
            int step = flagStep + 95;
            flagIndex = step % 128;
            modOdd = step % 2;
            step = flagStep + 69;
            flagIndex = step % 128;
            modOdd = step % 2;
            // A click on the continue button only notifies the view model; navigation, if any, is
            // left to it.
            viewModel.continueRequested();
        }
    }

    // Builds a reflective method name from the encoded table.
    private static void decodeName(short base, int offset, int lengthFactor, Object[] out) {
        byte[] table = encodedTable;
        // Example: for the call with base 0, offset 0 and length factor 0, position is 4 and
        // length is 1, so the loop writes its first byte and returns without reading the table.
        int position = 4 - offset * 3;
        int length = lengthFactor * 4 + 1;
        int value = base * 2 + 100;
        byte[] bytes = new byte[length];
        int count;
        if (table == null) {
            value = position + -value;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            // The first byte is the starting value; each later byte is the previous value minus
            // the next table entry.
            bytes[count] = (byte) value;
            if (next == length) {
                // This String constructor uses 0 as the high byte, so each char equals its byte
                // read as an unsigned value from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[position];
            position++;
            count = next;
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable escape undeclared, and the
     * RuntimeException return type lets callers write throw rethrow(x) so that the statement ends
     * the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
