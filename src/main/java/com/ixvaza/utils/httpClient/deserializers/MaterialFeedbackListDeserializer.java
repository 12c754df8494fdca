/*
 * Turns a JSON object that holds an array of feedback entries into an ArrayList of
 * MaterialFeedback. deserialize hands the work to parseList, which gets the array's member name
 * from decryptString at runtime and converts each element with a Gson instance that has
 * MaterialFeedbackDeserializer registered. decryptString builds its output one char at a time from
 * helper methods that it fetches by reflection: it checks ReflectionCache.methodCache first, loads
 * the class and method only when that lookup returns null, and then stores the result under a
 * fixed integer key. The static counters are updated on every call and are shared by all
 * instances.
 */
package com.ixvaza.utils.httpClient.deserializers;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback;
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
import java.util.ArrayList;

import support.ReflectionCache;
import support.StreamCipherState;

/**
 * Gson deserializer for a list of feedback items; it declares no instance fields, so all of its
 * state lives in the static fields below.
 */
@Deprecated
public class MaterialFeedbackListDeserializer implements JsonDeserializer {

    /**
     * Delegates to parseList and returns its list; around that call it advances flagA from flagB
     * and then flagB from flagA, each modulo 128, so what it leaves behind depends on every
     * earlier call in the process.
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        int unused = 2 % 2;
        int step = flagB + 53;
        flagA = step % 128;
        int parity = step % 2;
        ArrayList<MaterialFeedback> feedbacks = parseList(json, typeOfT, context);
        int nextStep = flagA + 123;
        flagB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return feedbacks;
    }

    /**
     * Reads the feedback array from the top-level object and converts its elements in index order;
     * json must be a JsonObject, because getAsJsonObject throws for any other element kind.
     */
    public ArrayList<MaterialFeedback> parseList(JsonElement json, Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        int unused = 2 % 2;
        JsonObject result1 = json.getAsJsonObject();
        // The shift yields 0 for any pressed-state duration below 65536 ms, which leaves seed at
        // 64570.
        char seed = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 64570);
        char[] data0 = {};
        char[] data1 = {};
        int i = 0;
        // complexToFloat(0) is 0.0, so sign is 0 and decryptString adds nothing to key1[2].
        float complexToFloat = TypedValue.complexToFloat(0);
        int sign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        char[] cipherText = {};
        Object[] out;
        // keyOut and out are the same array, so the string that decryptString writes into out[0]
        // is read back through keyOut[0].
        Object[] keyOut = out = new Object[1];
        // Decodes the name of the array member holding the feedbacks
        decryptString(seed, data0, data1, sign, cipherText, out);
        // If the object has no member with the decoded name, get returns null and the
        // getAsJsonArray call throws NullPointerException.
        JsonArray feedbacksJson = result1.get(((String) keyOut[0]).intern()).getAsJsonArray();
        // Builds a fresh Gson on each call, so every element goes through
        // MaterialFeedbackDeserializer rather than through Gson's default reflective mapping.
        GsonBuilder gsonB = new GsonBuilder();
        gsonB.registerTypeAdapter(MaterialFeedback.class, new MaterialFeedbackDeserializer());
        Gson d = gsonB.create();

        // Sizes the list to the array length so it does not have to grow while elements are added.
        ArrayList<MaterialFeedback> feedbacks = new ArrayList<>(feedbacksJson.size());
        // flagB does not change inside this loop, so every pass in one call takes the same branch.
        // With flagB at its initial 1 the step is 22, which is even, so i advances by one per
        // element.
        while (i < feedbacksJson.size()) {
            int step = flagB + 21;
            flagA = step % 128;
            if (step % 2 != 0) {
                feedbacks.add(d.fromJson(feedbacksJson.get(i), MaterialFeedback.class));
                i += 35;
                continue;
            }
            feedbacks.add(d.fromJson(feedbacksJson.get(i), MaterialFeedback.class));
            i++;
        }
        // Advances flagB from the flagA value that the loop left behind, which keeps the two
        // counters chained across calls.
        int endStep = flagA + 13;
        flagB = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return feedbacks;
    }

    private static final int seedBase = 114;
    private static final byte[] EMPTY_BYTES = new byte[]{};

    /**
     * Step counters shared by every call of this class; each update stores a sum modulo 128, so
     * they stay within 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int flagA = 0;
    private static int flagB = 1;

    /**
     * Each of these is XORed with the same 64-bit mask when a plain char is formed, and the result
     * is truncated to a char.
     */
    private static long keyLong = 8205551751029217665L;
    private static int keyInt = -1171367551;
    private static char keyChar = (char) 26466;

    // Decodes an obfuscated string; the helper methods are resolved reflectively and cached
    private static void decryptString(char seed, char[] data0, char[] data1, int length, char[] cipherText, Object[] out) {
        // Works on copies of data0 and data1, so the caller's arrays keep their values while key0
        // and key1 change during decoding.
        try {
            int unused = 2 % 2;
            StreamCipherState seeder = new StreamCipherState();
            int keyLength0 = data0.length;
            char[] key0 = new char[keyLength0];
            int keyLength1 = data1.length;
            char[] key1 = new char[keyLength1];
            System.arraycopy(data0, 0, key0, 0, keyLength0);
            System.arraycopy(data1, 0, key1, 0, keyLength1);
            key0[0] ^= seed;
            key1[2] += (char) length;
            int textLength = cipherText.length;
            char[] plainText = new char[textLength];
            seeder.index = 0;
            int step = counterB + 109;
            counterA = step % 128;
            int parity = step % 2;
            // One pass per cipher char; seeder.index is the position, and the reflective helpers
            // receive seeder as well.
            while (seeder.index < textLength) {
                int loopStep = counterA + 71;
                counterB = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable error;
                // Any failure in a reflective call breaks out of this block to the rethrow below,
                // which skips the rest of the pass.
                invokeFailed: {
                    int first;
                    int second;
                    try {
                        Object[] args = {seeder};
                        Object method = ReflectionCache.methodCache.get(1264827685);
                        if (method == null) {
                            int classId = (android.os.Process.myTid() >> 22) + 14;
                            int classOffset = 971 - (KeyEvent.getMaxKeyCode() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class loaded = (Class) ReflectionCache.loadClass(classId, classOffset,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            Object[] name = new Object[1];
                            decodeString(zero, two, (byte) (two - 2), name);
                            method = loaded.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, method);
                        }
                        // first and second are the indexes used below into key1 and key0.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {seeder};
                        Object method2 = ReflectionCache.methodCache.get(1116259111);
                        if (method2 == null) {
                            Class loaded = (Class) ReflectionCache.loadClass(-16777177
                                    - Color.rgb(0, 0, 0), KeyEvent.keyCodeFromString("") + 524,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            decodeString(zero, one, (byte) (one - 1), name);
                            method2 = loaded.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break invokeFailed;
                    }
                    // The key char at index % 4 is scaled by 32718; for example, a key char of 2
                    // gives 65436.
                    int seed1 = key0[seeder.index % 4] * 32718;
                    char firstKey = key1[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) firstKey;
                        args[1] = seed1;
                        args[0] = seeder;
                        Object method = ReflectionCache.methodCache.get(-1432081152);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.loadClass(22
                                    - TextUtils.lastIndexOf("", '0', 0, 0), 307 - Color.argb(0, 0, 0, 0),
                                    (char) Gravity.getAbsoluteGravity(0, 0));
                            byte zero = (byte) 0;
                            byte copy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeString(zero, copy, (byte) copy, name);
                            method = loaded.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break invokeFailed;
                    }
                    int seed2 = key0[second] * 32718;
                    char secondKey = key1[first];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondKey;
                        args[0] = seed2;
                        Object method = ReflectionCache.methodCache.get(350408302);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(33 - View.MeasureSpec.getMode(0),
                                    131 - KeyEvent.normalizeMetaState(0),
                                    (char) (18515 - TextUtils.getCapsMode("", 0, 0))))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break invokeFailed;
                    }
                    // Both key arrays are updated in place, so each later position is decoded with
                    // the state that the earlier ones produced.
                    key1[second] = mixed;
                    key0[second] = (char) seeder.currentKey;
                    int pos = seeder.index;
                    char cipherChar = cipherText[seeder.index];
                    // The plain char is key0[second] XOR the cipher char XOR the three masked key
                    // fields, and only the low 16 bits are kept.
                    plainText[pos] = (char) (int) (key0[second] ^ cipherChar ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                    seeder.index++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown when it is present and the wrapper itself otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(plainText);
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including checked ones that this method does not
            // declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so t is thrown as it is; callers write throw
     * sneakyThrow(...) so the compiler treats the call as ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Fills count * 4 + 1 bytes, starting from 116 - offset * 3 and adding key bytes for each
     * later byte; String(bytes, 0) maps each byte to a char whose high byte is zero. When count is
     * 0 the loop stops after the first byte and never reads key.
     */
    private static void decodeString(short base, int offset, byte count, Object[] out) {
        int pos = 3 - base * 2;
        byte[] key = EMPTY_BYTES;
        int value = 116 - offset * 3;
        int end = count * 4;
        byte[] decoded = new byte[end + 1];
        int i = -1;
        if (key == null) {
            value = pos + value;
            i = -1;
        }
        while (true) {
            i++;
            decoded[i] = (byte) value;
            if (i == end) {
                out[0] = new String(decoded, 0);
                return;
            }
            pos++;
            value += key[pos];
        }
    }

}
