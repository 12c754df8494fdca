/*
 * Gson deserializer for PaymentMethod whose parse step never builds an object: parsePaymentMethod
 * decodes a message with decryptString and throws IllegalArgumentException carrying it, so every
 * call to deserialize ends by throwing. decryptString takes the cipher text two chars at a time
 * through sixteen rounds. Each half of every round is computed by a helper that it fetches by
 * reflection through the shared ReflectionCache.methodCache. After the rounds it passes the block
 * state to a second helper before moving to the next pair. The static counters and key chars are
 * shared by all instances.
 */
package com.ixvaza.utils.httpClient.deserializers;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.model.PaymentMethod;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import support.BlockCipherState;
import support.ReflectionCache;

/**
 * Deserializer registered for PaymentMethod; it declares no instance fields.
 */
@Deprecated
public class PaymentMethodDeserializer implements JsonDeserializer {

    /**
     * Advances flagA from flagB and then calls parsePaymentMethod, whose exception passes on to
     * the Gson caller.
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int unused = 2 % 2;
        int step = flagB + 113;
        flagA = step % 128;
        int parity = step % 2;
        PaymentMethod method = parsePaymentMethod(json, typeOfT, context);
        int nextStep = flagA + 29;
        flagB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return method;
    }

    /**
     * Reads none of its arguments: every path through it throws.
     */
    public PaymentMethod parsePaymentMethod(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        int unused = 2 % 2;
        // Android thread priorities lie in -20..19, so (priority + 20) >> 6 is 0 and length is 64;
        // addition binds tighter than the shift.
        int length = 64 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char[] cipherText = {};
        Object[] out = new Object[1];
        // Decodes the message of the exception that is always thrown
        decryptString(length, cipherText, out);
        // The interned decoded text becomes the exception message.
        String s = ((String) out[0]).intern();
        throw new java.lang.IllegalArgumentException(s);
    }

    private static final int seedBase = 89;
    private static final byte[] EMPTY_BYTES = new byte[]{};

    /**
     * Step counters kept modulo 128 and shared by every call of this class.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int flagA = 0;
    private static int flagB = 1;

    /**
     * keyCharB and keyCharD are XORed with a 64-bit mask before use, while keyCharA and keyCharC
     * are passed to the helper as they are.
     */
    private static char keyCharA = (char) 43703;
    private static char keyCharB = (char) 23067;
    private static char keyCharC = (char) 55893;
    private static char keyCharD = (char) 13055;

    // Decodes an obfuscated string in blocks of two chars; the round helper is resolved reflectively and cached
    private static void decryptString(int length, char[] cipherText, Object[] out) {
        try {
            int unused = 2 % 2;
            // plainText has the same length as the cipher text and is filled pair by pair.
            BlockCipherState seeder = new BlockCipherState();
            char[] plainText = new char[cipherText.length];
            seeder.index = 0;
            char[] onCreateBuffer = new char[2];
            // Each pass reads index and index + 1, so the cipher text needs an even length; with
            // an odd length the second read goes out of bounds.
            while (seeder.index < cipherText.length) {
                onCreateBuffer[0] = cipherText[seeder.index];
                onCreateBuffer[1] = cipherText[seeder.index + 1];
                int step = counterB + 117;
                counterA = step % 128;
                int parity = step % 2;
                // delta starts at 58224 and drops by 40503 each round in int arithmetic, giving
                // 17721 after the first round and -22782 after the second.
                int delta = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    invokeFailed: {
                        if (round < 16) {
                            char right = onCreateBuffer[1];
                            char left = onCreateBuffer[0];
                            // Addition binds tighter than XOR, so temp is (left + delta) XOR
                            // ((left << 4) + masked keyCharB).
                            int temp = left + delta ^ (left << 4) + (char) (int) (keyCharB ^ 0x82521d3608fd4743L);
                            int shifted = left >>> 5;
                            char roundKeyC = keyCharC;
                            char result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyC;
                                args[2] = shifted;
                                args[1] = temp;
                                args[0] = (int) right;
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                            >> 16) + 13, 1500 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (char) TextUtils.getCapsMode("", 0, 0));
                                    byte zero = (byte) 0;
                                    byte copy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeString(zero, copy, (byte) copy, name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                // The helper's Character result replaces the right half, and that
                                // new value feeds the left-half step below.
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break invokeFailed;
                            }
                            onCreateBuffer[1] = result;
                            // Same step for the left half, using the updated right half, keyCharD
                            // and keyCharA.
                            char first = onCreateBuffer[0];
                            int temp2 = result + delta
                                    ^ (result << 4) + (char) (int) (keyCharD ^ 0x82521d3608fd4743L);
                            int shifted2 = result >>> 5;
                            char roundKeyA = keyCharA;
                            char result2;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyA;
                                args[2] = shifted2;
                                args[1] = temp2;
                                args[0] = (int) first;
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                            + 13, 1500 - TextUtils.lastIndexOf("", '0', 0),
                                            (char) (TextUtils.lastIndexOf("", '0') + 1));
                                    byte zero = (byte) 0;
                                    byte copy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeString(zero, copy, (byte) copy, name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                result2 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break invokeFailed;
                            }
                            onCreateBuffer[0] = result2;
                            delta -= 40503;
                            round++;
                            continue;
                        }
                        // After the sixteenth round the pair is written to the same positions it
                        // was read from.
                        plainText[seeder.index] = onCreateBuffer[0];
                        plainText[seeder.index + 1] = onCreateBuffer[1];
                        try {
                            // Nothing in this method changes seeder.index after setting it to 0,
                            // so this call must move it forward or the outer loop would not end.
                            Object[] args = {seeder, seeder};
                            Object method = ReflectionCache.methodCache.get(632818852);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(57
                                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        AndroidCharacter.getMirror('0') + 1495,
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                byte copy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeString(zero, copy, (byte) (copy + 1), name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // On success this break leaves the round loop and the outer loop moves
                            // on to the next pair.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Unwraps the InvocationTargetException that Method.invoke adds, or rethrows
                    // the throwable itself when it has no cause.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Keeps only the first length chars of the decoded text.
            String s = new String(plainText, 0, length);
            int endStep = counterB + 99;
            counterA = endStep % 128;
            int endParity = endStep % 2;
            out[0] = s;
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including checked ones that this method does not
            // declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so t is thrown as it is; the declared return type lets
     * callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * The array holds 1 - offset * 3 bytes, starting from 111 - count * 4 and subtracting key
     * bytes for each later byte. When offset is 0 the loop stops after the first byte and never
     * reads key.
     */
    private static void decodeString(int offset, short base, short count, Object[] out) {
        int value = 111 - count * 4;
        int scaled = offset * 3;
        byte[] key = EMPTY_BYTES;
        int pos = base * 4 + 4;
        byte[] decoded = new byte[1 - scaled];
        int end = 0 - scaled;
        int i = -1;
        if (key == null) {
            value = -value + end;
            pos++;
            i = -1;
        }
        while (true) {
            i++;
            decoded[i] = (byte) value;
            if (i == end) {
                out[0] = new String(decoded, 0);
                return;
            }
            value = -key[pos] + value;
            pos++;
        }
    }
}
