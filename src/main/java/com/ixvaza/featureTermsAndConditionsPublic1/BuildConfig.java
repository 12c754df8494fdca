package com.ixvaza.featureTermsAndConditionsPublic1;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectCache;

public final class BuildConfig {
    public static final String BUILD_TYPE;
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME;
    private static char[] charTable;
    private static int counterA;
    private static int counterB;
    private static final byte[] encodedBytes;
    private static boolean reverseMode;
    private static final int keySeed;
    private static int stateA;
    private static int stateB;
    private static int tableKey;
    private static boolean altMode;

    static {
        encodedBytes = new byte[]{};
        keySeed = 179;
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        initTables();
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 127;
        byte[] bArr = new byte[0];
        Object[] objArr = new Object[1];
        decodeString(length, bArr, null, null, objArr);
        LIBRARY_PACKAGE_NAME = ((String) objArr[0]).intern();
        int red = 127 - Color.red(0);
        bArr = new byte[0];
        objArr = new Object[1];
        decodeString(red, bArr, null, null, objArr);
        BUILD_TYPE = ((String) objArr[0]).intern();
        int i = stateA + 93;
        stateB = i % 128;
        int i2 = i % 2;
    }

    // Builds a method name from encodedBytes into outputHolder[0].
    private static void decodeMethodName(int seed, byte offset, byte cursor, Object[] outputHolder) {
        int value = 101 - cursor * 2;
        byte[] source = encodedBytes;
        int i = offset * 3;
        int position = seed + 4;
        byte[] bArr = new byte[1 - i];
        int last = 0 - i;
        int index;
        if (source == null) {
            index = 0;
            value = -position + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bArr[index] = (byte) value;
            if (index == last) {
                outputHolder[0] = new String(bArr, 0);
                return;
            }
            index++;
            value = -source[position] + value;
        }
    }

    // Decodes a string through the reflective helpers and stores it in out[0].
    private static void decodeString(int seed, byte[] src, char[] primaryKey, int[] secondaryKey, Object[] out) {
        try {
            int i = 2 % 2;
            DecodeState decodeState = new DecodeState();
            char[] cArr = charTable;
            if (cArr != null) {
                int length = cArr.length;
                char[] cArr2 = new char[length];
                int i3 = 0;
                while (i3 < length) {
                    char c = cArr[i3];
                    char converted;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectCache.methodCache.get(398342046);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectCache.loadClass(10
                                    - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 74,
                                    (char) (31282 - ExpandableListView.getPackedPositionGroup(0L))))
                                    .getMethod("", int.class);
                            ReflectCache.methodCache.put(398342046, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cArr2[i3] = converted;
                    i3++;
                    int i4 = counterA + 117;
                    counterB = i4 % 128;
                    int i5 = i4 % 2;
                }
                cArr = cArr2;
            }
            int key = tableKey;
            int i2;
            try {
                Object[] objArr = {key};
                Object method2 = ReflectCache.methodCache.get(-648424628);
                if (method2 == null) {
                    int first = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4;
                    int second = 1435 - KeyEvent.normalizeMetaState(0);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class cls = (Class) ReflectCache.loadClass(first, second,
                            (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)));
                    byte b = (byte) -1;
                    byte b1 = (byte) (b + 1);
                    Object[] nameHolder = new Object[1];
                    decodeMethodName(b, b1, (byte) b1, nameHolder);
                    method2 = cls.getMethod((String) nameHolder[0], int.class);
                    ReflectCache.methodCache.put(-648424628, method2);
                }
                i2 = (Integer) ((Method) method2).invoke(null, objArr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (reverseMode) {
                decodeState.length = src.length;
                char[] cArr3 = new char[decodeState.length];
                decodeState.index = 0;
                while (decodeState.index < decodeState.length) {
                    int i4 = counterB + 89;
                    counterA = i4 % 128;
                    if (i4 % 2 != 0) {
                        cArr3[decodeState.index] = (char) (cArr[src[(decodeState.length >>> 1)
                                - decodeState.index] % seed] + i2);
                        try {
                            Object[] obj2 = {decodeState, decodeState};
                            Object method3 = ReflectCache.methodCache.get(-1829869348);
                            if (method3 == null) {
                                Class cls = (Class) ReflectCache.loadClass(4
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (ViewConfiguration.getEdgeSlop() >> 16) + 1489,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 1), nameHolder);
                                method3 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectCache.methodCache.put(-1829869348, method3);
                            }
                            ((Method) method3).invoke(null, obj2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        cArr3[decodeState.index] = (char) (cArr[src[decodeState.length - 1
                                - decodeState.index] + seed] - i2);
                        try {
                            Object[] obj2 = {decodeState, decodeState};
                            Object method3 = ReflectCache.methodCache.get(-1829869348);
                            if (method3 == null) {
                                Class cls = (Class) ReflectCache.loadClass(4
                                        - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        TextUtils.indexOf("", '0', 0, 0) + 1490,
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 1), nameHolder);
                                method3 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectCache.methodCache.put(-1829869348, method3);
                            }
                            ((Method) method3).invoke(null, obj2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
                out[0] = new String(cArr3);
                return;
            }
            if (altMode) {
                decodeState.length = primaryKey.length;
                char[] cArr4 = new char[decodeState.length];
                decodeState.index = 0;
                int i4 = counterA + 43;
                counterB = i4 % 128;
                int i5 = i4 % 2;
                while (decodeState.index < decodeState.length) {
                    int i6 = counterA + 83;
                    counterB = i6 % 128;
                    if (i6 % 2 == 0) {
                        cArr4[decodeState.index] = (char) (cArr[primaryKey[decodeState.length
                                % decodeState.index] + seed] % i2);
                        try {
                            Object[] obj2 = {decodeState, decodeState};
                            Object method3 = ReflectCache.methodCache.get(-1829869348);
                            if (method3 == null) {
                                int first = 4 - View.resolveSize(0, 0);
                                int second = Color.argb(0, 0, 0, 0) + 1489;
                                float minVolume = AudioTrack.getMinVolume();
                                Class cls = (Class) ReflectCache.loadClass(first, second,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 1), nameHolder);
                                method3 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectCache.methodCache.put(-1829869348, method3);
                            }
                            ((Method) method3).invoke(null, obj2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        cArr4[decodeState.index] = (char) (cArr[primaryKey[decodeState.length - 1
                                - decodeState.index] - seed] - i2);
                        try {
                            Object[] obj2 = {decodeState, decodeState};
                            Object method3 = ReflectCache.methodCache.get(-1829869348);
                            if (method3 == null) {
                                int first = 4 - Color.red(0);
                                int second = 1489 - Color.argb(0, 0, 0, 0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class cls = (Class) ReflectCache.loadClass(first, second,
                                        (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 1), nameHolder);
                                method3 = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectCache.methodCache.put(-1829869348, method3);
                            }
                            ((Method) method3).invoke(null, obj2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
                String obj2 = new String(cArr4);
                int i7 = counterA + 57;
                counterB = i7 % 128;
                int i8 = i7 % 2;
                out[0] = obj2;
                return;
            }
            decodeState.length = secondaryKey.length;
            char[] cArr5 = new char[decodeState.length];
            decodeState.index = 0;
            int i4 = counterA + 35;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            while (decodeState.index < decodeState.length) {
                cArr5[decodeState.index] = (char) (cArr[secondaryKey[decodeState.length - 1
                        - decodeState.index] - seed] - i2);
                decodeState.index++;
            }
            out[0] = new String(cArr5);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void initTables() {
        charTable = new char[]{};
        altMode = true;
        tableKey = -5208710;
        reverseMode = true;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
