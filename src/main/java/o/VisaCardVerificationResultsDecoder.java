/*
 * Runs on its own thread to open an RFCOMM Bluetooth connection to one device and publishes the
 * outcome through ConnectionStates. run cancels any discovery, creates the socket from the device
 * and uuid, cancels discovery again and connects; success sets CONNECTED, while any failure closes
 * the socket, clears the socket and device fields and sets CONNECTED_FAIL. The socket is a static
 * field, shared by every instance. decodeString and decodeName build strings at run time from char
 * and byte tables, using helper methods found by reflection and cached in a shared map.
 */
package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.UUID;

import internal.getUtmBundle;

/**
 * 开启连接子线程，与终端通信
 */
public final class VisaCardVerificationResultsDecoder extends Thread {
    /**
     * Table read by decodeName, which subtracts successive entries from a running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodingOffset;
    public static BluetoothSocket socket;
    /**
     * Set by initSeed and passed as the second argument of the per-character method in
     * decodeString.
     */
    private static int keySeed;
    private static final UUID uuid;
    private BluetoothDevice device;

    static {
        encodingOffset = 99;
        initSeed();
        uuid = UUID.fromString("");
    }

    /**
     * Builds a string of length i into os[0]: each input char is offset by i1 and passed through a
     * reflected method, the result is rotated left by count when count is positive, then reversed
     * when z is true.
     */
    private static void decodeString(int count, int i, boolean z, char[] cs, int i1, java.lang.Object[] os) {
        try {
            // bundle.addByteArrays serves as the loop index, and bundle is handed to a reflected
            // helper each pass.
            getUtmBundle bundle = new getUtmBundle();
            char[] cs1 = new char[i];
            bundle.addByteArrays = 0;
            while (bundle.addByteArrays < i) {
                bundle.JCERSAPublicKey = cs[bundle.addByteArrays];
                cs1[bundle.addByteArrays] = (char) (i1 + bundle.JCERSAPublicKey);
                int index = bundle.addByteArrays;
                char c = cs1[index];
                int seed = keySeed;
                char charValue;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = seed;
                    args[0] = (int) c;
                    // The reflected method is cached in a shared map under a fixed key, so the
                    // class lookup and decodeName run only on a cache miss.
                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-697320721);
                    if (method == null) {
                        Class<?> type = (Class<?>) setAttestKeyAlias.isValidPerfMetric(4
                                - View.combineMeasuredStates(0, 0), 303 - View.MeasureSpec.getSize(0),
                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), nameOut);
                        method = type.getMethod((String) nameOut[0], int.class, int.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-697320721, method);
                    }
                    // Static method taking the char and keySeed as ints; its Character result
                    // replaces the offset char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps an exception from the target method in an
                    // InvocationTargetException; getCause unwraps it so the original is thrown
                    // instead.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cs1[index] = charValue;
                try {
                    java.lang.Object[] args = {bundle, bundle};
                    // Nothing else in this loop changes bundle.addByteArrays, so the loop ends
                    // only because this reflected call, given bundle twice, advances it.
                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1901586004);
                    if (method == null) {
                        int i3 = TextUtils.lastIndexOf("", '0', 0) + 40;
                        int i4 = TextUtils.indexOf("", '0', 0, 0) + 408;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> type = (Class<?>) setAttestKeyAlias.isValidPerfMetric(i3, i4,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeName(b, b1, (byte) b1, nameOut);
                        method = type.getMethod((String) nameOut[0], java.lang.Object.class, java.lang.Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            if (count > 0) {
                bundle.createTranslationAppearAnimator = count;
                char[] cs2 = new char[i];
                System.arraycopy(cs1, 0, cs2, 0, i);
                // Moves the first count chars to the end and the rest to the front: "abcde" with
                // count 2 becomes "cdeab".
                System.arraycopy(cs2, 0, cs1, i - bundle.createTranslationAppearAnimator, bundle.createTranslationAppearAnimator);
                System.arraycopy(cs2, bundle.createTranslationAppearAnimator, cs1, 0, i - bundle.createTranslationAppearAnimator);
            }
            if (z) {
                char[] cs3 = new char[i];
                bundle.addByteArrays = 0;
                while (bundle.addByteArrays < i) {
                    // Copies chars in reverse order; the reflected call below again advances the
                    // index.
                    cs3[bundle.addByteArrays] = cs1[i - bundle.addByteArrays - 1];
                    try {
                        java.lang.Object[] args = {bundle, bundle};
                        java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1901586004);
                        if (method == null) {
                            int i2 = 39 - Color.argb(0, 0, 0, 0);
                            int i3 = 407 - ExpandableListView.getPackedPositionGroup(0L);
                            float minVolume = AudioTrack.getMinVolume();
                            Class<?> type = (Class<?>) setAttestKeyAlias.isValidPerfMetric(i2, i3,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            java.lang.Object[] nameOut = new java.lang.Object[1];
                            decodeName(b, b1, (byte) b1, nameOut);
                            method = type.getMethod((String) nameOut[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                cs1 = cs3;
            }
            os[0] = new String(cs1);
        } catch (Throwable t) {
            // rethrow lets any Throwable, checked ones included, leave a method that declares
            // none.
            throw rethrow(t);
        }
    }

    /**
     * Called from the static initializer, so keySeed is set before the class can be used.
     */
    static void initSeed() {
        keySeed = 1640644310;
    }

    public VisaCardVerificationResultsDecoder(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public final void run() {
        try {
            ConnectionStates.ConnectionState state;
            // An ongoing discovery scan slows a connection attempt, so it is cancelled here and
            // checked again just before connect.
            if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
                BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
            }

            try {
                // Stored in the static field, so the connected socket outlives this thread.
                socket = this.device.createRfcommSocketToServiceRecord(uuid);
                if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
                    BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                }
                // Blocks this thread until the link is made or an exception is thrown.
                socket.connect();
                state = ConnectionStates.ConnectionState.CONNECTED;
            } catch (Exception e) {
                Log.w("POS_SDK", e.toString());
                try {
                    BluetoothSocket current = socket;
                    if (current != null) {
                        current.close();
                    }
                } catch (IOException e1) {
                    Log.w("POS_SDK", e1.toString());
                    try {
                        int i = 2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int i1 = 15 - Color.green(0);
                        char[] cs = {};
                        int i2 = 109 - (android.os.Process.myPid() >> 22);
                        java.lang.Object[] os = new java.lang.Object[1];
                        decodeString(i, i1, false, cs, i2, os);
                        // When close fails, a no-argument Throwable method named by decodeString
                        // is invoked on the close exception through reflection.
                        Throwable.class.getMethod((String) os[0], null).invoke(e1, null);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                }
                // Cleared whether or not close succeeded.
                socket = null;
                device = null;
                state = ConnectionStates.ConnectionState.CONNECTED_FAIL;
            }
            // Each run publishes exactly one state, CONNECTED or CONNECTED_FAIL.
            ConnectionStates.setState(state);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Fills os[0] with a string of i * 2 + 1 chars: the first starts from a base minus s, and each
     * next one subtracts the table byte at the following position, reading from index b * 4 + 4.
     */
    private static void decodeName(int i, short s, byte b, java.lang.Object[] os) {
        byte[] bArr = encodedBytes;
        int value = 73 - s;
        int pos = b * 4 + 4;
        int last = i * 2;
        byte[] bArr2 = new byte[last + 1];
        int i5;
        if (bArr == null) {
            value = last + -pos;
            pos++;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr2[i5] = (byte) value;
            if (i5 == last) {
                // String(byte[], int) with high byte 0 turns each byte into the char of its
                // unsigned value.
                os[0] = new String(bArr2, 0);
                return;
            }
            i5++;
            value += -bArr[pos];
            pos++;
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged; the RuntimeException
     * return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
