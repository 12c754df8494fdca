package com.ixvaza.audioReader;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.EODDictionary;
import support.ReflectionCache;

public final class BuildConfig {
    private static final byte[] encodedBytes = {};
    private static final int encodingSeed = '\u00d0';
    private static int[] cachedValues;
    private static int opCounter = 0;
    private static int opIndex = 1;
    private static int stateA = 0;
    private static int stateB = 1;

    public static final String APPLICATION_ID;
    public static final String BUILD_TYPE;
    public static final boolean DEBUG = false;
    public static final String FLAVOR;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME;

    static {
        initCachedValues();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int obfuscatedValue1 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2;
        int[] obfuscatedArray1 = {1966838715, 2021680951};
        Object[] obfuscatedOutput1 = new Object[1];
        decryptString(obfuscatedValue1, obfuscatedArray1, obfuscatedOutput1);
        VERSION_NAME = ((String) obfuscatedOutput1[0]).intern();
        FLAVOR = "";
        float complexToFloat = TypedValue.complexToFloat(0);
        int obfuscatedValue2 = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        int[] obfuscatedArray2 = {};
        Object[] obfuscatedOutput2 = new Object[1];
        decryptString(7 - obfuscatedValue2, obfuscatedArray2, obfuscatedOutput2);
        BUILD_TYPE = ((String) obfuscatedOutput2[0]).intern();
        int obfuscatedValue3 = View.resolveSizeAndState(0, 0, 0) + 24;
        int[] obfuscatedArray3 = {};
        Object[] obfuscatedOutput3 = new Object[1];
        decryptString(obfuscatedValue3, obfuscatedArray3, obfuscatedOutput3);
        APPLICATION_ID = ((String) obfuscatedOutput3[0]).intern();
        stateA = ((125 + stateB) % 128);
    }

    /**
     * Decodes a string packed as pairs of ints into {@code output[0]}, using round keys
     * resolved through reflectively looked-up methods.
     */
    private static void decryptString(int length, int[] encoded, Object[] output) {
        try {
            int unusedParity = 2 % 2;
            EODDictionary dictionary = new EODDictionary();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] keyTable = cachedValues;
            Throwable failure;
            decode: {
                if (keyTable != null) {
                    int keyLength = keyTable.length;
                    int[] resolvedKeys = new int[keyLength];
                    int index = 0;
                    while (index < keyLength) {
                        int counter = opCounter + 25;
                        opIndex = counter % 128;
                        if (counter % 2 == 0) {
                            int key = keyTable[index];
                            int resolved;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionCache.methodCache.get(-1936319349);
                                if (method == null) {
                                    Class<?> ownerClass = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("",
                                            "", 0, 0) + 4, ExpandableListView.getPackedPositionChild(0L) + 1613,
                                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 65419));
                                    byte nameSeed = (byte) 2;
                                    byte nameLength = (byte) (nameSeed - 2);
                                    Object[] nameOutput = new Object[1];
                                    decodeMethodName(nameSeed, nameLength, (byte) nameLength, nameOutput);
                                    method = ownerClass.getMethod((String) nameOutput[0], int.class);
                                    ReflectionCache.methodCache.put(-1936319349, method);
                                }
                                resolved = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            resolvedKeys[index] = resolved;
                            index >>= 1;
                            continue;
                        }
                        int key = keyTable[index];
                        int resolved;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> ownerClass = (Class<?>) ReflectionCache.loadClass(4
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        Gravity.getAbsoluteGravity(0, 0) + 1612,
                                        (char) (View.resolveSize(0, 0) + 65419));
                                byte nameSeed = (byte) 2;
                                byte nameLength = (byte) (nameSeed - 2);
                                Object[] nameOutput = new Object[1];
                                decodeMethodName(nameSeed, nameLength, (byte) nameLength, nameOutput);
                                method = ownerClass.getMethod((String) nameOutput[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            resolved = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        resolvedKeys[index] = resolved;
                        index++;
                    }
                    int counter = opCounter + 27;
                    opIndex = counter % 128;
                    int parity = counter % 2;
                    keyTable = resolvedKeys;
                }
                int keyLength = keyTable.length;
                int[] roundKeys = new int[keyLength];
                int[] sourceKeys = cachedValues;
                if (sourceKeys != null) {
                    int counter = opCounter + 35;
                    opIndex = counter % 128;
                    int[] resolvedKeys;
                    int index;
                    int sourceLength;
                    if (counter % 2 == 0) {
                        sourceLength = sourceKeys.length;
                        resolvedKeys = new int[sourceLength];
                        index = 1;
                    } else {
                        sourceLength = sourceKeys.length;
                        resolvedKeys = new int[sourceLength];
                        index = 0;
                    }
                    while (index < sourceLength) {
                        int key = sourceKeys[index];
                        int resolved;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                Class<?> ownerClass = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                        >> 16) + 4, 1612 - ExpandableListView.getPackedPositionType(0L),
                                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 65419));
                                byte nameSeed = (byte) 2;
                                byte nameLength = (byte) (nameSeed - 2);
                                Object[] nameOutput = new Object[1];
                                decodeMethodName(nameSeed, nameLength, (byte) nameLength, nameOutput);
                                method = ownerClass.getMethod((String) nameOutput[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            resolved = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        resolvedKeys[index] = resolved;
                        index++;
                        int loopCounter = opCounter + 57;
                        opIndex = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                    }
                    int exitCounter = opIndex + 73;
                    opCounter = exitCounter % 128;
                    int exitParity = exitCounter % 2;
                    sourceKeys = resolvedKeys;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
                dictionary.blockIndex = 0;
                int counter = opCounter + 105;
                opIndex = counter % 128;
                int parity = counter % 2;
                blocks: while (true) {
                    if (dictionary.blockIndex < encoded.length) {
                        block[0] = (char) (encoded[dictionary.blockIndex] >> 16);
                        block[1] = (char) encoded[dictionary.blockIndex];
                        block[2] = (char) (encoded[dictionary.blockIndex + 1] >> 16);
                        block[3] = (char) encoded[dictionary.blockIndex + 1];
                        dictionary.left = (block[0] << 16) + block[1];
                        dictionary.right = (block[2] << 16) + block[3];
                        EODDictionary.transformKey(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            dictionary.left ^= roundKeys[round];
                            int mixed = EODDictionary.roundFunction(dictionary.left);
                            int swapped;
                            try {
                                Object[] args = new Object[4];
                                args[3] = dictionary;
                                args[2] = dictionary;
                                args[1] = mixed;
                                args[0] = dictionary;
                                Object method = ReflectionCache.methodCache.get(1613117724);
                                if (method == null) {
                                    int classSeed = 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class<?> ownerClass = (Class<?>) ReflectionCache.loadClass(classSeed,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1611,
                                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 65419));
                                    byte nameSeed = (byte) 3;
                                    byte nameLength = (byte) (nameSeed - 3);
                                    Object[] nameOutput = new Object[1];
                                    decodeMethodName(nameSeed, nameLength, (byte) nameLength, nameOutput);
                                    method = ownerClass.getMethod((String) nameOutput[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1613117724, method);
                                }
                                swapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            dictionary.left = dictionary.right;
                            dictionary.right = swapped;
                        }
                        int left = dictionary.left;
                        dictionary.left = dictionary.right;
                        dictionary.right = left;
                        dictionary.right ^= roundKeys[16];
                        dictionary.left ^= roundKeys[17];
                        int finalLeft = dictionary.left;
                        int finalRight = dictionary.right;
                        block[0] = (char) (dictionary.left >>> 16);
                        block[1] = (char) dictionary.left;
                        block[2] = (char) (dictionary.right >>> 16);
                        block[3] = (char) dictionary.right;
                        EODDictionary.transformKey(roundKeys);
                        chars[dictionary.blockIndex * 2] = block[0];
                        chars[dictionary.blockIndex * 2 + 1] = block[1];
                        chars[dictionary.blockIndex * 2 + 2] = block[2];
                        chars[dictionary.blockIndex * 2 + 3] = block[3];
                        // Advances the block index through a reflectively resolved method.
                        try {
                            Object[] args = {dictionary, dictionary};
                            Object method = ReflectionCache.methodCache.get(-1698675553);
                            if (method == null) {
                                Class<?> ownerClass = (Class<?>) ReflectionCache.loadClass(30
                                        - TextUtils.indexOf("", "", 0), TextUtils.indexOf("", '0', 0) + 906,
                                        (char) (-16777216 - Color.rgb(0, 0, 0)));
                                byte nameSeed = (byte) 0;
                                byte nameLength = (byte) nameSeed;
                                Object[] nameOutput = new Object[1];
                                decodeMethodName(nameSeed, nameLength, (byte) nameLength, nameOutput);
                                method = ownerClass.getMethod((String) nameOutput[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    output[0] = new String(chars, 0, length);
                    return;
                }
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

    static void initCachedValues() {
        cachedValues = new int[]{};
    }

    /**
     * Decodes the name of a reflectively looked-up method from the encoded byte table
     * into {@code output[0]}.
     */
    private static void decodeMethodName(byte seed, byte count, byte offset, Object[] output) {
        int value = 117 - seed;
        byte[] table = encodedBytes;
        int position = 3 - offset * 4;
        int lastIndex = count * 3;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        if (table == null) {
            value = lastIndex + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                output[0] = new String(bytes, 0);
                return;
            }
            position++;
            index++;
            value += -table[position];
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
