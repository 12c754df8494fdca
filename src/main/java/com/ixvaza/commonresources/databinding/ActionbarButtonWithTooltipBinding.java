/*
 * Builds and holds the views of an action-bar button with a tooltip icon: a ConstraintLayout root,
 * a TextView and an ImageView. The inflate overloads inflate the layout, optionally attach it to a
 * parent, and pass the view to bind. bind looks up both children by id and is the only caller of
 * the private constructor. When a child is missing, bind throws a NullPointerException whose
 * message is a string produced by decodeString followed by the missing id's resource name.
 * decodeString turns entries of charTable into characters through methods found by reflection and
 * cached in ReflectionCache.methodCache, with decodeName supplying their names. All public methods
 * and decodeString also step shared static counters, each kept within 0 to 127 by a modulo.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import support.ReflectionCache;
import o.ReportFragment;

public final class ActionbarButtonWithTooltipBinding {
    /**
     * Read by decodeName as successive deltas subtracted from a running byte value.
     */
    private static final byte[] bytesTable = {};
    private static final int constant;
    /**
     * Updated only inside decodeString; each update adds a constant to one counter of the pair and
     * stores the remainder mod 128 in the other.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Shared by the public methods: each update adds a constant to one of the pair and stores the
     * remainder mod 128 in the other, e.g. stateA 0 plus 13 gives stateB 13 in getRoot.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source characters for decodeString, read at offset plus the cursor index.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the per-character transform in decodeString,
     * alongside the position and key.
     */
    private static long seed;
    /**
     * Returned by getRootLayout and, through it, by getRoot; the two public fields give direct
     * access to the children found by bind.
     */
    private final ConstraintLayout rootView;
    public final TextView actionBarButton;
    public final ImageView actionBarTooltip;

    static {
        constant = 140;
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
        seed = -6174793724082604603L;
    }

    /**
     * Returns the same ConstraintLayout as getRootLayout, typed as View. Before delegating it
     * stores (stateA + 13) mod 128 in stateB: from the initial stateA of 0 this gives 13, which is
     * odd, so the call falls through to the plain return, and getRootLayout then moves the
     * counters again.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int next = stateA + 13;
        stateB = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind after both children have been found; the final
     * fields are set once here.
     */
    private ActionbarButtonWithTooltipBinding(ConstraintLayout rootView, TextView actionBarButton,
            ImageView actionBarTooltip) {
        this.rootView = rootView;
        this.actionBarButton = actionBarButton;
        this.actionBarTooltip = actionBarTooltip;
    }

    /**
     * Returns rootView, advancing the counters twice around the read. From the initial stateB of
     * 1, (1 + 79) mod 128 = 80 goes to stateA, then (80 + 115) mod 128 = 67 goes to stateB, and
     * since 195 is odd the layout is returned.
     */
    public final ConstraintLayout getRootLayout() {
        int zero = 2 % 2;
        int next = stateB + 79;
        int state = stateA = next % 128;
        int parity = next % 2;
        ConstraintLayout layout = rootView;
        int following = state + 115;
        stateB = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return layout;
    }

    /**
     * Inflates with no parent and no attaching, as the delegate call shows. Counter trace: stateA
     * 0 gives stateB 117, then (117 + 45) mod 128 = 34 goes into stateA; 162 is even, so the
     * binding is returned directly.
     */
    public static ActionbarButtonWithTooltipBinding inflate(LayoutInflater layoutInflater) {
        int zero = 2 % 2;
        int next = stateA + 117;
        stateB = next % 128;
        int parity = next % 2;
        ActionbarButtonWithTooltipBinding binding = inflate(layoutInflater, null, false);
        int following = stateB + 45;
        stateA = following % 128;
        if (following % 2 != 0) {
            int failure = 97 / 0;
        }
        return binding;
    }

    /**
     * With attachToParent true the parent must be non-null, because addView is then called on it.
     * bind runs only after any attaching, so the returned binding's root is already a child of the
     * parent.
     */
    public static ActionbarButtonWithTooltipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        int zero = 2 % 2;
        // attachToRoot is always false here, so a non-null viewGroup only supplies layout
        // parameters and the returned view is the layout's own root rather than the parent, which
        // is what bind casts.
        View view = layoutInflater.inflate(R.layout.actionbar_button_with_tooltip, viewGroup, false);
        if (attachToParent) {
            int next = stateA + 101;
            stateB = next % 128;
            if (next % 2 == 0) {
                viewGroup.addView(view);
                throw null;
            }
            viewGroup.addView(view);
        }
        ActionbarButtonWithTooltipBinding binding = bind(view);
        int next = stateA + 95;
        stateB = next % 128;
        int parity = next % 2;
        return binding;
    }

    /**
     * Looks up the button and then the tooltip beneath view through DERTaggedObject.HB_, leaving
     * the labelled block missing as soon as one lookup yields null. The local id always holds the
     * id of the last lookup tried, so the error path names the exact child that was absent. On
     * success the root view is cast to ConstraintLayout, which throws ClassCastException if the
     * layout's root is another type.
     */
    public static ActionbarButtonWithTooltipBinding bind(View view) {
        int zero = 2 % 2;
        int next = stateB + 79;
        stateA = next % 128;
        int id;
        missing: {
            TextView actionBarButton;
            if (next % 2 != 0) {
                id = R.id.action_bar_button;
                actionBarButton = (TextView) DERTaggedObject.HB_(view, id);
                int failure = 37 / 0;
                if (actionBarButton == null) {
                    break missing;
                }
            } else {
                // Even-parity path: find the button; a null result skips the tooltip lookup and
                // goes straight to the error path.
                id = R.id.action_bar_button;
                actionBarButton = (TextView) DERTaggedObject.HB_(view, id);
                if (actionBarButton == null) {
                    break missing;
                }
            }
            // Reassigning id before the second lookup is what lets the message report the tooltip
            // id rather than the button id when only the tooltip is missing.
            id = R.id.action_bar_tooltip;
            ImageView actionBarTooltip = (ImageView) DERTaggedObject.HB_(view, id);
            if (actionBarTooltip != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                ActionbarButtonWithTooltipBinding binding = new ActionbarButtonWithTooltipBinding(rootView,
                        actionBarButton, actionBarTooltip);
                int following = stateA + 13;
                stateB = following % 128;
                int parity = following % 2;
                return binding;
            }
        }
        // Resource name of the missing id, appended to the decoded text to form the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        // These framework calls take fixed arguments, so offset, length and key come out the same
        // on every failure; length sets how many characters decodeString produces.
        int offset = Gravity.getAbsoluteGravity(0, 0);
        int length = View.resolveSizeAndState(0, 0, 0) + 31;
        char key = (char) (KeyEvent.keyCodeFromString("") + 51563);
        Object[] out = new Object[1];
        decodeString(offset, length, key, out);
        // intern returns the canonical copy of the decoded text before the resource name is
        // appended.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from the character table, stepping through methods resolved reflectively.
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // Works in two passes over a cursor whose CipherOutputStream field serves as the index:
        // the first fills values with one transformed long per source character, the second
        // narrows each to a char. Between positions it calls the cached method keyed -688781509
        // with the cursor as both arguments. This method only ever resets the index to 0, so each
        // pass ends only once that call has moved CipherOutputStream to length. The outer catch
        // rethrows through sneakyThrow, so checked throwables leave unwrapped and undeclared.
        try {
            int zero = 2 % 2;
            ReportFragment cursor = new ReportFragment();
            long[] values = new long[length];
            cursor.CipherOutputStream = 0;
            while (true) {
                Throwable error;
                failed: {
                    // Once the first pass reaches length, the index is reset to 0 and the second
                    // pass copies each long into chars, keeping its low 16 bits through the (char)
                    // cast.
                    if (cursor.CipherOutputStream >= length) {
                        char[] chars = new char[length];
                        cursor.CipherOutputStream = 0;
                        while (cursor.CipherOutputStream < length) {
                            int next = counterA + 59;
                            counterB = next % 128;
                            if (next % 2 == 0) {
                                chars[cursor.CipherOutputStream] = (char) (int) values[cursor.CipherOutputStream];
                                try {
                                    Object[] args = {cursor, cursor};
                                    // On a cache miss the class comes from
                                    // ReflectionCache.resolveClass and the method name from
                                    // decodeName, and the Method is stored under the same integer
                                    // key so later calls skip the lookup.
                                    Object method = ReflectionCache.methodCache.get(-688781509);
                                    if (method == null) {
                                        int first = 17 - Color.alpha(0);
                                        int second = 934 - TextUtils.lastIndexOf("", '0', 0);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        // The resolveClass arguments combine constants with the
                                        // sign (-1, 0 or 1) of a clock or configuration value,
                                        // computed by the nested conditionals.
                                        Class clazz = (Class) ReflectionCache.resolveClass(first, second,
                                                (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1)));
                                        byte start = (byte) 2;
                                        byte shift = (byte) (start - 2);
                                        Object[] nameOut = new Object[1];
                                        decodeName(start, shift, (byte) shift, nameOut);
                                        method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-688781509, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                throw null;
                            }
                            chars[cursor.CipherOutputStream] = (char) (int) values[cursor.CipherOutputStream];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methodCache.get(-688781509);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class clazz = (Class) ReflectionCache.resolveClass((zoomControlsTimeout
                                            < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 16,
                                            936 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (char) TextUtils.indexOf("", "", 0, 0));
                                    byte start = (byte) 2;
                                    byte shift = (byte) (start - 2);
                                    Object[] nameOut = new Object[1];
                                    decodeName(start, shift, (byte) shift, nameOut);
                                    method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-688781509, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps a failure of the called method in
                                // InvocationTargetException; rethrowing getCause surfaces the
                                // original throwable, and the throwable itself is rethrown when it
                                // has no cause.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // The finished characters become the result, delivered through out[0]
                        // because the method returns nothing.
                        String result = new String(chars);
                        int next = counterA + 17;
                        counterB = next % 128;
                        int parity = next % 2;
                        out[0] = result;
                        return;
                    }
                    int next = counterB + 97;
                    counterA = next % 128;
                    int parity = next % 2;
                    // position and the later index both read CipherOutputStream before this
                    // iteration's step call, so the transform and the stored value use the current
                    // character's slot.
                    int position = cursor.CipherOutputStream;
                    // Source character at offset plus the current index, widened to int for the
                    // first cached method, which maps it to a long.
                    char source = charTable[offset + cursor.CipherOutputStream];
                    long mapped;
                    try {
                        Object[] args = {(int) source};
                        Object method = ReflectionCache.methodCache.get(-1345157123);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class clazz = (Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L
                                    ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 53, TextUtils.getOffsetAfter("", 0) + 1047,
                                    (char) TextUtils.indexOf("", "", 0));
                            byte start = (byte) 1;
                            byte shift = (byte) (start - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(start, shift, (byte) shift, nameOut);
                            method = clazz.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methodCache.put(-1345157123, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    long index = cursor.CipherOutputStream;
                    long seedValue = ActionbarButtonWithTooltipBinding.seed;
                    long decoded;
                    // The second transform receives the mapped value, the position, seed and key
                    // widened to int, in the args order that matches the long, long, long, int
                    // signature looked up on a miss.
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = index;
                        args[0] = mapped;
                        Object method = ReflectionCache.methodCache.get(755399885);
                        if (method == null) {
                            int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                            int second = 1619 - TextUtils.lastIndexOf("", '0', 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class clazz = (Class) ReflectionCache.resolveClass(first, second,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                            byte start = (byte) 0;
                            byte shift = (byte) start;
                            Object[] nameOut = new Object[1];
                            decodeName(start, shift, (byte) shift, nameOut);
                            method = clazz.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methodCache.put(755399885, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    values[position] = decoded;
                    // On success continue returns to the length check for the next position; a
                    // failure falls through to the shared handler below.
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("",
                                    "", 0, 0) + 17, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 935,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                            byte start = (byte) 2;
                            byte shift = (byte) (start - 2);
                            Object[] nameOut = new Object[1];
                            decodeName(start, shift, (byte) shift, nameOut);
                            method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // Shared handler for every failure that reaches it through break failed or the
                // last catch: it rethrows the wrapped cause when there is one, otherwise the
                // throwable itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the byte table.
    private static void decodeName(byte start, int offset, short length, Object[] out) {
        // count = length * 4 fixes both the array size 1 - count and the final position -count.
        // Every call in decodeString passes a length of 0, so the array has one slot: the loop
        // writes value (68 minus start) once, finds position equal to last and returns without
        // reading the table.
        int count = length * 4;
        byte[] table = bytesTable;
        int value = 68 - start;
        int index = 4 - offset * 4;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (table == null) {
            value = last + -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor treats the int as a high byte: each char is
                // the byte's unsigned value with a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            position++;
            value += -delta;
            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown leaves as it is, checked or not.
        // Declaring RuntimeException as the return type lets callers write throw sneakyThrow(...)
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
