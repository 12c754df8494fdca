/*
 * getDigest maps a digest algorithm name to a new Bouncy Castle Digest instance. It tests SHA-1,
 * SHA-224, a name decoded at call time, SHA-384 and SHA-512 in that order, and rejects anything
 * else with IllegalArgumentException. The decoded name comes from decodeString, which first
 * decodes encodedTable and encodedWidth through a reflectively resolved helper. It then maps char
 * pairs back through a grid of that width and xors chars with a mask chosen from the step
 * counters. Helpers are resolved once per key into ReflectionCache.methods, with names built by
 * decodeName from NAME_BYTES. A CipherPairState object carries the pair index, the rows and the
 * columns between the helper calls.
 */
package org.bouncycastle.pqc.crypto.mceliece;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CipherPairState;
import support.ReflectionCache;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;

class Utils
{
    /**
     * Every decodeName call here passes lengthSeed 0, giving a one-byte name, so no entry is read.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int stepCounter;
    private static int stepState;
    /**
     * lookupState starts even and, when written, is set to (odd + 41) % 128, so it stays even;
     * lookupCounter = (even + 19) % 128 therefore stays odd.
     */
    private static int lookupState;
    private static int lookupCounter;
    /**
     * Decoded into widthValue, the row width of the grid; a grid cell's index is row * width +
     * column.
     */
    private static char encodedWidth;
    /**
     * When non-null, the grid is decoded entry by entry into a new array, so this static field
     * itself is never modified.
     */
    private static char[] encodedTable;

    static
    {
        NAME_SEED = 143;
        stepCounter = 0;
        stepState = 1;
        lookupState = 0;
        lookupCounter = 1;
        encodedWidth = '\u50bb';
        encodedTable = new char[]{};
    }

    // Decodes a string by swapping char pairs through a grid table, then xor-masking each char.
    private static void decodeString(char[] encoded, byte shift, int length, Object[] out)
    {
        try
        {
            int parity = 2 % 2;
            // One state object per call is shared by reference with the helpers; the pair loop
            // reads its index, chars, rows and columns between calls.
            CipherPairState state = new CipherPairState();
            char[] table = Utils.encodedTable;
            Throwable error;
            failed:
            {
                if (table != null)
                {
                    int step = stepCounter + 69;
                    stepState = step % 128;
                    int stepParity = step % 2;
                    int tableLength = table.length;
                    // Decoding into a fresh array keeps encodedTable intact, so each call decodes
                    // from the same source.
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++)
                    {
                        int loopStep = stepCounter + 99;
                        stepState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        char entry = table[i];
                        char decodedEntry;
                        try
                        {
                            // The helper under key -575367556 takes an int and must return a
                            // Character; the width decode below uses the same key, so after the
                            // first resolution it comes from the cache.
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.methods.get(-575367556);
                            if (method == null)
                            {
                                Class type = (Class) ReflectionCache.resolveClass(18
                                        - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        1284 - ImageFormat.getBitsPerPixel(0),
                                        (char) (7695 - (ViewConfiguration.getScrollDefaultDelay() >> 16)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-575367556, method);
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable thrown)
                        {
                            error = thrown;
                            break failed;
                        }
                        decodedTable[i] = decodedEntry;
                    }
                    table = decodedTable;
                }
                char width = Utils.encodedWidth;
                char widthValue;
                try
                {
                    Object[] args = {(int) width};
                    Object method = ReflectionCache.methods.get(-575367556);
                    if (method == null)
                    {
                        Class type = (Class) ReflectionCache.resolveClass(-16777198
                                - Color.rgb(0, 0, 0), 1285 - View.resolveSizeAndState(0, 0, 0),
                                (char) (7695 - TextUtils.indexOf("", "", 0, 0)));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-575367556, method);
                    }
                    widthValue = (Character) ((Method) method).invoke(null, args);
                }
                catch (Throwable thrown)
                {
                    error = thrown;
                    break failed;
                }
                // The result holds length chars, and encoded must have at least length entries.
                char[] result = new char[length];
                int pairLength;
                // With odd length the last char is outside any pair and is only shifted back; for
                // length 7, index 6 becomes encoded[6] - shift, and pairs cover indices below 6.
                if (length % 2 != 0)
                {
                    int oddStep = stepState + 91;
                    stepCounter = oddStep % 128;
                    int oddParity = oddStep % 2;
                    pairLength = length - 1;
                    result[pairLength] = (char) (encoded[pairLength] - shift);
                }
                else
                {
                    pairLength = length;
                }
                if (pairLength > 1)
                {
                    int pairStep = stepState + 31;
                    stepCounter = pairStep % 128;
                    // The starting index is 1 when pairStep is odd and 0 otherwise; pairs are then
                    // taken two at a time from there.
                    if (pairStep % 2 != 0)
                    {
                        state.index = 1;
                    }
                    else
                    {
                        state.index = 0;
                    }
                    while (state.index < pairLength)
                    {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // A pair of equal chars skips the grid lookup and is only shifted back;
                        // two chars of 100 with shift 48 both become 52.
                        if (state.first == state.second)
                        {
                            int sameStep = stepCounter + 103;
                            stepState = sameStep % 128;
                            int sameParity = sameStep % 2;
                            result[state.index] = (char) (state.first - shift);
                            result[state.index + 1] = (char) (state.second - shift);
                        }
                        else
                        {
                            int located;
                            try
                            {
                                // The 13 arguments follow the signature (Object, Object, int)
                                // repeated four times plus a final Object: the state reference and
                                // widthValue, filled from the highest slot down.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) widthValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) widthValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) widthValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) widthValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(33825412);
                                if (method == null)
                                {
                                    Class type = (Class) ReflectionCache.resolveClass(3
                                            - android.os.Process.getGidForName(""),
                                            Gravity.getAbsoluteGravity(0, 0) + 1612,
                                            (char) (65419 - View.MeasureSpec.getMode(0)));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methods.put(33825412, method);
                                }
                                located = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable thrown)
                            {
                                error = thrown;
                                break failed;
                            }
                            // State's row fields are never assigned in this method and its column
                            // fields only in the same-row branch, so the values compared here come
                            // from the helpers' updates to state. Three cases follow, tested in
                            // order: the column match, the same row, and the rest.
                            if (located == state.secondColumn)
                            {
                                int firstPosition;
                                try
                                {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) widthValue;
                                    args[8] = state;
                                    args[7] = (int) widthValue;
                                    args[6] = (int) widthValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) widthValue;
                                    args[2] = (int) widthValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(1801869758);
                                    if (method == null)
                                    {
                                        // Resolved without decodeName; the 11 parameter types must
                                        // match the args array above, and only the first position
                                        // comes from this helper.
                                        method = ((Class) ReflectionCache.resolveClass(17 - Color.green(0),
                                                38 - Gravity.getAbsoluteGravity(0, 0),
                                                (char) (ExpandableListView.getPackedPositionChild(0L) + 12037)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(1801869758,
                                                method);
                                    }
                                    firstPosition = (Integer) ((Method) method).invoke(null, args);
                                }
                                catch (Throwable thrown)
                                {
                                    error = thrown;
                                    break failed;
                                }
                                // The second position is computed locally from state as row *
                                // width + column.
                                int secondPosition = state.secondRow * widthValue + state.secondColumn;
                                result[state.index] = table[firstPosition];
                                result[state.index + 1] = table[secondPosition];
                            }
                            else if (state.firstRow == state.secondRow)
                            {
                                // Each column moves one step left and wraps around; with width 5,
                                // column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + widthValue - 1) % widthValue;
                                state.secondColumn = (state.secondColumn + widthValue - 1) % widthValue;
                                int firstPosition = state.firstRow * widthValue + state.firstColumn;
                                int secondPosition = state.secondRow * widthValue + state.secondColumn;
                                result[state.index] = table[firstPosition];
                                result[state.index + 1] = table[secondPosition];
                            }
                            else
                            {
                                // The two chars swap columns and keep their rows; with width 5,
                                // first at row 1 column 3 and second at row 2 column 0, the
                                // positions are 1 * 5 + 0 = 5 and 2 * 5 + 3 = 13.
                                int firstPosition = state.firstRow * widthValue + state.secondColumn;
                                int secondPosition = state.secondRow * widthValue + state.firstColumn;
                                result[state.index] = table[firstPosition];
                                result[state.index + 1] = table[secondPosition];
                            }
                        }
                        state.index += 2;
                    }
                }
                int i = 0;
                // The loop never writes stepState, so xorStep has the same parity on every pass.
                // Either each char is xored with 0x359a, or only indices 0, 115, 230 and so on are
                // xored with 0x4e8e.
                while (i < length)
                {
                    int xorStep = stepState + 17;
                    stepCounter = xorStep % 128;
                    if (xorStep % 2 != 0)
                    {
                        result[i] ^= 0x4e8e;
                        i += 115;
                        continue;
                    }
                    result[i] ^= 0x359a;
                    i++;
                }
                out[0] = new String(result);
                return;
            }
            // As in the other helper calls, an InvocationTargetException's cause is rethrown when
            // present, and the reflection error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw error;
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    static Digest getDigest(String gestAlg)
    {
        // Each match returns a new instance, so callers never share digest state. The first equals
        // call throws NullPointerException when gestAlg is null.
        int parity = 2 % 2;
        int step = lookupState + 19;
        lookupCounter = step % 128;
        int stepParity = step % 2;
        if (gestAlg.equals("SHA-1"))
        {
            SHA1Digest sHA1Digest = new SHA1Digest();
            // lookupCounter is always odd here, so returnStep is even and the SHA-1 instance is
            // returned; with the initial values, step is 19 and returnStep is 60.
            int returnStep = lookupCounter + 41;
            lookupState = returnStep % 128;
            if (returnStep % 2 != 0)
            {
                int trap = 30 / 0;
            }
            return sHA1Digest;
        }
        if (gestAlg.equals("SHA-224"))
        {
            return new SHA224Digest();
        }
        // Names other than SHA-1 and SHA-224 decode this candidate on every call. The length is 7
        // plus the sign of AudioTrack.getMinVolume(), so a minimum volume of 0.0 gives 7.
        char[] encodedName = {};
        byte shift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 48);
        float minVolume = AudioTrack.getMinVolume();
        int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7;
        Object[] name = new Object[1];
        decodeString(encodedName, shift, nameLength, name);
        // interning does not change the equals test; the name must match the decoded text exactly,
        // including case.
        if (gestAlg.equals(((String) name[0]).intern()))
        {
            return new SHA256Digest();
        }
        if (gestAlg.equals("SHA-384"))
        {
            return new SHA384Digest();
        }
        // SHA-512 is the last name accepted; any other string, including an empty one, raises
        // IllegalArgumentException with the given name appended to the message.
        if (!gestAlg.equals("SHA-512"))
        {
            StringBuilder stringBuilder = new StringBuilder().append("unrecognised digest algorithm: ")
                    .append(gestAlg);
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        return new SHA512Digest();
    }

    // Builds a reflective method name from NAME_BYTES.
    private static void decodeName(int indexSeed, int lengthSeed, short valueSeed, Object[] out)
    {
        // The first byte is value; each following byte subtracts NAME_BYTES[4 - 4 * indexSeed],
        // then the next entry. The length is 3 * lengthSeed + 1, so lengthSeed 2 gives 7 bytes,
        // and a null source lowers the starting value by the length.
        int value = 109 - valueSeed * 6;
        byte[] source = NAME_BYTES;
        int length = lengthSeed * 3 + 1;
        int index = 3 - indexSeed * 4;
        byte[] result = new byte[length];
        int position;
        if (source == null)
        {
            position = 0;
            value += -length;
        }
        else
        {
            position = 0;
        }
        while (true)
        {
            result[position] = (byte) value;
            if (++position == length)
            {
                // The hibyte-0 String constructor maps each byte b to the char (b & 0xff), so the
                // name uses chars 0..255 only.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value += -source[index];
        }
    }

    /**
     * The erased cast lets any Throwable, checked or not, leave a method that declares none;
     * callers write throw rethrow(x) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
