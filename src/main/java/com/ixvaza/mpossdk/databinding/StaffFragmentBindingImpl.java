/*
 * Binds a StaffViewModel into a layout whose root is a ConstraintLayout and which includes a
 * nested StaffFragmentListBinding. Setters mark dirty bits and request a rebind; executeBindings
 * later takes and clears those bits under a lock, forwards the view model to the nested binding,
 * then runs that binding's own pending work. The static initializer builds the include table once,
 * using decodeString for the include tag, before any instance is built through mapBindings. The
 * dirty bits are shared state guarded by synchronized(this): bit 1 for the nested binding, bit 2
 * for the view model, bit 4 for a full invalidation.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import androidx.lifecycle.LifecycleOwner;
import support.ReflectionHelper;
import staff.v2.list.StaffViewModel;

public class StaffFragmentBindingImpl extends StaffFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    private static final byte[] encodedBytes = {};
    private static final int keySeed = 91;
    /**
     * Each of these four counters is written as a sum modulo 128, so it always stays in 0..127.
     */
    private static int rotatingIndexA = 0;
    private static int rotatingIndexB = 1;
    private static int rotatingIndexC = 0;
    private static int rotatingIndexD = 1;
    /**
     * Read by decodeString, so it must be set before the first decode.
     */
    private static long keyMask;

    static {
        // Must run before decodeString below, which XORs every decoded value with keyMask.
        initKeyMask();

        // Two binding slots: slot 0 for the root layout and slot 1 for the included list layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        Object[] args = new Object[1];
        // TextUtils.indexOf on an empty string returns -1, so the seed passed is 15679; the result
        // comes back in args[0].
        decodeString(15678 - TextUtils.indexOf("", '0'), new char[]{}, args);
        // Root slot 0 includes one layout, tagged with the decoded string, bound into slot 1 as
        // staff_fragment_list.
        sIncludes.setIncludes(0,
                new java.lang.String[]{((String) args[0]).intern()},
                new int[]{1},
                new int[]{R.layout.staff_fragment_list});

        // No extra views are looked up by id, so mapBindings fills only the root and the include
        // slot.
        sViewsWithIds = null;
        rotatingIndexC = (rotatingIndexD + 99) % 128;
    }


    public StaffFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the two-slot array that the private constructor casts: index 0 is
        // the ConstraintLayout, index 1 the nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StaffFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the nested binding is local field 0, the
        // id onFieldChange handles.
        super(bindingComponent, root, 1, null, null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], null, (StaffFragmentListBinding) bindings[1], null);
        this.frameContainer.setTag(null);
        // Makes this binding the parent of staffListView, so the nested binding's rebinds run
        // through this binding.
        setContainedBinding(this.staffListView);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the view model, even a null
        // one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone passes the mask of 6 in executeBindings, so it
            // covers the view model bit.
            this.mDirtyFlags = 4L;
        }
        // The nested binding is invalidated too so both layouts refresh in the same pass.
        this.staffListView.invalidateAll();
        requestRebind();
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(int key, char[] encodedChars, Object[] outputArray) {
        try {
            int b = 2 % 2;
            DecodeState state = new DecodeState();
            state.seed = key;
            int length = encodedChars.length;
            long[] decodedLong = new long[length];
            state.index = 0;
            rotatingIndexA = (rotatingIndexB + 95) % 128;
            // The loop never changes state.index itself; it relies on the second invoked method to
            // advance it.
            while (state.index < encodedChars.length) {
                int index = state.index;
                char c = encodedChars[state.index];
                Throwable error;
                decode:
                {
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // Resolved methods are cached under fixed integer keys, so class lookup
                        // and name building happen only on the first use of each key.
                        Object method = ReflectionHelper.methodCache.get(-524510709);
                        if (method == null) {
                            // getEdgeSlop shifted right by 16 is 0 for any value below 65536, and
                            // complexToFraction(0, 0, 0) gives 0, so the sign term adds nothing to
                            // 1439.
                            int n = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                            float f = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class cls = (Class) ReflectionHelper.resolveClass(n,
                                    (f > 0.0F ? 1 : f == 0.0F ? 0 : -1) + 1439,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                            byte zero = (byte) 0;
                            byte zero1 = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeBytes(zero, zero1, (byte) zero1, nameOut);
                            method = cls.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-524510709, method);
                        }
                        // Invoked with a null receiver, so the resolved method must be static; it
                        // takes the char code and the state twice and returns a boxed Long.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    // Each decoded long is XORed with keyMask combined with a fixed constant.
                    decodedLong[index] = value ^ (keyMask ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionHelper.methodCache.get(-1484494165);
                        if (method == null) {
                            Class cls = (Class) ReflectionHelper.resolveClass(4 - Color.alpha(0),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1600, (char) Color.alpha(0));
                            byte zero = (byte) 0;
                            byte zero1 = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeBytes(zero, zero1, (byte) (zero1 + 1), nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the rethrow below; only a failure in either call breaks out of the
                        // labeled block to reach it.
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Reflection wraps the target's exception, so its cause is thrown when present to
                // surface the real failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] decodedChars = new char[length];
            // Reset because the first pass left the index at the end of the input.
            state.index = 0;
            rotatingIndexA = (rotatingIndexB + 79) % 128;
            while (state.index < encodedChars.length) {
                rotatingIndexB = (rotatingIndexA + 83) % 128;
                // The cast keeps only the low 16 bits of each long.
                decodedChars[state.index] = (char) decodedLong[state.index];
                try {
                    Object[] args = {state, state};
                    // Same cache key as the first pass, so resolution here runs only if the first
                    // pass had no characters.
                    Object method = ReflectionHelper.methodCache.get(-1484494165);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float floatValue = TypedValue.complexToFloat(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectionHelper.resolveClass(4
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1) + 1600,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                        byte zero = (byte) 0;
                        byte zero1 = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, zero1, (byte) (zero1 + 1), nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // The result goes out through the array because the method returns void.
            outputArray[0] = new String(decodedChars);
        } catch (Throwable th) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(th);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; the nested binding is asked outside it.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.staffListView.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int n, @Nullable Object obj) {
        int b = 2 % 2;
        rotatingIndexD = (rotatingIndexC + 61) % 128;
        boolean result = false;
        // Only the viewModel id is accepted; any other id returns false so the caller knows the
        // variable is not in this layout.
        if (com.ixvaza.mpossdk.BR.viewModel == n) {
            rotatingIndexC = (rotatingIndexD + 85) % 128;
            setViewModel((StaffViewModel) obj);
            result = true;
        }
        rotatingIndexC = (rotatingIndexD + 65) % 128;
        return result;
    }


    @Override
    public void setViewModel(@Nullable StaffViewModel staffViewModel) {
        // The field is set outside the lock while its dirty bit is set inside it; requestRebind
        // then schedules executeBindings.
        this.mViewModel = staffViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(com.ixvaza.mpossdk.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        int b = 2 % 2;
        rotatingIndexC = (rotatingIndexD + 87) % 128;
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested layout observes with the same lifecycle owner.
        this.staffListView.setLifecycleOwner(lifecycleOwner);
        rotatingIndexD = (rotatingIndexC + 5) % 128;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int b = 2 % 2;
        // Local field 0 is the nested list binding registered in the constructor.
        if (localFieldId == 0) {
            boolean changed = onChangeStaffListView((StaffFragmentListBinding) object, fieldId);
            rotatingIndexD = (rotatingIndexC + 37) % 128;
            return changed;
        }
        rotatingIndexD = (rotatingIndexC + 109) % 128;
        rotatingIndexD = (rotatingIndexC + 21) % 128;
        if ((rotatingIndexC + 21) % 2 != 0) {
            return false;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    private boolean onChangeStaffListView(StaffFragmentListBinding staffFragmentListBinding, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 1; other field ids report no change.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared atomically, so a change arriving during binding sets fresh
        // bits and gets another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StaffViewModel staffViewModel = this.mViewModel;
        // Mask 6 is bits 2 and 4: after construction flags are 4, and 4 & 6 is nonzero, so the
        // view model is pushed; a nested-only change (bit 1) skips this and only runs the nested
        // bindings.
        if ((dirtyFlags & 6) != 0) {
            this.staffListView.setViewModel(staffViewModel);
        }
        // Runs unconditionally so the nested binding's own pending work is always executed.
        executeBindingsOn(this.staffListView);
    }

    static void initKeyMask() {
        keyMask = -1406020783142525362L;
    }

    // Builds a short string from the running sum of encodedBytes.
    private static void decodeBytes(int offset, byte initialIndex, byte decodeLen, Object[] outputArray) {
        byte[] bArr = encodedBytes;
        // Callers pass offset 0 and initialIndex 0, so index starts at 4 and length is 1: the loop
        // writes one byte and returns before reading bArr.
        int index = 4 - offset * 2;
        int value = decodeLen * 2 + 100;
        int length = 1 - initialIndex * 2;
        byte[] decodedBytes = new byte[length];
        int pos;
        if (bArr == null) {
            value = index + length;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            decodedBytes[pos] = (byte) value;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte to the char of its unsigned value.
                outputArray[0] = new String(decodedBytes, 0);
                return;
            }
            value += bArr[index];
            index++;
            pos = next;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
