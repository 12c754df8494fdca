package com.ixvaza.core.security.integrityVerification;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.LoopState;
import support.ReflectionRegistry;

public final class BuildConfig {
    public static final String BUILD_TYPE;
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME;
    private static long encodedKey;
    private static char[] encodedChars;
    private static int sequenceIndex;
    private static int sequenceNext;
    private static int seed;
    private static int sequenceValue;
    private static final byte[] encodedTable = new byte[0];
    private static final int nameSeed;

    // Builds a reflective method name from encodedTable.
    private static void decodeName(short start, byte offset, byte count, Object[] out) {
        byte[] table = encodedTable;
        int lastIndex = count * 4;
        int position = 4 - offset * 3;
        int value = 68 - start;
        byte[] bytes = new byte[lastIndex + 1];
        int index = -1;
        if (table == null) {
            position++;
            value = lastIndex + value;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = table[position];
            position++;
            value += step;
        }
    }

    static {
        nameSeed = 86;
        sequenceIndex = 0;
        sequenceNext = 1;
        sequenceValue = 0;
        seed = 1;
        initEncodedData();
        Object[] b0 = new Object[1];
        allocateStringEnvelope(android.os.Process.getThreadPriority(0) + 20 >> 6, Drawable.resolveOpacity(0, 0) + 48, (char) View.getDefaultSize(0, 0), b0);
        LIBRARY_PACKAGE_NAME = ((String) b0[0]).intern();
        Object[] b1 = new Object[1];
        allocateStringEnvelope(ExpandableListView.getPackedPositionChild(0L) + 49, (ViewConfiguration.getTouchSlop() >> 8) + 7, (char) (ViewConfiguration.getTouchSlop() >> 8), b1);
        BUILD_TYPE = ((String) b1[0]).intern();
        int i = seed + 15;
        sequenceValue = i % 128;
        int i2 = i % 2;
    }

    static void initEncodedData() {
        encodedChars = new char[0];
        encodedKey = 1971264188773615812L;
    }

    // Decodes i2 characters of encodedChars starting at offset i into objArr[0].
    private static void allocateStringEnvelope(int i, int i2, char c, Object[] objArr) {
        int i3;
        try {
            LoopState loopState = new LoopState();
            long[] jArr = new long[i2];
            loopState.counter = 0;
            while (loopState.counter < i2) {
                i3 = sequenceIndex + 47;
                sequenceNext = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = loopState.counter;
                    try {
                        Object[] objArr2 = {Integer.valueOf(encodedChars[i + loopState.counter])};
                        Object obj = ReflectionRegistry.methodCache.get(-1345157123);
                        if (obj == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class cls = (Class) ReflectionRegistry.resolveClass(54 - TextUtils.indexOf("", "", 0, 0), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1046, (char) Gravity.getAbsoluteGravity(0, 0));
                            Object[] methodName = new Object[1];
                            decodeName((byte) 1, (byte) 0, (byte) 0, methodName);
                            obj = cls.getMethod((String) methodName[0], Integer.TYPE);
                            ReflectionRegistry.methodCache.put(-1345157123, obj);
                        }
                        long invoke = (Long) ((Method) obj).invoke(null, objArr2);
                        Object[] objArr3 = new Object[4];
                        objArr3[0] = invoke;
                        objArr3[1] = Long.valueOf(loopState.counter);
                        objArr3[2] = Long.valueOf(encodedKey);
                        objArr3[3] = Integer.valueOf((int) c);
                        obj = ReflectionRegistry.methodCache.get(755399885);
                        if (obj == null) {
                            Class cls = (Class) ReflectionRegistry.resolveClass(4 - Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1620, (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                            Object[] methodName = new Object[1];
                            decodeName((byte) 0, (byte) 0, (byte) 0, methodName);
                            obj = cls.getMethod((String) methodName[0], Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE);
                            ReflectionRegistry.methodCache.put(755399885, obj);
                        }
                        jArr[i4] = (Long) ((Method) obj).invoke(null, objArr3);
                        objArr2 = new Object[]{loopState, loopState};
                        obj = ReflectionRegistry.methodCache.get(-688781509);
                        if (obj == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class cls = (Class) ReflectionRegistry.resolveClass((ViewConfiguration.getWindowTouchSlop() >> 8) + 17, 935 - View.resolveSizeAndState(0, 0, 0), (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                            byte nameByte = (byte) (nameSeed & 0xb);
                            Object[] methodName = new Object[1];
                            decodeName(nameByte, (byte) (nameByte - 2), (byte) (nameByte - 2), methodName);
                            obj = cls.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionRegistry.methodCache.put(-688781509, obj);
                        }
                        ((Method) obj).invoke(null, objArr2);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                } else {
                    int i5 = loopState.counter;
                    try {
                        Object[] objArr4 = {Integer.valueOf(encodedChars[i + loopState.counter])};
                        Object obj2 = ReflectionRegistry.methodCache.get(-1345157123);
                        if (obj2 == null) {
                            Class cls = (Class) ReflectionRegistry.resolveClass(TextUtils.getOffsetAfter("", 0) + 54, 1047 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) Color.alpha(0));
                            Object[] methodName = new Object[1];
                            decodeName((byte) 1, (byte) 0, (byte) 0, methodName);
                            obj2 = cls.getMethod((String) methodName[0], Integer.TYPE);
                            ReflectionRegistry.methodCache.put(-1345157123, obj2);
                        }
                        long invoke2 = (Long) ((Method) obj2).invoke(null, objArr4);
                        Object[] objArr5 = new Object[4];
                        objArr5[0] = invoke2;
                        objArr5[1] = Long.valueOf(loopState.counter);
                        objArr5[2] = Long.valueOf(encodedKey);
                        objArr5[3] = Integer.valueOf((int) c);
                        Object obj3 = ReflectionRegistry.methodCache.get(755399885);
                        if (obj3 == null) {
                            Class cls = (Class) ReflectionRegistry.resolveClass(3 - TextUtils.lastIndexOf("", '0', 0), 1619 - ExpandableListView.getPackedPositionChild(0L), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                            Object[] methodName = new Object[1];
                            decodeName((byte) 0, (byte) 0, (byte) 0, methodName);
                            obj3 = cls.getMethod((String) methodName[0], Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE);
                            ReflectionRegistry.methodCache.put(755399885, obj3);
                        }
                        jArr[i5] = (Long) ((Method) obj3).invoke(null, objArr5);
                        objArr4 = new Object[]{loopState, loopState};
                        obj3 = ReflectionRegistry.methodCache.get(-688781509);
                        if (obj3 == null) {
                            int classId = TextUtils.lastIndexOf("", '0') + 18;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class cls = (Class) ReflectionRegistry.resolveClass(classId, 936 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (-1 - TextUtils.indexOf("", '0', 0)));
                            byte nameByte = (byte) (nameSeed & 0xb);
                            Object[] methodName = new Object[1];
                            decodeName(nameByte, (byte) (nameByte - 2), (byte) (nameByte - 2), methodName);
                            obj3 = cls.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionRegistry.methodCache.put(-688781509, obj3);
                        }
                        ((Method) obj3).invoke(null, objArr4);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                }
            }
            char[] cArr = new char[i2];
            loopState.counter = 0;
            while (loopState.counter < i2) {
                cArr[loopState.counter] = (char) jArr[loopState.counter];
                try {
                    Object[] objArr6 = {loopState, loopState};
                    Object obj4 = ReflectionRegistry.methodCache.get(-688781509);
                    if (obj4 == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class cls = (Class) ReflectionRegistry.resolveClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 934, (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte nameByte = (byte) (nameSeed & 0xb);
                        Object[] methodName = new Object[1];
                        decodeName(nameByte, (byte) (nameByte - 2), (byte) (nameByte - 2), methodName);
                        obj4 = cls.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionRegistry.methodCache.put(-688781509, obj4);
                    }
                    ((Method) obj4).invoke(null, objArr6);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
            }
            String str = new String(cArr);
            i3 = sequenceNext + 105;
            sequenceIndex = i3 % 128;
            int i6 = i3 % 2;
            objArr[0] = str;
        } catch (Throwable th4) {
            throw sneakyThrow(th4);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
