/*
 * Converts between JSON text and Subsidiary objects. obtainSubsidiariesFrom parses a JSON array
 * and passes each element, turned back into text, to obtainSubsidiaryFrom, which reads an integer
 * id and a string name. getStringFrom goes the other way and builds a JSON array string. The JSON
 * key names are produced at run time by decodeTea from the key chars set in the static
 * initializer, and Throwable method names come from decodePairs and the alphabet table; both
 * decoders find helper methods through ReflectionCache and cache them under integer keys. Failures
 * from reflective calls are unwrapped to their cause and rethrown through sneakyThrow, so checked
 * exceptions escape without being declared.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import support.DecodeIndex;
import support.PairCipherState;
import support.ReflectionCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubsidiaryHelper {
    /**
     * Key char for the first half-round in decodeTea, passed as an int to the reflective round
     * method; set by initTeaKeys.
     */
    private static char teaKey1;
    /**
     * XORed with a 64-bit constant and cut to a char, then added into the mix of the second
     * half-round in decodeTea.
     */
    private static char teaKey2;
    /**
     * XORed and cut to a char the same way, then added into the mix of the first half-round in
     * decodeTea.
     */
    private static char teaKey0;
    /**
     * Key char passed to the reflective round method in the second half-round of decodeTea.
     */
    private static char teaKey3;
    /**
     * Lookup grid for decodePairs. Each char is mapped through a reflective method before use, and
     * a decoded index is row * columns + column into the mapped copy.
     */
    private static char[] alphabet;
    /**
     * Mapped through the same reflective method to give the column count of the decodePairs grid.
     */
    private static char alphabetWidth;
    /**
     * Read by decodeMethodName as a run of successive differences. decodePairs also uses its
     * length as an argument when it asks for a method name.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Apart from the static initializer, this counter pair is rewritten only inside decodeTea, and
     * each value is stored modulo 128 so it stays in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Counter pair of the same kind, shared by the public methods and the static initializer and
     * also kept in 0..127 by modulo 128.
     */
    private static int flowCounter;
    private static int flowState;

    static {
        nameSeed = 245;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        // Both tables are filled here before any method can be called. decodePairs skips the
        // mapping step when alphabet is null, but decodeTea reads the key chars with no check.
        initAlphabet();
        initTeaKeys();
        KeyEvent.getDeadChar(0, 0);
        int next = flowState + 17;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Parses a JSON array string into Subsidiary objects in array order. A malformed array string
     * is reported through the reflective Throwable call and gives an empty list. A failing element
     * is reported and skipped, so the result can be shorter than the array. If the per-element
     * report itself fails, its underlying exception goes to the outer report and the list built so
     * far is returned. Only a failure of that outer report propagates.
     */
    public static ArrayList<Subsidiary> obtainSubsidiariesFrom(String subsidiariesJSONArray) {
        try {
            int zero = 2 % 2;
            ArrayList<Subsidiary> list = new ArrayList<>();
            parsed: {
                Exception failure;
                failed: {
                    JSONArray array;
                    try {
                        // A parse exception jumps straight to the outer report block while the
                        // list is still empty.
                        array = new JSONArray(subsidiariesJSONArray);
                    } catch (Exception parseError) {
                        failure = parseError;
                        break failed;
                    }
                    int next = flowState + 51;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        int unusedRemainder = 4 % 2;
                    }
                    int index = 0;
                    while (true) {
                        try {
                            // Reaching the end of the array leaves the parsed block and skips the
                            // outer report entirely.
                            if (index >= array.length()) {
                                break parsed;
                            }
                        } catch (Exception lengthError) {
                            failure = lengthError;
                            break;
                        }
                        int step = flowCounter + 67;
                        flowState = step % 128;
                        int stepParity = step % 2;
                        try {
                            // Each element is turned back into text and parsed again by
                            // obtainSubsidiaryFrom, so id and name are read with that method's
                            // decoded keys.
                            list.add(obtainSubsidiaryFrom(array.getJSONObject(index).toString()));
                        } catch (Exception itemError) {
                            // reports the failure through a reflectively resolved Throwable method
                            try {
                                byte offset = (byte) (61 - AndroidCharacter.getMirror('0'));
                                char[] encoded = {};
                                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
                                Object[] methodName = new Object[1];
                                decodePairs(offset, encoded, length, methodName);
                                Throwable.class.getMethod((String) methodName[0], null).invoke(itemError, null);
                            } catch (Throwable reportError) {
                                // Unwraps the reflective wrapper to the real cause. An Exception
                                // ends the loop and goes to the outer report, and the list keeps
                                // the items already added. An Error escapes to the outermost
                                // handler instead.
                                try {
                                    Throwable cause = reportError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw reportError;
                                } catch (Exception rethrown) {
                                    failure = rethrown;
                                    break;
                                }
                            }
                        }
                        // Reached after a success or after a successful report, so a failed
                        // element is skipped, not retried.
                        index++;
                    }
                }
                // Entered with failure set by whichever break led here. If this report succeeds,
                // control falls through and the list, possibly empty, is returned.
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte offset = (byte) (13 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    char[] encoded = {};
                    int length = View.combineMeasuredStates(0, 0) + 15;
                    Object[] methodName = new Object[1];
                    decodePairs(offset, encoded, length, methodName);
                    Throwable.class.getMethod((String) methodName[0], null).invoke(failure, null);
                } catch (Throwable reportError) {
                    Throwable cause = reportError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reportError;
                }
            }
            int next = flowCounter + 39;
            flowState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return list;
        } catch (Throwable undeclared) {
            // Rethrows any Throwable unchanged; the generic cast in sneakyThrow lets checked
            // exceptions leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reads one JSON object string into a new Subsidiary, using an int field and a string field
     * whose key names come from decodeTea. A missing key or a wrong value type makes JSONObject
     * throw JSONException. That exception is declared here and handled per element by
     * obtainSubsidiariesFrom.
     */
    public static Subsidiary obtainSubsidiaryFrom(String subsidiaryJSONObject) throws JSONException {
        int zero = 2 % 2;
        JSONObject object = new JSONObject(subsidiaryJSONObject);
        Subsidiary subsidiary = new Subsidiary();
        // Any long-press timeout below 65536 ms becomes 0 after >> 16, so the id key is 12 chars.
        // getStringFrom computes the same 12, which keeps reading and writing on the same key.
        int idLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
        char[] encodedId = {};
        Object[] idKey = new Object[1];
        decodeTea(idLength, encodedId, idKey);
        // intern() returns the canonical String instance for the decoded key; JSONObject still
        // compares keys by equals.
        subsidiary.setId(object.getInt(((String) idKey[0]).intern()));
        // normalizeMetaState(0) returns 0 for an empty meta state, so the name key is 14 chars,
        // matching the 14 computed in getStringFrom.
        int nameLength = KeyEvent.normalizeMetaState(0) + 14;
        char[] encodedName = {};
        Object[] nameKey = new Object[1];
        decodeTea(nameLength, encodedName, nameKey);
        subsidiary.setName(object.getString(((String) nameKey[0]).intern()));
        int next = flowState + 121;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return subsidiary;
    }

    /**
     * Serializes the list into a JSON array string of objects holding id and name under the same
     * decoded keys that obtainSubsidiaryFrom reads, so obtainSubsidiariesFrom can parse the output
     * back. A JSONException while filling one object is reported reflectively and that element is
     * left out. A null list makes the for-each throw NullPointerException, which passes through
     * the outer handler unchanged.
     */
    public static String getStringFrom(ArrayList<Subsidiary> subsidiaries) {
        try {
            int zero = 2 % 2;
            JSONArray array = new JSONArray();
            for (Subsidiary subsidiary : subsidiaries) {
                JSONObject object = new JSONObject();
                try {
                    int idLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
                    char[] encodedId = {};
                    Object[] idKey = new Object[1];
                    decodeTea(idLength, encodedId, idKey);
                    object.put(((String) idKey[0]).intern(), subsidiary.getId());
                    // Thread priorities lie in -20..19, so priority + 20 is in 0..39 and >> 6
                    // makes it 0. That leaves 14, as in obtainSubsidiaryFrom.
                    int nameLength = 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    char[] encodedName = {};
                    Object[] nameKey = new Object[1];
                    decodeTea(nameLength, encodedName, nameKey);
                    object.put(((String) nameKey[0]).intern(), subsidiary.getName());
                    // Appended only after both puts succeed, so a failed element leaves no partial
                    // object in the array.
                    array.put(object);
                } catch (Exception e) {
                    // reports the failure through a reflectively resolved Throwable method
                    try {
                        byte offset = (byte) (12 - android.os.Process.getGidForName(""));
                        char[] encoded = {};
                        int length = 15 - View.resolveSizeAndState(0, 0, 0);
                        Object[] methodName = new Object[1];
                        decodePairs(offset, encoded, length, methodName);
                        Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
                    } catch (Throwable reportError) {
                        // A failure of the report call itself stops serialization, and its
                        // unwrapped cause propagates through sneakyThrow.
                        Throwable cause = reportError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reportError;
                    }
                }
            }
            String json = array.toString();
            int next = flowCounter + 117;
            flowState = next % 128;
            if (next % 2 == 0) {
                int crash = 50 / 0;
            }
            return json;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes a char array two chars at a time, with 16 TEA-style Feistel rounds per block, and
     * stores a String of the first length decoded chars in result[0]. Each half-round combines the
     * other half, shifted left by 4 and right by 5, with the running sum and a key char. A
     * reflectively found method takes the half, the mixed value, the shifted value and a key char
     * and returns the new half. encoded is read in pairs, so it is expected to have even length,
     * and length must not exceed it.
     */
    private static void decodeTea(int length, char[] encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            // cursor keeps the block index in a mutable object so that the reflective step method
            // can move it.
            DecodeIndex cursor = new DecodeIndex();
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] block = new char[2];
            int next = decodeCounter + 75;
            decodeState = next % 128;
            int parity = next % 2;
            while (cursor.index < encoded.length) {
                int step = decodeState + 25;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                // The running sum starts again at the same value for every block.
                int sum = 58224;
                if (stepParity != 0) {
                    block[0] = encoded[cursor.index];
                    block[1] = encoded[cursor.index];
                } else {
                    block[0] = encoded[cursor.index];
                    block[1] = encoded[cursor.index + 1];
                }
                int round = 0;
                while (true) {
                    Throwable failure;
                    roundBlock: {
                        if (round < 16) {
                            int roundStep = decodeState + 77;
                            decodeCounter = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            // By Java precedence this is (left + sum) ^ ((left << 4) + k), where k
                            // is the low 16 bits of teaKey0 XOR the long constant.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (teaKey0 ^ 0x82521d3608fd4743L);
                            int shifted = left >>> 5;
                            char key1 = teaKey1;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key1;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // Looked up once and cached under a fixed key. Later rounds and
                                // later calls reuse the same Method, so the class is loaded and
                                // the name decoded only on a cache miss.
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class target = (Class) ReflectionCache.loadClass(14
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            1501 - Color.alpha(0), (char) TextUtils.indexOf("", "", 0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = target.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                // Static method invoked with a null receiver; its Character result
                                // is unboxed into the new right half.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                failure = invokeError;
                                break roundBlock;
                            }
                            // The new right half feeds the second half-round at once, so the two
                            // halves must be updated in this order.
                            block[1] = charValue;
                            char leftAgain = block[0];
                            int mixedAgain = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (teaKey2 ^ 0x82521d3608fd4743L);
                            int shiftedAgain = charValue >>> 5;
                            char key3 = SubsidiaryHelper.teaKey3;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key3;
                                args[2] = shiftedAgain;
                                args[1] = mixedAgain;
                                args[0] = (int) leftAgain;
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                            '0', 0) + 14, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1501,
                                            (char) KeyEvent.getDeadChar(0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = target.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                failure = invokeError;
                                break roundBlock;
                            }
                            block[0] = charValue1;
                            // Each round lowers the sum by a fixed step, and the block is done
                            // after 16 rounds.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Both decoded chars are stored at the block's position in decoded, which
                        // has the same length as encoded.
                        decoded[cursor.index] = block[0];
                        decoded[cursor.index + 1] = block[1];
                        try {
                            // cursor.index changes nowhere else in this method, so the outer loop
                            // ends only if this reflective call moves it past the block.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(632818852);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(57
                                        - KeyEvent.normalizeMetaState(0), 1591 - AndroidCharacter.getMirror('0'),
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 2);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 2), name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable invokeError) {
                            failure = invokeError;
                        }
                    }
                    // Reached only from a failed reflective call. An InvocationTargetException is
                    // unwrapped so that the exception thrown inside the invoked method is the one
                    // that propagates.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Cuts the decoded buffer down to length chars.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes a digraph grid cipher. Pairs of chars are placed in a grid built from the mapped
     * alphabet and replaced by grid entries chosen from their rows and columns. Then every output
     * char is XORed with 0x359a and the String goes to result[0]. An equal pair, and the single
     * trailing char of an odd length, are decoded by subtracting offset instead.
     */
    private static void decodePairs(byte offset, char[] encoded, int length, Object[] result) {
        try {
            PairCipherState state = new PairCipherState();
            char[] table = SubsidiaryHelper.alphabet;
            // One cache key serves both the alphabet mapping and the width mapping, so both use a
            // single int-to-Character method.
            Integer mapKey = -575367556;
            Throwable failure;
            failed: {
                // A null alphabet skips the mapping and leaves table null. table is only read in
                // the grid cases below.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.methodCache.get(mapKey);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(18
                                        - View.combineMeasuredStates(0, 0), View.MeasureSpec.getSize(0) + 1285,
                                        (char) (7694 - TextUtils.lastIndexOf("", '0')));
                                byte nameLength = (byte) nameBytes.length;
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 0, nameLength, (byte) (nameLength - 4), name);
                                method = target.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(mapKey, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable invokeError) {
                            failure = invokeError;
                            break failed;
                        }
                        mapped[index] = mappedChar;
                    }
                    // Only the local reference is replaced; the static alphabet stays unmapped, so
                    // each call maps it again.
                    table = mapped;
                }
                char width = SubsidiaryHelper.alphabetWidth;
                char columns;
                try {
                    Object[] args = {(int) width};
                    Object method = ReflectionCache.methodCache.get(mapKey);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0,
                                0, 0) + 18, 1285 - TextUtils.getTrimmedLength(""),
                                (char) (7694 - TextUtils.indexOf("", '0', 0, 0)));
                        byte nameLength = (byte) nameBytes.length;
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, nameLength, (byte) (nameLength - 4), name);
                        method = target.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(mapKey, method);
                    }
                    columns = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable invokeError) {
                    failure = invokeError;
                    break failed;
                }
                char[] decoded = new char[length];
                int pairEnd;
                // An odd length decodes its last char alone. For example, length 15 gives pairEnd
                // 14, so index 14 is handled here and pairs 0-1 through 12-13 go through the loop.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                // A pairEnd of 0 leaves nothing to pair.
                if (pairEnd > 1) {
                    state.position = 0;
                    while (state.position < pairEnd) {
                        state.first = encoded[state.position];
                        state.second = encoded[state.position + 1];
                        // Two equal chars can't form a grid pair, so both are shifted back by
                        // offset.
                        if (state.first == state.second) {
                            decoded[state.position] = (char) (state.first - offset);
                            decoded[state.position + 1] = (char) (state.second - offset);
                        } else {
                            int computedColumn;
                            try {
                                // state and columns are passed several times over. The row and
                                // column fields read next are taken from state after this call.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) columns;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) columns;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) columns;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) columns;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(33825412);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass(4
                                            - TextUtils.getTrimmedLength(""),
                                            1612 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            (char) (65418 - (byte) KeyEvent.getModifierMetaStateMask()));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) (second - 1), name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(33825412, method);
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                failure = invokeError;
                                break failed;
                            }
                            // Matching column: a separate reflective method computes the first
                            // index, while the second index comes from the stored row and column.
                            if (computedColumn == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) columns;
                                    args[8] = state;
                                    args[7] = (int) columns;
                                    args[6] = (int) columns;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) columns;
                                    args[2] = (int) columns;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(1801869758);
                                    if (method == null) {
                                        int classLength = 17 - Drawable.resolveOpacity(0, 0);
                                        int classOffset = TextUtils.indexOf("", "") + 38;
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                                (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 12036)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable invokeError) {
                                    failure = invokeError;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * columns + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: each column moves one to the left with wrap-around.
                                // With 5 columns, row 1 and columns 0 and 3 become 4 and 2, giving
                                // indices 9 and 7. Adding columns before subtracting keeps the
                                // result non-negative.
                                state.firstColumn = (state.firstColumn + columns - 1) % columns;
                                state.secondColumn = (state.secondColumn + columns - 1) % columns;
                                int firstIndex = state.firstRow * columns + state.firstColumn;
                                int secondIndex = state.secondRow * columns + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                // Rectangle case: each char takes the other's column in its own
                                // row. With 5 columns, row 0 column 1 and row 2 column 4 give
                                // indices 4 and 11.
                                int firstIndex = state.firstRow * columns + state.secondColumn;
                                int secondIndex = state.secondRow * columns + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair; state.position is the loop's only cursor.
                        state.position += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    // The XOR covers all length chars, including a trailing odd one.
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Any reflective failure ends up here, and its underlying cause is rethrown when one
            // exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fills the alphabet grid and its width for decodePairs; called from the static initializer.
     */
    static void initAlphabet() {
        alphabetWidth = '\u50bc';
        alphabet = new char[]{};
    }

    /**
     * Sets the four key chars read by the half-rounds in decodeTea.
     */
    static void initTeaKeys() {
        teaKey3 = '\uc91e';
        teaKey0 = '\ub2d7';
        teaKey1 = '\u1e3c';
        teaKey2 = '\u57a5';
    }

    /**
     * Builds a String of count * 3 + 1 bytes. The first byte is 111 - start * 2, and each later
     * byte is the previous one minus the next nameBytes entry, read from index 4 - offset * 3
     * onward. For count 2 the result has 7 bytes and 6 entries are read. Byte arithmetic wraps
     * around.
     */
    private static void decodeMethodName(int count, short start, byte offset, Object[] result) {
        byte[] source = nameBytes;
        int last = count * 3;
        int position = 3 - offset * 3;
        int value = 111 - start * 2;
        byte[] out = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value = last + -position;
            index = -1;
        }
        while (true) {
            position++;
            index++;
            out[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 makes each char the unsigned value of its byte, so
                // negative bytes become chars 128..255.
                result[0] = new String(out, 0);
                return;
            }
            value += -source[position];
        }
    }

    /**
     * Java infers T as an unchecked type at each call site, and the cast is erased, so the
     * original Throwable is thrown as it is. The RuntimeException return type only lets callers
     * write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
