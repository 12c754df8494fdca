/*
 * Encrypts and decrypts hex-encoded data with AES, and generates random or seed-derived keys for
 * the rest of the app. Each crypto class and method is reached by reflection. decodeText builds
 * class names from cipherBytes or shortTable, and decodeString builds method names from charTable.
 * decodeName builds the names of the helper methods those two decoders look up and cache in
 * MethodCache.methods. A public method converts hex with ByteUtils, builds a key object and a
 * cipher object through the resolved members, runs them and returns raw or hex output. Reflective
 * failures are unwrapped to their cause and rethrown through sneakyThrow.
 */
package com.gardazo.xpos.utils;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.gardazo.xpos.ByteUtils;

import java.lang.reflect.Method;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import support.DecodeState;
import support.IndexHolder;
import support.MethodCache;

/**
 * Holds only static members and no instance state. The tables and seeds below are shared by all
 * three decoders. Because they are private and assigned only in their declarations and the static
 * initializer, nothing changes them after class loading.
 */
public class AESUtil {
    private static final String BLANK = "";
    /**
     * Both transformation strings name NoPadding, so data given to the final cipher step must
     * already be a whole number of 16-byte AES blocks. Only encryptTest pads its input; the other
     * methods pass the hex-decoded bytes as they are.
     */
    private static final String AES_ECB_TRANSFORMATION = "AES/ECB/NoPadding";
    private static final String AES_CBC_TRANSFORMATION = "AES/CBC/NoPadding";
    /**
     * Used as the algorithm argument of every (byte[], String) key-object constructor. It is also
     * the single argument of the generator lookup in generateSeededKey and decrypt(byte[],
     * String).
     */
    private static final String AES_ALGORITHM = "AES";
    private static final String NO_TEXT = "";
    /**
     * Fallback source for decodeText when cipherBytes is null. The name length and each character
     * are then read from here, with every entry XORed with the same long constant used on
     * cipherBytes.
     */
    private static short[] shortTable;
    /**
     * Step table for decodeName: each entry read is subtracted from the previous output value to
     * give the next one.
     */
    private static final byte[] byteTable = {};
    private static final int LOOKUP_SEED;
    /**
     * Source characters for decodeString. Each call first maps every entry through a cached
     * single-int method into a private copy, then takes a slice of that copy.
     */
    private static char[] charTable;
    /**
     * After XOR with the long constant, added to delta in decodeText to place the start of the
     * characters and the shortTable length entry. It is also the second argument of the index
     * lookup.
     */
    private static int seedA;
    /**
     * Second argument of decodeText's length lookup. After XOR with the long constant, it is added
     * to the raw length read from a table.
     */
    private static int seedB;
    /**
     * Primary table for decodeText. When non-null, its bytes supply the length and the characters
     * after the first, which are read backwards from state.end.
     */
    private static byte[] cipherBytes;
    /**
     * Passed as the third argument of the reflective call that produces the first character in
     * decodeText.
     */
    private static int seedC;

    static {
        // Initial values of the shared tables and seeds; only reads follow.
        LOOKUP_SEED = 109;
        charTable = new char[]{};
        seedA = 1832973471;
        seedB = 269037441;
        cipherBytes = new byte[]{};
        seedC = -1352320136;
    }

    // Decodes a hidden string from the char table into results[0].
    private static void decodeString(byte[] bytes, int[] integers, boolean mode, Object[] results) {
        // Any Throwable reaching the outer catch is rethrown unchanged through sneakyThrow.
        // Checked exceptions from reflection therefore escape although the method declares none.
        try {
            IndexHolder indexHolder = new IndexHolder();
            // integers supplies four values in order: start index into the table, slice length,
            // character shift and rotation amount. bytes holds one flag per slice position, and a
            // null bytes skips the chained stage entirely.
            int startPos = integers[0];
            int size = integers[1];
            int shift = integers[2];
            int delta = integers[3];
            // A local reference lets the mapped copy replace it without touching the shared field.
            char[] table = AESUtil.charTable;
            Throwable failure;
            // Labeled block: a failing reflective call stores its Throwable in failure and breaks
            // out. That skips the result assignment and falls through to the unwrap-and-rethrow
            // tail.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] copy = new char[tableLength];
                    // Every table character goes through the same cached single-int method, and
                    // the returned Character is stored in a fresh array, so charTable keeps its
                    // own contents.
                    for (int k = 0; k < tableLength; k++) {
                        char ch = table[k];
                        char decodedChar;
                        try {
                            Object[] args = {(int) ch};
                            // MethodCache.methods is used as a lookup by fixed int key. The first
                            // call resolves the Method and stores it, and later calls reuse it, so
                            // the class load and name decoding happen once per key.
                            Object method = MethodCache.methods.get(-647888390);
                            if (method == null) {
                                // Each argument folds a platform call on fixed input (an empty
                                // string, zero, a small shifted configuration value) into a number
                                // that is the same on every call. The loadClass key, index and
                                // char therefore do not vary.
                                Class owner = (Class) MethodCache.loadClass(4
                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        1435 - KeyEvent.keyCodeFromString(""), (char) TextUtils.getTrimmedLength(""));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                // The third argument selects which name decodeName builds. It is
                                // the only value that differs between the decodeName calls in this
                                // method.
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                                // Resolved as a public method with one int parameter and invoked
                                // with a null receiver, so it must be static. Its Character result
                                // is unboxed into the copy.
                                method = owner.getMethod((String) name[0], int.class);
                                MethodCache.methods.put(-647888390, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Keeping the Throwable and breaking out, instead of throwing here,
                            // lets the shared tail unwrap a wrapped cause first.
                            failure = t;
                            break decode;
                        }
                        copy[k] = decodedChar;
                    }
                    table = copy;
                }
                // Copies table[startPos, startPos + size). A start or size past the end of the
                // table makes arraycopy throw IndexOutOfBoundsException.
                char[] target = new char[size];
                System.arraycopy(table, startPos, target, 0, size);
                // Chained stage: each output character depends on the slice character and the
                // previous output character, held in last and starting at '\0'. A change at one
                // position changes the input of every later position.
                if (bytes != null) {
                    char[] decoded = new char[size];
                    indexHolder.position = 0;
                    char last = '\0';
                    while (indexHolder.position < size) {
                        // A flag of exactly 1 selects the decoder cached under one key, and any
                        // other flag value selects the one under the other key. Both receive the
                        // same two ints.
                        if (bytes[indexHolder.position] == 1) {
                            int position = indexHolder.position;
                            char current = target[indexHolder.position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                // Arguments are filled as (current, last): index 0 holds the slice
                                // character and index 1 the previous output character.
                                args[1] = (int) last;
                                args[0] = (int) current;
                                Object method = MethodCache.methods.get(-2099486902);
                                if (method == null) {
                                    int classKey = 24 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1335;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class owner = (Class) MethodCache.loadClass(classKey, classIndex,
                                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 3), name);
                                    // Two int parameters; the Character result is stored at the
                                    // position saved before the call.
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.methods.put(-2099486902, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = decodedChar;
                        } else {
                            int position = indexHolder.position;
                            char current = target[indexHolder.position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) last;
                                args[0] = (int) current;
                                Object method = MethodCache.methods.get(-195520454);
                                if (method == null) {
                                    Class owner = (Class) MethodCache.loadClass((ViewConfiguration.getScrollBarSize()
                                            >> 8) + 4, TextUtils.indexOf("", "") + 1473,
                                            (char) (android.os.Process.myTid() >> 22));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    // This lookup passes the unchanged zero as decodeName's seed,
                                    // unlike the other call sites, which add 1, 2 or 3.
                                    decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.methods.put(-195520454, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[position] = decodedChar;
                        }
                        // The character just produced becomes the chain input for the next
                        // position, and it is read before the position moves.
                        last = decoded[indexHolder.position];
                        // advances indexHolder.position
                        try {
                            // The same IndexHolder is passed as both arguments. Nothing else in
                            // the loop changes position, so this call must move it forward and
                            // eventually reach size for the loop to end.
                            Object[] args = {indexHolder, indexHolder};
                            Object method = MethodCache.methods.get(470937585);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class owner = (Class) MethodCache.loadClass(4
                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        1490 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                // Resolved with two Object parameters, so the IndexHolder is
                                // passed without boxing, and any return value is ignored.
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    // The decoded array replaces the slice only after every position is done, so
                    // the later stages work on decoded characters.
                    target = decoded;
                }
                int next;
                // Rotates left by delta. With size 5 and delta 2, split is 3, the first two
                // characters move to the end, and "abcde" becomes "cdeab". A delta of 0 or less
                // keeps the order, and a delta above size makes split negative so arraycopy
                // throws.
                if (delta > 0) {
                    char[] buffer = new char[size];
                    next = 0;
                    System.arraycopy(target, 0, buffer, 0, size);
                    int split = size - delta;
                    System.arraycopy(buffer, 0, target, split, delta);
                    System.arraycopy(buffer, delta, target, 0, split);
                } else {
                    next = 0;
                }
                // When mode is true the characters are copied in reverse order into a new array,
                // so "cdeab" becomes "baedc".
                if (mode) {
                    char[] buffer = new char[size];
                    while (true) {
                        indexHolder.position = next;
                        if (indexHolder.position >= size) {
                            break;
                        }
                        buffer[indexHolder.position] = target[size - indexHolder.position - 1];
                        next = indexHolder.position + 1;
                    }
                    target = buffer;
                }
                // Each character is lowered by the shift, read again from integers[2], so with
                // shift 3 'd' becomes 'a'. A shift of 0 or less skips this stage.
                if (shift > 0) {
                    int step = 0;
                    while (true) {
                        indexHolder.position = step;
                        if (indexHolder.position >= size) {
                            break;
                        }
                        target[indexHolder.position] = (char) (target[indexHolder.position] - integers[2]);
                        step = indexHolder.position + 1;
                    }
                }
                // The String is built only after every stage finishes, so results[0] is left
                // untouched on any failure.
                results[0] = new String(target);
                return;
            }
            // Reflective invoke wraps exceptions thrown by the target method, so the cause is
            // thrown when present. Callers then see the original exception rather than the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a hidden string (class names, method names) into results[0].
    private static void decodeText(byte offset, int delta, short factor, int adjustment, int magic, Object[] results) {
        // offset and factor shape every character after the first, and delta places the read
        // inside the table. adjustment feeds the length lookup, and magic goes to the call that
        // yields the first character.
        try {
            // DecodeState carries end (the next table index, moving downward), count, current and
            // previous. The same object is handed to the first-character call.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = seedB;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    // The length comes from a cached two-int method called with (adjustment,
                    // seedB). A result of -1 sends the method to a table for the real length, and
                    // any other value is used directly.
                    args[1] = lengthSeed;
                    args[0] = adjustment;
                    Object method = MethodCache.methods.get(-1932739849);
                    if (method == null) {
                        Class owner = (Class) MethodCache.loadClass(4
                                - (ViewConfiguration.getEdgeSlop() >> 16), MotionEvent.axisFromString("") + 1637,
                                (char) (30707 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        // The decodeName seed is built with OR rather than addition. The two
                        // lookups that share this cache key also pass the same seed.
                        decodeName(zero, zeroCopy, (byte) (zeroCopy | 0x11), name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        MethodCache.methods.put(-1932739849, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int fromTable;
                // fromTable is 1 only for the -1 case. It stays an int because it is also added
                // into state.end, moving the first character read up by one slot when the length
                // came from a table.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // The table is mapped byte by byte through a cached single-int method into a
                    // private copy, so the shared cipherBytes array is not modified.
                    byte[] table = cipherBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] copy = new byte[tableLength];
                        for (int k = 0; k < tableLength; k++) {
                            byte value = table[k];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.methods.get(-553899606);
                                if (method == null) {
                                    Class owner = (Class) MethodCache.loadClass(20
                                            - (ViewConfiguration.getEdgeSlop() >> 16),
                                            1303 - Drawable.resolveOpacity(0, 0), (char) (Color.blue(0) + 50760));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy | 0xf), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    MethodCache.methods.put(-553899606, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            copy[k] = decodedByte;
                        }
                        table = copy;
                    }
                    // table is non-null exactly when cipherBytes is non-null, so this chooses
                    // between the byte table and shortTable for the length.
                    if (table != null) {
                        byte[] source = cipherBytes;
                        int indexSeed = AESUtil.seedA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = delta;
                            // Shares cache key -1932739849 with the length lookup, so whichever
                            // call resolves first supplies the Method for both. Here it is called
                            // with (delta, seedA) to give the index of the length byte.
                            Object method = MethodCache.methods.get(-1932739849);
                            if (method == null) {
                                int classKey = Color.red(0) + 4;
                                int classIndex = 1636 - KeyEvent.getDeadChar(0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class owner = (Class) MethodCache.loadClass(classKey, classIndex,
                                        (char) (30708 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy | 0x11), name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                MethodCache.methods.put(-1932739849, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        // The raw byte at the returned index is read from cipherBytes, not the
                        // mapped copy. The narrowing casts keep only the low bits of the long
                        // constant. The sum is cut to a byte, so a total above 127 wraps negative
                        // and ends with an empty result.
                        length = (byte) ((byte) (int) (source[index] ^ 0x38ded71b10092fc0L)
                                + (int) (seedB ^ 0x38ded71b10092fc0L));
                    } else {
                        // On the shortTable path, the entry at delta plus the XORed seedA gives
                        // the length, cut to a short. A total above 32767 likewise wraps negative
                        // and yields an empty string.
                        length = (short) ((short) (int) (shortTable[delta
                                + (int) (AESUtil.seedA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (seedB ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips all decoding and stores an empty string.
                if (length > 0) {
                    // With base = delta + (seedA XOR constant) and length 4, end is base + 2, so
                    // the loop reads base + 2, base + 1 and base. When the length came from the
                    // table, fromTable adds one and the reads run from base + 3 down to base + 1.
                    state.end = delta + length - 2 + (int) (AESUtil.seedA ^ 0x38ded71b10092fc0L) + fromTable;
                    int charSeed = AESUtil.seedC;
                    Object appended;
                    try {
                        // The first character comes from a cached four-argument method receiving
                        // (state, magic, seedC, builder).
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charSeed;
                        args[1] = magic;
                        args[0] = state;
                        Object method = MethodCache.methods.get(1461278001);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass(4
                                    - TextUtils.indexOf("", "", 0), ImageFormat.getBitsPerPixel(0) + 990,
                                    (char) TextUtils.indexOf("", "", 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) (zeroCopy | 0x10), name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            MethodCache.methods.put(1461278001, method);
                        }
                        // The returned object is cast to StringBuilder and state.current is
                        // appended to it. The result is later taken from builder, so that
                        // character reaches the result only if the returned object is builder
                        // itself.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // This second pass only XORs each byte with the long constant, without
                    // reflection. Its copy decides only fromBytes; the loop reads cipherBytes
                    // directly and applies the same XOR itself.
                    byte[] table = cipherBytes;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] copy = new byte[tableLength];
                        for (int k = 0; k < tableLength; k++) {
                            copy[k] = (byte) (int) (table[k] ^ 0x38ded71b10092fc0L);
                        }
                        table = copy;
                    }
                    int fromBytes = table != null ? 1 : 0;
                    state.count = 1;
                    // Each following character is the previous one plus ((entry + factor) XOR
                    // offset), so the name is a running sum. For example, previous 'a' with entry
                    // 1, factor 0 and offset 0 gives 'b'. count starts at 1, so the loop adds
                    // length - 1 characters.
                    while (state.count < length) {
                        if (fromBytes != 0) {
                            // end is decremented after each read, so entries are consumed from the
                            // high index downward.
                            byte value = (byte) (int) (cipherBytes[state.end--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (value + factor) ^ offset));
                        } else {
                            short value = (short) (int) (shortTable[state.end--]
                                    ^ 0x38ded71b10092fc0L);
                            // The short path uses the same running-sum rule, with the sum cut to a
                            // short before the XOR.
                            state.current = (char) (state.previous + ((short) (value + factor) ^ offset));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                results[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Derives key bytes from seed. A generator object is created for "AES" and initialised with
     * 192 and a SecureRandom seeded with seed. It is then asked for a Key, whose encoded bytes are
     * returned. Every member is found by reflection under a decoded name, and any failure is
     * unwrapped and rethrown unchanged.
     */
    private static byte[] generateSeededKey(byte[] seed) {
        try {
            Throwable failure;
            derive: {
                Object kgen;
                try {
                    // "AES" is the only argument of a static one-String method on the decoded
                    // class. The returned object is the receiver for the later init and key calls.
                    Object[] args = {AES_ALGORITHM};
                    // These five values fold platform calls on fixed input, or the sign of a
                    // reading, into constants, so decodeText gets the same arguments on every
                    // call.
                    byte offset = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int delta = -2101992286 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    short factor = (short) (-90 - Drawable.resolveOpacity(0, 0));
                    int adjustment = View.getDefaultSize(0, 0) - 66;
                    int magic = 1083435954 - Color.blue(0);
                    Object[] className = new Object[1];
                    decodeText(offset, delta, factor, adjustment, magic, className);
                    // Class.forName throws ClassNotFoundException if the decoded text names no
                    // loadable class; that exception goes through the shared failure tail.
                    Class<?> generatorClass = Class.forName((String) className[0]);
                    // One flag per position picks which of decodeString's two character decoders
                    // is used, and true asks for the reversed order.
                    byte[] flags = {1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0};
                    int[] params = {};
                    Object[] methodName = new Object[1];
                    decodeString(flags, params, true, methodName);
                    kgen = generatorClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break derive;
                }
                SecureRandom sr;
                // From API 17 a CryptoProvider instance is passed to getInstance directly; older
                // versions look the same algorithm string up among the installed providers.
                if (Build.VERSION.SDK_INT >= 17) {
                    sr = SecureRandom.getInstance("", new CryptoProvider());
                } else {
                    sr = SecureRandom.getInstance("");
                }
                // The seed is set before any output is drawn from sr, so it is in place when the
                // generator uses sr.
                sr.setSeed(seed);
                Key skey;
                try {
                    Object[] args = new Object[2];
                    args[1] = sr;
                    // The size 192 is boxed to Integer and matched to the int parameter of the
                    // resolved (int, SecureRandom) method.
                    args[0] = 192;
                    byte initOffset = (byte) (-1 - TextUtils.indexOf("", '0'));
                    int initDelta = ExpandableListView.getPackedPositionType(0L) - 2101992287;
                    short initFactor = (short) (View.combineMeasuredStates(0, 0) - 90);
                    int initAdjustment = -66 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int initMagic = (android.os.Process.myTid() >> 22) + 1083435954;
                    Object[] initClassName = new Object[1];
                    decodeText(initOffset, initDelta, initFactor, initAdjustment, initMagic, initClassName);
                    // The class is decoded again for this call, separately from the one used to
                    // create kgen.
                    Class<?> initClass = Class.forName((String) initClassName[0]);
                    byte[] flags = {1, 1, 1, 1};
                    int[] params = {};
                    Object[] initName = new Object[1];
                    decodeString(flags, params, false, initName);
                    // Invoked on kgen, so it must run after the generator is created and before
                    // the key is requested below.
                    initClass.getMethod((String) initName[0], int.class, SecureRandom.class).invoke(kgen, args);
                    byte keyOffset = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int keyDelta = (ViewConfiguration.getLongPressTimeout() >> 16) - 2101992287;
                    short keyFactor = (short) (Color.blue(0) - 90);
                    int keyAdjustment = -66 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int keyMagic = 1083435954 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] keyClassName = new Object[1];
                    decodeText(keyOffset, keyDelta, keyFactor, keyAdjustment, keyMagic, keyClassName);
                    Class<?> keyClass = Class.forName((String) keyClassName[0]);
                    byte nameOffset = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                    int nameDelta = -2101992262 - TextUtils.indexOf("", "", 0);
                    short nameFactor = (short) (View.resolveSize(0, 0) + 42);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int nameAdjustment = -66 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    long namePackedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int nameMagic = 1083435951 - (namePackedPosition < 0L ? -1 : namePackedPosition == 0L ? 0 : 1);
                    Object[] generateName = new Object[1];
                    decodeText(nameOffset, nameDelta, nameFactor, nameAdjustment, nameMagic, generateName);
                    // A null parameter-type array and null arguments select and call a no-argument
                    // method. Its result is cast to Key, so any other result type raises
                    // ClassCastException.
                    skey = (Key) keyClass.getMethod((String) generateName[0], null).invoke(kgen, null);
                } catch (Throwable t) {
                    failure = t;
                    break derive;
                }
                // getEncoded gives the raw bytes of the generated key, which are the method's
                // result.
                return skey.getEncoded();
            }
            // Reached only through break derive; the cause of a reflection wrapper is thrown in
            // place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs one encrypt and one decrypt through the String overloads and prints both results.
     * Either may print null, since those overloads return null after an Exception.
     */
    public static void main(String[] args) {
        String sourceEData2 = encrypt("", "");
        System.out.println("encrypt = " + sourceEData2);
        String sourceData2 = decrypt("", "");
        System.out.println("decrypt = " + sourceData2);
    }

    /**
     * Returns 24 random bytes as hex, so a successful result is 48 characters. On an Exception it
     * calls a decoded no-argument Throwable method on it and returns null, while an Error escapes
     * through sneakyThrow.
     */
    public static String generateKey() {
        try {
            try {
                SecureRandom sr = SecureRandom.getInstance("");
                final byte[] keyBytes = new byte[24];
                // nextBytes fills the whole 24-byte array, so the hex length never varies.
                sr.nextBytes(keyBytes);

                return ByteUtils.byteArray2Hex(keyBytes);
            } catch (Exception e) {
                try {
                    byte[] flags = {};
                    int[] params = {};
                    Object[] methodName = new Object[1];
                    decodeString(flags, params, false, methodName);
                    // A no-argument method of Throwable, named by decodeString, is invoked on the
                    // caught exception before null is returned. If that call fails, its cause is
                    // rethrown instead.
                    Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
                    return null;
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Encrypts hex value with hex key under the CBC transformation and an all-zero IV. The input
     * is zero-padded to the block size reported by the cipher object. Any Exception is stored in
     * failure and handled once after the attempt block; non-Exception Throwables propagate.
     */
    public static String encryptTest(String value, String key) {
        try {
            Class byteArrayClass = byte[].class;
            // Thirty-two hex zeros decode to a 16-byte IV of zeros, the same on every call.
            byte[] IVBytes = ByteUtils.hexToBytes("00000000000000000000000000000000");
            Exception failure;
            attempt: {
                Object cipher;
                try {
                    Object[] args = {AES_CBC_TRANSFORMATION};
                    byte offset = (byte) (android.os.Process.myTid() >> 22);
                    int delta = -2101992220 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    short factor = (short) (-119 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    int adjustment = Color.red(0) - 66;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Object[] className;
                    decodeText(offset, delta, factor, adjustment,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1083435954,
                            className = new Object[1]);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte[] flags = {1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0};
                    int[] params = {};
                    Object[] methodName = new Object[1];
                    decodeString(flags, params, true, methodName);
                    // A static one-String method on the decoded class returns the cipher object,
                    // which every later step uses as receiver.
                    cipher = cipherClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable t) {
                    // Unwrapping happens inside its own try, so a wrapped Exception is caught and
                    // routed to failure while an Error cause reaches the outer catch.
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }
                }
                int iSize;
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte offset = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int delta = -2101992220 - View.resolveSize(0, 0);
                    short factor = (short) (ExpandableListView.getPackedPositionType(0L) - 119);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int adjustment = -65 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    int magic = TextUtils.indexOf("", "") + 1083435954;
                    Object[] className = new Object[1];
                    decodeText(offset, delta, factor, adjustment, magic, className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte nameOffset = (byte) View.MeasureSpec.getMode(0);
                    int nameDelta = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 2101992201;
                    short nameFactor = (short) (-33 - TextUtils.indexOf("", '0'));
                    int nameAdjustment = -66 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    int nameMagic = Color.red(0) + 1083435951;
                    Object[] methodName = new Object[1];
                    decodeText(nameOffset, nameDelta, nameFactor, nameAdjustment, nameMagic, methodName);
                    // The int read from the cipher object is the block size used for padding. A
                    // value of 0 would make the modulo below throw ArithmeticException.
                    iSize = (Integer) cipherClass.getMethod((String) methodName[0], null).invoke(cipher, null);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }
                }
                try {
                    // Parsing happens inside the attempt, so malformed hex ends on the shared
                    // failure path and returns null.
                    byte[] btSrc = ByteUtils.hexToBytes(value);
                    int length = btSrc.length;
                    // Zero-pads up to the next multiple of iSize because the transformation uses
                    // NoPadding. With 20 bytes and iSize 16, 20 % 16 is 4, so 12 bytes are added
                    // for 32; a length already a multiple, including 0, is kept.
                    byte[] btresult = new byte[length % iSize != 0 ? length + (iSize - length % iSize) : length];
                    // A new array starts zeroed, so copying the source to the front leaves the
                    // padding as zeros.
                    System.arraycopy(btSrc, 0, btresult, 0, btSrc.length);
                    byte[] keyBytes = ByteUtils.hexToBytes(key);
                    Object skeySpec;
                    try {
                        Object[] args = {keyBytes, AES_ALGORITHM};
                        byte offset = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
                        int delta = TextUtils.indexOf("", '0', 0, 0) - 2101992250;
                        short factor = (short) (TextUtils.lastIndexOf("", '0') + 41);
                        int adjustment = -66 - (ViewConfiguration.getTapTimeout() >> 16);
                        int magic = android.os.Process.getGidForName("") + 1083435955;
                        Object[] className = new Object[1];
                        decodeText(offset, delta, factor, adjustment, magic, className);
                        // The key object comes from a (byte[], String) constructor given the key
                        // bytes and "AES".
                        skeySpec = Class.forName((String) className[0]).getDeclaredConstructor(byteArrayClass, String.class).newInstance(args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Object iv;
                    try {
                        Object[] args = {IVBytes};
                        byte offset = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int delta = -2101992189 - (android.os.Process.myTid() >> 22);
                        short factor = (short) (TextUtils.lastIndexOf("", '0') - 82);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int adjustment = -66
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        int magic = 1083435953 - ImageFormat.getBitsPerPixel(0);
                        Object[] className = new Object[1];
                        decodeText(offset, delta, factor, adjustment, magic, className);
                        // The IV object comes from a single byte[] constructor given the zero IV.
                        iv = Class.forName((String) className[0]).getDeclaredConstructor(byteArrayClass).newInstance(args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    try {
                        Object[] args = new Object[3];
                        args[2] = iv;
                        args[1] = skeySpec;
                        // Mode value 1 goes with the key and IV objects to a decoded (int, Key,
                        // AlgorithmParameterSpec) method. invoke accepts them only if those
                        // objects implement the two interfaces.
                        args[0] = 1;
                        byte offset = (byte) TextUtils.indexOf("", "", 0, 0);
                        int delta = -2101992220 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        short factor = (short) (-119 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        int adjustment = -67 - TextUtils.indexOf("", '0', 0);
                        int magic = 1083436002 - AndroidCharacter.getMirror('0');
                        Object[] className = new Object[1];
                        decodeText(offset, delta, factor, adjustment, magic, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        byte[] flags = {1, 1, 1, 1};
                        int[] params = {};
                        Object[] methodName = new Object[1];
                        decodeString(flags, params, false, methodName);
                        cipherClass.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    byte[] encrypted;
                    try {
                        // The padded array, not btSrc, is what gets processed.
                        Object[] args = {btresult};
                        byte offset = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int delta = -2101992220 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        short factor = (short) (-120 - ImageFormat.getBitsPerPixel(0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int adjustment = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 67;
                        int magic = 1083435954 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        Object[] className = new Object[1];
                        decodeText(offset, delta, factor, adjustment, magic, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        byte[] flags = {0, 1, 1, 1, 1, 1, 1};
                        int[] params = {};
                        Object[] methodName = new Object[1];
                        decodeString(flags, params, false, methodName);
                        encrypted = (byte[]) cipherClass.getMethod((String) methodName[0], byteArrayClass).invoke(cipher, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    return ByteUtils.byteArray2Hex(encrypted);
                } catch (Exception e) {
                    failure = e;
                }
            }
            // Runs once for every failure source in this method, reached either through break
            // attempt or by leaving the catch above.
            try {
                byte[] flags = {};
                int[] params = {};
                Object[] methodName = new Object[1];
                decodeString(flags, params, false, methodName);
                Throwable.class.getMethod((String) methodName[0], null).invoke(failure, null);
                return null;
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts the key hex to bytes, passes them as encryptCB's second argument and hex-encodes
     * the returned bytes. On an Exception it calls the decoded Throwable method on it and returns
     * null.
     */
    public static String encryptCBC(String value, String key) {
        try {
            try {
                return ByteUtils.byteArray2Hex(encryptCB(value, ByteUtils.hexToBytes(key)));
            } catch (Exception e) {
                try {
                    byte[] flags = {};
                    int[] params = {};
                    Object[] methodName = new Object[1];
                    decodeString(flags, params, false, methodName);
                    Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
                    return null;
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the CBC transformation with mode value 1 and no IV argument. Going by the code, the
     * hex-decoded sSrc becomes the material of the key object, while sKey is the data given to the
     * final step. sKey must therefore be a whole number of blocks.
     */
    public static byte[] encryptCB(String sSrc, byte[] sKey) {
        try {
            Class byteArrayClass = byte[].class;
            byte[] buffer = ByteUtils.hexToBytes(sSrc);
            try {
                Object[] specArgs = {buffer, AES_ALGORITHM};
                byte specOffset = (byte) (48 - AndroidCharacter.getMirror('0'));
                int specDelta = -2101992251 + View.MeasureSpec.getSize(0);
                short specFactor = (short) ((ViewConfiguration.getEdgeSlop() >> 16) + 40);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int specAdjustment = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 67;
                float complexToFloat = TypedValue.complexToFloat(0);
                int specMagic = 1083435954 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] specClassName = new Object[1];
                decodeText(specOffset, specDelta, specFactor, specAdjustment, specMagic, specClassName);
                // The (byte[], String) constructor receives the decoded sSrc and "AES".
                Object skeySpec = Class.forName((String) specClassName[0]).getDeclaredConstructor(byteArrayClass, String.class).newInstance(specArgs);
                Object[] cipherArgs = {AES_CBC_TRANSFORMATION};
                byte cipherOffset = (byte) (ViewConfiguration.getTapTimeout() >> 16);
                int cipherDelta = -2101992220 - TextUtils.getOffsetAfter("", 0);
                short cipherFactor = (short) (MotionEvent.axisFromString("") - 118);
                int cipherAdjustment = Color.red(0) - 66;
                int cipherMagic = 1083435954 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] cipherClassName = new Object[1];
                decodeText(cipherOffset, cipherDelta, cipherFactor, cipherAdjustment, cipherMagic, cipherClassName);
                Class<?> cipherClass = Class.forName((String) cipherClassName[0]);
                byte[] getInstanceFlags = {1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0};
                int[] getInstanceParams = {};
                Object[] getInstanceName = new Object[1];
                decodeString(getInstanceFlags, getInstanceParams, true, getInstanceName);
                // A static one-String lookup returns the cipher object, which is the receiver for
                // the init and final calls.
                Object cipher = cipherClass.getMethod((String) getInstanceName[0], String.class).invoke(null, cipherArgs);
                Object[] initArgs = new Object[2];
                initArgs[1] = skeySpec;
                initArgs[0] = 1;
                byte initOffset = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int initDelta = KeyEvent.getDeadChar(0, 0) - 2101992220;
                short initFactor = (short) (TextUtils.getTrimmedLength("") - 119);
                int initAdjustment = -66 - Color.red(0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int initMagic = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1083435955;
                Object[] initClassName = new Object[1];
                decodeText(initOffset, initDelta, initFactor, initAdjustment, initMagic, initClassName);
                Class<?> initClass = Class.forName((String) initClassName[0]);
                byte[] initFlags = {1, 1, 1, 1};
                int[] initParams = {};
                Object[] initName = new Object[1];
                decodeString(initFlags, initParams, false, initName);
                // Initialised through an (int, Key) method with mode 1 and the key object only;
                // unlike encryptTest, no parameter object is supplied.
                initClass.getMethod((String) initName[0], int.class, Key.class).invoke(cipher, initArgs);
                Object[] finalArgs = {sKey};
                byte finalOffset = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int finalDelta = -2101992220 - View.MeasureSpec.makeMeasureSpec(0, 0);
                short finalFactor = (short) (-119 - View.getDefaultSize(0, 0));
                int finalAdjustment = -66 - View.resolveSizeAndState(0, 0, 0);
                int finalMagic = 1083435954 - Color.red(0);
                Object[] finalClassName = new Object[1];
                decodeText(finalOffset, finalDelta, finalFactor, finalAdjustment, finalMagic, finalClassName);
                Class<?> finalClass = Class.forName((String) finalClassName[0]);
                byte[] finalFlags = {0, 1, 1, 1, 1, 1, 1};
                int[] finalParams = {};
                Object[] finalName = new Object[1];
                decodeString(finalFlags, finalParams, false, finalName);
                // The final single byte[] method processes sKey, and its output is returned
                // without hex encoding.
                return (byte[]) finalClass.getMethod((String) finalName[0], byteArrayClass).invoke(cipher, finalArgs);
            } catch (Throwable t) {
                // One handler covers every step above, so the unwrapped cause of whichever step
                // failed is what reaches sneakyThrow.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same sequence as encryptCB with the ECB transformation. The hex-decoded value forms the key
     * object, key is the data given to the final byte[] method, and the raw output is returned.
     * Failures are never turned into null here; they always propagate.
     */
    public static byte[] encrypt(String value, byte[] key) {
        try {
            Class byteArrayClass = byte[].class;
            byte[] buffer = ByteUtils.hexToBytes(value);
            try {
                Object[] specArgs = {buffer, AES_ALGORITHM};
                byte specOffset = (byte) TextUtils.indexOf("", "", 0, 0);
                int specDelta = -2101992251 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                short specFactor = (short) (41 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                int specAdjustment = Color.argb(0, 0, 0, 0) - 66;
                int specMagic = 1083435954 - TextUtils.indexOf("", "", 0, 0);
                Object[] specClassName = new Object[1];
                decodeText(specOffset, specDelta, specFactor, specAdjustment, specMagic, specClassName);
                Object skeySpec = Class.forName((String) specClassName[0]).getDeclaredConstructor(byteArrayClass, String.class).newInstance(specArgs);
                Object[] cipherArgs = {AES_ECB_TRANSFORMATION};
                byte cipherOffset = (byte) ExpandableListView.getPackedPositionType(0L);
                int cipherDelta = TextUtils.indexOf("", '0') - 2101992219;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                short cipherFactor = (short) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 119);
                int cipherAdjustment = ExpandableListView.getPackedPositionChild(0L) - 65;
                float pointLength = PointF.length(0.0F, 0.0F);
                int cipherMagic = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1083435954;
                Object[] cipherClassName = new Object[1];
                decodeText(cipherOffset, cipherDelta, cipherFactor, cipherAdjustment, cipherMagic, cipherClassName);
                Class<?> cipherClass = Class.forName((String) cipherClassName[0]);
                byte[] getInstanceFlags = {1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0};
                int[] getInstanceParams = {};
                Object[] getInstanceName = new Object[1];
                decodeString(getInstanceFlags, getInstanceParams, true, getInstanceName);
                // The ECB transformation string is the only argument that differs from encryptCB's
                // cipher lookup.
                Object cipher = cipherClass.getMethod((String) getInstanceName[0], String.class).invoke(null, cipherArgs);
                Object[] initArgs = new Object[2];
                initArgs[1] = skeySpec;
                initArgs[0] = 1;
                byte initOffset = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int initDelta = -2101992220 - (ViewConfiguration.getEdgeSlop() >> 16);
                short initFactor = (short) ((ViewConfiguration.getScrollBarSize() >> 8) - 119);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int initAdjustment = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 67;
                int initMagic = ExpandableListView.getPackedPositionGroup(0L) + 1083435954;
                Object[] initClassName = new Object[1];
                decodeText(initOffset, initDelta, initFactor, initAdjustment, initMagic, initClassName);
                Class<?> initClass = Class.forName((String) initClassName[0]);
                byte[] initFlags = {1, 1, 1, 1};
                int[] initParams = {};
                Object[] initName = new Object[1];
                decodeString(initFlags, initParams, false, initName);
                // Initialised with mode 1 and the key object before the final step, which depends
                // on this order.
                initClass.getMethod((String) initName[0], int.class, Key.class).invoke(cipher, initArgs);
                Object[] finalArgs = {key};
                byte finalOffset = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                int finalDelta = -2101992220 - Color.alpha(0);
                long finalElapsedRealtime = SystemClock.elapsedRealtime();
                short finalFactor = (short) ((finalElapsedRealtime < 0L ? -1 : finalElapsedRealtime == 0L ? 0 : 1) - 120);
                int finalAdjustment = -66 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int finalMagic = 1083435953 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                Object[] finalClassName = new Object[1];
                decodeText(finalOffset, finalDelta, finalFactor, finalAdjustment, finalMagic, finalClassName);
                Class<?> finalClass = Class.forName((String) finalClassName[0]);
                byte[] finalFlags = {0, 1, 1, 1, 1, 1, 1};
                int[] finalParams = {};
                Object[] finalName = new Object[1];
                decodeString(finalFlags, finalParams, false, finalName);
                // key, the second parameter, is the array processed here.
                return (byte[]) finalClass.getMethod((String) finalName[0], byteArrayClass).invoke(cipher, finalArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts key hex to bytes and hands them to encrypt(String, byte[]), where they become the
     * processed data while value supplies the key bytes. The output is hex-encoded, or null after
     * an Exception.
     */
    public static String encrypt(String value, String key) {
        try {
            try {
                return ByteUtils.byteArray2Hex(encrypt(value, ByteUtils.hexToBytes(key)));
            } catch (Exception e) {
                try {
                    byte[] flags = {};
                    int[] params = {};
                    Object[] methodName = new Object[1];
                    decodeString(flags, params, false, methodName);
                    Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
                    return null;
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mirror of encrypt(String, byte[]) with mode value 2. The hex-decoded clearhex forms the key
     * object and keyhex is the data processed. The raw output is returned, and failures always
     * propagate.
     */
    public static byte[] decrypt(String clearhex, byte[] keyhex) {
        try {
            Class byteArrayClass = byte[].class;
            byte[] sourceData = ByteUtils.hexToBytes(clearhex);
            try {
                Object[] specArgs = {sourceData, AES_ALGORITHM};
                byte specOffset = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int specDelta = -2101992251 - Color.blue(0);
                short specFactor = (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 40);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int specAdjustment = -65 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int specMagic = 1083435954 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] specClassName = new Object[1];
                decodeText(specOffset, specDelta, specFactor, specAdjustment, specMagic, specClassName);
                Object skeySpec = Class.forName((String) specClassName[0]).getDeclaredConstructor(byteArrayClass, String.class).newInstance(specArgs);
                Object[] cipherArgs = {AES_ECB_TRANSFORMATION};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte cipherOffset = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                int cipherDelta = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 2101992220;
                short cipherFactor = (short) (View.MeasureSpec.getMode(0) - 119);
                int cipherAdjustment = (ViewConfiguration.getLongPressTimeout() >> 16) - 66;
                int cipherMagic = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1083435954;
                Object[] cipherClassName = new Object[1];
                decodeText(cipherOffset, cipherDelta, cipherFactor, cipherAdjustment, cipherMagic, cipherClassName);
                Class<?> cipherClass = Class.forName((String) cipherClassName[0]);
                byte[] getInstanceFlags = {1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0};
                int[] getInstanceParams = {};
                Object[] getInstanceName = new Object[1];
                decodeString(getInstanceFlags, getInstanceParams, true, getInstanceName);
                Object cipher = cipherClass.getMethod((String) getInstanceName[0], String.class).invoke(null, cipherArgs);
                Object[] initArgs = new Object[2];
                initArgs[1] = skeySpec;
                // Mode 2 is the only init argument that differs from encrypt(String, byte[]).
                initArgs[0] = 2;
                float minVolume = AudioTrack.getMinVolume();
                byte initOffset = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int initDelta = -2101992220 - Color.green(0);
                short initFactor = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 119);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int initAdjustment = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 67;
                int initMagic = (KeyEvent.getMaxKeyCode() >> 16) + 1083435954;
                Object[] initClassName = new Object[1];
                decodeText(initOffset, initDelta, initFactor, initAdjustment, initMagic, initClassName);
                Class<?> initClass = Class.forName((String) initClassName[0]);
                byte[] initFlags = {1, 1, 1, 1};
                int[] initParams = {};
                Object[] initName = new Object[1];
                decodeString(initFlags, initParams, false, initName);
                initClass.getMethod((String) initName[0], int.class, Key.class).invoke(cipher, initArgs);
                Object[] finalArgs = {keyhex};
                byte finalOffset = (byte) KeyEvent.keyCodeFromString("");
                int finalDelta = Color.argb(0, 0, 0, 0) - 2101992220;
                short finalFactor = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 119);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int finalAdjustment = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 66;
                int finalMagic = AndroidCharacter.getMirror('0') + 1083435906;
                Object[] finalClassName = new Object[1];
                decodeText(finalOffset, finalDelta, finalFactor, finalAdjustment, finalMagic, finalClassName);
                Class<?> finalClass = Class.forName((String) finalClassName[0]);
                byte[] finalFlags = {0, 1, 1, 1, 1, 1, 1};
                int[] finalParams = {};
                Object[] finalName = new Object[1];
                decodeString(finalFlags, finalParams, false, finalName);
                // keyhex, the byte array parameter, is the input of the final step; it must be
                // whole blocks for NoPadding.
                return (byte[]) finalClass.getMethod((String) finalName[0], byteArrayClass).invoke(cipher, finalArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Derives the key from keyhex instead of using it directly. A generator created for "AES" is
     * initialised with 192 and a SecureRandom built from the decoded seed, and its Key's encoded
     * bytes become the key object for ECB in mode 2. clearhex is then processed and hex-encoded,
     * and an Exception ends in the decoded Throwable call and null.
     */
    public static String decrypt(byte[] clearhex, String keyhex) {
        try {
            Exception failure;
            attempt: {
                Object kgen;
                try {
                    Object[] args = {AES_ALGORITHM};
                    byte offset = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
                    int delta = -2101992287 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    short factor = (short) (-90 - Color.alpha(0));
                    int adjustment = TextUtils.indexOf("", "", 0) - 66;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Object[] className;
                    decodeText(offset, delta, factor, adjustment, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1083435953,
                            className = new Object[1]);
                    Class<?> generatorClass = Class.forName((String) className[0]);
                    byte[] flags = {1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0};
                    int[] params = {};
                    Object[] methodName = new Object[1];
                    decodeString(flags, params, true, methodName);
                    // kgen is created first because the init and key calls below both use it as
                    // receiver.
                    kgen = generatorClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                } catch (Throwable t) {
                    try {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    } catch (Exception e) {
                        failure = e;
                        break attempt;
                    }
                }
                try {
                    // The seed goes to the SecureRandom constructor, whereas generateSeededKey
                    // calls setSeed on an instance from getInstance.
                    SecureRandom sr = new SecureRandom(ByteUtils.hexToBytes(keyhex));
                    try {
                        Object[] args = new Object[2];
                        args[1] = sr;
                        args[0] = 192;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        byte offset = (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int delta = -2101992287 - Gravity.getAbsoluteGravity(0, 0);
                        short factor = (short) (-91 - TextUtils.indexOf("", '0'));
                        int adjustment = (android.os.Process.myPid() >> 22) - 66;
                        int magic = 1083435954 - (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] className = new Object[1];
                        decodeText(offset, delta, factor, adjustment, magic, className);
                        Class<?> generatorClass = Class.forName((String) className[0]);
                        byte[] flags = {1, 1, 1, 1};
                        int[] params = {};
                        Object[] methodName = new Object[1];
                        decodeString(flags, params, false, methodName);
                        // Ordered before the key request below; both calls go to kgen.
                        generatorClass.getMethod((String) methodName[0], int.class, SecureRandom.class).invoke(kgen, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Key key;
                    try {
                        byte offset = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int delta = -2101992286 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        short factor = (short) (Color.argb(0, 0, 0, 0) - 90);
                        int adjustment = (ViewConfiguration.getTapTimeout() >> 16) - 66;
                        int magic = 1083435954 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] className = new Object[1];
                        decodeText(offset, delta, factor, adjustment, magic, className);
                        Class<?> generatorClass = Class.forName((String) className[0]);
                        byte nameOffset = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int nameDelta = (android.os.Process.myTid() >> 22) - 2101992262;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        short nameFactor = (short) (43 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int nameAdjustment = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 67;
                        int nameMagic = AndroidCharacter.getMirror('0') + 1083435903;
                        Object[] methodName = new Object[1];
                        decodeText(nameOffset, nameDelta, nameFactor, nameAdjustment, nameMagic, methodName);
                        // A no-argument method on kgen returns the Key, which is cast without
                        // checking its type.
                        key = (Key) generatorClass.getMethod((String) methodName[0], null).invoke(kgen, null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // Only the encoded bytes of the generated Key are kept. They are wrapped again
                    // in a (byte[], String) key object with "AES".
                    byte[] encodedKey = key.getEncoded();
                    Object skeySpec;
                    try {
                        Object[] args = {encodedKey, AES_ALGORITHM};
                        byte offset = (byte) (48 - AndroidCharacter.getMirror('0'));
                        int delta = TextUtils.indexOf("", "", 0) - 2101992251;
                        short factor = (short) (39 - (byte) KeyEvent.getModifierMetaStateMask());
                        int adjustment = -66 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int magic = 1083435953 - TextUtils.indexOf("", '0', 0);
                        Object[] className = new Object[1];
                        decodeText(offset, delta, factor, adjustment, magic, className);
                        skeySpec = Class.forName((String) className[0]).getDeclaredConstructor(byte[].class, String.class)
                                .newInstance(args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    Object cipher;
                    try {
                        Object[] args = {AES_ECB_TRANSFORMATION};
                        byte offset = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int delta = ExpandableListView.getPackedPositionGroup(0L) - 2101992220;
                        short factor = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 119);
                        int adjustment = TextUtils.indexOf("", '0') - 65;
                        int magic = TextUtils.lastIndexOf("", '0') + 1083435955;
                        Object[] className = new Object[1];
                        decodeText(offset, delta, factor, adjustment, magic, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        byte[] flags = {1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0};
                        int[] params = {};
                        Object[] methodName = new Object[1];
                        decodeString(flags, params, true, methodName);
                        // The cipher object is created only after the key object exists, though
                        // the two do not depend on each other.
                        cipher = cipherClass.getMethod((String) methodName[0], String.class).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    try {
                        Object[] args = new Object[2];
                        args[1] = skeySpec;
                        // Mode value 2, as in decrypt(String, byte[]).
                        args[0] = 2;
                        byte offset = (byte) TextUtils.getTrimmedLength("");
                        int delta = (KeyEvent.getMaxKeyCode() >> 16) - 2101992220;
                        short factor = (short) (Color.blue(0) - 119);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int adjustment = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 67;
                        long magicThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int magic = (magicThreadTimeMillis < -1L ? -1 : magicThreadTimeMillis == -1L ? 0 : 1)
                                + 1083435953;
                        Object[] className = new Object[1];
                        decodeText(offset, delta, factor, adjustment, magic, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        byte[] flags = {1, 1, 1, 1};
                        int[] params = {};
                        Object[] methodName = new Object[1];
                        decodeString(flags, params, false, methodName);
                        cipherClass.getMethod((String) methodName[0], int.class, Key.class).invoke(cipher, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    byte[] outbuf;
                    try {
                        // clearhex is passed as is, so its length must be whole blocks for the
                        // NoPadding transformation.
                        Object[] args = {clearhex};
                        byte offset = (byte) Color.red(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int delta = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 2101992220;
                        short factor = (short) (-119 - (ViewConfiguration.getScrollBarSize() >> 8));
                        int adjustment = (ViewConfiguration.getJumpTapTimeout() >> 16) - 66;
                        int magic = 1083435954 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        Object[] className = new Object[1];
                        decodeText(offset, delta, factor, adjustment, magic, className);
                        Class<?> cipherClass = Class.forName((String) className[0]);
                        byte[] flags = {0, 1, 1, 1, 1, 1, 1};
                        int[] params = {};
                        Object[] methodName = new Object[1];
                        decodeString(flags, params, false, methodName);
                        outbuf = (byte[]) cipherClass.getMethod((String) methodName[0], byte[].class).invoke(cipher, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The hex form of the output is returned. A failure in any step above goes to
                    // the shared path after the attempt block.
                    return ByteUtils.byteArray2Hex(outbuf);
                } catch (Exception e) {
                    failure = e;
                }
            }
            try {
                byte[] flags = {};
                int[] params = {};
                Object[] methodName = new Object[1];
                decodeString(flags, params, false, methodName);
                // The same decoded Throwable call as the other String-returning methods, invoked
                // on whichever Exception ended the attempt.
                Throwable.class.getMethod((String) methodName[0], null).invoke(failure, null);
                return null;
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts key hex to bytes and passes them to decrypt(String, byte[]), where they are the
     * processed data and value is the key material. The output is hex-encoded, or null after an
     * Exception.
     */
    public static String decrypt(String value, String key) {
        try {
            try {
                byte[] data = ByteUtils.hexToBytes(key);
                System.out.println("" + ByteUtils.byteArray2Hex(data));
                return ByteUtils.byteArray2Hex(decrypt(value, data));
            } catch (Exception e) {
                try {
                    byte[] flags = {};
                    int[] params = {};
                    Object[] methodName = new Object[1];
                    decodeString(flags, params, false, methodName);
                    Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
                    return null;
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a reflective method name from the byte table into results[0].
    private static void decodeName(int len, short params, int seed, Object[] results) {
        // The output has 1 - 2 * params slots, and writing stops when place equals last, which is
        // -2 * params. Every caller here passes 0, so there is one slot and the loop stores 121 -
        // seed once and returns before reading byteTable. A params of -1 gives three values, and a
        // positive params makes the size negative and throws.
        int doubled = params * 2;
        int current = 121 - seed;
        byte[] table = byteTable;
        // index starts at 4 - 4 * len, so len 0 begins reading at table position 4 and len 1 at
        // position 0.
        int index = 4 - len * 4;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int place;
        // With no table, the first output is recomputed from index and last, and index moves one
        // place forward.
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            place = 0;
            current = -index + last;
            index = nextIndex;
        } else {
            place = 0;
        }
        while (true) {
            // Each value after the first is the previous one minus the next table entry, so the
            // name is a running difference over byteTable.
            bytes[place] = (byte) current;
            if (place == last) {
                // The (byte[], int) String constructor puts the given high byte, here 0, above
                // each stored byte, so each character is the stored byte taken as an unsigned
                // value from 0 to 255.
                results[0] = new String(bytes, 0);
                return;
            }
            place++;
            byte step = table[index];
            index++;
            current = -step + current;
        }
    }

    /**
     * The cast to the type variable T is erased, so the Throwable is thrown as is, without a
     * throws clause for checked types. The RuntimeException return type only lets callers write
     * throw sneakyThrow(x); the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
