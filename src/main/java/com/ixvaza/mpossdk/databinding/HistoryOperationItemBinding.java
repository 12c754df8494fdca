/*
 * Binds a history-operation list item layout: it inflates the layout, finds the image, subtitle
 * and title children by id, and keeps them with the root RelativeLayout. The one-argument inflate
 * passes a null parent and false to the three-argument inflate, which inflates without attaching,
 * adds the view to the parent only when asked, and hands the view to bind. When a child is
 * missing, bind throws a NullPointerException whose message is a prefix from decodeString plus the
 * child's resource name. decodeString runs 16 rounds over character pairs through helper methods
 * it looks up by reflection and keeps in DynamicLoader.methodCache, and decodeMethodName builds
 * the helpers' names. The static counter pairs are shared by all instances and are stepped modulo
 * 128 as these methods run.
 */
package com.ixvaza.mpossdk.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.DynamicLoader;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, and the final fields tie each
 * binding to one inflated view tree.
 */
public final class HistoryOperationItemBinding {
    private static final byte[] methodNameBytes = {};
    private static final int nameSeed;
    // Counters driving the opaque predicates of the string decoder.
    private static int decodeCounter;
    private static int decodeMirror;
    // Counters driving the opaque predicates of the binding methods.
    private static int predicateState;
    private static int predicateMirror;
    // Keys of the string cipher.
    private static char secondRoundMix;
    private static char firstRoundKey;
    private static char firstRoundMix;
    private static char secondRoundKey;
    /**
     * Root of the inflated item, returned by getRootLayout and, typed as View, by getRoot.
     */
    private final RelativeLayout rootView;
    public final AppCompatImageView image;
    public final AppCompatTextView subTitle;
    public final AppCompatTextView title;

    static {
        nameSeed = 10;
        decodeCounter = 0;
        decodeMirror = 1;
        predicateState = 0;
        predicateMirror = 1;
        secondRoundMix = '\u59ac';
        firstRoundKey = '\u77fc';
        firstRoundMix = '\ufe66';
        secondRoundKey = '\uf464';
    }

    public final View getRoot() {
        int pad = 2 % 2;
        // Starting from predicateState 0, next is 41, so predicateMirror becomes 41.
        int next = predicateState + 41;
        predicateMirror = next % 128;
        int parity = next % 2;
        // Returns the same object as getRootLayout, so getRoot and getRootLayout give one
        // identity.
        RelativeLayout rootLayout = getRootLayout();
        if (parity == 0) {
            int trap = 27 / 0;
        }
        return rootLayout;
    }

    private HistoryOperationItemBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = relativeLayout;
        this.image = appCompatImageView;
        this.subTitle = appCompatTextView;
        this.title = appCompatTextView2;
    }

    public final RelativeLayout getRootLayout() {
        int pad = 2 % 2;
        int next = predicateState + 55;
        // Both counters move: from predicateState 0, the mirror becomes 55 and predicateState
        // becomes (55 + 119) % 128 = 46.
        int mirror = predicateMirror = next % 128;
        int parity = next % 2;
        RelativeLayout rootLayout = this.rootView;
        int after = mirror + 119;
        predicateState = after % 128;
        if (after % 2 != 0) {
            int trap = 35 / 0;
        }
        return rootLayout;
    }

    public static HistoryOperationItemBinding inflate(LayoutInflater layoutInflater) {
        int pad = 2 % 2;
        int next = predicateState + 63;
        predicateMirror = next % 128;
        int parity = next % 2;
        // Same as calling inflate(layoutInflater, null, false), so the item is never attached
        // here.
        HistoryOperationItemBinding inflate = inflate(layoutInflater, null, false);
        int after = predicateState + 11;
        predicateMirror = after % 128;
        int afterParity = after % 2;
        return inflate;
    }

    /**
     * When z is true, viewGroup must be non-null, because addView is called on it directly.
     */
    public static HistoryOperationItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int pad = 2 % 2;
        // Passing false keeps the inflater from attaching, so the returned view is the item root
        // itself and not the parent, which bind then casts to RelativeLayout.
        View inflate = layoutInflater.inflate(R.layout.history_operation_item, viewGroup, false);
        if (z) {
            int next = predicateMirror + 81;
            predicateState = next % 128;
            if (next % 2 != 0) {
                viewGroup.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            // The view is attached before bind runs, so a lookup failure in bind leaves the view
            // already added to the parent.
            viewGroup.addView(inflate);
        }
        HistoryOperationItemBinding bind = bind(inflate);
        int after = predicateMirror + 73;
        predicateState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    /**
     * Looks the children up in a fixed order (image, subTitle, title), and id always holds the id
     * of the first one not found, which the error path then names. For example, if image is found
     * but subTitle is missing, id becomes subTitleId and the message ends with that resource's
     * name.
     */
    public static HistoryOperationItemBinding bind(View view) {
        int pad = 2 % 2;
        int id = R.id.image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            int next = predicateMirror + 33;
            predicateState = next % 128;
            int parity = next % 2;
            int subTitleId = R.id.subTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, subTitleId);
            if (appCompatTextView != null) {
                int titleId = R.id.title;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, titleId);
                if (appCompatTextView2 != null) {
                    // The cast needs the layout's root to be a RelativeLayout, or a
                    // ClassCastException is thrown.
                    HistoryOperationItemBinding historyOperationItemBinding = new HistoryOperationItemBinding((RelativeLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2);
                    int after = predicateState + 77;
                    predicateMirror = after % 128;
                    if (after % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return historyOperationItemBinding;
                }
                // Records title as the missing child for the message below.
                id = titleId;
            } else {
                id = subTitleId;
            }
        }
        // getResourceName gives the full package:type/entry form of the missing view's id.
        String resourceName = view.getResources().getResourceName(id);
        // For any tap timeout below 65536 ms the shift yields 0, so length is 31.
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 31;
        char[] encoded = {};
        Object[] out = new Object[1];
        // The result comes back through the one-element out array, and length sets how many
        // decoded chars form the string.
        decodeString(length, encoded, out);
        // The message is the decoded prefix followed by the resource name.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encrypted string with a TEA-style block cipher whose round helpers are resolved reflectively.
    private static void decodeString(int length, char[] encoded, Object[] out) {
        // Any Throwable, checked or not, leaves through sneakyThrow, so the method needs no throws
        // clause.
        try {
            int pad = 2 % 2;
            // The loop never advances state.index by itself, so moving past each pair depends on
            // the call that receives state after the block is stored.
            CipherState state = new CipherState();
            char[] decoded = new char[encoded.length];
            state.index = 0;
            char[] block = new char[2];
            // Each pass reads two chars, so the input is consumed in pairs starting at
            // state.index.
            while (state.index < encoded.length) {
                block[0] = encoded[state.index];
                block[1] = encoded[state.index + 1];
                // In int arithmetic sum falls by 40503 each round, so after 16 rounds it has
                // dropped by 648048.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // Because + binds tighter than ^, this is (left + sum) XOR ((left <<
                            // 4) + k), where k is the low 16 bits of firstRoundKey XORed with the
                            // long constant.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x82521d3608fd4743L);
                            int shifted = left >>> 5;
                            char mix = firstRoundMix;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) mix;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The helper is resolved once under this key and reused, and the
                                // second half-round uses the same key, so both halves call one
                                // method.
                                Object method = DynamicLoader.methodCache.get(-1727891620);
                                if (method == null) {
                                    // getMode(0) is 0, so offset is 1501, and a scroll bar size
                                    // below 256 makes nameLength 13; a positive zoom timeout makes
                                    // the char argument 0.
                                    int nameLength = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    int offset = 1501 - View.MeasureSpec.getMode(0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class loadedClass = (Class) DynamicLoader.loadClass(nameLength, offset,
                                            (char) (1
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                                    byte seed = (byte) 1;
                                    byte nameOffset = (byte) (seed - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(seed, nameOffset, (byte) (nameOffset - 1), nameOut);
                                    method = loadedClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    DynamicLoader.methodCache.put(-1727891620, method);
                                }
                                // The boxed Character returned by the helper becomes the new right
                                // half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                // Leaving the labeled block sends every reflective failure to the
                                // shared rethrow path below.
                                break failed;
                            }
                            // The right half is stored before the left half is computed, so the
                            // second half-round mixes the updated right value; swapping these
                            // steps changes every output pair.
                            block[1] = newRight;
                            char oldLeft = block[0];
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (secondRoundKey ^ 0x82521d3608fd4743L);
                            int shiftedRight = newRight >>> 5;
                            char rightMix = secondRoundMix;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightMix;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) oldLeft;
                                Object method = DynamicLoader.methodCache.get(-1727891620);
                                if (method == null) {
                                    Class loadedClass = (Class) DynamicLoader.loadClass(13
                                            - KeyEvent.normalizeMetaState(0),
                                            1501 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            (char) TextUtils.getOffsetAfter("", 0));
                                    byte seed = (byte) 1;
                                    byte nameOffset = (byte) (seed - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(seed, nameOffset, (byte) (nameOffset - 1), nameOut);
                                    method = loadedClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    DynamicLoader.methodCache.put(-1727891620, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            block[0] = newLeft;
                            sum -= 40503;
                            round++;
                            int next = decodeCounter + 79;
                            decodeMirror = next % 128;
                            int parity = next % 2;
                            continue;
                        }
                        // After 16 rounds the finished pair is written at the same index it was
                        // read from.
                        decoded[state.index] = block[0];
                        decoded[state.index + 1] = block[1];
                        try {
                            Object[] args = {state, state};
                            Object method = DynamicLoader.methodCache.get(632818852);
                            if (method == null) {
                                Class loadedClass = (Class) DynamicLoader.loadClass(57
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1543,
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                // A seed and offset of 0 make decodeMethodName produce a one-byte
                                // name without reading methodNameBytes.
                                byte seed = (byte) 0;
                                byte nameOffset = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(seed, nameOffset, (byte) (nameOffset - 1), nameOut);
                                method = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                DynamicLoader.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Ends the round loop for this pair and returns to the outer loop for
                            // the next one.
                            break;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause, when present, is rethrown in place of the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars become the result, so length must lie within the decoded
            // array.
            String result = new String(decoded, 0, length);
            int next = decodeCounter + 3;
            decodeMirror = next % 128;
            if (next % 2 == 0) {
                int trap = 83 / 0;
                out[0] = result;
                return;
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds offset * 2 + 1 bytes: the first is seed * 4 + 107, and each later byte subtracts
     * methodNameBytes[position] from the previous value, with position first read at start + 5.
     * When offset is 0, last is 0 and the loop stores one byte and returns before any array read.
     * new String(byte[], 0) widens each byte to a char with a high byte of 0.
     */
    private static void decodeMethodName(int seed, byte offset, int start, Object[] out) {
        int position = start + 4;
        byte[] source = methodNameBytes;
        int value = seed * 4 + 107;
        int last = offset * 2;
        byte[] result = new byte[last + 1];
        int count;
        if (source == null) {
            count = 0;
            // A null source lowers the starting value by last; because last is 0 when offset is 0,
            // the one-byte case is unchanged.
            value += -last;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            result[count] = (byte) value;
            if (count == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            count++;
            value += -delta;
        }
    }

    /**
     * The cast to T is erased at runtime, so the Throwable is thrown unchanged, and the
     * RuntimeException return type lets callers write throw sneakyThrow(e) to end a path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
