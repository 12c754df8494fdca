/*
 * Turns a JSON object holding an array of discounts into a HashMap keyed by each discount's id as
 * a decimal string. deserializeMaterialDiscounts reads the array under a member name that
 * decryptChars builds at run time. It parses each element with a Gson instance that routes
 * Discount through MaterialDiscountDeserializer. decryptChars gets one long per input character
 * from a reflectively found helper, XORs it with a mask derived from keyMask and narrows it to a
 * char. It relies on a second helper to step the shared KeyDecryptState. Helper methods are named
 * by decodeKeyString and cached in ReflectionCache.methodCache.
 */
package com.ixvaza.utils.httpClient.deserializers;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;

import o.KeyDecryptState;
import o.Discount;
import support.ReflectionCache;

@Deprecated
public class MaterialDiscountListDeserializer implements JsonDeserializer {
    /**
     * Delta table read by decodeKeyString: each byte it consumes is subtracted from the running
     * value.
     */
    private static final byte[] ENCODED_KEY_BYTES = {};
    private static final int KEY_SHIFT;
    /**
     * Static counters that the methods advance and reduce modulo 128. They are shared by every
     * instance and every thread.
     */
    private static int readCounter;
    private static int writeCounter;
    private static int toggle;
    private static int state;
    /**
     * XORed with a fixed constant in decryptChars to form the mask applied to every helper result.
     */
    private static long keyMask;

    static {
        KEY_SHIFT = 223;
        readCounter = 0;
        writeCounter = 1;
        toggle = 0;
        state = 1;
        keyMask = -5733289700182621170L;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int guard = 2 % 2;
        int next = state + 81;
        toggle = next % 128;
        int parity = next % 2;
        HashMap<String, Discount> subscribersMap = deserializeMaterialDiscounts(json, typeOfT, context);
        int next2 = toggle + 64 + 57;
        state = next2 % 128;
        int parity2 = next2 % 2;
        return subscribersMap;
    }

    /**
     * json must be an object whose looked-up member exists and holds an array of objects.
     * Otherwise getAsJsonObject, getAsJsonArray or a null member throws. An empty array yields an
     * empty map.
     */
    public HashMap<String, Discount> deserializeMaterialDiscounts(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int guard = 2 % 2;
        HashMap<String, Discount> discountMap = new HashMap<String, Discount>();
        // A new Gson is built on every call. Registering MaterialDiscountDeserializer for Discount
        // makes each fromJson call produce a PercentageDiscount or an AmountDiscount.
        Gson gson = new GsonBuilder().registerTypeAdapter(Discount.class, new MaterialDiscountDeserializer()).create();
        JsonObject jsonObject = json.getAsJsonObject();
        int index = 0;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // keySeed is stored in decryptState.seed before the loop. The output string has exactly
        // keyChars.length characters.
        int keySeed = 46381 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char[] keyChars = {};
        Object[] keyOut = new Object[1];
        decryptChars(keySeed, keyChars, keyOut);
        JsonArray discountsJson = jsonObject.get(((String) keyOut[0]).intern()).getAsJsonArray();
        while (index < discountsJson.size()) {
            int next = toggle + 41;
            state = next % 128;
            if (next % 2 == 0) {
                Discount discount = gson.fromJson(discountsJson.get(index).getAsJsonObject(), Discount.class);
                // The key is Integer.toString(id), so id 7 maps to "7". With duplicate ids the
                // later element replaces the earlier one, so the map can hold fewer entries than
                // the array.
                discountMap.put(Integer.toString(discount.id), discount);
                index += 74;
            } else {
                Discount discount = gson.fromJson(discountsJson.get(index).getAsJsonObject(), Discount.class);
                discountMap.put(Integer.toString(discount.id), discount);
                index++;
            }
        }
        int next = state + 71;
        toggle = next % 128;
        int parity = next % 2;
        return discountMap;
    }

    // Decodes an obfuscated string into out[0], using helper methods looked up by reflection.
    private static void decryptChars(int seed, char[] chars, Object[] out) {
        try {
            int guard = 2 % 2;
            // decryptState holds the seed and the loop index, and is passed to the helpers as
            // plain Object arguments.
            KeyDecryptState decryptState = new KeyDecryptState();
            decryptState.seed = seed;
            int length = chars.length;
            long[] decoded = new long[length];
            decryptState.index = 0;
            // No line here advances decryptState.index. The loop moves on only through the second
            // helper call.
            while (decryptState.index < chars.length) {
                int next = writeCounter + 19;
                readCounter = next % 128;
                int parity = next % 2;
                int position = decryptState.index;
                char current = chars[decryptState.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = decryptState;
                    args[1] = decryptState;
                    args[0] = (int) current;
                    // The first helper must be a static method taking (int, Object, Object) and
                    // returning a Long. It is looked up once and cached under a fixed key.
                    Object method = ReflectionCache.methodCache.get(-524510709);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(Color.alpha(0) + 4,
                                1439 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (TextUtils.indexOf("", '0', 0) + 1));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] nameOut = new Object[1];
                        decodeKeyString(first, second, (byte) -second, nameOut);
                        method = helperClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps InvocationTargetException so the helper's own exception propagates.
                    // A lookup failure has no cause and is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask is keyMask XOR a constant, so each stored value is the helper's result
                // with those mask bits flipped.
                decoded[position] = value ^ (keyMask ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {decryptState, decryptState};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(3
                                - MotionEvent.axisFromString(""), (android.os.Process.myTid() >> 22) + 1600,
                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        decodeKeyString(first, second, (byte) (second - 1), nameOut);
                        method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass narrows each long to a char. (char)(int) keeps the low 16 bits, so
            // 65601 (0x10041) becomes 65.
            char[] result = new char[length];
            decryptState.index = 0;
            while (decryptState.index < chars.length) {
                int next = readCounter + 45;
                writeCounter = next % 128;
                int parity = next % 2;
                result[decryptState.index] = (char) (int) decoded[decryptState.index];
                try {
                    Object[] args = {decryptState, decryptState};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        // Uses the same cache key, -1484494165, as the step call in the first
                        // loop, so this lookup normally finds the method already cached.
                        int classIndex = android.os.Process.getGidForName("") + 5;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class helperClass = (Class) ReflectionCache.loadClass(classIndex,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1599,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        decodeKeyString(first, second, (byte) (second - 1), nameOut);
                        method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result goes into out[0], which the caller reads and interns as the member name.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Every Throwable leaves unchecked through sneakyThrow, since the method declares no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of start * 4 + 1 bytes. The first byte is 102 - half * 2 narrowed to a byte.
     * position starts at base + 4 and rises before each byte, so the first delta is read at base +
     * 5 and each later byte subtracts it.
     */
    private static void decodeKeyString(int start, byte half, int base, Object[] out) {
        int value = 102 - half * 2;
        int position = base + 4;
        int last = start * 4;
        byte[] source = ENCODED_KEY_BYTES;
        byte[] keyBytes = new byte[last + 1];
        int count;
        if (source == null) {
            value = -value + position;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            keyBytes[count] = (byte) value;
            if (count == last) {
                // With hibyte 0, each byte becomes a char whose high byte is zero.
                out[0] = new String(keyBytes, 0);
                return;
            }
            count++;
            value = -source[position] + value;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape undeclared. The return type exists only
        // so callers can write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
