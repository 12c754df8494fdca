/*
 * Formats numbers for one card type: canHandleCard checks a number's first two characters against
 * two decoded prefixes, and each instance supplies fixed lengths, a CVV length and the gap
 * positions that getFormattedNumber hands to CreditCardFormatter.getFormattedNumber. Text
 * constants, NAME and the name from getName included, are kept as encoded characters and turned
 * into Strings by decode. decode passes each character through two methods loaded by reflection
 * and cached in ReflectionCache.methodCache. The static initializer must reset the counters and
 * call initDecodeKey before its own decode call, because decode mixes decodeKey into every
 * character.
 */
package com.ixvaza.utils.cardFormatter;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

public class AmexCard extends CreditCardFormatter {
    // Key mixed into every decoded character
    private static long decodeKey;
    // Source bytes for the reflective method names
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    // Counters that are updated on each decode and on each call
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int callCounter;
    private static int callCounterNext;
    public static final String NAME;
    /**
     * Set only in the constructor; 15 digits plus one separator at each of the two gap positions
     * gives lengthWithSpace 17.
     */
    private final int lengthWithSpace;
    private final int lengthWithoutSpace;
    private final int cvvLen;
    /**
     * Passed unchanged to the shared formatter by getFormattedNumber.
     */
    private final Integer[] gapPositions;

    /**
     * A null str throws at length(); strings shorter than two characters return false without
     * decoding anything.
     */
    public static boolean canHandleCard(String str) {
        int unused = 2 % 2;
        int length = str.length();
        boolean canHandle = false;
        if (length >= 2) {
            // With callCounter 0 this stores (0 + 97) % 128 = 97 in callCounterNext; the counters
            // always stay in 0..127.
            int next = callCounter + 97;
            callCounterNext = next % 128;
            int parity = next % 2;
            String prefix = str.substring(0, 2);
            // The key depends on a platform value shifted right by 24, so the decoded prefix
            // depends on the key decode receives.
            int key = 59387 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char[] encoded = {'\u17d2', '\uf02e'};
            Object[] result = new Object[1];
            decode(key, encoded, result);
            // A match on the first prefix skips the second check and falls through to canHandle =
            // true.
            if (!prefix.equals(((String) result[0]).intern())) {
                int step = callCounterNext + 93;
                callCounter = step % 128;
                int stepParity = step % 2;
                String otherPrefix = str.substring(0, 2);
                float maxVolume = AudioTrack.getMaxVolume();
                // The key subtracts the sign of the maximum volume as 1, 0 or -1, so a positive
                // volume gives 27011.
                int otherKey = 27012 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                char[] otherEncoded = {'\u17d2', '\u7e55'};
                Object[] otherResult = new Object[1];
                decode(otherKey, otherEncoded, otherResult);
                if (!otherPrefix.equals(((String) otherResult[0]).intern())) {
                    // Reached only when neither prefix matches, so canHandle is still false here.
                    return canHandle;
                }
            }
            canHandle = true;
        }
        return canHandle;
    }

    public AmexCard() {
        this.lengthWithSpace = 17;
        this.lengthWithoutSpace = 15;
        this.cvvLen = 4;
        this.gapPositions = new Integer[]{4, 10};
    }

    @Override // com.ixvaza.utils.cardFormatter.CreditCardFormatter
    public String getFormattedNumber(String str) {
        int unused = 2 % 2;
        int next = callCounter + 63;
        callCounterNext = next % 128;
        int parity = next % 2;
        // Formatting itself happens in the base class; this override only adds the counter
        // updates.
        String formattedNumber = CreditCardFormatter.getFormattedNumber(str, this.gapPositions);
        int step = callCounterNext + 3;
        callCounter = step % 128;
        int stepParity = step % 2;
        return formattedNumber;
    }

    @Override // com.ixvaza.utils.cardFormatter.CreditCardFormatter
    public String getName() {
        int unused = 2 % 2;
        int next = callCounterNext + 105;
        callCounter = next % 128;
        int parity = next % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // A thread time of 0 or more gives 23322 - 1 = 23321; exactly -1 gives 23322 and anything
        // lower gives 23323.
        int key = 23322 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char[] encoded = {};
        Object[] result = new Object[1];
        decode(key, encoded, result);
        String name = ((String) result[0]).intern();
        int step = callCounterNext + 113;
        callCounter = step % 128;
        int stepParity = step % 2;
        return name;
    }

    @Override // com.ixvaza.utils.cardFormatter.CreditCardFormatter
    public int getLengthWithoutSpace() {
        int unused = 2 % 2;
        int counter = AmexCard.callCounterNext;
        int next = counter + 75;
        callCounter = next % 128;
        int length = next % 2 != 0 ? 71 : 15;
        counter += 79;
        callCounter = counter % 128;
        int parity = counter % 2;
        return length;
    }

    @Override // com.ixvaza.utils.cardFormatter.CreditCardFormatter
    public int getLengthWithSpace() {
        int unused = 2 % 2;
        int counter = callCounter;
        int next = counter + 33;
        callCounterNext = next % 128;
        int parity = next % 2;
        int step = counter + 85;
        callCounterNext = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 17;
    }

    @Override // com.ixvaza.utils.cardFormatter.CreditCardFormatter
    public int cvvLength() {
        int unused = 2 % 2;
        int counter = callCounter;
        int next = counter + 33;
        callCounterNext = next % 128;
        int parity = next % 2;
        int step = counter + 109;
        callCounterNext = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 4;
    }

    // Builds the name of a reflectively called method from methodNameBytes
    private static void decodeMethodName(byte offset, byte halfLength, short seed, Object[] result) {
        // Bytes are produced as a running value: the first is seed * 2 + 100, and each later one
        // subtracts the next byte of methodNameBytes from the previous value.
        int value = seed * 2 + 100;
        // Both callers pass halfLength 0, so last is 0 and the loop writes one byte and returns
        // before reading methodNameBytes.
        int last = halfLength * 2;
        int position = offset + 4;
        byte[] source = methodNameBytes;
        byte[] bytes = new byte[last + 1];
        int index;
        // Only a null source changes the starting value, to last minus the initial value; index
        // starts at 0 either way.
        if (source == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The two-argument String constructor uses 0 as the high byte, so each char equals
                // its byte read as 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            // position starts at offset + 4 and is incremented before each read, so offset -1
            // makes the first read index 4.
            byte current = source[position];
            index++;
            value = -current + value;
        }
    }

    static {
        // The counters are set before initDecodeKey and decode, because decode reads decodeCounter
        // and updates decodeCounterNext.
        methodNameSeed = 114;
        decodeCounter = 0;
        decodeCounterNext = 1;
        callCounter = 0;
        callCounterNext = 1;
        // Must run before the decode call below, or decodeKey would still be 0 when NAME is
        // decoded.
        initDecodeKey();
        int key = (ViewConfiguration.getJumpTapTimeout() >> 16) + 23321;
        char[] encoded = {};
        Object[] result = new Object[1];
        decode(key, encoded, result);
        NAME = ((String) result[0]).intern();
        int next = callCounter + 29;
        callCounterNext = next % 128;
        int parity = next % 2;
    }

    static void initDecodeKey() {
        decodeKey = -1562676323678127810L;
    }

    // Decodes the given characters through reflectively loaded helper methods; the text is stored in result[0]
    private static void decode(int key, char[] encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            // The state object carries the key and the current index, and it is passed to both
            // reflective helpers as their shared working state.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            int next = decodeCounter + 41;
            decodeCounterNext = next % 128;
            int parity = next % 2;
            // This loop never increments state.index itself; it ends only because the second
            // reflective call changes the index.
            while (state.index < encoded.length) {
                int step = decodeCounter + 67;
                decodeCounterNext = step % 128;
                int stepParity = step % 2;
                int position = state.index;
                char c = encoded[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The method is looked up once by its cache key and stored in methodCache, so
                    // later characters and later decode calls reuse it.
                    Object method = ReflectionCache.methodCache.get(-524510709);
                    if (method == null) {
                        // combineMeasuredStates(0, 0) is 0, Color.rgb(0, 0, 0) is -16777216 and
                        // Color.red(0) is 0, so the arguments are 4, 1439 and char 0.
                        Class decoderClass = (Class) ReflectionCache.loadClass(View.combineMeasuredStates(0,
                                0) + 4, -16775777 - Color.rgb(0, 0, 0), (char) Color.red(0));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) second, methodName);
                        method = decoderClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, method);
                    }
                    // The helper receives the character code and the state twice, and its boxed
                    // Long is unboxed here.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions thrown by the helper, so the cause is
                    // rethrown to surface the helper's own exception; other failures are rethrown
                    // unchanged.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Each raw value is XORed with decodeKey combined with a fixed mask, and the
                // result is kept as a long until the second pass.
                decoded[position] = longValue ^ (decodeKey ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        int classKey = Color.red(0) + 4;
                        // getMirror returns '0' unchanged because the digit has no mirrored form,
                        // so this is 1648 - 48 = 1600; with red 0 and a zero fraction the
                        // arguments are 4, 1600 and char 0.
                        int classOffset = 1648 - AndroidCharacter.getMirror('0');
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class decoderClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), methodName);
                        method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            char[] chars = new char[length];
            // Resetting the index lets the same state object drive a second pass over the
            // characters.
            state.index = 0;
            while (state.index < encoded.length) {
                int step = decodeCounter + 69;
                decodeCounterNext = step % 128;
                int stepParity = step % 2;
                // Only the low 16 bits of each decoded long survive the cast to char.
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        // All three platform calls yield 0 for zero input, so these arguments are
                        // also 4, 1600 and char 0, the same class as in the first loop under the
                        // same cache key.
                        Class decoderClass = (Class) ReflectionCache.loadClass(4
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                1600 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), methodName);
                        method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // An empty encoded array skips both loops and yields a zero-length String.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // Every failure, checked exceptions included, leaves decode through sneakyThrow;
            // writing throw lets the compiler treat this path as ending here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is erased at runtime, so the original throwable
        // propagates unchanged even though decode declares no checked exceptions.
        throw (T) thrown;
    }
}
