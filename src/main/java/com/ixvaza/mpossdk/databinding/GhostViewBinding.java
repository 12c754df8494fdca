/*
 * Wraps the ghost_view layout, whose root is a ConstraintLayout, and hands that root to callers.
 * Both inflate overloads end in bind: the one-argument form passes no parent and no attach, and
 * the three-argument form inflates unattached, optionally adds the view to the parent, then binds
 * it. bind wraps a non-null view; for a null view it builds a message with decodeString and throws
 * NullPointerException. Every public method rewrites the static guardCounter/guardState pair, so
 * the branch a call takes depends on earlier calls across all instances. decodeString finds its
 * per-character helpers by reflection and keeps them in ReflectionRegistry.methodCache under fixed
 * integer keys.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CharCursor;
import support.ReflectionRegistry;

/**
 * Holds only the root layout; the constructor is private, so instances come from bind.
 */
public final class GhostViewBinding {
    private static final byte[] NAME_BYTES = {};
    /**
     * NAME_SEED & 7 gives the base for the first helper-name lookup: 49 & 7 = 1.
     */
    private static final int NAME_SEED;
    // Counters that only drive opaque branch conditions
    private static int decodeState;
    private static int decodeCounter;
    /**
     * guardCounter and guardState are static, so all instances share them; each public method adds
     * a fixed step and keeps the result mod 128.
     */
    private static int guardCounter;
    private static int guardState;
    /**
     * Passed as the second argument of the per-character helper for every character decodeString
     * produces.
     */
    private static int seedKey;
    private final ConstraintLayout rootView;

    static {
        NAME_SEED = 49;
        decodeState = 0;
        decodeCounter = 1;
        guardCounter = 0;
        guardState = 1;
        seedKey = 1640644116;
    }

    /**
     * With the initial values (guardCounter 0), next is 111, which is odd, so the call falls
     * through to the final getRootView call and returns its layout.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int next = guardCounter + 111;
        guardState = next % 128;
        if (next % 2 == 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootView();
    }

    private GhostViewBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the stored layout. From guardCounter 0: next = 81 (odd), state = 81, then 81 + 23 =
     * 104, so guardCounter becomes 104 (even) and the layout is returned. When next is odd, next %
     * 128 is odd, so guardCounter always ends even on this path.
     */
    public final ConstraintLayout getRootView() {
        int zero = 2 % 2;
        int next = guardCounter + 81;
        int state = next % 128;
        guardState = state;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        state += 23;
        guardCounter = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Traced from guardCounter 0: guardState goes 13, then 35 and 65 in the inner calls, then 13
     * again after bind; after = 13 + 15 = 28, so guardCounter ends at 28 and the binding is
     * returned.
     */
    public static GhostViewBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int next = guardCounter + 13;
        guardState = next % 128;
        int parity = next % 2;
        GhostViewBinding binding = inflate(inflater, null, false);
        int after = guardState + 15;
        guardCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 99 / 0;
        }
        return binding;
    }

    public static GhostViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int zero = 2 % 2;
        int next = guardCounter + 35;
        guardState = next % 128;
        int parity = next % 2;
        // The view is always inflated with attach false, so the returned view is the layout root
        // itself and not the parent; attaching is done separately below.
        View view = inflater.inflate(R.layout.ghost_view, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // before bind.
        if (attachToParent) {
            int attach = guardCounter + 103;
            guardState = attach % 128;
            if (attach % 2 == 0) {
                parent.addView(view);
                int trap = 6 / 0;
            } else {
                parent.addView(view);
            }
        }
        return bind(view);
    }

    /**
     * Both inflate overloads end here, so this is the single place a GhostViewBinding is created.
     */
    public static GhostViewBinding bind(View view) {
        int zero = 2 % 2;
        int next = guardCounter + 65;
        guardState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (view != null) {
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            ConstraintLayout layout = (ConstraintLayout) view;
            GhostViewBinding binding = new GhostViewBinding(layout);
            int after = guardCounter + 13;
            guardState = after % 128;
            int parity = after % 2;
            return binding;
        }
        // Color.argb(0, 0, 0, 0) is 0, so length is 8.
        int length = 8 - Color.argb(0, 0, 0, 0);
        // A double-tap timeout below 65536 ms shifts to 0, which gives an offset of 303.
        int offset = 303 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the rotation is 6.
        int rotation = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6;
        char[] cipherText = {};
        Object[] output;
        Object[] result = output = new Object[1];
        decodeString(length, offset, true, rotation, cipherText, output);
        String message = ((String) result[0]).intern();
        // The decoded text is interned and becomes the message of the NullPointerException raised
        // for a null view.
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string; helper methods are resolved by reflection and cached.
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] cipherText,
                                     Object[] output) {
        // Every Throwable, checked ones from reflection included, goes through rethrow, so it
        // propagates unchanged even though the method declares no checked exceptions.
        try {
            int zero = 2 % 2;
            CharCursor cursor = new CharCursor();
            char[] decoded = new char[length];
            cursor.index = 0;
            // The loop body never changes cursor.index itself; each step moves forward only
            // through the helper that receives the cursor at the end of the iteration.
            while (cursor.index < length) {
                cursor.currentChar = cipherText[cursor.index];
                // Each cipher char is first shifted up by offset, then replaced below by the
                // helper's result for (shifted char, seedKey).
                decoded[cursor.index] = (char) (offset + cursor.currentChar);
                int index = cursor.index;
                char shifted = decoded[index];
                int key = GhostViewBinding.seedKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // The method is looked up by reflection only while this key is missing from
                    // methodCache; later characters and later calls reuse the cached Method.
                    Object method = ReflectionRegistry.methodCache.get(-697320721);
                    if (method == null) {
                        int classLength = Color.green(0) + 4;
                        // Thread priorities lie in -20..19, so adding 20 gives 0..39, and the
                        // shift by 6 yields 0; classOffset is therefore 303.
                        int classOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 303;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class helperClass = (Class) ReflectionRegistry.loadClass(classLength, classOffset,
                                (char) (1
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
                        byte nameStart = (byte) (NAME_SEED & 7);
                        byte nameEnd = (byte) (nameStart - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(nameStart, nameEnd, (byte) nameEnd, name);
                        // The helper is a static method taking two ints; its boxed result is cast
                        // to Character below.
                        method = helperClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionRegistry.methodCache.put(-697320721, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException,
                    // so the cause is thrown when there is one, and the original error otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = charValue;
                try {
                    // The same cursor object fills both parameters; this call is what advances the
                    // loop.
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionRegistry.methodCache.get(-1901586004);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionRegistry.loadClass(Color.blue(0) + 39,
                                407 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) nameStart;
                        Object[] name = new Object[1];
                        decodeMethodName(nameStart, nameEnd, (byte) nameEnd, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionRegistry.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates left by rotation. For example, with length 8 and shift 6, "abcdefgh" becomes
            // "ghabcdef". The shift must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                cursor.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cursor.shift,
                        cursor.shift);
                System.arraycopy(copy, cursor.shift, decoded, 0,
                        length - cursor.shift);
            }
            // decodeCounter is never reassigned in this class, so step is always 1 + 39 = 40,
            // which is even, and each position takes the mirrored character: with length 8,
            // decoded[7] lands at index 0.
            if (reverse) {
                int next = decodeCounter + 57;
                decodeState = next % 128;
                int parity = next % 2;
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    int step = decodeCounter + 39;
                    decodeState = step % 128;
                    Throwable error;
                    if (step % 2 != 0) {
                        reversed[cursor.index] = decoded[(length >> cursor.index) + 1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionRegistry.methodCache.get(-1901586004);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                long uptime = SystemClock.uptimeMillis();
                                Class helperClass = (Class) ReflectionRegistry.loadClass(40
                                        - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 406,
                                        (char) TextUtils.getOffsetAfter("", 0));
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) nameStart;
                                Object[] name = new Object[1];
                                decodeMethodName(nameStart, nameEnd, (byte) nameEnd, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(-1901586004, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    } else {
                        reversed[cursor.index] = decoded[length - cursor.index - 1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionRegistry.methodCache.get(-1901586004);
                            if (method == null) {
                                int classLength = TextUtils.getOffsetAfter("", 0) + 39;
                                long realtime = SystemClock.elapsedRealtime();
                                Class helperClass = (Class) ReflectionRegistry.loadClass(classLength,
                                        408 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                                        (char) (-16777216 - Color.rgb(0, 0, 0)));
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) nameStart;
                                Object[] name = new Object[1];
                                decodeMethodName(nameStart, nameEnd, (byte) nameEnd, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(-1901586004, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int after = decodeCounter + 117;
                decodeState = after % 128;
                int afterParity = after % 2;
                decoded = reversed;
            }
            // The caller reads the result from output[0].
            output[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string one byte at a time: it starts from 73 - base and adds each next NAME_BYTES
     * entry from position, stopping once written reaches last. Because the result holds 1 -
     * 2*count bytes, count must be 0 or negative, and every call here passes 0, which gives a
     * single byte. The bytes are turned into chars with a zero high byte.
     */
    private static void decodeMethodName(short base, int start, int count, Object[] output) {
        int position = 3 - start * 2;
        byte[] source = NAME_BYTES;
        int doubled = count * 2;
        int value = 73 - base;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int written;
        if (source == null) {
            written = 0;
            value = position + last;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            result[written] = (byte) value;
            int nextWritten = written + 1;
            if (written == last) {
                output[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            written = nextWritten;
            value += delta;
        }
    }

    /**
     * Casting to an unchecked type parameter lets a checked Throwable leave without a throws
     * clause. The declared return type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
