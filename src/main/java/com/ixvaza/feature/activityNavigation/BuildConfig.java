package com.ixvaza.feature.activityNavigation;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecryptState;
import support.ReflectionCache;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    private static int key;
    private static final byte[] methodNameData = {};
    private static final int mask;
    private static int stateIndexA;
    private static int stateIndexB;
    private static int stateIndexC;
    private static int stateIndexD;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String BUILD_TYPE;

    static {
        mask = 33;
        stateIndexA = 0;
        stateIndexB = 1;
        stateIndexC = 0;
        stateIndexD = 1;
        initKey();
        int length = 39 - KeyEvent.normalizeMetaState(0);
        int offset = 122 - TextUtils.getOffsetBefore("", 0);
        int shift = 19 - ExpandableListView.getPackedPositionGroup(0L);
        char[] encoded = {};
        Object[] result;
        Object[] resultHolder = result = new Object[1];
        decodeString(length, offset, false, shift, encoded, result);
        LIBRARY_PACKAGE_NAME = ((String) resultHolder[0]).intern();
        int buildTypeLength = TextUtils.indexOf("", "", 0) + 7;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int buildTypeOffset = 127 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        float pointLength = PointF.length(0.0F, 0.0F);
        int buildTypeShift = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 7;
        char[] buildTypeEncoded = {};
        Object[] buildTypeResult;
        Object[] buildTypeHolder = buildTypeResult = new Object[1];
        decodeString(buildTypeLength, buildTypeOffset, true, buildTypeShift, buildTypeEncoded, buildTypeResult);
        BUILD_TYPE = ((String) buildTypeHolder[0]).intern();
        int state = stateIndexC + 49;
        stateIndexD = state % 128;
        int parity = state % 2;
    }

    // Decodes an encoded string: per-char offset and key transform, optional rotation and reversal.
    private static void decodeString(int length, int offset, boolean reverse, int shift, char[] encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            DecryptState state = new DecryptState();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                int counter = stateIndexB + 73;
                stateIndexA = counter % 128;
                int counterParity = counter % 2;
                state.current = encoded[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char value = decoded[position];
                int currentKey = key;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentKey;
                    args[0] = (int) value;
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        int classNameLength = KeyEvent.keyCodeFromString("") + 4;
                        int classNameOffset = android.os.Process.getGidForName("") + 304;
                        float minVolume = AudioTrack.getMinVolume();
                        Class decoderClass = (Class) ReflectionCache.resolveClass(classNameLength, classNameOffset,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte nameSeed = (byte) (mask & 7);
                        byte nameIndex = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(nameSeed, nameIndex, (byte) nameIndex, name);
                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                // Advances the state's index
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("")
                                + 40, 407 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) View.MeasureSpec.getMode(0));
                        byte nameSeed = (byte) 0;
                        byte nameIndex = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeMethodName(nameSeed, nameIndex, (byte) nameIndex, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int nextCounter = stateIndexB + 111;
                stateIndexA = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
            if (shift > 0) {
                state.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                int counter = stateIndexB + 23;
                stateIndexA = counter % 128;
                int counterParity = counter % 2;
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 39, ExpandableListView.getPackedPositionChild(0L) + 408,
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte nameSeed = (byte) 0;
                            byte nameIndex = (byte) nameSeed;
                            Object[] name = new Object[1];
                            decodeMethodName(nameSeed, nameIndex, (byte) nameIndex, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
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
                decoded = reversed;
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKey() {
        key = 1640644293;
    }

    private static void decodeMethodName(byte seed, short index, int count, Object[] result) {
        int value = 73 - seed;
        int position = index * 4 + 4;
        int scaledCount = count * 4;
        byte[] data = methodNameData;
        byte[] bytes = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int current;
        if (data == null) {
            value = last + position;
            position++;
            current = 0;
        } else {
            current = 0;
        }
        while (true) {
            bytes[current] = (byte) value;
            if (current == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            current++;
            value += data[position];
            position++;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
