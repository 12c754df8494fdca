/*
 * Decides whether a typed card number belongs to this issuer and supplies its display rules: digit
 * grouping, display length, name and logo. Text such as the name, the separator stripped from
 * input and the prefix patterns is built at run time by decodeString. decodeString shifts each
 * character, passes it with decodeKey through a method found by reflection, then rotates and
 * optionally reverses the result. The static initializer calls initDecodeKey before its first
 * decodeString call, because the per-character transform reads that key. Most methods also update
 * the shared static counters, each kept in 0..127 by taking it modulo 128.
 */
package com.ixvaza.view.creditCardEditText.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.creditCardEditText.CreditCardEditText;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import support.DecodeState;
import support.DrawableLoader;
import support.ReflectionCache;

public class Diners extends CreditCardFormater {
    /**
     * Second argument of the per-character transform in decodeString; it stays zero until
     * initDecodeKey assigns it.
     */
    private static int decodeKey;
    /**
     * Table that decodeMethodName walks, subtracting one entry per output byte after the first.
     */
    private static final byte[] methodNameBytes = {};
    /**
     * Only its low three bits are used, when decodeString asks decodeMethodName for the transform
     * method's name.
     */
    private static final int methodNameSeed;
    /**
     * decodeToggle and decodeRound are advanced alternately inside decodeString, while callCounter
     * and branchCounter are advanced by the public methods; each update stores a sum modulo 128.
     */
    private static int decodeToggle;
    private static int decodeRound;
    private static int callCounter;
    private static int branchCounter;
    /**
     * Decoded once in the static initializer and interned, so equal names share one String
     * instance.
     */
    public static final String NAME;
    /**
     * Returned unchanged by getLengthWithSpace.
     */
    private final int lengthWithSpace = 16;
    /**
     * Handed to CreditCardFormater.getFormattedNumber, which decides how these values split the
     * digits.
     */
    private final Integer[] groupSizes = {4, 10};
    /**
     * Set only by the constructor and returned as is by issuerLogo.
     */
    private Drawable issuerDrawable;

    static {
        methodNameSeed = 9;
        decodeToggle = 0;
        decodeRound = 1;
        callCounter = 0;
        branchCounter = 1;
        // Must come before decodeString below, since the transform it runs reads decodeKey.
        initDecodeKey();
        int length = TextUtils.indexOf("", "") + 6;
        // KeyEvent.getMaxKeyCode() is far below 65536, so shifting it right by 16 gives 0 and the
        // offset is 205.
        int offset = 205 - (KeyEvent.getMaxKeyCode() >> 16);
        // View.MeasureSpec.getSize(0) is 0, so the rotation passed to the decoder is 2.
        int rotation = 2 - View.MeasureSpec.getSize(0);
        char[] encoded = {};
        Object[] out;
        Object[] result = out = new Object[1];
        decodeString(length, offset, false, rotation, encoded, out);
        NAME = ((String) result[0]).intern();
        int next = branchCounter + 11;
        callCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The drawable may come from defaultIssuerDrawable or from the caller; it is kept without
     * checks, so a null here makes issuerLogo return null.
     */
    public Diners(Drawable issuerDrawable) {
        this.issuerDrawable = issuerDrawable;
    }

    /**
     * Removes the decoded separator from the input, then tests the first two characters and,
     * failing that, the first three against decoded regular expressions, returning true on the
     * first match. Input shorter than two characters after stripping skips both tests and gives
     * false, and a null cardNumber throws NullPointerException at replace.
     */
    public static boolean canHandle(final String cardNumber) {
        int ignored = 2 % 2;
        int next = callCounter + 27;
        branchCounter = next % 128;
        int parity = next % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        boolean matches = true;
        int offset = 135 - (ViewConfiguration.getTapTimeout() >> 16);
        int rotation = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        char[] encoded = {'\0'};
        Object[] out;
        Object[] result = out = new Object[1];
        // The sign of the elapsed CPU time, -1, 0 or 1, is used as the decoded length, so the
        // separator is at most one character long.
        decodeString(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, offset, true, rotation, encoded, out);
        // Every occurrence of the separator is removed, so the prefix tests below see only the
        // remaining characters; for example an input of "3" leaves a one-character string and the
        // method returns false.
        String reg = cardNumber.replace(((String) result[0]).intern(), "");
        // Se compara el prefijo de dos dígitos y luego el de tres
        if (reg.length() >= 2) {
            int patternLength = (byte) KeyEvent.getModifierMetaStateMask() + 11;
            int patternOffset = TextUtils.getOffsetAfter("", 0) + 168;
            int patternRotation = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
            char[] encodedPattern = {};
            Object[] patternOut;
            Object[] patternResult = patternOut = new Object[1];
            decodeString(patternLength, patternOffset, false, patternRotation, encodedPattern, patternOut);
            // Pattern.matches must match the whole two-character prefix, not just part of it.
            if (Pattern.matches(((String) patternResult[0]).intern(), reg.substring(0, 2))) {
                return matches;
            }
        }
        // Reached only when the input is shorter than two characters or the two-character test
        // failed; a two-character input skips this test too.
        if (reg.length() >= 3) {
            int counter = branchCounter + 99;
            callCounter = counter % 128;
            int counterParity = counter % 2;
            int patternLength = 13 - (android.os.Process.myPid() >> 22);
            int patternOffset = TextUtils.lastIndexOf("", '0', 0) + 164;
            int patternRotation = 3 - Color.argb(0, 0, 0, 0);
            char[] encodedPattern = {};
            Object[] patternOut;
            Object[] patternResult = patternOut = new Object[1];
            decodeString(patternLength, patternOffset, true, patternRotation, encodedPattern, patternOut);
            if (Pattern.matches(((String) patternResult[0]).intern(), reg.substring(0, 3))) {
                return matches;
            }
        }
        // No prefix matched, or the input was too short for either test.
        return false;
    }

    /**
     * Delegates the grouping to CreditCardFormater.getFormattedNumber with this issuer's
     * groupSizes.
     */
    @Override
    public String formatedNumber(String cardNumber) {
        int ignored = 2 % 2;
        int next = branchCounter + 35;
        callCounter = next % 128;
        String formattedNumber;
        if (next % 2 != 0) {
            formattedNumber = CreditCardFormater.getFormattedNumber(cardNumber, groupSizes);
            int unreachable = 71 / 0;
        } else {
            formattedNumber = CreditCardFormater.getFormattedNumber(cardNumber, groupSizes);
        }
        int counter = branchCounter + 121;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            int unreachable = 79 / 0;
        }
        return formattedNumber;
    }

    /**
     * Returns the drawable given to the constructor, with no fallback to defaultIssuerDrawable.
     */
    @Override
    public Drawable issuerLogo() {
        int ignored = 2 % 2;
        int next = branchCounter + 97;
        callCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return issuerDrawable;
    }

    /**
     * Loads the bundled z_tc_diners drawable through DrawableLoader for callers that then pass it
     * to the constructor.
     */
    public static Drawable defaultIssuerDrawable(Context context, CreditCardEditText.AssetStyle assetStyle) {
        int ignored = 2 % 2;
        int next = callCounter + 125;
        branchCounter = next % 128;
        int parity = next % 2;
        Drawable issuerDrawable = DrawableLoader.getDrawable(context, R.drawable.z_tc_diners);
        int counter = callCounter + 97;
        branchCounter = counter % 128;
        int counterParity = counter % 2;
        return issuerDrawable;
    }

    // Decodifica una cadena ofuscada y deja el resultado en out[0]
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] out) {
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                // The loop leaves only here once state.index reaches length, so the reflective
                // state call at the end of each pass is what moves the index on.
                if (state.index >= length) {
                    // Left rotation: for "abcde" with rotation 2, copy[0..2) lands at the end and
                    // copy[2..5) at the front, giving "cdeab".
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.rotation,
                                state.rotation);
                        System.arraycopy(copy, state.rotation, decoded, 0,
                                length - state.rotation);
                    }
                    if (reverse) {
                        int next = decodeRound + 23;
                        decodeToggle = next % 128;
                        char[] reversed;
                        if (next % 2 != 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        while (state.index < length) {
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // Methods found by reflection are cached under a fixed int key, so
                                // the class lookup and name building run only on the first call
                                // per process.
                                Object cached = ReflectionCache.methodCache.get(-1901586004);
                                if (cached == null) {
                                    int nameLength = (ViewConfiguration.getEdgeSlop() >> 16) + 39;
                                    int nameOffset = (android.os.Process.myTid() >> 22) + 407;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class target = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) - 1));
                                    byte seed = (byte) 0;
                                    byte size = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(seed, size, (byte) size, nameOut);
                                    cached = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1901586004,
                                            cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable caught) {
                                // Leaves the outer labelled loop and goes on to the rethrow code
                                // after it.
                                failure = caught;
                                break decode;
                            }
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int next = decodeToggle + 33;
                decodeRound = next % 128;
                int parity = next % 2;
                // Adds the offset to the raw code; with offset 205 and an encoded value of 3 the
                // shifted value is 208, before the keyed transform.
                state.current = encoded[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = decoded[position];
                int key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // Separate cache key from the state method, as this one takes two ints and
                    // returns a char.
                    Object cached = ReflectionCache.methodCache.get(-697320721);
                    if (cached == null) {
                        Class target = (Class) ReflectionCache.loadClass(4
                                - (android.os.Process.myPid() >> 22), TextUtils.indexOf("", '0', 0) + 304,
                                (char) Color.alpha(0));
                        byte seed = (byte) (methodNameSeed & 7);
                        byte size = (byte) (seed - 1);
                        Object[] nameOut = new Object[1];
                        decodeMethodName(seed, size, (byte) size, nameOut);
                        cached = target.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, cached);
                    }
                    // A null receiver means the method must be static; a result that is not a
                    // Character throws ClassCastException, caught just below.
                    charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object cached = ReflectionCache.methodCache.get(-1901586004);
                    if (cached == null) {
                        Class target = (Class) ReflectionCache.loadClass((android.os.Process.myPid()
                                >> 22) + 39, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 407,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte seed = (byte) 0;
                        byte size = (byte) seed;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(seed, size, (byte) size, nameOut);
                        cached = target.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, cached);
                    }
                    ((Method) cached).invoke(null, args);
                    // Success goes on to the next character; only a caught failure reaches the
                    // break after this try.
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
            }
            // Reflective invoke wraps thrown exceptions in InvocationTargetException, so the cause
            // is rethrown when present so that the underlying exception surfaces.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets checked exceptions leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Fills the key read by every decodeString call; the static initializer calls it first.
     */
    static void initDecodeKey() {
        decodeKey = 1640644279;
    }

    @Override
    public int getLengthWithSpace() {
        int ignored = 2 % 2;
        int counter = branchCounter;
        int next = counter + 97;
        callCounter = next % 128;
        int parity = next % 2;
        int following = counter + 3;
        callCounter = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
        return lengthWithSpace;
    }

    /**
     * Decodes the issuer name with one of two sets of parameters chosen by the parity of the
     * shared counter, then interns it.
     */
    @Override
    public String cardName() {
        int ignored = 2 % 2;
        int next = branchCounter + 11;
        callCounter = next % 128;
        Object name;
        if (next % 2 != 0) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(1, 1);
            int length = (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1) + 13;
            int offset = 35 % TextUtils.indexOf("", 'b', 1, 0);
            int rotation = 3 >>> ViewConfiguration.getScrollBarFadeDuration() % 57;
            char[] encoded = {};
            Object[] out;
            Object[] result = out = new Object[1];
            decodeString(length, offset, false, rotation, encoded, out);
            name = result[0];
        } else {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7;
            int offset = TextUtils.indexOf("", '0', 0, 0) + 206;
            int rotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2;
            char[] encoded = {};
            Object[] out;
            Object[] result = out = new Object[1];
            decodeString(length, offset, false, rotation, encoded, out);
            name = result[0];
        }
        return ((String) name).intern();
    }

    // Arma el nombre de un método invocado por reflexión y lo deja en out[0]
    private static void decodeMethodName(int seed, byte size, int start, Object[] out) {
        byte[] source = methodNameBytes;
        int value = 73 - seed;
        int length = size * 4 + 1;
        int position = 3 - start * 3;
        byte[] decoded = new byte[length];
        int index;
        // With no table the first value is derived from length and position instead of from seed.
        if (source == null) {
            value = length + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            if (++index == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            position++;
            value += -source[position];
        }
    }

    /**
     * Never returns: the unchecked cast to T lets any Throwable, checked or not, be thrown, and
     * the RuntimeException return type lets callers write throw rethrow(x) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
