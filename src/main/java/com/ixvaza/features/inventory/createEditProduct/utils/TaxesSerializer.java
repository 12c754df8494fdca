/*
 * Turns a list of CurrencyBase objects into the text of a JSON array, with one toJson result per
 * element in list order. When an element's toJson throws, decodeAndInvoke builds a method name,
 * which is then invoked reflectively on that exception. If that call succeeds, the element is left
 * out; otherwise the failure propagates. decodeAndInvoke builds characters through two reflected
 * static methods cached in ReflectionCache, then rotates and optionally reverses them, while
 * decodeString supplies those methods' names. Every caught throwable leaves through rethrow
 * unchecked.
 */
package com.ixvaza.features.inventory.createEditProduct.utils;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import o.CurrencyBase;
import support.DecodeState;
import support.ReflectionCache;

import org.json.JSONArray;

public class TaxesSerializer {
    /**
     * Delta source for decodeString: each byte it consumes is subtracted from the running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedKey;
    /**
     * Passed as the second int to the per-character reflected method, so changing it changes every
     * decoded character.
     */
    private static int seed;

    static {
        encodedKey = 213;
        seed = 1640644263;
    }

    /**
     * An empty list yields "[]". A null list fails in the loop, and that NullPointerException is
     * rethrown through rethrow.
     */
    public static String getStringFrom(ArrayList<CurrencyBase> taxes) {
        try {
            JSONArray array = new JSONArray();
            for (CurrencyBase tax : taxes) {
                try {
                    array.put(tax.toJson());
                } catch (Exception e) {
                    // Resolves an encoded Throwable method name and calls it on the caught exception
                    try {
                        int shift = 4 - ExpandableListView.getPackedPositionChild(0L);
                        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 15;
                        char[] encoded = {};
                        int base = 222 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        Object[] out = new Object[1];
                        decodeAndInvoke(shift, length, true, encoded, base, out);
                        // Looks up a public no-argument Throwable method by the decoded name and
                        // invokes it on the caught exception. On success the loop moves on without
                        // adding this element.
                        Throwable.class.getMethod((String) out[0], null).invoke(e, null);
                    } catch (Throwable reflectionError) {
                        // Reflective invoke wraps the target's own exception in
                        // InvocationTargetException, so the cause is thrown in preference to the
                        // wrapper.
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                }
            }
            return array.toString();
        } catch (Throwable thrown) {
            // Lets checked and unchecked throwables alike leave the method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Decodes the given chars (shifted, rotated and optionally reversed) into a string stored in out[0]
    private static void decodeAndInvoke(int shift, int length, boolean reverse, char[] source, int base, Object[] out) {
        try {
            // The shared DecodeState holds index, current char and offset, and is handed to a
            // reflected (Object, Object) method after each character. This method never increments
            // state.index itself, so the loop ends only if that call advances it.
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable error;
            decodeLoop: while (true) {
                if (state.index >= length) {
                    // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab". A
                    // shift larger than length makes arraycopy throw.
                    if (shift > 0) {
                        state.offset = shift;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.offset,
                                state.offset);
                        System.arraycopy(copy, state.offset, decoded, 0,
                                length - state.offset);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            // Mirrors positions, so "cdeab" becomes "baedc". The same reflected
                            // state method is called for each position to move the index on.
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // Each Method is resolved once per key and cached in
                                // ReflectionCache.methods, so later calls skip class loading and
                                // name decoding.
                                Object method = ReflectionCache.methods.get(-1901586004);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int classId = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 39;
                                    int classOffset = TextUtils.getTrimmedLength("") + 407;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class targetClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                            (char) (-1
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeString(first, second, (byte) (second + 1), name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1901586004,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Any failure here leaves both loops and is rethrown below.
                                error = e;
                                break decodeLoop;
                            }
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                state.current = source[state.index];
                // Each char is first offset by base and then replaced by the reflected method's
                // result for that value and seed.
                decoded[state.index] = (char) (base + state.current);
                int index = state.index;
                char value = decoded[index];
                int key = TaxesSerializer.seed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    Object method = ReflectionCache.methods.get(-697320721);
                    if (method == null) {
                        int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class targetClass = (Class) ReflectionCache.loadClass(classId,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 302,
                                (char) TextUtils.indexOf("", "", 0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeString(first, second, (byte) second, name);
                        // Looked up with two int parameters. Its result is unboxed as Character,
                        // so any other return type throws ClassCastException, which is caught
                        // below.
                        method = targetClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                decoded[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-1901586004);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                >> 16) + 39, 407 - Color.alpha(0), (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeString(first, second, (byte) (second + 1), name);
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Success moves on to the next position; a throw falls through to the break
                    // with error set.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from encodedBytes and stores it in out[0]
    private static void decodeString(byte start, byte size, short initial, Object[] out) {
        // Reading starts at source index start*4+4, and the output has size*4+1 bytes. The first
        // byte is initial+72, and each later byte is the previous one minus the next source byte.
        int position = start * 4 + 4;
        int value = initial + 72;
        int length = size * 4 + 1;
        byte[] source = encodedBytes;
        byte[] result = new byte[length];
        int count;
        // When source is null, the starting value is lowered by position and reading starts one
        // byte further on.
        if (source == null) {
            int next = position;
            next++;
            count = 0;
            value = -position + value;
            position = next;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            result[count] = (byte) value;
            // With size 0 the length is 1, so the loop returns after writing only the first byte
            // and never reads source.
            if (next == length) {
                // The hibyte constructor turns each byte into a char with a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            count = next;
            value = -delta + value;
        }
    }

    /**
     * Throws the given throwable through an unchecked generic cast, so checked exceptions escape
     * without being declared. It never returns; the RuntimeException return type only lets callers
     * write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
