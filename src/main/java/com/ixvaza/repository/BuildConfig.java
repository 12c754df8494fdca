package com.ixvaza.repository;

import android.graphics.Color;
import android.graphics.PointF;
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
import support.ReflectionCache;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    private static int charKey;
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    private static int loopState;
    private static int loopCheck;
    private static int initState;
    private static int initSeed;
    public static final String LIBRARY_PACKAGE_NAME;
    public static final String FLAVOR;
    public static final String BUILD_TYPE;

    static {
        nameSeed = 113;
        loopState = 0;
        loopCheck = 1;
        initState = 0;
        initSeed = 1;
        initKey();
        float length = PointF.length(0.0F, 0.0F);
        int packageLength = 23 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int packageOffset = View.MeasureSpec.getSize(0) + 156;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int packageRotation = 2 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        char[] packageChars = {};
        Object[] packageResult = new Object[1];
        decodeString(packageLength, packageOffset, false, packageRotation, packageChars, packageResult);
        LIBRARY_PACKAGE_NAME = ((String) packageResult[0]).intern();
        int flavorLength = TextUtils.indexOf("", "", 0) + 10;
        int flavorOffset = MotionEvent.axisFromString("") + 158;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int flavorRotation = 10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char[] flavorChars = {};
        Object[] flavorResult = new Object[1];
        decodeString(flavorLength, flavorOffset, true, flavorRotation, flavorChars, flavorResult);
        FLAVOR = ((String) flavorResult[0]).intern();
        int buildTypeLength = Color.red(0) + 7;
        int buildTypeOffset = 157 - TextUtils.indexOf("", '0');
        int buildTypeRotation = Drawable.resolveOpacity(0, 0) + 7;
        char[] buildTypeChars = {};
        Object[] buildTypeResult = new Object[1];
        decodeString(buildTypeLength, buildTypeOffset, true, buildTypeRotation, buildTypeChars, buildTypeResult);
        BUILD_TYPE = ((String) buildTypeResult[0]).intern();
        int step = initSeed + 11;
        initState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] input, Object[] result) {
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                if (state.index >= length) {
                    // rotate the decoded characters left by the given amount
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation,
                                state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0,
                                length - state.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int step = loopState + 11;
                            loopCheck = step % 128;
                            int parity = step % 2;
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-1901586004);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                            "", 0, 0) + 39, 407 - Drawable.resolveOpacity(0, 0),
                                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                                    byte base = (byte) 0;
                                    byte shift = (byte) (base - 1);
                                    Object[] name = new Object[1];
                                    decodeName(base, shift, (byte) (shift + 1), name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1901586004,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                        int step = loopState + 65;
                        loopCheck = step % 128;
                        if (step % 2 == 0) {
                            int quotient = 4 / 3;
                        }
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                    return;
                }
                int step = loopCheck + 33;
                loopState = step % 128;
                int parity = step % 2;
                state.currentChar = input[state.index];
                chars[state.index] = (char) (offset + state.currentChar);
                int position = state.index;
                char c = chars[position];
                int key = BuildConfig.charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(-697320721);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(4
                                - (ViewConfiguration.getPressedStateDuration() >> 16),
                                ExpandableListView.getPackedPositionGroup(0L) + 303,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte base = (byte) (nameSeed & 7);
                        byte shift = (byte) -base;
                        Object[] name = new Object[1];
                        decodeName(base, shift, (byte) (shift + 1), name);
                        method = targetClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                chars[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-1901586004);
                    if (method == null) {
                        float length2 = PointF.length(0.0F, 0.0F);
                        Class targetClass = (Class) ReflectionCache.loadClass(39
                                - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1), 407 - KeyEvent.keyCodeFromString(""),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                        byte base = (byte) 0;
                        byte shift = (byte) (base - 1);
                        Object[] name = new Object[1];
                        decodeName(base, shift, (byte) (shift + 1), name);
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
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

    static void initKey() {
        charKey = 1640644325;
    }

    private static void decodeName(byte base, short offset, int count, Object[] result) {
        int value = 73 - base;
        int index = offset + 4;
        byte[] table = nameTable;
        int scaled = count * 4;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (table == null) {
            value = last + value;
        }
        while (true) {
            position++;
            index++;
            out[position] = (byte) value;
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            value += table[index];
        }
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
