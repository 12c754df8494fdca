package com.ixvaza.platformservices.printer.instructions;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CharCursor;
import support.ReflectionCache;

public final class BuildConfig {
    public static final String BUILD_TYPE;
    public static final boolean DEBUG = false;
    public static final String FLAVOR;
    public static final String LIBRARY_PACKAGE_NAME;
    private static final byte[] encodedBytes;
    private static final int encodedSeed = 59;
    private static char[] keyChars;
    private static long keyLong;
    private static int stateBase;
    private static int stateCounter;
    private static int stateIndex;
    private static int stateLimit;

    static {
        encodedBytes = new byte[]{};
        stateCounter = 0;
        stateLimit = 1;
        stateIndex = 0;
        stateBase = 1;
        initKeys();
        int packageOffset = Color.red(0);
        int packageLength = Color.blue(0) + 50;
        char packageKey = (char) (7481 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Object[] packageOut = new Object[1];
        decryptString(packageOffset, packageLength, packageKey, packageOut);
        LIBRARY_PACKAGE_NAME = ((String) packageOut[0]).intern();
        int flavorOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 50;
        int flavorLength = Color.argb(0, 0, 0, 0) + 10;
        char flavorKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
        Object[] flavorOut = new Object[1];
        decryptString(flavorOffset, flavorLength, flavorKey, flavorOut);
        FLAVOR = ((String) flavorOut[0]).intern();
        int buildTypeOffset = 60 - (ViewConfiguration.getEdgeSlop() >> 16);
        int buildTypeLength = 6 - TextUtils.lastIndexOf("", '0');
        char buildTypeKey = (char) Color.argb(0, 0, 0, 0);
        Object[] buildTypeOut = new Object[1];
        decryptString(buildTypeOffset, buildTypeLength, buildTypeKey, buildTypeOut);
        BUILD_TYPE = ((String) buildTypeOut[0]).intern();
        int i = stateBase + 65;
        stateIndex = i % 128;
        int parity = i % 2;
    }

    // Decodes an embedded string from keyChars; the mixing steps are resolved reflectively and cached.
    private static void decryptString(int offset, int length, char startChar, Object[] out) {
        try {
            int length5 = 2 % 2;
            CharCursor cursor = new CharCursor();
            long[] outputStream = new long[length];
            cursor.position = 0;
            while (cursor.position < length) {
                int index = cursor.position;
                char encoded = keyChars[offset + cursor.position];
                long longValue;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-1345157123);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(54 - Color.blue(0),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1047,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeBytes(b, b1, (byte) (b1 + 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-1345157123, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = cursor.position;
                long key = keyLong;
                long longValue1;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) startChar;
                    args[2] = key;
                    args[1] = position;
                    args[0] = longValue;
                    Object method = ReflectionCache.methodCache.get(755399885);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(5
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                1620 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (-1 - TextUtils.indexOf("", '0')));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeBytes(b, b1, (byte) (b1 + 2), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(755399885, method);
                    }
                    longValue1 = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                outputStream[index] = longValue1;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(65 - AndroidCharacter.getMirror('0'),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 936, (char) View.MeasureSpec.getMode(0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeBytes(b, b1, (byte) b1, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int int2 = stateLimit + 9;
                stateCounter = int2 % 128;
                int i = int2 % 2;
            }
            char[] cArr = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                cArr[cursor.position] = (char) (int) outputStream[cursor.position];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(17 - TextUtils.getOffsetAfter("", 0),
                                935 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (android.os.Process.myPid() >> 22));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeBytes(b, b1, (byte) b1, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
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
            String decoded = new String(cArr);
            int int3 = stateLimit + 89;
            stateCounter = int3 % 128;
            if (int3 % 2 != 0) {
                throw null;
            }
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKeys() {
        keyChars = new char[]{};
        keyLong = 1428480710872332775L;
    }

    // Rebuilds a method name from the encoded byte table.
    private static void decodeBytes(short s, int i, int i2, Object[] objArr) {
        int i3 = s * 3 + 1;
        int i4 = i * 3 + 4;
        byte[] bArr = encodedBytes;
        int value = i2 + 66;
        byte[] bArr2 = new byte[i3];
        decode: {
            int written;
            int delta;
            if (bArr == null) {
                written = 0;
                delta = i3;
            } else {
                int slot = 0;
                written = slot + 1;
                bArr2[slot] = (byte) value;
                if (written == i3) {
                    break decode;
                }
                delta = bArr[i4];
            }
            while (true) {
                i4++;
                value += -delta;
                int slot = written;
                written = slot + 1;
                bArr2[slot] = (byte) value;
                if (written == i3) {
                    break;
                }
                delta = bArr[i4];
            }
        }
        objArr[0] = new String(bArr2, 0);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
