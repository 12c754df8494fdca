/*
 * Supplies the fixed details for a card that matches no specific brand: a 16-character number, a
 * 3-digit security code, a constant image URL, a display name, and a formatter that splits the
 * number into groups of four. The display name and the group separator are not held as text. Each
 * is rebuilt on every call by decode, which runs pairs of characters through a table using helper
 * methods found by reflection. Those Method objects are cached in ReflectionLoader.methodCache
 * under integer keys, and decodeMethodName builds the names used to look them up. Every public
 * method also advances the shared static counters sequenceIndex and sequenceSeed.
 */
package com.ixvaza.utils.cards;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionLoader;

/**
 * Has no instance fields. All state is static, so every instance and every thread reads and writes
 * the same counters without any locking.
 */
public class Generic implements CreditCard.CreditCardInformation {
    /**
     * Byte table that decodeMethodName walks. Each byte after the first is subtracted from a
     * running value to produce the next name byte.
     */
    private static final byte[] methodNameBytes = {};
    /**
     * Only its lowest bit is used, at the method lookup in decode: 23 & 1 gives a nameSeed of 1
     * and a nameShift of 0.
     */
    private static final int methodNameSeed;
    /**
     * decodeIndex and decodeSeed are advanced only inside decode. Each update stores a sum modulo
     * 128, so the value stays in 0..127 while the inputs are non-negative.
     */
    private static int decodeIndex;
    private static int decodeSeed;
    /**
     * Updated by the public methods, which often read one of this pair and write the other. The
     * order of earlier calls therefore decides which parity branch a later call takes.
     */
    private static int sequenceIndex;
    private static int sequenceSeed;
    /**
     * Passed through the reflective char function to obtain the grid width that decode uses to
     * turn a row and column into a table index.
     */
    private static char gridKey;
    /**
     * Substitution grid read row by row. decode maps each entry through the reflective function
     * into a new array before use, so this array itself is never modified.
     */
    private static char[] cipherTable;

    static {
        methodNameSeed = 23;
        decodeIndex = 0;
        decodeSeed = 1;
        sequenceIndex = 0;
        sequenceSeed = 1;
        gridKey = '\u50bb';
        cipherTable = new char[]{};
    }

    /**
     * The number must be non-null. With the initial sequenceSeed of 1, step is 22 (even), so the
     * separator is decoded from one character with a length of 1. The grouping then depends only
     * on number.length(): over 12, 9 to 12, 5 to 8, or 4 and under.
     */
    @Override
    public String formatStringNumber(String number) {
        int zero = 2 % 2;
        int step = sequenceSeed + 21;
        sequenceIndex = step % 128;
        String separator;
        // Leaving this block by break skips the four-group formatting and falls through to the
        // shorter cases that follow it.
        grouping: {
            if (step % 2 != 0) {
                char[] encoded = {'\u3627'};
                byte shift = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 34) * 113);
                int length = 0 % TextUtils.getTrimmedLength("");
                Object[] result = new Object[1];
                decode(encoded, shift, length, result);
                separator = ((String) result[0]).intern();
                if (number.length() <= 66) {
                    break grouping;
                }
            } else {
                char[] encoded = {'\u3627'};
                byte shift = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 109);
                int length = TextUtils.getTrimmedLength("") + 1;
                Object[] result = new Object[1];
                decode(encoded, shift, length, result);
                separator = ((String) result[0]).intern();
                // A number of 12 characters or fewer leaves the block. A longer one gets three
                // groups of four plus a last group holding whatever remains. For example, 16
                // digits give 4+4+4+4 and 19 digits give 4+4+4+7.
                if (number.length() <= 12) {
                    break grouping;
                }
            }
            // Each substring is safe here because the length check above guarantees more than 12
            // characters.
            String formatted = new StringBuilder().append(number.substring(0, 4)).append(separator)
                    .append(number.substring(4, 8)).append(separator)
                    .append(number.substring(8, 12)).append(separator)
                    .append(number.substring(12, number.length())).toString();
            int next = sequenceSeed + 73;
            sequenceIndex = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return formatted;
        }
        // 9 to 12 characters give three groups. For example, "123456789" becomes "1234",
        // separator, "5678", separator, "9".
        if (number.length() > 8) {
            return new StringBuilder().append(number.substring(0, 4)).append(separator)
                    .append(number.substring(4, 8)).append(separator)
                    .append(number.substring(8, number.length())).toString();
        }
        // 5 to 8 characters give two groups, such as "12345" becoming "1234", separator, "5". Four
        // or fewer characters, including an empty string, are returned unchanged.
        String formatted = number.length() > 4
                ? new StringBuilder().append(number.substring(0, 4)).append(separator)
                        .append(number.substring(4, number.length())).toString()
                : number;
        // Reads sequenceIndex but writes sequenceSeed, which moves the counters on in a different
        // way from the four-group path.
        int next = sequenceIndex + 77;
        sequenceSeed = next % 128;
        int parity = next % 2;
        return formatted;
    }

    @Override
    public String getCardImageUrl() {
        int zero = 2 % 2;
        int step = sequenceIndex + 39;
        sequenceSeed = step % 128;
        int parity = step % 2;
        // The URL is a constant on CreditCard and does not depend on the card number.
        String url = CreditCard.IMAGE_URL_GENERIC;
        if (parity == 0) {
            int unreachable = 67 / 0;
        }
        return url;
    }

    @Override
    public boolean isNumberCompleted(String number) {
        int zero = 2 % 2;
        // Only the length is checked, not whether the characters are digits. Exactly 16
        // characters, matching getNumberLength, counts as complete, so 15 or 17 both give false.
        if (number.length() == 16) {
            int step = sequenceIndex + 107;
            sequenceSeed = step % 128;
            int parity = step % 2;
            return true;
        }
        int step = sequenceSeed + 31;
        sequenceIndex = step % 128;
        int parity = step % 2;
        return false;
    }

    // Decodes an obfuscated string through a digraph substitution table
    private static void decode(char[] encoded, byte shift, int length, Object[] result) {
        // Every failure, including checked reflection exceptions, ends in sneakyThrow at the
        // bottom. It therefore leaves decode unwrapped and undeclared.
        try {
            int zero = 2 % 2;
            // Holds the current pair position, the two characters, and their rows and columns. The
            // same object is passed into the reflective helpers, so they and this loop share these
            // fields.
            CipherState state = new CipherState();
            char[] table = cipherTable;
            Throwable failure;
            decoding: {
                // Maps each table entry through the reflective function, one call per entry. A
                // failure at any entry stops decoding at once.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            // The Method is looked up at most once per key and then reused. Both
                            // char conversions in decode share this key.
                            Object cached = ReflectionLoader.methodCache.get(-575367556);
                            if (cached == null) {
                                Class loaderClass = (Class) ReflectionLoader.loadClass(18
                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        1285 - View.MeasureSpec.getMode(0),
                                        (char) (7695 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                                byte nameSeed = (byte) 0;
                                byte nameShift = (byte) nameSeed;
                                Object[] name = new Object[1];
                                // With a count of 0, decodeMethodName returns a one-character name
                                // without reading its byte table.
                                decodeMethodName(nameSeed, nameShift, (byte) nameShift, name);
                                cached = loaderClass.getMethod((String) name[0], int.class);
                                ReflectionLoader.methodCache.put(-575367556, cached);
                            }
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Jumps past output building straight to the rethrow logic after the
                            // labelled block.
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // width is the row length of the grid. Every table index below is computed as row
                // * width + column.
                char key = Generic.gridKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object cached = ReflectionLoader.methodCache.get(-575367556);
                    if (cached == null) {
                        Class loaderClass = (Class) ReflectionLoader.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                >> 16) + 18, ExpandableListView.getPackedPositionChild(0L) + 1286,
                                (char) (7694 - TextUtils.lastIndexOf("", '0', 0, 0)));
                        byte nameSeed = (byte) 0;
                        byte nameShift = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeMethodName(nameSeed, nameShift, (byte) nameShift, name);
                        cached = loaderClass.getMethod((String) name[0], int.class);
                        ReflectionLoader.methodCache.put(-575367556, cached);
                    }
                    width = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                // The caller's length sets the output size. Pairs cover positions below end, and
                // an odd length leaves one trailing character that is handled on its own.
                char[] output = new char[length];
                int end;
                if (length % 2 != 0) {
                    int step = decodeSeed + 79;
                    decodeIndex = step % 128;
                    if (step % 2 != 0) {
                        end = length + 77;
                        output[end] = (char) (encoded[end] >> shift);
                    } else {
                        // With an odd length, the last character is only shifted down by shift.
                        // For a length of 1, end becomes 0, so the pair loop is skipped and this
                        // single character is the whole result before the XOR step.
                        end = length - 1;
                        output[end] = (char) (encoded[end] - shift);
                    }
                } else {
                    end = length;
                }
                // At least two characters are needed to form a pair.
                if (end > 1) {
                    state.position = 0;
                    while (state.position < end) {
                        state.firstChar = encoded[state.position];
                        state.secondChar = encoded[state.position + 1];
                        // A pair of identical characters bypasses the grid, and each character is
                        // just reduced by shift.
                        if (state.firstChar == state.secondChar) {
                            output[state.position] = (char) (state.firstChar - shift);
                            output[state.position + 1] = (char) (state.secondChar - shift);
                        } else {
                            // The branches below compare the returned column and read the row and
                            // column fields of state, which are available after this call.
                            int column;
                            try {
                                Object[] args = new Object[13];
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
                                Object cached = ReflectionLoader.methodCache.get(33825412);
                                if (cached == null) {
                                    Class loaderClass = (Class) ReflectionLoader.loadClass(AndroidCharacter.getMirror('0')
                                            - 44, 1612 - View.getDefaultSize(0, 0),
                                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 65419));
                                    // With methodNameSeed of 23 this gives 1 and 0, so a name of
                                    // one byte is built from a different starting value than in
                                    // the char lookups.
                                    byte nameSeed = (byte) (methodNameSeed & 1);
                                    byte nameShift = (byte) (nameSeed - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameSeed, nameShift, (byte) nameShift, name);
                                    cached = loaderClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionLoader.methodCache.put(33825412, cached);
                                }
                                column = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            // Same column: the first index comes from another reflective helper,
                            // and the second is computed directly from the second character's row
                            // and column.
                            if (column == state.secondColumn) {
                                int step = decodeSeed + 59;
                                decodeIndex = step % 128;
                                int parity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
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
                                    Object cached = ReflectionLoader.methodCache.get(1801869758);
                                    if (cached == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        float minVolume = AudioTrack.getMinVolume();
                                        cached = ((Class) ReflectionLoader.loadClass((uptimeMillis < 0L ? -1
                                                : uptimeMillis == 0L ? 0 : 1) + 16,
                                                38 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                (char) (12036 - View.combineMeasuredStates(0, 0))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionLoader.methodCache.put(1801869758, cached);
                                    }
                                    firstIndex = (Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int step = decodeSeed + 75;
                                decodeIndex = step % 128;
                                int parity = step % 2;
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Advances by a whole pair, so end must be even for the loop to stop
                        // exactly at end.
                        state.position += 2;
                    }
                }
                // The XOR is applied to every output character after the table step, including the
                // odd trailing one, so it must stay the last transformation.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException. Rethrowing
            // the cause surfaces the helper's own exception instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getSecurityCodeLenght() {
        int zero = 2 % 2;
        int index = Generic.sequenceIndex;
        int step = index + 125;
        sequenceSeed = step % 128;
        int parity = step % 2;
        int next = index + 63;
        sequenceSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Generic cards always report a 3-digit security code when this line is reached.
        return 3;
    }

    @Override
    public int getNumberLength() {
        int zero = 2 % 2;
        int seed = Generic.sequenceSeed;
        int step = seed + 111;
        sequenceIndex = step % 128;
        int parity = step % 2;
        int next = seed + 101;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Matches the exact length that isNumberCompleted accepts.
        return 16;
    }

    @Override
    public String getName() {
        int zero = 2 % 2;
        int step = sequenceSeed + 5;
        sequenceIndex = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            char[] encoded = {};
            byte shift = (byte) (48 / (ViewConfiguration.getScrollBarSize() >> 127));
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 1);
            int length = 30 >> (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1);
            Object[] result = new Object[1];
            decode(encoded, shift, length, result);
            decoded = result[0];
        } else {
            char[] encoded = {};
            byte shift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 119);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 8;
            Object[] result = new Object[1];
            decode(encoded, shift, length, result);
            decoded = result[0];
        }
        // Interning means repeated calls return the same String instance for equal decoded text,
        // even though decode builds a new one each time.
        String name = ((String) decoded).intern();
        int next = sequenceSeed + 87;
        sequenceIndex = next % 128;
        int parity = next % 2;
        return name;
    }

    // Builds the name of a reflectively looked-up method from the embedded byte table
    private static void decodeMethodName(int seed, byte offset, short count, Object[] result) {
        byte[] source = methodNameBytes;
        // position starts at 3 - 2 * offset, and the name has count * 4 + 1 bytes. The first byte
        // comes from seed * 6 + 103, and each following byte subtracts the next table byte from
        // the running value.
        int position = 3 - offset * 2;
        int last = count * 4;
        int value = seed * 6 + 103;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            value = last + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            int next = index + 1;
            // The check comes before reading the table, so when count is 0 the single starting
            // byte is returned and source is never touched.
            if (index == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes a
                // character in the range 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -source[position];
            index = next;
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so any Throwable, checked ones included,
     * is thrown without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(...) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
