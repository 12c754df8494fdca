/*
 * Inflates and binds a layout whose root is a LinearLayout holding two TextViews, and exposes
 * those views as fields. The one-argument inflate passes to the three-argument inflate, which
 * inflates the layout, optionally attaches it to a parent, and hands the view to bind. bind looks
 * up both children by id, and if either is missing it throws a NullPointerException whose message
 * is text from decode followed by the missing id's resource name. decode builds that text from
 * charTable through reflective methods cached in MethodCache, and buildString supplies some of
 * their method names. Every static method also steps the shared counters callState and
 * callCounter.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.MethodCache;
import androidx.viewbinding.ViewBindings;

public final class ModernHistoryOnStartSearchLayoutBinding {

    /**
     * Source bytes for buildString; decode reads element 0 to derive the arguments it passes
     * there.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 21;
    /**
     * decodeCounter and decodeState are stepped by fixed positive amounts and reduced modulo 128,
     * so from their starting values they stay within 0..127; they are static and shared by every
     * call.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    /**
     * Same scheme as the decode counters, but updated by the public methods; their parities are
     * computed and mostly not used.
     */
    private static int callCounter = 0;
    private static int callState = 1;
    /**
     * Each entry is first passed through a cached reflective method, and decode indexes the
     * converted copy.
     */
    private static char[] charTable = new char[]{};
    /**
     * With useByteIndices this picks decode's index array: bytes when useByteIndices is true, else
     * chars when useCharIndices is true, else ints.
     */
    private static boolean useCharIndices = true;
    /**
     * Passed to a reflective method whose int result is subtracted from every decoded character.
     */
    private static int charShiftSeed = -5208999;
    private static boolean useByteIndices = true;
    /**
     * The inflated root view, returned as is by getRootLayout and getRoot.
     */
    private final LinearLayout rootView;
    public final TextView searchTransaction;
    public final TextView searchTransactionTip;

    /**
     * Returns the same object as getRootLayout, typed as View for callers that only need the base
     * type.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int next = callState + 9;
        callCounter = next % 128;
        int parity = next % 2;
        LinearLayout root = getRootLayout();
        int after = callCounter + 29;
        callState = after % 128;
        int afterParity = after % 2;
        return root;
    }

    /**
     * Private, so instances come only from bind after both children are found.
     */
    private ModernHistoryOnStartSearchLayoutBinding(LinearLayout rootView, TextView searchTransaction,
            TextView searchTransactionTip) {
        this.rootView = rootView;
        this.searchTransaction = searchTransaction;
        this.searchTransactionTip = searchTransactionTip;
    }

    /**
     * Returns the stored root without any lookup.
     */
    public final LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int next = callState + 87;
        callCounter = next % 128;
        int parity = next % 2;
        LinearLayout linearLayout = this.rootView;
        if (parity != 0) {
            int failure = 47 / 0;
        }
        return linearLayout;
    }

    /**
     * Uses a null parent and attachToParent false, so the returned root is not added to any view
     * group.
     */
    public static ModernHistoryOnStartSearchLayoutBinding inflate(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int next = callCounter + 121;
        callState = next % 128;
        int parity = next % 2;
        ModernHistoryOnStartSearchLayoutBinding inflate = inflate(layoutInflater, null, false);
        int after = callCounter + 101;
        callState = after % 128;
        int afterParity = after % 2;
        return inflate;
    }

    /**
     * Both branches inflate without attaching and then call addView themselves when attachToParent
     * is true, since the double negation leaves the flag unchanged; viewGroup must therefore be
     * non-null whenever attachToParent is true.
     */
    public static ModernHistoryOnStartSearchLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int unused = 2 % 2;
        int next = callState + 83;
        callCounter = next % 128;
        View inflate;
        if (next % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.modern_history_on_start_search_layout, viewGroup, false);
            if (!!attachToParent) {
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.modern_history_on_start_search_layout, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
        }
        // The view is bound whether or not it was attached, so the root's children are found the
        // same way in both cases.
        ModernHistoryOnStartSearchLayoutBinding bind = bind(inflate);
        int after = callState + 51;
        callCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    /**
     * Children are checked in a fixed order, and id holds the last id tried, so the error names
     * the first missing view: with searchTransaction found and searchTransactionTip missing, id
     * ends as R.id.searchTransactionTip.
     */
    public static ModernHistoryOnStartSearchLayoutBinding bind(View view) {
        int unused = 2 % 2;
        int next = callState + 73;
        callCounter = next % 128;
        int parity = next % 2;
        int id = R.id.searchTransaction;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.searchTransactionTip;
            TextView tipView = (TextView) ViewBindings.findChildViewById(view, id);
            if (tipView != null) {
                // The cast needs the layout's root element to be a LinearLayout, or it throws
                // ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                ModernHistoryOnStartSearchLayoutBinding modernHistoryOnStartSearchLayoutBinding = new ModernHistoryOnStartSearchLayoutBinding(linearLayout,
                        textView, tipView);
                int after = callCounter + 47;
                callState = after % 128;
                int afterParity = after % 2;
                return modernHistoryOnStartSearchLayoutBinding;
            }
        }
        // Resolves the missing id to its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // offset is computed at run time and is added to each byte index in decode's byte path.
        int offset = 127 - (KeyEvent.getMaxKeyCode() >> 16);
        byte[] indices = {};
        Object[] objArr = new Object[1];
        decode(offset, indices, null, null, objArr);
        // The decoded prefix is interned and the resource name appended to make the exception
        // message.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from the char table, picking characters through one of the index arrays.
    private static void decode(int offset, byte[] byteIndices, char[] charIndices, int[] intIndices, Object[] result) {
        // The whole body sits in one try so that any Throwable, checked or not, leaves through
        // rethrow.
        try {
            int unused = 2 % 2;
            // state carries index and length, and is also passed to a reflective step method in
            // the char and byte loops.
            DecodeState state = new DecodeState();
            char[] table = charTable;
            Throwable error;
            decoding: {
                // Converts each table char through the method cached under key 398342046, loading
                // it through MethodCache on first use.
                if (table != null) {
                    int next = decodeCounter + 55;
                    decodeState = next % 128;
                    int parity = next % 2;
                    int length = table.length;
                    char[] converted = new char[length];
                    // The branches differ in how a failed call is handled: on an odd step the
                    // cause is rethrown at once, while on an even step it is recorded and handled
                    // after the labeled block.
                    for (int index = 0; index < length; index++) {
                        int step = decodeState + 49;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = MethodCache.methods.get(398342046);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) MethodCache.loadClass(10 - (degrees
                                            > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                            75 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) (31282 - ExpandableListView.getPackedPositionType(0L))))
                                            .getMethod("", int.class);
                                    MethodCache.methods.put(398342046, method);
                                }
                                // A null target means a static method; its boxed result is unboxed
                                // to a char.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                Throwable cause = invokeError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invokeError;
                            }
                            converted[index] = charValue;
                        } else {
                            char c = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = MethodCache.methods.get(398342046);
                                if (method == null) {
                                    method = ((Class) MethodCache.loadClass(TextUtils.lastIndexOf("", '0', 0)
                                            + 11, 74 - (ViewConfiguration.getTouchSlop() >> 8),
                                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 31282)))
                                            .getMethod("", int.class);
                                    MethodCache.methods.put(398342046, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break decoding;
                            }
                            converted[index] = charValue;
                        }
                    }
                    // Only the local copy is replaced, so charTable keeps its unconverted contents
                    // for later calls.
                    table = converted;
                }
                // shift comes from invoking the method cached under -648424628 with charShiftSeed;
                // its name is built by buildString from nameBytes[0].
                int seed = charShiftSeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = MethodCache.methods.get(-648424628);
                    if (method == null) {
                        int first = 3 - TextUtils.indexOf("", '0');
                        float distance = PointF.length(0.0F, 0.0F);
                        Class cls = (Class) MethodCache.loadClass(first,
                                1435 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte b = nameBytes[0];
                        byte negated = (byte) -b;
                        Object[] nameHolder = new Object[1];
                        buildString(negated, (byte) (negated + 1), (byte) b, nameHolder);
                        method = cls.getMethod((String) nameHolder[0], int.class);
                        MethodCache.methods.put(-648424628, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable invokeError) {
                    error = invokeError;
                    break decoding;
                }
                // Chooses which index array to read from the two flags; the others may be null, as
                // in bind's call with only byteIndices.
                if (!useByteIndices) {
                    if (!!useCharIndices) {
                        int next = decodeState + 117;
                        decodeCounter = next % 128;
                        int parity = next % 2;
                        // Reads charIndices from end to start, decoded[i] =
                        // table[charIndices[len-1-i] - offset] - shift; with length 3, position 0
                        // reads charIndices[2]. There is no increment here: state.index only
                        // changes through the reflective call that receives state.
                        state.length = charIndices.length;
                        char[] decoded = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            int step = decodeState + 83;
                            decodeCounter = step % 128;
                            int stepParity = step % 2;
                            decoded[state.index] = (char) (table[charIndices[state.length - 1
                                    - state.index] - offset] - shift);
                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.methods.get(-1829869348);
                                if (method == null) {
                                    int first = 4 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class cls = (Class) MethodCache.loadClass(first,
                                            1490 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) KeyEvent.keyCodeFromString(""));
                                    byte b = (byte) -nameBytes[0];
                                    byte b1 = (byte) (b + 1);
                                    Object[] nameHolder = new Object[1];
                                    buildString(b, b1, (byte) b1, nameHolder);
                                    method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    MethodCache.methods.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable invokeError) {
                                error = invokeError;
                                break decoding;
                            }
                        }
                        result[0] = new String(decoded);
                        return;
                    }
                    // The int path subtracts offset like the char path, but advances state.index
                    // directly.
                    state.length = intIndices.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        decoded[state.index] = (char) (table[intIndices[state.length - 1
                                - state.index] - offset] - shift);
                        state.index++;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // The byte path adds offset to each index rather than subtracting it, and like the
                // char path it advances only through the reflective call.
                state.length = byteIndices.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (true) {
                    if (state.index >= state.length) {
                        result[0] = new String(decoded);
                        return;
                    }
                    decoded[state.index] = (char) (table[byteIndices[state.length - 1
                            - state.index] + offset] - shift);
                    try {
                        Object[] args = {state, state};
                        Object method = MethodCache.methods.get(-1829869348);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class cls = (Class) MethodCache.loadClass((maxVolume > 0.0F ? 1
                                    : maxVolume == 0.0F ? 0 : -1) + 3, TextUtils.lastIndexOf("", '0', 0, 0) + 1490,
                                    (char) Color.blue(0));
                            byte b = (byte) -nameBytes[0];
                            byte b1 = (byte) (b + 1);
                            Object[] nameHolder = new Object[1];
                            buildString(b, b1, (byte) b1, nameHolder);
                            method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                            MethodCache.methods.put(-1829869348, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        error = invokeError;
                        break;
                    }
                }
            }
            // Reached only by a break; an invocation wrapper is unwrapped so its underlying cause
            // is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the name bytes.
    private static void buildString(short start, byte count, short base, Object[] result) {
        // The output length is 1 - count*4, so count must be zero or negative; with count -1, last
        // is -4, five bytes are written, and the loop stops when index equals end, 4.
        int last = count * 4;
        byte[] source = nameBytes;
        // The first byte is base*2+99, and each later byte adds the next source byte: bytes[k+1] =
        // bytes[k] + source[start+5+k], since position starts at start+4 and is incremented before
        // each write.
        int value = base * 2 + 99;
        int position = start + 4;
        byte[] bytes = new byte[1 - last];
        int end = 0 - last;
        int index;
        if (source == null) {
            value = end + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == end) {
                // The high-byte constructor with 0 makes each char the unsigned value of one byte.
                result[0] = new String(bytes, 0);
                return;
            }
            value += source[position];
            index = nextIndex;
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, is thrown
     * without being declared; the RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
