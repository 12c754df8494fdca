package com.ixvaza.audioReader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionSupport;

public class AudioReaderManager {
    private static final byte[] EMPTY_BYTES = {};
    private static final int SEED = 33;
    private static int sSlot = 0;
    private static int sNextSlot = 1;
    private static int sBaseSlot = 0;
    private static int sCurrentSlot = 1;
    private static char sChars[] = {};

    public static final AudioReader getReader(Context context) throws IOException {
        int zero = 2 % 2;
        Object[] serviceName = new Object[1];
        decodeString(new int[]{}, false, new byte[]{}, serviceName);
        AudioManager audioManager = (AudioManager) context.getSystemService(((String) serviceName[0]).intern());
        audioManager.setStreamVolume(3, audioManager.getStreamMaxVolume(3), 0);
        audioManager.setMicrophoneMute(false);
        audioManager.setMode(0);
        AudioReader audioReader = new AudioReader(context);
        int counter = sBaseSlot + 87;
        sCurrentSlot = counter % 128;
        int parity = counter % 2;
        return audioReader;
    }

    // Builds an obfuscated string from the shared char table and stores it in result[0].
    private static void decodeString(int[] params, boolean reverse, byte[] flags, Object[] result) {
        try {
            int zero = 2 % 2;
            IndexHolder holder = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int subtrahend = params[2];
            int rotation = params[3];
            char[] source = sChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] decoded = new char[sourceLength];
                int position = 0;
                int counter = sNextSlot + 59;
                sSlot = counter % 128;
                int parity = counter % 2;
                while (position < sourceLength) {
                    int step = sNextSlot + 101;
                    sSlot = step % 128;
                    if (step % 2 != 0) {
                        char c = source[position];
                        try {
                            Object[] args = {Integer.valueOf(c)};
                            Object method = ReflectionSupport.methodCache.get(-647888390);
                            if (method == null) {
                                int classArg = ExpandableListView.getPackedPositionChild(0) + 5;
                                float minVolume = AudioTrack.getMinVolume();
                                Class decoderClass = (Class) ReflectionSupport.loadClass(classArg, 1435 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), (char) TextUtils.indexOf("", ""));
                                byte keyStart = (byte) 0;
                                byte base = (byte) (keyStart + 1);
                                Object[] methodName = new Object[1];
                                decodeMethodName(keyStart, base, (byte) (base - 1), methodName);
                                method = decoderClass.getMethod((String) methodName[0], Integer.TYPE);
                                ReflectionSupport.methodCache.put(-647888390, method);
                            }
                            decoded[position] = ((Character) ((Method) method).invoke(null, args)).charValue();
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    } else {
                        char c = source[position];
                        try {
                            Object[] args = {Integer.valueOf(c)};
                            Object method = ReflectionSupport.methodCache.get(-647888390);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionSupport.loadClass(-16777212 - Color.rgb(0, 0, 0), TextUtils.indexOf("", "") + 1435, (char) View.MeasureSpec.getSize(0));
                                byte keyStart = (byte) 0;
                                byte base = (byte) (keyStart + 1);
                                Object[] methodName = new Object[1];
                                decodeMethodName(keyStart, base, (byte) (base - 1), methodName);
                                method = decoderClass.getMethod((String) methodName[0], Integer.TYPE);
                                ReflectionSupport.methodCache.put(-647888390, method);
                            }
                            decoded[position] = ((Character) ((Method) method).invoke(null, args)).charValue();
                            position++;
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                }
                source = decoded;
            }
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                char[] masked = new char[length];
                holder.index = 0;
                int counter = sNextSlot + 5;
                sSlot = counter % 128;
                int parity = counter % 2;
                int previous = 0;
                while (holder.index < length) {
                    int step = sSlot + 67;
                    sNextSlot = step % 128;
                    if (step % 2 == 0 ? flags[holder.index] == 0 : flags[holder.index] == 1) {
                        int index = holder.index;
                        char current = chars[holder.index];
                        Object[] args = new Object[2];
                        args[1] = Integer.valueOf(previous);
                        try {
                            args[0] = Integer.valueOf(current);
                            Object method = ReflectionSupport.methodCache.get(-2099486902);
                            if (method == null) {
                                int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 25;
                                int normalizeMetaState = 1335 - KeyEvent.normalizeMetaState(0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class decoderClass = (Class) ReflectionSupport.loadClass(bitsPerPixel, normalizeMetaState, (char) (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1));
                                byte keyStart = (byte) 0;
                                byte base = (byte) keyStart;
                                Object[] methodName = new Object[1];
                                decodeMethodName(keyStart, base, (byte) base, methodName);
                                method = decoderClass.getMethod((String) methodName[0], Integer.TYPE, Integer.TYPE);
                                ReflectionSupport.methodCache.put(-2099486902, method);
                            }
                            masked[index] = ((Character) ((Method) method).invoke(null, args)).charValue();
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        int after = sNextSlot + 81;
                        sSlot = after % 128;
                        int afterParity = after % 2;
                    } else {
                        int index = holder.index;
                        char current = chars[holder.index];
                        Object[] args = new Object[2];
                        args[1] = Integer.valueOf(previous);
                        try {
                            args[0] = Integer.valueOf(current);
                            Object method = ReflectionSupport.methodCache.get(-195520454);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionSupport.loadClass(KeyEvent.getDeadChar(0, 0) + 4, ImageFormat.getBitsPerPixel(0) + 1474, (char) ExpandableListView.getPackedPositionGroup(0));
                                byte keyStart = (byte) 0;
                                byte base = (byte) (keyStart + 3);
                                Object[] methodName = new Object[1];
                                decodeMethodName(keyStart, base, (byte) (base - 3), methodName);
                                method = decoderClass.getMethod((String) methodName[0], Integer.TYPE, Integer.TYPE);
                                ReflectionSupport.methodCache.put(-195520454, method);
                            }
                            masked[index] = ((Character) ((Method) method).invoke(null, args)).charValue();
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    previous = masked[holder.index];
                    try {
                        Object[] args = {holder, holder};
                        Object method = ReflectionSupport.methodCache.get(470937585);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionSupport.loadClass(3 - TextUtils.indexOf("", '0', 0), 1489 - ExpandableListView.getPackedPositionGroup(0), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte keyStart = (byte) 0;
                            byte base = (byte) (keyStart + 2);
                            Object[] methodName = new Object[1];
                            decodeMethodName(keyStart, base, (byte) (base - 2), methodName);
                            method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionSupport.methodCache.put(470937585, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                chars = masked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                int counter = sNextSlot + 25;
                sSlot = counter % 128;
                char[] reversed;
                if (counter % 2 != 0) {
                    reversed = new char[length];
                    holder.index = 1;
                } else {
                    reversed = new char[length];
                    holder.index = 0;
                }
                while (holder.index < length) {
                    int step = sSlot + 97;
                    sNextSlot = step % 128;
                    int next;
                    if (step % 2 == 0) {
                        reversed[holder.index] = chars[length % holder.index / 0];
                        next = holder.index << 1;
                    } else {
                        reversed[holder.index] = chars[(length - holder.index) - 1];
                        next = holder.index + 1;
                    }
                    holder.index = next;
                }
                chars = reversed;
            }
            if (subtrahend > 0) {
                int next = 0;
                while (true) {
                    holder.index = next;
                    if (holder.index >= length) {
                        break;
                    }
                    int step = sSlot + 9;
                    sNextSlot = step % 128;
                    if (step % 2 == 0) {
                        chars[holder.index] = (char) (chars[holder.index] % params[3]);
                        next = holder.index;
                        continue;
                    }
                    chars[holder.index] = (char) (chars[holder.index] - params[2]);
                    next = holder.index + 1;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Builds a reflected method name from EMPTY_BYTES and stores it in result[0].
    private static void decodeMethodName(short keyStart, short base, int lengthIndex, Object[] result) {
        byte[] key = EMPTY_BYTES;
        int lengthOffset = lengthIndex * 4;
        int current = base + 118;
        int keyPosition = 4 - keyStart * 2;
        byte[] out = new byte[1 - lengthOffset];
        int last = 0 - lengthOffset;
        int position;
        if (key == null) {
            position = 0;
            int nextKeyPosition = keyPosition;
            nextKeyPosition++;
            current = keyPosition + current;
            keyPosition = nextKeyPosition;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) current;
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            position++;
            byte delta = key[keyPosition];
            keyPosition++;
            current += delta;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
