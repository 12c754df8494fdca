/*
 * Drives a point-of-sale reader over a Bluetooth bridge as a single shared Vpos object. setContext
 * creates the bridge and registers this object as its connect and connection listener, and
 * sendString binds a device from an address. openDevice then connects and polls a state field that
 * the bridge callbacks set. write clears the receive buffer and sends a command, while
 * onDataReceived appends incoming bytes to readBuffer and read polls that buffer until a whole
 * frame has arrived. close raises the quit flag and clears connected; destroy disconnects,
 * detaches the listeners and drops the bridge.
 */
package com.gardazo.xpos;

import android.content.Context;

import com.gardazo.xpos.bt2mode.dbridge4.BluetoothBridge;
import com.gardazo.xpos.bt2mode.dbridge4.BluetoothIBridgeDevice;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectCache;

public class VPosBluetooth_4mode extends Vpos implements BluetoothBridge.ConnectionListener, BluetoothBridge.ConnectListener {
    private BluetoothBridge bridge;
    private BluetoothIBridgeDevice device;
    private String address = "";
    public final static String TAG = "VPosBluetooth_4mod";

    private static final int READ_BUFFER_SIZE = 1024 * 10;
    /**
     * Set to true only when write actually hands bytes to the bridge; readResponse returns an
     * empty array at once while it is false.
     */
    private boolean writing = false;
    /**
     * Lock object taken only by close when it clears connected.
     */
    private Object obj = new Object();
    /**
     * Static, so it is shared at class level; openDevice sets it from the outcome of the connect
     * wait, and close clears it.
     */
    private static boolean connected;
    enum MOD4ConnectState{
        noconnect,
        connecting,
        fail,
        success
    }
    /**
     * Moved to success or fail by the bridge callbacks; openDevice resets it to connecting before
     * each connect so a result from an earlier attempt cannot end the new wait.
     */
    private MOD4ConnectState connectState = MOD4ConnectState.connecting;

    private static VPosBluetooth_4mode instance;

    @Override
    public void onConnected(BluetoothIBridgeDevice device) {
        // Setting success here is what ends the polling loop in openDevice.
        connectState = MOD4ConnectState.success;
    }

    @Override
    public void onDisconnected(BluetoothIBridgeDevice device) {

    }

    @Override
    public void onConnectFailed(BluetoothIBridgeDevice device, String message) {
        // Setting fail ends openDevice's wait with connected false.
        connectState = MOD4ConnectState.fail;
    }

    @Override
    public void onSessionClosed() {

    }

    @Override
    public void onDataReceived(BluetoothIBridgeDevice device, byte[] data, int length) {
        LogUtils.debug("VPosBluetooth_4mod: read_buf(" + READ_BUFFER_SIZE + ") index out size: " + (readLength + length));
        // A chunk that would overflow the 10240-byte buffer is dropped whole, not truncated: with
        // readLength 10000 and length 300, the sum 10300 exceeds the limit, so nothing is copied
        // and readLength stays 10000.
        if(readLength + length <= READ_BUFFER_SIZE) {
            System.arraycopy(data, 0, readBuffer, readLength, length);
            readLength += length;
            LogUtils.info("MESSAGE_READ" + readLength);
        }
    }

    @Override
    public void onDeviceError(BluetoothIBridgeDevice device, String message) {

    }

    @Override
    public void onWriteFailed(BluetoothIBridgeDevice device, String message) {
        LogUtils.debug("VPosBluetooth_4mod: onWriteFailed");
    }

    @Override
    public boolean openDevice() {
        // Precondition: sendString must already have bound a device, because device.isConnected is
        // called before anything else.
        try {
            this.setNeedQuit(false);
            // Counts loop passes; each pass sleeps at least 1 ms, so the limit of 30000 passes
            // means a wait of at least about 30 seconds.
            int open_time_out = 0;
            LogUtils.debug("open +++++++++++++++++++++++++++=");
            if (device.isConnected())
            {
                LogUtils.debug("true+++++++++++++++++++++++++++=");
                return true;
            } else {
                connectState = MOD4ConnectState.connecting;
                // When the bridge refuses the request, the method returns false without waiting.
                if (bridge.connectDevice(device)) {
                    while (true){
                        if(connectState == MOD4ConnectState.success){
                            connected = true;
                            LogUtils.debug("success :connectstate+++++++++++++++++++++++++++=");
                            break;
                        }else if(connectState == MOD4ConnectState.fail){
                            LogUtils.debug("fail :connectstate+++++++++++++++++++++++++++=");
                            connected = false;
                            break;
                        }
                        if(this.isNeedQuit()){
                            connected = false;
                        }
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException e) {
                            // invoke the decoded Throwable method on the caught exception
                            try {
                                char[] encoded = {};
                                Object[] names = new Object[1];
                                decodeText(5, encoded, 15, 239, false, names);
                                Throwable.class.getMethod((String) names[0]).invoke(e);
                            } catch (Throwable throwable) {
                                // Unwraps the exception that a reflective invoke wraps around a
                                // failure, so the underlying cause is what propagates.
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                        }
                        // Timeout path: the loop gives up and reports not connected if neither
                        // callback arrived in time.
                        if(open_time_out >= 30000){
                            connected = false;
                            break;
                        }
                        open_time_out++;
                    }
                } else {
                    LogUtils.info("Please Enable Bluetooth or InValid Bluetooth address");
                    connected = false;
                }
            }
            // The result follows the loop outcome, true only after the success callback was seen.
            return connected;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Shared receive buffer, filled from index 0 by onDataReceived and scanned by readResponse;
     * readLength counts the bytes filled so far.
     */
    private byte[] readBuffer = new byte[READ_BUFFER_SIZE];
    private int readLength = 0;
    @Override
    protected void waitOneTick(){
        // Resetting the count makes the next response start at index 0, and zeroing the first four
        // bytes removes the header and length bytes of the previous frame.
        readLength = 0;
        for (int i=0; i<readBuffer.length && i<4; i++) {
            readBuffer[i] = 0;
        }
    }

    @Override
    protected void sendString(String address) {
        // Binds only the first address given; later calls keep the existing device until
        // disconnectBt sets it back to null.
        if(device == null){
            this.device  = BluetoothIBridgeDevice.forAddress(address);
        }
    }

    /**
     * 写入数据
     * Write data
     * @param  byteOrder
     */
    @Override
    public void write(byte[] byteOrder){
        LogUtils.info("Write:" + ByteUtils.byteArray2Hex(byteOrder));
        LogUtils.debug("VPosBluetooth_4mod: read_buf(Write:" + ByteUtils.byteArray2Hex(byteOrder));
        // The buffer is cleared before sending so the reply to this command is parsed from the
        // start of readBuffer.
        waitOneTick();
        // If the bridge or device is missing, nothing is sent and writing stays false, so the
        // following read returns an empty array.
        writing = false;
        if (bridge != null && device != null) {
            writing = true;
            bridge.send(device, byteOrder, byteOrder.length);
        }
    }

    /**
     * 读取返回的数据
     * Read returned data
      */
    @Override
    public byte[] read(){
        // Blocks in readResponse's polling loop until a frame is complete, the buffer is rejected,
        // quit is requested or the bridge is gone.
        return readResponse();
    }

    /**
     * Get the stored device address
     */
    @Override
    protected String getDeviceName() {
        return this.address;
    }

    @Override
    protected boolean isOpen() {
        return connected;
    }

    /**
     * Clear the singleton instance
     */
    protected void clearInstance(){
        instance = null;
    }

    /**
     * 获取单例
     */
    public static VPosBluetooth_4mode getInstance() {
        // Creates the instance lazily on first use; after clearInstance the next call builds a
        // fresh object with no bridge or device, so setContext and sendString are needed again.
        if (instance == null) {
            instance = new VPosBluetooth_4mode();
        }
        return instance;
    }

    private VPosBluetooth_4mode() {
    }

    /**
     * 设置上下文
     * Set the context and register the bridge listeners
     * @param context
     * @return
     */
    @Override
    protected boolean setContext(Context context) {
        // The bridge is created once and then reused, while the two listeners are registered on
        // every call.
        if(bridge == null) {
            bridge = new BluetoothBridge(context);
        }
        bridge.addConnectListener((BluetoothBridge.ConnectListener)this);
        bridge.addConnectionListener((BluetoothBridge.ConnectionListener)this);
        return true;
    }

    /**
     * 获取返回的数据
     * Get data
     */
    private byte[] readResponse() {
        try {
            // Length seen on the previous pass of the polling loop.
            int totalreadlen = 0;
            byte[] rspCmd = new byte[0];
            try {
                if(!writing)
                    return rspCmd;

                // The loop runs while the bridge exists; destroy setting bridge to null ends it,
                // falling through to the log and an empty result.
                while (bridge != null) {

                    int len_rs = readLength;
                    if(len_rs > 0 && len_rs != totalreadlen){
                        byte[] partial = new byte[len_rs];
                        System.arraycopy( readBuffer, 0, partial, 0, len_rs );
                    }

                    // At least four bytes are needed before the header byte and the two length
                    // bytes can be checked.
                    if (len_rs > 3) {
                        //判断包头
                        if (readBuffer[0] != 0x4D) {
                            // A buffer whose first byte is not 0x4D is rejected at once with an
                            // empty array.
                            return rspCmd;
                        } else {
                            // Java bytes are signed, so a low length byte of 0xC8 reads as -56 and
                            // becomes 200 after adding 256.
                            int lengthLow = readBuffer[2];
                            if (lengthLow < 0) {
                                lengthLow += 256;
                            }
                            // Frame size is the 16-bit length from bytes 1 and 2 plus 4; for 4D 00
                            // 05 it is 5 + 0 + 4 = 9, so the frame is returned when exactly 9
                            // bytes are buffered, rejected if more arrived, and polling continues
                            // while fewer have.
                            int totalRecvlen = lengthLow + (readBuffer[1] << 8) + 4;
                            if (totalRecvlen == len_rs) {
                                rspCmd = new byte[len_rs];
                                System.arraycopy( readBuffer, 0, rspCmd, 0, len_rs );
                                return rspCmd;
                            } else if (totalRecvlen < len_rs) {
                                return rspCmd;
                            }
                        }
                    }
                    totalreadlen = len_rs;

                    // close sets the quit flag, which ends this wait with an empty array.
                    if(isNeedQuit()){
                        LogUtils.warn("[" + TAG + "e--"  + "]read >> isNeedQuit");
                        return new byte[0];
                    }
                }
                LogUtils.info("[" + TAG + "e--"  + "]read >> is not connected");
            } catch (Exception e) {
                // Any exception inside the loop leaves an empty result.
                rspCmd = new byte[0];
                // invoke the decoded Throwable method on the caught exception
                try {
                    char[] encoded = {};
                    Object[] names = new Object[1];
                    decodeText(5, encoded, 15, 239, false, names);
                    Throwable.class.getMethod((String) names[0]).invoke(e);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            return rspCmd;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * 断开连接
     * Disconnect
     */
    private void disconnectBt() {
        // Sleeps 100 ms before and 300 ms after asking the bridge to disconnect, and clears device
        // so a later sendString can bind a new address.
        LogUtils.info(">>>>>>>>>>>>disconnectbt");
        try {
            if(bridge == null)
                return;
            if (device != null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // invoke the decoded Throwable method on the caught exception
                    try {
                        char[] encoded = {};
                        Object[] names = new Object[1];
                        decodeText(5, encoded, 15, 239, false, names);
                        Throwable.class.getMethod((String) names[0]).invoke(e);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }
                bridge.disconnectDevice(device);
                LogUtils.info("disconnect bt success ");
                device = null;
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    // invoke the decoded Throwable method on the caught exception
                    try {
                        char[] encoded = {};
                        Object[] names = new Object[1];
                        decodeText(5, encoded, 15, 239, false, names);
                        Throwable.class.getMethod((String) names[0]).invoke(e);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    @Override
    protected void destroy() {
        // Disconnect runs first because disconnectBt returns early once bridge is null.
        disconnectBt();
        if(bridge != null){
            try {
                bridge.removeConnectionListener((BluetoothBridge.ConnectionListener)this);
                bridge.removeConnectListener((BluetoothBridge.ConnectListener)this);
                bridge.destroy();
            }catch (Exception e){}
        }
        bridge = null;
    }

    /**
     * 关闭
     */
    @Override
    public void close() {
        // Raises the quit flag checked by openDevice and readResponse and marks the link closed;
        // it does not disconnect the device itself.
        this.setNeedQuit(true);
        if(connected){
            synchronized ( obj )
            {
                connected = false;
            }
        }
    }

    static {
        initSeed();
    }
    private static int seed;

    private static final byte[] NAME_BYTES = {};

    private static final int DECODE_KEY = 67;

    /**
     * Sets seed, which decodeText passes with each character to the transform method it calls.
     */
    static void initSeed() {
        seed = 1640644184 ;
    }

    /**
     * Builds a string of codeLength chars into results[0]: each char is encoded[i] plus
     * charOffset, passed with seed to a transform method found by reflection, then the array is
     * rotated by shift and optionally reversed. The loop index is advanced by a second reflected
     * method. Both methods are looked up once and cached in ReflectCache under fixed int keys.
     */
    private static void decodeText(int shift, char[] encoded, int codeLength, int charOffset, boolean reverse, Object[] results) {
        try {
            String decodedString;
            DecodeState decodeState = new DecodeState();
            char[] myStr1 = new char[codeLength];
            decodeState.index = 0;
            Throwable throwable;

            label:
            while (true){
                if (decodeState.index >= codeLength) {
                    if (shift > 0) {
                        decodeState.shift = shift;
                        char[] tmp = new char[codeLength];
                        System.arraycopy(myStr1, 0, tmp, 0, codeLength);
                        // Left rotation by shift: with codeLength 5 and shift 2, "abcde" becomes
                        // "cdeab", since tmp[0..1] go to positions 3 and 4 and tmp[2..4] to
                        // positions 0 to 2.
                        System.arraycopy(tmp, 0, myStr1, codeLength - decodeState.shift, decodeState.shift);
                        System.arraycopy(tmp, decodeState.shift, myStr1, 0, codeLength - decodeState.shift);
                    }
                    if (reverse) {
                        char[] reverseStr = new char[codeLength];
                        decodeState.index = 0;
                        // the reflected method advances decodeState.index
                        while (decodeState.index < codeLength) {
                            reverseStr[decodeState.index] = myStr1[codeLength - decodeState.index - 1];
                            try {
                                Object[] stateArgs = {decodeState, decodeState};
                                // A cache hit skips the class load and name building; on a miss
                                // the method is resolved once and stored for later calls.
                                Object advance = ReflectCache.methods.get(-1901586004);
                                if (advance == null) {
                                    Class<?> owner = (Class<?>) ReflectCache.loadClass(39, 407, (char) 0);
                                    byte nameByte = NAME_BYTES[0];
                                    Object[] name = new Object[1];
                                    buildName(nameByte, nameByte, (byte) (nameByte + 1), name);
                                    advance = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectCache.methods.put(-1901586004, advance);
                                }
                                ((Method) advance).invoke(null, stateArgs);
                            } catch (Throwable t) {
                                throwable = t;
                                break label;
                            }
                        }
                        myStr1 = reverseStr;
                    }
                    decodedString = new String(myStr1);
                    results[0] = decodedString;
                    return;
                }
                decodeState.value = encoded[decodeState.index];
                myStr1[decodeState.index] = (char) (charOffset + decodeState.value);
                int position = decodeState.index;
                char current = myStr1[position];
                char decoded;
                try {
                    Object[] charArgs = {(int) current, seed};
                    Object transform = ReflectCache.methods.get(-697320721);
                    if (transform == null) {
                        Class<?> owner = (Class<?>) ReflectCache.loadClass(4, 303, (char) 0);
                        byte nameByte = NAME_BYTES[0];
                        Object[] name = new Object[1];
                        buildName(nameByte, nameByte, nameByte, name);
                        transform = owner.getMethod((String) name[0], int.class, int.class);
                        ReflectCache.methods.put(-697320721, transform);
                    }
                    decoded = (Character) ((Method) transform).invoke(null, charArgs);
                } catch (Throwable t) {
                    throwable = t;
                    break;
                }
                myStr1[position] = decoded;
                try {
                    Object[] stateArgs = {decodeState, decodeState};
                    Object advance = ReflectCache.methods.get(-1901586004);
                    if (advance == null) {
                        Class<?> owner = (Class<?>) ReflectCache.loadClass(39, 407, (char) 0);
                        byte nameByte = NAME_BYTES[0];
                        Object[] name = new Object[1];
                        buildName(nameByte, nameByte, (byte) (nameByte + 1), name);
                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectCache.methods.put(-1901586004, advance);
                    }
                    ((Method) advance).invoke(null, stateArgs);
                } catch (Throwable t) {
                    throwable = t;
                    break;
                }
            }

            // Reached only through a break after a reflected call failed; the wrapped cause, when
            // present, is thrown in place of the wrapper.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw cause;
            }
            throw throwable;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
    /**
     * Builds a name of 1 - 3 * keyNameLenParam bytes. The first byte is 72 + startIdxParam, and
     * each later byte adds the next NAME_BYTES entry, read from index keyIdParam * 2 + 4 onward.
     * The bytes are turned into a String with the high-byte constructor, using 0 as the high byte.
     */
    private static void buildName(int keyIdParam, short keyNameLenParam, int startIdxParam, Object[] result) {
        byte[] keyBytes = NAME_BYTES;
        int keyNameLen = 1 - keyNameLenParam * 3;
        int keyPartIdx = keyIdParam * 2 + 4;
        int code = 72 + startIdxParam;
        byte[] name = new byte[keyNameLen];
        int idx = 0;
        if (keyBytes == null) {
            code += keyNameLen;
            ++keyPartIdx;
        }

        while (true) {
            name[idx] = (byte) code;
            ++idx;
            if (idx == keyNameLen) {
                String s = new String(name, 0);
                result[0] = s;
                return;
            }
            code += keyBytes[keyPartIdx];
            ++keyPartIdx;
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through unchanged;
        // callers write "throw rethrow(e)" so the compiler sees that the statement ends the
        // method.
        throw (T) thrown;
    }
}
