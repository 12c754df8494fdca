package com.ixvaza.taponphone;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeCounter;
import support.ReflectionCache;

public final class BuildConfig {

    public static final String BUILD_TYPE;
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME;

    private static char[] charTable;
    private static long xorKeyLong;

    private static final int stringSeed = 209;
    private static final byte[] encodedData = new byte[] {};

    private static int opaqueState;
    private static int opaqueSeed;
    private static int initState;
    private static int initSeed;

    static {
        opaqueState = 0;
        opaqueSeed = 1;
        initState = 0;
        initSeed = 1;
        initKeys();
        int packageOffset = View.MeasureSpec.getMode(0);
        int packageLength = ExpandableListView.getPackedPositionType(0L) + 23;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char packageKey = (char) (32476 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] packageResult = new Object[1];
        decryptString(packageOffset, packageLength, packageKey, packageResult);
        LIBRARY_PACKAGE_NAME = ((String) packageResult[0]).intern();
        int buildTypeOffset = TextUtils.getOffsetAfter("", 0) + 23;
        int buildTypeLength = 7 - View.MeasureSpec.getSize(0);
        char buildTypeKey = (char) (TextUtils.getCapsMode("", 0, 0) + 38444);
        Object[] buildTypeResult = new Object[1];
        decryptString(buildTypeOffset, buildTypeLength, buildTypeKey, buildTypeResult);
        BUILD_TYPE = ((String) buildTypeResult[0]).intern();
        int next = initState + 5;
        initSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes length chars of charTable starting at offset and stores the string in out[0];
    // helper methods are looked up reflectively and cached in ReflectionCache by a numeric key.
    private static void decryptString(int offset, int length, char key, Object[] out) {
        try {
            int unused = 2 % 2;
            DecodeCounter counter = new DecodeCounter();
            long[] values = new long[length];
            counter.index = 0;
            int next = opaqueState + 81;
            opaqueSeed = next % 128;
            int parity = next % 2;
            while (counter.index < length) {
                int position = counter.index;
                char encoded = charTable[offset + counter.index];
                Throwable error;
                decode: {
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(-1345157123);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.findClass(TextUtils.indexOf("",
                                    '0') + 55, View.resolveSize(0, 0) + 1047,
                                    (char) (TextUtils.lastIndexOf("", '0') + 1));
                            byte zero = (byte) 0;
                            byte nameLength = (byte) zero;
                            Object[] name = new Object[1];
                            decodeLiteral(zero, nameLength, (byte) (nameLength + 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1345157123, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    long indexValue = counter.index;
                    long keyLong = xorKeyLong;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyLong;
                        args[1] = indexValue;
                        args[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(755399885);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.findClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 4, 1620 - View.getDefaultSize(0, 0),
                                    (char) View.resolveSizeAndState(0, 0, 0));
                            byte zero = (byte) 0;
                            byte nameLength = (byte) zero;
                            Object[] name = new Object[1];
                            decodeLiteral(zero, nameLength, (byte) nameLength, name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methodCache.put(755399885, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    values[position] = decoded;
                    try {
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.findClass(17
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 934,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte nameLength = (byte) zero;
                            Object[] name = new Object[1];
                            decodeLiteral(zero, nameLength, (byte) (nameLength + 2), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] chars = new char[length];
            counter.index = 0;
            int after = opaqueSeed + 23;
            opaqueState = after % 128;
            int afterParity = after % 2;
            while (counter.index < length) {
                chars[counter.index] = (char) (int) values[counter.index];
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.findClass(16
                                - TextUtils.indexOf("", '0'), 935 - TextUtils.getTrimmedLength(""),
                                (char) View.combineMeasuredStates(0, 0));
                        byte zero = (byte) 0;
                        byte nameLength = (byte) zero;
                        Object[] name = new Object[1];
                        decodeLiteral(zero, nameLength, (byte) (nameLength + 2), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKeys() {
        charTable = new char[]{};
        xorKeyLong = 1174248384366680777L;
    }

    // Builds a method name from encodedData and stores it in result[0].
    private static void decodeLiteral(byte seedA, short lengthS, int seedB, Object[] result) {
        int position = seedA * 2 + 4;
        byte[] source = encodedData;
        int value = 68 - seedB;
        int destLength = lengthS * 2;
        byte[] buffer = new byte[destLength + 1];
        int dstPos;
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            dstPos = 0;
            value = position + value;
            position = nextPosition;
        } else {
            dstPos = 0;
        }
        while (true) {
            buffer[dstPos] = (byte) value;
            int nextPos = dstPos + 1;
            if (dstPos == destLength) {
                result[0] = new String(buffer, 0);
                return;
            }
            byte delta = source[position];
            position++;
            dstPos = nextPos;
            value = delta + value;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
