/*
 * Inflates and binds a list item layout whose root is a LinearLayout holding an ImageView and a
 * TextView, found by the ids R.id.iconReader and R.id.item. The one-argument inflate passes a null
 * parent to the three-argument inflate. That method inflates R.layout.reader_type_item, adds the
 * view to the parent itself when asked, and hands it to bind, which looks up both children and
 * wraps them. When a child is missing, bind builds its error message by running decodeChars, which
 * calls a round function and a cursor step found by reflection; decodeBytes supplies their method
 * names, and ReflectionCache.methodCache keeps the Method objects. Every instance and static
 * method shares the static counters, which are changed without locking.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ReaderTypeItemBinding {
    // Counters stepped on every call; their parity picks between otherwise equivalent branches.
    private static int decodePrimaryCounter = 0;
    private static int decodeSecondaryCounter = 1;
    /**
     * Each method sets one of these counters from the other plus a constant, modulo 128, so both
     * stay within 0 to 127 however calls interleave.
     */
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * decodeChars reads all four keys: cipherKey0 and cipherKey2 are XORed with a 64-bit constant
     * and cut to a char before being added in the mixing step, while cipherKey1 and cipherKey3 go
     * to the round function as its last argument.
     */
    private static char cipherKey3 = '\ub429';
    private static char cipherKey0 = '\u0c52';
    private static char cipherKey1 = '\ub6bc';
    private static char cipherKey2 = '\uce14';

    /**
     * Holds the inflated root itself; getRoot and getRootLayout both return this same object.
     */
    private final LinearLayout rootView;

    public final ImageView iconReader;

    public final TextView item;

    private ReaderTypeItemBinding(LinearLayout rootView, ImageView iconReader, TextView item) {
        this.rootView = rootView;
        this.iconReader = iconReader;
        this.item = item;
    }

    /**
     * Delegates to getRootLayout and widens the result to View, stepping the shared counters
     * before and after the call.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int next = primaryCounter + 101;
        secondaryCounter = next % 128;
        int parity = next % 2;
        LinearLayout root = getRootLayout();
        int after = secondaryCounter + 73;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return root;
    }

    public final LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int next = secondaryCounter + 123;
        primaryCounter = next % 128;
        int parity = next % 2;
        LinearLayout root = this.rootView;
        if (parity != 0) {
            int crash = 67 / 0;
        }
        return root;
    }

    /**
     * With a null parent, no layout params are generated for the root from the parent, and nothing
     * is attached.
     */
    public static ReaderTypeItemBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int next = primaryCounter + 99;
        secondaryCounter = next % 128;
        int parity = next % 2;
        ReaderTypeItemBinding binding = inflate(inflater, null, false);
        int after = secondaryCounter + 67;
        primaryCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 86 / 0;
        }
        return binding;
    }

    public static ReaderTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int unused = 2 % 2;
        // The view is always inflated with attach set to false, so the returned view is the item's
        // own root rather than the parent; a non-null parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.reader_type_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            int next = primaryCounter + 35;
            secondaryCounter = next % 128;
            if (next % 2 == 0) {
                parent.addView(root);
                throw null;
            }
            parent.addView(root);
            int after = secondaryCounter + 5;
            primaryCounter = after % 128;
            int afterParity = after % 2;
        }
        return bind(root);
    }

    /**
     * Checks the children in a fixed order, icon first and then text, and returns a binding only
     * when both are found.
     */
    public static ReaderTypeItemBinding bind(View rootView) {
        int unused = 2 % 2;
        int next = primaryCounter + 115;
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            ImageView ignored = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconReader);
            throw null;
        }
        // id always holds the last id looked up, so the error below names the first missing child.
        // For example, if the icon is found but the text is not, id is R.id.item when the lookup
        // fails.
        int id = R.id.iconReader;
        ImageView iconReader = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconReader != null) {
            id = R.id.item;
            TextView item = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (item != null) {
                // This cast fails with a ClassCastException if the given view is not a
                // LinearLayout.
                LinearLayout layout = (LinearLayout) rootView;
                ReaderTypeItemBinding binding = new ReaderTypeItemBinding(layout, iconReader, item);
                int after = primaryCounter + 49;
                secondaryCounter = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return binding;
            }
        }
        // getResourceName returns the full "package:type/entry" name of the missing child's id.
        String name = rootView.getResources().getResourceName(id);
        // resolveOpacity returns its first argument when both are equal, so the requested length
        // here is 31.
        int decodedLength = Drawable.resolveOpacity(0, 0) + 31;
        char[] decodedChars = {};
        Object[] decoded = new Object[1];
        decodeChars(decodedLength, decodedChars, decoded);
        // The message is the decoded prefix followed by the resource name; interning makes equal
        // prefixes share one String instance.
        String message = ((String) decoded[0]).intern().concat(name);
        throw new NullPointerException(message);
    }

    private static final byte[] encodedBytes = {};
    private static final int seed = 146;

    // Deciphers the chars two at a time in 16 rounds; the round function is looked up
    // reflectively and cached by id.
    private static void decodeChars(int len, char[] chars, Object[] result) {
        // Any throwable, checked ones from reflection included, ends in the outer catch and leaves
        // through sneakyThrow.
        try {
            int unused = 2 % 2;
            var t = new CipherCursor();
            // Each pass of the outer loop fills two positions of this buffer of the same length as
            // the input.
            var decipheredCharacters = new char[chars.length];
            t.position = 0;
            char[] spKey = new char[2];
            // Only the reflective cursor call, which receives t, can change t.position, so this
            // loop depends on that call to move the cursor forward.
            while (t.position < chars.length) {
                int next = decodePrimaryCounter + 113;
                decodeSecondaryCounter = next % 128;
                int parity = next % 2;
                // k is reset for each pair and falls by 40503 after each round, so it is 58224 in
                // the first round and 17721 in the second.
                int k = 58224;
                if (parity == 0) {
                    spKey[1] = chars[t.position];
                    spKey[0] = chars[t.position];
                } else {
                    spKey[0] = chars[t.position];
                    spKey[1] = chars[t.position + 1];
                }
                int round = 0;
                while (true) {
                    Throwable failure;
                    rounds: {
                        // Each round first replaces spKey[1], computed from spKey[0], and then
                        // replaces spKey[0], computed from the new spKey[1].
                        if (round < 16) {
                            int step = decodeSecondaryCounter + 47;
                            decodePrimaryCounter = step % 128;
                            int stepParity = step % 2;
                            char d2 = spKey[1];
                            char d1 = spKey[0];
                            // Because + binds tighter than ^, this is (d1 + k) XOR ((d1 << 4) +
                            // key); for d1 = 1 in the first round, that is 58225 XOR (16 + key).
                            int mixed = d1 + k
                                    ^ (d1 << 4) + (char) (int) (cipherKey0 ^ 0x82521d3608fd4743L);
                            int shifted = d1 >>> 5;
                            char roundKey = cipherKey1;
                            char d0;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) d2;
                                // Both halves of a round use the same cache id, so the Method is
                                // resolved once, on first use, and reused by every later round and
                                // call.
                                Object cached = ReflectionCache.methodCache.get(-1727891620);
                                if (cached == null) {
                                    int classId = TextUtils.indexOf("", "", 0, 0) + 13;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class owner = (Class) ReflectionCache.resolveClass(classId,
                                            1501 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] methodName = new Object[1];
                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy, methodName);
                                    cached = owner.getMethod((String) methodName[0], int.class, int.class,
                                            int.class, int.class);
                                    ReflectionCache.methodCache.put(-1727891620, cached);
                                }
                                // A null receiver means the round function is static; it takes
                                // four ints and returns a Character, which is unboxed here.
                                d0 = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            spKey[1] = d0;
                            char other = spKey[0];
                            int mixedNext = d0 + k
                                    ^ (d0 << 4) + (char) (int) (cipherKey2 ^ 0x82521d3608fd4743L);
                            int shiftedNext = d0 >>> 5;
                            char roundKeyNext = cipherKey3;
                            char d0Next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyNext;
                                args[2] = shiftedNext;
                                args[1] = mixedNext;
                                args[0] = (int) other;
                                Object cached = ReflectionCache.methodCache.get(-1727891620);
                                if (cached == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class owner = (Class) ReflectionCache.resolveClass((zoomControlsTimeout
                                            < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 12,
                                            TextUtils.lastIndexOf("", '0', 0) + 1502,
                                            (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] methodName = new Object[1];
                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy, methodName);
                                    cached = owner.getMethod((String) methodName[0], int.class, int.class,
                                            int.class, int.class);
                                    ReflectionCache.methodCache.put(-1727891620, cached);
                                }
                                d0Next = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            spKey[0] = d0Next;
                            k -= 40503;
                            round++;
                            int roundStep = decodeSecondaryCounter + 1;
                            decodePrimaryCounter = roundStep % 128;
                            int roundParity = roundStep % 2;
                            continue;
                        }
                        // Reached after all 16 rounds; the pair is written back to the same two
                        // positions it came from.
                        decipheredCharacters[t.position] = spKey[0];

                        decipheredCharacters[t.position + 1] = spKey[1];

                        try {
                            Object[] args = {t, t};
                            // The cursor step is resolved and cached under its own id, separately
                            // from the round function, and takes the cursor as both of its
                            // arguments.
                            Object cached = ReflectionCache.methodCache.get(632818852);
                            if (cached == null) {
                                int classId = 56 - TextUtils.indexOf("", '0', 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class owner = (Class) ReflectionCache.resolveClass(classId,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1542,
                                        (char) (-1 - TextUtils.indexOf("", '0')));
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                Object[] methodName = new Object[1];
                                decodeBytes(one, zero, (byte) zero, methodName);
                                cached = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(632818852, cached);
                            }
                            ((Method) cached).invoke(null, args);
                            // Leaves the inner loop after a successful cursor step, so the outer
                            // loop goes on to the next pair.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // A failure inside a method called through Method.invoke arrives wrapped in
                    // InvocationTargetException, so the cause is thrown when present so that the
                    // real exception comes out.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // len must not exceed the buffer length, or the String constructor throws
            // StringIndexOutOfBoundsException.
            result[0] = new String(decipheredCharacters, 0, len);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Produces initVal * 4 + 1 bytes as a running value: it starts from 111 - len * 4, and each
     * later byte subtracts the next table byte.
     */
    private static void decodeBytes(int len, byte initIdx, byte initVal, Object[] result) {
        int lookupData = 111 - len * 4;
        int last = initVal * 4;
        byte[] source = encodedBytes;
        int keyIdx = 3 - initIdx * 2;
        byte[] result2 = new byte[last + 1];
        int i;
        // Only when the table is null is the starting value recomputed from last and keyIdx.
        if (source == null) {
            lookupData = last + -keyIdx;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            result2[i] = (byte) lookupData;
            keyIdx++;
            int nextIdx = i + 1;
            // The check comes after the write, so the last byte is written before returning and
            // the table is never read past it. When initVal is 0, one byte is written and the
            // table is not read at all.
            if (i == last) {
                // This String constructor sets each char to (0 << 8) | (byte & 0xff), so every
                // byte maps to a char from 0 to 255.
                result[0] = new String(result2, 0);
                return;
            }
            // keyIdx is incremented before this read, so the first table byte read is at index 4 -
            // initIdx * 2.
            lookupData += -source[keyIdx];
            i = nextIdx;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check at run time and the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
