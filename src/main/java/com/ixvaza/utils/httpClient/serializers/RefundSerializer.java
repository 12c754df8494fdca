/*
 * Both public entry points always throw an IllegalArgumentException instead of returning a map,
 * and its message comes from decodeChars. Each entry point computes an offset, a length of 26 and
 * a key from platform calls, then has decodeChars turn that slice of encodedChars into a string.
 * decodeChars makes two passes driven by a shared DecodeState, whose index is moved forward by a
 * helper found through reflection. Each helper is located once through ReflectionCache, with its
 * name rebuilt by decodeMethodName, and is then cached under a fixed integer key.
 */
package com.ixvaza.utils.httpClient.serializers;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.model.Annulation;
import com.ixvaza.model.Refund;

import java.lang.reflect.Method;
import java.util.Map;

import support.DecodeState;
import support.ReflectionCache;

public class RefundSerializer {

    /**
     * Delta table for decodeMethodName: each entry it reads is subtracted from the running byte
     * value.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 167;
    /**
     * Written only by decodeChars, each from the other modulo 128, so both stay within 0 to 127;
     * flowSeed 1 gives flowCounter 56, then flowSeed 57.
     */
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * decodeChars reads length entries of this array, starting at offset.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Passed unchanged as the third argument to the per-character decode helper.
     */
    private static long charKey = -205790394007154737L;

    /**
     * Always throws the decoded 26-character message as an IllegalArgumentException, so callers
     * must handle that exception.
     */
    public static Map<String, String> obtainRequestMap(Refund refund, String transactionId) {
        int remainder = 2 % 2;
        // Shifting right by 16 bits keeps the offset at zero unless the delay is at least 65536
        // ms.
        int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
        // The trimmed length of an empty string is 0, so length is 26.
        int length = 26 - TextUtils.getTrimmedLength("");
        char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] result = new Object[1];
        decodeChars(offset, length, key, result);
        // intern returns the pooled canonical instance of the decoded text.
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    // Decodes `length` characters of encodedChars from `offset` with `key` into result[0].
    private static void decodeChars(int offset, int length, char key, Object[] result) {
        // The first pass fills values with one long per character, and the second narrows them
        // into chars. Both loops stop only when state.index reaches length, and only the
        // reflective helper advances that index.
        try {
            int remainder = 2 % 2;
            DecodeState state = new DecodeState();
            // With length 0, both passes end at once and result[0] becomes an empty string.
            long[] values = new long[length];
            state.index = 0;
            int step = flowSeed + 55;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                int oddRemainder = 3 % 2;
            }
            Throwable error;
            while (true) {
                if (state.index >= length) {
                    char[] chars = new char[length];
                    // The index is reset so that the copy pass reuses the same state from position
                    // 0.
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each decoded long.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            // On a cache miss, the class is loaded through
                            // ReflectionCache.loadClass and the method name is rebuilt. The method
                            // is then stored, so later characters skip the reflective lookup.
                            Object method = ReflectionCache.methodCache.get(-688781509);
                            if (method == null) {
                                int classNameLength = TextUtils.indexOf("", "", 0, 0) + 17;
                                int classNameOffset = 935 - KeyEvent.getDeadChar(0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class helperClass = (Class) ReflectionCache.loadClass(classNameLength, classNameOffset,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameResult = new Object[1];
                                decodeMethodName(zero, minusOne, (byte) (minusOne + 3), nameResult);
                                method = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // A failure in the helper leaves both loops and is rethrown after
                            // them.
                            error = caught;
                            break;
                        }
                    }
                    // Reached only when the copy pass failed, because the successful path returns
                    // from inside the loop.
                    break;
                }
                int nextStep = flowCounter + 1;
                flowSeed = nextStep % 128;
                int parity = nextStep % 2;
                // The position is captured before the helpers run, so the result is stored at this
                // slot even if they move state.index.
                int position = state.index;
                // offset plus length must stay within encodedChars, or this read throws.
                char encoded = encodedChars[offset + state.index];
                long value;
                try {
                    // The first helper maps the character, boxed as an int, to a long.
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-1345157123);
                    if (method == null) {
                        int classNameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 54;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class helperClass = (Class) ReflectionCache.loadClass(classNameLength,
                                1048 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] nameResult = new Object[1];
                        decodeMethodName(zero, minusOne, (byte) -minusOne, nameResult);
                        method = helperClass.getMethod((String) nameResult[0], int.class);
                        ReflectionCache.methodCache.put(-1345157123, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                long index = state.index;
                long charKey = RefundSerializer.charKey;
                long decoded;
                try {
                    // Arguments are filled to match the signature (long, long, long, int): the
                    // mapped value, the character's index, charKey and key. Each character's
                    // result therefore depends on its position.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = charKey;
                    args[1] = index;
                    args[0] = value;
                    Object method = ReflectionCache.methodCache.get(755399885);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0,
                                0) + 4, 1620 - ExpandableListView.getPackedPositionType(0L),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] nameResult = new Object[1];
                        decodeMethodName(zero, minusOne, (byte) (minusOne + 1), nameResult);
                        method = helperClass.getMethod((String) nameResult[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(755399885, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                values[position] = decoded;
                try {
                    // This is the same index-advance helper as in the copy pass, shared through
                    // the cache key -688781509.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(16
                                - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 935,
                                (char) (android.os.Process.myPid() >> 22));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] nameResult = new Object[1];
                        decodeMethodName(zero, minusOne, (byte) (minusOne + 3), nameResult);
                        method = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success the loop moves to the next character; the break below runs only
                    // when this call failed.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Method.invoke wraps helper exceptions in InvocationTargetException, so the
            // underlying cause is thrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Propagates checked throwables unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Like obtainRequestMap, this always throws a decoded 26-character message, using an offset
     * and key taken from other platform calls.
     */
    public static Map<String, String> obtainAnnulationRequestMap(Annulation annulation) {
        int remainder = 2 % 2;
        int offset = ViewConfiguration.getJumpTapTimeout() >> 16;
        // getCapsMode with no requested modes returns 0, so length is again 26.
        int length = 26 - TextUtils.getCapsMode("", 0, 0);
        char key = (char) TextUtils.indexOf("", "");
        Object[] result = new Object[1];
        decodeChars(offset, length, key, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    // Rebuilds a helper method name from nameBytes into result[0].
    private static void decodeMethodName(int count, byte start, int base, Object[] result) {
        byte[] source = nameBytes;
        // The array holds 1 - 4*count bytes. With count 0 there is one byte, last is 0, and the
        // loop returns after writing 68 - base without reading source. The bases 2, 1 and 0 passed
        // by callers therefore give three different one-byte names.
        int scaled = count * 4;
        int value = 68 - base;
        int position = start + 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            index = 0;
            value = -position + value;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte is written before the end check, so the byte at index last is stored
            // before the method returns.
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // This constructor sets each char's high byte to 0 and maps each byte to 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            // position starts at start + 4 and is incremented before each read, so the first delta
            // comes from index start + 5.
            byte delta = source[position];
            index = next;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
