/*
 * Supplies PaymentMethodViewModel instances, built from the payment method list passed to the
 * constructor, for use with ViewModelProvider. create returns that view model when the requested
 * class accepts it. Otherwise it throws IllegalArgumentException with a decoded prefix followed by
 * the requested class name. decodeString builds that prefix from a slice of encodedChars by
 * calling three static helpers found through reflection and cached in ReflectionCache.methodCache;
 * decodeMethodName supplies their names. Anything thrown along that chain is unwrapped and
 * rethrown unchecked by sneakyThrow.
 */
package com.ixvaza.legacy.paymentMethods.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import support.IndexHolder;
import support.PaymentMethod;
import support.ReflectionCache;

public class PaymentMethodViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Read only by decodeString to choose between its branch pairs; only the static block assigns
     * it, so it stays 0.
     */
    private static int decodeStep;
    private static int decodeState;
    private static int createState;
    /**
     * Read by create for its two parity checks; only the static block assigns it, so it stays 1.
     */
    private static int createSeed;
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the second helper for every character.
     */
    private static long decodeKey;
    /**
     * Handed by reference to each view model this factory creates.
     */
    private ArrayList<PaymentMethod> paymentMethods;

    static {
        NAME_SEED = 44;
        decodeStep = 0;
        decodeState = 1;
        createState = 0;
        createSeed = 1;
        encodedChars = new char[]{};
        decodeKey = 4882245761053240556L;
    }

    public PaymentMethodViewModelFactory(ArrayList<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    /**
     * Every call builds a fresh PaymentMethodViewModel sharing this factory's list, so
     * ViewModelProvider's own store decides whether an instance is reused.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        int parity = 2 % 2;
        // Counter checks; with the initial values the throwing branches are not taken
        int step = createSeed + 17;
        createState = step % 128;
        // With createSeed at 1, step is 18, which is even, so this branch is skipped.
        if (step % 2 != 0) {
            modelClass.isAssignableFrom(PaymentMethodViewModel.class);
            ((Object) null).hashCode();
            throw null;
        }
        // isAssignableFrom accepts PaymentMethodViewModel itself and any of its supertypes, such
        // as ViewModel, so a request for a parent type also receives this view model.
        if (modelClass.isAssignableFrom(PaymentMethodViewModel.class)) {
            PaymentMethodViewModel paymentMethodViewModel = new PaymentMethodViewModel(this.paymentMethods);
            int nextStep = createSeed + 89;
            createState = nextStep % 128;
            // nextStep is 1 + 89 = 90, which is even, so execution reaches the return.
            if (nextStep % 2 != 0) {
                throw null;
            }
            // The unchecked cast holds because the check above guarantees T is a supertype of the
            // built class.
            return (T) paymentMethodViewModel;
        }
        // Reached only when the requested class cannot hold a PaymentMethodViewModel.
        StringBuilder builder = new StringBuilder();
        int messageOffset = TextUtils.indexOf("", "");
        // Shifting the double-tap timeout right by 16 gives 0 for any timeout below 65536 ms, so
        // the decoded prefix is then 25 characters long.
        int messageLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 25;
        // MeasureSpec.getSize(0) is 0, so the key passed on is the constant 59592.
        char messageKey = (char) (View.MeasureSpec.getSize(0) + 59592);
        Object[] decoded = new Object[1];
        // decodeString writes its output into decoded[0] rather than returning it, so the
        // one-element array serves as an out parameter.
        decodeString(messageOffset, messageLength, messageKey, decoded);
        // intern returns the canonical String instance with the same text, and the requested class
        // name is appended after it.
        StringBuilder message = builder.append(((String) decoded[0]).intern()).append(modelClass.getName());
        throw new IllegalArgumentException(message.toString());
    }

    // Rebuilds a string from the encoded character table; the helper steps are looked up reflectively
    private static void decodeString(int offset, int length, char key, Object[] result) {
        // Two passes run over length positions. First, each position gets a long computed from
        // encodedChars; then each long is narrowed to a char and the chars become result[0].
        // Nothing in the loops writes state.index except through the helper called with (state,
        // state), so each pass ends only if that helper moves it forward.
        try {
            int parity = 2 % 2;
            // IndexHolder wraps the cursor in an object so it can be handed to the reflective
            // helper as an Object argument.
            IndexHolder state = new IndexHolder();
            // values keeps each position's number between the first pass and the second.
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                // Once the first pass has filled every position, the second pass restarts the
                // cursor at 0.
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    // round is 0 + 109 = 109; its parity is computed but selects no branch.
                    int round = decodeStep + 109;
                    decodeState = round % 128;
                    int roundParity = round % 2;
                    while (true) {
                        if (state.index >= length) {
                            // The string is built only after every character is written, so a
                            // failure part way leaves result[0] unset.
                            result[0] = new String(chars);
                            return;
                        }
                        int charRound = decodeStep + 13;
                        decodeState = charRound % 128;
                        // With decodeStep at 0, charRound is 13, which is odd, so this branch is
                        // skipped and the one below runs.
                        if (charRound % 2 == 0) {
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                // The Method is cached under a fixed integer id, so class loading
                                // and the name lookup happen only on a miss. The same id is used
                                // at every call site, so whichever site misses first decides the
                                // Method all sites then use.
                                Object method = ReflectionCache.methodCache.get(-688781509);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass(Color.alpha(0)
                                            + 17, 935 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            (char) (MotionEvent.axisFromString("") + 1));
                                    byte nameCount = (byte) 0;
                                    byte nameIndex = (byte) nameCount;
                                    Object[] name = new Object[1];
                                    // decodeMethodName gets seed 2 for this helper, 1 for the
                                    // lookup helper and 0 for the second helper, so the three
                                    // cached methods receive different one-character names.
                                    decodeMethodName(nameCount, nameIndex, (byte) (nameIndex + 2), name);
                                    // getMethod finds public methods only, and invoke with a null
                                    // receiver works only when the method is static.
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-688781509, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Reflection wraps an exception thrown by a helper in
                                // InvocationTargetException; the failure is kept and the loops are
                                // left so it can be unwrapped below.
                                failure = thrown;
                                break;
                            }
                            throw null;
                        }
                        // Casting through int keeps the low 16 bits of the long as the character
                        // code.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-688781509);
                            if (method == null) {
                                int slop = 17 - (ViewConfiguration.getEdgeSlop() >> 16);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class target = (Class) ReflectionCache.loadClass(slop,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 934,
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                                byte nameCount = (byte) 0;
                                byte nameIndex = (byte) nameCount;
                                Object[] name = new Object[1];
                                decodeMethodName(nameCount, nameIndex, (byte) (nameIndex + 2), name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached only after a helper failed in the second pass; it leaves the outer
                    // loop with failure set.
                    break;
                }
                int step = decodeStep + 113;
                decodeState = step % 128;
                // step is 0 + 113 = 113, which is odd, so the else branch below is the one that
                // runs.
                if (step % 2 == 0) {
                    int position = state.index;
                    char encoded = encodedChars[state.index * offset];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // Each character code is first turned into a long by the helper cached
                        // under this id.
                        Object method = ReflectionCache.methodCache.get(-1345157123);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass(53
                                    - ExpandableListView.getPackedPositionChild(0L),
                                    1047 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte nameCount = (byte) 0;
                            byte nameIndex = (byte) nameCount;
                            Object[] name = new Object[1];
                            decodeMethodName(nameCount, nameIndex, (byte) (nameIndex + 1), name);
                            method = target.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1345157123, method);
                        }
                        // The helper's result is unboxed as a Long, so a null or another type
                        // throws inside the try and is recorded as the failure.
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long indexValue = state.index;
                    long keyValue = PaymentMethodViewModelFactory.decodeKey;
                    long mixed;
                    try {
                        // Arguments go in the order char value, index, decodeKey, key, matching
                        // the long, long, long, int signature looked up below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = indexValue;
                        args[0] = charValue;
                        // The second helper receives that long together with the index, decodeKey
                        // and the key from create, and its result is the value kept for this
                        // position.
                        Object method = ReflectionCache.methodCache.get(755399885);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                                    >> 16) + 4, 1620 - View.getDefaultSize(0, 0),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte nameCount = (byte) 0;
                            byte nameIndex = (byte) nameCount;
                            Object[] name = new Object[1];
                            decodeMethodName(nameCount, nameIndex, (byte) nameIndex, name);
                            method = target.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methodCache.put(755399885, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // position was captured before the helper calls, so the value lands at the
                    // index being processed.
                    values[position] = mixed;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass(Color.red(0) + 17,
                                    935 - TextUtils.indexOf("", "", 0), (char) (ImageFormat.getBitsPerPixel(0) + 1));
                            byte nameCount = (byte) 0;
                            byte nameIndex = (byte) nameCount;
                            Object[] name = new Object[1];
                            decodeMethodName(nameCount, nameIndex, (byte) (nameIndex + 2), name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue moves on to the next character; falling out of this try happens
                        // only on failure.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int position = state.index;
                    // Characters are read from offset onward, so positions offset through offset +
                    // length - 1 must lie inside encodedChars.
                    char encoded = encodedChars[offset + state.index];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(-1345157123);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class target = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L
                                    ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 53,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1046,
                                    (char) (-1 - MotionEvent.axisFromString("")));
                            byte nameCount = (byte) 0;
                            byte nameIndex = (byte) nameCount;
                            Object[] name = new Object[1];
                            decodeMethodName(nameCount, nameIndex, (byte) (nameIndex + 1), name);
                            method = target.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1345157123, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long indexValue = state.index;
                    long keyValue = PaymentMethodViewModelFactory.decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = indexValue;
                        args[0] = charValue;
                        Object method = ReflectionCache.methodCache.get(755399885);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class target = (Class) ReflectionCache.loadClass(3
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    1621 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) View.combineMeasuredStates(0, 0));
                            byte nameCount = (byte) 0;
                            byte nameIndex = (byte) nameCount;
                            Object[] name = new Object[1];
                            decodeMethodName(nameCount, nameIndex, (byte) nameIndex, name);
                            method = target.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methodCache.put(755399885, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    values[position] = mixed;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 17, TextUtils.lastIndexOf("", '0', 0) + 936,
                                    (char) View.getDefaultSize(0, 0));
                            byte nameCount = (byte) 0;
                            byte nameIndex = (byte) nameCount;
                            Object[] name = new Object[1];
                            decodeMethodName(nameCount, nameIndex, (byte) (nameIndex + 2), name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reached only when the cursor helper failed in the first pass.
                break;
            }
            // InvocationTargetException carries the helper's own exception as its cause; that
            // cause is rethrown when present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // Everything thrown above, checked exceptions included, leaves through sneakyThrow
            // unchanged.
            throw sneakyThrow(error);
        }
    }

    // Builds a method name from the name byte table
    private static void decodeMethodName(int count, int index, short seed, Object[] result) {
        // Every call in this class passes count 0, so size is 1. The loop then writes one byte
        // with value 68 - seed and returns before reading table, so position matters only for
        // longer names.
        int position = 3 - index * 4;
        byte[] table = NAME_BYTES;
        int value = 68 - seed;
        int size = count * 4 + 1;
        byte[] bytes = new byte[size];
        int written;
        // NAME_BYTES is a final field set in its declaration, so table is never null and the else
        // branch runs.
        if (table == null) {
            value = -value + size;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == size) {
                // String(byte[], int) with hibyte 0 puts zero in each char's high byte, so each
                // byte becomes the char with the same unsigned value.
                result[0] = new String(bytes, 0);
                return;
            }
            // For names longer than one character, each next byte subtracts the table entry from
            // the running value.
            value = -table[position] + value;
            written = next;
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable is thrown as is. The declared
     * RuntimeException return only lets callers write throw sneakyThrow(e) and is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
