/*
 * Text helpers built around a character decoder. decode turns a char array into a string: it adds
 * an offset to each char and passes the result, with charKey, to a static method found by
 * reflection. It can then rotate and reverse the result. decodeText uses decode to get a charset
 * name and builds a String from the given bytes with it, and isWellFormed asks ByteValidator
 * whether a byte array passes its check. Reflected Method objects are cached in
 * DynamicLoader.methodCache under fixed integer keys, so each lookup runs once per key.
 */
package o;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import support.DecodeState;
import support.DynamicLoader;

public final class TextEncoding {
    private static int charKey;
    private static final byte[] values = {};
    private static final int nameSeed;
    private static int decodeCounter;
    private static int decodeMarker;
    private static int callMarker;
    private static int callCounter;
    public static final byte[] emptyBytes;

    /**
     * A value that can report an integer number; NumberedValueMap looks such values up by that
     * number.
     */
    public interface NumberedValue {
        int getNumber();
    }

    public interface NumberedValueMap<T extends NumberedValue> {
        T findByNumber(int number);
    }

    /**
     * Sets the key that decode passes along with every character; the static initializer calls it
     * before any other method of the class can run.
     */
    static void initKey() {
        charKey = 1640644305;
    }

    // Builds a string from the encoded characters; each character is transformed by a method resolved through reflection.
    private static void decode(int length, int offset, boolean reverse, int rotation, char[] source,
            java.lang.Object[] out) {
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            // Output buffer of the requested length. Only the reflected call at the end of each
            // pass can change state.index between passes, so that call is what moves the loop
            // forward.
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            decoding: while (true) {
                if (state.index >= length) {
                    // Rotates left by rotation places: characters from rotation onward move to the
                    // front, and the first rotation characters go to the end. With length 5 and
                    // rotation 2, abcde becomes cdeab. Rotation must not exceed length, or
                    // arraycopy throws.
                    if (rotation > 0) {
                        int next = decodeCounter + 97;
                        decodeMarker = next % 128;
                        int parity = next % 2;
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                    }
                    // Fills reversed from the back, so abc becomes cba; here too only the
                    // reflected call moves state.index.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                java.lang.Object[] args = {state, state};
                                // Looked up once and cached under a fixed key. The per-character
                                // step below uses the same key and lookup, so whichever path runs
                                // first fills the cache for both.
                                java.lang.Object method = DynamicLoader.methodCache.get(-1901586004);
                                if (method == null) {
                                    int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 39;
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) DynamicLoader.resolveClass(first,
                                            406 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte seed = (byte) 0;
                                    byte count = (byte) seed;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeName(seed, count, (byte) count, name);
                                    // invoke is given null as its target, so the method found by
                                    // this name must be static and take two Object parameters.
                                    method = type.getMethod((String) name[0], java.lang.Object.class,
                                            java.lang.Object.class);
                                    DynamicLoader.methodCache.put(-1901586004, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Any failure, including an exception thrown inside the reflected
                                // method, leaves the loop with the throwable kept in error.
                                error = thrown;
                                break decoding;
                            }
                        }
                        chars = reversed;
                    }
                    String text = new String(chars);
                    int next = decodeCounter + 83;
                    decodeMarker = next % 128;
                    int parity = next % 2;
                    out[0] = text;
                    return;
                }
                int next = decodeCounter + 47;
                decodeMarker = next % 128;
                int parity = next % 2;
                state.current = source[state.index];
                // Each char is first shifted by offset, then replaced by whatever the reflected
                // two-int method returns for it and charKey. That method must return a Character,
                // or the cast fails.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = chars[position];
                int key = charKey;
                char decoded;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    java.lang.Object method = DynamicLoader.methodCache.get(-697320721);
                    if (method == null) {
                        float distance = PointF.length(0.0F, 0.0F);
                        Class type = (Class) DynamicLoader.resolveClass((distance > 0.0F ? 1
                                : distance == 0.0F ? 0 : -1) + 4, 302 - TextUtils.indexOf("", '0'),
                                (char) (MotionEvent.axisFromString("") + 1));
                        byte seed = (byte) (nameSeed & 1);
                        byte count = (byte) (seed - 1);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(seed, count, (byte) count, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        DynamicLoader.methodCache.put(-697320721, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                chars[position] = decoded;
                try {
                    java.lang.Object[] args = {state, state};
                    java.lang.Object method = DynamicLoader.methodCache.get(-1901586004);
                    if (method == null) {
                        Class type = (Class) DynamicLoader.resolveClass(39
                                - KeyEvent.getDeadChar(0, 0), 407 - KeyEvent.getDeadChar(0, 0),
                                (char) TextUtils.getOffsetBefore("", 0));
                        byte seed = (byte) 0;
                        byte count = (byte) seed;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(seed, count, (byte) count, name);
                        method = type.getMethod((String) name[0], java.lang.Object.class,
                                java.lang.Object.class);
                        DynamicLoader.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful step goes round the loop again; every failure path falls
                    // through to the rethrow code after the loop.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Reflection wraps an exception from the invoked method in InvocationTargetException,
            // so the cause is thrown when present to surface the original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Through rethrow, a checked Throwable leaves this method without being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * True only when ByteValidator.check over the whole array, from 0 to its length, returns 0; a
     * null array throws on bytes.length.
     */
    public static boolean isWellFormed(byte[] bytes) {
        int unused = 2 % 2;
        int next = callCounter + 115;
        callMarker = next % 128;
        int parity = next % 2;
        int length = bytes.length;
        boolean valid = false;
        if (ByteValidator.check(bytes, 0, length) == 0) {
            int step = callCounter + 19;
            callMarker = step % 128;
            int stepParity = step % 2;
            valid = true;
        }
        return valid;
    }

    public static String decodeText(byte[] bytes) {
        String text;
        int unused = 2 % 2;
        try {
            java.lang.Object[] out = new java.lang.Object[1];
            decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 5, TextUtils.lastIndexOf("", '0') + 70, false,
                    (KeyEvent.getMaxKeyCode() >> 16) + 4, new char[0], out);
            // The decoded string is used as the charset name; intern makes equal names share one
            // String instance.
            text = new String(bytes, ((String) out[0]).intern());
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name surfaces as an unchecked RuntimeException instead of the
            // checked one.
            throw new RuntimeException("UTF-8 not supported?", e);
        }
        int next = callCounter + 113;
        callMarker = next % 128;
        int parity = next % 2;
        return text;
    }

    // Rebuilds a method name from the byte table.
    private static void decodeName(byte seed, byte count, byte start, java.lang.Object[] out) {
        byte[] table = values;
        // Produces count*3+1 bytes. The first is 73 minus seed, and each later byte is the
        // previous one minus the table entry at a position that rises by one per byte.
        int value = 73 - seed;
        int position = 3 - start * 3;
        int last = count * 3;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // each byte becomes one char from 0 to 255 after sign handling.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = -table[position] + value;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type is never produced; it only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Sets the counters and then calls initKey, so charKey is ready before decode can be
        // reached.
        nameSeed = 103;
        decodeCounter = 0;
        decodeMarker = 1;
        callMarker = 0;
        callCounter = 1;
        initKey();
        // A shared zero-length array, created once when the class loads.
        emptyBytes = new byte[0];
        ByteBuffer.wrap(emptyBytes);
        int next = callCounter + 41;
        callMarker = next % 128;
        int parity = next % 2;
    }
}
