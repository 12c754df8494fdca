/*
 * Connects a toolbar layout, a RelativeLayout root holding an AppCompatImageView, to typed fields
 * so callers can reach its views without repeated lookups. Both inflate overloads inflate the
 * layout and pass the view to bind, which finds the image child by id and builds the binding
 * object. When the child is missing, bind decodes a message prefix with decodeString and throws a
 * NullPointerException naming the absent resource. decodeString turns a slice of a static
 * character table into text through per-character steps whose helper methods are resolved
 * reflectively once and kept in ReflectionCache. Shared static counters are advanced modulo 128 by
 * the binding and decoding methods.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every binding holds views taken from one inflated
 * toolbar_content hierarchy.
 */
public final class ToolbarContentBinding {
    /**
     * Supplies the per-byte deltas that decodeName subtracts; it is read only when decodeName is
     * asked for more than one byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 168;
    /**
     * decodeState and decodeSeed are written only inside decodeString, each time reduced modulo
     * 128, so once set they stay within 0..127.
     */
    private static int decodeState = 0;
    private static int decodeSeed = 1;
    /**
     * flowState and flowSeed are shared by the binding methods, and every write reduces modulo
     * 128; being static, all instances see the same values.
     */
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Holds the characters that decodeString maps, slices and transforms; params[0] and params[1]
     * index into it.
     */
    private static char[] encodedChars = {};
    private final RelativeLayout rootView;
    public final AppCompatImageView logoApp;
    /**
     * bind passes the same RelativeLayout as both the root and this field, so logoAppLayout and
     * getRootLayout() refer to one object.
     */
    public final RelativeLayout logoAppLayout;

    public final View getRoot() {
        int i = 2 % 2;
        int next = flowSeed + 107;
        flowState = next % 128;
        if (next % 2 != 0) {
            getRootLayout();
            throw null;
        }
        // Delegates to getRootLayout, so both accessors hand back the same root stored at
        // construction.
        return getRootLayout();
    }

    /**
     * Private so that only bind, after checking that the image child exists, can build an
     * instance.
     */
    private ToolbarContentBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.logoApp = appCompatImageView;
        this.logoAppLayout = relativeLayout2;
    }

    public final RelativeLayout getRootLayout() {
        int i = 2 % 2;
        int next = flowState + 49;
        flowSeed = next % 128;
        int parity = next % 2;
        RelativeLayout rootView = this.rootView;
        if (parity == 0) {
            int unused = 22 / 0;
        }
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to add the returned root to a
     * hierarchy.
     */
    public static ToolbarContentBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int next = flowSeed + 41;
        flowState = next % 128;
        int parity = next % 2;
        ToolbarContentBinding bind = inflate(layoutInflater, null, false);
        int after = flowSeed + 79;
        flowState = after % 128;
        int afterParity = after % 2;
        return bind;
    }

    /**
     * The inflater is always told not to attach, so a given parent only supplies layout
     * parameters; the view is added by hand below when z is true, which requires viewGroup to be
     * non-null.
     */
    public static ToolbarContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int next = flowSeed + 55;
        flowState = next % 128;
        int parity = next % 2;
        View inflate2 = layoutInflater.inflate(R.layout.toolbar_content, viewGroup, false);
        if (z) {
            int attach = flowState + 81;
            flowSeed = attach % 128;
            int attachParity = attach % 2;
            viewGroup.addView(inflate2);
        }
        // Both inflate paths end here, so the id lookup and the missing-view error live only in
        // bind.
        return bind(inflate2);
    }

    /**
     * The passed view must itself be a RelativeLayout, because it is cast and used as the root; a
     * view of any other type raises ClassCastException once the child is found.
     */
    public static ToolbarContentBinding bind(View view) {
        int i = 2 % 2;
        int next = flowSeed + 59;
        flowState = next % 128;
        if (next % 2 != 0) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.logo_app);
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = R.id.logo_app;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i3);
        // A null result means no descendant carries R.id.logo_app, and control falls through to
        // the error path.
        if (appCompatImageView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            ToolbarContentBinding binding = new ToolbarContentBinding(relativeLayout, appCompatImageView, relativeLayout);
            int after = flowSeed + 11;
            flowState = after % 128;
            int afterParity = after % 2;
            return binding;
        }
        // The resource's full name is looked up from the same id, so the message identifies which
        // child is missing.
        String resourceName = view.getResources().getResourceName(i3);
        int[] params = {};
        byte[] flags = {};
        Object[] objArr = new Object[1];
        // The decoded prefix is written into objArr[0] rather than returned, matching
        // decodeString's out-parameter style.
        decodeString(params, true, flags, objArr);
        // The decoded text is interned and the resource name appended before the exception is
        // thrown.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from the encoded character table; params holds offset, length, shift and rotation.
    private static void decodeString(int[] params, boolean reverse, byte[] flags, Object[] out) {
        // The whole body sits inside one try so that any throwable, checked or not, leaves through
        // sneakyThrow without a throws clause.
        try {
            int i = 2 % 2;
            // A single mutable index is shared by the keyed loop, the reverse loop and the shift
            // loop, and it is also handed to a reflective helper.
            IndexHolder cursor = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = ToolbarContentBinding.encodedChars;
            Throwable failure;
            decode: {
                // When the table is present, every character is first replaced by the result of a
                // one-argument static helper, and the rest of the method works on that mapped
                // copy.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int pos = 0; pos < tableLength; pos++) {
                        char ch = table[pos];
                        char mappedChar;
                        try {
                            Object[] args = {(int) ch};
                            // Helpers are cached under fixed integer keys, so class resolution and
                            // getMethod run only on the first miss for each key; later calls reuse
                            // the stored Method.
                            Object method = ReflectionCache.methods.get(-647888390);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) ReflectionCache.resolveClass((currentThreadTimeMillis
                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3,
                                        1435 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        (char) (android.os.Process.myPid() >> 22));
                                byte count = (byte) 0;
                                byte base = (byte) (count + 2);
                                Object[] nameOut = new Object[1];
                                decodeName(count, base, (byte) (base - 2), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(-647888390, method);
                            }
                            // The helper is static, hence the null receiver, and its boxed result
                            // is unboxed to a Character.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // Leaving the labeled block sends any failure to the unwrapping step
                            // after it instead of continuing with a partly mapped table.
                            failure = caught;
                            break decode;
                        }
                        mapped[pos] = mappedChar;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // Copies length characters starting at offset, so offset plus length must not
                // exceed the table size, or arraycopy throws.
                System.arraycopy(table, offset, chars, 0, length);
                // flags needs at least length entries, one per character; each entry chooses which
                // two-argument helper combines the current character with the previous output
                // character.
                if (flags != null) {
                    char[] keyed = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        if (flags[cursor.index] == 1) {
                            int next = decodeSeed + 113;
                            decodeState = next % 128;
                            if (next % 2 != 0) {
                                int target = cursor.index;
                                char current = chars[cursor.index];
                                char keyedChar;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methods.get(-2099486902);
                                    if (method == null) {
                                        int classIndex = 24 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        int classOffset = 1334 - TextUtils.indexOf("", '0');
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class owner = (Class) ReflectionCache.resolveClass(classIndex, classOffset,
                                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                                        byte count = (byte) 0;
                                        byte base = (byte) (count + 3);
                                        Object[] nameOut = new Object[1];
                                        decodeName(count, base, (byte) (base - 3), nameOut);
                                        method = owner.getMethod((String) nameOut[0], int.class, int.class);
                                        ReflectionCache.methods.put(-2099486902, method);
                                    }
                                    keyedChar = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break decode;
                                }
                                keyed[target] = keyedChar;
                                throw null;
                            }
                            // In this branch the helper receives the current character and the
                            // last character produced, so each output depends on everything before
                            // it.
                            int target = cursor.index;
                            char current = chars[cursor.index];
                            char keyedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-2099486902);
                                if (method == null) {
                                    int classIndex = 24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int classOffset = KeyEvent.normalizeMetaState(0) + 1335;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class owner = (Class) ReflectionCache.resolveClass(classIndex, classOffset,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                                    byte count = (byte) 0;
                                    byte base = (byte) (count + 3);
                                    Object[] nameOut = new Object[1];
                                    decodeName(count, base, (byte) (base - 3), nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2099486902, method);
                                }
                                keyedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            keyed[target] = keyedChar;
                        } else {
                            // Flag values other than 1 use a different cached helper with the same
                            // current-and-previous argument pair.
                            int target = cursor.index;
                            char current = chars[cursor.index];
                            char keyedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-195520454);
                                if (method == null) {
                                    int classIndex = ImageFormat.getBitsPerPixel(0) + 5;
                                    int classOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1473;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class owner = (Class) ReflectionCache.resolveClass(classIndex, classOffset,
                                            (char) (1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                                    byte count = (byte) 0;
                                    byte base = (byte) count;
                                    Object[] nameOut = new Object[1];
                                    decodeName(count, base, (byte) base, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(-195520454, method);
                                }
                                keyedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            keyed[target] = keyedChar;
                        }
                        // Chaining uses the transformed character, not the input one, so changing
                        // the order of positions changes every later result.
                        previous = keyed[cursor.index];
                        try {
                            // The loop has no increment of its own, so cursor.index advances only
                            // through this reflective call, which receives the cursor as both
                            // arguments.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(470937585);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString("")
                                        + 4, 1489 - TextUtils.indexOf("", "", 0, 0),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                                byte count = (byte) 0;
                                byte base = (byte) (count + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(count, base, (byte) (base - 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                        int after = decodeSeed + 7;
                        decodeState = after % 128;
                        int afterParity = after % 2;
                    }
                    chars = keyed;
                }
                int start;
                // Rotates left by rotation places, which must not exceed length; for example
                // "abcde" with rotation 2 gives split 3, "ab" moves to positions 3..4 and "cde" to
                // 0..2, producing "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    start = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    start = 0;
                }
                // Reverses the current characters into a new array; continuing the example,
                // "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = start;
                        if (cursor.index >= length) {
                            break;
                        }
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        start = cursor.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from each character; for example
                // 'e' (101) with shift 3 becomes 'b' (98).
                if (shift > 0) {
                    int next = decodeSeed + 83;
                    decodeState = next % 128;
                    int parity = next % 2;
                    int pos = 0;
                    while (true) {
                        cursor.index = pos;
                        if (cursor.index >= length) {
                            break;
                        }
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        pos = cursor.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is rethrown when present, letting callers see the helper's original failure.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a reflective method name from the encoded byte table.
    private static void decodeName(byte count, byte base, short start, Object[] out) {
        // Every call here passes count 0, which makes last 0, so the result is a single byte equal
        // to 121 minus base, and the loop returns before reading nameBytes.
        int index = 4 - start * 3;
        int value = 121 - base;
        byte[] source = nameBytes;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        int position = 0;
        // Without a byte table the first value comes from index and last instead, and index moves
        // forward by one.
        if (source == null) {
            value = index++ + -last;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor sets each char's high byte to the given
                // value, here 0, so every byte maps to a char in the 0..255 range.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
