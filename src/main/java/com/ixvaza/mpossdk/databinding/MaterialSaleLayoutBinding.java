/*
 * Wraps the LinearLayout inflated from the material_sale_layout resource and hands it back through
 * getRoot or getRootView. The inflate overloads inflate the layout without attaching it, add it to
 * the parent themselves when asked, and pass the view to bind, which casts it and builds the
 * holder. Class-wide static counters are stepped by modular arithmetic inside the public methods,
 * so their parity checks depend on call history rather than on arguments. When bind receives null,
 * decryptAndInvoke builds a message by running characters through helper methods that are resolved
 * by reflection and cached in ReflectionCache, and bind throws a NullPointerException carrying it.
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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CharDecodeState;
import support.ReflectionCache;

public final class MaterialSaleLayoutBinding {
    private static final byte[] emptyBytes = new byte[0];
    // Counters driving the opaque control-flow checks below.
    private static int stateIndex = 0;
    private static int altStateIndex = 1;
    private static final int xorKey = 210;
    private static int flowStateA = 0;
    /**
     * The mask for decryptAndInvoke is this value XORed with a fixed constant; nothing in this
     * class reassigns it, so every character gets the same mask.
     */
    private static long xorSeed = 7556189718427981137L;
    private static int flowStateB = 1;
    /**
     * The inflated root, set once by the private constructor and returned unchanged by both
     * getters.
     */
    private final LinearLayout rootView;

    /**
     * Returns the same object as getRootView, widened to View, so callers that only need a View do
     * not depend on the layout type.
     */
    public final View getRoot() {
        int intValue = 2 % 2;
        // For example, with altStateIndex at its initial 1 this sets stateIndex to 126. Every
        // counter update adds a positive offset to a non-negative value and reduces it mod 128, so
        // the counters stay in 0..127.
        int i = altStateIndex + 125;
        stateIndex = i % 128;
        int i2 = i % 2;
        LinearLayout rootView2 = getRootView();
        int i3 = altStateIndex + 117;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return rootView2;
    }

    /**
     * Private, so instances come only from bind, which the inflate overloads also use.
     */
    private MaterialSaleLayoutBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public final LinearLayout getRootView() {
        int intValue = 2 % 2;
        // altStateIndex becomes (stateIndex + 9) mod 128 and stateIndex is then derived from that
        // new value plus one.
        int i = stateIndex + 9;
        int i2 = i % 128;
        altStateIndex = i2;
        if (i % 2 == 0) {
            throw null;
        }
        LinearLayout linearLayout = this.rootView;
        i2++;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return linearLayout;
    }

    public static MaterialSaleLayoutBinding inflate(LayoutInflater layoutInflater) {
        int intValue = 2 % 2;
        int i = stateIndex + 57;
        altStateIndex = i % 128;
        int i2 = i % 2;
        // A null parent with attach false gives a detached view with no parent layout parameters.
        MaterialSaleLayoutBinding inflate = inflate(layoutInflater, null, false);
        int i3 = stateIndex + 65;
        altStateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return inflate;
        }
        int i4 = 68 / 0;
        return inflate;
    }

    public static MaterialSaleLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int intValue = 2 % 2;
        int i = stateIndex + 57;
        altStateIndex = i % 128;
        // Both arms make the same call with attach false, so the counter parity does not change
        // the view produced; attaching is left to the next step.
        View inflate = i % 2 == 0 ? layoutInflater.inflate(R.layout.material_sale_layout, viewGroup, false) : layoutInflater.inflate(R.layout.material_sale_layout, viewGroup, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            int i2 = altStateIndex + 29;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            viewGroup.addView(inflate);
        }
        // bind does the cast and wraps the view, so both inflate overloads and direct callers end
        // up with the same kind of holder.
        MaterialSaleLayoutBinding bind = bind(inflate);
        int i4 = stateIndex + 73;
        altStateIndex = i4 % 128;
        int i5 = i4 % 2;
        return bind;
    }

    public static MaterialSaleLayoutBinding bind(View view) {
        int intValue = 2 % 2;
        int i = altStateIndex + 21;
        stateIndex = i % 128;
        int i2 = i % 2;
        if (view != null) {
            // The cast requires the root to be a LinearLayout; any other View type fails here with
            // a ClassCastException.
            LinearLayout linearLayout = (LinearLayout) view;
            MaterialSaleLayoutBinding materialSaleLayoutBinding = new MaterialSaleLayoutBinding(linearLayout);
            int i3 = stateIndex + 11;
            altStateIndex = i3 % 128;
            int i4 = i3 % 2;
            return materialSaleLayoutBinding;
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The seed is 52783 minus the sign (-1, 0 or 1) of the packed position, and it becomes
        // state.key in decryptAndInvoke.
        int seed = 52783 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptAndInvoke(seed, encoded, result);
        // The decoded text is interned and used as the exception message; reaching this point
        // always ends in a throw.
        String intern = ((String) result[0]).intern();
        throw new NullPointerException(intern);
    }

    // Decodes the given characters through reflectively resolved helper methods.
    private static void decryptAndInvoke(int key, char[] encoded, Object[] out) {
        // Works in two passes over state.index: the first maps each input character through a
        // cached three-argument helper and masks the long it returns, the second narrows each long
        // to a char. After each element a two-argument helper is called with the state; this
        // method never increments state.index itself. Any helper failure stops both passes and is
        // rethrown.
        try {
            int i2 = 2 % 2;
            // The state object carries the key and the current index, and is passed as the shared
            // argument to every helper.
            CharDecodeState state = new CharDecodeState();
            state.key = key;
            int length = encoded.length;
            // One masked helper result per input character, filled by the first pass and read by
            // the second.
            long[] values = new long[length];
            state.index = 0;
            int i = flowStateA + 59;
            flowStateB = i % 128;
            int i1 = i % 2;
            Throwable failure;
            while (true) {
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= encoded.length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int i3 = flowStateB + 111;
                        flowStateA = i3 % 128;
                        if (i3 % 2 != 0) {
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                // Methods are kept in ReflectionCache.methodCache under fixed
                                // integer keys, so a later call reuses the cached Method instead
                                // of resolving the class and name again.
                                Object method = ReflectionCache.methodCache.get(-1484494165);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass(Color.rgb(0, 0,
                                            0) + 16777220, 1599 - android.os.Process.getGidForName(""),
                                            (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeString(b, b1, (byte) b1, name);
                                    // getMethod finds a public method taking two Object
                                    // parameters, and it is invoked with a null receiver, so it
                                    // has to be static.
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break;
                            }
                            throw null;
                        }
                        // The (char)(int) cast keeps only the low 16 bits of each stored long.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1484494165);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                        + 4, 1600 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) TextUtils.getTrimmedLength(""));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeString(b, b1, (byte) b1, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                    }
                    break;
                }
                int i3 = flowStateA + 107;
                flowStateB = i3 % 128;
                int i4 = i3 % 2;
                // The index is read before the helper runs, so the result goes into the slot of
                // the character just read whatever the helper does to state.index.
                int position = state.index;
                char c = encoded[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The char is boxed as an Integer to match the int parameter of the helper
                    // looked up below.
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(-524510709);
                    if (method == null) {
                        int i5 = 4 - TextUtils.indexOf("", "");
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class target = (Class) ReflectionCache.loadClass(i5,
                                1440 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) TextUtils.indexOf("", "", 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        decodeString(b, b1, (byte) (b1 - 1), name);
                        method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, method);
                    }
                    // The result must be a Long; any other type throws a ClassCastException, which
                    // is caught as a failure like any other.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                values[position] = longValue ^ (xorSeed ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        int i5 = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int i6 = -16775616 - Color.rgb(0, 0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class target = (Class) ReflectionCache.loadClass(i5, i6,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeString(b, b1, (byte) b1, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful step goes back to the bounds check; only a failure reaches the
                    // break below.
                    continue;
                } catch (Throwable th) {
                    failure = th;
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in an InvocationTargetException, so the
            // cause is thrown when there is one, letting callers see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Routes every throwable, checked ones included, out through rethrow so the method
            // needs no throws clause.
            throw rethrow(th);
        }
    }

    // Builds a helper method name from the byte table.
    private static void decodeString(byte lengthSeed, short valueSeed, byte offsetSeed, Object[] out) {
        // The loop writes lengthSeed*4+1 bytes, starting from 102 - 2*valueSeed and adding table
        // bytes read from index offsetSeed*2+4. Every caller passes a length seed of 0, so it
        // writes one byte and returns before the table is indexed.
        int i = lengthSeed * 4;
        int i1 = 102 - valueSeed * 2;
        int i2 = offsetSeed * 2 + 4;
        byte[] table = emptyBytes;
        byte[] bytes = new byte[i + 1];
        int i3;
        if (table == null) {
            int i4 = i2;
            i2++;
            i1 += i4;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            bytes[i3] = (byte) i1;
            int i4 = i3 + 1;
            if (i3 == i) {
                // This String constructor turns each byte into a char whose high byte is zero.
                out[0] = new String(bytes, 0);
                return;
            }
            byte b2 = table[i2];
            i2++;
            i1 += b2;
            i3 = i4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable leaves as is; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
