/*
 * Binds the views of the authorization-code layout to typed fields and builds instances either by
 * inflating the layout or by binding an existing view. The single-argument inflate calls the
 * three-argument inflate with no parent. The three-argument inflate inflates the layout, attaches
 * it to the parent only on request, then hands the view to bind. bind looks up each child by id in
 * a fixed order and returns a binding only when every lookup succeeds. On the first missing view,
 * bind builds a message with decodeString and throws a NullPointerException that names the missing
 * resource. Static counters are updated modulo 128 on these calls, and decodeString and
 * decodeMethodName share the static encodedBytes table.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class AuthorizationCodeVisibilityBinding {
    private static final byte[] encodedBytes = {};
    /**
     * Assigned 254 in the static block and not read by any method here.
     */
    private static final int seed;
    /**
     * decodeIndex and decodeOffset are updated modulo 128 inside decodeString; each new value is
     * the old decodeIndex plus a constant.
     */
    private static int decodeIndex;
    private static int decodeOffset;
    /**
     * pendingIndex and pendingOffset are updated modulo 128 by getRoot, getRootView, both inflate
     * methods and bind.
     */
    private static int pendingIndex;
    private static int pendingOffset;
    /**
     * Passed as the second int argument, with each shifted char as the first, to the reflected
     * per-character method in decodeString.
     */
    private static int charKey;
    public final AppCompatTextView aprobationNumberRefTv;
    public final AppCompatTextView aprobationTitle;
    public final ConstraintLayout copyAprobationCode;
    public final ImageView copyAprobationCodeIcon;
    /**
     * Holds the same object as rootView, because bind passes the root view for both constructor
     * arguments.
     */
    public final ConstraintLayout includeAuthorizationCode;
    private final ConstraintLayout rootView;

    static {
        // Starting values for the shared counters; each later update is a sum reduced modulo 128,
        // so the counters stay in 0..127.
        seed = 254;
        decodeIndex = 0;
        decodeOffset = 1;
        pendingIndex = 0;
        pendingOffset = 1;
        charKey = 1640644207;
    }

    /**
     * Returns the same ConstraintLayout as getRootView, widened to View. Example: with
     * pendingIndex at 0, pendingOffset becomes (0 + 81) % 128 = 81.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = pendingIndex + 81;
        pendingOffset = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout rootView = getRootView();
        int i4 = pendingIndex + 23;
        pendingOffset = i4 % 128;
        int i5 = i4 % 2;
        return rootView;
    }

    public final ConstraintLayout getRootView() {
        int i = 2 % 2;
        int i2 = pendingIndex;
        int i3 = i2 + 5;
        pendingOffset = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = i2 + 1;
        pendingOffset = i4 % 128;
        int i5 = i4 % 2;
        return constraintLayout;
    }

    /**
     * Private, so instances are only created by bind after every child view has been found.
     */
    private AuthorizationCodeVisibilityBinding(ConstraintLayout rootView, AppCompatTextView aprobationNumberRefTv, AppCompatTextView aprobationTitle, ConstraintLayout copyAprobationCode, ImageView copyAprobationCodeIcon, ConstraintLayout includeAuthorizationCode) {
        this.rootView = rootView;
        this.aprobationNumberRefTv = aprobationNumberRefTv;
        this.aprobationTitle = aprobationTitle;
        this.copyAprobationCode = copyAprobationCode;
        this.copyAprobationCodeIcon = copyAprobationCodeIcon;
        this.includeAuthorizationCode = includeAuthorizationCode;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * container.
     */
    public static AuthorizationCodeVisibilityBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = pendingOffset + 15;
        pendingIndex = i2 % 128;
        int i3 = i2 % 2;
        AuthorizationCodeVisibilityBinding inflate = inflate(layoutInflater, null, false);
        int i4 = pendingIndex + 79;
        pendingOffset = i4 % 128;
        int i5 = i4 % 2;
        return inflate;
    }

    /**
     * When z is true, viewGroup must be non-null, because addView is called on it directly.
     */
    public static AuthorizationCodeVisibilityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        // Passing the parent with attachToRoot false lets LayoutInflater build layout params from
        // the parent without adding the view; attaching is left to the z branch.
        View inflate = layoutInflater.inflate(R.layout.authorization_code_visibility, viewGroup, false);
        if (z) {
            int i2 = pendingOffset + 107;
            pendingIndex = i2 % 128;
            int i3 = i2 % 2;
            viewGroup.addView(inflate);
            int i4 = pendingIndex + 23;
            pendingOffset = i4 % 128;
            int i5 = i4 % 2;
        }
        // Whether attached or not, the inflated view goes through bind, so a layout missing any
        // expected id fails here.
        return bind(inflate);
    }

    /**
     * Looks up aprobationNumberRefTv, aprobationTitle, copyAprobationCode and
     * copyAprobationCodeIcon in that order and stops at the first one that is missing.
     */
    public static AuthorizationCodeVisibilityBinding bind(View view) {
        int i = 2 % 2;
        int i2 = pendingIndex + 101;
        pendingOffset = i2 % 128;
        // Holds the id of the most recent lookup, so after a failed lookup it names the view that
        // was missing.
        int id;
        // Breaking out of this block skips the successful return and falls through to the error
        // path below.
        missingView:
        {
            AppCompatTextView aprobationNumberRefTv;
            if (i2 % 2 == 0) {
                id = R.id.aprobationNumberRefTv;
                aprobationNumberRefTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                int i3 = 24 / 0;
                if (aprobationNumberRefTv == null) {
                    break missingView;
                }
            } else {
                id = R.id.aprobationNumberRefTv;
                aprobationNumberRefTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (aprobationNumberRefTv == null) {
                    break missingView;
                }
            }
            // Assigning id before each lookup keeps the error message correct for whichever view
            // turns out to be absent.
            id = R.id.aprobationTitle;
            AppCompatTextView aprobationTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (aprobationTitle != null) {
                int i3 = pendingIndex + 17;
                pendingOffset = i3 % 128;
                int i4 = i3 % 2;
                id = R.id.copyAprobationCode;
                ConstraintLayout copyAprobationCode = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (copyAprobationCode != null) {
                    id = R.id.copyAprobationCodeIcon;
                    ImageView copyAprobationCodeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (copyAprobationCodeIcon != null) {
                        // The bound view itself must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) view;
                        return new AuthorizationCodeVisibilityBinding(root, aprobationNumberRefTv, aprobationTitle, copyAprobationCode, copyAprobationCodeIcon, root);
                    }
                }
            }
        }
        // The full resource name of the missing id, in the form package:id/entry, is appended to
        // the message so the failing view can be identified.
        String resourceName = view.getResources().getResourceName(id);
        int i7 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 31;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Time since boot is positive, so the sign term is 1 and the offset passed to decodeString
        // is 282.
        int i8 = 283 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int rotation = (ViewConfiguration.getLongPressTimeout() >> 16) + 29;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(i7, i8, false, rotation, cArr, objArr);
        // decodeString leaves its result in objArr[0]; the resource name is appended to it to form
        // the exception message.
        String concat = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    // Rebuilds a string from offset chars, then optionally rotates and reverses it.
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] chars, Object[] out) {
        // Any Throwable from the body, checked or not, is passed to rethrow and propagates
        // unchanged without being declared.
        try {
            int i = 2 % 2;
            // Shared with the reflected helpers: they receive this object as both arguments and
            // read or change its index, current and rotation fields.
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            // Each pass handles one character. The only thing here that moves state.index forward
            // is the reflected call at the end of the pass, so the loop relies on that call to
            // end.
            while (true) {
                Throwable error;
                failed:
                {
                    // Once every character is filled in, the optional rotation and then the
                    // optional reversal run before the result is stored.
                    if (state.index >= length) {
                        // Rotates left by rotation places, which must not exceed length or
                        // arraycopy throws. Example: length 5 with rotation 2 turns abcde into
                        // cdeab.
                        if (rotation > 0) {
                            int i3 = decodeIndex + 107;
                            decodeOffset = i3 % 128;
                            int i4 = i3 % 2;
                            state.rotation = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            // The first rotation characters of the copy go to the end of result.
                            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                            // The remaining length minus rotation characters are shifted to the
                            // front.
                            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
                            int i5 = decodeIndex + 33;
                            decodeOffset = i5 % 128;
                            int i6 = i5 % 2;
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (true) {
                                if (state.index >= length) {
                                    result = reversed;
                                    break;
                                }
                                int i3 = decodeIndex + 71;
                                decodeOffset = i3 % 128;
                                if (i3 % 2 == 0) {
                                    int index = state.index;
                                    int index1 = state.index;
                                    reversed[index] = result[0];
                                    try {
                                        Object[] args = {state, state};
                                        // The method is looked up by int key and resolved through
                                        // reflection only when missing, then cached in
                                        // ReflectionCache.methods for later calls.
                                        Object method = ReflectionCache.methods.get(-1901586004);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.resolveClass(39
                                                    - KeyEvent.getDeadChar(0, 0), KeyEvent.normalizeMetaState(0) + 407,
                                                    (char) TextUtils.getOffsetAfter("", 0));
                                            byte b = (byte) (encodedBytes[2] + 1);
                                            byte b1 = (byte) (b + 1);
                                            Object[] name = new Object[1];
                                            decodeMethodName(b, b1, (byte) (b1 + 1), name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methods.put(-1901586004, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                        continue;
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                                // Mirrors the array: position i takes the character at length - 1
                                // - i, so abc becomes cba.
                                reversed[state.index] = result[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methods.get(-1901586004);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getDoubleTapTimeout()
                                                >> 16) + 39,
                                                407 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                (char) Color.blue(0));
                                        byte b = (byte) (encodedBytes[2] + 1);
                                        byte b1 = (byte) (b + 1);
                                        Object[] name = new Object[1];
                                        decodeMethodName(b, b1, (byte) (b1 + 1), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1901586004, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                            }
                        }
                        // The output array is used so the caller can read the string from out[0].
                        out[0] = new String(result);
                        return;
                    }
                    // Each output character starts as the input character plus offset; the
                    // reflected method then combines that value with charKey and returns the final
                    // character.
                    state.current = chars[state.index];
                    result[state.index] = (char) (offset + state.current);
                    int index = state.index;
                    char c = result[index];
                    int key = charKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        // Same lookup-then-cache pattern as the index call, with the method taking
                        // two int parameters.
                        Object method = ReflectionCache.methods.get(-697320721);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                    + 4, 303 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte b = (byte) (encodedBytes[2] + 1);
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(-697320721, method);
                        }
                        // The returned Character is unboxed into a char; if the call fails, the
                        // loop exits through the failed block.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    result[index] = charValue;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1901586004);
                        if (method == null) {
                            int i4 = (ViewConfiguration.getTouchSlop() >> 8) + 39;
                            int i5 = (KeyEvent.getMaxKeyCode() >> 16) + 407;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.resolveClass(i4, i5,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                            byte b = (byte) (encodedBytes[2] + 1);
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Method.invoke wraps exceptions in InvocationTargetException; throwing the cause,
                // when there is one, lets the original exception reach the caller.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from encodedBytes.
    private static void decodeMethodName(short start, byte lengthKey, byte valueKey, Object[] out) {
        // The read position starts four past start; the loop increments it before each read, so
        // the first byte read is at start + 5.
        int position = start + 4;
        // The output length is 1 - 4 * lengthKey, so lengthKey must be zero or negative. Example:
        // -2 gives 9 bytes.
        int length = 1 - lengthKey * 4;
        // The first output byte is valueKey + 72, kept to its low 8 bits when stored.
        int value = valueKey + 72;
        byte[] source = encodedBytes;
        byte[] bytes = new byte[length];
        int written;
        if (source == null) {
            written = 0;
            value = position + -length;
        } else {
            written = 0;
        }
        // Each pass stores the current value, then subtracts the next table byte from it, so every
        // output byte is the previous one minus a table entry.
        while (true) {
            position++;
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // The hibyte constructor maps each byte b to the char (0 << 8) | (b & 0xff), so
                // every char is in the 0 to 255 range.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            written = next;
            value += -delta;
        }
    }

    /**
     * Generic erasure makes the cast to T unchecked, so checked exceptions pass through without a
     * throws clause; the RuntimeException return type lets callers write throw rethrow(x) so the
     * compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
