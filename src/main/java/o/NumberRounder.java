/*
 * Truncates doubles to two decimal places with BigDecimal and ROUND_DOWN, either as a double in
 * round or as text in roundToString. roundToString splits the truncated text at the dot and
 * compares the fraction with a two-character string that decryptChars builds at run time.
 * decryptChars gets its per-character helpers through ClassResolver's reflective method cache, and
 * decodeBytes supplies their method names. The static counters are shared mutable state that every
 * call updates as a side effect. If anything throws, both public methods fall back to
 * String.valueOf of the input or to the input itself.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import support.ClassResolver;
import support.DecryptState;

/**
 * Number formatting helpers.
 * {@link NumberRounder#roundToString} truncates the value to two decimal places; when the fraction matches an
 * encoded reference it returns the integer part, otherwise the plain string form of the value.
 * {@link NumberRounder#round} returns the value truncated to two decimal places.
 */
public final class NumberRounder {
    /**
     * decodeBytes reads this table only when its count is above zero; every call in this class
     * passes count 0, so decoding stops after one byte.
     */
    private static final byte[] encodedBytes = new byte[]{};
    private static final int encodedKey = 202;
    /**
     * decryptChars updates counterA and counterB in turn as it loops, and both public methods set
     * stateA from stateB.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * decryptChars passes this value as the second int argument to the reflectively resolved mix
     * method for each character.
     */
    private static int seedValue = 1640644185;
    /**
     * Example: 3.14159 truncates to "3.14", which splits into "3" and "14"; the method returns "3"
     * only if "14" equals the decoded reference, otherwise it returns "3.14159".
     */
    public static final String roundToString(double number) {
        String roundedNumber;
        try {
            // Building from String.valueOf keeps the short decimal form, so 0.29 truncates to 0.29
            // and not to 0.28 from its binary expansion; NaN and Infinity make this constructor
            // throw, and the catch returns "NaN" or "Infinity".
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(number));
            String bigDecimalToString = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).toString();
            Checks.notNullValue((java.lang.Object) bigDecimalToString, "");
            // With scale 2, BigDecimal.toString always includes a dot and two digits, so the split
            // gives two parts; for example "-2.50" gives "-2" and "50".
            String[] splitArray = (String[]) ((Collection) StringsKt.split((CharSequence) bigDecimalToString, new String[]{"."}, false, 0)).toArray(new String[0]);
            roundedNumber = ArraysKt.first(splitArray);
            String fraction = ArraysKt.last(splitArray);
            java.lang.Object[] decoded = new java.lang.Object[1];
            // The arguments come to a length of 2 with a two-char input, so the reference string
            // has as many characters as the fraction; the result lands in decoded[0].
            decryptChars(Color.blue(0) + 2, 184 - TextUtils.indexOf("", '0'), true, 2 - Gravity.getAbsoluteGravity(0, 0), new char[]{'\0', '\0'}, decoded);
            // The fraction is compared by value with the interned reference; when they differ the
            // full plain form of the input replaces the integer part.
            if(!Checks.areEqual((java.lang.Object) fraction, (java.lang.Object) ((String) decoded[0]).intern())) {
                roundedNumber = String.valueOf(number);
            }
        } catch (Throwable t) {
            // Catches NumberFormatException from non-finite input and any failure that
            // decryptChars rethrows.
            roundedNumber = String.valueOf(number);
        }
        // Only updates the shared stateA counter; with stateB at its initial 1 the sum is 6, which
        // is even, so the method returns normally.
        int next = stateB + 5;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return roundedNumber;
    }

    /**
     * Uses the same truncation and keeps the double: 2.999 gives 2.99 and -1.239 gives -1.23,
     * because ROUND_DOWN moves toward zero; NaN or infinite input returns unchanged through the
     * catch.
     */
    public static final double round(double number) {
        double roundedNumber;
        try {
            String bdMultiplicator = String.valueOf(number);
            BigDecimal bd;
            bd = new BigDecimal(bdMultiplicator);
            BigDecimal roundedBD = bd.setScale(2, BigDecimal.ROUND_DOWN);
            roundedNumber = roundedBD.doubleValue();
        } catch (Throwable throwable) {
            return number;
        }
        // A side-effect update of the shared counter; it does not change the result.
        stateA = (stateB + 115) % 128;
        return roundedNumber;
    }

    // Decodes an obfuscated character array and stores the resulting string in objArray[0].
    private static void decryptChars(int counter, int xorKey, boolean flag, int shiftRegister, char[] char1, java.lang.Object[] objArray) {
        try {
            DecryptState state = new DecryptState();
            // Output buffer of counter chars; state.key serves as the index that the reflective
            // advance call moves forward.
            char[] decryptedCharArray = new char[counter];
            state.key = 0;
            Throwable failure;
            decrypt:
            while (true) {
                // Nothing in this method increments state.key itself, so the loop reaches this
                // exit only through the advance invocations after each character.
                if (state.key >= counter) {
                    // Rotates left by shift: with counter 4 and shift 1, a b c d becomes b c d a.
                    // The shift must not exceed counter or System.arraycopy throws.
                    if (shiftRegister > 0) {
                        state.shift = shiftRegister;
                        char[] revertedCharArray = new char[counter];
                        System.arraycopy(decryptedCharArray, 0, revertedCharArray, 0, counter);
                        System.arraycopy(revertedCharArray, 0, decryptedCharArray, counter - state.shift, state.shift);
                        System.arraycopy(revertedCharArray, state.shift, decryptedCharArray, 0, counter - state.shift);
                    }
                    // When flag is set, the decoded chars are reversed into a new array, for
                    // example abc into cba.
                    if (flag) {
                        char[] revertedCharArray = new char[counter];
                        state.key = 0;
                        while (state.key < counter) {
                            // counterA stays even, because each write adds 19 to an odd counterB,
                            // each counterB write adds 59 to an even counterA, and mod 128 keeps
                            // parity. So this sum is always odd and the mirrored-index branch
                            // below runs.
                            int next = counterA + 59;
                            counterB = next % 128;
                            if (next % 2 == 0) {
                                revertedCharArray[state.key] = decryptedCharArray[counter << state.key << 1];
                                try {
                                    java.lang.Object[] advanceArgs = {state, state};
                                    // The method object is cached under a fixed int key, so the
                                    // class lookup and name decoding run only on the first use.
                                    java.lang.Object advance = ClassResolver.methodCache.get(-1901586004);
                                    if (advance == null) {
                                        int classIndex = 87 - AndroidCharacter.getMirror('0');
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class resolved = (Class) ClassResolver.resolveClass(classIndex,
                                                408 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                (char) TextUtils.indexOf("", "", 0));
                                        byte seed = (byte) 0;
                                        byte step = (byte) (seed + 1);
                                        java.lang.Object[] methodName = new java.lang.Object[1];
                                        // decodeBytes produces the method name that getMethod then
                                        // looks up with two Object parameters.
                                        decodeBytes(seed, step, (byte) (step - 1), methodName);
                                        advance = resolved.getMethod((String) methodName[0], java.lang.Object.class,
                                                java.lang.Object.class);
                                        ClassResolver.methodCache.put(-1901586004, advance);
                                    }
                                    ((Method) advance).invoke(null, advanceArgs);
                                } catch (Throwable t) {
                                    // break decrypt leaves both loops and goes to the rethrow code
                                    // after them.
                                    failure = t;
                                    break decrypt;
                                }
                            } else {
                                // Takes chars from the end so that position key receives the char
                                // at counter - key - 1.
                                revertedCharArray[state.key] = decryptedCharArray[counter - state.key - 1];
                                try {
                                    java.lang.Object[] advanceArgs = {state, state};
                                    java.lang.Object advance = ClassResolver.methodCache.get(-1901586004);
                                    if (advance == null) {
                                        int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 39;
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class resolved = (Class) ClassResolver.resolveClass(classIndex,
                                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                + 407,
                                                (char) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 1));
                                        byte seed = (byte) 0;
                                        byte step = (byte) (seed + 1);
                                        java.lang.Object[] methodName = new java.lang.Object[1];
                                        decodeBytes(seed, step, (byte) (step - 1), methodName);
                                        advance = resolved.getMethod((String) methodName[0], java.lang.Object.class,
                                                java.lang.Object.class);
                                        ClassResolver.methodCache.put(-1901586004, advance);
                                    }
                                    ((Method) advance).invoke(null, advanceArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decrypt;
                                }
                            }
                        }
                        // The reversed copy replaces the decoded buffer before the String is
                        // built.
                        decryptedCharArray = revertedCharArray;
                    }
                    // The caller reads its result from objArray[0]; nothing else is returned.
                    objArray[0] = new String(decryptedCharArray);
                    return;
                }
                int next = counterB + 19;
                counterA = next % 128;
                // Each input char gets xorKey added to it, wrapping within the 16-bit char range,
                // before it goes to the mix method.
                state.msgCharCode = char1[state.key];
                decryptedCharArray[state.key] = (char) (xorKey + state.msgCharCode);
                int position = state.key;
                char current = decryptedCharArray[position];
                int seed = seedValue;
                char mixed;
                try {
                    java.lang.Object[] mixArgs = new java.lang.Object[2];
                    mixArgs[1] = seed;
                    mixArgs[0] = (int) current;
                    // The mix method takes the char as an int plus seedValue, and its Character
                    // result replaces the char at the same position.
                    java.lang.Object mix = ClassResolver.methodCache.get(-697320721);
                    if (mix == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class resolved = (Class) ClassResolver.resolveClass(4
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                TextUtils.indexOf("", '0', 0, 0) + 304,
                                (char) (-1 - android.os.Process.getGidForName("")));
                        byte nameSeed = (byte) 0;
                        byte nameStep = (byte) nameSeed;
                        java.lang.Object[] methodName = new java.lang.Object[1];
                        decodeBytes(nameSeed, nameStep, (byte) nameStep, methodName);
                        mix = resolved.getMethod((String) methodName[0], int.class, int.class);
                        ClassResolver.methodCache.put(-697320721, mix);
                    }
                    mixed = (Character) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable t) {
                    failure = t;
                    // This plain break leaves the outer loop and reaches the rethrow.
                    break;
                }
                decryptedCharArray[position] = mixed;
                try {
                    java.lang.Object[] advanceArgs = {state, state};
                    java.lang.Object advance = ClassResolver.methodCache.get(-1901586004);
                    if (advance == null) {
                        int classIndex = ExpandableListView.getPackedPositionChild(0L) + 40;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class resolved = (Class) ClassResolver.resolveClass(classIndex,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 406,
                                (char) TextUtils.getTrimmedLength(""));
                        byte nameSeed = (byte) 0;
                        byte nameStep = (byte) (nameSeed + 1);
                        java.lang.Object[] methodName = new java.lang.Object[1];
                        decodeBytes(nameSeed, nameStep, (byte) (nameStep - 1), methodName);
                        advance = resolved.getMethod((String) methodName[0], java.lang.Object.class, java.lang.Object.class);
                        ClassResolver.methodCache.put(-1901586004, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // After a successful advance, the loop goes on with the next character; the
                    // break below runs only after a failure.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Method.invoke wraps errors in InvocationTargetException, so the underlying cause is
            // thrown when there is one, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // Lets checked throwables leave without a throws clause; roundToString catches them.
            throw sneakyThrow(t);
        }
    }

    // Decodes bytes from the encoded table and stores the resulting string in result[0].
    private static void decodeBytes(short count, int key, byte value, java.lang.Object[] result) {
        // The first output byte starts from key + 72; it changes only when source is null, and
        // each later byte subtracts the next source byte from the running value.
        int index = 3 - value * 4;
        int current = key + 72;
        // The output holds count * 3 + 1 bytes, so count 0 yields exactly one byte and the loop
        // returns before reading source.
        int lastIndex = count * 3;
        byte[] source = encodedBytes;
        byte[] decodedBytes = new byte[lastIndex + 1];
        int position = -1;
        if (source == null) {
            current = -current + index;
            position = -1;
        }
        while (true) {
            position++;
            decodedBytes[position] = (byte) current;
            index++;
            if (position == lastIndex) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // char whose high byte is zero.
                result[0] = new String(decodedBytes, 0);
                return;
            }
            current = -source[index] + current;
        }
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
