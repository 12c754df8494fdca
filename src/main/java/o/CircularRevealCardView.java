/*
 * Holds a non-null ReaderConfiguration.Type together with a value of any type T, and builds
 * equality, hashing and a string form from both. getType hands the instance to invokeGetType in an
 * Object array, and invokeGetType passes it on to readType. toString joins the type and value with
 * text pieces that decodeString rebuilds one character at a time through helper methods.
 * decodeString finds those helpers by reflection, caches them in ReflectionCache.methodCache, and
 * gets their names from decodeName. Most methods also move the shared static counters flowState
 * and flowStep.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.reader.model.configuration.ReaderConfiguration;

import java.lang.reflect.Method;
import support.ReflectionCache;
import support.DecodeState;

/**
 * Both instance fields are final and set only in the constructor, so an instance's type and value
 * never change after creation.
 */
public final class CircularRevealCardView<T> {
    /**
     * decodeName reads this table one entry per character after the first, starting just past the
     * offset it is given.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeOffset;
    /**
     * Every update takes a non-negative sum modulo 128, so these four counters stay within 0 to
     * 127.
     */
    private static int decodeFlowState;
    private static int decodeFlowStep;
    private static int flowState;
    private static int flowStep;
    /**
     * Combined with a fixed constant to turn each helper result into a character code;
     * decodeString picks subtraction or XOR for each character.
     */
    private static long decodeMask;
    /**
     * Checked against null in the constructor; value, by contrast, may be null.
     */
    private final ReaderConfiguration.Type type;
    private final T value;

    static {
        decodeOffset = 40;
        decodeFlowState = 0;
        decodeFlowStep = 1;
        flowState = 0;
        flowStep = 1;
        decodeMask = 5464561649922346809L;
    }

    /**
     * The code, checkCode and identity arguments are ignored; args[0] must be a
     * CircularRevealCardView, or readType's cast fails.
     */
    public static java.lang.Object invokeGetType(java.lang.Object[] args, int code, int checkCode, int identity) {
        return readType(args);
    }

    // Decodes an obfuscated string; the per-character steps run through reflectively loaded helpers.
    private static void decodeString(int key, char[] encoded, java.lang.Object[] result) {
        try {
            int i = 2 % 2;
            // The key and the current index live in this state object, which is passed to both
            // helpers, so they can read and move the index.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            // Holds one long per encoded character until the second pass narrows each one to a
            // char.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            // The loop never increments state.index itself; it ends only when the advance helper's
            // calls bring the index to encoded.length, or when a helper call fails and the loop
            // breaks with error set.
            outer: while (true) {
                // Second pass: every character is transformed, so state.index is reset and each
                // stored long is turned into a char.
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (state.index < encoded.length) {
                        // The (char) cast keeps only the low 16 bits of the decoded long.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            java.lang.Object[] advanceArgs = {state, state};
                            // The lookup is keyed by a fixed int; on a miss the method is resolved
                            // once and stored, so later characters and later calls skip
                            // reflection.
                            java.lang.Object advance = ReflectionCache.methodCache.get(-1484494165);
                            if (advance == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0)
                                        + 4, 1600 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) Gravity.getAbsoluteGravity(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                // With half 0, decodeName produces a one-character name built from
                                // start alone, without reading decodeTable.
                                decodeName(b, b1, (byte) -b1, name);
                                advance = helperClass.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methodCache.put(-1484494165, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break outer;
                        }
                        int i1 = decodeFlowStep + 37;
                        decodeFlowState = i1 % 128;
                        int i2 = i1 % 2;
                    }
                    result[0] = new String(chars);
                    return;
                }
                // The parity of decodeFlowState + 75 chooses the formula: state 1 gives 76, which
                // is even, so subtraction; state 0 gives 75, which is odd, so XOR.
                int i1 = decodeFlowState + 75;
                decodeFlowStep = i1 % 128;
                if (i1 % 2 == 0) {
                    // The index is read before the helpers get the state, so the result lands in
                    // the slot of the character it came from.
                    int index = state.index;
                    char c = encoded[state.index];
                    long longValue;
                    try {
                        java.lang.Object[] transformArgs = new java.lang.Object[3];
                        transformArgs[2] = state;
                        transformArgs[1] = state;
                        // The character code goes in as an int, followed by the state twice.
                        transformArgs[0] = (int) c;
                        java.lang.Object transform = ReflectionCache.methodCache.get(-524510709);
                        if (transform == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class helperClass = (Class) ReflectionCache.loadClass(5
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1438,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), name);
                            transform = helperClass.getMethod((String) name[0], int.class, java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methodCache.put(-524510709, transform);
                        }
                        // A null return would fail on unboxing here, and that failure is caught
                        // below as a helper error.
                        longValue = (Long) ((Method) transform).invoke(null, transformArgs);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // Long arithmetic wraps silently on overflow, so this subtraction works for
                    // any helper result.
                    decoded[index] = longValue - (decodeMask + 6424824549583974111L);
                    try {
                        java.lang.Object[] advanceArgs = {state, state};
                        java.lang.Object advance = ReflectionCache.methodCache.get(-1484494165);
                        if (advance == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(3
                                    - TextUtils.lastIndexOf("", '0'),
                                    ExpandableListView.getPackedPositionChild(0L) + 1601,
                                    (char) Gravity.getAbsoluteGravity(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(b, b1, (byte) -b1, name);
                            advance = helperClass.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methodCache.put(-1484494165, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        // Success moves on to the next character; a failure falls through to the
                        // break below and ends the loop.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                } else {
                    int index = state.index;
                    char c = encoded[state.index];
                    long longValue;
                    try {
                        java.lang.Object[] transformArgs = new java.lang.Object[3];
                        transformArgs[2] = state;
                        transformArgs[1] = state;
                        transformArgs[0] = (int) c;
                        java.lang.Object transform = ReflectionCache.methodCache.get(-524510709);
                        if (transform == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(4
                                    - Color.argb(0, 0, 0, 0), 1439 - TextUtils.indexOf("", "", 0, 0),
                                    (char) TextUtils.indexOf("", "", 0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), name);
                            transform = helperClass.getMethod((String) name[0], int.class, java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methodCache.put(-524510709, transform);
                        }
                        longValue = (Long) ((Method) transform).invoke(null, transformArgs);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // XOR branch; the constant is mixed into decodeMask instead of being added to
                    // it.
                    decoded[index] = longValue ^ (decodeMask ^ 0x59298fe33e296edfL);
                    try {
                        java.lang.Object[] advanceArgs = {state, state};
                        java.lang.Object advance = ReflectionCache.methodCache.get(-1484494165);
                        if (advance == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(4
                                    - (KeyEvent.getMaxKeyCode() >> 16),
                                    1599 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (MotionEvent.axisFromString("") + 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(b, b1, (byte) -b1, name);
                            advance = helperClass.getMethod((String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methodCache.put(-1484494165, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                // Reached only after a failed advance call, with error already set.
                break;
            }
            // Method.invoke wraps a helper's own exception in an InvocationTargetException, so the
            // cause is thrown when present so that callers see the underlying exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable, checked or not, leave this method even though none is
            // declared.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the type field of args[0]; getType goes through this method.
     */
    private static java.lang.Object readType(java.lang.Object[] args) {
        CircularRevealCardView view = (CircularRevealCardView) args[0];
        int i = 2 % 2;
        // Advances flowStep from flowState, the same way the other methods do.
        int i1 = flowState + 85;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
        ReaderConfiguration.Type type = view.type;
        if (i2 == 0) {
            int i3 = 34 / 0;
        }
        return type;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        ReaderConfiguration.Type type = this.type;
        T value = this.value;
        // The result is piece one, then type, piece two, value and piece three; each piece comes
        // from decodeString with its own key.
        StringBuilder builder = new StringBuilder();
        int key1 = TextUtils.indexOf("", '0', 0, 0) + 53612;
        char[] encoded1 = {};
        java.lang.Object[] decoded1 = new java.lang.Object[1];
        decodeString(key1, encoded1, decoded1);
        // intern returns the shared pooled copy of each piece.
        StringBuilder builder1 = builder.append(((String) decoded1[0]).intern()).append(type);
        int key2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 33863;
        char[] encoded2 = {};
        java.lang.Object[] decoded2 = new java.lang.Object[1];
        decodeString(key2, encoded2, decoded2);
        StringBuilder builder2 = builder1.append(((String) decoded2[0]).intern()).append(value);
        int key3 = -16730777 - Color.rgb(0, 0, 0);
        char[] encoded3 = {'\u61cf'};
        java.lang.Object[] decoded3 = new java.lang.Object[1];
        decodeString(key3, encoded3, decoded3);
        String s = builder2.append(((String) decoded3[0]).intern()).toString();
        int i4 = flowState + 19;
        flowStep = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    @Override
    public final int hashCode() {
        int i = 2 % 2;
        // type is never null because the constructor checks it, so this call is made on a non-null
        // object.
        int hashCode = type.hashCode();
        T value = this.value;
        int valueHash;
        // A null value contributes 0 or 1, depending on the counter: flowState 1 gives 16, which
        // is even, so 1; flowState 0 gives 15, which is odd, so 0.
        if (value == null) {
            int i2 = flowState + 15;
            flowStep = i2 % 128;
            valueHash = i2 % 2 == 0 ? 1 : 0;
        } else {
            valueHash = value.hashCode();
            int i2 = flowState + 21;
            flowStep = i2 % 128;
            int i3 = i2 % 2;
        }
        // Standard 31-multiplier combination: a type hash of 2 and a value hash of 5 give 67.
        int result = hashCode * 31 + valueHash;
        int i3 = flowStep + 45;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        int i = 2 % 2;
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof CircularRevealCardView)) {
            int i1 = flowStep + 115;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        CircularRevealCardView view = (CircularRevealCardView) obj;
        // Types are compared by reference, not with equals.
        if (type != view.type) {
            int i1 = flowState + 111;
            flowStep = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        // The values are compared through ObjectChecks.areEqual, which receives both values even
        // when either one is null.
        if (!ObjectChecks.areEqual(value, view.value)) {
            return false;
        }
        int i1 = flowState + 45;
        flowStep = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * Returns the stored value as given, which may be null.
     */
    public final T getValue() {
        int i = 2 % 2;
        int i1 = flowState + 19;
        int i2 = flowStep = i1 % 128;
        int i3 = i1 % 2;
        T t = this.value;
        int i4 = i2 + 31;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 29 / 0;
        }
        return t;
    }

    /**
     * The two codes and the identity hash are ignored by invokeGetType; only the array holding
     * this matters.
     */
    public final ReaderConfiguration.Type getType() {
        return (ReaderConfiguration.Type) invokeGetType(new java.lang.Object[]{this}, 673745232, -673745232,
                System.identityHashCode(this));
    }

    public CircularRevealCardView(ReaderConfiguration.Type type, T t) {
        // type is passed to ObjectChecks.checkNotNull before it is stored; t is stored as given,
        // null included.
        ObjectChecks.checkNotNull(type, "");
        this.type = type;
        this.value = t;
    }

    // Decodes a reflective method name from the byte table.
    private static void decodeName(short half, short start, byte offset, java.lang.Object[] result) {
        // The output holds half * 2 + 1 bytes, so half 0 yields a single character.
        int last = half * 2;
        int index = offset + 4;
        // The first byte is start * 2 + 100; each later byte is the previous one minus the next
        // table entry.
        int current = start * 2 + 100;
        byte[] table = decodeTable;
        byte[] out = new byte[last + 1];
        int i3;
        // Adjusts the starting byte only when the table is null; otherwise the start value is used
        // as computed.
        if (table == null) {
            current = -current + index;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            out[i3] = (byte) current;
            int i4 = i3 + 1;
            if (i3 == last) {
                // The hibyte String constructor maps each byte b to the char (b & 0xff), so byte
                // values become chars 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            // The table is read from offset + 5 onward, because index starts at offset + 4 and is
            // incremented before each read.
            index++;
            current = -table[index] + current;
            i3 = i4;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so a checked Throwable is thrown without a
     * declaration; the RuntimeException return type lets callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
