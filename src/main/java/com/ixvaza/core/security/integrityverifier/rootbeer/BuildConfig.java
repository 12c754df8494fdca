package com.ixvaza.core.security.integrityverifier.rootbeer;

import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;

public final class BuildConfig {
    public static final String BUILD_TYPE;
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME;
    private static char[] keyChars;
    private static int keyOffset;

    private static int stateA;
    private static int stateB;
    private static boolean useByteKey;
    private static boolean useCharKey;

    private static final byte[] encodedData = {};
    private static final int dataSeed = 109;
    private static int counterA = 0;
    private static int counterB = 1;

    static {
        stateA = 0;
        stateB = 1;
        initStatics();
        int offsetForPackageName = 127 - View.resolveSize(0, 0);
        byte[] emptyByteArrayForPkg = {};
        Object[] resultPkg = new Object[1];
        decodeString(offsetForPackageName, emptyByteArrayForPkg, null, null, resultPkg);
        LIBRARY_PACKAGE_NAME = ((String) resultPkg[0]).intern();

        int offsetForBuildType = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
        byte[] emptyByteArrayForBuildType = {};
        Object[] resultBuildType = new Object[1];
        decodeString(offsetForBuildType, emptyByteArrayForBuildType, null, null, resultBuildType);
        BUILD_TYPE = ((String) resultBuildType[0]).intern();
        int stateSum = stateA + 87;
        stateB = stateSum % 128;
        int stateParity = stateSum % 2;
    }

    private static void decodeString(int offset, byte[] byteKey, char[] charKey, int[] intKey, Object[] result) {
        try {
            int unused = 2 % 2;
            DecodeCursor helper = new DecodeCursor();
            char[] keys = keyChars;
            Throwable failure;
            decode: {
                if (keys != null) {
                    int len = keys.length;
                    char[] decodedKeys = new char[len];
                    for (int i = 0; i < len; i++) {
                        char keyChar = keys[i];
                        char decodedChar;
                        try {
                            Object[] charArgs = {(int) keyChar};
                            Object charMethod = ReflectionCache.methods.get(398342046);
                            if (charMethod == null) {
                                int classIndex = TextUtils.indexOf("", '0', 0, 0) + 11;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                charMethod = ((Class) ReflectionCache.resolveClass(classIndex,
                                        74 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) (TextUtils.lastIndexOf("", '0') + 31283))).getMethod("", int.class);
                                ReflectionCache.methods.put(398342046, charMethod);
                            }
                            decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedKeys[i] = decodedChar;
                    }
                    int counterSum = counterA + 51;
                    counterB = counterSum % 128;
                    if (counterSum % 2 == 0) {
                        int unusedQuotient = 2 / 3;
                    }
                    keys = decodedKeys;
                }
                int baseDecodeValueGet = keyOffset;
                int baseDecodeValueSets;
                try {
                    Object[] offsetArgs = {baseDecodeValueGet};
                    Object offsetMethod = ReflectionCache.methods.get(-648424628);
                    if (offsetMethod == null) {
                        int classIndex = 52 - AndroidCharacter.getMirror('0');
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class decodedClass = (Class) ReflectionCache.resolveClass(classIndex,
                                1435 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1));
                        byte nameKey = (byte) 0;
                        byte nameKeyCopy = (byte) nameKey;
                        Object[] methodName = new Object[1];
                        decodeBytes(nameKey, nameKeyCopy, (byte) nameKeyCopy, methodName);
                        offsetMethod = decodedClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(-648424628, offsetMethod);
                    }
                    baseDecodeValueSets = (Integer) ((Method) offsetMethod).invoke(null, offsetArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (useByteKey) {
                    helper.length = byteKey.length;
                    char[] resultChars = new char[helper.length];
                    helper.index = 0;
                    while (helper.index < helper.length) {
                        resultChars[helper.index] = (char) (keys[byteKey[helper.length
                                - 1 - helper.index] + offset] - baseDecodeValueSets);
                        // the cursor is passed to the resolved method on each step
                        try {
                            Object[] stepArgs = {helper, helper};
                            Object stepMethod = ReflectionCache.methods.get(-1829869348);
                            if (stepMethod == null) {
                                int classIndex = View.combineMeasuredStates(0, 0) + 4;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class decodedClass = (Class) ReflectionCache.resolveClass(classIndex,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1488,
                                        (char) KeyEvent.getDeadChar(0, 0));
                                byte nameKey = (byte) 0;
                                byte nameKeyCopy = (byte) nameKey;
                                Object[] methodName = new Object[1];
                                decodeBytes(nameKey, nameKeyCopy, (byte) (nameKeyCopy + 1), methodName);
                                stepMethod = decodedClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, stepMethod);
                            }
                            ((Method) stepMethod).invoke(null, stepArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(resultChars);
                    return;
                }
                if (useCharKey) {
                    helper.length = charKey.length;
                    char[] resultChars = new char[helper.length];
                    helper.index = 0;
                    while (helper.index < helper.length) {
                        resultChars[helper.index] = (char) (keys[charKey[helper.length
                                - 1 - helper.index] - offset] - baseDecodeValueSets);
                        // the cursor is passed to the resolved method on each step
                        try {
                            Object[] stepArgs = {helper, helper};
                            Object stepMethod = ReflectionCache.methods.get(-1829869348);
                            if (stepMethod == null) {
                                int classIndex = AndroidCharacter.getMirror('0') - 44;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class decodedClass = (Class) ReflectionCache.resolveClass(classIndex,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1489,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte nameKey = (byte) 0;
                                byte nameKeyCopy = (byte) nameKey;
                                Object[] methodName = new Object[1];
                                decodeBytes(nameKey, nameKeyCopy, (byte) (nameKeyCopy + 1), methodName);
                                stepMethod = decodedClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, stepMethod);
                            }
                            ((Method) stepMethod).invoke(null, stepArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    result[0] = new String(resultChars);
                    return;
                }
                helper.length = intKey.length;
                char[] resultChars = new char[helper.length];
                helper.index = 0;
                while (helper.index < helper.length) {
                    int counterSum = counterA + 65;
                    counterB = counterSum % 128;
                    int counterParity = counterSum % 2;
                    resultChars[helper.index] = (char) (keys[intKey[helper.length
                            - 1 - helper.index] - offset] - baseDecodeValueSets);
                    helper.index++;
                }
                result[0] = new String(resultChars);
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

    static void initStatics() {
        keyChars = new char[]{};
        useCharKey = true;
        keyOffset = -5208630;
        useByteKey = true;
    }

    private static void decodeBytes(short keyA, short keyB, int keyC, Object[] result) {
        byte[] encodedBytes = encodedData;

        int decodeValueA = 101 - keyC * 2;
        int decodeValueB = 3 - keyA * 2;
        int decodeValueC = 1 - keyB * 4;

        byte[] decodedBytes = new byte[decodeValueC];
        int decodedIndex = 0;

        if (encodedBytes == null) {
            decodeValueA += decodeValueC;
        }

        while (true) {
            decodedBytes[decodedIndex] = (byte) decodeValueA;

            if (++decodedIndex == decodeValueC) {
                result[0] = new String(decodedBytes, 0);
                return;
            }

            decodeValueB += 1;
            int currentDecodeValue = decodeValueA + encodedBytes[decodeValueB];
            decodeValueA = currentDecodeValue;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
