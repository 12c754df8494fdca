/*
 * Binds a national-ID entry screen's views to a NationalIdViewModel. The edit text shows the view
 * model's nationalId StateFlow and writes edits back to it, the continue button's enabled state
 * follows canContinue, and clicks call continueRequested. State changes set bits in mDirtyFlags
 * under the instance lock, and requestRebind schedules executeBindings, which reads and clears
 * those bits to refresh only the affected views. An included toolbar binding is taken from the
 * layout, gets its title on the first pass and receives the invalidate, lifecycle owner and
 * execute calls forwarded from here. Static setup builds the include table and view-id map that
 * the public constructor passes to mapBindings, using decodeString and reflectively resolved
 * helper methods to produce the include's layout name.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvaza.commonresources.R;
import com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding;
import com.ixvaza.payments.additionaldata.nationalIdImplementation.BR;
import com.ixvaza.payments.additionaldata.nationalIdImplementation.generated.callback.OnClickListener;
import com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel.NationalIdViewModel;
import com.ixvaza.viewutils.extensions.ButtonExtensionsKt;
import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Method;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import support.DecodeState;
import support.ReflectionHelper;
import androidx.lifecycle.LifecycleOwner;

public class NationalIdFragmentBindingImpl extends NationalIdFragmentBinding implements OnClickListener.Listener {

    /**
     * Combined with each helper result in decodeString, by subtraction or XOR depending on the
     * branch taken; set once by initDecodeKey during static initialisation.
     */
    private static long decodeKey;
    private static final byte[] decodeTable = {};
    private static final int decodeBase;
    /**
     * Updated modulo 128 while decodeString runs; decodeCounterB plus 115 picks, by its parity,
     * which branch handles each character.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Updated modulo 128 by several methods; some of those methods throw when a computed sum has a
     * given parity, so their behaviour depends on the sequence these updates produce.
     */
    private static int guardSlotA;
    private static int guardSlotB;

    /**
     * Declares the toolbar include that mapBindings places in binding slot 3.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 4 and 5 so mapBindings can still find
     * them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Generated click callback with id 1; it routes clicks to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Pushes etDni text edits back into the view model; it is registered as the text watcher on
     * the first binding pass.
     */
    private androidx.databinding.InverseBindingListener etDniandroidTextAttrChanged;
    // include
    private final com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding mboundView01;

    // General
    private long mDirtyFlags;

    static {
        // Counters and guards are set before initDecodeKey and decodeString run below, because
        // decodeString reads them on every character.
        decodeBase = 148;
        decodeCounterA = 0;
        decodeCounterB = 1;
        guardSlotA = 0;
        guardSlotB = 1;
        initDecodeKey();
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The key mixes a constant with a shifted system timeout value, so part of the decode
        // input comes from runtime configuration.
        int key = 62791 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char[] encoded = {};
        String[] layoutNames = new String[1];
        Object[] decoded = new Object[1];
        // decodeString writes its result into decoded[0]; intern keeps one shared instance of the
        // layout name.
        decodeString(key, encoded, decoded);
        layoutNames[0] = ((String) decoded[0]).intern();
        // Slot 0, the root, contains an include whose binding lands in slot 3 and inflates
        // centered_title_toolbar.
        sIncludes.setIncludes(
                0, layoutNames,
                new int[]{3},
                new int[]{R.layout.centered_title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvaza.payments.additionaldata.nationalIdImplementation.R.id.imageView, 4);
        sViewsWithIds.put(com.ixvaza.payments.additionaldata.nationalIdImplementation.R.id.tv_hint, 5);
        // guardSlotA is still 0 here, so guard is 37: guardSlotB becomes 37, and because 37 is odd
        // the throw below is skipped.
        int guard = guardSlotA + 37;
        guardSlotB = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
    }

    /**
     * mapBindings walks root and fills a six-slot array using sIncludes and sViewsWithIds; the
     * private constructor then casts each slot to its view type.
     */
    public NationalIdFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NationalIdFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed up: 0 root layout, 2 continue button, 1 text field, 4 image, 5 hint
        // text; slot 3 holds the toolbar binding taken below.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (Button) bindings[2]
                , (TextInputEditText) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[5]
        );
        // Reads the text through the adapter and stores it in viewModel.nationalId; when the view
        // model or its flow is null the edit is not stored anywhere.
        this.etDniandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Inverse of viewModel.nationalId.value
                //         is viewModel.nationalId.setValue(nationalId)
                String nationalId = TextViewBindingAdapter.getTextString(etDni);
                // localize variables for thread safety
                // viewModel
                NationalIdViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.nationalId
                    MutableStateFlow<String> viewModelNationalId = viewModel.getNationalId();
                    if (viewModelNationalId != null) {
                        viewModelNationalId.setValue(nationalId);
                    }
                }
            }
        };
        // Sets every bit for now; invalidateAll at the end replaces this with 0x8, the full first
        // pass.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.clRoot.setTag(null);
        this.continueButton.setTag(null);
        this.etDni.setTag(null);
        this.mboundView01 = (com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding) bindings[3];
        // Registers the toolbar as a child binding so it is rebound and unbound together with this
        // one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    // Decodes an obfuscated string through reflectively resolved helper methods
    private static void decodeString(int key, char[] encoded, Object[] out) {
        // Runs in two passes. The first turns each encoded char into a long through a cached
        // helper and mixes in decodeKey. The second narrows each long to a char and calls a second
        // helper. Neither loop increments state.index itself, so progress depends on the helper
        // calls. Any reflective failure breaks out of the loops, is unwrapped to its cause and
        // rethrown unchecked.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    int counter = decodeCounterB + 123;
                    decodeCounterA = counter % 128;
                    int parity = counter % 2;
                    while (true) {
                        if (state.index >= encoded.length) {
                            // Reached once state.index passes the end during the second pass; the
                            // chars become the result in out[0].
                            out[0] = new String(chars);
                            return;
                        }
                        int step = decodeCounterA + 21;
                        decodeCounterB = step % 128;
                        int stepParity = step % 2;
                        // The narrowing cast keeps only the low 16 bits of each long.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            // Looked up by integer key and resolved only on first use, so later
                            // characters reuse the cached Method.
                            Object method = ReflectionHelper.methodCache.get(-1484494165);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class helperClass = (Class) ReflectionHelper.resolveClass((scrollFriction
                                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3,
                                        1600 - View.resolveSize(0, 0), (char) View.combineMeasuredStates(0, 0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                // With a zero length seed, decodeMethodName yields a one-byte name
                                // built from its last argument.
                                decodeMethodName(zero, minusOne, (byte) -minusOne, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A caught throwable ends both loops and goes to the unwrapping below.
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int counter = decodeCounterB + 115;
                decodeCounterA = counter % 128;
                // The parity of the updated counter chooses between subtracting the key and
                // XOR-ing it into the helper result; both branches make the same helper calls.
                if (counter % 2 != 0) {
                    int index = state.index;
                    char current = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        // The character is passed as its int code, with state as the other two
                        // arguments; the helper returns a boxed Long.
                        args[0] = (int) current;
                        Object method = ReflectionHelper.methodCache.get(-524510709);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.resolveClass(View.MeasureSpec.getSize(0)
                                    + 4, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1439,
                                    (char) Color.alpha(0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(zero, minusOne, (byte) (minusOne + 1), name);
                            method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-524510709, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // First branch: the helper result minus (decodeKey minus a constant).
                    values[index] = longValue - (decodeKey - 6424824549583974111L);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionHelper.methodCache.get(-1484494165);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.resolveClass((android.os.Process.getThreadPriority(0)
                                    + 20 >> 6) + 4, 1600 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(zero, minusOne, (byte) -minusOne, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the top of the outer loop for the next character.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int index = state.index;
                    char current = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = ReflectionHelper.methodCache.get(-524510709);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.resolveClass(4
                                    - (android.os.Process.myPid() >> 22), TextUtils.getOffsetAfter("", 0) + 1439,
                                    (char) View.resolveSizeAndState(0, 0, 0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(zero, minusOne, (byte) (minusOne + 1), name);
                            method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-524510709, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Second branch: the helper result XOR (decodeKey XOR a constant).
                    values[index] = longValue ^ (decodeKey ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionHelper.methodCache.get(-1484494165);
                        if (method == null) {
                            int classSeed = 4 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class helperClass = (Class) ReflectionHelper.resolveClass(classSeed,
                                    1601 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(zero, minusOne, (byte) -minusOne, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reached only after a caught failure, since successful steps either continue or
                // return.
                break;
            }
            // Method.invoke wraps helper exceptions in InvocationTargetException, so the cause is
            // rethrown when one is present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets checked throwables escape without a throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them; 0x8 falls inside both masks 0xd and
        // 0xe, so the next pass refreshes every binding, and the include is invalidated as well.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.viewModel; any other id leaves the view model unchanged and
        // returns false. Guard counters advance before and after, and the method throws when a
        // guard sum has the checked parity.
        int unused = 2 % 2;
        int guard = guardSlotB + 61;
        guardSlotA = guard % 128;
        if (guard % 2 != 0) {
            throw null;
        }
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.payments.additionaldata.nationalIdImplementation.viewmodel.NationalIdViewModel) variable);
        } else {
            int elseGuard = guardSlotA + 121;
            guardSlotB = elseGuard % 128;
            int elseParity = elseGuard % 2;
            variableSet = false;
        }
        int exitGuard = guardSlotA + 103;
        guardSlotB = exitGuard % 128;
        if (exitGuard % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NationalIdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int unused = 2 % 2;
        int guard = guardSlotB + 57;
        guardSlotA = guard % 128;
        int parity = guard % 2;
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        int exitGuard = guardSlotA + 31;
        guardSlotB = exitGuard % 128;
        if (exitGuard % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int unused = 2 % 2;
        if (localFieldId != 0) {
            int guard = guardSlotA + 81;
            int nextGuard = guard % 128;
            guardSlotB = nextGuard;
            int parity = guard % 2;
            if (localFieldId != 1) {
                nextGuard += 29;
                guardSlotA = nextGuard % 128;
                int nextParity = nextGuard % 2;
                return false;
            }
            return onCanContinueChanged(fieldId);
        }
        return onNationalIdChanged(fieldId);
    }
    /**
     * Only BR._all counts as a change here; it sets bit 0x1 so the next pass rereads the text
     * value.
     */
    private boolean onNationalIdChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for a canContinue change, which refreshes only the button's enabled state.
     */
    private boolean onCanContinueChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean canContinueValue = false;
        MutableStateFlow<String> nationalId = null;
        java.lang.String nationalIdValue = null;
        StateFlow<java.lang.Boolean> canContinue = null;
        java.lang.Boolean canContinueBoxed = null;
        // localize variables for thread safety
        // viewModel
        NationalIdViewModel viewModel = mViewModel;

        // 0xf covers all four bits; nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the nationalId, viewModel and initial bits. A change to canContinue
            // alone (0x2) skips this block, since 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.nationalId
                    nationalId = (viewModel != null) ? viewModel.getNationalId() : null;

                    // Re-registers slot 0 against the current flow, so a new view model's flow
                    // replaces the old observation; a null flow clears it.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, nationalId);


                if (nationalId != null) {
                    // read viewModel.nationalId.value
                    nationalIdValue = nationalId.getValue();
                }
            }
            // 0xe combines the canContinue, viewModel and initial bits. For example, after
            // setViewModel the flags are 0x4, so both this block and the nationalId block run.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.canContinue
                    canContinue = (viewModel != null) ? viewModel.getCanContinue() : null;

                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, canContinue);


                if (canContinue != null) {
                    // read viewModel.canContinue.value
                    canContinueBoxed = canContinue.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canContinue.value)
                canContinueValue = androidx.databinding.ViewDataBinding.safeUnbox(canContinueBoxed);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.continueButton.setEnabled(canContinueValue);
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners and toolbar title are attached on
        // the first pass and after full invalidations.
        if ((dirtyFlags & 0x8L) != 0) {

            // Clicks go through the throttled listener extension to mCallback1.
            com.ixvaza.viewutils.extensions.ButtonExtensionsKt.setOnThrottledClickListener(this.continueButton, mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDni, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDniandroidTextAttrChanged);
            // The title comes from a string resource in this module, resolved through the root
            // view's resources.
            this.mboundView01.setToolbarTitle(getRoot().getResources().getString(com.ixvaza.payments.additionaldata.nationalIdImplementation.R.string.client_national_id));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for text or view model changes; a value written by the inverse listener comes
            // back through here as well.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDni, nationalIdValue);
        }
        // The toolbar binding executes after this binding's own views are updated.
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        int unused = 2 % 2;
        int guard = guardSlotB + 9;
        guardSlotA = guard % 128;
        if (guard % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // localize variables for thread safety
        // viewModel
        NationalIdViewModel viewModel = mViewModel;
        if (viewModel != null) {

            viewModel.continueRequested();
        } else {
            int elseGuard = guardSlotB + 59;
            guardSlotA = elseGuard % 128;
            int elseParity = elseGuard % 2;
        }
    }

    /**
     * Called from the static block before any decodeString call reads decodeKey.
     */
    static void initDecodeKey() {
        decodeKey = 7997835555157583128L;
    }

    // Builds a reflective method name from the decode table
    private static void decodeMethodName(short lengthSeed, int offset, int valueSeed, Object[] out) {
        // With lengthSeed 0 the buffer holds one byte and the loop returns after its first write,
        // so no table entry is read. Other seeds give a buffer of 1 - 3 * lengthSeed bytes, each
        // byte after the first adding the next table entry past offset + 4.
        int position = offset + 4;
        int value = valueSeed * 2 + 100;
        byte[] table = decodeTable;
        int scaled = lengthSeed * 3;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = 0;
        if (table == null) {
            value = last + value;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor uses its int as the high byte, so each byte
                // becomes a char whose high 8 bits are 0.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += table[position];
        }
    }

    /**
     * The cast to T is erased, so any throwable is thrown as is; the RuntimeException return type
     * only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.nationalId
        flag 1 (0x2L): viewModel.canContinue
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
