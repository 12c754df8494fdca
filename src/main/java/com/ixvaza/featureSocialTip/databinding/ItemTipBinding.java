/*
 * Wraps the item_tip layout by inflating it or taking an existing root, finding its single text
 * view by id, and holding both for callers. inflate always inflates detached, adds the root to the
 * parent itself when asked, and then hands the root to bind. When bind cannot find the child, it
 * builds an exception message with decodeString. decodeString runs over an in-class character
 * table and width, transformed by methods loaded through ReflectionCache and memoized in its
 * methodCache under fixed integer keys. decodeName supplies the names for those lookups, and
 * causeOf and sneakyThrow pass failures on with their original type.
 */
package com.ixvaza.featureSocialTip.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.featureSocialTip.R;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ItemTipBinding {
    /**
     * Step bytes that decodeName adds, one per output byte, to its running value.
     */
    private static final byte[] NAME_BYTES = {};

    /**
     * Row width of the character table, passed through the reflected per-character method before
     * use as the width.
     */
    private static char encodedWidth = '\u50bd';

    /**
     * Character table read row-major with encodedWidth columns; each entry is transformed into a
     * fresh copy, so this static array is never modified.
     */
    private static char[] alphabet = {};

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView tipItemTvTip;

    private ItemTipBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView tipItemTvTip) {
        this.rootView = rootView;
        this.tipItemTvTip = tipItemTvTip;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for callers that only need a generic
     * root.
     */
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent also means the XML root's layout params are not resolved against
        // any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root rather than the
        // parent; attaching is done explicitly below so bind always gets the item root.
        View root = inflater.inflate(R.layout.item_tip, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTipBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup fall through to the exception code with id still
        // holding the id that failed.
        missingId: {
            id = R.id.tipItem_tv_tip;
            MaterialTextView tipItemTvTip = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tipItemTvTip == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ItemTipBinding((ConstraintLayout) rootView, tipItemTvTip);
        }
        // getResourceName returns the fully qualified name of the missing id, which is appended to
        // the decoded prefix below.
        String missingId = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        // Color.argb(0, 0, 0, 0) is 0, so offset is 41.
        byte offset = (byte) (41 - Color.argb(0, 0, 0, 0));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign term is -1, 0 or 1, so length is 29 to 31; a positive timeout gives 31.
        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 30;
        Object[] decoded = new Object[1];
        decodeString(encoded, offset, length, decoded);
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    // Decodes an encoded message pairwise against a character table whose entries and row width are
    // resolved through reflectively loaded helpers; the result is stored in out[0].
    private static void decodeString(char[] data, byte offset, int length, Object[] out) {
        try {
            // Shared mutable state for the current pair; the same instance is passed to the
            // reflected helpers, and its row and column fields are read after those calls.
            CipherState state = new CipherState();
            char[] table = ItemTipBinding.alphabet;
            if (table != null) {
                int size = table.length;
                char[] resolved = new char[size];
                for (int i = 0; i < size; i++) {
                    char entry = table[i];
                    char value;
                    try {
                        Object[] args = {(int) entry};
                        // On a cache miss the class is loaded and the method looked up once, then
                        // stored; the width lookup below uses the same key, so whichever runs
                        // first fills it.
                        Object method = ReflectionCache.methodCache.get(-575367556);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(Color.blue(0) + 18,
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1285,
                                    (char) (7695 - (ViewConfiguration.getEdgeSlop() >> 16)));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-575367556, method);
                        }
                        // The method is static, so the receiver is null; its boxed result is
                        // unboxed to a char.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // causeOf strips the InvocationTargetException wrapper so the helper's own
                        // exception propagates.
                        throw causeOf(thrown);
                    }
                    resolved[i] = value;
                }
                table = resolved;
            }
            char width;
            try {
                Object[] args = {(int) encodedWidth};
                Object method = ReflectionCache.methodCache.get(-575367556);
                if (method == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(18 - KeyEvent.keyCodeFromString(""),
                            1285 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 7695));
                    byte first = (byte) 0;
                    byte second = (byte) (first + 1);
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) (second - 1), name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(-575367556, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                throw causeOf(thrown);
            }
            // An odd length leaves the last character without a partner; with length 31, pairEnd
            // is 30 and result[30] is data[30] minus 41, with no table lookup.
            char[] result = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                result[pairEnd] = (char) (data[pairEnd] - offset);
            } else {
                pairEnd = length;
            }
            // Pairs are processed from index 0 in steps of two up to pairEnd, so index + 1 is
            // always in range.
            if (pairEnd > 1) {
                state.index = 0;
                while (state.index < pairEnd) {
                    state.firstChar = data[state.index];
                    state.secondChar = data[state.index + 1];
                    // An identical pair only has the offset subtracted; the table is not
                    // consulted.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (char) (state.firstChar - offset);
                        result[state.index + 1] = (char) (state.secondChar - offset);
                    } else {
                        int position;
                        try {
                            // The same state object and width are passed several times; the
                            // returned position is compared with state.secondColumn to pick the
                            // branch.
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            Object method = ReflectionCache.methodCache.get(33825412);
                            if (method == null) {
                                int classIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 4;
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(classIndex,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1612,
                                        (char) (65419 - (KeyEvent.getMaxKeyCode() >> 16)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class);
                                ReflectionCache.methodCache.put(33825412, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            throw causeOf(thrown);
                        }
                        if (position == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = ReflectionCache.methodCache.get(1801869758);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0)
                                            + 17, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 38,
                                            (char) (12036 - ExpandableListView.getPackedPositionType(0L))))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methodCache.put(1801869758, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                throw causeOf(thrown);
                            }
                            // Row-major index: with width 5, row 2 and column 3 give 2 * 5 + 3 =
                            // 13.
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: shift both columns one step to the left, wrapping around.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            // Adding width - 1 before the modulo keeps the result non-negative:
                            // with width 5, column 0 becomes 4 and column 3 becomes 2.
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else {
                            // Different rows and columns: swap the columns of the pair.
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            // Example with width 5: first at row 1, column 0 and second at row 3,
                            // column 4 give indices 1 * 5 + 4 = 9 and 3 * 5 + 0 = 15.
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                // The mask is applied to every character after the table step, including the
                // unpaired last one and identical pairs.
                result[i] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Rethrows any failure, checked or not, without wrapping; the RuntimeException return
            // type only lets the call site use throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds count * 4 + 1 bytes, each the previous byte plus the next step from source starting
     * at start * 2 + 4; both call sites pass count 0, so length is 1 and the loop returns before
     * reading source.
     */
    private static void decodeName(short start, int seed, short count, Object[] out) {
        byte[] source = NAME_BYTES;
        int length = count * 4 + 1;
        int value = 109 - seed * 6;
        int index = start * 2 + 4;
        byte[] result = new byte[length];
        int written;
        if (source == null) {
            written = 0;
            index++;
            value = length + value;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            // The loop stops right after the final byte is written, so source is read length - 1
            // times.
            if (++written == length) {
                // The hibyte constructor maps each byte b to the char (hibyte << 8) | (b & 0xff);
                // with 0 every char falls in 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte step = source[index];
            index++;
            value += step;
        }
    }

    /**
     * Reflective invoke wraps the callee's exception in InvocationTargetException; the wrapped
     * cause is returned when present, otherwise the throwable itself.
     */
    private static Throwable causeOf(Throwable thrown) {
        Throwable cause = thrown.getCause();
        return cause != null ? cause : thrown;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without being declared; the
        // method never returns normally.
        throw (T) thrown;
    }
}
