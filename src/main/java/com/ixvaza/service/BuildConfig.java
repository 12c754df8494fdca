package com.ixvaza.service;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME;

    public static final String BUILD_TYPE;

    public static final String FLAVOR;

    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    private static final int stringSeed = 212;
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
        char packageKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        char[] packageKeyChars = {};
        char[] packageStateChars = {};
        int packageShift = ViewConfiguration.getKeyRepeatDelay() >> 16;
        char[] packageData = {};
        Object[] packageResult = new Object[1];
        decryptString(packageKey, packageKeyChars, packageStateChars, packageShift, packageData, packageResult);
        LIBRARY_PACKAGE_NAME = ((String) packageResult[0]).intern();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char flavorKey = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        char[] flavorKeyChars = {};
        char[] flavorStateChars = {};
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int flavorShift = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1;
        char[] flavorData = {};
        Object[] flavorResult = new Object[1];
        decryptString(flavorKey, flavorKeyChars, flavorStateChars, flavorShift, flavorData, flavorResult);
        FLAVOR = ((String) flavorResult[0]).intern();
        char buildTypeKey = (char) Color.green(0);
        char[] buildTypeKeyChars = {};
        char[] buildTypeStateChars = {};
        int buildTypeShift = (ViewConfiguration.getPressedStateDuration() >> 16) - 2096597007;
        char[] buildTypeData = {};
        Object[] buildTypeResult = new Object[1];
        decryptString(buildTypeKey, buildTypeKeyChars, buildTypeStateChars, buildTypeShift, buildTypeData,
                buildTypeResult);
        BUILD_TYPE = ((String) buildTypeResult[0]).intern();
        int next = initSeed + 121;
        initState = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string and stores it in out[0]; helper methods are
    // looked up reflectively and cached in ReflectionCache by a numeric key.
    private static void decryptString(char key, char[] keySource, char[] stateSource, int shift, char[] data,
            Object[] out) {
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            int keyLength = keySource.length;
            char[] keys = new char[keyLength];
            int stateLength = stateSource.length;
            char[] states = new char[stateLength];
            System.arraycopy(keySource, 0, keys, 0, keyLength);
            System.arraycopy(stateSource, 0, states, 0, stateLength);
            keys[0] ^= key;
            states[2] += (char) shift;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                int next = opaqueSeed + 3;
                opaqueState = next % 128;
                int parity = next % 2;
                Throwable error;
                decode: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methodCache.get(1264827685);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class type = (Class) ReflectionCache.findClass(14
                                    - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1),
                                    971 - KeyEvent.normalizeMetaState(0),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte nameLength = (byte) zero;
                            Object[] name = new Object[1];
                            decodeLiteral(zero, nameLength, (byte) (nameLength + 2), name);
                            method = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methodCache.get(1116259111);
                        if (secondMethod == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) ReflectionCache.findClass((elapsedRealtime < 0L
                                    ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38, 524 - View.resolveSize(0, 0),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte zero = (byte) 0;
                            byte nameLength = (byte) zero;
                            Object[] name = new Object[1];
                            decodeLiteral(zero, nameLength, (byte) (nameLength + 1), name);
                            secondMethod = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    int scaledKey = keys[state.index % 4] * 32718;
                    char stateChar = states[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) stateChar;
                        args[1] = scaledKey;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1432081152);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) ReflectionCache.findClass(23
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    ExpandableListView.getPackedPositionChild(0L) + 308,
                                    (char) View.resolveSizeAndState(0, 0, 0));
                            byte zero = (byte) 0;
                            byte nameLength = (byte) zero;
                            Object[] name = new Object[1];
                            decodeLiteral(zero, nameLength, (byte) nameLength, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    int scaledSecond = keys[second] * 32718;
                    char firstState = states[first];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) firstState;
                        args[0] = scaledSecond;
                        Object method = ReflectionCache.methodCache.get(350408302);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClass(Color.alpha(0) + 33,
                                    131 - ExpandableListView.getPackedPositionType(0L), (char) (18515 - Color.green(0))))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, method);
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    states[second] = mixedChar;
                    keys[second] = state.value;
                    int position = state.index;
                    char encoded = data[state.index];
                    result[position] = (char) (int) (keys[second] ^ encoded ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    int after = opaqueSeed + 119;
                    opaqueState = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initKeys() {
        xorKeyLong = 4423709589862515124L;
        xorKeyInt = -1171367551;
        xorKeyChar = '\u5981';
    }

    // Builds a method name from encodedData and stores it in result[0].
    private static void decodeLiteral(byte seedA, short lengthS, byte seedB, Object[] result) {
        int position = 4 - seedA * 4;
        byte[] source = encodedData;
        int destLength = lengthS * 3;
        int value = 116 - seedB * 3;
        byte[] buffer = new byte[destLength + 1];
        int dstPos = 0;
        if (source == null) {
            value += position++;
        }
        while (true) {
            buffer[dstPos] = (byte) value;
            if (dstPos == destLength) {
                result[0] = new String(buffer, 0);
                return;
            }
            dstPos++;
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
