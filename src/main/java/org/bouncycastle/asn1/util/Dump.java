/*
 * Reads the file named by the first argument as a sequence of ASN.1 objects and prints a text dump
 * of each one. When reading ends, normally or with an error, main calls a no-argument InputStream
 * method on the file stream, and decodeChars supplies that method's name. decodeChars runs 16
 * rounds of a pairwise char transform. Its round function and its index step are found by
 * reflection and cached in ReflectionCache under integer keys, and buildString builds the
 * reflected method names. Exceptions from reflective calls are unwrapped to their cause and passed
 * on through rethrow.
 */
package org.bouncycastle.asn1.util;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;

public class Dump
{
    /**
     * Writes base*4+107 into the first byte and adds one byte of source for each later position,
     * then makes a String with a zero high byte per char. The array has 1 - 3*lengthKey bytes.
     * Every caller here passes lengthKey 0, so index equals last on the first pass and the result
     * is a single char of value base*4+107; source is never read.
     */
    private static void buildString(byte lengthKey, int start, int base, Object[] out) {
        byte[] source = emptyBytes;
        int scaled = lengthKey * 3;
        int pos = start + 4;
        int value = base * 4 + 107;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            value = pos + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            pos++;
            result[index] = (byte) value;
            // Stops right after position last is written, so every slot of result is filled
            // exactly once.
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[pos];
            index++;
            value += delta;
        }
    }

    // Decodes the chars two at a time over 16 rounds, calling the round function through reflection.
    private static void decodeChars(int length, char[] encoded, Object[] out) {
        try {
            IndexHolder indexHolder = new IndexHolder();
            // decoded has the full size of encoded, and the final String keeps only the first
            // length chars.
            char[] decoded = new char[encoded.length];
            indexHolder.index = 0;
            char[] pair = new char[2];
            while (indexHolder.index < encoded.length) {
                pair[0] = encoded[indexHolder.index];
                // Reads two chars per step, so encoded needs an even length or this read runs past
                // its end.
                pair[1] = encoded[indexHolder.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so each
                // round mixes in a different value.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // + binds tighter than ^, so this is (first + sum) XOR ((first << 4) + the low
                    // 16 bits of keyB XOR the constant).
                    int mixed = first + sum ^ (first << 4) + (char) (int) (keyB ^ 0x82521d3608fd4743L);
                    int shifted = first >>> 5;
                    char key = keyC;
                    char newSecond;
                    try {
                        Object[] callArgs = new Object[4];
                        callArgs[3] = (int) key;
                        callArgs[2] = shifted;
                        callArgs[1] = mixed;
                        callArgs[0] = (int) second;
                        // Both half-rounds share cache key -1727891620, so the class load and name
                        // lookup happen only on the first call.
                        Object method = ReflectionCache.methods.get(-1727891620);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass((uptimeMillis
                                    < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 12,
                                    1501 - (android.os.Process.myPid() >> 22),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            buildString(zero, minusOne, (byte) -minusOne, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methods.put(-1727891620, method);
                        }
                        // A null receiver means the target is static, and the Character cast
                        // requires it to return a char.
                        newSecond = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        // Method.invoke wraps whatever the target throws, so the cause is rethrown
                        // to surface the target's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = newSecond;
                    char firstAgain = pair[0];
                    // Mirrors the first half with the roles swapped. It mixes the updated second
                    // char with keyD and passes keyA, and its result replaces the first char.
                    int mixedSecond = newSecond + sum
                            ^ (newSecond << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L);
                    int shiftedSecond = newSecond >>> 5;
                    char keySecond = keyA;
                    char newFirst;
                    try {
                        Object[] callArgs = new Object[4];
                        callArgs[3] = (int) keySecond;
                        callArgs[2] = shiftedSecond;
                        callArgs[1] = mixedSecond;
                        callArgs[0] = (int) firstAgain;
                        Object method = ReflectionCache.methods.get(-1727891620);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(13
                                    - TextUtils.indexOf("", "", 0), 1501 - (android.os.Process.myPid() >> 22),
                                    (char) TextUtils.indexOf("", "", 0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            buildString(zero, minusOne, (byte) -minusOne, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methods.put(-1727891620, method);
                        }
                        newFirst = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newFirst;
                    sum -= 40503;
                }
                // The pair is stored only after all 16 rounds, into the same positions it was read
                // from.
                decoded[indexHolder.index] = pair[0];
                decoded[indexHolder.index + 1] = pair[1];
                try {
                    // The same holder is passed as both arguments. The loop can only end if this
                    // call moves indexHolder.index forward, since no other line here changes it.
                    Object[] callArgs = {indexHolder, indexHolder};
                    Object method = ReflectionCache.methods.get(632818852);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(58
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                1543 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        buildString(zero, minusOne, (byte) (minusOne + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(632818852, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Sends checked throwables out through rethrow, so the method can stay without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    private static final byte[] emptyBytes = new byte[0];

    private static final int padding = 0x20;

    /**
     * The four key chars feed the round function. keyB and keyD are XORed with a 64-bit constant,
     * and the char cast keeps only the low 16 bits of the result.
     */
    private static char keyA = 0xAECF;

    private static char keyB = 0x5BB6;

    private static char keyC = 0x1336;

    private static char keyD = 0x8511;


    public static void main(String[] args)
        throws Exception
    {
        try
        {
            InputStream          fIn    = new FileInputStream(args[0]);

            try
            {
                ASN1InputStream      aIn = new ASN1InputStream(fIn);
                ASN1Primitive        obj;

                // readObject returns null at the end of the input, which ends the loop after the
                // last complete object.
                while ((obj = aIn.readObject()) != null)
                {
                    System.out.println(ASN1Dump.dumpAsString(obj));
                }
            }
            catch (Throwable e)
            {
                try
                {
                    // This length becomes the length argument of decodeChars, so it sets how many
                    // chars the method name has.
                    int i = (byte) KeyEvent.getModifierMetaStateMask() + 6;
                    char[] ech = new char[0];
                    Object[] objArr = new Object[1];
                    decodeChars(i, ech, objArr);
                    // Looks up a public no-argument InputStream method by the decoded name and
                    // invokes it on fIn.
                    InputStream.class.getMethod((String) objArr[0]).invoke(fIn);
                }
                catch (Throwable closeError)
                {
                    Throwable cause = closeError.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw closeError;
                }
                // The reading error is rethrown only after the call above succeeds; if that call
                // fails, its exception propagates instead.
                throw e;
            }

            try
            {
                // On the normal path the same stream method is invoked once the whole file has
                // been dumped.
                int i = 5 + (ViewConfiguration.getJumpTapTimeout() >> 16);
                char[] ech = new char[0];
                Object[] objArr = new Object[1];
                decodeChars(i, ech, objArr);
                InputStream.class.getMethod((String) objArr[0]).invoke(fIn);
            }
            catch (Throwable closeError)
            {
                Throwable cause = closeError.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw closeError;
            }
        }
        catch (Throwable thrown)
        {
            // Checked exceptions from any step reach the caller unchanged, and main's throws
            // Exception clause is not what lets them pass.
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked and no check happens at run time. The
        // RuntimeException return type lets callers write throw rethrow(x) so the compiler sees
        // the path end.
        throw (T) thrown;
    }

}
