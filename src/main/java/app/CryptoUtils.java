/*
 * Provides byte, hex and integer conversions, AES encryption and decryption in CBC mode, digest
 * comparison, and parsing of a length-prefixed record into a table holding "posID". The dispatch
 * entry point sends an argument array to one of four private handlers, chosen by the sum of two of
 * its integers, and the small wrappers near the end build those calls. Class names, method names,
 * digest names and hex alphabets are rebuilt at run time by decodeChars and decodeName, which call
 * helper methods loaded through ReflectionCache and cached under fixed integer keys. Nearly every
 * method also moves the shared counters sequenceA/sequenceB or cursorA/cursorB modulo 128, and
 * several pick a branch from a counter's parity, so the path taken can depend on which methods ran
 * before.
 */
package app;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.Hashtable;
import support.ReflectionCache;
import support.Counter;

public final class CryptoUtils {
    /**
     * Delta table read by decodeFromTable: each entry after the start position is added to the
     * running byte value.
     */
    private static final byte[] encodedBytes = {};
    private static final int seedValue = 130;
    /**
     * Rolling counters used only by decodeChars; each update adds a constant and keeps the sum
     * below 128 with % 128, and the parity of sequenceB + 115 picks decodeChars' rotation layout.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * Second pair of rolling counters, shared by most handler and public methods; a method usually
     * reads one, adds an odd constant and stores the result modulo 128 in the other, so the parity
     * the next method sees depends on the call history.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Source characters for decodeChars (charTableA) and decodeName (charTableB); each character
     * is mapped through a reflected one-int helper before any slicing.
     */
    private static char[] charTableA;
    private static char[] charTableB;

    static {
        // initTables sets charTableB before charTableA is assigned, so both tables are in place
        // once class initialization ends and before any decoder can run.
        initTables();
        charTableA = new char[]{};
    }

    /**
     * Routes args to one handler; only command and tag decide which, while linkId drops out of the
     * arithmetic below.
     */
    public static java.lang.Object dispatch(java.lang.Object[] args, int command, int tag, int linkId) {
        int invertedTag = ~tag;
        int invertedLinkId = ~linkId;
        // Working each bit of command, tag and linkId through the three bracketed terms shows they
        // sum to 318 * (tag - command), so selector reduces to command + tag with 32-bit
        // wraparound. For tableFor, 1262973506 + (-1262973503) = 3; for tableForInt, 116084461 -
        // 116084461 = 0; hashString gives 1 and stringHash gives 2.
        int selector = command * 319 + tag * -317
                + (~(~command | linkId) | invertedTag) * -318
                + (~(invertedTag | linkId) | ~(invertedLinkId | command | tag)) * 318
                + (~(command | tag | linkId) | ~(invertedTag | invertedLinkId | command)) * 318;
        // Selector 1 goes to toHexCodes, 2 to shortHash, 3 to resolveTable, and any other value,
        // including 0, to makeTable.
        if (selector != 1) {
            if (selector != 2) {
                return (selector != 3) ? makeTable(args) : resolveTable(args);
            }
            return shortHash(args);
        }
        return toHexCodes(args);
    }

    // Decodes a string from the first character table into out[0].
    private static void decodeChars(int[] spec, boolean reverse, byte[] mask, java.lang.Object[] out) {
        // Runs a fixed pipeline: map every table character through a cached helper, copy spec[1]
        // characters starting at spec[0], optionally transform them pairwise under the mask,
        // rotate left by spec[3], optionally reverse, then subtract spec[2] from each character.
        // spec needs at least four ints, spec[0] + spec[1] must fit inside the table, and a
        // non-null mask needs at least spec[1] entries; a breach throws and leaves through
        // rethrow.
        try {
            int i = 2 % 2;
            Counter cursor = new Counter();
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            // The mapping goes into a local copy; charTableA keeps its contents, so every call
            // maps the whole table again.
            char[] table = charTableA;
            Throwable failure;
            decode:
            {
                // With a null table the mapping is skipped and the arraycopy below throws
                // NullPointerException, which rethrow passes on.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        char c = table[k];
                        char charValue;
                        try {
                            java.lang.Object[] args = {(int) c};
                            // The helper is looked up under a fixed key in the shared
                            // ReflectionCache.methods map; decodeName uses the same key, so
                            // whichever decoder runs first fills the entry for both.
                            java.lang.Object method = ReflectionCache.methods.get(-647888390);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                // On a cache miss the class comes from ReflectionCache.loadClass,
                                // with arguments built from platform calls on zero or empty
                                // inputs, and the method name from decodeFromTable; the result is
                                // stored for later calls.
                                Class cls = (Class) ReflectionCache.loadClass((complexToFloat
                                        > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                                        KeyEvent.normalizeMetaState(0) + 1435,
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                // zero, minusOne and the negated minusOne hand decodeFromTable a
                                // count of 0, a start of -1 and a seed of 1.
                                decodeFromTable(zero, minusOne, (byte) -minusOne, name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-647888390, method);
                            }
                            // The helper is static, so the receiver is null; an exception it
                            // throws arrives wrapped, is kept in failure, and the labeled break
                            // jumps to the unwrapping code after the block.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[k] = charValue;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // Takes the window table[offset .. offset+length-1]; offset 3 with length 4 copies
                // indexes 3 to 6 of the mapped table.
                System.arraycopy(table, offset, chars, 0, length);
                // With a null mask the copied characters go on to rotation unchanged.
                if (mask != null) {
                    char[] decoded = new char[length];
                    cursor.value = 0;
                    int step = sequenceB + 117;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    // Each character is passed to its helper together with the previous output
                    // character, starting from '\0', so every result receives the one before it as
                    // its second argument.
                    char previous = '\0';
                    while (cursor.value < length) {
                        // A mask value of 1 picks one two-int helper and any other value picks a
                        // second one; each is cached the same way under its own key.
                        if (mask[cursor.value] == 1) {
                            int target = cursor.value;
                            char current = chars[cursor.value];
                            char charValue;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ReflectionCache.methods.get(-2099486902);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class cls = (Class) ReflectionCache.loadClass((maxVolume
                                            > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23,
                                            TextUtils.indexOf("", "", 0, 0) + 1335, (char) Color.green(0));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeFromTable(zero, minusOne, (byte) (minusOne + 1), name);
                                    method = cls.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[target] = charValue;
                        } else {
                            int target = cursor.value;
                            char current = chars[cursor.value];
                            char charValue;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ReflectionCache.methods.get(-195520454);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                            '0') + 5, Color.red(0) + 1473, (char) (-1 - TextUtils.indexOf("", '0')));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeFromTable(zero, minusOne, (byte) (minusOne + 4), name);
                                    method = cls.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[target] = charValue;
                        }
                        // Saved before the cursor moves, so the next character receives this
                        // output as its second argument.
                        previous = decoded[cursor.value];
                        try {
                            // Only this reflected call advances the cursor, and it receives the
                            // same Counter twice; the while loop ends only if the helper moves
                            // cursor.value forward.
                            java.lang.Object[] args = {cursor, cursor};
                            java.lang.Object method = ReflectionCache.methods.get(470937585);
                            if (method == null) {
                                int first = 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int second = View.MeasureSpec.getMode(0) + 1489;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class cls = (Class) ReflectionCache.loadClass(first, second,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeFromTable(zero, minusOne, (byte) (minusOne + 3), name);
                                method = cls.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methods.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = decoded;
                }
                // Rotation runs only for a positive spec[3]; the parity of sequenceB + 115 picks
                // between two copy layouts.
                if (rotation > 0) {
                    int step = sequenceB + 115;
                    sequenceA = step % 128;
                    if (step % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 1, length);
                        int split = length << rotation;
                        System.arraycopy(copy, 1, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    } else {
                        // Rotates left by rotation: for "abcde" and rotation 2, split is 3, the
                        // first two characters move to indexes 3 and 4 and the rest to the front,
                        // giving "cdeab".
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                }
                // Reversal writes into a fresh array so chars is never read and written at once;
                // "cdeab" becomes "baedc".
                if (reverse) {
                    int step = sequenceB + 121;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    char[] reversed = new char[length];
                    int k = 0;
                    while (true) {
                        cursor.value = k;
                        if (cursor.value >= length) {
                            break;
                        }
                        // These updates only move the counters; the reversal depends on
                        // cursor.value alone.
                        int loopStep = sequenceA + 63;
                        sequenceB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        reversed[cursor.value] = chars[length - cursor.value - 1];
                        k = cursor.value + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int k = 0;
                    while (true) {
                        cursor.value = k;
                        if (cursor.value >= length) {
                            break;
                        }
                        int loopStep = sequenceB + 81;
                        sequenceA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        chars[cursor.value] = (char) (chars[cursor.value] - spec[2]);
                        k = cursor.value + 1;
                    }
                }
                // The method returns void, so the string goes into out[0]; callers read it back
                // and usually intern it.
                out[0] = new String(chars);
                return;
            }
            // Reflection wraps helper exceptions, so the cause is thrown when present and the
            // failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(th);
        }
    }

    // Decodes a string from the second character table into out[0].
    private static void decodeName(boolean reverse, int[] spec, byte[] mask, java.lang.Object[] out) {
        // Same pipeline as decodeChars but over charTableB, with reverse passed first, no counter
        // updates, and one fixed left-rotate layout.
        try {
            Counter cursor = new Counter();
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            // The field is only read; the mapped characters go into a local copy.
            char[] table = charTableB;
            Throwable failure;
            decode:
            {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        char c = table[k];
                        char charValue;
                        try {
                            java.lang.Object[] args = {(int) c};
                            // Shares the keys -647888390, -2099486902, -195520454 and 470937585
                            // with decodeChars, so both decoders end up calling one set of cached
                            // helpers.
                            java.lang.Object method = ReflectionCache.methods.get(-647888390);
                            if (method == null) {
                                // On a miss the class comes from loadClass and the name from
                                // decodeFromTable, then the method is stored under the shared key.
                                Class cls = (Class) ReflectionCache.loadClass(4
                                        - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1435,
                                        (char) KeyEvent.keyCodeFromString(""));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeFromTable(zero, minusOne, (byte) -minusOne, name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[k] = charValue;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // spec[0] + spec[1] must not exceed the table length, or arraycopy throws and
                // rethrow passes it on.
                System.arraycopy(table, offset, chars, 0, length);
                if (mask != null) {
                    char[] decoded = new char[length];
                    cursor.value = 0;
                    char previous = '\0';
                    // Each step hands the current character and the previous output to the helper
                    // chosen by the mask bit.
                    while (cursor.value < length) {
                        if (mask[cursor.value] == 1) {
                            int target = cursor.value;
                            char current = chars[cursor.value];
                            char charValue;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ReflectionCache.methods.get(-2099486902);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                            0) + 24, 1335 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeFromTable(zero, minusOne, (byte) (minusOne + 1), name);
                                    method = cls.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[target] = charValue;
                        } else {
                            int target = cursor.value;
                            char current = chars[cursor.value];
                            char charValue;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ReflectionCache.methods.get(-195520454);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3;
                                    int second = 1473 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class cls = (Class) ReflectionCache.loadClass(first, second,
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeFromTable(zero, minusOne, (byte) (minusOne + 4), name);
                                    method = cls.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[target] = charValue;
                        }
                        previous = decoded[cursor.value];
                        try {
                            // The cursor advances as in decodeChars: the loop relies on this call
                            // moving cursor.value.
                            java.lang.Object[] args = {cursor, cursor};
                            java.lang.Object method = ReflectionCache.methods.get(470937585);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(4
                                        - TextUtils.getOffsetAfter("", 0), 1488 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0')));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeFromTable(zero, minusOne, (byte) (minusOne + 3), name);
                                method = cls.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methods.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = decoded;
                }
                int position;
                // position starts at 0 on both branches and serves as the starting index of the
                // reversal below.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    position = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    // With length 6 and rotation 2, split is 4: copy[0..1] lands at indexes 4 and
                    // 5 and copy[2..5] at the front, so "abcdef" becomes "cdefab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    position = 0;
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.value = position;
                        if (cursor.value >= length) {
                            break;
                        }
                        // Index k reads from length - k - 1; for length 6, index 0 takes index 5
                        // and index 2 takes index 3.
                        reversed[cursor.value] = chars[length - cursor.value - 1];
                        position = cursor.value + 1;
                    }
                    chars = reversed;
                }
                // Characters are lowered by spec[2]; a shift of 0 or less leaves them as they are.
                if (shift > 0) {
                    int k = 0;
                    while (true) {
                        cursor.value = k;
                        if (cursor.value >= length) {
                            break;
                        }
                        chars[cursor.value] = (char) (chars[cursor.value] - spec[2]);
                        k = cursor.value + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Unwraps a reflection failure as decodeChars does before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Handles selector 3: args[0] is a posID string or null and args[1] a raw record, null or
     * empty. With a record, the posID is the hex form of its id field; with no record, a non-empty
     * args[0] is kept; otherwise a stored value is looked up, and the stored dictionary itself is
     * returned when that value is null or empty.
     */
    private static java.lang.Object resolveTable(java.lang.Object[] args) {
        String posId = (String) args[0];
        byte[] rawBytes = (byte[]) args[1];
        int i = 2 % 2;
        int counter = cursorB;
        int step = counter + 21;
        cursorA = step % 128;
        int parity = step % 2;
        resolve:
        {
            if (rawBytes == null || rawBytes.length <= 0) {
                if (posId != null) {
                    counter += 59;
                    cursorA = counter % 128;
                    int counterParity = counter % 2;
                    // A non-empty posID given without raw bytes leaves the block and is returned
                    // unchanged in a new table.
                    if (!"".equals(posId)) {
                        break resolve;
                    }
                }
                // Loads the stored dictionary through AppState's storage with its storageKey; the
                // lookup key string is rebuilt by decodeChars.
                Dictionary dictionary = AppState.getInstance().storage
                        .load(AppState.getInstance().storageKey);
                int[] spec = {};
                byte[] mask = {};
                java.lang.Object[] out = new java.lang.Object[1];
                decodeChars(spec, false, mask, out);
                posId = (String) dictionary.get(((String) out[0]).intern());
                // Returning the stored dictionary instead of a new table gives callers every entry
                // storage holds; the wrappers cast the result to Hashtable, so the stored object
                // has to be one.
                if (posId == null) {
                    return dictionary;
                }
                int checkStep = cursorA + 73;
                cursorB = checkStep % 128;
                if (checkStep % 2 == 0) {
                    "".equals(posId);
                    throw null;
                }
                // An empty stored value also returns the whole dictionary.
                if ("".equals(posId)) {
                    return dictionary;
                }
                // A non-empty stored posID is logged and then returned in a fresh table below.
                LogUtil.logMessage(new StringBuilder().append("uc len = 0 posID: ").append(posId).toString());
                int logStep = cursorB + 25;
                cursorA = logStep % 128;
                int logParity = logStep % 2;
            } else {
                // Record layout: byte 0 is the id length n, bytes 1..n the id, byte n+1 the credit
                // length m, and bytes n+2..n+m+1 the credit data. For {2, 0x12, 0x34, 8, c0..c7}
                // the id is {0x12, 0x34} and the credit block starts at index 4. A length byte of
                // 0x80 or more is negative as a Java byte, and the array allocation throws.
                byte idLength = rawBytes[0];
                byte[] idBytes = new byte[idLength];
                System.arraycopy(rawBytes, 1, idBytes, 0, idLength);
                posId = encodeHex(idBytes);
                byte creditLength = rawBytes[idLength + 1];
                byte[] creditBytes = new byte[creditLength];
                System.arraycopy(rawBytes, idLength + 2, creditBytes, 0, creditLength);
                String transCredit = encodeHex(creditBytes);
                // Each credit byte is read alone so it becomes a value from 0 to 255; the credit
                // block needs at least eight bytes or the indexing throws.
                long trans1 = readBigEndian(new byte[]{creditBytes[0]});
                long trans2 = readBigEndian(new byte[]{creditBytes[1]});
                long trans3 = readBigEndian(new byte[]{creditBytes[2]});
                long trans4 = readBigEndian(new byte[]{creditBytes[3]});
                long trans5 = readBigEndian(new byte[]{creditBytes[4]});
                long trans6 = readBigEndian(new byte[]{creditBytes[5]});
                long trans7 = readBigEndian(new byte[]{creditBytes[6]});
                int trans8 = readBigEndian(new byte[]{creditBytes[7]});
                // Bytes 0..3 and 4..7 form two big-endian 32-bit lengths for the log only; 00 00
                // 01 2C gives 300. They do not change the returned table.
                LogUtil.logDetails(new StringBuilder().append("transcredit: ").append(transCredit)
                        .append(" ,transcreditLen: ").append((trans1 << 24) + (trans2 << 16) + (trans3 << 8) + trans4)
                        .append(" ,iccTranscreditLen: ").append((trans5 << 24) + (trans6 << 16) + (trans7 << 8) + trans8)
                        .toString());
            }
        }
        // Hashtable rejects null values, so posId must be set here; each path that reaches this
        // line has given it a non-null value.
        Dictionary result = new Hashtable<>();
        result.put("posID", posId);
        return result;
    }

    /**
     * Handles selector 2: turns the length of args[0] into a few hex digits; args[0] must not be
     * null.
     */
    private static java.lang.Object shortHash(java.lang.Object[] args) {
        String posId = (String) args[0];
        int i = 2 % 2;
        int step = cursorA + 29;
        cursorB = step % 128;
        int parity = step % 2;
        int length = posId.length();
        // The counter parity picks the form. For a 10-character posID the odd branch packs 5
        // little-endian and keeps four digits, covering bytes {5, 0}; the even branch packs 14 and
        // keeps five digits, covering {14, 0} and the first digit of the third byte.
        return parity == 0 ? encodeHex(intToBytes(length + 4)).substring(0, 5)
                : encodeHex(intToBytes(length / 2)).substring(0, 4);
    }

    /**
     * Handles selector 1: joins the hex code of each UTF-16 unit of args[0], with no separator or
     * padding.
     */
    private static java.lang.Object toHexCodes(java.lang.Object[] args) {
        String text = (String) args[0];
        int i = 2 % 2;
        char[] charArray = text.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();
        for (int k = 0; k < charArray.length; k++) {
            int step = cursorA + 31;
            cursorB = step % 128;
            int parity = step % 2;
            // Integer.toHexString gives lower-case digits without leading zeros, so "Hi" yields
            // "4869" while a newline (0x0A) adds only "a"; widths vary per character.
            stringBuffer.append(Integer.toHexString(charArray[k]));
        }
        String hexCodes = stringBuffer.toString();
        int step = cursorA + 97;
        cursorB = step % 128;
        if (step % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return hexCodes;
    }

    /**
     * Handles selector 0: args[0] must be a Number and args[1] a byte array or null, which is
     * passed on as the raw record.
     */
    private static java.lang.Object makeTable(java.lang.Object[] args) {
        ((Number) args[0]).intValue();
        byte[] bytes = (byte[]) args[1];
        int i = 2 % 2;
        int step = cursorB + 49;
        cursorA = step % 128;
        if (step % 2 != 0) {
            tableOrEmpty("", bytes);
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        // Goes back through dispatch with an empty posID, so resolveTable either parses the bytes
        // or falls back to storage, and any Exception turns into a table mapping "posID" to "".
        Hashtable<String, String> table = tableOrEmpty("", bytes);
        int nextStep = cursorA + 19;
        cursorB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 65 / 0;
        }
        return table;
    }

    /**
     * Called from the static initializer before charTableA is assigned; it sets charTableB only.
     */
    static void initTables() {
        charTableB = new char[]{};
    }

    /**
     * Folds the bytes into an int, most significant byte first.
     */
    public static int readBigEndian(byte[] bytes) {
        int i = 2 % 2;
        int step = cursorB + 27;
        cursorA = step % 128;
        int parity = step % 2;
        int index = 0;
        int result;
        if (parity != 0) {
            result = 1;
        } else {
            result = 0;
        }
        while (index < bytes.length) {
            int counter = cursorB;
            int loopStep = counter + 13;
            cursorA = loopStep % 128;
            if (loopStep % 2 != 0) {
                result = result % 44 | bytes[index] & 0x7d1f;
                index += 64;
            } else {
                // Each step shifts the total left by one byte and adds the next byte as 0..255:
                // {0x01, 0x02} gives 1, then 258. Past four bytes the earliest ones are shifted
                // out of the int.
                result = result << 8 | bytes[index] & 0xff;
                index++;
            }
            counter += 45;
            cursorA = counter % 128;
            int counterParity = counter % 2;
        }
        return result;
    }

    /**
     * Writes two hex digits per byte, high nibble first, from a 16-character alphabet that
     * decodeChars rebuilds for every nibble; null input gives null and an empty array gives "".
     */
    public static String encodeHex(byte[] bytes) {
        int i = 2 % 2;
        int step = cursorA + 73;
        cursorB = step % 128;
        int parity = step % 2;
        if (bytes == null) {
            return null;
        }
        // The capacity is twice the byte count, which is exactly the output length.
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        int length = bytes.length;
        for (int k = 0; k < length; k++) {
            int loopStep = cursorA + 81;
            cursorB = loopStep % 128;
            int loopParity = loopStep % 2;
            byte b = bytes[k];
            int[] spec = {};
            byte[] mask = {0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1};
            java.lang.Object[] out = new java.lang.Object[1];
            decodeChars(spec, true, mask, out);
            // Masking keeps both indexes in 0..15 even for negative bytes: 0x3C gives 3 and 12,
            // and 0xC3 (negative in Java) gives 12 and 3, because b & 0xF0 drops the sign bits
            // before the shift.
            sb.append(((String) out[0]).intern().charAt((b & 0xf0) >> 4));
            int[] lowSpec = {};
            byte[] lowMask = {0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1};
            java.lang.Object[] lowOut = new java.lang.Object[1];
            decodeChars(lowSpec, true, lowMask, lowOut);
            sb.append(((String) lowOut[0]).intern().charAt(b & 0xf));
        }
        return sb.toString();
    }

    /**
     * Hashes bytes with the digest named by decodeChars and compares the result with
     * expectedDigest. It returns false when they differ, when expectedDigest is null, or when the
     * named algorithm is unavailable.
     */
    public static boolean digestMatches(byte[] bytes, byte[] expectedDigest) {
        try {
            int i = 2 % 2;
            int step = cursorB + 61;
            cursorA = step % 128;
            int parity = step % 2;
            try {
                // Both parity branches run the same steps.
                if (parity != 0) {
                    int[] spec = {};
                    byte[] mask = {0, 1, 1, 1, 0, 1, 1};
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeChars(spec, true, mask, out);
                    // MessageDigest.getInstance throws NoSuchAlgorithmException for an unknown
                    // name, which the catch below turns into false.
                    MessageDigest digest = MessageDigest.getInstance(((String) out[0]).intern());
                    digest.update(bytes);
                    return Arrays.equals(digest.digest(), expectedDigest);
                }
                int[] spec = {};
                byte[] mask = {0, 1, 1, 1, 0, 1, 1};
                java.lang.Object[] out = new java.lang.Object[1];
                decodeChars(spec, true, mask, out);
                MessageDigest digest = MessageDigest.getInstance(((String) out[0]).intern());
                digest.update(bytes);
                return Arrays.equals(digest.digest(), expectedDigest);
            } catch (NoSuchAlgorithmException ex) {
                try {
                    int[] spec = {};
                    byte[] mask = {};
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeName(true, spec, mask, out);
                    // Calls a no-argument Throwable method, named by decodeName, on the caught
                    // exception; if that call fails, its cause is thrown instead of false being
                    // returned.
                    Throwable.class.getMethod((String) out[0], null).invoke(ex, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int failStep = cursorA + 57;
                cursorB = failStep % 128;
                int failParity = failStep % 2;
                return false;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a little-endian int from bytes 0..3; the array needs at least four bytes.
     */
    public static int readInt(byte[] bytes) {
        int i = 2 % 2;
        int step = cursorA + 51;
        int counter = step % 128;
        cursorB = counter;
        int highPart;
        int lowPart;
        int midPart;
        if (step % 2 == 0) {
            byte b0 = bytes[0];
            byte b1 = bytes[1];
            byte b2 = bytes[2];
            highPart = (bytes[5] & 0xb0) + 106;
            lowPart = b0 & 0x337e | (b1 & 0x7ae8) % 108;
            midPart = (b2 & 0x78fd) - 99;
        } else {
            byte b0 = bytes[0];
            byte b1 = bytes[1];
            byte b2 = bytes[2];
            // {0x78, 0x56, 0x34, 0x12} gives 0x12345678; masking each byte with 0xFF stops a
            // negative byte from spreading sign bits into the higher positions.
            highPart = (bytes[3] & 0xff) << 24;
            lowPart = b0 & 0xff | (b1 & 0xff) << 8;
            midPart = (b2 & 0xff) << 16;
        }
        int result = highPart | (lowPart | midPart);
        counter += 57;
        cursorA = counter % 128;
        int parity = counter % 2;
        return result;
    }

    /**
     * Runs data through a cipher created for "AES/CBC/PKCS7Padding" and started with mode value 2,
     * building every crypto object by reflection. The steps run in a fixed order: key object,
     * cipher, IV object, init call, then one call on data whose byte array is returned. An
     * Exception at any step goes to a reflected Throwable method and null is returned; other
     * throwables leave through rethrow.
     */
    public static byte[] aesDecrypt(byte[] key, byte[] data) {
        try {
            Class byteArrayClass = byte[].class;
            int i = 2 % 2;
            int counter = cursorA;
            int step = counter + 15;
            cursorB = step % 128;
            Exception failure;
            crypt:
            {
                if (step % 2 == 0) {
                    try {
                        try {
                            int unused = 57 / 0;
                        } catch (Exception e) {
                            failure = e;
                            break crypt;
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int nextStep = counter + 17;
                cursorB = nextStep % 128;
                int parity = nextStep % 2;
                java.lang.Object keySpec;
                try {
                    // The key object comes from a class named by decodeName, through its (byte[],
                    // String) constructor, fed the raw key and "AES".
                    java.lang.Object[] args = {key, "AES"};
                    int[] spec = {};
                    byte[] mask = {1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0,
                            0, 1};
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeName(true, spec, mask, out);
                    keySpec = Class.forName((String) out[0]).getDeclaredConstructor(byteArrayClass, String.class).newInstance(args);
                } catch (Throwable th) {
                    try {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    } catch (Exception e) {
                        failure = e;
                        break crypt;
                    }
                }
                java.lang.Object cipher;
                try {
                    java.lang.Object[] args = {"AES/CBC/PKCS7Padding"};
                    int[] spec = {};
                    byte[] mask = {};
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeName(true, spec, mask, out);
                    Class<?> cipherClass = Class.forName((String) out[0]);
                    int[] methodSpec = {};
                    byte[] methodMask = {1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1};
                    java.lang.Object[] methodOut = new java.lang.Object[1];
                    decodeName(true, methodSpec, methodMask, methodOut);
                    // The cipher comes from a static one-String method of the decoded class, given
                    // the transformation string.
                    cipher = cipherClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                } catch (Throwable th) {
                    try {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    } catch (Exception e) {
                        failure = e;
                        break crypt;
                    }
                }
                try {
                    // The IV is sixteen zero bytes, the same as in aesEncrypt, so output from
                    // aesEncrypt can be fed back here under the same key.
                    byte[] iv = new byte[16];
                    java.lang.Object ivSpec;
                    try {
                        java.lang.Object[] args = {iv};
                        int[] spec = {};
                        byte[] mask = {1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1,
                                0, 1, 1, 1, 1, 1};
                        java.lang.Object[] out = new java.lang.Object[1];
                        decodeName(false, spec, mask, out);
                        ivSpec = Class.forName((String) out[0]).getDeclaredConstructor(byteArrayClass).newInstance(args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    try {
                        java.lang.Object[] args = new java.lang.Object[3];
                        args[2] = ivSpec;
                        args[1] = keySpec;
                        // Mode value 2 for the init call; aesEncrypt passes 1.
                        args[0] = 2;
                        int[] spec = {};
                        byte[] mask = {};
                        java.lang.Object[] out = new java.lang.Object[1];
                        decodeName(true, spec, mask, out);
                        Class<?> cipherClass = Class.forName((String) out[0]);
                        int[] methodSpec = {};
                        byte[] methodMask = {1, 1, 1, 1};
                        java.lang.Object[] methodOut = new java.lang.Object[1];
                        decodeName(false, methodSpec, methodMask, methodOut);
                        // The init method is found by the exact parameter types int, Key and
                        // AlgorithmParameterSpec, so the key and IV objects must implement those
                        // types.
                        cipherClass.getMethod((String) methodOut[0], int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    try {
                        java.lang.Object[] args = {data};
                        int[] spec = {};
                        byte[] mask = {};
                        java.lang.Object[] out = new java.lang.Object[1];
                        decodeName(true, spec, mask, out);
                        Class<?> cipherClass = Class.forName((String) out[0]);
                        int[] methodSpec = {};
                        byte[] methodMask = {0, 0, 1, 1, 1, 1, 1};
                        java.lang.Object[] methodOut = new java.lang.Object[1];
                        decodeName(false, methodSpec, methodMask, methodOut);
                        // The final call handles all of data at once, and its byte array is the
                        // return value.
                        return (byte[]) cipherClass.getMethod((String) methodOut[0], byteArrayClass).invoke(cipher, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                } catch (Exception e) {
                    failure = e;
                }
            }
            // The failure handler is a no-argument Throwable method named by decodeName; after it
            // runs the method returns null, so callers must check for null.
            try {
                int[] spec = {};
                byte[] mask = {};
                java.lang.Object[] out = new java.lang.Object[1];
                decodeName(true, spec, mask, out);
                Throwable.class.getMethod((String) out[0], null).invoke(failure, null);
                return null;
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Follows the same order as aesDecrypt, with init mode 1 and the same sixteen-byte zero IV; it
     * returns the cipher's output for data, or null after the failure handler runs.
     */
    public static byte[] aesEncrypt(byte[] key, byte[] data) {
        try {
            Class byteArrayClass = byte[].class;
            int i = 2 % 2;
            Exception failure;
            crypt:
            {
                java.lang.Object keySpec;
                try {
                    java.lang.Object[] args = {key, "AES"};
                    int[] spec = {};
                    byte[] mask = {1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0,
                            0, 1};
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeName(true, spec, mask, out);
                    keySpec = Class.forName((String) out[0]).getDeclaredConstructor(byteArrayClass, String.class).newInstance(args);
                } catch (Throwable th) {
                    try {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    } catch (Exception e) {
                        failure = e;
                        break crypt;
                    }
                }
                java.lang.Object cipher;
                try {
                    java.lang.Object[] args = {"AES/CBC/PKCS7Padding"};
                    int[] spec = {};
                    byte[] mask = {};
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeName(true, spec, mask, out);
                    Class<?> cipherClass = Class.forName((String) out[0]);
                    int[] methodSpec = {};
                    byte[] methodMask = {1, 1, 1, 0, 0, 0, 1, 1, 1, 1, 1};
                    java.lang.Object[] methodOut = new java.lang.Object[1];
                    decodeName(true, methodSpec, methodMask, methodOut);
                    cipher = cipherClass.getMethod((String) methodOut[0], String.class).invoke(null, args);
                } catch (Throwable th) {
                    try {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    } catch (Exception e) {
                        failure = e;
                        break crypt;
                    }
                }
                byte[] iv;
                try {
                    iv = new byte[16];
                } catch (Exception e) {
                    failure = e;
                    break crypt;
                }
                int step = cursorB + 121;
                int counter = cursorA = step % 128;
                int parity = step % 2;
                int nextStep = counter + 7;
                cursorB = nextStep % 128;
                int nextParity = nextStep % 2;
                java.lang.Object ivSpec;
                try {
                    if (nextParity == 0) {
                        java.lang.Object[] args = new java.lang.Object[0];
                        args[0] = iv;
                        int[] spec = {};
                        byte[] mask = {1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1,
                                0, 1, 1, 1, 1, 1};
                        java.lang.Object[] out = new java.lang.Object[1];
                        decodeName(false, spec, mask, out);
                        Class<?> ivClass = Class.forName((String) out[0]);
                        Class[] parameterTypes = new Class[1];
                        parameterTypes[1] = byteArrayClass;
                        ivSpec = ivClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                    } else {
                        // Builds the IV object from the zero IV with the decoded class's byte[]
                        // constructor, as aesDecrypt does.
                        java.lang.Object[] args = {iv};
                        int[] spec = {};
                        byte[] mask = {1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1,
                                0, 1, 1, 1, 1, 1};
                        java.lang.Object[] out = new java.lang.Object[1];
                        decodeName(false, spec, mask, out);
                        ivSpec = Class.forName((String) out[0]).getDeclaredConstructor(byteArrayClass).newInstance(args);
                    }
                } catch (Throwable th) {
                    try {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    } catch (Exception e) {
                        failure = e;
                        break crypt;
                    }
                }
                try {
                    java.lang.Object[] args = new java.lang.Object[3];
                    args[2] = ivSpec;
                    args[1] = keySpec;
                    // Mode value 1 for the init call, where aesDecrypt passes 2.
                    args[0] = 1;
                    int[] spec = {};
                    byte[] mask = {};
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeName(true, spec, mask, out);
                    Class<?> cipherClass = Class.forName((String) out[0]);
                    int[] methodSpec = {};
                    byte[] methodMask = {1, 1, 1, 1};
                    java.lang.Object[] methodOut = new java.lang.Object[1];
                    decodeName(false, methodSpec, methodMask, methodOut);
                    cipherClass.getMethod((String) methodOut[0], int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, args);
                } catch (Throwable th) {
                    try {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    } catch (Exception e) {
                        failure = e;
                        break crypt;
                    }
                }
                try {
                    java.lang.Object[] args = {data};
                    int[] spec = {};
                    byte[] mask = {};
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeName(true, spec, mask, out);
                    Class<?> cipherClass = Class.forName((String) out[0]);
                    int[] methodSpec = {};
                    byte[] methodMask = {0, 0, 1, 1, 1, 1, 1};
                    java.lang.Object[] methodOut = new java.lang.Object[1];
                    decodeName(false, methodSpec, methodMask, methodOut);
                    return (byte[]) cipherClass.getMethod((String) methodOut[0], byteArrayClass).invoke(cipher, args);
                } catch (Throwable th) {
                    try {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    } catch (Exception e) {
                        // An Exception from the final step is kept and falls through to the
                        // failure handler below.
                        failure = e;
                    }
                }
            }
            try {
                int[] spec = {};
                byte[] mask = {};
                java.lang.Object[] out = new java.lang.Object[1];
                decodeName(true, spec, mask, out);
                Throwable.class.getMethod((String) out[0], null).invoke(failure, null);
                return null;
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns the position of c in the alphabet rebuilt by the same decodeChars call that
     * encodeHex makes, or -1 as a byte when c is absent.
     */
    private static byte indexOfChar(char c) {
        int i = 2 % 2;
        int step = cursorA + 33;
        cursorB = step % 128;
        int parity = step % 2;
        int[] spec = {};
        byte[] mask = {0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1};
        java.lang.Object[] out = new java.lang.Object[1];
        decodeChars(spec, true, mask, out);
        byte result = (byte) ((String) out[0]).intern().indexOf(c);
        int nextStep = cursorA + 49;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Returns the byte as an unsigned value: (byte) -1 becomes 255 and 0x7F stays 127.
     */
    public static int toUnsigned(byte b) {
        int i = 2 % 2;
        int step = cursorB + 89;
        int counter = step % 128;
        cursorA = counter;
        int result = step % 2 != 0 ? b & 0x3771 : b & 0xff;
        counter += 55;
        cursorB = counter % 128;
        if (counter % 2 == 0) {
            int unused = 86 / 0;
        }
        return result;
    }

    /**
     * Calls dispatch with selector 3, so resolveTable runs; the timestamp does not affect routing,
     * and exceptions propagate, unlike in tableOrEmpty.
     */
    private static Hashtable<String, String> tableFor(String str, byte[] bArr) {
        return (Hashtable) dispatch(new java.lang.Object[]{str, bArr}, 1262973506, -1262973503,
                (int) System.currentTimeMillis());
    }

    /**
     * Same dispatch as tableFor, but any Exception from resolveTable yields a table whose "posID"
     * entry is "".
     */
    private static Hashtable<String, String> tableOrEmpty(String posId, byte[] rawBytes) {
        int i = 2 % 2;
        Hashtable<String, String> tbl = new Hashtable<>();
        Hashtable result;
        try {
            result = (Hashtable) dispatch(new java.lang.Object[]{posId, rawBytes}, 1262973506, -1262973503, (int) System.currentTimeMillis());
        } catch (Exception e) {
            tbl.put("posID", "");
            return tbl;
        }
        int step = cursorB + 57;
        cursorA = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Selector 0 sends the call to makeTable, which goes on to tableOrEmpty with an empty posID.
     */
    protected static Hashtable<String, String> tableForInt(int i, byte[] bArr) {
        return (Hashtable) dispatch(new java.lang.Object[]{Integer.valueOf(i), bArr}, 116084461, -116084461, i);
    }

    /**
     * Computes base^exp mod mod by recursion, one call per exponent step, so stack depth grows
     * with exp and a large exponent ends in StackOverflowError; mod 0 throws ArithmeticException
     * from the long remainder.
     */
    public static double modPow(long base, long exp, long mod) {
        int i = 2 % 2;
        int counter = cursorA;
        int step = counter + 7;
        cursorB = step % 128;
        // The counter parity picks the base case: exp 1 on one branch, exp 0 on the other.
        if (step % 2 == 0 ? exp == 0L : exp == 1L) {
            double result = base % mod;
            counter += 95;
            cursorB = counter % 128;
            if (counter % 2 == 0) {
                ((java.lang.Object) null).hashCode();
                throw null;
            }
            return result;
        }
        // With base 3, exp 3, mod 5 and the exp 1 base case: modPow(3,1,5) = 3, then 3 * 3 % 5 =
        // 4, then 3 * 4 % 5 = 2, matching 27 mod 5. The recursive result is a double, so this
        // product is a double and stays exact only below 2^53.
        return base % mod * modPow(base, exp - 1L, mod) % mod;
    }

    /**
     * Turns i into bytes through a hex string: 0..9 get a decoded prefix before the digit, other
     * values use Integer.toHexString, then one- and two-digit forms are padded before hexToBytes.
     */
    public static byte[] hexKey(int i) {
        int i2 = 2 % 2;
        int step = cursorA + 95;
        cursorB = step % 128;
        int parity = step % 2;
        String hex;
        if (i >= 0 && i < 10) {
            StringBuilder sb = new StringBuilder();
            int[] spec = {};
            byte[] mask = {0};
            java.lang.Object[] out = new java.lang.Object[1];
            decodeChars(spec, false, mask, out);
            hex = sb.append(((String) out[0]).intern()).append(i).toString();
        } else {
            // 255 gives "ff", 4096 gives "1000", and -1 gives "ffffffff".
            hex = Integer.toHexString(i);
        }
        StringBuilder sb;
        String prefix;
        // A two-digit form such as "ff" gets a decoded two-entry prefix.
        if (hex.length() == 2) {
            sb = new StringBuilder();
            int[] spec = {};
            byte[] mask = {1, 0};
            java.lang.Object[] out = new java.lang.Object[1];
            decodeChars(spec, false, mask, out);
            prefix = ((String) out[0]).intern();
            hex = sb.append(prefix).append(hex).toString();
        } else if (hex.length() == 1) {
            sb = new StringBuilder();
            int padStep = cursorA + 73;
            cursorB = padStep % 128;
            int padParity = padStep % 2;
            prefix = "000";
            hex = sb.append(prefix).append(hex).toString();
        }
        // Other lengths, such as "1000" or "ffffffff", reach hexToBytes unchanged; an odd length
        // such as "12345" for i = 0x12345 is padded there.
        return hexToBytes(hex);
    }

    /**
     * A small non-negative i gets a decoded prefix joined to its decimal digits; other values use
     * Integer.toHexString; both go through hexToBytes.
     */
    public static byte[] intToKey(int i) {
        int i2 = 2 % 2;
        int counter = cursorB;
        int step = counter + 61;
        cursorA = step % 128;
        int parity = step % 2;
        String hex;
        if (i >= 0) {
            counter += 53;
            cursorA = counter % 128;
            // The counter parity sets the upper bound of the small range to 112 or 10.
            if (counter % 2 != 0 ? i < 112 : i < 10) {
                StringBuilder sb = new StringBuilder();
                int[] spec = {};
                byte[] mask = {0};
                java.lang.Object[] out = new java.lang.Object[1];
                decodeChars(spec, false, mask, out);
                hex = sb.append(((String) out[0]).intern()).append(i).toString();
                return hexToBytes(hex);
            }
        }
        // 300 gives "12c", an odd length that hexToBytes pads, and -1 gives "ffffffff", four
        // bytes.
        hex = Integer.toHexString(i);
        int nextStep = cursorB + 5;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
        return hexToBytes(hex);
    }

    /**
     * Packs number into four bytes, least significant first; the byte casts keep only the low
     * eight bits of each shift.
     */
    public static byte[] intToBytes(int number) {
        int doubled = 2 % 2;
        int step = cursorB + 17;
        int counter = cursorA = step % 128;
        int parity = step % 2;
        // 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}; for the last byte, >>> and >> give the same
        // value after the cast.
        byte[] bytes = {(byte) number, (byte) (number >> 8), (byte) (number >> 16), (byte) (number >>> 24)};
        int nextStep = counter + 19;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return bytes;
    }

    /**
     * Returns the low hex digits of i, two for values up to 255 and four above; the "00000000"
     * prefix leaves enough characters for substring.
     */
    public static String intToHex8(int i) {
        int i2 = 2 % 2;
        String str = "00000000" + Integer.toHexString(i);
        int length;
        if (i > 255) {
            int step = cursorB + 103;
            cursorA = step % 128;
            // On the minus-4 branch 0x1234 keeps "1234" and 0x12345 keeps "2345", so digits above
            // 0xFFFF are cut off.
            length = step % 2 != 0 ? str.length() << 4 : str.length() - 4;
        } else {
            // 10 gives "0000000a" and keeps "0a"; a negative value such as -1 has eight digits and
            // keeps "ff".
            length = str.length() - 2;
            int step = cursorB + 65;
            cursorA = step % 128;
            int parity = step % 2;
        }
        return str.substring(length).toLowerCase();
    }

    /**
     * Selector 1 sends the call to toHexCodes; the timestamp only fills the routing slot that has
     * no effect.
     */
    public static String hashString(String str) {
        int currentTimeMillis = (int) System.currentTimeMillis();
        return (String) dispatch(new java.lang.Object[]{str}, -795207302, 795207303, currentTimeMillis);
    }

    /**
     * Works like intToHex8 on i / 2, rounded toward zero: 500 halves to 250 and gives "fa"; 1000
     * halves to 500 and gives "01f4".
     */
    public static String intHex(int i) {
        int i2 = 2 % 2;
        int half = i / 2;
        String str = "00000000" + Integer.toHexString(half);
        int length;
        if (half > 255) {
            int step = cursorB + 75;
            cursorA = step % 128;
            int parity = step % 2;
            length = str.length() - 4;
        } else {
            length = str.length() - 2;
            int step = cursorA + 3;
            cursorB = step % 128;
            int parity = step % 2;
        }
        return str.substring(length).toLowerCase();
    }

    /**
     * Sends the low two bytes of i through hex and back: intToBytes gives the little-endian bytes,
     * encodeHex their eight digits, the first four digits cover bytes 0 and 1, and hexToBytes
     * parses those digits.
     */
    public static byte[] intHash(int i) {
        int i2 = 2 % 2;
        int step = cursorB + 89;
        cursorA = step % 128;
        int parity = step % 2;
        // For i = 0x1234 the packed bytes are {0x34, 0x12, 0, 0}, so the kept digits stand for
        // 0x34 and 0x12 in that order.
        byte[] hexToBytes = hexToBytes(encodeHex(intToBytes(i)).substring(0, 4));
        int nextStep = cursorA + 117;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return hexToBytes;
    }

    /**
     * Reads hexStr two characters at a time as a base-16 character code, so "4869" becomes "Hi".
     */
    public static String hexDecode(String hexStr) {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        int next;
        // The bound length - 1 drops a trailing odd character, so "486" yields "H".
        for (int pos = 0; pos < hexStr.length() - 1; pos = next) {
            int step = cursorB + 49;
            cursorA = step % 128;
            String hex;
            int radix;
            if (step % 2 != 0) {
                next = pos - 2;
                hex = hexStr.substring(pos, next);
                radix = 24;
            } else {
                next = pos + 2;
                hex = hexStr.substring(pos, next);
                radix = 16;
            }
            // parseInt throws NumberFormatException on a pair that is not hex.
            sb.append((char) Integer.parseInt(hex, radix));
        }
        return sb.toString();
    }

    /**
     * Parses a hex string into bytes, two characters per byte; null or "" gives an empty array.
     */
    public static byte[] hexToBytes(String str) {
        int i = 2 % 2;
        int step = cursorA + 113;
        cursorB = step % 128;
        int parity = step % 2;
        int index = 0;
        if ((parity == 0 ? str != null : str != null) && !str.equals("")) {
            int lengthStep = cursorA + 115;
            cursorB = lengthStep % 128;
            // An odd length gets a decoded prefix in front before parsing.
            if ((lengthStep % 2 == 0 ? str.length() == 1 : str.length() == 1) || str.length() % 2 != 0) {
                StringBuilder sb = new StringBuilder();
                int[] spec = {};
                byte[] mask = {0};
                java.lang.Object[] out = new java.lang.Object[1];
                decodeChars(spec, false, mask, out);
                str = sb.append(((String) out[0]).intern()).append(str).toString();
            }
            // Upper-casing comes before the alphabet lookup in indexOfChar.
            String upperCase = str.toUpperCase();
            int length = upperCase.length() / 2;
            char[] charArray = upperCase.toCharArray();
            byte[] bytes = new byte[length];
            int loopStep = cursorA + 115;
            cursorB = loopStep % 128;
            if (loopStep % 2 == 0) {
                int unused = 4 % 3;
            }
            for (; index < length; index++) {
                int pos = index << 1;
                byte high = indexOfChar(charArray[pos]);
                // With alphabet indexes h for the first character and l for the second, the byte
                // is l | h << 4, so h = 1 and l = 10 give 0x1A; a second character missing from
                // the alphabet gives -1, which sets every bit and yields 0xFF.
                bytes[index] = (byte) (indexOfChar(charArray[pos + 1]) | high << 4);
            }
            return bytes;
        }
        return new byte[0];
    }

    /**
     * Selector 2 sends the call to shortHash; the timestamp does not affect routing.
     */
    public static String stringHash(String str) {
        int currentTimeMillis = (int) System.currentTimeMillis();
        return (String) dispatch(new java.lang.Object[]{str}, -79522081, 79522083, currentTimeMillis);
    }

    // Builds a reflective member name from the encoded byte table.
    private static void decodeFromTable(int count, byte start, int seed, java.lang.Object[] out) {
        // Produces count * 4 + 1 bytes, the first being seed + 118 and each next one adding the
        // table entry after position; the call sites here pass count 0, so the loop returns on its
        // first pass with one byte set by seed alone.
        int last = count * 4;
        byte[] table = encodedBytes;
        int position = start + 4;
        int value = seed + 118;
        byte[] result = new byte[last + 1];
        int index = 0;
        if (table == null) {
            value = position + last;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor puts the given high byte, 0 here, above each
                // byte's low eight bits, so every char lies in 0..255 whatever the byte's sign.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            index++;
            value += delta;
        }
    }

    /**
     * Casting to the unchecked type T lets any Throwable, checked or not, leave a caller without a
     * throws clause; the RuntimeException return type lets callers write throw rethrow(th) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
