package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;

public final class BuildConfig {
    private static char keyChar;
    public static final boolean DEBUG = false;
    private static long keyLong;
    private static int keyInt;

    private static final byte[] encodedBytes = {};

    private static final int stringLength = 25;

    private static int decryptCounter = 0;

    private static int decryptCounterMod = 1;

    private static int initCounter = 0;

    private static int initCounterMod = 1;

    public static final String LIBRARY_PACKAGE_NAME;
    public static final String BUILD_TYPE;

    static {
        initKeys();
        char key = (char) (55982 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        char[] keyPart1 = {};
        char[] keyPart2 = {};
        int offset = View.MeasureSpec.getMode(0);
        char[] data = {};
        Object[] result = new Object[1];
        decryptString(key, keyPart1, keyPart2, offset, data, result);
        LIBRARY_PACKAGE_NAME = ((String) result[0]).intern();
        char key1 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        char[] keyPart3 = {};
        char[] keyPart4 = {};
        float length = PointF.length(0.0F, 0.0F);
        int offset1 = -1644127329 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        char[] data1 = {};
        Object[] result1 = new Object[1];
        decryptString(key1, keyPart3, keyPart4, offset1, data1, result1);
        BUILD_TYPE = ((String) result1[0]).intern();
        int counter = initCounter + 81;
        initCounterMod = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static void decryptString(char key, char[] staticKeyStatePart1, char[] staticKeyStatePart2, int nodesCount, char[] stringData, Object[] result) {
        try {
            int ignored = 2 % 2;
            CipherState state = new CipherState();
            int staticKeyStatePart1Length = staticKeyStatePart1.length;
            char[] to1 = new char[staticKeyStatePart1Length];
            int staticKeyStatePart2Length = staticKeyStatePart2.length;
            char[] to2 = new char[staticKeyStatePart2Length];
            System.arraycopy(staticKeyStatePart1, 0, to1, 0, staticKeyStatePart1Length);
            System.arraycopy(staticKeyStatePart2, 0, to2, 0, staticKeyStatePart2Length);
            to1[0] ^= key;
            to2[2] += (char) nodesCount;
            int dataLength = stringData.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                int counter = decryptCounter + 41;
                decryptCounterMod = counter % 128;
                int parity = counter % 2;
                int firstIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methods.get(1264827685);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                >> 16) + 14, 971 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeIntoResult(zero, zeroCopy, (byte) zeroCopy, name);
                        method = helperClass.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1264827685, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methods.get(1116259111);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                                - 9, (KeyEvent.getMaxKeyCode() >> 16) + 524, (char) TextUtils.getOffsetAfter("", 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeIntoResult(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1116259111, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixed = to1[state.index % 4] * 32718;
                char keyChar1 = to2[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar1;
                    args[1] = mixed;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(-1432081152);
                    if (method == null) {
                        int classSeed = 22 - TextUtils.lastIndexOf("", '0', 0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class helperClass = (Class) ReflectionCache.loadClass(classSeed,
                                308 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) ExpandableListView.getPackedPositionType(0L));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeIntoResult(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                        method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1432081152, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixed1 = to1[secondIndex] * 32718;
                char keyChar2 = to2[firstIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyChar2;
                    args[0] = mixed1;
                    Object method = ReflectionCache.methods.get(350408302);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 33,
                                TextUtils.indexOf("", '0', 0) + 132, (char) (18515 - Color.argb(0, 0, 0, 0))))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(350408302, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                to2[secondIndex] = charValue;
                to1[secondIndex] = state.currentChar;
                int position = state.index;
                char dataChar = stringData[state.index];
                decoded[position] = (char) (int) (to1[secondIndex] ^ dataChar ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                state.index++;
            }
            String decodedString = new String(decoded);
            int counter = decryptCounter + 49;
            decryptCounterMod = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = decodedString;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKeys() {
        keyLong = 8205551751029217665L;

        keyInt = -470809402;

        keyChar = '\u5981';
    }

    private static void decodeIntoResult(short sizeSeed, short offsetSeed, short step, Object[] result) {
        int value = step * 3 + 110;
        int sourceIndex = offsetSeed * 3 + 4;
        byte[] keys = encodedBytes;
        int length = sizeSeed * 2 + 1;
        byte[] bytes = new byte[length];
        int bytesIndex;
        if (keys == null) {
            int nextSourceIndex = sourceIndex;
            nextSourceIndex++;
            bytesIndex = 0;
            value = sourceIndex + length;
            sourceIndex = nextSourceIndex;
        } else {
            bytesIndex = 0;
        }
        while (true) {
            int nextBytesIndex = bytesIndex + 1;
            bytes[bytesIndex] = (byte) value;
            if (nextBytesIndex == length) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = keys[sourceIndex];
            sourceIndex++;
            bytesIndex = nextBytesIndex;
            value += delta;
        }
    }

    // Lets a checked Throwable escape without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
