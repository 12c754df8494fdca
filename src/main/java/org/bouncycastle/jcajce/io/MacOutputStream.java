/*
 * Wraps a javax.crypto.Mac as an OutputStream: both write methods pass the caller's data to a
 * method of the wrapped Mac, and getMac calls a no-argument method on it and returns the byte
 * array it gives back. Each of these calls looks up a class and a method by name at runtime,
 * builds those names with decode, and invokes them by reflection. decode in turn resolves helper
 * methods through ReflectionCache.methodCache, keyed by fixed integers, so each helper lookup runs
 * only while its cache entry is empty. Every failure is unwrapped to its cause and passed on
 * unchecked through rethrow, so callers can receive checked exceptions that no signature declares.
 */
package org.bouncycastle.jcajce.io;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

import javax.crypto.Mac;

import support.DecodeState;
import support.ReflectionCache;

public final class MacOutputStream
extends OutputStream {
    /**
     * Delta table read by decodeName, from index base*4+4 onward.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED;
    /**
     * Substitution table that decode maps one character at a time before indexing into it.
     */
    private static char[] charTable;
    /**
     * useByteInput is checked before this flag, and the static initializer sets both to true, so
     * the byte path runs first.
     */
    private static boolean useCharInput;
    /**
     * Passed through a reflectively found int-to-int method; decode subtracts that method's result
     * from every table entry it picks.
     */
    private static int charKey;
    private static boolean useByteInput;
    /**
     * The Mac that every write and getMac call is invoked on; it is set once in the constructor.
     */
    private Mac mac;

    static {
        NAME_SEED = 20;
        charTable = new char[]{};
        useCharInput = true;
        charKey = -5208820;
        useByteInput = true;
    }

    /*
     * Decodes an obfuscated string from one of the three inputs and stores it in out[0].
     */
    private static void decode(byte[] byteInput, int offset, char[] charInput, int[] intInput, Object[] out) {
        // Every error, including a failed reflective call, is routed through rethrow at the end,
        // so decode declares no checked exceptions.
        try {
            DecodeState state = new DecodeState();
            char[] table = MacOutputStream.charTable;
            Throwable error;
            // Any reflective failure inside this labelled block stores the Throwable in error and
            // breaks out. Only that path reaches the code after the block, because each successful
            // branch returns from inside it.
            decoding: {
                // When the table is present, it is replaced by a new array in which each char has
                // been passed through a cached reflective char-mapping method. The static field
                // itself stays unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int j = 0; j < length; j++) {
                        char c = table[j];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The first call resolves the method through
                            // ReflectionCache.lookupClass and stores it. Later calls take it
                            // straight from the cache, so the Android calls used as arguments here
                            // run only once.
                            Object method = ReflectionCache.methodCache.get(398342046);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                // The Android call feeds in only its sign (-1, 0 or 1). For
                                // example, a result of 0 gives classArg 10.
                                int classArg = 10 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                int classOffset = 74 - KeyEvent.getDeadChar(0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.lookupClass(classArg, classOffset,
                                        (char) (31283 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decoding;
                        }
                        mapped[j] = charValue;
                    }
                    table = mapped;
                }
                int key = charKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.methodCache.get(-648424628);
                    if (method == null) {
                        int classArg = KeyEvent.getDeadChar(0, 0) + 4;
                        int classOffset = KeyEvent.keyCodeFromString("") + 1435;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class keyClass = (Class) ReflectionCache.lookupClass(classArg, classOffset,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeName(first, second, (byte) (second - 1), methodName);
                        method = keyClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methodCache.put(-648424628, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decoding;
                }
                // Reads the input backwards. For a length of 3, position 0 takes byteInput[2] plus
                // offset as the table index and subtracts keyValue from the entry found there.
                if (useByteInput) {
                    state.length = byteInput.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        decoded[state.index] = (char) (table[byteInput[state.length - 1
                                - state.index] + offset] - keyValue);
                        try {
                            // state is passed as both arguments to a reflective step method. This
                            // loop never changes state.index itself, so the loop relies on that
                            // call to advance it.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class stepClass = (Class) ReflectionCache.lookupClass((scrollFriction
                                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3,
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1489,
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] methodName = new Object[1];
                                decodeName(first, second, (byte) second, methodName);
                                method = stepClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                if (useCharInput) {
                    state.length = charInput.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // Same as the byte path, except that offset is subtracted from each input
                        // value instead of added.
                        decoded[state.index] = (char) (table[charInput[state.length - 1
                                - state.index] - offset] - keyValue);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                Class stepClass = (Class) ReflectionCache.lookupClass(4
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        1489 - TextUtils.indexOf("", "", 0, 0),
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] methodName = new Object[1];
                                decodeName(first, second, (byte) second, methodName);
                                method = stepClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Used only when both flags are false. Unlike the other two paths, this one
                // advances state.index directly.
                state.length = intInput.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    decoded[state.index] = (char) (table[intInput[state.length - 1
                            - state.index] - offset] - keyValue);
                    state.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reflective failures usually arrive as InvocationTargetException. Throwing its cause
            // lets the underlying exception surface; if there is no cause, the error itself is
            // thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        try {
            Mac mac = this.mac;
            try {
                Object[] args = new Object[3];
                args[2] = length;
                args[1] = offset;
                args[0] = buffer;
                byte[] classNameData = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The offset is 126 plus the sign of the elapsed CPU time (-1, 0 or 1).
                int classNameOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
                Object[] className = new Object[1];
                decode(classNameData, classNameOffset, null, null, className);
                Class<?> macClass = Class.forName((String) className[0]);
                byte[] methodNameData = {};
                int methodNameOffset = 126 - MotionEvent.axisFromString("");
                Object[] methodName = new Object[1];
                decode(methodNameData, methodNameOffset, null, null, methodName);
                // The method is looked up by name with a (byte[], int, int) signature on the class
                // named by the first decode, then invoked on the stored Mac.
                macClass.getMethod((String) methodName[0], byte[].class, int.class, int.class).invoke(mac, args);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void write(int value) throws IOException {
        try {
            Mac mac = this.mac;
            byte b = (byte) value;
            try {
                Object[] args = {b};
                byte[] classNameData = {};
                int classNameOffset = 126 - android.os.Process.getGidForName("");
                Object[] className = new Object[1];
                decode(classNameData, classNameOffset, null, null, className);
                Class<?> macClass = Class.forName((String) className[0]);
                byte[] methodNameData = {};
                // The offset is 128 plus the result of TextUtils.lastIndexOf on an empty string.
                int methodNameOffset = TextUtils.lastIndexOf("", '0') + 128;
                Object[] methodName = new Object[1];
                decode(methodNameData, methodNameOffset, null, null, methodName);
                macClass.getMethod((String) methodName[0], byte.class).invoke(mac, args);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Like the write methods, this looks up a class and method by decoded name. It invokes a
     * method with no parameters on the stored Mac and casts the result to byte[].
     */
    public final byte[] getMac() {
        try {
            Mac mac = this.mac;
            try {
                byte[] classNameData = {};
                // The offset is 127 minus the result of Gravity.getAbsoluteGravity(0, 0).
                int classNameOffset = 127 - Gravity.getAbsoluteGravity(0, 0);
                Object[] className = new Object[1];
                decode(classNameData, classNameOffset, null, null, className);
                Class<?> macClass = Class.forName((String) className[0]);
                byte[] methodNameData = {};
                int methodNameOffset = 127 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] methodName = new Object[1];
                decode(methodNameData, methodNameOffset, null, null, methodName);
                // A null parameter-type array passed to getMethod and a null argument array passed
                // to invoke both mean no arguments.
                return (byte[]) macClass.getMethod((String) methodName[0], null).invoke(mac, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only stores the reference; the Mac is not used until the first write or getMac call.
     */
    public MacOutputStream(Mac mac) {
        this.mac = mac;
    }

    /*
     * Builds a method name from NAME_DATA and stores it in out[0].
     */
    private static void decodeName(byte base, byte seed, short lastIndex, Object[] out) {
        // Produces end + 1 bytes. The first byte is seed*2+99, and each later byte adds the next
        // delta from data, starting at index base*4+4. For example, a lastIndex of 2 gives end 4,
        // so five bytes are written and four deltas are read.
        byte[] data = NAME_DATA;
        int value = seed * 2 + 99;
        int end = lastIndex * 2;
        int pos = base * 4 + 4;
        byte[] result = new byte[end + 1];
        int k;
        if (data == null) {
            value = pos++ + value;
            k = 0;
        } else {
            k = 0;
        }
        while (true) {
            // The result slot is written before the end test, so when end is 0 the output is one
            // byte and no delta is read.
            result[k] = (byte) value;
            int next = k + 1;
            if (k == end) {
                // The two-argument String constructor with hibyte 0 turns each byte into the char
                // (b & 0xFF), so every char falls in 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[pos];
            pos++;
            value += delta;
            k = next;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, and callers infer T as RuntimeException. As a
     * result, any Throwable, checked or not, is thrown without being wrapped. The RuntimeException
     * return type is never actually returned; it lets call sites write throw rethrow(...) so the
     * compiler sees those paths end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
