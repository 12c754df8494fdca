/*
 * Recognizes Discover card numbers by their leading characters and supplies the matching logo,
 * display name and grouped formatting for the card field. canHandle removes a separator from the
 * input, then tests prefixes of growing length against regular expressions whose text decodeString
 * builds at run time. decodeString puts each character pair through 16 rounds whose arithmetic is
 * done by a static method looked up by reflection and cached in ReflectionCache.methods under a
 * fixed integer key, with decodeBytes supplying the method names. The static counters stateIndex,
 * stateSeed, stateCounterA and stateCounterB are shared across methods and rewritten on most
 * calls. The static initializer runs initKeys before decoding NAME, so the round keys are set
 * before any decode.
 */
package com.ixvaza.view.creditCardEditText.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.creditCardEditText.CreditCardEditText;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import support.DecodeCursor;
import support.DrawableLoader;
import support.ReflectionCache;

/**
 * Discover-specific formatter that plugs into CreditCardFormater through the issuerLogo,
 * formatedNumber and cardName overrides.
 */
public class Discover extends CreditCardFormater {
    /**
     * Only read in decodeString, where byteMask & 5 is 0b111011 & 0b000101 = 1, giving a seed of 1
     * and a name length of 0.
     */
    private static final int byteMask = 59;
    /**
     * stateIndex and stateSeed are only ever written as some value % 128, so after the first write
     * they stay in 0..127.
     */
    private static int stateIndex = 0;
    private static int stateSeed = 1;
    private static char keyC;
    private static char keyD;
    /**
     * decodeBytes reads this array only after its first pass, and every call here passes a length
     * of 0, so its loop ends before any read.
     */
    private static final byte[] encodedBytes = new byte[]{};
    private static int stateCounterA = 0;
    private static int stateCounterB = 1;
    private static char keyA;
    private static char keyB;
    public static final String NAME;
    private Drawable issuerDrawable;
    /**
     * Handed unchanged to CreditCardFormater.getFormattedNumber on every formatedNumber call; the
     * values step by four.
     */
    private final Integer[] cardLengths = new Integer[]{4, 8, 12};

    /**
     * The drawable stored here is what issuerLogo returns; defaultIssuerDrawable is one source for
     * it.
     */
    public Discover(Drawable issuerDrawable) {
        this.issuerDrawable = issuerDrawable;
    }

    /**
     * Returns true on the first prefix test that matches, trying 2, 3, 4 and then 6 characters;
     * each test runs only when the input is long enough, so substring never goes past the end. For
     * example, a 5-character input can try the 2-, 3- and 4-character tests but never the
     * 6-character one, and returns false at the length check if none matched.
     */
    public static boolean canHandle(String cardNumber) {
        int unused = 2 % 2;
        boolean result = false;
        int separatorLength = -TextUtils.indexOf("", '0', 0);
        char[] separatorChars = {'\uda06', '\u3e07'};
        Object[] separator = new Object[1];
        decodeString(separatorLength, separatorChars, separator);
        // Removing every occurrence of the decoded separator first means the length checks and
        // substrings below count only the remaining characters.
        cardNumber = cardNumber.replace(((String) separator[0]).intern(), "");
        if (cardNumber.length() >= 2) {
            // Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so the decoded pattern
            // length here is 2.
            int patternLength = -16777214 - Color.rgb(0, 0, 0);
            char[] patternChars = {'\u95a5', '\u1828'};
            Object[] pattern = new Object[1];
            decodeString(patternLength, patternChars, pattern);
            if (Pattern.matches(((String) pattern[0]).intern(), cardNumber.substring(0, 2))) {
                int next = stateIndex + 55;
                stateSeed = next % 128;
                int parity = next % 2;
                return true;
            }
        }

        if (cardNumber.length() >= 3) {
            int next = stateIndex + 11;
            stateSeed = next % 128;
            int parity = next % 2;
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the comparison yields 0 and the pattern length is 7.
            int patternLength = 7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            char[] patternChars = {};
            Object[] pattern = new Object[1];
            decodeString(patternLength, patternChars, pattern);
            if (Pattern.matches(((String) pattern[0]).intern(), cardNumber.substring(0, 3))) {
                int matchNext = stateIndex + 55;
                stateSeed = matchNext % 128;
                int matchParity = matchNext % 2;
                return true;
            }
        }

        if (cardNumber.length() >= 4) {
            int next = stateIndex + 17;
            stateSeed = next % 128;
            // The parity of stateIndex + 17 picks which test runs: with stateIndex 0 the sum is
            // 17, which is odd, so the else branch compares the first four characters; an even sum
            // compares only the character at index 1.
            if (next % 2 == 0) {
                int patternLength = 19 - AndroidCharacter.getMirror('F');
                char[] patternChars = {};
                Object[] pattern = new Object[1];
                decodeString(patternLength, patternChars, pattern);
                if (Pattern.matches(((String) pattern[0]).intern(), cardNumber.substring(1, 2))) {
                    int matchNext = stateIndex + 55;
                    stateSeed = matchNext % 128;
                    int matchParity = matchNext % 2;
                    return true;
                }
            } else {
                // AndroidCharacter.getMirror returns '0' itself, which is 48, so the pattern
                // length is 4.
                int patternLength = 52 - AndroidCharacter.getMirror('0');
                char[] patternChars = {};
                Object[] pattern = new Object[1];
                decodeString(patternLength, patternChars, pattern);
                if (Pattern.matches(((String) pattern[0]).intern(), cardNumber.substring(0, 4))) {
                    int matchNext = stateIndex + 55;
                    stateSeed = matchNext % 128;
                    int matchParity = matchNext % 2;
                    return true;
                }
            }
        }

        // result is never set to anything but false, so a short input that failed the earlier
        // tests ends here.
        if (cardNumber.length() < 6) {
            return result;
        }
        // Unlike the other steps, this one writes stateIndex from stateSeed, so later calls see a
        // different parity.
        int next = stateSeed + 27;
        stateIndex = next % 128;
        int parity = next % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int patternLength = 68 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char[] patternChars = {};
        Object[] pattern = new Object[1];
        decodeString(patternLength, patternChars, pattern);
        if (!Pattern.matches(((String) pattern[0]).intern(), cardNumber.substring(0, 6))) {
            return result;
        }
        int matchNext = stateIndex + 55;
        stateSeed = matchNext % 128;
        int matchParity = matchNext % 2;
        return true;
    }

    /**
     * Returns the drawable given to the constructor, stepping stateSeed twice through the shared
     * counter on the way.
     */
    @Override
    public Drawable issuerLogo() {
        int unused = 2 % 2;
        int index = Discover.stateIndex;
        int next = index + 23;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        Drawable drawable = issuerDrawable;
        index += 125;
        stateSeed = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return drawable;
    }

    @Override
    public String formatedNumber(String plainText) {
        int unused = 2 % 2;
        int next = stateIndex + 53;
        stateSeed = next % 128;
        int parity = next % 2;

        // All grouping work is delegated to the shared static helper, and only the cardLengths
        // boundaries are specific to this card type.
        String formattedNumber = CreditCardFormater.getFormattedNumber(plainText, cardLengths);
        int after = stateIndex + 11;
        stateSeed = after % 128;
        int afterParity = after % 2;

        return formattedNumber;
    }

    public static Drawable defaultIssuerDrawable(Context context, CreditCardEditText.AssetStyle style) {
        int unused = 2 % 2;

        int next = stateSeed + 95;
        stateIndex = next % 128;
        int parity = next % 2;

        // The Discover logo resource is loaded through DrawableLoader with the given context.
        Drawable drawable = DrawableLoader.getDrawable(context, R.drawable.z_tc_discover);

        if (parity != 0) {
            int failure = 13 / 0;
        }

        return drawable;
    }

    /**
     * Decodes the display name on each call rather than reusing NAME; the parity of stateIndex +
     * 59 chooses which of two length expressions is used, and the result is interned.
     */
    @Override
    public String cardName() {
        int unused = 2 % 2;
        int next = stateIndex + 59;
        stateSeed = next % 128;
        Object name;
        if (next % 2 == 0) {
            int nameLength = 87 % (android.os.Process.getThreadPriority(1) % 74 >> 120);
            char[] nameChars = {};
            Object[] decoded = new Object[1];
            decodeString(nameLength, nameChars, decoded);
            name = decoded[0];
        } else {
            int nameLength = 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            char[] nameChars = {};
            Object[] decoded = new Object[1];
            decodeString(nameLength, nameChars, decoded);
            name = decoded[0];
        }
        return ((String) name).intern();
    }

    static {
        initKeys();
        int nameLength = 8 - TextUtils.getOffsetAfter("", 0);
        char[] nameChars = {};
        Object[] decoded = new Object[1];
        decodeString(nameLength, nameChars, decoded);
        // Interning lets NAME share the one String instance that equal interned strings resolve
        // to.
        NAME = ((String) decoded[0]).intern();
        int next = stateSeed + 17;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    // Round keys used by decodeString.
    static void initKeys() {
        // The assignment order does not matter; the only requirement is that all four keys are set
        // before the first decode.
        keyA = '\u6113';
        keyD = '\uf5fa';
        keyC = '\u5d32';
        keyB = '\u6f06';
    }

    // Decodes the character pairs in encoded through 16 reflective rounds each and
    // stores the first length characters of the result in result[0].
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // The output has the same length as the input and is filled pair by pair, so encoded
            // must hold an even number of characters, or the read of position + 1 runs past the
            // end.
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] block = new char[2];
            while (cursor.position < encoded.length) {
                block[0] = encoded[cursor.position];
                block[1] = encoded[cursor.position + 1];
                int counter = stateCounterB + 73;
                stateCounterA = counter % 128;
                if (counter % 2 != 0) {
                    int ignored = 2 / 5;
                }
                // sum starts at 58224 and drops by 40503 after each round, so it is 17721 after
                // round one and -22782 after round two, and it is used as plain int arithmetic.
                int sum = 58224;
                int round = 0;
                // On success, the labeled block runs 16 rounds, stores the pair, advances the
                // cursor and breaks out; any exception jumps out of the block to the rethrow code
                // below.
                while (true) {
                    Throwable error;
                    rounds:
                    {
                        if (round < 16) {
                            int step = stateCounterA + 125;
                            stateCounterB = step % 128;
                            int stepParity = step % 2;
                            char right = block[1];
                            char left = block[0];
                            // Java precedence groups this as (left + sum) XOR ((left << 4) + k),
                            // where k is the low 16 bits of keyD XOR the long constant.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L);
                            int shifted = left >>> 5;
                            char roundKey = keyC;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The Method is cached under a fixed key, so the class load and
                                // name lookup happen only on the first miss and later rounds reuse
                                // the cached object.
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    int classNameLength = KeyEvent.getDeadChar(0, 0) + 13;
                                    float minVolume = AudioTrack.getMinVolume();
                                    // ReflectionCache.loadClass resolves the target class from a
                                    // length, an offset and a character, each derived from
                                    // platform calls.
                                    Class targetClass = (Class) ReflectionCache.loadClass(classNameLength,
                                            1501 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte seed = (byte) 0;
                                    byte nameLength = (byte) seed;
                                    Object[] methodName = new Object[1];
                                    decodeBytes(seed, nameLength, (byte) nameLength, methodName);
                                    method = targetClass.getMethod((String) methodName[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620, method);
                                }
                                // The static method is invoked with four ints and returns a boxed
                                // Character, which is unboxed into the new right half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            // The right half is replaced first, and its new value feeds the
                            // left-half computation, so swapping these two steps would change
                            // every decoded character.
                            block[1] = newRight;
                            char first = block[0];
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (keyB ^ 0x82521d3608fd4743L);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = keyA;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) first;
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    int classNameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 13;
                                    int classOffset = 1501 - Gravity.getAbsoluteGravity(0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class targetClass = (Class) ReflectionCache.loadClass(classNameLength, classOffset,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) - 1));
                                    byte seed = (byte) 0;
                                    byte nameLength = (byte) seed;
                                    Object[] methodName = new Object[1];
                                    decodeBytes(seed, nameLength, (byte) nameLength, methodName);
                                    method = targetClass.getMethod((String) methodName[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            block[0] = newLeft;
                            // The sum changes only once per full round, after both halves are
                            // updated.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written back to the positions it was read
                        // from.
                        decoded[cursor.position] = block[0];
                        decoded[cursor.position + 1] = block[1];
                        try {
                            // Nothing else in decodeString moves cursor.position, so this
                            // reflected call, which gets the cursor as both arguments, is what
                            // carries the outer loop on to the next pair.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(632818852);
                            if (method == null) {
                                int classNameLength = 57 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class targetClass = (Class) ReflectionCache.loadClass(classNameLength,
                                        1544 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) View.combineMeasuredStates(0, 0));
                                byte seed = (byte) (byteMask & 5);
                                byte nameLength = (byte) (seed - 1);
                                Object[] methodName = new Object[1];
                                decodeBytes(seed, nameLength, (byte) nameLength, methodName);
                                method = targetClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the underlying cause is rethrown when one is
                    // present.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length characters are kept; a negative length or one larger than the
            // decoded array throws StringIndexOutOfBoundsException, which is rethrown below.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves this method unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    // Builds a string from encodedBytes and stores it in result[0].
    private static void decodeBytes(short seed, int length, int offset, Object[] result) {
        // With an offset of 0 reading starts at index 4, and the output holds length * 3 + 1
        // bytes.
        int position = 4 - offset * 3;
        int last = length * 3;
        int value = 111 - seed * 4;
        byte[] source = encodedBytes;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            value = -value + last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass stores the current value, then subtracts the next source byte; when index
        // reaches last the loop ends, so a length of 0 stores a single byte and never reads
        // source.
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // This String constructor takes a high byte, here 0, so each stored byte maps to
                // one char in the range 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = -source[position] + value;
            position++;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable pass through undeclared, and the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // that the path ends.
        throw (T) thrown;
    }
}
