/*
 * Builds a string-to-string parameter map from a history operation and a money amount, and holds
 * the static tables and counters that its key decoding uses. buildParams puts the operation id,
 * its currency code and the raw amount under three keys, two of which are produced at run time by
 * decodeString, and then removes entries with a null value. decodeString maps a character table
 * through helper methods that are loaded by reflection and kept in DynamicClasses.methodCache. It
 * then slices, masks, rotates, reverses and shifts the characters. decodeBytes supplies the helper
 * method names from encodedBytes.
 */
package support;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.model.HistoryOperation;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import model.MaterialMoneyHelper;

@Deprecated
public final class TransactionParams {

    /**
     * Set only by the constructor; buildParams reads operation and money.
     */
    private MaterialLoginData loginData;
    private HistoryOperation operation;
    private MaterialMoney money;

    public TransactionParams(
            MaterialLoginData loginData,
            HistoryOperation operation,
            MaterialMoney money) {
        super();
        this.loginData = loginData;
        this.operation = operation;
        this.money = money;
    }

    /**
     * Returns a new HashMap on each call, so callers may change it freely.
     */
    public final Map<String, String> buildParams() {
        int i = 2 % 2;
        Map<String, String> params = new HashMap<>();
        int[] idKeySpec = {};
        byte[] idKeyFlags = {1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1};
        Object[] idKey = new Object[1];
        // decodeString writes the key into idKey[0]. intern returns the pooled instance, so equal
        // keys share one String.
        decodeString(idKeySpec, false, idKeyFlags, idKey);
        params.put(((String) idKey[0]).intern(), String.valueOf(this.operation.getId()));
        params.put("currencyCode", this.operation.getCurrencyCode());
        int[] amountKeySpec = {};
        byte[] amountKeyFlags = {};
        Object[] amountKey = new Object[1];
        decodeString(amountKeySpec, false, amountKeyFlags, amountKey);
        params.put(((String) amountKey[0]).intern(), MaterialMoneyHelper.rawAmountAsString(this.money));
        // removeAll on the values view deletes every entry whose value is null, so callers never
        // get a key mapped to null.
        params.values().removeAll(Collections.singleton(null));
        // The modulo keeps stateB in 0..127. With stateA at its initial 0, counter is 29, which is
        // odd, so the map is returned.
        int counter = stateA + 29;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return params;
    }

    private static final int keyMask = 92;
    /**
     * Source of the byte steps that decodeBytes adds up.
     */
    private static final byte[] encodedBytes = new byte[]{};
    /**
     * Parity counters. Each branch choice in decodeString reads one of these and stores into the
     * other.
     */
    private static int opCounterA = 0;
    private static int opCounterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Table from which decodeString takes its slice after every character has been translated.
     */
    private static char[] charTable = new char[]{};

    // Builds a string from a slice of the character table; each character passes through
    // reflectively loaded helpers, then the result may be rotated, reversed and shifted.
    private static void decodeString(int[] spec, boolean reverse, byte[] flags, Object[] out) {
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // spec must have at least four elements: start offset, slice length, character shift
            // and rotation count. If it is shorter, the exception is rethrown through sneakyThrow.
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = charTable;
            Throwable error;
            // The labeled block lets a helper failure jump past the normal return to the rethrow
            // code at its end, with error set.
            decode: {
                // The whole table is translated before slicing, so even a short slice costs one
                // helper call per table character.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char c = table[index];
                        char value;
                        try {
                            Object[] args = {(int) c};
                            // Each helper Method is looked up once under a fixed int key and then
                            // reused from methodCache. The first lookup needs a class from
                            // DynamicClasses.loadClass and a method name from decodeBytes.
                            Object method = DynamicClasses.methodCache.get(-647888390);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int classId = 4 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                int classOffset = 1435 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class loaded = (Class) DynamicClasses.loadClass(classId, classOffset,
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                                byte start = (byte) 0;
                                byte end = (byte) (start + 1);
                                Object[] name = new Object[1];
                                decodeBytes(start, end, (byte) (end - 1), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                DynamicClasses.methodCache.put(-647888390, method);
                            }
                            // The call is static because the receiver is null. The result is cast
                            // to Character, so any other return type raises an exception that the
                            // catch below turns into error.
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedTable[index] = value;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // offset plus length must fit inside the table; otherwise arraycopy throws.
                System.arraycopy(table, offset, chars, 0, length);
                // A null flags array skips masking; otherwise flags needs at least length entries.
                // A flag of 1 selects one two-argument helper and any other value selects a second
                // one. Both take the current character and the previous masked character, starting
                // from '\0'.
                if (flags != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        if (cursor.index >= length) {
                            chars = masked;
                            break;
                        }
                        if (flags[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = DynamicClasses.methodCache.get(-2099486902);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class loaded = (Class) DynamicClasses.loadClass((packedPositionForChild
                                            < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 25,
                                            1335 - TextUtils.getOffsetAfter("", 0), (char) Color.blue(0));
                                    byte start = (byte) 0;
                                    byte end = (byte) start;
                                    Object[] name = new Object[1];
                                    decodeBytes(start, end, (byte) end, name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    DynamicClasses.methodCache.put(-2099486902, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            masked[position] = value;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = DynamicClasses.methodCache.get(-195520454);
                                if (method == null) {
                                    int classId = 4 - TextUtils.getCapsMode("", 0, 0);
                                    int classOffset = (android.os.Process.myTid() >> 22) + 1473;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class loaded = (Class) DynamicClasses.loadClass(classId, classOffset,
                                            (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1));
                                    byte start = (byte) 0;
                                    byte end = (byte) (start + 3);
                                    Object[] name = new Object[1];
                                    decodeBytes(start, end, (byte) (end - 3), name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    DynamicClasses.methodCache.put(-195520454, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Unlike the other helper calls, a failure here is rethrown at
                                // once. The cause is unwrapped because Method.invoke wraps a
                                // helper's own exception in InvocationTargetException.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[position] = value;
                        }
                        // Taking previous from the masked output chains each character to the
                        // result of the one before it.
                        previous = masked[cursor.index];
                        // Advances the cursor through a reflectively loaded helper.
                        try {
                            // The same cursor is passed as both arguments. Nothing else in this
                            // loop changes cursor.index, so the loop ends only once the helper has
                            // moved it to length or beyond.
                            Object[] args = {cursor, cursor};
                            Object method = DynamicClasses.methodCache.get(470937585);
                            if (method == null) {
                                Class loaded = (Class) DynamicClasses.loadClass(4
                                        - Drawable.resolveOpacity(0, 0), -16775727 - Color.rgb(0, 0, 0),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                                byte start = (byte) 0;
                                byte end = (byte) (start + 2);
                                Object[] name = new Object[1];
                                decodeBytes(start, end, (byte) (end - 2), name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                DynamicClasses.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                int next;
                // The parity of opCounterB plus 109 picks the branch and also updates opCounterA.
                // With opCounterB at its initial 1, counter is 110, which is even, so the split
                // branch runs. For "abcde" with rotation 2, split is 3 and chars becomes "cdeab".
                if (rotation > 0) {
                    int counter = opCounterB + 109;
                    opCounterA = counter % 128;
                    if (counter % 2 != 0) {
                        char[] copy = new char[length];
                        next = 0;
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length << rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 0, length + rotation);
                    } else {
                        // The first rotation characters move to the end and the rest move to the
                        // front.
                        next = 0;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                } else {
                    next = 0;
                }
                // The branch is picked by the parity of opCounterA plus 27, which also updates
                // opCounterB. In the odd case, each position i receives chars[length - i - 1], so
                // "abc" becomes "cba".
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= length) {
                            break;
                        }
                        int counter = opCounterA + 27;
                        opCounterB = counter % 128;
                        if (counter % 2 == 0) {
                            reversed[cursor.index] = chars[length % cursor.index << 1];
                            next = cursor.index >> 1;
                            continue;
                        }
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        next = cursor.index + 1;
                    }
                    chars = reversed;
                }
                // The shift is read again from spec[2] and subtracted from every character code,
                // so a shift of 3 turns 'd' into 'a'.
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        cursor.index = position;
                        if (cursor.index >= length) {
                            break;
                        }
                        chars[cursor.index] = (char) (chars[cursor.index] - spec[2]);
                        position = cursor.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reached only through break decode. A cause wrapped by Method.invoke is rethrown in
            // place of its wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged. The throw keyword lets the
            // method end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces lengthSeed*4+1 bytes. The first byte is valueSeed+118, and each later byte adds the
     * next encodedBytes entry, read from index 4 - offsetSeed*2 onward. A lengthSeed of 0 gives a
     * one-byte result and reads nothing from encodedBytes.
     */
    private static void decodeBytes(short lengthSeed, int valueSeed, int offsetSeed, Object[] out) {
        int value = valueSeed + 118;
        int last = lengthSeed * 4;
        byte[] source = encodedBytes;
        int sourceIndex = 3 - offsetSeed * 2;
        byte[] result = new byte[last + 1];
        int position;
        if (source == null) {
            value = last + sourceIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            sourceIndex++;
            result[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor treats 0 as the high byte of every char, so
                // each character equals its byte value taken as unsigned.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += source[sourceIndex];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause on the
        // caller. The RuntimeException return type lets callers write throw sneakyThrow(...) so
        // that their own method is seen to end.
        throw (T) thrown;
    }
}
