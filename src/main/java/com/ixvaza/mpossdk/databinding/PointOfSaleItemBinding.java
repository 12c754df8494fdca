/*
 * Holds the views of the point_of_sale_item layout: a ConstraintLayout root, also exposed as
 * container, plus a TextView and an AppCompatRadioButton. The inflate overloads inflate that
 * layout without attaching it, optionally add it to the given parent, and pass the view to bind.
 * bind looks up the two children by id and builds the instance through the private constructor. If
 * a child is missing, bind throws NullPointerException with a message built from decodeString and
 * the missing id's resource name. decodeString and decodeName build strings at runtime through
 * reflectively found methods cached in ReflectionCache, and each public method updates shared
 * static counters.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Point of sale Item providing a radio button and a textview with the name.
 */
public final class PointOfSaleItemBinding {
    /**
     * Counter pair advanced only inside decodeString's two loops.
     */
    private static int decodeStep = 0;
    private static int decodeTurn = 1;
    /**
     * Counter pair read and rewritten by each public method, shared by all instances.
     */
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    /**
     * Byte deltas read by decodeName after its first output byte.
     */
    private static final byte[] nameBytes = new byte[]{};
    /**
     * XORed with a second constant in decodeString to form the mask applied to every helper
     * result.
     */
    private static long decodeMask = 84037656398850412L;
    private static final int nameSeed = 224;

    /**
     * Built by bind from the cast root view, so it is the same object as container.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView name;

    @NonNull
    public final AppCompatRadioButton radioButton;

    /**
     * Delegates to getRootView, so both accessors return the same root layout.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = flowCounter + 5;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            getRootView();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return getRootView();
    }

    /**
     * Only bind calls this, after checking both children, so callers obtain instances through bind
     * or inflate.
     */
    private PointOfSaleItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull AppCompatRadioButton appCompatRadioButton) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.name = textView;
        this.radioButton = appCompatRadioButton;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        int i = 2 % 2;
        int step = flowToggle + 3;
        flowCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = this.rootView;
        if (parity != 0) {
            int trap = 81 / 0;
        }
        return constraintLayout;
    }

    @NonNull
    public static PointOfSaleItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int step = flowCounter + 7;
        flowToggle = step % 128;
        int parity = step % 2;
        PointOfSaleItemBinding inflate = inflate(layoutInflater, null, false);
        int nextStep = flowToggle + 15;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return inflate;
    }

    /**
     * Decodes an obfuscated string; the per-character work is done by reflectively loaded helpers.
     */
    private static void decodeString(int key, char[] chars, Object[] result) {
        int i = 2 % 2;
        // The state object carries the key and the running index shared with the reflective
        // helpers.
        DecoderState state = new DecoderState();
        state.key = key;
        int length = chars.length;
        long[] values = new long[length];
        state.index = 0;
        // This loop has no increment of its own; it relies on the helper invoked second to advance
        // state.index, and without that it would not end.
        while (state.index < chars.length) {
            int step = decodeStep + 55;
            decodeTurn = step % 128;
            int parity = step % 2;
            int index = state.index;
            char c = chars[state.index];
            long value;
            try {
                Object[] args = {(int) c, state, state};
                // The Method is cached under an integer key, so class loading and name lookup
                // happen only on the first call.
                Object method = ReflectionCache.methodCache.get(-524510709);
                if (method == null) {
                    Class helper = (Class) ReflectionCache.loadClass(4 - View.MeasureSpec.getMode(0), Color.rgb(0, 0, 0) + 16778655, (char) (ViewConfiguration.getScrollBarSize() >> 8));
                    byte base = (byte) 0;
                    byte offset = base;
                    Object[] methodName = new Object[1];
                    // decodeName writes the helper's method name into methodName[0].
                    decodeName(base, offset, offset, methodName);
                    method = helper.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                    ReflectionCache.methodCache.put(-524510709, method);
                }
                value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // unwrapping the cause rethrows the helper's own exception unchecked.
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw rethrow(th);
                }
                throw rethrow(cause);
            }
            // Each helper result is masked before storage; only its low 16 bits survive the char
            // cast in the second pass.
            values[index] = value ^ (decodeMask ^ 0x59298fe33e296edfL);
            try {
                Object[] args = {state, state};
                // Shares its cache key with the second loop's lookup, so whichever loop runs first
                // fills the cache for both.
                Object method = ReflectionCache.methodCache.get(-1484494165);
                if (method == null) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    Class helper = (Class) ReflectionCache.loadClass((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 3, View.getDefaultSize(0, 0) + 1600, (char) View.MeasureSpec.getMode(0));
                    byte base = (byte) 1;
                    byte offset = (byte) (base - 1);
                    Object[] methodName = new Object[1];
                    decodeName(base, offset, offset, methodName);
                    method = helper.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw rethrow(th);
                }
                throw rethrow(cause);
            }
            int nextStep = decodeTurn + 73;
            decodeStep = nextStep % 128;
            if (nextStep % 2 != 0) {
                int filler = 3 / 2;
            }
        }
        // The second pass narrows each stored long to a char, again stepping state.index through
        // the helper.
        char[] decoded = new char[length];
        state.index = 0;
        while (state.index < chars.length) {
            int step = decodeTurn + 81;
            decodeStep = step % 128;
            int parity = step % 2;
            decoded[state.index] = (char) (int) values[state.index];
            try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methodCache.get(-1484494165);
                if (method == null) {
                    Class helper = (Class) ReflectionCache.loadClass(3 - TextUtils.indexOf("", '0', 0), 1600 - TextUtils.getOffsetAfter("", 0), (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                    byte base = (byte) 1;
                    byte offset = (byte) (base - 1);
                    Object[] methodName = new Object[1];
                    decodeName(base, offset, offset, methodName);
                    method = helper.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw rethrow(th);
                }
                throw rethrow(cause);
            }
        }
        // The method is void, so the result goes out through the caller's one-element array.
        result[0] = new String(decoded);
    }

    @NonNull
    public static PointOfSaleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int step = flowCounter + 91;
        flowToggle = step % 128;
        View inflate = step % 2 == 0 ? layoutInflater.inflate(R.layout.point_of_sale_item, viewGroup, false) : layoutInflater.inflate(R.layout.point_of_sale_item, viewGroup, false);
        if (z) {
            // Added to the parent before bind, so bind sees the view already attached.
            viewGroup.addView(inflate);
            int nextStep = flowToggle + 73;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return bind(inflate);
    }

    @NonNull
    public static PointOfSaleItemBinding bind(@NonNull View view) {
        String resourceName;
        int i = 2 % 2;
        int step = flowCounter + 3;
        flowToggle = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            int nextStep = flowCounter + 71;
            flowToggle = nextStep % 128;
            if (nextStep % 2 == 0) {
                AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.radioButton);
                throw null;
            }
            id = R.id.radioButton;
            AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
            if (appCompatRadioButton2 != null) {
                PointOfSaleItemBinding pointOfSaleItemBinding = new PointOfSaleItemBinding(constraintLayout, constraintLayout, textView, appCompatRadioButton2);
                int lastStep = flowToggle + 47;
                flowCounter = lastStep % 128;
                if (lastStep % 2 != 0) {
                    throw null;
                }
                return pointOfSaleItemBinding;
            }
        }
        // Resolves the missing child's id to its resource name for the exception message.
        resourceName = view.getResources().getResourceName(id);
        Object[] message = new Object[1];
        decodeString(42017 - TextUtils.getCapsMode("", 0, 0), new char[]{}, message);
        // The decoded prefix is interned, then the resource name is appended.
        throw new NullPointerException(((String) message[0]).intern().concat(resourceName));
    }

    private static void decodeName(byte b, int i, short s, Object[] result) {
        // The output has s * 4 + 1 bytes; for example s = 0 gives one byte, written before
        // nameBytes is read at all.
        int last = s * 4;
        byte[] bytes = nameBytes;
        // The first byte is b * 2 + 100, and each later byte adds nameBytes[position], starting at
        // position i * 3 + 4.
        int value = b * 2 + 100;
        int position = i * 3 + 4;
        byte[] out = new byte[last + 1];
        int index;
        if (bytes == null) {
            index = 0;
            value = last + value;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // char is the byte's unsigned value.
                result[0] = new String(out, 0);
                return;
            }
            index++;
            value += bytes[position];
            position++;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declaring a RuntimeException return type lets callers write throw rethrow(...), so the
        // compiler treats the call as ending the path; the method never returns normally.
        throw (T) thrown;
    }
}
