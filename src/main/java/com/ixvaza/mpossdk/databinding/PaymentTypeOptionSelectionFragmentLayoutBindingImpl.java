/*
 * Concrete binding that wires the fragment layout to its included content layout and tracks
 * pending work in mDirtyFlags. The static initializer builds the include table, whose single tag
 * string comes from decodeString. The constructor then maps the views, registers the content
 * binding as contained, and calls invalidateAll. Dirty bits are set by invalidateAll and by
 * whole-binding changes reported from the content binding. executeBindings clears them and
 * forwards the work to the content binding, because this layout has no expressions of its own.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.PaymentOptionsViewModel;
import support.ReflectionHelper;

public class PaymentTypeOptionSelectionFragmentLayoutBindingImpl extends PaymentTypeOptionSelectionFragmentLayoutBinding {
    private static int tempSlotB = 0;
    private static int tempSlotA = 1;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private static int counterA = 0;
    /**
     * Bit set of pending work: 4 is set by invalidateAll, and 1 by a whole-binding change from the
     * included binding. Zero means nothing is pending in this binding itself.
     */
    private long mDirtyFlags;
    private static int counterB = 1;
    private static char keyA;
    private static final int decodeOffset = 123;
    private static char keyD;
    private static char keyC;
    private static char keyB;
    private static final byte[] encodedBytes = new byte[]{};

    static {
        PaymentTypeOptionSelectionFragmentLayoutBindingImpl.keyInit();
        // Two slots, matching the count of 2 passed to mapBindings; slot 0 gets the include entry.
        sIncludes = new IncludedLayouts(2);
        // length caps how many decoded chars become the include tag string.
        int length = TextUtils.getOffsetBefore("", 0) + 44;
        char[] encoded = {};
        String[] includeTags = new String[1];
        Object[] decoded = new Object[1];
        decodeString(length, encoded, decoded);
        // Interned, so the tag can be matched against the include's tag in the layout.
        includeTags[0] = ((String) decoded[0]).intern();
        // Registers, in slot 0, one include whose binding goes to index 1 and is inflated from the
        // content layout. This is why the constructor reads bindings[1] as the content binding.
        sIncludes.setIncludes(0, includeTags, new int[]{1}, new int[]{R.layout.payment_type_option_selection_content_layout});
        // No other views with ids are mapped, so only the root and the include are bound.
        sViewsWithIds = null;
        int next = counterA + 101;
        counterB = next % 128;
        int nextParity = next % 2;
    }

    public PaymentTypeOptionSelectionFragmentLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 2-entry array: index 0 is the root ConstraintLayout and index 1 is
        // the included binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private PaymentTypeOptionSelectionFragmentLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // One local field, id 0, which onFieldChange treats as the content binding.
        super(dataBindingComponent, view, 1, (PaymentTypeOptionSelectionContentLayoutBinding) bindings[1], (ConstraintLayout) bindings[0]);
        // All bits are set until invalidateAll below replaces them with 4.
        this.mDirtyFlags = -1;
        // Registering the include as contained lets its change events reach onFieldChange as local
        // field 0.
        this.setContainedBinding(this.clContentRoot);
        this.clRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier bit 1 is dropped, but any nonzero value still
            // reports pending.
            this.mDirtyFlags = 4;
        }
        // The included binding is invalidated too, so a full rebind refreshes both layouts.
        this.clContentRoot.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Own flags are checked first under the lock; the content binding is asked only when
            // they are clear, and outside the lock.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.clContentRoot.hasPendingBindings()) {
            pending = false;
        } else {
            pending = true;
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        int parity = 2 % 2;
        int next = counterB + 39;
        counterA = next % 128;
        int nextParity = next % 2;
        boolean handled;
        // Only the viewModel id is accepted; for any other id false is returned and nothing is
        // stored.
        if (BR.viewModel == variableId) {
            this.setViewModel((PaymentOptionsViewModel) value);
            int step = counterA + 21;
            counterB = step % 128;
            int stepParity = step % 2;
            handled = true;
        } else {
            handled = false;
        }
        int after = counterB + 47;
        counterA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return handled;
    }

    @Override
    public void setViewModel(PaymentOptionsViewModel viewModel) {
        int parity = 2 % 2;
        int next = counterB + 65;
        counterA = next % 128;
        int nextParity = next % 2;
        // Only stores the reference; this call sets no dirty bit and requests no rebind.
        this.mViewModel = viewModel;
        int after = counterA + 73;
        counterB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int parity = 2 % 2;
        int next = counterA + 103;
        counterB = next % 128;
        int nextParity = next % 2;
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the content binding observes with the same owner as this binding.
        this.clContentRoot.setLifecycleOwner(lifecycleOwner);
        int after = counterB + 77;
        counterA = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int parity = 2 % 2;
        // Local field 0 is the content binding registered in the constructor; any other id reports
        // no change.
        switch (localFieldId) {
            default: {
                int next = counterB + 7;
                counterA = next % 128;
                int nextParity = next % 2;
                return false;
            }
            case 0: {
                boolean changed = this.onChangeClContentRoot((PaymentTypeOptionSelectionContentLayoutBinding) object, fieldId);
                int next = counterA + 47;
                counterB = next % 128;
                int nextParity = next % 2;
                return changed;
            }
        }
    }

    private boolean onChangeClContentRoot(PaymentTypeOptionSelectionContentLayoutBinding paymentTypeOptionSelectionContentLayoutBinding, int fieldId) {
        // Only whole-binding notifications (BR._all) mark bit 1. A specific field id returns false
        // and marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared first; the only work is then running the content binding's pending
            // bindings.
            this.mDirtyFlags = 0;
        }
        this.executeBindingsOn(this.clContentRoot);
    }

    /**
     * Sets the four char keys that decodeString reads; it runs first in the static initializer
     * because decoding there depends on them.
     */
    static void keyInit() {
        keyB = (char)3548;
        keyA = (char)50427;
        keyC = (char)41070;
        keyD = (char)26798;
    }

    // Decodes an obfuscated string; the helper methods are looked up reflectively and cached.
    private static void decodeString(int length, char[] chars, Object[] out) {
        try {
            int parity = 2 % 2;
            // state.index is never advanced in this method; the loop relies on the reflected call
            // after each pair, which receives state, to move it forward.
            DecodeState state = new DecodeState();
            char[] result = new char[chars.length];
            state.index = 0;
            char[] pair = new char[2];
            // Chars are read two at a time, so chars.length must be even.
            while (state.index < chars.length) {
                pair[0] = chars[state.index];
                pair[1] = chars[state.index + 1];
                // Each pair goes through 16 rounds; sum starts at 58224 and drops by 40503 per
                // round.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int next = tempSlotA + 67;
                            tempSlotB = next % 128;
                            int nextParity = next % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // Mixes left, sum and left shifted by 4 with a value derived from
                            // keyA. The reflected four-int method then builds the new right char
                            // from right, this mix, left >>> 5 and keyC.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyA ^ 0x82521d3608fd4743L);
                            int shifted = left >>> 5;
                            char firstKey = PaymentTypeOptionSelectionFragmentLayoutBindingImpl.keyC;
                            char rightValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The method is looked up once and cached under a fixed id. The
                                // left-half step uses the same id, so whichever lookup runs first
                                // fills the cache for both.
                                Object method = ReflectionHelper.methodCache.get(-1727891620);
                                if (method == null) {
                                    int classId = (android.os.Process.myPid() >> 22) + 13;
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class targetClass = (Class) ReflectionHelper.findClass(classId,
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 1502, (char) View.MeasureSpec.getMode(0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] names = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), names);
                                    method = targetClass.getMethod((String) names[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionHelper.methodCache.put(-1727891620, method);
                                }
                                // Static invocation; the returned Character replaces the right
                                // half before the left half is updated.
                                rightValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            pair[1] = rightValue;
                            char leftValue = pair[0];
                            // Same step for the left half, built from the already-updated right
                            // half with keyD and keyB.
                            int mixedRight = rightValue + sum
                                    ^ (rightValue << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L);
                            int shiftedRight = rightValue >>> 5;
                            char secondKey = PaymentTypeOptionSelectionFragmentLayoutBindingImpl.keyB;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) leftValue;
                                Object method = ReflectionHelper.methodCache.get(-1727891620);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int classId = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 13;
                                    int classSlot = (android.os.Process.myPid() >> 22) + 1501;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class targetClass = (Class) ReflectionHelper.findClass(classId, classSlot,
                                            (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] names = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), names);
                                    method = targetClass.getMethod((String) names[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionHelper.methodCache.put(-1727891620, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds, the pair is written back at the current index.
                        result[state.index] = pair[0];
                        result[state.index + 1] = pair[1];
                        try {
                            // The second reflected method receives the same state object in both
                            // slots, and its return value is ignored.
                            Object[] args = {state, state};
                            Object method = ReflectionHelper.methodCache.get(632818852);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionHelper.findClass(57
                                        - Color.argb(0, 0, 0, 0),
                                        1543 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) (android.os.Process.myPid() >> 22));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] names = new Object[1];
                                decodeName(first, second, (byte) second, names);
                                method = targetClass.getMethod((String) names[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop for this pair, so the outer loop continues
                            // from the updated index.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Any lookup or invocation failure ends here. The cause is thrown in its place
                    // when present, which unwraps exceptions raised inside the invoked method.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars become the string, so length must not exceed
            // chars.length.
            String decodedText = new String(result, 0, length);
            int next = tempSlotB + 85;
            tempSlotA = next % 128;
            if (next % 2 == 0) {
                int trap = 6 / 0;
                out[0] = decodedText;
                return;
            }
            out[0] = decodedText;
        } catch (Throwable undeclared) {
            // rethrow lets a checked throwable leave this method even though it declares none.
            throw rethrow(undeclared);
        }
    }

    private static void decodeName(int offset, short count, byte seed, Object[] out) {
        // Reading starts at index 4 - offset * 4; with offset 0 that is index 4.
        int value = 4 - offset * 4;
        byte[] source = encodedBytes;
        int last = count * 2;
        // The first output byte is step; for example, seed 1 gives 1 * 4 + 107 = 111.
        int step = seed * 4 + 107;
        // The output holds count * 2 + 1 bytes. With count 0 that is a single byte, taken from
        // step before any source byte is read.
        byte[] bytes = new byte[last + 1];
        done: {
            int next;
            int position;
            if (source == null) {
                next = 0;
                position = value;
            } else {
                int current = 0;
                position = value;
                value = step;
                bytes[current] = (byte) value;
                next = current + 1;
                if (current == last) {
                    break done;
                }
                step = source[position];
            }
            while (true) {
                // Each further byte is the previous value minus the next source byte, with
                // position advancing by one each time.
                value += -step;
                position++;
                int current = next;
                bytes[current] = (byte) value;
                next = current + 1;
                if (current == last) {
                    break;
                }
                step = source[position];
            }
        }
        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte, taken unsigned,
        // to one char.
        out[0] = new String(bytes, 0);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast is unchecked, and T is inferred as an unchecked type at the call site, so the
        // original throwable propagates as is.
        throw (T) throwable;
    }
}
