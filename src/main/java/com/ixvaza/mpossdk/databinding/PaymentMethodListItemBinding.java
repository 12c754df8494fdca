/*
 * Holds the views of the payment method list item layout: a ConstraintLayout root, a text view and
 * an image view. These are obtained either by inflating the layout or by binding a view that is
 * already inflated. Both inflate overloads end in bind, which looks up each child by id and builds
 * the binding only when both are found. Otherwise it throws NullPointerException with a message
 * made from decryptString's output plus the resource name. The static counters flagValue and
 * flagCounter are rewritten by every public method and are shared by all instances.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionRegistry;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodListItemBinding {
    /**
     * flagCounter and flagValue are updated in turns by the public methods, and each write is
     * taken % 128, so both stay in 0..127 as long as they start nonnegative.
     */
    private static int flagCounter = 0;
    /**
     * Holds the view given to bind, cast to ConstraintLayout; getRoot and getRootLayout both
     * return it.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView description;
    public final AppCompatImageView image;
    private static int flagValue = 1;
    private static final int keySeed = 143;
    private static final byte[] emptyBytes = {};
    private static int stateCounter = 1;
    private static int stateIndex = 0;
    /**
     * Passed to CipherState.prepare XORed with a fixed mask, and passed unmasked as the third
     * argument of every per-character call in decryptString.
     */
    private static long keyValue = 5960463543786799718L;
    
    /**
     * Private, so instances come only from bind, after both children were found non-null.
     */
    private PaymentMethodListItemBinding(final ConstraintLayout rootView, final AppCompatTextView description, final AppCompatImageView image) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
    }
    
    /**
     * Returns the same object as getRootLayout, typed as View. Example: with flagValue 1, step is
     * 14, so flagCounter becomes 14; after the inner call, nextStep is 14 + 93 = 107, leaving
     * flagValue at 107.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = flagValue + 13;
        flagCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout layout = getRootLayout();
        int nextStep = flagCounter + 93;
        flagValue = nextStep % 128;
        int nextParity = nextStep % 2;
        return layout;
    }
    
    /**
     * Reads flagCounter once into counter, so both writes to flagValue come from the same snapshot
     * and the second overwrites the first. Example: counter 14 gives 31, then 121.
     */
    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int counter = PaymentMethodListItemBinding.flagCounter;
        int step = counter + 17;
        flagValue = step % 128;
        int parity = step % 2;
        ConstraintLayout rootView = this.rootView;
        int nextStep = counter + 107;
        flagValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }
    
    /**
     * Delegates to the three-argument form with a null parent.
     */
    public static PaymentMethodListItemBinding inflate(final LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int step = flagCounter + 41;
        flagValue = step % 128;
        PaymentMethodListItemBinding binding = inflate(layoutInflater, null, step % 2 == 0);
        int nextStep = flagValue + 87;
        flagCounter = nextStep % 128;
        int parity = nextStep % 2;
        return binding;
    }
    
    /**
     * Always inflates with attachToRoot false and attaches afterwards with addView only when
     * attachToParent is set, so parent must be non-null in that case.
     */
    public static PaymentMethodListItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        int i = 2 % 2;
        int step = flagCounter + 51;
        flagValue = step % 128;
        int parity = step % 2;
        // Passing parent still lets LayoutInflater build layout params for the root from it, even
        // though nothing is attached here.
        View inflate = layoutInflater.inflate(R.layout.payment_method_list_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        PaymentMethodListItemBinding binding = bind(inflate);
        int nextStep = flagCounter + 19;
        flagValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 3 / 0;
        }
        return binding;
    }
    
    /**
     * Looks up description first, then image. id always holds the last id searched, so the error
     * message names the first child that was not found. The given view must be a ConstraintLayout,
     * or the cast in the constructor call throws ClassCastException.
     */
    public static PaymentMethodListItemBinding bind(final View view) {
        int i = 2 % 2;
        int step = flagValue + 23;
        flagCounter = step % 128;
        if (step % 2 != 0) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.description);
            throw null;
        }
        int id = R.id.description;
        final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            id = R.id.image;
            final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                PaymentMethodListItemBinding binding = new PaymentMethodListItemBinding((ConstraintLayout) view, appCompatTextView, appCompatImageView);
                int nextStep = flagValue + 53;
                flagCounter = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int trap = 65 / 0;
                }
                return binding;
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        int seed = KeyEvent.keyCodeFromString("") + 1;
        char[] encoded = {};
        Object[] result = new Object[1];
        // decryptString writes the message prefix into result[0]; intern returns the pooled copy,
        // and concat appends the resource name.
        decryptString(seed, encoded, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }
    
    // Builds a string from the byte table into out[0].
    private static void decodeBytes(short start, int count, int base, Object[] out) {
        int index = start * 4 + 4;
        int last = count * 4;
        int value = base * 4 + 122;
        byte[] table = emptyBytes;
        // One extra slot, because the loop writes positions 0 through last inclusive.
        byte[] elements = new byte[last + 1];
        int position = -1;
        if (table == null) {
            value = -value + last;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            elements[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as every char's high byte, so each
                // char falls in 0..255.
                out[0] = new String(elements, 0);
                return;
            }
            value = -table[index] + value;
            index++;
        }
    }
    
    // Decodes an encrypted char sequence into out[0].
    private static void decryptString(final int seed, final char[] src, final Object[] out) {
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            char[] buffer = CipherState.prepare(keyValue ^ 0x6b41b274e570c68dL, src, seed);
            state.index = 4;
            int step = stateCounter + 93;
            stateIndex = step % 128;
            int parity = step % 2;
            while (state.index < buffer.length) {
                int loopStep = stateCounter + 1;
                stateIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                state.offset = state.index - 4;
                int position = state.index;
                // index % 4 cycles through the header; for example, index 9 mixes with buffer[1].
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
                        // Methods are cached in ReflectionRegistry.methodCache under fixed int
                        // keys, so class resolution and getMethod run only while a key is absent.
                        // The sibling binding class uses the same keys and so shares these
                        // entries.
                        Object method = ReflectionRegistry.methodCache.get(-1235113930);
                        if (method == null) {
                            int classLength = View.combineMeasuredStates(0, 0) + 4;
                            int classOffset = ImageFormat.getBitsPerPixel(0) + 1436;
                            float distance = PointF.length(0.0F, 0.0F);
                            Class cipherClass = (Class) ReflectionRegistry.resolveClass(classLength, classOffset,
                                    (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                            byte first = (byte) (emptyBytes[1] - 1);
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
                        Object[] args = {state, state};
                        Object method = ReflectionRegistry.methodCache.get(234402381);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionRegistry.resolveClass(10
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    MotionEvent.axisFromString("") + 175,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 725)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionRegistry.methodCache.put(234402381, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Proceeds to the next loop iteration, skipping the rethrow code that
                        // follows the block.
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Method.invoke wraps the target's exception in InvocationTargetException, so the
                // cause is thrown when present so that the caller sees the original exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four header chars; only the chars produced by the loop form the result.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            // Rethrows the caught Throwable unchanged, including checked exceptions, without
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * The cast to T is unchecked and erased, so any Throwable passes through. The RuntimeException
     * return type lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
