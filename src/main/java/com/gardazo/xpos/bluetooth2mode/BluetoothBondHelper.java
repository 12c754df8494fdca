/*
 * Bonds and unbonds a Bluetooth device by calling BluetoothDevice's createBond and removeBond
 * through reflection. If that reflection fails, it decodes a method name with decryptString and
 * invokes that no-argument Throwable method on the caught exception. decryptString gets its
 * length, start index and first character from helper methods. It looks each one up once through
 * ReflectiveCache.loadClass and getMethod, takes its name from decodeName, and keeps it in
 * ReflectiveCache.methods under a fixed integer key. It then builds the rest of the string from
 * byteTable or shortTable. Every failure leaves through sneakyThrow, with the underlying cause
 * unwrapped.
 */
package com.gardazo.xpos.bluetooth2mode;

import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import o.AndroidLogKt;
import support.ReflectiveCache;

public class BluetoothBondHelper  {

    /**
     * Mixed into index arithmetic as (int)(offset ^ 0x38ded71b10092fc0L), which keeps only the
     * mask's low 32 bits, and passed as the second argument when the start index is looked up.
     */
    private static int offset = -768617734;
    /**
     * Only its low two bits are used: 221 & 3 is 1, the base given to decodeName for the
     * four-argument helper.
     */
    private static final int keyMask = 221;
    /**
     * Read instead of byteTable when byteTable is null, indexed from startIndex plus the masked
     * offset.
     */
    private static short[] shortTable;
    /**
     * Second argument of the length lookup, and added after masking to a length read from a table.
     */
    private static int seedA = 269037463;
    /**
     * Non-null selects the byte path in decryptString; its entries are read downward from
     * state.position and XORed with the mask's low byte before use.
     */
    private static byte[] byteTable = new byte[]{};
    /**
     * Source of the increments decodeName adds between characters; with half 0 the loop returns
     * before reading it.
     */
    private static final byte[] emptyBytes = new byte[]{};
    /**
     * Passed as the third argument to the helper that supplies the first character.
     */
    private static int seedB = -1737849601;

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(byte xorKey, short shift, int stateArg, int startIndex, int lengthIndex, Object[] result) {
        try {
            // Carries position, counter, currentChar and previousChar; it is handed to the
            // four-argument helper and then drives the loop below.
            AndroidLogKt state = new AndroidLogKt();
            StringBuilder builder = new StringBuilder();
            int seed = seedA;
            Throwable failure;
            // Every failure stores the throwable and breaks out of this block, while the normal
            // path returns from inside it, so code after the block runs only on error.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = lengthIndex;
                    // Looked up once and then reused; the start-index lookup below reads the same
                    // key, so it normally finds this Method already cached.
                    Object method = ReflectiveCache.methods.get(-1932739849);
                    if (method == null) {
                        // makeMeasureSpec(0, 0) and PointF.length(0, 0) are both 0, so the first
                        // and third class arguments come out as 4 and 30707.
                        int classArg = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int idArg = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1636;
                        float zero = PointF.length(0.0F, 0.0F);
                        Class<?> lookupClass = (Class<?>) ReflectiveCache.loadClass(classArg, idArg,
                                (char) ((zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 30707));
                        byte base = (byte) 2;
                        byte position = (byte) (base - 3);
                        Object[] name = new Object[1];
                        decodeName(base, position, (byte) (position + 1), name);
                        method = lookupClass.getMethod((String) name[0], int.class, int.class);
                        ReflectiveCache.methods.put(-1932739849, method);
                    }
                    // Called with (lengthIndex, seedA); a result of -1 switches to the table-based
                    // length below, and any other value is used directly as the character count.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int useTable;
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Each byte goes through a separately cached single-int helper; the
                        // decoded copy then only feeds the null check that picks the byte path.
                        for (int j = 0; j < tableLength; j++) {
                            byte raw = table[j];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectiveCache.methods.get(-553899606);
                                if (method == null) {
                                    int classArg = 20 - Color.blue(0);
                                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class<?> lookupClass = (Class<?>) ReflectiveCache.loadClass(classArg,
                                            (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 1302,
                                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 50760));
                                    byte base = (byte) 0;
                                    byte position = (byte) (base - 1);
                                    Object[] name = new Object[1];
                                    decodeName(base, position, (byte) (position + 1), name);
                                    method = lookupClass.getMethod((String) name[0], int.class);
                                    ReflectiveCache.methods.put(-553899606, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[j] = value;
                        }
                        table = decoded;
                    }
                    // With a table present, the length comes from byteTable at an index returned
                    // by the two-int helper called with (startIndex, offset); otherwise it comes
                    // from shortTable.
                    if (table != null) {
                        byte[] source = byteTable;
                        int key = offset;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = startIndex;
                            Object method = ReflectiveCache.methods.get(-1932739849);
                            if (method == null) {
                                Class<?> lookupClass = (Class<?>) ReflectiveCache.loadClass(TextUtils.lastIndexOf("",
                                        '0') + 5, KeyEvent.getDeadChar(0, 0) + 1636,
                                        (char) (KeyEvent.keyCodeFromString("") + 30707));
                                byte base = (byte) 2;
                                byte position = (byte) (base - 3);
                                Object[] name = new Object[1];
                                decodeName(base, position, (byte) (position + 1), name);
                                method = lookupClass.getMethod((String) name[0], int.class, int.class);
                                ReflectiveCache.methods.put(-1932739849, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        // The entry is XORed with 0xc0, the mask's low byte, and seedA ^
                        // 0x10092fc0 is added; the sum is cut to a byte, so only 1..127 leads to
                        // output. The short path keeps 16 bits instead.
                        length = (byte) ((byte) (int) (source[index]
                                ^ 0x38ded71b10092fc0L) + (int) (seedA ^ 0x38ded71b10092fc0L));
                    } else {
                        length = (short) ((short) (int) (shortTable[startIndex
                                + (int) (offset ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (seedA ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips decoding and stores an empty string.
                if (length > 0) {
                    // The loop reads length - 1 entries walking downward from this position;
                    // useTable adds one on the table path.
                    state.position = startIndex + length - 2 + (int) (offset ^ 0x38ded71b10092fc0L) + useTable;
                    int seedValue = seedB;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedValue;
                        args[1] = stateArg;
                        args[0] = state;
                        // Four-argument helper called with (state, stateArg, seedB, builder); its
                        // return value is cast to StringBuilder and receives state.currentChar as
                        // the first character.
                        Object method = ReflectiveCache.methods.get(1461278001);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> lookupClass = (Class<?>) ReflectiveCache.loadClass(5
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    989 - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) TextUtils.indexOf("", "", 0, 0));
                            // keyMask & 3 is 1, so position is -1 and half 0, and decodeName
                            // yields one character of code 105.
                            byte base = (byte) (keyMask & 3);
                            byte position = (byte) -base;
                            Object[] name = new Object[1];
                            decodeName(base, position, (byte) (position + 1), name);
                            method = lookupClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectiveCache.methods.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    state.previousChar = state.currentChar;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            // Each byte is XORed with 0xc0, but this copy only sets useBytes; the
                            // loop reads byteTable directly and masks each entry itself.
                            decoded[j] = (byte) (int) (table[j] ^ 0x38ded71b10092fc0L);
                        }
                        table = decoded;
                    }
                    int useBytes = table != null ? 1 : 0;
                    state.counter = 1;
                    // Each step adds ((raw + shift) ^ xorKey) to the previous character, so
                    // characters are stored as differences. Example: previous 97, masked raw 5,
                    // shift -3, xorKey 118 gives 2 ^ 118 = 116, so the next character is 213.
                    while (state.counter < length) {
                        if (useBytes != 0) {
                            byte raw = (byte) (int) (byteTable[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            state.currentChar = (char) (state.previousChar + ((byte) (raw + shift) ^ xorKey));
                        } else {
                            short raw = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                            state.currentChar = (char) (state.previousChar + ((short) (raw + shift) ^ xorKey));
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.counter++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Reflection wraps a helper's exception in InvocationTargetException, so rethrowing
            // the cause surfaces the helper's own exception; a throwable with no cause is rethrown
            // as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Asks the platform to remove the bond through removeBond, looked up on BluetoothDevice on
     * every call; its boolean result is discarded.
     */
    public static void unbondDevice(BluetoothDevice device) {
        try {
            try {
                BluetoothDevice.class.getMethod("removeBond", (Class<?>[]) null).invoke(device);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                try {
                    // Color.alpha(0) and MeasureSpec.getSize(0) are 0, which gives key 118 and
                    // shift -3.
                    byte xorKey = (byte) (Color.alpha(0) + 118);
                    short shift = (short) (-3 - View.MeasureSpec.getSize(0));
                    // lastIndexOf on an empty string is -1, so stateArg is 2006734129, the value
                    // bondDevice also starts from.
                    int stateArg = 2006734130 + TextUtils.lastIndexOf("", '0', 0);
                    int startIndex = 1037632198 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int lengthIndex = -72 - TextUtils.indexOf("", "", 0, 0);
                    Object[] result = new Object[1];
                    decryptString(xorKey, shift, stateArg, startIndex, lengthIndex, result);
                    // Invokes a no-argument Throwable method, named by the decoded string, on the caught exception.
                    Throwable.class.getMethod((String) result[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    // Unwraps the InvocationTargetException from the reflective call, so the
                    // invoked method's own exception is what propagates.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Starts pairing through createBond in the same reflective way as unbondDevice, with the same
     * fallback on the caught exception.
     */
    public static void bondDevice(BluetoothDevice device) {
        try {
            try {
                BluetoothDevice.class.getMethod("createBond", (Class<?>[]) null).invoke(device);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                try {
                    byte xorKey = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 118);
                    short shift = (short) (-3 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int stateArg = 2006734129 - TextUtils.indexOf("", "", 0, 0);
                    int startIndex = 1037632198 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // For a positive scroll friction this is -72, the lengthIndex unbondDevice
                    // passes.
                    int lengthIndex = -71 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decryptString(xorKey, shift, stateArg, startIndex, lengthIndex, result);
                    // Invokes a no-argument Throwable method, named by the decoded string, on the caught exception.
                    Throwable.class.getMethod((String) result[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds a short method name from emptyBytes and stores it in result[0].
    private static void decodeName(int base, byte position, int half, Object[] result) {
        // Characters start at 106 - base. With half 0 the buffer holds one byte and last is 0, so
        // the loop stores one character and returns; larger buffers would add data entries between
        // characters.
        int value = 106 - base;
        byte[] data = emptyBytes;
        int doubled = half * 2;
        int index = position + 4;
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int count;
        if (data == null) {
            value += index;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            index++;
            chars[count] = (byte) value;
            int next = count + 1;
            if (count == last) {
                // The String constructor with hibyte 0 maps each byte b to the char b & 0xff.
                result[0] = new String(chars, 0);
                return;
            }
            value += data[index];
            count = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(t) to end a path.
        throw (T) thrown;
    }
}
