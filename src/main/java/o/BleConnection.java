/*
 * Keeps one shared Bluetooth Low Energy GATT link to a peripheral. open() connects by address and
 * blocks until the GATT callback reports the link ready or failed; write() sends data in 16-byte
 * hex-encoded chunks; read() blocks until notification bytes gathered by the callback make up a
 * complete frame. The callback thread and the blocking loops share the 10240-byte receive buffer,
 * its fill length, the expected frame length, connectionState and the inherited needQuit flag,
 * which the loops poll. When a notified frame completes, processPosData parses it and hands its
 * fields to the event listener, while close(), disconnect() and setAddress(null or empty) unblock
 * the loops and tear the link down.
 */
package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import support.ReflectionCache;
import support.DecodeState;
import support.CharDecodeState;

/**
 * Singleton reached through getInstance(); its constructor is private, and the instance owns the
 * GATT object, the receive buffer and the callbacks that feed it.
 */
public final class BleConnection extends BaseBluetoothConnection {
    /**
     * offsetA, offsetC and seedOffset are set once by initStatics and are only read by
     * decodeStringInto as mixing inputs for its index and start-position arithmetic.
     */
    private static int offsetA;
    private static int offsetC;
    private static int seedOffset;
    private static byte[] byteTable;
    private static short[] shortTable;
    private static final byte[] nameBytes = {};
    private static final int nameKey;
    /**
     * Created lazily by getInstance() and then returned on every later call.
     */
    private static BleConnection sharedConnection;
    /**
     * Passed to getDescriptor() in onServicesDiscovered to pick the descriptor written with
     * ENABLE_NOTIFICATION_VALUE.
     */
    protected static final UUID descriptorUuid;
    /**
     * Static, so it is shared by every caller of the singleton; open() sets it, while close() and
     * setAddress(null or empty) clear it.
     */
    private static boolean opened;
    private boolean addressNull;
    private boolean cacheHit;
    private boolean closing;
    private boolean connecting;
    /**
     * Written by the GATT callback thread and by open(), and polled by the busy loops in open(),
     * readResponse() and readNormalResponse(); those loops only keep waiting while it is
     * ACTION_GATT_CONNECTED (or, in open, until CONNECTED or CONNECTFAIL).
     */
    private BleStatus connectionState;
    private Context context;
    private boolean readable;
    /**
     * Built in the constructor and passed to connectGatt(), so all connection, discovery and
     * notification events for this object arrive through it.
     */
    private final BluetoothGattCallback gattCallback;
    private boolean headFlag;
    /**
     * Created in the constructor with the no-argument Handler constructor, so it is bound to the
     * Looper of the thread that first calls getInstance().
     */
    private Handler handler;
    private BluetoothAdapter.LeScanCallback leScanCallback;
    /**
     * Copied from the inherited eventListener in open(); the scan callbacks call it, so a scan
     * must not report before open() has run at least once.
     */
    private BleEventListener listener;
    private Set<BluetoothSocket> sockets;
    private java.lang.Runnable stopScanTask;
    /**
     * Null until open() creates it with connectGatt, and set back to null by closeGatt after
     * disconnect and close.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Chosen in onServicesDiscovered by matching writeUuid; writeChunk writes every outgoing chunk
     * to it.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    private String address;
    /**
     * True only after writeChunk has sent a non-empty chunk; both read paths return an empty array
     * at once when it (and, in the normal path, isReceiver) is false.
     */
    private boolean isWriting;
    /**
     * Only used as the monitor in close() while opened is cleared.
     */
    private java.lang.Object lock;
    /**
     * Address of the last connectGatt call; open() reuses the existing GATT object only when the
     * address matches, and closeGatt clears it so the next open() builds a new one.
     */
    private String lastAddress;
    /**
     * serviceUuid, writeUuid and notifyUuid are compared as strings with UUID.toString() output,
     * so they must be in its lowercase hyphenated form to match; all three start empty.
     */
    private String serviceUuid;
    private String writeUuid;
    private String notifyUuid;
    /**
     * Devices reported by the LE scan so far; the scan callback uses it to report each device
     * once.
     */
    private List<BluetoothDevice> foundDevices;
    /**
     * Receive area of 10240 bytes allocated in the constructor; onCharacteristicChanged appends at
     * bufferLength and drops any chunk that would overflow it.
     */
    private byte[] buffer;
    /**
     * Count of valid bytes in buffer; set to zero by writeChunk, resetBuffer and processPosData's
     * failure paths before a new frame is collected.
     */
    private int bufferLength;
    /**
     * Frame length in bytes, taken from the little-endian length field at buffer[5..6] plus 8;
     * processPosData resets it to zero after accepting a frame.
     */
    private int expectedLength;
    /**
     * Snapshot that readPosData returns; it keeps its previous content when a call finds no
     * complete frame.
     */
    private byte[] lastResult;

    /**
     * Link states stored in connectionState; the blocking loops act on CONNECTED, CONNECTING and
     * CONNECTFAIL, and the connection-state callback also sets DISCONNECTED.
     */
    enum BleStatus {
        NONE,
        ACTION_GATT_CONNECTED,
        ACTION_GATT_DISCONNECTED,
        ACTION_GATT_SERVICES_DISCOVERED,
        ACTION_DATA_AVAILABLE,
        EXTRA_DATA,
        ACTION_GATT_CONNECTING,
        ACTION_GATT_CONNECTFAIL
    }

    static {
        // Assigned before initStatics and descriptorUuid so that decodeLookupName, which reads
        // nameKey, sees the value if it runs during later static setup.
        nameKey = 49;
        initStatics();
        descriptorUuid = UUID.fromString("");
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeStringInto(byte key, int startIdx, short length, int minVal, int firstIdx,
            java.lang.Object[] result) {
        try {
            // Holds the running index, the current and previous characters and the character count
            // shared with the reflectively called helper.
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int seed = offsetA;
            Throwable error;
            decode: {
                int count;
                try {
                    java.lang.Object[] invokeArgs = new java.lang.Object[2];
                    invokeArgs[1] = seed;
                    invokeArgs[0] = minVal;
                    // Methods are looked up once per integer key through ReflectionCache.loadClass
                    // and getMethod, then stored in methodCache so later calls skip the lookup.
                    java.lang.Object cached = ReflectionCache.methodCache.get(-1932739849);
                    if (cached == null) {
                        Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                >> 16) + 4, View.combineMeasuredStates(0, 0) + 1636,
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 30707));
                        byte b1 = (byte) 2;
                        byte b2 = (byte) (b1 - 3);
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeLookupName(b1, b2, (byte) (b2 + 1), nameOut);
                        cached = target.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, cached);
                    }
                    // The first reflective call, fed minVal and offsetA, yields the character
                    // count; -1 switches to reading the count from the tables below.
                    count = (Integer) ((Method) cached).invoke(null, invokeArgs);
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                int skipLen;
                // skipLen is 1 only in the table-count case and is later added to the start index,
                // shifting the read position by one.
                if (count == -1) {
                    skipLen = 1;
                } else {
                    skipLen = 0;
                }
                if (skipLen != 0) {
                    // Each byte of byteTable is passed through a reflective int-to-byte transform
                    // into a fresh array, so the static table itself is never modified.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte raw = table[j];
                            byte value;
                            try {
                                java.lang.Object[] invokeArgs = {(int) raw};
                                java.lang.Object cached = ReflectionCache.methodCache.get(-553899606);
                                if (cached == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int classIdx = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 19;
                                    int classOffset = 1303 - Color.alpha(0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class target = (Class) ReflectionCache.loadClass(classIdx, classOffset,
                                            (char) (50761 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) (b2 - 1);
                                    java.lang.Object[] nameOut = new java.lang.Object[1];
                                    decodeLookupName(b2, b3, (byte) (b3 + 1), nameOut);
                                    cached = target.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, cached);
                                }
                                value = (Byte) ((Method) cached).invoke(null, invokeArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            decoded[j] = value;
                        }
                        table = decoded;
                    }
                    // With a byte table the count comes from byteTable at an index computed
                    // reflectively from startIdx and seedOffset; without one it comes from
                    // shortTable at startIdx plus the unmasked seedOffset.
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        int offset = seedOffset;
                        int index;
                        try {
                            java.lang.Object[] invokeArgs = new java.lang.Object[2];
                            invokeArgs[1] = offset;
                            invokeArgs[0] = startIdx;
                            java.lang.Object cached = ReflectionCache.methodCache.get(-1932739849);
                            if (cached == null) {
                                Class target = (Class) ReflectionCache.loadClass(4
                                        - ExpandableListView.getPackedPositionType(0L),
                                        1636 - TextUtils.getOffsetBefore("", 0),
                                        (char) (30707 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                                byte b1 = (byte) 2;
                                byte b2 = (byte) (b1 - 3);
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeLookupName(b1, b2, (byte) (b2 + 1), nameOut);
                                cached = target.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, cached);
                            }
                            index = (Integer) ((Method) cached).invoke(null, invokeArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        // Every stored value and offset is XORed with the same 64-bit mask and
                        // narrowed to int, byte or short before use, so the tables and offsets
                        // only hold masked values.
                        count = (byte) ((byte) (int) (rawTable[index] ^ 0x38ded71b10092fc0L)
                                + (int) (offsetA ^ 0x38ded71b10092fc0L));
                    } else {
                        count = (short) ((short) (int) (shortTable[startIdx
                                + (int) (seedOffset ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L) + (int) (offsetA ^ 0x38ded71b10092fc0L));
                    }
                }
                // A count of zero or less skips character building and yields the empty string.
                if (count > 0) {
                    // The read index starts at the end of the run (startIdx + count - 2 plus the
                    // unmasked offset and skipLen) because the loop below walks it downward.
                    state.index = startIdx + count - 2 + (int) (seedOffset ^ 0x38ded71b10092fc0L) + skipLen;
                    int keyIdx = offsetC;
                    java.lang.Object appended;
                    try {
                        java.lang.Object[] invokeArgs = new java.lang.Object[4];
                        invokeArgs[3] = sb;
                        invokeArgs[2] = keyIdx;
                        invokeArgs[1] = firstIdx;
                        invokeArgs[0] = state;
                        java.lang.Object cached = ReflectionCache.methodCache.get(1461278001);
                        if (cached == null) {
                            Class target = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 5,
                                    989 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte b1 = (byte) (nameKey & 7);
                            byte b2 = (byte) -b1;
                            java.lang.Object[] nameOut = new java.lang.Object[1];
                            decodeLookupName(b1, b2, (byte) (b2 + 1), nameOut);
                            cached = target.getMethod((String) nameOut[0], java.lang.Object.class, int.class,
                                    int.class, java.lang.Object.class);
                            ReflectionCache.methodCache.put(1461278001, cached);
                        }
                        // The four-argument reflective call fills state.current with the first
                        // character and returns the same StringBuilder, which then receives that
                        // character.
                        appended = ((Method) cached).invoke(null, invokeArgs);
                    } catch (Throwable e1) {
                        error = e1;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0x38ded71b10092fc0L);
                        }
                        table = decoded;
                    }
                    // useBytes records whether byteTable exists, choosing whether the loop reads
                    // byteTable or shortTable.
                    int useBytes = table != null ? 1 : 0;
                    state.count = 1;
                    // Each further character is the previous one plus ((table value + length) XOR
                    // key); for example previous 97, table value 3, length 0 and key 1 give 97 +
                    // (3 XOR 1) = 99, and the index drops by one per character.
                    while (state.count < count) {
                        if (useBytes != 0) {
                            byte b1 = (byte) (int) (byteTable[state.index--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (b1 + length) ^ key));
                        } else {
                            short s1 = (short) (int) (shortTable[state.index--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (s1 + length) ^ key));
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                result[0] = sb.toString();
                return;
            }
            // Reflection wraps failures in InvocationTargetException, so the wrapped cause is
            // thrown when there is one, otherwise the error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends one hex-encoded chunk and reports whether anything was written; an empty string writes
     * nothing and returns false, which makes write() stop.
     */
    private boolean writeChunk(String data) {
        // Each chunk discards the received bytes and zeroes the first four header bytes, so only
        // bytes notified after the last chunk count toward the response.
        this.bufferLength = 0;
        for (int i = 0; i < 4; i++) {
            this.buffer[i] = 0;
        }
        this.isWriting = false;
        if (data.length() > 0) {
            // Notifications are enabled on the write characteristic before every write, in
            // addition to the notify characteristic set up during discovery.
            this.mBluetoothGatt.setCharacteristicNotification(this.writeCharacteristic, true);
            this.writeCharacteristic.setValue(HexUtil.hexToBytes(data));
            // Write type 1 is BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, so the
            // peripheral sends no write acknowledgement.
            this.writeCharacteristic.setWriteType(1);
            this.mBluetoothGatt.writeCharacteristic(this.writeCharacteristic);
            this.isWriting = true;
        }
        return this.isWriting;
    }

    /**
     * Response reader for update mode: it spins without sleeping until the buffer holds a frame
     * starting with 'D''P' whose total length matches, checks its XOR byte and returns it, or an
     * empty array on bad header, bad check, needQuit or exception.
     */
    private byte[] readResponse() {
        try {
            byte[] result = new byte[0];
            try {
                if (!this.isWriting) {
                    PosLog.debug("Read:!isWrite");
                    return result;
                }
                byte[] firstRead = new byte[2];
                int codedLen = 0;
                // The loop also ends when the link leaves ACTION_GATT_CONNECTED, which falls
                // through to the not-connected log and an empty result.
                while (this.connectionState == BleStatus.ACTION_GATT_CONNECTED) {
                    if (needQuit) {
                        return new byte[0];
                    }
                    // The header is only checked once at least 6 bytes are present, because the
                    // big-endian payload length sits at bytes 4 and 5.
                    if (this.bufferLength >= 6) {
                        byte[] head = this.buffer;
                        if (head[0] != 68) {
                            PosLog.debug("head[0] != 'D'");
                            return new byte[0];
                        }
                        if (head[1] != 80) {
                            PosLog.debug("head[1] != 'P'");
                            return new byte[0];
                        }
                        int j = 4;
                        int i = 0;
                        while (i < 2) {
                            if (needQuit) {
                                PosLog.debug("超时超时超时超时超时6");
                                return new byte[0];
                            }
                            firstRead[i] = this.buffer[j];
                            i++;
                            j++;
                        }
                        codedLen = HexUtil.bytesToInt(firstRead);
                    }
                    int received = this.bufferLength;
                    // With a known payload length, fewer than 13 bytes cannot be a complete frame,
                    // so polling continues; codedLen is 0 until the header has been read.
                    if (received < 13 && codedLen != 0) {
                        continue;
                    }
                    // A frame is 12 header bytes plus the payload; for codedLen 5 the loop waits
                    // for exactly 17 bytes, and a buffer that overshoots that length never
                    // matches.
                    int total = codedLen + 12;
                    if (received == total) {
                        byte[] resp = new byte[total];
                        System.arraycopy(this.buffer, 0, resp, 0, total);
                        PosLog.debug(new StringBuilder().append("Read: ")
                                .append(HexUtil.bytesToHex(resp)).toString());
                        byte value = 0;
                        // The check byte at index 11 must equal the XOR of every other byte of the
                        // frame; for bytes 0..16 with index 11 skipped, any mismatch returns an
                        // empty array.
                        for (int b = 0; b < total; b++) {
                            if (b != 11) {
                                value ^= resp[b];
                            }
                        }
                        PosLog.debug(new StringBuilder().append("").append(value).append(", check: ")
                                .append(resp[11]).toString());
                        if (value != resp[11]) {
                            PosLog.debug(new StringBuilder().append("-------crc error------------- ")
                                    .append(value).toString());
                            return new byte[0];
                        }
                        return resp;
                    }
                }
                PosLog.debug("[MPosBluetooth_2mode--]read >> is not connected");
            } catch (Exception e) {
                PosLog.info(new StringBuilder().append("Read:").append(e.toString()).toString());
                result = new byte[0];
                try {
                    byte b = (byte) (KeyEvent.getDeadChar(0, 0) - 98);
                    int i = -85069657 + TextUtils.lastIndexOf("", '0', 0);
                    float minVolume = AudioTrack.getMinVolume();
                    short s = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int i1 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 86;
                    int i2 = -94176576 + View.getDefaultSize(0, 0);
                    java.lang.Object[] nameOut = new java.lang.Object[1];
                    decodeStringInto(b, i, s, i1, i2, nameOut);
                    Throwable.class.getMethod((String) nameOut[0], null).invoke(e, null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Normal-mode reader: it polls every 10 ms while connected, snapshots the buffer each time its
     * length equals expectedLength, and returns the latest snapshot once more bytes than expected
     * have arrived.
     */
    private byte[] readNormalResponse() {
        try {
            byte[] resultBuffer = new byte[0];
            try {
                // Nothing to wait for unless a write was sent or the listener path marked the
                // connection as receiving.
                if (!isReceiver && !this.isWriting) {
                    PosLog.info(new StringBuilder()
                            .append("readNormalResponse--isReceiver--isWrite").append(isReceiver).append(" ")
                            .append(this.isWriting).toString());
                    return resultBuffer;
                }
                while (true) {
                    if (this.connectionState != BleStatus.ACTION_GATT_CONNECTED) {
                        PosLog.debug("[MPosBluetoothBle--]read >> is not connected");
                        return new byte[0];
                    }
                    Thread.sleep(10L);
                    int received = this.bufferLength;
                    int expected = this.expectedLength;
                    // An exact match only records a snapshot and keeps polling; received <
                    // expected also keeps polling.
                    if (received == expected) {
                        resultBuffer = new byte[received];
                        System.arraycopy(this.buffer, 0, resultBuffer, 0, received);
                        continue;
                    }
                    // Overshoot ends the wait; with needQuit set the snapshot is dropped and an
                    // empty array returned.
                    if (received > expected) {
                        if (needQuit) {
                            PosLog.verbose(new StringBuilder()
                                    .append("[MPosBluetoothBle--]read >> isNeedQuit=")
                                    .append(needQuit)
                                    .append(this.bufferLength).append(this.expectedLength)
                                    .append(this.buffer[0]).toString());
                            return new byte[0];
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                // The catch path empties the result and invokes a reflectively named no-argument
                // method on the exception, as in readResponse.
                resultBuffer = new byte[0];
                try {
                    byte b = (byte) (-99 - TextUtils.indexOf("", '0'));
                    int i = -85069658 + (android.os.Process.myPid() >> 22);
                    short s = (short) (ViewConfiguration.getScrollBarSize() >> 8);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int i1 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 87;
                    long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                    int i2 = -94176575 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1);
                    java.lang.Object[] nameOut = new java.lang.Object[1];
                    decodeStringInto(b, i, s, i1, i2, nameOut);
                    Throwable.class.getMethod((String) nameOut[0], null).invoke(e, null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            PosLog.verbose(new StringBuilder()
                    .append("[MPosBluetoothBle--]while >> isNeedQuit=")
                    .append(needQuit).append(this.bufferLength)
                    .append(this.expectedLength).append(this.buffer[0]).toString());
            PosLog.verbose(new StringBuilder().append("Read->:")
                    .append(HexUtil.bytesToHex(resultBuffer)).toString());
            return resultBuffer;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns null when disconnected, a one-byte marker when more bytes arrived than expected, and
     * otherwise lastResult, which is refreshed only when the buffer holds exactly expectedLength
     * bytes (more than 3).
     */
    private byte[] readPosData() {
        try {
            try {
                if (this.connectionState != BleStatus.ACTION_GATT_CONNECTED) {
                    PosLog.debug("[MPosBluetoothble--]read >> is not connected");
                    return null;
                }
                PosLog.verbose(new StringBuilder()
                        .append("[MPosBluetoothBle->readPosData]isNeedQuit=")
                        .append(needQuit).append(this.expectedLength)
                        .append(this.bufferLength).toString());
                int received = this.bufferLength;
                if (received > 3) {
                    int expected = this.expectedLength;
                    if (expected == received) {
                        byte[] data = this.lastResult = new byte[received];
                        System.arraycopy(this.buffer, 0, data, 0, received);
                    } else if (expected < received) {
                        return new byte[1];
                    }
                }
                // needQuit replaces the snapshot with an empty array so processPosData treats it
                // as nothing received.
                if (needQuit) {
                    PosLog.verbose("[MPosBluetooth_2mode--]read >> isNeedQuit");
                    this.lastResult = new byte[0];
                }
            } catch (Exception e) {
                this.lastResult = new byte[0];
                try {
                    byte b = (byte) (-98 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    int i = -85069659 - android.os.Process.getGidForName("");
                    short s = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int i1 = (KeyEvent.getMaxKeyCode() >> 16) - 86;
                    float length = PointF.length(0.0F, 0.0F);
                    int i2 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 94176576;
                    java.lang.Object[] nameOut = new java.lang.Object[1];
                    decodeStringInto(b, i, s, i1, i2, nameOut);
                    Throwable.class.getMethod((String) nameOut[0], null).invoke(e, null);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            return this.lastResult;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Called from onCharacteristicChanged once bufferLength equals expectedLength; null, empty and
     * one-byte results from readPosData all clear the buffer and return without notifying anyone.
     */
    static void processPosData(BleConnection connection) {
        byte[] b = connection.readPosData();
        if (b == null) {
            PosLog.debug("");
            connection.bufferLength = 0;
            for (int i = 0; i < 4; i++) {
                connection.buffer[i] = 0;
            }
            return;
        }
        if (b.length == 0) {
            PosLog.debug("b.length == 0");
            connection.bufferLength = 0;
            for (int i = 0; i < 4; i++) {
                connection.buffer[i] = 0;
            }
            return;
        }
        if (b.length == 1) {
            PosLog.debug("b.length ==1");
            connection.bufferLength = 0;
            for (int i = 0; i < 4; i++) {
                connection.buffer[i] = 0;
            }
            return;
        }
        // isReceiver is cleared before parsing and set again only after a frame with a non-zero
        // header code has been passed to the listener.
        connection.isReceiver = false;
        PosLog.info("doPollCard()setReceiver(false);");
        // Clearing expectedLength keeps the next notification from matching against this frame's
        // length.
        connection.expectedLength = 0;
        ResponsePacket response = BaseBluetoothConnection.parseResponse(b);
        if (response != null && response.header.code != 0) {
            int mode;
            String idText;
            String idHex;
            try {
                // Payload layout: byte 2 is the mode, byte 3 the id length n, bytes 4..4+n-1 the
                // id text, byte n+4 the length m of a block starting at n+5; for n = 3 the text is
                // bytes 4-6, the length byte is 7 and the block starts at 8.
                mode = HexUtil.bytesToInt(response.getBytes(2, 1));
                int idLen = HexUtil.bytesToInt(response.getBytes(3, 1));
                idText = new String(response.getBytes(4, idLen));
                idHex = HexUtil.bytesToHex(response.getBytes(idLen + 5,
                        HexUtil.bytesToInt(response.getBytes(idLen + 4, 1))));
            } catch (IndexOutOfBoundsException | NegativeArraySizeException e) {
                PosLog.debug(new StringBuilder().append("MESSAGE_READ length mismatch:")
                        .append(HexUtil.bytesToHex(b)).toString());
                return;
            }
            PosLog.debug(new StringBuilder().append("mod:").append(mode).toString());
            BleEventListener eventListener = connection.eventListener;
            if (eventListener != null) {
                eventListener.onDataReceived(mode, idText, idHex);
            }
            PosLog.debug(new StringBuilder().append("MESSAGE_READ:")
                    .append(HexUtil.bytesToHex(b)).toString());
            connection.isReceiver = true;
        }
    }

    /**
     * Private, so getInstance() is the only way to build the singleton; every string field starts
     * empty, which open() treats as no address.
     */
    private BleConnection() {
        sockets = new HashSet<>();
        address = "";
        isWriting = false;
        lock = new java.lang.Object();
        readable = true;
        lastAddress = "";
        notifyUuid = serviceUuid = writeUuid = "";
        closing = false;
        addressNull = false;
        foundDevices = new ArrayList<>();
        // Stops the LE scan with the same callback object that started it and tells the listener
        // the scan is over.
        stopScanTask = new java.lang.Runnable() {
            @Override
            public final void run() {
                bluetoothAdapter.stopLeScan(leScanCallback);
                listener.onScanFinished();
            }
        };
        leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                // BluetoothDevice equality compares hardware addresses, so repeated advertisements
                // from one device reach the listener only once.
                if (!foundDevices.contains(device)) {
                    foundDevices.add(device);
                    listener.onDeviceFound(device);
                }
            }
        };
        gattCallback = new BluetoothGattCallback() {
            // innerNameBytes and charSeed feed only the name-building helpers of this callback.
            private static final byte[] innerNameBytes = {};
            private static final int innerNameKey;
            private static long charSeed;

            static {
                innerNameKey = 208;
                charSeed = 8006792011726439392L;
            }

            // Decodes an obfuscated char sequence into result[0].
            private static void decodeChars(int offset, char[] chars, java.lang.Object[] result) throws Throwable {
                CharDecodeState state = new CharDecodeState();
                char[] decoded = CharDecodeState.prepare(charSeed ^ 0x6b41b274e570c68dL, chars, offset);
                state.position = 4;
                while (state.position < decoded.length) {
                    state.offset = state.position - 4;
                    int position = state.position;
                    long mixed = decoded[state.position] ^ decoded[state.position % 4];
                    long stepOffset = state.offset;
                    long seed = charSeed;
                    char value;
                    try {
                        java.lang.Object[] invokeArgs = new java.lang.Object[3];
                        invokeArgs[2] = seed;
                        invokeArgs[1] = stepOffset;
                        invokeArgs[0] = mixed;
                        java.lang.Object cached = ReflectionCache.methodCache.get(-1235113930);
                        if (cached == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class target = (Class) ReflectionCache.loadClass((packedPositionForChild
                                    < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1434,
                                    (char) KeyEvent.normalizeMetaState(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            java.lang.Object[] nameOut = new java.lang.Object[1];
                            decodeInnerName(b, b1, (byte) b1, nameOut);
                            cached = target.getMethod((String) nameOut[0], long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(-1235113930, cached);
                        }
                        value = (Character) ((Method) cached).invoke(null, invokeArgs);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    decoded[position] = value;
                    try {
                        // The second reflective call takes the state twice and is what moves
                        // state.position forward; without it the while loop would not advance.
                        java.lang.Object[] stepArgs = {state, state};
                        java.lang.Object cached = ReflectionCache.methodCache.get(234402381);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(9 - KeyEvent.keyCodeFromString(""),
                                    174 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 726)))
                                    .getMethod("", java.lang.Object.class, java.lang.Object.class);
                            ReflectionCache.methodCache.put(234402381, cached);
                        }
                        ((Method) cached).invoke(null, stepArgs);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                result[0] = new String(decoded, 4, decoded.length - 4);
            }

            @Override
            public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                String str;
                // newState 2 is BluetoothProfile.STATE_CONNECTED and 0 is STATE_DISCONNECTED; the
                // connecting and disconnecting states leave connectionState unchanged.
                if (newState == 2) {
                    // CONNECTED is set before service discovery has run, so open()'s wait loop can
                    // finish before the characteristics are found; open() only sleeps 100 ms after
                    // seeing it.
                    connectionState = BleStatus.ACTION_GATT_CONNECTED;
                    mBluetoothGatt.discoverServices();
                    str = "Connected to GATT server.";
                } else if (newState != 0) {
                    return;
                } else {
                    connectionState = BleStatus.ACTION_GATT_DISCONNECTED;
                    eventListener.onDisconnected();
                    str = "Disconnected from GATT server.";
                }
                Log.i("MPosBluetoothBLE", str);
            }

            @Override
            public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
                BleStatus bluetoothLEStatus;
                if (status == 0) {
                    Log.i("AAAAA", "onServicesDiscovered");
                    Iterator<BluetoothGattService> iterator = mBluetoothGatt.getServices().iterator();
                    BluetoothGattService service;
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        service = iterator.next();
                    } while (!service.getUuid().toString().equals(serviceUuid));
                    Log.i("AAAAA", "service_uuid");
                    boolean write_flag = false;
                    boolean notify_flag = false;
                    // Every characteristic is checked against both UUIDs, so one characteristic
                    // may serve as both the write and the notify target.
                    for (BluetoothGattCharacteristic localGattCharacteristic : service.getCharacteristics()) {
                        if (localGattCharacteristic.getUuid().toString().equals(writeUuid)) {
                            Log.i("AAAAA", "write_uuid");
                            writeCharacteristic = localGattCharacteristic;
                            PosLog.verbose(new StringBuilder().append("write_uuid:")
                                    .append(localGattCharacteristic.getUuid().toString()).toString());
                            write_flag = true;
                        }
                        if (localGattCharacteristic.getUuid().toString().equals(notifyUuid)) {
                            Log.i("AAAAA", "notify_uuid");
                            // notify_flag keeps the result of setCharacteristicNotification; only
                            // when the stack accepts it is the notification descriptor written to
                            // the peripheral.
                            notify_flag = mBluetoothGatt.setCharacteristicNotification(localGattCharacteristic, true);
                            if (notify_flag) {
                                BluetoothGattDescriptor descriptor = localGattCharacteristic.getDescriptor(descriptorUuid);
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                mBluetoothGatt.writeDescriptor(descriptor);
                                PosLog.verbose(new StringBuilder().append("notify_uuid:")
                                        .append(localGattCharacteristic.getUuid().toString()).toString());
                            }
                        }
                    }
                    // The state becomes CONNECTED again only when both characteristics were found;
                    // otherwise it is left unchanged, while a failed discovery status sets
                    // CONNECTFAIL.
                    if (!notify_flag || !write_flag) {
                        return;
                    }
                    bluetoothLEStatus = BleStatus.ACTION_GATT_CONNECTED;
                } else {
                    Log.w("MPosBluetoothBLE", new StringBuilder().append("onServicesDiscovered received: ")
                            .append(status).toString());
                    bluetoothLEStatus = BleStatus.ACTION_GATT_CONNECTFAIL;
                }
                connectionState = bluetoothLEStatus;
            }

            @Override
            public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                try {
                    byte[] devRespBuf = characteristic.getValue();
                    PosLog.debug(new StringBuilder().append("onCharacteristicChanged->MESSAGE_READ>>")
                            .append(devRespBuf.length).append(", ").append(HexUtil.bytesToHex(devRespBuf))
                            .toString());
                    int recvLen = devRespBuf.length;
                    try {
                        // Each notification delays this callback thread by 50 ms before the chunk
                        // is stored.
                        Thread.sleep(50L);
                    } catch (InterruptedException e) {
                        try {
                            int i = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
                            char[] cs = {};
                            java.lang.Object[] nameOut = new java.lang.Object[1];
                            decodeChars(i, cs, nameOut);
                            Throwable.class.getMethod((String) nameOut[0], null).invoke(e, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    // A chunk that would push the buffer past 10240 bytes is dropped whole,
                    // without logging.
                    if (bufferLength + recvLen <= 10240) {
                        System.arraycopy(devRespBuf, 0, buffer, bufferLength, recvLen);
                        bufferLength = bufferLength + recvLen;
                        // The length is recomputed only for chunks longer than 6 bytes, but it is
                        // read from the accumulated buffer, so it always reflects the frame's own
                        // header; buffer[5] = 0x10 and buffer[6] = 0x00 give 16 + 8 = 24 bytes.
                        if (recvLen > 6) {
                            // little-endian payload length at bytes 5 and 6
                            expectedLength = (buffer[5] & 0xFF) + ((buffer[6] & 0xFF) << 8);
                            expectedLength = expectedLength + 8;
                        }
                        byte[] chunk = new byte[recvLen];
                        System.arraycopy(devRespBuf, 0, chunk, 0, recvLen);
                        PosLog.debug(HexUtil.bytesToHex(chunk));
                        if (expectedLength == bufferLength) {
                            needQuit = false;
                            processPosData(BleConnection.this);
                        }
                    }
                } catch (Throwable th2) {
                    throw rethrow(th2);
                }
            }

            // Builds size + 1 = length * 4 + 1 bytes, starting from startIdx * 4 + 122 and
            // subtracting innerNameBytes entries from index xorKey * 2 + 4 onward; new String(out,
            // 0) maps each byte to a character with high byte zero.
            private static void decodeInnerName(int length, short startIdx, byte xorKey, java.lang.Object[] result) {
                int size = length * 4;
                byte[] table = innerNameBytes;
                int current = startIdx * 4 + 122;
                int index = xorKey * 2 + 4;
                byte[] out = new byte[size + 1];
                int pos;
                if (table == null) {
                    current = size + -index;
                    index++;
                    pos = 0;
                } else {
                    pos = 0;
                }
                while (true) {
                    out[pos] = (byte) current;
                    if (pos == size) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    pos++;
                    current += -table[index];
                    index++;
                }
            }

            @Override
            public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            }

            // Generic sneaky throw: the unchecked cast lets a checked throwable pass without a
            // throws clause, and the return type lets callers write throw rethrow(x).
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        connecting = false;
        connectionState = BleStatus.NONE;
        // The 10240-byte buffer matches the overflow limit checked in onCharacteristicChanged.
        buffer = new byte[10240];
        bufferLength = 0;
        expectedLength = 0;
        lastResult = new byte[0];
        cacheHit = false;
        headFlag = false;
        // The no-argument Handler constructor needs a Looper on the current thread, so the first
        // getInstance() call has to come from such a thread.
        handler = new Handler();
    }

    // Builds a lookup name from nameBytes into result[0].
    private static void decodeLookupName(int length, byte startIdx, byte xorKey, java.lang.Object[] result) {
        byte[] table = nameBytes;
        int maskedLength = 106 - length;
        int maskedStartIdx = startIdx + 4;
        int size = xorKey * 4 + 1;
        byte[] out = new byte[size];
        int pos;
        if (table == null) {
            pos = 0;
            maskedLength = maskedStartIdx + size;
        } else {
            pos = 0;
        }
        while (true) {
            maskedStartIdx++;
            out[pos] = (byte) maskedLength;
            if (++pos == size) {
                result[0] = new String(out, 0);
                return;
            }
            maskedLength += table[maskedStartIdx];
        }
    }

    /**
     * Fills the offsets and byteTable read by decodeStringInto; shortTable is not assigned here
     * and stays null.
     */
    static void initStatics() {
        seedOffset = 354099354;
        offsetA = 269037461;
        byteTable = new byte[]{};
        offsetC = 362031728;
    }

    @Override
    protected final void resetBuffer() {
        bufferLength = 0;
        for (int i = 0; i < 4; i++) {
            buffer[i] = 0;
        }
    }

    @Override
    protected final String getAddress() {
        return address;
    }

    @Override
    public final void write(byte[] data) {
        try {
            isReceiver = false;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Write:").append(HexUtil.bytesToHex(data));
            PosLog.info(sb2.toString());
            int dataLen = data.length;
            if (dataLen != 0 && dataLen <= 1024) {
                int sendNum = dataLen / 16;
                int packPos = 0;
                for (; sendNum != 0; sendNum--) {
                    byte[] sData = new byte[16];
                    System.arraycopy(data, packPos, sData, 0, 16);
                    // A failed chunk ends the whole write; the tail's result is not checked.
                    if (!writeChunk(HexUtil.bytesToHex(sData))) {
                        return;
                    }
                    dataLen -= 16;
                    packPos += 16;
                    try {
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                        try {
                            byte b = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 98);
                            int i2 = -85069658 - Color.blue(0);
                            short s = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int i3 = -86 - Color.green(0);
                            int i4 = -94176576 - Color.alpha(0);
                            java.lang.Object[] nameOut = new java.lang.Object[1];
                            decodeStringInto(b, i2, s, i3, i4, nameOut);
                            Throwable.class.getMethod((String) nameOut[0], null).invoke(e, null);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                }
                if (dataLen != 0) {
                    byte[] newData = new byte[dataLen];
                    System.arraycopy(data, packPos, newData, 0, dataLen);
                    writeChunk(HexUtil.bytesToHex(newData));
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected final void disconnect() {
        // close() first sets needQuit and clears opened so waiting loops stop, then closeGatt
        // releases the GATT object.
        close();
        closeGatt();
    }

    @Override
    protected final void setAddress(String address) {
        PosLog.debug(new StringBuilder()
                .append("[MPosBluetooth_ble--]").append(address).toString());
        if (address == null || "".equals(address)) {
            addressNull = true;
            PosLog.verbose("[MPosBluetooth_ble--]------address is null");
            close();
            opened = false;
            // closeGatt runs before the address field is cleared because closeGatt does nothing
            // when the stored address is empty.
            closeGatt();
            this.address = "";
            return;
        }
        PosLog.verbose("[MPosBluetooth_ble--]------address is" + address);
        this.address = address;
    }

    @Override
    protected final boolean isBle() {
        return true;
    }

    @Override
    public final byte[] read() {
        try {
            byte[] response;
            if (isUpdateMode()) {
                PosLog.debug("Read:readUpdateResponse");
                response = readResponse();
            } else {
                PosLog.debug("Read:readisNeedQuit=" + needQuit);
                response = readNormalResponse();
            }
            return response;
        } catch (Exception e) {
            return new byte[0];
        }
    }

    protected static BleConnection getInstance() {
        if (sharedConnection == null) {
            sharedConnection = new BleConnection();
        }
        return sharedConnection;
    }

    private void closeGatt() {
        // The closing flag makes a nested call during teardown return at once instead of closing
        // twice.
        if (!closing) {
            closing = true;
            if (!(address == null || "".equals(address))) {
                if (bluetoothAdapter == null || mBluetoothGatt == null) {
                    Log.w("MPosBluetoothBLE", "BluetoothAdapter not initialized");
                } else {
                    // Clearing lastAddress forces the next open() to create a fresh GATT object
                    // instead of reconnecting the closed one.
                    lastAddress = "";
                    mBluetoothGatt.disconnect();
                    if (mBluetoothGatt != null) {
                        mBluetoothGatt.close();
                        mBluetoothGatt = null;
                    }
                }
            }
            closing = false;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    @Override
    public final boolean open() {
        try {
            String str = "MPosBluetoothBLE";
            connecting = true;
            if (appContext == null) {
                return false;
            }
            context = appContext;
            listener = eventListener;
            if (bluetoothManager == null) {
                // "bluetooth" is the value of Context.BLUETOOTH_SERVICE.
                bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
            }
            bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                return false;
            } else if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                if (!(address == null || "".equals(address))) {
                    if (connectionState == BleStatus.ACTION_GATT_CONNECTED) {
                        connecting = false;
                        opened = true;
                        return true;
                    }
                    needQuit = false;
                    PosLog.verbose("!!!!!!!!MPosBluetoothBLE->open()");
                    String targetAddress = address;
                    Log.w(str, new StringBuilder().append("ble bluetooth connecting >>.").append(targetAddress).toString());
                    if (bluetoothAdapter == null || targetAddress == null) {
                        Log.w(str, "BluetoothAdapter not initialized or unspecified address.");
                    } else if (lastAddress != null && targetAddress.equals(lastAddress) && mBluetoothGatt != null) {
                        Log.d(str, "Trying to use an existing mBluetoothGatt for connection.");
                        if (mBluetoothGatt.connect()) {
                            connectionState = BleStatus.ACTION_GATT_CONNECTED;
                        }
                    } else {
                        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(targetAddress);
                        if (device == null) {
                            Log.w(str, "Device not found.  Unable to connect.");
                        } else {
                            Log.d(str, "Trying to create a new connection.");
                            // autoConnect false asks for a direct connection; all later events
                            // come through gattCallback.
                            mBluetoothGatt = device.connectGatt(context, false, gattCallback);
                            Log.d(str, "Trying to create a new connection.");
                            lastAddress = targetAddress;
                            connectionState = BleStatus.ACTION_GATT_CONNECTING;
                        }
                    }
                    // The state is forced to CONNECTING after either branch, so the loop below
                    // waits for the callbacks to move it to CONNECTED or CONNECTFAIL.
                    connectionState = BleStatus.ACTION_GATT_CONNECTING;
                    // Polling sleeps 10 ms per round for up to 20000 rounds, so the wait lasts at
                    // least 200 s before giving up; needQuit ends it at once with failure.
                    int count = 0;
                    while (true) {
                        if (connectionState != BleStatus.NONE) {
                            PosLog.verbose("!!!!!!!!BlutoothBLEStatus.NOCONNECT");
                            BleStatus state = connectionState;
                            if (state == BleStatus.ACTION_GATT_CONNECTED) {
                                PosLog.verbose("!!!!!!!!BlutoothBLEStatus.CONNECTED");
                                try {
                                    Thread.sleep(100L);
                                } catch (InterruptedException e1) {
                                    try {
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        byte b = (byte) ((complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1) - 98);
                                        int i1 = Color.argb(0, 0, 0, 0) - 85069658;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        short s3 = (short) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 1);
                                        int i2 = -86 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int i3 = -94176576
                                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        java.lang.Object[] nameOut = new java.lang.Object[1];
                                        decodeStringInto(b, i1, s3, i2, i3, nameOut);
                                        Throwable.class.getMethod((String) nameOut[0], null).invoke(e1, null);
                                    } catch (Throwable e2) {
                                        Throwable cause = e2.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e2;
                                    }
                                }
                                opened = true;
                                break;
                            }
                            if (state == BleStatus.ACTION_GATT_CONNECTFAIL) {
                                PosLog.debug("open false");
                                opened = false;
                                break;
                            }
                        }
                        if (!needQuit) {
                            try {
                                Thread.sleep(10L);
                            } catch (InterruptedException e1) {
                                try {
                                    byte b = (byte) (-99 - TextUtils.lastIndexOf("", '0'));
                                    int i1 = -85069658 - (ViewConfiguration.getTouchSlop() >> 8);
                                    short s3 = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    int i2 = -86 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int i3 = Color.red(0) - 94176576;
                                    java.lang.Object[] nameOut = new java.lang.Object[1];
                                    decodeStringInto(b, i1, s3, i2, i3, nameOut);
                                    Throwable.class.getMethod((String) nameOut[0], null).invoke(e1, null);
                                } catch (Throwable e2) {
                                    Throwable cause = e2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e2;
                                }
                            }
                            if (count < 20000) {
                                count++;
                                continue;
                            }
                        }
                        opened = false;
                        break;
                    }
                    // A failed attempt releases the GATT object; connecting stays true only after
                    // success.
                    if (!opened) {
                        closeGatt();
                    }
                    boolean flag = opened;
                    if (!flag) {
                        connecting = false;
                    }
                    return flag;
                }
                connecting = false;
                return false;
            } else {
                connecting = false;
                return false;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void close() {
        PosLog.verbose("[MPosBluetooth_ble] close()");
        needQuit = true;
        if (opened) {
            synchronized (lock) {
                opened = false;
            }
            return;
        }
    }
}
