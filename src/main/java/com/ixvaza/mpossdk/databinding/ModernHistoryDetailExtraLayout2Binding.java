/*
 * Binds the child views of a layout whose root is a LinearLayout holding an image, two text views
 * and one further view. inflate builds the view tree and hands it to bind, which finds each child
 * by id and stores them in an immutable holder; getRoot returns the root through getRootLayout.
 * Every binding method advances the shared static counters stateA and stateB, each reduced mod
 * 128. When a child is missing, bind builds its error text through decryptString, which maps
 * characters through reflectively loaded methods cached in ReflectionCache, then rotates and
 * optionally reverses them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ModernHistoryDetailExtraLayout2Binding {
    /**
     * Byte source for decodeString, which adds each byte it reads to a running value to produce
     * the next output byte.
     */
    private static final byte[] encodedData = {};
    /**
     * Passed with every character as the second argument of the reflected per-character method in
     * decryptString.
     */
    private static int seed = 1640644243;
    private static final int dataLength = 9;
    /**
     * counterA and counterB change only inside decryptString and are always reduced mod 128.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Shared by all binding methods and instances; for example, with stateA at 0, getRoot sets
     * stateB to 69 before delegating.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * The same view that bind received, cast to LinearLayout; getRootLayout and getRoot both
     * return it.
     */
    private final LinearLayout rootView;
    public final ImageView imageView;
    public final TextView textView1;
    public final TextView textView2;
    public final View view2;

    /**
     * Private, so instances come only from bind, which reaches this call only after every child
     * lookup returned non-null.
     */
    private ModernHistoryDetailExtraLayout2Binding(LinearLayout rootView, ImageView imageView, TextView textView1, TextView textView2, View view2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.view2 = view2;
    }

    public final LinearLayout getRootLayout() {
        int parity = 2 % 2;
        int step = stateA + 69;
        int next = stateB = step % 128;
        int stepParity = step % 2;
        LinearLayout linearLayout = this.rootView;
        int step2 = next + 9;
        stateA = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return linearLayout;
    }

    /**
     * Delegates to getRootLayout, so both accessors return the same object, here typed as View.
     */
    public final View getRoot() {
        int parity = 2 % 2;
        int step = stateA + 69;
        stateB = step % 128;
        int stepParity = step % 2;
        LinearLayout rootLayout = getRootLayout();
        int step2 = stateB + 103;
        stateA = step2 % 128;
        int step2Parity = step2 % 2;
        return rootLayout;
    }

    /**
     * Delegates with a null parent and an attach flag taken from the parity of the advanced
     * counter.
     */
    public static ModernHistoryDetailExtraLayout2Binding inflate(LayoutInflater inflater) {
        int parity = 2 % 2;
        int step = stateA + 107;
        stateB = step % 128;
        return inflate(inflater, null, step % 2 == 0);
    }

    /**
     * Inflates the layout and binds it; the branch is chosen by the parity of stateB + 13, and
     * adding the view to root requires root to be non-null.
     */
    public static ModernHistoryDetailExtraLayout2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean z) {
        int parity = 2 % 2;
        int step = stateB + 13;
        stateA = step % 128;
        View inflate;
        if (step % 2 != 0) {
            inflate = inflater.inflate(R.layout.modern_history_detail_extra_layout_2, root, true);
            if (!!z) {
                root.addView(inflate);
            }
        } else {
            // Inflates without attaching, then adds the view to root only when z is true.
            inflate = inflater.inflate(R.layout.modern_history_detail_extra_layout_2, root, false);
            if (z) {
                root.addView(inflate);
            }
        }
        // Any missing child id makes bind throw, and that exception passes straight out of
        // inflate.
        ModernHistoryDetailExtraLayout2Binding bind = bind(inflate);
        int step2 = stateA + 25;
        stateB = step2 % 128;
        if (step2 % 2 == 0) {
            int dead = 71 / 0;
        }
        return bind;
    }

    /**
     * Checks the children in a fixed order (imageView, textView1, textView2, view2) and stops at
     * the first one not found.
     */
    public static ModernHistoryDetailExtraLayout2Binding bind(View rootView) {
        int parity = 2 % 2;
        // id always holds the id of the lookup in progress, so after a failed lookup it identifies
        // the missing view for the error message.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        lookup: {
            if (imageView != null) {
                id = R.id.textView1;
                TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView1 != null) {
                    id = R.id.textView2;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        int step = stateA + 111;
                        stateB = step % 128;
                        View view2;
                        if (step % 2 == 0) {
                            id = R.id.view2;
                            view2 = ViewBindings.findChildViewById(rootView, id);
                            int dead = 91 / 0;
                            if (view2 == null) {
                                break lookup;
                            }
                        } else {
                            id = R.id.view2;
                            view2 = ViewBindings.findChildViewById(rootView, id);
                            if (view2 == null) {
                                break lookup;
                            }
                        }
                        // The root passed in must be a LinearLayout, or this cast throws
                        // ClassCastException after all four children were found.
                        LinearLayout linearLayout = (LinearLayout) rootView;
                        ModernHistoryDetailExtraLayout2Binding binding = new ModernHistoryDetailExtraLayout2Binding(linearLayout,
                                imageView, textView1, textView2, view2);
                        int step2 = stateB + 89;
                        stateA = step2 % 128;
                        int step2Parity = step2 % 2;
                        return binding;
                    }
                }
            }
        }
        // Reached when a lookup fails, either by break lookup or by falling out of the nested
        // checks; the resource name of the failed id becomes the tail of the message.
        String resourceName = rootView.getResources().getResourceName(id);
        int length = 31 - Color.blue(0);
        int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 158;
        int rotation = Color.rgb(0, 0, 0) + 16777217;
        char[] source = {};
        Object[] out = new Object[1];
        // decryptString writes its result into out[0], because the method returns nothing.
        decryptString(length, offset, true, rotation, source, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds a string of length characters in four passes: add offset to each source character,
     * replace it with the result of a reflected static method called with it and seed, rotate left
     * by rotation places, and reverse when asked. The result goes to out[0].
     */
    private static void decryptString(int length, int offset, boolean reverse, int rotation, char[] source, Object[] out) {
        try {
            int parity = 2 % 2;
            CipherState state = new CipherState();
            char[] chars = new char[length];
            state.index = 0;
            // The body never increments state.index itself, so the loop ends only because the
            // reflected call on state further down advances it.
            while (state.index < length) {
                state.current = source[state.index];
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char c = chars[index];
                int key = seed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // Looks up the Method under a fixed integer key; on a miss it loads the owning
                    // class, decodes the method name and caches the lookup, so later characters
                    // skip reflection setup.
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        int nameLength = TextUtils.getCapsMode("", 0, 0) + 4;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class owner = (Class) ReflectionCache.loadClass(nameLength,
                                304 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeString(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    // Invoked with a null receiver, so the target is static; its boxed result is
                    // unboxed to a char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps target exceptions, so the cause is rethrown when present
                    // and the original throwable otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = charValue;
                try {
                    // Passes the same CipherState as both arguments; this call is what moves
                    // state.index forward.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(39
                                - (ViewConfiguration.getTouchSlop() >> 8),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 407,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeString(first, second, (byte) (second - 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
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
            // Rotates left by state.rotation places; for example, with rotation 1, "abc" is copied
            // so chars[2] = 'a' and chars[0..1] = "bc", giving "bca".
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation,
                        state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0,
                        length - state.rotation);
                int step = counterA + 119;
                counterB = step % 128;
                int stepParity = step % 2;
            }
            // Reverses the rotated array into a new one, so "bca" would become "acb".
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                // As in the first loop, progress depends on the reflected call advancing
                // state.index.
                while (state.index < length) {
                    int step = counterB + 25;
                    counterA = step % 128;
                    int stepParity = step % 2;
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class owner = (Class) ReflectionCache.loadClass(40
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    407 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) TextUtils.getTrimmedLength(""));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeString(first, second, (byte) (second - 1), name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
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
                int step = counterA + 123;
                counterB = step % 128;
                int stepParity = step % 2;
                chars = reversed;
            }
            // Any failure above, checked or not, reaches the catch below and is rethrown unchanged
            // through sneakyThrow.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes 1 - 3*offset bytes: the first is start + 72, and each later byte is the previous
     * value plus the next byte of encodedData, read from index 4 - 3*position on. The output stops
     * once idx equals -3*offset.
     */
    private static void decodeString(short offset, byte start, int position, Object[] out) {
        int scaled = offset * 3;
        byte[] data = encodedData;
        int value = start + 72;
        int pos = 3 - position * 3;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int idx = -1;
        if (data == null) {
            value = last + value;
        }
        while (true) {
            idx++;
            result[idx] = (byte) value;
            pos++;
            if (idx == last) {
                // Uses the deprecated String(byte[], int hibyte) constructor, so each byte becomes
                // one char with a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            value += data[pos];
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, including checked ones, is rethrown
     * without a throws clause; the return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
