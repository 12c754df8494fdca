/*
 * Runs a background loop that waits for incoming Bluetooth RFCOMM connections and passes each
 * socket returned by accept() to an AcceptListener callback. The outer class holds the adapter,
 * the listener and a secure flag, while AcceptThread owns one server socket that is opened in its
 * constructor on the caller's thread. start() cancels any current thread before creating and
 * starting a new one, and stop() closes that thread's server socket, which makes the blocked
 * accept() throw and ends the loop. setSecure() rebuilds the thread so that a new server socket of
 * the other kind is opened.
 */
package com.gardazo.xpos.bt2mode.dbridge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import support.RetryState;
import support.ReflectionCache;

/**
 * Listens for incoming Bluetooth RFCOMM connections and hands every
 * accepted socket to an {@link AcceptListener}.
 */
final class ConnectionListener {
    // Debugging
    private static final String TAG = "ConnectionListener";
    // Member fields
    private BluetoothAdapter adapter;
    /**
     * The current listening thread, replaced on each start(); stop() closes its server socket but
     * keeps the reference, so a later start() or stop() cancels the same thread again.
     */
    private AcceptThread acceptThread;
    /**
     * Read only by the AcceptThread constructor, so a new value affects only a thread created
     * afterwards; that is why setSecure() restarts listening.
     */
    private boolean secure;

    private AcceptListener acceptListener;

    /**
     * Closing the server socket unblocks accept() with an IOException, so run() leaves its loop
     * through the break; the thread is not joined here.
     */
    public void stop() {
        if (acceptThread != null) {
            acceptThread.cancel();
        }
    }

    /**
     * Cancelling first makes the old thread end and releases its server socket before a new one is
     * opened for the same service UUID.
     */
    public void start() {
        if (acceptThread != null) {
            acceptThread.cancel();
        }
        // The server socket is opened by this constructor on the calling thread; only the accept
        // loop runs on the new thread.
        acceptThread = new AcceptThread();
        acceptThread.start();
    }

    /**
     * Restarts only on a real change: with secure true, setSecure(true) does nothing, while
     * setSecure(false) stores false, stops and starts, so the next socket is insecure; a change
     * also starts listening even if start() was never called.
     */
    final void setSecure(boolean secure) {
        if (this.secure != secure) {
            this.secure = secure;
            stop();
            start();
        }
    }

    /**
     * Nothing listens until start() or a changing setSecure() is called.
     */
    public ConnectionListener(AcceptListener acceptListener, boolean secureL) {
        adapter = BluetoothAdapter.getDefaultAdapter();
        this.acceptListener = acceptListener;
        this.secure = secureL;
    }

    /**
     * This thread runs while listening for incoming connections. It runs
     * until accept() fails or the server socket is closed.
     */
    class AcceptThread extends Thread {
        /**
         * Record name used together with SERVICE_UUID when the server socket is opened.
         */
        private static final String SERVICE_NAME = "Acme-DBridge";
        private static final byte[] NAME_TABLE = {};
        private static final int NAME_BASE;
        private static long maskLong;
        private static int maskInt;
        private static char maskChar;
        // The local server socket
        private final BluetoothServerSocket serverSocket;
        private volatile boolean running = true;

        static {
            NAME_BASE = 138;
            maskLong = -8120607063973831618L;
            maskInt = -1171367551;
            maskChar = '\u5981';
        }

        // Create a new listening server socket
        public AcceptThread() {
            // The final serverSocket must be assigned exactly once, so the result goes through
            // tmp; after an IOException it stays null.
            BluetoothServerSocket tmp = null;

            try {
                // The public insecure listen call exists only from API level 10 (GINGERBREAD_MR1),
                // so older devices always get a secure socket whatever the flag says.
                if (secure || (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1)) {
                    tmp = adapter.listenUsingRfcommWithServiceRecord(SERVICE_NAME, BluetoothDBridgeDevice.SERVICE_UUID);
                    ConnectionLog.log("SecureRfcomm+++++++"+tmp);
                } else {
                    // Goes through the reflective helper below rather than a direct call.
                    tmp = listenUsingInsecureRfcommWithServiceRecord(SERVICE_NAME, BluetoothDBridgeDevice.SERVICE_UUID);
                    ConnectionLog.log("InsecureRfcomm+++++++"+tmp);
                }
            } catch (IOException e) {
                Log.e(TAG, "Connection listen() failed", e);
            }
            // A null socket here makes run() return at once and cancel() do nothing.
            serverSocket = tmp;
        }

        public void run() {
            Log.d(TAG, "BEGIN mAcceptThread" + this);
            setName("AcceptThread");

            // Declared outside the loop, so it keeps the last accepted socket between iterations.
            BluetoothSocket socket = null;

            // Listen to the server socket until accept() fails
            while (running) {
                try {
                    // Without a server socket the thread returns without logging the end message.
                    if(null!=serverSocket) {
                        // This is a blocking call and will only return on a
                        // successful connection or an exception
                        socket = serverSocket.accept();
                    } else {
                        return;
                    }
                } catch (IOException e) {
                    // This is also the path taken after cancel() closes the socket while accept()
                    // is blocked.
                    Log.i(TAG, "accept() failed", e);
                    break;
                }

                // If a connection was accepted
                if (socket != null) {
                    // Hand the socket to the listener
                    if(null != acceptListener) {
                        // The callback runs on this thread, so the next accept() waits until it
                        // returns; this class never closes the socket, leaving it to the listener.
                        acceptListener.onSocketAccepted(socket);
                    }
                }
            }
            Log.i(TAG, "END mAcceptThread");
        }

        /**
         * Only closes the server socket; it neither interrupts nor waits for the thread, and can
         * be called from any thread.
         */
        public void cancel() {
            Log.d(TAG, "cancel " + this);
            try {
                if(null!=serverSocket) {
                    serverSocket.close();
                    Log.i(TAG, "mmServerSocket closed");
                }
            } catch (IOException e) {
                Log.e(TAG, "close() of server failed", e);
            }
        }

        /**
         * Looks up the adapter's insecure listen method by name and invokes it on the adapter; if
         * the fallback path completes, null is returned and run() ends at once, and anything it
         * throws is rethrown unchecked, unwrapped to its cause when one exists.
         */
        private BluetoothServerSocket listenUsingInsecureRfcommWithServiceRecord(String name, UUID uuid) {
            BluetoothServerSocket tmp = null;
            try {
                try {
                    Method mdf = BluetoothAdapter.class.getMethod("listenUsingInsecureRfcommWithServiceRecord", String.class, UUID.class);
                    // An IOException raised by the real call arrives here wrapped in an
                    // InvocationTargetException.
                    tmp = (BluetoothServerSocket) mdf.invoke(adapter, name, uuid);
                } catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                    try {
                        Object[] methodName = new Object[1];
                        decode(149756406 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (AndroidCharacter.getMirror('0') + 13888),
                                new char[]{}, new char[]{}, new char[]{}, methodName);
                        Method mdf1 = Throwable.class.getMethod((String) methodName[0], null);
                        mdf1.invoke(e, null);
                    } catch (Throwable throwable) {
                        if (throwable.getCause() != null) {
                            throw throwable.getCause();
                        } else {
                            throw throwable;
                        }
                    }
                    tmp = null;
                }
            } catch (Throwable throwable) {
                // rethrow() never returns; the throw keyword only satisfies the compiler's return
                // check.
                throw rethrow(throwable);
            }
            return tmp;
        }

        // Decodes an obfuscated string into out[0]
        private static void decode(int keyOffset, char keySeed, char[] keyChars, char[] input, char[] seedChars,
                Object[] out) throws Throwable {
            RetryState state = new RetryState();
            int seedLength = seedChars.length;
            char[] seed = new char[seedLength];
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            // Works on copies, so the caller's seed and key arrays are left unchanged.
            System.arraycopy(seedChars, 0, seed, 0, seedLength);
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            seed[0] ^= keySeed;
            key[2] += (char) keyOffset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                int first;
                int second;
                try {
                    Object[] args = {state};
                    // Method objects are cached in ReflectionCache under a fixed integer key, so
                    // each lookup by reflection happens once and later iterations reuse it.
                    Object method = ReflectionCache.CACHE.get(1264827685);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(14
                                - (android.os.Process.myTid() >> 22),
                                (ViewConfiguration.getTapTimeout() >> 16) + 971,
                                (char) TextUtils.indexOf("", "", 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zeroCopy, zeroCopy, name);
                        method = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.CACHE.put(1264827685, method);
                    }
                    first = (Integer) ((Method) method).invoke(null, args);
                    Object[] args2 = {state};
                    Object method2 = ReflectionCache.CACHE.get(1116259111);
                    if (method2 == null) {
                        int classKey = (ViewConfiguration.getTapTimeout() >> 16) + 39;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 523,
                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                        method2 = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.CACHE.put(1116259111, method2);
                    }
                    second = (Integer) ((Method) method2).invoke(null, args2);
                } catch (Throwable e) {
                    // Unwraps an InvocationTargetException so the exception raised inside the
                    // invoked method propagates instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaled = seed[state.index % 4] * 32718;
                char keyChar = key[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = scaled;
                    args[0] = state;
                    Object method = ReflectionCache.CACHE.get(-1432081152);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int classKey = 24 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        int classOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 307;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.CACHE.put(-1432081152, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledSecond = seed[second] * 32718;
                char keyCharSecond = key[first];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyCharSecond;
                    args[0] = scaledSecond;
                    Object method = ReflectionCache.CACHE.get(350408302);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(33 - (android.os.Process.myTid() >> 22),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 131,
                                (char) (18515 - View.MeasureSpec.getSize(0)))).getMethod("", int.class, int.class);
                        ReflectionCache.CACHE.put(350408302, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                key[second] = mixed;
                // Takes the value stored in state by the reflective call just above, so that call
                // must run first.
                seed[second] = state.current;
                int position = state.index;
                char inputChar = input[state.index];
                output[position] = (char) (int) (seed[second] ^ inputChar ^ (maskLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (maskInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (maskChar ^ 0x71dff9d7ba2e5981L));
                // The loop index lives in state because the reflectively invoked methods receive
                // state and read it.
                state.index++;
            }
            // The method returns nothing; callers read the result from out[0].
            out[0] = new String(output);
        }

        // Builds a method name from NAME_TABLE into out[0]
        private static void decodeMethodName(byte offset, int lengthSeed, byte start, Object[] out) {
            // With lengthSeed 0 the length is 1, so the loop stores one byte and returns on its
            // first pass without reading table.
            int length = 1 - lengthSeed * 4;
            int value = start * 3 + 110;
            int position = 4 - offset * 2;
            byte[] table = NAME_TABLE;
            byte[] chars = new byte[length];
            int count;
            if (table == null) {
                value = length + value;
                position++;
                count = 0;
            } else {
                count = 0;
            }
            while (true) {
                int next = count + 1;
                chars[count] = (byte) value;
                if (next == length) {
                    out[0] = new String(chars, 0);
                    return;
                }
                value += table[position];
                position++;
                count = next;
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the throwable is thrown unchanged and checked
            // exceptions pass without a throws clause.
            throw (T) thrown;
        }
    }

    /**
     * Called on the accept thread for each non-null socket; the implementation decides what
     * happens to the socket.
     */
    public interface AcceptListener {
        void onSocketAccepted(BluetoothSocket socket);
    }

}
