/*
 * Frames packets exchanged with a POS device over a pair of streams. write sends the bytes and
 * then marks the write complete. read runs only after a complete write; it polls the input stream
 * and appends chunks to a fixed 2048-byte buffer until a whole packet is recognised. In normal
 * mode a packet starts with 0x4d and carries its length in bytes 1 and 2. In upgrade mode (the
 * updating flag) a packet starts with "DP", carries its length in bytes 4 and 5, and has an XOR
 * check byte at index 11. The needQuit flag from Vpos ends a read on bad framing or overflow, and
 * stream and Throwable methods are called by reflection under names built by decode.
 */
package com.gardazo.xpos;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;

public class POSUart extends Vpos {

    private OutputStream out = null;
    private InputStream in = null;

    public InputStream serialIn = null;
    public OutputStream serialOut = null;

    private static POSUart instance;

    /**
     * Chooses the framing: true makes readFromStream parse with extractDpPacket, false with
     * extractPacket via readData.
     */
    private boolean updating = false;
    private String header = "";
    /**
     * Accumulates the bytes of the packet being read; readFromStream refuses any chunk that would
     * pass its 2048-byte end.
     */
    private byte[] buffer = new byte[2048];
    /**
     * Count of valid bytes in buffer; reset to 0 at the start of every readFromStream.
     */
    private int bufferLength = 0;
    private boolean finished = true;
    /**
     * Buffer length seen on the previous extractPacket call, compared against the length declared
     * in the packet header.
     */
    private int lastLength = 0;

    /**
     * Gate for read: false from the start of write until both stream calls succeed, so read
     * returns an empty array while a write is in flight or after a failed one.
     */
    private boolean writeComplete = false;

    protected enum UPDATE_STATE {
        SUCCESS, FAIL, LOWPOWER, PACKED_ERROR;
    }

    @Override
    protected boolean isUpdate() {
        return updating;
    }

    @Override
    protected void setUpgradeMode(boolean updating) {
        this.updating = updating;
    }

    protected void setWriteComplete(boolean writeComplete) {
        this.writeComplete = writeComplete;
    }

    protected String getHeader() {
        return this.header;
    }

    protected void setHeader(String header) {
        this.header = header;
    }

    @Override
    public void close() {
        setNeedQuit(true);
    }

    /**
     * Normal-mode step: tries to cut a packet from buffer, and returns an empty array instead when
     * extractPacket has set needQuit for bad framing.
     */
    private byte[] readData() {
        byte[] requestData = extractPacket();

        //未获取到完整数据
        if (isNeedQuit()) {
            return new byte[0];
        }

        int length = requestData.length;

        return requestData;
    }

    /**
     * Lazily creates the shared instance on first call and returns the same object afterwards.
     */
    public static POSUart getInstance() {
        if (instance == null) instance = new POSUart();
        return instance;
    }

    @Override
    public void write(byte[] data) {
        try {
            // Cleared before any bytes go out, so a concurrent or later read does not parse a
            // reply to a half-sent request.
            writeComplete = false;
            setWriteComplete(false);
            try {
                OutputStream stream = this.out;
                try {
                    Object[] args = {data};
                    int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5;
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 27;
                    long cpuTime2 = android.os.Process.getElapsedCpuTime();
                    char seed = (char) ((cpuTime2 < 0L ? -1 : cpuTime2 == 0L ? 0 : 1) - 1);
                    Object[] name = new Object[1];
                    decode(length, offset, seed, name);
                    // Invokes the OutputStream method named by decode that takes a byte array,
                    // passing data on this.out.
                    OutputStream.class.getMethod((String) name[0], byte[].class).invoke(stream, args);
                } catch (Throwable t) {
                    // Reflection wraps exceptions raised by the invoked method; rethrowing the
                    // cause lets an IOException from the stream reach the IOException handler
                    // below instead of escaping as a wrapper.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                OutputStream stream2 = this.out;
                try {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = 6 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = 34 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                    char seed = (char) TextUtils.indexOf("", "");
                    Object[] name = new Object[1];
                    decode(length, offset, seed, name);
                    // Invokes a no-argument OutputStream method named by decode on the same
                    // stream, after the data call.
                    OutputStream.class.getMethod((String) name[0]).invoke(stream2);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Set only when both calls returned normally; the IOException path returns early
                // and leaves it false.
                writeComplete = true;
                setWriteComplete(true);
            } catch (IOException e) {
                return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public byte[] read() {
        // Reading is refused until a write has fully completed, so no reply is awaited for data
        // that was never sent.
        if (!writeComplete) return new byte[0];

        try {
            return readFromStream(in);
        } catch (Exception ex) {
            return new byte[0];
        }
    }

    /**
     * Polls inputStream until a full packet is assembled or needQuit is set. Each pass asks the
     * stream for a count through a no-argument method named by decode. If the count is nonzero it
     * reads up to 1024 bytes, appends them to buffer and asks the parser for the current mode
     * whether a packet is complete. Nothing in the loop sets finished to true, so it ends only
     * through one of its returns.
     */
    private byte[] readFromStream(InputStream inputStream) {
        try {
            byte[] dataToSave = new byte[0];
            int length = 0;
            // Per-read state is reset so bytes and errors from a previous exchange do not leak
            // into this one.
            bufferLength = 0;
            setNeedQuit(false);
            finished = false;
            byte[] requestData = dataToSave;
            lastLength = 0;
            while (!finished) {
                try {
                    Object[] name = new Object[1];
                    decode(9 - (android.os.Process.myPid() >> 22), 15 - View.resolveSizeAndState(0, 0, 0),
                            (char) View.getDefaultSize(0, 0), name);
                    length = (Integer) InputStream.class.getMethod((String) name[0]).invoke(inputStream);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // A zero count skips the read and only rechecks needQuit, so close can stop a loop
                // that is waiting for data.
                if (length != 0) {

                    byte[] readBytes = new byte[1024];
                    int readSize;
                    try {
                        Object[] args = {readBytes, 0, readBytes.length};
                        int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 4;
                        int nameOffset = 72 - AndroidCharacter.getMirror('0');
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char seed = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        Object[] name = new Object[1];
                        decode(nameLength, nameOffset, seed, name);
                        readSize = (Integer) InputStream.class
                                .getMethod((String) name[0], byte[].class, int.class, int.class)
                                .invoke(inputStream, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // A negative size, or one that would overflow the 2048-byte buffer, aborts the
                    // read. For example, with 2000 bytes held, a 100-byte chunk is refused because
                    // only 48 bytes of space remain.
                    if (readSize < 0 || readSize > buffer.length - bufferLength) {
                        setNeedQuit(true);
                        return new byte[0];
                    }
                    System.arraycopy(readBytes, 0, buffer, bufferLength, readSize);
                    bufferLength += readSize;
                    if (isUpdate()) {
                        requestData = extractDpPacket();
                    } else {
                        requestData = readData();
                    }
                    //没有获取到接收的完整数据
                    if (isNeedQuit()) {
                        // needQuit here means the parser rejected the framing, so the empty result
                        // is returned rather than waiting for more bytes.
                        return requestData;
                    }
                    // An empty result with needQuit clear means the packet is still incomplete, so
                    // the loop reads again.
                    if (requestData != null && requestData.length > 0) {
                        return requestData;
                    }
                }
                if (isNeedQuit()) {
                    return requestData;
                }
            }
            return requestData;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Checks the normal-mode framing in buffer. Once more than 3 bytes are held, byte 0 must be
     * 0x4d. The total length is the 16-bit value from bytes 1 and 2 plus 4. For example, bytes
     * 0x00 and 0x10 give 16 + 4 = 20, so 20 held bytes yield a copy, 12 yield an empty array while
     * waiting for more, and 25 set needQuit.
     */
    private byte[] extractPacket() {
        try {
            byte[] tmp = new byte[0];
            try {
                int nCount = bufferLength;
                if (nCount > 0 && nCount != lastLength) {
                    byte[] buf = new byte[nCount];
                    System.arraycopy(buffer, 0, buf, 0, nCount);
                }
                lastLength = nCount;
                if (lastLength > 3) {
                    if (buffer[0] != (byte) 0x4d) {
                        setNeedQuit(true);
                        return new byte[0];
                    }
                    // Byte 2 is read unsigned, so 0xC8 counts as 200 rather than -56.
                    int len = buffer[2] < 0 ? buffer[2] + 256 : buffer[2];
                    len = (buffer[1] << 8) + +len + 4;  //长度+LRC
                    if (len == lastLength) {
                        tmp = new byte[lastLength];
                        System.arraycopy(buffer, 0, tmp, 0, lastLength);

                    } else if (len < lastLength || len > buffer.length) {
                        setNeedQuit(true);
                        return new byte[0];
                    }

                }
            } catch (Exception ex) {
                // Any exception while parsing abandons the read with an empty result; the
                // exception is then passed to a no-argument Throwable method named by decode.
                tmp = new byte[0];
                setNeedQuit(true);
                try {
                    int length = TextUtils.lastIndexOf("", '0') + 16;
                    int offset = Color.green(0);
                    char seed = (char) (17908 - Color.blue(0));
                    Object[] name = new Object[1];
                    decode(length, offset, seed, name);
                    Throwable.class.getMethod((String) name[0]).invoke(ex);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            return tmp;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Checks the upgrade-mode framing in buffer. Bytes 0 and 1 must be 'D' and 'P', and bytes 4
     * and 5 are converted by ByteUtils.bytesToInt into a body length. Adding a 12-byte overhead
     * gives the total size. Only when the held byte count equals that total is the packet copied
     * and its check byte verified.
     */
    private byte[] extractDpPacket() {
        try {
            byte[] tmp = new byte[0];
            try {
                int len = 0;
                byte[] lenbytes = new byte[2];
                // The header fields are inspected only once 6 bytes are present; before that len
                // stays 0.
                if (bufferLength >= 6) {
                    if (buffer[0] != 'D') {
                        setNeedQuit(true);
                        return new byte[0];
                    } else if (buffer[1] != 'P') {
                        setNeedQuit(true);
                        return new byte[0];
                    }
                    for (int i = 0, j = 4; i < lenbytes.length; i++, j++) {
                        if (isNeedQuit()) {
                            return new byte[0];
                        }
                        lenbytes[i] = buffer[j];
                    }

                    len = ByteUtils.bytesToInt(lenbytes);
                }

                // With fewer than 6 bytes len is 0 and becomes 12, which cannot equal a count
                // below 6, so the result stays empty. For example, a body length of 3 gives a
                // total of 15, and the packet is accepted at exactly 15 bytes.
                if (bufferLength >= 13 || len == 0) {
                    len += 12;
                    if (bufferLength == len) {
                        tmp = new byte[len];
                        System.arraycopy(buffer, 0, tmp, 0, len);
                        byte originLrc = 0;

                        // The check byte at index 11 must equal the XOR of every other byte in the
                        // packet; a mismatch discards the packet and sets needQuit.
                        for (int i = 0; i < len; i++) {
                            if (i != 11) {
                                originLrc ^= tmp[i];
                            }
                        }

                        if (originLrc != tmp[11]) {// lrc error
                            setNeedQuit(true);
                            return new byte[0];
                        }

                    }
                }
            } catch (Exception ex) {
                // A parsing exception abandons the read with an empty result, and the exception is
                // handed to a no-argument Throwable method named by decode.
                setNeedQuit(true);
                tmp = new byte[0];
                try {
                    int length = ExpandableListView.getPackedPositionChild(0L) + 16;
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = 1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                    char seed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 17908);
                    Object[] name = new Object[1];
                    decode(length, offset, seed, name);
                    Throwable.class.getMethod((String) name[0]).invoke(ex);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            return tmp;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected String getDeviceName() {
        // No device name is reported by this class.
        return null;
    }

    @Override
    public boolean openDevice() {
        // Always reports failure; this class opens no device itself.
        return false;
    }

    @Override
    protected void sendString(String str) {
    }

    @Override
    protected void destroy() {
    }

    protected void reset() {
    }

    @Override
    protected boolean isOpen() {
        // Always reports the device as not open.
        return false;
    }

    /**
     * Byte source that decodeString steps through to build reflective method names.
     */
    private static final byte[] cipherBytes = {};
    private static final int cipherSeed = 251;
    /**
     * Source characters that decode reads from offset onward; filled by initTables.
     */
    private static char table[];
    /**
     * Passed unchanged to the second helper in decode for every character.
     */
    private static long key;

    static {
        initTables();
    }

    /**
     * Sets table and key, which decode relies on, and runs once from the static initializer before
     * any instance method can call decode.
     */
    static void initTables() {
        table = new char[]{};
        key = 3805287483662065626L;
    }

    /**
     * Builds a string from {@code table} through reflectively resolved helpers
     * and stores it in {@code resultHolder[0]}.
     */
    private static void decode(int length, int offset, char seed, Object[] resultHolder) {
        try {
            IndexHolder index1 = new IndexHolder();
            long[] values = new long[length];
            index1.index = 0;
            // Each pass turns table[offset + i] into a long through one cached helper. A second
            // helper combines that long with the position, key and seed, and the result is stored
            // at index i. The helpers are looked up once by ReflectionCache.loadClass and
            // decodeString, then kept in ReflectionCache.methods under fixed integer keys.
            while (index1.index < length) {
                int current = index1.index;
                char encoded = table[offset + index1.index];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-1345157123);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                54 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                1047 - KeyEvent.getDeadChar(0, 0), (char) View.combineMeasuredStates(0, 0));
                        Object[] name = new Object[1];
                        decodeString((byte) 0, (byte) 0, (byte) 1, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1345157123, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                long position = index1.index;
                long result;
                try {
                    Object[] args = {mixed, position, key, (int) seed};
                    Object method = ReflectionCache.methods.get(755399885);
                    if (method == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3,
                                1620 - (android.os.Process.myPid() >> 22), (char) Drawable.resolveOpacity(0, 0));
                        Object[] name = new Object[1];
                        decodeString((byte) 0, (byte) 0, (byte) 0, name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(755399885, method);
                    }
                    result = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                values[current] = result;
                try {
                    // The loop body never changes index1.index itself, so the loop depends on this
                    // call, which receives index1 twice, to advance it.
                    Object[] args = {index1, index1};
                    Object method = ReflectionCache.methods.get(-688781509);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 17,
                                View.combineMeasuredStates(0, 0) + 935, (char) (android.os.Process.myTid() >> 22));
                        Object[] name = new Object[1];
                        decodeString((byte) 0, (byte) 0, (byte) 2, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            char[] chars = new char[length];
            index1.index = 0;
            while (index1.index < length) {
                // Each stored long is narrowed to a char, which keeps only its low 16 bits.
                chars[index1.index] = (char) (int) values[index1.index];
                try {
                    // Uses the same cached index helper as the first loop; if the cache is empty
                    // it is resolved here the same way.
                    Object[] args = {index1, index1};
                    Object method = ReflectionCache.methods.get(-688781509);
                    if (method == null) {
                        int classLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17;
                        int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 936;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(classLength, classOffset,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                        Object[] name = new Object[1];
                        decodeString((byte) 0, (byte) 0, (byte) 2, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            resultHolder[0] = new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a string one byte at a time. It starts from 68 minus valueSeed, and each later byte
     * is the previous value minus the next byte read from cipherBytes. It stops after writing
     * position lastIndex, which is -3 times lengthSeed, so lengthSeed 0 yields a single byte. The
     * deprecated String(byte[], int) constructor gives every char a zero high byte.
     */
    private static void decodeString(int lengthSeed, byte startSeed, int valueSeed, Object[] resultHolder) {
        int sourceIndex = 3 - startSeed * 3;
        byte[] source = cipherBytes;
        int value = 68 - valueSeed;
        int count = lengthSeed * 3;
        byte[] decoded = new byte[1 - count];
        int lastIndex = 0 - count;
        int position;
        if (source == null) {
            position = 0;
            value = -sourceIndex + lastIndex;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            sourceIndex++;
            int next = position + 1;
            if (position == lastIndex) {
                resultHolder[0] = new String(decoded, 0);
                return;
            }
            byte delta = source[sourceIndex];
            position = next;
            value = -delta + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
