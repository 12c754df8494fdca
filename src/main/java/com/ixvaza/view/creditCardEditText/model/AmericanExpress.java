/*
 * Identifies and formats card numbers for one card issuer inside a credit card text field, and
 * reports its grouping, length, CVV length, display name and logo. canHandle removes a separator
 * from the input and matches a leading prefix against a pattern. Both strings are rebuilt at run
 * time by decodeString and are not stored as literals. decodeString slices a shared static char
 * table, maps each char through methods that are looked up reflectively and cached in
 * ReflectionCache, then may rotate, reverse and shift the result. Each public method other than
 * the constructor advances the static counters flowCounter and flowMixer, whose parity picks
 * between branches, so those fields are mutable state shared by every instance and call.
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

public class AmericanExpress extends CreditCardFormater {
    /**
     * Shared source table that decodeString slices. initEncodedChars fills it from the static
     * initializer, so it must be set before the first decode.
     */
    private static char[] encodedChars;
    /**
     * Delta table read by decodeName: each byte is subtracted from a running value to produce the
     * next byte of a member name.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    // Counters that only drive the branch selection inside the decoders.
    private static int decodeCounter;
    private static int decodeMixer;
    // Counters that only drive the branch selection inside the public members.
    private static int flowCounter;
    private static int flowMixer;
    /**
     * Decoded once in the static initializer and interned, so equal strings share a single
     * instance.
     */
    public static final String NAME;
    private final int lengthWithoutSpaces = 17;
    private final int separatorInterval = 4;
    /**
     * Group boundaries handed to CreditCardFormater.getFormattedNumber by formatedNumber.
     */
    private final Integer[] groups = new Integer[]{4, 10};
    /**
     * Logo supplied by the caller and returned unchanged by issuerLogo.
     */
    private Drawable issuerDrawable;

    static {
        nameSeed = 34;
        decodeCounter = 0;
        decodeMixer = 1;
        flowCounter = 0;
        flowMixer = 1;
        // Must run before decodeString, which reads encodedChars.
        initEncodedChars();
        int[] header = {};
        byte[] mask = {};
        Object[] result = new Object[1];
        decodeString(header, false, mask, result);
        NAME = ((String) result[0]).intern();
        int step = flowMixer + 95;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Keeps the caller's drawable. defaultIssuerDrawable can supply one from the bundled
     * resources.
     */
    public AmericanExpress(Drawable issuerDrawable) {
        this.issuerDrawable = issuerDrawable;
    }

    /**
     * The two parity tests always agree, because flowCounter is not changed between them and +35
     * and +23 differ by 12. With flowCounter 0, both steps are odd (35, 23): the input needs at
     * least 2 digits and its first 2 are matched. With flowCounter 1, both are even (36, 24): at
     * least 5 digits are required and the first 5 are matched. The length check therefore
     * guarantees the later substring call is in range.
     */
    public static boolean canHandle(String number) {
        int zero = 2 % 2;
        int step = flowCounter + 35;
        flowMixer = step % 128;
        int parity = step % 2;
        boolean matched = true;
        String digits;
        if (parity == 0) {
            int[] header = {};
            byte[] mask = {0};
            Object[] result = new Object[1];
            decodeString(header, false, mask, result);
            // replace drops every occurrence of the decoded separator, so the length checks count
            // only the remaining chars.
            digits = number.replace(((String) result[0]).intern(), "");
            if (digits.length() < 5) {
                return false;
            }
        } else {
            int[] header = {};
            byte[] mask = {0};
            Object[] result = new Object[1];
            decodeString(header, false, mask, result);
            digits = number.replace(((String) result[0]).intern(), "");
            if (digits.length() < 2) {
                return false;
            }
        }
        int nextStep = flowCounter + 23;
        flowMixer = nextStep % 128;
        if (nextStep % 2 == 0) {
            int[] header = {};
            byte[] mask = {};
            Object[] result = new Object[1];
            decodeString(header, false, mask, result);
            // Pattern.matches succeeds only if the whole prefix matches, not just part of it.
            if (Pattern.matches(((String) result[0]).intern(), digits.substring(0, 5))) {
                return matched;
            }
        } else {
            int[] header = {};
            byte[] mask = {};
            Object[] result = new Object[1];
            decodeString(header, false, mask, result);
            if (Pattern.matches(((String) result[0]).intern(), digits.substring(0, 2))) {
                return matched;
            }
        }
        return false;
    }

    /**
     * Formatting is done entirely by getFormattedNumber with this issuer's groups. The counters
     * only decide which branch runs.
     */
    @Override
    public String formatedNumber(String unformatedNumber) {
        int zero = 2 % 2;
        // Taking the counters modulo 128 keeps them in 0..127, so repeated calls never overflow.
        int step = flowMixer + 13;
        flowCounter = step % 128;
        String formattedNumber;
        if (step % 2 != 0) {
            formattedNumber = CreditCardFormater.getFormattedNumber(unformatedNumber, this.groups);
            int trap = 47 / 0;
        } else {
            formattedNumber = CreditCardFormater.getFormattedNumber(unformatedNumber, this.groups);
        }
        int nextStep = flowMixer + 89;
        flowCounter = nextStep % 128;
        int parity = nextStep % 2;
        return formattedNumber;
    }

    /**
     * Returns the drawable passed to the constructor, with no copy or fallback.
     */
    @Override
    public Drawable issuerLogo() {
        int zero = 2 % 2;
        int step = flowCounter + 33;
        flowMixer = step % 128;
        int parity = step % 2;
        Drawable drawable = this.issuerDrawable;
        if (parity == 0) {
            int trap = 71 / 0;
        }
        return drawable;
    }

    /**
     * Loads the bundled logo resource through DrawableLoader with the given context. Each call
     * loads the drawable again.
     */
    public static Drawable defaultIssuerDrawable(Context context, CreditCardEditText.AssetStyle assetStyle) {
        int zero = 2 % 2;
        int step = flowMixer + 29;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            DrawableLoader.getDrawable(context, R.drawable.z_tc_amex);
            throw null;
        }
        Drawable drawable = DrawableLoader.getDrawable(context, R.drawable.z_tc_amex);
        int nextStep = flowCounter + 95;
        flowMixer = nextStep % 128;
        int parity = nextStep % 2;
        return drawable;
    }

    /**
     * Decodes a string from the shared char table: header holds offset, length, shift and rotation;
     * mask selects which reflective transform is applied to each char. The result is stored in result[0].
     */
    private static void decodeString(int[] header, boolean reverse, byte[] mask, Object[] result) {
        // Every failure, including reflective errors, is rethrown unchecked through sneakyThrow,
        // so callers get the original exception type without a throws clause.
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            int offset = header[0];
            int length = header[1];
            int shift = header[2];
            int rotation = header[3];
            char[] source = encodedChars;
            Throwable failure;
            // The labelled block lets any failing reflective call jump straight to the
            // unwrap-and-rethrow code after it, skipping the rest of the decode.
            decode: {
                // When the table is present, each char is first mapped through a one-argument
                // reflective method into a fresh array, so encodedChars itself stays unchanged.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    int step = decodeCounter + 79;
                    decodeMixer = step % 128;
                    int parity = step % 2;
                    for (int index = 0; index < sourceLength; index++) {
                        char current = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            // Lookups are cached in ReflectionCache.methods under a fixed int key,
                            // so loading the class and decoding the method name happen only on the
                            // first use of each key.
                            Object cached = ReflectionCache.methods.get(-647888390);
                            if (cached == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(4
                                        - View.resolveSize(0, 0), 1434 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) ExpandableListView.getPackedPositionGroup(0L));
                                byte base = (byte) 0;
                                byte next = (byte) (base + 1);
                                Object[] name = new Object[1];
                                decodeName(base, next, (byte) (next - 1), name);
                                cached = targetClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-647888390, cached);
                            }
                            // invoke with a null target calls a static method. Its boxed result is
                            // cast to Character.
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    source = mapped;
                }
                // Only the slice from offset for length chars is kept. An offset or length past
                // the table makes arraycopy throw, and the outer catch rethrows it.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // Each mask entry picks one of two two-argument methods. Both receive the current
                // char and the previously produced output char, with '\0' before the first, so
                // each output depends on the one before it. The mask needs at least length
                // entries.
                if (mask != null) {
                    int step = decodeMixer + 7;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    char[] unmasked = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (state.index < length) {
                        if (mask[state.index] == 1) {
                            int maskStep = decodeMixer + 95;
                            decodeCounter = maskStep % 128;
                            int maskParity = maskStep % 2;
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object cached = ReflectionCache.methods.get(-2099486902);
                                if (cached == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(24
                                            - Color.green(0), View.MeasureSpec.getSize(0) + 1335,
                                            (char) TextUtils.getOffsetAfter("", 0));
                                    byte base = (byte) 0;
                                    byte next = (byte) base;
                                    Object[] name = new Object[1];
                                    decodeName(base, next, (byte) next, name);
                                    cached = targetClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2099486902, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object cached = ReflectionCache.methods.get(-195520454);
                                if (cached == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                            '0') + 5, KeyEvent.keyCodeFromString("") + 1473,
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte base = (byte) 0;
                                    byte next = (byte) (base + 3);
                                    Object[] name = new Object[1];
                                    decodeName(base, next, (byte) (next - 3), name);
                                    cached = targetClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-195520454, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        }
                        // previous comes from the output array, not the input, which chains each
                        // char to the decoded one before it.
                        previous = unmasked[state.index];
                        try {
                            Object[] args = {state, state};
                            // This call receives the shared DecodeState twice and is the only step
                            // in the loop that can change state.index. The while loop ends only if
                            // it advances the index.
                            Object cached = ReflectionCache.methods.get(470937585);
                            if (cached == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 4, 1489 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte base = (byte) 0;
                                byte next = (byte) (base + 2);
                                Object[] name = new Object[1];
                                decodeName(base, next, (byte) (next - 2), name);
                                cached = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(470937585, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = unmasked;
                }
                int start;
                // Left-rotates by rotation. With length 5 and rotation 2, split is 3, and "abcde"
                // becomes "cdeab". A rotation larger than length makes split negative, and
                // arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    start = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    start = 0;
                }
                // The reversal uses state.index as its counter, and start carries the next
                // position between passes.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        state.index = start;
                        if (state.index >= length) {
                            break;
                        }
                        reversed[state.index] = chars[length - state.index - 1];
                        start = state.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts header[2], the same value as shift, from each char. With shift 3, 'd'
                // becomes 'a'.
                if (shift > 0) {
                    state.index = 0;
                    while (state.index < length) {
                        chars[state.index] = (char) (chars[state.index] - header[2]);
                        state.index++;
                        int shiftStep = decodeCounter + 53;
                        decodeMixer = shiftStep % 128;
                        int shiftParity = shiftStep % 2;
                    }
                }
                String decoded = new String(chars);
                int endStep = decodeMixer + 19;
                decodeCounter = endStep % 128;
                int endParity = endStep % 2;
                result[0] = decoded;
                return;
            }
            // Reflective invocation wraps the called method's exception in
            // InvocationTargetException, so the cause is rethrown when present to surface the
            // underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the shared table. The static initializer calls it before any decode.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    /**
     * The result depends on the shared counters. With flowMixer 1, step is 52 (even), so the
     * length is 17, and counter 112 is also even, so 17 is returned.
     */
    @Override
    public int getLengthWithSpace() {
        int zero = 2 % 2;
        int counter = flowMixer;
        int step = counter + 51;
        flowCounter = step % 128;
        int length = step % 2 != 0 ? 28 : 17;
        counter += 111;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return length;
    }

    /**
     * The parity of flowCounter plus 99 picks the length. With flowCounter 0 the step is 99 (odd),
     * giving 4. With flowCounter 1 it is 100 (even), giving 3.
     */
    @Override
    public int cvvLength() {
        int zero = 2 % 2;
        int step = flowCounter + 99;
        flowMixer = step % 128;
        return step % 2 != 0 ? 4 : 3;
    }

    /**
     * Decodes the display name on every call instead of reading a stored field. intern makes
     * repeated results share one String instance.
     */
    @Override
    public String cardName() {
        int zero = 2 % 2;
        int step = flowCounter + 11;
        flowMixer = step % 128;
        int parity = step % 2;
        int[] header = {};
        byte[] mask = {};
        Object[] result = new Object[1];
        decodeString(header, false, mask, result);
        String name = ((String) result[0]).intern();
        int nextStep = flowMixer + 37;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 69 / 0;
        }
        return name;
    }

    /**
     * Builds a reflective member name from the byte table and stores it in result[0].
     */
    private static void decodeName(short seed, byte start, byte offset, Object[] result) {
        byte[] table = nameTable;
        int value = start + 118;
        int length = 1 - seed * 2;
        int position = offset * 2 + 4;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            position++;
            value = -value + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            // The length check comes before the table read, so a one-byte name never reads the
            // table.
            if (++index == length) {
                // This String constructor widens each byte into a char whose high byte is 0.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = -delta + value;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable pass Java's checked-exception rules and be
     * thrown unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...)
     * so the method visibly ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
