/*
 * Binds a settings layout (root ConstraintLayout, help text, an included switch binding, an info
 * label, a RecyclerView list and an update button) to an InstallmentPlansViewModel. Setting the
 * view model, or a change in the boolean LiveData it exposes, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, shows or hides the label
 * and list, passes the view model to the included switch, and attaches the click listener on a
 * full pass. A button click, routed through the generated OnClickListener to
 * _internalCallbackOnClick, marks the view model as loading and sends its current installment
 * plans to the financing-cost repository. Static setup fills the decode tables first and then uses
 * decodeString, which resolves and caches helper methods through ClassResolver, to build the
 * include tag name.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;
import com.ixvaza.repository.core.EventCallback;

import java.lang.reflect.Method;
import java.util.List;

import support.ClassResolver;
import support.DecodeState;
import app.InstallmentPlansViewModel;
import o.FinancingCostManager;
import o.FinancingSessionCallback;
import o.LoginCallback;
import androidx.lifecycle.LifecycleOwner;
import support.NullChecks;

@SuppressWarnings("unchecked")
public class FinancingCostSettingsBindingImpl extends FinancingCostSettingsBinding implements OnClickListener.Listener {

    // tables and keys used by decodeString
    private static int decodeSeed;
    /**
     * Set by initDecodeTables; after an XOR with the shared long constant it is added to a table
     * entry to give the decoded length in decodeString.
     */
    private static int decodeKey;
    /**
     * Passed with start to a reflectively resolved helper to pick a byteTable index, and XORed
     * into both the shortTable index and the starting read position.
     */
    private static int tableOffset;
    /**
     * When non-null it is used instead of shortTable. Each entry is XORed with the long constant,
     * and only the low bits that fit the narrowing cast change the result.
     */
    private static byte[] byteTable;
    /**
     * Read in place of byteTable, both for the length and for the characters, when byteTable is
     * null.
     */
    private static short[] shortTable;
    /**
     * Source of the per-character deltas that decodeName subtracts; decodeName reads it from index
     * offset + 5 onward.
     */
    private static final byte[] nameTable = {};
    /**
     * Only its low three bits are used, as the name shift for the four-argument helper looked up
     * under key 1461278001.
     */
    private static final int nameSeed;
    // control-flow counters
    private static int decodeCounter;
    private static int decodeStep;
    private static int stepCounter;
    private static int stepState;
    /**
     * One included layout under root index 0, with six binding slots in total; its tag name is
     * produced at class initialisation.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings place the help TextView, found by id, in bindings[5].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The counters are set first, and initDecodeTables must run before decodeString because
        // decodeString reads byteTable, tableOffset, decodeKey and decodeSeed.
        nameSeed = 65;
        decodeCounter = 0;
        decodeStep = 1;
        stepCounter = 0;
        stepState = 1;
        initDecodeTables();
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The five decodeString arguments, in call order shift, encodedLength, seedKey, mask and
        // start, are each a constant combined with a platform call.
        short shift = (short) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int encodedLength = -18 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int seedKey = 950654674 - (ViewConfiguration.getEdgeSlop() >> 16);
        byte mask = (byte) TextUtils.getTrimmedLength("");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction adds 1, 0 or -1 to the start value.
        int start = 708160378 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        String[] layoutNames = new String[1];
        Object[] decoded = new Object[1];
        // decodeString reports its result through decoded[0]; interning makes the tag share one
        // String instance with equal literals.
        decodeString(shift, encodedLength, seedKey, mask, start, decoded);
        layoutNames[0] = ((String) decoded[0]).intern();
        // Registers the financing_cost_switch layout under root slot 0 with the decoded tag,
        // stored at binding index 4.
        sIncludes.setIncludes(0, layoutNames, new int[] {4}, new int[] {R.layout.financing_cost_switch});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.financing_cost_help, 5);
        // Each step keeps stepCounter in 0..127 through the modulo 128.
        int step = stepState + 83;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }
    /**
     * Bits: 0x1 LiveData changed, 0x2 switch binding changed, 0x4 view model set, 0x8 full
     * invalidate; 0x10 and 0x20 are set only locally in executeBindings. Starting at -1 counts as
     * pending until invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Generated listener with source id 1 that forwards clicks to _internalCallbackOnClick.
     */
    private final View.OnClickListener onClickCallback;

    public FinancingCostSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a six-slot array using sIncludes for the
        // include and sViewsWithIds for the help view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FinancingCostSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching local ids 0 and 1 in
        // onFieldChange; the array indices match the include index 4 and the id index 5.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.ixvaza.mpossdk.databinding.FinancingCostSwitchBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.clRoot.setTag(null);
        // Links the included switch binding to this one so it takes part in this binding's
        // rebinds.
        setContainedBinding(this.financingCostSwitch);
        this.lblFinanceCostInfo.setTag(null);
        this.list.setTag(null);
        this.updateSettings.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x8, which falls inside
                // both the 0xd and 0xc masks and so refreshes every binding in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, since its views are refreshed by
        // executeBindingsOn.
        financingCostSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set or if the included switch binding still has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (financingCostSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        int zero = 2 % 2;
        int step = stepState + 83;
        stepCounter = step % 128;
        int parity = step % 2;
        // Only BR.viewModel is accepted; the value is cast to InstallmentPlansViewModel, so
        // another type throws ClassCastException, and any other id returns false so the caller can
        // try elsewhere.
        boolean variableSet = false;
        if (parity != 0) {
            int viewModelId = BR.viewModel;
            int fault = 9 / 0;
            if (viewModelId == variableId) {
                setViewModel((app.InstallmentPlansViewModel) variable);
                variableSet = true;
            }
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.InstallmentPlansViewModel) variable);
            variableSet = true;
        }
        int nextStep = stepCounter + 49;
        stepState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(app.InstallmentPlansViewModel viewModel) {
        // Assigned outside the lock; bit 0x4 then makes executeBindings read the new model and
        // pass it to the switch.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it at once, so several setter calls merge
        // into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int zero = 2 % 2;
        int step = stepCounter + 67;
        stepState = step % 128;
        int parity = step % 2;
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData observers follow the same
        // lifecycle.
        financingCostSwitch.setLifecycleOwner(lifecycleOwner);
        int nextStep = stepCounter + 83;
        stepState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int zero = 2 % 2;
        int step = stepState + 79;
        int counter = step % 128;
        stepCounter = counter;
        int parity = step % 2;
        // Local id 0 is the LiveData registered in slot 0 by executeBindings; id 1 is the included
        // switch binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowInstallments((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFinancingCostSwitch((com.ixvaza.mpossdk.databinding.FinancingCostSwitchBinding) object, fieldId);
        }
        counter += 69;
        stepState = counter % 128;
        return counter % 2 == 0;
    }
    private boolean onChangeViewModelShowInstallments(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowInstallments, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; other field ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinancingCostSwitch(com.ixvaza.mpossdk.databinding.FinancingCostSwitchBinding FinancingCostSwitch, int fieldId) {
        // Same rule as the LiveData case, recorded in bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowInstallments = null;
        int viewModelShowInstallmentsViewVISIBLEViewGONE = 0;
        boolean safeUnboxViewModelShowInstallmentsGetValue = false;
        java.lang.Boolean viewModelShowInstallmentsGetValue = null;
        app.InstallmentPlansViewModel viewModel = mViewModel;

        // Mask 0xd covers a LiveData change (0x1), a new view model (0x4) and a full invalidate
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                // The LiveData observed here is the one returned by getCostsAssumed.
                if (viewModel != null) {
                    // read viewModel.showInstallments
                    viewModelShowInstallments = (androidx.lifecycle.LiveData<java.lang.Boolean>) viewModel.getCostsAssumed();
                }
                // Registering in slot 0 even with null replaces any earlier observer, so only the
                // current model's LiveData reaches onFieldChange with local id 0.
                updateLiveDataRegistration(0, viewModelShowInstallments);


                if (viewModelShowInstallments != null) {
                    // read viewModel.showInstallments.getValue()
                    viewModelShowInstallmentsGetValue = viewModelShowInstallments.getValue();
                }
            // safeUnbox turns null into false, so with no view model or no value yet both views
            // become GONE; true gives VISIBLE.
            safeUnboxViewModelShowInstallmentsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowInstallmentsGetValue);
            // Bits 0x20 and 0x10 record whether the true or the false branch was taken.
            if((dirtyFlags & 0xdL) != 0) {
                if(safeUnboxViewModelShowInstallmentsGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.showInstallments.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelShowInstallmentsViewVISIBLEViewGONE = ((safeUnboxViewModelShowInstallmentsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc: the switch gets the view model only when the model changes or on a full
        // invalidate, not when only the LiveData value changes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.financingCostSwitch.setViewModel(viewModel);
        }
        // The info label and the list always share one visibility.
        if ((dirtyFlags & 0xdL) != 0) {

            this.lblFinanceCostInfo.setVisibility(viewModelShowInstallmentsViewVISIBLEViewGONE);
            this.list.setVisibility(viewModelShowInstallmentsViewVISIBLEViewGONE);
        }
        // Attached only on a full-invalidate pass; the listener is a final field, so there is no
        // later change to track.
        if ((dirtyFlags & 0x8L) != 0) {

            this.updateSettings.setOnClickListener(this.onClickCallback);
        }
        // Runs the included switch binding's pending work after this binding's own views are set.
        executeBindingsOn(financingCostSwitch);
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(short shift, int encodedLength, int seedKey, byte mask, int start, Object[] out) {
        // A length is obtained from a reflectively called two-int helper or from the tables, then
        // a four-argument helper appends the first character, and the loop appends the rest into
        // the builder, which ends in out[0].
        try {
            int zero = 2 % 2;
            // DecodeState carries position, counter, current and previous character across the
            // helper call and the loop.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int key = decodeKey;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = encodedLength;
                    // Resolved methods are cached in ClassResolver.methodCache by int key, so
                    // resolveClass and decodeName run only on a cache miss; the same key is reused
                    // at the second lookup below.
                    Object method = ClassResolver.methodCache.get(-1932739849);
                    if (method == null) {
                        Class resolved = (Class) ClassResolver.resolveClass(Color.alpha(0) + 4,
                                Color.green(0) + 1636, (char) (30707 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
                        byte nameShift = (byte) 0;
                        byte nameOffset = (byte) (nameShift - 1);
                        Object[] name = new Object[1];
                        decodeName(nameShift, nameOffset, (byte) (nameOffset + 1), name);
                        method = resolved.getMethod((String) name[0], int.class, int.class);
                        ClassResolver.methodCache.put(-1932739849, method);
                    }
                    // A null receiver means a static method; a failure inside the call comes back
                    // wrapped and is unwrapped at the end of this method.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int fromTable;
                // A helper result of -1 selects the table path and also adds 1 to the starting
                // position later.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if ((fromTable ^ 1) != 1) {
                    // Each byte is passed through a one-int helper (key -553899606) into a new
                    // array; byteTable itself is not modified.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            int step = decodeStep + 37;
                            decodeCounter = step % 128;
                            if (step % 2 != 0) {
                                byte value = table[index];
                                byte convertedValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ClassResolver.methodCache.get(-553899606);
                                    if (method == null) {
                                        int classIndex = Color.red(0) + 20;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class resolved = (Class) ClassResolver.resolveClass(classIndex,
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1302,
                                                (char) (Color.green(0) + 50760));
                                        byte nameShift = (byte) 2;
                                        byte nameOffset = (byte) (nameShift - 3);
                                        Object[] name = new Object[1];
                                        decodeName(nameShift, nameOffset, (byte) (nameOffset + 1), name);
                                        method = resolved.getMethod((String) name[0], int.class);
                                        ClassResolver.methodCache.put(-553899606, method);
                                    }
                                    convertedValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                converted[index] = convertedValue;
                                continue;
                            }
                            byte value = table[index];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ClassResolver.methodCache.get(-553899606);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class resolved = (Class) ClassResolver.resolveClass(21
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1303,
                                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 50760));
                                    byte nameShift = (byte) 2;
                                    byte nameOffset = (byte) (nameShift - 3);
                                    Object[] name = new Object[1];
                                    decodeName(nameShift, nameOffset, (byte) (nameOffset + 1), name);
                                    method = resolved.getMethod((String) name[0], int.class);
                                    ClassResolver.methodCache.put(-553899606, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            converted[index] = convertedValue;
                            index++;
                        }
                        table = converted;
                    }
                    // With a byte table the length comes from the entry at an index computed by
                    // the two-int helper from start and tableOffset; without one it comes from
                    // shortTable.
                    if (table != null) {
                        byte[] original = byteTable;
                        int offset = FinancingCostSettingsBindingImpl.tableOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = start;
                            Object method = ClassResolver.methodCache.get(-1932739849);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolveClass(TextUtils.lastIndexOf("",
                                        '0', 0, 0) + 5, 1636 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (char) (30707 - View.combineMeasuredStates(0, 0)));
                                byte nameShift = (byte) 0;
                                byte nameOffset = (byte) (nameShift - 1);
                                Object[] name = new Object[1];
                                decodeName(nameShift, nameOffset, (byte) (nameOffset + 1), name);
                                method = resolved.getMethod((String) name[0], int.class, int.class);
                                ClassResolver.methodCache.put(-1932739849, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // Casting to byte limits this length to -128..127; the shortTable path
                        // limits it to the short range.
                        length = (byte) ((byte) (int) (original[tableIndex]
                                ^ 0x38ded71b10092fc0L) + (int) (decodeKey ^ 0x38ded71b10092fc0L));
                    } else {
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (FinancingCostSettingsBindingImpl.tableOffset ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L) + (int) (decodeKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips all appending and returns whatever the builder
                // holds.
                if (length > 0) {
                    int step = decodeCounter + 105;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    // The loop reads downward from this position, so the entries for one string
                    // are read in reverse order.
                    state.position = start + length - 2
                            + (int) (FinancingCostSettingsBindingImpl.tableOffset ^ 0x38ded71b10092fc0L) + fromTable;
                    int seed = decodeSeed;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seed;
                        args[1] = seedKey;
                        args[0] = state;
                        // The helper receives state, seedKey, decodeSeed and the builder; its
                        // return value is cast to StringBuilder and gets state.current appended,
                        // so it must set state.current and return that builder.
                        Object method = ClassResolver.methodCache.get(1461278001);
                        if (method == null) {
                            int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 4;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class resolved = (Class) ClassResolver.resolveClass(classIndex,
                                    989 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (android.os.Process.myPid() >> 22));
                            byte nameShift = (byte) (nameSeed & 7);
                            byte nameOffset = (byte) -nameShift;
                            Object[] name = new Object[1];
                            decodeName(nameShift, nameOffset, (byte) (nameOffset + 1), name);
                            method = resolved.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ClassResolver.methodCache.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each following character is the previous one plus a delta, so previous must
                    // hold the last appended character.
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int copyStep = decodeStep + 65;
                        decodeCounter = copyStep % 128;
                        int tableLength;
                        byte[] converted;
                        int index;
                        if (copyStep % 2 != 0) {
                            tableLength = table.length;
                            converted = new byte[tableLength];
                            index = 1;
                        } else {
                            tableLength = table.length;
                            converted = new byte[tableLength];
                            index = 0;
                        }
                        for (; index < tableLength; index++) {
                            converted[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
                        }
                        table = converted;
                    }
                    // useBytes only records whether byteTable exists and chooses which table the
                    // loop reads.
                    int useBytes;
                    if (table != null) {
                        int flagStep = decodeStep + 87;
                        decodeCounter = flagStep % 128;
                        int flagParity = flagStep % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Starts at 1 because one character is already appended, so length characters
                    // are produced in total; for example, length 3 gives one from the helper plus
                    // two from the loop.
                    state.counter = 1;
                    while (state.counter < length) {
                        int charStep = decodeCounter + 53;
                        decodeStep = charStep % 128;
                        byte byteValue;
                        short shortValue;
                        if (charStep % 2 == 0) {
                            int fault = 68 / 0;
                            if (useBytes == 0) {
                                shortValue = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                                state.current = (char) (state.previous + ((short) (shortValue + shift) ^ mask));
                            } else {
                                byteValue = (byte) (int) (byteTable[state.position--]
                                        ^ 0x38ded71b10092fc0L);
                                state.current = (char) (state.previous + ((byte) (byteValue + shift) ^ mask));
                            }
                        } else if (useBytes == 0) {
                            // Each character is previous + ((entry + shift) ^ mask); for example,
                            // previous 65, entry 2, shift 1 and mask 0 give 68. The position is
                            // decremented after each read.
                            shortValue = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (shortValue + shift) ^ mask));
                        } else {
                            // Same rule as the short path, but the entry and the sum are narrowed
                            // to byte before the XOR.
                            byteValue = (byte) (int) (byteTable[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (byteValue + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                        int nextStep = decodeStep + 11;
                        decodeCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflective failures arrive wrapped, so the underlying cause is thrown when there is
            // one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow throws the Throwable unchecked, so this throw statement is never reached.
            throw rethrow(thrown);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The click handler reads mViewModel once into a local so a concurrent setViewModel cannot
        // change it halfway through the handler.
        int zero = 2 % 2;
        int step = stepCounter + 63;
        stepState = step % 128;
        int parity = step % 2;
        // localize variables for thread safety
        // viewModel
        app.InstallmentPlansViewModel viewModel = this.mViewModel;
        // With no view model bound, the click does nothing.
        if (viewModel != null) {
            int nextStep = stepCounter + 59;
            stepState = nextStep % 128;
            if ((1 ^ (nextStep % 2 == 0 ? 1 : 0)) != 0) {
                // postValue lets the loading flag be set from any thread; LiveData delivers it to
                // observers on the main thread.
                viewModel.getLoading().postValue(Boolean.TRUE);
                FinancingCostManager financingCostViewModel = viewModel.getFinancingCostViewModel();
                // The plans list is read once, at click time, and passed through
                // NullChecks.checkNotNull before the cast to List.
                Object value = viewModel.getInstallmentPlans().getValue();
                NullChecks.checkNotNull(value);
                List financingCosts = (List) value;
                // The view model's PreferencesUpdatedListener, wrapped with the manager in a
                // FinancingSessionCallback, is the EventCallback through which the repository
                // reports back.
                LoginCallback listener = (LoginCallback) new InstallmentPlansViewModel.PreferencesUpdatedListener(viewModel);
                NullChecks.checkNotNull(financingCosts, "");
                financingCostViewModel.financingCostRepository.updateFinancingCostsPreferences(financingCosts,
                        (EventCallback) new FinancingSessionCallback(listener, financingCostViewModel));
            }
        }
    }

    static void initDecodeTables() {
        // Assigns the static decode inputs that the static initialiser needs before its
        // decodeString call.
        tableOffset = -977044667;
        decodeKey = 269037521;
        byteTable = new byte[]{};
        decodeSeed = -681638316;
    }

    // Builds a short name string from nameTable into out[0].
    private static void decodeName(short start, byte offset, int lengthKey, Object[] out) {
        // Builds a byte array of length 1 - 2 * lengthKey: the first byte is start + 104, and each
        // next byte is the previous one minus nameTable[index], with index starting at offset + 5.
        byte[] table = nameTable;
        int current = start + 104;
        int index = offset + 4;
        // Callers pass offset + 1 as lengthKey, so a lengthKey of zero gives one byte and -2 gives
        // five; a positive value would give a negative array size.
        int length = 1 - lengthKey * 2;
        byte[] chars = new byte[length];
        int position;
        // Only without a table is current shifted by -index before the first byte is written.
        if (table == null) {
            current += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            chars[position] = (byte) current;
            if (next == length) {
                // The hibyte-0 String constructor maps each byte's low 8 bits directly to a char
                // in 0..255.
                out[0] = new String(chars, 0);
                return;
            }
            current += -table[index];
            position = next;
        }
    }

    /**
     * Casting to the inferred type parameter lets a checked Throwable be thrown without a throws
     * clause; callers write throw rethrow(...) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
