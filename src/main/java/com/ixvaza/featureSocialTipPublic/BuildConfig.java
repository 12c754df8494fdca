package com.ixvaza.featureSocialTipPublic;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectiveLoader;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String BUILD_TYPE;
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_KEY;
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    private static int flowCounter;
    private static int flowStep;
    private static int initCounter;
    private static int initStep;

    static void initKeys() {
        keyLong = 8205551751029217665L;
        keyInt = -1171367551;
        keyChar = '\ud8b8';
    }

    static {
        NAME_KEY = 148;
        flowCounter = 0;
        flowStep = 1;
        initCounter = 0;
        initStep = 1;
        initKeys();
        char packageMask = (char) (android.os.Process.myTid() >> 22);
        char[] packageKey = {};
        char[] packageSeed = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        int packageShift = -34437875 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char[] packageInput = {};
        Object[] packageResult = new Object[1];
        decode(packageMask, packageKey, packageSeed, packageShift, packageInput, packageResult);
        LIBRARY_PACKAGE_NAME = ((String) packageResult[0]).intern();
        char typeMask = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        char[] typeKey = {};
        char[] typeSeed = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int typeShift = -1105706866 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char[] typeInput = {};
        Object[] typeResult = new Object[1];
        decode(typeMask, typeKey, typeSeed, typeShift, typeInput, typeResult);
        BUILD_TYPE = ((String) typeResult[0]).intern();
        int step = initStep + 9;
        initCounter = step % 128;
        int stepParity = step % 2;
    }

    // Decodes an obfuscated string into result[0], resolving its helper methods by reflection.
    private static void decode(char mask, char[] key, char[] seed, int shift, char[] input, Object[] result) {
        try {
            int parity = 2 % 2;
            DecodeState state = new DecodeState();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            keyCopy[0] ^= mask;
            seedCopy[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            state.position = 0;
            int step = flowStep + 63;
            flowCounter = step % 128;
            int stepParity = step % 2;
            while (state.position < length) {
                int loopStep = flowStep + 23;
                flowCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                body: {
                    int seedIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        Object method = ReflectiveLoader.methodCache.get(1264827685);
                        if (method == null) {
                            Class owner = (Class) ReflectiveLoader.loadClass(13
                                    - MotionEvent.axisFromString(""), 970 - TextUtils.lastIndexOf("", '0'),
                                    (char) View.MeasureSpec.getSize(0));
                            byte zero = (byte) 0;
                            byte offset = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, offset, (byte) (offset - 1), name);
                            method = owner.getMethod((String) name[0], Object.class);
                            ReflectiveLoader.methodCache.put(1264827685, method);
                        }
                        seedIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] nextArgs = {state};
                        Object nextMethod = ReflectiveLoader.methodCache.get(1116259111);
                        if (nextMethod == null) {
                            Class owner = (Class) ReflectiveLoader.loadClass(Drawable.resolveOpacity(0,
                                    0) + 39, 524 - KeyEvent.keyCodeFromString(""),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                            byte zero = (byte) 0;
                            byte offset = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            decodeName(zero, offset, (byte) -offset, name);
                            nextMethod = owner.getMethod((String) name[0], Object.class);
                            ReflectiveLoader.methodCache.put(1116259111, nextMethod);
                        }
                        keyIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break body;
                    }
                    int scaledKey = keyCopy[state.position % 4] * 32718;
                    char seedChar = seedCopy[seedIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) seedChar;
                        args[1] = scaledKey;
                        args[0] = state;
                        Object method = ReflectiveLoader.methodCache.get(-1432081152);
                        if (method == null) {
                            Class owner = (Class) ReflectiveLoader.loadClass(23
                                    - ExpandableListView.getPackedPositionType(0L),
                                    307 - TextUtils.getTrimmedLength(""), (char) (-1 - TextUtils.indexOf("", '0')));
                            byte zero = (byte) 0;
                            byte offset = (byte) (zero + 2);
                            Object[] name = new Object[1];
                            decodeName(zero, offset, (byte) (offset - 3), name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectiveLoader.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break body;
                    }
                    int scaledIndexKey = keyCopy[keyIndex] * 32718;
                    char indexSeedChar = seedCopy[seedIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) indexSeedChar;
                        args[0] = scaledIndexKey;
                        Object method = ReflectiveLoader.methodCache.get(350408302);
                        if (method == null) {
                            method = ((Class) ReflectiveLoader.loadClass(android.os.Process.getGidForName("") + 34,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 131,
                                    (char) (18515 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                                    .getMethod("", int.class, int.class);
                            ReflectiveLoader.methodCache.put(350408302, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break body;
                    }
                    seedCopy[keyIndex] = mixed;
                    keyCopy[keyIndex] = state.current;
                    int position = state.position;
                    char inputChar = input[state.position];
                    output[position] = (char) (int) (keyCopy[keyIndex] ^ inputChar ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                    state.position++;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_BYTES into result[0].
    private static void decodeName(short seed, byte offset, int index, Object[] result) {
        int position = index + 4;
        byte[] bytes = NAME_BYTES;
        int length = 1 - seed * 4;
        int value = offset * 3 + 110;
        byte[] name = new byte[length];
        int written;
        if (bytes == null) {
            value = -value + length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            name[written] = (byte) value;
            position++;
            if (next == length) {
                result[0] = new String(name, 0);
                return;
            }
            value = -bytes[position] + value;
            written = next;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
