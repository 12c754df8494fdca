/*
 * Holds a serializable summary with a total amount, a currency code and an operation count, each
 * mapped to a JSON key by Gson's SerializedName. The constructor and setCurrencyCode accept only a
 * code whose length is exactly three; for any other length they build a message through decode and
 * throw IllegalArgumentException. Every getter and setter also steps the static counters counterA
 * and counterB modulo 128 and branches on their parity, so these counters are process-wide state
 * that every instance shares and changes. decode builds a string by picking characters out of
 * keyChars by index, after passing each key character and the mask through static methods that are
 * resolved by reflection and cached in ReflectionHelper.methodCache.
 */
package com.ixvaza.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Method;

import o.ChainState;
import support.ReflectionHelper;

public class HistorySummary implements Serializable {

    @SerializedName("totalAmount")
    double totalAmount;

    @SerializedName("currencyCode")
    String currencyCode;

    /**
     * The JSON key is transactionsCount, not the field name, so renaming this field keeps the
     * serialized form but editing the annotation changes it.
     */
    @SerializedName("transactionsCount")
    int operationsCount;

    /**
     * decodeString reads its per-byte deltas from this array.
     */
    private static final byte[] emptyBytes = {};
    private static final int seed;

    // Counters stepped by the decoder and the accessors to drive opaque branches.
    private static int sequenceA;
    private static int sequenceB;
    /**
     * counterA and counterB are static, so all instances share them; each write takes the other
     * counter plus a constant, modulo 128, which keeps both in 0..127 because they start
     * non-negative.
     */
    private static int counterA;
    private static int counterB;

    /**
     * Each character here is first converted by a reflectively resolved method, and only then
     * indexed by decode.
     */
    private static char[] keyChars;
    private static boolean useCharIndex;
    /**
     * decode passes this value through a cached helper method, and the resulting maskValue is
     * subtracted from every character it picks.
     */
    private static int mask;
    /**
     * decode checks this flag before useCharIndex, so while both are true it always takes the
     * byteIndices path.
     */
    private static boolean useByteIndex;

    static {
        seed = 78;
        sequenceA = 0;
        sequenceB = 1;
        counterA = 0;
        counterB = 1;
        keyChars = new char[]{};
        useCharIndex = true;
        mask = -5209003;
        useByteIndex = true;
    }

    /**
     * currencyCode must be non-null, because a null reaches length() and throws
     * NullPointerException before any field is set.
     */
    public HistorySummary(double totalAmount, String currencyCode, int operationsCount) {
        if (currencyCode.length() == 3) {
            this.totalAmount = totalAmount;
            this.currencyCode = currencyCode;
            this.operationsCount = operationsCount;
            // counterB becomes (counterA + 115) % 128; for example, counterA 0 gives counterB 115.
            int next = counterA + 115;
            counterB = next % 128;
            int parity = next % 2;
            return;
        }
        // offset is 127 minus the edge slop shifted right by 16 bits, and decode adds it to each
        // byte index to select a key character.
        int offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
        byte[] indices = {};
        Object[] result = new Object[1];
        // decode writes the message into result[0] and can rethrow, unchecked, any failure of its
        // reflective lookups.
        decode(offset, indices, null, null, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    public double getTotalAmount() {
        int zero = 2 % 2;
        // Both writes to counterA start from this one read of counterB, so the second write wins:
        // counterA = (counterB + 37) % 128, and counterB 115 gives 24.
        int current = counterB;
        int next = current + 19;
        counterA = next % 128;
        int parity = next % 2;
        double totalAmount = this.totalAmount;
        int after = current + 37;
        counterA = after % 128;
        int afterParity = after % 2;
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        int zero = 2 % 2;
        // counterB = (counterA + 71) % 128; for example, counterA 24 gives 95.
        int next = counterA + 71;
        counterB = next % 128;
        int parity = next % 2;
        // The field is assigned before the parity branch, so the new value is stored in either
        // case.
        this.totalAmount = totalAmount;
        if (parity == 0) {
            int trap = 81 / 0;
        }
    }

    public String getCurrencyCode() {
        int zero = 2 % 2;
        // counterB = (counterA + 15) % 128, then counterA = (counterB + 59) % 128 on the way out;
        // counterA 0 gives counterB 15 and then counterA 74.
        int next = counterA + 15;
        int step = next % 128;
        counterB = step;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String currencyCode = this.currencyCode;
        step += 59;
        counterA = step % 128;
        int parity = step % 2;
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        int zero = 2 % 2;
        // This value of counterA is overwritten at the next step: on success counterA becomes
        // (counterB + 115) % 128, and counterB then becomes (counterA + 103) % 128.
        int next = counterB + 37;
        counterA = next % 128;
        int parity = next % 2;
        // This is the same length-three rule the constructor keeps, so setters cannot store a code
        // the constructor would reject.
        if (currencyCode.length() == 3) {
            int accepted = counterB + 115;
            int step = counterA = accepted % 128;
            int acceptedParity = accepted % 2;
            this.currencyCode = currencyCode;
            int after = step + 103;
            counterB = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return;
        }
        int offset = TextUtils.getOffsetAfter("", 0) + 127;
        byte[] indices = {};
        Object[] result = new Object[1];
        decode(offset, indices, null, null, result);
        String message = ((String) result[0]).intern();
        throw new IllegalArgumentException(message);
    }

    public int getOperationsCount() {
        int zero = 2 % 2;
        // counterB = (counterA + 31) % 128, then counterA = (counterB + 17) % 128; counterA 0
        // gives 31 and then 48.
        int next = counterA + 31;
        int step = next % 128;
        counterB = step;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int operationsCount = this.operationsCount;
        step += 17;
        counterA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return operationsCount;
    }

    public void setOperationsCount(int operationsCount) {
        int zero = 2 % 2;
        // counterB = (counterA + 69) % 128, and afterwards counterA = (counterB + 25) % 128.
        int next = counterA + 69;
        int step = next % 128;
        counterB = step;
        int parity = next % 2;
        // The count is stored before either parity check runs.
        this.operationsCount = operationsCount;
        if (parity == 0) {
            throw null;
        }
        step += 25;
        counterA = step % 128;
        if (step % 2 != 0) {
            int trap = 46 / 0;
        }
    }

    // Decodes an obfuscated string into result[0], picking the characters of the key by the given indices.
    private static void decode(int offset, byte[] byteIndices, char[] charIndices, int[] intIndices, Object[] result) {
        // Every Throwable raised here, including failures of the reflective calls, ends in
        // sneakyThrow, so callers see the underlying exception type unwrapped and undeclared.
        try {
            int zero = 2 % 2;
            // The decoding loops and the resolved helper method share this object's index and
            // length.
            ChainState state = new ChainState();
            char[] key = keyChars;
            Throwable error;
            // When any reflective step fails, the code records it in error and breaks out of this
            // block, skipping straight to the unwrapping after it.
            decoding: {
                if (key != null) {
                    int next = sequenceB + 51;
                    sequenceA = next % 128;
                    int length;
                    char[] decodedKey;
                    int position;
                    // The start position depends on parity: with sequenceB at its initial 1, next
                    // is 52, which is even, so the first call starts at 0.
                    if (next % 2 != 0) {
                        length = key.length;
                        decodedKey = new char[length];
                        position = 1;
                    } else {
                        length = key.length;
                        decodedKey = new char[length];
                        position = 0;
                    }
                    while (position < length) {
                        int loopStep = sequenceA + 1;
                        sequenceB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            char c = key[position];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // Resolved methods are cached under fixed integer keys, so
                                // resolveClass and getMethod run only on first use; both
                                // conversion branches share this key.
                                Object method = ReflectionHelper.methodCache.get(398342046);
                                if (method == null) {
                                    method = ((Class) ReflectionHelper.resolveClass(10 - Color.blue(0),
                                            74 - ExpandableListView.getPackedPositionGroup(0L),
                                            (char) (31281 - TextUtils.indexOf("", '0', 0, 0))))
                                            .getMethod("", int.class);
                                    ReflectionHelper.methodCache.put(398342046, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decodedKey[position] = charValue;
                            position = 0;
                            continue;
                        }
                        // Converts key[position] by invoking the cached static method that takes
                        // an int, and stores the Character it returns.
                        char c = key[position];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionHelper.methodCache.get(398342046);
                            if (method == null) {
                                int classId = KeyEvent.getDeadChar(0, 0) + 10;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionHelper.resolveClass(classId,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 74,
                                        (char) (31330 - AndroidCharacter.getMirror('0')))).getMethod("", int.class);
                                ReflectionHelper.methodCache.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        decodedKey[position] = charValue;
                        position++;
                    }
                    // Only the local copy is replaced, so keyChars keeps its unconverted
                    // characters for later calls.
                    key = decodedKey;
                }
                // maskValue comes from passing mask through a second cached method, whose name
                // decodeString builds before getMethod.
                int maskSeed = mask;
                int maskValue;
                try {
                    Object[] args = {maskSeed};
                    Object method = ReflectionHelper.methodCache.get(-648424628);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionHelper.resolveClass(4
                                - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 1435,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeString(first, second, (byte) (second - 1), name);
                        method = helperClass.getMethod((String) name[0], int.class);
                        ReflectionHelper.methodCache.put(-648424628, method);
                    }
                    maskValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                // Indices are read from last to first, so the output is reversed relative to them:
                // with byteIndices {3, 7} and offset 10, decoded[0] is key[17] - maskValue and
                // decoded[1] is key[13] - maskValue.
                if (useByteIndex) {
                    int next = sequenceA + 41;
                    sequenceB = next % 128;
                    int parity = next % 2;
                    state.length = byteIndices.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int loopStep = sequenceB + 27;
                        sequenceA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // This path adds offset to each index, while the char and int paths
                        // subtract it.
                        decoded[state.index] = (char) (key[byteIndices[state.length - 1
                                - state.index] + offset] - maskValue);
                        // The resolved method advances state.index.
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionHelper.methodCache.get(-1829869348);
                            if (method == null) {
                                int classId = TextUtils.indexOf("", "", 0, 0) + 4;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class helperClass = (Class) ReflectionHelper.resolveClass(classId,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1488,
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeString(first, second, (byte) second, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }
                    String text = new String(decoded);
                    int done = sequenceA + 29;
                    sequenceB = done % 128;
                    if (done % 2 == 0) {
                        throw null;
                    }
                    // The result array must have at least one slot, because the string is returned
                    // only through result[0].
                    result[0] = text;
                    return;
                }
                // This path is taken only when useByteIndex is false, and it then needs a non-null
                // charIndices.
                if (useCharIndex) {
                    int next = sequenceA + 109;
                    sequenceB = next % 128;
                    int decodedLength;
                    if (next % 2 == 0) {
                        state.length = charIndices.length;
                        decodedLength = state.length;
                    } else {
                        state.length = charIndices.length;
                        decodedLength = state.length;
                    }
                    char[] decoded = new char[decodedLength];
                    state.index = 0;
                    while (state.index < state.length) {
                        int loopStep = sequenceA + 53;
                        sequenceB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        decoded[state.index] = (char) (key[charIndices[state.length - 1
                                - state.index] - offset] - maskValue);
                        // The resolved method advances state.index.
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionHelper.methodCache.get(-1829869348);
                            if (method == null) {
                                int classId = 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class helperClass = (Class) ReflectionHelper.resolveClass(classId,
                                        1489 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) Drawable.resolveOpacity(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeString(first, second, (byte) second, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // This path is reached only when both flags are false; unlike the other two paths,
                // it advances state.index itself instead of calling the helper.
                state.length = intIndices.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int loopStep = sequenceB + 87;
                    sequenceA = loopStep % 128;
                    int loopParity = loopStep % 2;
                    decoded[state.index] = (char) (key[intIndices[state.length - 1
                            - state.index] - offset] - maskValue);
                    state.index++;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reflective invoke wraps exceptions thrown by the target, so a cause is rethrown in
            // place of its wrapper when one exists.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds count * 4 + 1 bytes: the first is base * 2 + 99, and each later byte adds the next
     * delta from source, starting at index start * 3 + 4. String(bytes, 0) uses high byte 0, so
     * each byte becomes one char in 0..255.
     */
    private static void decodeString(short count, int base, byte start, Object[] result) {
        int lastIndex = count * 4;
        int position = start * 3 + 4;
        byte[] source = emptyBytes;
        int value = base * 2 + 99;
        byte[] bytes = new byte[lastIndex + 1];
        int index = -1;
        if (source == null) {
            value += position++;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    /**
     * The cast to the erased type T lets a checked Throwable leave without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
     * treats the call as terminating.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
