/*
 * Implements the card formatter for one issuer. The static canHandle removes some text from a card
 * number and tests only its first character against a pattern; formatedNumber groups digits at
 * positions 4, 8 and 12; issuerLogo and defaultIssuerDrawable supply a logo. Every string the
 * class uses (NAME, the removed text, the pattern and the card name) is built at run time by
 * decode. decode reads the static keys and encoded arrays that initKeys fills in the static
 * initializer, and calls helper methods found by reflection and cached in
 * ReflectionHelper.methodCache. Each public method also advances the shared static counters
 * checkState and checkCounter, and decode advances counterA and counterB.
 */
package com.ixvaza.view.creditCardEditText.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.creditCardEditText.CreditCardEditText;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import support.DecodeState;
import support.ReflectionHelper;
import support.ResourceHelper;

public class Visa extends CreditCardFormater {
    /**
     * Key read by decode when it computes the read index. Like baseKey and decodeKey, it is
     * assigned only in initKeys.
     */
    private static int indexKey;
    private static int decodeKey;
    /**
     * Read by decode in place of encodedBytes when encodedBytes is null.
     */
    private static short[] encodedShorts;
    private static int baseKey;
    private static byte[] encodedBytes;
    /**
     * Source for decodeName. It is read only when that method is asked for more than one
     * character.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * counterA and counterB are changed only inside decode. checkCounter and checkState are
     * changed by the static initializer and the public methods. Each update takes a sum modulo
     * 128.
     */
    private static int counterA;
    private static int counterB;
    private static int checkCounter;
    private static int checkState;
    public static final String NAME;
    /**
     * Group boundaries passed to CreditCardFormater.getFormattedNumber. The array is final and
     * shared by every call on this instance.
     */
    private final Integer[] spacePositions = {4, 8, 12};
    /**
     * Set once by the constructor and returned unchanged by issuerLogo.
     */
    private Drawable issuerDrawable;

    static {
        nameSeed = 89;
        counterA = 0;
        counterB = 1;
        checkCounter = 0;
        checkState = 1;
        // Must run before the decode call below, because decode reads baseKey, indexKey, decodeKey
        // and encodedBytes, which only initKeys assigns.
        initKeys();
        // Each decode argument is a constant combined with a platform call on empty or zero input,
        // so these five values select which encoded text decode produces.
        short offset = (short) (9 - KeyEvent.keyCodeFromString(""));
        int lengthSeed = -100 - TextUtils.indexOf("", '0', 0, 0);
        int keySeed = 404455126 + TextUtils.indexOf("", '0');
        byte mask = (byte) (-54 - View.getDefaultSize(0, 0));
        int start = KeyEvent.keyCodeFromString("") + 1499415092;
        Object[] result;
        // A one-element array acts as an out parameter, since decode returns nothing and writes
        // its string into slot 0.
        Object[] output = result = new Object[1];
        decode(offset, lengthSeed, keySeed, mask, start, result);
        // Interning makes NAME share one String instance with any equal interned string, for
        // example one returned by cardName.
        NAME = ((String) output[0]).intern();
        // Advances the shared counter from checkCounter, keeping checkState in 0 to 127.
        int step = checkCounter + 3;
        checkState = step % 128;
        if (step % 2 == 0) {
            int crash = 20 / 0;
        }
    }

    /**
     * The drawable is stored as given, so a null argument makes issuerLogo return null.
     */
    public Visa(Drawable drawable) {
        this.issuerDrawable = drawable;
    }

    /**
     * Returns true only when the number, with every occurrence of one decoded text removed, is
     * non-empty and its first character matches a decoded pattern. A null cardNumber fails at
     * String.replace with a NullPointerException.
     */
    public static boolean canHandle(String cardNumber) {
        int unused = 2 % 2;
        int step = checkState + 85;
        checkCounter = step % 128;
        int parity = step % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        boolean handled = true;
        float complexToFloat = TypedValue.complexToFloat(0);
        // Each nested ternary reduces a platform value to its sign, -1, 0 or 1, so every seed
        // differs from its constant by at most one.
        int lengthSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 102;
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int keySeed = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 404455071;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte mask = (byte) (-87 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        // Shifting right by 16 gives 0 for any fading edge length from 0 to 65535, leaving start
        // at the bare constant.
        int start = 1499415092 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] result;
        Object[] output = result = new Object[1];
        decode((short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 121), lengthSeed, keySeed, mask,
                start, result);
        // String.replace removes every occurrence, not just the first. For example, with input of
        // 19 characters that shrinks to 16, only the first of those 16 is tested.
        String digits = cardNumber.replace(((String) output[0]).intern(), "");
        // An input made only of the removed text, or an empty input, is rejected here without
        // decoding the pattern.
        if (digits.length() > 0) {
            int nextStep = checkState + 101;
            checkCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            // Decodes the pattern on every call that reaches this point, with no caching.
            short patternOffset = (short) (TextUtils.indexOf("", "", 0) - 119);
            int patternLengthSeed = (ViewConfiguration.getTapTimeout() >> 16) - 102;
            int patternKeySeed = 404455091 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            byte patternMask = (byte) (-4 - (ViewConfiguration.getEdgeSlop() >> 16));
            int patternStart = KeyEvent.keyCodeFromString("") + 1499415092;
            Object[] patternResult;
            Object[] patternOutput = patternResult = new Object[1];
            decode(patternOffset, patternLengthSeed, patternKeySeed, patternMask, patternStart, patternResult);
            // the first digit decides whether the number belongs to this issuer
            if (!Pattern.matches(((String) patternOutput[0]).intern(), digits.substring(0, 1))) {
                handled = false;
            }
        } else {
            handled = false;
        }
        // The counter update runs on both the accepting and the rejecting path before the result
        // is returned.
        int lastStep = checkCounter + 17;
        checkState = lastStep % 128;
        int lastParity = lastStep % 2;
        return handled;
    }

    @Override
    public String formatedNumber(String number) {
        int unused = 2 % 2;
        int step = checkCounter + 37;
        checkState = step % 128;
        int parity = step % 2;
        String formattedNumber = CreditCardFormater.getFormattedNumber(number, this.spacePositions);
        int nextStep = checkCounter + 63;
        checkState = nextStep % 128;
        int nextParity = nextStep % 2;
        return formattedNumber;
    }

    @Override
    public Drawable issuerLogo() {
        int unused = 2 % 2;
        // The counter is read once into a local. The second update below starts from that entry
        // value, not from the checkCounter just written.
        int state = checkState;
        int step = state + 111;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Drawable drawable = this.issuerDrawable;
        state += 73;
        checkCounter = state % 128;
        int parity = state % 2;
        return drawable;
    }

    /**
     * Loads the packaged drawable through ResourceHelper with the given context. The result is not
     * stored in any field.
     */
    public static Drawable defaultIssuerDrawable(Context context, CreditCardEditText.AssetStyle assetStyle) {
        int unused = 2 % 2;
        int step = checkCounter + 81;
        checkState = step % 128;
        int parity = step % 2;
        Drawable drawable = ResourceHelper.getDrawable(context, R.drawable.z_tc_visa);
        int nextStep = checkCounter + 75;
        checkState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return drawable;
    }

    // Decodes an obfuscated string into out[0]
    private static void decode(short offset, int lengthSeed, int keySeed, byte mask, int start, Object[] out) {
        // Every Throwable, checked ones included, is rethrown through sneakyThrow, so decode and
        // its callers need no throws clause.
        try {
            int unused = 2 % 2;
            // DecodeState carries the read position, loop count, current and previous character
            // between this method and the reflected helper.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // Read from baseKey and passed as the second argument to the first helper call.
            int seedKey = Visa.baseKey;
            Throwable error;
            // Each failed reflective call sets error and breaks out of this block. The code after
            // the block then rethrows the wrapped cause, which Method.invoke supplies inside an
            // InvocationTargetException, or the error itself.
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = seedKey;
                    args[0] = lengthSeed;
                    // Helper methods are cached under integer keys, so the class load and
                    // getMethod lookup run once per key. The same key serves all three lookups of
                    // this two-int method.
                    Object method = ReflectionHelper.methodCache.get(-1932739849);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionHelper.loadClass(Gravity.getAbsoluteGravity(0,
                                0) + 4, 1636 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (30707 - (ViewConfiguration.getJumpTapTimeout() >> 16)));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        // decodeName produces the method name. It receives zero for both offset
                        // and lengthSeed, so the name has one character.
                        decodeName(zero, same, (byte) same, name);
                        method = helperClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionHelper.methodCache.put(-1932739849, method);
                    }
                    // The helper maps lengthSeed and baseKey to the number of characters to
                    // decode, or to -1.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int sentinel;
                // A helper result of -1 sets sentinel to 1. The sentinel later shifts the start
                // position by one.
                if (length == -1) {
                    sentinel = 1;
                } else {
                    int step = counterB + 67;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        int one = 5 / 5;
                    }
                    sentinel = 0;
                }
                // (sentinel ^ 1) != 1 holds only when sentinel is 1. So the length is recomputed
                // from the encoded arrays only after the helper returned -1.
                if ((sentinel ^ 1) != 1) {
                    byte[] bytes = Visa.encodedBytes;
                    // Builds a local copy of encodedBytes with each byte mapped through a
                    // reflected int-to-Byte helper. The static array itself is not modified, and
                    // both branches below allocate the same array.
                    if (bytes != null) {
                        int step = counterB + 3;
                        counterA = step % 128;
                        int byteCount;
                        byte[] decodedBytes;
                        if (step % 2 != 0) {
                            byteCount = bytes.length;
                            decodedBytes = new byte[byteCount];
                        } else {
                            byteCount = bytes.length;
                            decodedBytes = new byte[byteCount];
                        }
                        for (int index = 0; index < byteCount; index++) {
                            byte value = bytes[index];
                            byte decoded;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionHelper.methodCache.get(-553899606);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class helperClass = (Class) ReflectionHelper.loadClass((minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1302,
                                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 50760));
                                    byte zero = (byte) 0;
                                    byte two = (byte) (zero + 2);
                                    Object[] name = new Object[1];
                                    decodeName(zero, two, (byte) (two - 2), name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    ReflectionHelper.methodCache.put(-553899606,
                                            method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decodedBytes[index] = decoded;
                        }
                        bytes = decodedBytes;
                    }
                    // With encodedBytes present, the length comes from one byte at an index
                    // returned by the helper for start and indexKey. Otherwise it comes from
                    // encodedShorts.
                    if (bytes != null) {
                        int step = counterA + 57;
                        counterB = step % 128;
                        int value;
                        if (step % 2 == 0) {
                            byte[] source = Visa.encodedBytes;
                            int offsetKey = indexKey;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = start;
                                Object method = ReflectionHelper.methodCache.get(-1932739849);
                                if (method == null) {
                                    int classSeed = 4 - TextUtils.indexOf("", "", 0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class helperClass = (Class) ReflectionHelper.loadClass(classSeed,
                                            1637 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) (TextUtils.indexOf("", "", 0, 0) + 30707));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, same, (byte) same, name);
                                    method = helperClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionHelper.methodCache.put(-1932739849,
                                            method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            // The product and the XOR are narrowed to int and then to byte, so
                            // only their low bits reach the division and the sum.
                            value = (byte) (int) (source[index] * 4097949222186856384L)
                                    / (int) (Visa.baseKey ^ 0x38ded71b10092fc0L);
                        } else {
                            byte[] source = Visa.encodedBytes;
                            int offsetKey = indexKey;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = start;
                                Object method = ReflectionHelper.methodCache.get(-1932739849);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.loadClass(4
                                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            Gravity.getAbsoluteGravity(0, 0) + 1636,
                                            (char) (30707 - TextUtils.getCapsMode("", 0, 0)));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, same, (byte) same, name);
                                    method = helperClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionHelper.methodCache.put(-1932739849,
                                            method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // This branch rethrows directly instead of breaking out of the
                                // block, but the outer catch handles it the same way.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            value = (byte) (int) (source[index] ^ 0x38ded71b10092fc0L)
                                    + (int) (Visa.baseKey ^ 0x38ded71b10092fc0L);
                        }
                        // Narrowing to byte limits this length to -128 through 127.
                        length = (byte) value;
                    } else {
                        // XOR with the long key followed by narrowing keeps only its low 32 bits.
                        // The final short cast wraps the sum into -32768 through 32767.
                        length = (short) ((short) (int) (encodedShorts[start
                                + (int) (indexKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (Visa.baseKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less decodes nothing, so the method writes an empty string
                // to out[0].
                if (length > 0) {
                    // The position starts near the far end of the range, because the loop below
                    // reads backwards with position--.
                    state.position = start + length - 2 + (int) (indexKey ^ 0x38ded71b10092fc0L) + sentinel;
                    int charKey = Visa.decodeKey;
                    Object result;
                    try {
                        // The helper receives the state, keySeed, decodeKey and the builder. Its
                        // result is cast to StringBuilder, and state.current is appended as the
                        // first character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = keySeed;
                        args[0] = state;
                        Object method = ReflectionHelper.methodCache.get(1461278001);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.loadClass(4
                                    - (ViewConfiguration.getTouchSlop() >> 8), MotionEvent.axisFromString("") + 990,
                                    (char) View.MeasureSpec.getMode(0));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            decodeName(zero, one, (byte) (one - 1), name);
                            method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionHelper.methodCache.put(1461278001, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.current);
                    // Each later character is formed by adding to the previous one, so
                    // state.previous must be updated after every append.
                    state.previous = state.current;
                    // A second local XOR copy is built here. Afterwards only whether encodedBytes
                    // is null decides which array the loop reads.
                    byte[] bytes = Visa.encodedBytes;
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] decodedBytes = new byte[byteCount];
                        int index = 0;
                        while (index < byteCount) {
                            int step = counterB + 109;
                            counterA = step % 128;
                            if (step % 2 != 0) {
                                decodedBytes[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
                                index /= 0;
                                continue;
                            }
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
                            index++;
                        }
                        bytes = decodedBytes;
                    }
                    int hasBytes;
                    if (bytes != null) {
                        int step = counterA + 119;
                        counterB = step % 128;
                        int parity = step % 2;
                        hasBytes = 1;
                    } else {
                        hasBytes = 0;
                    }
                    // Counting from 1 up to length - 1 adds length - 1 characters after the first.
                    // For example, length 3 runs the loop twice and reads two positions, each one
                    // below the last.
                    state.count = 1;
                    while (state.count < length) {
                        if (hasBytes != 0) {
                            byte encoded = (byte) (int) (Visa.encodedBytes[state.position--] ^ 0x38ded71b10092fc0L);
                            // New char = previous + ((encoded + offset) ^ mask), taken modulo
                            // 65536 by the char cast. A wrong character therefore shifts every
                            // character after it.
                            state.current = (char) (state.previous + ((byte) (encoded + offset) ^ mask));
                        } else {
                            short encodedShort = (short) (int) (encodedShorts[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (encodedShort + offset) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // out[0] is written only on this normal path. On any failure the method throws
                // instead.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the keys and the byte array that decode reads. The static initializer calls this
     * before its first decode.
     */
    static void initKeys() {
        indexKey = -1230401012;
        baseKey = 269037479;
        encodedBytes = new byte[]{};
        decodeKey = -135418303;
    }

    @Override
    public String cardName() {
        int unused = 2 % 2;
        int step = checkState + 55;
        checkCounter = step % 128;
        int parity = step % 2;
        short offset = (short) (8 - MotionEvent.axisFromString(""));
        int lengthSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 99;
        int keySeed = 404455125 + ExpandableListView.getPackedPositionType(0L);
        byte mask = (byte) (TextUtils.indexOf("", "", 0, 0) - 54);
        int start = 1499415091 - TextUtils.indexOf("", '0', 0, 0);
        Object[] result;
        Object[] output = result = new Object[1];
        decode(offset, lengthSeed, keySeed, mask, start, result);
        String name = ((String) output[0]).intern();
        // The counter is updated after decoding, so a decode failure leaves checkState as this
        // call set it.
        int nextStep = checkCounter + 49;
        checkState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 42 / 0;
        }
        return name;
    }

    // Decodes a reflective method name from nameBytes into out[0]
    private static void decodeName(int offset, byte seed, int lengthSeed, Object[] out) {
        int index = 4 - offset * 2;
        int scaled = lengthSeed * 3;
        int value = seed + 104;
        byte[] source = nameBytes;
        // The array has one slot more than last, so position can reach last before the loop stops.
        byte[] chars = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (source == null) {
            value = -value + last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                // This String constructor takes each byte as the low half of a char with high byte
                // 0, so every character lies in 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            byte next = source[index];
            position++;
            value = -next + value;
            index++;
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown unwrapped. The
     * method never returns; its RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
