/*
 * Inflates the loading_overlay_no_progress layout and wraps its root FrameLayout, which serves as
 * both the root view and the content field. inflate creates the view, optionally adds it to a
 * parent, and hands it to bind; bind builds the instance, or for a null view builds a message with
 * decodeString and throws NullPointerException. Each public call rewrites the static counters
 * flowCounter and flowState as the other counter plus a constant, modulo 128, and their parity
 * chooses branches, so the path taken depends on the sequence of earlier calls across the whole
 * class. decodeString and decodeMethodName resolve helper methods by reflection and cache them in
 * ReflectionCache.methods.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import support.CharDecoder;
import support.ReflectionCache;

public final class LoadingOverlayNoProgressBinding {
    /**
     * Byte table read by decodeMethodName, which subtracts successive entries from a running value
     * to build a method name.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    /**
     * decodeCounter and decodeState belong to decodeString, and flowCounter and flowState to the
     * public methods; the modulo 128 updates keep each pair in the range 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * Combined with a fixed mask when decodeString unpacks its input, and also passed as the third
     * argument of the per-character helper.
     */
    private static long cipherKey;
    private final FrameLayout rootView;
    public final FrameLayout content;

    static {
        nameSeed = 109;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        cipherKey = 630147860387980286L;
    }

    /**
     * Returns the same FrameLayout as rootFrame, so callers that only need a View can use either.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int step = flowState + 99;
        flowCounter = step % 128;
        int parity = step % 2;
        FrameLayout root = rootFrame();
        int next = flowState + 61;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Private because instances are built only by bind, which passes the root view for both
     * parameters.
     */
    private LoadingOverlayNoProgressBinding(FrameLayout rootView, FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    /**
     * Gives the layout root, which is the same object as the public content field.
     */
    public final FrameLayout rootFrame() {
        int unused = 2 % 2;
        int step = flowCounter + 39;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Inflates without a parent, and the attach flag is the parity of step: with flowCounter at 0,
     * step is 11, which is odd, so false is passed and the three-argument overload returns
     * bind(view) directly.
     */
    public static LoadingOverlayNoProgressBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int step = flowCounter + 11;
        flowState = step % 128;
        return inflate(inflater, null, step % 2 == 0);
    }

    /**
     * The attachToRoot value given to LayoutInflater depends on the parity of step, not on
     * attachToParent. attachToParent decides only whether the view is also passed to group.addView
     * before binding; when it is false, the inflated view goes straight to bind.
     */
    public static LoadingOverlayNoProgressBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int unused = 2 % 2;
        int step = flowState + 59;
        flowCounter = step % 128;
        View view;
        if (step % 2 != 0) {
            view = inflater.inflate(R.layout.loading_overlay_no_progress, group, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.loading_overlay_no_progress, group, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true, which needs a non-null group for addView.
        int next = flowState + 63;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            group.addView(view);
            int trap = 17 / 0;
        } else {
            group.addView(view);
        }
        return bind(view);
    }

    // Decodes an encoded character array through reflectively loaded helper methods.
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        // The first four unpacked characters form a key block: each later character is XORed with
        // chars[index % 4], so index 4 pairs with 0, index 5 with 1 and index 9 with 1 again. The
        // result string drops those four, so 10 unpacked characters give a 6-character string.
        try {
            int unused = 2 % 2;
            CharDecoder decoder = new CharDecoder();
            // Unpacks the encoded array using the masked cipherKey and the given seed; the loop
            // below rewrites this array in place.
            char[] chars = CharDecoder.unpack(LoadingOverlayNoProgressBinding.cipherKey
                    ^ 0x6b41b274e570c68dL, encoded, seed);
            decoder.index = 4;
            while (decoder.index < chars.length) {
                int step = decodeCounter + 49;
                decodeState = step % 128;
                int parity = step % 2;
                // offset is the position inside the output, counted from the end of the
                // four-character key block.
                decoder.offset = decoder.index - 4;
                int index = decoder.index;
                long mixed = chars[decoder.index] ^ chars[decoder.index % 4];
                long offset = decoder.offset;
                long key = LoadingOverlayNoProgressBinding.cipherKey;
                Throwable error;
                decodeStep: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The helper is looked up by class and name only on first use, then cached
                        // under this integer key so later characters reuse it.
                        Object method = ReflectionCache.methods.get(-1235113930);
                        if (method == null) {
                            int nameLength = TextUtils.getTrimmedLength("") + 4;
                            int nameStart = TextUtils.lastIndexOf("", '0', 0, 0) + 1436;
                            long elapsed = SystemClock.elapsedRealtimeNanos();
                            Class helper = (Class) ReflectionCache.loadClass(nameLength, nameStart,
                                    (char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(zero, minusOne, (byte) (minusOne + 1), name);
                            method = helper.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-1235113930, method);
                        }
                        // The helper receives the XORed value, the output position and cipherKey,
                        // and returns the decoded character that replaces the encoded one at the
                        // same index.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decodeStep;
                    }
                    chars[index] = decoded;
                    try {
                        // The second cached helper receives the decoder object twice. The loop
                        // condition reads decoder.index, so progress through the array depends on
                        // what this call does to that state.
                        Object[] args = {decoder, decoder};
                        Object method = ReflectionCache.methods.get(234402381);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(9
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    ImageFormat.getBitsPerPixel(0) + 175, (char) (Color.argb(0, 0, 0, 0) + 725)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(234402381, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decodeStep;
                    }
                    int next = decodeCounter + 65;
                    decodeState = next % 128;
                    int nextParity = next % 2;
                    continue;
                }
                // Reflection wraps helper failures in an exception whose cause is the real error,
                // so the cause is rethrown when present, and otherwise the wrapper itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The output skips the four key characters, so an unpacked array of exactly four
            // characters gives an empty string.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Wraps an existing view as the binding, and both fields refer to that one view. The view must
     * be a FrameLayout, or the cast throws ClassCastException.
     */
    public static LoadingOverlayNoProgressBinding bind(View view) {
        int unused = 2 % 2;
        int step = flowState + 39;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (view != null) {
            FrameLayout rootView = (FrameLayout) view;
            LoadingOverlayNoProgressBinding binding = new LoadingOverlayNoProgressBinding(rootView, rootView);
            int next = flowCounter + 83;
            flowState = next % 128;
            int parity = next % 2;
            return binding;
        }
        // On the null view path the seed is one plus the sign of the converted degrees, so an
        // input of 0 gives 0.0 and seed 1. The decoded, interned text becomes the exception
        // message.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int seed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(seed, encoded, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    // Builds a reflective method name from the byte table.
    private static void decodeMethodName(byte countSeed, byte indexSeed, byte valueSeed, Object[] result) {
        // Writes last + 1 bytes: the first is the starting value, and each later one is the
        // previous value minus the next table entry. The loop stops as soon as position equals
        // last, so with countSeed 0 only one byte is written and the table is never read.
        byte[] table = nameTable;
        int last = countSeed * 3;
        int value = valueSeed * 4 + 122;
        int index = indexSeed + 4;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        // With no table, value is reset from index and last before the loop.
        if (table == null) {
            value = index + -last;
        }
        while (true) {
            position++;
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor with 0 sets each char to its byte value with a zero high
                // byte.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -table[index];
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the throwable is rethrown unchanged. The
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
