/*
 * Wraps a remote Bluetooth device as a Parcelable value keyed by its address. It tracks the
 * device's name, device class, low-energy flag, connection state and link direction, and it
 * creates bonds and RFCOMM sockets through the platform Bluetooth API. Some socket and bond calls
 * go through reflection. When they fail, a string built by decodeString names a no-argument
 * Throwable method, which is then invoked on the caught exception. Parcelling writes and reads the
 * same six fields in the same order, and equality rests on the address alone.
 */
package com.gardazo.xpos.bt2mode.dbridge4;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import runtime.IntRef;
import support.ReflectionCache;

/**
 * Instances are built from a BluetoothDevice, from an address (deprecated), or from a Parcel
 * through CREATOR. They are told apart only by their address string.
 */
public class BluetoothIBridgeDevice implements Parcelable {
    private static final int keySeed=85;
    /**
     * Byte sequence that decodeName walks. Each entry is subtracted from the running value to
     * produce the next byte of a name.
     */
    private static final byte[] keyBytes = {};
    /**
     * Source characters for decodeString. initTable sets it once from the static initializer,
     * before any decoding runs.
     */
    private static char[] table;

    // Decodes a string from the character table; the character helpers are resolved reflectively and cached.
    private static void decodeString(byte[] flags, int[] params, boolean reverse, Object[] out) {
        // params holds, in order, the start offset into the table, the character count, a
        // per-character subtraction, and a left-rotation amount. The result goes in out[0],
        // because the method returns nothing.
        try {
            IntRef cursor = new IntRef();
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = table;
            Throwable failure;
            decode: {
                // Each table character first passes through a cached one-argument helper, which
                // yields a converted copy of the whole table. The original table array is left as
                // it is.
                if (source != null) {
                    int length = source.length;
                    char[] converted = new char[length];
                    for (int i = 0; i < length; i++) {
                        char value = source[i];
                        char result;
                        try {
                            Object[] args = {(int) value};
                            // Each helper Method is resolved once and stored in
                            // ReflectionCache.methodCache under a fixed int key, so later calls
                            // skip the class load and the name decoding.
                            Object cached = ReflectionCache.methodCache.get(-647888390);
                            if (cached == null) {
                                Class helper = (Class) ReflectionCache.loadClass(4 - Color.green(0),
                                        1435 - Color.blue(0), (char) View.getDefaultSize(0, 0));
                                byte seed = keyBytes[0];
                                Object[] nameOut = new Object[1];
                                decodeName(seed, seed, (byte) (seed + 2), nameOut);
                                cached = helper.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(-647888390, cached);
                            }
                            result = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        converted[i] = result;
                    }
                    source = converted;
                }
                // Takes count characters starting at offset. An offset plus count past the table's
                // end makes arraycopy throw.
                char[] chars = new char[count];
                System.arraycopy(source, offset, chars, 0, count);
                // With flags present, each character is combined with the previously produced
                // character (zero for the first one). flags[i] == 1 chooses one two-argument
                // helper and any other value chooses the second, so flags needs at least count
                // entries.
                if (flags != null) {
                    char[] mixed = new char[count];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < count) {
                        if (flags[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object cached = ReflectionCache.methodCache.get(-2099486902);
                                if (cached == null) {
                                    int classIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24;
                                    int classOffset = android.os.Process.getGidForName("") + 1336;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class helper = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                            (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                                    byte seed = keyBytes[0];
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, seed, (byte) (seed + 3), nameOut);
                                    cached = helper.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-2099486902, cached);
                                }
                                result = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = result;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object cached = ReflectionCache.methodCache.get(-195520454);
                                if (cached == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class helper = (Class) ReflectionCache.loadClass((scrollFriction
                                            > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3, 1473 - Color.blue(0),
                                            (char) (-1 - android.os.Process.getGidForName("")));
                                    byte seed = keyBytes[0];
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, seed, seed, nameOut);
                                    cached = helper.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-195520454, cached);
                                }
                                result = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = result;
                        }
                        // The output character, not the input, feeds the next step, so each result
                        // depends on every earlier one.
                        previous = mixed[cursor.index];
                        // The loop has no increment of its own. cursor.index advances only through
                        // this reflective call on the shared IntRef, so the while condition
                        // depends on it.
                        try {
                            Object[] args = {cursor, cursor};
                            Object cached = ReflectionCache.methodCache.get(470937585);
                            if (cached == null) {
                                int classIndex = 4 - View.combineMeasuredStates(0, 0);
                                int classOffset = 1489 - TextUtils.indexOf("", "");
                                float distance = PointF.length(0.0F, 0.0F);
                                Class helper = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                        (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                                byte seed = keyBytes[0];
                                Object[] nameOut = new Object[1];
                                decodeName(seed, seed, (byte) (seed + 1), nameOut);
                                cached = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(470937585, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = mixed;
                }
                // Rotates left by rotation places. For example, with count 5 and rotation 2,
                // "abcde" gives split 3, so chars[3..5) gets "ab" and chars[0..3) gets "cde",
                // which yields "cdeab". A rotation larger than count makes split negative and
                // arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal comes after rotation, so the two steps do not commute. For example,
                // "cdeab" reversed becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[count];
                    for (cursor.index = 0; cursor.index < count; cursor.index++) {
                        reversed[cursor.index] = chars[count - cursor.index - 1];
                    }
                    chars = reversed;
                }
                // Subtracts the same shift from every character. For example, with shift 1, 'b'
                // becomes 'a' and 'e' becomes 'd'.
                if (shift > 0) {
                    for (cursor.index = 0; cursor.index < count; cursor.index++) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Any helper failure lands here. A reflective InvocationTargetException is unwrapped
            // to its cause, and whatever is thrown leaves through rethrow without being declared.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the key bytes.
    private static void decodeName(byte keyOffset, byte lengthSeed, byte valueSeed, Object[] out) {
        byte[] key = keyBytes;
        // Starts at value 121 - valueSeed and produces 1 - lengthSeed * 3 bytes. Each later byte
        // is the previous value minus the next key entry, read from index 3 - keyOffset * 4 + 1
        // onward. For example, a start of 100 with deltas 2 and -1 gives the bytes 100, 98, 99. A
        // computed length below one makes the array allocation throw.
        int keyIndex = 3 - keyOffset * 4;
        int length = 1 - lengthSeed * 3;
        int value = 121 - valueSeed;
        byte[] bytes = new byte[length];
        int position;
        if (key == null) {
            position = 0;
            value = -keyIndex + length;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // The high-byte String constructor with a high byte of 0 maps each byte to a char
                // in the range 0 to 255, with no charset involved.
                out[0] = new String(bytes, 0);
                return;
            }
            keyIndex++;
            byte delta = key[keyIndex];
            position = next;
            value = -delta + value;
        }
    }

    static void initTable() {
        table = new char[]{};
    }



    /**
     * Service UUID passed to both socket-creation paths in createSocket. It is parsed once in the
     * static initializer.
     */
    static final UUID SPP_UUID;

    private BluetoothDevice device;
    private String address;
    private String name;
    private boolean connected;
    /**
     * Major and minor device class bits from BluetoothClass, or -1 when the device reports no
     * class.
     */
    private int deviceClass;
    private boolean lowEnergy;
    byte[] buffer;
    int length;
    /**
     * Starts as DIRECTION_NONE. Parcels carry it as an ordinal, so reordering the enum changes how
     * existing parcels are read back.
     */
    private BluetoothIBridgeDevice.Direction direction = Direction.DIRECTION_NONE;
    /**
     * Static flag set in the static initializer. While it is true, isAddressAllowed accepts any
     * address without looking at the prefixes.
     */
    private static boolean enabled;

    BluetoothIBridgeDevice(BluetoothDevice btDevice) {
        this.lowEnergy = false;
        this.address = btDevice.getAddress();
        this.device = btDevice;
        this.name = btDevice.getName();
        // getType() equal to 2 is BluetoothDevice.DEVICE_TYPE_LE. Dual-mode and classic devices
        // therefore count as not low energy.
        this.lowEnergy = this.device.getType() == 2;
        BluetoothClass btrfcommClass = null;

        // A NullPointerException from getBluetoothClass is swallowed, which leaves the class null
        // and falls back to -1 below.
        try {
            btrfcommClass = this.device.getBluetoothClass();
        } catch (NullPointerException e) {
            ;
        }

        // Calls getBluetoothClass a second time instead of reusing the local. The local only
        // decides between the real class and -1.
        this.deviceClass = btrfcommClass != null ? this.device.getBluetoothClass().getDeviceClass() : -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match readFromParcel exactly: name, address, class, connected,
        // lowEnergy, direction ordinal. Booleans travel as 1 or 0.
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeInt(this.deviceClass);
        dest.writeInt(this.connected ? 1 : 0);
        dest.writeInt(this.lowEnergy ? 1 : 0);
        dest.writeInt(this.direction.ordinal());
    }

    @Override
    public String toString() {
        // Falls back to "Device" when the name is null and to an empty address, so the bracketed
        // suffix always has both parts.
        String name = this.name;
        if (name == null) {
            name = "Device";
        }

        String addr = this.address;
        if (addr == null) {
            addr = "";
        }

        return super.toString() + " [" + name + " - " + addr + "]";
    }

    public boolean isConnected() {
        return this.connected;
    }

    BluetoothIBridgeDevice.Direction getDirection() {
        return this.direction;
    }

    public boolean isLowEnergy() {
        return this.lowEnergy;
    }

    boolean isBonded() {
        // Bond state 12 is BluetoothDevice.BOND_BONDED. A null device counts as not bonded.
        return this.device != null && this.device.getBondState() == 12;
    }

    public void createBond() {
        try {
            try {
                // Looks up the public createBond() on the device's runtime class and invokes it.
                Method method = this.device.getClass().getMethod("createBond");
                method.invoke(this.device);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                // Report the failure through a method looked up by its encoded name
                try {
                    // On a lookup or invocation failure, decodeString reverses an empty parameter
                    // set into a method name. That no-argument Throwable method is then invoked on
                    // the caught exception instead of propagating it.
                    byte[] flags = {};
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString(flags, params, true, out);
                    Throwable.class.getMethod((String) out[0], null).invoke(e, null);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    BluetoothSocket createSocket() {
        try {
            BluetoothSocket result = null;
            // From API level 10 on, the insecure RFCOMM factory is reached by reflection. Earlier
            // levels use the secure createRfcommSocketToServiceRecord directly.
            if (Build.VERSION.SDK_INT >= 10) {
                Method method = null;

                try {
                    method = BluetoothDevice.class.getMethod("createInsecureRfcommSocketToServiceRecord", new Class[]{UUID.class});
                } catch (NoSuchMethodException e) {
                    try {
                        byte[] flags = {};
                        int[] params = {};
                        Object[] out = new Object[1];
                        decodeString(flags, params, true, out);
                        Throwable.class.getMethod((String) out[0], null).invoke(e, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }

                // When the method lookup failed and the error was only reported, the method
                // returns null instead of a socket.
                if (method == null) {
                    return result;
                }

                try {
                    // Any reflective failure is reported the same way and leaves result null, so
                    // callers must handle a null socket.
                    result = (BluetoothSocket)method.invoke(this.device, SPP_UUID);
                } catch (InvocationTargetException | IllegalArgumentException | IllegalAccessException e) {
                    try {
                        byte[] flags = {};
                        int[] params = {};
                        Object[] out = new Object[1];
                        decodeString(flags, params, true, out);
                        Throwable.class.getMethod((String) out[0], null).invoke(e, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
            } else {
                try {
                    // An IOException here is reported and not rethrown, so this branch can also
                    // return null.
                    result = this.device.createRfcommSocketToServiceRecord(SPP_UUID);
                } catch (IOException e) {
                    try {
                        byte[] flags = {};
                        int[] params = {};
                        Object[] out = new Object[1];
                        decodeString(flags, params, true, out);
                        Throwable.class.getMethod((String) out[0], null).invoke(e, null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
            }

            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    boolean isAddressAllowed() {
        // With enabled set, every address passes. Otherwise the address must start with one of two
        // configured prefixes.
        if (enabled) {
            return true;
        } else {
            return !this.getDeviceAddress().startsWith("") && !this.getDeviceAddress().startsWith("") ? false : true;
        }
    }

    public String getDeviceName() {
        // Re-resolves the device from the default adapter on each call, so the name reflects the
        // adapter's current record and not the constructor's snapshot.
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address);
        this.name = this.device.getName();
        return this.name;
    }

    public String getDeviceAddress() {
        return this.address;
    }

    boolean matchesDevice(BluetoothDevice device) {
        // A null address on either side is treated as an empty string, so two devices without
        // addresses match each other.
        String ownAddress = this.address != null ? this.address : "";
        String otherAddress = device.getAddress();
        return ownAddress.equals(otherAddress != null ? device.getAddress() : "");
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (!(o instanceof BluetoothIBridgeDevice)) {
            return false;
        } else {
            // Equality uses the same null-to-empty address rule as matchesDevice. Name, class and
            // state do not take part.
            String ownAddress = this.address != null ? this.address : "";
            String otherAddress = ((BluetoothIBridgeDevice)o).address;
            return ownAddress.equals(otherAddress != null ? ((BluetoothIBridgeDevice)o).address : "");
        }
    }

    void setDirection(BluetoothIBridgeDevice.Direction direction) {
        this.direction = direction;
    }

    void setLowEnergy(boolean lowEnergy) {
        this.lowEnergy = lowEnergy;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }

    private void readFromParcel(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.deviceClass = in.readInt();
        this.connected = in.readInt() == 1;
        this.lowEnergy = in.readInt() == 1;
        int dir = in.readInt();
        // An ordinal at or beyond the enum size falls back to DIRECTION_NONE instead of throwing.
        this.direction = dir < Direction.values().length ? Direction.values()[dir] : Direction.DIRECTION_NONE;
        // The BluetoothDevice is not parcelled. It is looked up again from the unparcelled address
        // through the default adapter.
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address);
        // Logs the restored name through BluetoothBridge, which helps when tracing objects
        // recreated from parcels.
        BluetoothBridge.log("readFromParcel:" + this.name);
    }

    private int getDeviceClass() {
        return this.deviceClass;
    }

    public static BluetoothIBridgeDevice forAddress(String address) {
        // Returns whatever instance the factory singleton's getDevice holds for this address. It
        // does not construct one directly.
        return BluetoothIBridgeDeviceFactory.getInstance().getDevice(address);
    }

    @Deprecated
    public BluetoothIBridgeDevice(String address) {
        this.lowEnergy = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        this.address = address;
        this.device = adapter.getRemoteDevice(this.address);
        this.name = this.device.getName();
        // Unlike the BluetoothDevice constructor, this one does not guard getBluetoothClass
        // against a NullPointerException, and it leaves lowEnergy false.
        this.deviceClass = this.device.getBluetoothClass() != null ? this.device.getBluetoothClass().getDeviceClass() : -1;
    }

    private BluetoothIBridgeDevice(Parcel in) {
        this.lowEnergy = false;
        this.readFromParcel(in);
    }

    static {
        // The table must be filled before anything calls decodeString, so initTable runs first in
        // the static block.
        initTable();
        SPP_UUID = UUID.fromString("");
        enabled = true;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, leave methods that declare no
        // exceptions. At each `throw rethrow(x)` site T is inferred as an unchecked type, and the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * Parcelable factory that rebuilds instances through the private Parcel constructor, which
     * delegates to readFromParcel.
     */
    public static final Creator<BluetoothIBridgeDevice> CREATOR = new Creator<BluetoothIBridgeDevice>() {
        public BluetoothIBridgeDevice createFromParcel(Parcel source) {
            return new BluetoothIBridgeDevice(source);
        }

        public BluetoothIBridgeDevice[] newArray(int size) {
            return new BluetoothIBridgeDevice[size];
        }
    };

    /**
     * The ordinal order matters, because writeToParcel stores ordinal() and readFromParcel indexes
     * values() with it.
     */
    enum Direction {
        DIRECTION_NONE,
        DIRECTION_FORWARD,
        DIRECTION_BACKWARD;

    }
}
