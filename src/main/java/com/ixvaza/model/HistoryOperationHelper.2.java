package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telvavel.ixvaza.deserializers.BillStatusDeserializer;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import o.BillStatus;
import core.ReflectionCache;
import o.Publisher;
import o.ReportFragment;
import org.json.JSONObject;

/**
 * Holds static helpers that turn a JSON object into a Publisher. Field names are not written in
 * the code; they are decoded at run time from character tables.
 */
public class HistoryOperationHelper {
    /**
     * stateA to stateD are counters updated modulo 128 on each pass. Their parity picks branches,
     * so every read-modify-write of them must stay in place.
     */
    private static int stateB;
    private static char[] encodedChars;
    private static int stateC;
    private static int stateA;
    private static char[] lookupChars;
    /**
     * This is the counter passed to each per-character step in decodeFieldName. The key and
     * position are passed as well.
     */
    private static long byteCounter;
    private static int stateD;
    /**
     * This is the counter passed to each per-character step in decodeLookupStringAlt.
     */
    private static long cipherCounter;

    // Decodes length chars of encodedChars starting at offset with the given key into output[0].
    private static void decodeFieldName(int offset, int length, char key, Object[] output) {
        // Any Throwable, checked or not, ends in rethrow, so callers see no checked exceptions.
        try {
            int unused = 2 % 2;
            ReportFragment frag = new ReportFragment();
            long[] decoded = new long[length];
            // frag.CipherOutputStream is the loop index for both passes. It is reset to 0 before
            // each pass, and the reflected step call advances it. Nothing in this method
            // increments it directly.
            frag.CipherOutputStream = 0;
            int state = stateB + 71;
            stateA = state % 128;
            int parity = state % 2;
            Throwable failure;
            while (true) {
                // First pass: each char in encodedChars[offset .. offset + length - 1] is mapped
                // and then combined with position, counter and key into decoded[index]. An offset
                // + length past the table end throws ArrayIndexOutOfBoundsException. A length of 0
                // skips both passes and yields an empty string.
                if (frag.CipherOutputStream < length) {
                    int index = frag.CipherOutputStream;
                    char encoded = encodedChars[offset + frag.CipherOutputStream];
                    long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        // Each reflected Method is resolved once and stored in
                        // ReflectionCache.methodCache under a fixed int key. The same key must
                        // always map to a method with the same signature, because later calls
                        // reuse the cached entry.
                        Object method = ReflectionCache.methodCache.get(-1345157123);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0)
                                    + 54, TextUtils.lastIndexOf("", '0', 0) + 1048,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeString(zero, start, (byte) (start + 1), name);
                            method = targetClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1345157123, method);
                        }
                        // Method.invoke wraps errors in InvocationTargetException. The loop
                        // breaks, and the cause is unwrapped below.
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    long position = frag.CipherOutputStream;
                    long counter = HistoryOperationHelper.byteCounter;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = counter;
                        args[1] = position;
                        args[0] = mapped;
                        Object method = ReflectionCache.methodCache.get(755399885);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0,
                                    0) + 4, 1620 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) TextUtils.getOffsetBefore("", 0));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeString(zero, start, (byte) start, name);
                            method = targetClass.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methodCache.put(755399885, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    decoded[index] = value;
                    try {
                        // The step call takes frag twice and is what moves the index forward.
                        // Dropping it would loop forever on the same index.
                        Object[] args = {frag, frag};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.resolveClass(16
                                    - ExpandableListView.getPackedPositionChild(0L),
                                    935 - View.resolveSizeAndState(0, 0, 0),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeString(zero, start, (byte) (start + 2), name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    int nextState = stateA + 93;
                    stateB = nextState % 128;
                    int nextParity = nextState % 2;
                    continue;
                }
                // Second pass: each long is narrowed to a char, keeping the low 16 bits, to build
                // the output string.
                char[] chars = new char[length];
                frag.CipherOutputStream = 0;
                while (true) {
                    if (frag.CipherOutputStream >= length) {
                        output[0] = new String(chars);
                        return;
                    }
                    int nextState = stateA + 7;
                    stateB = nextState % 128;
                    // On an even state this branch throws a NullPointerException after the step
                    // call, so the decode fails instead of returning.
                    if (nextState % 2 == 0) {
                        chars[frag.CipherOutputStream] = (char) (int) decoded[frag.CipherOutputStream];
                        try {
                            Object[] args = {frag, frag};
                            Object method = ReflectionCache.methodCache.get(-688781509);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class targetClass = (Class) ReflectionCache.resolveClass((elapsedRealtimeNanos
                                        < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 16,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 936,
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                decodeString(zero, start, (byte) (start + 2), name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    }
                    chars[frag.CipherOutputStream] = (char) (int) decoded[frag.CipherOutputStream];
                    try {
                        Object[] args = {frag, frag};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            int nameLength = 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 935;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class targetClass = (Class) ReflectionCache.resolveClass(nameLength, nameOffset,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeString(zero, start, (byte) (start + 2), name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                }
                break;
            }
            // Every failure is unwrapped one level, so the exception thrown by the invoked method
            // reaches the caller instead of the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes length chars of lookupChars starting at offset with the given key into output[0].
    private static void decodeLookupStringAlt(int length, int offset, char key, Object[] output) {
        try {
            ReportFragment frag = new ReportFragment();
            long[] lookup = new long[length];
            frag.CipherOutputStream = 0;
            Throwable failure;
            while (true) {
                // When all length entries are filled, the second pass builds the string. The same
                // empty and out-of-range rules apply as in decodeFieldName.
                if (frag.CipherOutputStream >= length) {
                    char[] chars = new char[length];
                    frag.CipherOutputStream = 0;
                    while (true) {
                        if (frag.CipherOutputStream >= length) {
                            output[0] = new String(chars);
                            return;
                        }
                        chars[frag.CipherOutputStream] = (char) (int) lookup[frag.CipherOutputStream];
                        try {
                            Object[] args = {frag, frag};
                            Object method = ReflectionCache.methodCache.get(-688781509);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class targetClass = (Class) ReflectionCache.resolveClass(18
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        935 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) ExpandableListView.getPackedPositionType(0L));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                decodeString(zero, start, (byte) (start + 2), name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                int index = frag.CipherOutputStream;
                char encoded = lookupChars[offset + frag.CipherOutputStream];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-1345157123);
                    if (method == null) {
                        int nameLength = android.os.Process.getGidForName("") + 55;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class targetClass = (Class) ReflectionCache.resolveClass(nameLength,
                                1048 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) View.getDefaultSize(0, 0));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] name = new Object[1];
                        decodeString(zero, start, (byte) (start + 1), name);
                        method = targetClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-1345157123, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                long position = frag.CipherOutputStream;
                long counter = cipherCounter;
                long value;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = counter;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = ReflectionCache.methodCache.get(755399885);
                    if (method == null) {
                        int nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 4;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class targetClass = (Class) ReflectionCache.resolveClass(nameLength,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1619,
                                (char) ExpandableListView.getPackedPositionGroup(0L));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] name = new Object[1];
                        decodeString(zero, start, (byte) start, name);
                        method = targetClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(755399885, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                lookup[index] = value;
                try {
                    Object[] args = {frag, frag};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0)
                                + 17, 935 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] name = new Object[1];
                        decodeString(zero, start, (byte) (start + 2), name);
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop continues only when the step call succeeds. Any failure falls
                    // through to the break with failure set.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a Publisher from a bill status, an optional token and an optional value. A field that
     * is absent or JSON null gives null for that part. Any parse failure makes this return null
     * after a reflected call on the exception.
     */
    private static Publisher parsePublisher(JSONObject raw) {
        try {
            int unused = 2 % 2;
            Exception e;
            failed: {
                BillStatus billStatus;
                String token;
                tokenRead: {
                    try {
                        // The JSON is reparsed from raw.toString() so Gson, with the BillStatus
                        // deserializer, reads the same content as the org.json object.
                        JsonObject json = (JsonObject) new JsonParser().parse(raw.toString());
                        GsonBuilder localGsonBuilder = new GsonBuilder();
                        localGsonBuilder.registerTypeAdapter(BillStatus.class, new BillStatusDeserializer());
                        billStatus = localGsonBuilder.create().fromJson(json, BillStatus.class);
                        int offset = View.getDefaultSize(0, 0) + 1082;
                        int length = TextUtils.indexOf("", "", 0) + 6;
                        char key = (char) (47458 - ImageFormat.getBitsPerPixel(0));
                        Object[] name = new Object[1];
                        decodeFieldName(offset, length, key, name);
                        // The token field is checked twice: first for presence, then for JSON
                        // null. Both cases leave token null without calling getString, which would
                        // throw on a missing key.
                        if (!raw.has(((String) name[0]).intern())) {
                            token = null;
                            break tokenRead;
                        }
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset1 = 1082 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int length1 = KeyEvent.getDeadChar(0, 0) + 6;
                        char key1 = (char) (47459 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        Object[] name1 = new Object[1];
                        decodeFieldName(offset1, length1, key1, name1);
                        // These inputs yield the same offset 1082, length 6 and key 47459 as the
                        // first lookup, provided the platform calls return 0. Keep them in step,
                        // or the null check tests a different key than the read.
                        if (raw.isNull(((String) name1[0]).intern())) {
                            token = null;
                            break tokenRead;
                        }
                    } catch (Exception ex) {
                        e = ex;
                        break failed;
                    }
                    // The state counters advance only when the token is actually read.
                    int state = stateD + 117;
                    stateC = state % 128;
                    int parity = state % 2;
                    try {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1081;
                        int length = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 47459);
                        Object[] name = new Object[1];
                        decodeFieldName(offset, length, key, name);
                        // getString converts a non-string JSON value to its string form. It throws
                        // only when the key is missing.
                        token = raw.getString(((String) name[0]).intern());
                    } catch (Exception ex) {
                        e = ex;
                        break failed;
                    }
                }
                try {
                    int offset = 1088 - (ViewConfiguration.getTouchSlop() >> 8);
                    int length = 3 - TextUtils.indexOf("", "", 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10326);
                    Object[] name = new Object[1];
                    decodeFieldName(offset, length, key, name);
                    String value;
                    // The second field (offset 1088, length 3, key 10327) follows the same has /
                    // isNull / getString pattern as the token field, each step with the same
                    // decoded name.
                    if (raw.has(((String) name[0]).intern())) {
                        int offset1 = View.MeasureSpec.getSize(0) + 1088;
                        int length1 = (ViewConfiguration.getTouchSlop() >> 8) + 3;
                        char key1 = (char) (10327 - Color.red(0));
                        Object[] name1 = new Object[1];
                        decodeFieldName(offset1, length1, key1, name1);
                        if (!raw.isNull(((String) name1[0]).intern())) {
                            int offset2 = Color.red(0) + 1088;
                            int length2 = ExpandableListView.getPackedPositionGroup(0L) + 3;
                            char key2 = (char) (10327 - Gravity.getAbsoluteGravity(0, 0));
                            Object[] name2 = new Object[1];
                            decodeFieldName(offset2, length2, key2, name2);
                            value = raw.getString(((String) name2[0]).intern());
                        } else {
                            value = null;
                        }
                    } else {
                        value = null;
                    }
                    // The Publisher is built only after all three parts are read. Any exception
                    // before this jumps to the failure path below.
                    return new Publisher(billStatus, token, value);
                } catch (Exception ex) {
                    e = ex;
                }
            }
            // On failure, a zero-argument Throwable method whose name is decoded from lookupChars
            // is invoked on the caught exception. If that call throws, its cause is rethrown.
            try {
                int length = 14 - TextUtils.indexOf("", '0');
                int offset = ViewConfiguration.getPressedStateDuration() >> 16;
                char key = (char) (56702 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                Object[] name = new Object[1];
                decodeLookupStringAlt(length, offset, key, name);
                Throwable.class.getMethod((String) name[0], null).invoke(e, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int modulus = stateD + 99;
            stateC = modulus % 128;
            // On an odd state this throws ArithmeticException instead of returning null, so
            // callers can get an exception here as well as a null.
            if (modulus % 2 != 0) {
                int x = 77 / 0;
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
