/*
 * Binds the success deposits header layout to a holder object; the layout's root is a
 * ConstraintLayout holding a TextView with id date. The three-argument inflate inflates the layout
 * unattached, adds the view to the parent when asked, and passes it to bind. bind finds the date
 * child and wraps the root and that child in a new instance. Each public method also advances the
 * static counters flowCount and flowState modulo 128, and their parity picks the branch taken.
 * When the date child is missing, bind builds a message with decodeString, which uses
 * decodeMethodName for reflective method names, and throws.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CharPairState;
import support.ReflectionSupport;
import androidx.viewbinding.ViewBindings;

/**
 * Both view references are set once in the private constructor, and that constructor is called
 * only from bind, so every instance comes out of bind.
 */
public final class SuccessDepostisHeaderBinding {
    /**
     * Public so callers can set the header text directly; bind builds an instance only after
     * finding this view non-null.
     */
    public final TextView date;
    private final ConstraintLayout rootView;

    private SuccessDepostisHeaderBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.date = textView;
    }

    /**
     * Returns the stored root typed as ConstraintLayout, so callers get layout-specific API
     * without a cast; getRoot delegates here.
     */
    public final ConstraintLayout getRootLayout() {
        int unused = 2 % 2;
        // Counters are read and rewritten modulo 128, keeping them in 0..127; for example
        // flowState 1 gives step 124 and so flowCount 124.
        int state = flowState;
        int step = state + 123;
        flowCount = step % 128;
        int parity = step % 2;
        ConstraintLayout rootView = this.rootView;
        int nextStep = state + 99;
        flowCount = nextStep % 128;
        if (nextStep % 2 != 0) {
            int failure = 9 / 0;
        }
        return rootView;
    }

    /**
     * Exposes the same root as a plain View by going through getRootLayout, for callers that only
     * need the View type.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int step = flowCount + 121;
        flowState = step % 128;
        int parity = step % 2;
        ConstraintLayout root = getRootLayout();
        int nextStep = flowState + 47;
        flowCount = nextStep % 128;
        int nextParity = nextStep % 2;
        return root;
    }

    /**
     * Convenience overload with no parent view, delegating to the three-argument inflate.
     */
    public static SuccessDepostisHeaderBinding inflate(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int step = flowCount + 13;
        flowState = step % 128;
        SuccessDepostisHeaderBinding binding = inflate(layoutInflater, null, step % 2 == 0);
        int nextStep = flowState + 83;
        flowCount = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    /**
     * Inflates with attachToRoot false and calls addView itself only when attachToParent is true,
     * so viewGroup must be non-null whenever that flag is true.
     */
    public static SuccessDepostisHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int unused = 2 % 2;
        // Passing false lets LayoutInflater use viewGroup only for layout parameters, and the
        // returned view is the inflated layout's own root rather than the parent.
        View view = layoutInflater.inflate(R.layout.success_depostis_header, viewGroup, false);
        if (attachToParent) {
            int step = flowState + 89;
            flowCount = step % 128;
            if (step % 2 != 0) {
                viewGroup.addView(view);
                ((Object) null).hashCode();
                throw null;
            }
            viewGroup.addView(view);
        }
        // bind needs the root of the inflated layout, which is why the returned view is passed
        // here and not viewGroup.
        SuccessDepostisHeaderBinding binding = bind(view);
        int nextStep = flowState + 5;
        flowCount = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Looks up the date child under view and then casts view itself to ConstraintLayout, so view
     * must be the layout root; any other root type fails that cast with ClassCastException.
     */
    public static SuccessDepostisHeaderBinding bind(View view) {
        int unused = 2 % 2;
        int step = flowState + 87;
        flowCount = step % 128;
        if (step % 2 != 0) {
            TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.date);
            throw null;
        }
        int date = R.id.date;
        // ViewBindings.findChildViewById searches the children of view and returns null when none
        // has this id.
        TextView dateView = (TextView) ViewBindings.findChildViewById(view, date);
        if (dateView != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            SuccessDepostisHeaderBinding binding = new SuccessDepostisHeaderBinding(layout, dateView);
            int nextStep = flowCount + 81;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
            return binding;
        }
        // When the view is missing, the full package:type/entry name of the id is appended to a
        // decoded prefix to form the exception message.
        String resourceName = view.getResources().getResourceName(date);
        char[] encoded = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // The offset is the sign of uptimeMillis plus 17, so 18 for any positive uptime and 17
        // when uptime reads zero.
        byte offset = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17);
        int length = 31 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] result = new Object[1];
        decodeString(encoded, offset, length, result);
        // intern returns the canonical String instance, and concat then builds the final message
        // from it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Pair-wise table decoder; writes the decoded string to result[0].
    private static void decodeString(char[] encoded, byte offset, int length, Object[] result) {
        // The work runs inside a labelled block. Any reflective failure breaks out with failure
        // set, so the success path returns from inside the block and the code after it runs only
        // on error.
        try {
            int unused = 2 % 2;
            // state carries the current pair position, the two source chars and their rows and
            // columns, and is handed to the reflected helpers as arguments.
            CharPairState state = new CharPairState();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // When charTable is non-null, each of its chars is mapped through a reflected
                // method taking an int and returning Character; after the loop the mapped copy
                // replaces table.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeFlowCount + 29;
                        decodeFlowState = step % 128;
                        if (step % 2 == 0) {
                            char source = table[index];
                            char mapped;
                            try {
                                Object[] args = {(int) source};
                                // The Method is cached under a fixed integer key, so class loading
                                // and name decoding happen on the first lookup and later lookups
                                // reuse the cached object.
                                Object method = ReflectionSupport.methodCache.get(-575367556);
                                if (method == null) {
                                    Class<?> loaded = (Class<?>) ReflectionSupport.loadClass(Color.rgb(0, 0,
                                            0) + 16777234, 1284 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 7696));
                                    byte seed = (byte) 1;
                                    byte start = (byte) -seed;
                                    Object[] name = new Object[1];
                                    decodeMethodName(seed, start, (byte) (start + 1), name);
                                    // The name comes from decodeMethodName, and the method is
                                    // resolved with one int parameter to match the boxed int in
                                    // args.
                                    method = loaded.getMethod((String) name[0], int.class);
                                    ReflectionSupport.methodCache.put(-575367556, method);
                                }
                                // Method.invoke wraps anything the target throws in
                                // InvocationTargetException; the catch stores it so its cause can
                                // be unwrapped after the block.
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mappedTable[index] = mapped;
                            continue;
                        }
                        char source = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) source};
                            Object method = ReflectionSupport.methodCache.get(-575367556);
                            if (method == null) {
                                Class<?> loaded = (Class<?>) ReflectionSupport.loadClass(TextUtils.getCapsMode("",
                                        0, 0) + 18, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1285,
                                        (char) (TextUtils.indexOf("", "", 0) + 7695));
                                byte seed = (byte) 1;
                                byte start = (byte) -seed;
                                Object[] name = new Object[1];
                                decodeMethodName(seed, start, (byte) (start + 1), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionSupport.methodCache.put(-575367556, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mappedTable[index] = mapped;
                        index++;
                    }
                    int endStep = decodeFlowCount + 43;
                    decodeFlowState = endStep % 128;
                    int endParity = endStep % 2;
                    table = mappedTable;
                }
                // The key char goes through the same reflected mapping, and the resulting char,
                // used as an int, is the table width for the row and column index arithmetic
                // below.
                char key = keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionSupport.methodCache.get(-575367556);
                    if (method == null) {
                        Class<?> loaded = (Class<?>) ReflectionSupport.loadClass(17
                                - TextUtils.indexOf("", '0'),
                                1285 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (TextUtils.indexOf("", '0') + 7696));
                        byte seed = (byte) 1;
                        byte start = (byte) -seed;
                        Object[] name = new Object[1];
                        decodeMethodName(seed, start, (byte) (start + 1), name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionSupport.methodCache.put(-575367556, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Odd lengths decode the last char alone by subtracting offset and treat the rest
                // as pairs: length 5 gives pairEnd 4, pairs at 0 and 2, and char 4 on its own,
                // while length 4 gives pairEnd 4 and no single char.
                char[] decoded = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    int oddStep = decodeFlowCount + 45;
                    decodeFlowState = oddStep % 128;
                    int oddParity = oddStep % 2;
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                // With pairEnd 0 or 1 no whole pair fits, so the pair loop is skipped.
                if (pairEnd > 1) {
                    int startStep = decodeFlowCount + 15;
                    decodeFlowState = startStep % 128;
                    if (startStep % 2 == 0) {
                        state.position = 1;
                    } else {
                        state.position = 0;
                    }
                    while (state.position < pairEnd) {
                        int loopStep = decodeFlowState + 101;
                        decodeFlowCount = loopStep % 128;
                        pair: {
                            if (loopStep % 2 != 0) {
                                state.first = encoded[state.position];
                                state.second = encoded[state.position % 1];
                                if (state.first == state.second) {
                                    decoded[state.position] = (char) (state.first - offset);
                                    decoded[state.position + 1] = (char) (state.second - offset);
                                    break pair;
                                }
                            } else {
                                state.first = encoded[state.position];
                                state.second = encoded[state.position + 1];
                                // Two equal chars are not looked up in the table; each is just
                                // shifted down by offset.
                                if (state.first == state.second) {
                                    decoded[state.position] = (char) (state.first - offset);
                                    decoded[state.position + 1] = (char) (state.second - offset);
                                    break pair;
                                }
                            }
                            // The row and column fields of state read below are never assigned in
                            // this method; they hold whatever the reflected calls, which all
                            // receive state, left there.
                            int computedColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionSupport.methodCache.get(33825412);
                                if (method == null) {
                                    Class<?> loaded = (Class<?>) ReflectionSupport.loadClass(4
                                            - TextUtils.indexOf("", ""), 1612 - TextUtils.indexOf("", "", 0, 0),
                                            (char) (65419 - ExpandableListView.getPackedPositionGroup(0L)));
                                    byte seed = (byte) 0;
                                    byte start = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(seed, start, (byte) (start + 1), name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionSupport.methodCache.put(33825412, method);
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // Three cases choose how the pair maps back through the table, with
                            // every cell addressed as row * width + column.
                            if (computedColumn == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionSupport.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class<?>) ReflectionSupport.loadClass((android.os.Process.getThreadPriority(0)
                                                + 20 >> 6) + 17, View.MeasureSpec.makeMeasureSpec(0, 0) + 38,
                                                (char) (ExpandableListView.getPackedPositionChild(0L) + 12037)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionSupport.methodCache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // The second char comes from its own cell, secondRow * width +
                                // secondColumn; for example width 5, row 2 and column 3 give index
                                // 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Advances by one whole pair, including after the equal-chars shortcut
                        // leaves the pair block early.
                        state.position += 2;
                    }
                }
                int finalStep = decodeFlowCount + 33;
                decodeFlowState = finalStep % 128;
                int finalParity = finalStep % 2;
                // Every decoded char, pairs and odd tail alike, is XORed with a fixed mask as the
                // last step before the String is built.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Error path: an InvocationTargetException from Method.invoke holds the target's
            // exception as its cause, so that cause is rethrown when present, otherwise the caught
            // throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so this throw statement never completes; it only
            // satisfies the compiler while checked throwables escape without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from encodedBytes into result[0].
    private static void decodeMethodName(short seed, short start, int count, Object[] result) {
        // Builds the name's bytes by a running difference. The first byte is 109 - seed * 6, and
        // each later byte is the previous value minus the next entry of encodedBytes, read from
        // index start + 5 onward.
        byte[] bytes = encodedBytes;
        int position = start + 4;
        int doubled = count * 2;
        int value = 109 - seed * 6;
        // The array length is 1 - 2 * count, and the loop stops after writing index -2 * count.
        // count -1 gives 3 bytes; both callers pass start + 1 with start -1, so count is 0, one
        // byte is written and encodedBytes is not read.
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (bytes == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // String(byte[], int) treats each byte as the low 8 bits of a char whose high byte
                // is the given value, here 0.
                result[0] = new String(out, 0);
                return;
            }
            position++;
            value = -bytes[position] + value;
            index = nextIndex;
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable propagates unchanged. Declaring
     * a RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Source table for decodeString; it is empty here, so the mapping loop there runs no
     * iterations.
     */
    private static char[] charTable = new char[]{};
    /**
     * Shared by the public methods, stepped by different constants in each, always stored modulo
     * 128; their parity selects branches.
     */
    private static int flowCount = 0;
    private static int flowState = 1;
    /**
     * A separate counter pair touched only inside decodeString, updated the same modulo-128 way.
     */
    private static int decodeFlowCount = 0;
    private static int decodeFlowState = 1;
    /**
     * Read by decodeMethodName only when it builds more than one byte.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Passed through the reflected mapping in decodeString to obtain the table width.
     */
    private static char keyChar = '\u50bd';
    private static final int keyMultiplier = 14;
}
