/*
 * Tints an image view once a layout pass has placed it, and reports any exception from that work
 * through a Throwable method whose name is built at run time. onGlobalLayout looks in the
 * container for the first view whose content description matches the stored text. If that view is
 * an AppCompatImageView, it applies the color resource as a color filter and then removes the
 * listener. decodeString and decodeMethodName build strings from static tables; decodeString
 * reaches further helpers through reflection and caches each Method in
 * ReflectiveLoader.methodCache. rethrow lets any Throwable leave without a throws clause.
 */
package inventory;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;

import support.DecodeState;
import support.ReflectiveLoader;

/**
 * Holds the container, search text, context and color resource that onGlobalLayout needs on every
 * layout pass until it removes itself.
 */
class MaterialListAbstractFragment$4 implements ViewTreeObserver.OnGlobalLayoutListener {
    private ViewGroup container;
    private String text;
    /**
     * Used only as the Context for ContextCompat.getColor.
     */
    private Activity activity;
    /**
     * A color resource id resolved by ContextCompat.getColor when the tint is applied, not a
     * packed ARGB value.
     */
    private int colorRes;

    MaterialListAbstractFragment$4(ViewGroup container, String text, Activity activity, int colorRes) {
        this.container = container;
        this.text = text;
        this.activity = activity;
        this.colorRes = colorRes;
    }

    @Override
    public void onGlobalLayout() {
        try {
            // The capacity is 1 because only the first match is inspected; the list still grows if
            // more views match.
            ArrayList<View> outViews = new ArrayList<View>(1);
            // The flag limits matching to content descriptions, which Android compares ignoring
            // case and accepts when they contain the text, so several views can match and list
            // order decides which one is tinted.
            container.findViewsWithText(outViews, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // If nothing matches, or the first match is another view type, the listener stays
            // registered and the search runs again on the next layout pass.
            if (outViews.isEmpty() == false && outViews.get(0) instanceof AppCompatImageView) {
                ((AppCompatImageView) outViews.get(0)).setColorFilter(ContextCompat.getColor(activity, colorRes));

                // removeOnGlobalLayoutListener exists only from API 16, and older releases need
                // the deprecated removeGlobalOnLayoutListener. Removing the listener keeps the
                // tint from being reapplied on every later layout.
                if (Build.VERSION.SDK_INT >= 16) {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        } catch (Exception e2) {
            // Invokes a Throwable method whose name is decoded at runtime.
            try {
                // These five values mix fixed constants with platform call results and are the
                // arguments from which decodeString builds the method name, so changing any
                // operand changes the name looked up below.
                byte b = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 86);
                short s = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 11);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int i = 1172894912 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int i1 = -2129165917 - TextUtils.getOffsetBefore("", 0);
                int i2 = KeyEvent.normalizeMetaState(0) - 52;
                Object[] result = new Object[1];
                decodeString(b, s, i, i1, i2, result);
                // Passing null as the parameter types and as the arguments looks up and calls a
                // public no-argument method on the caught exception e2.
                Throwable.class.getMethod((String) result[0], null).invoke(e2, null);
            } catch (Throwable failure) {
                // Method.invoke wraps an exception thrown by the called method in
                // InvocationTargetException, so its cause is rethrown to surface the original;
                // failures with no cause, such as a failed lookup, are rethrown as they are.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }
        }
    }

    /**
     * Read by decodeMethodName, which subtracts its entries one by one from a running value; with
     * the counts passed in this class no entry is read.
     */
    private static final byte[] deltaTable = {};
    private static final int tableSeed = 85;
    /**
     * Like lengthKey, it is XORed with the long constant before use, and only the low bits survive
     * the int cast before it is added to an index.
     */
    private static int indexKey = 1860260253;
    private static int lengthKey = 269037443;
    /**
     * Source of the encoded characters, which decodeString walks backwards, XORing each entry with
     * the long constant and keeping the low byte. shortTable is the 16-bit alternative read when
     * no byte table exists.
     */
    private static byte[] byteTable = new byte[] {};
    private static short[] shortTable = null;
    /**
     * Passed unchanged as the third argument of the reflected builder call.
     */
    private static int builderKey = -1440865167;

    // Builds a string from the encoded tables and stores it in out[0].
    private static void decodeString(byte mask, short offset, int builderArg, int start, int lengthSeed, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // Passed with lengthSeed to a reflected static method taking two ints, whose result is
            // the string length.
            int currentLengthKey = lengthKey;
            Throwable error;
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentLengthKey;
                    args[0] = lengthSeed;
                    // Methods are cached under fixed integer keys, so class resolution and name
                    // building run only on the first call. The same key is filled at the index
                    // lookup below, so whichever path runs first populates it for both.
                    Object method = ReflectiveLoader.methodCache.get(-1932739849);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class loaded = (Class) ReflectiveLoader.resolveClass((globalActionKeyTimeout < 0L
                                ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3, 1636 - TextUtils.indexOf("", "", 0),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 30708));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 2);
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second - 2), name);
                        method = loaded.getMethod((String) name[0], int.class, int.class);
                        ReflectiveLoader.methodCache.put(-1932739849, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int fromTable;
                // A length of -1 means the real length must be read from the tables. fromTable
                // then becomes 1, which also shifts the start index computed later by one.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // Each byte of byteTable is mapped through another reflected int-to-byte
                    // method into a fresh array. byteTable itself is left unchanged; only the
                    // local reference is replaced.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte value = table[j];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectiveLoader.methodCache.get(-553899606);
                                if (method == null) {
                                    int classArg = 20 - Gravity.getAbsoluteGravity(0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class loaded = (Class) ReflectiveLoader.resolveClass(classArg,
                                            1304 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            (char) (50760
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = loaded.getMethod((String) name[0], int.class);
                                    ReflectiveLoader.methodCache.put(-553899606, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decoded[j] = decodedValue;
                        }
                        table = decoded;
                    }
                    // With a byte table, an index is computed reflectively from start and
                    // indexKey. The length comes from the original byteTable entry at that index,
                    // not the mapped copy, and is truncated to a byte, so it ranges from -128 to
                    // 127.
                    if (table != null) {
                        byte[] source = byteTable;
                        int key = indexKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = start;
                            Object method = ReflectiveLoader.methodCache.get(-1932739849);
                            if (method == null) {
                                Class loaded = (Class) ReflectiveLoader.resolveClass(4
                                        - View.MeasureSpec.getSize(0), TextUtils.getOffsetAfter("", 0) + 1636,
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30707));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 2);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 2), name);
                                method = loaded.getMethod((String) name[0], int.class, int.class);
                                ReflectiveLoader.methodCache.put(-1932739849, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        length = (byte) ((byte) (int) (source[index] ^ 0x38ded71b10092fc0L)
                                + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                    } else {
                        // Without a byte table, the index comes from start plus the XORed
                        // indexKey, and the length is truncated to a short.
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (indexKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A zero or negative length appends nothing, so out[0] receives the builder's text
                // with no characters added.
                if (length > 0) {
                    // This is the highest position read, because the loop below decrements
                    // state.index after each read.
                    state.index = start + length - 2 + (int) (indexKey ^ 0x38ded71b10092fc0L) + fromTable;
                    int currentBuilderKey = builderKey;
                    Object result;
                    try {
                        // The reflected four-argument call receives the state, builderArg,
                        // builderKey and builder, and its result is cast back to StringBuilder.
                        // The character appended next is whatever state.current holds after that
                        // call.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = currentBuilderKey;
                        args[1] = builderArg;
                        args[0] = state;
                        Object method = ReflectiveLoader.methodCache.get(1461278001);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class loaded = (Class) ReflectiveLoader.resolveClass(4
                                    - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), 989 - View.getDefaultSize(0, 0),
                                    (char) Gravity.getAbsoluteGravity(0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) (second - 1), name);
                            method = loaded.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectiveLoader.methodCache.put(1461278001, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    // This XORed copy only tells whether a byte table exists; the loop reads
                    // byteTable directly and repeats the XOR for each entry.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0x38ded71b10092fc0L);
                        }
                        table = decoded;
                    }
                    int useByteTable = table != null ? 1 : 0;
                    // count starts at 1 because one character is already appended, so the loop
                    // adds length - 1 more.
                    state.count = 1;
                    while (state.count < length) {
                        if (useByteTable != 0) {
                            byte value = (byte) (int) (byteTable[state.index--] ^ 0x38ded71b10092fc0L);
                            // Each character is its predecessor plus a masked delta. For example,
                            // with previous 'a' (97), value + offset equal to 3 and mask 0, the
                            // new character is 'd' (100). The byte cast sign-extends before the
                            // XOR, so deltas can be negative.
                            state.current = (char) (state.previous + ((byte) (value + offset) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + offset) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reached only by a break out of one of the reflective calls; an
            // InvocationTargetException's cause is thrown so callers see the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions leave without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a short string from the delta table and stores it in out[0].
    private static void decodeMethodName(byte count, int base, int offset, Object[] out) {
        // The first character is 106 minus base, and each later one subtracts the next deltaTable
        // entry, starting at index offset * 4 + 4; the result has count * 4 + 1 characters. Every
        // call in this class passes count 0, so last is 0 and the loop stores one value and
        // returns before reading the table.
        int value = 106 - base;
        int last = count * 4;
        int position = offset * 4 + 4;
        byte[] table = deltaTable;
        byte[] chars = new byte[last + 1];
        int written = 0;
        // A null table moves the start position by one and lowers the first value by last.
        if (table == null) {
            position++;
            value += -last;
        }
        while (true) {
            chars[written] = (byte) value;
            if (written == last) {
                // The hibyte argument 0 turns each byte into a char with the high byte cleared, so
                // the chars range from 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = table[position];
            written++;
            position++;
            value += -delta;
        }
    }

    /**
     * The cast to the type parameter is erased at run time, so any Throwable, checked or not, is
     * thrown unchanged. The RuntimeException return type lets callers write throw rethrow(x), so
     * the compiler treats that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
