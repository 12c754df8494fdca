/*
 * Formats a card number through the shared CreditCardFormatter helper with breaks at 4, 8 and 12.
 * canHandleCard decides whether a number belongs here by its leading character or by two
 * four-character prefixes built at run time. Those prefixes and the display name come from
 * decodeString, which makes two passes over an encoded array. The first pass turns each character
 * into a long through a reflected helper and XORs it with a longKey term. The second pass narrows
 * each value to a char, and a second reflected helper receives the shared SeededDecodeState after
 * every character in both passes. initConstants must set longKey before the first decode, and the
 * static counters are shared by all methods.
 */
package com.ixvaza.utils.cardFormatter;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.ReflectionCache;
import decoding.SeededDecodeState;

public class MasterCard extends CreditCardFormatter {

    /**
     * This key is set only by initConstants and is used once per character in decodeString's first
     * pass.
     */
    private static long longKey;
    /**
     * This is the byte source for buildMethodName, read at positions derived from its arguments.
     */
    private final static byte[] encodedBytes8 = {};
    private static final int seedConstant;
    private static int stateIndex;
    private static int stateToken;
    private static int opState;
    private static int opStateAlt;
    public static final String NAME;
    private final Integer[] separatorPositions = {4, 8, 12};

    static {
        seedConstant = 124;
        stateIndex = 0;
        stateToken = 1;
        opState = 0;
        opStateAlt = 1;
        // The static initializer runs this before decodeString, since the first pass XORs with
        // longKey.
        initConstants();
        // When the repeat delay is below 65536, the shift yields 0 and the seed is 50359, the same
        // base that getName uses on its odd-counter branch.
        int seed = 50359 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char[] encodedChars = {};
        Object[] result = new Object[1];
        decodeString(seed, encodedChars, result);
        NAME = ((String) result[0]).intern();
        int counter = opStateAlt + 59;
        opState = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static boolean canHandleCard(String cardNumber) {
        int i = 2 % 2;
        int counter = opState + 45;
        opStateAlt = counter % 128;
        if (counter % 2 == 0) {
            cardNumber.isEmpty();
            throw null;
        }
        // A number is accepted at once if it is non-empty and starts with '5'; otherwise it needs
        // at least four characters and must match a decoded prefix.
        boolean empty = cardNumber.isEmpty();
        boolean z = true;
        if (empty || cardNumber.charAt(0) != '5') {
            // An empty string or one shorter than four characters is rejected here, for example
            // "12".
            if (cardNumber.length() >= 4) {
                String prefix = cardNumber.substring(0, 4);
                // Each prefix is decoded on every call, with its own seed, and interned before
                // comparison.
                int firstSeed = ExpandableListView.getPackedPositionGroup(0L) + 11083;
                char[] firstEncoded = {};
                Object[] firstResult = new Object[1];
                decodeString(firstSeed, firstEncoded, firstResult);
                if (!prefix.equals(((String) firstResult[0]).intern())) {
                    String secondPrefix = cardNumber.substring(0, 4);
                    int secondSeed = (byte) KeyEvent.getModifierMetaStateMask() + 59418;
                    char[] secondEncoded = {};
                    Object[] secondResult = new Object[1];
                    decodeString(secondSeed, secondEncoded, secondResult);
                    // The method returns false only if neither decoded prefix matches; for
                    // example, "51" passes on its first character, but "61" is too short to be
                    // checked.
                    if (!secondPrefix.equals(((String) secondResult[0]).intern())) {
                        z = false;
                    }
                }
            } else {
                z = false;
            }
        }
        int nextCounter = opState + 45;
        opStateAlt = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            int trap = 83 / 0;
        }
        return z;
    }

    @Override // com.ixvaza.utils.cardFormatter.CreditCardFormatter
    public String getFormattedNumber(String nonFormatted) {
        int i = 2 % 2;
        int counter = opState + 73;
        opStateAlt = counter % 128;
        String formattedNumber;
        if (counter % 2 == 0) {
            formattedNumber = CreditCardFormatter.getFormattedNumber(nonFormatted, this.separatorPositions);
            int trap = 30 / 0;
        } else {
            // The formatting comes entirely from the inherited static helper with this class's
            // separator positions.
            formattedNumber = CreditCardFormatter.getFormattedNumber(nonFormatted, this.separatorPositions);
        }
        int nextCounter = opStateAlt + 85;
        opState = nextCounter % 128;
        int parity = nextCounter % 2;
        return formattedNumber;
    }

    // Decodes an obfuscated string with the help of reflectively resolved helper methods.
    private static void decodeString(int seed, char[] encodedChars, Object[] result) {
        try {
            int i = 2 % 2;
            SeededDecodeState state = new SeededDecodeState();
            // The seed is stored on the state object that every helper call receives, so it is
            // available to the helpers for the whole decode.
            state.seed = seed;
            int length = encodedChars.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                // First pass: each encoded character is converted in place of its position
                // captured before the helper calls run.
                if (state.index < encodedChars.length) {
                    int position = state.index;
                    char encodedChar = encodedChars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) encodedChar;
                        // This helper is resolved once, then served from the cache. It receives
                        // the character as an int and the state twice, and returns a boxed Long.
                        Object method = ReflectionCache.methodCache.get(-524510709);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.resolveClass(ImageFormat.getBitsPerPixel(0)
                                    + 5, 1439 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (char) View.resolveSizeAndState(0, 0, 0));
                            byte base = (byte) 0;
                            byte shifted = (byte) base;
                            Object[] nameHolder = new Object[1];
                            buildMethodName(base, shifted, (byte) shifted, nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-524510709, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // The XOR term is the same for every character, because longKey is fixed after
                    // initConstants.
                    decoded[position] = longValue ^ (longKey ^ 0x59298fe33e296edfL);
                    try {
                        // The loop body has no increment of its own, so state.index moves only if
                        // this helper call changes the state.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1484494165);
                        if (method == null) {
                            int classId = 3 - TextUtils.indexOf("", '0');
                            int classOffset = 1599 - android.os.Process.getGidForName("");
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class helperClass = (Class) ReflectionCache.resolveClass(classId, classOffset,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                            byte base = (byte) 0;
                            byte shifted = (byte) (base + 1);
                            Object[] nameHolder = new Object[1];
                            buildMethodName(base, shifted, (byte) (shifted - 1), nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    int counter = stateIndex + 71;
                    stateToken = counter % 128;
                    int parity = counter % 2;
                    continue;
                }
                // Second pass: state.index is reset so the same helper walks the positions again,
                // and the result array has the input's length.
                char[] output = new char[length];
                state.index = 0;
                int counter = stateIndex + 107;
                stateToken = counter % 128;
                int parity = counter % 2;
                while (true) {
                    if (state.index >= encodedChars.length) {
                        String decodedText = new String(output);
                        int nextCounter = stateToken + 45;
                        stateIndex = nextCounter % 128;
                        if (nextCounter % 2 != 0) {
                            int trap = 52 / 0;
                            result[0] = decodedText;
                            return;
                        }
                        result[0] = decodedText;
                        return;
                    }
                    // The int and char casts keep only the low 16 bits of each decoded long.
                    output[state.index] = (char) (int) decoded[state.index];
                    try {
                        Object[] args = {state, state};
                        // This is the same cache key as in the first pass, so whichever pass
                        // resolves the helper first stores it for the other, even though the class
                        // arguments differ.
                        Object method = ReflectionCache.methodCache.get(-1484494165);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.resolveClass((KeyEvent.getMaxKeyCode()
                                    >> 16) + 4, View.MeasureSpec.getSize(0) + 1600,
                                    (char) (48 - AndroidCharacter.getMirror('0')));
                            byte base = (byte) 0;
                            byte shifted = (byte) (base + 1);
                            Object[] nameHolder = new Object[1];
                            buildMethodName(base, shifted, (byte) (shifted - 1), nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                }
                break;
            }
            // The cause is thrown rather than the InvocationTargetException wrapper that
            // reflection adds, so callers see the helper's own error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initConstants() {
        longKey = 4537068908324670434L;
    }

    @Override // com.ixvaza.utils.cardFormatter.CreditCardFormatter
    public String getName() {
        // The name is decoded on each call and interned, so it shares the pooled instance with
        // NAME when the decoded text is equal.
        int i = 2 % 2;
        int counter = opState + 119;
        opStateAlt = counter % 128;
        Object decoded;
        if (counter % 2 == 0) {
            int seed = ViewConfiguration.getEdgeSlop() - -50267;
            char[] encodedChars = {};
            Object[] result = new Object[1];
            decodeString(seed, encodedChars, result);
            decoded = result[0];
        } else {
            int seed = (ViewConfiguration.getEdgeSlop() >> 16) + 50359;
            char[] encodedChars = {};
            Object[] result = new Object[1];
            decodeString(seed, encodedChars, result);
            decoded = result[0];
        }
        return ((String) decoded).intern();
    }

    // Builds the name of a reflectively called helper method from the encoded bytes.
    private static void buildMethodName(int first, int second, int third, Object[] result) {
        // The output has 1 - 2 * third bytes, and the loop stops once the index reaches -2 *
        // third. With third = -1, it writes 3 bytes, and two cumulative source reads start at
        // first * 3 + 4.
        int doubled = third * 2;
        byte[] source = encodedBytes8;
        int position = first * 3 + 4;
        int value = second * 2 + 100;
        byte[] output = new byte[1 - doubled];
        int lastIndex = 0 - doubled;
        int index;
        if (source == null) {
            value = position + value;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte is the running sum before the next source value is added, so the final
            // iteration returns without reading the source.
            output[index] = (byte) value;
            int next = index + 1;
            if (index == lastIndex) {
                // The hibyte constructor with 0 yields chars equal to the unsigned byte values.
                result[0] = new String(output, 0);
                return;
            }
            value += source[position];
            position++;
            index = next;
        }
    }

    /**
     * The unchecked cast, which is erased at run time, lets checked throwables leave decodeString
     * undeclared. The return type allows the throw rethrow(...) form at call sites.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
