/*
 * Binds a summary layout, made of a LinearLayout root and three AppCompatTextView children for an
 * operation count, a total amount and a total label, into final fields. The inflate methods
 * inflate the layout without attaching it, optionally add it to the parent, and hand the view to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first id not
 * found. Most methods also advance the static counters callCounter and callCounterNext, each kept
 * in 0..127 by modulo 128. decodeString builds the error-message prefix from static tables and a
 * key fetched through cached reflective methods, and decodeName builds those methods' names.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ModernHistorySummaryBinding {
    /**
     * Delta table read by decodeName from a running position; each byte is subtracted from the
     * current value to give the next output byte.
     */
    private static final byte[] decodeBytes = {};
    private static final int decodeSeed;
    /**
     * Counters advanced only inside decodeString's loops; modulo 128 keeps each in 0..127, and the
     * parity of each step picks the index formula.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    /**
     * Counters advanced by the public binding methods; each write is taken modulo 128, so both
     * stay in 0..127.
     */
    private static int callCounter;
    private static int callCounterNext;
    /**
     * Lookup table for decodeString; when non-null, each char is first mapped through a reflective
     * int-to-char method before any lookup.
     */
    private static char[] encodedChars;
    /**
     * Source selectors for decodeString, which checks useByteSource first, so the char path runs
     * only when that flag is false.
     */
    private static boolean useCharSource;
    /**
     * Raw key passed through a reflective int method; decodeString subtracts the result from every
     * looked-up table value.
     */
    private static int charKey;
    private static boolean useByteSource;
    private final LinearLayout rootView;
    /**
     * Set only by the private constructor, which bind calls after all three lookups succeed, so
     * none of these fields is null on a built binding.
     */
    public final AppCompatTextView operationsCount;
    public final AppCompatTextView totalAmount;
    public final AppCompatTextView totalText;

    static {
        // Both source flags start true, so decodeString takes the byte path until useByteSource
        // changes.
        decodeSeed = 157;
        decodeCounter = 0;
        decodeCounterNext = 1;
        callCounter = 0;
        callCounterNext = 1;
        encodedChars = new char[]{};
        useCharSource = true;
        charKey = -5208995;
        useByteSource = true;
    }

    /**
     * Advances callCounterNext to (callCounter + 13) % 128 and returns getRootLayout's result when
     * that step is odd, e.g. callCounter 0 gives step 13, callCounterNext 13, and the root is
     * returned.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = callCounter + 13;
        callCounterNext = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Private, so instances come only from bind, which passes views it has already found and
     * checked for null.
     */
    private ModernHistorySummaryBinding(LinearLayout rootView, AppCompatTextView operationsCount,
            AppCompatTextView totalAmount, AppCompatTextView totalText) {
        this.rootView = rootView;
        this.operationsCount = operationsCount;
        this.totalAmount = totalAmount;
        this.totalText = totalText;
    }

    /**
     * Writes callCounter twice from the same previous value; the second write overwrites the
     * first. With callCounterNext 1, callCounter becomes 2 and then 14, and since 14 is even the
     * root is returned.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int previous = callCounterNext;
        int step = previous + 1;
        callCounter = step % 128;
        int parity = step % 2;
        LinearLayout layout = this.rootView;
        int nextStep = previous + 13;
        callCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    /**
     * Delegates with a null parent and takes the attach flag from the parity of callCounter + 37;
     * with callCounter 0 the step is 37, odd, so false is passed and nothing is attached.
     */
    public static ModernHistorySummaryBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int step = callCounter + 37;
        callCounterNext = step % 128;
        return inflate(inflater, null, step % 2 == 0);
    }

    public static ModernHistorySummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int i = 2 % 2;
        int step = callCounterNext + 23;
        callCounter = step % 128;
        int parity = step % 2;
        // Inflates with attach false so bind sees the layout itself as its root; attaching is done
        // explicitly next, so parent must be non-null whenever attachToParent is true.
        View inflate = inflater.inflate(R.layout.modern_history_summary, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind performs the id lookups and throws if any child is missing, so the added view stays
        // in the parent even when binding fails.
        ModernHistorySummaryBinding bind = bind(inflate);
        int nextStep = callCounter + 11;
        callCounterNext = nextStep % 128;
        int nextParity = nextStep % 2;
        return bind;
    }

    /**
     * Looks up children in the order operationsCount, totalAmount, totalText and stops at the
     * first null; missingId always holds the id last tried, so the error names the first one
     * absent. The root is cast to LinearLayout, so any other view type raises ClassCastException.
     */
    public static ModernHistorySummaryBinding bind(View view) {
        int i = 2 % 2;
        int missingId = R.id.operationsCount;
        AppCompatTextView operationsCountView = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
        if (operationsCountView != null) {
            missingId = R.id.totalAmount;
            AppCompatTextView totalAmountView = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
            if (totalAmountView != null) {
                int step = callCounter + 109;
                callCounterNext = step % 128;
                if (step % 2 == 0) {
                    AppCompatTextView totalTextView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                            R.id.totalText);
                    ((Object) null).hashCode();
                    throw null;
                }
                // missingId is set before the lookup so that a null result reports totalText and
                // not totalAmount.
                missingId = R.id.totalText;
                AppCompatTextView totalTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                if (totalTextView != null) {
                    // The passed view itself becomes the root field; only its children are
                    // searched by id.
                    LinearLayout layout = (LinearLayout) view;
                    ModernHistorySummaryBinding binding = new ModernHistorySummaryBinding(layout,
                            operationsCountView, totalAmountView, totalTextView);
                    int nextStep = callCounter + 123;
                    callCounterNext = nextStep % 128;
                    int parity = nextStep % 2;
                    return binding;
                }
            }
        }
        // Resolves the missing id to its full resource name, which ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        // Color.green(0) extracts bits 8..15 of 0, which is 0, so the offset passed is 127.
        int messageOffset = 127 - Color.green(0);
        byte[] encoded = {};
        Object[] out = new Object[1];
        // Only a byte source is given; with useByteSource set, decodeString reads just this array
        // and ignores the null char and int sources.
        decodeString(messageOffset, encoded, null, null, out);
        // The decoded prefix is interned, then the resource name is appended to form the
        // NullPointerException message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from the given index source and stores it in out[0].
    private static void decodeString(int offset, byte[] bytes, char[] chars, int[] ints, Object[] out) {
        // Every throwable, checked ones from reflection included, ends at the outer catch and is
        // rethrown unchecked through sneakyThrow.
        try {
            int unused = 2 % 2;
            // Holds length and index for the loops. The byte and char loops never change
            // state.index themselves; after each character they pass state to a cached reflective
            // method.
            DecodeState state = new DecodeState();
            char[] table = ModernHistorySummaryBinding.encodedChars;
            Throwable failure;
            failed: {
                // A null table skips the mapping step, and the unmapped null table is used for
                // lookups.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    // Each table char goes through a reflective int-to-char method; a failure
                    // stores the throwable and leaves the labelled block, skipping all decoding.
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Reflective methods are cached under fixed int keys, so class loading
                            // and getMethod run only on the first call for each key.
                            Object method = ReflectionCache.methodCache.get(398342046);
                            if (method == null) {
                                int nameLength = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(nameLength,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 75,
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31282)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                // The effective key comes from charKey through a reflective int method and is
                // cached under its own key.
                int rawKey = ModernHistorySummaryBinding.charKey;
                int key;
                try {
                    Object[] args = {rawKey};
                    Object method = ReflectionCache.methodCache.get(-648424628);
                    if (method == null) {
                        int nameLength = TextUtils.getCapsMode("", 0, 0) + 4;
                        int nameOffset = TextUtils.lastIndexOf("", '0', 0) + 1436;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class decoderClass = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                (char) (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        // decodeName writes the method name into nameOut[0], which getMethod then
                        // resolves with one int parameter.
                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                        method = decoderClass.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(-648424628, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // The byte path yields a string as long as bytes; an empty array gives an empty
                // string without touching the table or the key.
                if (useByteSource) {
                    state.length = bytes.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // The parity of decodeCounter + 19 picks the formula; an odd step reads
                        // bytes back to front as table[bytes[length - 1 - index] + offset] - key,
                        // so with length 3 and index 0 it reads bytes[2].
                        int step = decodeCounter + 19;
                        decodeCounterNext = step % 128;
                        if (step % 2 == 0) {
                            result[state.index] = (char) (table[bytes[state.length
                                    + state.index] * offset] % key);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0,
                                            0, 0) + 4, TextUtils.getOffsetAfter("", 0) + 1489,
                                            (char) KeyEvent.getDeadChar(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        } else {
                            // Reverse read: each output char is the table entry at the source byte
                            // plus offset, minus the key, narrowed to char.
                            result[state.index] = (char) (table[bytes[state.length - 1
                                    - state.index] + offset] - key);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(5
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1488,
                                            (char) (android.os.Process.myTid() >> 22));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                    }
                    // Returning here means the char and int sources are never read while
                    // useByteSource is true.
                    out[0] = new String(result);
                    return;
                }
                // Char path, used only when useByteSource is false; its step parity uses
                // decodeCounterNext + 71 and writes decodeCounter.
                if (useCharSource) {
                    state.length = chars.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int step = decodeCounterNext + 71;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            result[state.index] = (char) (table[chars[state.length
                                    << state.index] + offset] - key);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0)
                                            + 5, 1489 - Color.green(0), (char) (KeyEvent.getMaxKeyCode() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        } else {
                            // Same reversed lookup as the byte path except that offset is
                            // subtracted from the source value instead of added.
                            result[state.index] = (char) (table[chars[state.length - 1
                                    - state.index] - offset] - key);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class decoderClass = (Class) ReflectionCache.loadClass((minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4,
                                            1489 - (ViewConfiguration.getEdgeSlop() >> 16),
                                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Int path, used only when both flags are false; it is the only loop that
                // increments state.index itself and calls no reflective method.
                state.length = ints.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int step = decodeCounterNext + 3;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    // Reads ints back to front, e.g. with length 4 and index 1 it reads ints[2],
                    // looks up table[ints[2] - offset] and subtracts key.
                    result[state.index] = (char) (table[ints[state.length - 1
                            - state.index] - offset] - key);
                    state.index++;
                    int nextStep = decodeCounter + 35;
                    decodeCounterNext = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause is rethrown when present to surface the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow itself throws, so this throw statement only satisfies the compiler's
            // reachability check.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from the delta-encoded bytes and stores it in out[0].
    private static void decodeName(short offsetSeed, int lengthSeed, short valueSeed, Object[] out) {
        // Output length is 1 - 4 * lengthSeed and the read position starts at 3 - 2 * offsetSeed,
        // so lengthSeed -1 gives five bytes and offsetSeed 1 starts reading at 1 + 1 = 2.
        int value = valueSeed * 2 + 99;
        byte[] source = decodeBytes;
        int length = 1 - lengthSeed * 4;
        int position = 3 - offsetSeed * 2;
        byte[] result = new byte[length];
        int index;
        // Without a source table the starting value is replaced by length - position.
        if (source == null) {
            index = 0;
            value = -position + length;
        } else {
            index = 0;
        }
        // Writes the current value before reading any delta, so a length of 1 returns after one
        // byte and never reads the source; each later byte is the previous value minus the delta
        // at the advanced position.
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            position++;
            if (next == length) {
                // The String(byte[], int) constructor makes each char from the high byte given (0
                // here) and the low eight bits of the byte, so every char lies in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            index = next;
            value = -delta + value;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged without a
        // throws clause for its checked type; the RuntimeException return type lets callers write
        // throw sneakyThrow(x).
        throw (T) thrown;
    }
}
