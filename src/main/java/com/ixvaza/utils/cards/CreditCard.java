package com.ixvaza.utils.cards;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CharDecodeState;
import decoder.IndexDecodeState;
import support.ReflectionCache;

public class CreditCard {

    // counters that drive the opaque branches
    private static int evenCounter;
    private static int oddCounter;
    private static int decodeEvenCounter;
    private static int decodeOddCounter;

    // decoder state, set up by initDecoderTables()
    private static int lookupSeed;
    private static int lookupKey;
    private static char[] lookupChars;
    private static boolean lookupFlag;
    private static boolean lookupEnabled;
    private static final byte[] nameBytes = {};
    private static final int nameOffset;

    // <editor-fold defaultstate="collapsed" desc="strings">
    public static String IMAGE_URL_VISA;
    public static String IMAGE_URL_MASTERCARD;
    public static String IMAGE_URL_GENERIC;
    public static String IMAGE_URL_AMEX;
    // </editor-fold>

    static {
        nameOffset = 162;
        decodeEvenCounter = 0;
        decodeOddCounter = 1;
        evenCounter = 0;
        oddCounter = 1;
        initDecoderTables();

        Object[] out = new Object[1];
        decodeFromTable(127 - (ViewConfiguration.getTouchSlop() >> 8), new byte[] {}, null, null, out);
        IMAGE_URL_VISA = ((String) out[0]).intern();

        out = new Object[1];
        decodeShifted(true, TextUtils.indexOf("", '0', 0) + 27, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 115,
                new char[] {}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 70, out);
        IMAGE_URL_MASTERCARD = ((String) out[0]).intern();

        long uptimeMillis = SystemClock.uptimeMillis();
        int rotation = 44 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int offset = 115 - Gravity.getAbsoluteGravity(0, 0);
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 76;
        out = new Object[1];
        decodeShifted(true, rotation, offset, new char[] {}, length, out);
        IMAGE_URL_GENERIC = ((String) out[0]).intern();

        rotation = 39 - MotionEvent.axisFromString("");
        offset = Drawable.resolveOpacity(0, 0) + 114;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        length = 65 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        out = new Object[1];
        decodeShifted(true, rotation, offset, new char[] {}, length, out);
        IMAGE_URL_AMEX = ((String) out[0]).intern();

        oddCounter = (evenCounter + 83) % 128;
    }

    public interface CreditCardInformation {
        boolean isNumberCompleted(String cardNumber);
        String getCardImageUrl();
        int getSecurityCodeLenght();
        int getNumberLength();
        String getName();
        String formatStringNumber(String number);
    }

    public static int getCardImageResourceIdByNumber(String numero) {
        evenCounter = (oddCounter + 33) % 128;
        int resourceId = R.drawable.credito_generica_small;
        oddCounter = (evenCounter + 23) % 128;
        return resourceId;
    }

    public static CreditCardInformation createFromNumber(String cardNumber) {
        oddCounter = (evenCounter + 83) % 128;

        if (cardNumber.length() >= 4) {
            int step = evenCounter + 117;
            oddCounter = step % 128;
            if (step % 2 == 0) {
                startsWithVisaDigit(cardNumber);
                ((Object) null).hashCode();
                throw null;
            }
            if (startsWithVisaDigit(cardNumber)) {
                return (matchesVisaBin(cardNumber) ? new Visa() : new Visa());
            } else if ((matchesAmex(cardNumber))) {
                return new Amex();
            } else if ((matchesMastercard(cardNumber))) {
                return new MasterCard();
            } else if ((matchesDiners(cardNumber))) {
                return new Diners();
            }
        }

        return new Generic();
    }

    public static boolean isNumberCompleted(String cardNumber) {
        if (cardNumber.length() >= 16) {
            evenCounter = (oddCounter + 83) % 128;
            return true;
        }
        int step = oddCounter + 67;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 84 / 0;
        }
        return false;
    }

    private static boolean startsWithVisaDigit(String cardNumber) {
        int step = oddCounter + 87;
        evenCounter = step % 128;
        if (step % 2 != 0 ? cardNumber.charAt(1) == 'l' : cardNumber.charAt(0) == '4') {
            oddCounter = (evenCounter + 109) % 128;
            return true;
        }
        return false;
    }

    private static boolean matchesVisaBin(String cardNumber) {
        String num = cardNumber.substring(0, 4);
        Object[] out = new Object[1];
        decodeFromTable(Drawable.resolveOpacity(0, 0) + 127, new byte[] {}, null, null, out);
        if (!num.equals(((String) out[0]).intern())) {
            evenCounter = (oddCounter + 95) % 128;
            out = new Object[1];
            decodeFromTable(126 - ImageFormat.getBitsPerPixel(0), new byte[] {}, null, null, out);
            if (!num.equals(((String) out[0]).intern())) {
                evenCounter = (oddCounter + 55) % 128;
                out = new Object[1];
                decodeShifted(false, TextUtils.lastIndexOf("", '0') + 5, (android.os.Process.myPid() >> 22) + 70,
                        new char[] {}, KeyEvent.getDeadChar(0, 0) + 4, out);
                if (!num.equals(((String) out[0]).intern())) {
                    evenCounter = (oddCounter + 105) % 128;
                    int rotation = View.getDefaultSize(0, 0) + 3;
                    int offset = Color.alpha(0) + 71;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3;
                    out = new Object[1];
                    decodeShifted(false, rotation, offset, new char[] {}, length, out);
                    if (!num.equals(((String) out[0]).intern())) {
                        oddCounter = (evenCounter + 87) % 128;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        rotation = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2;
                        offset = View.getDefaultSize(0, 0) + 70;
                        length = 4 - ExpandableListView.getPackedPositionGroup(0L);
                        out = new Object[1];
                        decodeShifted(false, rotation, offset, new char[] {}, length, out);
                        if (!num.equals(((String) out[0]).intern())) {
                            oddCounter = (evenCounter + 57) % 128;
                            out = new Object[1];
                            decodeFromTable(127 - ExpandableListView.getPackedPositionType(0L), new byte[] {}, null, null, out);
                            if (!num.equals(((String) out[0]).intern())) {
                                evenCounter = (oddCounter + 33) % 128;
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    private static boolean matchesAmex(String cardNumber) {
        return (Boolean) matchesAmex(new Object[] {cardNumber}, -685600661, 685600661, (int) System.currentTimeMillis());
    }

    private static boolean matchesMastercard(String cardNumber) {
        String num = cardNumber.substring(0, 2);
        Object[] out = new Object[1];
        decodeShifted(true, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 69,
                new char[] {'\u0002', '\ufffe'}, View.resolveSizeAndState(0, 0, 0) + 2, out);
        if (!num.equals(((String) out[0]).intern())) {
            int step = evenCounter + 73;
            oddCounter = step % 128;
            out = new Object[1];
            if (step % 2 == 0) {
                decodeFromTable(50 << View.MeasureSpec.getMode(0), new byte[] {-102, -103}, null, null, out);
            } else {
                decodeFromTable(View.MeasureSpec.getMode(0) + 127, new byte[] {-102, -103}, null, null, out);
            }
            if (num.equals(((String) out[0]).intern())) {
                return true;
            }
            out = new Object[1];
            decodeFromTable((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, new byte[] {-121, -103}, null, null, out);
            if (!num.equals(((String) out[0]).intern())) {
                oddCounter = (evenCounter + 7) % 128;
                out = new Object[1];
                decodeShifted(false, 2 - (ViewConfiguration.getFadingEdgeLength() >> 16), View.resolveSizeAndState(0, 0, 0) + 70,
                        new char[] {'\u0001', '\0'}, 2 - Color.argb(0, 0, 0, 0), out);
                if (!num.equals(((String) out[0]).intern())) {
                    out = new Object[1];
                    decodeFromTable(127 - View.MeasureSpec.getMode(0), new byte[] {-103, -103}, null, null, out);
                    if (!num.equals(((String) out[0]).intern())) {
                        step = oddCounter + 21;
                        evenCounter = step % 128;
                        return step % 2 != 0;
                    }
                }
            }
        }
        return true;
    }

    private static boolean matchesDiners(String cardNumber) {
        String num = cardNumber.substring(0, 2);
        Object[] out = new Object[1];
        decodeFromTable((ViewConfiguration.getFadingEdgeLength() >> 16) + 127, new byte[] {-105, -121}, null, null, out);
        if (!num.equals(((String) out[0]).intern())) {
            evenCounter = (oddCounter + 75) % 128;
            int rotation = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
            int offset = View.combineMeasuredStates(0, 0) + 70;
            float minVolume = AudioTrack.getMinVolume();
            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2;
            out = new Object[1];
            decodeShifted(false, rotation, offset, new char[] {'\u0002', '\uffff'}, length, out);
            if (!num.equals(((String) out[0]).intern())) {
                int step = evenCounter + 55;
                oddCounter = step % 128;
                out = new Object[1];
                if (step % 2 == 0) {
                    decodeFromTable(29 >> TextUtils.indexOf("", ""), new byte[] {-104, -121}, null, null, out);
                } else {
                    decodeFromTable(127 - TextUtils.indexOf("", ""), new byte[] {-104, -121}, null, null, out);
                }
                if (num.equals(((String) out[0]).intern())) {
                    return true;
                }
                step = evenCounter + 97;
                oddCounter = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return false;
            }
        }
        return true;
    }

    public static Object matchesAmex(Object[] args, int check, int checkNegated, int time) {
        String num = (String) args[0];
        evenCounter = (oddCounter + 81) % 128;
        num = num.substring(0, 2);
        Object[] out = new Object[1];
        decodeShifted(true, 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 69 - View.combineMeasuredStates(0, 0),
                new char[] {'\u0000', '\u0001'}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 2, out);
        if (!num.equals(((String) out[0]).intern())) {
            oddCounter = (evenCounter + 111) % 128;
            out = new Object[1];
            decodeFromTable(126 - TextUtils.lastIndexOf("", '0'), new byte[] {-106, -121}, null, null, out);
            if (!num.equals(((String) out[0]).intern())) {
                return false;
            }
        }
        return true;
    }

    // <editor-fold defaultstate="collapsed" desc="Internal string storage">

    // Decodes a string by shifting each char, mixing it with the seed, then optionally rotating and reversing it
    private static void decodeShifted(boolean reverse, int rotation, int offset, char[] input, int length, Object[] out) {
        try {
            CharDecodeState state = new CharDecodeState();
            char[] chars = new char[length];
            state.position = 0;
            decodeOddCounter = (decodeEvenCounter + 89) % 128;

            while (state.position < length) {
                decodeOddCounter = (decodeEvenCounter + 105) % 128;
                state.currentChar = input[state.position];
                chars[state.position] = (char) (offset + state.currentChar);
                int index = state.position;
                char current = chars[index];
                int seed = lookupSeed;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    Object cached = ReflectionCache.methods.get(-697320721);
                    if (cached == null) {
                        int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionCache.resolveClass(first,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 302,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, (byte) (zero | 0x1d), (byte) -1, name);
                        cached = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, cached);
                    }
                    mixed = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                chars[index] = mixed;

                // advances state.position
                try {
                    Object[] args = {state, state};
                    Object cached = ReflectionCache.methods.get(-1901586004);
                    if (cached == null) {
                        Class type = (Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 40,
                                407 - Color.alpha(0), (char) View.MeasureSpec.getSize(0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(zero, (byte) (zero | 0x1c), (byte) -1, name);
                        cached = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }

            if (rotation > 0) {
                decodeOddCounter = (decodeEvenCounter + 73) % 128;
                state.rotation = rotation;
                char[] sourceArray = new char[length];
                System.arraycopy(chars, 0, sourceArray, 0, length);
                System.arraycopy(sourceArray, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(sourceArray, state.rotation, chars, 0, length - state.rotation);
            }

            if (reverse) {
                char[] reversed = new char[length];
                state.position = 0;
                while (state.position < length) {
                    decodeOddCounter = (decodeEvenCounter + 11) % 128;
                    reversed[state.position] = chars[length - state.position - 1];
                    try {
                        Object[] args = {state, state};
                        Object cached = ReflectionCache.methods.get(-1901586004);
                        if (cached == null) {
                            Class type = (Class) ReflectionCache.resolveClass(39 - Gravity.getAbsoluteGravity(0, 0),
                                    406 - MotionEvent.axisFromString(""),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) (zero | 0x1c), (byte) -1, name);
                            cached = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1901586004, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                chars = reversed;
            }

            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string by looking up each index in the char table and subtracting the key
    private static void decodeFromTable(int offset, byte[] bytes, char[] chars, int[] ints, Object[] out) {
        try {
            IndexDecodeState state = new IndexDecodeState();
            char[] table = lookupChars;
            if (table != null) {
                int step = decodeEvenCounter + 11;
                decodeOddCounter = step % 128;
                int length;
                char[] mapped;
                int start;
                if (step % 2 == 0) {
                    length = table.length;
                    mapped = new char[length];
                    start = 1;
                } else {
                    length = table.length;
                    mapped = new char[length];
                    start = 0;
                }
                for (int i = start; i < length; i++) {
                    decodeEvenCounter = (decodeOddCounter + 17) % 128;
                    char current = table[i];
                    char value;
                    try {
                        Object[] args = {(int) current};
                        Object cached = ReflectionCache.methods.get(398342046);
                        if (cached == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            cached = ((Class) ReflectionCache.resolveClass(11
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 74,
                                    (char) (31282 - TextUtils.indexOf("", "", 0)))).getMethod("", int.class);
                            ReflectionCache.methods.put(398342046, cached);
                        }
                        value = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    mapped[i] = value;
                }
                decodeOddCounter = (decodeEvenCounter + 119) % 128;
                table = mapped;
            }

            int key = lookupKey;
            int keyValue;
            try {
                Object[] args = {key};
                Object cached = ReflectionCache.methods.get(-648424628);
                if (cached == null) {
                    Class type = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0) + 4,
                            KeyEvent.getDeadChar(0, 0) + 1435, (char) KeyEvent.normalizeMetaState(0));
                    byte zero = (byte) 0;
                    byte same = (byte) zero;
                    Object[] name = new Object[1];
                    decodeName(zero, same, (byte) (same - 1), name);
                    cached = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-648424628, cached);
                }
                keyValue = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            if (lookupFlag) {
                state.length = bytes.length;
                char[] res = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    res[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - keyValue);
                    // advances state.index
                    try {
                        Object[] args = {state, state};
                        Object cached = ReflectionCache.methods.get(-1829869348);
                        if (cached == null) {
                            Class type = (Class) ReflectionCache.resolveClass(View.resolveSizeAndState(0, 0, 0) + 4,
                                    View.combineMeasuredStates(0, 0) + 1489,
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            Object[] name = new Object[1];
                            decodeName(zero, two, (byte) (two - 3), name);
                            cached = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1829869348, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                out[0] = new String(res);
                return;
            }

            if (lookupEnabled) {
                state.length = chars.length;
                char[] res = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    res[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - keyValue);
                    // advances state.index
                    try {
                        Object[] args = {state, state};
                        Object cached = ReflectionCache.methods.get(-1829869348);
                        if (cached == null) {
                            Class type = (Class) ReflectionCache.resolveClass(4 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    1489 - Color.alpha(0), (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            Object[] name = new Object[1];
                            decodeName(zero, two, (byte) (two - 3), name);
                            cached = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1829869348, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                out[0] = new String(res);
                return;
            }

            state.length = ints.length;
            char[] res = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                int step = decodeOddCounter + 109;
                decodeEvenCounter = step % 128;
                int next;
                if (step % 2 != 0) {
                    res[state.index] = (char) (table[ints[state.length >>> state.index] / offset] >>> keyValue);
                    next = state.index % 1;
                } else {
                    res[state.index] = (char) (table[ints[state.length - 1 - state.index] - offset] - keyValue);
                    next = state.index + 1;
                }
                state.index = next;
            }
            out[0] = new String(res);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initDecoderTables() {
        char[] in = new char[] {};
        lookupChars = in;
        lookupEnabled = true;
        lookupKey = -5208732;
        lookupFlag = true;
        lookupSeed = 1640644290;
    }

    // Builds the name of a reflectively called method from nameBytes
    private static void decodeName(byte lengthSeed, short base, int start, Object[] out) {
        int lengthOffset = lengthSeed * 4;
        int value = 101 - base;
        byte[] source = nameBytes;
        int position = start + 4;
        byte[] result = new byte[1 - lengthOffset];
        int last = 0 - lengthOffset;
        int index = -1;
        if (source == null) {
            value += -position;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            position++;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += -source[position];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // </editor-fold>

}
