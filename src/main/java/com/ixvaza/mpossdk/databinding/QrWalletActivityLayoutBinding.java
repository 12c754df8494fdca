/*
 * Builds a view binding for the QR wallet activity layout: a ConstraintLayout root holding two
 * included toolbars, each wrapped in its own binding. The one-argument inflate calls the
 * three-argument inflate, which inflates the layout, can attach it to a parent, and passes the
 * root to bind. bind finds both toolbar children by id and builds the binding; if either child is
 * missing, it builds a message with decodeText and throws. Each public method also updates the
 * static controlState and controlSeed counters, and decodeText writes decodeState, so these
 * counters are state shared by all calls, whatever the instance.
 */
package com.ixvaza.mpossdk.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.commonresources.databinding.MaterialToolbarBinding;
import com.ixvaza.commonresources.databinding.MaterialToolbarInvertedBinding;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root layout and the bindings of the two included toolbars; all three references are
 * final and are set once by the private constructor.
 */
public final class QrWalletActivityLayoutBinding {
    private static final byte[] byteTable = {};
    private static final int byteTableKey;
    /**
     * decodeText rewrites decodeState from decodeSeed at several points; decodeSeed itself is only
     * read, so it keeps its initial value of 1.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * Each public method sets these two counters to a sum modulo 128, so after the first update
     * both stay within 0 to 127; for example, controlSeed 1 plus 31 in getRoot leaves controlState
     * at 32.
     */
    private static int controlState;
    private static int controlSeed;
    /**
     * Passed as the second int argument to the per-character conversion method that decodeText
     * resolves by reflection.
     */
    private static int charKey;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbarBinding toolbar;
    @NonNull
    public final MaterialToolbarInvertedBinding toolbarInverted;

    static {
        byteTableKey = 155;
        decodeState = 0;
        decodeSeed = 1;
        controlState = 0;
        controlSeed = 1;
        charKey = 1640644281;
    }

    /**
     * Returns the root as a plain View by delegating to getRootLayout, so both accessors give the
     * same ConstraintLayout instance.
     */
    @NonNull
    public final View getRoot() {
        int unused = 2 % 2;
        int next = controlSeed + 31;
        controlState = next % 128;
        int parity = next % 2;
        ConstraintLayout rootLayout = getRootLayout();
        if (parity != 0) {
            int crash = 5 / 0;
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, after both toolbar children have been found and
     * wrapped.
     */
    private QrWalletActivityLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbarBinding toolbar, @NonNull MaterialToolbarInvertedBinding toolbarInverted) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarInverted = toolbarInverted;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int unused = 2 % 2;
        int seed = controlSeed;
        int next = seed + 1;
        controlState = next % 128;
        int parity = next % 2;
        // This local shadows the field of the same name and holds the instance's root, which is
        // the value returned.
        ConstraintLayout rootView = this.rootView;
        int after = seed + 71;
        controlState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Calls the three-argument overload with a null parent and an attach flag taken from the
     * counter's parity; for example, controlState 0 gives next 115, controlSeed becomes 115, and
     * the odd sum makes the flag false.
     */
    @NonNull
    public static QrWalletActivityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int next = controlState + 115;
        controlSeed = next % 128;
        QrWalletActivityLayoutBinding binding = inflate(layoutInflater, null, next % 2 == 0);
        int after = controlSeed + 81;
        controlState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    @NonNull
    public static QrWalletActivityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int unused = 2 % 2;
        int next = controlSeed + 125;
        controlState = next % 128;
        int parity = next % 2;
        // Inflates with attachToRoot false, so the parent only supplies layout parameters; the
        // view is attached explicitly below when z is true, before it is bound.
        View inflate = layoutInflater.inflate(R.layout.qr_wallet_activity_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        QrWalletActivityLayoutBinding bind = bind(inflate);
        int after = controlState + 11;
        controlSeed = after % 128;
        int afterParity = after % 2;
        return bind;
    }

    /**
     * Expects the root view of qr_wallet_activity_layout: the cast below throws ClassCastException
     * if the view is not a ConstraintLayout.
     */
    @NonNull
    public static QrWalletActivityLayoutBinding bind(@NonNull View view) {
        int unused = 2 % 2;
        // id always holds the id being looked up, so a failure message names the first missing
        // child: toolbar if it is absent, otherwise toolbar_inverted.
        int id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(view, id);
        if (toolbarView != null) {
            int next = controlSeed + 55;
            controlState = next % 128;
            int parity = next % 2;
            MaterialToolbarBinding bind = MaterialToolbarBinding.bind(toolbarView);
            id = R.id.toolbar_inverted;
            View invertedView = ViewBindings.findChildViewById(view, id);
            if (invertedView != null) {
                MaterialToolbarInvertedBinding bind2 = MaterialToolbarInvertedBinding.bind(invertedView);
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                QrWalletActivityLayoutBinding binding = new QrWalletActivityLayoutBinding(rootLayout, bind, bind2);
                int after = controlState + 99;
                controlSeed = after % 128;
                int afterParity = after % 2;
                return binding;
            }
        }
        // Failure path: the resource name of the missing id is appended to the text that
        // decodeText produces, and the result is thrown as a NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        int length = 31 - TextUtils.getOffsetAfter("", 0);
        int offset = 196 - (ViewConfiguration.getEdgeSlop() >> 16);
        int rotation = 18 - (ViewConfiguration.getScrollBarSize() >> 8);
        char[] chars = {};
        Object[] out = new Object[1];
        // decodeText returns nothing; its String comes back in out[0], which is why a one-element
        // array is passed.
        decodeText(length, offset, false, rotation, chars, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Fills length chars, each from chars plus offset and then replaced by a reflectively invoked
     * conversion that takes charKey. It then rotates the result left by rotation places and, if
     * reverse is set, reverses it, and stores the String in out[0]. chars must hold at least
     * length entries, and rotation must not exceed length.
     */
    private static void decodeText(int length, int offset, boolean reverse, int rotation, char[] chars, Object[] out) {
        try {
            int unused = 2 % 2;
            DecoderState state = new DecoderState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable error;
            decode:
            while (true) {
                if (state.index >= length) {
                    // Rotates left by state.rotation; for example, length 5, rotation 2 and
                    // "abcde" copy positions 2 to 4 to the front and positions 0 and 1 to the end,
                    // giving "cdeab".
                    if (rotation > 0) {
                        int next = decodeSeed + 31;
                        decodeState = next % 128;
                        int parity = next % 2;
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                    }
                    // Reversal writes into a new array, so the source is never overwritten while
                    // it is still being read.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        int next = decodeSeed + 13;
                        decodeState = next % 128;
                        int parity = next % 2;
                        while (state.index < length) {
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // Each reflective method is resolved once and cached under a fixed
                                // int key in ReflectionCache.methodCache; this key is shared with
                                // the second lookup in the main loop, so either site may fill the
                                // cache for the other.
                                Object method = ReflectionCache.methodCache.get(-1901586004);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class targetClass = (Class) ReflectionCache.loadClass(38
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                            ExpandableListView.getPackedPositionChild(0L) + 408,
                                            (char) (android.os.Process.myTid() >> 22));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(zero, start, (byte) start, nameOut);
                                    method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1901586004, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int next = decodeSeed + 71;
                decodeState = next % 128;
                int parity = next % 2;
                // Per-character step: raw code = offset + source char; that code and charKey go to
                // the conversion method, and the Character it returns replaces the slot.
                state.currentChar = chars[state.index];
                decoded[state.index] = (char) (offset + state.currentChar);
                int position = state.index;
                char raw = decoded[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) raw;
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 4,
                                303 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (-1 - MotionEvent.axisFromString("")));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, start, (byte) (start + 1), nameOut);
                        method = targetClass.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class targetClass = (Class) ReflectionCache.loadClass(40
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                408 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, start, (byte) start, nameOut);
                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Nothing in this loop body advances state.index; the only call here that
                    // receives state is this reflective one, and only after it returns normally
                    // does the loop continue.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Reflective calls wrap failures, so the cause is thrown when there is one, and
            // callers see the underlying exception rather than the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, escapes through rethrow without a throws clause on
            // this method.
            throw rethrow(undeclared);
        }
    }

    /**
     * Writes 1 − 4·length bytes: the first is 73 − base, and each later byte adds the next
     * byteTable entry, starting from index 3 − 2·start. With length 0, one byte is written and the
     * method returns without reading the table. new String(result, 0) maps each byte to a char
     * whose high byte is zero.
     */
    private static void decodeBytes(byte length, short start, byte base, Object[] out) {
        int scaled = length * 4;
        int position = 3 - start * 2;
        int value = 73 - base;
        byte[] table = byteTable;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        if (table == null) {
            value = position + value;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            position++;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += table[position];
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
