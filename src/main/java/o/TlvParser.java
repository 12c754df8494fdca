/*
 * Splits a hex string into tag-length-value records and decodes hidden strings through
 * reflectively loaded helper methods. parse walks the input record by record; on a parse exception
 * it gets a method name from decryptString and invokes that method on the exception. decryptString
 * runs an int table through a reflective key decoder, then processes each two-int block of its
 * input over sixteen rounds to produce characters. decodeText builds short names by running sums
 * over a byte table. Reflected methods are kept in DynamicLoader.methodCache under integer ids, so
 * each class is loaded only on the first lookup.
 */
package o;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import support.DynamicLoader;
import support.BlockState;

public abstract class TlvParser {
    /**
     * Byte table that decodeText reads as successive increments to a running value.
     */
    private static final byte[] encodedBytes = new byte[0];
    private static final int mask = 239;
    /**
     * Int table that decryptString passes, entry by entry, through the reflective key decoder to
     * get its round keys.
     */
    private static int[] encodedInts = new int[0];

    /**
     * Decodes data as pairs of ints into characters and returns the first outputLength of them
     * through result[0]; any failure in a reflective call is unwrapped and rethrown unchecked.
     */
    private static void decryptString(int outputLength, int[] data, java.lang.Object[] result) {
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Each block of two ints yields four 16-bit chars, so two chars are reserved per input
            // int.
            char[] output = new char[data.length * 2];
            int[] keys = encodedInts;
            Integer keyMethodId = -1936319349;
            Throwable failure;
            decode: {
                // the stored keys are decoded through a reflectively loaded method
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int decoded;
                        try {
                            java.lang.Object[] args = {key};
                            // Both key loops share keyMethodId, so the method resolved in this
                            // first loop is reused from the cache by the second.
                            java.lang.Object method = DynamicLoader.methodCache.get(keyMethodId);
                            if (method == null) {
                                int classNameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 4;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class loadedClass = (Class) DynamicLoader.loadClass(classNameLength,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 1611, (char) (65419 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                                byte base = (byte) (mask & 1);
                                byte count = (byte) (base - 1);
                                java.lang.Object[] methodName = new java.lang.Object[1];
                                decodeText(base, count, (byte) count, methodName);
                                method = loadedClass.getMethod((String) methodName[0], int.class);
                                DynamicLoader.methodCache.put(keyMethodId, method);
                            }
                            // Invoked with a null receiver, so the resolved method must be static.
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaves the labelled block, so control goes straight to unwrapping
                            // and rethrowing the failure.
                            break decode;
                        }
                        decodedKeys[k] = decoded;
                    }
                    keys = decodedKeys;
                }
                // Sizes the round keys from the decoded table; the rounds read indices 0 through
                // 17, so fewer than 18 keys would fail with an index error.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // The same table is decoded a second time, and those results fill the round keys.
                int[] sourceKeys = encodedInts;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int decoded;
                        try {
                            java.lang.Object[] args = {key};
                            java.lang.Object method = DynamicLoader.methodCache.get(keyMethodId);
                            if (method == null) {
                                Class loadedClass = (Class) DynamicLoader.loadClass(3
                                        - TextUtils.lastIndexOf("", '0'),
                                        1611 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (Gravity.getAbsoluteGravity(0, 0) + 65419));
                                byte base = (byte) (mask & 1);
                                byte count = (byte) (base - 1);
                                java.lang.Object[] methodName = new java.lang.Object[1];
                                decodeText(base, count, (byte) count, methodName);
                                method = loadedClass.getMethod((String) methodName[0], int.class);
                                DynamicLoader.methodCache.put(keyMethodId, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedSource[k] = decoded;
                    }
                    sourceKeys = decodedSource;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.position = 0;
                blocks: while (true) {
                    // Each block reads data[position] and data[position + 1], then converts them
                    // to four chars.
                    if (state.position < data.length) {
                        // Splitting into 16-bit chars and rejoining them gives back the same two
                        // ints: 0x00410042 becomes chars 0x0041 and 0x0042, and left = (0x0041 <<
                        // 16) + 0x0042.
                        block[0] = (char) (data[state.position] >> 16);
                        block[1] = (char) data[state.position];
                        block[2] = (char) (data[state.position + 1] >> 16);
                        block[3] = (char) data[state.position + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        BlockState.flipKeys(roundKeys);
                        // In each round left is mixed with that round's key, the reflective helper
                        // computes a new value from the state and the mixed word, and the halves
                        // move down: the old right becomes left and the result becomes right.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = BlockState.roundValue(state.left);
                            int roundResult;
                            try {
                                java.lang.Object[] args = new java.lang.Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // This round helper has its own cache id and takes the state three
                                // times plus the mixed int.
                                java.lang.Object method = DynamicLoader.methodCache.get(1613117724);
                                if (method == null) {
                                    Class loadedClass = (Class) DynamicLoader.loadClass(4
                                            - (ViewConfiguration.getTapTimeout() >> 16),
                                            KeyEvent.normalizeMetaState(0) + 1612,
                                            (char) (65419 - Drawable.resolveOpacity(0, 0)));
                                    byte base = (byte) 0;
                                    byte count = (byte) base;
                                    java.lang.Object[] methodName = new java.lang.Object[1];
                                    decodeText(base, count, (byte) count, methodName);
                                    method = loadedClass.getMethod((String) methodName[0], java.lang.Object.class,
                                            int.class, java.lang.Object.class, java.lang.Object.class);
                                    DynamicLoader.methodCache.put(1613117724, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = roundResult;
                        }
                        // The swap reverses the last round's exchange, and then keys 16 and 17 are
                        // applied to the halves.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // The unsigned shift splits each half into high and low chars without sign
                        // extension.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockState.flipKeys(roundKeys);
                        // Block output goes at twice the int position, which matches the two chars
                        // per int in output.
                        output[state.position * 2] = block[0];
                        output[state.position * 2 + 1] = block[1];
                        output[state.position * 2 + 2] = block[2];
                        output[state.position * 2 + 3] = block[3];
                        // advances the state to the next block
                        try {
                            java.lang.Object[] args = {state, state};
                            // The reflective helper moves state.position on to the next block, and
                            // the continue then re-tests the loop bound.
                            java.lang.Object method = DynamicLoader.methodCache.get(-1698675553);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class loadedClass = (Class) DynamicLoader.loadClass((complexToFraction
                                        > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 30,
                                        904 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                                byte base = (byte) (mask & 3);
                                byte count = (byte) (base - 3);
                                java.lang.Object[] methodName = new java.lang.Object[1];
                                decodeText(base, count, (byte) count, methodName);
                                method = loadedClass.getMethod((String) methodName[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                DynamicLoader.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first outputLength chars become the string, and any later slots of
                    // output are dropped.
                    result[0] = new String(output, 0, outputLength);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the target, so the cause, when present, is
            // the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows checked throwables without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the records of a hex string in order; an exception from parsing is passed to a
     * reflectively invoked method and then null is returned.
     */
    public static List<TagLengthValue> parse(String data) {
        try {
            try {
                List<TagLengthValue> list = new ArrayList<>();
                int position = 0;
                // Stops only at the exact end; an odd or truncated input makes substring or
                // parseInt throw, which goes to the catch below.
                while (position != data.length()) {
                    // The tag's first byte is two hex chars. For "9F0206000000001000", 0x9F & 0x1F
                    // is 31, so the tag is "9F02"; longer tags are not followed further.
                    int tagEnd = position + 2;
                    String tag;
                    // low five bits all set mark a two-byte tag
                    if ((Integer.parseInt(data.substring(position, tagEnd), 16) & 0x1f) == 31) {
                        tag = data.substring(position, position + 4);
                    } else {
                        tag = data.substring(position, tagEnd);
                    }
                    int lengthStart = position + tag.length();
                    int lengthEnd = lengthStart + 2;
                    int firstLengthByte = Integer.parseInt(data.substring(lengthStart, lengthEnd), 16);
                    String lengthHex;
                    // Short form, bit 7 clear: "06" gives a length of 6 bytes.
                    if ((firstLengthByte >>> 7 & 1) == 0) {
                        lengthHex = data.substring(lengthStart, lengthEnd);
                    } else {
                        // long form: the low seven bits give the number of following length bytes
                        int longEnd = ((firstLengthByte & 0x7f) << 1) + lengthEnd;
                        // For first length byte 0x81 the count is 1, so two hex chars after it are
                        // read, and "81" followed by "10" gives 16 bytes.
                        lengthHex = data.substring(lengthEnd, longEnd);
                        lengthEnd = longEnd;
                    }
                    // IntPair carries the length in bytes and the index where the value starts.
                    IntPair intPair = new IntPair(Integer.parseInt(lengthHex, 16), lengthEnd);
                    int valueLength = intPair.first;
                    int valueStart = intPair.second;
                    // Two hex chars per byte: with length 6 and start 6, the value runs from index
                    // 6 to 18, and the loop ends at the end of that 18-char input.
                    String value = data.substring(valueStart, (valueLength << 1) + valueStart);
                    position = valueStart + value.length();
                    list.add(new TagLengthValue(tag, valueLength, value));
                }
                return list;
            } catch (Exception e) {
                // reports the exception through a Throwable method looked up by name
                try {
                    int nameLength = 15 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int[] encodedName = {};
                    java.lang.Object[] methodName = new java.lang.Object[1];
                    decryptString(nameLength, encodedName, methodName);
                    // A null argument array calls a method with no parameters on the caught
                    // exception.
                    Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
                    return null;
                } catch (Throwable reflectionFailure) {
                    // Unwraps InvocationTargetException so the target's own throwable is rethrown.
                    Throwable cause = reflectionFailure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionFailure;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Produces a string of count * 3 + 1 characters in result[0]: the first byte is base + 114,
     * and each later byte adds the next byte of encodedBytes, read from index 4 - 2 * offsetSeed
     * onward.
     */
    private static void decodeText(short base, int count, short offsetSeed, java.lang.Object[] result) {
        int index = 3 - offsetSeed * 2;
        int value = base + 114;
        byte[] source = encodedBytes;
        int size = count * 3 + 1;
        byte[] bytes = new byte[size];
        int position;
        if (source == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            index++;
            // Stores only the low eight bits of the running sum, so sums wrap.
            bytes[position] = (byte) value;
            if (next == size) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each
                // byte straight to a char from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += source[index];
            position = next;
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw sneakyThrow(x), which satisfies flow
        // analysis, while the erased cast throws x unchanged.
        throw (T) thrown;
    }
}
