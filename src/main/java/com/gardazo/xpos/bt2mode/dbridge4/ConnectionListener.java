/*
 * Listens for incoming Bluetooth RFCOMM connections on a background thread and hands each accepted
 * socket to a callback. ConnectionListener keeps one AcceptThread in its field at a time, and
 * start closes the previous thread's server socket before creating a new one. setSecure restarts
 * listening when the security flag changes. AcceptThread opens its server socket in its
 * constructor, asking for an insecure channel through reflection when security is off and the
 * platform level allows it. Its run loop then blocks in accept and passes each socket to the
 * SocketListener until accept fails.
 */
package com.gardazo.xpos.bt2mode.dbridge4;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import support.CharCipher;
import support.ReflectionCache;

final class ConnectionListener {
    private final static boolean DEBUG = false;
    private final static String TAG = "ConnectionListener";
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private AcceptThread acceptThread;
    private SocketListener listener;
    /**
     * Read by each AcceptThread constructor, so a change takes effect only for threads created
     * afterwards.
     */
    private boolean secure;

    public ConnectionListener(SocketListener listener, boolean secure){
        this.listener = listener;
        this.secure = secure;
    }

    /**
     * Start listening for incoming connections, replacing any running listener.
     *
     */
    public final void start() {
        // Cancel any listener that is currently running
        if(acceptThread != null) {
            // Closing the old server socket makes its blocking accept throw, which ends that
            // thread's run loop before the field is overwritten.
            acceptThread.cancel();
        }

        // The constructor opens the server socket on the calling thread using the current secure
        // value; only accept runs on the new thread.
        acceptThread = new AcceptThread();
        acceptThread.start();
    }

    /**
     * Stop listening for incoming connections.
     *
     */
    public final void stop() {
        // acceptThread is not cleared, so a start after stop cancels the stopped thread again
        // before replacing it.
        if(acceptThread != null){
            acceptThread.cancel();
        }
    }

    /**
     * Select the security level in 'RFCOMM Channel Listener'
     *
     * @param secure whether or not 'Secure'.
     */
    final void setSecure(boolean secure) {
        // Equal values do nothing, so passing the current setting does not interrupt a listening
        // socket.
        if(this.secure != secure) {
            this.secure = secure;
            stop();
            start();
        }
    }

    /**
     * Called on the AcceptThread, once per accepted socket; a blocking implementation delays the
     * next accept.
     */
    public interface SocketListener {
        void onSocketAccepted(BluetoothSocket socket);
    }

    /**
     * This thread runs while listening for incoming connections. It keeps
     * accepting connections until the server socket fails or is closed.
     */
    class AcceptThread extends Thread {
        /**
         * Published in the service record together with SPP_UUID.
         */
        private final static String SERVICE_NAME = "IVT-IBridge";

        private final static byte[] ENCRYPTED_BYTES =
                new byte[]{};
        private final static int DECRYPT_SHIFT = 145;
        private static long decryptKey = -733427681126556287L;

        // The local server socket
        private final BluetoothServerSocket serverSocket;
        private volatile boolean running = true;

        public AcceptThread() {
            BluetoothServerSocket tmp = null;

            // Create a new listening server socket, insecure if requested
            try {
                // The insecure variant is requested only when security is off and the device runs
                // API level 10 (GINGERBREAD_MR1) or later; otherwise the secure, authenticated
                // channel is used.
                if (!secure && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1)) {
                    tmp = listenUsingInsecureRfcommWithServiceRecord(SERVICE_NAME, BluetoothIBridgeDevice.SPP_UUID);
                    BluetoothBridge.log("InsecureRfcomm+++++++" + tmp);
                } else {
                    tmp = bluetoothAdapter.listenUsingRfcommWithServiceRecord(SERVICE_NAME, BluetoothIBridgeDevice.SPP_UUID);
                    BluetoothBridge.log("SecureRfcomm+++++++" + tmp);
                }
            } catch (IOException e) {
                // On failure serverSocket stays null, which makes run return at once and cancel do
                // nothing.
                Log.e(TAG, "Connection listen() failed", e);
            }
            // Assigned through tmp because the final field must be set exactly once after both try
            // paths.
            serverSocket = tmp;
        }

        // Invoked by reflection; a failed lookup or call is reported on the
        // caught exception and yields null.
        private BluetoothServerSocket listenUsingInsecureRfcommWithServiceRecord(String name, UUID spp_uuid){
            BluetoothServerSocket tmp;
            try {
                // Looked up by name so the call does not need the method at compile time.
                Method m = BluetoothAdapter.class.getMethod("listenUsingInsecureRfcommWithServiceRecord", String.class, UUID.class);
                tmp = (BluetoothServerSocket) m.invoke(bluetoothAdapter, name, spp_uuid);
            } catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                try {
                    char[] encoded = {};
                    Object[] cipherbox = new Object[1];
                    decryptChars(ViewConfiguration.getKeyRepeatDelay() >> 16, encoded, cipherbox);
                    Method m = Throwable.class.getMethod((String)cipherbox[0], null);
                    m.invoke(e, null);
                    tmp = null;
                }
                catch(Throwable error)
                {
                    // Errors from this step are rethrown unchecked through sneakyThrow, preferring
                    // the cause when a reflective call wrapped one.
                    Throwable cause = error.getCause();
                    throw sneakyThrow(cause != null ? cause : error);
                }
            }
            return tmp;
        }

        /**
         * Transforms encoded with CharCipher, then replaces each character from index 4 on with
         * the result of a cached reflective method given that character XORed with one of the
         * first four, advancing state through a second cached method after each replacement.
         */
        private static void decryptChars(int shift, char[] encoded, Object[] result) throws Throwable {
            CharCipher state = new CharCipher();
            char[] decoded = CharCipher.transform(decryptKey ^ 0x6b41b274e570c68dL, encoded, shift);
            state.position = 4;
            while (state.position < decoded.length) {
                state.offset = state.position - 4;
                int current = state.position;
                long mixed = decoded[state.position] ^ decoded[state.position % 4];
                long step = state.offset;
                long key = decryptKey;
                char decodedChar;
                try {
                    Object[] args = {mixed, step, key};
                    // ReflectionCache keeps Method objects by a fixed id, so class loading and
                    // lookup run only on first use.
                    Object charMethod = ReflectionCache.methods.get(-1235113930);
                    if (charMethod == null) {
                        Class<?> charClass = (Class<?>) ReflectionCache.loadClass(4 - KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1435,
                                (char) TextUtils.getOffsetAfter("", 0));
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        decryptBytes(zero, zero, zero, methodName);
                        charMethod = charClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1235113930, charMethod);
                    }
                    decodedChar = (Character) ((Method) charMethod).invoke(null, args);
                } catch (Throwable error) {
                    // invoke wraps the target's exception in InvocationTargetException, so the
                    // cause is rethrown to surface the original error.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                decoded[current] = decodedChar;
                try {
                    Object[] args = {state, state};
                    Object advanceMethod = ReflectionCache.methods.get(234402381);
                    if (advanceMethod == null) {
                        advanceMethod = ((Class<?>) ReflectionCache.loadClass(Color.green(0) + 9,
                                174 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 725)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(234402381, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // The first four characters only serve as mixing values at position % 4 and are left
            // out of the result.
            result[0] = new String(decoded, 4, decoded.length - 4);
        }

        /**
         * Builds count*3+1 bytes as a running sum that starts at seed*3+122 and adds successive
         * source bytes from index 4 - start*2; the loop returns once the last byte is written, so
         * source is read one time fewer than the length.
         */
        private static void decryptBytes(short count, int start, byte seed, Object[] result) {
            int length = count * 3 + 1;
            int value = seed * 3 + 122;
            byte[] source = ENCRYPTED_BYTES;
            int sourceIndex = 4 - start * 2;
            byte[] output = new byte[length];
            int outputIndex;
            if (source == null) {
                int nextIndex = sourceIndex;
                nextIndex++;
                outputIndex = 0;
                value = sourceIndex + length;
                sourceIndex = nextIndex;
            } else {
                outputIndex = 0;
            }
            while (true) {
                int nextOutput = outputIndex + 1;
                output[outputIndex] = (byte) value;
                if (nextOutput == length) {
                    // new String(bytes, 0) turns each byte into a char whose high byte is zero,
                    // with no charset decoding.
                    result[0] = new String(output, 0);
                    return;
                }
                byte delta = source[sourceIndex];
                sourceIndex++;
                outputIndex = nextOutput;
                value = delta + value;
            }
        }

        @Override
        public void run() {
            // The fixed name makes this thread identifiable in thread dumps.
            setName("AcceptThread");

            // Listen to the server socket if we're not connected
            while (running) {
                BluetoothSocket socket;
                try {
                    // A null server socket means listening failed in the constructor, so the
                    // thread ends without accepting.
                    if(serverSocket == null) {
                        return;
                    }
                    // This is a blocking call and will only return on a successful connection or an exception
                    socket = serverSocket.accept();
                } catch (IOException e) {
                    // cancel also makes accept throw IOException, so a deliberate stop is logged
                    // here as a failure before the thread ends.
                    Log.e(TAG, "accept() failed", e);
                    return;
                }

                // If a connection was accepted
                if (socket != null && listener != null) {
                    listener.onSocketAccepted(socket);
                }
            }
        }

        /**
         * Closing from another thread is what unblocks accept in run; running is left unchanged.
         */
        public void cancel() {
            try {
                if(serverSocket != null) {
                    serverSocket.close();
                }
            } catch (IOException e) {
                // A failed close is only logged, so the caller cannot tell whether listening
                // stopped.
                Log.e(TAG, "close() of server failed", e);
            }
        }

        // Rethrows a checked throwable without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable is thrown unchanged and nothing
            // is returned; the RuntimeException return type lets callers write throw
            // sneakyThrow(...) to satisfy flow analysis.
            throw (T) thrown;
        }
    }
}
