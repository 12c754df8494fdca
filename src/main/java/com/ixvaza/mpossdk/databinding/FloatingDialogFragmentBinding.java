/*
 * Wraps the root ConstraintLayout of floating_dialog_fragment. Each public method steps the static
 * counters stateCounter and stateToggle modulo 128, and in inflate and bind the parity of those
 * sums picks a branch. When bind receives a null view, it builds the exception message with
 * decode. decode runs a 16-round Feistel network over keySchedule and data, calling round helpers
 * that it resolves by reflection through ReflectionHelper and keeps in methodCache. The names of
 * those helpers come from decodeName, which walks the nameBytes table.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionHelper;

public final class FloatingDialogFragmentBinding {
    /**
     * Read by decodeName as a table of running offsets; index 3 also supplies a length factor.
     */
    private static final byte[] nameBytes = {};
    /**
     * The low bits of this seed become the starting byte passed to decodeName.
     */
    private static final int nameSeed;
    /**
     * decryptCounter and decryptToggle are stepped only inside decode, and the parity of
     * decryptToggle + 63 picks the first key index in its second pass.
     */
    private static int decryptCounter;
    private static int decryptToggle;
    private static int stateCounter;
    private static int stateToggle;
    /**
     * Each entry is passed through a reflective helper before use; the rounds read roundKeys at
     * indexes 0 through 17.
     */
    private static int[] keySchedule;
    private final ConstraintLayout rootView;

    static {
        nameSeed = 159;
        decryptCounter = 0;
        decryptToggle = 1;
        stateCounter = 0;
        stateToggle = 1;
        keySchedule = new int[]{};
    }

    /**
     * Private: instances are created only through bind.
     */
    private FloatingDialogFragmentBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public final View getRoot() {
        int i = 2 % 2;
        // Example: with stateCounter 0, this writes 9 to stateToggle, and the step below then
        // writes 24 to stateCounter.
        int i1 = stateCounter + 9;
        stateToggle = i1 % 128;
        int i2 = i1 % 2;
        // Delegates to getRootLayout, which steps the same counters again.
        ConstraintLayout root = getRootLayout();
        int i3 = stateToggle + 15;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return root;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        // Both updates below derive from this one snapshot of stateToggle, so the second write to
        // stateCounter replaces the first.
        int toggle = stateToggle;
        int i1 = toggle + 107;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        ConstraintLayout rootView = this.rootView;
        int i3 = toggle + 5;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return rootView;
    }

    @NonNull
    public static FloatingDialogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i1 = stateCounter + 25;
        stateToggle = i1 % 128;
        // The attach flag passed on is the parity of stateCounter + 25; for example, stateCounter
        // 0 gives 25, which is odd, so the flag is false.
        return inflate(layoutInflater, null, i1 % 2 == 0);
    }

    @NonNull
    public static FloatingDialogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        // Always inflates detached so that the parent's layout params are applied without
        // attaching; attaching happens explicitly below.
        View inflate = layoutInflater.inflate(R.layout.floating_dialog_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
            int i1 = stateToggle + 7;
            stateCounter = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 2 / 2;
            }
        }
        FloatingDialogFragmentBinding bind = bind(inflate);
        int i1 = stateCounter + 75;
        stateToggle = i1 % 128;
        int i2 = i1 % 2;
        return bind;
    }

    @NonNull
    public static FloatingDialogFragmentBinding bind(@NonNull View view) {
        int i = 2 % 2;
        int i1 = stateToggle + 101;
        stateCounter = i1 % 128;
        // When stateToggle + 101 is odd, for example stateToggle 0, the method throws a
        // NullPointerException before looking at the view.
        if (i1 % 2 != 0) {
            throw null;
        }
        if (view != null) {
            // The root view must be a ConstraintLayout; any other view type makes this cast throw
            // ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) view;
            FloatingDialogFragmentBinding floatingDialogFragmentBinding = new FloatingDialogFragmentBinding(layout);
            int i2 = stateToggle + 79;
            stateCounter = i2 % 128;
            // An odd sum leads into the integer division by zero below, which raises
            // ArithmeticException instead of returning.
            if (i2 % 2 != 0) {
                int i3 = 49 / 0;
            }
            return floatingDialogFragmentBinding;
        }
        int messageLength = TextUtils.indexOf("", '0', 0, 0) + 9;
        int[] encrypted = {};
        Object[] objArr = new Object[1];
        decode(messageLength, encrypted, objArr);
        // decode leaves the message in objArr[0]; interning it makes repeated failures share one
        // String instance.
        String message = ((String) objArr[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * Decrypts the given blocks with a 16-round Feistel cipher whose round functions are
     * looked up by reflection, and stores the first charCount chars in out[0].
     */
    private static void decode(int charCount, int[] data, Object[] out) {
        // The whole body is wrapped so that checked throwables from reflection leave through
        // rethrow without a throws clause.
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            // Holds the four 16-bit halves of one 64-bit block, made from two consecutive ints.
            char[] block = new char[4];
            // Each int yields two chars, so the output has twice as many slots as there are input
            // ints.
            char[] result = new char[data.length * 2];
            int[] keys = FloatingDialogFragmentBinding.keySchedule;
            Throwable failure;
            // The labeled block lets any failure while resolving keys or rounds jump straight to
            // the shared cause-unwrapping after it.
            decryption: {
                // First pass: each keySchedule entry is mapped through the helper; the resulting
                // array is used only for its length when roundKeys is sized.
                if (keys != null) {
                    int count = keys.length;
                    int[] decodedKeys = new int[count];
                    for (int k = 0; k < count; k++) {
                        int key = keys[k];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            // The cache means class loading and name building happen only once for
                            // each cache key, until a lookup succeeds.
                            Object method = ReflectionHelper.methodCache.get(-1936319349);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // The loadClass arguments are arithmetic on platform values; for
                                // example, a positive zoom-controls timeout makes the first
                                // argument 5 − 1 = 4, matching Color.green(0) + 4 in the second
                                // pass.
                                Class<?> helperClass = (Class<?>) ReflectionHelper.loadClass(5
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1612,
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 65419));
                                byte first = (byte) (nameSeed & 1);
                                byte second = nameBytes[3];
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-1936319349, method);
                            }
                            // Invoked statically, with the key boxed as its single int argument.
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decryption;
                        }
                        decodedKeys[k] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                // roundKeys takes its size from the first pass and its values from the second.
                int length = keys.length;
                int[] roundKeys = new int[length];
                int[] sourceKeys = FloatingDialogFragmentBinding.keySchedule;
                if (sourceKeys != null) {
                    // Example: the initial decryptToggle of 1 gives 64, which is even, so the pass
                    // starts at index 0; an odd sum would start at 1 and leave decodedKeys[0] at
                    // 0.
                    int step = decryptToggle + 63;
                    decryptCounter = step % 128;
                    int count;
                    int[] decodedKeys;
                    int k;
                    if (step % 2 != 0) {
                        count = sourceKeys.length;
                        decodedKeys = new int[count];
                        k = 1;
                    } else {
                        count = sourceKeys.length;
                        decodedKeys = new int[count];
                        k = 0;
                    }
                    for (; k < count; k++) {
                        int flow = decryptCounter + 13;
                        decryptToggle = flow % 128;
                        int parity = flow % 2;
                        int key = sourceKeys[k];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionHelper.methodCache.get(-1936319349);
                            if (method == null) {
                                Class<?> helperClass = (Class<?>) ReflectionHelper.loadClass(Color.green(0) + 4,
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 1612,
                                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 65419));
                                byte first = (byte) (nameSeed & 1);
                                byte second = nameBytes[3];
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-1936319349, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decryption;
                        }
                        decodedKeys[k] = decodedKey;
                    }
                    sourceKeys = decodedKeys;
                }
                // Copies as many decoded entries as the first pass produced.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, length);
                state.index = 0;
                blocks: while (true) {
                    // Each block reads data[index + 1] too, so data is consumed in pairs of ints.
                    if (state.index < data.length) {
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        // Reassembling the unsigned halves gives back exactly data[index] and
                        // data[index + 1].
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The key array is passed through prepareKeys before the rounds and again
                        // after them, at the end of each block.
                        CipherState.prepareKeys(roundKeys);
                        int round = 0;
                        // Each round XORs the left half with its round key, mixes it, lets the
                        // helper compute a new right half from that value and the state, and then
                        // swaps the halves.
                        while (round < 16) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.mix(state.left);
                            int newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // The round helper is resolved with the signature (Object, int,
                                // Object, Object), and the state object fills all three Object
                                // slots.
                                Object method = ReflectionHelper.methodCache.get(1613117724);
                                if (method == null) {
                                    Class<?> helperClass = (Class<?>) ReflectionHelper.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                            >> 16) + 4, TextUtils.getOffsetBefore("", 0) + 1612,
                                            (char) (View.MeasureSpec.getSize(0) + 65419));
                                    byte first = nameBytes[3];
                                    byte second = first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), name);
                                    method = helperClass.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionHelper.methodCache.put(1613117724, method);
                                }
                                newRight = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = newRight;
                            round++;
                            int flow = decryptCounter + 123;
                            decryptToggle = flow % 128;
                            int parity = flow % 2;
                        }
                        // The halves are swapped back after the last round, and the final XORs
                        // with roundKeys[16] and [17] finish the block.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.prepareKeys(roundKeys);
                        // The block at index i fills result[2i] through result[2i + 3].
                        result[state.index * 2] = block[0];
                        result[state.index * 2 + 1] = block[1];
                        result[state.index * 2 + 2] = block[2];
                        result[state.index * 2 + 3] = block[3];
                        try {
                            // advances the state to the next block
                            Object[] args = {state, state};
                            Object method = ReflectionHelper.methodCache.get(-1698675553);
                            if (method == null) {
                                float origin = PointF.length(0.0F, 0.0F);
                                Class<?> helperClass = (Class<?>) ReflectionHelper.loadClass(30
                                        - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1),
                                        View.MeasureSpec.getMode(0) + 905,
                                        (char) (ViewConfiguration.getTouchSlop() >> 8));
                                byte first = (byte) (nameSeed & 3);
                                byte second = nameBytes[3];
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Restarts the block loop with the state that the helper has just
                            // advanced.
                            continue;
                        } catch (Throwable error) {
                            // Reflection wraps the helper's own exception, so its cause is
                            // rethrown where one exists.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    // Only the first charCount chars become the string; any trailing chars in
                    // result are dropped.
                    out[0] = new String(result, 0, charCount);
                    return;
                }
            }
            // Reached only through a break from a failed lookup or call; the helper's own
            // exception is surfaced in place of the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets the checked throwables from reflection leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /** Builds a method name from the byte table and stores it in out[0]. */
    private static void decodeName(byte seed, int lengthFactor, int offset, Object[] out) {
        // The first byte is seed + 114, and each following byte adds the next table entry to the
        // running value; for example, a lengthFactor of 2 yields 2 × 4 + 1 = 9 bytes.
        int value = seed + 114;
        int count = lengthFactor * 4 + 1;
        int position = offset + 4;
        byte[] table = nameBytes;
        byte[] chars = new byte[count];
        int index;
        // Without a table, the start value is also raised by the byte count.
        if (table == null) {
            index = 0;
            value = count + value;
        } else {
            index = 0;
        }
        while (true) {
            // The byte cast keeps only the low 8 bits of the running sum.
            chars[index] = (byte) value;
            index++;
            position++;
            if (index == count) {
                // The high-byte constructor with 0 turns each byte into the char with the same
                // unsigned value.
                out[0] = new String(chars, 0);
                return;
            }
            value += table[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
