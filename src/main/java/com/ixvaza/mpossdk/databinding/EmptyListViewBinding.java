/*
 * Builds the views of the empty-list layout. The two inflate methods create the view tree from
 * R.layout.empty_list_view, attach it to a parent when asked, and pass it to bind. bind finds the
 * text and image children by id and wraps them together with the root. When a child id is absent,
 * bind builds an exception message with decryptChars, which calls helper methods found by
 * reflection and cached in ReflectionHelper.methodCache; decodeString supplies their names. The
 * public methods also update the shared static counters, whose parity chooses between code paths.
 */
package com.ixvaza.mpossdk.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecryptState;
import support.ReflectionHelper;
import androidx.viewbinding.ViewBindings;

public final class EmptyListViewBinding {
    /**
     * Byte table read by decodeString, which subtracts one entry for each output character after
     * the first.
     */
    private static final byte[] encodedChars = {};
    private static final int encodedBase;
    /**
     * Rolling values. Each update stores a sum modulo 128, so they stay between 0 and 127, and
     * their parity picks between branches.
     */
    private static int cursorA;
    private static int cursorB;
    private static int counterA;
    private static int counterB;
    /**
     * Passed as the second int argument to the per-character helper that decryptChars calls.
     */
    private static int seedValue;
    /**
     * Refers to the same object as rootView, because bind passes the inflated view for both
     * constructor arguments.
     */
    public final ConstraintLayout clRoot;
    public final AppCompatTextView noItemsFound;
    public final AppCompatImageView notItemFoundAsset;
    private final ConstraintLayout rootView;

    /**
     * Returns the result of getRootLayout, typed as a plain View.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i1 = counterA + 89;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        ConstraintLayout rootLayout = getRootLayout();
        int i3 = counterB + 43;
        counterA = i3 % 128;
        // The branch depends on the parity of the counter just updated. Only the even case returns
        // the layout.
        if (i3 % 2 != 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which has already checked that both children
     * exist.
     */
    private EmptyListViewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.clRoot = constraintLayout2;
        this.noItemsFound = appCompatTextView;
        this.notItemFoundAsset = appCompatImageView;
    }

    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int i1 = counterB + 43;
        counterA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Passes a null parent with attach set to false, so the new view is neither attached nor given
     * layout params from a parent.
     */
    public static EmptyListViewBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i1 = counterA + 9;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        EmptyListViewBinding inflate = inflate(layoutInflater, null, false);
        int i3 = counterB + 13;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 47 / 0;
        }
        return inflate;
    }

    public static EmptyListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        // Inflates with attachToRoot set to false even when z is true. LayoutInflater would
        // otherwise return the parent, while bind needs the inflated root. The addView call below
        // does the attaching instead.
        View inflate = layoutInflater.inflate(R.layout.empty_list_view, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView fails.
        if (z) {
            int i1 = counterB + 53;
            counterA = i1 % 128;
            if (i1 % 2 != 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            viewGroup.addView(inflate);
            int i2 = counterB + 19;
            counterA = i2 % 128;
            int i3 = i2 % 2;
        }
        return bind(inflate);
    }

    /**
     * Casts view to ConstraintLayout, so any other view type throws ClassCastException. The
     * children are looked up only under view, through ViewBindings.findChildViewById.
     */
    public static EmptyListViewBinding bind(View view) {
        int i = 2 % 2;
        int i1 = counterA + 55;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.noItemsFound);
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id always holds the last id looked up, so the error path names the first child that was
        // missing.
        int id = R.id.noItemsFound;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            id = R.id.notItemFoundAsset;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                EmptyListViewBinding emptyListViewBinding = new EmptyListViewBinding(constraintLayout, constraintLayout, appCompatTextView, appCompatImageView);
                // The binding is built before this counter update, so the update affects only
                // which branch runs, not the object.
                int i2 = counterA + 59;
                counterB = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 71 / 0;
                }
                return emptyListViewBinding;
            }
        }
        // Missing child view: the message prefix is decoded at runtime
        String resourceName = view.getResources().getResourceName(id);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign term is -1, 0 or 1, so length falls between 31 and 33 depending on the
        // platform's scroll friction.
        int length = 32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The thread time is compared with -1 to give a term from -1 to 1, which puts offset
        // between 261 and 263.
        int offset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 262;
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        int rotation = 16 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1);
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptChars(length, offset, false, rotation, encoded, result);
        // The decoded prefix is interned and then followed by the missing child's resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated char sequence and stores the resulting string in output[0].
    private static void decryptChars(int length, int offset, boolean reverse, int rotation, char[] input, Object[] output) {
        try {
            int i = 2 % 2;
            // Holds the loop index, the current input char and the rotation shift. The reflected
            // helpers also receive this object, so they see and change the same state.
            DecryptState decryptState = new DecryptState();
            char[] chars = new char[length];
            decryptState.index = 0;
            // The loop never increments decryptState.index itself; it relies on the helper invoked
            // at the end of each pass to advance it.
            while (decryptState.index < length) {
                decryptState.value = input[decryptState.index];
                // Each input char is first shifted by offset. Below, it is replaced by the
                // helper's result for that char and seedValue.
                chars[decryptState.index] = (char) (offset + decryptState.value);
                int position = decryptState.index;
                char c = chars[position];
                int seed = seedValue;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) c;
                    // Looks up a cached Method under a fixed key. On a miss it resolves the class,
                    // decodes the method name and stores the Method, so later characters and calls
                    // skip the reflective lookup.
                    Object method = ReflectionHelper.methodCache.get(-697320721);
                    if (method == null) {
                        int first = TextUtils.indexOf("", '0', 0, 0) + 5;
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class targetClass = (Class) ReflectionHelper.resolveClass(first,
                                303 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte b = (byte) -1;
                        byte b2 = (byte) (b + 1);
                        Object[] nameHolder = new Object[1];
                        decodeString(b, b2, (byte) b2, nameHolder);
                        method = targetClass.getMethod((String) nameHolder[0], int.class, int.class);
                        ReflectionHelper.methodCache.put(-697320721, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Reflection wraps exceptions from the helper in InvocationTargetException;
                    // rethrowing the cause lets the helper's own exception reach the caller.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                chars[position] = charValue;
                try {
                    // Uses the same cache key as the lookups in the reverse loop, so whichever
                    // path fills the entry first serves the others.
                    Object[] args = {decryptState, decryptState};
                    Object method = ReflectionHelper.methodCache.get(-1901586004);
                    if (method == null) {
                        int first = 39 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int second = 455 - AndroidCharacter.getMirror('0');
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class targetClass = (Class) ReflectionHelper.resolveClass(first, second,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                        byte b = (byte) -1;
                        byte b2 = (byte) (b + 1);
                        Object[] nameHolder = new Object[1];
                        decodeString(b, b2, (byte) (b2 + 1), nameHolder);
                        method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Rotates left by rotation places: the first shift chars move to the end. For example,
            // with length 5 and shift 2, "abcde" becomes "cdeab". The shift must not exceed
            // length, or arraycopy throws.
            if (rotation > 0) {
                decryptState.shift = rotation;
                char[] copy = new char[length];
                // Works from a copy because both arraycopy calls write into chars while reading
                // the original order.
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - decryptState.shift, decryptState.shift);
                System.arraycopy(copy, decryptState.shift, chars, 0, length - decryptState.shift);
                int i6 = cursorB + 67;
                cursorA = i6 % 128;
                int i7 = i6 % 2;
            }
            // Rebuilds the chars in reverse order in a new array and then replaces chars with it.
            if (reverse) {
                int i3 = cursorA + 39;
                cursorB = i3 % 128;
                int i4 = i3 % 2;
                char[] reversed = new char[length];
                decryptState.index = 0;
                while (decryptState.index < length) {
                    int i8 = cursorB + 45;
                    cursorA = i8 % 128;
                    if (i8 % 2 != 0) {
                        reversed[decryptState.index] = chars[decryptState.index * length];
                        try {
                            Object[] args = {decryptState, decryptState};
                            Object method = ReflectionHelper.methodCache.get(-1901586004);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class targetClass = (Class) ReflectionHelper.resolveClass(39
                                        - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                        View.combineMeasuredStates(0, 0) + 407,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16));
                                byte b = (byte) -1;
                                byte b2 = (byte) (b + 1);
                                Object[] nameHolder = new Object[1];
                                decodeString(b, b2, (byte) (b2 + 1), nameHolder);
                                method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1901586004, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    } else {
                        // Fills reversed[i] from chars[length - 1 - i], so "abc" becomes "cba".
                        // The index again advances through the reflected helper.
                        reversed[decryptState.index] = chars[length - decryptState.index - 1];
                        try {
                            Object[] args = {decryptState, decryptState};
                            Object method = ReflectionHelper.methodCache.get(-1901586004);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionHelper.resolveClass(39
                                        - (ViewConfiguration.getEdgeSlop() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0) + 408,
                                        (char) TextUtils.indexOf("", "", 0));
                                byte b = (byte) -1;
                                byte b2 = (byte) (b + 1);
                                Object[] nameHolder = new Object[1];
                                decodeString(b, b2, (byte) (b2 + 1), nameHolder);
                                method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1901586004, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                }
                chars = reversed;
            }
            // The result is returned through output[0] because the method itself returns nothing.
            output[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions from reflection or rethrown causes, leaves
            // unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from the encoded byte table and stores it in output[0].
    private static void decodeString(byte b, short s2, byte b2, Object[] output) {
        // Each output byte is the current value; the next one is found by subtracting the next
        // table byte.
        int value = b2 + 72;
        byte[] data = encodedChars;
        // With s2 of 0, as decryptChars passes it, length is 1, so the loop writes only the
        // starting value and returns without reading data.
        int length = s2 * 2 + 1;
        // position is incremented before any read, so the first table byte used is data[b + 5].
        int position = b + 4;
        byte[] bytes = new byte[length];
        int written = 0;
        // With a null table, the starting value is lowered by length before the first byte is
        // written.
        if (data == null) {
            value += -length;
        }
        while (true) {
            position++;
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // This String constructor uses a high byte of 0, so each char equals its byte
                // taken as unsigned.
                output[0] = new String(bytes, 0);
                return;
            }
            value += -data[position];
            written = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end control
        // flow.
        throw (T) thrown;
    }

    static {
        // Sets the initial counter values that the first parity checks depend on; both pairs start
        // at 0 and 1.
        encodedBase = 188;
        cursorA = 0;
        cursorB = 1;
        counterA = 0;
        counterB = 1;
        seedValue = 1640644220;
    }
}
