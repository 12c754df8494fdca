/*
 * Formats a card number by handing it to the shared CreditCardFormatter.getFormattedNumber helper
 * with breaks at 4, 8 and 12, and supplies a display name built at run time rather than stored as
 * a literal. decodeString builds that name by walking a character array through a copied key and
 * table, calling helper methods found by reflection and cached in ReflectionCache.methodCache
 * under fixed integer keys. It then XORs each character with terms derived from fields that
 * initConstants sets. buildMethodName assembles each helper's name from encodedBytes7. The static
 * counters are shared and are updated by the static initializer and by both public methods.
 */
package com.ixvaza.utils.cardFormatter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.ReflectionCache;
import o.XorDecodeState;

public class GenericCard extends CreditCardFormatter {

    /**
     * These three keys are set only by initConstants and are read only in the final XOR of
     * decodeString, so they must be assigned before the first decode.
     */
    private static char cipherKey;
    private static long longKey;
    private static int intKey;
    private final static byte[] encodedBytes7 = {};
    private static final int seedConstant;
    /**
     * stateIndex and stateToken are touched only inside decodeString, while opState and opStateAlt
     * are touched by the initializer and the public methods. Each update takes the other counter
     * plus a constant modulo 128, so the values stay in 0..127; for example, 1 + 65 gives 66.
     */
    private static int stateIndex;
    private static int stateToken;
    private static int opState;
    private static int opStateAlt;
    public static final String NAME;
    /**
     * These are the break positions passed to the shared formatter on every call; the array is per
     * instance and is never reassigned here.
     */
    private final Integer[] separatorPositions = {4, 8, 12};

    static {
        seedConstant = 65;
        stateIndex = 0;
        stateToken = 1;
        opState = 0;
        opStateAlt = 1;
        // This must run before decodeString, because the output XOR reads longKey, intKey and
        // cipherKey; otherwise it would see their zero defaults.
        initConstants();
        char firstKey = (char) View.getDefaultSize(0, 0);
        char[] keyChars = {};
        char[] tableChars = {};
        // When indexOf returns 0, the seed is 2037462389. decodeString casts it to char, keeping
        // its low 16 bits, 13685, before adding it to table[2].
        int seed = 2037462389 - TextUtils.indexOf("", "", 0);
        char[] encodedChars = {};
        Object[] result = new Object[1];
        decodeString(firstKey, keyChars, tableChars, seed, encodedChars, result);
        // Interning makes NAME share one pooled instance with the strings getName interns from
        // equal decoded text.
        NAME = ((String) result[0]).intern();
        int counter = opStateAlt + 65;
        opState = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // com.ixvaza.utils.cardFormatter.CreditCardFormatter
    public String getFormattedNumber(String nonFormatted) {
        int i = 2 % 2;
        int counter = opStateAlt + 71;
        opState = counter % 128;
        if (counter % 2 != 0) {
            CreditCardFormatter.getFormattedNumber(nonFormatted, this.separatorPositions);
            ((Object) null).hashCode();
            throw null;
        }
        // The formatted result comes entirely from the inherited static helper; this class only
        // supplies its separator positions.
        String formattedNumber = CreditCardFormatter.getFormattedNumber(nonFormatted, this.separatorPositions);
        int nextCounter = opState + 23;
        opStateAlt = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return formattedNumber;
    }

    // Decodes an obfuscated string with the help of reflectively resolved helper methods.
    private static void decodeString(char firstKey, char[] keyChars, char[] tableChars, int seed, char[] encodedChars,
            Object[] result) {
        // The whole body runs inside one try, so any checked throwable from reflection leaves
        // through rethrow without being declared.
        try {
            int i = 2 % 2;
            XorDecodeState state = new XorDecodeState();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            // The key and table are worked on as copies, so the caller's arrays are not altered by
            // the in-place updates below.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            key[0] ^= firstKey;
            table[2] += (char) seed;
            int outputLength = encodedChars.length;
            char[] output = new char[outputLength];
            state.index = 0;
            int counter = stateIndex + 13;
            stateToken = counter % 128;
            int parity = counter % 2;
            // One output character is produced per pass, and state.index is advanced only at the
            // end of a successful pass.
            while (state.index < outputLength) {
                int loopCounter = stateIndex + 75;
                stateToken = loopCounter % 128;
                int loopParity = loopCounter % 2;
                Throwable failure;
                decodeStep: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        // The first helper is looked up once per process and then reused from the
                        // cache. Its Integer result picks the table slot that is read next.
                        Object firstMethod = ReflectionCache.methodCache.get(1264827685);
                        if (firstMethod == null) {
                            int classId = View.MeasureSpec.getSize(0) + 14;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class helperClass = (Class) ReflectionCache.resolveClass(classId,
                                    971 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (android.os.Process.myPid() >> 22));
                            byte base = (byte) 0;
                            byte shifted = (byte) base;
                            Object[] nameHolder = new Object[1];
                            buildMethodName(base, shifted, (byte) shifted, nameHolder);
                            firstMethod = helperClass.getMethod((String) nameHolder[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, firstMethod);
                        }
                        // firstIndex chooses which table character feeds both helper calls below.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        // The second helper is cached under its own key. Its result, secondIndex,
                        // is the key and table slot that this pass overwrites.
                        Object secondMethod = ReflectionCache.methodCache.get(1116259111);
                        if (secondMethod == null) {
                            Class helperClass = (Class) ReflectionCache.resolveClass(39
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 524,
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte base = (byte) 0;
                            byte shifted = (byte) (base + 1);
                            Object[] nameHolder = new Object[1];
                            buildMethodName(base, shifted, (byte) (shifted - 1), nameHolder);
                            secondMethod = helperClass.getMethod((String) nameHolder[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decodeStep;
                    }
                    // The first four key characters are used in rotation, so pass 5 reads key[1];
                    // the character is then multiplied by 32718 in int arithmetic.
                    int mixedKey = key[state.index % 4] * 32718;
                    char tableChar = table[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixedKey;
                        args[0] = state;
                        // The third helper takes state, the mixed key and the table character. Its
                        // return value is ignored, so it affects the result only through its
                        // arguments.
                        Object method = ReflectionCache.methodCache.get(-1432081152);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("",
                                    '0', 0, 0) + 24, 307 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) TextUtils.getCapsMode("", 0, 0));
                            byte base = (byte) 0;
                            byte shifted = (byte) (base + 2);
                            Object[] nameHolder = new Object[1];
                            buildMethodName(base, shifted, (byte) (shifted - 2), nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decodeStep;
                    }
                    int mixedSecondKey = key[secondIndex] * 32718;
                    char secondTableChar = table[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = mixedSecondKey;
                        Object method = ReflectionCache.methodCache.get(350408302);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 33, 131 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (18514 - TextUtils.indexOf("", '0')))).getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, method);
                        }
                        // The fourth helper returns a boxed Character, which replaces the table
                        // entry at secondIndex.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decodeStep;
                    }
                    table[secondIndex] = charValue;
                    // The key slot is refreshed from state.key before the output XOR, so this
                    // pass's output already uses the new value.
                    key[secondIndex] = (char) state.key;
                    int outputIndex = state.index;
                    char encodedChar = encodedChars[state.index];
                    // The key character, the encoded character and the three constant-derived
                    // terms are XORed together, and the char casts keep only the low 16 bits of
                    // each term.
                    output[outputIndex] = (char) (int) (key[secondIndex] ^ encodedChar ^ (longKey ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (intKey ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (cipherKey ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps a helper's own exception, so the underlying cause is thrown
                // in preference to the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The string is built only after every position has been filled.
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * These fields are not final, so the static initializer calls this method before any decoding.
     */
    static void initConstants() {
        longKey = 8205551751029217665L;
        intKey = -1171367551;
        cipherKey = '\uf4e1';
    }

    @Override // com.ixvaza.utils.cardFormatter.CreditCardFormatter
    public String getName() {
        int i = 2 % 2;
        int counter = opStateAlt + 75;
        opState = counter % 128;
        int parity = counter % 2;
        // The name is decoded again on each call rather than read from NAME. The seed uses the
        // same 2037462389 base as the initializer.
        char firstKey = (char) TextUtils.getOffsetAfter("", 0);
        char[] keyChars = {};
        char[] tableChars = {};
        int seed = View.MeasureSpec.getMode(0) + 2037462389;
        char[] encodedChars = {};
        Object[] result = new Object[1];
        decodeString(firstKey, keyChars, tableChars, seed, encodedChars, result);
        String name = ((String) result[0]).intern();
        int nextCounter = opState + 101;
        opStateAlt = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return name;
    }

    // Builds the name of a reflectively called helper method from the encoded bytes.
    private static void buildMethodName(int first, int second, short third, Object[] result) {
        // length is first * 2 + 1, value starts at second * 3 + 110, and the source is read from
        // position third * 4 + 4. With first = 1, the output is 3 bytes, and two source bytes are
        // added cumulatively.
        byte[] source = encodedBytes7;
        int value = second * 3 + 110;
        int length = first * 2 + 1;
        int position = third * 4 + 4;
        byte[] output = new byte[length];
        int index;
        if (source == null) {
            value += position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            // Each output byte is the running sum so far. The loop returns as soon as length bytes
            // are written, so the last sum never reads the source.
            output[index] = (byte) value;
            if (next == length) {
                // The hibyte constructor sets each char's high byte to 0, so every char equals its
                // byte taken as unsigned.
                result[0] = new String(output, 0);
                return;
            }
            value += source[position];
            position++;
            index = next;
        }
    }

    /**
     * Because of erasure, the unchecked cast to T is not checked at run time, so any Throwable
     * escapes without a throws clause. The return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
