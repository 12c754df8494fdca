/*
 * Builds a character table once, at class load, and hands it out through getChars. The static
 * initializer sets the counters, loads four key characters, creates the single instance, then runs
 * decode on an encoded char array and stores the interned result's characters as CHARS. decode
 * transforms the input two characters at a time over 16 rounds. Part of each round, and the step
 * that advances the position, are static methods found by reflection; their names come from
 * decodeName, and each method is cached in a shared map under a fixed integer key.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import protection.createKeyGenParamsJCE;

public final class SoftApConfiguration {
    /**
     * Source of the per-byte differences that decodeName subtracts when building a name longer
     * than one character.
     */
    private static final byte[] NAME_TABLE = {};
    public static final SoftApConfiguration INSTANCE;
    private static final int SEED_LENGTH;
    /**
     * Assigned once in the static initializer; getChars returns this same array, so a change made
     * by any caller is seen by all later callers.
     */
    private static final char[] CHARS;
    /**
     * Read by decode, key0 and key1 for the right-half update and key2 and key3 for the left-half
     * update.
     */
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;
    // Opaque branch counters updated while decoding and on access.
    private static int decodeCount;
    private static int decodeStep;
    private static int accessCount;
    private static int accessStep;

    static {
        SEED_LENGTH = 24;
        decodeCount = 0;
        decodeStep = 1;
        accessCount = 0;
        accessStep = 1;
        initKeys();
        INSTANCE = new SoftApConfiguration();
        int length = 16 - TextUtils.indexOf("", "");
        char[] encoded = {};
        java.lang.Object[] result = new java.lang.Object[1];
        // decode reports its string through result[0] instead of a return value.
        decode(length, encoded, result);
        // toCharArray gives a new array, so CHARS is not shared with the interned string.
        char[] decoded = ((String) result[0]).intern().toCharArray();
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(decoded, "");
        CHARS = decoded;
        int next = accessStep + 31;
        accessCount = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decrypts the input two chars at a time over 16 rounds; the round function and the index step
     * are methods looked up by reflection and cached.
     */
    private static void decode(int length, char[] input, java.lang.Object[] result) {
        // Any Throwable, checked or not, leaves through sneakyThrow with its type unchanged.
        try {
            int ignored = 2 % 2;
            createKeyGenParamsJCE state = new createKeyGenParamsJCE();
            // Holds the transformed pairs; only the first length characters end up in the result
            // string.
            char[] output = new char[input.length];
            state.addByteArrays = 0;
            char[] pair = new char[2];
            // Reads two characters per pass, so the input is expected to have even length; with an
            // odd length input[index + 1] throws on the last pass.
            while (state.addByteArrays < input.length) {
                pair[0] = input[state.addByteArrays];
                pair[1] = input[state.addByteArrays + 1];
                // Reset for each pair and lowered by 40503 after every round, so rounds use 58224,
                // then 17721, then -22782, and so on in int arithmetic.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    roundFailed: {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // Because + binds tighter than ^, this is (left + sum) XOR ((left <<
                            // 4) + keyChar), and the (char) cast keeps only the low 16 bits of the
                            // long XOR.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (key0 ^ 0x82521d3608fd4743L);
                            int shifted = left >>> 5;
                            char roundKey = SoftApConfiguration.key1;
                            char newRight;
                            try {
                                java.lang.Object[] args = new java.lang.Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The cached method is found on the first round and reused for
                                // both half-updates of every later round and pair.
                                java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                                if (method == null) {
                                    int lookupArg = 12 - MotionEvent.axisFromString("");
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    // Each signum-style expression yields -1, 0 or 1, and these
                                    // feed the class lookup in setAttestKeyAlias.
                                    Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(lookupArg,
                                            1502 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    // With all seeds zero, decodeName builds a one-character name.
                                    decodeName(first, second, (byte) second, name);
                                    method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620,
                                            method);
                                }
                                // The reflected method returns a boxed Character, which becomes
                                // the new right half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break roundFailed;
                            }
                            // The right half is stored first because the left-half update below is
                            // computed from newRight.
                            pair[1] = newRight;
                            char oldLeft = pair[0];
                            int mixed2 = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (key2 ^ 0x82521d3608fd4743L);
                            int shifted2 = newRight >>> 5;
                            char roundKey2 = SoftApConfiguration.key3;
                            char newLeft;
                            try {
                                java.lang.Object[] args = new java.lang.Object[4];
                                args[3] = (int) roundKey2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) oldLeft;
                                java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(12
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            1501 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (char) ExpandableListView.getPackedPositionGroup(0L));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620,
                                            method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break roundFailed;
                            }
                            pair[0] = newLeft;
                            // The sum changes only after both halves are updated, so both halves
                            // of one round use the same sum.
                            sum -= 40503;
                            round++;
                            int next = decodeStep + 3;
                            decodeCount = next % 128;
                            int parity = next % 2;
                            continue;
                        }
                        // After all 16 rounds the pair is written back at the index it was read
                        // from.
                        output[state.addByteArrays] = pair[0];
                        output[state.addByteArrays + 1] = pair[1];
                        try {
                            // Nothing else in decode changes state.addByteArrays, so the outer
                            // loop moves forward only through this reflected call.
                            java.lang.Object[] args = {state, state};
                            java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(632818852);
                            if (method == null) {
                                int lookupArg = 57 - ExpandableListView.getPackedPositionGroup(0L);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(lookupArg,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1542,
                                        (char) Color.green(0));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = helperClass.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break roundFailed;
                        }
                        int next = decodeCount + 7;
                        decodeStep = next % 128;
                        int parity = next % 2;
                        break;
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the underlying cause is rethrown when there is
                    // one.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Takes only the first length characters of output, leaving out any later ones.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKeys() {
        // The order of these assignments does not matter; decode only runs after all four are set.
        key3 = '\ue6ad';
        key0 = '\u5698';
        key1 = '\u5b89';
        key2 = '\ub050';
    }

    public static char[] getChars() {
        int ignored = 2 % 2;
        int count = SoftApConfiguration.accessCount;
        int next = count + 23;
        accessStep = next % 128;
        int parity = next % 2;
        // The shared array is returned directly, not a copy.
        char[] result = CHARS;
        int next2 = count + 65;
        accessStep = next2 % 128;
        if (next2 % 2 == 0) {
            int fail = 61 / 0;
        }
        return result;
    }

    private SoftApConfiguration() {
    }

    // Builds a reflective method name from the name table.
    private static void decodeName(short lengthSeed, short valueSeed, byte indexSeed, java.lang.Object[] result) {
        // The seeds set the first byte value, the starting table index and the output length,
        // which is 1 - 2 * lengthSeed; with lengthSeed 0 the array has one byte and the loop
        // returns after writing it, before any table read.
        int value = 111 - valueSeed * 4;
        int index = indexSeed * 4 + 4;
        int doubled = lengthSeed * 2;
        byte[] table = NAME_TABLE;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = 0;
        if (table == null) {
            value += -last;
            index++;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor with 0 turns each byte into one char with a zero high
                // byte, with no charset involved.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += -table[index];
            index++;
        }
    }

    /**
     * The cast to a type variable is erased, so the throwable is rethrown as is without being
     * declared; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
