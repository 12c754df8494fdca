/*
 * Builds a Currency from a Gson JSON object by reading five members and copying their values into
 * the setters. deserialize is the Gson entry point and hands straight to deserializeCurrency. For
 * each member, the name is rebuilt at run time by decodeString from a key char and char arrays,
 * then interned and used for the lookup. decodeString runs a per-character loop that calls helper
 * methods found by reflection, caches each Method in ReflectionCache under a fixed integer key,
 * and gets their names from decodeBytes. The static counters are rewritten on every call, so
 * concurrent calls share and overwrite them.
 */
package com.ixvaza.utils.httpClient.deserializers;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.model.Currency;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import support.DecoderState;
import support.ReflectionCache;

/**
 * Implements the raw JsonDeserializer, which is why deserialize is declared to return Object
 * rather than Currency.
 */
@Deprecated
public class CurrencyDeserializer implements JsonDeserializer {
    /**
     * These three key fields are each XORed with the same long mask and folded into every
     * character decodeString emits, so changing any of them changes every decoded name.
     */
    private static char decodeKeyChar;
    private static int decodeKeyInt;
    private static long decodeKeyLong;
    /**
     * Byte table read by decodeBytes, starting at index offset*4+4, as successive increments to a
     * running byte value.
     */
    private static final byte[] encodedBytes;
    private static final int seedLength;
    /**
     * stateIndex and sessionState are overwritten with (step + constant) % 128 on each pass, so
     * they always stay in the range 0 to 127.
     */
    private static int stateIndex;
    private static int stateStep;
    private static int sessionState;
    private static int sessionStep;

    static {
        // Runs once at class load, so the decode keys and counters are in place before any
        // deserialize call reaches decodeString.
        seedLength = 24;
        encodedBytes = new byte[]{};
        stateIndex = 0;
        stateStep = 1;
        sessionState = 0;
        sessionStep = 1;

        decodeKeyLong = 8205551751029217665L;
        decodeKeyInt = -1171367551;
        decodeKeyChar = '\u07dc';
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int zero = 2 % 2;
        // With sessionStep at its initial 1, counter is 50 and sessionState becomes 50 % 128 = 50.
        int counter = sessionStep + 49;
        sessionState = counter % 128;
        int parity = counter % 2;
        // All parsing happens in deserializeCurrency; this method only adds counter bookkeeping
        // around it.
        Currency currency = deserializeCurrency(json, typeOfT, context);
        int exitCounter = sessionStep + 101;
        sessionState = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return currency;
    }

    /**
     * Repeats one pattern five times: derive a key char from a platform call, run decodeString
     * into a one-slot array, and use the interned result as the member name. getAsJsonObject
     * throws IllegalStateException when json is not an object, and a missing member makes get
     * return null so the following getAs call fails.
     */
    public Currency deserializeCurrency(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int zero = 2 % 2;

        JsonObject codeObject = json.getAsJsonObject();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Adds the sign of the process CPU time to 25524, so any positive CPU time gives a key of
        // 25525.
        char codeKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 25524);
        char[] codeSeedA = {};
        char[] codeSeedB = {};
        int codeShift = Color.red(0);
        char[] codeEncoded = {};
        // decodeString has no return value, so it reports its string through slot 0 of this array.
        Object[] codeResult = new Object[1];
        decodeString(codeKey, codeSeedA, codeSeedB, codeShift, codeEncoded, codeResult);
        String code = codeObject.get(((String) codeResult[0]).intern()).getAsString();

        JsonObject symbolObject = json.getAsJsonObject();
        // The right shift by 16 discards the low 16 bits, so any fling velocity below 65536 leaves
        // the key at exactly 51120.
        char symbolKey = (char) (51120 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        char[] symbolSeedA = {};
        char[] symbolSeedB = {};
        int symbolShift = View.MeasureSpec.getSize(0);
        char[] symbolEncoded = {};
        Object[] symbolResult = new Object[1];
        decodeString(symbolKey, symbolSeedA, symbolSeedB, symbolShift, symbolEncoded, symbolResult);
        String symbol = symbolObject.get(((String) symbolResult[0]).intern()).getAsString();

        JsonObject nameEsObject = json.getAsJsonObject();
        char nameEsKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 8378);
        char[] nameEsSeedA = {};
        char[] nameEsSeedB = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Subtracts one from the sign of the scroll friction, so a positive friction gives a shift
        // of 0.
        int nameEsShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
        char[] nameEsEncoded = {'\u9808', '\ue9ee'};
        Object[] nameEsResult = new Object[1];
        decodeString(nameEsKey, nameEsSeedA, nameEsSeedB, nameEsShift, nameEsEncoded, nameEsResult);
        String name_es = nameEsObject.get(((String) nameEsResult[0]).intern()).getAsString();

        JsonObject nameEnObject = json.getAsJsonObject();
        char nameEnKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 49818);
        char[] nameEnSeedA = {};
        char[] nameEnSeedB = {};
        int nameEnShift = TextUtils.getOffsetAfter("", 0);
        char[] nameEnEncoded = {'\ud8b3', '\uf76a'};
        Object[] nameEnResult = new Object[1];
        decodeString(nameEnKey, nameEnSeedA, nameEnSeedB, nameEnShift, nameEnEncoded, nameEnResult);
        String name_en = nameEnObject.get(((String) nameEnResult[0]).intern()).getAsString();

        JsonObject exchangeRateObject = json.getAsJsonObject();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Subtracts one from the sign of the elapsed real time, so any positive uptime gives a key
        // char of 0.
        char exchangeRateKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
        char[] exchangeRateSeedA = {};
        char[] exchangeRateSeedB = {};
        int exchangeRateShift = View.resolveSizeAndState(0, 0, 0);
        char[] exchangeRateEncoded = {};
        Object[] exchangeRateResult = new Object[1];
        decodeString(exchangeRateKey, exchangeRateSeedA, exchangeRateSeedB, exchangeRateShift, exchangeRateEncoded, exchangeRateResult);
        // getAsDouble throws NumberFormatException when the member's value is not numeric.
        double exchangeRate = exchangeRateObject.get(((String) exchangeRateResult[0]).intern()).getAsDouble();

        // The setters are independent, so the order in which the five fields are copied does not
        // matter.
        Currency currency = new Currency();
        currency.setCode(code);
        currency.setExchangeRate(exchangeRate);
        currency.setName_en(name_en);
        currency.setName_es(name_es);
        currency.setSymbol(symbol);
        int counter = sessionStep + 121;
        sessionState = counter % 128;
        int parity = counter % 2;
        return currency;
    }

    // Decodes an obfuscated key into result[0], using reflectively resolved helpers.
    private static void decodeString(char keyChar, char[] seedA, char[] seedB, int shift, char[] encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            // state carries the loop position and currentChar, and is passed by reference to the
            // reflected helpers, so they and this loop share one cursor.
            DecoderState state = new DecoderState();
            int seedAlength = seedA.length;
            char[] seedAcopy = new char[seedAlength];

            int seedBlength = seedB.length;
            char[] seedBcopy = new char[seedBlength];

            // Working copies keep the caller's seed arrays unchanged, because both buffers are
            // rewritten on every iteration below.
            System.arraycopy(seedA, 0, seedAcopy, 0, seedAlength);
            System.arraycopy(seedB, 0, seedBcopy, 0, seedBlength);

            // The key char and shift are mixed into the working seeds before the loop, so both
            // affect every output character.
            seedAcopy[0] ^= keyChar;
            seedBcopy[2] += (char) shift;

            int encodedLength = encoded.length;
            char[] encodedCopy = new char[encodedLength];

            state.position = 0;
            int counter = stateStep + 21;
            stateIndex = counter % 128;
            int parity = counter % 2;
            // Runs once per encoded char; an empty encoded array skips the loop and yields an
            // empty string.
            while (state.position < encodedLength) {
                int loopCounter = stateStep + 113;
                stateIndex = loopCounter % 128;
                int loopParity = loopCounter % 2;

                int positionWeight;
                int checksumWeight;
                try {
                    Object[] objArr = {state};
                    // The first miss resolves the class through loadClass and the method name
                    // through decodeBytes, then stores the Method so later iterations and calls
                    // skip that lookup.
                    Object method = ReflectionCache.methods.get(1264827685);
                    if (method == null) {
                        int classId = ExpandableListView.getPackedPositionGroup(0L) + 14;
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(
                                classId,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 971,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8)
                        );
                        byte b = (byte) 2;
                        byte b1 = (byte) (b - 2);
                        Object[] nameResult = new Object[1];
                        decodeBytes(b, b1, b1, nameResult);
                        method = cls.getMethod((String) nameResult[0], Object.class);
                        ReflectionCache.methods.put(1264827685, method);
                    }
                    // Invoked with a null receiver, so the target is a static method; its Integer
                    // result selects a slot in seedBcopy.
                    positionWeight = (Integer) ((Method) method).invoke(null, objArr);

                    Object[] objArr2 = {state};
                    Object method2 = ReflectionCache.methods.get(1116259111);
                    if (method2 == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> cls2 = (Class<?>) ReflectionCache.loadClass(
                                39 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                572 - AndroidCharacter.getMirror('0'),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                        );
                        byte b2 = (byte) 1;
                        byte b2Offset = (byte) (b2 - 1);
                        Object[] nameResult2 = new Object[1];
                        decodeBytes(b2, b2Offset, b2Offset, nameResult2);
                        method2 = cls2.getMethod((String) nameResult2[0], Object.class);
                        ReflectionCache.methods.put(1116259111, method2);
                    }
                    checksumWeight = (Integer) ((Method) method2).invoke(null, objArr2);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }

                // Reads the seed slot at position mod 4, so position 5 reads seedAcopy[1], and
                // scales it by 32718 before passing it to the third helper.
                int seedProduct = seedAcopy[state.position % 4] * 32718;
                char seedChar = seedBcopy[positionWeight];
                try {
                    Object[] objArr3 = new Object[3];
                    objArr3[2] = (int) seedChar;
                    objArr3[1] = seedProduct;
                    objArr3[0] = state;
                    Object method3 = ReflectionCache.methods.get(-1432081152);
                    if (method3 == null) {
                        Class<?> cls3 = (Class<?>) ReflectionCache.loadClass(
                                23 - Color.alpha(0),
                                307 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) View.MeasureSpec.getSize(0)
                        );
                        byte b3 = (byte) 0;
                        byte b3Offset = (byte) b3;
                        Object[] nameResult3 = new Object[1];
                        decodeBytes(b3, b3Offset, b3Offset, nameResult3);
                        method3 = cls3.getMethod((String) nameResult3[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1432081152, method3);
                    }
                    ((Method) method3).invoke(null, objArr3);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }

                int checksumProduct = seedAcopy[checksumWeight] * 32718;
                char positionChar = seedBcopy[positionWeight];
                char mixedChar;
                try {
                    Object[] objArr4 = new Object[2];
                    objArr4[1] = (int) positionChar;
                    objArr4[0] = checksumProduct;
                    Object method4 = ReflectionCache.methods.get(350408302);
                    if (method4 == null) {
                        Class<?> cls4 = (Class<?>) ReflectionCache.loadClass(
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 33,
                                Drawable.resolveOpacity(0, 0) + 131,
                                (char) (18515 - (ViewConfiguration.getEdgeSlop() >> 16))
                        );
                        method4 = cls4.getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(350408302, method4);
                    }
                    // The Character result is unboxed into the value written back into seedBcopy
                    // below.
                    mixedChar = (Character) ((Method) method4).invoke(null, objArr4);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }

                // Both seed buffers are rewritten at checksumWeight, so each later character
                // depends on the ones before it and the iterations must run in order.
                seedBcopy[checksumWeight] = mixedChar;
                seedAcopy[checksumWeight] = (char) state.currentChar;
                int i = state.position;
                char encodedChar = encoded[state.position];
                // XORs the updated seed char, the encoded char and the three masked key fields,
                // then narrows to char, which keeps only the low 16 bits.
                encodedCopy[i] = (char) (int) (seedAcopy[checksumWeight] ^ encodedChar
                        ^ (decodeKeyLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (decodeKeyInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (decodeKeyChar ^ 0x71dff9d7ba2e5981L));
                state.position++;
            }
            result[0] = new String(encodedCopy);
        } catch (Throwable error) {
            // Checked throwables from the reflective calls leave the method unwrapped and
            // undeclared; sneakyThrow always throws, so this throw statement only satisfies the
            // compiler.
            throw sneakyThrow(error);
        }
    }

    /**
     * Emits length*4+1 bytes from a running sum that starts at 116 - 3*seed. Each further byte
     * adds the next table entry, so length 1 yields five bytes and reads four entries beginning at
     * index offset*4+4.
     */
    private static void decodeBytes(int seed, short length, short offset, Object[] result) {
        int value = 116 - (seed * 3);
        int factor = length * 4;
        int offset2 = (offset * 4) + 4;
        byte[] decoded = new byte[factor + 1];
        int i = 0;
        int k = offset2;
        // Only when the table is null does this branch add the start index to the running value
        // and advance the read position by one.
        if (encodedBytes == null) {
            int j = k;
            k++;
            value += j;
        }
        while (true) {
            decoded[i] = (byte) value;
            if (i != factor) {
                value += encodedBytes[k];
                i++;
                k++;
            } else {
                // The hibyte constructor places each byte in the low 8 bits of a char with a zero
                // high byte, so negative bytes become chars 128 to 255.
                result[0] = new String(decoded, 0);
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable, checked or not, escape a method that
        // declares none.
        throw (T) thrown;
    }
}
