/*
 * Turns a Client into a flat map of request parameters whose key strings are computed at call time
 * from encoded tables. obtainRequestMap reads each Client getter in turn, gets the key from
 * decodeString or decodeStringWithKey, adds optional fields only when they are set, and drops null
 * values at the end. Both decoders run per-character transforms through methods found by
 * reflection on classes from ReflectionCache, and store each Method in ReflectionCache.methods
 * under a fixed int key so that loadClass and decodeMethodName run only on a cache miss. A failure
 * inside any reflective step is unwrapped to its cause and rethrown unchecked through rethrow.
 * Static counters that persist between calls choose between alternative branches, so the branch
 * taken can depend on earlier calls.
 */
package com.ixvaza.utils.httpClient.serializers;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.ixvaza.model.Client;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import support.CharDecodeState;
import support.KeyedDecodeState;
import support.ReflectionCache;

/**
 * Has only static members, so the step counters and tables declared below are shared by every
 * call.
 */
public class ClientSerializer {
    /**
     * Each key is decoded again on every call into a one-slot Object array and then interned, so
     * equal keys from separate calls are the same String instance. Values come straight from the
     * Client getters, or from String.valueOf for numeric ones. The result is a new mutable HashMap
     * that belongs to the caller.
     */
    public static Map<String, String> obtainRequestMap(Client client){
        int padding = 2 % 2;
        Map<String, String> map = new HashMap<>();
        Object[] keyOut;
        // An id of 0 leaves this key out entirely; any other value, negative ones included, is
        // sent as decimal text.
        if (client.getId() != 0){
            keyOut = new Object[1];
            decodeString(ViewConfiguration.getScrollBarSize() >> 8, 7 - View.resolveSize(0, 0), (char) View.resolveSizeAndState(0, 0, 0), keyOut);
            map.put(((String) keyOut[0]).intern(), String.valueOf(client.getId()));
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The offset passed to decodeString is 6 plus the sign of the scroll friction (-1, 0 or
        // 1), so it follows that platform value.
        int nameOffset = (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 6;
        int nameLength = AndroidCharacter.getMirror('0') - 40;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        keyOut = new Object[1];
        decodeString(nameOffset, nameLength, (char) (degrees > 0.0D ? 1 : (degrees == 0.0D ? 0 : -1)), keyOut);
        // The full name is written twice, under this key and under a second key from
        // decodeStringWithKey. If the two keys came out equal, the second put would replace the
        // first.
        map.put(((String) keyOut[0]).intern(), client.getFullName());
        keyOut = new Object[1];
        decodeStringWithKey(false, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4, 167 - ExpandableListView.getPackedPositionChild(0L), new char[]{}, 9 - View.resolveSize(0, 0), keyOut);
        map.put(((String) keyOut[0]).intern(), client.getFullName());
        keyOut = new Object[1];
        decodeStringWithKey(true, 1 - android.os.Process.getGidForName(""), 168 - TextUtils.indexOf("", "", 0, 0), new char[]{}, 4 - MotionEvent.axisFromString(""), keyOut);
        // Email, address, province, zip code, phone and city are put without a check. A null from
        // their getter is stored at this point and removed by the sweep at the end.
        map.put(((String) keyOut[0]).intern(), client.getEmail());
        // When the document type is null, its key is not decoded and the
        // serializerState/serializerFlag step below does not run. That changes the value the
        // sale-id branch later reads.
        if (client.getDocumentType() != null) {
            keyOut = new Object[1];
            decodeString(14 - android.os.Process.getGidForName(""), 17 - TextUtils.lastIndexOf("", '0', 0), (char) TextUtils.getTrimmedLength(""), keyOut);
            map.put(((String) keyOut[0]).intern(), client.getDocumentType());
            // Sets serializerFlag from serializerState. Starting from the initial 0, step is 17
            // and serializerFlag becomes 17.
            int step = serializerState + 17;
            serializerFlag = step % 128;
            if (step % 2 == 0) {
                int filler = 3 / 4;
            }
        }
        if (client.getDocumentNumber() != null) {
            int offset = 33 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float friction = ViewConfiguration.getScrollFriction();
            int length = 21 - (friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1));
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            keyOut = new Object[1];
            // The key char is 1 plus the sign of the packed child position, so it is 0, 1 or 2
            // depending on that value.
            decodeString(offset, length, (char) ((packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1)) + 1), keyOut);
            map.put(((String) keyOut[0]).intern(), client.getDocumentNumber());
        }
        int addressRotation = 5 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        keyOut = new Object[1];
        decodeStringWithKey(true, addressRotation, 170 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)), new char[]{}, 7 - Gravity.getAbsoluteGravity(0, 0), keyOut);
        map.put(((String) keyOut[0]).intern(), client.getAddress());
        keyOut = new Object[1];
        decodeString(53 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 8 - TextUtils.indexOf("", "", 0, 0), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), keyOut);
        map.put(((String) keyOut[0]).intern(), client.getProvince());
        keyOut = new Object[1];
        decodeStringWithKey(false, 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.getOffsetAfter("", 0) + 166, new char[]{}, 7 - TextUtils.indexOf("", ""), keyOut);
        map.put(((String) keyOut[0]).intern(), client.getZipCode());
        // The birthdate goes through a SimpleDateFormat built from a separately decoded pattern,
        // with the default locale and time zone. A new formatter is created on each call.
        if (client.getBirthdate() != null) {
            keyOut = new Object[1];
            decodeString(61 - (android.os.Process.myTid() >> 22), 57 - AndroidCharacter.getMirror('0'), (char) TextUtils.getTrimmedLength(""), keyOut);
            String dateKey = ((String) keyOut[0]).intern();
            Object[] patternOut = new Object[1];
            // If the decoded pattern were not a valid date pattern, the SimpleDateFormat
            // constructor would throw IllegalArgumentException out of obtainRequestMap.
            decodeString(View.resolveSizeAndState(0, 0, 0) + 70, (KeyEvent.getMaxKeyCode() >> 16) + 10, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 15947), patternOut);
            String pattern = ((String) patternOut[0]).intern();
            map.put(dateKey, new SimpleDateFormat(pattern).format(client.getBirthdate()));
        }
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        keyOut = new Object[1];
        decodeString((zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) + 79, 4 - TextUtils.indexOf("", '0', 0), (char) (35173 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), keyOut);
        map.put(((String) keyOut[0]).intern(), client.getPhone());
        keyOut = new Object[1];
        decodeStringWithKey(true, -TextUtils.indexOf("", '0'), TextUtils.indexOf("", "", 0) + 174, new char[]{}, TextUtils.indexOf("", "", 0, 0) + 4, keyOut);
        map.put(((String) keyOut[0]).intern(), client.getCity());
        // The sale id is sent only when it is positive, and the parity of a step taken from
        // serializerFlag picks one of two decodeString calls for its key. On a first call with a
        // document type set, serializerFlag is 17, step is 110 (even), and the else branch runs.
        // Without a document type, serializerFlag stays 1, step is 94, and the else branch runs
        // too. On later calls the counters carry over, so the branch can differ.
        if (client.getSaleId() > 0) {
            int step = serializerFlag + 93;
            serializerState = step % 128;
            keyOut = new Object[1];
            if (step % 2 != 0) {
                long packedGroup = ExpandableListView.getPackedPositionForGroup(1);
                decodeString(51 - (packedGroup < 0L ? -1 : (packedGroup == 0L ? 0 : 1)), Gravity.getAbsoluteGravity(0, 0) + 99, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 25769), keyOut);
            }
            else {
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                decodeString((packedGroup < 0L ? -1 : (packedGroup == 0L ? 0 : 1)) + 85, Gravity.getAbsoluteGravity(0, 0) + 6, (char) (29356 - (byte) KeyEvent.getModifierMetaStateMask()), keyOut);
            }
            map.put(((String) keyOut[0]).intern(), String.valueOf(client.getSaleId()));
        }
        // The country id is sent only when it is positive. The step here sets serializerFlag from
        // serializerState, which feeds the sale-id branch choice on the next call.
        if (client.getCountryId() > 0) {
            int step = serializerState + 121;
            serializerFlag = step % 128;
            int parity = step % 2;
            int rotation = TextUtils.lastIndexOf("", '0') + 10;
            int base = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 170;
            long elapsed = SystemClock.elapsedRealtime();
            keyOut = new Object[1];
            decodeStringWithKey(true, rotation, base, new char[]{}, (elapsed < 0L ? -1 : (elapsed == 0L ? 0 : 1)) + 8, keyOut);
            map.put(((String) keyOut[0]).intern(), String.valueOf(client.getCountryId()));
        }
        // HashMap accepts null values, so this strips every entry whose getter returned null.
        // Removing through values() removes the whole entry, key included.
        map.values().removeAll(Collections.singleton((String) null));
        return map;
    }

    /**
     * Table that decodeMethodName adds up byte by byte. It is indexed only when a count above 0 is
     * passed.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 144;
    /**
     * Decoder counter pair. Each step stores (other counter + constant) % 128, and the parity of
     * that step picks the branch in decodeString's first pass and in the reversal loop of
     * decodeStringWithKey.
     */
    private static int decoderFlag = 0;
    private static int decoderState = 1;
    /**
     * Counter pair used only by obtainRequestMap, in the same (other + constant) % 128 way. The
     * values persist between calls because they are static.
     */
    private static int serializerState = 0;
    private static int serializerFlag = 1;
    /**
     * Character table that decodeString reads, indexed from offset and the current position.
     */
    private static char[] encodedChars = {};
    /**
     * Passed unchanged as the third argument to the mixing method in decodeString.
     */
    private static long keySeed = 1825603451893640578L;
    /**
     * Passed with every character as the second argument to the char transform in
     * decodeStringWithKey.
     */
    private static int charKey = 1640644240;

    // Builds a reflective method name from the byte table.
    private static void decodeMethodName(short base, byte count, short position, Object[] out) {
        // The name has count * 4 + 1 bytes. The first byte is base + 66, and each later byte adds
        // the table entry at the next index to the running value, starting at index position + 5.
        // Every call shown passes count 0, so last is 0, exactly one byte is written, and the
        // method returns before the table is read.
        byte[] source = NAME_BYTES;
        int value = base + 66;
        int index = position + 4;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int written = -1;
        if (source == null) {
            value = last + index;
            written = -1;
        }
        while (true) {
            written++;
            bytes[written] = (byte) value;
            index++;
            if (written == last) {
                // The high-byte String constructor makes each char the byte's unsigned value with
                // a zero high byte, so bytes map one to one onto chars. For example, a running
                // value of 200 is stored as byte -56 and comes back as char 200.
                out[0] = new String(bytes, 0);
                return;
            }
            value += source[index];
        }
    }

    // Decodes a string from the encoded character table via reflectively loaded transforms.
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // Works in two passes over a shared CharDecodeState: the first fills decoded with one long
        // per position, and the second narrows each long to a char and builds the String placed in
        // out[0]. Nothing here increments state.index. Each iteration ends with a reflective call
        // given (state, state), and the loops finish only once that call has brought index up to
        // length, or when a call fails.
        try {
            int padding = 2 % 2;
            CharDecodeState state = new CharDecodeState();
            // A length of 0 skips both passes and gives an empty string. A negative length throws
            // NegativeArraySizeException here.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    // Steps the decoder counters once per decoded string, before the second pass.
                    int step = decoderState + 83;
                    decoderFlag = step % 128;
                    int parity = step % 2;
                    while (true) {
                        if (state.index >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the mixed long, so any higher
                        // bits from the mixing step are dropped.
                        chars[state.index] = (char) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // On a cache miss, the class comes from ReflectionCache.loadClass and
                            // the method name from decodeMethodName. The Method found is stored
                            // under the same int key, so later calls skip the lookup. It is
                            // invoked with a null receiver, so it has to be static.
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                int classOffset = View.MeasureSpec.getSize(0) + 17;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class<?> target = (Class<?>) ReflectionCache.loadClass(classOffset,
                                        (pointLength > 0.0F ? 1 : (pointLength == 0.0F ? 0 : -1)) + 935,
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte nameBase = (byte) 0;
                                byte nameCount = (byte) nameBase;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(nameBase, nameCount, (byte) (nameCount - 1), nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A failure at any reflective step is kept in error and ends the
                            // loops; it is rethrown after them.
                            error = e;
                            break;
                        }
                    }
                    // Reached only after a failure in the second pass, because the normal end
                    // returns directly.
                    break;
                }
                // The parity of this step picks one of two branches. Both run the same transform,
                // mix and advance calls, and they differ only in how the table index and the
                // class-loading arguments are worked out.
                int step = decoderState + 49;
                decoderFlag = step % 128;
                if (step % 2 != 0) {
                    int position = state.index;
                    char encoded = encodedChars[offset >> state.index];
                    long transformed;
                    try {
                        // First step: the table char, widened to int, goes to a one-argument
                        // method that returns a boxed long.
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(-1345157123);
                        if (method == null) {
                            Class<?> target = (Class<?>) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 55, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1047,
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                            byte nameBase = (byte) 1;
                            byte nameCount = (byte) (nameBase - 1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(nameBase, nameCount, (byte) (nameCount - 1), nameOut);
                            method = target.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(-1345157123, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long indexValue = state.index;
                    long seed = keySeed;
                    long mixed;
                    try {
                        // Second step combines the transformed value, the position, keySeed and
                        // the key char into the long stored for this position. The arguments are
                        // filled by index so their order matches the (long, long, long, int)
                        // signature looked up below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = indexValue;
                        args[0] = transformed;
                        Object method = ReflectionCache.methods.get(755399885);
                        if (method == null) {
                            int classOffset = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> target = (Class<?>) ReflectionCache.loadClass(classOffset,
                                    (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)) + 1619,
                                    (char) TextUtils.getTrimmedLength(""));
                            byte nameBase = (byte) 2;
                            byte nameCount = (byte) (nameBase - 2);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(nameBase, nameCount, (byte) (nameCount - 1), nameOut);
                            method = target.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methods.put(755399885, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    decoded[position] = mixed;
                    try {
                        // Third step advances the shared state through the cached (Object, Object)
                        // method, and continue then checks the index against length again.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null) {
                            Class<?> target = (Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                    '0', 0, 0) + 18, 935 - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (TextUtils.lastIndexOf("", '0') + 1));
                            byte nameBase = (byte) 0;
                            byte nameCount = (byte) nameBase;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(nameBase, nameCount, (byte) (nameCount - 1), nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    int position = state.index;
                    // Same transform, mix and advance sequence as the other branch; only the table
                    // index and the loadClass arguments are computed differently.
                    char encoded = encodedChars[offset + state.index];
                    long transformed;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methods.get(-1345157123);
                        if (method == null) {
                            int classOffset = 54 - Drawable.resolveOpacity(0, 0);
                            long uptime = SystemClock.uptimeMillis();
                            Class<?> target = (Class<?>) ReflectionCache.loadClass(classOffset,
                                    1048 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)),
                                    (char) TextUtils.indexOf("", "", 0, 0));
                            byte nameBase = (byte) 1;
                            byte nameCount = (byte) (nameBase - 1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(nameBase, nameCount, (byte) (nameCount - 1), nameOut);
                            method = target.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(-1345157123, method);
                        }
                        transformed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long indexValue = state.index;
                    long seed = keySeed;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = indexValue;
                        args[0] = transformed;
                        Object method = ReflectionCache.methods.get(755399885);
                        if (method == null) {
                            Class<?> target = (Class<?>) ReflectionCache.loadClass(3
                                    - TextUtils.indexOf("", '0', 0), 1619 - MotionEvent.axisFromString(""),
                                    (char) ExpandableListView.getPackedPositionGroup(0L));
                            byte nameBase = (byte) 2;
                            byte nameCount = (byte) (nameBase - 2);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(nameBase, nameCount, (byte) (nameCount - 1), nameOut);
                            method = target.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methods.put(755399885, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    decoded[position] = mixed;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null) {
                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> target = (Class<?>) ReflectionCache.loadClass((packedChild
                                    < 0L ? -1 : (packedChild == 0L ? 0 : 1)) + 18,
                                    View.resolveSizeAndState(0, 0, 0) + 935, (char) Color.alpha(0));
                            byte nameBase = (byte) 0;
                            byte nameCount = (byte) nameBase;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(nameBase, nameCount, (byte) (nameCount - 1), nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reached only when a reflective step failed; normal progress continues or returns
                // above.
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the wrapped cause is rethrown when there is one. Otherwise the reflective failure
            // itself, for example NoSuchMethodException from getMethod, is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passing through rethrow lets any Throwable, checked ones included, leave this
            // method, which declares no exceptions.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the given characters, then rotates and optionally reverses it.
    private static void decodeStringWithKey(boolean reverse, int rotation, int base, char[] source, int length, Object[] out) {
        // Builds chars in one pass: each slot becomes base plus the source char, and is then
        // replaced by the char the reflective transform returns for it together with charKey. The
        // state is advanced reflectively, as in decodeString. After the pass the array is rotated
        // and optionally reversed, and the String goes to out[0].
        try {
            int padding = 2 % 2;
            KeyedDecodeState state = new KeyedDecodeState();
            // length must not be negative, and source must hold at least length chars, because
            // source[state.index] is read for every position.
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            outer:
            while (true) {
                if (state.index >= length) {
                    // Rotates left by rotation places. With "abcd" and rotation 1, the first copy
                    // puts 'a' at index 3 and the second moves "bcd" to indexes 0 to 2, giving
                    // "bcda". A rotation of 0 or less skips this. A rotation above length makes
                    // the destination offset negative, and arraycopy throws.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        // A copy is needed because both arraycopy calls write into chars while
                        // they still read the original order.
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                    }
                    // Reversal runs after the rotation, so "abcd" with rotation 1 and reverse set
                    // ends as "adcb".
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            // Counter parity picks the branch for each character. The else branch
                            // reads the mirror position length - index - 1, so index 0 takes the
                            // last char.
                            int step = decoderFlag + 59;
                            decoderState = step % 128;
                            if (step % 2 == 0) {
                                reversed[state.index] = chars[length >> state.index];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methods.get(-1901586004);
                                    if (method == null) {
                                        int classOffset = 38 - TextUtils.indexOf("", '0', 0, 0);
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class<?> target = (Class<?>) ReflectionCache.loadClass(classOffset,
                                                407 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)),
                                                (char) (android.os.Process.getGidForName("") + 1));
                                        byte nameCount = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName((byte) 7, nameCount, (byte) (nameCount - 1), nameOut);
                                        method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1901586004, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    // Labelled break leaves both loops without building a result,
                                    // so the failure is rethrown below.
                                    break outer;
                                }
                            } else {
                                reversed[state.index] = chars[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methods.get(-1901586004);
                                    if (method == null) {
                                        Class<?> target = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop()
                                                >> 8) + 39, 407 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                                (char) View.resolveSize(0, 0));
                                        byte nameCount = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName((byte) 7, nameCount, (byte) (nameCount - 1), nameOut);
                                        method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1901586004, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break outer;
                                }
                            }
                        }
                        chars = reversed;
                    }
                    String result = new String(chars);
                    // Steps the decoder counters once after each completed string, just before it
                    // is stored in out[0].
                    int step = decoderFlag + 89;
                    decoderState = step % 128;
                    int parity = step % 2;
                    out[0] = result;
                    return;
                }
                state.current = source[state.index];
                // state.current holds the source char, and base + current is narrowed to char,
                // wrapping around above 65535.
                chars[state.index] = (char) (base + state.current);
                int position = state.index;
                char encoded = chars[position];
                // The transform gets the char widened to int and charKey, looked up as (int, int).
                // The Character it returns replaces the slot.
                int keyValue = charKey;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyValue;
                    args[0] = (int) encoded;
                    Object method = ReflectionCache.methods.get(-697320721);
                    if (method == null) {
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(TextUtils.getTrimmedLength("")
                                + 4, 303 - KeyEvent.normalizeMetaState(0), (char) (android.os.Process.myPid() >> 22));
                        byte nameCount = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeMethodName((byte) 6, nameCount, (byte) (nameCount - 1), nameOut);
                        method = target.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                chars[position] = decodedChar;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-1901586004);
                    if (method == null) {
                        int classOffset = 39 - View.MeasureSpec.getMode(0);
                        long uptime = SystemClock.uptimeMillis();
                        Class<?> target = (Class<?>) ReflectionCache.loadClass(classOffset,
                                408 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)),
                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                        byte nameCount = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeMethodName((byte) 7, nameCount, (byte) (nameCount - 1), nameOut);
                        method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                // Reached only after a failed reflective call; every successful iteration
                // continues or returns.
                break;
            }
            // Unwraps an InvocationTargetException to its cause, as in decodeString, before
            // handing it to rethrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the object is thrown unchanged whatever its real
        // type. At a call site such as throw rethrow(thrown), T is inferred as RuntimeException,
        // which lets the compiler accept the throw without a throws clause. The method never
        // returns normally; the RuntimeException return type only lets callers write throw before
        // the call.
        throw (T) thrown;
    }
}
