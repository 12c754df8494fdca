/*
 * Connects to a card terminal over Bluetooth Low Energy for the Vpos layer. It scans for devices,
 * opens a GATT connection, picks the write and notify characteristics, sends commands in 16-byte
 * writes and rebuilds the replies from notifications. Notification bytes are appended to
 * receiveBuffer by updateReceivedData, and read() or doTrade poll receivedLength until the header
 * shows a complete frame. An 'M' frame is used in normal mode and a 'DP' frame with an XOR check
 * in update mode. openDevice blocks while polling connectionState, which the GATT callbacks set on
 * the platform's callback threads, so the singleton's fields are shared between those threads, the
 * writer and the readers.
 */
package com.gardazo.xpos;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import support.CharCursor;
import support.PairCipherState;
import support.ReflectionHelper;

/**
 * BLE 蓝牙连接类
 */
public class VPosBluetoothBLE extends Vpos {


    /**
     * Log tag used by the platform Log calls in this class; LogUtils calls do not use it.
     */
    public static final String TAG = "VPosBluetoothBLE" + "pos_";
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";
    public static final String EXTRA_DISCONNECTED_DEVICE_ADDRESS = "disconnected_device_address";
    public static final int MSG_TYPE_1 = 1000000001;
    public static final int MSG_TYPE_2 = 1000000002;
    public static final int MSG_TYPE_3 = 1000000003;
    public static final int MSG_TYPE_4 = 1000000004;
    public static final String EXTRA_TOAST = "toast";
    public static final int MSG_TYPE_5 = 1000000005;
    public static final int MSG_TYPE_6 = 1000000006;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final String ACTION_NOTIFY_UI = "NOTIFY_UI";
    public static final String ACTION_INCOMING_MSG = "INCOMING_MSG";
    public static final String ACTION_OUTGOING_MSG = "OUTGOING_MSG";
    public static final String ACTION_ALERT_MSG = "ALERT_MSG";
    /**
     * Capacity of receiveBuffer, 10240 bytes; updateReceivedData drops any notification chunk that
     * would push receivedLength past this limit.
     */
    private static final int BUFFER_SIZE = 1024 * 10;
    /**
     * Chunk size for write: a 40-byte command goes out as two 16-byte writes followed by one
     * 8-byte write.
     */
    private static final int BLOCK_SIZE = 16;
    /**
     * Static, so it is shared by every instance; openDevice sets it after a successful wait, and
     * close and setDeviceAddress clear it.
     */
    private static boolean connected = false;
    /**
     * Singleton slot filled lazily by getInstance and cleared by resetInstance.
     */
    private static VPosBluetoothBLE instance;
    /**
     * Delta table read by buildMethodName; each step subtracts the next entry from the running
     * byte value.
     */
    private static final byte[] KEY_BYTES = {};
    private static final int KEY_INT = 152;
    /**
     * Set by initDecodeTables; decodeString maps it through a reflective lookup to get the row
     * width of its character table.
     */
    private static char keyChar;
    /**
     * Character table for decodeString, filled by initDecodeTables from the static initializer
     * before any decode runs.
     */
    private static char[] decodeChars;

    static {
        // Runs once at class load, so keyChar and decodeChars are ready before any decodeString
        // call.
        initDecodeTables();
    }

    private Context context;
    /**
     * Copy of qposService taken in openDevice and scanLeDevice, so the scan callbacks can report
     * devices found and the end of a scan.
     */
    private QPOSService posService;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice bluetoothDevice;
    private BluetoothGatt bluetoothGatt;
    private BluetoothManager bluetoothManager;
    /**
     * Returned as is by getConnectedSocketList.
     */
    private Set<BluetoothSocket> connectedSockets = new HashSet<BluetoothSocket>();
    private String deviceAddress = "";
    /**
     * Set by writeHex once it has queued bytes; readNormalResponse and readUpdateResponse use it
     * to tell whether a command was sent.
     */
    private boolean writeSent = false;
    /**
     * Monitor held in close while the static connected flag is cleared.
     */
    private Object lock = new Object();
    private boolean receiverEnabled = true;
    /**
     * Descriptor looked up by enableNotification and enableIndication; the descriptor write is
     * what asks the peripheral to start sending.
     */
    private static final UUID DESCRIPTOR_UUID = UUID.fromString("");
    /**
     * Address of the last connectGatt call; connect reuses the existing GATT only when asked for
     * this same address, and disconnectBLE clears it to force a new GATT.
     */
    private String connectedAddress = "";
    /**
     * Found during service discovery and reused by writeHex for every chunk.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Compared as exact strings with the service and characteristic UUID strings the GATT reports,
     * so they must use the same text form.
     */
    private String serviceUuid = "", writeUuid = "", notifyUuid = "", indicateUuid = "";
    /**
     * Re-entry guard for disconnectIfIdle; it is true only while that method runs.
     */
    private boolean disconnecting = false;
    /**
     * Set when setDeviceAddress gets a null or empty address.
     */
    private boolean addressInvalid = false;
    /**
     * Devices reported during the current scan; onLeScan uses it to report each device only once
     * until clearBluetoothBuffer empties it.
     */
    private List<BluetoothDevice> scannedDevices = new ArrayList<BluetoothDevice>();
    /**
     * Scan timeout posted by scanLeDevice: it stops the LE scan, tells the service the scan is
     * finished, then clears the list so the next scan reports devices again.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            bluetoothAdapter.stopLeScan(leScanCallback);
            posService.onRequestDeviceScanFinished();
            clearBluetoothBuffer();
        }
    };
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

        public void onLeScan(final BluetoothDevice device, int rssi,
                             byte[] scanRecord) {
            // The same device can be advertised many times during one scan; the contains check
            // passes only the first sighting to onDeviceFound.
            if (!scannedDevices.contains(device)) {
                scannedDevices.add(device);
                posService.onDeviceFound(device);
            }
        }
    };

    /**
     * Receives every GATT event for the connection made in connect; it drives connectionState and
     * fills the receive buffer.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {


        // Kept on the callback object; it is set when the notify UUID is seen during discovery,
        // and the indicate branch then enables whatever value it holds at that moment.
        private BluetoothGattCharacteristic notifyCharacteristic;
        // First byte of the last successful characteristic read; onServicesDiscovered sets it to
        // -1, and ConnectionWaiter waits for it to become 1.
        private int lastReadValue;

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Only a successful discovery scans the services; any other status sets CONNECTFAIL,
            // which ends the wait loop in openDevice.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtils.info("onServicesDiscovered");
                // Reads services from the stored bluetoothGatt rather than from the gatt argument;
                // both refer to the connection opened by connect.
                List<BluetoothGattService> gattServices = bluetoothGatt.getServices();
                for (BluetoothGattService gattService : gattServices) {
                    String service_uuid = gattService.getUuid().toString();
                    LogUtils.debug("service_uuid " + service_uuid);
                    //找到service_uuid服务
                    if (service_uuid.equals(serviceUuid)) {
                        LogUtils.info("service_uuid");
                        List<BluetoothGattCharacteristic> subGattCharacteristics = gattService.getCharacteristics();
                        for (BluetoothGattCharacteristic gattCharacteristic : subGattCharacteristics) {
                            LogUtils.trace("gattCharacteristic: " + gattCharacteristic.getUuid().toString());
                            if (gattCharacteristic.getUuid().toString().equals(writeUuid)) {
                                LogUtils.trace("write_uuid");
                                writeCharacteristic = gattCharacteristic;
                            }
                            if (gattCharacteristic.getUuid().toString().equals(notifyUuid)) {
                                LogUtils.trace("AAAAAnotify_uuid");
                                notifyCharacteristic = gattCharacteristic;
                                LogUtils.trace("BBBBBnotify_uuid");
                            }
                            if (gattCharacteristic.getUuid().toString().equals(indicateUuid)) {
                                LogUtils.trace("properties:" + gattCharacteristic.getProperties());
                                // A property value of exactly 0x0a means PROPERTY_READ (0x02) plus
                                // PROPERTY_WRITE (0x08). That device type gets notifications at
                                // once and is marked connected without a handshake.
                                if (gattCharacteristic.getProperties() == 0x0a) {
                                    //老蓝牙
                                    LogUtils.trace("onServicesDiscovered:老蓝牙");
                                    // setCharacteristicNotification only turns on local delivery
                                    // of notifications; no descriptor is written on this path.
                                    bluetoothGatt.setCharacteristicNotification(
                                            notifyCharacteristic, true);
                                    connectionState = BlutoothBLEStatus.ACTION_GATT_CONNECTED;
                                } else {
                                    //新蓝牙
                                    LogUtils.trace("onServicesDiscovered:新蓝牙");
                                    // Other devices must first answer a read of the indicate
                                    // characteristic; the reply arrives in onCharacteristicRead
                                    // and ConnectionWaiter polls for it on its own thread.
                                    bluetoothGatt.readCharacteristic(gattCharacteristic);
                                    // The -1 marks the read as pending, so ConnectionWaiter cannot
                                    // act on a value left from an earlier connection.
                                    lastReadValue = -1;
                                    new Thread(new ConnectionWaiter()).start();
                                }
                            }

                        }
                    }
                }
            } else {
                LogUtils.debug("onServicesDiscovered received: " + status);
                connectionState = BlutoothBLEStatus.ACTION_GATT_CONNECTFAIL;
            }
        }


        /**
         * Waits for the characteristic read result and enables notifications once the device answers 1.
         */
        class ConnectionWaiter implements Runnable {
            private static final byte[] NAME_BYTES = {};
            private static final int NAME_SEED = 197;
            /**
             * Seed for decodeName; it is XORed with a fixed constant before unpacking and passed
             * as the third argument of every per-character call.
             */
            private static long decodeKey = 8447374845223074680L;

            /**
             * Decodes an obfuscated string into out[0].
             */
            private static void decodeName(int offset, char[] encoded, Object[] out) throws Throwable {
                // The first four unpacked characters act as a key: each later character is XORed
                // with key character index % 4 and then passed through a cached reflective method.
                CharCursor cursor = new CharCursor();
                char[] chars = CharCursor.unpack(decodeKey ^ 0x6b41b274e570c68dL, encoded, offset);
                // Decoding starts after the four key characters, and the result string leaves them
                // out as well.
                cursor.index = 4;
                while (cursor.index < chars.length) {
                    cursor.offset = cursor.index - 4;
                    int position = cursor.index;
                    // Example: at index 6 the character is XORed with chars[2], and cursor.offset
                    // is 2, its position counted from the first character after the key.
                    long value = chars[cursor.index] ^ chars[cursor.index % 4];
                    long shift = cursor.offset;
                    long key = decodeKey;
                    Throwable error;
                    decode:
                    {
                        char decoded;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = shift;
                            args[0] = value;
                            // The Method is cached under a fixed integer, so the class load and
                            // the name lookup happen only on the first call.
                            Object method = ReflectionHelper.cache.get(-1235113930);
                            if (method == null) {
                                int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 4;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class helperClass = (Class) ReflectionHelper.loadClass(nameLength,
                                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1435,
                                        (char) KeyEvent.normalizeMetaState(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                buildName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = helperClass.getMethod((String) name[0], long.class, long.class, long.class);
                                ReflectionHelper.cache.put(-1235113930, method);
                            }
                            // Only static methods are called (null receiver); the result is
                            // unboxed to a char and written back in place.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        chars[position] = decoded;
                        try {
                            Object[] args = {cursor, cursor};
                            // A second cached static method gets the cursor twice, and it is the
                            // only thing that moves cursor.index, so the loop depends on it to
                            // end.
                            Object method = ReflectionHelper.cache.get(234402381);
                            if (method == null) {
                                method = ((Class) ReflectionHelper.loadClass(9 - View.combineMeasuredStates(0, 0),
                                        174 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 726)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionHelper.cache.put(234402381, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                    // Reflection wraps failures in InvocationTargetException, so the underlying
                    // cause is thrown when there is one and the wrapper otherwise.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Out-parameter style: the caller reads the decoded string from out[0].
                out[0] = new String(chars, 4, chars.length - 4);
            }

            @Override
            public void run() {
                try {
                    int totalwait = 0;
                    while (true) {
                        // Any first byte other than 1, including a reply that never arrives, keeps
                        // the loop waiting until the poll limit.
                        if (lastReadValue == 1) {
                            bluetoothGatt.setCharacteristicNotification(
                                    notifyCharacteristic, true);
                            // This write is what openDevice's wait loop is watching for; it is set
                            // only after notifications have been enabled.
                            connectionState = BlutoothBLEStatus.ACTION_GATT_CONNECTED;
                            return;
                        }
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            // On interrupt it gets a no-argument Throwable method by the name
                            // decodeName returns and calls it on the caught exception. Failures
                            // are unwrapped and rethrown.
                            try {
                                int offset = Gravity.getAbsoluteGravity(0, 0) + 1;
                                char[] encoded = {};
                                Object[] name = new Object[1];
                                decodeName(offset, encoded, name);
                                Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                        // The count goes up once per 1 ms sleep, so the timeout is at least 15 s
                        // and often longer, because sleep may overrun.
                        if (totalwait >= 15000) {
                            return;
                        }
                        totalwait += 1;
                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            /**
             * Builds a reflective method name from NAME_BYTES.
             */
            private static void buildName(int seed, short offset, short count, Object[] out) {
                // The output length is 1 - 2 * offset and the loop stops after writing index last,
                // so offset alone sets how many bytes are produced.
                int doubled = offset * 2;
                // Starting byte value is 122 - 4 * count; each next byte adds the next delta from
                // NAME_BYTES.
                int value = 122 - count * 4;
                byte[] deltas = NAME_BYTES;
                int index = 4 - seed * 2;
                byte[] bytes = new byte[1 - doubled];
                int last = 0 - doubled;
                int position;
                // The null-table branch changes the start value and skips one delta index; with a
                // table both start at position 0.
                if (deltas == null) {
                    position = 0;
                    value += last;
                    index++;
                } else {
                    position = 0;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    if (position == last) {
                        // The bytes become a String through the deprecated hibyte constructor with
                        // hibyte 0, which maps each byte to one char without a charset.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    position++;
                    value += deltas[index];
                    index++;
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Generic erasure lets a checked Throwable be thrown from a method that declares
                // none; the RuntimeException return type only allows callers to write throw
                // sneakyThrow(t).
                throw (T) thrown;
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // When the MTU request succeeds it starts service discovery; a failure is only logged,
            // and no discovery follows from here.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtils.info("onMtuChanged success MTU = " + mtu);
                bluetoothGatt.discoverServices();
                LogUtils.info("mBluetoothGatt = " + bluetoothGatt);
                LogUtils.info("gatt = " + gatt);

            } else {
                LogUtils.info("onMtuChanged fail ");
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                LogUtils.info("蓝牙连接成功");
                // discoverServices runs only if connect has already stored the GATT handle
                // returned by connectGatt.
                if (bluetoothGatt != null) {
                    LogUtils.info("");
                    bluetoothGatt.discoverServices();
                }

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The DISCONNECTED state makes isGattConnected false, so any reader loop that is
                // spinning returns an empty array on its next pass.
                connectionState = BlutoothBLEStatus.ACTION_GATT_DISCONNECTED;
                qposService.onRequestQposDisconnected();
                // Closing and nulling the GATT means the next connect call makes a new connection
                // instead of reusing this one.
                closeGatt();
                Log.i(TAG, "Disconnected from GATT server.");
            }
        }


        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            byte[] value = characteristic.getValue();
            LogUtils.trace("onCharacteristicWrite" + ByteUtils.byteArray2Hex(value));

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            // Only a successful read counts; an empty value leaves lastReadValue at -1, so
            // ConnectionWaiter keeps waiting.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] value = characteristic.getValue();
                LogUtils.trace("onCharacteristicRead" + ByteUtils.byteArray2Hex(value));
                if (value.length > 0) {
                    // Bytes are signed, so a reply of 0x01 stores 1 and any byte at 0x80 or above
                    // stores a negative value.
                    lastReadValue = value[0];
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            LogUtils.trace("onCharacteristicChanged+" + "getValue" + ByteUtils.byteArray2Hex(value));
            // Each non-empty notification is appended to the shared receive buffer in order of
            // arrival.
            if (value != null && value.length > 0)
                updateReceivedData(value);
        }
    };
    /**
     * Set while openDevice runs; cleared on the failure paths but left true after a successful
     * open.
     */
    private boolean opening = false;
    /**
     * Written by connect, openDevice and the GATT callbacks, and polled by openDevice,
     * isGattConnected and the reader loops.
     */
    private BlutoothBLEStatus connectionState = BlutoothBLEStatus.NONE;
    /**
     * Notification bytes collected since the last waitOneTick; index 0 always holds the frame's
     * first byte.
     */
    private volatile byte[] receiveBuffer = new byte[BUFFER_SIZE];
    /**
     * Number of valid bytes in receiveBuffer; it grows in updateReceivedData and goes back to 0 in
     * waitOneTick.
     */
    private int receivedLength = 0;
    /**
     * Total frame length that readFrame computes from the 'M' header; doTrade resets it after
     * handing on a full frame.
     */
    private int expectedLength = 0;
    /**
     * Buffer length seen on readFrame's previous call; doTrade resets it together with
     * expectedLength.
     */
    private int lastLength = 0;
    private byte[] lastFrame = new byte[0];
    private boolean openReceiver = false;
    public boolean bleFlag = false;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates the
     * singleton, and the scan timeout runs on that thread.
     */
    private Handler handler = new Handler();

    private VPosBluetoothBLE() {
    }

    /**
     * Decodes an obfuscated string into out[0].
     */
    private static void decodeString(byte shift, char[] encoded, int length, Object[] out) {
        // Decodes length characters from encoded in three stages. Every table character is mapped
        // through a reflective int-to-char method, then keyChar gives the row width, then pairs of
        // characters are looked up in the table by row and column and XORed with 0x359a.
        try {
            PairCipherState state = new PairCipherState();
            char[] table = decodeChars;
            Integer cacheKey = -575367556;
            Throwable error;
            decode:
            {
                // The table is remapped on every call, not cached; each character goes through the
                // same reflective method, which is cached under cacheKey.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionHelper.cache.get(cacheKey);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int nameLength = 18 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                int nameStart = TextUtils.getTrimmedLength("") + 1285;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class helperClass = (Class) ReflectionHelper.loadClass(nameLength, nameStart,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7694));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                buildMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionHelper.cache.put(cacheKey, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        decodedTable[i] = decoded;
                    }
                    table = decodedTable;
                }
                // The same cached method that remaps the table turns keyChar into width, the
                // number of columns per table row, so index = row * width + column.
                char key = keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionHelper.cache.get(cacheKey);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionHelper.loadClass(18
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8), Color.green(0) + 1285,
                                (char) (7695 - (ViewConfiguration.getScrollDefaultDelay() >> 16)));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        buildMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                        method = helperClass.getMethod((String) name[0], int.class);
                        ReflectionHelper.cache.put(cacheKey, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                char[] result = new char[length];
                int pairLength;
                // An odd length leaves one unpaired last character, which is only shifted.
                // Example: length 15 gives pairs up to index 13, and index 14 becomes encoded[14]
                // - shift.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (encoded[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.position = 0;
                    while (state.position < pairLength) {
                        state.first = encoded[state.position];
                        state.second = encoded[state.position + 1];
                        // Two equal characters are not looked up in the table; each one just has
                        // shift subtracted.
                        if (state.first == state.second) {
                            result[state.position] = (char) (state.first - shift);
                            result[state.position + 1] = (char) (state.second - shift);
                        } else {
                            int firstColumnValue;
                            try {
                                // The reflective call fills in the pair's row and column fields in
                                // state and returns the first character's column, which is then
                                // compared with state.secondColumn.
                                Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                        (int) width, state, state, (int) width, state};
                                Object method = ReflectionHelper.cache.get(33825412);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.loadClass(4
                                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 1612,
                                            (char) (65418 - TextUtils.lastIndexOf("", '0')));
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    Object[] name = new Object[1];
                                    buildMethodName(one, zero, (byte) zero, name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionHelper.cache.put(33825412, method);
                                }
                                firstColumnValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            // Same column: the first index comes from another cached reflective
                            // method, and the second is worked out directly from its row and
                            // column.
                            if (firstColumnValue == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = {state, state, (int) width, (int) width, state, state,
                                            (int) width, (int) width, state, (int) width, state};
                                    Object method = ReflectionHelper.cache.get(1801869758);
                                    if (method == null) {
                                        int nameLength = 17 - TextUtils.getCapsMode("", 0, 0);
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectionHelper.loadClass(nameLength,
                                                39 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                                (char) (12036 - Color.blue(0))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                        Object.class, Object.class, int.class, int.class, Object.class,
                                                        int.class, Object.class);
                                        ReflectionHelper.cache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: each column moves one place left with wraparound. With
                                // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns: each character keeps its own row and
                                // takes the other character's column, the corners of the rectangle
                                // the pair spans.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                result[state.position] = table[firstIndex];
                                result[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                for (int i = 0; i < length; i++) {
                    // The final XOR applies to every position, including the unpaired character
                    // and the equal-pair characters that skipped the table.
                    result[i] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // Any Throwable from the reflective steps goes out unchecked through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    static void initDecodeTables() {
        // Run by the static initializer; decodeString reads both values on every call.
        keyChar = '\u50bc';
        decodeChars = new char[]{};
    }

    @Override
    public void write(byte[] data) {
        try {
            // Receiver mode and the write result are cleared before anything else, so a rejected
            // or failed write leaves both false.
            setReceiver2(false);
            setWriteResult(false);
            LogUtils.verbose("Write:" + ByteUtils.byteArray2Hex(data));
            int len = data.length;
            // An empty command, or one over 1024 bytes, returns at once without sending; the write
            // result stays false.
            if (len == 0 || len > 1024) {
                return;
            }
            // Number of full blocks. Example: 40 bytes gives n = 2 and leaves 8 bytes for the
            // remainder write; 32 bytes gives n = 2 and no remainder.
            int n = len / BLOCK_SIZE;
            byte[] temp;
            int index = 0;
            boolean isWirte = false;
            while (n != 0) {
                temp = new byte[BLOCK_SIZE];
                System.arraycopy(data, index, temp, 0, BLOCK_SIZE);
                // The chunk is turned into hex and writeHex turns it back into bytes; writeHex
                // reports true whenever it had bytes to send.
                isWirte = writeHex(ByteUtils.byteArray2Hex(temp));
                if (!isWirte) {
                    setWriteResult(false);
                    return;
                }
                len -= BLOCK_SIZE;
                index += BLOCK_SIZE;
                n--;
                try {
                    // The 25 ms pause separates the no-response writes so the chunks are not
                    // queued back to back.
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    try {
                        // On interrupt a no-argument Throwable method, named by decodeString's
                        // output, is called on the exception; failures are unwrapped and rethrown.
                        byte shift = (byte) (Color.alpha(0) + 115);
                        char[] encoded = {};
                        int length = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] name = new Object[1];
                        decodeString(shift, encoded, length, name);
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
            // Sends the leftover tail that is shorter than a block; when the length is an exact
            // multiple of 16, the last block's result is reported.
            if (len != 0) {
                temp = new byte[len];
                System.arraycopy(data, index, temp, 0, len);
                isWirte = writeHex(ByteUtils.byteArray2Hex(temp));
            }
            setWriteResult(isWirte);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    protected void setOpenReceiver(boolean openReceiver) {
        this.openReceiver = openReceiver;

    }

    @Override
    public byte[] read() {
        // Update mode reads 'DP' frames with a checksum; all other traffic uses the 'M' framed
        // reader. Any Exception gives an empty array.
        try {
            if (isUpdate()) { // 升级命令
                LogUtils.trace("Read:readUpdateResponse");
                return (readUpdateResponse());
            }
            LogUtils.trace("Read:readNormalResponse");
            return readNormalResponse();

        } catch (Exception e) {

        }
        return new byte[0];
    }

    @Override
    protected Set<BluetoothSocket> getConnectedSocketList() {
        return connectedSockets;
    }

    @Override
    protected void setDeviceAddress(String blueTootchAddress) {
        LogUtils.trace("[VPosBluetooth_2mode--]" + blueTootchAddress);
        if (blueTootchAddress == null || "".equals(blueTootchAddress)) {
            addressInvalid = true;
            LogUtils.debug("[VPosBluetooth_2mode--]------address is null");
            close();
            connected = false;

            // Must run before deviceAddress is cleared, because disconnectIfIdle only disconnects
            // while an address is stored.
            disconnectIfIdle();

            this.deviceAddress = "";
        } else {
            LogUtils.debug("[VPosBluetooth_2mode--]------address is"
                    + blueTootchAddress);
            this.deviceAddress = blueTootchAddress;
        }
    }

    @Override
    protected void closeDevice(String blueTootchAddress) {


        disconnectIfIdle();
    }

    /**
     * Requests a GATT disconnect; the DISCONNECTED callback then closes the GATT. It does nothing
     * if no adapter or GATT exists.
     */
    protected void disconnectBLE() {
        String status;
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            status = "BluetoothAdapter not initialized";
            Log.w(TAG, status);
            return;
        }
        // Clearing the remembered address stops connect from reusing this GATT afterwards.
        connectedAddress = "";
        Log.w(TAG, "BluetoothAdapter disconnect");
        bluetoothGatt.disconnect();
        status = "BluetoothAdapter close";
        Log.w(TAG, status);
    }

    @Override
    protected void destroy() {
        connectionState = BlutoothBLEStatus.NONE;
        close();
        disconnectIfIdle();

        closeGatt();
    }

    protected List<BluetoothDevice> getScannedDevices() {
        // Returns the live list, not a copy, so clearBluetoothBuffer or a running scan will change
        // what the caller holds.
        if (scannedDevices != null) {
            return scannedDevices;
        } else {
            return null;
        }
    }

    protected void closeGatt() {
        // Null-safe, so both destroy and the disconnect callback can call it, in either order.
        if (bluetoothGatt == null) {
            return;
        }
        bluetoothGatt.close();
        bluetoothGatt = null;
    }

    protected boolean isGattConnected() {
        // Reader loops and readFrame check this on every pass so they stop once the link drops.
        if (connectionState == BlutoothBLEStatus.ACTION_GATT_CONNECTED) {
            return true;
        }
        return false;
    }

    ;

    @Override
    public void close() {
        LogUtils.debug("[VPosBluetooth_ble] close()");
        setNeedQuit(true);
        if (connected == true) {
            synchronized (lock) {
                connected = false;
            }
        } else {
            return;
        }
    }

    @Override
    protected boolean isOpen() {
        // Reports open regardless of connection state; isGattConnected is the real link check.
        return true;
    }

    @Override
    public boolean openDevice() {
        try {
            String mac;


            LogUtils.trace("");
            opening = true;

            if (getContext() == null) {
                return false;
            }
            context = getContext();
            posService = qposService;
            if (bluetoothManager == null) {
                bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            }
            bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                return false;
            }
            // The enabled check uses the default adapter, while the adapter found just above comes
            // from the BluetoothManager.
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            } else {
                opening = false;
                return false;
            }
            mac = this.deviceAddress;
            if (mac == null || "".equals(mac)) { // 如果地址为空
                opening = false;
                return false;
            }
            // When the link is already up, it only restores the connected flag and returns without
            // reconnecting.
            if (connectionState == BlutoothBLEStatus.ACTION_GATT_CONNECTED) {
                opening = false;
                connected = true;
                return true;
            }
            // Clears any earlier quit request, otherwise the wait loop below would end on its
            // first pass.
            setNeedQuit(false);
            LogUtils.trace("");
            connect(deviceAddress);
            // This overwrites any state connect set, including CONNECTED on its reuse path, so
            // every open waits for the callbacks to report CONNECTED.
            connectionState = BlutoothBLEStatus.ACTION_GATT_CONNECTING;
            int totalwait = 0;
            while (true) {
                BlutoothBLEStatus state = connectionState;
                if (state == BlutoothBLEStatus.ACTION_GATT_CONNECTED) {
                    try {
                        // After CONNECTED it waits another 100 ms before reporting success, giving
                        // the link time to settle after notifications are enabled.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        try {
                            // Interrupt handling: a Throwable method named by decodeString is
                            // called on the exception, and failures are rethrown through
                            // sneakyThrow.
                            byte shift = (byte) (115 - (ViewConfiguration.getTapTimeout() >> 16));
                            char[] encoded = {};
                            int length = 15 - (ViewConfiguration.getScrollBarSize() >> 8);
                            Object[] name = new Object[1];
                            decodeString(shift, encoded, length, name);
                            Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    connected = true;
                    break;
                }
                if (state == BlutoothBLEStatus.ACTION_GATT_CONNECTFAIL) {
                    LogUtils.trace("open false");
                    connected = false;
                    break;
                }
                // close() or a blank address sets the quit flag, which ends the wait here as a
                // failure.
                if (isNeedQuit()) {
                    connected = false;
                    break;
                }
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    try {
                        byte shift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 115);
                        char[] encoded = {};
                        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15;
                        Object[] name = new Object[1];
                        decodeString(shift, encoded, length, name);
                        Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                // One poll per millisecond sleep, so the limit is at least 20 s.
                if (totalwait >= 20000) {
                    connected = false;
                    break;
                }
                totalwait += 1;
            }
            // Every failed open ends by dropping the GATT link, so a half-open connection is not
            // left behind.
            if (connected == false) {
                disconnectIfIdle();
            }
            if (connected == false) {
                opening = false;
            }
            return connected;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    @Override
    protected String getDeviceName() {
        // The MAC address doubles as the device name.
        return deviceAddress;
    }

    @Override
    protected void waitOneTick() {
        receivedLength = 0;
        for (int i = 0; i < 4; i++) {
            receiveBuffer[i] = 0x00;
        }
    }

    protected void onStart() {
    }

    protected void resetInstance() {
        // The next getInstance call builds a new object with fresh fields.
        instance = null;
    }

    protected boolean isReceiverEnabled() {
        return receiverEnabled;
    }

    private void updateReceivedData(byte[] readBuf) {
        // Runs on the GATT callback thread. It appends the chunk only if the whole chunk fits in
        // the buffer, so a 100-byte chunk at 10200 already stored is dropped completely.
        LogUtils.trace("updateReceivedData: " + ByteUtils.byteArray2Hex(readBuf));
        int len = readBuf.length;
        if (receivedLength + len <= BUFFER_SIZE) {
            byte[] tmpS = new byte[len];
            System.arraycopy(readBuf, 0, receiveBuffer, receivedLength, len);
            receivedLength += len;
            System.arraycopy(readBuf, 0, tmpS, 0, len);
            // In receiver mode each chunk tries to finish a frame at once through doTrade, on this
            // callback thread.
            if (isReceiver()) {
                setNeedQuit(false);
                doTrade();
            }
        }
    }

    private byte[] lastBytes;

    /**
     * Returns true only when buffer equals the stored bytes element by element. Otherwise it
     * stores a copy and returns false: stored {1,2} with {1,2} gives true, {1,3} gives false.
     */
    private boolean checkAndStore(byte[] lastBytes, byte[] buffer) {
        // A missing array or a different length allocates a new stored copy; the parameter hides
        // the field of the same name.
        if (lastBytes == null || lastBytes.length != buffer.length) {
            this.lastBytes = new byte[buffer.length];
            System.arraycopy(buffer, 0, this.lastBytes, 0, buffer.length);
            return false;
        }
        for (int i = 0; i < lastBytes.length; i++) {
            if (lastBytes[i] != buffer[i]) {
                System.arraycopy(buffer, 0, this.lastBytes, 0, buffer.length);
                return false;
            }
        }
        return true;
    }

    private boolean writeHex(String hex) {
        // Every chunk write clears the receive buffer first, so only bytes that arrive after the
        // last write can make up a reply.
        waitOneTick();
        writeSent = false;
        if (hex.length() > 0) {
            writeCharacteristic.setValue(ByteUtils.hexStringToByteArray(hex));
            // Writes are sent without response, and writeSent reflects only that the write was
            // queued.
            writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            bluetoothGatt.writeCharacteristic(writeCharacteristic);
            writeSent = true;
        }
        return writeSent;
    }

    private List<BluetoothGattService> getGattServices() {
        // Null when no connection exists, rather than an empty list.
        if (bluetoothGatt == null) {
            return null;
        }
        return bluetoothGatt.getServices();
    }

    /**
     * Single non-blocking look at the buffer for doTrade. It returns null while a frame is
     * incomplete, an empty array when not connected, on a non-'M' header, on quit or on error, one
     * byte when more data came than the header declares, and otherwise a copy of the full frame.
     */
    private byte[] readFrame() {
        try {
            int len = 0;
            try {
                if (!isGattConnected()) {
                    LogUtils.trace("[VPosBluetooth_2mode--]read >> is not connected");
                    return new byte[0];
                }
                len = receivedLength;
                // Resetting to null first makes null mean still incomplete whenever no branch
                // below assigns a frame.
                lastFrame = null;
                if (len > 0 && len != lastLength) {
                    byte[] tmpS = new byte[len];
                    System.arraycopy(receiveBuffer, 0, tmpS, 0, len);

                }
                lastLength = len;
                if (len > 3) {

                    if (receiveBuffer[0] == 'M') {
                        // The frame length is byte 2 as unsigned plus byte 1 shifted left 8, plus
                        // 4. Example: 'M', 0x00, 0x05 gives 9; 'M', 0x00, 0x85 gives 133 + 4 =
                        // 137.
                        expectedLength = ((int) receiveBuffer[2]);
                        if (expectedLength < 0) {
                            expectedLength = 256 + expectedLength;
                        }
                        expectedLength += (((int) receiveBuffer[1]) << 8);
                        expectedLength += 4;
                    } else {
                        return new byte[0];
                    }

                    if (expectedLength == len) {
                        lastFrame = new byte[len];
                        System.arraycopy(receiveBuffer, 0, lastFrame, 0, len);
                    } else if (expectedLength < len) {
                        // A one-byte array marks overflow: more bytes than the header declares.
                        return new byte[1];
                    }
                }

                // A quit request overrides any frame found and returns an empty array.
                if (isNeedQuit()) {
                    LogUtils.debug("[VPosBluetooth_2mode--]read >> isNeedQuit");
                    lastFrame = new byte[0];
                }

            } catch (Exception e) {
                lastFrame = new byte[0];
                try {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // On an exception the frame becomes empty, then a Throwable method named by
                    // decodeString is called on the exception; reflection failures are rethrown.
                    byte shift = (byte) (116 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    char[] encoded = {};
                    int length = 15 - View.MeasureSpec.getSize(0);
                    Object[] name = new Object[1];
                    decodeString(shift, encoded, length, name);
                    Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            return lastFrame;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private byte[] readNormalResponse() {
        // Spins without sleeping until a full 'M' frame is in the buffer, or until disconnect,
        // quit, a bad header or overflow ends the wait with an empty array.
        try {
            byte[] result = new byte[0];
            try {
                int len = 0, last_len = 0;

                // Without receiver mode and without a command sent, there is no reply to wait for,
                // so it returns at once.
                if (!isReceiver() && !writeSent) {
                    LogUtils.verbose("readNormalResponse--isReceiver--isWrite" + isReceiver() + " " + writeSent);
                    return new byte[0];
                }

                while (true) {
                    if (!isGattConnected()) {
                        LogUtils.trace("[VPosBluetooth_2mode--]read >> is not connected");
                        return new byte[0];
                    }
                    len = receivedLength;

                    if (len > 0 && len != last_len) {
                        byte[] tmpS = new byte[len];
                        System.arraycopy(receiveBuffer, 0, tmpS, 0, len);

                    }

                    // Three bytes or fewer is not yet a full header; only a quit request ends this
                    // wait.
                    if (len <= 3) {
                        if (isNeedQuit()) {
                            LogUtils.debug("[VPosBluetooth_2mode--]read >> isNeedQuit");
                            return new byte[0];
                        }
                        last_len = len;
                        continue;
                    }

                    if (receiveBuffer[0] != 'M') {
                        LogUtils.trace("[VPosBluetoothble--]read_buf[0] != 'M'");
                        result = new byte[0];
                        break;
                    }
                    // Same length rule as readFrame. Example: header 'M', 0x01, 0x02 gives 256 + 2
                    // + 4 = 262 bytes.
                    int need_read_len = ((int) receiveBuffer[2]);
                    if (need_read_len < 0) {
                        need_read_len += 256;
                    }
                    need_read_len += (((int) receiveBuffer[1]) << 8);
                    need_read_len += 4;
                    if (need_read_len == len) {
                        result = new byte[len];
                        System.arraycopy(receiveBuffer, 0, result, 0, len);
                        break;
                    } else if (need_read_len < len) {
                        result = new byte[0];
                        LogUtils.debug("[VPosBluetooth_2mode--]need_read_len < len");
                        break;
                    }

                    if (isNeedQuit()) {
                        LogUtils.debug("[VPosBluetooth_2mode--]read >> isNeedQuit");
                        return new byte[0];
                    }
                    last_len = len;
                }
            } catch (Exception e) {
                result = new byte[0];
                LogUtils.trace("[VPosBluetoothble--]" + e.toString());
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // The exception goes to a Throwable method named by decodeString's output;
                    // reflection failures are unwrapped and rethrown.
                    byte shift = (byte) (115 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    char[] encoded = {};
                    int length = 14 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] name = new Object[1];
                    decodeString(shift, encoded, length, name);
                    Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            LogUtils.debug("VposBle Read:" + ByteUtils.byteArray2Hex(result));
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private byte[] readUpdateResponse() {
        // Waits for an update-mode reply: a 'DP' header, a payload length in bytes 4-5, 12 +
        // length bytes in all, and byte 11 equal to the XOR of every other byte.
        try {
            byte[] result = new byte[0];
            try {

                byte[] byteCount = new byte[2];
                int i = 0;
                // Nothing was sent, so no update reply can be pending.
                if (!writeSent) {
                    LogUtils.trace("Read:!isWrite");
                    return result;
                }
                while (true) {

                    if (!isGattConnected()) {
                        LogUtils.trace("[VPosBluetooth_2mode--]read >> is not connected");
                        return new byte[0];
                    }

                    if (isNeedQuit()) {
                        return new byte[0];
                    }

                    // Until bytes 4 and 5 have arrived the length cannot be read; the loop still
                    // checks for disconnect and quit on every pass.
                    if (receivedLength < 6) {
                        continue;
                    }
                    // A 10 ms pause lets more notification chunks land before the header is
                    // checked.
                    Thread.sleep(10);
                    int len = 0;
                    if (receiveBuffer[0] != 'D') {
                        LogUtils.trace("head[0] != 'D'");
                        return new byte[0];
                    }
                    if (receiveBuffer[1] != 'P') {
                        LogUtils.trace("head[1] != 'P'");
                        return new byte[0];
                    }

                    for (i = 0; i < 2; i++) {
                        if (isNeedQuit()) {
                            LogUtils.trace("超时超时超时超时超时6");
                            return new byte[0];
                        }
                        byteCount[i] = receiveBuffer[4 + i];
                    }
                    // Payload length from bytes 4-5, decoded by ByteUtils.byteArrayToInt.
                    len = ByteUtils.byteArrayToInt(byteCount);
                    // With a nonzero payload, at least 13 bytes must be present before the total
                    // is compared.
                    if (receivedLength < 13 && len != 0) {
                        continue;
                    }

                    // Only an exact match with 12 + length ends the wait successfully. Example:
                    // length 3 needs 15 bytes; if more bytes arrive, the loop keeps spinning until
                    // quit or disconnect.
                    if (receivedLength == 12 + len) {
                        result = new byte[12 + len];
                        System.arraycopy(receiveBuffer, 0, result, 0, result.length);
                        LogUtils.trace("Read: " + ByteUtils.byteArray2Hex(result));
                        byte check = 0;
                        for (int j = 0; j < result.length; j++) {
                            // Byte 11 holds the check value, so it is left out of the XOR of all
                            // the other bytes.
                            if (j != 11) {
                                check ^= result[j];
                            }
                        }
                        LogUtils.trace("" + check + ", check: " + result[11]);
                        if (check != result[11]) {
                            LogUtils.trace("-------crc error------------- " + check);
                            return new byte[0];
                        }
                        return result;
                    }
                }
            } catch (Exception e) {
                LogUtils.verbose("Read:" + e.toString());
                result = new byte[0];
                try {
                    // On an exception the result becomes empty and a Throwable method named by
                    // decodeString is called on it; reflection failures are rethrown.
                    byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 115);
                    char[] encoded = {};
                    int length = 15 - TextUtils.indexOf("", "", 0);
                    Object[] name = new Object[1];
                    decodeString(shift, encoded, length, name);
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

    public boolean connect(String address) {
        // Starts an asynchronous connection. It returns true once a GATT attempt starts and false
        // when there is no adapter or address; the result of the attempt arrives later through
        // gattCallback.
        if (bluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        // Previously connected device.  Try to reconnect.
        if (connectedAddress != null && address.equals(connectedAddress)
                && bluetoothGatt != null) {
            Log.d(TAG, "Trying to use an existing mBluetoothGatt for connection.");
            // Reuse path: an existing GATT for the same address is reconnected and marked
            // CONNECTED at once, with no discovery callback.
            if (bluetoothGatt.connect()) {
                connectionState = BlutoothBLEStatus.ACTION_GATT_CONNECTED;
                return true;
            } else {
                return false;
            }
        }

        // getRemoteDevice throws IllegalArgumentException for a malformed MAC address.
        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        bluetoothDevice = device;
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // On API 23 and higher the LE transport is forced, so a dual-mode device is not
            // reached over classic Bluetooth.
            bluetoothGatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            bluetoothGatt = device.connectGatt(context, false, gattCallback);
        }
        Log.d(TAG, "Trying to create a new connection.");
        // Recorded so a later connect to the same address can take the reuse path.
        connectedAddress = address;
        connectionState = BlutoothBLEStatus.ACTION_GATT_CONNECTING;
        return true;
    }

    protected void setReceiverEnabled(boolean receiverEnabled) {
        this.receiverEnabled = receiverEnabled;
    }

    public void clearBluetoothBuffer() {

        if (scannedDevices != null) {
            scannedDevices.clear();
        }
    }

    /**
     * Enables notifications in two steps: local delivery with setCharacteristicNotification, then
     * a write of the descriptor value so the peripheral starts sending. It returns the descriptor
     * write's result.
     */
    protected final boolean enableNotification(BluetoothGattCharacteristic characteristic) {
        if (bluetoothGatt == null || characteristic == null) {
            return false;
        }
        // Check characteristic property
        final int properties = characteristic.getProperties();
        // A characteristic without the notify property is refused before any state changes.
        if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            return false;
        }
        Log.d("pos", "gatt.setCharacteristicNotification("
                + characteristic.getUuid() + ", true)");
        bluetoothGatt.setCharacteristicNotification(characteristic, true);
        final UUID uuid = DESCRIPTOR_UUID;
        final BluetoothGattDescriptor descriptor = characteristic
                .getDescriptor(uuid);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

            Log.v("pos", "Enabling notifications for "
                    + characteristic.getUuid());
            Log.d("pos", "gatt.writeDescriptor(" + uuid + ", value=0x01-00)");
            return bluetoothGatt.writeDescriptor(descriptor);

        }
        // Without the descriptor, local delivery stays on but the method still reports false.
        return false;
    }

    protected void scanLeDevice(boolean enable, int scanTime) {
        // Starts or stops an LE scan. A started scan stops itself after scanTime * 2000 ms, for
        // example 10000 ms for scanTime 5, through the posted runnable.
        context = getContext();
        posService = qposService;
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        // The scan uses the default adapter; the manager fetched above is not used for it.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        if (enable) {
            handler.postDelayed(runnable, scanTime * 2000);
            bluetoothAdapter.startLeScan(leScanCallback);
        } else {
            // Stopping early removes the pending timeout, so onRequestDeviceScanFinished is not
            // reported for this scan.
            handler.removeCallbacks(runnable);
            bluetoothAdapter.stopLeScan(leScanCallback);
            clearBluetoothBuffer();
        }
    }

    protected static VPosBluetoothBLE getInstance() {
        // Created lazily on first use; resetInstance makes the next call build a new instance.
        if (instance == null) {
            instance = new VPosBluetoothBLE();
        }
        return instance;
    }

    /**
     * Same two steps as enableNotification, but it needs the indicate property and writes the
     * indication value, so each packet is acknowledged by the receiver.
     */
    protected final boolean enableIndication(BluetoothGattCharacteristic characteristic) {
        if (bluetoothGatt == null || characteristic == null) {
            return false;
        }
        // Check characteristic property
        final int properties = characteristic.getProperties();
        if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) == 0) {
            return false;
        }
        Log.d("", "gatt.setCharacteristicNotification("
                + characteristic.getUuid() + ", true)");
        bluetoothGatt.setCharacteristicNotification(characteristic, true);
        final UUID uuid = DESCRIPTOR_UUID;
        final BluetoothGattDescriptor descriptor = characteristic
                .getDescriptor(uuid);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);

            Log.v("", "Enabling indications for "
                    + characteristic.getUuid());
            Log.d("", "gatt.writeDescriptor(" + uuid + ", value=0x02-00)");
            return bluetoothGatt.writeDescriptor(descriptor);

        }
        return false;
    }

    private void disconnectIfIdle() {
        // Guards against re-entry while a disconnect is running.
        if (disconnecting) {
            return;
        }
        disconnecting = true;
        String mac = this.deviceAddress;
        // With no stored address there is no link to drop, so nothing is done.
        if ((mac == null || "".equals(mac))) {
            // 说明未连接
        } else {

            disconnectBLE();
        }
        disconnecting = false;
    }

    /**
     * Called from updateReceivedData in receiver mode. A null frame leaves the buffer to keep
     * filling. An empty or one-byte result clears the buffer through waitOneTick. A full frame is
     * passed to the service with receiver mode turned off during parsing.
     */
    private void doTrade() {
        byte[] origin = readFrame();
        if (origin == null) {
            return;
        } else if (origin.length == 0) {
            LogUtils.trace("b.length == 0");
        } else if (origin.length == 1) {
            LogUtils.trace("b.length ==1");
        } else {
            setReceiver2(false);
            LogUtils.verbose("doTrade()setReceiver(false);");
            // Both trackers are reset so the next frame is measured from scratch.
            expectedLength = 0;
            lastLength = 0;
            ApduResponse response = receivePacket(origin);
            if (response == null || response.isEmpty()) {
                return;
            }
            // Offsets into the response from receivePacket. Example: byte 2 = 1 (mod), byte 3 = 3
            // (text length), bytes 4-6 the text, byte 7 = 2 (status length), bytes 8-9 the status,
            // reported as hex.
            int mod = ByteUtils.byteArrayToInt(response.subBytes(2, 1));
            int len = ByteUtils.byteArrayToInt(response.subBytes(3, 1));
            byte[] buf = response.subBytes(4, len);
            String msg = new String(buf);
            int statusLen = ByteUtils.byteArrayToInt(response.subBytes(len + 4, 1));
            String result = ByteUtils.byteArray2Hex(response.subBytes(len + 5, statusLen));
            LogUtils.trace("mod:" + mod);
            if (qposService != null) {
                qposService.onGetPosComm(mod, msg, result);
            }

            LogUtils.trace("MESSAGE_READ:" + ByteUtils.byteArray2Hex(origin));
            // Receiver mode is turned back on only after the service has been told, so chunks
            // arriving during onGetPosComm do not start another doTrade.
            setReceiver2(true);

            return;
        }
        waitOneTick();
    }

    /**
     * Builds a reflective method name from KEY_BYTES.
     */
    private static void buildMethodName(int seed, short offset, short count, Object[] out) {
        // Output length is 1 - 3 * count and the start value is 103 + 6 * seed; each later byte
        // subtracts the next delta from KEY_BYTES, beginning at index 4 + 3 * offset.
        byte[] deltas = KEY_BYTES;
        int index = offset * 3 + 4;
        int length = 1 - count * 3;
        int value = seed * 6 + 103;
        byte[] bytes = new byte[length];
        int position;
        if (deltas == null) {
            int previous = index;
            index++;
            value = -value + previous;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // As in buildName, the hibyte-0 String constructor maps each byte to one char.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = deltas[index];
            index++;
            value = -delta + value;
            position = next;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked rethrow through generic erasure, the same as in ConnectionWaiter, so the
        // methods above can rethrow any Throwable without declaring it.
        throw (T) thrown;
    }

    /**
     * Link states kept in connectionState; openDevice ends its wait on ACTION_GATT_CONNECTED or
     * ACTION_GATT_CONNECTFAIL.
     */
    enum BlutoothBLEStatus {
        NONE,
        ACTION_GATT_CONNECTED,
        ACTION_GATT_DISCONNECTED,
        ACTION_GATT_SERVICES_DISCOVERED,
        ACTION_DATA_AVAILABLE,
        EXTRA_DATA,
        ACTION_GATT_CONNECTING,
        ACTION_GATT_CONNECTFAIL
    }


}
