/*
 * Binds a staff screen layout that holds a nested staff list layout, and passes the screen's view
 * model down to that nested binding. The constructor maps the views into slots, registers the
 * nested binding as a contained binding and marks everything dirty. setViewModel and changes
 * reported by the nested binding set bits in mDirtyFlags. executeBindings reads and clears those
 * bits under the lock and hands the model to the nested binding when needed. At class load, the
 * tag string for the include is built by a character decoding routine that reads the static key
 * fields set in initKeys.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import androidx.lifecycle.LifecycleOwner;
import support.DecodeState;
import support.ReflectionCache;
import staff.v2.list.StaffViewModel;

public class StaffFragmentBindingSw720dpImpl extends StaffFragmentBinding {

    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters behind the parity checks below; their values keep those checks from firing.
    private static int decodeState;
    private static int decodeSeed;
    private static int branchSeed;
    private static int branchState;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the nested list binding reported a change, 0x2 means a view model was set, and
     * 0x4 comes from invalidateAll. The field starts at -1 with every bit set, until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    static {
        nameSeed = 221;
        decodeState = 0;
        decodeSeed = 1;
        branchSeed = 0;
        branchState = 1;
        // decodeString mixes keyLong, keyInt and keyChar into every output char, so these fields
        // must be set before the first decode.
        initKeys();
        // The size 6 matches the six binding slots that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        Object[] decoded = new Object[1];
        decodeString((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 16021), new char[]{}, new char[]{},
                Color.green(0) - 602897331, new char[]{}, decoded);
        // Slot 0 is the root. It holds a single include, found by the decoded tag, stored in slot
        // 3 and inflated from staff_fragment_list. Slot 3 is the slot the constructor casts to
        // StaffFragmentListBinding.
        sIncludes.setIncludes(0, new String[]{((String) decoded[0]).intern()}, new int[]{3}, new int[]{R.layout.staff_fragment_list});

        // Views found by id rather than by binding tag get fixed slots: the waiting view goes to
        // 2, the guideline to 4 and the divider to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waiting_selection_view, 2);
        sViewsWithIds.put(R.id.divisionGuideline, 4);
        sViewsWithIds.put(R.id.divider, 5);
        int step = branchSeed + 103;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public StaffFragmentBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StaffFragmentBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, number 0, and it is the nested list binding that onFieldChange
        // handles. Each slot is cast to the view type the base class expects.
        super(bindingComponent, root, 1
                , (ImageView) bindings[5]
                , (Guideline) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[1]
                , (StaffFragmentListBinding) bindings[3]
                , (View) bindings[2]
        );
        // The tags were only needed to locate these views during mapping, so they are cleared once
        // the views are captured.
        this.frameContainer.setTag(null);
        this.materialStaffUserDetail.setTag(null);
        // Registering the nested binding is what routes its change notifications into
        // onFieldChange as local field 0.
        setContainedBinding(this.staffListView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        staffListView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (staffListView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        int zero = 2 % 2;
        int step = branchSeed + 101;
        branchState = step % 128;
        int parity = step % 2;
        boolean variableSet = false;
        if (BR.viewModel == variableId) {
            int nextStep = branchState + 51;
            branchSeed = nextStep % 128;
            int nextParity = nextStep % 2;
            setViewModel((StaffViewModel) variable);
            if (nextParity == 0) {
                variableSet = true;
            }
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StaffViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(char key, char[] first, char[] second, int offset, char[] encoded, Object[] out) {
        // The two key arrays are copied first, so the caller's arrays are never changed by the
        // mixing below.
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            int firstLength = first.length;
            char[] firstCopy = new char[firstLength];
            int secondLength = second.length;
            char[] secondCopy = new char[secondLength];
            System.arraycopy(first, 0, firstCopy, 0, firstLength);
            System.arraycopy(second, 0, secondCopy, 0, secondLength);
            firstCopy[0] ^= key;
            secondCopy[2] += (char) offset;
            int length = encoded.length;
            char[] result = new char[length];
            state.position = 0;
            while (state.position < length) {
                int step = decodeSeed + 125;
                decodeState = step % 128;
                int parity = step % 2;
                try {
                    // Each helper method is resolved by reflection once and then cached in
                    // methodCache under a fixed integer key, so later characters and later calls
                    // skip the lookup.
                    Object firstIndexMethod = ReflectionCache.methodCache.get(1264827685);
                    if (firstIndexMethod == null) {
                        Class holder = (Class) ReflectionCache.resolveClass(14 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 971,
                                (char) Drawable.resolveOpacity(0, 0));
                        Object[] name = new Object[1];
                        decodeName(0, 0, (byte) -1, name);
                        firstIndexMethod = holder.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1264827685, firstIndexMethod);
                    }
                    int firstIndex = (Integer) ((Method) firstIndexMethod).invoke(null, new Object[]{state});

                    Object secondIndexMethod = ReflectionCache.methodCache.get(1116259111);
                    if (secondIndexMethod == null) {
                        Class holder = (Class) ReflectionCache.resolveClass(38 - android.os.Process.getGidForName(""),
                                Gravity.getAbsoluteGravity(0, 0) + 524,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        Object[] name = new Object[1];
                        decodeName(0, 1, (byte) -1, name);
                        secondIndexMethod = holder.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1116259111, secondIndexMethod);
                    }
                    int secondIndex = (Integer) ((Method) secondIndexMethod).invoke(null, new Object[]{state});

                    int mixed = firstCopy[state.position % 4] * 32718;
                    char secondChar = secondCopy[firstIndex];
                    Object updateMethod = ReflectionCache.methodCache.get(-1432081152);
                    if (updateMethod == null) {
                        Class holder = (Class) ReflectionCache.resolveClass(22 - ExpandableListView.getPackedPositionChild(0L),
                                307 - View.getDefaultSize(0, 0),
                                (char) KeyEvent.getDeadChar(0, 0));
                        Object[] name = new Object[1];
                        decodeName(0, 2, (byte) -1, name);
                        updateMethod = holder.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-1432081152, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, new Object[]{state, mixed, (int) secondChar});

                    int mixedAgain = firstCopy[secondIndex] * 32718;
                    char secondCharAgain = secondCopy[firstIndex];
                    Object charMethod = ReflectionCache.methodCache.get(350408302);
                    if (charMethod == null) {
                        charMethod = ((Class) ReflectionCache.resolveClass(
                                Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 33,
                                (byte) KeyEvent.getModifierMetaStateMask() + 132,
                                (char) (18515 - (android.os.Process.myTid() >> 22))))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(350408302, charMethod);
                    }
                    char nextChar = (Character) ((Method) charMethod).invoke(null, new Object[]{mixedAgain, (int) secondCharAgain});

                    // The char just produced goes back into secondCopy and the state's carry goes
                    // into firstCopy, so each output char depends on every step before it.
                    secondCopy[secondIndex] = nextChar;
                    firstCopy[secondIndex] = state.carry;
                    int position = state.position;
                    char encodedChar = encoded[state.position];
                    // Each output char is the encoded char XORed with the carry just stored, and
                    // with the three key fields after each is XORed with the same 64-bit mask and
                    // narrowed by its cast.
                    result[position] = (char) (int) (firstCopy[secondIndex] ^ encodedChar
                            ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                    state.position++;
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause brings back the helper's
                    // original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String decoded = new String(result);
            int finalStep = decodeState + 57;
            decodeSeed = finalStep % 128;
            if (finalStep % 2 == 0) {
                int failure = 6 / 0;
                out[0] = decoded;
                return;
            }
            out[0] = decoded;
        } catch (Throwable thrown) {
            // rethrow passes any Throwable on unchanged, including checked ones, without a throws
            // clause on this method.
            throw rethrow(thrown);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        int zero = 2 % 2;
        int step = branchSeed + 83;
        branchState = step % 128;
        int parity = step % 2;
        super.setLifecycleOwner(lifecycleOwner);
        staffListView.setLifecycleOwner(lifecycleOwner);
        int nextStep = branchSeed + 123;
        branchState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int failure = 60 / 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int zero = 2 % 2;
        int step = branchSeed + 19;
        int stepState = step % 128;
        branchState = stepState;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Local field 0 is the nested list binding. Any other field id is not tracked here and
        // gives false.
        switch (localFieldId) {
            case 0: {
                boolean onChangeStaffListView = onChangeStaffListView((StaffFragmentListBinding) object, fieldId);
                int nextStep = branchSeed + 99;
                branchState = nextStep % 128;
                int parity = nextStep % 2;
                return onChangeStaffListView;
            }
        }
        stepState += 67;
        branchSeed = stepState % 128;
        int parity = stepState % 2;
        return false;
    }

    private boolean onChangeStaffListView(StaffFragmentListBinding StaffListView, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and asks for a rebind. Notifications for a
        // specific property id return false and change nothing.
        if (fieldId == BR._all) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StaffViewModel ViewModel = this.mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {
            this.staffListView.setViewModel(ViewModel);
        }
        executeBindingsOn(staffListView);
    }

    static void initKeys() {
        keyLong = 1946092270606462775L;
        keyInt = -1171367551;
        keyChar = '\u5981';
    }

    /**
     * The loop writes size bytes, which is lengthSeed * 3 + 1. Each byte after the first adds the
     * next table entry to a running value. The loop returns as soon as size bytes are written, so
     * when lengthSeed is 0 the table is never read. The two-argument String constructor widens
     * each byte to a char with a zero high byte.
     */
    private static void decodeName(int lengthSeed, int valueSeed, byte offset, Object[] out) {
        int value = valueSeed * 3 + 110;
        byte[] table = nameBytes;
        int index = offset + 4;
        int size = lengthSeed * 3 + 1;
        byte[] bytes = new byte[size];
        int written = 0;
        if (table == null) {
            value += size;
        }
        while (true) {
            index++;
            bytes[written] = (byte) value;
            if (++written == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
