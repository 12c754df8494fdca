/*
 * Binds the views of a full-screen layout made of a fragment container and an included toolbar.
 * The path is inflate with one argument, then inflate with three, then bind, then the private
 * constructor. bind looks up each child by id and wraps the toolbar view in its own binding. If a
 * child is missing, bind builds a message with decryptChars (which uses buildKeyString and
 * ReflectionCache) and throws a NullPointerException. The getters and inflate methods also update
 * the static flowState counters, which every instance shares.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.commonresources.databinding.MaterialToolbarBinding;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.PairCipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the root and two child views of one inflated layout; the constructor is private, so
 * instances come only from bind.
 */
public final class MaterialFragmentContainerFullScreenLayoutBinding {
    /**
     * Byte source read by buildKeyString when it assembles a reflective method name.
     */
    private static final byte[] encodedBytes = {};
    private static final int byteSeed;
    // Counters that only steer the opaque branches in the string decoder.
    private static int counterA;
    private static int counterB;
    // Counters that only steer the opaque branches in the binding methods.
    private static int flowStateA;
    private static int flowStateB;
    /**
     * Passed through the reflective char mapping in decryptChars to give the column count, which
     * is the row width used to index the table.
     */
    private static char keyChar;
    /**
     * Character table that decryptChars maps char by char into a fresh copy and then indexes as
     * row * columns + column.
     */
    private static char[] charTable;

    /**
     * The view handed to bind, cast to ConstraintLayout; getRootLayout and getRoot both return it.
     */
    private final ConstraintLayout rootView;

    /**
     * Child found under R.id.fragmentContainer; bind never stores null here, because a missing
     * child throws instead.
     */
    public final FrameLayout fragmentContainer;

    /**
     * Binding built by MaterialToolbarBinding.bind from the child found under R.id.toolbar.
     */
    public final MaterialToolbarBinding toolbar;

    static {
        byteSeed = 56;
        counterA = 0;
        counterB = 1;
        flowStateA = 0;
        flowStateB = 1;
        keyChar = '\u50bd';
        charTable = new char[]{};
    }

    /**
     * Returns the same object as getRootLayout, typed as View. Trace with the initial flowStateB
     * of 1: step is 12, which is even, so the first branch is skipped; nextStep is 116, also even,
     * so root is returned and flowStateA ends at 116.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int step = flowStateB + 11;
        flowStateA = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int nextStep = flowStateB + 115;
        flowStateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return root;
    }

    private MaterialFragmentContainerFullScreenLayoutBinding(ConstraintLayout rootView, FrameLayout fragmentContainer, MaterialToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    /**
     * With flowStateB at 1, step is 52 and counter becomes 88, both even, so the method stores 52
     * and then 88 into flowStateA and returns the stored root.
     */
    public final ConstraintLayout getRootLayout() {
        int zero = 2 % 2;
        int counter = MaterialFragmentContainerFullScreenLayoutBinding.flowStateB;
        int step = counter + 51;
        flowStateA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        counter += 87;
        flowStateA = counter % 128;
        if (counter % 2 != 0) {
            int crash = 15 / 0;
        }
        return rootView;
    }

    /**
     * Passes a null parent and false, so the returned root has no parent and the caller must add
     * it to a view hierarchy.
     */
    public static MaterialFragmentContainerFullScreenLayoutBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int step = flowStateB + 1;
        flowStateA = step % 128;
        int parity = step % 2;
        MaterialFragmentContainerFullScreenLayoutBinding binding = inflate(inflater, (ViewGroup) null, false);
        int nextStep = flowStateB + 97;
        flowStateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    public static MaterialFragmentContainerFullScreenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int zero = 2 % 2;
        int step = flowStateA + 87;
        flowStateB = step % 128;
        int parity = step % 2;
        // Inflation always runs with attachToRoot false, so the returned View is the layout's own
        // root and not the parent. Passing the parent still lets the inflater build layout params
        // for that parent.
        View root = inflater.inflate(R.layout.material_fragment_container_full_screen_layout, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            int nextStep = flowStateB + 89;
            flowStateA = nextStep % 128;
            int nextParity = nextStep % 2;
            parent.addView(root);
        }
        // bind searches only inside root, so it gives the same result whether or not root was
        // attached.
        return bind(root);
    }

    /**
     * Looks up the container first and the toolbar second. The variable i always holds the id
     * being searched, so the failure message names the first child that is missing. For example,
     * if the container is found but the toolbar is not, i is R.id.toolbar when control reaches the
     * throw.
     */
    public static MaterialFragmentContainerFullScreenLayoutBinding bind(View rootView) {
        int zero = 2 % 2;
        int i = R.id.fragmentContainer;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (fragmentContainer != null) {
            int step = flowStateA + 13;
            flowStateB = step % 128;
            int parity = step % 2;
            i = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, i);
            if (toolbar != null) {
                MaterialToolbarBinding toolbarBinding = MaterialToolbarBinding.bind(toolbar);
                // Assumes the layout's root is a ConstraintLayout; any other root type throws
                // ClassCastException here.
                ConstraintLayout root = (ConstraintLayout) rootView;
                MaterialFragmentContainerFullScreenLayoutBinding binding = new MaterialFragmentContainerFullScreenLayoutBinding(root,
                        fragmentContainer, toolbarBinding);
                int nextStep = flowStateB + 103;
                flowStateA = nextStep % 128;
                int nextParity = nextStep % 2;
                return binding;
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, which is
        // appended to the decoded prefix.
        String resourceName = rootView.getResources().getResourceName(i);
        char[] encoded = {};
        // The shift and length for decryptChars come from framework calls with fixed arguments,
        // not from runtime data.
        byte offset = (byte) (30 - TextUtils.getCapsMode("", 0, 0));
        int length = 30 - ExpandableListView.getPackedPositionChild(0L);
        Object[] out = new Object[1];
        decryptChars(encoded, offset, length, out);
        // The decoded prefix is interned and the id name appended; a NullPointerException is how
        // this binding reports a missing child view.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string with a pair substitution over the character table; the result goes to out[0].
    private static void decryptChars(char[] encoded, byte offset, int length, Object[] out) {
        // The whole body sits in one try, so any throwable, checked or not, leaves through rethrow
        // without being declared.
        try {
            int zero = 2 % 2;
            PairCipherState state = new PairCipherState();
            char[] table = charTable;
            Throwable failure;
            // Every reflective failure breaks out of this labelled block to the unwrapping code
            // below; normal completion returns from inside it.
            decode: {
                // First phase: each table character is passed through a reflective
                // int-to-Character method into a new array, so charTable itself is never modified
                // and each call maps it again.
                if (table != null) {
                    int step = counterB + 85;
                    counterA = step % 128;
                    int tableLength;
                    char[] decodedTable;
                    int index;
                    if (step % 2 != 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        index = 0;
                    }
                    while (index < tableLength) {
                        int loopStep = counterA + 21;
                        counterB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // The resolved Method is cached in ReflectionCache.methodCache
                                // under a fixed key, so class loading and getMethod run only on
                                // the first lookup; later calls reuse the same Method.
                                Object method = ReflectionCache.methodCache.get(-575367556);
                                if (method == null) {
                                    // loadClass receives arguments built from framework calls with
                                    // fixed inputs; the method name comes from buildKeyString.
                                    Class type = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                            0) + 18, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1285,
                                            (char) (7695 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                                    byte seed = (byte) 0;
                                    byte count = (byte) seed;
                                    Object[] name = new Object[1];
                                    buildKeyString(seed, count, (byte) count, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-575367556, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedTable[index] = charValue;
                            continue;
                        }
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(-575367556);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass((maxVolume > 0.0F
                                        ? 1 : maxVolume == 0.0F ? 0 : -1) + 17,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1285,
                                        (char) (7695 - (ViewConfiguration.getEdgeSlop() >> 16)));
                                byte seed = (byte) 0;
                                byte count = (byte) seed;
                                Object[] name = new Object[1];
                                buildKeyString(seed, count, (byte) count, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-575367556, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                        index++;
                    }
                    // From here on, lookups use the mapped copy and not the raw table.
                    table = decodedTable;
                }
                // The key char goes through the same cached mapping method, and the result is the
                // column count used for every row and column calculation below.
                char key = MaterialFragmentContainerFullScreenLayoutBinding.keyChar;
                char columns;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methodCache.get(-575367556);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(19
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 1285,
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 7695));
                        byte seed = (byte) 0;
                        byte count = (byte) seed;
                        Object[] name = new Object[1];
                        buildKeyString(seed, count, (byte) count, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-575367556, method);
                    }
                    columns = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // The output has exactly length chars. With an odd length, the last char has no
                // partner and is only shifted down by offset. For example, length 5 gives pairEnd
                // 4: index 4 is shifted, and the pairs are (0,1) and (2,3).
                char[] decoded = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                // Pair processing needs at least one full pair; with length 0 or 1 only the tail
                // shift and the XOR pass apply.
                if (pairEnd > 1) {
                    int step = counterB + 41;
                    counterA = step % 128;
                    int parity = step % 2;
                    state.position = 0;
                    while (state.position < pairEnd) {
                        int loopStep = counterA + 81;
                        counterB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        state.firstChar = encoded[state.position];
                        state.secondChar = encoded[state.position + 1];
                        // Two equal characters in a pair are not looked up in the table; each is
                        // shifted down by offset.
                        if (state.firstChar == state.secondChar) {
                            int pairStep = counterB + 71;
                            counterA = pairStep % 128;
                            if (pairStep % 2 != 0) {
                                decoded[state.position] = (char) (state.firstChar << offset);
                                decoded[state.position << 1] = (char) (state.secondChar - offset);
                            } else {
                                decoded[state.position] = (char) (state.firstChar - offset);
                                decoded[state.position + 1] = (char) (state.secondChar - offset);
                            }
                        } else {
                            // The reflective call receives the shared state and the column count
                            // and returns a column number. The branches below read the row and
                            // column fields of state, which this method never assigns itself.
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) columns;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) columns;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) columns;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) columns;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(33825412);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                            '0', 0) + 5, 1612 - Drawable.resolveOpacity(0, 0),
                                            (char) (65419 - (ViewConfiguration.getWindowTouchSlop() >> 8)));
                                    byte seed = (byte) 1;
                                    byte count = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    buildKeyString(seed, count, (byte) count, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(33825412, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // Same-column case: the first index comes from a second cached
                            // reflective call, and the second is computed directly. For example,
                            // with 5 columns, secondRow 2 and secondColumn 3, secondIndex is 2 * 5
                            // + 3 = 13.
                            if (column == state.secondColumn) {
                                int columnStep = counterB + 117;
                                counterA = columnStep % 128;
                                int columnParity = columnStep % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) columns;
                                    args[8] = state;
                                    args[7] = (int) columns;
                                    args[6] = (int) columns;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) columns;
                                    args[2] = (int) columns;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                                >> 16) + 17, (byte) KeyEvent.getModifierMetaStateMask() + 39,
                                                (char) (TextUtils.getCapsMode("", 0, 0) + 12036)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * columns + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + columns - 1) % columns;
                                state.secondColumn = (state.secondColumn + columns - 1) % columns;
                                int firstIndex = state.firstRow * columns + state.firstColumn;
                                int secondIndex = state.secondRow * columns + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * columns + state.secondColumn;
                                int secondIndex = state.secondRow * columns + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair; the loop stops at pairEnd, so an odd tail is
                        // never read as a pair.
                        state.position += 2;
                    }
                }
                // The final pass XORs every char, including an odd tail, with one fixed mask
                // before the String is built.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException, so the cause
            // is rethrown when there is one; otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns; writing throw here only satisfies the compiler's flow
            // analysis.
            throw rethrow(undeclared);
        }
    }

    // Builds a name from the encoded byte table; the result goes to out[0].
    private static void buildKeyString(byte seed, short length, short offset, Object[] out) {
        // Each loop pass stores value, then returns once index reaches last, which is length * 3;
        // otherwise it subtracts the next source byte. The result holds last + 1 bytes, so with
        // the length 0 passed by the callers shown, one byte is written and source is never read.
        int position = 3 - offset * 4;
        int value = seed * 6 + 103;
        byte[] source = encodedBytes;
        int last = length * 3;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            value = -value + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The String(byte[], int hibyte) constructor makes each char from the byte's low
                // eight bits with a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            value = -source[position] + value;
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
