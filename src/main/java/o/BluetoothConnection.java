/*
 * Manages a Bluetooth link to a POS terminal as a single shared instance, reached through
 * getInstance. setAddress stores the target, and open then starts a ConnectThread and polls
 * BluetoothStatus until the state is CONNECTED, fails, or times out. On success it starts a
 * ConnectedThread whose ReadListener appends incoming bytes to a shared 10240-byte buffer. write
 * sends outgoing bytes, in 136-byte chunks when splitting is on, and read spins over that buffer
 * until a complete frame appears. The buffer and bufferLength are written on the reader thread and
 * read by the caller's thread. close and disconnect stop the waits and tear the link down.
 */
package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import support.DecodeState;
import support.DynamicLoader;

/**
 * 蓝牙
 *
 */
public final class BluetoothConnection extends PosConnection {

    /**
     * Static, so it is shared with every caller of getInstance. open sets it on success or when
     * the state is already CONNECTED, and close, setAddress and a failed open clear it.
     */
    private static boolean connected;
    /**
     * Created lazily on the first getInstance call, and the same object is returned on every later
     * call.
     */
    private static BluetoothConnection instance;
    /**
     * Delta table read by decodeBytes. Each step adds the next entry to a running byte value.
     */
    private static final byte[] ENCODED_BYTES = {};
    private static final int DECODE_SEED;
    /**
     * XORed with a second constant inside decode to mask every value that the first reflective
     * pass returns.
     */
    private static long decodeKey;
    /**
     * Created by open once the state is CONNECTED and nulled by disconnect. sendChunk writes
     * through its outputStream, so no bytes leave while it is null.
     */
    private ConnectedThread connectedThread;

    /**
     * 链接socket
     */
    private Set<BluetoothSocket> sockets = new HashSet<>();
    /**
     * Empty means there is no target, and open returns false at once in that case. disconnect
     * resets it to empty, so setAddress must be called again before the next open.
     */
    private String address = "";
    /**
     * Cleared at the start of every sendChunk and set when a non-empty chunk has been handled.
     * readPacket returns nothing unless it is set, and readAvailable also checks it.
     */
    private boolean isWrite = false;
    /**
     * Only close synchronizes on this object, when it clears the connected flag.
     */
    private java.lang.Object lock = new java.lang.Object();

    /**
     * 子线程
     */
    private ConnectThread connectThread = null;
    /**
     * True only while disconnect is running its teardown.
     */
    private boolean disconnecting = false;
    /**
     * Set when setAddress receives a null or empty address.
     */
    private boolean addressEmpty = false;
    private String deviceName = "";

    /**
     * 读取数据监听.
     */
    private ConnectedThread.Listener readListener = null;

    /**
     * 正在连接.
     */
    private boolean connecting = false;

    /**
     * 缓存读取数据.
     */
    private byte[] buffer = new byte[10240];
    /**
     * Count of valid bytes at the front of buffer. ReadListener.onRead grows it on the reader
     * thread. write, clearBuffer and handleReceivedData reset it to 0 and zero only the first four
     * bytes, so older bytes past the header remain but are ignored because reads are bounded by
     * this count.
     */
    private int bufferLength = 0;

    /**
     * frameLength 一次数据帧的包总长度.
     */
    private int frameLength = 0;

    /**
     * lastLength 上次读到最后边pos的位置.
     */
    private int lastLength = 0;
    /**
     * Last frame that readPositionData copied. It is returned again when the buffer does not start
     * with byte 2, and it is emptied when needQuit is set or an exception occurs.
     */
    private byte[] lastPacket = new byte[0];

    /**
     * 发送时按136字节分包.
     */
    private boolean splitPackets = true;
    private boolean cacheHit = false;
    private boolean pollMode = false;
    /**
     * Answers two action strings. The connect-success action forces BluetoothStatus to CONNECTED,
     * which also ends the wait loop in open. The other action is only logged.
     */
    private BroadcastReceiver receiver;

    static {
        // Fixed values assigned once at class load, before any decode call reads decodeKey.
        DECODE_SEED = 126;
        decodeKey = -8572140661559694364L;
    }

    /**
     * 运行时解码字符串.
     */
    private static void decode(int key, char[] chars, java.lang.Object[] out) {
        // Runs two passes over chars. The first pass maps each char through a reflectively loaded
        // method and stores the result XORed with the key mask. The second pass copies the stored
        // values into a char array. Neither loop increments state.index itself; it is only reset
        // to 0, so each loop can only progress through the invoked methods.
        try {
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            // One slot per input char holds the masked first-pass value that the second pass
            // narrows to a char.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // The first pass is complete once the index reaches the input length. The second
                // pass then starts from index 0 again.
                if (state.index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            // The method returns void, so the built string is handed back through
                            // the one-element out array.
                            out[0] = new String(result);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each masked long value.
                        result[state.index] = (char) (int) values[state.index];
                        try {
                            java.lang.Object[] args = {state, state};
                            // Looked up once and cached by a fixed integer key. Both advance-call
                            // sites share this key, so whichever runs first fills the cache for
                            // the other.
                            java.lang.Object method = DynamicLoader.methodCache.get(-1484494165);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                        >> 16) + 4, 1600 - Color.blue(0),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                                byte seed = (byte) 0;
                                byte count = (byte) seed;
                                java.lang.Object[] name = new java.lang.Object[1];
                                // The method name is produced into name[0] by decodeBytes and then
                                // resolved with getMethod on the loaded class.
                                decodeBytes(seed, count, (byte) count, name);
                                method = loaded.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                DynamicLoader.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                int index = state.index;
                char ch = chars[state.index];
                long value;
                try {
                    java.lang.Object[] args = new java.lang.Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    java.lang.Object method = DynamicLoader.methodCache.get(-524510709);
                    if (method == null) {
                        Class loaded = (Class) DynamicLoader.loadClass(4
                                - View.MeasureSpec.getMode(0), 1439 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) Color.blue(0));
                        byte seed = (byte) 1;
                        byte count = (byte) (seed - 1);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeBytes(seed, count, (byte) count, name);
                        method = loaded.getMethod((String) name[0], int.class, java.lang.Object.class,
                                java.lang.Object.class);
                        DynamicLoader.methodCache.put(-524510709, method);
                    }
                    // The reflected method returns a boxed Long, which is unboxed here before
                    // masking.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // The XOR is applied per character, so a change to decodeKey alters every decoded
                // string.
                values[index] = value ^ (decodeKey ^ 0x59298fe33e296edfL);
                try {
                    java.lang.Object[] args = {state, state};
                    java.lang.Object method = DynamicLoader.methodCache.get(-1484494165);
                    if (method == null) {
                        int first = TextUtils.indexOf("", "", 0) + 4;
                        int second = 1600 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class loaded = (Class) DynamicLoader.loadClass(first, second,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                        byte seed = (byte) 0;
                        byte count = (byte) seed;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeBytes(seed, count, (byte) count, name);
                        method = loaded.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
                        DynamicLoader.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop moves to the next char only when the advance call succeeds. Any
                    // throwable is recorded and ends the pass.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Reached only after a failure. An InvocationTargetException wrapper is unwrapped so
            // that the original cause propagates, and the outer catch rethrows it unchecked.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 获取BluetoothConnection实例
     */
    public static BluetoothConnection getInstance() {
        // Creates the instance only on the first call, so every caller after that shares one
        // connection and one receive buffer.
        if (instance == null) {
            instance = new BluetoothConnection();
        }
        return instance;
    }

    /**
     * 连接socket.
     *
     * @return boolean
     */
    @Override
    public final boolean open() {
        // Returns true only once a reader thread is running on a connected socket. It blocks the
        // caller while pairing, waiting and timing out, so it should not run on a UI thread.
        try {
            // Marks a connection attempt in progress. Each false return below resets it except the
            // pairing-failure return, and a successful open leaves it set.
            connecting = true;
            // If the adapter is switched off, nothing is attempted.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                connecting = false;
                return false;
            }
            String current = address;
            if (current == null || "".equals(current)) {
                connecting = false;
                return false;
            }
            // An existing CONNECTED state is reported as success without starting any new threads.
            if (BluetoothStatus.getState() == BluetoothStatus.State.CONNECTED) {
                connecting = false;
                connected = true;
                return true;
            }
            // Old sockets are forgotten, and needQuit is reset so that the wait loop and later
            // reads do not stop at once. close sets needQuit again to abort the attempt.
            sockets.clear();
            needQuit = false;
            // getRemoteDevice rejects a malformed address with IllegalArgumentException, which
            // escapes through the outer rethrow.
            BluetoothDevice addr = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            //连接前绑定
            if (autoBondBeforeConnect) {
                LogUtil.d("isAutoBondBeforeConnect");
                // When connectMode is above 1 and bondMode is non-zero, an existing bond is
                // removed first, so that bondDevice below creates a fresh one.
                if (connectMode > 1 && bondMode != 0) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("conect bluetooth: ");
                    sb2.append(connectMode);
                    sb2.append(" ,: ");
                    sb2.append(bondMode);
                    LogUtil.d(sb2.toString());
                    // 12 is BluetoothDevice.BOND_BONDED. The bond is removed through the hidden
                    // removeBond method, called reflectively.
                    if (addr.getBondState() == 12) {
                        try {
                            BluetoothDevice.class.getMethod("removeBond", null).invoke(addr);
                        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                            // A failed reflective call is passed to a no-argument Throwable method
                            // whose name comes from decode, and open then continues. If that call
                            // fails too, its cause is rethrown.
                            try {
                                int key = 9719 - (KeyEvent.getMaxKeyCode() >> 16);
                                char[] chars = {};
                                java.lang.Object[] name = new java.lang.Object[1];
                                decode(key, chars, name);
                                Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                        LogUtil.d("removebond+++++BluetoothDevice");
                    }
                    try {
                        // The 2-second pause runs whether or not a bond was removed, before
                        // bondDevice checks the bond state again.
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        try {
                            int key = ExpandableListView.getPackedPositionType(0L) + 9719;
                            char[] chars = {};
                            java.lang.Object[] name = new java.lang.Object[1];
                            decode(key, chars, name);
                            Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                }
                // A pairing failure aborts open only when connectMode is not 1. In mode 1 the
                // connection is attempted anyway.
                if (!bondDevice(addr) && connectMode != 1) {
                    LogUtil.w("pair fail");
                    return false;
                }
            }
            // Set before the thread starts, so that a CONNECTED_FAIL state left over from an
            // earlier attempt cannot end the wait below at once.
            BluetoothStatus.setState(BluetoothStatus.State.CONNECTING);
            // ConnectThread performs the socket connect and reports through BluetoothStatus. The
            // socket it opens is read back from the static ConnectThread.socket.
            connectThread = new ConnectThread(addr);
            connectThread.start();
            // Counts 1 ms sleeps. With bondTime 3 the limit is 30000 iterations, so the wait lasts
            // at least 30 seconds, and longer when the sleeps overrun.
            int i = 0;
            while (true) {
                // NOCONNECT is neither success nor failure, so the loop keeps waiting. Only
                // CONNECTED or CONNECTED_FAIL end the wait through this branch.
                if (BluetoothStatus.getState() != BluetoothStatus.State.NOCONNECT) {
                    if (BluetoothStatus.getState() == BluetoothStatus.State.CONNECTED) {
                        try {
                            // A 100 ms pause after CONNECTED is seen, before the reader thread is
                            // started on the socket.
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            try {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int key = (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 9719;
                                char[] chars = {};
                                java.lang.Object[] name = new java.lang.Object[1];
                                decode(key, chars, name);
                                Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                        LogUtil.w("");
                        // The reader gets readListener, so every chunk it receives lands in this
                        // object's buffer through ReadListener.onRead.
                        connectedThread = new ConnectedThread(ConnectThread.socket, readListener);
                        connectedThread.running = true;
                        connectedThread.start();
                        connected = true;
                        // The socket is recorded so that disconnect can close it later.
                        sockets.add(ConnectThread.socket);
                        break;
                    } else if (BluetoothStatus.getState() == BluetoothStatus.State.CONNECTED_FAIL) {
                        LogUtil.d("open false+++");
                        connected = false;
                        break;
                    }
                }
                // needQuit, set from another thread by close, ends the wait without waiting for
                // the timeout.
                if (!needQuit) {
                    try {
                        Thread.sleep(1L);
                    } catch (InterruptedException e) {
                        try {
                            int key = 9719 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            char[] chars = {};
                            java.lang.Object[] name = new java.lang.Object[1];
                            decode(key, chars, name);
                            Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    // The loop continues until i reaches bondTime times 10000. If bondTime is 0 or
                    // negative, the first pass already counts as a timeout.
                    if (i < bondTime * 10000) {
                        i++;
                        continue;
                    }
                    connected = false;
                    LogUtil.w("时间超出连接");
                    break;
                } else {
                    connected = false;
                    break;
                }
            }
            // On failure, disconnect does work only when a reader thread exists and the address is
            // non-empty. connectThread is then dropped so that a new one is created on the next
            // open.
            if (!connected) {
                disconnect();
                connectThread = null;
            }
            // connecting is left true on success and reset only on failure.
            boolean result = connected;
            if (!result) {
                connecting = false;
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 绑定指定设备.
     *
     * @param device BluetoothDevice
     * @return boolean
     */
    private boolean bondDevice(BluetoothDevice device) {
        // Returns true when the device ends up bonded, and false when pairing starts and then
        // falls back to no bond or the attempts run out. Any Exception raised during the attempt
        // is treated as success.
        try {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("MPosBluetooth");
                String model = Build.MODEL;
                sb.append(model);
                LogUtil.i(sb.toString());
                // An empty model string or one specific model string skips pairing entirely and
                // reports success.
                if (model.equals("") || model.equals("Lenovo A798t")) {
                    return true;
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("MPosBluetoothbondtime====");
                sb2.append(bondTime);
                LogUtil.d(sb2.toString());
                boolean bonded = false;
                boolean bondStarted = false;
                // At most 120 polls. Each one that sleeps pauses 500 ms, so the wait tops out near
                // 60 seconds. A bond state other than 10, 11 or 12 uses up a poll without
                // sleeping.
                for (int i = 0; i < 120 && !bonded; i++) {
                    // BOND_BONDED ends the loop with success on the next condition check.
                    if (device.getBondState() == 12) {
                        LogUtil.d("MPosBluetoothdevice bonded.");
                        bonded = true;
                        bondStarted = false;
                        continue;
                    }
                    // BOND_BONDING (11): pairing is still in progress, so the loop sleeps 500 ms
                    // and polls again.
                    if (device.getBondState() == 11) {
                        try {
                            LogUtil.d("MPosBluetoothbonding ...");
                            Thread.sleep(500L);
                        } catch (InterruptedException e) {
                            try {
                                int key = 9718 - TextUtils.indexOf("", '0', 0, 0);
                                char[] chars = {};
                                java.lang.Object[] name = new java.lang.Object[1];
                                decode(key, chars, name);
                                Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                        continue;
                    }
                    // Only BOND_NONE (10) reaches the code below, which either starts pairing or
                    // gives up.
                    if (device.getBondState() != 10) {
                        continue;
                    }
                    try {
                        // Returning to BOND_NONE after pairing was started means the pairing did
                        // not complete. For example, the state may go 10, then 11 for a few polls,
                        // then back to 10, and the result is false.
                        if (bondStarted) {
                            LogUtil.d("MPosBluetoothbond failed");
                            break;
                        }
                        LogUtil.d("MPosBluetoothstart bond device");
                        try {
                            // createBond is called reflectively. A reflection failure is handed to
                            // the decoded Throwable method and pairing continues.
                            Method method = BluetoothDevice.class.getMethod("createBond", null);
                            method.invoke(device, new java.lang.Object[0]);
                        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                            try {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int key = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 9718;
                                char[] chars = {};
                                java.lang.Object[] name = new java.lang.Object[1];
                                decode(key, chars, name);
                                Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                    } catch (Exception e) {
                        // If handling the createBond failure throws an Exception, bondStarted
                        // stays false, so the next BOND_NONE poll calls createBond again.
                        try {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int key = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9719;
                            char[] chars = {};
                            java.lang.Object[] name = new java.lang.Object[1];
                            decode(key, chars, name);
                            Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        continue;
                    }
                    try {
                        try {
                            Thread.sleep(500L);
                        } catch (InterruptedException e) {
                            try {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int key = 9719 - (complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1);
                                char[] chars = {};
                                java.lang.Object[] name = new java.lang.Object[1];
                                decode(key, chars, name);
                                Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                    } catch (Exception e) {
                        // A failure while handling the post-bond pause still counts as a started
                        // bond, so a later BOND_NONE state ends the loop.
                        bondStarted = true;
                        try {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int key = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9719;
                            char[] chars = {};
                            java.lang.Object[] name = new java.lang.Object[1];
                            decode(key, chars, name);
                            Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        continue;
                    }
                    // Set only after createBond was attempted and the 500 ms pause passed, so the
                    // next BOND_NONE poll is read as a failed pairing.
                    bondStarted = true;
                }
                return bonded;
            } catch (Exception e) {
                return true;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 设置设备蓝牙地址.
     *
     * @param str
     */
    @Override
    protected final void setAddress(String str) {
        // A non-empty address is only stored and takes effect on the next open. A null or empty
        // address tears down the current link.
        StringBuilder sb = new StringBuilder();
        sb.append("[MPosBluetooth]");
        sb.append(str);
        LogUtil.d(sb.toString());
        if (str == null || "".equals(str)) {
            this.addressEmpty = true;
            LogUtil.i("[MPosBluetooth-]------address is null");
            // close runs before disconnect so that any read loop spinning on needQuit exits.
            // disconnect runs while address still holds the old value, because it skips the
            // teardown when address is empty. Only then is the address cleared.
            close();
            connected = false;
            disconnect();
            address = "";
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("[MPosBluetooth]------address is");
            sb3.append(str);
            LogUtil.i(sb3.toString());
            // No connection is attempted here. open reads this value later.
            address = str;
        }
    }

    /**
     * 断开连接.
     */
    private void disconnect() {
        // Does nothing except toggle the flag when there is no address or no reader thread.
        // Otherwise it stops the reader, marks the state DISCONNECTED, closes every recorded
        // socket and clears the address.
        try {
            disconnecting = true;
            if (address != null && !"".equals(address) && connectedThread != null) {
                try {
                    // A 150 ms pause before the reader is stopped.
                    Thread.sleep(150L);
                } catch (InterruptedException e) {
                    try {
                        int key = 9719 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char[] chars = {};
                        java.lang.Object[] name = new java.lang.Object[1];
                        decode(key, chars, name);
                        Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                // The running flag is cleared before cancel, so the reader loop sees the stop
                // request as well as the closed stream.
                connectedThread.running = false;
                connectedThread.cancel();
                BluetoothStatus.setState(BluetoothStatus.State.DISCONNECTED);
                connectedThread = null;
                // Closes every recorded socket. An IOException from one of them goes to the
                // decoded handler, and the loop moves on to the next.
                for (BluetoothSocket closeSocket : sockets) {
                    if (closeSocket != null) {
                        try {
                            closeSocket.close();
                        } catch (IOException e) {
                            try {
                                int key = KeyEvent.keyCodeFromString("") + 9719;
                                char[] chars = {};
                                java.lang.Object[] name = new java.lang.Object[1];
                                decode(key, chars, name);
                                Throwable.class.getMethod((String) name[0], null).invoke(e, null);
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
                sockets.clear();
                // Clearing the address means open refuses to connect until setAddress supplies a
                // new one.
                address = "";
                try {
                    // A 200 ms pause after teardown, before disconnecting is cleared.
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    try {
                        int key = TextUtils.indexOf("", "", 0, 0) + 9719;
                        char[] chars = {};
                        java.lang.Object[] name = new java.lang.Object[1];
                        decode(key, chars, name);
                        Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            disconnecting = false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 发送数据.
     *
     * @param data byte[]
     */
    @Override
    public final void write(byte[] data) {
        // Prepares for a reply before sending. The buffer is reset so that the reply starts at
        // offset 0, and receiveEnabled is cleared so that ReadListener does not pass the reply to
        // handleReceivedData, leaving it for read to collect.
        try {
            this.bufferLength = 0;
            for (int i = 0; i < 4; i++) {
                this.buffer[i] = 0;
            }
            this.receiveEnabled = false;
            StringBuilder sb = new StringBuilder();
            sb.append("Write:");
            sb.append(HexUtil.bytesToHex(data));
            LogUtil.v(sb.toString());
            // With splitting off, the whole array goes out in one sendChunk call with no size
            // limit.
            if (!this.splitPackets) {
                sendChunk(HexUtil.bytesToHex(data));
                return;
            }
            int length = data.length;
            // With splitting on, only 1 to 1024 bytes are sent. Empty or larger arrays are dropped
            // without sending anything.
            if (length == 0 || length > 1024) {
                return;
            }
            // Full 136-byte chunks are sent first, with 100 ms between them. For 300 bytes that
            // means 2 chunks (272 bytes), then a 28-byte remainder, which is sent without its
            // return value being checked.
            int chunkCount = length / 136;
            int offset = 0;
            while (chunkCount != 0) {
                byte[] chunk = new byte[136];
                System.arraycopy(data, offset, chunk, 0, 136);
                // A chunk reported as not sent stops the whole write. The remaining bytes are
                // never sent.
                if (!sendChunk(HexUtil.bytesToHex(chunk))) {
                    return;
                }
                length -= 136;
                offset += 136;
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    try {
                        int key = 9718 - MotionEvent.axisFromString("");
                        char[] chars = {};
                        java.lang.Object[] name = new java.lang.Object[1];
                        decode(key, chars, name);
                        Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                chunkCount--;
            }
            if (length != 0) {
                byte[] rest = new byte[length];
                System.arraycopy(data, offset, rest, 0, length);
                sendChunk(HexUtil.bytesToHex(rest));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Converts the hex text back to bytes and writes them to the reader thread's output stream
     * through a reflectively resolved OutputStream method that takes a byte array. Returns true
     * for any non-empty input, even when there is no reader thread or the write raised an
     * IOException, because the IOException is swallowed and isWrite is set anyway. Empty input
     * returns false.
     */
    private boolean sendChunk(String str) {
        try {
            this.isWrite = false;
            if (str.length() > 0) {
                ConnectedThread thread = connectedThread;
                if (thread != null) {
                    byte[] bytes = HexUtil.hexToBytes(str.toString());
                    try {
                        OutputStream outputStream = thread.outputStream;
                        try {
                            java.lang.Object[] args = {bytes};
                            // The method name comes from decode, and the OutputStream method is
                            // looked up on every chunk.
                            int key = 49057 - (ViewConfiguration.getTapTimeout() >> 16);
                            char[] chars = {};
                            java.lang.Object[] name = new java.lang.Object[1];
                            decode(key, chars, name);
                            OutputStream.class.getMethod((String) name[0], byte[].class).invoke(outputStream, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    } catch (IOException unused) {
                    }
                }
                this.isWrite = true;
            }
            return this.isWrite;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 读取数据
     */
    @Override
    public final byte[] read() {
        // Update mode reads a framed packet through readPacket, and any other mode reads through
        // readAvailable. Any Exception becomes an empty array.
        try {
            if (isUpdateMode()) {
                LogUtil.d("Read:readUpdateResponse");
                return readPacket();
            }
            return readAvailable();
        } catch (Exception unused) {
            return new byte[0];
        }
    }

    /**
     * 读取数据.
     *
     * @return byte[]
     */
    private byte[] readPacket() {
        // Spins without sleeping while the state is CONNECTED, until the buffer holds exactly one
        // frame. Bytes 0 and 1 must be 68 and 80. Bytes 4 and 5 give the data length, and the
        // frame size is that length plus 12. Byte 11 must equal the XOR of every other byte. A bad
        // header or check byte returns an empty array.
        try {
            byte[] result = new byte[0];
            try {
                // Nothing is read unless the last sendChunk was marked as handled, so read must
                // follow a write.
                if (!isWrite) {
                    LogUtil.d("Read:!isWrite");
                    return result;
                }
                byte[] lengthBytes = new byte[2];
                int dataLength = 0;
                while (BluetoothStatus.getState() == BluetoothStatus.State.CONNECTED) {
                    if (needQuit) {
                        return new byte[0];
                    }
                    // The header is parsed only once at least 6 bytes have arrived. Until then
                    // dataLength stays 0 and the expected frame size is 12.
                    if (this.bufferLength >= 6) {
                        if (buffer[0] != 68) {
                            LogUtil.d("head[0] != 'D'");
                            return new byte[0];
                        } else if (buffer[1] != 80) {
                            LogUtil.d("head[1] != 'P'");
                            return new byte[0];
                        } else {
                            for (int j = 0; j < 2; j++) {
                                // needQuit is checked inside the length copy as well, so close
                                // aborts even at this step.
                                if (this.needQuit) {
                                    LogUtil.d("超时超时超时超时超时6");
                                    return new byte[0];
                                }
                                lengthBytes[j] = this.buffer[j + 4];
                            }
                            dataLength = HexUtil.bytesToInt(lengthBytes);
                        }
                    }
                    int length = this.bufferLength;
                    if (length >= 13 || dataLength == 0) {
                        int frameSize = dataLength + 12;
                        // Only an exact match counts. With a data length of 3, the frame size is
                        // 15 and the frame is returned when bufferLength is exactly 15. If the
                        // buffer holds more bytes than the frame size, the loop keeps spinning
                        // until disconnect or needQuit.
                        if (length == frameSize) {
                            byte[] frame = new byte[frameSize];
                            System.arraycopy(this.buffer, 0, frame, 0, frameSize);
                            StringBuilder sb = new StringBuilder();
                            sb.append("Read: ");
                            sb.append(HexUtil.bytesToHex(frame));
                            LogUtil.d(sb.toString());
                            byte crc = 0;
                            // XOR over every byte except index 11, which holds the expected check
                            // value.
                            for (int j = 0; j < frameSize; j++) {
                                if (j != 11) {
                                    crc ^= frame[j];
                                }
                            }
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("");
                            sb2.append(crc);
                            sb2.append(", check: ");
                            sb2.append(frame[11]);
                            LogUtil.d(sb2.toString());
                            if (crc != frame[11]) {
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append("-------crc error------------- ");
                                sb3.append(crc);
                                LogUtil.d(sb3.toString());
                                return new byte[0];
                            }
                            return frame;
                        }
                    }
                }
                LogUtil.d("[MPosBluetooth]read >> is not connected");
            } catch (Exception e) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("Read:");
                sb4.append(e.toString());
                LogUtil.v(sb4.toString());
                result = new byte[0];
                try {
                    int key = 9719 - TextUtils.indexOf("", "", 0, 0);
                    char[] chars = {};
                    java.lang.Object[] name = new java.lang.Object[1];
                    decode(key, chars, name);
                    Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 读取POS数据.
     *
     * @return byte[]
     */
    private byte[] readPositionData() {
        // Called only from handleReceivedData. Returns null when not connected, the previous
        // lastPacket when byte 0 is not 2, a one-byte array when the frame is still incomplete,
        // and otherwise a copy of all buffered bytes.
        try {
            try {
                if (BluetoothStatus.getState() != BluetoothStatus.State.CONNECTED) {
                    LogUtil.d("[MPosBluetooth]read >> is not connected");
                    return null;
                }
                int length = this.bufferLength;
                if (length > 0 && length != lastLength) {
                    byte[] copy = new byte[length];
                    System.arraycopy(buffer, 0, copy, 0, length);
                }
                lastLength = length;
                StringBuilder sb = new StringBuilder();
                sb.append("[MPosBluetooth]readPosData >> ");
                sb.append(HexUtil.bytesToHex(buffer));
                LogUtil.i(sb.toString());
                if (length > 0) {
                    byte[] buf = this.buffer;
                    if (buf[0] != 2) {
                        return this.lastPacket;
                    }
                    // Byte 4 is read as unsigned, byte 5 is shifted into the high byte, and 7 is
                    // added. For example, bytes 0x10 and 0 give 16 + 0 + 7 = 23, so a 20-byte
                    // buffer returns the one-byte marker.
                    int low = buf[4];
                    this.frameLength = low;
                    if (low < 0) {
                        low += 256;
                        this.frameLength = low;
                    }
                    int total = this.frameLength + (buf[5] << 8) + 7;
                    this.frameLength = total;
                    if (total <= length) {
                        // Copies the whole buffered length, which can include bytes past the
                        // frame, and keeps it as lastPacket.
                        System.arraycopy(buf, 0, this.lastPacket = new byte[length], 0, length);
                    } else if (total > length) {
                        return new byte[1];
                    }
                }
                // A pending close discards the packet, so the caller sees an empty array.
                if (this.needQuit) {
                    LogUtil.i("[MPosBluetooth]read >> isNeedQuit");
                    this.lastPacket = new byte[0];
                }
            } catch (Exception e) {
                this.lastPacket = new byte[0];
                try {
                    int key = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9719;
                    char[] chars = {};
                    java.lang.Object[] name = new java.lang.Object[1];
                    decode(key, chars, name);
                    Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            return this.lastPacket;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 读取数据.
     *
     * @return byte[]
     */
    private byte[] readAvailable() {
        // Spins without sleeping while the state is CONNECTED and returns as soon as the buffer
        // holds something usable. If byte 0 is not 2, only that first byte is returned. If the
        // length in bytes 4 and 5 plus 7 fits in what has arrived, all buffered bytes are
        // returned.
        try {
            byte[] empty = new byte[0];
            byte[] result;
            try {
                // Returns at once unless receiving is enabled or the last send was marked as
                // handled.
                if (!this.receiveEnabled && !this.isWrite) {
                    return empty;
                }
                int previousLength = 0;
                while (BluetoothStatus.getState() == BluetoothStatus.State.CONNECTED) {
                    int length = this.bufferLength;
                    if (length > 0 && length != previousLength) {
                        byte[] copy = new byte[length];
                        System.arraycopy(this.buffer, 0, copy, 0, length);
                    }
                    if (length > 0) {
                        byte[] buf = this.buffer;
                        if (buf[0] != 2) {
                            byte[] first = new byte[1];
                            System.arraycopy(buf, 0, first, 0, 1);
                            return first;
                        }
                        // The same length rule as readPositionData: byte 4 unsigned, byte 5 times
                        // 256, plus 7 header and trailer bytes.
                        int low = buf[4];
                        if (low < 0) {
                            low += 256;
                        }
                        if (low + (buf[5] << 8) + 7 <= length) {
                            result = new byte[length];
                            System.arraycopy(buf, 0, result, 0, length);
                            return result;
                        }
                    }
                    // close sets needQuit, which is the only way out of this loop while the link
                    // stays connected.
                    if (needQuit) {
                        LogUtil.i("[MPosBluetooth]read >> isNeedQuit");
                        return new byte[0];
                    }
                    previousLength = length;
                }
                LogUtil.d("[MPosBluetooth]read >> is not connected");
                return new byte[0];
            } catch (Exception e) {
                result = new byte[0];
                try {
                    int key = 9718 - (byte) KeyEvent.getModifierMetaStateMask();
                    char[] chars = {};
                    java.lang.Object[] name = new java.lang.Object[1];
                    decode(key, chars, name);
                    Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 处理收到的数据.
     */
    static void handleReceivedData(BluetoothConnection connection) {
        // Runs on the reader thread right after bytes are appended while receiveEnabled is set. A
        // null, empty or one-byte result from readPositionData resets the buffer and waits for the
        // next chunk.
        byte[] data = connection.readPositionData();
        if (data == null) {
            LogUtil.d("");
            connection.bufferLength = 0;
            for (int i = 0; i < 4; i++) {
                connection.buffer[i] = 0;
            }
            return;
        }
        if (data.length == 0) {
            LogUtil.d("b.length == 0");
            connection.bufferLength = 0;
            for (int i = 0; i < 4; i++) {
                connection.buffer[i] = 0;
            }
            return;
        }
        // The one-byte marker from readPositionData means the frame was incomplete, and the buffer
        // is reset here as well.
        if (data.length == 1) {
            LogUtil.d("b.length ==1");
            connection.bufferLength = 0;
            for (int i = 0; i < 4; i++) {
                connection.buffer[i] = 0;
            }
            return;
        }
        // Receiving is disabled while the frame is handled. It is enabled again only when parsing
        // yields a response with a non-empty header, and otherwise stays off.
        connection.receiveEnabled = false;
        LogUtil.v("doPollCard()setReceiver(false);");
        connection.frameLength = 0;
        connection.lastLength = 0;
        PosResponse response = PosConnection.parseResponse(data);
        if (response != null && response.header.length != 0) {
            // These offsets are passed to response.getBytes: offset 2 holds the mode, offset 3 the
            // text length, the text starts at 4, then come a one-byte payload length and the
            // payload. With a text length of 3, the text is at 4 to 6, the payload length at 7 and
            // the payload from 8.
            int mod = HexUtil.bytesToInt(response.getBytes(2, 1));
            int textLength = HexUtil.bytesToInt(response.getBytes(3, 1));
            String text = new String(response.getBytes(4, textLength));
            String hex = HexUtil.bytesToHex(response.getBytes(textLength + 5,
                    HexUtil.bytesToInt(response.getBytes(textLength + 4, 1))));
            StringBuilder sb = new StringBuilder();
            sb.append("mod:");
            sb.append(mod);
            LogUtil.d(sb.toString());
            PosListener listener = connection.posListener;
            if (listener != null) {
                // The listener receives the mode, the text decoded with the platform charset, and
                // the payload as hex.
                listener.onDataReceived(mod, text, hex);
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("MESSAGE_READ:");
            sb2.append(HexUtil.bytesToHex(data));
            LogUtil.d(sb2.toString());
            connection.receiveEnabled = true;
        }
    }

    /**
     * 清空缓存.
     */
    @Override
    protected final void clearBuffer() {
        // Zeroing the first four bytes also wipes a stale header, and the count reset makes every
        // read wait for new bytes.
        bufferLength = 0;
        for (int i = 0; i < 4; i++) {
            buffer[i] = 0;
        }
    }

    /**
     * 关闭并断开连接.
     */
    @Override
    protected final void release() {
        // close runs first so that spinning reads see needQuit, and disconnect then closes the
        // sockets.
        close();
        disconnect();
    }

    /**
     * 关闭.
     */
    @Override
    public final void close() {
        LogUtil.i("[MPosBluetooth] close()");
        // Only flags are changed here. Sockets and the reader thread stay open until disconnect
        // runs.
        needQuit = true;
        if (connected) {
            synchronized (lock) {
                connected = false;
            }
        }
    }

    /**
     * 是否连接上了.
     *
     * @return true 连接上 false 没有
     */
    @Override
    protected final boolean isConnected() {
        // Reads the shared BluetoothStatus state rather than the connected flag, so it reflects
        // what the connect and reader threads last reported.
        return BluetoothStatus.getState() == BluetoothStatus.State.CONNECTED;
    }

    /**
     * 获取当前连接的地址.
     */
    @Override
    protected final String getAddress() {
        return address;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private BluetoothConnection() {
        receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("ACTION_CONNECT_SUCCESS".equals(action)) {
                    BluetoothStatus.setState(BluetoothStatus.State.CONNECTED);
                } else if ("ACTION_DATA_TO_GAME".equals(action)) {
                    LogUtil.i("ACTION_DATA_TO_GAME");
                }
            }
        };
        // The listener is bound to this instance, so bytes from the reader thread go into this
        // object's buffer.
        readListener = new ReadListener((byte) 0);
    }

    /**
     * 从编码表解出字节串.
     */
    private static void decodeBytes(short seed, byte count, byte start, java.lang.Object[] out) {
        // Builds a byte array of count*2+1 entries. The first entry is 102 minus twice seed, and
        // each later entry adds the next delta read from the table, starting at start*4+4. new
        // String(bytes, 0) turns each byte into a char with the high byte set to 0.
        int value = 102 - seed * 2;
        byte[] data = ENCODED_BYTES;
        int last = count * 2;
        int pos = start * 4 + 4;
        byte[] result = new byte[last + 1];
        int index;
        // When the table is null, the starting value instead comes from the start position plus
        // the last index.
        if (data == null) {
            int previous = pos;
            index = 0;
            pos++;
            value = previous + last;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte delta = data[pos];
            pos++;
            value += delta;
        }
    }

    /**
     * The type parameter is erased, so this cast never fails and any Throwable, checked or not, is
     * rethrown without a throws clause. Callers write throw sneakyThrow(t) only to satisfy the
     * compiler, because the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives callbacks from ConnectedThread and writes them into the shared buffer of the
     * connection it was created for.
     */
    final class ReadListener implements ConnectedThread.Listener {
        private BluetoothConnection connection;

        @Override
        public final void onRead(byte[] data, int length) {
            // A chunk that would push the total past 10240 bytes is dropped whole, and the buffer
            // keeps only what it already held.
            if (this.connection.bufferLength + length <= 10240) {
                if (length == 7 && HexUtil.bytesToHex(data).substring(4, 12).equals("")) {
                    return;
                }
                // New bytes are appended right after the bytes already buffered, and the count is
                // then raised so that read loops see the whole chunk at once.
                System.arraycopy(data, 0, this.connection.buffer, this.connection.bufferLength, length);
                this.connection.bufferLength = this.connection.bufferLength + length;
                System.arraycopy(data, 0, new byte[length], 0, length);
                // When notification mode is on, needQuit is cleared and the buffer is handed to
                // handleReceivedData after every appended chunk.
                if (this.connection.receiveEnabled) {
                    this.connection.needQuit = false;
                    BluetoothConnection.handleReceivedData(this.connection);
                }
            }
        }

        @Override
        public final void onStateChanged(BluetoothStatus.State state) {
            // Only a failed connection is reported to the POS listener. Other state changes are
            // ignored here.
            if (state == BluetoothStatus.State.CONNECTED_FAIL) {
                PosListener listener = this.connection.posListener;
                if (listener != null) {
                    listener.onConnectFailed();
                }
            }
        }

        private ReadListener() {
            this.connection = BluetoothConnection.this;
        }

        /**
         * Delegates to the private constructor, which binds the enclosing connection.
         */
        ReadListener(byte b) {
            this();
        }
    }
}
