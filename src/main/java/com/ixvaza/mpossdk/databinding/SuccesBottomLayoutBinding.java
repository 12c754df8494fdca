/*
 * Wraps an inflated layout whose root is a ConstraintLayout and hands that root back to callers.
 * The two inflate methods inflate the layout resource, optionally add it to a parent, and pass the
 * view to bind, which wraps it or, for a null view, builds an exception message through
 * decryptString. decryptString runs reflectively resolved round functions on pairs of chars, takes
 * the method names from decodeBytes, and caches each resolved Method in ReflectionCache. Most
 * methods read and rewrite the static step counters without any locking, so calls from several
 * threads share them.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CharCursor;
import support.ReflectionCache;

public final class SuccesBottomLayoutBinding {
    private static final byte[] stringData = {};
    private static final int decoderSeed;
    /**
     * decryptStepCounter and its copy are touched only by decryptString; stepCounter and
     * stepCounterCopy are shared by the accessor, inflate and bind methods, each update kept in
     * 0..127 by the mod 128 step.
     */
    private static int decryptStepCounter;
    private static int decryptStepCounterCopy;
    private static int stepCounter;
    private static int stepCounterCopy;
    /**
     * The four key chars feed the mixing steps of decryptString: firstShiftKey and firstMixKey
     * feed the first half of each round, and the two second keys feed the second half.
     */
    private static char secondMixKey;
    private static char firstShiftKey;
    private static char firstMixKey;
    private static char secondShiftKey;
    /**
     * Set once in the constructor and returned unchanged by both accessors.
     */
    private final ConstraintLayout rootView;

    static {
        decoderSeed = 182;
        decryptStepCounter = 0;
        decryptStepCounterCopy = 1;
        stepCounter = 0;
        stepCounterCopy = 1;
        secondMixKey = '\u9dc2';
        firstShiftKey = '\u34fb';
        firstMixKey = '\ud2b5';
        secondShiftKey = '\u8309';
    }

    public final View getRoot() {
        final int unused = 2 % 2;
        final int n = stepCounter + 73;
        stepCounterCopy = n % 128;
        if (n % 2 == 0) {
            getConstraintRoot();
            ((Object) null).hashCode();
            throw null;
        }
        // Delegates to getConstraintRoot, so getRoot and getConstraintRoot return the same
        // rootView instance.
        final ConstraintLayout v = getConstraintRoot();
        final int n3 = stepCounterCopy + 43;
        stepCounter = n3 % 128;
        final int n4 = n3 % 2;
        return v;
    }

    private SuccesBottomLayoutBinding(final ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public final ConstraintLayout getConstraintRoot() {
        final int unused = 2 % 2;
        final int n = stepCounter + 13;
        stepCounterCopy = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    public static SuccesBottomLayoutBinding inflate(final LayoutInflater layoutInflater) {
        final int unused = 2 % 2;
        final int n = stepCounter + 11;
        stepCounterCopy = n % 128;
        final int n2 = n % 2;
        // Passes a null parent and false, so the inflated view is never attached to anything.
        final SuccesBottomLayoutBinding inflate = inflate(layoutInflater, null, false);
        final int n3 = stepCounter + 91;
        stepCounterCopy = n3 % 128;
        final int n4 = n3 % 2;
        return inflate;
    }

    public static SuccesBottomLayoutBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final int unused = 2 % 2;
        // attachToRoot is always false in this call; attaching is done explicitly below, so bind
        // receives the same inflated view either way.
        final View inflate = layoutInflater.inflate(R.layout.succes_bottom_layout, viewGroup, false);
        if (b) {
            final int n = stepCounter + 109;
            stepCounterCopy = n % 128;
            final int n2 = n % 2;
            // When b is true, viewGroup must be non-null, or addView throws NullPointerException.
            viewGroup.addView(inflate);
        }
        final SuccesBottomLayoutBinding bind = bind(inflate);
        final int n3 = stepCounterCopy + 89;
        stepCounter = n3 % 128;
        final int n4 = n3 % 2;
        return bind;
    }

    public static SuccesBottomLayoutBinding bind(final View view) {
        final int unused = 2 % 2;
        final int n = stepCounter + 27;
        stepCounterCopy = n % 128;
        missing: {
            if (n % 2 == 0) {
                final int n2 = 14 / 0;
                if (view == null) {
                    break missing;
                }
            } else if (view == null) {
                break missing;
            }
            // The cast requires the layout's root to be a ConstraintLayout; any other view type
            // throws ClassCastException.
            final ConstraintLayout layout = (ConstraintLayout) view;
            final SuccesBottomLayoutBinding succesBottomLayoutBinding = new SuccesBottomLayoutBinding(layout);
            final int n3 = stepCounter + 73;
            stepCounterCopy = n3 % 128;
            final int n4 = n3 % 2;
            return succesBottomLayoutBinding;
        }
        // Only a null view reaches this point: the message comes from decryptString and is
        // interned before being thrown as a NullPointerException.
        final int length = View.resolveSizeAndState(0, 0, 0) + 8;
        final char[] encrypted = {};
        final Object[] result = new Object[1];
        decryptString(length, encrypted, result);
        final String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    // Decrypts src two chars at a time over 16 rounds; the round function is looked up reflectively.
    private static void decryptString(final int length, final char[] src, final Object[] array) {
        try {
            final int unused = 2 % 2;
            final CharCursor cursor = new CharCursor();
            final char[] dest = new char[src.length];
            cursor.position = 0;
            final char[] block = new char[2];
            // Chars are read at position and position + 1, so src must have an even length or the
            // second read goes out of bounds.
            while (cursor.position < src.length) {
                final int n = decryptStepCounter + 3;
                decryptStepCounterCopy = n % 128;
                final int n2 = n % 2;
                block[0] = src[cursor.position];
                block[1] = src[cursor.position + 1];
                // sum starts at 58224 and drops by 40503 per round: 17721 after the first round
                // and -22782 after the second, since plain int arithmetic lets it go negative.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            final int n4 = decryptStepCounter + 33;
                            decryptStepCounterCopy = n4 % 128;
                            final int n5 = n4 % 2;
                            final char c = block[1];
                            final char c2 = block[0];
                            // Because + binds tighter than ^, this is (c2 + sum) ^ ((c2 << 4) +
                            // key), and the key is the low 16 bits of the char XORed with the long
                            // constant.
                            final int mixed = c2 + sum ^ (c2 << 4) + (char) (int) (firstShiftKey ^ 0x82521d3608fd4743L);
                            final int shifted = c2 >>> 5;
                            final char firstKey = firstMixKey;
                            final char first;
                            try {
                                final Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) c;
                                // The Method is resolved once per cache key and reused by later
                                // pairs and calls; both halves use the same key, so the first half
                                // fills the entry and the second half normally finds it.
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    final Class resolvedClass = (Class) ReflectionCache.loadClass(View.resolveSize(0,
                                            0) + 13, 1501 - ExpandableListView.getPackedPositionGroup(0L),
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                                    final byte b = (byte) 0;
                                    final byte b2 = (byte) b;
                                    final Object[] name = new Object[1];
                                    decodeBytes(b, b2, (byte) b2, name);
                                    method = resolvedClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                // The reflective result is cast to Character; any other return
                                // type raises ClassCastException, which is caught below like other
                                // failures.
                                first = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            // block[1] is replaced before the second half reads it, so the second
                            // half mixes in the new value; swapping the order of the halves would
                            // change the output.
                            block[1] = first;
                            final char c3 = block[0];
                            final int mixed2 = first + sum
                                    ^ (first << 4) + (char) (int) (secondShiftKey ^ 0x82521d3608fd4743L);
                            final int shifted2 = first >>> 5;
                            final char secondKey = SuccesBottomLayoutBinding.secondMixKey;
                            final char second;
                            try {
                                final Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) c3;
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    final Class resolvedClass = (Class) ReflectionCache.loadClass(13
                                            - View.resolveSize(0, 0), 1501 - Color.argb(0, 0, 0, 0),
                                            (char) TextUtils.indexOf("", ""));
                                    final byte b = (byte) 0;
                                    final byte b2 = (byte) b;
                                    final Object[] name = new Object[1];
                                    decodeBytes(b, b2, (byte) b2, name);
                                    method = resolvedClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                second = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            block[0] = second;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the transformed pair is written at the same position it
                        // was read from.
                        dest[cursor.position] = block[0];
                        dest[cursor.position + 1] = block[1];
                        try {
                            // Nothing else in the outer loop changes cursor.position, so the loop
                            // only ends if this reflective call moves it forward.
                            final Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(632818852);
                            if (method == null) {
                                final Class resolvedClass = (Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0)
                                        + 16777273, 1543 - View.combineMeasuredStates(0, 0),
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                final byte b = (byte) 0;
                                final byte b2 = (byte) (b + 1);
                                final Object[] name = new Object[1];
                                decodeBytes(b, b2, (byte) (b2 - 1), name);
                                method = resolvedClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable t) {
                            failure = t;
                        }
                    }
                    // Reflective calls wrap exceptions in InvocationTargetException, so the cause
                    // is rethrown when present; otherwise the throwable itself is rethrown.
                    final Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // The result keeps only the first length chars of dest; a length larger than
            // dest.length makes this constructor throw StringIndexOutOfBoundsException.
            array[0] = new String(dest, 0, length);
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow with its original type, even
            // though no throws clause is declared.
            throw rethrow(undeclared);
        }
    }

    // Builds a string from stringData, each byte adding to the running value of the previous one.
    private static void decodeBytes(final int n, final byte b, final byte b2, final Object[] array) {
        final byte[] data = stringData;
        // The start index, the output length and the first value all derive from the arguments;
        // length = 1 - 3n, so n of 0 yields a one-byte string.
        int index = 3 - b2 * 4;
        final int length = 1 - n * 3;
        int value = 111 - b * 4;
        final byte[] charArray = new byte[length];
        int i;
        // Without a data array, the first value is shifted by the start index; both branches start
        // writing at slot 0.
        if (data == null) {
            value += index;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            // index is advanced before each read, so the first byte taken from data is at the
            // start index plus one.
            index++;
            charArray[i] = (byte) value;
            // The method returns as soon as length bytes are written, so a length of one reads
            // nothing from data.
            if (++i == length) {
                // The deprecated String(byte[], int hibyte) constructor forms each char from
                // hibyte 0 as the high 8 bits and the byte as the low 8 bits.
                array[0] = new String(charArray, 0);
                return;
            }
            value = data[index] + value;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time; the
        // RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
