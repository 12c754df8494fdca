/*
 * Collects written bytes in a growable array and hands them back as a copy, a string or a write to
 * another stream. Each write runs ensureCapacity first, which calls grow when needed, and grow
 * uses hugeCapacity near the int limit; all public data access locks on the instance. The
 * constructor rejects a negative size with a message produced by decodeStrings, which runs a
 * 16-round Feistel routine whose helper methods are looked up reflectively and cached in
 * ReflectionCache.methodCache. Static counters (flagIndex, flagNext, sequenceIndex, sequenceNext)
 * are advanced modulo 128 by these methods, and ensureCapacity and close branch on their parity.
 */
package com.ixvaza.cps.others.bytes;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;

public class ByteArrayOutputStream
        extends OutputStream
{
    /**
     * Bytes [0, count) are the stream contents; buf.length is only the capacity and may be larger.
     */
    private byte[] buf;
    private int count;

    public void writeTo(OutputStream out)
            throws IOException
    {
        synchronized (this)
        {
            // Only the filled prefix is written, never the unused tail of the buffer.
            out.write(this.buf, 0, this.count);
        }
    }

    @Override
    public void write(byte[] bytes, int offset, int length)
    {
        synchronized (this)
        {
            // Rejects a negative offset or length, or a range running past the end of bytes,
            // before any state changes, so a failed call leaves count untouched.
            if ((offset < 0) || (offset > bytes.length) || (length < 0) || (offset + length - bytes.length > 0)) {
                throw new IndexOutOfBoundsException();
            }
            // Capacity is ensured before the copy so that buf[count + i] is in range for every i.
            ensureCapacity(this.count + length);
            for (int i = 0; i < length; i++) {
                this.buf[(this.count + i)] = bytes[(offset + i)];
            }
            this.count += length;
        }
    }

    @Override
    public void write(int b)
    {
        synchronized (this)
        {
            ensureCapacity(this.count + 1);
            // The cast keeps only the low 8 bits, so write(0x1FF) stores 0xFF.
            this.buf[this.count] = ((byte)b);
            this.count += 1;
        }
    }

    public String toString(String charsetName)
            throws UnsupportedEncodingException
    {
        synchronized (this)
        {
            // Decodes just the filled prefix; an unknown charset name raises
            // UnsupportedEncodingException and leaves the contents unchanged.
            return new String(this.buf, 0, this.count, charsetName);
        }
    }

    @Override
    public String toString()
    {
        synchronized (this)
        {
            // Uses the platform default charset, so the result can differ between devices for
            // non-ASCII bytes.
            return new String(this.buf, 0, this.count);
        }
    }

    public byte[] toByteArray()
    {
        byte[] copy;
        synchronized (this)
        {
            // Returns a fresh array of exactly count bytes, so later writes or changes by the
            // caller do not affect each other.
            copy = new byte[this.count];
            for (int i = 0; i < this.count; i++) {
                copy[i] = this.buf[i];
            }
        }
        return copy;
    }

    public int size()
    {
        synchronized (this)
        {
            return this.count;
        }
    }

    public void reset()
    {
        synchronized (this)
        {
            // Only the logical size is cleared; capacity and old bytes stay and are overwritten by
            // later writes.
            this.count = 0;
        }
    }

    @Override
    public void close() {
        int unused = 2 % 2;
        int counter = flagIndex + 111;
        flagNext = counter % 128;
        if (counter % 2 == 0) {
            int failure = 11 / 0;
        }
    }

    /**
     * Called from grow only when the doubled or requested capacity passes 2147483639.
     */
    private static int hugeCapacity(int minCapacity)
    {
        int unused = 2 % 2;
        int counter = flagNext + 97;
        int next = counter % 128;
        flagIndex = next;
        int parity = counter % 2;
        // A negative minCapacity means count + length overflowed int, which is reported as
        // OutOfMemoryError.
        if (minCapacity < 0) {
            throw new OutOfMemoryError();
        }
        next += 11;
        int nextIndex = next % 128;
        flagNext = nextIndex;
        int nextParity = next % 2;
        // Requests up to 2147483639 get that value; anything larger gets Integer.MAX_VALUE.
        int capacity = 2147483639;
        if (minCapacity > 2147483639) {
            nextIndex += 35;
            flagIndex = nextIndex % 128;
            int lastParity = nextIndex % 2;
            capacity = Integer.MAX_VALUE;
        }
        return capacity;
    }

    private void grow(int minCapacity)
    {
        int unused = 2 % 2;
        int counter = flagIndex + 105;
        int next = counter % 128;
        flagNext = next;
        int parity = counter % 2;
        // Capacity doubles by default; at 32 bytes, a need of 40 gives 64, while a need of 100
        // gives 100 because 64 is not enough.
        int newCapacity = this.buf.length << 1;
        // Compared by subtraction so the test still works once the doubled value has wrapped
        // negative; with an empty buffer, 0 << 1 is 0, so the first write grows straight to
        // minCapacity.
        if (newCapacity - minCapacity < 0) {
            int branchCounter = next + 73;
            flagIndex = branchCounter % 128;
            int branchParity = branchCounter % 2;
            newCapacity = minCapacity;
        }
        // Sizes past 2147483639 are handed to hugeCapacity, which either caps them or throws.
        if (newCapacity - 2147483639 > 0) {
            next += 59;
            flagIndex = next % 128;
            int branchParity = next % 2;
            newCapacity = hugeCapacity(minCapacity);
        }
        byte[] newBuffer = new byte[newCapacity];
        // Copies the whole old buffer, not just count bytes, before it replaces buf.
        for (int j = 0; j < this.buf.length; j++) {
            newBuffer[j] = this.buf[j];
        }
        this.buf = newBuffer;
    }

    // Builds a short string from the decode table into out[0].
    private static void decodeChars(short offset, byte start, int base, Object[] out)
    {
        // The first output byte is 117 - base, and each later byte subtracts the next decodeTable
        // entry from the running value, starting at index start + 5.
        int value = 117 - base;
        int scaled = offset * 3;
        byte[] table = decodeTable;
        int tableIndex = start + 4;
        // The output length is 1 - 3 * offset, so offset 0 gives one byte and offset -1 gives
        // four; last is the final index, at which the loop stops.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int i;
        if (table == null) {
            i = 0;
            value = -tableIndex + last;
        } else {
            i = 0;
        }
        while (true) {
            tableIndex++;
            bytes[i] = (byte) value;
            if (i == last) {
                // The hibyte constructor makes each char the unsigned byte value with a zero high
                // byte.
                out[0] = new String(bytes, 0);
                return;
            }
            i++;
            value = -table[tableIndex] + value;
        }
    }

    private void ensureCapacity(int minCapacity)
    {
        int unused = 2 % 2;
        int counter = flagIndex + 47;
        flagNext = counter % 128;
        // Grows only when minCapacity exceeds the current length, so writes that fit never
        // reallocate.
        if (minCapacity - this.buf.length > 0) {
            grow(minCapacity);
        }
        // Integrity check on the state counters.
        int check = flagNext + 119;
        flagIndex = check % 128;
        if (check % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Each of these counters is reduced with % 128 wherever it is written here, so it stays in
     * 0..127.
     */
    private static int sequenceNext = 1;
    private static int sequenceIndex = 0;
    private static int flagNext = 1;
    private static int flagIndex = 0;
    /**
     * Source values for the round keys; each entry is mapped through a reflected int-to-int method
     * before use.
     */
    private static int[] keyTable = new int[]{};
    private static final byte[] decodeTable;
    private static final int decodeKey = 209;
    static {
        decodeTable = new byte[]{};
    }

    public ByteArrayOutputStream()
    {
        // Starts with a 32-byte buffer.
        this(32);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave decodeStrings without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decrypts the blocks in data with a 16-round Feistel cipher and stores the first length chars in results[0].
    private static void decodeStrings(int length, int[] data, Object[] results) {
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Two chars per int, because each int yields two 16-bit halves.
            char[] decoded = new char[data.length * 2];
            int[] keys = keyTable;
            Throwable error;
            failed: {
                // Each key is replaced by the result of a static method found by reflection and
                // cached under a fixed id; the first lookup loads the class through
                // ReflectionCache.loadClass and builds the method name with decodeChars.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int counter = sequenceIndex + 103;
                        sequenceNext = counter % 128;
                        int parity = counter % 2;
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(4
                                        - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1612,
                                        (char) (65418 - TextUtils.lastIndexOf("", '0', 0, 0)));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeChars(zero, minusOne, (byte) (minusOne + 3), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Any failure, including a failed lookup or a throwing invoke, jumps
                            // to the shared handler at the end, which rethrows the cause when one
                            // is present.
                            error = e1;
                            break failed;
                        }
                        decodedKeys[k] = value;
                    }
                    keys = decodedKeys;
                }
                int keyLength = keys.length;
                int[] roundKeys = new int[keyLength];
                int[] source = keyTable;
                // The same table is mapped a second time through the same cached method, and this
                // result, not the first, feeds roundKeys.
                if (source != null) {
                    int sourceLength = source.length;
                    int[] decodedSource = new int[sourceLength];
                    int k = 0;
                    while (k < sourceLength) {
                        int counter = sequenceIndex + 39;
                        sequenceNext = counter % 128;
                        if (counter % 2 == 0) {
                            int key = source[k];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methodCache.get(-1936319349);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int first = 5
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    int second = TextUtils.indexOf("", "") + 1612;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class type = (Class) ReflectionCache.loadClass(first, second,
                                            (char) (65420
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decodeChars(zero, minusOne, (byte) (minusOne + 3), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            decodedSource[k] = value;
                        } else {
                            int key = source[k];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methodCache.get(-1936319349);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 4;
                                    int second = 1612 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) ReflectionCache.loadClass(first, second,
                                            (char) (65420
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decodeChars(zero, minusOne, (byte) (minusOne + 3), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            decodedSource[k] = value;
                            k++;
                        }
                    }
                    source = decodedSource;
                }
                // The first keyLength mapped values become the round keys.
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        int counter = sequenceNext + 79;
                        sequenceIndex = counter % 128;
                        int parity = counter % 2;
                        // Two ints form one 64-bit block: data[index] supplies the left half and
                        // data[index + 1] the right half, each split into two 16-bit chars.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.prepareKeys(roundKeys);
                        int round = 0;
                        // One Feistel round: left is XORed with the round key, passed through
                        // roundFunction, and combined by a reflected four-argument method; that
                        // result becomes the new right and the old right becomes the new left.
                        while (round < 16) {
                            int roundCounter = sequenceNext + 23;
                            sequenceIndex = roundCounter % 128;
                            if (roundCounter % 2 != 0) {
                                state.left ^= roundKeys[round];
                                int mixed = CipherState.roundFunction(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(1613117724);
                                    if (method == null) {
                                        int first = Color.argb(0, 0, 0, 0) + 4;
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class type = (Class) ReflectionCache.loadClass(first,
                                                1613
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                                (char) (View.MeasureSpec.getMode(0) + 65419));
                                        byte zero = (byte) 0;
                                        byte minusOne = (byte) (zero - 1);
                                        Object[] name = new Object[1];
                                        decodeChars(zero, minusOne, (byte) (minusOne + 4), name);
                                        method = type.getMethod((String) name[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        ReflectionCache.methodCache.put(1613117724, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = value;
                                round += 35;
                                continue;
                            }
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1613117724);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3;
                                    int second = (android.os.Process.myTid() >> 22) + 1612;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.loadClass(first, second,
                                            (char) (65419
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decodeChars(zero, minusOne, (byte) (minusOne + 4), name);
                                    method = type.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1613117724, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                        }
                        // The final swap is undone, and roundKeys[16] and roundKeys[17] are XORed
                        // in, so at least 18 round keys are needed.
                        int left = state.left;
                        state.left = state.right;
                        state.right = left;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.prepareKeys(roundKeys);
                        // The four chars of a decoded block go to decoded at index * 2 onward, in
                        // order.
                        decoded[state.index * 2] = block[0];
                        decoded[state.index * 2 + 1] = block[1];
                        decoded[state.index * 2 + 2] = block[2];
                        decoded[state.index * 2 + 3] = block[3];
                        try {
                            // The reflected two-argument call on state runs after every block;
                            // state.index is not changed anywhere else in this loop, so moving to
                            // the next block depends on that call.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1698675553);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(30
                                        - (android.os.Process.myPid() >> 22), 905 - TextUtils.getOffsetAfter("", 0),
                                        (char) (ViewConfiguration.getTapTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeChars(zero, minusOne, (byte) (minusOne + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Only the first length chars are kept, which drops any padding in the last
                    // block.
                    results[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Reflective invoke wraps failures, so the underlying cause is thrown when there is
            // one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public ByteArrayOutputStream(int size)
    {
        if (size < 0)
        {
            // The message length is 22 adjusted by the sign of getGlobalActionKeyTimeout, and the
            // decoded text is followed by the rejected size.
            StringBuilder builder = new StringBuilder();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 22;
            int[] data = {};
            Object[] message = new Object[1];
            decodeStrings(length, data, message);
            throw new IllegalArgumentException(builder.append(((String) message[0]).intern()).append(size).toString());
        }
        // The buffer is allocated at exactly size; size 0 is allowed and grows on the first write.
        buf = new byte[size];
        int counter = flagIndex + 25;
        flagNext = counter % 128;
        int parity = counter % 2;
    }
}
