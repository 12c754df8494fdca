/*
 * Parses BER-TLV data given as hex text. hexStringToBytes turns the text into bytes, and
 * parseRecursive then walks each tag, length and value in turn. It descends into constructed
 * elements and appends the primitive ones, rendered as lowercase hex, to the shared static list
 * phaseE; parse clears that list first and returns it. parseTopLevel reads only tag and length
 * headers, findByTag searches an element tree, and isValidTlv checks that the first element's
 * header and declared length fit. Most methods also advance the shared phase counters modulo 128.
 */
package com.gardazo.xpos.utils;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import support.DecodeState;
import support.ReflectionCache;

public class TlvParser {
    /**
     * Shared counters that the methods rewrite as (counter + constant) % 128, so they stay in
     * 0..127; several branches choose their path by a counter's parity.
     */
    private static int phaseB = 1;
    private static int phaseA = 0;
    private static int phaseD = 0;
    private static int phaseC = 1;
    private static final byte[] stringBytes = {};
    private static final int keyOffset = 95;
    /**
     * Set only by initKey. decodeString passes it as the second int argument to the reflected
     * per-character decoder.
     */
    private static int keyValue;
    // Elements collected by parseRecursive
    private static ArrayList<TlvElement> phaseE;

    /**
     * The static initializer calls this first, so keyValue is set before any string is decoded.
     */
    static void initKey() {
        keyValue = 1640644291;
    }

    static {
        initKey();
        phaseE = new ArrayList<>();
        int step = phaseD + 11;
        phaseC = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Decodes an encoded char array into output[0]
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] input, Object[] output) {
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            // Nothing in this method increments state.index while decoding. The loop depends on
            // the reflected call after each char to move it forward.
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                if (state.index >= length) {
                    // Left rotation by state.rotation places. For example, "abcd" with rotation 1
                    // gets copy[1..3] in slots 0..2 and copy[0] in slot 3, giving "bcda".
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                        int step = phaseB + 119;
                        phaseA = step % 128;
                        int parity = step % 2;
                    }
                    if (reverse) {
                        int step = phaseA + 59;
                        phaseB = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int loopStep = phaseA + 119;
                            phaseB = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                reversed[state.index] = chars[(length >>> state.index) % 0];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methodCache.get(-1901586004);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass(39
                                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                407 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                                (char) Color.argb(0, 0, 0, 0));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        Object[] name = new Object[1];
                                        decryptString(first, second, (byte) (second + 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1901586004, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            } else {
                                // Mirror copy, so position i takes position length-1-i. For
                                // example, "bcda" becomes "adcb".
                                reversed[state.index] = chars[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methodCache.get(-1901586004);
                                    if (method == null) {
                                        int classId = 39 - View.resolveSizeAndState(0, 0, 0);
                                        int classOffset = 407 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class owner = (Class) ReflectionCache.loadClass(classId, classOffset,
                                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        Object[] name = new Object[1];
                                        decryptString(first, second, (byte) (second + 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1901586004, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            }
                        }
                        chars = reversed;
                    }
                    output[0] = new String(chars);
                    return;
                }
                int step = phaseA + 93;
                phaseB = step % 128;
                int parity = step % 2;
                state.current = input[state.index];
                // The raw char is shifted by offset before decoding. The shifted value is then
                // read back as the encoded input for this position.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char encoded = chars[position];
                int key = keyValue;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encoded;
                    // The reflected Method is cached in ReflectionCache.methodCache under a fixed
                    // key. Later characters and later calls then skip loading the class and
                    // building its name.
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(-16777212
                                - Color.rgb(0, 0, 0), 303 - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) (ViewConfiguration.getTouchSlop() >> 8));
                        byte first = (byte) (keyOffset & 1);
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decryptString(first, second, (byte) (second + 1), name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    // The reflected (int, int) method receives the shifted char code and keyValue,
                    // and its Character result replaces the char at this position.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                chars[position] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                '0', 0, 0) + 40, 407 - View.resolveSize(0, 0),
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decryptString(first, second, (byte) (second + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop moves to the next char only when the advance call succeeds. Any
                    // Throwable leaves failure set and exits the loop.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps the target's exception in InvocationTargetException. Rethrowing
            // the cause lets callers see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Each byte becomes exactly two lowercase hex digits. Adding 256 to the unsigned value gives
     * 0x100..0x1FF, and substring(1) drops the leading '1'. For example, byte -1 gives 511, then
     * "1ff", then "ff"; byte 5 gives 261, then "105", then "05".
     */
    protected static String toHexString(byte[] bytes) {
        int i = 2 % 2;
        int step = phaseC + 51;
        phaseD = step % 128;
        int parity = step % 2;
        String str = "";
        for (byte b : bytes) {
            str = str + Integer.toHexString((b & 255) + 256).substring(1);
        }
        int exitStep = phaseC + 35;
        phaseD = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Returns the flattened primitive elements for the hex input, using the shared phaseE list
     * that parseRecursive fills.
     */
    public static List<TlvElement> parse(String hex) {
        int zero = 2 % 2;
        int step = phaseD + 1;
        phaseC = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                // phaseE must be cleared before each parse, because parseRecursive only appends to
                // it and returns that same list.
                phaseE.clear();
                return parseRecursive(hexStringToBytes(hex));
            }
            phaseE.clear();
            parseRecursive(hexStringToBytes(hex));
        } catch (Exception e) {
            // If the input fails partway, the elements collected before the failure are still
            // returned. Null comes back only when nothing was collected.
            if (phaseE.size() > 0) {
                return phaseE;
            }
            int exitStep = phaseC + 97;
            phaseD = exitStep % 128;
            if (exitStep % 2 != 0) {
                int crash = 34 / 0;
            }
            return null;
        }
        throw null;
    }

    /**
     * Parses a sample string, prints every element, then decodes a two-character tag and prints
     * the value of the first element that carries it.
     */
    public static void main(String[] args) {
        int zero = 2 % 2;
        int step = phaseC + 63;
        phaseD = step % 128;
        int parity = step % 2;
        List<TlvElement> list = parse("");
        Iterator<TlvElement> iterator = list.iterator();
        while (iterator.hasNext()) {
            int loopStep = phaseC + 45;
            phaseD = loopStep % 128;
            int loopParity = loopStep % 2;
            TlvElement element = iterator.next();
            System.out.println(element.toString());
        }
        int tagLength = TextUtils.lastIndexOf("", '0') + 3;
        int tagOffset = 77 - View.MeasureSpec.getMode(0);
        int tagRotation = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
        char[] encodedTag = {'\t', '\ufff8'};
        Object[] tag = new Object[1];
        decodeString(tagLength, tagOffset, true, tagRotation, encodedTag, tag);
        TlvElement found = findByTag(list, ((String) tag[0]).intern());
        System.out.println(new StringBuilder().append("").append(found.value).toString());
    }

    /**
     * The input passes at once if it starts with the first decoded prefix. Otherwise only the
     * first element's header is checked: its tag, its length field, and whether the declared value
     * fits in the bytes. Bytes after that element are never checked.
     */
    public static boolean isValidTlv(String hex) {
        int zero = 2 % 2;
        int firstLength = 3 - TextUtils.lastIndexOf("", '0');
        int firstOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 76;
        int firstRotation = 3 - Gravity.getAbsoluteGravity(0, 0);
        char[] firstEncoded = {};
        Object[] firstPrefix = new Object[1];
        decodeString(firstLength, firstOffset, true, firstRotation, firstEncoded, firstPrefix);
        if (hex.startsWith(((String) firstPrefix[0]).intern())) {
            return true;
        }
        int secondLength = (ViewConfiguration.getScrollBarSize() >> 8) + 2;
        int secondOffset = 67 - View.MeasureSpec.getMode(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int secondRotation = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1;
        char[] secondEncoded = {'\0', '\0'};
        Object[] secondPrefix = new Object[1];
        decodeString(secondLength, secondOffset, true, secondRotation, secondEncoded, secondPrefix);
        if (hex.startsWith(((String) secondPrefix[0]).intern())) {
            int step = phaseC + 101;
            phaseD = step % 128;
            return step % 2 != 0;
        }
        // The hex is only converted here, after both prefix checks. Inputs accepted by a prefix
        // are never parsed.
        byte[] bytes = hexStringToBytes(hex);
        byte first = bytes[0];
        // Bit 0x20 marks a constructed tag, and a constructed first element is rejected. For
        // example, 0x70 & 0x20 = 0x20.
        if ((first & 0x20) == 32) {
            int step = phaseD + 3;
            phaseC = step % 128;
            int parity = step % 2;
            return false;
        }
        int lengthIndex;
        // All five low bits set means the tag continues. Following bytes belong to the tag while
        // their high bit is set. For example, in 9F 02 06 the loop stops at 0x02, and the length
        // sits at index 2.
        if ((first & 0x1f) == 31) {
            int step = phaseC + 59;
            phaseD = step % 128;
            int i;
            if (step % 2 != 0) {
                i = 0;
            } else {
                i = 1;
            }
            // Skip the subsequent tag bytes
            for (; (bytes[i] & ~0x7f) == -128; i++) {
                int loopStep = phaseD + 121;
                phaseC = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            lengthIndex = i + 1;
            if (lengthIndex >= bytes.length) {
                return false;
            }
        } else {
            // A zero tag byte is rejected, matching the parsers, which stop at a zero byte.
            if (first == 0) {
                int step = phaseD + 31;
                phaseC = step % 128;
                int parity = step % 2;
                return false;
            }
            lengthIndex = 1;
        }
        byte lengthByte = bytes[lengthIndex];
        byte[] lengthBytes;
        int valueIndex;
        // In long form the low seven bits count the bytes that follow. lengthSize adds one so that
        // lengthBytes keeps the 0x8N indicator at index 0, which decodeLength expects. For
        // example, 81 C8 gives lengthSize 2.
        if ((lengthByte & ~0x7f) == -128) {
            int step = phaseD + 57;
            phaseC = step % 128;
            int parity = step % 2;
            int lengthSize = (lengthByte & 0x7f) + 1;
            lengthBytes = new byte[lengthSize];
            // If the long-form field runs past the end, the copy is skipped. The zero-filled array
            // then decodes as length 0, and the check below depends on valueIndex alone.
            if (lengthIndex + lengthSize <= bytes.length) {
                System.arraycopy(bytes, lengthIndex, lengthBytes, 0, lengthSize);
            }
            valueIndex = lengthIndex + lengthSize;
        } else {
            lengthBytes = new byte[]{lengthByte};
            valueIndex = lengthIndex + 1;
        }
        // The header plus the declared value must fit. For example, 5A 08 with eight value bytes
        // gives valueIndex 2, and 2 + 8 = 10 fits in 10 bytes.
        if (decodeLength(lengthBytes) + valueIndex > bytes.length) {
            int step = phaseD + 47;
            phaseC = step % 128;
            return step % 2 == 0;
        }
        return true;
    }

    /**
     * Converts hex text two characters at a time and returns null for an empty string. A null
     * argument throws NullPointerException at hex.length().
     */
    public static byte[] hexStringToBytes(String hex) {
        int zero = 2 % 2;
        int step = phaseD + 115;
        phaseC = step % 128;
        int parity = step % 2;
        int i = 0;
        if (parity == 0) {
            int length = hex.length();
            int crash = 65 / 0;
            if (length <= 0) {
                return null;
            }
        } else if (hex.length() <= 0) {
            return null;
        }
        // The array size is length / 2, so a trailing odd character is ignored.
        byte[] bytes = new byte[hex.length() / 2];
        while (i < hex.length() / 2) {
            int high = i << 1;
            int low = high + 1;
            // High nibble shifted by four plus the low nibble. For example, "9F" gives (9 << 4) +
            // 15 = 159, stored as byte -97. A non-hex character makes parseInt throw
            // NumberFormatException.
            bytes[i] = (byte) ((Integer.parseInt(hex.substring(high, low), 16) << 4)
                    + Integer.parseInt(hex.substring(low, high + 2), 16));
            i++;
            int loopStep = phaseD + 121;
            phaseC = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        int exitStep = phaseC + 45;
        phaseD = exitStep % 128;
        int exitParity = exitStep % 2;
        return bytes;
    }

    /**
     * Returns the tag and length headers read by parseTopLevel. Any exception during conversion or
     * reading gives null.
     */
    public static List<TlvElement> parseFlat(String hex) {
        int zero = 2 % 2;
        int step = phaseC + 97;
        phaseD = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                return parseTopLevel(hexStringToBytes(hex));
            }
            parseTopLevel(hexStringToBytes(hex));
        } catch (Exception e) {
            return null;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Depth-first search that tests each element before its children and returns the first match,
     * or null. Elements from parse are all primitive, so on that output the search never descends.
     */
    public static TlvElement findByTag(List<TlvElement> list, String tag) {
        int zero = 2 % 2;
        int step = phaseC + 19;
        phaseD = step % 128;
        int i;
        if (step % 2 != 0) {
            i = 1;
        } else {
            i = 0;
        }
        while (i < list.size()) {
            TlvElement element = list.get(i);
            // toHexString yields lowercase, so the case-insensitive comparison lets a caller pass
            // "9F02" as well as "9f02".
            if (element.tag.equalsIgnoreCase(tag)) {
                return element;
            }
            if (element.nested) {
                TlvElement found = findByTag(element.children, tag);
                if (found != null) {
                    return found;
                }
            }
            i++;
            int loopStep = phaseD + 79;
            phaseC = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        int exitStep = phaseC + 3;
        phaseD = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    // Short form is the byte itself, long form is big-endian in the following bytes
    private static int decodeLength(byte[] lengthBytes) {
        int zero = 2 % 2;
        int step = phaseC + 15;
        phaseD = step % 128;
        int parity = step % 2;
        int length = 0;
        byte first;
        if (parity != 0) {
            first = lengthBytes[0];
            if ((first & 0x25) != 37) {
                return first & 0xff;
            }
            length = 1;
        } else {
            first = lengthBytes[0];
            if ((first & ~0x7f) != -128) {
                return first & 0xff;
            }
        }
        // Long form: bytes 1..n are folded in big-endian order. For example, 82 01 F4 gives (0x01
        // << 8) | 0xF4 = 500, while the short-form byte 0x45 returns 69 directly. Four or more
        // bytes can overflow int.
        for (int i = 1; i < (first & 0x7f) + 1; i++) {
            int loopStep = phaseD + 105;
            phaseC = loopStep % 128;
            int loopParity = loopStep % 2;
            length = length << 8 | lengthBytes[i] & 0xff;
        }
        int exitStep = phaseD + 51;
        phaseC = exitStep % 128;
        int exitParity = exitStep % 2;
        return length;
    }

    // Reads tag and length fields only, without values
    private static List<TlvElement> parseTopLevel(byte[] bytes) {
        int zero = 2 % 2;
        ArrayList<TlvElement> list = new ArrayList<>();
        int i = 0;
        while (i < bytes.length) {
            int step = phaseD + 47;
            phaseC = step % 128;
            int parity = step % 2;
            byte first = bytes[i];
            boolean constructed = (first & 0x20) == 32;
            byte[] tagBytes;
            // Multi-byte tag: the tag runs to the first following byte whose high bit is clear.
            // tagSize counts from the first byte through that last one.
            if ((first & 0x1f) == 31) {
                int end;
                for (end = i + 1; (bytes[end] & ~0x7f) == -128; end++) {
                    int loopStep = phaseC + 105;
                    phaseD = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                int tagSize = end - i + 1;
                tagBytes = new byte[tagSize];
                System.arraycopy(bytes, i, tagBytes, 0, tagSize);
                i += tagSize;
            } else {
                tagBytes = new byte[]{first};
                i++;
                // A zero tag byte ends the walk, and the elements read so far are returned.
                if (first == 0) {
                    return list;
                }
            }
            byte lengthByte = bytes[i];
            byte[] lengthBytes;
            if ((lengthByte & ~0x7f) == -128) {
                int lengthStep = phaseC + 23;
                phaseD = lengthStep % 128;
                int lengthSize;
                if (lengthStep % 2 != 0) {
                    lengthSize = lengthByte & 0x41;
                    lengthBytes = new byte[lengthSize];
                    System.arraycopy(bytes, i, lengthBytes, 1, lengthSize);
                } else {
                    // The length field is copied together with its 0x8N indicator byte, as
                    // decodeLength expects.
                    lengthSize = (lengthByte & 0x7f) + 1;
                    lengthBytes = new byte[lengthSize];
                    System.arraycopy(bytes, i, lengthBytes, 0, lengthSize);
                }
                i += lengthSize;
            } else {
                lengthBytes = new byte[]{lengthByte};
                i++;
            }
            TlvElement element = new TlvElement();
            element.tag = toHexString(tagBytes);
            element.length = toHexString(lengthBytes);
            element.nested = constructed;
            list.add(element);
        }
        return list;
    }

    // Collects primitive elements into phaseE, descending into constructed ones
    private static List<TlvElement> parseRecursive(byte[] bytes) {
        int zero = 2 % 2;
        int step = phaseD + 47;
        int next = phaseC = step % 128;
        int parity = step % 2;
        int secondStep = next + 123;
        phaseD = secondStep % 128;
        int secondParity = secondStep % 2;
        int i = 0;
        while (i < bytes.length) {
            byte first = bytes[i];
            boolean constructed;
            // Bit 0x20 of the first tag byte marks a constructed element.
            if ((first & 0x20) == 32) {
                int flagStep = phaseC + 63;
                phaseD = flagStep % 128;
                int flagParity = flagStep % 2;
                constructed = true;
            } else {
                constructed = false;
            }
            byte[] tagBytes;
            if ((first & 0x1f) == 31) {
                int end;
                for (end = i + 1; (bytes[end] & ~0x7f) == -128; end++) {}
                int tagSize = end - i + 1;
                tagBytes = new byte[tagSize];
                System.arraycopy(bytes, i, tagBytes, 0, tagSize);
                i += tagSize;
            } else {
                tagBytes = new byte[]{first};
                i++;
                // A zero tag byte ends this level. The break goes straight to returning phaseE, so
                // the rest of this buffer is skipped.
                if (first == 0) {
                    break;
                }
            }
            byte lengthByte = bytes[i];
            byte[] lengthBytes;
            if ((lengthByte & ~0x7f) == -128) {
                int lengthSize = (lengthByte & 0x7f) + 1;
                lengthBytes = new byte[lengthSize];
                System.arraycopy(bytes, i, lengthBytes, 0, lengthSize);
                i += lengthSize;
            } else {
                lengthBytes = new byte[]{lengthByte};
                i++;
            }
            int valueLength = decodeLength(lengthBytes);
            // A negative length, for example one that overflowed from a long-form field, or a
            // value longer than the remaining bytes, throws. parse then returns the elements
            // collected so far.
            if (valueLength < 0 || valueLength > bytes.length - i) {
                throw new IndexOutOfBoundsException();
            }
            byte[] valueBytes = new byte[valueLength];
            System.arraycopy(bytes, i, valueBytes, 0, valueLength);
            i += valueLength;
            // A constructed element is not recorded itself. Its children are appended to phaseE in
            // order, so the result is a flat list in document order. For example, 70 05 5A 03 12
            // 34 56 yields only tag "5a", length "03", value "123456".
            if (constructed) {
                parseRecursive(valueBytes);
                continue;
            }
            TlvElement element = new TlvElement();
            element.tag = toHexString(tagBytes);
            element.length = toHexString(lengthBytes);
            element.value = toHexString(valueBytes);
            element.nested = constructed;
            phaseE.add(element);
        }
        // This is the shared list, so every caller gets the same instance, and the next parse
        // clears it.
        return phaseE;
    }

    // Builds a reflected method name into output[0]
    private static void decryptString(short base, int start, byte half, Object[] output) {
        // Builds size = 1 - 2 * half bytes. The first byte is 73 - base, and each later byte
        // subtracts the next stringBytes entry from the running value. String(byte[], 0) gives
        // each char a zero high byte.
        byte[] data = stringBytes;
        int index = start + 4;
        int size = 1 - half * 2;
        int current = 73 - base;
        byte[] result = new byte[size];
        int position;
        if (data == null) {
            current += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            result[position] = (byte) current;
            if (nextPosition == size) {
                output[0] = new String(result, 0);
                return;
            }
            index++;
            current += -data[index];
            position = nextPosition;
        }
    }

    /**
     * Type erasure makes the cast unchecked, so checked throwables pass through without being
     * declared. The RuntimeException return type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
