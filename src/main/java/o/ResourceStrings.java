package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.stream.JsonWriter;

import internal.getUtmBundle;
import java.io.IOException;
import java.lang.reflect.Method;

public final class ResourceStrings implements ActivityReadersUpdateBinding {

    private static char tableKey;
    private static int charShift;
    private static char[] charTable;
    private static final byte[] NAME_DELTAS = {};
    private static final int NAME_SEED = 70;
    private static final String[] strings;

    // All strings are decoded once and later looked up by index when writing JSON.
    static {
        initKeys();
        String[] cst = new String[28];
        byte key;
        int length;
        int base;
        int rotation;
        long clock;
        float ratio;
        java.lang.Object[] out;

        key = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 53);
        length = TextUtils.getCapsMode("", 0, 0) + 11;
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[26] = (String) out[0];

        length = ExpandableListView.getPackedPositionGroup(0L) + 8;
        base = TextUtils.lastIndexOf("", '0', 0) + 111;
        ratio = PointF.length(0.0F, 0.0F);
        rotation = (ratio > 0.0F ? 1 : ratio == 0.0F ? 0 : -1) + 4;
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{}, rotation, true, out);
        cst[10] = (String) out[0];

        length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 4;
        base = 111 - TextUtils.getOffsetBefore("", 0);
        rotation = TextUtils.getCapsMode("", 0, 0) + 2;
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{}, rotation, true, out);
        cst[1] = (String) out[0];

        length = 9 - View.MeasureSpec.getMode(0);
        base = 111 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        rotation = Gravity.getAbsoluteGravity(0, 0) + 2;
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{}, rotation, true, out);
        cst[0] = (String) out[0];

        clock = ExpandableListView.getPackedPositionForGroup(0);
        key = (byte) (120 - (clock < 0L ? -1 : clock == 0L ? 0 : 1));
        length = 9 - View.resolveSize(0, 0);
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[23] = (String) out[0];

        key = (byte) (12 - TextUtils.indexOf("", "", 0, 0));
        length = 22 - ExpandableListView.getPackedPositionType(0L);
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[19] = (String) out[0];

        length = 9 - (ViewConfiguration.getLongPressTimeout() >> 16);
        base = (ViewConfiguration.getTapTimeout() >> 16) + 110;
        rotation = 4 - (KeyEvent.getMaxKeyCode() >> 16);
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{}, rotation, true, out);
        cst[7] = (String) out[0];

        key = (byte) (76 - TextUtils.indexOf("", '0', 0));
        length = 7 - android.os.Process.getGidForName("");
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[13] = (String) out[0];

        clock = android.os.Process.getElapsedCpuTime();
        length = 13 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
        clock = ViewConfiguration.getZoomControlsTimeout();
        base = 106 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
        rotation = 2 - ExpandableListView.getPackedPositionType(0L);
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{}, rotation, true, out);
        cst[3] = (String) out[0];

        length = 6 - View.resolveSizeAndState(0, 0, 0);
        base = 105 - Color.alpha(0);
        rotation = (byte) KeyEvent.getModifierMetaStateMask() + 4;
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{}, rotation, true, out);
        cst[2] = (String) out[0];

        length = (android.os.Process.myTid() >> 22) + 8;
        base = (ViewConfiguration.getEdgeSlop() >> 16) + 112;
        clock = SystemClock.elapsedRealtimeNanos();
        rotation = (clock < 0L ? -1 : clock == 0L ? 0 : 1) + 5;
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{}, rotation, false, out);
        cst[25] = (String) out[0];

        key = (byte) (TextUtils.indexOf("", '0', 0, 0) + 42);
        length = (ViewConfiguration.getPressedStateDuration() >> 16) + 10;
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[12] = (String) out[0];

        length = KeyEvent.normalizeMetaState(0) + 5;
        base = TextUtils.lastIndexOf("", '0') + 107;
        rotation = (ViewConfiguration.getTouchSlop() >> 8) + 4;
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{}, rotation, false, out);
        cst[22] = (String) out[0];

        key = (byte) (38 - KeyEvent.keyCodeFromString(""));
        clock = SystemClock.currentThreadTimeMillis();
        length = 10 - (clock < -1L ? -1 : clock == -1L ? 0 : 1);
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[8] = (String) out[0];

        key = (byte) (72 - (ViewConfiguration.getTapTimeout() >> 16));
        length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10;
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[27] = (String) out[0];

        length = 2 - Color.red(0);
        base = 115 - TextUtils.indexOf("", '0', 0);
        rotation = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{'\u0002', '\ufffe'}, rotation, false, out);
        cst[4] = (String) out[0];

        length = Drawable.resolveOpacity(0, 0) + 2;
        clock = SystemClock.elapsedRealtimeNanos();
        base = (clock < 0L ? -1 : clock == 0L ? 0 : 1) + 110;
        rotation = 1 - View.resolveSize(0, 0);
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{'\ufffd', '\u0004'}, rotation, true, out);
        cst[21] = (String) out[0];

        clock = android.os.Process.getElapsedCpuTime();
        length = (clock < 0L ? -1 : clock == 0L ? 0 : 1) + 7;
        ratio = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        base = 107 - (ratio > 0.0F ? 1 : ratio == 0.0F ? 0 : -1);
        clock = SystemClock.currentThreadTimeMillis();
        rotation = 3 - (clock < -1L ? -1 : clock == -1L ? 0 : 1);
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{}, rotation, false, out);
        cst[20] = (String) out[0];

        clock = android.os.Process.getElapsedCpuTime();
        key = (byte) (80 - (clock < 0L ? -1 : clock == 0L ? 0 : 1));
        length = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[18] = (String) out[0];

        key = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 100);
        length = 7 - ExpandableListView.getPackedPositionType(0L);
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[15] = (String) out[0];

        key = (byte) (15 - TextUtils.getCapsMode("", 0, 0));
        length = ExpandableListView.getPackedPositionType(0L) + 7;
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[5] = (String) out[0];

        ratio = AudioTrack.getMinVolume();
        key = (byte) ((ratio > 0.0F ? 1 : ratio == 0.0F ? 0 : -1) + 34);
        clock = ExpandableListView.getPackedPositionForChild(0, 0);
        length = 10 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[6] = (String) out[0];

        key = (byte) (51 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[24] = (String) out[0];

        key = (byte) (12 - TextUtils.indexOf("", '0', 0));
        length = 11 - TextUtils.indexOf("", '0', 0);
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[14] = (String) out[0];

        key = (byte) (View.getDefaultSize(0, 0) + 8);
        length = TextUtils.getOffsetAfter("", 0) + 6;
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[16] = (String) out[0];

        length = View.getDefaultSize(0, 0) + 4;
        clock = ExpandableListView.getPackedPositionForChild(0, 0);
        base = (clock < 0L ? -1 : clock == 0L ? 0 : 1) + 108;
        rotation = 1 - android.os.Process.getGidForName("");
        out = new java.lang.Object[1];
        decodeShifted(length, base, new char[]{}, rotation, false, out);
        cst[11] = (String) out[0];

        key = (byte) (91 - (ViewConfiguration.getPressedStateDuration() >> 16));
        ratio = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        length = 6 - (ratio > 0.0F ? 1 : ratio == 0.0F ? 0 : -1);
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[9] = (String) out[0];

        key = (byte) (18 - MotionEvent.axisFromString(""));
        length = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        out = new java.lang.Object[1];
        decodePairs(new char[]{}, key, length, out);
        cst[17] = (String) out[0];

        strings = cst;
    }

    @Override
    public final void isValidPerfMetric(JsonWriter printWriter, int i) throws IOException {
        printWriter.name(strings[i]);
    }

    @Override
    public final void createTranslationAppearAnimator(JsonWriter printWriter, int i) throws IOException {
        printWriter.value(strings[i]);
    }

    // Shifts each char, optionally rotates and reverses the result; the per-char steps run through cached reflective methods.
    private static void decodeShifted(int length, int offset, char[] chars, int rotation, boolean reverse,
            java.lang.Object[] out) {
        try {
            getUtmBundle state = new getUtmBundle();
            char[] result = new char[length];
            state.addByteArrays = 0;
            while (state.addByteArrays < length) {
                state.JCERSAPublicKey = chars[state.addByteArrays];
                result[state.addByteArrays] = (char) (offset + state.JCERSAPublicKey);
                int index = state.addByteArrays;
                char c = result[index];
                int shift = charShift;
                char shifted;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = shift;
                    args[0] = (int) c;
                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-697320721);
                    if (method == null) {
                        int ownerLength = Color.red(0) + 4;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class owner = (Class) setAttestKeyAlias.isValidPerfMetric(ownerLength,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 304,
                                (char) (-1 - MotionEvent.axisFromString("")));
                        byte zero = (byte) 0;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeMethodName((byte) 37, zero, (byte) zero, name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-697320721, method);
                    }
                    shifted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[index] = shifted;
                try {
                    java.lang.Object[] args = {state, state};
                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1901586004);
                    if (method == null) {
                        int ownerLength = 39 - View.resolveSize(0, 0);
                        int ownerOffset = android.os.Process.getGidForName("") + 408;
                        long uptime = SystemClock.uptimeMillis();
                        Class owner = (Class) setAttestKeyAlias.isValidPerfMetric(ownerLength, ownerOffset,
                                (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1));
                        byte zero = (byte) 0;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeMethodName((byte) 36, zero, (byte) zero, name);
                        method = owner.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            if (rotation > 0) {
                state.createTranslationAppearAnimator = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.createTranslationAppearAnimator,
                        state.createTranslationAppearAnimator);
                System.arraycopy(copy, state.createTranslationAppearAnimator, result, 0,
                        length - state.createTranslationAppearAnimator);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.addByteArrays = 0;
                while (state.addByteArrays < length) {
                    reversed[state.addByteArrays] = result[length - state.addByteArrays - 1];
                    try {
                        java.lang.Object[] args = {state, state};
                        java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1901586004);
                        if (method == null) {
                            Class owner = (Class) setAttestKeyAlias.isValidPerfMetric(39
                                    - TextUtils.getOffsetAfter("", 0), 406 - TextUtils.lastIndexOf("", '0'),
                                    (char) Color.red(0));
                            byte zero = (byte) 0;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeMethodName((byte) 36, zero, (byte) zero, name);
                            method = owner.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1901586004,
                                    method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result = reversed;
            }
            out[0] = new String(result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes chars two at a time against a square lookup table, then XORs every char.
    private static void decodePairs(char[] chars, byte key, int length, java.lang.Object[] out) {
        try {
            AuthenticationError state = new AuthenticationError();
            char[] table = charTable;
            Integer transformId = -575367556;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char c = table[index];
                    char decoded;
                    try {
                        java.lang.Object[] args = {(int) c};
                        java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(transformId);
                        if (method == null) {
                            Class owner = (Class) setAttestKeyAlias.isValidPerfMetric((byte) KeyEvent.getModifierMetaStateMask()
                                    + 19, TextUtils.indexOf("", '0', 0) + 1286,
                                    (char) (7695 - TextUtils.getCapsMode("", 0, 0)));
                            byte seed = (byte) (NAME_SEED & 0x1f);
                            byte zero = (byte) 0;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeMethodName(seed, zero, (byte) zero, name);
                            method = owner.getMethod((String) name[0], int.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(transformId, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = decoded;
                }
                table = decodedTable;
            }
            char c = tableKey;
            char width;
            try {
                java.lang.Object[] args = {(int) c};
                java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(transformId);
                if (method == null) {
                    int ownerLength = 18 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int ownerOffset = Color.rgb(0, 0, 0) + 16778501;
                    float complexValue = TypedValue.complexToFloat(0);
                    Class owner = (Class) setAttestKeyAlias.isValidPerfMetric(ownerLength, ownerOffset,
                            (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 7695));
                    byte seed = (byte) (NAME_SEED & 0x1f);
                    byte zero = (byte) 0;
                    java.lang.Object[] name = new java.lang.Object[1];
                    decodeMethodName(seed, zero, (byte) zero, name);
                    method = owner.getMethod((String) name[0], int.class);
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(transformId, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char) (chars[pairLength] - key);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                state.CipherOutputStream = 0;
                while (state.CipherOutputStream < pairLength) {
                    state.createTranslationAppearAnimator = chars[state.CipherOutputStream];
                    state.JCERSAPublicKey = chars[state.CipherOutputStream + 1];
                    if (state.createTranslationAppearAnimator == state.JCERSAPublicKey) {
                        result[state.CipherOutputStream] = (char) (state.createTranslationAppearAnimator - key);
                        result[state.CipherOutputStream + 1] = (char) (state.JCERSAPublicKey - key);
                    } else {
                        int rowCheck;
                        try {
                            java.lang.Object[] args = new java.lang.Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(33825412);
                            if (method == null) {
                                Class owner = (Class) setAttestKeyAlias.isValidPerfMetric(TextUtils.getCapsMode("",
                                        0, 0) + 4, (ViewConfiguration.getJumpTapTimeout() >> 16) + 1612,
                                        (char) (65419 - (ViewConfiguration.getPressedStateDuration() >> 16)));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = owner.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(33825412, method);
                            }
                            rowCheck = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (rowCheck == state.setIconSize) {
                            int firstIndex;
                            try {
                                java.lang.Object[] args = new java.lang.Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1801869758);
                                if (method == null) {
                                    int ownerLength = TextUtils.indexOf("", '0', 0, 0) + 18;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) setAttestKeyAlias.isValidPerfMetric(ownerLength,
                                            (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) + 37,
                                            (char) (12036 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                                            .getMethod("", java.lang.Object.class, java.lang.Object.class,
                                            int.class, int.class, java.lang.Object.class, java.lang.Object.class,
                                            int.class, int.class, java.lang.Object.class, int.class,
                                            java.lang.Object.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1801869758,
                                            method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.isValidPerfMetric * width + state.setIconSize;
                            result[state.CipherOutputStream] = table[firstIndex];
                            result[state.CipherOutputStream + 1] = table[secondIndex];
                        } else if (state.addByteArrays == state.isValidPerfMetric) {
                            state.setMaxEms = (state.setMaxEms + width - 1) % width;
                            state.setIconSize = (state.setIconSize + width - 1) % width;
                            int firstIndex = state.addByteArrays * width + state.setMaxEms;
                            int secondIndex = state.isValidPerfMetric * width + state.setIconSize;
                            result[state.CipherOutputStream] = table[firstIndex];
                            result[state.CipherOutputStream + 1] = table[secondIndex];
                        } else {
                            int firstIndex = state.addByteArrays * width + state.setIconSize;
                            int secondIndex = state.isValidPerfMetric * width + state.setMaxEms;
                            result[state.CipherOutputStream] = table[firstIndex];
                            result[state.CipherOutputStream + 1] = table[secondIndex];
                        }
                    }
                    state.CipherOutputStream += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void initKeys() {
        tableKey = '\u50be';
        charTable = new char[]{};
        charShift = 1640644307;
    }

    // Builds a reflective method name from a seed byte and the delta table.
    private static void decodeMethodName(byte seed, int start, int count, java.lang.Object[] out) {
        int value = 109 - seed;
        int index = 4 - start * 3;
        byte[] deltas = NAME_DELTAS;
        int doubled = count * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (deltas == null) {
            position = 0;
            index++;
            value += -last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = deltas[index];
            position++;
            index++;
            value += -delta;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
