/*
 * Turns a payment-method response into a LinkedHashMap keyed by each method's hash, so callers can
 * look a method up by hash and still iterate in response order. The response may be a bare JSON
 * array or an object that holds the array under a member name; that name is rebuilt at runtime by
 * decodeString, which fills each character through a reflected method that it looks up once and
 * caches. decodeMethodName produces the name of that reflected method, and sneakyThrow lets the
 * decoding code rethrow any Throwable without declaring it.
 */
package com.ixvaza.utils.httpClient.deserializers;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixvaza.model.PaymentMethod;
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
import java.util.LinkedHashMap;

import support.CharCipherState;
import support.ReflectionCache;

@Deprecated
public class PaymentMethodHashMapDeserializer implements JsonDeserializer {

    private static final byte[] METHOD_NAME_DATA = {};
    /**
     * Mutable static key read by decodeString; it is XORed with a constant before the initial
     * decode and passed as is to the per-character step.
     */
    private static long cipherKey = 687380970556193505L;

    @Override
    public LinkedHashMap<String, PaymentMethod> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        LinkedHashMap<String, PaymentMethod> returnMap = new LinkedHashMap<String, PaymentMethod>();

        // Either branch must end with a non-null array, because the loop below calls size() on it.
        JsonArray resultArray = null;
        if(json.isJsonArray()) {
            resultArray = json.getAsJsonArray();
        }else{
            JsonObject jsonObject = json.getAsJsonObject();
            Object[] decodedKey = new Object[1];
            decodeString(48 - AndroidCharacter.getMirror('0'), new char[]{}, decodedKey);
            // The decoded name is interned before lookup, and the array stored under that member
            // is used as the list of methods.
            resultArray = jsonObject.get(((String) decodedKey[0]).intern()).getAsJsonArray();
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Each element is parsed by a new Gson that registers PaymentMethodDeserializer, so the
        // nested parsing does not depend on the outer context.
        gsonBuilder.registerTypeAdapter(PaymentMethod.class, new PaymentMethodDeserializer());
        Gson gson = gsonBuilder.create();
        for (int i = 0; i < resultArray.size(); ++i) {
            PaymentMethod paymentMethod = gson.fromJson(resultArray.get(i), PaymentMethod.class);
            // A later element with the same hash replaces the earlier value but keeps the earlier
            // insertion slot. For example, hashes A, B, A yield two entries in order A, B, with A
            // holding the third element.
            returnMap.put(paymentMethod.getHash(), paymentMethod);
        }
        return returnMap;
    }

    // Decodes an encoded string; the first four decoded chars are key material and are skipped in the result.
    private static void decodeString(int length, char[] encoded, Object[] out) {
        try {
            CharCipherState state = new CharCipherState();
            char[] chars = CharCipherState.decode(cipherKey ^ 0x6b41b274e570c68dL, encoded, length);
            // Output starts at position 4, so the loop rewrites only the characters after the
            // leading four.
            state.index = 4;
            while (state.index < chars.length) {
                // offset is the character's position in the returned string: array index 6 gives
                // offset 2.
                state.offset = state.index - 4;
                int index = state.index;
                // Each character is XORed with one of the first four characters, chosen by index %
                // 4. Index 6 pairs with chars[2], and index 9 pairs with chars[1].
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = cipherKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // The reflected Method is cached under a fixed int key, so the class is loaded
                    // and the method name decoded only on the first character that needs it.
                    Object method = ReflectionCache.CACHE.get(-1235113930);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1435,
                                (char) TextUtils.getTrimmedLength(""));
                        byte seed = (byte) 0;
                        byte shift = (byte) seed;
                        Object[] methodName = new Object[1];
                        decodeMethodName(seed, shift, (byte) shift, methodName);
                        method = decoderClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.CACHE.put(-1235113930, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the target method. Rethrowing the
                    // cause surfaces the real error, and a Throwable with no cause is rethrown as
                    // it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The char is written back in place, so chars holds a mix of decoded and pending
                // characters until the loop ends.
                chars[index] = decoded;
                try {
                    // The second reflected call gets the same state object as both arguments and
                    // is the only step in the loop that can change state.index, which the while
                    // condition reads.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.CACHE.get(234402381);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777225,
                                174 - TextUtils.getOffsetBefore("", 0),
                                (char) (725 - View.resolveSizeAndState(0, 0, 0))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.CACHE.put(234402381, method);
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
            // The leading four characters are dropped, so a decoded array of length n yields a
            // string of length n - 4.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a byte string of length * 4 + 1 bytes. The first byte is 122 - 2 * shift, and each
     * later byte is the previous one minus the next byte of METHOD_NAME_DATA, read from index seed
     * * 3 + 4. With length 1, the result has 5 bytes.
     */
    private static void decodeMethodName(short seed, short shift, int length, Object[] out) {
        int lastIndex = length * 4;
        int value = 122 - shift * 2;
        byte[] data = METHOD_NAME_DATA;
        int dataIndex = seed * 3 + 4;
        byte[] result = new byte[lastIndex + 1];
        int resultIndex;
        if (data == null) {
            int previous = dataIndex;
            resultIndex = 0;
            dataIndex++;
            value = previous + -lastIndex;
        } else {
            resultIndex = 0;
        }
        while (true) {
            result[resultIndex] = (byte) value;
            if (resultIndex == lastIndex) {
                // The hibyte constructor sets each char's high byte to 0, so each char takes its
                // value from one byte as an unsigned number.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[dataIndex];
            resultIndex++;
            dataIndex++;
            value += -delta;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
