/*
 * Supplies card rules to CreditCard through the CreditCardInformation interface: a 16-digit number
 * length, a 3-digit security code, the generic image URL, a completeness check and a
 * digit-grouping format. The grouping separator and the name are not stored as literals;
 * formatStringNumber and getName build them at call time through decodeString, which runs each
 * char of charArray through three helper methods found by reflection and cached in
 * ReflectionCache. Each public method also advances the shared static counters flowCounter and
 * flowSeed modulo 128, and the parity of those sums picks which branch runs. The counters are
 * plain static ints shared by all instances, with no locking.
 */
package com.ixvaza.utils.cards;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

/**
 * Stateless apart from the static counters, so one instance can serve any number of cards.
 */
public class Discover implements CreditCard.CreditCardInformation {
    @Override
    public String formatStringNumber(String num) {
        int ignored = 2 % 2;
        int step = flowCounter + 113;
        flowSeed = step % 128;
        String value;
        grouped: {
            // The parity of flowCounter + 113 picks the branch. In the odd branch the separator
            // length is one plus the tap timeout shifted right by 16, which is 1 for any timeout
            // below 65536.
            if (step % 2 == 0) {
                int offset = ViewConfiguration.getFadingEdgeLength() % 120;
                ViewConfiguration.getTapTimeout();
                char key = (char) (Color.rgb(0, 1, 0) - 16777216);
                Object[] result = new Object[1];
                decodeString(offset, 0, key, result);
                value = ((String) result[0]).intern();
                // The two branches use different cut-offs (78 and 12) for leaving the block, so
                // the same input can be grouped differently depending on the counter state.
                if (num.length() <= 78) {
                    break grouped;
                }
            } else {
                int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
                int length = (ViewConfiguration.getTapTimeout() >> 16) + 1;
                char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                Object[] result = new Object[1];
                decodeString(offset, length, key, result);
                value = ((String) result[0]).intern();
                if (num.length() <= 12) {
                    break grouped;
                }
            }
            // Full grouping for numbers longer than the cut-off, for example 16 digits give four
            // groups of four, and 14 digits give 4, 4, 4 and 2.
            String formatted = new StringBuilder().append(num.substring(0, 4)).append(value).append(num.substring(4, 8)).append(value)
                    .append(num.substring(8, 12)).append(value).append(num.substring(12, num.length())).toString();
            int next = flowCounter + 37;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return formatted;
        }
        // Shorter inputs keep the same 4-digit grouping but stop early: "123456789" becomes 1234,
        // separator, 5678, separator, 9.
        if (num.length() > 8) {
            return new StringBuilder().append(num.substring(0, 4)).append(value).append(num.substring(4, 8)).append(value)
                    .append(num.substring(8, num.length())).toString();
        }
        // Five to eight digits give one separator after the fourth; four or fewer are returned
        // unchanged, so partial input while typing is never cut.
        return num.length() > 4
                ? new StringBuilder().append(num.substring(0, 4)).append(value).append(num.substring(4, num.length())).toString()
                : num;
    }

    @Override
    public String getCardImageUrl() {
        int ignored = 2 % 2;
        int step = flowSeed + 105;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            String url = CreditCard.IMAGE_URL_GENERIC;
            ((Object) null).hashCode();
            throw null;
        }
        String url = CreditCard.IMAGE_URL_GENERIC;
        int next = flowSeed + 77;
        flowCounter = next % 128;
        int parity = next % 2;
        return url;
    }

    @Override
    public String getName() {
        int ignored = 2 % 2;
        int step = flowSeed + 107;
        flowCounter = step % 128;
        int parity = step % 2;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1;
        int length = 8 - ExpandableListView.getPackedPositionType(0L);
        char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 28201);
        Object[] result = new Object[1];
        decodeString(offset, length, key, result);
        // intern() makes repeated calls return the same String instance even though each call
        // decodes afresh.
        String name = ((String) result[0]).intern();
        int next = flowCounter + 39;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return name;
    }

    @Override
    public int getNumberLength() {
        int ignored = 2 % 2;
        int step = flowSeed + 55;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        int next = counter + 101;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int fault = 71 / 0;
        }
        return 16;
    }

    @Override
    public int getSecurityCodeLenght() {
        int ignored = 2 % 2;
        int seed = Discover.flowSeed;
        int step = seed + 123;
        flowCounter = step % 128;
        int parity = step % 2;
        int next = seed + 57;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return 3;
    }

    @Override
    public boolean isNumberCompleted(String number) {
        int ignored = 2 % 2;
        int step = flowSeed + 105;
        flowCounter = step % 128;
        int parity = step % 2;
        int length = number.length();
        boolean completed = false;
        if (length == 16) {
            int next = flowCounter + 121;
            flowSeed = next % 128;
            // When the counter sum is even, this returns completed, which is still false at this
            // point.
            return next % 2 != 0 ? true : completed;
        }
        int next = flowSeed + 105;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Byte deltas that unpackString walks through to build reflective method names.
     */
    private static final byte[] decodeBytes = {};
    private static final int byteBias = 142;
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    /**
     * flowCounter and flowSeed are written by every public method as a sum mod 128, so they stay
     * in 0..127 while they start non-negative.
     */
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * Encoded source chars for decodeString, read from index offset to offset + length - 1; an
     * offset or length past its end throws ArrayIndexOutOfBoundsException, which is rethrown
     * unchecked.
     */
    private static char[] charArray = new char[]{};
    /**
     * Passed unchanged as the third argument of the second helper for every char, together with
     * the char position and the caller's key.
     */
    private static long decodeKey = 7143827146527783453L;

    // Decodes a string from charArray through reflectively resolved helper methods.
    private static void decodeString(int offset, int length, char key, Object[] out) {
        try {
            int ignored = 2 % 2;
            // state.index is the loop cursor; the loops never increment it themselves, so they
            // depend on the third helper advancing it and would not end otherwise.
            DecodeState state = new DecodeState();
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < length) {
                int slot = state.index;
                char encoded = charArray[offset + state.index];
                Throwable error;
                failed: {
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // Each helper Method is resolved once and cached under a fixed integer
                        // key; later calls skip findClass, unpackString and getMethod.
                        Object method = ReflectionCache.methodCache.get(-1345157123);
                        if (method == null) {
                            int classId = TextUtils.indexOf("", '0', 0) + 55;
                            int classOffset = (android.os.Process.myTid() >> 22) + 1047;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) ReflectionCache.findClass(classId, classOffset,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            unpackString(first, second, (byte) (second - 1), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1345157123, method);
                        }
                        // First step turns the encoded char into a long, which is then mixed with
                        // its position, decodeKey and key by the second helper.
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    long position = state.index;
                    long mask = decodeKey;
                    long result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mask;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = ReflectionCache.methodCache.get(755399885);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.findClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 4, 1620 - (android.os.Process.myPid() >> 22),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            Object[] name = new Object[1];
                            unpackString(first, second, (byte) (second - 2), name);
                            method = owner.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methodCache.put(755399885, method);
                        }
                        result = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // Stored at slot, the index read before the helper calls, so the result lands
                    // at the right position even though state is handed to helper code.
                    decoded[slot] = result;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.findClass((ViewConfiguration.getEdgeSlop()
                                    >> 16) + 17, 934 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (-1 - MotionEvent.axisFromString("")));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            unpackString(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // Method.invoke wraps exceptions from the helper in InvocationTargetException;
                // throwing the cause passes the helper's own exception up, while errors from
                // lookup or reflection itself are thrown as they are.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] chars = new char[length];
            state.index = 0;
            // Second pass narrows each decoded long to a char, keeping only its low 16 bits, and
            // advances state through the same cached helper as the first pass.
            while (state.index < length) {
                int step = decodeSeed + 31;
                decodeCounter = step % 128;
                int parity = step % 2;
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.findClass(TextUtils.indexOf("", "")
                                + 17, MotionEvent.axisFromString("") + 936, (char) TextUtils.indexOf("", "", 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        unpackString(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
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
            String value = new String(chars);
            int step = decodeSeed + 125;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            out[0] = value;
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, leaves through rethrow unwrapped, and out[0]
            // is then left unset.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from decodeBytes.
    private static void unpackString(byte start, short base, int size, Object[] out) {
        byte[] source = decodeBytes;
        int length = 1 - size * 4;
        int current = base + 66;
        int position = 4 - start * 2;
        byte[] bytes = new byte[length];
        int index;
        // The null branch shifts the read position by one and recomputes the first byte from the
        // position and length instead of base.
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            current = -position + length;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) current;
            if (nextIndex == length) {
                // String(byte[], int) uses 0 as the high byte of every char, so each byte maps
                // straight to one char.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            position++;
            index = nextIndex;
            current = -delta + current;
        }
    }

    /**
     * Throws its argument under the caller-inferred type T, so checked throwables pass the
     * compiler as RuntimeException; the declared return type only lets call sites write throw
     * rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
