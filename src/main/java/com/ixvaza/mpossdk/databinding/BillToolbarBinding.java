/*
 * Binds the bill_toolbar layout, whose root view is itself a Toolbar, to a holder that exposes
 * that Toolbar both as the root and as the toolbar field. inflate(LayoutInflater) delegates to the
 * three-argument inflate, which inflates the layout, optionally adds it to the parent, and hands
 * the view to bind, which wraps it. When bind receives null, it builds its exception message
 * through decodeString. decodeString walks the encoded chars using helper methods found by
 * reflection, cached in MethodCache and named by decodeName. Each public method also advances the
 * shared static counters flowState and flowStep, kept in 0..127 by the modulo.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.MethodCache;

public final class BillToolbarBinding
{
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * This counter pair is advanced only inside decodeString and is separate from flowState and
     * flowStep.
     */
    private static int decodeFlowState;
    private static int decodeFlowStep;
    /**
     * These are shared by all instances and static methods; each update adds a constant to one
     * counter and stores the sum modulo 128 in the other, e.g. getRoot with flowStep 1 stores (1 +
     * 17) % 128 = 18 in flowState.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Each of these three keys is XORed with the same 64-bit mask and folded into every char that
     * decodeString produces, so changing any one of them changes every decoded string.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;
    /**
     * When built by bind, this holds the same Toolbar instance as toolbar.
     */
    private final Toolbar rootView;
    public final Toolbar toolbar;

    static {
        NAME_SEED = 209;
        decodeFlowState = 0;
        decodeFlowStep = 1;
        flowState = 0;
        flowStep = 1;
        longKey = 8205551751029217665L;
        intKey = -1171367551;
        charKey = '\u7bdf';
    }

    /**
     * Returns the root through getRootToolbar, which itself advances flowStep, so one call touches
     * both counters.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int next = flowStep + 17;
        flowState = next % 128;
        int parity = next % 2;
        Toolbar root = getRootToolbar();
        if (parity != 0) {
            int crash = 90 / 0;
        }
        return root;
    }

    /**
     * The constructor is private, so instances come only from bind, called directly or through
     * inflate.
     */
    private BillToolbarBinding(final Toolbar rootView, final Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /**
     * Both counter updates read the same snapshot of flowState, so the second overwrites the
     * first; with flowState 18, flowStep ends as (18 + 119) % 128 = 9.
     */
    public final Toolbar getRootToolbar() {
        int unused = 2 % 2;
        int state = BillToolbarBinding.flowState;
        int next = state + 37;
        flowStep = next % 128;
        int parity = next % 2;
        Toolbar root = this.rootView;
        int after = state + 119;
        flowStep = after % 128;
        int afterParity = after % 2;
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters derived from a parent and
     * is not attached anywhere.
     */
    public static BillToolbarBinding inflate(final LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int next = flowStep + 41;
        flowState = next % 128;
        int parity = next % 2;
        BillToolbarBinding binding = inflate(layoutInflater, null, false);
        int after = flowStep + 59;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static BillToolbarBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        int unused = 2 % 2;
        // attachToRoot is always false here because attaching is done by addView below; viewGroup
        // only supplies layout parameters during inflation.
        View inflate = layoutInflater.inflate(R.layout.bill_toolbar, viewGroup, false);
        // Passing attachToParent as true requires a non-null viewGroup, otherwise addView fails
        // with a NullPointerException.
        if (attachToParent) {
            int next = flowState + 29;
            flowStep = next % 128;
            int parity = next % 2;
            viewGroup.addView(inflate);
        }
        BillToolbarBinding binding = bind(inflate);
        int next = flowState + 73;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Expects the inflated root itself; the cast fails with a ClassCastException if the view is
     * not a Toolbar.
     */
    public static BillToolbarBinding bind(final View view) {
        int unused = 2 % 2;
        int next = flowState + 117;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (view != null) {
            Toolbar toolbar = (Toolbar) view;
            // The root serves as both rootView and toolbar because the layout has no child view to
            // look up.
            BillToolbarBinding binding = new BillToolbarBinding(toolbar, toolbar);
            int after = flowStep + 33;
            flowState = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return binding;
        }
        // For a null view, decodeString produces the NullPointerException message into message[0],
        // which shares its array with result.
        char key = (char) TextUtils.indexOf("", "");
        char[] keyChars = {};
        char[] stateChars = {};
        int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
        char[] encoded = {};
        Object[] result;
        Object[] message = result = new Object[1];
        decodeString(key, keyChars, stateChars, offset, encoded, result);
        // intern returns the canonical pooled instance of the decoded text.
        String missing = ((String) message[0]).intern();
        throw new NullPointerException(missing);
    }

    // Decodes an obfuscated string into out[0], using helper methods resolved by reflection.
    private static void decodeString(final char key, final char[] keyChars, final char[] stateChars, final int offset, final char[] encoded, final Object[] out) {
        try {
            int unused = 2 % 2;
            // DecodeState carries the loop index plus the current char that the reflective helpers
            // leave in state.current.
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int stateLength = stateChars.length;
            char[] stateCopy = new char[stateLength];
            // The loop works on copies so that its per-char updates never modify the caller's
            // arrays.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength);
            // Only keyCopy[0] and stateCopy[2] are adjusted by the key and offset arguments before
            // the loop starts.
            keyCopy[0] ^= key;
            stateCopy[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            state.index = 0;
            // There is one iteration per encoded char: each obtains two indices, calls a mixing
            // helper, stores a combined char, then writes decoded[index].
            while (state.index < length) {
                int next = decodeFlowStep + 57;
                decodeFlowState = next % 128;
                int parity = next % 2;
                Throwable failure;
                step: {
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {state};
                        // Lookups are keyed by fixed integers. On a miss, the class is loaded, the
                        // method name is built by decodeName, and the Method is cached, so later
                        // iterations and calls skip the reflection setup.
                        Object firstMethod = MethodCache.cache.get(1264827685);
                        if (firstMethod == null) {
                            int classId = 14 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int nameId = 971 - TextUtils.indexOf("", "");
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            Class helper = (Class) MethodCache.loadClass(classId, nameId,
                                    (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 1));
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, seed, (byte) (seed + 2), name);
                            firstMethod = helper.getMethod((String) name[0], Object.class);
                            MethodCache.cache.put(1264827685, firstMethod);
                        }
                        // first indexes stateCopy and second indexes both keyCopy and stateCopy
                        // below, so both results must fall within those arrays' bounds.
                        first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = MethodCache.cache.get(1116259111);
                        if (secondMethod == null) {
                            Class helper = (Class) MethodCache.loadClass(39
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    523 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, seed, (byte) (seed + 1), name);
                            secondMethod = helper.getMethod((String) name[0], Object.class);
                            MethodCache.cache.put(1116259111, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    // The key char is chosen cyclically by index % 4 (index 6 uses keyCopy[2]) and
                    // scaled by 32718 before being passed to the mixing helper along with state.
                    int mixed = keyCopy[state.index % 4] * 32718;
                    char mixChar = stateCopy[first];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) mixChar;
                        mixArgs[1] = mixed;
                        mixArgs[0] = state;
                        Object mixMethod = MethodCache.cache.get(-1432081152);
                        if (mixMethod == null) {
                            Class helper = (Class) MethodCache.loadClass(23 - Color.green(0),
                                    TextUtils.lastIndexOf("", '0', 0) + 308, (char) TextUtils.indexOf("", "", 0, 0));
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, seed, (byte) seed, name);
                            // The mixing helper takes the state object and two ints, and its
                            // return value is ignored; its effect comes through state, read below
                            // as state.current.
                            mixMethod = helper.getMethod((String) name[0], Object.class, int.class, int.class);
                            MethodCache.cache.put(-1432081152, mixMethod);
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    int combined = keyCopy[second] * 32718;
                    char combineChar = stateCopy[first];
                    char combinedChar;
                    try {
                        Object[] combineArgs = new Object[2];
                        combineArgs[1] = (int) combineChar;
                        combineArgs[0] = combined;
                        Object combineMethod = MethodCache.cache.get(350408302);
                        if (combineMethod == null) {
                            int classId = TextUtils.indexOf("", "", 0) + 33;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            combineMethod = ((Class) MethodCache.loadClass(classId,
                                    131 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) (Color.green(0) + 18515))).getMethod("", int.class, int.class);
                            MethodCache.cache.put(350408302, combineMethod);
                        }
                        combinedChar = (Character) ((Method) combineMethod).invoke(null, combineArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    // Feeding the combined char and state.current back into the copies makes every
                    // later char depend on all earlier steps, so chars cannot be decoded out of
                    // order.
                    stateCopy[second] = combinedChar;
                    keyCopy[second] = state.current;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // The output char XORs the updated key char, the encoded char and the three
                    // masked static keys, each narrowed by its cast, before the result is
                    // truncated to char.
                    decoded[position] = (char) (int) (keyCopy[second] ^ encodedChar
                            ^ (longKey ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (intKey ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (charKey ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                // Reflective invoke wraps helper exceptions in InvocationTargetException, so
                // throwing its cause surfaces the helper's own exception; a failure with no cause,
                // such as a failed lookup, is thrown as is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String result = new String(decoded);
            int next = decodeFlowStep + 79;
            decodeFlowState = next % 128;
            if (next % 2 != 0) {
                int crash = 10 / 0;
                out[0] = result;
                return;
            }
            out[0] = result;
        } catch (Throwable t) {
            // rethrow passes any Throwable, checked ones included, to the caller without wrapping
            // it.
            throw rethrow(t);
        }
    }

    // Decodes a reflective method name from NAME_BYTES into out[0].
    private static void decodeName(final short length, final byte offset, final byte seed, final Object[] out) {
        // The first byte is value itself; each later byte subtracts the next NAME_BYTES entry from
        // the running value, starting at index 4 - offset * 3.
        int value = 116 - seed * 3;
        int index = 4 - offset * 3;
        byte[] source = NAME_BYTES;
        // Output length is length * 4 + 1, so length 0 yields a single byte and reads no
        // NAME_BYTES entry, while length 2 yields 9 bytes and reads 8 entries.
        int size = length * 4 + 1;
        byte[] bytes = new byte[size];
        fill: {
            int written;
            int delta;
            if (source == null) {
                written = 0;
                delta = size;
            } else {
                int position = 0;
                written = position + 1;
                bytes[position] = (byte) value;
                if (written == size) {
                    break fill;
                }
                delta = source[index];
            }
            while (true) {
                value += -delta;
                index++;
                int position = written;
                written = position + 1;
                bytes[position] = (byte) value;
                if (written == size) {
                    break;
                }
                delta = source[index];
            }
        }
        // The high-byte constructor maps each byte to one char whose upper 8 bits are zero.
        out[0] = new String(bytes, 0);
    }

    /**
     * T is erased, so the cast is unchecked and the original Throwable propagates unchanged; the
     * RuntimeException return type lets callers write throw rethrow(t) so that the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
