/*
 * Supplies the number grouping, lengths, completeness check, image URL and display name for one
 * card type through CreditCard.CreditCardInformation. The separator used in formatting and the
 * name are built at run time by decodeString. decodeString offsets each input char, maps it
 * through a helper found by reflection and cached in ReflectionCache, then rotates and optionally
 * reverses the result. Each public method also advances the shared static counters cipherState and
 * validState, and several pick their result by the parity of those counters, so what they return
 * depends on the calls made before.
 */
package com.ixvaza.utils.cards;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

public class Visa implements CreditCard.CreditCardInformation {
    @Override
    public String formatStringNumber(String str) {
        int parity = 2 % 2;
        // The parity of cipherState + 117 picks which decoding parameters build the separator and
        // which length threshold decides on four groups; validState is updated first either way.
        int counter = cipherState + 117;
        validState = counter % 128;
        String separator;
        grouped: {
            if (counter % 2 == 0) {
                Color.red(1);
                int shift = 25125 >>> View.MeasureSpec.getMode(0);
                int rotation = 1 >> Gravity.getAbsoluteGravity(1, 1);
                char[] encoded = {'\0'};
                Object[] result = new Object[1];
                decodeString(0, shift, true, rotation, encoded, result);
                separator = ((String) result[0]).intern();
                // In this branch only strings longer than 24 chars get four groups; shorter ones
                // fall through to the shorter splits below.
                if (str.length() <= 24) {
                    break grouped;
                }
            } else {
                int size = Color.red(0) + 1;
                int shift = View.MeasureSpec.getMode(0) + 159;
                int rotation = Gravity.getAbsoluteGravity(0, 0) + 1;
                char[] encoded = {'\0'};
                Object[] result = new Object[1];
                decodeString(size, shift, true, rotation, encoded, result);
                separator = ((String) result[0]).intern();
                // Here anything longer than 12 chars gets four groups, e.g. 16 digits become
                // 4+4+4+4 joined by the separator.
                if (str.length() <= 12) {
                    break grouped;
                }
            }
            // The last group runs from index 12 to the end, so inputs longer than 16 keep their
            // extra digits in the final group.
            return str.substring(0, 4) + separator + str.substring(4, 8) + separator + str.substring(8, 12) + separator + str.substring(12, str.length());
        }
        // Strings of 9 chars up to the branch threshold get three groups, e.g. 10 digits give
        // 4+4+2.
        if (str.length() > 8) {
            return str.substring(0, 4) + separator + str.substring(4, 8) + separator + str.substring(8, str.length());
        }
        // Strings of 5 to 8 chars are split once after the fourth char; 4 or fewer come back
        // unchanged.
        if (str.length() > 4) {
            str = str.substring(0, 4) + separator + str.substring(4, str.length());
            int next = validState + 79;
            cipherState = next % 128;
            int nextParity = next % 2;
        }
        int last = cipherState + 67;
        validState = last % 128;
        int lastParity = last % 2;
        return str;
    }

    @Override
    public String getCardImageUrl() {
        int parity = 2 % 2;
        int i = validState + 11;
        cipherState = i % 128;
        int branch = i % 2;
        String url = CreditCard.IMAGE_URL_VISA;
        if (branch != 0) {
            int failure = 49 / 0;
        }
        return url;
    }

    @Override
    public int getNumberLength() {
        int i = validState + 71;
        cipherState = i % 128;
        // The inner conditional yields 'B' (66) when validState + 71 is even and 3 when odd, so
        // the method returns 16 for an even sum and 97 for an odd one.
        return (i % 2 == 0 ? 'B' : 3) != 3 ? 16 : 97;
    }

    @Override
    public boolean isNumberCompleted(String str) {
        int parity = 2 % 2;
        int i = validState + 65;
        cipherState = i % 128;
        int branch = i % 2;
        int length = str.length();
        // The expected length follows the counter: 16 chars when validState + 65 is even, 5 when
        // odd; with validState 1 the sum is 66, even, so only a 16-char string counts as complete.
        if (branch != 0 ? length == 5 : length == 16) {
            int next = cipherState + 103;
            validState = next % 128;
            if (next % 2 == 0) {
                int failure = 85 / 0;
            }
            return true;
        }
        return false;
    }

    @Override
    public int getSecurityCodeLenght() {
        int i = validState + 57;
        cipherState = i % 128;
        // Returns 3 when validState + 57 is even ('6' differs from 'I') and 2 when odd; with
        // validState at its initial 1 the sum 58 is even, giving 3.
        return (i % 2 != 0 ? 'I' : '6') != 'I' ? 3 : 2;
    }

    @Override
    public String getName() {
        int parity = 2 % 2;
        int i = validState + 45;
        cipherState = i % 128;
        int branch = i % 2;
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and size is 4, making the decoded name
        // four chars long.
        int size = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4;
        int shift = 202 - ExpandableListView.getPackedPositionChild(0L);
        int rotation = 2 - Drawable.resolveOpacity(0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(size, shift, false, rotation, encoded, result);
        String intern = ((String) result[0]).intern();
        int next = cipherState + 123;
        validState = next % 128;
        int nextParity = next % 2;
        return intern;
    }

    /**
     * Rolling counters kept in 0..127: each method adds a constant and takes % 128, and the low
     * bit of the sum picks a branch.
     */
    private static int cipherState = 0;
    private static final byte[] encodedBytes = {};
    /**
     * Passed as the second int argument to the per-char helper on every decode step.
     */
    private static int keySeed = 1640644271;
    /**
     * Counters advanced inside decodeString's loops, also reduced % 128.
     */
    private static int stateSlotA = 0;
    private static int stateSlotB = 1;
    private static int validState = 1;
    private static final int xorMask = 236;

    // Decodes an obfuscated string through reflectively loaded helpers; the result is stored in out[0].
    private static void decodeString(int length, int shift, boolean reverse, int rotation, char[] source, Object[] out) {
        try {
            int parity = 2 % 2;
            DecodeState state = new DecodeState();
            // The output buffer holds exactly length chars, so source must hold at least length
            // entries.
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                if (state.index < length) {
                    int counter = stateSlotB + 101;
                    stateSlotA = counter % 128;
                    int counterParity = counter % 2;
                    state.current = source[state.index];
                    // Each char is first offset by shift, then replaced by the helper's result for
                    // that value and keySeed.
                    chars[state.index] = (char) (shift + state.current);
                    int position = state.index;
                    char encoded = chars[position];
                    int seed = keySeed;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) encoded;
                        // The helper Method is looked up once under this key and cached in
                        // ReflectionCache.methods; later chars and later calls reuse it.
                        Object method = ReflectionCache.methods.get(-697320721);
                        if (method == null) {
                            int classLength = 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int classShift = TextUtils.getTrimmedLength("") + 303;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class target = (Class) ReflectionCache.loadClass(classLength, classShift,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                            byte first = encodedBytes[3];
                            byte nameSeed = first;
                            Object[] name = new Object[1];
                            decodeMethodName(nameSeed, (byte) (nameSeed + 1), first, name);
                            method = target.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(-697320721, method);
                        }
                        // Static call with (char value, keySeed); the returned object is cast to
                        // Character.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        // Any failure ends the loop with the throwable recorded; it is thrown
                        // after the loop, unwrapping its cause first.
                        failure = caught;
                        break;
                    }
                    chars[position] = decoded;
                    try {
                        // The second helper receives the shared DecodeState twice; the loop itself
                        // never increments state.index, so this call is what moves it forward.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1901586004);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 39, 407 - Gravity.getAbsoluteGravity(0, 0),
                                    (char) (TextUtils.indexOf("", '0') + 1));
                            byte first = encodedBytes[3];
                            byte nameSeed = first;
                            Object[] name = new Object[1];
                            decodeMethodName(first, nameSeed, nameSeed, name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    int stepCounter = stateSlotA + 47;
                    stateSlotB = stepCounter % 128;
                    int stepParity = stepCounter % 2;
                    continue;
                }
                // Rotates left by rotation places, e.g. length 4 with rotation 1 turns ABCD into
                // BCDA; rotation must not exceed length.
                if (rotation > 0) {
                    state.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                }
                // Reversal runs after rotation and again depends on the helper call to advance
                // state.index.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        int counter = stateSlotA + 7;
                        stateSlotB = counter % 128;
                        int counterParity = counter % 2;
                        reversed[state.index] = chars[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1901586004);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(39
                                        - (ViewConfiguration.getEdgeSlop() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 408,
                                        (char) (48 - AndroidCharacter.getMirror('0')));
                                byte first = encodedBytes[3];
                                byte nameSeed = first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, nameSeed, nameSeed, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1901586004, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            // A failure here leaves the outer loop as well and reaches the same
                            // throw path.
                            break decode;
                        }
                    }
                    chars = reversed;
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps exceptions from the helper in InvocationTargetException, so a
            // non-null cause is thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - size * 2 bytes. The first byte is 73 - start, and each later byte
     * subtracts the next source byte from the running value. Source is read from index 4 - offset
     * * 4 onward. Each byte becomes a char with high byte 0.
     */
    private static void decodeMethodName(short offset, int start, int size, Object[] out) {
        int index = 3 - offset * 4;
        byte[] source = encodedBytes;
        int length = 1 - size * 2;
        int value = 73 - start;
        byte[] bytes = new byte[length];
        int position;
        if (source == null) {
            position = 0;
            value = -index + length;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            position++;
            index++;
            if (position == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = -source[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets the throwable propagate unchanged; the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
