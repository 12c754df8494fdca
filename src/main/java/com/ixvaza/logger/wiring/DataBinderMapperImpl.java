package com.ixvaza.logger.wiring;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.DecodeState;
import support.IndexHolder;
import support.PairCipherState;
import support.ReflectionCache;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static char[] charTable;
    private static final byte[] emptyBytes = {};
    private static final int xorSeed;
    private static int counterA;
    private static int counterB;
    private static int opaquePredicate;
    private static int opaqueStep;
    private static final SparseIntArray layoutIds;

    static {
        xorSeed = 186;
        counterA = 0;
        counterB = 1;
        opaquePredicate = 0;
        opaqueStep = 1;
        initCharTable();
        layoutIds = new SparseIntArray(0);
        int step = opaqueStep + 3;
        opaquePredicate = step % 128;
        int stepParity = step % 2;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int parity = 2 % 2;
        int step = opaquePredicate + 27;
        opaqueStep = step % 128;
        int stepParity = step % 2;
        if (layoutIds.get(layoutId) > 0) {
            int next = opaqueStep + 123;
            opaquePredicate = next % 128;
            if (next % 2 != 0) {
                Object tag = view.getTag();
                int trap = 74 / 0;
                if (tag != null) {
                    return null;
                }
            } else if (view.getTag() != null) {
                return null;
            }
            int[] spec = {};
            byte[] flags = {};
            Object[] out = new Object[1];
            decryptString(spec, false, flags, out);
            String message = ((String) out[0]).intern();
            throw new RuntimeException(message);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int parity = 2 % 2;
        if (views != null) {
            int step = opaquePredicate + 71;
            int next = step % 128;
            opaqueStep = next;
            int stepParity = step % 2;
            if (views.length != 0) {
                next += 115;
                opaquePredicate = next % 128;
                if (next % 2 != 0) {
                    int id = layoutIds.get(layoutId);
                    int trap = 31 / 0;
                    if (id <= 0) {
                        return null;
                    }
                } else if (layoutIds.get(layoutId) <= 0) {
                    return null;
                }
                if (views[0].getTag() == null) {
                    int[] spec = {};
                    byte[] flags = {};
                    Object[] out = new Object[1];
                    decryptString(spec, false, flags, out);
                    String message = ((String) out[0]).intern();
                    throw new RuntimeException(message);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int parity = 2 % 2;
        int id = 0;
        if (tag == null) {
            int step = opaqueStep + 117;
            opaquePredicate = step % 128;
            if (step % 2 != 0) {
                return 1;
            }
            return 0;
        }
        Number number = LayoutLookup.tagToId.get(tag);
        if (number != null) {
            id = number.intValue();
            int step = opaqueStep + 89;
            opaquePredicate = step % 128;
            int stepParity = step % 2;
        }
        return id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        int parity = 2 % 2;
        int step = opaquePredicate + 73;
        opaqueStep = step % 128;
        int stepParity = step % 2;
        String name = BrLookup.names.get(localId);
        int next = opaquePredicate + 85;
        opaqueStep = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        int parity = 2 % 2;
        ArrayList<DataBinderMapper> list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.ixvaza.utils.DataBinderMapperImpl());
        int step = opaqueStep + 115;
        opaquePredicate = step % 128;
        int stepParity = step % 2;
        return list;
    }

    // Decodes a string from the character table using the offsets in spec and the per-character flags.
    private static void decryptString(int[] spec, boolean reverse, byte[] flags, Object[] out) {
        try {
            int parity = 2 % 2;
            IndexHolder cursor = new IndexHolder();
            int start = spec[0];
            int count = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = charTable;
            Throwable failure;
            work: {
                if (table != null) {
                    int step = counterA + 57;
                    counterB = step % 128;
                    int tableLength;
                    char[] decoded;
                    if (step % 2 == 0) {
                        tableLength = table.length;
                        decoded = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        decoded = new char[tableLength];
                    }
                    for (int i = 0; i < tableLength; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(-647888390);
                            if (method == null) {
                                int classNameLength = 3 - TextUtils.lastIndexOf("", '0', 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) ReflectionCache.resolveClass(classNameLength,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1434,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                                byte zero = (byte) 0;
                                byte nameIndex = (byte) (zero + 2);
                                Object[] name = new Object[1];
                                decodeString(zero, nameIndex, (byte) (nameIndex - 2), name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break work;
                        }
                        decoded[i] = charValue;
                    }
                    table = decoded;
                }
                char[] chars = new char[count];
                System.arraycopy(table, start, chars, 0, count);
                if (flags != null) {
                    char[] mixed = new char[count];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < count) {
                        if (flags[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-2099486902);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class owner = (Class) ReflectionCache.resolveClass((elapsedCpuTime
                                            < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 23,
                                            (android.os.Process.myTid() >> 22) + 1335,
                                            (char) Gravity.getAbsoluteGravity(0, 0));
                                    byte zero = (byte) 0;
                                    byte nameIndex = (byte) (zero + 3);
                                    Object[] name = new Object[1];
                                    decodeString(zero, nameIndex, (byte) (nameIndex - 3), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break work;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-195520454);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24) + 4, KeyEvent.keyCodeFromString("") + 1473, (char) Color.alpha(0));
                                    byte zero = (byte) 0;
                                    byte nameIndex = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeString(zero, nameIndex, (byte) nameIndex, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break work;
                            }
                            mixed[position] = charValue;
                        }
                        previous = mixed[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(470937585);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(-16777212
                                        - Color.rgb(0, 0, 0), TextUtils.getOffsetAfter("", 0) + 1489,
                                        (char) TextUtils.getOffsetBefore("", 0));
                                byte zero = (byte) 0;
                                byte nameIndex = (byte) (zero + 1);
                                Object[] name = new Object[1];
                                decodeString(zero, nameIndex, (byte) (nameIndex - 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break work;
                        }
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    int step = counterA + 81;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        char[] copy = new char[count];
                        System.arraycopy(chars, 1, copy, 0, count);
                        System.arraycopy(copy, 0, chars, count >> rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 1, count >>> rotation);
                    } else {
                        char[] copy = new char[count];
                        System.arraycopy(chars, 0, copy, 0, count);
                        int split = count - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    cursor.index = 0;
                    int step = counterA + 103;
                    counterB = step % 128;
                    int stepParity = step % 2;
                    while (cursor.index < count) {
                        reversed[cursor.index] = chars[count - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= count) {
                            break;
                        }
                        int step = counterA + 57;
                        counterB = step % 128;
                        if (step % 2 == 0) {
                            chars[cursor.index] = (char) (chars[cursor.index] * spec[3]);
                            next = cursor.index;
                            continue;
                        }
                        chars[cursor.index] = (char) (chars[cursor.index] - spec[2]);
                        next = cursor.index + 1;
                    }
                }
                out[0] = new String(chars);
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

    static void initCharTable() {
        charTable = new char[]{};
    }

    // Builds a reflective method name from the byte table.
    private static void decodeString(short positionSeed, int valueSeed, byte sizeSeed, Object[] out) {
        byte[] source = emptyBytes;
        int length = 1 - sizeSeed * 2;
        int value = 121 - valueSeed;
        int position = 4 - positionSeed * 2;
        byte[] bytes = new byte[length];
        int index;
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = position + length;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            if (nextIndex == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            position++;
            index = nextIndex;
            value = delta + value;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class BrLookup {
        private static int entryKey;
        private static char encodedGridWidth;
        private static int offsetKey;
        private static byte[] byteTable;
        private static short[] shortTable;
        private static int lengthKey;
        private static char[] gridChars;
        private static final byte[] emptyBytes = {};
        private static final int xorSeed;
        private static int counterA;
        private static int counterB;
        private static int opaquePredicate;
        private static int opaqueStep;
        static final SparseArray<String> names;

        static {
            xorSeed = 150;
            counterA = 0;
            counterB = 1;
            opaquePredicate = 0;
            opaqueStep = 1;
            initTables();
            names = new SparseArray<>(58);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            short offset0 = (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length0 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 43;
            int arg0 = ExpandableListView.getPackedPositionType(0L) - 615747548;
            byte mask0 = (byte) (TextUtils.lastIndexOf("", '0') + 1);
            int start0 = (android.os.Process.myPid() >> 22) + 946277448;
            Object[] out0;
            Object[] result0 = out0 = new Object[1];
            decryptEntry(offset0, length0, arg0, mask0, start0, out0);
            names.put(0, ((String) result0[0]).intern());
            short offset1 = (short) View.MeasureSpec.getMode(0);
            float maxVolume = AudioTrack.getMaxVolume();
            int length1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 40;
            int arg1 = TextUtils.indexOf("", '0', 0, 0) - 615747545;
            byte mask1 = (byte) Color.blue(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int start1 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 946277450;
            Object[] out1;
            Object[] result1 = out1 = new Object[1];
            decryptEntry(offset1, length1, arg1, mask1, start1, out1);
            names.put(1, ((String) result1[0]).intern());
            int length2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
            char[] chars2 = {};
            byte mask2 = (byte) (23 - TextUtils.indexOf("", '0'));
            Object[] out2 = new Object[1];
            decryptChars(length2, chars2, mask2, out2);
            names.put(2, ((String) out2[0]).intern());
            int length3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
            char[] chars3 = {};
            byte mask3 = (byte) (118 - AndroidCharacter.getMirror('0'));
            Object[] out3 = new Object[1];
            decryptChars(length3, chars3, mask3, out3);
            names.put(3, ((String) out3[0]).intern());
            short offset4 = (short) ExpandableListView.getPackedPositionType(0L);
            int length4 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 34;
            int arg4 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 615747545;
            byte mask4 = (byte) Color.green(0);
            int start4 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 946277458;
            Object[] out4;
            Object[] result4 = out4 = new Object[1];
            decryptEntry(offset4, length4, arg4, mask4, start4, out4);
            names.put(4, ((String) result4[0]).intern());
            int length5 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 21;
            char[] chars5 = {};
            byte mask5 = (byte) (Color.blue(0) + 74);
            Object[] out5 = new Object[1];
            decryptChars(length5, chars5, mask5, out5);
            names.put(5, ((String) out5[0]).intern());
            int length6 = 9 - (ViewConfiguration.getScrollBarSize() >> 8);
            char[] chars6 = {};
            byte mask6 = (byte) (70 - ExpandableListView.getPackedPositionType(0L));
            Object[] out6 = new Object[1];
            decryptChars(length6, chars6, mask6, out6);
            names.put(6, ((String) out6[0]).intern());
            short offset7 = (short) (KeyEvent.getMaxKeyCode() >> 16);
            int length7 = -36 - TextUtils.lastIndexOf("", '0', 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int arg7 = -615747544 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            byte mask7 = (byte) (TextUtils.lastIndexOf("", '0') + 1);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int start7 = 946277471 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] out7;
            Object[] result7 = out7 = new Object[1];
            decryptEntry(offset7, length7, arg7, mask7, start7, out7);
            names.put(7, ((String) result7[0]).intern());
            short offset8 = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int length8 = Color.alpha(0) - 40;
            int arg8 = (ViewConfiguration.getScrollBarSize() >> 8) - 615747544;
            float maxVolume1 = AudioTrack.getMaxVolume();
            byte mask8 = (byte) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 1);
            int start8 = 946277481 - View.resolveSize(0, 0);
            Object[] out8;
            Object[] result8 = out8 = new Object[1];
            decryptEntry(offset8, length8, arg8, mask8, start8, out8);
            names.put(8, ((String) result8[0]).intern());
            short offset9 = (short) View.MeasureSpec.getMode(0);
            int length9 = Color.argb(0, 0, 0, 0) - 41;
            int arg9 = -615747544 - View.getDefaultSize(0, 0);
            byte mask9 = (byte) KeyEvent.keyCodeFromString("");
            float maxVolume2 = AudioTrack.getMaxVolume();
            int start9 = 946277488 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1);
            Object[] out9;
            Object[] result9 = out9 = new Object[1];
            decryptEntry(offset9, length9, arg9, mask9, start9, out9);
            names.put(9, ((String) result9[0]).intern());
            int length10 = TextUtils.getOffsetAfter("", 0) + 5;
            char[] chars10 = {};
            byte mask10 = (byte) (TextUtils.getOffsetAfter("", 0) + 27);
            Object[] out10 = new Object[1];
            decryptChars(length10, chars10, mask10, out10);
            names.put(10, ((String) out10[0]).intern());
            short offset11 = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length11 = -39 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int arg11 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 615747544;
            byte mask11 = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int start11 = TextUtils.indexOf("", '0') + 946277493;
            Object[] out11;
            Object[] result11 = out11 = new Object[1];
            decryptEntry(offset11, length11, arg11, mask11, start11, out11);
            names.put(11, ((String) result11[0]).intern());
            short offset12 = (short) Color.green(0);
            int length12 = -30 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int arg12 = -615747545 - TextUtils.indexOf("", '0', 0, 0);
            byte mask12 = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            int start12 = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 946277497;
            Object[] out12;
            Object[] result12 = out12 = new Object[1];
            decryptEntry(offset12, length12, arg12, mask12, start12, out12);
            names.put(12, ((String) result12[0]).intern());
            int length13 = Color.green(0) + 9;
            char[] chars13 = {};
            byte mask13 = (byte) (KeyEvent.getDeadChar(0, 0) + 92);
            Object[] out13 = new Object[1];
            decryptChars(length13, chars13, mask13, out13);
            names.put(13, ((String) out13[0]).intern());
            int length14 = TextUtils.getTrimmedLength("") + 11;
            char[] chars14 = {};
            byte mask14 = (byte) (50 - KeyEvent.getDeadChar(0, 0));
            Object[] out14 = new Object[1];
            decryptChars(length14, chars14, mask14, out14);
            names.put(14, ((String) out14[0]).intern());
            int length15 = TextUtils.indexOf("", '0', 0, 0) + 8;
            char[] chars15 = {};
            byte mask15 = (byte) (Color.blue(0) + 8);
            Object[] out15 = new Object[1];
            decryptChars(length15, chars15, mask15, out15);
            names.put(15, ((String) out15[0]).intern());
            short offset16 = (short) (ViewConfiguration.getTapTimeout() >> 16);
            int length16 = (ViewConfiguration.getLongPressTimeout() >> 16) - 37;
            int arg16 = -615747542 - (ViewConfiguration.getPressedStateDuration() >> 16);
            byte mask16 = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int start16 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 946277514;
            Object[] out16;
            Object[] result16 = out16 = new Object[1];
            decryptEntry(offset16, length16, arg16, mask16, start16, out16);
            names.put(16, ((String) result16[0]).intern());
            int length17 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5;
            char[] chars17 = {};
            byte mask17 = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 56);
            Object[] out17 = new Object[1];
            decryptChars(length17, chars17, mask17, out17);
            names.put(17, ((String) out17[0]).intern());
            int length18 = -16777206 - Color.rgb(0, 0, 0);
            char[] chars18 = {};
            byte mask18 = (byte) (17 - Gravity.getAbsoluteGravity(0, 0));
            Object[] out18 = new Object[1];
            decryptChars(length18, chars18, mask18, out18);
            names.put(18, ((String) out18[0]).intern());
            short offset19 = (short) Color.red(0);
            int length19 = View.resolveSizeAndState(0, 0, 0) - 34;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int arg19 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 615747541;
            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
            byte mask19 = (byte) (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
            int start19 = 946277523 - TextUtils.getCapsMode("", 0, 0);
            Object[] out19;
            Object[] result19 = out19 = new Object[1];
            decryptEntry(offset19, length19, arg19, mask19, start19, out19);
            names.put(19, ((String) result19[0]).intern());
            int length20 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14;
            char[] chars20 = {};
            byte mask20 = (byte) (TextUtils.getCapsMode("", 0, 0) + 39);
            Object[] out20 = new Object[1];
            decryptChars(length20, chars20, mask20, out20);
            names.put(20, ((String) out20[0]).intern());
            short offset21 = (short) (android.os.Process.myTid() >> 22);
            int length21 = (ViewConfiguration.getEdgeSlop() >> 16) - 39;
            int arg21 = Color.rgb(0, 0, 0) - 598970326;
            byte mask21 = (byte) TextUtils.getOffsetBefore("", 0);
            int start21 = 946277535 - View.resolveSizeAndState(0, 0, 0);
            Object[] out21;
            Object[] result21 = out21 = new Object[1];
            decryptEntry(offset21, length21, arg21, mask21, start21, out21);
            names.put(21, ((String) result21[0]).intern());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length22 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9;
            char[] chars22 = {};
            byte mask22 = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 75);
            Object[] out22 = new Object[1];
            decryptChars(length22, chars22, mask22, out22);
            names.put(22, ((String) out22[0]).intern());
            int length23 = 13 - TextUtils.indexOf("", '0');
            char[] chars23 = {};
            long uptimeMillis1 = SystemClock.uptimeMillis();
            byte mask23 = (byte) (17 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1));
            Object[] out23 = new Object[1];
            decryptChars(length23, chars23, mask23, out23);
            names.put(23, ((String) out23[0]).intern());
            float maxVolume3 = AudioTrack.getMaxVolume();
            int length24 = (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1) + 7;
            char[] chars24 = {};
            byte mask24 = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 105);
            Object[] out24 = new Object[1];
            decryptChars(length24, chars24, mask24, out24);
            names.put(24, ((String) out24[0]).intern());
            int length25 = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
            char[] chars25 = {};
            byte mask25 = (byte) (23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            Object[] out25 = new Object[1];
            decryptChars(length25, chars25, mask25, out25);
            names.put(25, ((String) out25[0]).intern());
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length26 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11;
            char[] chars26 = {};
            byte mask26 = (byte) (19 - Color.alpha(0));
            Object[] out26 = new Object[1];
            decryptChars(length26, chars26, mask26, out26);
            names.put(26, ((String) out26[0]).intern());
            float minVolume = AudioTrack.getMinVolume();
            short offset27 = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int length27 = -36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int arg27 = View.MeasureSpec.getMode(0) - 615747538;
            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte mask27 = (byte) (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
            int start27 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 946277542;
            Object[] out27;
            Object[] result27 = out27 = new Object[1];
            decryptEntry(offset27, length27, arg27, mask27, start27, out27);
            names.put(27, ((String) result27[0]).intern());
            int length28 = View.combineMeasuredStates(0, 0) + 10;
            char[] chars28 = {};
            byte mask28 = (byte) (65 - TextUtils.indexOf("", "", 0));
            Object[] out28 = new Object[1];
            decryptChars(length28, chars28, mask28, out28);
            names.put(28, ((String) out28[0]).intern());
            float maxVolume4 = AudioTrack.getMaxVolume();
            int length29 = 11 - (maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1);
            char[] chars29 = {};
            byte mask29 = (byte) (79 - (ViewConfiguration.getEdgeSlop() >> 16));
            Object[] out29 = new Object[1];
            decryptChars(length29, chars29, mask29, out29);
            names.put(29, ((String) out29[0]).intern());
            int length30 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
            char[] chars30 = {};
            byte mask30 = (byte) (-16777092 - Color.rgb(0, 0, 0));
            Object[] out30 = new Object[1];
            decryptChars(length30, chars30, mask30, out30);
            names.put(30, ((String) out30[0]).intern());
            short offset31 = (short) KeyEvent.getDeadChar(0, 0);
            double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length31 = -43 - (convertQuartSecToDecDegrees2 > 0.0 ? 1 : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1);
            int arg31 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 615747538;
            byte mask31 = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int start31 = 946277552 - ExpandableListView.getPackedPositionType(0L);
            Object[] out31;
            Object[] result31 = out31 = new Object[1];
            decryptEntry(offset31, length31, arg31, mask31, start31, out31);
            names.put(31, ((String) result31[0]).intern());
            short offset32 = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
            int length32 = TextUtils.lastIndexOf("", '0', 0) - 41;
            int arg32 = -615747535 - ExpandableListView.getPackedPositionType(0L);
            float maxVolume5 = AudioTrack.getMaxVolume();
            byte mask32 = (byte) (1 - (maxVolume5 > 0.0F ? 1 : maxVolume5 == 0.0F ? 0 : -1));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int start32 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 946277554;
            Object[] out32;
            Object[] result32 = out32 = new Object[1];
            decryptEntry(offset32, length32, arg32, mask32, start32, out32);
            names.put(32, ((String) result32[0]).intern());
            short offset33 = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int length33 = MotionEvent.axisFromString("") - 38;
            float maxVolume6 = AudioTrack.getMaxVolume();
            int arg33 = (maxVolume6 > 0.0F ? 1 : maxVolume6 == 0.0F ? 0 : -1) - 615747536;
            byte mask33 = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
            int start33 = 946277559 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] out33;
            Object[] result33 = out33 = new Object[1];
            decryptEntry(offset33, length33, arg33, mask33, start33, out33);
            names.put(33, ((String) result33[0]).intern());
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            short offset34 = (short) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 1);
            int length34 = (ViewConfiguration.getWindowTouchSlop() >> 8) - 38;
            int arg34 = -615747535 - (android.os.Process.myTid() >> 22);
            byte mask34 = (byte) (Color.rgb(0, 0, 0) + 16777216);
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            int start34 = 946277567 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
            Object[] out34;
            Object[] result34 = out34 = new Object[1];
            decryptEntry(offset34, length34, arg34, mask34, start34, out34);
            names.put(34, ((String) result34[0]).intern());
            int length35 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 16;
            char[] chars35 = {};
            byte mask35 = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 124);
            Object[] out35 = new Object[1];
            decryptChars(length35, chars35, mask35, out35);
            names.put(35, ((String) out35[0]).intern());
            short offset36 = (short) ExpandableListView.getPackedPositionGroup(0L);
            int length36 = View.MeasureSpec.getMode(0) - 43;
            int arg36 = TextUtils.getOffsetBefore("", 0) - 615747533;
            byte mask36 = (byte) (-16777216 - Color.rgb(0, 0, 0));
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            int start36 = (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 946277575;
            Object[] out36;
            Object[] result36 = out36 = new Object[1];
            decryptEntry(offset36, length36, arg36, mask36, start36, out36);
            names.put(36, ((String) result36[0]).intern());
            float pointLength = PointF.length(0.0F, 0.0F);
            int length37 = 9 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            char[] chars37 = {};
            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            byte mask37 = (byte) ((zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 81);
            Object[] out37 = new Object[1];
            decryptChars(length37, chars37, mask37, out37);
            names.put(37, ((String) out37[0]).intern());
            long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
            short offset38 = (short) (1 - (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1));
            float pointLength1 = PointF.length(0.0F, 0.0F);
            int length38 = (pointLength1 > 0.0F ? 1 : pointLength1 == 0.0F ? 0 : -1) - 37;
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int arg38 = (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) - 615747532;
            byte mask38 = (byte) TextUtils.getOffsetBefore("", 0);
            int start38 = ImageFormat.getBitsPerPixel(0) + 946277578;
            Object[] out38;
            Object[] result38 = out38 = new Object[1];
            decryptEntry(offset38, length38, arg38, mask38, start38, out38);
            names.put(38, ((String) result38[0]).intern());
            int length39 = 16 - KeyEvent.keyCodeFromString("");
            char[] chars39 = {};
            byte mask39 = (byte) (61 - TextUtils.indexOf("", '0'));
            Object[] out39 = new Object[1];
            decryptChars(length39, chars39, mask39, out39);
            names.put(39, ((String) out39[0]).intern());
            int length40 = 13 - (ViewConfiguration.getTouchSlop() >> 8);
            char[] chars40 = {};
            byte mask40 = (byte) (40 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            Object[] out40 = new Object[1];
            decryptChars(length40, chars40, mask40, out40);
            names.put(40, ((String) out40[0]).intern());
            long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            int length41 = (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1) + 12;
            char[] chars41 = {};
            byte mask41 = (byte) (View.resolveSizeAndState(0, 0, 0) + 82);
            Object[] out41 = new Object[1];
            decryptChars(length41, chars41, mask41, out41);
            names.put(41, ((String) out41[0]).intern());
            long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
            int length42 = 5 - (elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1);
            char[] chars42 = {};
            byte mask42 = (byte) (AndroidCharacter.getMirror('0') + 30);
            Object[] out42 = new Object[1];
            decryptChars(length42, chars42, mask42, out42);
            names.put(42, ((String) out42[0]).intern());
            int length43 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4;
            char[] chars43 = {};
            byte mask43 = (byte) (TextUtils.indexOf("", '0', 0) + 118);
            Object[] out43 = new Object[1];
            decryptChars(length43, chars43, mask43, out43);
            names.put(43, ((String) out43[0]).intern());
            int length44 = TextUtils.indexOf("", '0', 0, 0) + 16;
            char[] chars44 = {};
            long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
            byte mask44 = (byte) ((packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1) + 78);
            Object[] out44 = new Object[1];
            decryptChars(length44, chars44, mask44, out44);
            names.put(44, ((String) out44[0]).intern());
            int length45 = TextUtils.lastIndexOf("", '0', 0, 0) + 9;
            char[] chars45 = {};
            byte mask45 = (byte) (22 - (KeyEvent.getMaxKeyCode() >> 16));
            Object[] out45 = new Object[1];
            decryptChars(length45, chars45, mask45, out45);
            names.put(45, ((String) out45[0]).intern());
            short offset46 = (short) Color.argb(0, 0, 0, 0);
            long uptimeMillis2 = SystemClock.uptimeMillis();
            int length46 = -36 - (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1);
            int arg46 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 615747528;
            byte mask46 = (byte) Drawable.resolveOpacity(0, 0);
            int start46 = MotionEvent.axisFromString("") + 946277587;
            Object[] out46;
            Object[] result46 = out46 = new Object[1];
            decryptEntry(offset46, length46, arg46, mask46, start46, out46);
            names.put(46, ((String) result46[0]).intern());
            float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            short offset47 = (short) (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
            int length47 = -33 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long zoomControlsTimeout3 = ViewConfiguration.getZoomControlsTimeout();
            int arg47 = (zoomControlsTimeout3 < 0L ? -1 : zoomControlsTimeout3 == 0L ? 0 : 1) - 615747529;
            byte mask47 = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int start47 = Gravity.getAbsoluteGravity(0, 0) + 946277595;
            Object[] out47;
            Object[] result47 = out47 = new Object[1];
            decryptEntry(offset47, length47, arg47, mask47, start47, out47);
            names.put(47, ((String) result47[0]).intern());
            short offset48 = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            int length48 = TextUtils.lastIndexOf("", '0', 0, 0) - 42;
            int arg48 = -615747527 - TextUtils.indexOf("", "");
            long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
            byte mask48 = (byte) (1 - (globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1));
            int start48 = 929500392 - Color.rgb(0, 0, 0);
            Object[] out48;
            Object[] result48 = out48 = new Object[1];
            decryptEntry(offset48, length48, arg48, mask48, start48, out48);
            names.put(48, ((String) result48[0]).intern());
            short offset49 = (short) (TextUtils.indexOf("", '0', 0) + 1);
            int length49 = -42 - Gravity.getAbsoluteGravity(0, 0);
            float minVolume1 = AudioTrack.getMinVolume();
            int arg49 = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) - 615747527;
            byte mask49 = (byte) TextUtils.getCapsMode("", 0, 0);
            int start49 = ExpandableListView.getPackedPositionGroup(0L) + 946277611;
            Object[] out49;
            Object[] result49 = out49 = new Object[1];
            decryptEntry(offset49, length49, arg49, mask49, start49, out49);
            names.put(49, ((String) result49[0]).intern());
            short offset50 = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length50 = -37 - (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1);
            int arg50 = -615747528 - ExpandableListView.getPackedPositionChild(0L);
            byte mask50 = (byte) (AndroidCharacter.getMirror('0') - 48);
            int start50 = KeyEvent.keyCodeFromString("") + 946277615;
            Object[] out50;
            Object[] result50 = out50 = new Object[1];
            decryptEntry(offset50, length50, arg50, mask50, start50, out50);
            names.put(50, ((String) result50[0]).intern());
            float pointLength2 = PointF.length(0.0F, 0.0F);
            short offset51 = (short) (pointLength2 > 0.0F ? 1 : pointLength2 == 0.0F ? 0 : -1);
            int length51 = -36 - TextUtils.lastIndexOf("", '0');
            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            int arg51 = -615747526 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1);
            byte mask51 = (byte) TextUtils.indexOf("", "", 0);
            float maxVolume7 = AudioTrack.getMaxVolume();
            int start51 = (maxVolume7 > 0.0F ? 1 : maxVolume7 == 0.0F ? 0 : -1) + 946277623;
            Object[] out51;
            Object[] result51 = out51 = new Object[1];
            decryptEntry(offset51, length51, arg51, mask51, start51, out51);
            names.put(51, ((String) result51[0]).intern());
            int length52 = 12 - ExpandableListView.getPackedPositionGroup(0L);
            char[] chars52 = {};
            byte mask52 = (byte) (93 - TextUtils.getCapsMode("", 0, 0));
            Object[] out52 = new Object[1];
            decryptChars(length52, chars52, mask52, out52);
            names.put(52, ((String) out52[0]).intern());
            long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
            short offset53 = (short) (-1 - (packedPositionForChild3 < 0L ? -1 : packedPositionForChild3 == 0L ? 0 : 1));
            int length53 = KeyEvent.normalizeMetaState(0) - 42;
            int arg53 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 615747525;
            byte mask53 = (byte) Color.blue(0);
            int start53 = 946277635 - Color.argb(0, 0, 0, 0);
            Object[] out53;
            Object[] result53 = out53 = new Object[1];
            decryptEntry(offset53, length53, arg53, mask53, start53, out53);
            names.put(53, ((String) result53[0]).intern());
            int length54 = 15 - TextUtils.lastIndexOf("", '0', 0, 0);
            char[] chars54 = {};
            byte mask54 = (byte) (92 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            Object[] out54 = new Object[1];
            decryptChars(length54, chars54, mask54, out54);
            names.put(54, ((String) out54[0]).intern());
            short offset55 = (short) View.resolveSizeAndState(0, 0, 0);
            int length55 = (android.os.Process.myTid() >> 22) - 37;
            long packedPositionForChild4 = ExpandableListView.getPackedPositionForChild(0, 0);
            int arg55 = -615747526 - (packedPositionForChild4 < 0L ? -1 : packedPositionForChild4 == 0L ? 0 : 1);
            byte mask55 = (byte) TextUtils.indexOf("", "", 0);
            int start55 = 946277638 - ExpandableListView.getPackedPositionChild(0L);
            Object[] out55;
            Object[] result55 = out55 = new Object[1];
            decryptEntry(offset55, length55, arg55, mask55, start55, out55);
            names.put(55, ((String) result55[0]).intern());
            int length56 = 9 - (android.os.Process.myPid() >> 22);
            char[] chars56 = {};
            byte mask56 = (byte) (82 - TextUtils.getOffsetAfter("", 0));
            Object[] out56 = new Object[1];
            decryptChars(length56, chars56, mask56, out56);
            names.put(56, ((String) out56[0]).intern());
            short offset57 = (short) TextUtils.getOffsetAfter("", 0);
            int length57 = -39 - TextUtils.indexOf("", '0', 0, 0);
            int arg57 = TextUtils.lastIndexOf("", '0', 0, 0) - 615747524;
            byte mask57 = (byte) View.resolveSize(0, 0);
            int start57 = View.MeasureSpec.makeMeasureSpec(0, 0) + 946277648;
            Object[] out57;
            Object[] result57 = out57 = new Object[1];
            decryptEntry(offset57, length57, arg57, mask57, start57, out57);
            names.put(57, ((String) result57[0]).intern());
            int step = opaqueStep + 39;
            opaquePredicate = step % 128;
            int stepParity = step % 2;
        }

        // Decodes one entry from the byte or short table, walking backwards from the start position.
        private static void decryptEntry(short charOffset, int lengthSeed, int builderArg, byte mask, int start, Object[] out) {
            try {
                int parity = 2 % 2;
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                int lengthKeyValue = lengthKey;
                Throwable failure;
                work: {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = lengthKeyValue;
                        args[0] = lengthSeed;
                        Object method = ReflectionCache.methods.get(-1932739849);
                        if (method == null) {
                            int classNameLength = ExpandableListView.getPackedPositionChild(0L) + 5;
                            int classNameStart = (KeyEvent.getMaxKeyCode() >> 16) + 1636;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class owner = (Class) ReflectionCache.resolveClass(classNameLength, classNameStart,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30707));
                            byte zero = (byte) 0;
                            byte nameIndex = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(zero, nameIndex, (byte) (nameIndex - 1), name);
                            method = owner.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(-1932739849, method);
                        }
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break work;
                    }
                    int useTables;
                    if (length == -1) {
                        useTables = 1;
                    } else {
                        useTables = 0;
                    }
                    if (useTables != 0) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int step = counterB + 77;
                            counterA = step % 128;
                            int stepParity = step % 2;
                            int tableLength = bytes.length;
                            byte[] decoded = new byte[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                byte value = bytes[i];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methods.get(-553899606);
                                    if (method == null) {
                                        int classNameLength = ExpandableListView.getPackedPositionChild(0L) + 21;
                                        int classNameStart = 1302 - (byte) KeyEvent.getModifierMetaStateMask();
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class owner = (Class) ReflectionCache.resolveClass(classNameLength, classNameStart,
                                                (char) (50760
                                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)));
                                        byte zero = (byte) 0;
                                        byte nameIndex = (byte) (zero + 3);
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, nameIndex, (byte) (nameIndex - 3), name);
                                        method = owner.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(-553899606, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break work;
                                }
                                decoded[i] = byteValue;
                            }
                            bytes = decoded;
                        }
                        if (bytes != null) {
                            byte[] table = byteTable;
                            int offset = offsetKey;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = start;
                                Object method = ReflectionCache.methods.get(-1932739849);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarSize()
                                            >> 8) + 4, (ViewConfiguration.getJumpTapTimeout() >> 16) + 1636,
                                            (char) (TextUtils.getTrimmedLength("") + 30707));
                                    byte zero = (byte) 0;
                                    byte nameIndex = (byte) (zero + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, nameIndex, (byte) (nameIndex - 1), name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1932739849, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break work;
                            }
                            length = (byte) ((byte) (int) (table[index]
                                    ^ 0x38ded71b10092fc0L) + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                        } else {
                            length = (short) ((short) (int) (shortTable[start
                                    + (int) (offsetKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                    + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                        }
                    }
                    if (length > 0) {
                        int position = start + length - 2 + (int) (offsetKey ^ 0x38ded71b10092fc0L);
                        int extra;
                        if (useTables != 0) {
                            int step = counterB + 57;
                            counterA = step % 128;
                            int stepParity = step % 2;
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                        state.position = position + extra;
                        int key = entryKey;
                        Object first;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = key;
                            args[1] = builderArg;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(1461278001);
                            if (method == null) {
                                int classNameLength = 4 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                int classNameStart = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 989;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class owner = (Class) ReflectionCache.resolveClass(classNameLength, classNameStart,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                                byte zero = (byte) 0;
                                byte nameIndex = (byte) (zero + 2);
                                Object[] name = new Object[1];
                                decodeMethodName(zero, nameIndex, (byte) (nameIndex - 2), name);
                                method = owner.getMethod((String) name[0], Object.class, int.class, int.class,
                                        Object.class);
                                ReflectionCache.methods.put(1461278001, method);
                            }
                            first = ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break work;
                        }
                        ((StringBuilder) first).append(state.current);
                        state.previous = state.current;
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int tableLength = bytes.length;
                            byte[] decoded = new byte[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                int step = counterA + 31;
                                counterB = step % 128;
                                int stepParity = step % 2;
                                decoded[i] = (byte) (int) (bytes[i] ^ 0x38ded71b10092fc0L);
                            }
                            bytes = decoded;
                        }
                        int hasBytes;
                        if (bytes != null) {
                            int step = counterB + 33;
                            counterA = step % 128;
                            int stepParity = step % 2;
                            hasBytes = 1;
                        } else {
                            hasBytes = 0;
                        }
                        state.count = 1;
                        while (state.count < length) {
                            if (hasBytes != 0) {
                                byte encoded = (byte) (int) (byteTable[state.position--]
                                        ^ 0x38ded71b10092fc0L);
                                state.current = (char) (state.previous + ((byte) (encoded + charOffset) ^ mask));
                            } else {
                                short encoded = (short) (int) (shortTable[state.position--]
                                        ^ 0x38ded71b10092fc0L);
                                state.current = (char) (state.previous + ((short) (encoded + charOffset) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                            int step = counterB + 75;
                            counterA = step % 128;
                            if (step % 2 != 0) {
                                int trap = 4 % 4;
                            }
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
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Decodes character pairs against the character grid.
        private static void decryptChars(int length, char[] chars, byte mask, Object[] out) {
            try {
                int parity = 2 % 2;
                PairCipherState pair = new PairCipherState();
                char[] grid = gridChars;
                Throwable failure;
                work: {
                    if (grid != null) {
                        int step = counterB + 97;
                        counterA = step % 128;
                        int gridLength;
                        char[] decoded;
                        if (step % 2 != 0) {
                            gridLength = grid.length;
                            decoded = new char[gridLength];
                        } else {
                            gridLength = grid.length;
                            decoded = new char[gridLength];
                        }
                        for (int i = 0; i < gridLength; i++) {
                            char c = grid[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methods.get(-575367556);
                                if (method == null) {
                                    int classNameLength = 18 - ExpandableListView.getPackedPositionGroup(0L);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class owner = (Class) ReflectionCache.resolveClass(classNameLength,
                                            1285 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            (char) (View.resolveSizeAndState(0, 0, 0) + 7695));
                                    byte zero = (byte) 0;
                                    byte nameIndex = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, nameIndex, (byte) nameIndex, name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-575367556, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break work;
                            }
                            decoded[i] = charValue;
                        }
                        grid = decoded;
                    }
                    char widthSeed = encodedGridWidth;
                    char width;
                    try {
                        Object[] args = {(int) widthSeed};
                        Object method = ReflectionCache.methods.get(-575367556);
                        if (method == null) {
                            int classNameLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 18;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class owner = (Class) ReflectionCache.resolveClass(classNameLength,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1284,
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 7695));
                            byte zero = (byte) 0;
                            byte nameIndex = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, nameIndex, (byte) nameIndex, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-575367556, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break work;
                    }
                    char[] result = new char[length];
                    int pairedLength;
                    if (length % 2 != 0) {
                        pairedLength = length - 1;
                        result[pairedLength] = (char) (chars[pairedLength] - mask);
                    } else {
                        pairedLength = length;
                    }
                    if (pairedLength > 1) {
                        int step = counterB + 101;
                        counterA = step % 128;
                        int stepParity = step % 2;
                        pair.index = 0;
                        while (pair.index < pairedLength) {
                            int loopStep = counterB + 61;
                            counterA = loopStep % 128;
                            int loopParity = loopStep % 2;
                            pair.firstChar = chars[pair.index];
                            pair.secondChar = chars[pair.index + 1];
                            if (pair.firstChar == pair.secondChar) {
                                result[pair.index] = (char) (pair.firstChar - mask);
                                result[pair.index + 1] = (char) (pair.secondChar - mask);
                            } else {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = pair;
                                    args[11] = (int) width;
                                    args[10] = pair;
                                    args[9] = pair;
                                    args[8] = (int) width;
                                    args[7] = pair;
                                    args[6] = pair;
                                    args[5] = (int) width;
                                    args[4] = pair;
                                    args[3] = pair;
                                    args[2] = (int) width;
                                    args[1] = pair;
                                    args[0] = pair;
                                    Object method = ReflectionCache.methods.get(33825412);
                                    if (method == null) {
                                        int classNameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4;
                                        int classNameStart = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1612;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class owner = (Class) ReflectionCache.resolveClass(classNameLength, classNameStart,
                                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                                + 65418));
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, (byte) (zero | 6), zero, name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class);
                                        ReflectionCache.methods.put(33825412, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break work;
                                }
                                if (firstIndex == pair.secondColumn) {
                                    int swapIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = pair;
                                        args[9] = (int) width;
                                        args[8] = pair;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = pair;
                                        args[4] = pair;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = pair;
                                        args[0] = pair;
                                        Object method = ReflectionCache.methods.get(1801869758);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.resolveClass(17
                                                    - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                    38 - Color.alpha(0), (char) (12036 - Drawable.resolveOpacity(0, 0))))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            ReflectionCache.methods.put(1801869758, method);
                                        }
                                        swapIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable error) {
                                        failure = error;
                                        break work;
                                    }
                                    int secondIndex = pair.secondRow * width + pair.secondColumn;
                                    result[pair.index] = grid[swapIndex];
                                    result[pair.index + 1] = grid[secondIndex];
                                } else if (pair.firstRow == pair.secondRow) {
                                    pair.firstColumn = (pair.firstColumn + width - 1) % width;
                                    pair.secondColumn = (pair.secondColumn + width - 1) % width;
                                    int firstPosition = pair.firstRow * width + pair.firstColumn;
                                    int secondPosition = pair.secondRow * width + pair.secondColumn;
                                    result[pair.index] = grid[firstPosition];
                                    result[pair.index + 1] = grid[secondPosition];
                                } else {
                                    int firstPosition = pair.firstRow * width + pair.secondColumn;
                                    int secondPosition = pair.secondRow * width + pair.firstColumn;
                                    result[pair.index] = grid[firstPosition];
                                    result[pair.index + 1] = grid[secondPosition];
                                }
                            }
                            pair.index += 2;
                        }
                    }
                    for (int i = 0; i < length; i++) {
                        int step = counterA + 97;
                        counterB = step % 128;
                        int stepParity = step % 2;
                        result[i] ^= 0x359a;
                    }
                    String text = new String(result);
                    int finalStep = counterA + 121;
                    counterB = finalStep % 128;
                    int finalParity = finalStep % 2;
                    out[0] = text;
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

        static void initTables() {
            offsetKey = -678306696;
            lengthKey = 269037551;
            byteTable = new byte[]{};
            entryKey = 884654075;
            encodedGridWidth = '\u50be';
            gridChars = new char[]{};
        }

        // Builds a reflective method name from the byte table.
        private static void decodeMethodName(short sizeSeed, byte valueSeed, int positionSeed, Object[] out) {
            int position = 4 - positionSeed * 3;
            byte[] source = emptyBytes;
            int value = valueSeed + 103;
            int lastIndex = sizeSeed * 4;
            byte[] bytes = new byte[lastIndex + 1];
            int index;
            if (source == null) {
                position++;
                value = -value + lastIndex;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                int next = index + 1;
                if (index == lastIndex) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                byte delta = source[position];
                position++;
                value = -delta + value;
                index = next;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static final class LayoutLookup {
        static final HashMap<String, Integer> tagToId = new HashMap<>(0);
    }
}
