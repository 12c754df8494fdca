/*
 * Manages RFCOMM Bluetooth links: it can listen for an incoming socket or open an outgoing one,
 * then run one reader thread per connected socket that hands received bytes to a DataListener.
 * ServerSocketThread and ClientSocketThread both end in onConnected, which wraps the socket in a
 * ConnectedThread, registers it with the shared BluetoothSocketConfig and starts it. Later writes,
 * file sends and disconnects look the socket up there. Connection progress lives in one static
 * state that every instance and worker thread overwrites. Several stream and helper calls go
 * through reflection, with method names built at run time by small table-driven routines and
 * cached in ReflectionCache.
 */
package com.gardazo.xpos.bluetooth2mode;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.gardazo.xpos.QPOSService;
import com.gardazo.xpos.LogUtils;
import com.gardazo.xpos.ByteUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import support.CharState;
import support.DecodeState;
import support.IndexState;
import support.LoopState;
import support.ReflectionCache;
import support.XorState;

/**
 * Instance fields track the current listener, the latest client, reader and sender threads, and
 * the latest connected socket. connectState is static, so it is shared by all instances.
 */
public class BluetoothConnModel {
    /**
     * Source table for decodeString's byte path, filled by initKeys. decodeString reads this table
     * whenever it is non-null and falls back to encodedShorts otherwise.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    private static final String NAME = "BluetoothConn";
    private static final boolean DEBUG = true;
    private static final String TAG = "BluetoothConnModel";
    /**
     * Integer keys read by decodeString, either XOR-ed with a fixed 64-bit constant or passed to
     * reflected helpers. initKeys must have run before any decode reads them.
     */
    private static int keyA;
    private static int keyC;
    private static int keyB;
    public static final String outputFileName = "output.txt";
    private static final byte[] encodedTable = {};
    private static final int encodedKey;
    private static final UUID rfcommUuid;
    private static final UUID alternateUuid;
    /**
     * A plain static field, so every BluetoothConnModel instance and every worker thread reads and
     * writes the same value and the last writer wins. Callers of getConnectState see the most
     * recent transition of any connection, not one tied to a particular socket.
     */
    private static BluetoothSocketConfig.BTConnectState connectState;
    /**
     * Non-null means a listener exists. startSession checks it to avoid opening a second listener,
     * and disconnectServerSocket clears it.
     */
    private ServerSocketThread serverSocketThread;
    /**
     * Only the most recent client thread is kept; a second connectTo replaces this reference
     * without stopping the earlier thread.
     */
    private ClientSocketThread clientSocketThread;
    private ConnectedThread connectedThread;
    /**
     * Points at the last SendFileThread started; sendFileToAllSockets overwrites it once per
     * socket.
     */
    private SendFileThread sendFileThread;
    private FileOutputStream fileOutputStream;
    /**
     * Captured once at construction. ClientSocketThread uses it to choose a secure or insecure
     * RFCOMM socket, and ServerSocketThread passes it to startSession when it listens again.
     */
    private boolean isAndroidDevice = DeviceCapabilities.isAndroidDevice();
    /**
     * Shared registry of connected sockets and their ConnectedThreads, taken from
     * BluetoothSocketConfig.getInstance(). Every send, disconnect and read loop consults it, and a
     * reader keeps going only while the registry contains the model's socket.
     */
    private BluetoothSocketConfig socketConfig = null;
    private boolean transferring = false;
    /**
     * Both counters are reset to zero when a ConnectedThread starts running. writeMessage adds
     * each message's length to bytesSent before writing.
     */
    private int bytesSent = 0;
    private int bytesReceived = 0;
    private int counter = 0;
    /**
     * The last socket handed to a ConnectedThread constructor, SendFileThread included.
     * isConnected and the read and send loops all test this field, so a newer connection changes
     * which socket they watch.
     */
    protected BluetoothSocket socket = null;
    private int timeout = 20;
    private boolean autoConnect = false;
    private DataListener dataListener = null;
    /**
     * Read in the ClientSocketThread constructor, so a change only affects connections started by
     * a later connectTo.
     */
    private QPOSService.BTCONNTYPE connType = QPOSService.BTCONNTYPE.AUTO;
    /**
     * getDefaultAdapter returns null on hardware without Bluetooth; isEnabled treats that case as
     * disabled.
     */
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private final Context context;

    static {
        // Runs once at class load. initKeys must come before anything reads keyA, keyB, keyC or
        // encodedBytes. connectState starts as NOCONNECT until a connect, listen or disconnect
        // changes it.
        encodedKey = 209;
        initKeys();
        rfcommUuid = UUID.fromString("");
        alternateUuid = UUID.fromString("");
        connectState = BluetoothSocketConfig.BTConnectState.NOCONNECT;
    }

    /**
     * Called from ConnectedThread.run on the reader thread, not the caller's. data is a fresh
     * 1024-byte buffer for every read, and only its first length bytes are valid.
     */
    public interface DataListener {
        void onDataReceived(byte[] data, int length);
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(byte mask, short delta, int salt, int start, int seed, Object[] result) {
        // Builds the text as a chain. A reflected helper working on state supplies the first
        // character. Each later character equals the previous one plus ((next table entry + delta)
        // ^ mask), with entries read backward from state.position. For example, with previous 'A'
        // (65), table entry 2, delta 1 and mask 0, the next character is 65 + 3 = 68, 'D'. Any
        // exception leaves through rethrow unchanged.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int seedKey = keyB;
            int length;
            // Asks a reflected two-int method for the text length, passing seed and keyB. A result
            // of -1 means the length is stored in the table instead and must be read from it.
            try {
                Object[] args = new Object[2];
                args[1] = seedKey;
                args[0] = seed;
                // Cache lookup. On a miss, the class is resolved through ReflectionCache.findClass
                // from three arguments computed with platform calls, and the method name comes
                // from decodeLookup. The Method is then stored under this fixed key, so later
                // calls skip both steps.
                Object method = ReflectionCache.methodCache.get(-1932739849);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.findClass(4 - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getTapTimeout() >> 16) + 1636,
                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 30707));
                    Object[] name = new Object[1];
                    decodeLookup((byte) 0, 0, 0, name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methodCache.put(-1932739849, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int fromTable;
            // fromTable becomes 1 only for the -1 marker. The same flag later moves the starting
            // read position one step further.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                // Before the stored length is read, each byte of encodedBytes goes through a
                // reflected one-int helper that returns a byte. Only the local reference is
                // replaced by the mapped copy; encodedBytes keeps its original contents.
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] mapped = new byte[count];
                    for (int i = 0; i < count; i++) {
                        byte value = bytes[i];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            // Same caching pattern as above, under its own key. The class and name
                            // are resolved only on the first byte, and every later byte reuses the
                            // cached Method.
                            Object method = ReflectionCache.methodCache.get(-553899606);
                            if (method == null) {
                                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int classIndex = 19 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                                int classOffset = (KeyEvent.getMaxKeyCode() >> 16) + 1303;
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class<?> type = (Class<?>) ReflectionCache.findClass(classIndex, classOffset,
                                        (char) (50761 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)));
                                Object[] name = new Object[1];
                                decodeLookup((byte) 0, 0, 2, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-553899606, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        mapped[i] = converted;
                    }
                    bytes = mapped;
                }
                // With a byte table, a reflected helper turns start and keyA into an index, and
                // the stored length is that table byte combined with keyB. Without a byte table,
                // encodedShorts is indexed directly at start plus a keyA-derived offset.
                if (bytes != null) {
                    byte[] table = encodedBytes;
                    int startKey = keyA;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = startKey;
                        args[0] = start;
                        // Uses the same cache key as the length lookup above, so this call
                        // normally reuses the Method cached there and skips the class lookup.
                        Object method = ReflectionCache.methodCache.get(-1932739849);
                        if (method == null) {
                            int classIndex = 4 - Color.red(0);
                            long uptime = SystemClock.uptimeMillis();
                            Class<?> type = (Class<?>) ReflectionCache.findClass(classIndex,
                                    (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1635,
                                    (char) (TextUtils.lastIndexOf("", '0') + 30708));
                            Object[] name = new Object[1];
                            decodeLookup((byte) 0, 0, 0, name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-1932739849, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The outer byte cast keeps this length within -128 to 127; the short branch
                    // below keeps it within -32768 to 32767.
                    length = (byte) ((byte) (int) (table[position] ^ 0x38ded71b10092fc0L)
                            + (int) (keyB ^ 0x38ded71b10092fc0L));
                } else {
                    length = (short) ((short) (int) (encodedShorts[start
                            + (int) (keyA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                            + (int) (keyB ^ 0x38ded71b10092fc0L));
                }
            }
            // A length of zero or less skips all decoding, so result[0] receives an empty string.
            if (length > 0) {
                // Characters are read from the end of the run toward its start. position begins at
                // start + length - 2, plus the keyA-derived offset and fromTable, and the loop
                // below decrements it once per character.
                state.position = start + length - 2 + (int) (keyA ^ 0x38ded71b10092fc0L) + fromTable;
                int saltKey = keyC;
                Object appended;
                // The reflected four-argument helper receives state, salt, keyC and the builder.
                // Its return value is treated as a StringBuilder and appended to, and
                // state.current is used as the first character.
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = saltKey;
                    args[1] = salt;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1461278001);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.findClass(ExpandableListView.getPackedPositionGroup(0L) + 4,
                                TextUtils.indexOf("", "") + 989, (char) (-1 - TextUtils.indexOf("", '0', 0)));
                        Object[] name = new Object[1];
                        decodeLookup((byte) 0, 0, 1, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(1461278001, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((StringBuilder) appended).append(state.current);
                state.previous = state.current;
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] mapped = new byte[count];
                    for (int i = 0; i < count; i++) {
                        mapped[i] = (byte) (int) (bytes[i] ^ 0x38ded71b10092fc0L);
                    }
                    bytes = mapped;
                }
                // Records whether the byte table exists. When it does, the loop reads encodedBytes
                // and XORs each entry itself; otherwise it reads encodedShorts.
                int useBytes = bytes != null ? 1 : 0;
                // count starts at 1 because the first character is already in the builder, so the
                // loop adds length - 1 more. For length 4 it runs for counts 1, 2 and 3.
                state.count = 1;
                while (state.count < length) {
                    if (useBytes != 0) {
                        byte value = (byte) (int) (encodedBytes[state.position--] ^ 0x38ded71b10092fc0L);
                        // The char cast keeps the sum within sixteen bits, so a running value past
                        // 65535 wraps around to 0 and continues from there.
                        state.current = (char) (state.previous + ((byte) (value + delta) ^ mask));
                    } else {
                        short value = (short) (int) (encodedShorts[state.position--] ^ 0x38ded71b10092fc0L);
                        state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            result[0] = builder.toString();
        } catch (Throwable t) {
            // rethrow never returns. Writing throw in front of it only tells the compiler this
            // branch ends.
            throw rethrow(t);
        }
    }

    /**
     * Package-private so the static initializer can call it before the UUIDs are built. It assigns
     * the three decode keys and the byte table that decodeString reads.
     */
    static void initKeys() {
        keyA = -944172979;
        keyB = 269037561;
        encodedBytes = new byte[]{};
        keyC = 246863390;
    }

    /**
     * Shuts the listener down first, so no new socket can be accepted while the registered ones
     * are closed. It then disconnects every socket still listed, logging the remaining count
     * before each one and once at the end.
     */
    public void terminated() {
        LogUtils.debug("BluetoothConnModel[terminated] --------------");
        disconnectServerSocket();
        for (BluetoothSocket socket : socketConfig.getConnectedSocketList()) {
            Log.w("BluetoothConnModel",
                    "[terminated] Left Socket(s): " + socketConfig.getConnectedSocketList().size());
            disconnectSocket(socket);
        }
        Log.w("BluetoothConnModel",
                "[terminated] Final Left Socket(s): " + socketConfig.getConnectedSocketList().size());
    }

    /**
     * Reports false on hardware without an adapter instead of throwing.
     */
    public boolean isEnabled() {
        BluetoothAdapter adapter = bluetoothAdapter;
        if (adapter == null) {
            return false;
        }
        return adapter.isEnabled();
    }

    /**
     * Tests only the model's latest socket field, so it reflects the most recent connection and
     * not any other registered socket.
     */
    public boolean isConnected() {
        return socketConfig.containsSocket(socket);
    }

    /**
     * disconnect stops the listener's loop and closes its server socket. Dropping the reference
     * afterwards lets startSession create a new listener. Called again with no listener, it only
     * logs.
     */
    public void disconnectServerSocket() {
        LogUtils.debug("BluetoothConnModel[disconnectServerSocket] ----------------");
        ServerSocketThread thread = this.serverSocketThread;
        if (thread != null) {
            thread.disconnect();
            this.serverSocketThread = null;
            LogUtils.debug("BluetoothConnModel[disconnectServerSocket] NULL mServerSocketThread");
        }
    }

    /**
     * Re-reads the shared registry under the model lock, so the assignment cannot interleave with
     * the synchronized connect, send and disconnect paths.
     */
    public void resetSocketConfig() {
        synchronized (this) {
            socketConfig = BluetoothSocketConfig.getInstance();
        }
    }

    public boolean isTransferring() {
        return transferring;
    }

    public int getBytesReceived() {
        return bytesReceived;
    }

    public int getBytesSent() {
        return bytesSent;
    }

    public Set<BluetoothSocket> getConnectedSocketList() {
        return socketConfig.getConnectedSocketList();
    }

    /**
     * BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed address, so
     * such an address fails before any socket is touched. Every socket the registry lists under
     * the address is then disconnected. The state is set to DISCONNECTED even when no socket
     * matched.
     */
    public void disconnectSocketFromAddress(String address) {
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        Set<BluetoothSocket> sockets = socketConfig.getSocketsByAddress(address);
        LogUtils.debug("BluetoothConnModel[disconnectSocketFromAddress] socketSets: " + sockets);
        for (BluetoothSocket socket : sockets) {
            disconnectSocket(socket);
        }
        connectState = BluetoothSocketConfig.BTConnectState.DISCONNECTED;
    }

    /**
     * Writes only to the first socket of the connected set; with several connections, which one
     * comes first depends on the set's iteration order. Returns false when nothing is connected or
     * when the write fails.
     */
    public boolean sendMessage(String message) {
        Iterator<BluetoothSocket> iterator = socketConfig.getConnectedSocketList().iterator();
        if (iterator.hasNext()) {
            BluetoothSocket socket = iterator.next();
            boolean sent;
            synchronized (this) {
                sent = writeToSocket(socket, message);
            }
            return sent;
        }
        return false;
    }

    /**
     * Starts one SendFileThread per connected socket, and each one reads the file independently
     * from the beginning. The lock covers only the creation of each thread, not the transfer
     * itself.
     */
    public void sendFileToAllSockets(String fileName) {
        Log.d("BluetoothConnModel", "SendFileAllSockets start...");
        for (BluetoothSocket socket : socketConfig.getConnectedSocketList()) {
            synchronized (this) {
                sendFile(socket, fileName.toString());
            }
        }
    }

    /**
     * Sets CONNECTING before the client thread starts, so a caller polling getConnectState sees it
     * at once. The thread later changes it to CONNECTED_FAIL, or the new ConnectedThread sets
     * CONNECTED.
     */
    public void connectTo(BluetoothDevice device) {
        synchronized (this) {
            LogUtils.debug("BluetoothConnModel[connectTo] ClientSocketThread start...");
            connectState = BluetoothSocketConfig.BTConnectState.CONNECTING;
            (clientSocketThread = new ClientSocketThread(device)).start();
        }
    }

    /**
     * The thread is fetched before the membership test. A socket the registry does not contain
     * returns false without its stream being touched.
     */
    public boolean writeToSocket(BluetoothSocket socket, String message) {
        ConnectedThread thread = socketConfig.getConnectedThread(socket);
        if (socketConfig.containsSocket(socket)) {
            return thread.writeMessage(message);
        }
        return false;
    }

    /**
     * Always leaves the static state at DISCONNECTED, whether or not the socket was registered.
     * Removing the socket from the registry is what ends its reader, because ConnectedThread.run
     * loops only while the registry contains the model's socket. The first log line dereferences
     * socket, so a null argument raises NullPointerException.
     */
    public void disconnectSocket(BluetoothSocket socket) {
        synchronized (this) {
            BluetoothSocketConfig.BTConnectState state = BluetoothSocketConfig.BTConnectState.DISCONNECTED;
            connectState = state;
            LogUtils.debug("BluetoothConnModel[disconnectSocket] ------------------" + socket.toString()
                    + " ; device name is " + socket.getRemoteDevice().getName());
            if (socketConfig.containsSocket(socket)) {
                LogUtils.debug("BluetoothConnModel" + socket.getRemoteDevice().getName()
                        + " connection was disconnected!");
                socketConfig.removeSocket(socket);
                connectState = state;
                return;
            }
            LogUtils.debug("BluetoothConnModel[disconnectSocket] mSocketConfig doesn't contain the socket: "
                    + socket.toString() + " ; device name is " + socket.getRemoteDevice().getName());
            connectState = state;
            socketConfig.containsSocket(null);
        }
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Takes the model lock separately for each socket, so other synchronized calls can run between
     * two writes. A failed write is not reported back to the caller.
     */
    public void writeToSockets(Set<BluetoothSocket> sockets, String message) {
        for (BluetoothSocket socket : sockets) {
            synchronized (this) {
                writeToSocket(socket, message);
            }
        }
    }

    public void setConnType(QPOSService.BTCONNTYPE connType) {
        this.connType = connType;
    }

    /**
     * Starts the transfer on its own thread and returns at once. Constructing SendFileThread also
     * points the model's socket field at this socket.
     */
    public void sendFile(BluetoothSocket socket, String fileName) {
        (sendFileThread = new SendFileThread(socket, fileName)).start();
    }

    /**
     * The point where the listener path and the client path meet, always entered with the model
     * lock held. Registration must come before start: the reader loops only while the registry
     * contains the socket, so starting it first could let it find the socket missing and exit
     * immediately.
     */
    public void onConnected(BluetoothSocket socket) {
        synchronized (this) {
            LogUtils.debug("BluetoothConnModel[connected]");
            logMessage(socket.getRemoteDevice().getName() + " has connected.");
            ConnectedThread thread = connectedThread = new ConnectedThread(socket);
            socketConfig.registerSocket(socket, thread, 1);
            LogUtils.debug("BluetoothConnModel[connected] connectedThread hashcode = " + connectedThread.toString());
            connectedThread.start();
        }
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    /**
     * Opens a listener only when none exists; a live listener is left alone and only logged. The
     * secure flag is passed to the ServerSocketThread constructor.
     */
    public void startSession(boolean secure) {
        synchronized (this) {
            if (serverSocketThread == null) {
                LogUtils.debug("BluetoothConnModel[startSession] mServerSocketThread is dead");
                (serverSocketThread = new ServerSocketThread(secure)).start();
            } else {
                LogUtils.debug("BluetoothConnModel[startSession] mServerSocketThread is alive : " + this);
            }
        }
    }

    public static BluetoothSocketConfig.BTConnectState getConnectState() {
        return connectState;
    }

    private void logMessage(String message) {
        LogUtils.debug("BluetoothConnModeltest123 " + message);
    }

    /**
     * Interrupts the thread and waits for it to end; a null thread is ignored. If the waiting
     * thread is itself interrupted, a no-argument Throwable method named by decodeString is
     * invoked on the InterruptedException, and the method returns without waiting further.
     */
    private void stopThread(Thread thread) {
        try {
            if (thread != null) {
                thread.interrupt();
                try {
                    thread.join();
                    return;
                } catch (InterruptedException e) {
                    try {
                        // The five decodeString arguments are computed from platform calls, and
                        // together they choose which name decodeString produces.
                        byte mask = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 43);
                        short delta = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int salt = -515897711 - TextUtils.lastIndexOf("", '0', 0, 0);
                        int start = ImageFormat.getBitsPerPixel(0) + 676315252;
                        int seed = -43 - android.os.Process.getGidForName("");
                        Object[] name = new Object[1];
                        decodeString(mask, delta, salt, start, seed, name);
                        Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                        return;
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void setConnectState(BluetoothSocketConfig.BTConnectState state) {
        BluetoothConnModel.connectState = state;
    }

    /**
     * The listener is stored as given and is later called from reader threads. A null listener
     * makes the first successful read fail with NullPointerException inside the reader.
     */
    public BluetoothConnModel(Context context, DataListener dataListener) {
        this.dataListener = dataListener;
        this.context = context;
        socketConfig = BluetoothSocketConfig.getInstance();
    }

    /**
     * Produces length * 2 + 1 bytes. The first is base + 104, and each later byte adds the
     * encodedTable entry at offset * 3 + 4 and onward. The bytes become chars through
     * String(byte[], int hibyte) with hibyte 0, so each char is the byte's unsigned value, 0 to
     * 255. With length 0 the loop stops after one byte without reading the table.
     */
    private static void decodeLookup(byte length, int offset, int base, Object[] result) {
        int index = offset * 3 + 4;
        int value = base + 104;
        byte[] table = encodedTable;
        int last = length * 2;
        byte[] chars = new byte[last + 1];
        int position = -1;
        // A null table changes the starting point: index moves one entry further and value gains
        // last.
        if (table == null) {
            index++;
            value = last + value;
        }
        while (true) {
            position++;
            chars[position] = (byte) value;
            if (position == last) {
                result[0] = new String(chars, 0);
                return;
            }
            byte step = table[index];
            index++;
            value += step;
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that does not declare it, because
     * T is inferred as RuntimeException at each call site. The method never returns a value.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Owns one socket's streams and a Thread whose target is this object. Reads run on that
     * thread, while writes run on whichever thread calls writeMessage. As an inner class, it reads
     * and updates the model's socket, counters and connectState directly.
     */
    public class ConnectedThread implements Runnable {
        private static final byte[] encodedTable = {};
        private static final int encodedKey;
        private static char[] encodedChars;
        private Thread thread;
        private boolean running;
        /**
         * Stays null when the constructor could not obtain the stream from the socket.
         */
        private InputStream inputStream;
        private OutputStream outputStream;

        static {
            encodedKey = 156;
            encodedChars = new char[]{};
        }

        // Decodes an obfuscated method name into result[0].
        private static void decodeChars(byte[] flags, int[] params, boolean reverse, Object[] result) throws Throwable {
            // params holds start, length, shift and rotation, in that order. The stored chars are
            // first passed one by one through a reflected one-int helper, and then a length-long
            // slice from start is copied out. After that come, in order, the flag-driven rewrite,
            // a left rotation, an optional reversal and a subtraction of shift.
            LoopState state = new LoopState();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            if (source != null) {
                int count = source.length;
                char[] mapped = new char[count];
                for (int i = 0; i < count; i++) {
                    char ch = source[i];
                    char value;
                    try {
                        Object[] args = {(int) ch};
                        Object method = ReflectionCache.methodCache.get(-647888390);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.findClass(4 - TextUtils.getOffsetAfter("", 0),
                                    Drawable.resolveOpacity(0, 0) + 1435, (char) TextUtils.getTrimmedLength(""));
                            Object[] name = new Object[1];
                            decodeText((short) 0, (short) 0, (byte) 1, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-647888390, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped[i] = value;
                }
                source = mapped;
            }
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            // When flags is given, each position is rewritten by one of two reflected two-int
            // helpers, chosen by whether its flag is 1. The second argument is the previous output
            // char, which starts at '\0'. flags must be at least length long.
            if (flags != null) {
                char[] decoded = new char[length];
                state.index = 0;
                char previous = '\0';
                while (state.index < length) {
                    if (flags[state.index] == 1) {
                        int position = state.index;
                        char ch = chars[state.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) ch;
                            Object method = ReflectionCache.methodCache.get(-2099486902);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> type = (Class<?>) ReflectionCache.findClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24,
                                        1335 - KeyEvent.keyCodeFromString(""), (char) TextUtils.getCapsMode("", 0, 0));
                                Object[] name = new Object[1];
                                decodeText((short) 0, (short) 0, (byte) 0, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-2099486902, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        decoded[position] = value;
                    } else {
                        int position = state.index;
                        char ch = chars[state.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) ch;
                            Object method = ReflectionCache.methodCache.get(-195520454);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.findClass(4 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1473, (char) TextUtils.indexOf("", ""));
                                Object[] name = new Object[1];
                                decodeText((short) 0, (short) 0, (byte) 3, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-195520454, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        decoded[position] = value;
                    }
                    previous = decoded[state.index];
                    // Nothing in this loop increments state.index itself, so the loop advances
                    // only through this reflected call on state.
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(470937585);
                        if (method == null) {
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> type = (Class<?>) ReflectionCache.findClass(5 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1488,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                            Object[] name = new Object[1];
                            decodeText((short) 0, (short) 0, (byte) 2, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(470937585, method);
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
                chars = decoded;
            }
            // Rotates left by rotation. For length 5, rotation 2 and the chars abcde, split is 3:
            // copy[0..2) goes to positions 3 and 4 and copy[2..5) to positions 0 to 2, giving
            // cdeab. rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (state.index = 0; state.index < length; state.index++) {
                    reversed[state.index] = chars[length - state.index - 1];
                }
                chars = reversed;
            }
            // Subtracts params[2], the same value as shift, from every char. The char cast wraps a
            // result below zero to the top of the range.
            if (shift > 0) {
                for (state.index = 0; state.index < length; state.index++) {
                    chars[state.index] = (char) (chars[state.index] - params[2]);
                }
            }
            result[0] = new String(chars);
        }

        /**
         * Thread.start may be called only once, so a second call to this method throws
         * IllegalThreadStateException.
         */
        public void start() {
            thread.start();
        }

        @Override
        public void run() {
            // Resets both counters and marks the state CONNECTED. It then polls until the registry
            // no longer contains the model's socket field, which any later ConnectedThread
            // constructor may have changed. A read happens only when the availability check
            // reports bytes; when it reports none, the loop checks again without waiting.
            try {
                LogUtils.debug("BluetoothConnModelBEGIN ConnectedThread" + this);
                bytesSent = bytesReceived = 0;
                LogUtils.debug("BluetoothConnModel================read start==================");
                connectState = BluetoothSocketConfig.BTConnectState.CONNECTED;
                while (socketConfig.containsSocket(socket)) {
                    int available;
                    try {
                        InputStream stream = this.inputStream;
                        try {
                            Object[] name = new Object[1];
                            // The no-argument InputStream method's name comes from decodeChars,
                            // and its Integer result decides whether a read follows.
                            decodeChars(new byte[]{}, new int[]{}, false, name);
                            available = (Integer) InputStream.class.getMethod((String) name[0], (Class<?>[]) null)
                                    .invoke(stream, (Object[]) null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    } catch (Exception e) {
                        logMessage("Exception during available()\n" + e);
                        connectState = BluetoothSocketConfig.BTConnectState.DISCONNECTED;
                        disconnectSocket(socket);
                        LogUtils.error("BluetoothConnModelException during available()\n" + e.toString());
                        return;
                    }
                    if (available != 0) {
                        try {
                            // A new buffer for every read keeps the data already handed to the
                            // listener intact. The reflected three-argument InputStream call gets
                            // buffer, 0 and 1024, and its returned count, which may be -1 at end
                            // of stream, is passed to the listener as it is.
                            byte[] buffer = new byte[1024];
                            LogUtils.debug("BluetoothConnModel>>>>>>>>>>>read start >>>>>>>>>>>>>>>>>");
                            InputStream stream = this.inputStream;
                            int count;
                            try {
                                Object[] args = new Object[3];
                                args[2] = 1024;
                                args[1] = 0;
                                args[0] = buffer;
                                Object[] name = new Object[1];
                                decodeChars(new byte[]{}, new int[]{}, true, name);
                                count = (Integer) InputStream.class
                                        .getMethod((String) name[0], byte[].class, int.class, int.class).invoke(stream, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            LogUtils.debug("BluetoothConnModel>>>>>>>>>>>read end >>>>>>>>>>>>>>>>>");
                            dataListener.onDataReceived(buffer, count);
                        } catch (IOException e) {
                            connectState = BluetoothSocketConfig.BTConnectState.DISCONNECTED;
                            Log.e("BluetoothConnModel", "[ConnectedThread] connection lost", e);
                            disconnectSocket(socket);
                            LogUtils.error("BluetoothConnModel[ConnectedThread] disconnect the socket");
                            try {
                                Object[] name = new Object[1];
                                decodeChars(new byte[]{}, new int[]{}, false, name);
                                Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                                return;
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Runs on the caller's thread. bytesSent grows by the string length before the write, so a
         * failed write still counts. On IOException the state becomes NOCONNECT, and the model's
         * socket field is removed from the registry; that field may point at a newer socket than
         * this thread's.
         */
        public boolean writeMessage(String message) {
            try {
                try {
                    bytesSent += message.length();
                    OutputStream stream = this.outputStream;
                    byte[] data = ByteUtils.stringToBytes(message);
                    try {
                        Object[] args = {data};
                        Object[] name = new Object[1];
                        // All five flags set to 1 routes every position through the same reflected
                        // helper, and the true argument reverses the result.
                        decodeChars(new byte[]{1, 1, 1, 1, 1}, new int[]{}, true, name);
                        OutputStream.class.getMethod((String) name[0], byte[].class).invoke(stream, args);
                        return true;
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                } catch (IOException e) {
                    Log.e("BluetoothConnModel", "[ConnectedThread] Exception during write", e);
                    connectState = BluetoothSocketConfig.BTConnectState.NOCONNECT;
                    socketConfig.removeSocket(socket);
                    return false;
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Sets the model's socket field as a side effect, so every new ConnectedThread or
         * SendFileThread redirects isConnected and the read and send loops to its own socket. The
         * thread is named after the remote device. If getInputStream throws, both streams stay
         * null; if only getOutputStream throws, the input stream is kept and the output stream
         * stays null.
         */
        private ConnectedThread(BluetoothSocket socket) {
            InputStream input = null;
            OutputStream output = null;
            this.thread = null;
            this.running = false;
            this.thread = new Thread(this, socket.getRemoteDevice().toString());
            BluetoothConnModel.this.socket = socket;
            try {
                input = socket.getInputStream();
                output = socket.getOutputStream();
                LogUtils.debug("BluetoothConnModel[ConnectedThread] Constructure: Set up bluetooth socket i/o stream");
            } catch (IOException e) {
                LogUtils.error("BluetoothConnModel[ConnectedThread] temp sockets not created" + e.toString());
            }
            this.inputStream = input;
            this.outputStream = output;
        }

        /**
         * Produces length * 2 + 1 bytes. The first is base + 118, and each later byte adds an
         * encodedTable entry starting at index 4 - offset * 3, because index is incremented before
         * each read. A null table instead starts from 3 - offset * 3 + length * 2.
         */
        private static void decodeText(short offset, short length, byte base, Object[] result) {
            int value = base + 118;
            int index = 3 - offset * 3;
            int last = length * 2;
            byte[] table = encodedTable;
            byte[] chars = new byte[last + 1];
            int position = 0;
            if (table == null) {
                value = index + last;
            }
            while (true) {
                index++;
                chars[position] = (byte) value;
                int next = position + 1;
                if (position == last) {
                    result[0] = new String(chars, 0);
                    return;
                }
                byte step = table[index];
                position = next;
                value += step;
            }
        }

        /**
         * The same unchecked-cast rethrow as in the outer class, declared again for this nested
         * class.
         */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Reuses ConnectedThread's constructor, so the inherited Thread targets this object and
     * start() runs the run() below instead of the reading loop. Stream setup and the change to the
     * model's socket field happen in the same way as for a reader.
     */
    public class SendFileThread extends ConnectedThread {
        private static final byte[] encodedTable = {};
        private static final int encodedKey = 25;
        /**
         * Hides the outer class's keyA inside this class; decodeFileChunk passes this value to its
         * reflected helper.
         */
        private static int keyA = 1640644206;
        private String fileName;

        // Decodes an obfuscated method name into result[0].
        private static void decodeFileChunk(int shift, char[] source, int length, int base, boolean reverse, Object[] result) throws Throwable {
            // Each char becomes source[i] + base and is then replaced by the result of a reflected
            // two-int helper called with that char and keyA. Nothing here increments state.index,
            // so the loop advances only through the second reflected call on state.
            IndexState state = new IndexState();
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = source[state.index];
                chars[state.index] = (char) (base + state.current);
                int position = state.index;
                char ch = chars[position];
                int key = SendFileThread.keyA;
                char value;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) ch;
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        int classIndex = Color.green(0) + 4;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> type = (Class<?>) ReflectionCache.findClass(classIndex,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 303,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        Object[] name = new Object[1];
                        decodeLookup((short) -1, 0, (byte) 1, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                chars[position] = value;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.findClass((ViewConfiguration.getScrollBarSize() >> 8) + 39,
                                ExpandableListView.getPackedPositionType(0L) + 407,
                                (char) View.resolveSizeAndState(0, 0, 0));
                        Object[] name = new Object[1];
                        decodeLookup((short) -1, 0, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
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
            // The same left rotation as in ConnectedThread: for length 4 and shift 1, abcd becomes
            // bcda. shift must not exceed length.
            if (shift > 0) {
                state.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        // Uses the same cache key as the step call in the first loop, so when that
                        // loop ran at least once the Method is already cached. This loop too
                        // depends on the call to move state.index forward.
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.findClass((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39,
                                    406 - ImageFormat.getBitsPerPixel(0), (char) TextUtils.indexOf("", "", 0));
                            Object[] name = new Object[1];
                            decodeLookup((short) -1, 0, (byte) 0, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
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
                chars = reversed;
            }
            result[0] = new String(chars);
        }

        @Override
        public void run() {
            // Opens the file by path; if that fails, the thread only logs and ends. It then copies
            // up to 1024 bytes at a time while the model's socket stays registered, and stops at
            // end of file, on a failed write, or on any exception.
            try {
                FileInputStream fileInputStream;
                try {
                    fileInputStream = new FileInputStream(this.fileName);
                } catch (Exception exception) {
                    Log.d("BluetoothConnModel", "Exception during new FileInputStream");
                    return;
                }
                byte[] buffer = new byte[1024];
                while (socketConfig.containsSocket(socket)) {
                    try {
                        int count;
                        try {
                            Object[] args = new Object[3];
                            args[2] = 1024;
                            args[1] = 0;
                            args[0] = buffer;
                            // shift, length and base for decodeFileChunk come from platform calls,
                            // and together they choose the name of the InputStream read method.
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int shift = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1;
                            char[] source = {};
                            int length = 4 - (ViewConfiguration.getTouchSlop() >> 8);
                            float minVolume = AudioTrack.getMinVolume();
                            int base = 293 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            Object[] name = new Object[1];
                            decodeFileChunk(shift, source, length, base, false, name);
                            count = (Integer) InputStream.class
                                    .getMethod((String) name[0], byte[].class, int.class, int.class)
                                    .invoke(fileInputStream, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // A count of 0 or -1 ends the transfer without sending anything more.
                        if (count <= 0) {
                            return;
                        }
                        Log.d("BluetoothConnModel", "length = " + count);
                        // ISO-8859-1 maps each byte to one char with the same value from 0 to 255,
                        // so the string holds count characters and writeMessage adds count to
                        // bytesSent.
                        if (!writeMessage(new String(buffer, 0, count, "ISO-8859-1"))) {
                            return;
                        }
                        Log.d("BluetoothConnModel", "[send file]write OK");
                    } catch (Exception exception) {
                        Log.d("BluetoothConnModel", "[SendFile] Exception during send file", exception);
                        break;
                    }
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * super(socket) has already built the thread and set up the streams; the file name is
         * stored before start() can run, so run always sees it.
         */
        private SendFileThread(BluetoothSocket socket, String fileName) {
            super(socket);
            this.fileName = fileName;
            Log.d("BluetoothConnModel", "SendFileThread Create: " + fileName);
        }

        /**
         * Produces length * 3 + 1 bytes starting at 73 - base. Each later step adds the
         * encodedTable entry at offset + 5 and onward, because index is incremented before the
         * first read. A null table adds offset + 4 to the starting value.
         */
        private static void decodeLookup(short offset, int length, byte base, Object[] result) {
            int last = length * 3;
            int value = 73 - base;
            byte[] table = encodedTable;
            int index = offset + 4;
            byte[] chars = new byte[last + 1];
            int position = -1;
            if (table == null) {
                value = index + value;
            }
            while (true) {
                position++;
                index++;
                chars[position] = (byte) value;
                if (position == last) {
                    result[0] = new String(chars, 0);
                    return;
                }
                value += table[index];
            }
        }

        /**
         * The same unchecked-cast rethrow as in the outer class, declared again for this nested
         * class.
         */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Listens for one incoming connection, hands it to onConnected, shuts itself down and asks
     * startSession for a fresh listener. The model therefore accepts sockets one listener at a
     * time, in turn.
     */
    class ServerSocketThread implements Runnable {
        private static final byte[] encodedTable = {};
        private static final int encodedKey;
        private static long keyA;
        private static int keyB;
        private static char keyC;
        /**
         * Stays null when the constructor could not open the listener.
         */
        private BluetoothServerSocket serverSocket = null;
        private Thread thread = null;
        /**
         * Volatile because disconnect clears it from another thread while run is blocked in
         * accept. run reads it to tell a shutdown from an ordinary accept failure.
         */
        private volatile boolean listening = false;

        static {
            encodedKey = 147;
            keyA = 8205551751029217665L;
            keyB = -1171367551;
            keyC = '\u1876';
        }

        // Decodes an obfuscated method name into result[0].
        private static void decodeChars(int offset, char mask, char[] keys, char[] source, char[] seeds, Object[] result) throws Throwable {
            // Works on copies of seeds and keys, so the caller's arrays are left untouched;
            // seeds[0] is XOR-ed with mask and keys[2] is raised by offset first. keys needs at
            // least three entries and seeds at least four, since state.index % 4 indexes it. Each
            // step gets two indices from reflected helpers, mixes key and seed values, and XORs
            // the source char with the updated seed and three derived keys.
            XorState state = new XorState();
            int seedLength = seeds.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = keys.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(seeds, 0, seedCopy, 0, seedLength);
            System.arraycopy(keys, 0, keyCopy, 0, keyLength);
            seedCopy[0] ^= mask;
            keyCopy[2] += (char) offset;
            int length = source.length;
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                int first;
                int second;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(1264827685);
                    if (method == null) {
                        int classIndex = (KeyEvent.getMaxKeyCode() >> 16) + 14;
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> type = (Class<?>) ReflectionCache.findClass(classIndex,
                                (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 971,
                                (char) (TextUtils.indexOf("", '0', 0) + 1));
                        // With this class's encodedKey of 147, 147 & 0xe is 2, so selector is 2
                        // and zero is 0.
                        byte selector = (byte) (encodedKey & 0xe);
                        byte zero = (byte) (selector - 2);
                        Object[] name = new Object[1];
                        decodeLookup(selector, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1264827685, method);
                    }
                    first = (Integer) ((Method) method).invoke(null, args);
                    Object[] secondArgs = {state};
                    Object secondMethod = ReflectionCache.methodCache.get(1116259111);
                    if (secondMethod == null) {
                        Class<?> type = (Class<?>) ReflectionCache.findClass(ExpandableListView.getPackedPositionChild(0L) + 40,
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 524,
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                        // Here 147 & 5 is 1, so selector is 1 and zero is 0.
                        byte selector = (byte) (encodedKey & 5);
                        byte zero = (byte) (selector - 1);
                        Object[] name = new Object[1];
                        decodeLookup(selector, zero, zero, name);
                        secondMethod = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1116259111, secondMethod);
                    }
                    second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The seed value is the seed copy at state.index % 4 times 32718; for index 6 that
                // is seedCopy[2] * 32718.
                int seedValue = seedCopy[state.index % 4] * 32718;
                char keyValue = keyCopy[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyValue;
                    args[1] = seedValue;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-1432081152);
                    if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        Class<?> type = (Class<?>) ReflectionCache.findClass((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 22,
                                ImageFormat.getBitsPerPixel(0) + 308, (char) TextUtils.indexOf("", "", 0));
                        Object[] name = new Object[1];
                        decodeLookup((byte) 0, (short) 0, (short) 0, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-1432081152, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int secondSeed = seedCopy[second] * 32718;
                char secondKey = keyCopy[first];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondKey;
                    args[0] = secondSeed;
                    Object method = ReflectionCache.methodCache.get(350408302);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class<?>) ReflectionCache.findClass((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 33,
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 130,
                                (char) ((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 18515)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(350408302, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Writing back into keyCopy and seedCopy makes each step depend on every earlier
                // one, so chars can only be decoded in order from index 0.
                keyCopy[second] = mixed;
                seedCopy[second] = (char) state.result;
                int position = state.index;
                char ch = source[state.index];
                // The long key widens the XOR to 64 bits, and the final char cast keeps only the
                // low sixteen bits.
                decoded[position] = (char) (int) (seedCopy[second] ^ ch ^ (keyA ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (keyB ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (keyC ^ 0x71dff9d7ba2e5981L));
                state.index++;
            }
            result[0] = new String(decoded);
        }

        public void start() {
            this.thread.start();
        }

        @Override
        public void run() {
            LogUtils.debug("BluetoothConnModelBEGIN ServerSocketThread " + this);
            while (this.listening) {
                BluetoothSocket clientSocket;
                try {
                    LogUtils.debug("BluetoothConnModel[ServerSocketThread] Enter while loop");
                    LogUtils.debug("BluetoothConnModel[ServerSocketThread] serverSocket hash code = " + this.serverSocket.hashCode());
                    // accept blocks until a client connects or the server socket is closed.
                    // Closing it from disconnect is what unblocks this thread.
                    clientSocket = this.serverSocket.accept();
                    LogUtils.debug("BluetoothConnModel[ServerSocketThread] Got client socket");
                } catch (IOException iOException) {
                    LogUtils.debug("BluetoothConnModel" + "accept() failed" + iOException.toString());
                    // A failed accept after disconnect has cleared listening returns without
                    // listening again. Any other accept failure leaves the loop and falls through
                    // to the restart below.
                    if (!this.listening) {
                        return;
                    }
                    break;
                }
                // A null result is skipped, and accept is called again on the next pass.
                if (clientSocket == null) {
                    continue;
                }
                // Under the model lock the socket is registered first, and only then is this
                // listener shut down. disconnectServerSocket clears listening, closes the server
                // socket and nulls the model's reference, which lets startSession below create a
                // new listener.
                synchronized (BluetoothConnModel.this) {
                    LogUtils.debug("BluetoothConnModel[ServerSocketThread] " + clientSocket.getRemoteDevice() + " is connected.");
                    onConnected(clientSocket);
                    disconnectServerSocket();
                }
                break;
            }
            LogUtils.debug("BluetoothConnModel[ServerSocketThread] break from while");
            // isAndroidDevice becomes the secure argument of the next listener.
            startSession(isAndroidDevice);
        }

        /**
         * listening is cleared before close, so the accept failure that the close causes is read
         * as a shutdown and run returns without restarting.
         */
        public void disconnect() {
            LogUtils.debug("BluetoothConnModel[ServerSocketThread] disconnect " + this);
            this.listening = false;
            try {
                LogUtils.debug("BluetoothConnModel[ServerSocketThread] disconnect serverSocket name = " + this.serverSocket.toString());
                this.serverSocket.close();
                LogUtils.debug("BluetoothConnModel[ServerSocketThread] mmServerSocket is closed.");
            } catch (IOException iOException) {
                LogUtils.debug("BluetoothConnModel" + "close() of server failed" + iOException.toString());
            }
        }

        /**
         * Opens an insecure RFCOMM listener named BluetoothConn on rfcommUuid, then cancels
         * discovery once the listener exists. On IOException the listener stays null and listening
         * stays false, so run skips its accept loop.
         */
        public ServerSocketThread(boolean secure) {
            try {
                this.thread = new Thread(this);
                BluetoothServerSocket listenSocket = null;
                try {
                    LogUtils.debug("BluetoothConnModel[ServerSocketThread] Enter the listen server socket");
                    listenSocket = bluetoothAdapter.listenUsingInsecureRfcommWithServiceRecord("BluetoothConn", rfcommUuid);
                    BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                    LogUtils.debug("BluetoothConnModel[ServerSocketThread] serverSocket hash code = " + listenSocket.hashCode());
                    this.listening = true;
                } catch (IOException iOException) {
                    LogUtils.debug("BluetoothConnModel[ServerSocketThread] Constructure: listen() failed" + iOException.toString());
                    try {
                        int offset = (ViewConfiguration.getTouchSlop() >> 8) - 556880075;
                        char mask = (char) (25666 - TextUtils.indexOf("", '0'));
                        Object[] name = new Object[1];
                        decodeChars(offset, mask, new char[]{}, new char[]{}, new char[]{}, name);
                        Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(iOException, (Object[]) null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    logMessage("Listen failed. Restart application again");
                    this.listening = false;
                    serverSocketThread = null;
                }
                this.serverSocket = listenSocket;
                if (listenSocket != null) {
                    String str = listenSocket.toString();
                    LogUtils.debug("BluetoothConnModel[ServerSocketThread] serverSocket name = " + str);
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Produces 1 - length * 4 bytes, so length must be zero or negative; length 0 yields a
         * single byte, 116 - base * 3. Each further step subtracts the encodedTable entry at 4 -
         * offset * 2 and onward.
         */
        private static void decodeLookup(byte base, short offset, short length, Object[] result) {
            byte[] table = encodedTable;
            int index = 4 - offset * 2;
            int value = 116 - base * 3;
            int count = 1 - length * 4;
            byte[] chars = new byte[count];
            int position = 0;
            if (table == null) {
                int previous = index;
                index++;
                value = previous + -count;
            }
            while (true) {
                int next = position + 1;
                chars[position] = (byte) value;
                if (next == count) {
                    result[0] = new String(chars, 0);
                    return;
                }
                byte step = table[index];
                index++;
                value += -step;
                position = next;
            }
        }

        /**
         * The same unchecked-cast rethrow as in the outer class, declared again for this nested
         * class.
         */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Creates one outgoing RFCOMM socket in its constructor, on the caller's thread, and connects
     * it on its own thread. Success goes to onConnected, and failure sets CONNECTED_FAIL.
     */
    class ClientSocketThread implements Runnable {
        private static final byte[] encodedTable = {};
        private static final int encodedKey;
        private static char keyA;
        private static char[] keyB;
        private Thread thread;
        private final BluetoothDevice device;
        /**
         * Null when socket creation threw or connType matched none of the known values.
         */
        private final BluetoothSocket socket;

        static {
            encodedKey = 56;
            keyA = '\u50bc';
            keyB = new char[]{};
        }

        // Decodes an obfuscated method name into result[0].
        private static void decodeChars(int length, char[] source, byte offset, Object[] result) throws Throwable {
            // Treats keyB, mapped char by char through a reflected helper, as a grid whose row
            // width is keyA mapped by the same helper. source is decoded two chars at a time, and
            // a final XOR with a fixed constant is applied to every char.
            CharState state = new CharState();
            char[] table = ClientSocketThread.keyB;
            Integer cacheKey = -575367556;
            if (table != null) {
                int count = table.length;
                char[] mapped = new char[count];
                for (int i = 0; i < count; i++) {
                    char ch = table[i];
                    char value;
                    try {
                        Object[] args = {(int) ch};
                        Object method = ReflectionCache.methodCache.get(cacheKey);
                        if (method == null) {
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> type = (Class<?>) ReflectionCache.findClass((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 17,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1284,
                                    (char) (7695 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
                            Object[] name = new Object[1];
                            decodeLookup((short) 0, 0, (short) 0, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(cacheKey, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped[i] = value;
                }
                table = mapped;
            }
            char key = ClientSocketThread.keyA;
            char width;
            try {
                Object[] args = {(int) key};
                // Uses the same cache key as the table loop, so after that loop the helper is
                // already cached and the class lookup is skipped.
                Object method = ReflectionCache.methodCache.get(cacheKey);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.findClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 18,
                            1285 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) (Color.argb(0, 0, 0, 0) + 7695));
                    Object[] name = new Object[1];
                    decodeLookup((short) 0, 0, (short) 0, name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(cacheKey, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            char[] chars = new char[length];
            int pairs;
            // An odd length leaves the last char unpaired, and it only gets offset subtracted. For
            // length 5, pairs is 4, so positions 0-1 and 2-3 form pairs and position 4 is handled
            // here.
            if (length % 2 != 0) {
                pairs = length - 1;
                chars[pairs] = (char) (source[pairs] - offset);
            } else {
                pairs = length;
            }
            if (pairs > 1) {
                state.index = 0;
                while (state.index < pairs) {
                    state.first = source[state.index];
                    state.second = source[state.index + 1];
                    // Two equal chars are not looked up in the grid; each one just loses offset.
                    if (state.first == state.second) {
                        chars[state.index] = (char) (state.first - offset);
                        chars[state.index + 1] = (char) (state.second - offset);
                    } else {
                        int firstCell;
                        try {
                            // The helper receives state and width several times. The branches
                            // below then read firstRow, firstColumn, secondRow and secondColumn
                            // from state after it returns.
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            Object method = ReflectionCache.methodCache.get(33825412);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.findClass(4 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        android.os.Process.getGidForName("") + 1613,
                                        (char) (Color.argb(0, 0, 0, 0) + 65419));
                                Object[] name = new Object[1];
                                decodeLookup((short) 1, 0, (short) 0, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(33825412, method);
                            }
                            firstCell = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        if (firstCell == state.secondColumn) {
                            int secondCell;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = ReflectionCache.methodCache.get(1801869758);
                                if (method == null) {
                                    int classIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 17;
                                    int classOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 38;
                                    float complex = TypedValue.complexToFloat(0);
                                    method = ((Class<?>) ReflectionCache.findClass(classIndex, classOffset,
                                            (char) (12036 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1))))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                    ReflectionCache.methodCache.put(1801869758, method);
                                }
                                secondCell = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            // Cells are numbered row * width + column; with width 5, row 2 and
                            // column 3 give cell 13.
                            int cell = state.secondRow * width + state.secondColumn;
                            chars[state.index] = table[secondCell];
                            chars[state.index + 1] = table[cell];
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            chars[state.index] = table[firstIndex];
                            chars[state.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            chars[state.index] = table[firstIndex];
                            chars[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            // The XOR with a fixed constant is the last step and covers every position, the
            // unpaired trailing one included.
            for (int i = 0; i < length; i++) {
                chars[i] ^= 0x359a;
            }
            result[0] = new String(chars);
        }

        public void start() {
            this.thread.start();
        }

        @Override
        public void run() {
            LogUtils.debug("BluetoothConnModelBEGIN SocketThread" + this);
            // connect blocks until the link is made or fails. On failure the socket is closed,
            // errors from closing are only logged, and the state becomes CONNECTED_FAIL. A null
            // socket fails the same way: connect and then close both throw NullPointerException,
            // and both are caught.
            try {
                this.socket.connect();
                Log.i("BluetoothConnModel", "[SocketThread] Return a successful connection");
            } catch (Exception exception) {
                logMessage("Unable to connect device: " + this.device.getName());
                LogUtils.error("BluetoothConnModel[SocketThread] Connection failed" + exception.toString());
                try {
                    this.socket.close();
                    LogUtils.debug("BluetoothConnModel[SocketThread] Connect fail, close the client socket");
                } catch (IOException iOException) {
                    LogUtils.error("BluetoothConnModel" + "unable to close() socket during connection failure" + iOException.toString());
                } catch (Exception exception1) {
                    LogUtils.error("BluetoothConnModel" + "unable to close() socket during connection failure" + exception1.toString());
                }
                this.thread = null;
                connectState = BluetoothSocketConfig.BTConnectState.CONNECTED_FAIL;
                return;
            }
            // Success is passed on under the model lock, the same lock the listener path takes, so
            // the two paths never register sockets at the same time.
            synchronized (BluetoothConnModel.this) {
                onConnected(this.socket);
                LogUtils.debug("BluetoothConnModel[SocketThread] " + this.device + " is connected.");
            }
            this.thread = null;
            LogUtils.debug("BluetoothConnModelEND mConnectThread");
        }

        public ClientSocketThread(BluetoothDevice device) {
            try {
                BluetoothSocket created = null;
                this.thread = null;
                this.thread = new Thread(this);
                LogUtils.debug("BluetoothConnModel[SocketThread] Enter these server sockets");
                this.device = device;
                // An ongoing discovery is cancelled and given 200 ms before the socket is created.
                // If that sleep is interrupted, a no-argument Throwable method named by
                // decodeChars is invoked on the exception, and construction continues.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        try {
                            int length = KeyEvent.normalizeMetaState(0) + 15;
                            byte offset = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 83);
                            Object[] name = new Object[1];
                            decodeChars(length, new char[]{}, offset, name);
                            Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                }
                try {
                    // AUTO uses an insecure socket only when requiresSecureSocket is false,
                    // SDK_INT is at least 9 and the device is not an Android device; every other
                    // AUTO case is secure. OLDAPI is always secure. NEWAPI is insecure for
                    // non-Android devices and secure for Android ones. Any other value logs an
                    // error and leaves the socket null.
                    if (connType == QPOSService.BTCONNTYPE.AUTO) {
                        LogUtils.debug("+++++++++++++++++++BTCONNTYPE.AUTO");
                        if (!DeviceCapabilities.requiresSecureSocket()) {
                            LogUtils.debug("+++++++++++++++++++auto api  " + isAndroidDevice);
                            if (Build.VERSION.SDK_INT >= 9) {
                                if (!isAndroidDevice) {
                                    LogUtils.debug("+++++++++++++++++++other device  ---");
                                    created = device.createInsecureRfcommSocketToServiceRecord(rfcommUuid);
                                } else {
                                    LogUtils.debug("+++++++++++++++++++android  ---");
                                    created = device.createRfcommSocketToServiceRecord(rfcommUuid);
                                }
                            } else {
                                created = device.createRfcommSocketToServiceRecord(rfcommUuid);
                            }
                        } else {
                            created = device.createRfcommSocketToServiceRecord(rfcommUuid);
                        }
                    } else if (connType == QPOSService.BTCONNTYPE.OLDAPI) {
                        LogUtils.debug("+++++++++++++++++++BTCONNTYPE.OLDAPI");
                        created = device.createRfcommSocketToServiceRecord(rfcommUuid);
                    } else if (connType != QPOSService.BTCONNTYPE.NEWAPI) {
                        LogUtils.debug("+++++++++++++++++++BTCONNTYPE ERROR");
                    } else {
                        LogUtils.debug("+++++++++++++++++++BTCONNTYPE.NEWAPI");
                        if (!isAndroidDevice) {
                            created = device.createInsecureRfcommSocketToServiceRecord(rfcommUuid);
                        } else {
                            LogUtils.debug("+++++++++++++++++++android  ---");
                            created = device.createRfcommSocketToServiceRecord(rfcommUuid);
                        }
                    }
                    LogUtils.debug("BluetoothConnModel[SocketThread] Constructure: Get a BluetoothSocket for a connection, create Rfcomm");
                } catch (Exception e) {
                    LogUtils.error("BluetoothConnModelcreate() failed" + e.toString());
                }
                this.socket = created;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Produces length * 4 + 1 bytes starting at base * 6 + 103. Each later step adds the
         * encodedTable entry at 4 - offset * 4 and onward. A null table starts instead from 3 -
         * offset * 4 + length * 4.
         */
        private static void decodeLookup(short base, int offset, short length, Object[] result) {
            int value = base * 6 + 103;
            int index = 3 - offset * 4;
            byte[] table = encodedTable;
            int last = length * 4;
            byte[] chars = new byte[last + 1];
            int position = 0;
            if (table == null) {
                value = index + last;
            }
            while (true) {
                chars[position] = (byte) value;
                index++;
                if (position == last) {
                    result[0] = new String(chars, 0);
                    return;
                }
                position++;
                value += table[index];
            }
        }

        /**
         * The same unchecked-cast rethrow as in the outer class, declared again for this nested
         * class.
         */
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
