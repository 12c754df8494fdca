/*
 * A pair of values, built on ValuePair, that can be serialized and whose constructor accepts each
 * component only when it is null or Serializable, otherwise throwing IllegalArgumentException. The
 * exception message is built at run time by decrypt, which walks the encoded characters with a
 * DecodeState cursor and calls helper methods found by reflection. Each helper Method is cached in
 * DynamicClasses.methodCache under a fixed integer key, with unpackLiteral supplying the name
 * passed to getMethod. rethrow lets checked throwables escape both paths unchecked, and the static
 * counters are shared state that decrypt and the constructor update on every call.
 */
package com.ixvaza.cps.utils.serializable;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;

import o.ValuePair;
import support.DecodeState;
import support.DynamicClasses;

/**
 * The Serializable marker only holds for a whole pair when both components serialize, which the
 * constructor checks before returning.
 */
public class SerializablePair<F, S> extends ValuePair<F, S> implements Serializable {
    private static final byte[] LITERAL_BYTES = {};
    private static final int LITERAL_BASE;
    /**
     * Every store into these four counters is reduced modulo 128, and the operands stay
     * non-negative, so each value stays in the range 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeStep;
    private static int ctorCounter;
    private static int ctorStep;
    /**
     * These three masks are combined with a fixed long constant in decrypt's final XOR for every
     * output character.
     */
    private static long longMask;
    private static int intMask;
    private static char charMask;

    static {
        LITERAL_BASE = 103;
        decodeCounter = 0;
        decodeStep = 1;
        ctorCounter = 0;
        ctorStep = 1;
        longMask = 8205551751029217665L;
        intMask = -1171367551;
        charMask = '\u5533';
    }

    // Decodes an obfuscated string; the result is stored in result[0].
    private static void decrypt(char seed, char[] keyChars, char[] tableChars, int tableOffset, char[] encoded, Object[] result) {
        try {
            int unusedRemainder = 2 % 2;
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            // The copies are mutated below, so the caller's arrays are left unchanged.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            key[0] ^= seed;
            table[2] += (char) tableOffset;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            // state.index is the cursor shared with the helpers: each receives state, and the loop
            // advances it only after a character is written.
            state.index = 0;
            while (state.index < encodedLength) {
                int step = decodeStep + 61;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                int tableIndex;
                try {
                    Object[] args = {state};
                    // On a cache miss the class comes from loadClass, the method name from
                    // unpackLiteral, and the Method is stored so later characters and calls skip
                    // the lookup.
                    Object method = DynamicClasses.methodCache.get(1264827685);
                    if (method == null) {
                        int classKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class targetClass = (Class) DynamicClasses.loadClass(classKey,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 970,
                                (char) Drawable.resolveOpacity(0, 0));
                        byte zero = (byte) 0;
                        byte nameBase = (byte) (zero + 2);
                        Object[] nameHolder = new Object[1];
                        unpackLiteral(zero, nameBase, (byte) (nameBase - 3), nameHolder);
                        method = targetClass.getMethod((String) nameHolder[0], Object.class);
                        DynamicClasses.methodCache.put(1264827685, method);
                    }
                    // The returned Integer is used directly as an index into table, so it must
                    // fall within the table's length.
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Throwable e;
                // Any helper failure inside this block records the throwable and breaks out to the
                // unwrap-and-rethrow code after it; the success path ends in continue, so that
                // code only runs on failure.
                failed: {
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        Object method = DynamicClasses.methodCache.get(1116259111);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class targetClass = (Class) DynamicClasses.loadClass((degrees
                                    > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 39,
                                    524 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte zero = (byte) 0;
                            byte nameBase = (byte) (zero + 1);
                            Object[] nameHolder = new Object[1];
                            unpackLiteral(zero, nameBase, (byte) -nameBase, nameHolder);
                            method = targetClass.getMethod((String) nameHolder[0], Object.class);
                            DynamicClasses.methodCache.put(1116259111, method);
                        }
                        keyIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    // The key character is chosen by the cursor modulo 4, so positions 0, 4 and 8
                    // share the same key slot.
                    int scaledKey = key[state.index % 4] * 32718;
                    char tableChar = table[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaledKey;
                        args[0] = state;
                        Object method = DynamicClasses.methodCache.get(-1432081152);
                        if (method == null) {
                            Class targetClass = (Class) DynamicClasses.loadClass(23
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    307 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (android.os.Process.getGidForName("") + 1));
                            byte zero = (byte) 0;
                            byte nameBase = (byte) zero;
                            Object[] nameHolder = new Object[1];
                            unpackLiteral(zero, nameBase, (byte) (nameBase - 1), nameHolder);
                            method = targetClass.getMethod((String) nameHolder[0], Object.class, int.class, int.class);
                            DynamicClasses.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    int scaledKeyAtIndex = key[keyIndex] * 32718;
                    char mixTableChar = table[tableIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixTableChar;
                        args[0] = scaledKeyAtIndex;
                        Object method = DynamicClasses.methodCache.get(350408302);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) DynamicClasses.loadClass(33
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    ImageFormat.getBitsPerPixel(0) + 132,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 18516)))
                                    .getMethod("", int.class, int.class);
                            DynamicClasses.methodCache.put(350408302, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    // Writing back into table and key at keyIndex makes every later character
                    // depend on all earlier steps, so the per-character order cannot be changed.
                    table[keyIndex] = mixed;
                    key[keyIndex] = state.value;
                    int outIndex = state.index;
                    char encodedChar = encoded[state.index];
                    // The key character, the encoded character and three mask-derived terms are
                    // XORed together; the outer char cast keeps only the low 16 bits.
                    decoded[outIndex] = (char) (int) (key[keyIndex] ^ encodedChar
                            ^ (longMask ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (intMask ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (charMask ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String text = new String(decoded);
            int step = decodeStep + 23;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores both values through ValuePair first, then either returns normally or throws
     * IllegalArgumentException with a message produced by decrypt.
     */
    public SerializablePair(F first, S second) {
        super(first, second);
        // Both values must be null or Serializable.
        if (first == null || !!(first instanceof Serializable)) {
            int step;
            // A null second value is accepted at once once the first has passed.
            if (second == null) {
                step = ctorStep + 115;
                ctorCounter = step % 128;
                int parity = step % 2;
                return;
            }
            // Reached only when second is non-null; the counter update runs before the
            // Serializable test either way.
            int nextStep = ctorCounter + 35;
            ctorStep = nextStep % 128;
            int nextParity = nextStep % 2;
            if (second instanceof Serializable) {
                step = ctorStep + 115;
                ctorCounter = step % 128;
                int lastParity = step % 2;
                return;
            }
        }
        // Reached when first is non-null and not Serializable, or second is non-null and not
        // Serializable.
        char seed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        char[] keyChars = {};
        char[] tableChars = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int tableOffset = -141524003 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char[] encoded = {};
        Object[] result;
        // message and result name the same one-element array that decrypt fills.
        Object[] message = result = new Object[1];
        decrypt(seed, keyChars, tableChars, tableOffset, encoded, result);
        // Interning returns the canonical copy, so equal messages share one String instance.
        String text = ((String) message[0]).intern();
        throw new IllegalArgumentException(text);
    }

    // Builds a string from LITERAL_BYTES; the result is stored in result[0].
    private static void unpackLiteral(int count, short base, int offset, Object[] result) {
        int position = offset + 4;
        byte[] source = LITERAL_BYTES;
        int last = count * 3;
        int current = 116 - base * 3;
        byte[] output = new byte[last + 1];
        int outIndex;
        // With no source array the starting byte is reflected around last; in the shown callers
        // last is 0, so it is simply negated.
        if (source == null) {
            current = -current + last;
            outIndex = 0;
        } else {
            outIndex = 0;
        }
        while (true) {
            output[outIndex] = (byte) current;
            if (outIndex == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char in the range 0 to 255 after sign handling.
                result[0] = new String(output, 0);
                return;
            }
            outIndex++;
            position++;
            current = -source[position] + current;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original throwable is thrown as is; the
        // declared RuntimeException return lets callers write throw rethrow(x), though the method
        // never returns normally.
        throw (T) thrown;
    }
}
