/*
 * Wraps an input stream so that data read through it is also copied to a second output stream, and
 * closing it closes both. Each read goes to the wrapped input first, and only data it actually
 * yields (a positive count, or a byte that is not -1) is passed to the output with the same
 * buffer, offset and actual count. The output calls are made by reflection. decodeString builds
 * each method name from static tables, key values and helper methods, decode builds the helper
 * names, and ReflectionCache keeps the helpers under fixed integer keys. Any failure on that path
 * is rethrown unchecked through unwrapAndThrow, which prefers the underlying cause.
 */
package org.bouncycastle.util.io;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;

/**
 * An input stream which forwards data to an output stream as required.
 */
public class TeeInputStream
    extends InputStream
{
    private static final int keySeed = 105;
    /**
     * offsetKey, indexKey and previousValue are only read in this class; decodeString combines
     * them with its arguments to pick table positions and a starting value.
     */
    private static int offsetKey = 1336514722;
    private static int indexKey = 269037481;
    /**
     * Read only when byteData is null, as the fallback table for lengths and characters.
     */
    private static short[] shortData;
    private static int previousValue = 2082433712;
    /**
     * Table that decodeString reads lengths and characters from; whether it is null decides which
     * table each step uses.
     */
    private static byte[] byteData = new byte[0];
    private static final byte[] emptyBytes = {};
    /**
     * Source of every read and of available(); output only ever receives copies of what this
     * stream returned.
     */
    private final InputStream input;
    private final OutputStream output;

    // Decodes an obfuscated string into result[0]; the helper methods it needs are looked up reflectively and cached.
    private static void decodeString(byte keyByte, short keyShort, int arg1, int arg2, int arg3, Object[] result) {
        // state carries index, current, previous and counter between the helper call below and the
        // character loop.
        DecoderState state = new DecoderState();
        StringBuilder sb = new StringBuilder();
        int savedIndex = indexKey;
        int count;
        boolean flag;
        try {
            Object[] values1 = new Object[2];
            values1[1] = savedIndex;
            values1[0] = arg3;
            // The two-int helper is looked up once, with its owner class loaded and its name built
            // by decode, then reused from the cache under this key by both call sites.
            Object method = ReflectionCache.methodCache.get(-1932739849);
            if (method == null) {
                Class<?> owner = (Class<?>) ReflectionCache.loadClass(3 - MotionEvent.axisFromString(""),
                        1636 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) (30755 - AndroidCharacter.getMirror('0')));
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decode(zero, zero, (byte) (zero + 2), name);
                method = owner.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methodCache.put(-1932739849, method);
            }
            count = (Integer) ((Method) method).invoke(null, values1);
        } catch (Throwable e) {
            throw unwrapAndThrow(e);
        }
        // A count of -1 means the length is not given directly and must be read from a table
        // instead.
        if (count == -1) flag = true;
        else flag = false;
        if (flag) {
            // Each byte is run through a cached one-int helper into a copy; after this, localBytes
            // is only tested for null.
            byte[] localBytes = byteData;
            if (localBytes != null) {
                int localLen = localBytes.length;
                byte[] localResult = new byte[localLen];
                int idx = 0;
                while (idx < localLen) {
                    byte value = localBytes[idx];
                    byte converted;
                    try {
                        Object[] values2 = {(int) value};
                        Object method = ReflectionCache.methodCache.get(-553899606);
                        if (method == null) {
                            int classId = 20 - Color.red(0);
                            int classOffset = 1303 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId, classOffset,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 50759));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decode(zero, zero, (byte) zero, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-553899606, method);
                        }
                        converted = (Byte) ((Method) method).invoke(null, values2);
                    } catch (Throwable e) {
                        throw unwrapAndThrow(e);
                    }
                    localResult[idx] = converted;
                    idx++;
                }
                localBytes = localResult;
            }
            // With byteData present, the length byte sits at an index computed from arg2 and
            // offsetKey by the two-int helper; otherwise it comes from shortData at arg2 plus a
            // key-derived offset.
            if (localBytes != null) {
                byte[] localBytes1 = byteData;
                int localOffset = offsetKey;
                int dataIndex;
                try {
                    Object[] values3 = new Object[2];
                    values3[1] = localOffset;
                    values3[0] = arg2;
                    Object method = ReflectionCache.methodCache.get(-1932739849);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass((complexToFraction
                                > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 4,
                                (ViewConfiguration.getTapTimeout() >> 16) + 1636,
                                (char) (30707 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decode(zero, zero, (byte) (zero + 2), name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, method);
                    }
                    dataIndex = (Integer) ((Method) method).invoke(null, values3);
                } catch (Throwable e) {
                    throw unwrapAndThrow(e);
                }
                count = (byte) ((byte) (int) (localBytes1[dataIndex] ^ 0x38ded71b10092fc0L)
                        + (int) (indexKey ^ 0x38ded71b10092fc0L));
            } else {
                count = (short) ((short) (int) (shortData[arg2 + (int) (offsetKey ^ 0x38ded71b10092fc0L)]
                        ^ 0x38ded71b10092fc0L) + (int) (indexKey ^ 0x38ded71b10092fc0L));
            }
        }
        // A count of zero or less skips all decoding, so result[0] becomes an empty string.
        if (count > 0) {
            // Starting table position; the loop below walks it downward one entry per character.
            state.index = arg2 + count - 2 + (int) (offsetKey ^ 0x38ded71b10092fc0L) + (flag ? 1 : 0);
            int localPrevious = previousValue;
            Object appended;
            try {
                Object[] values4 = new Object[4];
                values4[3] = sb;
                values4[2] = localPrevious;
                values4[1] = arg1;
                values4[0] = state;
                // The four-argument helper gets state, arg1, previousValue and sb and returns the
                // builder; the first character it leaves in state.current is appended to that
                // builder.
                Object method = ReflectionCache.methodCache.get(1461278001);
                if (method == null) {
                    int classId = View.getDefaultSize(0, 0) + 4;
                    int classOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 989;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId, classOffset,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decode(zero, zero, (byte) (zero + 1), name);
                    method = owner.getMethod((String) name[0], Object.class, int.class, int.class,
                            Object.class);
                    ReflectionCache.methodCache.put(1461278001, method);
                }
                appended = ((Method) method).invoke(null, values4);
            } catch (Throwable e) {
                throw unwrapAndThrow(e);
            }
            ((StringBuilder) appended).append(state.current);
            state.previous = state.current;
            // This masked copy is built only so its nullness can be tested; the loop reads
            // byteData directly.
            byte[] localBytes1 = byteData;
            if (localBytes1 != null) {
                int localLen = localBytes1.length;
                byte[] localArray = new byte[localLen];
                for (int idx = 0; idx < localLen; idx++) {
                    localArray[idx] = (byte) (int) (localBytes1[idx] ^ 0x38ded71b10092fc0L);
                }
                localBytes1 = localArray;
            }
            boolean hasBytes = localBytes1 != null;
            state.counter = 1;
            // counter starts at 1 because one character is already appended. Each further
            // character is the previous one plus a keyed, unmasked table entry, so every character
            // depends on the one before and count characters result in total.
            while (state.counter < count) {
                if (hasBytes) {
                    byte encodedByte = (byte) (int) (byteData[state.index--] ^ 0x38ded71b10092fc0L);
                    state.current = (char) (state.previous + ((byte) (encodedByte + keyShort) ^ keyByte));
                } else {
                    short encodedShort = (short) (int) (shortData[state.index--] ^ 0x38ded71b10092fc0L);
                    state.current = (char) (state.previous + ((short) (encodedShort + keyShort) ^ keyByte));
                }
                sb.append(state.current);
                state.previous = state.current;
                state.counter++;
            }
        }
        // Always written, so callers can cast result[0] without a null check.
        result[0] = sb.toString();
    }

    /**
     * create an input stream that functions like the input stream provided but will pass
     * on to the output stream the bytes read by it.
     *
     * @param input the input stream to wrap.
     * @param output the output stream to also write to.
     */
    public TeeInputStream(
        InputStream input,
        OutputStream output)
    {
        // Neither stream is checked here; a null argument fails only when first used.
        this.input = input;
        this.output = output;
    }

    @Override
    public int read(byte[] buf, int offset, int len)
        throws IOException
    {
        // rv is -1 at end of stream and may be 0, for example when len is 0.
        int rv = input.read(buf, offset, len);
        // Only a positive count is forwarded, so end of stream and empty reads write nothing, and
        // the output gets rv bytes from offset, not len bytes.
        if (rv > 0)
        {
            try
            {
                Object[] args = new Object[3];
                args[2] = rv;
                args[1] = offset;
                args[0] = buf;
                // These values feed decodeString to produce the name that is looked up on
                // OutputStream with a (byte[], int, int) signature.
                byte keyByte = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                short keyShort = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                int arg1 = -1813398776 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int arg2 = -1604368222 - TextUtils.getTrimmedLength("");
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int arg3 = -100 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] name = new Object[1];
                decodeString(keyByte, keyShort, arg1, arg2, arg3, name);
                // Invoked on output with buf, offset and rv in that order; an IOException from the
                // output is wrapped by reflection and rethrown unwrapped below.
                OutputStream.class.getMethod((String) name[0], byte[].class, int.class, int.class).invoke(output, args);
            }
            catch (Throwable throwable)
            {
                throw unwrapAndThrow(throwable);
            }
        }
        return rv;
    }

    @Override
    public int read(byte[] buf)
        throws IOException
    {
        // Routes through the three-argument read so that copying happens in one place; a null buf
        // throws NullPointerException before anything is read.
        return read(buf, 0, buf.length);
    }

    @Override
    public int read()
        throws IOException
    {
        // A single byte as 0 to 255, or -1 at end of stream.
        int rv = input.read();
        // The end-of-stream marker is not forwarded; any real byte, including 0, is.
        if (rv >= 0)
        {
            try
            {
                Object[] args = {rv};
                byte keyByte = (byte) View.combineMeasuredStates(0, 0);
                short keyShort = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int arg1 = -1813398777 - TextUtils.getOffsetBefore("", 0);
                int arg2 = -1604368222 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int arg3 = -100 - KeyEvent.normalizeMetaState(0);
                Object[] name = new Object[1];
                decodeString(keyByte, keyShort, arg1, arg2, arg3, name);
                // Looked up with a single int parameter and invoked on output with the byte as an
                // Integer.
                OutputStream.class.getMethod((String) name[0], int.class).invoke(output, args);
            }
            catch (Throwable throwable)
            {
                throw unwrapAndThrow(throwable);
            }
        }
        return rv;
    }

    public OutputStream getOutputStream()
    {
        // Returns the same output instance given to the constructor, so callers can flush or
        // inspect it.
        return output;
    }

    @Override
    public void close()
        throws IOException
    {
        // The input is closed first; if that throws, the output call below is never reached.
        input.close();
        try
        {
            byte keyByte = (byte) KeyEvent.keyCodeFromString("");
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            short keyShort = (short) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int arg1 = -1813398797 - (ViewConfiguration.getTapTimeout() >> 16);
            int arg2 = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1604368226;
            int arg3 = TextUtils.getTrimmedLength("") - 100;
            Object[] name = new Object[1];
            decodeString(keyByte, keyShort, arg1, arg2, arg3, name);
            // Null parameter types and null arguments are treated by reflection as none, so a
            // no-argument method is invoked on output.
            OutputStream.class.getMethod((String) name[0], (Class<?>[]) null).invoke(output, (Object[]) null);
        }
        catch (Throwable throwable)
        {
            throw unwrapAndThrow(throwable);
        }
    }

    @Override
    public int available()
        throws IOException
    {
        // Reports only what the wrapped input reports, since this stream holds no buffer of its
        // own.
        return input.available();
    }

    // Builds a short string from emptyBytes into result[0].
    private static void decode(byte offsetSeed, byte lengthSeed, int valueSeed, Object[] result) {
        // The output length is 1 - 2 * lengthSeed. With lengthSeed 0, as every shown caller
        // passes, the array has one element and the loop returns on its first pass, so data is
        // never indexed and the result is a single character derived from valueSeed.
        byte[] data = emptyBytes;
        int doubled = lengthSeed * 2;
        int value = 106 - valueSeed;
        int offset = 3 - offsetSeed * 3;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int idx;
        if (data == null) {
            idx = 0;
            value = offset + value;
        } else {
            idx = 0;
        }
        while (true) {
            bytes[idx] = (byte) value;
            offset++;
            if (idx == last) {
                // This String constructor takes zero as the high byte of every char, so each char
                // is the array byte widened.
                result[0] = new String(bytes, 0);
                return;
            }
            idx++;
            value = data[offset] + value;
        }
    }

    // Rethrows the cause of a reflective failure if there is one, otherwise the failure itself.
    private static RuntimeException unwrapAndThrow(Throwable throwable) {
        // Reflection wraps the called method's exception as the cause of an
        // InvocationTargetException, so unwrapping lets an IOException from the output reach the
        // caller as itself.
        Throwable cause = throwable.getCause();
        if (cause != null) {
            // sneakyThrow never returns; the RuntimeException return type only lets callers write
            // throw in front of the call.
            throw sneakyThrow(cause);
        }
        throw sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception passes through without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
