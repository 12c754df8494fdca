package com.ixvaza.feature.biometric;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecryptCounter;
import support.ReflectionCache;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    private static char[] resourceBuffer;
    private static final byte[] methodNameData = {};
    private static final int mask;
    private static int stateIndexA;
    private static int stateIndexB;
    private static int stateIndexC;
    private static int stateIndexD;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String BUILD_TYPE;

    static {
        mask = 35;
        stateIndexA = 0;
        stateIndexB = 1;
        stateIndexC = 0;
        stateIndexD = 1;
        initChars();
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        decodeString(params, false, flags, result);
        LIBRARY_PACKAGE_NAME = ((String) result[0]).intern();
        int[] buildTypeParams = {};
        byte[] buildTypeFlags = {0, 1, 1, 1, 0, 0, 0};
        Object[] buildTypeResult = new Object[1];
        decodeString(buildTypeParams, false, buildTypeFlags, buildTypeResult);
        BUILD_TYPE = ((String) buildTypeResult[0]).intern();
        int state = stateIndexD + 43;
        stateIndexC = state % 128;
        if (state % 2 != 0) {
            int unused = 10 / 0;
        }
    }

    // Decodes a slice of the resource buffer: per-char transforms, optional rotation, reversal and offset.
    private static void decodeString(int[] params, boolean reverse, byte[] flags, Object[] result) {
        try {
            int unused = 2 % 2;
            DecryptCounter counter = new DecryptCounter();
            int start = params[0];
            int length = params[1];
            int delta = params[2];
            int shift = params[3];
            char[] source = BuildConfig.resourceBuffer;
            Throwable failure;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] unpacked = new char[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        char value = source[i];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methodCache.get(-647888390);
                            if (method == null) {
                                int classNameLength = 4 - View.combineMeasuredStates(0, 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class decoderClass = (Class) ReflectionCache.resolveClass(classNameLength,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1434,
                                        (char) TextUtils.indexOf("", "", 0, 0));
                                byte nameSeed = (byte) 0;
                                byte nameIndex = (byte) nameSeed;
                                Object[] name = new Object[1];
                                decodeMethodName(nameSeed, nameIndex, (byte) (nameIndex + 2), name);
                                method = decoderClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        unpacked[i] = charValue;
                    }
                    source = unpacked;
                }
                char[] decoded = new char[length];
                System.arraycopy(source, start, decoded, 0, length);
                if (flags != null) {
                    char[] mixed = new char[length];
                    counter.index = 0;
                    char previous = '\0';
                    while (counter.index < length) {
                        if (flags[counter.index] == 1) {
                            int position = counter.index;
                            char value = decoded[counter.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) value;
                                Object method = ReflectionCache.methodCache.get(-2099486902);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                                            >> 16) + 24, android.os.Process.getGidForName("") + 1336,
                                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    byte nameSeed = (byte) 0;
                                    byte nameIndex = (byte) nameSeed;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameSeed, nameIndex, (byte) (nameIndex + 3), name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-2099486902,
                                            method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = counter.index;
                            char value = decoded[counter.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) value;
                                Object method = ReflectionCache.methodCache.get(-195520454);
                                if (method == null) {
                                    int classNameLength = TextUtils.indexOf("", '0', 0, 0) + 5;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class decoderClass = (Class) ReflectionCache.resolveClass(classNameLength,
                                            1474 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) View.combineMeasuredStates(0, 0));
                                    byte nameSeed = (byte) 0;
                                    byte nameIndex = (byte) nameSeed;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameSeed, nameIndex, (byte) nameIndex, name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-195520454,
                                            method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        }
                        previous = mixed[counter.index];
                        // Advances the counter's index
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methodCache.get(470937585);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.resolveClass(4 - Color.blue(0),
                                        1489 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                                byte nameSeed = (byte) 0;
                                byte nameIndex = (byte) nameSeed;
                                Object[] name = new Object[1];
                                decodeMethodName(nameSeed, nameIndex, (byte) (nameIndex + 1), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    decoded = mixed;
                }
                if (shift > 0) {
                    int state = stateIndexA + 109;
                    stateIndexB = state % 128;
                    int parity = state % 2;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int tail = length - shift;
                    System.arraycopy(copy, 0, decoded, tail, shift);
                    System.arraycopy(copy, shift, decoded, 0, tail);
                }
                if (reverse) {
                    int state = stateIndexA + 105;
                    stateIndexB = state % 128;
                    int parity = state % 2;
                    char[] reversed = new char[length];
                    int next = 0;
                    while (true) {
                        counter.index = next;
                        if (counter.index >= length) {
                            break;
                        }
                        reversed[counter.index] = decoded[length - counter.index - 1];
                        next = counter.index + 1;
                    }
                    decoded = reversed;
                }
                if (delta > 0) {
                    int state = stateIndexA + 57;
                    stateIndexB = state % 128;
                    int parity = state % 2;
                    int next = 0;
                    while (true) {
                        counter.index = next;
                        if (counter.index >= length) {
                            break;
                        }
                        decoded[counter.index] = (char) (decoded[counter.index] - params[2]);
                        next = counter.index + 1;
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initChars() {
        resourceBuffer = new char[]{};
    }

    private static void decodeMethodName(int index, byte count, short seed, Object[] result) {
        int position = index * 3 + 4;
        byte[] data = methodNameData;
        int doubledCount = count * 2;
        int value = 121 - seed;
        byte[] bytes = new byte[1 - doubledCount];
        int last = 0 - doubledCount;
        int current = -1;
        if (data == null) {
            int nextPosition = position;
            nextPosition++;
            current = -1;
            value = position + last;
            position = nextPosition;
        }
        while (true) {
            current++;
            bytes[current] = (byte) value;
            if (current == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte step = data[position];
            position++;
            value = step + value;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
