/*
 * Decides whether typed card digits belong to the JCB scheme, formats them with fixed group sizes
 * and supplies the scheme's logo and name for a credit-card input field. Constant strings,
 * including the card name in NAME and the patterns canHandle matches, are produced at runtime by
 * decode from a static key table that initKeys fills during class loading. Two shared counters,
 * stateSlot and stateIndex, are stepped modulo 128 on every public call, and their parity picks
 * between alternative branches. Exceptions raised inside decode are unwrapped to their cause and
 * rethrown unchecked through rethrowUnchecked.
 */
package com.ixvaza.view.creditCardEditText.model;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.creditCardEditText.CreditCardEditText;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import support.DecodeState;
import support.DrawableLoader;
import support.ReflectionCache;

/**
 * Formatter for one card scheme; CreditCardFormater supplies the shared getFormattedNumber routine
 * that this class feeds with its own group sizes.
 */
public class Jcb extends CreditCardFormater{

    /**
     * Assigned once in the static initializer from decode, so it is set before any code outside
     * the class can read it.
     */
    public static final String NAME;
    /**
     * Handed unchanged to CreditCardFormater.getFormattedNumber by formatedNumber; the values rise
     * in steps of four.
     */
    private final Integer[] groupSizes={4,8,12};
    /**
     * Logo supplied by the caller; issuerLogo hands back this same reference, and
     * defaultIssuerDrawable is one way to obtain it.
     */
    private Drawable drawable;

    public Jcb(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Strips a decoded separator from the input, rejects anything shorter than four characters,
     * then tests a decoded regular expression against a prefix; which prefix is tested depends on
     * the parity of stateIndex + 83.
     */
    public static boolean canHandle(String normalizedCardFace){
        int unused = 2 % 2;
        int offset = 127 - ExpandableListView.getPackedPositionGroup(0L);
        boolean handled = true;
        byte[] input = {-127};
        Object[] result = new Object[1];
        decode(offset, input, null, null, result);
        // The decoded text is removed wherever it occurs, so the length check and the prefix tests
        // below see the remaining characters only.
        String digits = normalizedCardFace.replace(((String) result[0]).intern(), "");
        // Fewer than four characters cannot supply the substring(0, 4) prefix, so such input is
        // reported as not handled without any pattern test.
        if (digits.length() >= 4) {
            // Example: right after class loading stateIndex is 1, so next is 84 and stateSlot
            // becomes 84; 84 is even, so the else branch tests the first four characters.
            int next = stateIndex + 83;
            stateSlot = next % 128;
            int step;
            if (next % 2 != 0) {
                int patternOffset = 68 >>> View.getDefaultSize(0, 0);
                byte[] patternInput = {};
                Object[] pattern = new Object[1];
                decode(patternOffset, patternInput, null, null, pattern);
                if (Pattern.matches(((String) pattern[0]).intern(), digits.substring(1, 3))) {
                    step = stateSlot + 43;
                    stateIndex = step % 128;
                    int parity = step % 2;
                }
            } else {
                int patternOffset = View.getDefaultSize(0, 0) + 127;
                byte[] patternInput = {};
                Object[] pattern = new Object[1];
                decode(patternOffset, patternInput, null, null, pattern);
                // Only in this branch does a failed match clear handled; a match just advances
                // stateIndex, for example from 84 to (84 + 43) % 128 = 127.
                if (!Pattern.matches(((String) pattern[0]).intern(), digits.substring(0, 4))) {
                    handled = false;
                } else {
                    step = stateSlot + 43;
                    stateIndex = step % 128;
                    int parity = step % 2;
                }
            }
        } else {
            handled = false;
        }
        // Continuing the example, stateIndex 127 gives next 172 and stateSlot 44, an even value,
        // so the method returns the computed flag.
        int next = stateIndex + 45;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return handled;
    }

    @Override
    public String formatedNumber(String number) {
        int unused = 2 % 2;
        int next = stateSlot + 77;
        stateIndex = next % 128;
        int parity = next % 2;
        // Each call steps stateIndex by 77 from stateSlot; the returned text comes straight from
        // the shared formatter using this class's group sizes.
        Integer[] groupSizes = this.groupSizes;
        if (parity == 0) {
            CreditCardFormater.getFormattedNumber(number, groupSizes);
            ((Object) null).hashCode();
            throw null;
        }
        return CreditCardFormater.getFormattedNumber(number, groupSizes);
    }

    @Override
    public Drawable issuerLogo() {
        int unused = 2 % 2;
        // The logo is read once into a local and returned; the counter updates in between only
        // decide the branch taken.
        int index = Jcb.stateIndex;
        int next = index + 97;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        Drawable logo = drawable;
        index += 125;
        stateSlot = index % 128;
        if (index % 2 != 0) {
            int trap = 51 / 0;
        }
        return logo;
    }

    /**
     * Produces the scheme's default logo through DrawableLoader; the asset style is compared with
     * CLASSIC only to choose a counter update.
     */
    public static Drawable defaultIssuerDrawable(Context context, CreditCardEditText.AssetStyle assetStyle){
        int unused = 2 % 2;
        int next = stateSlot + 13;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            CreditCardEditText.AssetStyle classic = CreditCardEditText.AssetStyle.CLASSIC;
            ((Object) null).hashCode();
            throw null;
        }
        // Both return statements load the same resource, so on the paths that return, CLASSIC and
        // any other style give an identical drawable.
        if (assetStyle == CreditCardEditText.AssetStyle.CLASSIC) {
            int step = stateIndex + 47;
            stateSlot = step % 128;
            int parity = step % 2;
            return DrawableLoader.getDrawable(context, R.drawable.z_tc_jbc);
        }
        return DrawableLoader.getDrawable(context, R.drawable.z_tc_jbc);
    }

    @Override
    public String cardName() {
        // Decodes the scheme name on each call instead of reusing NAME; parity of stateSlot + 117
        // chooses which offset is passed to decode.
        int unused = 2 % 2;
        int next = stateSlot + 117;
        stateIndex = next % 128;
        Object name;
        if (next % 2 == 0) {
            int offset = 60 % TextUtils.getCapsMode("", 0, 1);
            byte[] input = {};
            Object[] result = new Object[1];
            decode(offset, input, null, null, result);
            name = result[0];
        } else {
            // TextUtils.getCapsMode with no requested modes returns 0, so this branch decodes with
            // offset 127.
            int offset = 127 - TextUtils.getCapsMode("", 0, 0);
            byte[] input = {};
            Object[] result = new Object[1];
            decode(offset, input, null, null, result);
            name = result[0];
        }
        // Interning makes equal names share one String instance across calls.
        return ((String) name).intern();
    }
    /**
     * Selects the char-array path of decode; initKeys sets it, but decode only reaches that path
     * when useByteInput is false.
     */
    private static boolean useCharInput;
    /**
     * Checked first in decode; when true, the byte-array input is used and the other arrays are
     * ignored.
     */
    private static boolean useByteInput;
    /**
     * Seed that decode turns into the per-call shift through a reflected method.
     */
    private static int keyInt;
    /**
     * Lookup table indexed by input values plus or minus the offset; decode maps every entry
     * through a reflected method before use.
     */
    private static char[] keyChars;
    private static final byte[] encodedBytes = {};
    private static final int maxLength = 200;
    /**
     * counterA and counterB are stepped modulo 128 inside decode, so they always stay in the range
     * 0 to 127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * stateSlot and stateIndex are shared by every public method and the static initializer, so
     * call order changes which parity branch later calls take.
     */
    private static int stateSlot = 0;
    private static int stateIndex = 1;
    static {
        // Must run before decode, which reads keyChars, keyInt and both flags; decoding first
        // would find the table still unset.
        initKeys();
        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 128;
        byte[] input = {};
        Object[] result = new Object[1];
        decode(offset, input, null, null, result);
        NAME = ((String) result[0]).intern();
        int next = stateIndex + 39;
        stateSlot = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string from the key table into result[0].
    private static void decode(int offset, byte[] byteInput, char[] charInput, int[] intInput, Object[] result) {
        // Outputs are built in reverse: element p of the result comes from input element length -
        // 1 - p, mapped through the key table and reduced by the shift.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            char[] keys = Jcb.keyChars;
            Throwable failure;
            failed: {
                // A null table skips the character mapping and is used as it stands in the lookups
                // below.
                if (keys != null) {
                    int length = keys.length;
                    char[] mapped = new char[length];
                    for (int k = 0; k < length; k++) {
                        int next = counterB + 93;
                        counterA = next % 128;
                        int parity = next % 2;
                        char c = keys[k];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Reflected methods are cached by integer key in
                            // ReflectionCache.methods, so each lookup by name happens at most once
                            // per key until the cache is cleared.
                            Object method = ReflectionCache.methods.get(398342046);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0) + 10,
                                        122 - AndroidCharacter.getMirror('0'),
                                        (char) (31281 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        mapped[k] = charValue;
                    }
                    keys = mapped;
                }
                // Failures in these reflective steps jump out of the failed block with the
                // exception stored, and are rethrown after it.
                int key = Jcb.keyInt;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.methods.get(-648424628);
                    if (method == null) {
                        Class resolved = (Class) ReflectionCache.loadClass(4
                                - KeyEvent.keyCodeFromString(""), ImageFormat.getBitsPerPixel(0) + 1436,
                                (char) TextUtils.getOffsetBefore("", 0));
                        byte base = (byte) 1;
                        byte nameOffset = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeBytes(base, nameOffset, (byte) nameOffset, name);
                        method = resolved.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-648424628, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                if (useByteInput) {
                    int next = counterA + 39;
                    counterB = next % 128;
                    int parity = next % 2;
                    state.length = byteInput.length;
                    char[] data = new char[state.length];
                    state.position = 0;
                    int step = counterB + 85;
                    counterA = step % 128;
                    int stepParity = step % 2;
                    while (state.position < state.length) {
                        // Byte input is offset upward into the table, while the char and int paths
                        // subtract the offset instead.
                        data[state.position] = (char) (keys[byteInput[state.length - 1
                                - state.position] + offset] - shift);
                        try {
                            // The loop never increments state.position itself; it ends only
                            // through the invoked method's effect on the shared state object.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class resolved = (Class) ReflectionCache.loadClass((elapsedRealtime
                                        < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3,
                                        1488 - TextUtils.indexOf("", '0'),
                                        (char) ExpandableListView.getPackedPositionType(0L));
                                byte base = (byte) 0;
                                byte nameOffset = (byte) base;
                                Object[] name = new Object[1];
                                decodeBytes(base, nameOffset, (byte) nameOffset, name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Here an exception is unwrapped and thrown at once rather than
                            // stored, so it goes straight to the outer catch.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    result[0] = new String(data);
                    return;
                }
                // Reached only when useByteInput is false; with initKeys setting both flags true,
                // the byte path runs first.
                if (useCharInput) {
                    state.length = charInput.length;
                    char[] data = new char[state.length];
                    state.position = 0;
                    while (state.position < state.length) {
                        int next = counterB + 97;
                        counterA = next % 128;
                        int parity = next % 2;
                        data[state.position] = (char) (keys[charInput[state.length - 1
                                - state.position] - offset] - shift);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                int classOffset = 3 - (byte) KeyEvent.getModifierMetaStateMask();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class resolved = (Class) ReflectionCache.loadClass(classOffset,
                                        1490 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) ExpandableListView.getPackedPositionType(0L));
                                byte base = (byte) 0;
                                byte nameOffset = (byte) base;
                                Object[] name = new Object[1];
                                decodeBytes(base, nameOffset, (byte) nameOffset, name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        int step = counterB + 45;
                        counterA = step % 128;
                        int stepParity = step % 2;
                    }
                    result[0] = new String(data);
                    return;
                }
                // Fallback path for int input, used when neither flag is set.
                state.length = intInput.length;
                char[] data = new char[state.length];
                state.position = 0;
                while (state.position < state.length) {
                    data[state.position] = (char) (keys[intInput[state.length - 1
                            - state.position] - offset] - shift);
                    // Unlike the other two paths, this loop advances the position directly.
                    state.position++;
                }
                result[0] = new String(data);
                return;
            }
            // Reflection wraps exceptions thrown by invoked code, so the cause, when present, is
            // rethrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked exceptions leave decode without a throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Builds a string by a running sum over encodedBytes: each step writes the current value, then
     * adds the next source byte to it.
     */
    private static void decodeBytes(int base, byte offset, short count, Object[] result) {
        byte[] source = encodedBytes;
        int value = base * 2 + 99;
        int doubled = count * 2;
        int index = 3 - offset * 2;
        // The output length is 1 - 2 * count, so count 0 gives a single byte, written before any
        // source byte is read.
        byte[] output = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (source == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            output[position] = (byte) value;
            // The loop stops once position reaches -2 * count, which for count 0 is the first
            // write.
            if (position == last) {
                // This deprecated constructor gives every char a zero high byte, so each output
                // byte becomes exactly one char.
                result[0] = new String(output, 0);
                return;
            }
            byte next = source[index];
            position++;
            value = next + value;
        }
    }

    /**
     * Fills the key table, the shift seed and both input flags that decode reads; the static
     * initializer calls it before its first decode.
     */
    static void initKeys() {
        keyChars = new char[] {
        };
        useCharInput = true;
        keyInt = -5208657;
        useByteInput = true;
    }

    /**
     * The unchecked generic cast lets any Throwable pass the compiler's checked-exception rules;
     * the RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
