package com.ixvaza.features.securityLevelPublic;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.CharCursor;
import support.ReflectionRegistry;

public final class BuildConfig {

    private static char keyD;
    private static char keyC;
    private static char keyB;
    private static char keyA;
    private static final byte[] encodedData = {};
    private static final int dataLength = 60;
    private static int counterA = 0;
    private static int counterB = 1;
    private static int stateIndex = 0;
    private static int stateSeed = 1;

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE;
    public static final String FLAVOR;
    public static final String LIBRARY_PACKAGE_NAME;
    static {
        initKeys();
        int i = Drawable.resolveOpacity(0, 0) + 41;
        char[] decodedChars = new char[0];
        Object[] result = new Object[1];
        decodeString(i, decodedChars, result);
        LIBRARY_PACKAGE_NAME = ((String)result[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i2 = 11 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
        char[] decodedChars2 = new char[0];
        Object[] result2 = new Object[1];
        decodeString(i2, decodedChars2, result2);
        FLAVOR = ((String)result2[0]).intern();
        int gidForName = android.os.Process.getGidForName("") + 8;
        char[] decodedChars3 = new char[0];
        Object[] result3 = new Object[1];
        decodeString(gidForName, decodedChars3, result3);
        BUILD_TYPE = ((String)result3[0]).intern();
        int i3 = stateSeed + 75;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes the chars two at a time, running 16 reflectively resolved cipher rounds on each pair.
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            int i2 = 2 % 2;
            CharCursor cursor = new CharCursor();
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < encoded.length) {
                int i3 = counterA + 9;
                counterB = i3 % 128;
                int i4 = i3 % 2;
                int sum = 58224;
                if (i4 == 0) {
                    pair[1] = encoded[cursor.position];
                    pair[0] = encoded[cursor.position];
                } else {
                    pair[0] = encoded[cursor.position];
                    pair[1] = encoded[cursor.position + 1];
                }
                try {
                    for (int round = 0; round < 16; round++) {
                        char right = pair[1];
                        char left = pair[0];
                        int mixedLeft = left + sum
                                ^ (left << 4) + (char) (int) (keyC ^ 0x82521d3608fd4743L);
                        int shiftedLeft = left >>> 5;
                        char rightKey = keyB;
                        Object[] rightArgs = new Object[4];
                        rightArgs[3] = (int) rightKey;
                        rightArgs[2] = shiftedLeft;
                        rightArgs[1] = mixedLeft;
                        rightArgs[0] = (int) right;
                        Object rightMethod = ReflectionRegistry.methodCache.get(-1727891620);
                        if (rightMethod == null) {
                            Class<?> roundClass = (Class<?>) ReflectionRegistry.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 14, (ViewConfiguration.getTapTimeout() >> 16) + 1501,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            Object[] methodName = new Object[1];
                            decodeBytes(b, b1, (byte) (b1 + 1), methodName);
                            rightMethod = roundClass.getMethod((String) methodName[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionRegistry.methodCache.put(-1727891620, rightMethod);
                        }
                        char newRight = (Character) ((Method) rightMethod).invoke(null, rightArgs);
                        pair[1] = newRight;
                        char currentLeft = pair[0];
                        int mixedRight = newRight + sum
                                ^ (newRight << 4) + (char) (int) (keyA ^ 0x82521d3608fd4743L);
                        int shiftedRight = newRight >>> 5;
                        char leftKey = keyD;
                        Object[] leftArgs = new Object[4];
                        leftArgs[3] = (int) leftKey;
                        leftArgs[2] = shiftedRight;
                        leftArgs[1] = mixedRight;
                        leftArgs[0] = (int) currentLeft;
                        Object leftMethod = ReflectionRegistry.methodCache.get(-1727891620);
                        if (leftMethod == null) {
                            int classId = 13 - KeyEvent.keyCodeFromString("");
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> roundClass = (Class<?>) ReflectionRegistry.resolveClass(classId,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1500,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            Object[] methodName = new Object[1];
                            decodeBytes(b, b1, (byte) (b1 + 1), methodName);
                            leftMethod = roundClass.getMethod((String) methodName[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionRegistry.methodCache.put(-1727891620, leftMethod);
                        }
                        pair[0] = (Character) ((Method) leftMethod).invoke(null, leftArgs);
                        sum -= 40503;
                        int i10 = counterA + 109;
                        counterB = i10 % 128;
                        int i11 = i10 % 2;
                    }
                    decoded[cursor.position] = pair[0];
                    decoded[cursor.position + 1] = pair[1];
                    Object[] advanceArgs = {cursor, cursor};
                    Object advanceMethod = ReflectionRegistry.methodCache.get(632818852);
                    if (advanceMethod == null) {
                        Class<?> advanceClass = (Class<?>) ReflectionRegistry.resolveClass((android.os.Process.myPid()
                                >> 22) + 57, (ViewConfiguration.getScrollBarSize() >> 8) + 1543,
                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                        byte b = (byte) 1;
                        byte b1 = (byte) -b;
                        Object[] methodName = new Object[1];
                        decodeBytes(b, b1, (byte) (b1 + 1), methodName);
                        advanceMethod = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionRegistry.methodCache.put(632818852, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Unwrap reflective failures to their original cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKeys() {
        keyD = '\u4487';
        keyC = '\u4960';
        keyB = '\u769b';
        keyA = '\ufcb1';
    }

    private static void decodeBytes(byte b, short s, short s2, Object[] objArr) {
        byte[] bArr = encodedData;
        int i = 111 - (b * 4);
        int i2 = 1 - (s2 * 4);
        int i3 = s + 4;
        byte[] bArr2 = new byte[i2];
        int i4 = 0;
        if (bArr == null) {
            i = -i + i2;
        }
        while (true) {
            int next = i4 + 1;
            bArr2[i4] = (byte) i;
            if (next == i2) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i3++;
            i = -bArr[i3] + i;
            i4 = next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
