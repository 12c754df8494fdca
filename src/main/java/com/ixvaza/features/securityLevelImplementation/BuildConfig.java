package com.ixvaza.features.securityLevelImplementation;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String FLAVOR;
    public static final String BUILD_TYPE;
    private static int indexSeed;
    private static int lengthSeed;
    private static byte[] encodedBytes;
    private static int builderSeed;
    private static short[] encodedShorts;
    private static final byte[] nameBytes = {};
    private static final int nameOffset;
    private static int decodeBranch;
    private static int decodeToggle;
    private static int initBranch;
    private static int initToggle;

    static {
        nameOffset = 4;
        decodeBranch = 0;
        decodeToggle = 1;
        initBranch = 0;
        initToggle = 1;
        initKeys();
        short packageOffset = (short) (48 - TextUtils.lastIndexOf("", '0', 0));
        long uptime = SystemClock.uptimeMillis();
        int packageLengthKey = -33 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        long uptimeAgain = SystemClock.uptimeMillis();
        int packageBuilderKey = 51697072 - (uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1);
        byte packageMask = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 110);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int packageIndexKey = 1620865438 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] packageResult = new Object[1];
        decode(packageOffset, packageLengthKey, packageBuilderKey, packageMask, packageIndexKey, packageResult);
        LIBRARY_PACKAGE_NAME = ((String) packageResult[0]).intern();
        short flavorOffset = (short) (TextUtils.getTrimmedLength("") - 117);
        int flavorLengthKey = ExpandableListView.getPackedPositionGroup(0L) - 34;
        int flavorBuilderKey = 51697071 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        byte flavorMask = (byte) (102 - TextUtils.getCapsMode("", 0, 0));
        long threadTime = SystemClock.currentThreadTimeMillis();
        int flavorIndexKey = 1620865487 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] flavorResult = new Object[1];
        decode(flavorOffset, flavorLengthKey, flavorBuilderKey, flavorMask, flavorIndexKey, flavorResult);
        FLAVOR = ((String) flavorResult[0]).intern();
        short buildTypeOffset = (short) (ImageFormat.getBitsPerPixel(0) + 52);
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int buildTypeLengthKey = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) - 33;
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        int buildTypeBuilderKey = 51697086 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
        float maxVolume = AudioTrack.getMaxVolume();
        byte buildTypeMask = (byte) (-107 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        long zoomControlsTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
        int buildTypeIndexKey = (zoomControlsTimeoutAgain < 0L ? -1 : zoomControlsTimeoutAgain == 0L ? 0 : 1) + 1620865495;
        Object[] buildTypeResult = new Object[1];
        decode(buildTypeOffset, buildTypeLengthKey, buildTypeBuilderKey, buildTypeMask, buildTypeIndexKey, buildTypeResult);
        BUILD_TYPE = ((String) buildTypeResult[0]).intern();
        int branch = initBranch + 75;
        initToggle = branch % 128;
        if (branch % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(short charOffset, int lengthKey, int builderKey, byte charMask, int indexKey, Object[] out) {
        try {
            int unusedRemainder = 2 % 2;
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthSeedValue = lengthSeed;
            Throwable failure;
            decoding: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = lengthSeedValue;
                    lengthArgs[0] = lengthKey;
                    Object lengthMethod = ReflectionCache.methodCache.get(-1932739849);
                    if (lengthMethod == null) {
                        int classKind = 4 - KeyEvent.normalizeMetaState(0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class decoderClass = (Class) ReflectionCache.resolveClass(classKind,
                                1636 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (30707 - (ViewConfiguration.getEdgeSlop() >> 16)));
                        byte nameIndex = (byte) (nameOffset - 4);
                        byte nameShift = (byte) nameIndex;
                        Object[] methodName = new Object[1];
                        decodeName(nameIndex, nameShift, (byte) nameShift, methodName);
                        lengthMethod = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, lengthMethod);
                    }
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                int useBytes;
                if (length == -1) {
                    int branch = decodeBranch + 125;
                    decodeToggle = branch % 128;
                    if (branch % 2 != 0) {
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    byte[] bytes = BuildConfig.encodedBytes;
                    if (bytes != null) {
                        int branch = decodeToggle + 69;
                        decodeBranch = branch % 128;
                        int byteCount;
                        byte[] converted;
                        int position;
                        if (branch % 2 != 0) {
                            byteCount = bytes.length;
                            converted = new byte[byteCount];
                            position = 1;
                        } else {
                            byteCount = bytes.length;
                            converted = new byte[byteCount];
                            position = 0;
                        }
                        for (; position < byteCount; position++) {
                            byte original = bytes[position];
                            byte convertedByte;
                            try {
                                Object[] byteArgs = {(int) original};
                                Object byteMethod = ReflectionCache.methodCache.get(-553899606);
                                if (byteMethod == null) {
                                    Class decoderClass = (Class) ReflectionCache.resolveClass(20
                                            - Color.green(0), KeyEvent.keyCodeFromString("") + 1303,
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 50761));
                                    byte nameIndex = (byte) (nameOffset - 4);
                                    byte nameShift = (byte) nameIndex;
                                    Object[] methodName = new Object[1];
                                    decodeName(nameIndex, nameShift, (byte) (nameShift + 2), methodName);
                                    byteMethod = decoderClass.getMethod((String) methodName[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606,
                                            byteMethod);
                                }
                                convertedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            converted[position] = convertedByte;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        byte[] sourceBytes = BuildConfig.encodedBytes;
                        int indexSeedValue = indexSeed;
                        int startIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexSeedValue;
                            indexArgs[0] = indexKey;
                            Object indexMethod = ReflectionCache.methodCache.get(-1932739849);
                            if (indexMethod == null) {
                                int classKind = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int classIndex = (ViewConfiguration.getTouchSlop() >> 8) + 1636;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class decoderClass = (Class) ReflectionCache.resolveClass(classKind, classIndex,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30706));
                                byte nameIndex = (byte) (nameOffset - 4);
                                byte nameShift = (byte) nameIndex;
                                Object[] methodName = new Object[1];
                                decodeName(nameIndex, nameShift, (byte) nameShift, methodName);
                                indexMethod = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, indexMethod);
                            }
                            startIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        length = (byte) ((byte) (int) (sourceBytes[startIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (lengthSeed ^ 0x38ded71b10092fc0L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[indexKey
                                + (int) (indexSeed ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (lengthSeed ^ 0x38ded71b10092fc0L));
                    }
                }
                if (length > 0) {
                    int branch = decodeBranch + 107;
                    decodeToggle = branch % 128;
                    int parity = branch % 2;
                    state.index = indexKey + length - 2 + (int) (indexSeed ^ 0x38ded71b10092fc0L) + useBytes;
                    int builderSeedValue = BuildConfig.builderSeed;
                    Object prepared;
                    try {
                        Object[] builderArgs = new Object[4];
                        builderArgs[3] = builder;
                        builderArgs[2] = builderSeedValue;
                        builderArgs[1] = builderKey;
                        builderArgs[0] = state;
                        Object builderMethod = ReflectionCache.methodCache.get(1461278001);
                        if (builderMethod == null) {
                            Class decoderClass = (Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0)
                                    + 4, 988 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) View.getDefaultSize(0, 0));
                            byte nameIndex = (byte) (nameOffset - 4);
                            byte nameShift = (byte) nameIndex;
                            Object[] methodName = new Object[1];
                            decodeName(nameIndex, nameShift, (byte) (nameShift + 1), methodName);
                            builderMethod = decoderClass.getMethod((String) methodName[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, builderMethod);
                        }
                        prepared = ((Method) builderMethod).invoke(null, builderArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    ((StringBuilder) prepared).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = BuildConfig.encodedBytes;
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] converted = new byte[byteCount];
                        for (int position = 0; position < byteCount; position++) {
                            converted[position] = (byte) (int) (bytes[position] ^ 0x38ded71b10092fc0L);
                        }
                        bytes = converted;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    while (state.count < length) {
                        if (hasBytes != 0) {
                            byte encoded = (byte) (int) (BuildConfig.encodedBytes[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (encoded + charOffset) ^ charMask));
                        } else {
                            short encoded = (short) (int) (encodedShorts[state.index--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (encoded + charOffset) ^ charMask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKeys() {
        indexSeed = -1888837213;
        lengthSeed = 269037537;
        encodedBytes = new byte[]{};
        builderSeed = -320731788;
    }

    // Builds a reflective member name from nameBytes into out[0].
    private static void decodeName(int index, short shift, byte offset, Object[] out) {
        byte[] source = nameBytes;
        int value = 4 - shift * 2;
        int last = index * 3;
        int step = offset + 104;
        byte[] result = new byte[last + 1];
        building: {
            int written;
            int position;
            if (source == null) {
                written = 0;
                position = value;
            } else {
                int current = 0;
                position = value;
                value = step;
                result[current] = (byte) value;
                written = current + 1;
                if (current == last) {
                    break building;
                }
                step = source[position];
            }
            while (true) {
                value += -step;
                position++;
                int current = written;
                result[current] = (byte) value;
                written = current + 1;
                if (current == last) {
                    break;
                }
                step = source[position];
            }
        }
        out[0] = new String(result, 0);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
