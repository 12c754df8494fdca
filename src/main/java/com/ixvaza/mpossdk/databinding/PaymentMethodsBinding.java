/*
 * Holds the payment methods screen views: a ConstraintLayout root and a RecyclerView. Instances
 * are created by inflating the layout or by binding an existing view. inflate(LayoutInflater)
 * passes a null parent and false to the three-argument form, which may add the view to the parent
 * and then calls bind. bind builds the binding only when the RecyclerView child is found, and
 * otherwise throws NullPointerException with decryptString's output followed by the resource name.
 * The static counters are rewritten on every public call and are shared by all instances.
 */
package com.ixvaza.mpossdk.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionRegistry;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodsBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView paymentMethodsList;
    private static final int keySeed = 59;
    private static final byte[] emptyBytes = {};
    private static int stateCounter = 1;
    private static int stateIndex = 0;
    private static long keyValue = 3415665953195248829L;
    /**
     * Like flagCounter, every write takes % 128, keeping the value in 0..127 for nonnegative
     * inputs.
     */
    private static int flagValue = 0;
    private static int flagCounter = 1;
    
    /**
     * Private, so the only way to get an instance is through bind.
     */
    private PaymentMethodsBinding(final ConstraintLayout rootView, final RecyclerView paymentMethodsList) {
        this.rootView = rootView;
        this.paymentMethodsList = paymentMethodsList;
    }
    
    /**
     * Example: with flagValue 0, step is 53, so flagCounter becomes 53 and parity is 1.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = flagValue + 53;
        flagCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout layout = getRootLayout();
        if (parity == 0) {
            int trap = 26 / 0;
        }
        return layout;
    }
    
    /**
     * Takes one snapshot of flagCounter, from which both writes to flagValue are derived; the
     * later write replaces the earlier one.
     */
    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int counter = PaymentMethodsBinding.flagCounter;
        int step = counter + 37;
        flagValue = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        counter += 95;
        flagValue = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return rootView;
    }
    
    /**
     * With a null parent and false, the inflated root is neither attached nor given layout params
     * from a parent.
     */
    public static PaymentMethodsBinding inflate(final LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int step = flagValue + 9;
        flagCounter = step % 128;
        int parity = step % 2;
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Inflates unattached first; when attachToParent is set, the view is added with addView, which
     * requires a non-null parent, and the counters are advanced around that call.
     */
    public static PaymentMethodsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        int i = 2 % 2;
        int step = flagCounter + 45;
        flagValue = step % 128;
        int parity = step % 2;
        // The parent, if any, is used only to generate layout params during inflation.
        View inflate = layoutInflater.inflate(R.layout.payment_methods, parent, false);
        if (attachToParent) {
            int attachStep = flagValue + 33;
            flagCounter = attachStep % 128;
            int attachParity = attachStep % 2;
            parent.addView(inflate);
            int doneStep = flagCounter + 27;
            flagValue = doneStep % 128;
            int doneParity = doneStep % 2;
        }
        return bind(inflate);
    }
    
    /**
     * Only one child is required, so id still holds R.id.paymentMethodsList when the error message
     * is built. The view must be a ConstraintLayout for the constructor cast.
     */
    public static PaymentMethodsBinding bind(final View view) {
        int i = 2 % 2;
        int step = flagValue + 17;
        flagCounter = step % 128;
        int parity = step % 2;
        int id = R.id.paymentMethodsList;
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            PaymentMethodsBinding binding = new PaymentMethodsBinding((ConstraintLayout) view, recyclerView);
            int nextStep = flagCounter + 21;
            flagValue = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return binding;
        }
        String resourceName = view.getResources().getResourceName(id);
        int seed = TextUtils.indexOf("", "", 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        // The decoded prefix comes back in result[0] and is followed by the resource name in the
        // exception message.
        decryptString(seed, encoded, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }
    
    // Builds a string from the byte table into out[0].
    private static void decodeBytes(byte count, int base, byte start, Object[] out) {
        int last = count * 3;
        int index = start * 3 + 4;
        int value = 122 - base * 3;
        byte[] table = emptyBytes;
        byte[] elements = new byte[last + 1];
        // The done label lets the case count == 0 finish after writing a single byte, without
        // reading the table.
        done: {
            int position;
            int delta;
            if (table == null) {
                position = 0;
                delta = last;
            } else {
                int current = 0;
                // The first byte is stored before any table read, so the loop below always starts
                // from position 1.
                elements[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break done;
                }
                delta = table[index];
            }
            while (true) {
                value += -delta;
                index++;
                int current = position;
                elements[current] = (byte) value;
                position = current + 1;
                // last is the highest index written, so the loop stops right after filling
                // elements[last].
                if (current == last) {
                    break;
                }
                delta = table[index];
            }
        }
        // The String(byte[], int) constructor gives each char a high byte of 0.
        out[0] = new String(elements, 0);
    }
    
    // Decodes an encrypted char sequence into out[0].
    private static void decryptString(final int seed, final char[] src, final Object[] out) {
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            char[] buffer = CipherState.prepare(keyValue ^ 0x6b41b274e570c68dL, src, seed);
            state.index = 4;
            while (state.index < buffer.length) {
                int loopStep = stateIndex + 111;
                stateCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                state.offset = state.index - 4;
                int position = state.index;
                long mixed = buffer[state.index] ^ buffer[state.index % 4];
                long relative = state.offset;
                long key = keyValue;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = relative;
                        args[0] = mixed;
                        // The cache keys are the same as in PaymentMethodListItemBinding, so
                        // whichever class resolves a method first fills the shared entry.
                        Object method = ReflectionRegistry.methodCache.get(-1235113930);
                        if (method == null) {
                            int classLength = 3 - TextUtils.indexOf("", '0', 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class cipherClass = (Class) ReflectionRegistry.resolveClass(classLength,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1434,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameHolder = new Object[1];
                            decodeBytes(first, second, (byte) second, nameHolder);
                            method = cipherClass.getMethod((String) nameHolder[0], long.class, long.class, long.class);
                            ReflectionRegistry.methodCache.put(-1235113930, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    buffer[position] = decoded;
                    try {
                        // The same CipherState object is passed as both arguments.
                        Object[] args = {state, state};
                        Object method = ReflectionRegistry.methodCache.get(234402381);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.resolveClass(9 - TextUtils.getTrimmedLength(""),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 174,
                                    (char) (TextUtils.getCapsMode("", 0, 0) + 725)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionRegistry.methodCache.put(234402381, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Unwraps InvocationTargetException so the target's own exception reaches the
                // caller.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four-char header; the counters are advanced only after the whole buffer is
            // decoded.
            String decodedText = new String(buffer, 4, buffer.length - 4);
            int step = stateCounter + 95;
            stateIndex = step % 128;
            int parity = step % 2;
            out[0] = decodedText;
        } catch (Throwable thrown) {
            // Passes any Throwable through unchanged, so checked exceptions escape without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * The unchecked generic cast is erased at runtime, so the original Throwable is thrown
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
