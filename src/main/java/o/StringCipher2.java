/*
 * Reformats a "prefix amount" string by comparing the amount's two-digit fraction with a string
 * computed at run time. That string comes from a sixteen-round block routine. The routine expands
 * a static key table through a method found by reflection, then mixes each pair of input words
 * using CipherState and further reflected helpers. Each reflected method is cached in
 * ReflectionCache.methods under a fixed key after its first lookup. Static counters are rewritten
 * modulo 128 on each pass through the loops.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import support.CipherState;
import support.ReflectionCache;

public final class StringCipher2 {
    /**
     * Table read by decodeString, where each entry after the starting point is added to a running
     * value.
     */
    private static final byte[] dataTable = {};
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * slotA and slotB are each derived from the other by adding a constant and reducing modulo
     * 128.
     */
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * Key words that are expanded into the round schedule. The schedule needs at least 18 entries,
     * because rounds use indices 0 to 15 and the final step uses 16 and 17.
     */
    private static int[] keyWords = new int[]{};
    private static final int mask = 125;

    /**
     * Splits "prefix amount", scales the amount to two decimals and, when its fraction matches
     * a stored value, returns "prefix integerPart"; otherwise the input is returned unchanged.
     */
    public static final String formatAmounts(String str) {
        int i = 2 % 2;
        // A null input is rejected before any parsing.
        Checks.checkParameter(str, "");
        formatted: {
            try {
                // Splits on single spaces and keeps the first and last pieces. "EUR 12.5" gives
                // prefix "EUR" and amount "12.5", while a string with no space uses the same piece
                // for both.
                String[] parts = (String[]) ((Collection) StringsKt.split((CharSequence) str, new String[]{" "},
                        false, 0)).toArray(new String[0]);
                String prefix = ArraysKt.first(parts);
                String amount = ArraysKt.last(parts);
                // Rounding mode 1 is ROUND_DOWN, so extra digits are cut toward zero: "12.5"
                // becomes "12.50", and "12.509" also becomes "12.50". A non-numeric or empty
                // amount throws here, and the catch returns the input unchanged.
                String value = new BigDecimal(amount).setScale(2, 1).toString();
                Checks.checkValue((java.lang.Object) value, "");
                // With scale 2, BigDecimal prints a plain number with a point, so "12.50" splits
                // into "12" and "50".
                String[] amountParts = (String[]) ((Collection) StringsKt.split((CharSequence) value,
                        new String[]{"."}, false, 0)).toArray(new String[0]);
                String integerPart = ArraysKt.first(amountParts);
                String fraction = ArraysKt.last(amountParts);
                // View.resolveSize with an unspecified spec of 0 returns the given size of 0, so
                // length is 2, the same as the number of fraction digits.
                int length = 2 - View.resolveSize(0, 0);
                int[] words = {1509720085, -453983077};
                java.lang.Object[] resultHolder = new java.lang.Object[1];
                decryptBlock(length, words, resultHolder);
                // Only an exact match rewrites str, keeping the prefix and integer part and
                // dropping the fraction. For example, a match on "EUR 12.50" would yield "EUR 12";
                // any mismatch leaves str as given.
                if (!Checks.areEqual((java.lang.Object) fraction,
                        (java.lang.Object) ((String) resultHolder[0]).intern())) {
                    break formatted;
                }
                str = new StringBuilder().append(prefix).append(" ").append(integerPart).toString();
            } catch (Throwable th) {
                break formatted;
            }
            int i1 = slotA + 115;
            slotB = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 3 % 4;
            }
        }
        int i1 = slotB + 75;
        slotA = i1 % 128;
        if (i1 % 2 != 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /** Decrypts the packed words in {@code keys} into a string of {@code length} chars. */
    private static void decryptBlock(int length, int[] keys, java.lang.Object[] resultHolder) {
        try {
            int i = 2 % 2;
            // state holds the two 32-bit halves and the word index, and is shared with the
            // reflected helpers.
            CipherState state = new CipherState();
            char[] copies = new char[4];
            // Each input word gives two chars, so a pair of words gives four, and the result is
            // cut to length at the end.
            char[] outChars = new char[keys.length * 2];
            // After expansion, only the length of localKeys is used below, to size the schedule.
            int[] localKeys = keyWords;
            Throwable error;
            failed: {
                if (localKeys != null) {
                    int base = counterA;
                    int b = base + 41;
                    counterB = b % 128;
                    int mod2 = b % 2;
                    int count = localKeys.length;
                    int[] tempKeys = new int[count];
                    int b2 = base + 59;
                    counterB = b2 % 128;
                    int mod22 = b2 % 2;
                    int i2 = 0;
                    while (i2 < count) {
                        int k = localKeys[i2];
                        int intValue;
                        try {
                            java.lang.Object[] args = {k};
                            // The int-to-int helper is resolved once and cached, so later words
                            // and later calls skip class loading and name decoding.
                            java.lang.Object method = ReflectionCache.methods.get(-1936319349);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(3
                                        - TextUtils.indexOf("", '0', 0), Color.argb(0, 0, 0, 0) + 1612,
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 65420));
                                byte b3 = (byte) 2;
                                byte b4 = (byte) (b3 - 2);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeString(b3, b4, (byte) b4, name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1936319349, method);
                            }
                            // Method.invoke wraps any exception the helper throws in an
                            // InvocationTargetException. The catch stores it so it can be
                            // unwrapped at the end.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break failed;
                        }
                        tempKeys[i2] = intValue;
                        i2++;
                        int z = counterA + 67;
                        counterB = z % 128;
                        if (z % 2 == 0) {
                            int i3 = 5 / 5;
                        }
                    }
                    localKeys = tempKeys;
                }
                int scheduleLength = localKeys.length;
                int[] keySchedule = new int[scheduleLength];
                int[] kv = keyWords;
                if (kv != null) {
                    int kvLength = kv.length;
                    int[] expanded = new int[kvLength];
                    for (int idx = 0; idx < kvLength; idx++) {
                        int z2 = counterA + 45;
                        counterB = z2 % 128;
                        int i4 = z2 % 2;
                        int k2 = kv[idx];
                        int intValue;
                        try {
                            java.lang.Object[] args2 = {k2};
                            java.lang.Object method = ReflectionCache.methods.get(-1936319349);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                        '0', 0) + 5, ExpandableListView.getPackedPositionChild(0L) + 1613,
                                        (char) (TextUtils.indexOf("", "") + 65419));
                                byte b6 = (byte) 2;
                                byte b7 = (byte) (b6 - 2);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeString(b6, b7, (byte) b7, name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1936319349, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args2);
                        } catch (Throwable th) {
                            error = th;
                            break failed;
                        }
                        expanded[idx] = intValue;
                    }
                    kv = expanded;
                }
                // The keyWords array expanded separately is copied into the schedule; both have
                // keyWords.length entries.
                System.arraycopy(kv, 0, keySchedule, 0, scheduleLength);
                state.index = 0;
                blocks: while (true) {
                    // Each pass reads two words at index and index + 1, so keys must hold an even
                    // count.
                    if (state.index < keys.length) {
                        // Each word is split into its high and low 16-bit halves, and these are
                        // rejoined to give the block's left and right values unchanged.
                        copies[0] = (char) (keys[state.index] >> 16);
                        copies[1] = (char) keys[state.index];
                        copies[2] = (char) (keys[state.index + 1] >> 16);
                        copies[3] = (char) keys[state.index + 1];
                        state.left = (copies[0] << 16) + copies[1];
                        state.right = (copies[2] << 16) + copies[3];
                        // reorderKeys is called on the schedule both before and after each block.
                        CipherState.reorderKeys(keySchedule);
                        // Sixteen rounds in Feistel form. Left is XORed with schedule[j] and
                        // passed through roundFunction, the reflected call returns the new right,
                        // and the old right moves to left.
                        for (int j = 0; j < 16; j++) {
                            int z3 = counterA + 53;
                            counterB = z3 % 128;
                            int mod3 = z3 % 2;
                            state.left ^= keySchedule[j];
                            int mixed = CipherState.roundFunction(state.left);
                            int intValue;
                            try {
                                java.lang.Object[] args3 = new java.lang.Object[4];
                                args3[3] = state;
                                args3[2] = state;
                                args3[1] = mixed;
                                args3[0] = state;
                                java.lang.Object method = ReflectionCache.methods.get(1613117724);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                            >> 16) + 4, TextUtils.indexOf("", '0', 0, 0) + 1613,
                                            (char) (65419 - (android.os.Process.myTid() >> 22)));
                                    byte b8 = (byte) 3;
                                    byte b9 = (byte) (b8 - 3);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeString(b8, b9, (byte) b9, name);
                                    method = loaded.getMethod((String) name[0], java.lang.Object.class, int.class,
                                            java.lang.Object.class, java.lang.Object.class);
                                    ReflectionCache.methods.put(1613117724, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args3);
                            } catch (Throwable th) {
                                error = th;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // After the last round the halves are swapped back and XORed with schedule
                        // entries 16 and 17.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= keySchedule[16];
                        state.left ^= keySchedule[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        copies[0] = (char) (state.left >>> 16);
                        copies[1] = (char) state.left;
                        copies[2] = (char) (state.right >>> 16);
                        copies[3] = (char) state.right;
                        CipherState.reorderKeys(keySchedule);
                        // A block at index i writes chars 2i to 2i+3 of the output.
                        outChars[state.index * 2] = copies[0];
                        outChars[state.index * 2 + 1] = copies[1];
                        outChars[state.index * 2 + 2] = copies[2];
                        outChars[state.index * 2 + 3] = copies[3];
                        try {
                            // Nothing in this loop advances state.index, so leaving the loop
                            // relies on this reflected call updating the shared state before the
                            // next pass.
                            java.lang.Object[] args4 = {state, state};
                            java.lang.Object method = ReflectionCache.methods.get(-1698675553);
                            if (method == null) {
                                int first = 30 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class loaded = (Class) ReflectionCache.loadClass(first,
                                        906 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 1));
                                byte b10 = (byte) 0;
                                byte b11 = (byte) b10;
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeString(b10, b11, (byte) b11, name);
                                method = loaded.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methods.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args4);
                            continue;
                        } catch (Throwable th) {
                            error = th;
                            // Leaves the blocks loop with error set, skipping the result
                            // assignment.
                            break;
                        }
                    }
                    // For the two words passed from formatAmounts, this is one block of four
                    // chars, of which the first two are kept.
                    resultHolder[0] = new String(outChars, 0, length);
                    return;
                }
            }
            // A reflection failure carries the helper's own exception as its cause, and that cause
            // is thrown in place of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Whatever was caught is rethrown as is, without declaring or wrapping checked
            // exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of count*4+1 chars. The first char is 117 minus seed, and each later one
     * adds the next dataTable byte to the running value, reading from position 4 - 2*offset
     * onward.
     */
    private static void decodeString(short seed, short offset, int count, java.lang.Object[] resultHolder) {
        int index = 3 - offset * 2;
        byte[] input = dataTable;
        // With count 0 the loop writes a single char and returns before reading dataTable.
        int length = count * 4 + 1;
        int value = 117 - seed;
        byte[] output = new byte[length];
        int pos;
        if (input == null) {
            value += index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            output[pos] = (byte) value;
            if (next == length) {
                // String(byte[], int) sets each char's high byte to 0, so every char falls between
                // 0 and 255.
                resultHolder[0] = new String(output, 0);
                return;
            }
            index++;
            value += input[index];
            pos = next;
        }
    }

    /** Rethrows a checked throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked or not, escape unchanged. The
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
