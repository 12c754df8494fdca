/*
 * Runs as a global-layout listener for a share-receipt fragment. On a layout pass it finds the
 * dialog's bottom sheet frame, expands it with a zero peek height and installs a callback that
 * dismisses the fragment on collapse. If that setup throws, decode and decodeName build the name
 * of a no-argument Throwable method, and that method is called on the caught exception through
 * reflection. Inside decode, helper methods are resolved by reflection once and kept in
 * ReflectionCache.methodCache under fixed int keys. The static tables and keys are read on every
 * call.
 */
package com.ixvaza.bottomSheetsDailogs;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.ixvaza.mpossdk.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

public final /* synthetic */ class ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda0 implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Read by decode when byteTable is null, both for the length and for the characters after the
     * first.
     */
    private static short[] shortTable;
    /**
     * Delta source for decodeName; each name byte after the first is the previous byte minus the
     * next entry read here.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * indexKey, lengthKey and stepKey are XORed with the same long constant before decode does
     * arithmetic with them, and the tables are unmasked the same way.
     */
    private static int indexKey;
    private static int lengthKey;
    private static byte[] byteTable;
    private static int stepKey;
    /**
     * The fragment whose dialog is configured, set once by the constructor.
     */
    public final /* synthetic */ ShareReceiptBottomSheetDialogFragment fragment;

    static {
        nameSeed = 62;
        indexKey = -1616495311;
        lengthKey = 269037562;
        byteTable = new byte[]{};
        stepKey = -2014347894;
    }

    public /* synthetic */ ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda0(ShareReceiptBottomSheetDialogFragment shareReceiptBottomSheetDialogFragment) {
        this.fragment = shareReceiptBottomSheetDialogFragment;
    }

    // Decodes an encoded string into out[0].
    private static void decode(byte mask, short shift, int stepArg, int indexArg, int lengthArg, Object[] out) {
        // decode gets a length from a reflective two-int call on lengthArg and lengthKey. A result
        // of -1 makes it read the length from byteTable or shortTable instead, and sets negative
        // to 1. A four-argument reflective call produces the first character. Each later character
        // comes from the table, read downward from state.index. Any reflective failure leaves the
        // labelled block and rethrows the underlying cause.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda0.lengthKey;
            Throwable error;
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthArg;
                    // Reflection and name building happen only on a cache miss. The same key is
                    // reused for the index lookup below, so both sites share one resolved Method.
                    Object method = ReflectionCache.methodCache.get(-1932739849);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(4
                                - View.getDefaultSize(0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 1637,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 30708));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        // The third argument differs per call site (2 here, 0 and 1 elsewhere), so
                        // each site builds a different method name.
                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                        method = target.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, method);
                    }
                    // The result is unboxed to int; a null return would throw a
                    // NullPointerException, which is caught below and rethrown.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decoding;
                }
                int negative;
                // -1 means the length is not yet known and must come from a table; the flag also
                // raises the start index by one.
                if (length == -1) {
                    negative = 1;
                } else {
                    negative = 0;
                }
                if (negative != 0) {
                    // When byteTable exists, each element goes through a reflective one-int
                    // method, and any failure there ends decoding through the error path.
                    byte[] table = ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda0.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte value = table[j];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-553899606);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0)
                                            + 20, 1303 - ExpandableListView.getPackedPositionType(0L),
                                            (char) (Color.rgb(0, 0, 0) + 16827976));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = target.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decoding;
                            }
                            converted[j] = convertedValue;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        byte[] sourceTable = ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda0.byteTable;
                        int key = indexKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = indexArg;
                            Object method = ReflectionCache.methodCache.get(-1932739849);
                            if (method == null) {
                                int classArg = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                                float minVolume = AudioTrack.getMinVolume();
                                Class target = (Class) ReflectionCache.resolveClass(classArg,
                                        1636 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (android.os.Process.getGidForName("") + 30708));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                                method = target.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, method);
                            }
                            // The position comes from a reflective call on indexArg and indexKey.
                            // The length is then the byte at that position plus lengthKey, both
                            // unmasked and truncated to a byte.
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decoding;
                        }
                        length = (byte) ((byte) (int) (sourceTable[position] ^ 0x38ded71b10092fc0L)
                                + (int) (ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda0.lengthKey
                                ^ 0x38ded71b10092fc0L));
                    } else {
                        // Without byteTable, the length is the shortTable entry at indexArg plus
                        // unmasked indexKey, with lengthKey added and the result truncated to a
                        // short.
                        length = (short) ((short) (int) (shortTable[indexArg
                                + (int) (indexKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda0.lengthKey
                                ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or below skips the loop, so out[0] receives an empty string.
                if (length > 0) {
                    // Start index example: indexArg 10, length 5 and negative 1 give 10 + 5 - 2 +
                    // 1 = 14, plus unmasked indexKey.
                    state.index = indexArg + length - 2 + (int) (indexKey ^ 0x38ded71b10092fc0L) + negative;
                    int step = stepKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = step;
                        args[1] = stepArg;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(1461278001);
                        if (method == null) {
                            int classArg = ExpandableListView.getPackedPositionGroup(0L) + 4;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class target = (Class) ReflectionCache.resolveClass(classArg,
                                    990 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                            method = target.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, method);
                        }
                        // The returned object is cast to StringBuilder, and state.current is
                        // appended to it as the first character.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decoding;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] table = ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda0.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            converted[j] = (byte) (int) (table[j] ^ 0x38ded71b10092fc0L);
                        }
                        table = converted;
                    }
                    // useBytes picks which table the loop reads: byteTable when it is non-null,
                    // otherwise shortTable.
                    int useBytes = table != null ? 1 : 0;
                    // count starts at 1 because the first character is already in the builder, so
                    // length 3 runs two iterations, reading index i and then i-1.
                    state.count = 1;
                    while (state.count < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (ShareReceiptBottomSheetDialogFragment$$ExternalSyntheticLambda0.byteTable[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            // Each character is the previous one plus ((value + shift) as a byte)
                            // XOR mask. For example, previous 97 with value + shift = 3 and mask 1
                            // gives 97 + 2 = 99.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflective invoke wraps thrown exceptions, so the cause is rethrown when present to
            // expose the underlying error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The listener stays registered, so this runs on every global layout pass and installs a fresh
     * callback each time.
     */
    @Override
    public final void onGlobalLayout() {
        try {
            ShareReceiptBottomSheetDialogFragment fragment = this.fragment;
            try {
                // A null dialog, a dialog that is not a BottomSheetDialog, or a view without a
                // BottomSheetBehavior throws, and the catch below handles it.
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) fragment.getDialog())
                        .findViewById(R.id.design_bottom_sheet));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // A peek height of zero combined with the collapse callback means dragging the
                // sheet down closes the dialog instead of leaving a visible strip.
                behavior.setPeekHeight(0);
                behavior.setBottomSheetCallback(new ShareReceiptBottomSheetDialogFragment$5(fragment));
                return;
            } catch (Exception ex) {
                try {
                    byte mask = (byte) (22 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    short shift = (short) (-1 - TextUtils.indexOf("", '0'));
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int step = 1746513447 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int index = 1884351758 - MotionEvent.axisFromString("");
                    int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 59;
                    Object[] name = new Object[1];
                    // The five arguments are computed here from platform calls, and decode writes
                    // the resulting method name into name[0].
                    decode(mask, shift, step, index, length, name);
                    // Null parameter types and null arguments select and call a no-argument method
                    // on the caught exception, so the setup failure is handled here and not
                    // propagated.
                    Throwable.class.getMethod((String) name[0], null).invoke(ex, null);
                    return;
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds count * 2 + 1 bytes. The first is 106 - base; each next byte subtracts the next
     * nameBytes entry, starting at index 4 - offset * 2. For count 1 that gives three bytes:
     * start, start minus source[pos], then minus source[pos + 1].
     */
    private static void decodeName(int count, short offset, int base, Object[] out) {
        int acc = 4 - offset * 2;
        int start = 106 - base;
        int last = count * 2;
        byte[] source = nameBytes;
        byte[] result = new byte[last + 1];
        fill: {
            int next;
            int delta;
            int pos;
            if (source == null) {
                next = 0;
                delta = last;
                pos = acc;
            } else {
                int slot = 0;
                pos = acc;
                acc = start;
                result[slot] = (byte) acc;
                next = slot + 1;
                if (slot == last) {
                    break fill;
                }
                delta = source[pos];
            }
            while (true) {
                acc += -delta;
                pos++;
                int slot = next;
                result[slot] = (byte) acc;
                next = slot + 1;
                if (slot == last) {
                    break;
                }
                delta = source[pos];
            }
        }
        // The String(byte[], int hibyte) constructor maps each byte to a char with high byte 0, so
        // every char falls in 0 to 255.
        out[0] = new String(result, 0);
    }

    /**
     * The unchecked cast to T lets checked throwables escape undeclared. Returning
     * RuntimeException lets call sites write throw rethrow(t) with nothing needed after it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
