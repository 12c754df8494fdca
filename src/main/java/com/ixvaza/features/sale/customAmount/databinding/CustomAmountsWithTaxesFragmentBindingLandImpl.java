/*
 * Binds the landscape custom-amount-with-taxes layout to a view model and a numpad key listener
 * through Android data binding. The constructor maps the root's views into five binding slots,
 * including an included numpad binding in slot 2, then invalidates everything so the first bind
 * runs. Setters and LiveData changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes a snapshot of those bits, then updates the add-description click handling,
 * the numpad key listener and the numpad's own bindings. A click on the add-description view goes
 * through mCallback1 to _internalCallbackOnClick, which calls the view model, while a static
 * helper builds the included layout's name through reflectively resolved methods.
 */
package com.ixvaza.features.sale.customAmount.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvaza.features.sale.customAmount.BR;
import com.ixvaza.features.sale.customAmount.R;
import com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener;

import java.lang.reflect.Method;

import support.DecodeCursor;
import androidx.lifecycle.LifecycleOwner;
import support.ReflectionCache;

/**
 * Also acts as the OnClickListener.Listener behind mCallback1, so clicks on bound views come back
 * to _internalCallbackOnClick with their source id.
 */
public class CustomAmountsWithTaxesFragmentBindingLandImpl extends CustomAmountsWithTaxesFragmentBinding
        implements OnClickListener.Listener {

    /**
     * Source characters for decodeString, set by initCharTable; each entry goes through a
     * reflective call before decodeString slices it.
     */
    private static char[] charTable;
    /**
     * Deltas that decodeMethodName subtracts, one after another, from a running byte value.
     */
    private static final byte[] nameDeltas = {};
    private static final int nameSeed;
    /**
     * decodeState and decodeStep are rewritten inside decodeString's loops, and each write stores
     * a sum reduced modulo 128.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * counterSeed and stateCounter are rewritten by the binding methods with sums reduced modulo
     * 128.
     */
    private static int counterSeed;
    private static int stateCounter;
    /**
     * Describes the included layouts for the five-slot binding array; filled once in the static
     * block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot: guideline to 3 and inputs to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        nameSeed = 214;
        decodeState = 0;
        decodeStep = 1;
        counterSeed = 0;
        stateCounter = 1;
        // Must run before decodeString, which reads charTable.
        initCharTable();
        // The size 5 matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        int[] params = {};
        byte[] flags = {0, 1, 1, 1, 0, 0, 1, 1, 0, 1, 1};
        String[] layouts = new String[1];
        Object[] decoded = new Object[1];
        // decodeString writes its result into decoded[0]; params supplies offset, length, shift
        // and rotation in that order.
        decodeString(params, false, flags, decoded);
        layouts[0] = ((String) decoded[0]).intern();
        // The include sits under root index 0 and its binding lands in slot 2, which the private
        // constructor casts to NumpadViewBinding.
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{R.layout.numpad_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.inputs, 4);
        int i = stateCounter + 51;
        counterSeed = i % 128;
        int i1 = i % 2;
    }
    /**
     * Created once with source id 1 and reattached on each rebind, so the view keeps the same
     * listener instance.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 numpad, 0x2 canAddDescription LiveData, 0x4 onNumpadKeyClick, 0x8 viewModel,
     * 0x10 invalidate-all. It starts at -1, so every bit is set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public CustomAmountsWithTaxesFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a five-entry array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomAmountsWithTaxesFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 is the add-description text view, 3 the guideline, 4 the recycler, 2 the
        // included numpad binding.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixvaza.features.sale.customAmount.databinding.NumpadViewBinding) bindings[2]
            );
        // Clearing the tags removes the data-binding marker tags left on bound views.
        this.addDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the numpad as a child binding, so invalidation and pending-binding checks can
        // reach it.
        setContainedBinding(this.numpad);
        setRootTag(root);
        // The source id 1 passed here is what _internalCallbackOnClick receives as sourceId.
        mCallback1 = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x10. That bit lies
                // in both masks 0x1a and 0x14, so the next pass refreshes every binding.
                mDirtyFlags = 0x10L;
        }
        // The numpad keeps its own dirty flags, so it must be invalidated separately.
        numpad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true if either this binding or the contained numpad still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (numpad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for the two variable ids this layout declares; any other id leaves
        // state untouched and returns false.
        boolean variableSet = true;
        int i = 2 % 2;
        if (BR.onNumpadKeyClick == variableId) {
            setOnNumpadKeyClick((com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick) variable);
        }
        else if (BR.viewModel == variableId) {
            int i2 = stateCounter + 21;
            counterSeed = i2 % 128;
            int i3 = i2 % 2;
            setViewModel((com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesViewModel) variable);
            int i4 = stateCounter + 59;
            counterSeed = i4 % 128;
            int i5 = i4 % 2;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnNumpadKeyClick(com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick onNumpadKeyClick) {
        this.mOnNumpadKeyClick = onNumpadKeyClick;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0x14, so the next executeBindings passes the new listener
            // to the numpad.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.onNumpadKeyClick);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 falls inside mask 0x1a, so the next pass reads canAddDescription from the
            // new view model and re-registers its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner to the included numpad as well, so LiveData observed by either
     * binding follows the same owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int i = 2 % 2;
        int i2 = stateCounter + 87;
        counterSeed = i2 % 128;
        if (i2 % 2 != 0) {
            super.setLifecycleOwner(lifecycleOwner);
            this.numpad.setLifecycleOwner(lifecycleOwner);
            int i3 = 82 / 0;
        } else {
            super.setLifecycleOwner(lifecycleOwner);
            this.numpad.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int i = 2 % 2;
        // Id 1 matches the updateLiveDataRegistration(1, ...) call in executeBindings, and id 0 is
        // the numpad child; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNumpad((com.ixvaza.features.sale.customAmount.databinding.NumpadViewBinding) object, fieldId);
            case 1 :
                boolean access$200 = onChangeViewModelCanAddDescription((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
                int i2 = counterSeed + 19;
                stateCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    return access$200;
                }
                java.lang.Object obj = null;
                obj.hashCode();
                return access$200;
        }
        int i3 = stateCounter + 33;
        counterSeed = i3 % 128;
        int i4 = i3 % 2;
        return false;
    }
    private boolean onChangeNumpad(com.ixvaza.features.sale.customAmount.databinding.NumpadViewBinding Numpad, int fieldId) {
        // Only a whole-object change (BR._all) marks the numpad dirty; a change to a single field
        // returns false and queues nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanAddDescription(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanAddDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls inside mask 0x1a, so a new LiveData value changes the
                    // add-description clickability on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock means a change made during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCanAddDescriptionGetValue = false;
        com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick onNumpadKeyClick = mOnNumpadKeyClick;
        com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanAddDescription = null;

        // Mask 0x1a is 0x2 | 0x8 | 0x10. For example, after setViewModel, 0x8 & 0x1a = 0x8, so
        // this block runs.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.canAddDescription
                    viewModelCanAddDescription = viewModel.getCanAddDescription();
                }
                // With a null view model this passes null, which drops any earlier LiveData
                // observation; otherwise later value changes arrive as onFieldChange with id 1.
                updateLiveDataRegistration(1, viewModelCanAddDescription);


                // safeUnbox turns a null Boolean into false, so a missing value leaves the view
                // not clickable.
                if (viewModelCanAddDescription != null) {
                    // read viewModel.canAddDescription.getValue()
                    viewModelCanAddDescriptionGetValue = ViewDataBinding.safeUnbox(viewModelCanAddDescription.getValue());
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Attaches mCallback1 and sets the view's clickable state to the unboxed LiveData
            // value.
            ViewBindingAdapter.setOnClick(this.addDescription, mCallback1, viewModelCanAddDescriptionGetValue);
        }
        // Mask 0x14 is 0x4 | 0x10, so the numpad listener is pushed only after setOnNumpadKeyClick
        // or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

            this.numpad.setKeyListener(onNumpadKeyClick);
        }
        // Runs the numpad's pending bindings after this binding's own updates.
        executeBindingsOn(numpad);
    }

    // Decodes a string from the obfuscated character table using the given parameters.
    private static void decodeString(int[] params, boolean reverse, byte[] flags, Object[] out) {
        // Steps, in order: map every table char through a one-argument reflective call; copy
        // length chars from offset; rebuild each char with one of two two-argument calls picked by
        // flags, chained on the previous output; rotate left; optionally reverse; subtract shift.
        // Any failure is rethrown.
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = CustomAmountsWithTaxesFragmentBindingLandImpl.charTable;
            Throwable e;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] cs = new char[tableLength];
                    for (int i5 = 0; i5 < tableLength; i5++) {
                        int i6 = decodeStep + 11;
                        decodeState = i6 % 128;
                        int i7 = i6 % 2;
                        char c = table[i5];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Resolved methods are cached under fixed int keys in ReflectionCache,
                            // so each is looked up only on the first pass.
                            Object method = ReflectionCache.methodCache.get(-647888390);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class decoderClass = (Class) ReflectionCache.resolveClass(5
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        KeyEvent.normalizeMetaState(0) + 1435,
                                        (char) ExpandableListView.getPackedPositionType(0L));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 1), name);
                                method = decoderClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                        cs[i5] = charValue;
                    }
                    table = cs;
                }
                char[] cs = new char[length];
                // Requires offset + length to fit within the table, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, offset, cs, 0, length);
                // flags must hold at least length entries, since flags is indexed by every
                // position below length.
                if (flags != null) {
                    char[] cs1 = new char[length];
                    cursor.position = 0;
                    // c carries the previous output char into each two-argument call and starts at
                    // '\0' for position 0.
                    char c = '\0';
                    while (cursor.position < length) {
                        // A flag of 1 selects one reflective method, and any other value selects
                        // the method in the else branch.
                        if (flags[cursor.position] == 1) {
                            int i5 = decodeStep + 61;
                            decodeState = i5 % 128;
                            int i6 = i5 % 2;
                            int position = cursor.position;
                            char c1 = cs[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object method = ReflectionCache.methodCache.get(-2099486902);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.resolveClass(23
                                            - TextUtils.lastIndexOf("", '0'),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 1335,
                                            (char) (MotionEvent.axisFromString("") + 1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            cs1[position] = charValue;
                        } else {
                            int position = cursor.position;
                            char c1 = cs[cursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object method = ReflectionCache.methodCache.get(-195520454);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.resolveClass(3
                                            - ExpandableListView.getPackedPositionChild(0L),
                                            1473 - View.resolveSize(0, 0),
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeMethodName(b, b1, (byte) (b1 + 3), name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            cs1[position] = charValue;
                        }
                        // The char just produced becomes the chaining input for the next position.
                        c = cs1[cursor.position];
                        try {
                            // cursor.position is advanced only through this call, since nothing
                            // else in the loop increments it, so the loop ends only when this call
                            // moves the cursor.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(470937585);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class decoderClass = (Class) ReflectionCache.resolveClass(3
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        1488 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 2), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                    }
                    cs = cs1;
                }
                // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde"
                // becomes "cdeab": cs1[0..1] moves to cs[3..4] and cs1[2..4] moves to cs[0..2].
                if (rotation > 0) {
                    char[] cs1 = new char[length];
                    System.arraycopy(cs, 0, cs1, 0, length);
                    int i5 = length - rotation;
                    System.arraycopy(cs1, 0, cs, i5, rotation);
                    System.arraycopy(cs1, rotation, cs, 0, i5);
                }
                // Mirrors the array: index k takes the char at length - k - 1.
                if (reverse) {
                    char[] cs1 = new char[length];
                    cursor.position = 0;
                    int i5 = decodeState + 21;
                    decodeStep = i5 % 128;
                    int i6 = i5 % 2;
                    while (cursor.position < length) {
                        cs1[cursor.position] = cs[length - cursor.position - 1];
                        cursor.position++;
                    }
                    cs = cs1;
                }
                // Lowers each char by params[2], so a shift of 3 turns 'd' into 'a'.
                if (shift > 0) {
                    int i5 = 0;
                    while (true) {
                        cursor.position = i5;
                        if (cursor.position >= length) {
                            break;
                        }
                        int i6 = decodeState + 61;
                        decodeStep = i6 % 128;
                        int i7 = i6 % 2;
                        cs[cursor.position] = (char) (cs[cursor.position] - params[2]);
                        i5 = cursor.position + 1;
                    }
                }
                out[0] = new String(cs);
                return;
            }
            // Method.invoke wraps exceptions in InvocationTargetException, so the underlying cause
            // is rethrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        int i = 2 % 2;
        // Reads mViewModel once into a local, so the null check and the call use the same
        // instance.
        com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesViewModel viewModel = mViewModel;
        // With no view model bound, the click does nothing.
        if (viewModel != null) {
            int i2 = counterSeed + 125;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            viewModel.addDescription();
        }
        int i4 = counterSeed + 101;
        stateCounter = i4 % 128;
        if (i4 % 2 != 0) {
            return;
        }
        java.lang.Object obj = null;
        obj.hashCode();
    }

    /**
     * Sets charTable to an empty array, so decodeString's per-char mapping loop runs zero times.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    // Builds a reflective method name from the byte deltas.
    private static void decodeMethodName(short count, int start, short seed, Object[] out) {
        // Builds count * 3 + 1 bytes. The first byte is seed + 118, and each later byte subtracts
        // deltas[index], with index starting at 4 - start * 3. With count 0, size is 1, so one
        // byte is stored and the method returns before any delta is read.
        byte[] deltas = nameDeltas;
        int size = count * 3 + 1;
        int index = 4 - start * 3;
        int value = seed + 118;
        byte[] bytes = new byte[size];
        int i4 = 0;
        // With no delta array, the start value is lowered by size and the index moves one step
        // forward.
        if (deltas == null) {
            value += -size;
            index++;
        }
        while (true) {
            bytes[i4] = (byte) value;
            if (++i4 == size) {
                // This String constructor takes a high byte of 0, so each char is the byte's value
                // masked to 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -deltas[index];
            index++;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked throwable passes through
     * undeclared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
