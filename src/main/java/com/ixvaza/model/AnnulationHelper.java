/*
 * Converts Annulation objects to and from org.json objects. No JSON key name is a literal: each is
 * rebuilt at runtime by decodeString from the static cx table and an (offset, length, key) triple.
 * decodeString calls helper methods looked up by reflection and cached in MethodCache.methods by
 * integer id, with their names built by unpackString. The read path and the write path each
 * compute the triple for a field with their own arithmetic, and both must land on the same values
 * for a field to round-trip. Reflective failures are unwrapped and passed on unchecked through
 * rethrow.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.DecodeState;
import support.MethodCache;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnulationHelper {

    /****** Static variables *******/
    private static int keyMix;
    /**
     * Byte table that unpackString walks with a running sum to build the reflective method names;
     * it is only read, from index iuse * 3 + 4 onward.
     */
    private static final byte[] tableBytes = {};
    /**
     * Set to 0x14 (20) in the static block; decodeString derives a name argument from it as 20 >>>
     * 2 = 5 and then 5 - 5 = 0.
     */
    private static final int tableSize;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Character source for decodeString: entry cx[shift + i] feeds the i-th character of a decoded
     * key, so shift + length must stay within its bounds.
     */
    private static char[] cx;
    /**
     * Passed as the key argument to the second per-character transform in decodeString.
     */
    private static long magicKey;

    static {
        tableSize = 0x14;
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        // initSeed sets keyMix, which decodeCharsWithKey mixes into every character; the static
        // block completes before any static method here can run, so keyMix is set before the first
        // decode.
        initSeed();
        cx = new char[]{};
        magicKey = 1222487923716728038L;
    }

    /**
     * Builds an Annulation from a JSON object. The id, total and date keys are required: getInt,
     * getDouble and getString throw JSONException when a key is missing or has the wrong type, and
     * that exception reaches the caller. The nested info object and its user name are optional.
     */
    public static Annulation obtainAnnulationFrom(JSONObject jsonObject)
            throws JSONException {
        int unused = 2 % 2;
        Annulation annulation = new Annulation();

        // JSON keys are decoded at runtime from the character table
        int idOffset = Color.argb(0, 0, 0, 0);
        int idLength = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char idKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21043);
        Object[] idName = new Object[1];
        decodeString(idOffset, idLength, idKey, idName);
        annulation.setId(jsonObject.getInt(((String) idName[0]).intern()));

        // normalizeMetaState(0) is 0 and a positive CPU time gives signum 1, so offset 10, length
        // 6 - 1 = 5 and key 0, matching the total key in getStringJSONFrom.
        int totalOffset = KeyEvent.normalizeMetaState(0) + 10;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int totalLength = 6 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        char totalKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] totalName = new Object[1];
        decodeString(totalOffset, totalLength, totalKey, totalName);
        annulation.setTotal(jsonObject.getDouble(((String) totalName[0]).intern()));

        // Offset 2, length 8 and, with a positive uptime, key 1 + 65404 = 65405; the write path
        // arrives at the same three values.
        int dateOffset = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int dateLength = (KeyEvent.getMaxKeyCode() >> 16) + 8;
        long uptime = SystemClock.uptimeMillis();
        char dateKey = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 65404);
        Object[] dateName = new Object[1];
        decodeString(dateOffset, dateLength, dateKey, dateName);
        annulation.setDateTime(jsonObject.getString(((String) dateName[0]).intern()));

        // Any exception in this block, including a missing or non-object info entry or a missing
        // user name, is caught below and the annulation is returned without a user name; fields
        // already set stay set.
        try {
            float maxVolume = AudioTrack.getMaxVolume();
            // A positive maximum volume gives offset 23, with length 4 and key 65106, the same
            // info key the write path builds.
            int infoOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 22;
            int infoLength = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char infoKey = (char) (65106 - (KeyEvent.getMaxKeyCode() >> 16));
            Object[] infoName = new Object[1];
            decodeString(infoOffset, infoLength, infoKey, infoName);
            JSONObject info = jsonObject.getJSONObject(((String) infoName[0]).intern());

            // Resolves to offset 15, length 8, key 0; the user name is read from the nested info
            // object, not from the top level.
            int userOffset = 15 - (ViewConfiguration.getTapTimeout() >> 16);
            int userLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 8;
            char userKey = (char) Drawable.resolveOpacity(0, 0);
            Object[] userName = new Object[1];
            decodeString(userOffset, userLength, userKey, userName);
            annulation.setUserName(info.getString(((String) userName[0]).intern()));
        }
        catch (Exception ex){
            return annulation;
        }

        int counter = flowCounterA + 123;
        flowCounterB = counter % 128;
        int parity = counter % 2;
        return annulation;
    }

    /**
     * Obtener un JSON en String a partir de un objeto Annulation
     */
    public static String getStringJSONFrom(Annulation annulation) {
        // Writes getId, getDateTime and getTotal under decoded keys, then getUserName inside a
        // nested object stored under the info key. A null annulation skips the build block and
        // yields the text of an empty object. Every throwable, checked or not, is passed on
        // unchanged through rethrow.
        try {
            int unused = 2 % 2;
            JSONObject jsonObject = new JSONObject();
            // Labelled block: break build skips the remaining puts but still returns whatever has
            // been put so far.
            build: {
                if (annulation != null) {
                    try {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // currentThreadTimeMillis is not negative, so the comparison with -1 gives
                        // 1 and the offset 0; zero degrees gives length 2. The triple (0, 2,
                        // 21043) matches the one obtainAnnulationFrom uses for the id.
                        int idOffset = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int idLength = 2 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                        char idKey = (char) (View.combineMeasuredStates(0, 0) + 21043);
                        Object[] idName = new Object[1];
                        decodeString(idOffset, idLength, idKey, idName);
                        jsonObject.put(((String) idName[0]).intern(), annulation.getId());

                        long threadTimeAgain = SystemClock.currentThreadTimeMillis();
                        // Gives offset 2; thread priority lies between -20 and 19, so (priority +
                        // 20) >> 6 is 0 and the length is 8, with key 65405.
                        int dateOffset = 3 - (threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1);
                        int dateLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8;
                        char dateKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 65405);
                        Object[] dateName = new Object[1];
                        decodeString(dateOffset, dateLength, dateKey, dateName);
                        jsonObject.put(((String) dateName[0]).intern(), annulation.getDateTime());

                        int totalOffset = 10 - View.combineMeasuredStates(0, 0);
                        // TextUtils.indexOf on an empty string returns -1, so the length is 4 + 1
                        // = 5, with offset 10 and key 0, matching the read path's total key.
                        int totalLength = 4 - TextUtils.indexOf("", '0');
                        char totalKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        Object[] totalName = new Object[1];
                        decodeString(totalOffset, totalLength, totalKey, totalName);
                        jsonObject.put(((String) totalName[0]).intern(), annulation.getTotal());
                    } catch (Exception ex) {
                        // If any of the three puts fails, a no-argument Throwable method whose
                        // name is decoded here is invoked on the caught exception, and control
                        // then leaves the build block, so the info object is never added.
                        try {
                            // Calls a Throwable method on the exception, looked up by its decoded name
                            float length = PointF.length(0.0F, 0.0F);
                            int shift = 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            char[] encoded = {};
                            int nameLength = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int nameOffset = TextUtils.getCapsMode("", 0, 0) + 236;
                            Object[] methodName = new Object[1];
                            decodeCharsWithKey(shift, encoded, nameLength, nameOffset, false, methodName);
                            Throwable.class.getMethod((String) methodName[0], null).invoke(ex, null);
                            break build;
                        } catch (Throwable reflectionError) {
                            // Reflective invoke wraps an exception thrown by the target in
                            // InvocationTargetException; throwing its cause passes on the
                            // original, and any other failure is thrown as is.
                            Throwable cause = reflectionError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw reflectionError;
                        }
                    }
                    // Any failure in this block leaves the build block, so the top-level fields
                    // already put are still returned.
                    try {
                        JSONObject info1 = new JSONObject();
                        // resolveSize(0, 0) is 0 and the minimum volume is 0.0, giving offset 15,
                        // length 8 and key 0, as in the read path.
                        int userOffset = 15 - View.resolveSize(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        int userLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8;
                        char userKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        Object[] userName = new Object[1];
                        decodeString(userOffset, userLength, userKey, userName);
                        info1.put(((String) userName[0]).intern(), annulation.getUserName());

                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // Offset 24 - 1 = 23 with a positive zoom timeout; the packed position for
                        // group 0 is 0, so the length is 4; getMirror('0') returns '0' (48), so
                        // the key is 65154 - 48 = 65106.
                        int infoOffset = 24 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        int infoLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 4;
                        char infoKey = (char) (65154 - AndroidCharacter.getMirror('0'));
                        Object[] infoName = new Object[1];
                        decodeString(infoOffset, infoLength, infoKey, infoName);
                        jsonObject.put(((String) infoName[0]).intern(), info1);
                    }
                    catch (Exception ex)
                    {
                        break build;
                    }
                    int counter = flowCounterB + 83;
                    flowCounterA = counter % 128;
                    int parity = counter % 2;
                }
            }
            // Reached on success, on a null annulation, and after either break build.
            return jsonObject.toString();
        } catch (Throwable t) {
            // rethrow always throws; the throw statement here only gives the compiler a statement
            // that ends the method.
            throw rethrow(t);
        }
    }

    /**
     * Decodes a key name of end characters into keyIndex[0]. The first pass turns each cx[shift +
     * i] into a long through two cached helper methods; the second helper also takes the position,
     * magicKey and the start char. The second pass narrows each long to a char and builds the
     * String. A helper failure ends the loops, and its cause is unwrapped and passed on through
     * rethrow.
     */
    private static void decodeString(final int shift, final int end, final char start, Object[] keyIndex) {
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // Holds the first-pass result for each position until the second pass converts it.
            long[] tempKeys = new long[end];
            cursor.index = 0;
            int counter = decodeCounterA + 23;
            decodeCounterB = counter % 128;
            int parity = counter % 2;
            Throwable failure;
            while (true) {
                if (cursor.index < end) {
                    int tempCursor1 = cursor.index;
                    // Reads cx at shift plus the cursor, so the reads run from cx[shift] to
                    // cx[shift + end - 1].
                    char ch = cx[shift + cursor.index];
                    long m1;
                    try {
                        // Helper methods are resolved reflectively and cached by id
                        Object[] args = {(int) ch};
                        // Lookup, resolve and store are repeated at each call site: the first call
                        // for an id resolves the class through MethodCache.resolveClass, builds
                        // the method name with unpackString and stores the Method, and later calls
                        // reuse it.
                        Object method = MethodCache.methods.get(-1345157123);
                        if (method == null) {
                            Class<?> target = (Class<?>) MethodCache.resolveClass(53
                                    - TextUtils.indexOf("", '0'), 1047 - KeyEvent.normalizeMetaState(0),
                                    (char) Color.green(0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            unpackString((byte) 6, zero, (byte) zero, name);
                            method = target.getMethod((String) name[0], int.class);
                            MethodCache.methods.put(-1345157123, method);
                        }
                        // The method is static, so invoke gets null as the receiver; the boxed
                        // Long result is unboxed into m1.
                        m1 = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    long position = cursor.index;
                    long key = magicKey;
                    long tempKey;
                    try {
                        Object[] args = new Object[4];
                        // Argument order must match the looked-up signature (long, long, long,
                        // int): the transformed char, the position, magicKey, then the start char
                        // widened to int.
                        args[3] = (int) start;
                        args[2] = key;
                        args[1] = position;
                        args[0] = m1;
                        Object method = MethodCache.methods.get(755399885);
                        if (method == null) {
                            int classOffset = 3 - MotionEvent.axisFromString("");
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class<?> target = (Class<?>) MethodCache.resolveClass(classOffset,
                                    1620 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8));
                            // With tableSize 20 this gives first 5 and second 0.
                            byte first = (byte) (tableSize >>> 2);
                            byte second = (byte) (first - 5);
                            Object[] name = new Object[1];
                            unpackString(first, second, (byte) second, name);
                            method = target.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            MethodCache.methods.put(755399885, method);
                        }
                        tempKey = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    // Stored at the index read at the top of this iteration.
                    tempKeys[tempCursor1] = tempKey;
                    try {
                        // Nothing else in this loop changes cursor.index, so this call must
                        // advance it or the loop never ends; it receives the same cursor as both
                        // arguments.
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.methods.get(-688781509);
                        if (method == null) {
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The three resolveClass arguments here, and at the two other lookups
                            // of id -688781509, come out as 17, 935 and character 0 for usual
                            // platform values, so whichever site runs first caches the same
                            // method.
                            Class<?> target = (Class<?>) MethodCache.resolveClass((zoomTimeout
                                    < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 16,
                                    935 - View.MeasureSpec.getSize(0),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            unpackString((byte) 7, zero, (byte) zero, name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    int loopCounter = decodeCounterA + 99;
                    decodeCounterB = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    continue;
                }
                // Second pass: the cursor restarts at 0 and each stored long is narrowed to a
                // char, which keeps only its low 16 bits.
                char[] nameChars = new char[end];
                cursor.index = 0;
                while (true) {
                    if (cursor.index >= end) {
                        // The only exit with a result; keyIndex[0] is written once all end
                        // characters are set.
                        keyIndex[0] = new String(nameChars);
                        return;
                    }
                    int branchCounter = decodeCounterA + 65;
                    decodeCounterB = branchCounter % 128;
                    if (branchCounter % 2 == 0) {
                        nameChars[cursor.index] = (char) (int) tempKeys[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.methods.get(-688781509);
                            if (method == null) {
                                Class<?> target = (Class<?>) MethodCache.resolveClass(TextUtils.getTrimmedLength("")
                                        + 17, 935 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) TextUtils.indexOf("", "", 0));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                unpackString((byte) 7, zero, (byte) zero, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        throw null;
                    }
                    nameChars[cursor.index] = (char) (int) tempKeys[cursor.index];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.methods.get(-688781509);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class<?> target = (Class<?>) MethodCache.resolveClass(18
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 934,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            unpackString((byte) 7, zero, (byte) zero, name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                }
                break;
            }
            // Reached only after a helper call has failed; invoke wraps the helper's own
            // exception, so its cause is thrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // Passes any throwable on without wrapping, so callers can receive checked exceptions
            // this method does not declare.
            throw rethrow(t);
        }
    }

    /**
     * Decodes length chars into obj[0]: each char is offset + bytes[i], then mixed with keyMix by
     * a cached helper. After the loop, the result is rotated left by shift when shift > 0 and
     * reversed when reverse is true. bytes must hold at least length entries, and shift must not
     * exceed length.
     */
    private static void decodeCharsWithKey(int shift, char[] bytes, int length, int offset, boolean reverse, Object[] obj) {
        try {
            DecodeState state = new DecodeState();
            char[] array = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                if (state.index >= length) {
                    // Rotation happens before reversal, so the reverse step sees the rotated
                    // order.
                    if (shift > 0) {
                        // Rotate the decoded characters left by shift
                        state.shift = shift;
                        // Example: length 5 and shift 2 turn abcde into cdeab, as dst[0..1] lands
                        // at array[3..4] and dst[2..4] at array[0..2]. A shift equal to length
                        // leaves the text unchanged.
                        char[] dst = new char[length];
                        System.arraycopy(array, 0, dst, 0, length);
                        System.arraycopy(dst, 0, array, length - state.shift,
                                state.shift);
                        System.arraycopy(dst, state.shift, array, 0,
                                length - state.shift);
                    }
                    if (reverse) {
                        char[] dst2 = new char[length];
                        state.index = 0;
                        // Index i takes array[length - 1 - i]; like the main loop, this loop
                        // depends on the cached helper to advance state.index.
                        while (state.index < length) {
                            dst2[state.index] = array[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.methods.get(-1901586004);
                                if (method == null) {
                                    Class<?> target = (Class<?>) MethodCache.resolveClass(39
                                            - (KeyEvent.getMaxKeyCode() >> 16), 407 - Color.alpha(0),
                                            (char) Color.red(0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    unpackString(first, second, (byte) second, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.methods.put(-1901586004,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                        array = dst2;
                    }
                    obj[0] = new String(array);
                    return;
                }
                state.current = bytes[state.index];
                // offset is added to the raw char before mixing; the int sum is cast back to a
                // char, so it wraps within 16 bits.
                array[state.index] = (char) (offset + state.current);
                int position = state.index;
                char ch = array[position];
                // keyMix is the value initSeed stored during static initialization.
                int mix = keyMix;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = mix;
                    args[0] = (int) ch;
                    Object method = MethodCache.methods.get(-697320721);
                    if (method == null) {
                        Class<?> target = (Class<?>) MethodCache.resolveClass(3
                                - TextUtils.indexOf("", '0', 0), 302 - TextUtils.lastIndexOf("", '0'),
                                (char) (TextUtils.indexOf("", '0', 0) + 1));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        unpackString(first, second, (byte) second, name);
                        method = target.getMethod((String) name[0], int.class, int.class);
                        MethodCache.methods.put(-697320721, method);
                    }
                    // The helper returns a boxed Character, which replaces the char just computed
                    // at the same position.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                array[position] = mixed;
                try {
                    Object[] args = {state, state};
                    Object method = MethodCache.methods.get(-1901586004);
                    if (method == null) {
                        Class<?> target = (Class<?>) MethodCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                                + 39, (android.os.Process.myTid() >> 22) + 407, (char) View.combineMeasuredStates(0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        unpackString(first, second, (byte) second, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    // continue moves on to the next character; a failed advance falls through to
                    // the break below, which ends the loop with failure set.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Same unwrapping of the invoke failure as in decodeString.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Called from the static block; sets the keyMix value read by decodeCharsWithKey.
     */
    static void initSeed() {
        keyMix = 1640644181;
    }

    /**
     * Builds a String of ilen * 2 + 1 characters: the first has code 73 - iloc, and each later one
     * adds tableBytes[icnt] to a running value, with icnt starting at iuse * 3 + 4. With ilen 0
     * the table is never read and the result is that single first character.
     */
    private static void unpackString(int iloc, int ilen, int iuse, Object[] obj) {

        int iden = 73 - iloc;
        int icnt = iuse * 3 + 4;
        int iind = 0;
        byte[] bytes = tableBytes;

        // One byte more than twice ilen, so the buffer holds the starting value plus ilen * 2
        // table steps.
        byte[] buffer = new byte[ilen * 2 + 1];

        if (bytes == null) {
            iden += icnt;
            ++icnt;
        }

        while (true) {
            buffer[iind] = (byte) iden;
            int tmp = iind + 1;
            if (iind == ilen * 2) {
                // The String(byte[], int hibyte) constructor with hibyte 0 gives each char the
                // byte value masked to 0..255, so a negative byte becomes a code from 128 to 255.
                obj[0] = new String(buffer, 0);
                return;
            }
            // The running sum is cast to a byte when stored, so only the low 8 bits of iden reach
            // the buffer.
            iden += bytes[icnt];
            ++icnt;
            iind = tmp;
        }
    }

    // Lets checked throwables pass through methods that do not declare them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and unchecked, so the original throwable is
        // thrown as is; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
