/*
 * Ties the message_incomming_item layout to typed references for its root LinearLayout and four
 * child views. A caller either uses one of the two inflate factories, which pass the new view to
 * bind, or calls bind on an existing view. bind finds each child by id and builds the holder only
 * when all four exist. When one is missing, bind builds an error text through decodeString, which
 * resolves helper methods reflectively via ReflectionCache, caches them and assembles characters
 * from a substitution table. getRoot, getRootView, both inflate overloads and bind also advance
 * the shared static counters stateA and stateB.
 */
package com.ixvaza.mpossdk.databinding;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import androidx.viewbinding.ViewBindings;
import support.DecodeState;
import support.ReflectionCache;

public final class MessageIncommingItemBinding {
    /**
     * Supplies the per-step increments that decodeName adds to its running byte value, read from
     * index 4 - startKey*3 onward.
     */
    private static final byte[] nameBytes = {};
    /**
     * Only its low three bits are used: decodeString passes nameSeed & 7 as the decodeName seed
     * and one less as the start and length keys.
     */
    private static final int nameSeed;
    /**
     * Advanced only inside decodeString; each update is taken mod 128, so the value stays in
     * 0..127, and the parity of the sum picks the start index of the table mapping loop.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Kept in 0..127 by mod 128, and updated by the accessors and factories rather than by
     * decodeString.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Passed through the same reflective char mapping as the table to give width, the row length
     * used to turn a row and column into a table index.
     */
    private static char tableWidthKey;
    /**
     * decodeString maps each entry through a reflective method and then reads the mapped copy by
     * index row*width+column.
     */
    private static char[] cipherTable;

    /**
     * Set only by the private constructor, which bind calls after every lookup returned non-null,
     * so a binding never holds a null view.
     */
    public final AppCompatImageView bubbleToe;

    public final AppCompatTextView date;

    public final AppCompatTextView header;

    public final AppCompatTextView message;

    /**
     * bind casts the root to LinearLayout, so the layout's root element must be a LinearLayout or
     * bind fails with ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Private so bind is the sole way to build an instance, which keeps the non-null guarantee of
     * the view fields.
     */
    private MessageIncommingItemBinding(LinearLayout rootView, AppCompatImageView bubbleToe,
            AppCompatTextView date, AppCompatTextView header, AppCompatTextView message) {
        this.rootView = rootView;
        this.bubbleToe = bubbleToe;
        this.date = date;
        this.header = header;
        this.message = message;
    }

    public final View getRoot() {
        int unused = 2 % 2;
        // Example: starting from stateA = 0, this step sets stateB to 83 % 128 = 83.
        int i = stateA + 83;
        stateB = i % 128;
        if (i % 2 == 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        // The root is read through getRootView, so that method's counter updates also run on every
        // call.
        LinearLayout linearLayout = getRootView();
        int i2 = stateB + 11;
        stateA = i2 % 128;
        int parity = i2 % 2;
        return linearLayout;
    }

    /**
     * Returns the root widened nowhere, exactly as stored by the constructor.
     */
    public final LinearLayout getRootView() {
        int unused = 2 % 2;
        // Reads stateB once into a local, so both stateA writes derive from the same value; with
        // the initial stateB of 1, stateA becomes 2 and then 78, and only the last write remains.
        int counter = stateB;
        int i = counter + 1;
        stateA = i % 128;
        int parity = i % 2;
        LinearLayout linearLayout = this.rootView;
        int i2 = counter + 77;
        stateA = i2 % 128;
        int parity2 = i2 % 2;
        return linearLayout;
    }

    public static MessageIncommingItemBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int i = stateB + 33;
        stateA = i % 128;
        int parity = i % 2;
        // Delegates with no parent and no attachment, so the returned root has no parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static MessageIncommingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int unused = 2 % 2;
        // Always inflates with attach set to false so that the inflated root, not the parent, is
        // returned and handed to bind; attachment is done by hand below.
        View inflate = inflater.inflate(R.layout.message_incomming_item, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            int i = stateA + 15;
            stateB = i % 128;
            int i2 = i % 2;
            parent.addView(inflate);
        }
        // bind runs after any attachment, so a missing child still throws while the view is
        // already added to parent.
        MessageIncommingItemBinding bind = bind(inflate);
        int i3 = stateB + 69;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            return bind;
        }
        throw null;
    }

    public static MessageIncommingItemBinding bind(View rootView) {
        int unused = 2 % 2;
        int i2 = stateB + 11;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        // id always holds the id last tried, so on failure it names the absent view;
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
        // and returns null when nothing matches.
        int id = R.id.bubbleToe;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        lookup: {
            if (appCompatImageView != null) {
                id = R.id.date;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatTextView != null) {
                    int i6 = stateA + 83;
                    stateB = i6 % 128;
                    AppCompatTextView appCompatTextView2;
                    if (i6 % 2 == 0) {
                        id = R.id.header;
                        appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        int crash = 70 / 0;
                        if (appCompatTextView2 == null) {
                            break lookup;
                        }
                    } else {
                        id = R.id.header;
                        appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatTextView2 == null) {
                            break lookup;
                        }
                    }
                    // Reached only after header is found; both header branches fall through to
                    // here.
                    id = R.id.message;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatTextView3 != null) {
                        // The LinearLayout cast happens only once all four children have been
                        // found.
                        MessageIncommingItemBinding messageIncommingItemBinding = new MessageIncommingItemBinding((LinearLayout) rootView, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3);
                        int i7 = stateA + 103;
                        stateB = i7 % 128;
                        if (i7 % 2 == 0) {
                            int crash = 54 / 0;
                        }
                        return messageIncommingItemBinding;
                    }
                }
            }
        }
        // Failure path: getResourceName gives the full package:type/entry name of the missing id.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        byte offset = (byte) (AndroidCharacter.getMirror('0') + 42);
        int length = View.getDefaultSize(0, 0) + 31;
        Object[] decoded = new Object[1];
        // decodeString writes its text into decoded[0]; the message becomes that text followed by
        // the resource name.
        decodeString(encoded, offset, length, decoded);
        String concat = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    static {
        // Initial counter values: stateA 0 and stateB 1, decodeCounterA 0 and decodeCounterB 1.
        nameSeed = 17;
        decodeCounterA = 0;
        decodeCounterB = 1;
        stateA = 0;
        stateB = 1;
        tableWidthKey = '\u50bd';
        cipherTable = new char[]{};
    }

    // Decodes an obfuscated string by substituting character pairs through a lookup table.
    private static void decodeString(char[] encoded, byte offset, int length, Object[] result) {
        // Every Throwable, checked or not, ends in rethrow, so the method declares no exceptions.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            // Only the local reference is replaced by the mapped copy below, so cipherTable itself
            // is left unchanged.
            char[] table = MessageIncommingItemBinding.cipherTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int counter = decodeCounterA + 25;
                    decodeCounterB = counter % 128;
                    int tableLength;
                    char[] mappedTable;
                    int index;
                    if (counter % 2 == 0) {
                        tableLength = table.length;
                        mappedTable = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        mappedTable = new char[tableLength];
                        index = 0;
                    }
                    // Each entry is mapped through the same static int-to-Character method; a
                    // failure at any index abandons the whole decode.
                    for (; index < tableLength; index++) {
                        int loopCounter = decodeCounterB + 45;
                        decodeCounterA = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        char tableChar = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) tableChar};
                            // Cached under a fixed key, so class resolution and name building run
                            // only on the first call; later calls, including the width lookup
                            // below, reuse the method.
                            Object method = ReflectionCache.methodCache.get(-575367556);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass(17
                                        - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 1285,
                                        (char) (TextUtils.getCapsMode("", 0, 0) + 7695));
                                byte nameKey = (byte) (nameSeed & 7);
                                byte nameOffset = (byte) (nameKey - 1);
                                Object[] name = new Object[1];
                                decodeName(nameKey, nameOffset, (byte) nameOffset, name);
                                // getMethod looks for a public method with one int parameter, and
                                // invoke with a null receiver requires it to be static.
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-575367556, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mappedTable[index] = mappedChar;
                    }
                    table = mappedTable;
                }
                // The width goes through the same mapping and serves as the number of columns per
                // table row.
                char widthKey = tableWidthKey;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Object method = ReflectionCache.methodCache.get(-575367556);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("")
                                + 19, 1285 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (7695 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                        byte nameKey = (byte) (nameSeed & 7);
                        byte nameOffset = (byte) (nameKey - 1);
                        Object[] name = new Object[1];
                        decodeName(nameKey, nameOffset, (byte) nameOffset, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-575367556, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] output = new char[length];
                int pairedLength;
                // An odd length leaves the last character unpaired and only shifted by offset; for
                // length 7, pairs start at 0, 2 and 4 and index 6 is handled here.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (encoded[pairedLength] - offset);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    state.position = 0;
                    while (state.position < pairedLength) {
                        state.first = encoded[state.position];
                        state.second = encoded[state.position + 1];
                        // Two equal characters skip the table and are each only shifted down by
                        // offset.
                        if (state.first == state.second) {
                            output[state.position] = (char) (state.first - offset);
                            output[state.position + 1] = (char) (state.second - offset);
                        } else {
                            int locateResult;
                            try {
                                // Passes the shared state and width several times; the returned
                                // value is compared with state.secondColumn, and the branches
                                // below read the row and column fields of state.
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
                                Object method = ReflectionCache.methodCache.get(33825412);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getTouchSlop()
                                            >> 8) + 4, 1612 - (android.os.Process.myTid() >> 22),
                                            (char) (View.MeasureSpec.getMode(0) + 65419));
                                    byte nameKey = (byte) 0;
                                    byte nameOffset = (byte) nameKey;
                                    Object[] name = new Object[1];
                                    decodeName(nameKey, nameOffset, (byte) nameOffset, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(33825412, method);
                                }
                                locateResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // Three cases: a match uses a second reflective call for the first
                            // index, equal rows shift both columns, and otherwise the rectangle
                            // rule applies.
                            if (locateResult == state.secondColumn) {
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
                                    Object method = ReflectionCache.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass((android.os.Process.myPid()
                                                >> 22) + 17, 38 - KeyEvent.keyCodeFromString(""),
                                                (char) (View.MeasureSpec.getSize(0) + 12036)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1801869758,
                                                method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Index is row times width plus column; with width 5, row 2 and
                                // column 3 give 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Each column moves one left, wrapping; adding width - 1 before
                                // the mod keeps it non-negative, so with width 5, column 0 becomes
                                // 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else {
                                // Each character keeps its own row and takes the other's column;
                                // with width 5, first (1,3) and second (2,0) give indexes 5 and
                                // 13.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                // Applied to every character as the last step, including the unpaired one and
                // equal pairs.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from nameBytes.
    private static void decodeName(int seed, int startKey, int lengthKey, Object[] result) {
        // The first byte is 109 - seed*6, and each later byte adds the next delta from nameBytes.
        int value = 109 - seed * 6;
        // For example, a lengthKey of 2 gives 9 bytes, which consume 8 deltas.
        int length = lengthKey * 4 + 1;
        int sourceIndex = 4 - startKey * 3;
        byte[] source = nameBytes;
        byte[] output = new byte[length];
        int position;
        if (source == null) {
            sourceIndex++;
            value = length + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // The byte is stored before the length check, so a length of 1 yields only the
            // starting value and reads no deltas.
            output[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor with 0 turns each byte into a char from 0 to 255, with no
                // charset decoding.
                result[0] = new String(output, 0);
                return;
            }
            byte delta = source[sourceIndex];
            sourceIndex++;
            // value is an int, but only its low 8 bits are kept by the byte cast, so the running
            // sum may wrap.
            value += delta;
            position = next;
        }
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown unchanged and checked
     * exceptions pass without a throws clause; callers write throw rethrow(...) so nothing must
     * follow the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
