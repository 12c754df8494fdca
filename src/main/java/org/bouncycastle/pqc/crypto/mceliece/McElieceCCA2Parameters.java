/*
 * Holds McEliece CCA2 parameters: the inherited m, t and field polynomial values plus a digest
 * algorithm name, kept in a final field and returned by getDigest. Every constructor that takes no
 * digest name gets one from decodeDigestName, which runs decodeString over encodedChars.
 * decodeString resolves three static helper methods by reflection and caches them in
 * ReflectionCache.methods under fixed integer keys, building their names with decodeName from
 * NAME_BYTES. It then calls them once per char, passing decodeKey and the key argument. The
 * private static step and access counters are written on each decode or getDigest call and are
 * stored modulo 128. Any Throwable raised while decoding leaves unchecked through rethrow.
 */
package org.bouncycastle.pqc.crypto.mceliece;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceParameters;

import support.IndexCounter;
import support.ReflectionCache;

public class McElieceCCA2Parameters
    extends McElieceParameters
{
    /**
     * Source bytes for decodeName; every call here passes lengthSeed 0, so the name has length 1
     * and the loop returns before any entry is read.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * The counter fields are only ever stored modulo 128, so they stay in 0..127; stepState and
     * accessState are assigned only in the static initializer, so every read sees 1.
     */
    private static int stepCounter;
    private static int stepState;
    private static int accessCounter;
    private static int accessState;
    /**
     * decodeString reads entries offset to offset + length - 1, so the array must hold at least
     * offset + length chars or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument to the second helper for every char, so all decodes share this
     * one key alongside the per-call key char.
     */
    private static long decodeKey;

    /**
     * Final and assigned by exactly one constructor in each delegation chain, so it never changes
     * after construction.
     */
    private final String digest;

    /**
     * Runs before any constructor, so encodedChars and decodeKey are set before the first
     * decodeDigestName call reads them.
     */
    static
    {
        NAME_SEED = 237;
        stepCounter = 0;
        stepState = 1;
        accessCounter = 0;
        accessState = 1;
        encodedChars = new char[]{};
        decodeKey = 6489470705923408971L;
    }

    // Decodes length chars of encodedChars, starting at offset, through reflectively resolved helpers.
    private static void decodeString(int offset, int length, char key, Object[] out)
    {
        // Every Throwable, including checked reflection exceptions, ends in the outer catch and
        // leaves through rethrow, so the method declares no checked exceptions.
        try
        {
            int parity = 2 % 2;
            // The loop body never changes counter.index itself; it advances only through the third
            // helper, which receives counter by reference, so the loop ends only if that call
            // moves the index forward.
            IndexCounter counter = new IndexCounter();
            long[] codes = new long[length];
            counter.index = 0;
            // With stepState fixed at 1, step is 44, so stepCounter becomes 44 on every call.
            int step = stepState + 43;
            stepCounter = step % 128;
            int stepParity = step % 2;
            while (counter.index < length)
            {
                // The index is captured at the start of the iteration, and the decoded value is
                // stored in codes under this index.
                int position = counter.index;
                char encoded = encodedChars[offset + counter.index];
                Throwable error;
                // A failing helper call breaks out of this block with error set; a successful pass
                // leaves through the continue below, so the code after the block runs only on
                // failure.
                failed:
                {
                    long value;
                    try
                    {
                        Object[] args = {(int) encoded};
                        // Each helper is looked up by a fixed key and resolved only on a miss, so
                        // resolveClass, decodeName and getMethod run once per key while the entry
                        // stays cached.
                        Object method = ReflectionCache.methods.get(-1345157123);
                        if (method == null)
                        {
                            // The resolveClass arguments mix constants with framework values;
                            // elapsedRealtimeNanos, for example, is reduced to its sign, so a
                            // positive clock gives 1048 - 1 = 1047.
                            int nameLength = 54 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.resolveClass(nameLength,
                                    1048 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) -second, name);
                            // invoke is called with a null receiver, so the resolved method must
                            // be static and take one int; its boxed result must be a Long or the
                            // cast throws.
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1345157123, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable thrown)
                    {
                        error = thrown;
                        break failed;
                    }
                    long currentIndex = counter.index;
                    long keyValue = decodeKey;
                    long decoded;
                    try
                    {
                        // The arguments are filled in the order of the getMethod signature (long,
                        // long, long, int): the first helper's value, the char index widened to
                        // long, decodeKey, and the key char as an int.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = currentIndex;
                        args[0] = value;
                        Object method = ReflectionCache.methods.get(755399885);
                        if (method == null)
                        {
                            Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 4, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1620,
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methods.put(755399885, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable thrown)
                    {
                        error = thrown;
                        break failed;
                    }
                    codes[position] = decoded;
                    try
                    {
                        // The same counter object is passed in both slots; on success, continue
                        // starts the next char and skips the failure handling below.
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null)
                        {
                            int nameLength = View.MeasureSpec.getMode(0) + 17;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) ReflectionCache.resolveClass(nameLength,
                                    936 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) TextUtils.indexOf("", "", 0));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second - 3), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    }
                    catch (Throwable thrown)
                    {
                        error = thrown;
                    }
                }
                // Reflection wraps a helper's own exception in InvocationTargetException, so the
                // cause is rethrown when present and the reflection error itself otherwise.
                Throwable cause = error.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw error;
            }
            // The second pass narrows each long to a char, keeping the low 16 bits; a code of
            // 0x10041 becomes 0x0041.
            char[] chars = new char[length];
            // The counter is reset so the same helper can step it from 0 again over the copy loop.
            counter.index = 0;
            int copyStep = stepState + 51;
            stepCounter = copyStep % 128;
            int copyParity = copyStep % 2;
            while (counter.index < length)
            {
                chars[counter.index] = (char) (int) codes[counter.index];
                try
                {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(-688781509);
                    if (method == null)
                    {
                        Class type = (Class) ReflectionCache.resolveClass(17
                                - View.MeasureSpec.getSize(0), KeyEvent.normalizeMetaState(0) + 935,
                                (char) (TextUtils.indexOf("", '0') + 1));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 2);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second - 3), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable thrown)
                {
                    Throwable cause = thrown.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // The method is void, so the string is handed back through out[0].
            out[0] = new String(chars);
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    public String getDigest()
    {
        int parity = 2 % 2;
        // accessState is always 1 here, so step is 84; 84 % 2 is 0, accessCounter becomes 84 and
        // the field is returned.
        int step = accessState + 83;
        accessCounter = step % 128;
        if (step % 2 != 0)
        {
            throw null;
        }
        return digest;
    }

    /**
     * Uses the defaults m = 11 and t = 50, the same values as the no-argument constructor.
     */
    public McElieceCCA2Parameters(String digest)
    {
        this(11, 50, digest);
    }

    public McElieceCCA2Parameters(int m, String digest)
    {
        super(m);
        this.digest = digest;
    }

    public McElieceCCA2Parameters(int m, int t, String digest)
    {
        super(m, t);
        this.digest = digest;
    }

    public McElieceCCA2Parameters(int m, int t, int fieldPoly, String digest)
    {
        super(m, t, fieldPoly);
        this.digest = digest;
    }

    /**
     * Each digest-less constructor decodes the name again on every construction; the offset,
     * length and key are computed from framework calls and constants.
     */
    public McElieceCCA2Parameters(int m, int t, int fieldPoly)
    {
        this(m, t, fieldPoly, decodeDigestName(ViewConfiguration.getPressedStateDuration() >> 16,
                TextUtils.lastIndexOf("", '0') + 8,
                (char) (63122 - sign(TypedValue.complexToFraction(0, 0.0F, 0.0F)))));
    }

    public McElieceCCA2Parameters(int m, int t)
    {
        this(m, t, decodeDigestName(Color.argb(0, 0, 0, 0),
                7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 63122)));
    }

    public McElieceCCA2Parameters(int m)
    {
        this(m, decodeDigestName(-1 - android.os.Process.getGidForName(""),
                7 - TextUtils.getOffsetAfter("", 0),
                (char) (63123 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L))));
    }

    public McElieceCCA2Parameters()
    {
        this(11, 50, decodeDigestName(TextUtils.getOffsetBefore("", 0),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7,
                (char) (63122 - (ViewConfiguration.getTapTimeout() >> 16))));
    }

    // Decodes the default digest name and returns it interned.
    private static String decodeDigestName(int offset, int length, char key)
    {
        // decodeString fills out[0] with a String; intern makes equal decoded names share one
        // instance across constructions.
        Object[] out = new Object[1];
        decodeString(offset, length, key, out);
        return ((String) out[0]).intern();
    }

    private static int sign(float value)
    {
        // Returns -1, 0 or 1; -0.0F equals 0.0F and gives 0, while NaN fails both comparisons and
        // gives -1.
        return value > 0.0F ? 1 : value == 0.0F ? 0 : -1;
    }

    // Builds a reflective method name from NAME_BYTES.
    private static void decodeName(short lengthSeed, byte valueSeed, short indexSeed, Object[] out)
    {
        // The first byte is value itself; each following byte adds NAME_BYTES[indexSeed + 5], then
        // the next entry, and so on. Length is 1 - 2 * lengthSeed, so lengthSeed -1 gives 3 bytes,
        // while lengthSeed 1 gives -1 and throws NegativeArraySizeException.
        int index = indexSeed + 4;
        int value = 68 - valueSeed;
        byte[] source = NAME_BYTES;
        int length = 1 - lengthSeed * 2;
        byte[] result = new byte[length];
        int position;
        if (source == null)
        {
            // When the source array is null, the starting value is raised by the length.
            value += length;
            position = 0;
        }
        else
        {
            position = 0;
        }
        while (true)
        {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length)
            {
                // The String(byte[], int) constructor maps each byte b to the char (b & 0xff), so
                // every name char is in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value += source[index];
            position = next;
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged while the compiler
     * treats it as unchecked; the RuntimeException return type lets callers write throw
     * rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
