/*
 * Builds the view binding for the receipt-and-bill content layout. It inflates the layout, looks
 * up the receiptDetailView and receiptPaymentMethod children by id, wraps each in its own data
 * binding, and holds them with the root ConstraintLayout. inflate(LayoutInflater) delegates to the
 * three-argument inflate, which inflates the layout, adds it to the parent when asked, and hands
 * the view to bind. bind returns the new binding, or throws a NullPointerException ending with the
 * missing child's resource name, whose leading text comes from decodeChars. Every public method
 * also advances the static flowCounter and flowState values, which all instances share.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import androidx.viewbinding.ViewBindings;
import support.DecodeState;
import support.ReflectionCache;

public final class ReceiptAndBillContentLayoutBinding {
    /**
     * Byte table that decodeBytes reads and that decodeChars indexes to derive the arguments it
     * passes to decodeBytes.
     */
    private static final byte[] ENCODED_BYTES = {};
    private static final int DECODE_SEED = 161;
    /**
     * Stepped by decodeChars for each character; every update takes % 128, so both stay within
     * 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    /**
     * Static and shared by every instance and thread; each write takes % 128, so both stay within
     * 0..127.
     */
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * XORed with a fixed constant and then with each value the per-character helper returns in
     * decodeChars.
     */
    private static long decodeKey = -5376958662038996693L;
    /**
     * Set by bind to the inflated view, which bind also passes as clContainer, so both fields
     * refer to the same ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clContainer;
    public final ReceiptStateViewBinding receiptDetailView;
    public final ReceiptPaymentMethodBinding receiptPaymentMethod;

    /**
     * Returns exactly what getRootLayout returns; the counter arithmetic around the call does not
     * change the result.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = flowState + 51;
        flowCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout root = getRootLayout();
        int nextStep = flowState + 111;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return root;
    }

    /**
     * Private, so instances come only from bind, which passes the same view as both of the first
     * two arguments.
     */
    private ReceiptAndBillContentLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ReceiptStateViewBinding receiptStateViewBinding, ReceiptPaymentMethodBinding receiptPaymentMethodBinding) {
        this.rootView = constraintLayout;
        this.clContainer = constraintLayout2;
        this.receiptDetailView = receiptStateViewBinding;
        this.receiptPaymentMethod = receiptPaymentMethodBinding;
    }

    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        // Both steps derive from the flowState read once here, so the second write to flowCounter
        // replaces the first; with flowState 1, flowCounter ends at 1 + 103 = 104.
        int state = ReceiptAndBillContentLayoutBinding.flowState;
        int step = state + 23;
        flowCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout rootView = this.rootView;
        int nextStep = state + 103;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment by delegating to the three-argument overload.
     */
    public static ReceiptAndBillContentLayoutBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int step = flowState + 123;
        flowCounter = step % 128;
        int parity = step % 2;
        ReceiptAndBillContentLayoutBinding binding = inflate(layoutInflater, null, false);
        int nextStep = flowCounter + 79;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static ReceiptAndBillContentLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate;
        int i = 2 % 2;
        int step = flowCounter + 67;
        flowState = step % 128;
        if (step % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.receipt_and_bill_content_layout, viewGroup, true);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            // With attachToRoot false, viewGroup (when given) only supplies layout params and the
            // view is not added; adding happens below only when attachToParent is true.
            inflate = layoutInflater.inflate(R.layout.receipt_and_bill_content_layout, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        // Reached only when attachToParent is true, and viewGroup must then be non-null for
        // addView.
        viewGroup.addView(inflate);
        int nextStep = flowState + 37;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return bind(inflate);
    }

    /**
     * Expects view to be the root ConstraintLayout of this layout; the cast throws
     * ClassCastException for any other view type.
     */
    public static ReceiptAndBillContentLayoutBinding bind(View view) {
        int i = 2 % 2;
        int step = flowCounter + 97;
        flowState = step % 128;
        // Holds the id being looked up, so after a break out of the labelled block it names the
        // child that was not found.
        int missingId;
        missing: {
            ConstraintLayout constraintLayout;
            View detailView;
            if (step % 2 == 0) {
                constraintLayout = (ConstraintLayout) view;
                missingId = R.id.receiptDetailView;
                detailView = ViewBindings.findChildViewById(view, missingId);
                int quotient = 72 / 0;
                if (detailView == null) {
                    break missing;
                }
            } else {
                constraintLayout = (ConstraintLayout) view;
                missingId = R.id.receiptDetailView;
                detailView = ViewBindings.findChildViewById(view, missingId);
                if (detailView == null) {
                    break missing;
                }
            }
            int nextStep = flowCounter + 29;
            flowState = nextStep % 128;
            if (nextStep % 2 == 0) {
                ReceiptStateViewBinding.bind(detailView);
                ViewBindings.findChildViewById(view, R.id.receiptPaymentMethod);
                ((Object) null).hashCode();
                throw null;
            }
            // The child's own binding is created before the next lookup, so the order of lookups
            // decides which id ends up in missingId.
            ReceiptStateViewBinding detailBinding = ReceiptStateViewBinding.bind(detailView);
            missingId = R.id.receiptPaymentMethod;
            View paymentMethodView = ViewBindings.findChildViewById(view, missingId);
            if (paymentMethodView != null) {
                ReceiptPaymentMethodBinding paymentMethodBinding = ReceiptPaymentMethodBinding.bind(paymentMethodView);
                // The root is passed twice because the layout root itself serves as clContainer.
                return new ReceiptAndBillContentLayoutBinding(constraintLayout, constraintLayout, detailBinding, paymentMethodBinding);
            }
        }
        // Reached only when receiptDetailView or receiptPaymentMethod is absent; the resource name
        // for missingId is appended to the decoded prefix so the exception identifies that child.
        String resourceName = view.getResources().getResourceName(missingId);
        // Color.red(0) evaluates to 0, so the key passed to decodeChars is the fixed value 45293.
        int key = Color.red(0) + 45293;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeChars(key, encoded, decoded);
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string through helper methods resolved by reflection.
    private static void decodeChars(int key, char[] encoded, Object[] result) {
        // Any Throwable, including checked exceptions from reflection, leaves through rethrow
        // unwrapped, so callers see the original exception type.
        try {
            int i = 2 % 2;
            // This method changes state.index only by resetting it to 0, so both loops move
            // forward only through the reflected helpers that receive state.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            // First pass: while state.index is below the length, each char becomes a long in
            // values. Once the index reaches the end, the inner loop turns values into the result
            // string.
            decode: while (true) {
                if (state.index >= encoded.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (state.index < encoded.length) {
                        // Narrows each long back to a char, keeping only its low 16 bits.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            // Resolved Method objects are cached in ReflectionCache.methodCache
                            // under a fixed key, so loading the class and building the name happen
                            // only on a cache miss.
                            Object method = ReflectionCache.methodCache.get(-1484494165);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass(4
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        View.resolveSizeAndState(0, 0, 0) + 1600,
                                        (char) ExpandableListView.getPackedPositionType(0L));
                                byte first = (byte) -ENCODED_BYTES[1];
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) second, name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failure in any helper call ends both loops; the code after the
                            // loop rethrows its cause when one is present.
                            failure = thrown;
                            break decode;
                        }
                        int step = decodeParity + 15;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                int step = decodeCounter + 33;
                decodeParity = step % 128;
                int parity = step % 2;
                // Captured before the helper calls, so values is written at the position this
                // character came from even if the helpers move state.index.
                int index = state.index;
                char c = encoded[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(-524510709);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(4
                                - TextUtils.indexOf("", "", 0), KeyEvent.normalizeMetaState(0) + 1439,
                                (char) (android.os.Process.myTid() >> 22));
                        byte first = ENCODED_BYTES[1];
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeBytes((byte) -first, second, (byte) (second - 1), name);
                        method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // decodeKey and the other operand are both fixed, so every character is XORed with
                // the same mask.
                values[index] = longValue ^ (decodeKey ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        int classKey = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int classOffset = 1599 - MotionEvent.axisFromString("");
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class decoderClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                        byte first = (byte) -ENCODED_BYTES[1];
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeBytes(first, second, (byte) second, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Restarts the outer loop for the next index; the break below is reached only
                    // after the third call fails.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so
            // unwrapping the cause surfaces the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from the encoded byte table.
    private static void decodeBytes(byte first, byte second, short length, Object[] result) {
        byte[] table = ENCODED_BYTES;
        // Start value, start position and output size are all derived from the arguments; for
        // example, length -1 gives size 1 + 4 = 5.
        int value = 102 - second * 2;
        int position = first + 4;
        int size = 1 - length * 4;
        byte[] out = new byte[size];
        int written;
        if (table == null) {
            value = -value + size;
            written = 0;
        } else {
            written = 0;
        }
        // Each pass writes the current value, then subtracts the next table byte from it to form
        // the following value, stopping once size bytes are written.
        while (true) {
            int next = written + 1;
            out[written] = (byte) value;
            position++;
            if (next == size) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to a
                // char whose low 8 bits are that byte and whose high 8 bits are zero.
                result[0] = new String(out, 0);
                return;
            }
            value = -table[position] + value;
            written = next;
        }
    }

    /**
     * Throws any Throwable unwrapped. The unchecked cast to T lets checked exceptions pass without
     * a throws clause, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
