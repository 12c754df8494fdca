package com.ixvaza.payments.transaction.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CharPairCursor;
import support.ReflectionCache;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    private static char keyFourth;
    private static char keySecond;
    private static char keyThird;
    public static final String VERSION_NAME;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String BUILD_TYPE;
    public static final Boolean IS_RELEASE;
    public static final Integer VERSION_CODE;
    private static final byte[] encodedBytes;
    private static final int encodedSeed = 164;
    private static char keyFirst;
    private static int stateBase;
    private static int stateCounter;
    private static int stateIndex;
    private static int stateLimit;

    static {
        encodedBytes = new byte[]{};
        stateCounter = 0;
        stateLimit = 1;
        stateBase = 0;
        stateIndex = 1;
        initKeys();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int versionLength = 15 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] objArr = new Object[1];
        decryptString(versionLength, new char[]{}, objArr);
        VERSION_NAME = ((String) objArr[0]).intern();
        long packedPosition1 = ExpandableListView.getPackedPositionForChild(0, 0);
        int packageLength = 37 - (packedPosition1 < 0L ? -1 : packedPosition1 == 0L ? 0 : 1);
        Object[] objArr1 = new Object[1];
        decryptString(packageLength, new char[]{}, objArr1);
        LIBRARY_PACKAGE_NAME = ((String) objArr1[0]).intern();
        float f = PointF.length(0.0f, 0.0f);
        int buildTypeLength = (f > 0.0f ? 1 : f == 0.0f ? 0 : -1) + 10;
        Object[] objArr2 = new Object[1];
        decryptString(buildTypeLength, new char[]{}, objArr2);
        BUILD_TYPE = ((String) objArr2[0]).intern();
        IS_RELEASE = Boolean.TRUE;
        VERSION_CODE = 14;
        int i = stateBase + 99;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 55 / 0;
        }
    }

    // Decodes an embedded string; the block cipher steps are resolved reflectively and cached.
    private static void decryptString(int length, char[] array, Object[] out) {
        try {
            int length2 = 2 % 2;
            CharPairCursor cursor = new CharPairCursor();
            char[] decryptedArray = new char[array.length];
            cursor.position = 0;
            char[] decryptedArray2 = new char[2];
            int int2 = stateCounter + 65;
            stateLimit = int2 % 128;
            int parity = int2 % 2;
            while (cursor.position < array.length) {
                decryptedArray2[0] = array[cursor.position];
                decryptedArray2[1] = array[cursor.position + 1];
                int sum2 = stateCounter + 21;
                stateLimit = sum2 % 128;
                int roundParity = sum2 % 2;
                int num = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = decryptedArray2[1];
                    char first = decryptedArray2[0];
                    int mixed = (first + num) ^ ((first << 4) + (char) (int) (keyThird ^ 0x82521d3608fd4743L));
                    int unsignedShift = first >>> 5;
                    char c = keyFourth;
                    char charValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) c;
                        args[2] = unsignedShift;
                        args[1] = mixed;
                        args[0] = (int) second;
                        Object method = ReflectionCache.methodCache.get(-1727891620);
                        if (method == null) {
                            int classIndex = Color.red(0) + 13;
                            int classOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1501;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classIndex, classOffset,
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeBytes(b, b1, (byte) b1, name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1727891620, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decryptedArray2[1] = charValue;
                    char first2 = decryptedArray2[0];
                    int mixed2 = (charValue + num) ^ ((charValue << 4) + (char) (int) (keySecond ^ 0x82521d3608fd4743L));
                    int unsignedShift2 = charValue >>> 5;
                    char c2 = keyFirst;
                    char charValue1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) c2;
                        args[2] = unsignedShift2;
                        args[1] = mixed2;
                        args[0] = (int) first2;
                        Object method = ReflectionCache.methodCache.get(-1727891620);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 13,
                                    ExpandableListView.getPackedPositionChild(0L) + 1502,
                                    (char) KeyEvent.getDeadChar(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeBytes(b, b1, (byte) b1, name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1727891620, method);
                        }
                        charValue1 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decryptedArray2[0] = charValue1;
                    num -= 40503;
                }
                decryptedArray[cursor.position] = decryptedArray2[0];
                decryptedArray[cursor.position + 1] = decryptedArray2[1];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(632818852);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(57 - TextUtils.indexOf("", ""),
                                1543 - Gravity.getAbsoluteGravity(0, 0), (char) TextUtils.indexOf("", "", 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        decodeBytes(b, b1, (byte) (b1 - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(632818852, method);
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
            out[0] = new String(decryptedArray, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKeys() {
        keyFirst = 2683;
        keyThird = 13551;
        keyFourth = 175;
        keySecond = 50342;
    }

    // Rebuilds a method name from the encoded byte table.
    private static void decodeBytes(int i, int i2, short s, Object[] objArr) {
        byte[] bArr = encodedBytes;
        int i3 = 4 - s * 3;
        int i4 = 111 - i2 * 4;
        int i5 = i * 2;
        byte[] bArr2 = new byte[1 - i5];
        int i7 = 0 - i5;
        int i6 = -1;
        if (bArr == null) {
            i4 = i3 + -i4;
            i3++;
            i6 = -1;
        }
        while (true) {
            i6++;
            bArr2[i6] = (byte) i4;
            if (i6 == i7) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i4 += -bArr[i3];
            i3++;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
