/*
 * Deserializes a JSON object that holds an array of discount entries into a HashMap of Discount
 * objects keyed by each item's hash, for use as a Gson JsonDeserializer. deserialize hands off to
 * deserializeDiscounts, which gets every JSON member name at run time from decodeString (a
 * 16-round block routine over pairs of ints, keyed from intTable) or, on its error path, from
 * decodeChars (a pairwise grid substitution over charTable followed by an XOR). Both decoders find
 * helper methods by reflection through ReflectionHelper and keep them in
 * ReflectionHelper.methodCache under fixed integer keys, and decodeBytes builds those method
 * names. The static counters are shared by all calls and stepped modulo 128 along the way.
 * Exceptions are rethrown unchecked through sneakyThrow.
 */
package com.ixvaza.utils.httpClient.deserializers;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.model.Discount;
import com.ixvaza.model.Item;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;

import o.BundleKeys;
import support.CipherRound;
import support.DecodeState;
import support.ReflectionHelper;

public class DiscountsDeserializer implements JsonDeserializer {
    /**
     * Grid of characters that decodeChars indexes as row * width + column. Each entry goes through
     * a reflectively found method before use, so the raw values are never read directly.
     */
    private static char[] charTable;
    /**
     * Passed through the same reflective char mapping as charTable, and the result becomes the
     * grid width in decodeChars.
     */
    private static char keyChar;
    /**
     * Byte source for decodeBytes. Its element at index 3 also serves as the start offset for
     * several method-name lookups in decodeString.
     */
    private static final byte[] encodedData = {};
    private static final int segmentSize;
    /**
     * sequenceIndex and nextSequenceIndex are advanced by decodeString. Each write takes a value
     * modulo 128, so starting from 0 and 1 they stay within 0..127.
     */
    private static int sequenceIndex;
    private static int nextSequenceIndex;
    /**
     * sequenceCounter and counter are stepped in turn by deserialize and deserializeDiscounts.
     * Each write is reduced modulo 128.
     */
    private static int sequenceCounter;
    private static int counter;
    /**
     * Key material for decodeString: every entry is remapped reflectively and then copied into the
     * round key.
     */
    private static int[] intTable;

    static {
        segmentSize = 45;
        sequenceIndex = 0;
        nextSequenceIndex = 1;
        sequenceCounter = 0;
        counter = 1;
        // initStatics sets charTable and keyChar, and intTable is assigned after it. Class
        // initialization completes before any decoder runs, so all three are in place by then.
        initStatics();
        intTable = new int[]{};
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        int ignored = 2 % 2;
        // Worked example for the first call: counter starts at 1, so next is 70 and
        // sequenceCounter becomes 70.
        int next = counter + 69;
        sequenceCounter = next % 128;
        int parity = next % 2;
        // The parsed map comes from deserializeDiscounts. Any failure there propagates unchecked
        // from this call.
        HashMap<String, Discount> map = deserializeDiscounts(element, type, context);
        // Continuing the example with an empty array, deserializeDiscounts leaves sequenceCounter
        // at 70, so next2 is 119 and counter becomes 119. Because 119 is odd, the map is returned.
        int next2 = sequenceCounter + 49;
        counter = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return map;
    }

    public HashMap<String, Discount> deserializeDiscounts(JsonElement element, Type type,
            JsonDeserializationContext context) {
        try {
            int ignored = 2 % 2;
            // Raw HashMap keyed by Item.getHash(). A later entry with the same hash replaces the
            // earlier one, so duplicates keep the last occurrence.
            HashMap map = new HashMap<>();
            // Two labelled blocks split the exit paths. Normal completion breaks out of done and
            // returns the map. Any exception sets error and breaks out of failed, landing in the
            // reflective rethrow below.
            done: {
                Exception error;
                failed: {
                    JsonArray asJsonArray;
                    int index;
                    try {
                        // The element must be a JsonObject. Any other JSON type raises
                        // ClassCastException, which goes down the error path.
                        JsonObject object = (JsonObject) element;
                        // The length is a constant plus a platform call's result. decodeString
                        // keeps only that many characters of its output.
                        int keyLength = Gravity.getAbsoluteGravity(0, 0) + 4;
                        int[] encodedKey = {-1887595472, 1040395505};
                        Object[] keyResult = new Object[1];
                        decodeString(keyLength, encodedKey, keyResult);
                        // The decoded string names the member that holds the array. If it is
                        // absent, get returns null and the resulting exception goes down the error
                        // path.
                        asJsonArray = object.get(((String) keyResult[0]).intern()).getAsJsonArray();
                        index = 0;
                    } catch (Exception e1) {
                        error = e1;
                        break failed;
                    }
                    while (true) {
                        try {
                            // The loop ends only by break done once every element is consumed, so
                            // an empty array yields an empty map.
                            if (index >= asJsonArray.size()) {
                                break done;
                            }
                        } catch (Exception e1) {
                            error = e1;
                            break;
                        }
                        // The counter step here and those below only update the shared statics;
                        // their parity results are not read.
                        int step = sequenceCounter + 23;
                        counter = step % 128;
                        int stepParity = step % 2;
                        String asString;
                        int parseInt;
                        double parseDouble;
                        BundleKeys.AmountType animatorType;
                        amountSet: {
                            double percentage;
                            try {
                                // Each array element must be an object. Four members are read from
                                // it: a string, an int and two doubles, each found by a decoded
                                // name.
                                JsonObject asJsonObject = asJsonArray.get(index).getAsJsonObject();
                                float maxVolume = AudioTrack.getMaxVolume();
                                int typeLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3;
                                int[] encodedType = {-2000871979, -728415360};
                                Object[] typeResult = new Object[1];
                                decodeString(typeLength, encodedType, typeResult);
                                // asString is later passed to Discount as its text field.
                                asString = asJsonObject.get(((String) typeResult[0]).intern()).getAsString();
                                float maxVolume1 = AudioTrack.getMaxVolume();
                                int valueLength = 11 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
                                int[] encodedValue = {};
                                Object[] valueResult = new Object[1];
                                decodeString(valueLength, encodedValue, valueResult);
                                // JsonElement.toString returns JSON text, so this works for a bare
                                // number. A quoted string value would keep its quotes and make
                                // parseInt throw NumberFormatException.
                                parseInt = Integer.parseInt(asJsonObject.get(((String) valueResult[0]).intern()).toString());
                                int amountLength = 14 - Color.green(0);
                                int[] encodedAmount = {};
                                Object[] amountResult = new Object[1];
                                decodeString(amountLength, encodedAmount, amountResult);
                                // The third member is the fixed amount, parsed from its JSON text
                                // just like the int above.
                                parseDouble = Double.parseDouble(asJsonObject.get(((String) amountResult[0]).intern()).toString());
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int percentLength = 19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                int[] encodedPercent = {};
                                Object[] percentResult = new Object[1];
                                decodeString(percentLength, encodedPercent, percentResult);
                                // The fourth member is the percentage. It is read even when the
                                // fixed amount is used.
                                percentage = Double.parseDouble(asJsonObject.get(((String) percentResult[0]).intern())
                                        .toString());
                                // A nonzero fixed amount keeps the custom-amount type and skips
                                // the percentage block via break amountSet.
                                animatorType = BundleKeys.AnimatorType.CUSTOM_AMOUNT;
                                if (parseDouble != 0.0) {
                                    break amountSet;
                                }
                            } catch (Exception e1) {
                                error = e1;
                                break;
                            }
                            // No fixed amount: the discount is a percentage
                            int step2 = counter + 123;
                            sequenceCounter = step2 % 128;
                            int step2Parity = step2 % 2;
                            try {
                                if (step2Parity != 0) {
                                    animatorType = BundleKeys.AnimatorType.PERCENTAGE;
                                    parseDouble = percentage + 100.0;
                                } else {
                                    animatorType = BundleKeys.AnimatorType.PERCENTAGE;
                                    // Scaling by 100.0 turns a fraction into a percent value, for
                                    // example 0.15 becomes 15.0, stored as the amount.
                                    parseDouble = percentage * 100.0;
                                }
                            } catch (Exception e1) {
                                error = e1;
                                break;
                            }
                            int step3 = sequenceCounter + 7;
                            counter = step3 % 128;
                            int step3Parity = step3 % 2;
                        }
                        try {
                            // Each Discount takes the chosen type, the amount, the string member
                            // and the int member. index advances only after the entry is stored,
                            // so a failure leaves earlier entries in the map.
                            Item item = new Discount(animatorType, parseDouble, asString, parseInt);
                            // getHash supplies the map key, so two entries with equal hashes
                            // collapse into one.
                            map.put(item.getHash(), item);
                            index++;
                        } catch (Exception e1) {
                            error = e1;
                            break;
                        }
                    }
                }
                try {
                    // On failure, a method name is decoded with decodeChars and looked up on
                    // Throwable as a no-argument method, which is then invoked on the caught
                    // error.
                    byte shift = (byte) (TextUtils.getCapsMode("", 0, 0) + 124);
                    char[] encodedName = {};
                    int nameLength = TextUtils.indexOf("", '0', 0) + 16;
                    Object[] nameResult = new Object[1];
                    decodeChars(shift, encodedName, nameLength, nameResult);
                    // If the invoked method returns normally, control leaves the done block and
                    // the partly filled map is returned.
                    Throwable.class.getMethod((String) nameResult[0], null).invoke(error, null);
                } catch (Throwable t) {
                    // Method.invoke wraps whatever the invoked method throws in
                    // InvocationTargetException. Unwrapping its cause rethrows the exception that
                    // method raised.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // A final counter step before returning; it has no effect on the map.
            int next = sequenceCounter + 71;
            counter = next % 128;
            int parity = next % 2;
            return map;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables escape this method unwrapped, without a throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes pairs of ints into chars, four per pair, and stores the first length chars as a
     * String in result[0]. encoded must hold an even number of ints, because each block also reads
     * encoded[blockIndex + 1]. length must not exceed encoded.length * 2, or the String
     * constructor throws.
     */
    private static void decodeString(int length, int[] encoded, Object[] result) {
        try {
            int ignored = 2 % 2;
            CipherRound round = new CipherRound();
            char[] block = new char[4];
            // Two chars come out per input int. For example, two ints give four chars, which is
            // exactly one block's output.
            char[] decoded = new char[encoded.length * 2];
            int[] table = intTable;
            Throwable error;
            failed: {
                // First pass over intTable: each entry goes through a cached static int-to-int
                // method. Only the length of this mapped copy is used afterwards, to size key.
                if (table != null) {
                    int step = nextSequenceIndex + 81;
                    sequenceIndex = step % 128;
                    int stepParity = step % 2;
                    int tableLength = table.length;
                    int[] mapped = new int[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step2 = sequenceIndex + 7;
                        nextSequenceIndex = step2 % 128;
                        if (step2 % 2 == 0) {
                            int entry = table[index];
                            int value;
                            try {
                                Object[] args = {entry};
                                // The method is resolved once through
                                // ReflectionHelper.resolveClass and a name from decodeBytes, then
                                // kept in methodCache under the same key. Later entries and later
                                // calls skip the lookup.
                                Object method = ReflectionHelper.methodCache.get(-1936319349);
                                if (method == null) {
                                    int classLength = (android.os.Process.myTid() >> 22) + 4;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class target = (Class) ReflectionHelper.resolveClass(classLength,
                                            1612 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (char) (65419 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                                    byte zero = (byte) 0;
                                    byte offset = (byte) encodedData[3];
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, offset, zero, name);
                                    method = target.getMethod((String) name[0], int.class);
                                    ReflectionHelper.methodCache.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            mapped[index] = value;
                            continue;
                        }
                        int entry = table[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionHelper.methodCache.get(-1936319349);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class target = (Class) ReflectionHelper.resolveClass(5
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        1612 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) (65419 - (ViewConfiguration.getScrollBarSize() >> 8)));
                                byte zero = (byte) 0;
                                byte offset = (byte) encodedData[3];
                                Object[] name = new Object[1];
                                decodeBytes(zero, offset, zero, name);
                                method = target.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        mapped[index] = value;
                        index++;
                    }
                    // From here on, table only supplies its length. The key contents come from the
                    // second remapping of intTable just below.
                    table = mapped;
                }
                // The rounds read key[0] to key[15] and the finishing step reads key[16] and
                // key[17], so at least 18 entries are needed.
                int keyLength = table.length;
                int[] key = new int[keyLength];
                int[] source = intTable;
                if (source != null) {
                    int step = sequenceIndex + 47;
                    nextSequenceIndex = step % 128;
                    int stepParity = step % 2;
                    int sourceLength = source.length;
                    int[] mapped = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int step2 = nextSequenceIndex + 125;
                        sequenceIndex = step2 % 128;
                        int step2Parity = step2 % 2;
                        int entry = source[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = ReflectionHelper.methodCache.get(-1936319349);
                            if (method == null) {
                                Class target = (Class) ReflectionHelper.resolveClass(TextUtils.indexOf("",
                                        "") + 4, 1611 - MotionEvent.axisFromString(""),
                                        (char) (TextUtils.indexOf("", '0', 0) + 65420));
                                byte zero = (byte) 0;
                                byte offset = (byte) encodedData[3];
                                Object[] name = new Object[1];
                                decodeBytes(zero, offset, zero, name);
                                method = target.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        mapped[index] = value;
                    }
                    source = mapped;
                }
                // Copies keyLength entries from the freshly mapped source. The two passes map the
                // same intTable, so their lengths agree.
                System.arraycopy(source, 0, key, 0, keyLength);
                round.blockIndex = 0;
                // Each pass handles one block at round.blockIndex. The body never changes
                // blockIndex itself; round is only passed to CipherRound and the reflective
                // helpers.
                blocks: while (true) {
                    if (round.blockIndex < encoded.length) {
                        int step = nextSequenceIndex + 41;
                        sequenceIndex = step % 128;
                        int stepParity = step % 2;
                        // Splits the two ints into four 16-bit chars and joins them back into two
                        // 32-bit halves. For example, 0x00010002 gives chars 0x0001 and 0x0002,
                        // and then left = 0x00010002 again.
                        block[0] = (char) (encoded[round.blockIndex] >> 16);
                        block[1] = (char) encoded[round.blockIndex];
                        block[2] = (char) (encoded[round.blockIndex + 1] >> 16);
                        block[3] = (char) encoded[round.blockIndex + 1];
                        round.left = (block[0] << 16) + block[1];
                        round.right = (block[2] << 16) + block[3];
                        // CipherRound.expandKey is given key before the rounds and again after the
                        // block, so the key array is passed to it twice per block.
                        CipherRound.expandKey(key);
                        // Sixteen rounds: left is XORed with key[i] and passed through
                        // CipherRound.mix, and a cached helper turns that into a new value. Then
                        // left takes right's value and right takes the new one, as in a Feistel
                        // network.
                        for (int i = 0; i < 16; i++) {
                            round.left ^= key[i];
                            int mixed = CipherRound.mix(round.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = round;
                                args[2] = round;
                                args[1] = mixed;
                                args[0] = round;
                                Object method = ReflectionHelper.methodCache.get(1613117724);
                                if (method == null) {
                                    Class target = (Class) ReflectionHelper.resolveClass((ViewConfiguration.getFadingEdgeLength()
                                            >> 16) + 4, 1612 - (ViewConfiguration.getTapTimeout() >> 16),
                                            (char) (65419 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, (byte) (zero | 0xb), zero, name);
                                    method = target.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionHelper.methodCache.put(1613117724, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break blocks;
                            }
                            round.left = round.right;
                            round.right = value;
                        }
                        // Swapping back cancels the last round's exchange. The halves are then
                        // XORed with key[16] and key[17] to finish the block.
                        int swap = round.left;
                        round.left = round.right;
                        round.right = swap;
                        round.right ^= key[16];
                        round.left ^= key[17];
                        int finalLeft = round.left;
                        int finalRight = round.right;
                        block[0] = (char) (round.left >>> 16);
                        block[1] = (char) round.left;
                        block[2] = (char) (round.right >>> 16);
                        block[3] = (char) round.right;
                        CipherRound.expandKey(key);
                        // Output position is blockIndex * 2. A block at blockIndex 0 fills
                        // decoded[0..3], and one at blockIndex 2 would fill decoded[4..7].
                        decoded[round.blockIndex * 2] = block[0];
                        decoded[round.blockIndex * 2 + 1] = block[1];
                        decoded[round.blockIndex * 2 + 2] = block[2];
                        decoded[round.blockIndex * 2 + 3] = block[3];
                        try {
                            // After each block, a helper cached under its own key receives round
                            // twice. An exception here breaks out of blocks into the shared
                            // rethrow.
                            Object[] args = {round, round};
                            Object method = ReflectionHelper.methodCache.get(-1698675553);
                            if (method == null) {
                                Class target = (Class) ReflectionHelper.resolveClass(TextUtils.getTrimmedLength("")
                                        + 30, 905 - View.combineMeasuredStates(0, 0),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes(zero, (byte) (zero | 0xe), zero, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Reached once blockIndex is no longer below encoded.length. Only the first
                    // length chars are kept, so for length 3 the fourth char of a single block is
                    // dropped.
                    result[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Shared failure path for every reflective step. The cause of an
            // InvocationTargetException is the real exception, so it is rethrown in preference to
            // the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes length chars from encoded. The last char of an odd length is only shifted, equal
     * pairs are each shifted, and unequal pairs are swapped through the char grid. Every result
     * char is then XORed with a fixed mask.
     */
    private static void decodeChars(byte shift, char[] encoded, int length, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            char[] table = DiscountsDeserializer.charTable;
            Integer cacheKey = -575367556;
            Throwable error;
            failed: {
                // Every grid entry goes through one cached int-to-char method. The mapped copy
                // replaces table for the lookups below.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionHelper.methodCache.get(cacheKey);
                            if (method == null) {
                                Class target = (Class) ReflectionHelper.resolveClass(Gravity.getAbsoluteGravity(0,
                                        0) + 18, View.resolveSizeAndState(0, 0, 0) + 1285,
                                        (char) (7694 - android.os.Process.getGidForName("")));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, offset, (byte) offset, name);
                                method = target.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(cacheKey, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // The same cached method turns keyChar into the grid width, which is the row
                // length in every row * width + column index.
                char key = DiscountsDeserializer.keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionHelper.methodCache.get(cacheKey);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class target = (Class) ReflectionHelper.resolveClass((packedPositionForGroup < 0L
                                ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18,
                                1285 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (-16769521 - Color.rgb(0, 0, 0)));
                        byte zero = (byte) 0;
                        byte offset = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, offset, (byte) offset, name);
                        method = target.getMethod((String) name[0], int.class);
                        ReflectionHelper.methodCache.put(cacheKey, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                // For odd lengths, pairLength drops the last index. For example, length 5 leaves
                // pairs at 0 and 2, and decoded[4] is just encoded[4] - shift.
                char[] decoded = new char[length];
                int pairLength;
                // An odd trailing character is only shifted
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // pairLength is even, so this skips pair work only when it is 0. Length 0 gives an
                // empty string and length 1 gives only the shifted char.
                if (pairLength > 1) {
                    state.pos = 0;
                    while (state.pos < pairLength) {
                        state.charA = encoded[state.pos];
                        state.charB = encoded[state.pos + 1];
                        // A pair of identical characters is not looked up in the grid; both are
                        // simply shifted.
                        if (state.charA == state.charB) {
                            decoded[state.pos] = (char) (state.charA - shift);
                            decoded[state.pos + 1] = (char) (state.charB - shift);
                        } else {
                            int value;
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
                                // For unequal pairs, a cached helper receives the shared state and
                                // the width, and its result is compared with state.colB to choose
                                // one of three index rules.
                                Object method = ReflectionHelper.methodCache.get(33825412);
                                if (method == null) {
                                    int classLength = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class target = (Class) ReflectionHelper.resolveClass(classLength,
                                            1612 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            (char) (65419 - (ViewConfiguration.getLongPressTimeout() >> 16)));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, (byte) (zero | 6), zero, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionHelper.methodCache.put(33825412, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            // When the helper's result equals colB, a second cached helper gives
                            // the first index, while the second index comes from rowB and colB
                            // directly.
                            if (value == state.colB) {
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
                                    Object method = ReflectionHelper.methodCache.get(1801869758);
                                    if (method == null) {
                                        int classLength = TextUtils.indexOf("", "", 0) + 17;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ReflectionHelper.resolveClass(classLength,
                                                39 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                (char) (TextUtils.getCapsMode("", 0, 0) + 12036)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionHelper.methodCache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                                // Index is row * width + column. With width 5, row 1 and column 3
                                // give index 8.
                                int secondIndex = state.rowB * width + state.colB;
                                decoded[state.pos] = table[firstIndex];
                                decoded[state.pos + 1] = table[secondIndex];
                            } else if (state.rowA == state.rowB) {
                                // Same row: each column moves one place left and wraps. With width
                                // 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                state.colA = (state.colA + width - 1) % width;
                                state.colB = (state.colB + width - 1) % width;
                                int firstIndex = state.rowA * width + state.colA;
                                int secondIndex = state.rowB * width + state.colB;
                                decoded[state.pos] = table[firstIndex];
                                decoded[state.pos + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns: the characters trade columns. The
                                // first takes rowA with colB and the second takes rowB with colA,
                                // the opposite corners of their rectangle.
                                int firstIndex = state.rowA * width + state.colB;
                                int secondIndex = state.rowB * width + state.colA;
                                decoded[state.pos] = table[firstIndex];
                                decoded[state.pos + 1] = table[secondIndex];
                            }
                        }
                        state.pos += 2;
                    }
                }
                // The XOR runs over every position, including shifted and trailing characters, so
                // it is the last step for all of them.
                for (int index = 0; index < length; index++) {
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initStatics() {
        // Runs from the static initializer. decodeChars reads both fields, and class
        // initialization sets them before any decode.
        keyChar = '\u50bc';
        charTable = new char[]{};
    }

    /**
     * Builds count * 3 + 1 bytes by running subtraction. The first byte is start + 103, and each
     * following byte is the previous value minus the next element of encodedData.
     */
    private static void decodeBytes(short count, short start, byte base, Object[] result) {
        // The read position starts one below the first element read, because it is incremented
        // before each read. With base 0, the first read is data[4].
        int index = 3 - base * 4;
        int value = start + 103;
        byte[] data = encodedData;
        // last is the final output index, so the loop stops after writing decoded[last]. When
        // count is 0, only one byte is written and data is not read.
        int last = count * 3;
        byte[] decoded = new byte[last + 1];
        int pos = 0;
        if (data == null) {
            value = index + -last;
        }
        while (true) {
            decoded[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int) with high byte 0 turns each byte into a char in 0..255,
                // taking its low 8 bits; bytes are signed in Java, so a byte of -1 becomes char
                // 255.
                result[0] = new String(decoded, 0);
                return;
            }
            index++;
            pos++;
            value += -data[index];
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchecked and unwrapped.
        // Callers write throw sneakyThrow(...) so the compiler sees the path end, though the call
        // never returns.
        throw (T) thrown;
    }
}
