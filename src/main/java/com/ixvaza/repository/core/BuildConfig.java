package com.ixvaza.repository.core;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME;
    private static int counterA;
    private static int counterB;
    private static int guardA;
    private static int guardB;
    private static byte[] secretBytes;
    private static int seedA;
    private static int seedB;
    private static int seedC;
    private static short[] keyTable;
    public static final String BUILD_TYPE;
    private static final byte[] stringTable = new byte[0];
    private static final int maskBase;

    private static void initSecrets() {
        seedA = 253524564;
        seedB = 269037523;
        secretBytes = new byte[0];
        seedC = -2081510057;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeSecret(short shift, int lengthKey, int charKey, byte mask, int startIndex, Object[] out) {
        try {
            int ignored = 2 % 2;
            DecodeState decrypter = new DecodeState();
            StringBuilder buffer = new StringBuilder();
            int seedBSnapshot = seedB;
            Throwable failure;
            decode: {
                int keyModStart;
                try {
                    Object[] args = new Object[2];
                    args[1] = seedBSnapshot;
                    args[0] = lengthKey;
                    Object method = ReflectionCache.methodCache.get(-1932739849);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        Class payload = (Class) ReflectionCache.loadClass(4
                                - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 1635 - TextUtils.indexOf("", '0'),
                                (char) (Color.green(0) + 30707));
                        byte first = (byte) (maskBase & 3);
                        byte second = (byte) (first - 3);
                        Object[] nameHolder = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), nameHolder);
                        method = payload.getMethod((String) nameHolder[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, method);
                    }
                    keyModStart = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                int lengthMissing;
                if (keyModStart == -1) {
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                if ((lengthMissing ^ 1) == 0) {
                    int step = counterA + 115;
                    int stepMod = step % 128;
                    counterB = stepMod;
                    byte[] bytes;
                    loadBytes: {
                        if (step % 2 == 0) {
                            bytes = secretBytes;
                            int crash = 17 / 0;
                            if (bytes == null) {
                                break loadBytes;
                            }
                        } else {
                            bytes = secretBytes;
                            if (bytes == null) {
                                break loadBytes;
                            }
                        }
                        stepMod += 63;
                        counterA = stepMod % 128;
                        int parity = stepMod % 2;
                        int length = bytes.length;
                        byte[] secretValue = new byte[length];
                        int loop = 0;
                        while (loop < length) {
                            int guard = counterB + 43;
                            counterA = guard % 128;
                            if (guard % 2 != 0) {
                                byte rawByte = bytes[loop];
                                byte byteValue;
                                try {
                                    Object[] args2 = {(int) rawByte};
                                    Object method2 = ReflectionCache.methodCache.get(-553899606);
                                    if (method2 == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class cls2 = (Class) ReflectionCache.loadClass((scrollFriction
                                                > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19,
                                                (ViewConfiguration.getTapTimeout() >> 16) + 1303,
                                                (char) (50760 - View.resolveSizeAndState(0, 0, 0)));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        Object[] nameHolder = new Object[1];
                                        decodeMethodName(first, second, (byte) (second + 1), nameHolder);
                                        method2 = cls2.getMethod((String) nameHolder[0], int.class);
                                        ReflectionCache.methodCache.put(-553899606, method2);
                                    }
                                    byteValue = (Byte) ((Method) method2).invoke(null, args2);
                                } catch (Throwable th2) {
                                    failure = th2;
                                    break decode;
                                }
                                secretValue[loop] = byteValue;
                                loop %= 1;
                                continue;
                            }
                            byte rawByte = bytes[loop];
                            byte byteValue;
                            try {
                                Object[] args3 = {(int) rawByte};
                                Object method3 = ReflectionCache.methodCache.get(-553899606);
                                if (method3 == null) {
                                    int offset2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 20;
                                    int wordOffset2 = 1303 - Color.green(0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class cls3 = (Class) ReflectionCache.loadClass(offset2, wordOffset2,
                                            (char) (50761 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first - 1);
                                    Object[] nameHolder = new Object[1];
                                    decodeMethodName(first, second, (byte) (second + 1), nameHolder);
                                    method3 = cls3.getMethod((String) nameHolder[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, method3);
                                }
                                byteValue = (Byte) ((Method) method3).invoke(null, args3);
                            } catch (Throwable th3) {
                                failure = th3;
                                break decode;
                            }
                            secretValue[loop] = byteValue;
                            loop++;
                        }
                        bytes = secretValue;
                    }
                    if (bytes != null) {
                        byte[] currentBytes = secretBytes;
                        int seedASnapshot = seedA;
                        int keyIndex;
                        try {
                            Object[] args5 = new Object[2];
                            args5[1] = seedASnapshot;
                            args5[0] = startIndex;
                            Object method5 = ReflectionCache.methodCache.get(-1932739849);
                            if (method5 == null) {
                                Class cls5 = (Class) ReflectionCache.loadClass(View.getDefaultSize(0,
                                        0) + 4, 1636 - (android.os.Process.myPid() >> 22),
                                        (char) (TextUtils.indexOf("", '0', 0) + 30708));
                                byte first = (byte) (maskBase & 3);
                                byte second = (byte) (first - 3);
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(first, second, (byte) (second + 1), nameHolder);
                                method5 = cls5.getMethod((String) nameHolder[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, method5);
                            }
                            keyIndex = (Integer) ((Method) method5).invoke(null, args5);
                        } catch (Throwable th5) {
                            Throwable cause = th5.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th5;
                        }
                        keyModStart = (byte) ((byte) (int) (currentBytes[keyIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (seedB ^ 0x38ded71b10092fc0L));
                    } else {
                        keyModStart = (short) ((short) (int) (keyTable[startIndex
                                + (int) (seedA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (seedB ^ 0x38ded71b10092fc0L));
                    }
                }
                if (keyModStart > 0) {
                    int endPos = startIndex + keyModStart - 2 + (int) (seedA ^ 0x38ded71b10092fc0L);
                    int k;
                    if (lengthMissing != 0) {
                        int step = counterB + 87;
                        counterA = step % 128;
                        if (step % 2 == 0) {
                            k = 1;
                        } else {
                            k = 0;
                        }
                    } else {
                        k = 0;
                    }
                    decrypter.index = endPos + k;
                    int seedCSnapshot = seedC;
                    Object result;
                    try {
                        Object[] args4 = new Object[4];
                        args4[3] = buffer;
                        args4[2] = seedCSnapshot;
                        args4[1] = charKey;
                        args4[0] = decrypter;
                        Object method4 = ReflectionCache.methodCache.get(1461278001);
                        if (method4 == null) {
                            Class cls4 = (Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 5, TextUtils.getOffsetBefore("", 0) + 989,
                                    (char) Gravity.getAbsoluteGravity(0, 0));
                            byte first = (byte) 1;
                            byte second = (byte) -first;
                            Object[] nameHolder = new Object[1];
                            decodeMethodName(first, second, (byte) (second + 1), nameHolder);
                            method4 = cls4.getMethod((String) nameHolder[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, method4);
                        }
                        result = ((Method) method4).invoke(null, args4);
                    } catch (Throwable th7) {
                        failure = th7;
                        break decode;
                    }
                    ((StringBuilder) result).append(decrypter.current);
                    decrypter.previous = decrypter.current;
                    byte[] bytes2 = secretBytes;
                    if (bytes2 != null) {
                        int length = bytes2.length;
                        byte[] decrypted = new byte[length];
                        int step = counterB + 93;
                        counterA = step % 128;
                        int parity = step % 2;
                        for (int dec = 0; dec < length; dec++) {
                            decrypted[dec] = (byte) (int) (bytes2[dec] ^ 0x38ded71b10092fc0L);
                        }
                        bytes2 = decrypted;
                    }
                    int useBytes = bytes2 != null ? 1 : 0;
                    decrypter.count = 1;
                    while (decrypter.count < keyModStart) {
                        if (useBytes != 0) {
                            byte b15 = (byte) (int) (secretBytes[decrypter.index--]
                                    ^ 0x38ded71b10092fc0L);
                            decrypter.current = (char) (decrypter.previous + ((byte) (b15 + shift) ^ mask));
                        } else {
                            short seedCValue = (short) (int) (keyTable[decrypter.index--] ^ 0x38ded71b10092fc0L);
                            decrypter.current = (char) (decrypter.previous + ((short) (seedCValue + shift) ^ mask));
                        }
                        buffer.append(decrypter.current);
                        decrypter.previous = decrypter.current;
                        decrypter.count++;
                    }
                }
                out[0] = buffer.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Builds a reflective method name from the string table and stores it in out[0].
    private static void decodeMethodName(int base, byte offset, short count, Object[] out) {
        int funPositive = 106 - base;
        byte[] secretBytes2 = stringTable;
        int length = 1 - count * 2;
        int index = offset + 4;
        byte[] bytes = new byte[length];
        int loop;
        if (secretBytes2 == null) {
            loop = 0;
            funPositive += -length;
        } else {
            loop = 0;
        }
        while (true) {
            bytes[loop] = (byte) funPositive;
            index++;
            if (++loop == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            funPositive += -secretBytes2[index];
        }
    }

    static {
        maskBase = 78;
        counterA = 0;
        counterB = 1;
        guardA = 0;
        guardB = 1;
        initSecrets();
        short funNumberA = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        int funNumberB = -20 - Gravity.getAbsoluteGravity(0, 0);
        int funNumberC = 1813544396 + (android.os.Process.myTid() >> 22);
        byte length3 = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int funNumberD = -521491860 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] objArr = new Object[1];
        decodeSecret(funNumberA, funNumberB, funNumberC, length3, funNumberD, objArr);
        LIBRARY_PACKAGE_NAME = ((String) objArr[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short funHexA = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        int funNumberHexB = -20 - Color.red(0);
        int funNumberHexC = 1813544411 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte length = (byte) Color.argb(0, 0, 0, 0);
        int funHexD = Gravity.getAbsoluteGravity(0, 0) - 521491832;
        Object[] objArr3 = new Object[1];
        decodeSecret(funHexA, funNumberHexB, funNumberHexC, length, funHexD, objArr3);
        BUILD_TYPE = ((String) objArr3[0]).intern();
        int guard = guardA + 57;
        guardB = guard % 128;
        if (guard % 2 == 0) {
            int crash = 70 / 0;
        }
    }
}
