/*
 * Binds the payment_term_installment_view layout to a typed holder that exposes its root
 * ConstraintLayout and two TextViews, installment and tax. Callers use one of the inflate
 * overloads or bind directly. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind looks up both children by id and creates the immutable holder. When
 * a child is missing, bind builds its error message from a string produced by decodeValue, which
 * resolves helper methods by reflection through ReflectionCache and uses decodeName for their
 * names; each public method also rewrites the shared static counters stateA or stateB.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Holder whose three fields are fixed at construction; instances come only from bind.
 */
public final class PaymentTermInstallmentViewBinding {
    /**
     * Root of the inflated layout, returned by both getRoot and getRootView; bind casts to
     * ConstraintLayout, so the layout root must be one.
     */
    private final ConstraintLayout rootView;

    /**
     * Child view with id installment, guaranteed non-null once bind succeeds.
     */
    public final TextView installment;

    /**
     * Child view with id tax, guaranteed non-null once bind succeeds.
     */
    public final TextView tax;

    /**
     * Tables read by decodeValue; when payloadBytes is non-null it is used, otherwise decodeValue
     * falls back to payloadShorts.
     */
    private static short[] payloadShorts;
    private static final int encodedOffset = 62;
    /**
     * Counters shared by all instances; each assignment stores a value taken mod 128.
     */
    private static int stateC = 0;
    private static int stateD = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Keys combined in decodeValue: offsetKey shifts indices, seedA offsets the length, and seedB
     * is passed to the first-character helper.
     */
    private static int offsetKey = -746409307;
    private static int seedA = 269037539;
    private static byte[] payloadBytes = new byte[]{};
    /**
     * Source of the per-step deltas that decodeName subtracts when building a name longer than one
     * character.
     */
    private static final byte[] encodedBytes = {};
    private static int seedB = 1389295487;

    /**
     * Private so that only bind, after checking both children are non-null, can create an
     * instance.
     */
    private PaymentTermInstallmentViewBinding(ConstraintLayout rootView,
                                              TextView installment,
                                              TextView tax) {
        this.rootView = rootView;
        this.installment = installment;
        this.tax = tax;
    }

    /**
     * Returns the same object as getRootView, typed as View for callers that only need the generic
     * root.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int next = stateA + 7;
        stateB = next % 128;
        int parity = next % 2;
        ConstraintLayout root = getRootView();
        int after = stateA + 51;
        stateB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Returns the stored root directly, with no lookup in the view tree.
     */
    public final ConstraintLayout getRootView() {
        int unused = 2 % 2;
        int counter = PaymentTermInstallmentViewBinding.stateB;
        int next = counter + 99;
        stateA = next % 128;
        int parity = next % 2;
        ConstraintLayout rootView = this.rootView;
        int after = counter + 121;
        stateA = after % 128;
        int afterParity = after % 2;
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so the caller must add the returned root to a hierarchy
     * itself.
     */
    public static PaymentTermInstallmentViewBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int next = stateB + 81;
        stateA = next % 128;
        int parity = next % 2;
        PaymentTermInstallmentViewBinding binding = inflate(inflater, null, false);
        int after = stateB + 119;
        stateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    public static PaymentTermInstallmentViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int unused = 2 % 2;
        int next = stateA + 47;
        stateB = next % 128;
        int parity = next % 2;
        // Inflating with attachToParent false makes inflate return the layout root rather than the
        // parent, so bind always receives the root; a non-null parent still supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.payment_term_installment_view, parent, false);
        if (attachToParent) {
            int step = stateA + 49;
            stateB = step % 128;
            int stepParity = step % 2;
            // Attaching after inflation matches attaching during inflation; attachToParent true
            // with a null parent fails here with NullPointerException.
            parent.addView(root);
            int after = stateB + 123;
            stateA = after % 128;
            if (after % 2 != 0) {
                int filler = 3 % 5;
            }
        }
        return bind(root);
    }

    /**
     * Looks up installment first, then tax; id keeps the id of the first child not found, so the
     * error names exactly that view. A root that is not a ConstraintLayout fails with
     * ClassCastException at the constructor call.
     */
    public static PaymentTermInstallmentViewBinding bind(View rootView) {
        int unused = 2 % 2;
        int next = stateA + 121;
        stateB = next % 128;
        int parity = next % 2;
        int id = R.id.installment;
        TextView installment = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (installment != null) {
            id = R.id.tax;
            TextView tax = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tax != null) {
                PaymentTermInstallmentViewBinding binding = new PaymentTermInstallmentViewBinding((ConstraintLayout) rootView, installment, tax);
                int after = stateB + 63;
                stateA = after % 128;
                int afterParity = after % 2;
                return binding;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // These arguments come from platform calls with fixed results for these inputs:
        // combineMeasuredStates(0, 0) is 0, so shift is -83, and Color.argb(0, 0, 0, 0) is 0, so
        // lengthKey is -4.
        short shift = (short) (-83 - View.combineMeasuredStates(0, 0));
        int lengthKey = Color.argb(0, 0, 0, 0) - 4;
        int cursorKey = -1120393331 - TextUtils.indexOf("", '0', 0, 0);
        byte mask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
        int indexKey = 1014260379 - Color.red(0);
        Object[] result = new Object[1];
        // decodeValue writes its String into result[0]; the one-element array serves as the output
        // slot.
        decodeValue(shift, lengthKey, cursorKey, mask, indexKey, result);
        // Decoded message prefix followed by the name of the missing view id
        String message = ((String) result[0]).intern().concat(missingId);
        // Thrown as NullPointerException, so a layout missing either id fails at bind time rather
        // than on first use of a field.
        throw new NullPointerException(message);
    }

    // Decodes an encoded string into out[0], resolving helper methods reflectively and caching them.
    private static void decodeValue(short shift, int lengthKey, int cursorKey, byte mask, int indexKey, Object[] out) {
        // Anything thrown inside, including the rethrow after the labeled block, lands in the
        // outer catch and propagates unchanged through asRuntimeException.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int seed = seedA;
            Throwable error;
            // Labeled block: each reflective call that throws stores the throwable in error and
            // breaks out, which skips writing out[0] and reaches the rethrow code.
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = lengthKey;
                    // Helpers are resolved once per cache key: on a miss the class is loaded, its
                    // method name is built by decodeName and the Method is stored, so later calls
                    // only invoke it.
                    Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        int nameLength = TextUtils.indexOf("", '0') + 5;
                        int nameOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1636;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class helperClass = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                (char) (30707
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                        method = helperClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    // The helper's int result is the string length, unless it returns -1.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int extra;
                // A result of -1 means the length must instead be read from the payload; extra
                // then becomes 1 and is also added to the start index further down.
                if (length == -1) {
                    int step = stateC + 19;
                    stateD = step % 128;
                    int stepParity = step % 2;
                    extra = 1;
                } else {
                    extra = 0;
                }
                if (extra != 0) {
                    // Each byte is passed through a second helper as an int and returned as a
                    // Byte; only whether the result is null decides the branch below.
                    byte[] bytes = PaymentTermInstallmentViewBinding.payloadBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int i = 0; i < count; i++) {
                            byte value = bytes[i];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    int nameLength = 20 - ExpandableListView.getPackedPositionGroup(0L);
                                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                                    Class helperClass = (Class) ReflectionCache.loadClass(nameLength,
                                            (packed < 0L ? -1 : packed == 0L ? 0 : 1)
                                            + 1303, (char) (Color.green(0) + 50760));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] name = new Object[1];
                                    decodeName(zero, minusOne, (byte) (minusOne + 3), name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            converted[i] = convertedValue;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        int step = stateC + 117;
                        stateD = step % 128;
                        int stepParity = step % 2;
                        byte[] payload = PaymentTermInstallmentViewBinding.payloadBytes;
                        int offset = PaymentTermInstallmentViewBinding.offsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = indexKey;
                            Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                float complex = TypedValue.complexToFloat(0);
                                Class helperClass = (Class) ReflectionCache.loadClass((complex
                                        > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 4, 1636 - Color.alpha(0),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 30707));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                                method = helperClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // The length comes from the payload entry at the helper-computed index,
                        // XORed with the long constant and narrowed by the casts to its low 8
                        // bits, plus seedA XORed the same way and narrowed to int.
                        length = (byte) ((byte) (int) (payload[index] ^ 0x38ded71b10092fc0L)
                                + (int) (seedA ^ 0x38ded71b10092fc0L));
                    } else {
                        // Without a byte table, the length is taken from payloadShorts at indexKey
                        // offset by the XORed offsetKey, and is narrowed to 16 bits instead.
                        length = (short) ((short) (int) (payloadShorts[indexKey
                                + (int) (PaymentTermInstallmentViewBinding.offsetKey ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L) + (int) (seedA ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips decoding entirely and yields an empty string.
                if (length > 0) {
                    // Start position for the backward walk: indexKey plus length minus 2, shifted
                    // by the XORed offsetKey and by extra.
                    state.index = indexKey + length - 2
                            + (int) (PaymentTermInstallmentViewBinding.offsetKey ^ 0x38ded71b10092fc0L) + extra;
                    int stepSeed = seedB;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepSeed;
                        args[1] = cursorKey;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            float friction = ViewConfiguration.getScrollFriction();
                            float complex = TypedValue.complexToFloat(0);
                            long uptime = SystemClock.uptimeMillis();
                            Class helperClass = (Class) ReflectionCache.loadClass((friction > 0.0F
                                    ? 1 : friction == 0.0F ? 0 : -1) + 3,
                                    989 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1),
                                    (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeName(zero, minusOne, (byte) -minusOne, name);
                            method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        // The helper sets state.current to the first character and returns the
                        // builder it was given, which then receives that character.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous carries the running value, because every later character is a delta
                    // on the one before.
                    state.previous = state.current;
                    byte[] bytes = PaymentTermInstallmentViewBinding.payloadBytes;
                    if (bytes != null) {
                        int step = stateC + 33;
                        stateD = step % 128;
                        int count;
                        byte[] converted;
                        int i;
                        if (step % 2 == 0) {
                            count = bytes.length;
                            converted = new byte[count];
                            i = 1;
                        } else {
                            count = bytes.length;
                            converted = new byte[count];
                            i = 0;
                        }
                        for (; i < count; i++) {
                            converted[i] = (byte) (int) (bytes[i] ^ 0x38ded71b10092fc0L);
                        }
                        bytes = converted;
                    }
                    // usesBytes fixes the source for the whole loop: payloadBytes when it is
                    // non-null, otherwise payloadShorts.
                    int usesBytes = bytes != null ? 1 : 0;
                    // counter starts at 1 because the helper already produced the first character,
                    // so the loop adds length - 1 more and the string ends up with length
                    // characters.
                    state.counter = 1;
                    int loopStep = stateC + 53;
                    stateD = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Each character is the previous one plus the shifted, masked payload entry
                    while (state.counter < length) {
                        int iteration = stateC + 15;
                        stateD = iteration % 128;
                        int iterationParity = iteration % 2;
                        if (usesBytes != 0) {
                            // state.index is decremented after each read, so entries are consumed
                            // from the start position toward lower indices.
                            byte value = (byte) (int) (PaymentTermInstallmentViewBinding.payloadBytes[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            // With previous 100, entry 90, shift -83 and mask 0, the new character
                            // is 100 + 7 = 107; the char cast wraps results modulo 65536.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (payloadShorts[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                // Also reached with an empty builder when length is not positive, so out[0] always
                // receives a String on normal exit.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Routed through asRuntimeException so that checked throwables can leave a method that
            // declares none.
            throw asRuntimeException(thrown);
        }
    }

    // Builds a short string from encodedBytes into out[0].
    private static void decodeName(int start, short position, int initial, Object[] out) {
        // Every caller passes start 0, so limit and last are 0, chars has one slot, and the loop
        // returns after its first write without reading source.
        int limit = start * 3;
        // The single output byte is initial + 104; the three callers pass 0, 2 and 1, giving 104,
        // 106 and 105.
        int value = initial + 104;
        byte[] source = encodedBytes;
        int index = position + 4;
        byte[] chars = new byte[1 - limit];
        int last = 0 - limit;
        int i;
        if (source == null) {
            i = 0;
            value = -index + last;
        } else {
            i = 0;
        }
        while (true) {
            chars[i] = (byte) value;
            index++;
            int nextIndex = i + 1;
            if (i == last) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // with the same low 8 bits.
                out[0] = new String(chars, 0);
                return;
            }
            // Read only when more than one character is requested; each next byte is the previous
            // value minus the delta at the advancing index.
            byte delta = source[index];
            i = nextIndex;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException asRuntimeException(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unchanged; the RuntimeException return type lets callers write throw
        // asRuntimeException(...).
        throw (T) thrown;
    }
}
