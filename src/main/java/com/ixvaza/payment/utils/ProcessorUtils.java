/*
 * Rebuilds TLV strings and produces its string constants at runtime from a shared character table.
 * The static initializer fills the table first and then decodes the two public constants through
 * decodeString. getCorrectTlvFrom parses a TLV string, drops entries with one decoded tag,
 * re-emits the rest as tag, hex length and value, and prepends a prefix. decodeString transforms
 * characters through methods it resolves by reflection. decodeLookup builds those method names,
 * and the resolved Method objects are cached in ReflectionCache.methods under fixed integer keys.
 */
package com.ixvaza.payment.utils;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import support.DecodeCursor;
import support.ReflectionCache;
import o.TagLengthValue;
import o.TlvParser;

public class ProcessorUtils {

    /**
     * Decoded once in the static initializer with reverse set and no mask, then interned.
     */
    public static final String tlv8ASuccess;
    /**
     * Decoded the same way but with a mask, so each of its characters also goes through one of the
     * two reflective transforms.
     */
    public static final String tlv8ADenied;
    /**
     * Table that decodeString slices by offset and length; it must be filled by initChars before
     * any decode.
     */
    private static char[] chars;
    /**
     * Source that decodeLookup reads as a running sum when a name needs more than one byte.
     */
    private static final byte[] encodedBytes = new byte[]{};
    private static final int maskValue = 131;
    /**
     * counterA and counterB are read and written only by decodeString; seqIndex and seqCounter are
     * read and written by the static initializer and getCorrectTlvFrom, each kept in 0..127 by the
     * modulo.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int seqIndex = 0;
    private static int seqCounter = 1;
    static {
        // Must run first, because both constants below are decoded from the table it fills.
        initChars();
        Object[] success = new Object[1];
        ProcessorUtils.decodeString(new int[]{}, true, null, success);
        tlv8ASuccess = ((String) success[0]).intern();
        Object[] denied = new Object[1];
        // The mask holds one entry per position of the slice and chooses, per character, which of
        // the two reflective transforms applies.
        ProcessorUtils.decodeString(new int[]{}, true, new byte[]{0, 0, 1, 1, 1, 0, 1, 1}, denied);
        tlv8ADenied = ((String) denied[0]).intern();
        int i = seqCounter + 1;
        seqIndex = i % 128;
        int i1 = i % 2;
    }

    /**
     * Returns a correct tlv8 from the tlv8 we are receiving
     *
     * @param prefix
     * @param stringTlv8
     * @return correct tlv8
     */
    public static String getCorrectTlvFrom(String prefix, String stringTlv8) {
        int i = 2 % 2;
        int i1 = seqIndex + 67;
        seqCounter = i1 % 128;
        if (i1 % 2 == 0) {
            TlvParser.parse(stringTlv8);
            throw null;
        }
        List<TagLengthValue> list = TlvParser.parse(stringTlv8);
        // A null parse result ends the call with an IllegalArgumentException that carries a
        // decoded message.
        if (list == null) {
            Object[] message = new Object[1];
            ProcessorUtils.decodeString(new int[]{}, false, new byte[]{0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1}, message);
            String str = ((String) message[0]).intern();
            throw new IllegalArgumentException(str);
        }
        String result = "";
        Iterator<TagLengthValue> itList = list.iterator();
        while (itList.hasNext()) {
            int i2 = seqIndex + 79;
            seqCounter = i2 % 128;
            int i3 = i2 % 2;
            TagLengthValue tag = itList.next();
            // Length is written in uppercase hex. For example, a length of 10 gives "A", a single
            // digit, so the decoded padding is put in front of it. A length of 300 gives "12C" and
            // is left as it is.
            String tagLength = Integer.toString(tag.length, 16).toUpperCase();
            Object[] skippedTag = new Object[1];
            ProcessorUtils.decodeString(new int[]{}, true, new byte[]{1, 1}, skippedTag);
            // Entries whose tag equals the decoded tag are left out of the result; every other
            // entry is appended in its parsed order as tag, length and value.
            if (!(tag.tag.equals(((String) skippedTag[0]).intern()))) {
                StringBuilder builder = new StringBuilder().append(result).append(tag.tag);
                if (tagLength.length() == 1) {
                    Object[] padding = new Object[1];
                    ProcessorUtils.decodeString(new int[]{}, false, new byte[]{0}, padding);
                    tagLength = new StringBuilder().append(((String) padding[0]).intern()).append(tagLength).toString();
                }
                result = builder.append(tagLength).append(tag.value).toString();
            }
        }
        // Only the rebuilt body is upper-cased; the prefix is kept exactly as given.
        return new StringBuilder().append(prefix).append(result.toUpperCase()).toString();
    }

    /**
     * Decodes a string from the shared character table: the slice is optionally
     * masked, rotated, reversed and shifted before being stored in output[0].
     */
    private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] output) {
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // params holds offset, length, shift and rotation in that order; offset and length
            // choose the slice of the table to decode, so offset + length must not exceed the
            // table length.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = ProcessorUtils.chars;
            // When a table is present, every character of it is first mapped through a single-int
            // method found by reflection, and the slice is then taken from that mapped copy.
            if (table != null) {
                int i5 = counterB + 25;
                counterA = i5 % 128;
                int tableLength;
                char[] decodedTable;
                int position;
                if (i5 % 2 != 0) {
                    tableLength = table.length;
                    decodedTable = new char[tableLength];
                    position = 1;
                } else {
                    tableLength = table.length;
                    decodedTable = new char[tableLength];
                    position = 0;
                }
                while (position < tableLength) {
                    char c = table[position];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // The Method is resolved once and cached under a fixed key, so later calls
                        // skip the class load and the name lookup.
                        Object method = ReflectionCache.methods.get(-647888390);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass(4
                                    - Drawable.resolveOpacity(0, 0), ImageFormat.getBitsPerPixel(0) + 1436,
                                    (char) Color.argb(0, 0, 0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeLookup(b, b1, (byte) -b1, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-647888390, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decodedTable[position] = charValue;
                    position++;
                    int i7 = counterB + 89;
                    counterA = i7 % 128;
                    if (i7 % 2 != 0) {
                        int i8 = 3 % 5;
                    }
                }
                table = decodedTable;
            }
            char[] result = new char[length];
            System.arraycopy(table, offset, result, 0, length);
            // With a mask, each character is passed together with the character produced just
            // before it, starting from '\0'. The output is therefore chained, and changing one
            // character alters the input of the next.
            if (mask != null) {
                char[] masked = new char[length];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < length) {
                    // A 1 sends the character to one two-int transform and any other value to the
                    // other, so the mask must be at least as long as the slice.
                    if (mask[cursor.index] == 1) {
                        int index = cursor.index;
                        char current = result[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-2099486902);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("")
                                        + 24, 1335 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeLookup(b, b1, (byte) (b1 - 1), name);
                                method = cls.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-2099486902, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        masked[index] = charValue;
                    } else {
                        int index = cursor.index;
                        char current = result[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-195520454);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(3
                                        - TextUtils.indexOf("", '0', 0),
                                        1472 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) View.combineMeasuredStates(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 3);
                                Object[] name = new Object[1];
                                decodeLookup(b, b1, (byte) (b1 - 4), name);
                                method = cls.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-195520454, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        masked[index] = charValue;
                    }
                    // previous has to be read from masked before the cursor moves on, as it takes
                    // the character just written at the current index.
                    previous = masked[cursor.index];
                    // the reflective call advances the cursor
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(470937585);
                        if (method == null) {
                            int i5 = (android.os.Process.myPid() >> 22) + 4;
                            float minVolume = AudioTrack.getMinVolume();
                            Class cls = (Class) ReflectionCache.loadClass(i5,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1489,
                                    (char) KeyEvent.getDeadChar(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 2);
                            Object[] name = new Object[1];
                            decodeLookup(b, b1, (byte) (b1 - 3), name);
                            // Unlike the transforms, this lookup takes two Object parameters; both
                            // arguments are the same cursor and the return value is discarded.
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(470937585, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                result = masked;
            }
            // Rotates the slice left by rotation. For example, with length 5 and rotation 2, split
            // is 3 and "abcde" becomes "cdeab". rotation must not exceed length, or split turns
            // negative and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
                int i6 = counterB + 37;
                counterA = i6 % 128;
                int i7 = i6 % 2;
            }
            // Reversal runs after masking and rotation and before the shift, so swapping these
            // steps changes the decoded text.
            if (reverse) {
                int i5 = counterB + 17;
                counterA = i5 % 128;
                char[] reversed;
                if (i5 % 2 != 0) {
                    reversed = new char[length];
                    cursor.index = 1;
                } else {
                    reversed = new char[length];
                    cursor.index = 0;
                }
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1];
                    cursor.index++;
                }
                result = reversed;
            }
            // Subtracts shift from every character, so a shift of 3 turns 'd' into 'a'; a shift of
            // zero or less leaves the characters unchanged.
            if (shift > 0) {
                int i5 = 0;
                while (true) {
                    cursor.index = i5;
                    if (cursor.index >= length) {
                        break;
                    }
                    result[cursor.index] = (char) (result[cursor.index] - params[2]);
                    i5 = cursor.index + 1;
                }
            }
            output[0] = new String(result);
        } catch (Throwable undeclared) {
            // Rethrows any failure unchanged, checked exceptions included, even though
            // decodeString declares none.
            throw sneakyThrow(undeclared);
        }
    }

    static void initChars() {
        chars = new char[]{};
    }

    /**
     * Builds a method name for reflective lookups from the encoded byte table.
     */
    private static void decodeLookup(byte seed, short offset, int icount, Object[] output) {
        int index = icount + 4;
        int span = seed * 3;
        int value = offset + 118;
        byte[] source = encodedBytes;
        byte[] buf = new byte[1 - span];
        int endIdx = 0 - span;
        int i;
        if (source == null) {
            value += index;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            buf[i] = (byte) value;
            index++;
            if (i == endIdx) {
                output[0] = new String(buf, 0);
                return;
            }
            i++;
            value = source[index] + value;
        }
    }

    /**
     * The unchecked cast to the inferred type lets a checked Throwable leave a method that
     * declares none. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
