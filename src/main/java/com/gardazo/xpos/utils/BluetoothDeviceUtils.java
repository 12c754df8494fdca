/*
 * Bonds and unbonds Bluetooth devices, delegating to BondReflection for the reflective variants
 * and to the public createBond call for the API variant. A null device is logged and yields false
 * without any bonding call. When the reflective call throws an Exception, a method name is rebuilt
 * at runtime by decryptChars and invoked on that exception, after which true is returned.
 * decryptChars resolves its helper methods reflectively through ClassLoaderCache, caches them in
 * methodCache under fixed integer keys, and gets their names from decryptBytes, which reads the
 * shared encodedData array. Any Throwable escaping these paths is rethrown unchecked through
 * sneakyThrow.
 */
package com.gardazo.xpos.utils;

import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import guard.ClassLoaderCache;
import support.DecodeState;

public class BluetoothDeviceUtils {
    private static final String TAG = "";
    private static final int keyOffset;
    /**
     * Byte source read by decryptBytes; each byte read is subtracted from the running value to
     * give the next output byte.
     */
    private static final byte[] encodedData;
    /**
     * Passed as the second int argument to the per-character decoder method in decryptChars,
     * alongside each shifted char.
     */
    private static int seed;

    static {
        encodedData = new byte[]{};
        keyOffset = 192;
        seed = 1640644311;
    }

    public static boolean bondDevice(BluetoothDevice device) {
        try {
            if (device == null) {
                Log.e("", "boundDevice-->bluetoothDevice == null");
                return false;
            } else {
                try {
                    // Passes the BluetoothDevice class and the device to BondReflection; its
                    // boolean is returned directly when it doesn't throw.
                    return BondReflection.createBond(BluetoothDevice.class, device);
                } catch (Exception e) {
                    try {
                        // Single-slot out parameter: decryptChars stores the built string in
                        // result[0].
                        Object[] result = new Object[1];
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // Builds the name of a no-argument Throwable method; each numeric argument
                        // is a constant adjusted by the sign (-1, 0 or 1) of a framework call's
                        // result, so the exact values depend on those calls.
                        decryptChars(5 + Color.argb(0, 0, 0, 0),
                                15 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                true,
                                new char[]{},
                                110 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1),
                                result);
                        Method method = Throwable.class.getMethod((String) result[0]);
                        // Invokes the rebuilt method on the caught exception; the method then
                        // returns true whatever that call returns.
                        method.invoke(e);
                        return true;
                    } catch (Throwable reflectionError) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown when present to
                        // surface the original error; otherwise the reflection failure itself
                        // propagates.
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked Throwables escape a method whose signature declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static boolean bondDeviceApi(BluetoothDevice device) {
        if (device == null) {
            Log.e("", "boundDeviceAPI-->bluetoothDevice == null");
            return false;
        } else {
            // Public framework call; it returns false when bonding cannot be started.
            return device.createBond();
        }
    }

    public static boolean removeBondDevice(BluetoothDevice device) {
        try {
            if (device == null) {
                Log.e("", "disBoundDevice-->bluetoothDevice == null");
                return false;
            } else {
                try {
                    // Same shape as bondDevice but delegates to BondReflection.removeBond; the
                    // fallback differs only in how the decryptChars arguments are computed.
                    return BondReflection.removeBond(BluetoothDevice.class, device);
                } catch (Exception e) {
                    try {
                        Object[] result = new Object[1];
                        float length = PointF.length(0.0F, 0.0F);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // getKeyRepeatDelay() >> 16 keeps only the bits above the low 16, so it
                        // adds 0 for any delay below 65536 ms.
                        decryptChars(5 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                16 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                true,
                                new char[]{},
                                110 + (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                result);
                        Method method = Throwable.class.getMethod((String) result[0]);
                        method.invoke(e);
                        return true;
                    } catch (Throwable reflectionError) {
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 解密字符串
     */
    private static void decryptBytes(short indexOffset, short lengthParam, short valueBase, Object[] result) {
        // Output starts at 73 minus valueBase, and each later byte is the previous one minus the
        // next data byte. Example: valueBase 3 with data bytes 2 and 5 gives 70, 68, 63.
        int current = 73 - valueBase;
        byte[] data = encodedData;
        // dataIndex is incremented before each read, so the first byte read sits at indexOffset +
        // 5; with indexOffset -1 that is index 4.
        int dataIndex = indexOffset + 4;
        int doubled = lengthParam * 2;
        // lengthParam must be zero or negative: the output holds 1 - 2*lengthParam bytes, so
        // lengthParam -2 gives 5 bytes, and lastIndex is the final slot where the loop stops.
        byte[] out = new byte[1 - doubled];
        int lastIndex = 0 - doubled;
        int outIndex = -1;
        if (data == null) {
            current += -lastIndex;
        }

        while (true) {
            ++outIndex;
            ++dataIndex;
            out[outIndex] = (byte) current;
            // Checked before data is read, so with lengthParam 0 exactly one byte is emitted and
            // encodedData is never indexed.
            if (outIndex == lastIndex) {
                // The String(byte[], int) constructor uses its int as the high byte of every char;
                // with 0 each char equals the unsigned byte value.
                result[0] = new String(out, 0);
                return;
            }

            current += -data[dataIndex];
        }
    }

    /**
     * 解密字符串
     */
    private static void decryptChars(int rotation, int length, boolean reversed, char[] encoded, int offset, Object[] result) {
        try {
            // DecodeState carries the loop index, current char and rotation, so the reflective
            // advance method can step the index by mutating the shared object.
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;

            while (state.index < length) {
                state.current = encoded[state.index];
                // Each encoded char is first shifted by offset, then replaced below by the decoder
                // method's output for that shifted value and seed.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char encodedChar = chars[position];
                int key = seed;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encodedChar;
                    // Resolved once and cached in ClassLoaderCache.methodCache under this key;
                    // later characters and later calls reuse the cached Method.
                    Object method = ClassLoaderCache.methodCache.get(-697320721);
                    if (method == null) {
                        Class decoderClass = (Class) ClassLoaderCache.loadClass(4 - KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 303,
                                (char) KeyEvent.keyCodeFromString(""));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decryptBytes(first, second, (byte) (second + 1), name);
                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                        ClassLoaderCache.methodCache.put(-697320721, method);
                    }
                    // The target is static, so invoke takes null as receiver; its result is
                    // unboxed from Character.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decodedChar;

                // advances state.index
                try {
                    Object[] args = {state, state};
                    Object method = ClassLoaderCache.methodCache.get(-1901586004);
                    if (method == null) {
                        int classId = android.os.Process.getGidForName("") + 40;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class advanceClass = (Class) ClassLoaderCache.loadClass(classId,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 408,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decryptBytes(first, second, (byte) second, name);
                        method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                        ClassLoaderCache.methodCache.put(-1901586004, method);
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

            // Left rotation by rotation places: chars receives rotated[rotation..] followed by
            // rotated[0..rotation). Example: length 5, rotation 2 turns abcde into cdeab. A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] rotated = new char[length];
                System.arraycopy(chars, 0, rotated, 0, length);
                System.arraycopy(rotated, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(rotated, state.rotation, chars, 0, length - state.rotation);
            }

            // Reversal runs after rotation, so with both applied abcde becomes cdeab and then
            // baedc.
            if (reversed) {
                char[] reversedChars = new char[length];
                state.index = 0;

                while (state.index < length) {
                    reversedChars[state.index] = chars[length - state.index - 1];
                    // advances state.index
                    try {
                        Object[] args = {state, state};
                        // Uses the same cache key as the first loop, so whichever loop runs first
                        // resolves the advance method and the other reuses it.
                        Object method = ClassLoaderCache.methodCache.get(-1901586004);
                        if (method == null) {
                            int classId = View.resolveSizeAndState(0, 0, 0) + 39;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class advanceClass = (Class) ClassLoaderCache.loadClass(classId,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 406,
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decryptBytes(first, second, (byte) second, name);
                            method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                            ClassLoaderCache.methodCache.put(-1901586004, method);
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

                chars = reversedChars;
            }

            // The decoded string is returned through result[0]; a length of 0 yields an empty
            // string.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast is unchecked and erased, so the Throwable is thrown with its real type
     * while callers see a RuntimeException return value and write throw sneakyThrow(...) to
     * satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
