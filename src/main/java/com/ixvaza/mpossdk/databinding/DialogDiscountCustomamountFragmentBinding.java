/*
 * Binds the child views of the inflated dialog layout to typed public fields. `inflate` inflates
 * the layout, attaches it to the parent only when asked, and hands the root to `bind`. `bind`
 * looks up each child by id in a fixed order and builds the binding once every lookup succeeds. If
 * a lookup fails, it throws a `NullPointerException` whose message is a prefix from `decodeString`
 * joined to the resource name of the missing id. `decodeString` maps characters through
 * reflectively loaded methods, caches them in `ReflectiveLoader.methodCache`, and takes their
 * names from `decodeName`; the static counters are shared by every method and change on each call.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CharCursor;
import support.ReflectiveLoader;
import androidx.viewbinding.ViewBindings;

public final class DialogDiscountCustomamountFragmentBinding {
    // Byte table and seed used when decoding reflective method names.
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    // Counters that only steer opaque branches in the string decoder.
    private static int decodeFlowIn;
    private static int decodeFlowOut;
    // Counters that only steer opaque branches in the binding methods.
    private static int flowIn;
    private static int flowOut;
    // Key passed to the reflective character mapping.
    private static int charKey;
    public final LinearLayout buttonAccept1;
    public final LinearLayout buttonCancel1;
    public final EditText editTextAmount;
    /**
     * The view passed to `bind`, cast to `LinearLayout`; both `getRoot` and `getRootLayout` return
     * it.
     */
    private final LinearLayout rootView;
    public final TextView textViewAccept;
    public final TextView textViewCancel;
    public final TextView textViewCurrency;
    public final View view2;

    static {
        NAME_SEED = 238;
        decodeFlowIn = 0;
        decodeFlowOut = 1;
        flowIn = 0;
        flowOut = 1;
        charKey = 1640644308;
    }

    /**
     * Private, so instances come only from `bind` and only after every child view has been found.
     */
    private DialogDiscountCustomamountFragmentBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, EditText editText, TextView textView, TextView textView2, TextView textView3, View view) {
        this.rootView = linearLayout;
        this.buttonAccept1 = linearLayout2;
        this.buttonCancel1 = linearLayout3;
        this.editTextAmount = editText;
        this.textViewAccept = textView;
        this.textViewCancel = textView2;
        this.textViewCurrency = textView3;
        this.view2 = view;
    }

    /**
     * Looks children up under `view` one at a time; each later lookup runs only if the earlier
     * ones returned non-null, so the first missing view decides the error message.
     */
    public static DialogDiscountCustomamountFragmentBinding bind(View view) {
        int i = flowIn + 25;
        flowOut = i % 128;
        int i1 = i % 2;
        // `i2` is overwritten with each id just before its lookup, so whenever control reaches the
        // error path it still holds the id that failed, e.g. `R.id.editTextAmount` if that view is
        // absent.
        int i2 = R.id.buttonAccept1;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
        // Label for the early exits taken when the cancel button is missing; every other failed
        // check falls out of the nested ifs to the same error code below.
        missing: {
            if (linearLayout != null) {
                int i3 = flowOut + 1;
                flowIn = i3 % 128;
                LinearLayout linearLayout2;
                if (i3 % 2 != 0) {
                    i2 = R.id.buttonCancel1;
                    linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                    int i4 = 27 / 0;
                    if (linearLayout2 == null) {
                        break missing;
                    }
                } else {
                    i2 = R.id.buttonCancel1;
                    linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                    if (linearLayout2 == null) {
                        break missing;
                    }
                }
                i2 = R.id.editTextAmount;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, i2);
                if (editText != null) {
                    i2 = R.id.textViewAccept;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView != null) {
                        i2 = R.id.textViewCancel;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                        if (textView2 != null) {
                            i2 = R.id.textViewCurrency;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                            if (textView3 != null) {
                                int i6 = flowIn + 27;
                                flowOut = i6 % 128;
                                int i7 = i6 % 2;
                                i2 = R.id.view2;
                                View foundView = ViewBindings.findChildViewById(view, i2);
                                if (foundView != null) {
                                    // The root itself is cast to `LinearLayout`, so a layout whose
                                    // root is another view type fails here with a
                                    // `ClassCastException` rather than the message below.
                                    return new DialogDiscountCustomamountFragmentBinding((LinearLayout) view, linearLayout, linearLayout2, editText, textView, textView2, textView3, foundView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name, which forms the tail of the exception
        // message.
        String resourceName = view.getResources().getResourceName(i2);
        Object[] result = new Object[1];
        decodeString(31 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 95, true, Color.alpha(0) + 18, new char[]{}, result);
        // The decoded prefix is interned and then joined to the resource name, giving one message
        // per missing view.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    /**
     * Inflates with no parent and no attachment, so the returned root is detached and sized
     * without parent layout params.
     */
    public static DialogDiscountCustomamountFragmentBinding inflate(LayoutInflater layoutInflater) {
        int i = flowIn + 9;
        flowOut = i % 128;
        int i2 = i % 2;
        DialogDiscountCustomamountFragmentBinding inflate = inflate(layoutInflater, null, false);
        int i3 = flowOut + 69;
        flowIn = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    public static DialogDiscountCustomamountFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = flowOut + 103;
        flowIn = i % 128;
        int i2 = i % 2;
        // Always passes `false` for attach, even with a parent, so the parent only supplies layout
        // params; attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.dialog_discount_customamount_fragment, viewGroup, false);
        // When `z` is true, `viewGroup` must be non-null, since `addView` is called on it
        // directly.
        if (z) {
            viewGroup.addView(inflate);
            int i3 = flowIn + 41;
            flowOut = i3 % 128;
            int i4 = i3 % 2;
        }
        // Binding happens after any attachment, so a failed lookup still leaves the inflated view
        // attached to `viewGroup`.
        return bind(inflate);
    }

    /**
     * Returns the same object as `getRootLayout`, typed as plain `View`.
     */
    public final View getRoot() {
        int i = flowIn + 27;
        flowOut = i % 128;
        int i2 = i % 2;
        LinearLayout rootLayout = getRootLayout();
        int i3 = flowOut + 17;
        flowIn = i3 % 128;
        int i4 = i3 % 2;
        return rootLayout;
    }

    public final LinearLayout getRootLayout() {
        int i = flowIn + 49;
        int i1 = i % 128;
        flowOut = i1;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        LinearLayout linearLayout = this.rootView;
        int i2 = i1 + 45;
        flowIn = i2 % 128;
        int i3 = i2 % 2;
        return linearLayout;
    }

    /**
     * Decodes a character table into out[0]: each character is shifted by the offset and mapped
     * through a reflectively loaded method, then the result is rotated and optionally reversed.
     */
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] source, Object[] out) {
        try {
            CharCursor cursor = new CharCursor();
            // Output buffer of `length` chars, filled in place at `cursor.index` as the reflective
            // cursor method advances the index.
            char[] chars = new char[length];
            cursor.index = 0;
            Throwable error;
            decoding: while (true) {
                // Runs once every position has been filled, and applies rotation and then reversal
                // before building the string.
                if (cursor.index >= length) {
                    // Rotates left by `rotation`. For example, with `length` 5 and `rotation` 2,
                    // "abcde" becomes "cdeab": `copy[0..2)` goes to the end and `copy[2..5)` to
                    // the front. `rotation` must not exceed `length`, or `arraycopy` throws.
                    if (rotation > 0) {
                        cursor.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation);
                        System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation);
                    }
                    if (reverse) {
                        int i3 = decodeFlowIn + 27;
                        decodeFlowOut = i3 % 128;
                        char[] reversed;
                        if (i3 % 2 == 0) {
                            reversed = new char[length];
                            cursor.index = 1;
                        } else {
                            reversed = new char[length];
                            cursor.index = 0;
                        }
                        // Writes the characters back to front, so "abc" becomes "cba"; the loop
                        // relies on the invoked cursor method to move `cursor.index` forward.
                        while (cursor.index < length) {
                            reversed[cursor.index] = chars[length - cursor.index - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                // The reflective method is resolved and stored on first use only,
                                // so later calls skip the class load and the name decoding.
                                Object method = ReflectiveLoader.methodCache.get(-1901586004);
                                if (method == null) {
                                    int i4 = 39 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class loadedClass = (Class) ReflectiveLoader.loadClass(i4,
                                            408 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            (char) Color.argb(0, 0, 0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) b1, name);
                                    method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectiveLoader.methodCache.put(-1901586004, method);
                                }
                                // Advances the cursor.
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        }
                        int i4 = decodeFlowIn + 101;
                        decodeFlowOut = i4 % 128;
                        int i5 = i4 % 2;
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                // Each source char is offset before mapping; with `offset` 3, 'a' (97) becomes
                // 100.
                cursor.current = source[cursor.index];
                chars[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char c = chars[position];
                // The shifted char and `charKey` are passed as two ints to a static method loaded
                // by reflection, whose boxed `Character` result replaces the char.
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = ReflectiveLoader.methodCache.get(-697320721);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        float minVolume1 = AudioTrack.getMinVolume();
                        Class loadedClass = (Class) ReflectiveLoader.loadClass(4
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 303,
                                (char) (android.os.Process.myTid() >> 22));
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        method = loadedClass.getMethod((String) name[0], int.class, int.class);
                        ReflectiveLoader.methodCache.put(-697320721, method);
                    }
                    // Unboxing assumes the invoked method returns a non-null `Character`; a null
                    // result throws here and is routed to the error path.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                chars[position] = charValue;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectiveLoader.methodCache.get(-1901586004);
                    if (method == null) {
                        int i4 = 39 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int i5 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 407;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class loadedClass = (Class) ReflectiveLoader.loadClass(i4, i5,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectiveLoader.methodCache.put(-1901586004, method);
                    }
                    // Advances the cursor.
                    ((Method) method).invoke(null, args);
                    // On success, moves on to the next position; any throwable from loading or
                    // invoking breaks out of the loop with `error` set.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Reflective invocation wraps the target's exception, so the cause is rethrown when
            // present and the raw throwable otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes every throwable, checked or not, to the caller unchanged through `rethrow`.
            throw rethrow(thrown);
        }
    }

    /** Builds a method name from NAME_TABLE into out[0]. */
    private static void decodeName(short s, int i, int i1, Object[] out) {
        // Builds `i1 * 2 + 1` bytes: the first byte is `73 - s`, and each later byte adds the next
        // table entry, read from `i * 3 + 4` onward. For example, `i1` = 2 writes 5 bytes and
        // reads 4 table entries.
        int length = i1 * 2 + 1;
        int value = 73 - s;
        byte[] table = NAME_TABLE;
        int position = i * 3 + 4;
        byte[] bytes = new byte[length];
        int index;
        // With no table, `value` restarts at `position + length` and reading starts one entry
        // later.
        if (table == null) {
            int next = position;
            next++;
            index = 0;
            value = position + length;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            // Stops once `length` bytes are written, before any further table read, so a one-byte
            // name never touches the table.
            if (next == length) {
                // This constructor takes each byte as the low 8 bits of a char with a zero high
                // byte, so no charset is involved.
                out[0] = new String(bytes, 0);
                return;
            }
            byte b = table[position];
            position++;
            index = next;
            value += b;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to `T` is erased, so the original throwable is thrown as is; the
        // `RuntimeException` return type only lets callers write `throw rethrow(...)`.
        throw (T) thrown;
    }
}
