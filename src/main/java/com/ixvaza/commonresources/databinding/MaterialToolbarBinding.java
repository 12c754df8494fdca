/*
 * Binds the material_toolbar layout, whose root view is itself a MaterialToolbar, and exposes that
 * single view both as the root and as the toolbar field. The inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and pass the view to bind, which wraps it
 * in a new binding. When bind receives null it builds the NullPointerException message through
 * decodeString, which looks up helper methods by reflection, caches them in
 * ReflectionCache.methodCache, and walks the static encoded arrays backwards to assemble
 * characters. decodeText produces the names used for those reflective lookups. Each public method
 * also updates the static flow counters modulo 128.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.ixvaza.commonresources.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

/**
 * A view binding for the material_toolbar layout.
 */
public final class MaterialToolbarBinding {
    /**
     * Sixteen-bit source used when the byte array is null; decodeString reads a run of it from a
     * key-derived start index toward lower indices.
     */
    private static short[] encodedShorts;
    /**
     * Per-character decrements for decodeText, read from offset * 4 + 4 onward.
     */
    private static final byte[] nameKey = {};
    private static final int nameSeed;
    /**
     * Advanced by decodeString as a previous value plus a constant, modulo 128, so from their
     * starting values of 0 and 1 both stay within 0..127.
     */
    private static int decodeCounter;
    private static int decodeCounterMod;
    /**
     * Updated by the public methods the same way; most of the parities derived from them are
     * discarded, and where one selects a branch both branches return the same kind of result.
     */
    private static int flowCounter;
    private static int flowCounterMod;
    /**
     * Second arguments to the reflective int helper: valueKey goes with constantXor to obtain the
     * length, indexKey goes with invBase to obtain a read position.
     */
    private static int indexKey;
    private static int valueKey;
    /**
     * Byte source selected when the length helper returns -1; it is read one element per
     * character, from high indices to low.
     */
    private static byte[] encodedBytes;
    /**
     * Passed as the third argument to the helper that produces the first character.
     */
    private static int builderKey;
    /**
     * bind passes the same view to both parameters, so rootView and toolbar always refer to one
     * object.
     */
    private final MaterialToolbar rootView;
    public final MaterialToolbar toolbar;

    static {
        nameSeed = 69;
        decodeCounter = 0;
        decodeCounterMod = 1;
        flowCounter = 0;
        flowCounterMod = 1;
        indexKey = -360696563;
        valueKey = 269037478;
        encodedBytes = new byte[]{};
        builderKey = -1909233827;
    }

    /**
     * Private; instances are created only by bind.
     */
    private MaterialToolbarBinding(MaterialToolbar rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root typed as View by delegating to getRootToolbar.
     */
    public final View getRoot() {
        int flowSeed = 2 % 2;
        int step = flowCounter + 121;
        flowCounterMod = step % 128;
        if (step % 2 == 0) {
            getRootToolbar();
            throw null;
        }
        return getRootToolbar();
    }

    /**
     * The counter arithmetic around the field read has no effect on the returned view.
     */
    public final MaterialToolbar getRootToolbar() {
        int flowSeed = 2 % 2;
        int step = flowCounter + 75;
        int mod = flowCounterMod = step % 128;
        int parity = step % 2;
        MaterialToolbar root = this.rootView;
        int next = mod + 43;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): the layout is inflated with no parent and is not
     * attached anywhere.
     */
    public static MaterialToolbarBinding inflate(LayoutInflater inflater) {
        int flowSeed = 2 % 2;
        int step = flowCounterMod + 99;
        flowCounter = step % 128;
        int parity = step % 2;
        return inflate(inflater, null, false);
    }

    public static MaterialToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        int flowSeed = 2 % 2;
        int step = flowCounter + 79;
        flowCounterMod = step % 128;
        View root;
        // Both branches inflate with attachToRoot false and bind directly when not attaching, so
        // the counter parity does not change the outcome.
        if (step % 2 == 0) {
            root = inflater.inflate(R.layout.material_toolbar, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.material_toolbar, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null here. Adding the
        // view here, instead of passing true to inflate, keeps root as the inflated toolbar;
        // LayoutInflater would otherwise return the parent.
        parent.addView(root);
        int next = flowCounterMod + 51;
        flowCounter = next % 128;
        int parity = next % 2;
        return bind(root);
    }

    /**
     * rootView must be a MaterialToolbar; any other view type fails the cast below with
     * ClassCastException, and null leads to the decoded NullPointerException.
     */
    public static MaterialToolbarBinding bind(View rootView) {
        int flowSeed = 2 % 2;
        int step = flowCounterMod + 107;
        flowCounter = step % 128;
        check: {
            if (step % 2 != 0) {
                int zero = 3 / 0;
                if (rootView == null) {
                    break check;
                }
            } else if (rootView == null) {
                break check;
            }
            // The root is the toolbar itself, so no child lookup by id is needed and the cast is
            // the only type check.
            MaterialToolbar toolbar = (MaterialToolbar) rootView;
            MaterialToolbarBinding binding = new MaterialToolbarBinding(toolbar, toolbar);
            int next = flowCounter + 89;
            flowCounterMod = next % 128;
            int parity = next % 2;
            return binding;
        }
        // A null view fails with a decoded message
        short seed = (short) (TextUtils.getOffsetAfter("", 0) + 121);
        // The five decodeString arguments are computed from platform calls and constants;
        // decodeString writes the resulting text into message[0].
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int constant = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 95;
        int mask = 1623570389 - Color.rgb(0, 0, 0);
        byte delta = (byte) (89 - TextUtils.indexOf("", "", 0));
        float maxVolume = AudioTrack.getMaxVolume();
        int base = 91678004 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] message = new Object[1];
        decodeString(seed, constant, mask, delta, base, message);
        String text = ((String) message[0]).intern();
        throw new NullPointerException(text);
    }

    /**
     * Decodes an encoded string and stores it in out[0].
     */
    private static void decodeString(short initialState, int constantXor, int shiftMask, byte delta, int invBase, Object[] out) {
        // Any failure in the body, including reflective ones, reaches the outer catch and is
        // rethrown through rethrow, so checked exceptions escape without a throws clause.
        try {
            int flowSeed = 2 % 2;
            // state carries the read index, the previous and current characters, and the loop
            // count between the builder helper and the loop below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int valueKeyCopy = valueKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = valueKeyCopy;
                    args[0] = constantXor;
                    // Each helper Method is looked up once per int key and then reused from the
                    // cache; the two position lookups below use this same key and signature, so
                    // whichever runs first fills the cache for the others.
                    Object method = ReflectionCache.methodCache.get(-1932739849);
                    if (method == null) {
                        int classNameLength = 4 - Gravity.getAbsoluteGravity(0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class helperClass = (Class) ReflectionCache.loadClass(classNameLength,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1637,
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 30707));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        decodeText(first, second, (byte) second, nameOut);
                        // getMethod finds only public methods; the name comes from decodeText and
                        // the parameter list is (int, int).
                        method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, method);
                    }
                    // A result of -1 selects the byte path; any other value is used directly as
                    // the character count.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int usesBytes;
                // usesBytes is kept as a 0/1 flag and later also adds one to the start index.
                if (length == -1) {
                    usesBytes = 1;
                } else {
                    usesBytes = 0;
                }
                if (usesBytes != 0) {
                    // Each byte is passed through a single-int helper, looked up and cached in the
                    // same way as the length helper.
                    byte[] bytes = MaterialToolbarBinding.encodedBytes;
                    if (bytes != null) {
                        int step = decodeCounter + 59;
                        decodeCounterMod = step % 128;
                        int parity = step % 2;
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte current = bytes[index];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) current};
                                Object method = ReflectionCache.methodCache.get(-553899606);
                                if (method == null) {
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    float complexValue = TypedValue.complexToFloat(0);
                                    Class helperClass = (Class) ReflectionCache.loadClass(21
                                            - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                            (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1303,
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 50761));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 2);
                                    Object[] nameOut = new Object[1];
                                    decodeText(first, second, (byte) (second - 2), nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, method);
                                }
                                // A helper result that is not a Byte fails this cast; the error is
                                // caught and rethrown below like any reflective failure.
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            converted[index] = convertedValue;
                        }
                        bytes = converted;
                    }
                    // In the byte path the length is read from encodedBytes at a position returned
                    // by the helper from invBase and indexKey; the counter parity picks between
                    // two derivations.
                    if (bytes != null) {
                        int step = decodeCounter + 51;
                        decodeCounterMod = step % 128;
                        int decodedLength;
                        if (step % 2 == 0) {
                            byte[] source = MaterialToolbarBinding.encodedBytes;
                            int indexKeyCopy = indexKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKeyCopy;
                                args[0] = invBase;
                                Object method = ReflectionCache.methodCache.get(-1932739849);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0)
                                            + 4, (ViewConfiguration.getWindowTouchSlop() >> 8) + 1636,
                                            (char) (30707 - (ViewConfiguration.getPressedStateDuration() >> 16)));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeText(first, second, (byte) second, nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1932739849, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedLength = (byte) (int) (source[position] & 0x38ded71b10092fc0L)
                                    >>> (int) (valueKey & 0x38ded71b10092fc0L);
                        } else {
                            byte[] source = MaterialToolbarBinding.encodedBytes;
                            int indexKeyCopy = indexKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKeyCopy;
                                args[0] = invBase;
                                Object method = ReflectionCache.methodCache.get(-1932739849);
                                if (method == null) {
                                    int classNameLength = ExpandableListView.getPackedPositionChild(0L) + 5;
                                    float complexValue = TypedValue.complexToFloat(0);
                                    Class helperClass = (Class) ReflectionCache.loadClass(classNameLength,
                                            (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1636,
                                            (char) (30706 - TextUtils.indexOf("", '0', 0)));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeText(first, second, (byte) second, nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1932739849, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedLength = (byte) (int) (source[position] ^ 0x38ded71b10092fc0L)
                                    + (int) (valueKey ^ 0x38ded71b10092fc0L);
                        }
                        length = (byte) decodedLength;
                    } else {
                        // With no byte array the length comes from encodedShorts instead and is
                        // narrowed to short, so it can be negative.
                        length = (short) ((short) (int) (encodedShorts[invBase
                                + (int) (indexKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (valueKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips decoding entirely, and out[0] receives the empty
                // builder's string.
                if (length > 0) {
                    int start = invBase + length - 2 + (int) (indexKey ^ 0x38ded71b10092fc0L);
                    int extra;
                    if (usesBytes != 1) {
                        extra = 0;
                    } else {
                        int step = decodeCounterMod + 105;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    }
                    // Reading starts at the end of the run and moves down: with invBase 10, length
                    // 4 and key offset k, the index is 12 + k for shorts and 13 + k for bytes.
                    state.index = start + extra;
                    int builderKeyCopy = MaterialToolbarBinding.builderKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = builderKeyCopy;
                        args[1] = shiftMask;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(1461278001);
                        if (method == null) {
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helperClass = (Class) ReflectionCache.loadClass(5
                                    - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                                    988 - TextUtils.indexOf("", '0'),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] nameOut = new Object[1];
                            decodeText(first, second, (byte) (second - 1), nameOut);
                            method = helperClass.getMethod((String) nameOut[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, method);
                        }
                        // The helper receives state, shiftMask, builderKey and the builder; its
                        // result is cast to StringBuilder and receives state.current as the first
                        // character.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = MaterialToolbarBinding.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int index = 0; index < count; index++) {
                            converted[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
                        }
                        bytes = converted;
                    }
                    // The source for the whole loop is chosen once; the converted copy is null
                    // exactly when encodedBytes is null.
                    int hasBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    // count starts at 1 because the first character already came from the helper,
                    // so the loop adds length - 1 more characters.
                    while (state.count < length) {
                        int step = decodeCounter + 41;
                        decodeCounterMod = step % 128;
                        int parity = step % 2;
                        if (hasBytes != 0) {
                            byte value = (byte) (int) (MaterialToolbarBinding.encodedBytes[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            // Each character is the previous one plus a masked step: with previous
                            // 'A' (65), value 5, initialState 10 and delta 3, (5 + 10) ^ 3 = 12,
                            // giving 77 ('M'). The byte cast wraps sums above 127, so 120 + 10
                            // becomes -126 and the step is then negative.
                            state.current = (char) (state.previous + ((byte) (value + initialState) ^ delta));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            // Same recurrence as the byte path, but the sum wraps at 16 bits
                            // instead of 8.
                            state.current = (char) (state.previous + ((short) (value + initialState) ^ delta));
                            int innerStep = decodeCounter + 121;
                            decodeCounterMod = innerStep % 128;
                            int innerParity = innerStep % 2;
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                        int nextStep = decodeCounterMod + 45;
                        decodeCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                }
                // Also reached with zero characters decoded, in which case out[0] is the empty
                // string.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is thrown when there is one; other failures are thrown as caught.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a short string from the name key and stores it in o[0].
     */
    private static void decodeText(int offset, short length, byte step, Object[] o) {
        // The first character is length + 104; each later character subtracts the next key byte
        // from the one before it.
        int value = length + 104;
        int position = offset * 4 + 4;
        // size = step * 2 + 1 characters, so with a non-null key, step 0 writes only the first
        // character and never reads the key.
        int size = step * 2 + 1;
        byte[] key = nameKey;
        byte[] targetChars = new byte[size];
        fill: {
            int decrement;
            int written;
            if (key == null) {
                // With a null key nothing is written before the loop, so the first stored
                // character already has size subtracted.
                decrement = size;
                written = 0;
            } else {
                int first = 0;
                written = first + 1;
                targetChars[first] = (byte) value;
                if (written == size) {
                    break fill;
                }
                decrement = key[position];
            }
            while (true) {
                value += -decrement;
                position++;
                int slot = written;
                written = slot + 1;
                targetChars[slot] = (byte) value;
                if (written == size) {
                    break;
                }
                decrement = key[position];
            }
        }
        // This String constructor uses each byte as the low 8 bits and 0 as the high byte, so
        // every character lies in 0..255.
        o[0] = new String(targetChars, 0);
    }

    /**
     * Throws the given throwable unchanged; T is inferred as unchecked at the call site, so
     * checked exceptions pass undeclared, and the RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
