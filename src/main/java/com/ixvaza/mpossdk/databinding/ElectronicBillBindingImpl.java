/*
 * Binds a billing-account view model to a screen that holds two included layouts: one for a linked
 * account and one for an empty state. The visibility of each layout follows the view model's
 * account state. The static initializer builds the include table, and decodeString produces its
 * tags by mapping a character table and key through reflective methods cached in ReflectionCache.
 * Setting the view model marks the binding dirty and requests a rebind. executeBindings then reads
 * and clears the dirty flags under the object lock, sets each child's visibility and view model,
 * and runs the children's own bindings.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import o.BillingAccountViewModel;
import support.ReflectionCache;
import androidx.lifecycle.LifecycleOwner;

public class ElectronicBillBindingImpl extends ElectronicBillBinding  {
    /**
     * Character table that decodeString first maps through a reflective method and then indexes as
     * row * width + column. It is filled by initTable, which the static block runs before any
     * decode.
     */
    private static char[] cipherTable;
    /**
     * Passed through the same mapping method as the table characters; the resulting char is used
     * as the table width, the length of one row in the index arithmetic.
     */
    private static char cipherKey;
    /**
     * Read by expandByteString as successive increments to a running byte value when building
     * method names.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int stringFlow;
    private static int stringStep;
    private static int flagAxis;
    private static int flagPanning;
    /**
     * Describes the layouts included under the constraint layout. It is filled once in the static
     * block and handed to mapBindings by the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No extra views with IDs need mapping here, so mapBindings receives null.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0 marks a view model change and bit 1 a full invalidation, and executeBindings reacts to
     * either through the mask 3. The initial -1 sets every bit, so the first pass always binds.
     * Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds the two included layouts; its tag is cleared in the constructor.
     */
    private final ConstraintLayout mboundView1;
    /**
     * Binding of the linked-account layout, taken from mapBindings slot 2.
     */
    private final ElectronicBillVinculatedBinding mboundView11;
    /**
     * Binding of the empty-state layout, taken from mapBindings slot 3.
     */
    private final ElectronicBillEmptyBinding mboundView12;

    static {
        nameSeed = 44;
        stringFlow = 0;
        stringStep = 1;
        flagAxis = 0;
        flagPanning = 1;
        // Must run before the decodeString calls below, which read cipherTable and cipherKey.
        initTable();
        // Four bound slots: the root frame, the constraint layout and the two included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        char[] firstTag = {};
        float zeroFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and firstOffset is 1.
        byte firstOffset = (byte) (1 - (zeroFloat > 0.0F ? 1 : zeroFloat == 0.0F ? 0 : -1));
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length is 28, 27 or 26 for a negative, zero or positive key timeout. For example, a
        // positive timeout gives 27 - 1 = 26.
        int firstLength = 27 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
        String[] includeTags = new String[2];
        Object[] firstResult = new Object[1];
        decodeString(firstTag, firstOffset, firstLength, firstResult);
        // Interning returns the canonical instance of the decoded tag text.
        includeTags[0] = ((String) firstResult[0]).intern();
        char[] secondTag = {};
        byte secondOffset = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 71);
        int secondLength = 20 - android.os.Process.getGidForName("");
        Object[] secondResult = new Object[1];
        decodeString(secondTag, secondOffset, secondLength, secondResult);
        includeTags[1] = ((String) secondResult[0]).intern();
        // Both includes sit under view index 1 and fill binding slots 2 and 3, matching the casts
        // of objArr[2] and objArr[3] in the private constructor.
        sIncludes.setIncludes(1, includeTags, new int[]{2, 3},
                new int[]{R.layout.electronic_bill_vinculated, R.layout.electronic_bill_empty});
        sViewsWithIds = null;
        int step = flagAxis + 107;
        flagPanning = step % 128;
        int parity = step % 2;
    }

    public ElectronicBillBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree into a four-slot array using sIncludes. The private
        // constructor then casts each slot to its expected type.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ElectronicBillBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // One observable field slot is reserved; setViewmodel registers the view model in slot 0,
        // and onFieldChange checks for it.
        super(dataBindingComponent, view, 1, (FrameLayout) objArr[0]);
        // Clears the layout tag on the root frame, as is done for mboundView1 below, so the tag no
        // longer holds layout data.
        this.mainFrame.setTag(null);
        this.mboundView1 = (ConstraintLayout) objArr[1];
        this.mboundView1.setTag(null);
        ElectronicBillVinculatedBinding electronicBillVinculatedBinding = (ElectronicBillVinculatedBinding) objArr[2];
        this.mboundView11 = electronicBillVinculatedBinding;
        // Registers the child as contained, so it is treated as part of this binding.
        setContainedBinding(electronicBillVinculatedBinding);
        ElectronicBillEmptyBinding electronicBillEmptyBinding = (ElectronicBillEmptyBinding) objArr[3];
        this.mboundView12 = electronicBillEmptyBinding;
        setContainedBinding(electronicBillEmptyBinding);
        setRootTag(view);
        // Runs last, once every field is assigned, so the first executeBindings pass applies the
        // current state to both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with only the full-invalidation bit. The mask 3 in
            // executeBindings still treats this as a change, so visibilities are recomputed.
            this.mDirtyFlags = 2L;
        }
        // Children are invalidated too, because each binds from the same view model passed down in
        // executeBindings.
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags under the lock first. It then checks each child, and
            // any pending child makes the whole binding pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        int i = 2 % 2;
        boolean handled;
        // Only the view model variable is accepted. Any other id returns false, telling the caller
        // the variable was not handled here.
        if (BR.viewmodel == variableId) {
            int step = flagAxis + 15;
            flagPanning = step % 128;
            int parity = step % 2;
            // The cast throws ClassCastException if the value is not a BillingAccountViewModel.
            setViewmodel((BillingAccountViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        int step = flagPanning + 21;
        flagAxis = step % 128;
        int parity = step % 2;
        return handled;
    }

    @Override
    public void setViewmodel(BillingAccountViewModel viewmodel) {
        // Registers the new view model in observable slot 0, so its change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // Sets bit 0 so the next executeBindings recomputes both visibilities; the OR keeps
            // any invalidation bit already set.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int i = 2 % 2;
        int step = flagAxis + 85;
        flagPanning = step % 128;
        int parity = step % 2;
        // The base class and both children receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
        int endStep = flagAxis + 43;
        flagPanning = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int i = 2 % 2;
        // Only slot 0, the view model registered by setViewmodel, is observed, so every other slot
        // reports no change.
        if (localFieldId != 0) {
            int step = flagPanning + 27;
            flagAxis = step % 128;
            int parity = step % 2;
            return false;
        }
        boolean onChangeViewmodel = onChangeViewmodel((BillingAccountViewModel) object, fieldId);
        int step = flagAxis + 79;
        flagPanning = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return onChangeViewmodel;
    }

    private boolean onChangeViewmodel(BillingAccountViewModel viewmodel, int fieldId) {
        // Only a whole-object change (BR._all) dirties the binding. A change to any single
        // property returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a change arriving
            // mid-binding sets them again and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BillingAccountViewModel viewmodel = this.mViewmodel;
        int vinculatedVisibility = 0;
        // Either dirty bit, view model change (1) or invalidation (2), counts as a change.
        long changed = dirtyFlags & 3;
        int emptyVisibility;
        // With a null view model, both layouts keep visibility 0 (VISIBLE), because neither branch
        // assigns 8.
        if (changed != 0 && viewmodel != null) {
            // Linked account: linked layout 0 (VISIBLE) and empty layout 8 (GONE). Unlinked:
            // linkedVisibility is 8, vinculatedVisibility stays 0 and becomes the empty layout's
            // value, so the linked layout is GONE and the empty one VISIBLE.
            int linkedVisibility = viewmodel.accountState.isLinked() ? 0 : 8;
            if (viewmodel.accountState.isLinked()) {
                vinculatedVisibility = 8;
            }
            emptyVisibility = vinculatedVisibility;
            vinculatedVisibility = linkedVisibility;
        } else {
            emptyVisibility = 0;
        }
        // Without a change, children keep their current visibility and view model.
        if (changed != 0) {
            this.mboundView11.getRoot().setVisibility(vinculatedVisibility);
            // Passing the view model down dirties the child binding, which the executeBindingsOn
            // calls below then apply.
            this.mboundView11.setViewmodel(viewmodel);
            this.mboundView12.getRoot().setVisibility(emptyVisibility);
            this.mboundView12.setViewmodel(viewmodel);
        }
        // Children are executed on every pass, even when this binding had no changes, so their own
        // pending changes still apply.
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
    }

    // Decodes a pair-substitution encoded string through the cipher table; the result goes to result[0].
    private static void decodeString(char[] encoded, byte offset, int length, Object[] result) {
        try {
            int i = 2 % 2;
            // Carries the current pair index, the pair's two characters and their row and column
            // values between the reflective helpers and the branches below.
            CipherState state = new CipherState();
            char[] table = cipherTable;
            // Each table character is replaced with the result of one reflective int-to-char
            // method. The results go into a new array, so cipherTable itself keeps its stored
            // values.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    int step = stringFlow + 47;
                    stringStep = step % 128;
                    int parity = step % 2;
                    char value = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) value};
                        // The Method is looked up once, then cached in ReflectionCache under a
                        // fixed key for later calls to reuse.
                        Object method = ReflectionCache.methods.get(-575367556);
                        if (method == null) {
                            int classId = 18 - Gravity.getAbsoluteGravity(0, 0);
                            int classOffset = 1285 - TextUtils.indexOf("", "", 0);
                            float zeroFloat = TypedValue.complexToFloat(0);
                            Class mapperClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                    (char) (7695 - (zeroFloat > 0.0F ? 1 : zeroFloat == 0.0F ? 0 : -1)));
                            byte first = nameBytes[0];
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            expandByteString((byte) (first + 1), second, (byte) second, name);
                            method = mapperClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-575367556, method);
                        }
                        // The mapping method is static, so invoke gets null as its target.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Reflective failures arrive wrapped, so the cause, when present, is
                        // rethrown to expose the original error.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    mapped[index] = charValue;
                }
                table = mapped;
            }
            // The key goes through the same mapping method; its result serves as the width in
            // every row and column calculation below.
            char key = cipherKey;
            Throwable failure;
            decode: {
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methods.get(-575367556);
                    if (method == null) {
                        Class mapperClass = (Class) ReflectionCache.loadClass(18
                                - Drawable.resolveOpacity(0, 0), 1285 - View.MeasureSpec.getMode(0),
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7695));
                        byte first = nameBytes[0];
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        expandByteString((byte) (first + 1), second, (byte) second, name);
                        method = mapperClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-575367556, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    // A failure here exits the labelled block, and the code after it unwraps and
                    // rethrows the error.
                    break decode;
                }
                char[] decoded = new char[length];
                int pairEnd;
                // For an odd length, the last character has no partner, so it is shifted back by
                // offset alone and pairing stops one short. For example, length 27 gives pairEnd
                // 26: 13 pairs plus the shifted tail.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    int startStep = stringFlow + 13;
                    stringStep = startStep % 128;
                    if (startStep % 2 == 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (state.index < pairEnd) {
                        int pairStep = stringFlow + 51;
                        stringStep = pairStep % 128;
                        int pairParity = pairStep % 2;
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // Equal characters in a pair skip the table and are only shifted back by
                        // offset.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - offset);
                            decoded[state.index + 1] = (char) (state.second - offset);
                        } else {
                            int columnCheck;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(33825412);
                                if (method == null) {
                                    Class locatorClass = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                                            + 4, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1612,
                                            (char) (65418 - ExpandableListView.getPackedPositionChild(0L)));
                                    byte first = (byte) nameBytes[0];
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    expandByteString(first, second, (byte) second, name);
                                    method = locatorClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methods.put(33825412, method);
                                }
                                // The helper receives the state and width, and its Integer result
                                // is compared with state.secondColumn to pick one of the three
                                // cases below.
                                columnCheck = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // Matching column: the first index comes from a second reflective
                            // helper, while the second is computed directly from the row and
                            // column.
                            if (columnCheck == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(1801869758);
                                    if (method == null) {
                                        int classId = (android.os.Process.myTid() >> 22) + 17;
                                        float zeroFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionCache.loadClass(classId,
                                                (zeroFloat > 0.0F ? 1 : zeroFloat == 0.0F ? 0 : -1) + 38,
                                                (char) (TextUtils.lastIndexOf("", '0') + 12037)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(1801869758,
                                                method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Row-major index into the table. For example, width 5, secondRow
                                // 2 and secondColumn 3 give 2 * 5 + 3 = 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = stringStep + 19;
                                stringFlow = rowStep % 128;
                                int rowParity = rowStep % 2;
                                // Same row: each column moves one step left, wrapping around.
                                // Adding width - 1 before the modulo keeps the result
                                // non-negative. For example, with width 5, column 0 becomes (0 +
                                // 4) % 5 = 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                // Different row and column: each character keeps its own row and
                                // takes the other's column, the opposite corners of the rectangle
                                // the pair spans.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Moves on to the next pair.
                        state.index += 2;
                    }
                }
                int position = 0;
                while (position < length) {
                    int xorStep = stringStep + 33;
                    stringFlow = xorStep % 128;
                    if (xorStep % 2 != 0) {
                        // Each pass XORs one character with one of two masks, chosen by the parity
                        // of a running counter.
                        decoded[position] ^= 0x6ba9;
                        position += 29;
                        continue;
                    }
                    decoded[position] ^= 0x359a;
                    position++;
                }
                // Every path to this line fills result[0] and returns, skipping the rethrow code
                // below.
                result[0] = new String(decoded);
                return;
            }
            // Reached only through break decode; the wrapped cause, when present, is rethrown
            // instead of its wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets a checked throwable escape without a throws clause. Its return type
            // only lets this line be written as a throw.
            throw rethrow(thrown);
        }
    }

    // Sets up the cipher key and table used by decodeString.
    static void initTable() {
        cipherKey = '\u50bd';
        cipherTable = new char[]{};
    }

    // Builds a method name from the running sums of nameBytes; the result goes to result[0].
    private static void expandByteString(int base, byte start, int index, Object[] result) {
        // The output has 1 - start * 3 bytes, and the loop stops after writing index -start * 3,
        // so start must be zero or negative. For example, start -1 gives a 4-byte array and stops
        // after index 3.
        int position = index * 3 + 4;
        int count = start * 3;
        // The first byte written is 109 - base * 6. Each later byte adds the next nameBytes
        // element to this running value, starting at index * 3 + 4.
        int current = 109 - base * 6;
        byte[] source = nameBytes;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int written;
        if (source == null) {
            current = position + last;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) current;
            int next = written + 1;
            if (written == last) {
                // The two-argument String constructor uses 0 as the high byte, so each byte
                // becomes one char with an upper byte of zero.
                result[0] = new String(bytes, 0);
                return;
            }
            current += source[position];
            position++;
            written = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged
        // while Java treats the call as throwing nothing checked.
        throw (T) thrown;
    }
}
