/*
 * Wraps an inflated activity_readers_update layout whose root is a ConstraintLayout, and keeps
 * only that root view. The inflate overloads inflate the layout without attaching it, add it to
 * the parent if asked, and pass the view to bind, which wraps it. getRoot and getRootLayout return
 * the stored root. Every public method also advances the static bindCount and bindState counters
 * modulo 128. When bind gets a null view, it builds its exception message through decodeString,
 * which produces characters one at a time by calling helper methods found by reflection and
 * cached, with decodeName producing the method names.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;

public final class ActivityReadersUpdateBinding {
    // Byte table read by decodeName.
    private static final byte[] NAME_TABLE = {};
    /**
     * Masked against small constants in decodeString to produce the selector bytes passed to
     * decodeName.
     */
    private static final int NAME_MASK;
    // Counters driving the guard branches.
    private static int decodeCount;
    private static int decodeState;
    /**
     * Each update adds a positive constant to one counter and stores the result modulo 128 in the
     * other, so both stay within 0..127.
     */
    private static int bindCount;
    private static int bindState;
    // Key parts mixed into every decoded character.
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    /**
     * The layout root given to the constructor by bind, the only view this binding keeps and the
     * value both getters return.
     */
    private final ConstraintLayout rootView;

    static {
        NAME_MASK = 187;
        decodeCount = 0;
        decodeState = 1;
        bindCount = 0;
        bindState = 1;
        keyLong = 3688561716918933062L;
        keyInt = -1171367551;
        keyChar = '\u5981';
    }

    private ActivityReadersUpdateBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityReadersUpdateBinding bind(@NonNull View view) {
        int ignored = 2 % 2;
        // Example: with bindCount at its initial 0, next is 69, so bindState becomes 69 and the
        // odd parity lets the method go on to the null check.
        int next = bindCount + 69;
        bindState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (view != null) {
            // The cast assumes the layout's root is a ConstraintLayout, and any other view type
            // makes bind throw ClassCastException instead of returning.
            ConstraintLayout layout = (ConstraintLayout) view;
            ActivityReadersUpdateBinding binding = new ActivityReadersUpdateBinding(layout);
            int after = bindCount + 87;
            bindState = after % 128;
            int parity = after % 2;
            return binding;
        }
        // Reached only for a null view: the seed and offset come from platform calls, and
        // decodeString writes the message into result[0].
        char seed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        char[] first = {};
        char[] second = {};
        int offset = -16777216 - Color.rgb(0, 0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(seed, first, second, offset, encoded, result);
        // The decoded message is interned and used as the NullPointerException text, so a null
        // view never yields a binding.
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    @NonNull
    public static ActivityReadersUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        int ignored = 2 % 2;
        int next = bindState + 125;
        bindCount = next % 128;
        int parity = next % 2;
        // Delegates with no parent and attachToParent false, so the returned root is detached.
        ActivityReadersUpdateBinding binding = ActivityReadersUpdateBinding.inflate(inflater, null, false);
        int after = bindCount + 85;
        bindState = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    @NonNull
    public static ActivityReadersUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int ignored = 2 % 2;
        int next = bindCount + 87;
        bindState = next % 128;
        int parity = next % 2;
        // Always inflates with attachToRoot false, even when attachToParent is true; the parent
        // only lets the inflater build layout params, and attaching happens through addView below.
        View root = inflater.inflate(R.layout.activity_readers_update, parent, false);
        if (attachToParent) {
            int step = bindCount + 121;
            bindState = step % 128;
            if (step % 2 == 0) {
                parent.addView(root);
                throw null;
            }
            // parent must be non-null here, and a null parent with attachToParent true fails at
            // this call.
            parent.addView(root);
        }
        // Wrapping goes through bind, so the same ConstraintLayout cast applies to freshly
        // inflated views.
        return ActivityReadersUpdateBinding.bind(root);
    }

    @NonNull
    public final View getRoot() {
        int ignored = 2 % 2;
        int next = bindState + 63;
        bindCount = next % 128;
        int parity = next % 2;
        // Returns the same object as getRootLayout, typed as a plain View for callers that only
        // need the root.
        ConstraintLayout root = this.getRootLayout();
        if (parity != 0) {
            int trap = 44 / 0;
        }
        return root;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int ignored = 2 % 2;
        int next = bindCount + 75;
        int state = bindState = next % 128;
        int parity = next % 2;
        // Reads the field set once in the constructor, and the binding never replaces it.
        ConstraintLayout rootView = this.rootView;
        int after = state + 57;
        bindCount = after % 128;
        if (after % 2 != 0) {
            int trap = 16 / 0;
        }
        return rootView;
    }

    // Decodes an obfuscated string into result[0], using methods resolved by reflection.
    private static void decodeString(char seed, char[] first, char[] second, int offset, char[] encoded, Object[] result) {
        try {
            int ignored = 2 % 2;
            // CipherState carries the loop position in index plus a value field, and it is the
            // shared argument of the reflected helpers.
            CipherState state = new CipherState();
            int firstLength = first.length;
            char[] keys = new char[firstLength];
            int secondLength = second.length;
            char[] table = new char[secondLength];
            // keys and table are changed inside the loop, so they are working copies and the
            // caller's arrays stay as given.
            System.arraycopy(first, 0, keys, 0, firstLength);
            System.arraycopy(second, 0, table, 0, secondLength);
            // The seed touches only the first key slot and the offset only the third table slot,
            // both before any character is produced.
            keys[0] ^= seed;
            table[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            state.index = 0;
            int next = decodeState + 103;
            decodeCount = next % 128;
            int parity = next % 2;
            // Each pass yields one output character at state.index and then advances index by one,
            // so the loop runs encoded.length times.
            while (state.index < length) {
                int step = decodeCount + 67;
                decodeState = step % 128;
                int stepParity = step % 2;
                Throwable failure;
                // The labelled block lets any reflective step break out with its Throwable in
                // failure and fall through to the rethrow code; a successful pass ends in continue
                // and never reaches it.
                decode: {
                    int readIndex;
                    int writeIndex;
                    try {
                        Object[] args = {state};
                        // Lookups use fixed integer keys: the first pass resolves the owning class
                        // and method name and stores the Method, so later passes and later calls
                        // reuse it.
                        Object method = ReflectionCache.methodCache.get(1264827685);
                        if (method == null) {
                            int lookupSize = TextUtils.getCapsMode("", 0, 0) + 14;
                            int lookupOffset = KeyEvent.getDeadChar(0, 0) + 971;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) ReflectionCache.resolveClass(lookupSize, lookupOffset,
                                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                    + 1));
                            byte selector = (byte) 0;
                            byte shift = (byte) selector;
                            Object[] name = new Object[1];
                            decodeName(selector, shift, (byte) shift, name);
                            // The helper is a static method taking a single Object, invoked with a
                            // null receiver and the state as its argument.
                            method = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, method);
                        }
                        // readIndex is the table slot read this round, as reported by the first
                        // helper from state.
                        readIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] keyArgs = {state};
                        Object keyMethod = ReflectionCache.methodCache.get(1116259111);
                        if (keyMethod == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(39
                                    - Drawable.resolveOpacity(0, 0), Color.argb(0, 0, 0, 0) + 524,
                                    (char) Drawable.resolveOpacity(0, 0));
                            byte selector = (byte) (NAME_MASK & 5);
                            byte shift = (byte) (selector - 1);
                            Object[] name = new Object[1];
                            decodeName(selector, shift, (byte) shift, name);
                            keyMethod = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, keyMethod);
                        }
                        // writeIndex, from the second helper, picks the key and table slot
                        // replaced this round.
                        writeIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    // keys is indexed cyclically by state.index % 4, so it needs at least four
                    // entries, and table needs at least three for the offset step earlier.
                    int scaledKey = keys[state.index % 4] * 32718;
                    char tableChar = table[readIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaledKey;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1432081152);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 23, 306 - TextUtils.lastIndexOf("", '0'),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte selector = (byte) (NAME_MASK & 6);
                            byte shift = (byte) (selector - 2);
                            Object[] name = new Object[1];
                            decodeName(selector, shift, (byte) shift, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    int mixedKey = keys[writeIndex] * 32718;
                    char mixedChar = table[readIndex];
                    char nextChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixedChar;
                        args[0] = mixedKey;
                        Object method = ReflectionCache.methodCache.get(350408302);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                                    >> 16) + 33, (ViewConfiguration.getEdgeSlop() >> 16) + 131,
                                    (char) (18515 - TextUtils.getTrimmedLength(""))))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, method);
                        }
                        // The fourth helper combines the scaled key and the table character into
                        // the replacement character for writeIndex.
                        nextChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    // Order matters: table and keys are updated before the output character is
                    // computed, so the new key at writeIndex feeds the XOR below.
                    table[writeIndex] = nextChar;
                    keys[writeIndex] = (char) state.value;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // The output character is the XOR of the updated key, the encoded character
                    // and the three static key parts, each first XORed with the same 64-bit
                    // constant, then narrowed to char.
                    decoded[position] = (char) (int) (keys[writeIndex] ^ encodedChar ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // unwrapping it lets the caller see the helper's own exception, while a failure
                // with no cause is rethrown as it is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Set only after every character is produced, and on any failure result[0] is left
            // untouched.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Every Throwable, checked ones included, leaves through rethrowUnchecked, so
            // decodeString needs no throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a reflected method name from NAME_TABLE into out[0].
    private static void decodeName(short base, byte count, byte position, Object[] out) {
        byte[] table = NAME_TABLE;
        // The first byte is base * 3 + 110, and each later byte adds the next NAME_TABLE delta to
        // the running value.
        int value = base * 3 + 110;
        int index = 3 - position * 4;
        int scaled = count * 4;
        // The output length is 1 - count * 4: a count of 0 gives one byte and returns before
        // reading the table, and a count of -1 gives five bytes.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int cursor;
        if (table == null) {
            value += index;
            cursor = 0;
        } else {
            cursor = 0;
        }
        while (true) {
            bytes[cursor] = (byte) value;
            index++;
            // The byte is written before the end check, so the last slot is filled before the
            // method returns.
            if (cursor == last) {
                // The String(byte[], int hibyte) constructor makes each char from the byte's low 8
                // bits with a high byte of 0.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            cursor++;
            value += delta;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(...), though the
        // method never returns.
        throw (T) thrown;
    }
}
