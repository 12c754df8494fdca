/*
 * Binds the views of the dialog_layout resource (a LinearLayout root holding a title bar, a
 * ViewPager, a TabLayout, a title TextView and a plain view) into one object whose public fields
 * give direct access to them. The inflate methods build the view tree with a LayoutInflater and
 * pass it to bind. bind looks up each child by id and either constructs the binding or throws a
 * NullPointerException whose message ends with the resource name of the first id not found. The
 * leading text of that message comes from step, which maps a character table through reflectively
 * resolved methods, derives a key from keySeed and picks table entries in reversed key order;
 * decodeName builds the method names for some of those lookups. Each public method also advances
 * the static counters stateA and stateB modulo 128, and their parity chooses between branches.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvaza.mpossdk.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutBinding {
    /**
     * Byte table that decodeName reads from; each entry it reads is subtracted from a running
     * value to form the next output byte.
     */
    private static final byte[] nameTable = {};
    /**
     * Callers of decodeName pass nameSeed - 3 as their first seed, so this value sets the length
     * of the names it builds.
     */
    private static final int nameSeed;
    /**
     * counterA and counterB are advanced only by step; each holds a sum taken modulo 128.
     */
    private static int counterA;
    private static int counterB;
    /**
     * stateA and stateB are advanced by the binding methods; each stores a sum modulo 128, so it
     * stays within 0 to 127 for non-negative sums.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source table for step; when it is not null, each char is passed through a reflective method
     * before it is indexed.
     */
    private static char[] charTable;
    /**
     * step checks useByteKey first, then useCharKey, and falls back to the int-key branch. With
     * the values set in the static block, the byte-key branch is the one taken.
     */
    private static boolean useCharKey;
    private static int keySeed;
    private static boolean useByteKey;
    /**
     * The inflated root view; getRoot and getRootLayout both return it.
     */
    private final LinearLayout rootView;
    public final LinearLayout dialogTitle;
    public final ViewPager pager;
    public final TabLayout slidingTabs;
    public final TextView textViewTitle;
    public final View view2;

    static {
        nameSeed = 3;
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
        useCharKey = true;
        keySeed = -5208753;
        useByteKey = true;
    }

    /**
     * Returns the same root as getRootLayout, typed as View, and advances stateB and then stateA
     * along the way.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int next = stateA + 23;
        stateB = next % 128;
        int parity = next % 2;
        LinearLayout root = getRootLayout();
        int after = stateB + 31;
        stateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, and only after all five child lookups have
     * returned non-null views.
     */
    private DialogLayoutBinding(LinearLayout rootView, LinearLayout dialogTitle, ViewPager pager, TabLayout slidingTabs,
            TextView textViewTitle, View view2) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.pager = pager;
        this.slidingTabs = slidingTabs;
        this.textViewTitle = textViewTitle;
        this.view2 = view2;
    }

    /**
     * Returns the stored root and records stateA + 53 modulo 128 in stateB.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int next = stateA + 53;
        stateB = next % 128;
        int parity = next % 2;
        LinearLayout rootView = this.rootView;
        if (parity == 0) {
            int unused = 90 / 0;
        }
        return rootView;
    }

    /**
     * Passes no parent and takes the attach flag from the parity of stateA + 81. For example, with
     * stateA at 0, next is 81, which is odd, so the flag is false.
     */
    public static DialogLayoutBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int next = stateA + 81;
        stateB = next % 128;
        return inflate(inflater, null, next % 2 == 0);
    }

    /**
     * The parity of stateA + 15 decides whether the inflater itself attaches to group (even) or
     * not (odd). For example, stateA 0 gives 15, which is odd, so the inflater is told not to
     * attach. In both branches a false attachToParent goes straight to bind without touching
     * group.
     */
    public static DialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int i = 2 % 2;
        int next = stateA + 15;
        stateB = next % 128;
        View view;
        if (next % 2 == 0) {
            view = inflater.inflate(R.layout.dialog_layout, group, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.dialog_layout, group, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true; group must be non-null here because the view
        // is added to it explicitly.
        group.addView(view);
        int after = stateA + 115;
        stateB = after % 128;
        int parity = after % 2;
        return bind(view);
    }

    /**
     * Looks up the ids in a fixed order: dialogTitle, pager, sliding_tabs, textViewTitle, view2.
     * id always holds the id tried last, so the failure path reports the one that came back null.
     */
    public static DialogLayoutBinding bind(View view) {
        int i = 2 % 2;
        int next = stateB + 121;
        stateA = next % 128;
        int id;
        // Any null lookup breaks out of this labelled block with id still set to the failing id.
        // Only the full success path returns from inside it.
        missing: {
            LinearLayout dialogTitle;
            if (next % 2 != 0) {
                id = R.id.dialogTitle;
                dialogTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
                int unused = 64 / 0;
                if (dialogTitle == null) {
                    break missing;
                }
            } else {
                id = R.id.dialogTitle;
                dialogTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (dialogTitle == null) {
                    break missing;
                }
            }
            id = R.id.pager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                int tick = stateB + 95;
                stateA = tick % 128;
                int parity = tick % 2;
                id = R.id.sliding_tabs;
                TabLayout slidingTabs = (TabLayout) ViewBindings.findChildViewById(view, id);
                if (slidingTabs != null) {
                    id = R.id.textViewTitle;
                    TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textViewTitle != null) {
                        int tick2 = stateB + 67;
                        stateA = tick2 % 128;
                        int parity2 = tick2 % 2;
                        id = R.id.view2;
                        View view2 = ViewBindings.findChildViewById(view, id);
                        if (view2 != null) {
                            // The root passed in must itself be a LinearLayout for this cast to
                            // succeed.
                            LinearLayout rootView = (LinearLayout) view;
                            DialogLayoutBinding binding = new DialogLayoutBinding(rootView, dialogTitle, pager, slidingTabs,
                                    textViewTitle, view2);
                            int tick3 = stateB + 7;
                            stateA = tick3 % 128;
                            if (tick3 % 2 != 0) {
                                int unused = 89 / 0;
                            }
                            return binding;
                        }
                    }
                }
            }
        }
        // Resource name of the missing id, in the package:type/entry form that
        // Resources.getResourceName returns.
        String resourceName = view.getResources().getResourceName(id);
        // The shifted drawing-cache size plus 127 becomes the offset that step applies to each key
        // before it indexes the table.
        int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
        byte[] keys = {};
        Object[] result = new Object[1];
        // Only the byte-key array is supplied and the char and int key arrays are null, so this
        // call depends on step choosing the byte-key branch.
        step(offset, keys, null, null, result);
        // The text produced by step is interned and followed by the resource name to form the
        // exception message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from the character table, using one of the three key arrays.
    private static void step(int offset, byte[] byteKeys, char[] charKeys, int[] intKeys, Object[] result) {
        // Every throwable from this method ends up at the outer catch and is passed through
        // rethrow.
        try {
            int i = 2 % 2;
            // Carries index and length across the reflective calls in the byte-key and char-key
            // loops.
            DecodeState state = new DecodeState();
            char[] table = charTable;
            Throwable error;
            failed: {
                // When charTable is null, the mapping is skipped and the null table is used as it
                // is.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int next = counterB + 3;
                    counterA = next % 128;
                    int parity = next % 2;
                    int index = 0;
                    while (index < length) {
                        int tick = counterA + 61;
                        counterB = tick % 128;
                        if (tick % 2 == 0) {
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // The resolved Method is cached in ReflectionCache.methodCache
                                // under a fixed key, so class resolution and getMethod run only on
                                // the first miss.
                                Object method = ReflectionCache.methodCache.get(398342046);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getTapTimeout()
                                            >> 16) + 10, 74 - TextUtils.getCapsMode("", 0, 0),
                                            (char) (TextUtils.indexOf("", '0', 0) + 31283))).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(398342046, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            mapped[index] = charValue;
                            continue;
                        }
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(398342046);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.resolveClass((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 9,
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 74,
                                        (char) (31282 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    // From here on, lookups read the mapped copy instead of charTable.
                    table = mapped;
                }
                // The key is the int that a reflectively resolved method returns for keySeed; it
                // is subtracted from every decoded char.
                int seed = keySeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methodCache.get(-648424628);
                    if (method == null) {
                        Class holder = (Class) ReflectionCache.resolveClass(MotionEvent.axisFromString("")
                                + 5, 1434 - ImageFormat.getBitsPerPixel(0),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        // The three seeds given to decodeName come from nameSeed, and the name it
                        // returns is the method looked up on the resolved class.
                        byte first = (byte) (nameSeed - 3);
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = holder.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-648424628, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                if (useByteKey) {
                    int tick = counterA + 3;
                    counterB = tick % 128;
                    int parity = tick % 2;
                    state.length = byteKeys.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // Keys are read from the end, so output position i uses byteKeys[length -
                        // 1 - i]. For example, with length 3, position 0 reads byteKeys[2]. That
                        // key plus offset indexes the table, and the key value is then subtracted
                        // from the entry.
                        decoded[state.index] = (char) (table[byteKeys[state.length - 1
                                - state.index] + offset] - key);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                        + 4, View.resolveSizeAndState(0, 0, 0) + 1489,
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte first = (byte) (nameSeed - 3);
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = holder.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (useCharKey) {
                    state.length = charKeys.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // Same reversed order as the byte-key branch, except that offset is
                        // subtracted from the key rather than added.
                        decoded[state.index] = (char) (table[charKeys[state.length - 1
                                - state.index] - offset] - key);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.resolveClass(4
                                        - View.combineMeasuredStates(0, 0), 1489 - Gravity.getAbsoluteGravity(0, 0),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte first = (byte) (nameSeed - 3);
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = holder.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Unlike the other branches, a reflective failure here is unwrapped
                            // and thrown at once instead of going through the shared failure path.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // The int-key branch advances state.index locally and makes no reflective call per
                // character.
                state.length = intKeys.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    decoded[state.index] = (char) (table[intKeys[state.length - 1
                            - state.index] - offset] - key);
                    state.index++;
                    int tick = counterA + 21;
                    counterB = tick % 128;
                    int parity = tick % 2;
                }
                result[0] = new String(decoded);
                return;
            }
            // Shared failure path: Method.invoke wraps exceptions in InvocationTargetException, so
            // the cause is thrown when there is one, and the throwable itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the name table.
    private static void decodeName(int lengthSeed, byte valueSeed, int offsetSeed, Object[] result) {
        // position starts at 4 - 2*offsetSeed, count is 4*lengthSeed, and value starts at 101 -
        // 2*valueSeed. The output holds 1 - count bytes and the last index written is -count. For
        // example, lengthSeed -1 gives count -4, so five bytes are written at indexes 0 to 4.
        int position = 4 - offsetSeed * 2;
        int count = lengthSeed * 4;
        byte[] source = nameTable;
        int value = 101 - valueSeed * 2;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        done: {
            int delta;
            int index;
            // With no table, the running value starts at the last index and position serves as the
            // first delta; the loop then writes from index 0.
            if (source == null) {
                value = last;
                delta = position;
                index = 0;
            } else {
                int current = 0;
                out[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break done;
                }
                delta = source[position];
            }
            // Each step advances position, subtracts the current delta, writes the byte and stops
            // right after writing index last. Otherwise it reads the next delta from the table.
            while (true) {
                position++;
                value += -delta;
                int current = index;
                out[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break;
                }
                delta = source[position];
            }
        }
        // The hibyte constructor with a high byte of 0 turns each byte into the char with its
        // unsigned value.
        result[0] = new String(out, 0);
    }

    /**
     * The unchecked generic cast lets any throwable, checked ones included, leave without being
     * declared. Returning RuntimeException lets callers write throw rethrow(t) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
