package com.ixvaza.core.system.services;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;

public final class BuildConfig {
    public static final String BUILD_TYPE;
    public static final boolean DEBUG = false;
    public static final String FLAVOR;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String contentProviderName;
    private static char[] keyChars;
    private static int keyOffset;

    private static int stateC;
    private static int stateA;

    private static boolean useIntKey;
    private static boolean useByteKey;

    private static final byte[] encodedData = {};
    private static final int dataSeed = 4;
    private static int counterA = 0;
    private static int counterB = 1;

    static {
        stateC = 0;
        stateA = 1;
        initStatics();
        long packedChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int offsetForContentProvider = 126 - (packedChildPosition < 0L ? -1 : packedChildPosition == 0L ? 0 : 1);
        byte[] emptyByteArray = {};
        Object[] resultContentProviderArray = new Object[1];
        decodeString(offsetForContentProvider, emptyByteArray, null, null, resultContentProviderArray);
        contentProviderName = ((String) resultContentProviderArray[0]).intern();
        int offsetForPackageName = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        byte[] emptyByteArrayForPackageName = {};
        Object[] resultEmptyByteArray = new Object[1];
        decodeString(offsetForPackageName, emptyByteArrayForPackageName, null, null, resultEmptyByteArray);
        LIBRARY_PACKAGE_NAME = ((String) resultEmptyByteArray[0]).intern();
        long packedGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
        int offsetForFlavor = 127 - (packedGroupPosition < 0L ? -1 : packedGroupPosition == 0L ? 0 : 1);
        byte[] emptyByteArrayForFlavor = {};
        Object[] resultEmptyByteArrayForFlavor = new Object[1];
        decodeString(offsetForFlavor, emptyByteArrayForFlavor, null, null, resultEmptyByteArrayForFlavor);
        FLAVOR = ((String) resultEmptyByteArrayForFlavor[0]).intern();
        int offsetForBuildType = 127 - View.MeasureSpec.getSize(0);
        byte[] emptyByteArrayForBuildType = {};
        Object[] resultEmptyByteArrayForBuildType = new Object[1];
        decodeString(offsetForBuildType, emptyByteArrayForBuildType, null, null, resultEmptyByteArrayForBuildType);
        BUILD_TYPE = ((String) resultEmptyByteArrayForBuildType[0]).intern();
        int stateSum = stateA + 63;
        stateC = stateSum % 128;
        int stateParity = stateSum % 2;
    }

    private static void decodeString(int optionB, byte[] passEncryptedCopy, char[] charEncryptByteCopy,
                                     int[] optionAIntCopy, Object[] argCopy) {

        try {
            int unused = 2 % 2;
            DecodeCursor decodeStringHelper = new DecodeCursor();
            char[] currentKeyChars = keyChars;
            Throwable failure;
            decode: {
                if (currentKeyChars != null) {
                    int keyCounterSum = counterA + 61;
                    counterB = keyCounterSum % 128;
                    int keyCounterParity = keyCounterSum % 2;
                    int keyCharsInt = currentKeyChars.length;
                    char[] tempCharArray = new char[keyCharsInt];
                    for (int keyCharsPosition = 0; keyCharsPosition < keyCharsInt; keyCharsPosition++) {
                        char keyChar = currentKeyChars[keyCharsPosition];
                        char decodedChar;
                        try {
                            Object[] charArgs = {(int) keyChar};
                            Object byteDecryptValueMethod = ReflectionCache.methods.get(398342046);
                            if (byteDecryptValueMethod == null) {
                                long packedGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                byteDecryptValueMethod = ((Class) ReflectionCache.resolveClass(10
                                        - (packedGroupPosition < 0L ? -1 : packedGroupPosition == 0L ? 0 : 1),
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 73,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31282)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(398342046, byteDecryptValueMethod);
                            }
                            decodedChar = (Character) ((Method) byteDecryptValueMethod).invoke(null, charArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        tempCharArray[keyCharsPosition] = decodedChar;
                    }
                    int doneCounterSum = counterB + 29;
                    counterA = doneCounterSum % 128;
                    int doneCounterParity = doneCounterSum % 2;
                    currentKeyChars = tempCharArray;
                }
                int offsetValue = keyOffset;
                int remainderOfDivideInt;
                try {
                    Object[] offsetArgs = {offsetValue};
                    Object otherDecryptValueMethod = ReflectionCache.methods.get(-648424628);
                    if (otherDecryptValueMethod == null) {
                        int classIndex = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class decodedClass = (Class) ReflectionCache.resolveClass(classIndex,
                                1436 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) View.MeasureSpec.getSize(0));
                        byte nameKey = (byte) (dataSeed - 4);
                        byte nameKeyCopy = (byte) nameKey;
                        Object[] methodName = new Object[1];
                        decodeBytes(nameKey, nameKeyCopy, (byte) nameKeyCopy, methodName);
                        otherDecryptValueMethod = decodedClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(-648424628, otherDecryptValueMethod);
                    }
                    remainderOfDivideInt = (Integer) ((Method) otherDecryptValueMethod).invoke(null, offsetArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (useByteKey) {
                    decodeStringHelper.length = passEncryptedCopy.length;
                    char[] resultChars = new char[decodeStringHelper.length];
                    decodeStringHelper.index = 0;
                    while (decodeStringHelper.index < decodeStringHelper.length) {
                        resultChars[decodeStringHelper.index] = (char) (currentKeyChars[passEncryptedCopy[decodeStringHelper.length - 1
                                - decodeStringHelper.index] + optionB] - remainderOfDivideInt);
                        // the cursor is passed to the resolved method on each step
                        try {
                            Object[] stepArgs = {decodeStringHelper, decodeStringHelper};
                            Object stepMethod = ReflectionCache.methods.get(-1829869348);
                            if (stepMethod == null) {
                                int classIndex = View.MeasureSpec.getSize(0) + 4;
                                int classLength = (byte) KeyEvent.getModifierMetaStateMask() + 1490;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class decodedClass = (Class) ReflectionCache.resolveClass(classIndex, classLength,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                                byte nameKey = (byte) (dataSeed - 3);
                                byte nameLength = (byte) (nameKey - 1);
                                Object[] methodName = new Object[1];
                                decodeBytes(nameKey, nameLength, (byte) nameLength, methodName);
                                stepMethod = decodedClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, stepMethod);
                            }
                            ((Method) stepMethod).invoke(null, stepArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    argCopy[0] = new String(resultChars);
                    return;
                }
                if (!useIntKey) {
                    decodeStringHelper.length = optionAIntCopy.length;
                    char[] resultChars = new char[decodeStringHelper.length];
                    decodeStringHelper.index = 0;
                    while (decodeStringHelper.index < decodeStringHelper.length) {
                        int counterSum = counterA + 15;
                        counterB = counterSum % 128;
                        int counterParity = counterSum % 2;
                        resultChars[decodeStringHelper.index] = (char) (currentKeyChars[optionAIntCopy[decodeStringHelper.length - 1
                                - decodeStringHelper.index] - optionB] - remainderOfDivideInt);
                        decodeStringHelper.index++;
                    }
                    String decoded = new String(resultChars);
                    int counterSum = counterA + 117;
                    counterB = counterSum % 128;
                    if (counterSum % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    argCopy[0] = decoded;
                    return;
                }
                decodeStringHelper.length = charEncryptByteCopy.length;
                char[] resultChars = new char[decodeStringHelper.length];
                decodeStringHelper.index = 0;
                while (true) {
                    if (decodeStringHelper.index >= decodeStringHelper.length) {
                        argCopy[0] = new String(resultChars);
                        return;
                    }
                    int counterSum = counterA + 99;
                    counterB = counterSum % 128;
                    int counterParity = counterSum % 2;
                    resultChars[decodeStringHelper.index] = (char) (currentKeyChars[charEncryptByteCopy[decodeStringHelper.length - 1
                            - decodeStringHelper.index] - optionB] - remainderOfDivideInt);
                    // the cursor is passed to the resolved method on each step
                    try {
                        Object[] stepArgs = {decodeStringHelper, decodeStringHelper};
                        Object stepMethod = ReflectionCache.methods.get(-1829869348);
                        if (stepMethod == null) {
                            Class decodedClass = (Class) ReflectionCache.resolveClass(4
                                    - (ViewConfiguration.getScrollBarSize() >> 8),
                                    1489 - TextUtils.getCapsMode("", 0, 0),
                                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                            byte nameKey = (byte) (dataSeed - 3);
                            byte nameLength = (byte) (nameKey - 1);
                            Object[] methodName = new Object[1];
                            decodeBytes(nameKey, nameLength, (byte) nameLength, methodName);
                            stepMethod = decodedClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1829869348, stepMethod);
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }

    }

    static void initStatics() {
        keyChars = new char[]{};
        useIntKey = true;
        keyOffset = -5209022;
        useByteKey = true;
    }

    private static void decodeBytes(short optionA, byte optionB, short optionC, Object[] argCopy) {
        byte[] passEncryption = encodedData;
        int readIndex = 4 + optionB * 2;
        int value = 101 - optionA * 2;
        int lastIndex = optionC * 4;
        byte[] decoded = new byte[lastIndex + 1];
        int i = 0;
        if (passEncryption == null) {
            value = lastIndex + -readIndex;
            readIndex++;
        }
        while (true) {
            decoded[i] = (byte) value;
            if (i == lastIndex) {
                break;
            }
            int nextIndex = readIndex + 1;
            value += -passEncryption[readIndex];
            i++;
            readIndex = nextIndex;
        }
        argCopy[0] = new String(decoded, 0);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
