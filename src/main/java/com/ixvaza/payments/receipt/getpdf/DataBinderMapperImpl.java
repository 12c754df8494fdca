/*
 * Answers the data-binding framework's lookups from three static tables: stringMap (layout id to a
 * positive marker), LayoutIds.layoutIds (tag to layout id) and BrNames.decodedStrings (binding
 * resource id to name). For a layout id with a positive marker whose view has no tag, the two
 * getDataBinder overloads throw a RuntimeException whose text comes from decryptString; the only
 * value either one returns is null. BrNames fills decodedStrings once in its static initializer by
 * passing each entry through decryptChars or decodeChars, and initKeys must run first because
 * those decoders read seedLong and decodeBuffer. decryptString, decodeChars and decryptChars each
 * call helper methods by reflection, caching each Method in ReflectionCache.methodCache under a
 * fixed int key, and rethrow a failure's cause when it has one. Static int counters in both
 * classes are advanced on most calls and stored modulo 128.
 */
package com.ixvaza.payments.receipt.getpdf;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import runtime.CharStreamState;
import support.DecryptState;
import support.IndexHolder;
import support.ReflectionCache;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int stringKey = 112;

    /**
     * Byte source for decodeBytes: each output byte after the first is the previous value minus
     * the next entry read from here.
     */
    private static final byte[] encodedBytes = new byte[]{};

    /**
     * initXorKeys sets these three keys, and decryptString xors each with the same 64-bit mask
     * before folding it into every output char.
     */
    private static char xorKeyC;

    private static long xorKeyA;

    private static int xorKeyB;
    /**
     * Shared counters: each update adds a constant and stores the sum modulo 128, which keeps the
     * stored value in 0..127, and several methods branch on the parity of that sum.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int stateC = 0;
    private static int stateD = 1;
    /**
     * SparseIntArray.get yields 0 for an absent key, so getDataBinder treats a layout id as
     * registered only when it maps to a positive value.
     */
    private static final SparseIntArray stringMap = new SparseIntArray(0);

    static {
        // Runs during class initialization, so the keys are set before any getDataBinder call can
        // reach decryptString.
        initXorKeys();
        int counter = stateC + 25;
        stateD = counter % 128;
        int parity = counter % 2;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int unused = 2 % 2;
        // A positive marker together with an untagged view leads to the exception; other inputs
        // fall through to the counter step below.
        if (stringMap.get(layoutId) > 0) {
            int counter = stateC + 53;
            stateD = counter % 128;
            int parity = counter % 2;
            if (view.getTag() == null) {
                // key and offset come from framework calls on empty input, and decryptString
                // writes the message text into result[0] instead of returning it.
                char key = (char) TextUtils.getCapsMode("", 0, 0);
                char[] seed = {};
                char[] table = {};
                int offset = TextUtils.getOffsetAfter("", 0);
                char[] encoded = {};
                Object[] result = new Object[1];
                decryptString(key, seed, table, offset, encoded, result);
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
        }
        int counter = stateD + 29;
        stateC = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // This method builds no binding object, so null is its only return value.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        int unused = 2 % 2;
        check: {
            // A null or empty array skips every check, and for a non-empty array only views[0] is
            // inspected for a tag.
            if (views != null && views.length != 0) {
                int counter = stateC + 9;
                stateD = counter % 128;
                if (counter % 2 == 0) {
                    int registered = stringMap.get(layoutId);
                    int trap = 85 / 0;
                    if (registered <= 0) {
                        break check;
                    }
                } else if (stringMap.get(layoutId) <= 0) {
                    break check;
                }
                // Reached only for a layout id with a positive marker; the message is built the
                // same way as in the single-view overload, with key and offset taken from
                // framework calls.
                if (views[0].getTag() == null) {
                    char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    char[] seed = {};
                    char[] table = {};
                    int offset = View.resolveSize(0, 0);
                    char[] encoded = {};
                    Object[] result = new Object[1];
                    decryptString(key, seed, table, offset, encoded, result);
                    String message = ((String) result[0]).intern();
                    throw new RuntimeException(message);
                }
            }
        }
        int counter = stateD + 119;
        stateC = counter % 128;
        if (counter % 2 != 0) {
            int trap = 99 / 0;
        }
        // As in the single-view overload, null is the only value returned.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int unused = 2 % 2;
        int fallback = 0;
        // A null tag returns without consulting layoutIds; the result is 1 when stateD + 63 is odd
        // and 0 otherwise, so stateD = 1 gives 64, which is even, and returns 0.
        if (tag == null) {
            int counter = stateD + 63;
            stateC = counter % 128;
            if (counter % 2 != 0) {
                return 1;
            }
            return 0;
        }
        // HashMap.get gives null for an unknown tag, and the ternary substitutes fallback (0)
        // instead of unboxing null.
        Integer layoutId = LayoutIds.layoutIds.get(tag);
        int result = layoutId != null ? layoutId.intValue() : fallback;
        int counter = stateC + 79;
        stateD = counter % 128;
        int parity = counter % 2;
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        int unused = 2 % 2;
        int counter = stateC + 49;
        stateD = counter % 128;
        int parity = counter % 2;
        // BrNames.decodedStrings is not a compile-time constant, so reading it initializes
        // BrNames, which decodes keys 0 to 10 at once; SparseArray.get returns null for any other
        // id.
        String name = BrNames.decodedStrings.get(localId);
        int next = stateD + 99;
        stateC = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return name;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        int unused = 2 % 2;
        // Capacity matches the two mappers added: the base-adapter mapper first, then the one from
        // com.ixvaza.utils.
        ArrayList<DataBinderMapper> list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.ixvaza.utils.DataBinderMapperImpl());
        int counter = stateD + 45;
        stateC = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    // Decodes an obfuscated string with helpers resolved and cached through reflection.
    private static void decryptString(char key, char[] seed, char[] table, int offset, char[] encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            DecryptState state = new DecryptState();
            // Working copies leave the caller's seed and table unchanged while the loop below
            // rewrites entries in place.
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Before decoding starts, key is folded into the first seed char and offset is added
            // to the third table char; char arithmetic wraps modulo 65536.
            seedCopy[0] ^= key;
            tableCopy[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            // state.position is the index of the next encoded char; the helpers receive this same
            // state object, and the loop advances position by one after writing each output char.
            state.position = 0;
            while (state.position < length) {
                int counter = stateA + 57;
                stateB = counter % 128;
                int parity = counter % 2;
                Throwable failure;
                // If any reflective call fails, the code leaves this labeled block with failure
                // set, skips the rest of that character's work, and rethrows the failure below.
                step: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        // Each helper is resolved once: on a cache miss the class comes from
                        // ReflectionCache.loadClass, the method name from decodeBytes, and the
                        // Method is stored under the same key, so later characters reuse it.
                        Object method = ReflectionCache.methodCache.get(1264827685);
                        if (method == null) {
                            int nameOffset = TextUtils.lastIndexOf("", '0') + 15;
                            int nameLength = 971 - KeyEvent.normalizeMetaState(0);
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class targetClass = (Class) ReflectionCache.loadClass(nameOffset, nameLength,
                                    (char) ((packed < 0L ? -1 : packed == 0L ? 0 : 1)
                                    + 1));
                            byte low = (byte) 0;
                            byte high = (byte) (low + 2);
                            Object[] name = new Object[1];
                            decodeBytes(low, high, (byte) (high - 2), name);
                            method = targetClass.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, method);
                        }
                        // first indexes the table copy, and second indexes both copies, for this
                        // character; each comes from a helper given only the shared state, and its
                        // Integer result is unboxed.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methodCache.get(1116259111);
                        if (secondMethod == null) {
                            int nameOffset = View.MeasureSpec.getMode(0) + 39;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            long uptime = SystemClock.elapsedRealtime();
                            Class targetClass = (Class) ReflectionCache.loadClass(nameOffset,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 523,
                                    (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)));
                            byte low = (byte) 0;
                            byte high = (byte) (low + 1);
                            Object[] name = new Object[1];
                            decodeBytes(low, high, (byte) (high - 1), name);
                            secondMethod = targetClass.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    // The seed char at position modulo 4 is scaled, so position 5 reads
                    // seedCopy[1]; the helper that gets it with the table char at first returns a
                    // value that is discarded.
                    int scaled = seedCopy[state.position % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaled;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1432081152);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.loadClass(22
                                    - android.os.Process.getGidForName(""),
                                    ExpandableListView.getPackedPositionChild(0L) + 308,
                                    (char) (ViewConfiguration.getTouchSlop() >> 8));
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            Object[] name = new Object[1];
                            decodeBytes(low, high, (byte) high, name);
                            method = targetClass.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    // A char is at most 65535, and 65535 × 32718 = 2,144,174,130, which still fits
                    // in an int, so this product and the one above cannot overflow.
                    int scaledSecond = seedCopy[second] * 32718;
                    char secondTableChar = tableCopy[first];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = scaledSecond;
                        Object method = ReflectionCache.methodCache.get(350408302);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(32 - TextUtils.indexOf("", '0'),
                                    131 - KeyEvent.keyCodeFromString(""),
                                    (char) (Drawable.resolveOpacity(0, 0) + 18515)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, method);
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    // Both copies are updated at index second before the output char is computed,
                    // so later positions see the new entries; seedCopy[second] takes
                    // state.lastChar, read after the helper calls.
                    tableCopy[second] = mixedChar;
                    seedCopy[second] = state.lastChar;
                    int position = state.position;
                    char encodedChar = encoded[state.position];
                    // The final char cast keeps only the low 16 bits, so each masked key
                    // contributes just its low 16 bits, and the order of the xors makes no
                    // difference.
                    decoded[position] = (char) (int) (seedCopy[second] ^ encodedChar ^ (xorKeyA ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (xorKeyB ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (xorKeyC ^ 0x71dff9d7ba2e5981L));
                    state.position++;
                    int after = stateA + 119;
                    stateB = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                // A reflective call wraps the helper's own exception as the cause, so that cause
                // is rethrown in preference to the wrapper; a failure with no cause is rethrown as
                // it is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // An encoded array of length zero skips the loop and yields an empty string, once the
            // seed and table steps above have succeeded.
            result[0] = new String(decoded);
        } catch (Throwable t) {
            // sneakyThrow rethrows checked throwables unchanged without a throws clause; the throw
            // keyword here only tells the compiler that the method ends.
            throw sneakyThrow(t);
        }
    }

    /**
     * Assigns the three keys that decryptString reads. The static initializer calls it, and any
     * further call writes the same fixed values.
     */
    static void initXorKeys() {
        xorKeyA = 8205551751029217665L;
        xorKeyB = -1171367551;
        xorKeyC = '\ua8ef';
    }

    /**
     * Builds a string of count*2+1 bytes. The first byte is 116 - step*3 narrowed to a byte, and
     * each later byte subtracts the next encodedBytes entry, reading from index 4 - base*4 on; for
     * count 0 it stores one byte and returns without reading encodedBytes.
     */
    private static void decodeBytes(byte base, short step, int count, Object[] result) {
        int last = count * 2;
        int index = 3 - base * 4;
        byte[] source = encodedBytes;
        int value = 116 - step * 3;
        byte[] bytes = new byte[last + 1];
        int position;
        if (source == null) {
            value = index + -value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor puts the given high byte, 0, above each
                // byte, so each char is its byte masked to 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            position++;
            value += -source[index];
        }
    }

    /**
     * Erasure makes the cast to T unchecked and inactive at run time, so the original throwable,
     * checked or not, propagates unchanged; the RuntimeException return type lets callers write
     * throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Decodes the binding resource names once, during class initialization, and exposes them
     * through decodedStrings.
     */
    static final class BrNames {

        /**
         * Byte source for decodeByteSeq, which adds successive entries to a running value;
         * decodeChars also passes its length as the step argument.
         */
        private static final byte[] encodedBytes = new byte[]{};
        private static final int byteKey = 139;
        private static int stateE = 0;
        private static int stateF = 1;
        private static int stateA = 0;
        private static int stateB = 1;
        /**
         * Capacity 11 matches keys 0 to 10, which the static initializer fills in that order.
         */
        static final SparseArray<String> decodedStrings = new SparseArray<>(11);
        /**
         * Set only by initKeys: seedLong feeds CharStreamState.expand, after an xor with a mask,
         * and every decodeChars helper call, while decodeBuffer is the array that decryptChars
         * slices.
         */
        private static long seedLong;
        private static char[] decodeBuffer;

        static {
            // Must come first, because decryptChars reads decodeBuffer and decodeChars reads
            // seedLong, and before this call those fields still hold their defaults, null and 0.
            initKeys();
            // decryptChars takes {start, length, shift, rotation}, a reverse flag and optional
            // per-char flags, while decodeChars takes an offset and a char array.
            int[] params0 = {};
            byte[] flags0 = {};
            Object[] result0 = new Object[1];
            decryptChars(params0, false, flags0, result0);
            decodedStrings.put(0, ((String) result0[0]).intern());
            int[] params1 = {};
            // Flags pick, for each char of the slice, which of two helpers transforms it; a null
            // flags array, as for key 5, skips that pass.
            byte[] flags1 = {1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1};
            Object[] result1 = new Object[1];
            decryptChars(params1, true, flags1, result1);
            decodedStrings.put(1, ((String) result1[0]).intern());
            int offset2 = -1 - MotionEvent.axisFromString("");
            char[] chars2 = {};
            Object[] result2 = new Object[1];
            decodeChars(offset2, chars2, result2);
            decodedStrings.put(2, ((String) result2[0]).intern());
            int offset3 = ExpandableListView.getPackedPositionGroup(0L);
            char[] chars3 = {};
            Object[] result3 = new Object[1];
            decodeChars(offset3, chars3, result3);
            decodedStrings.put(3, ((String) result3[0]).intern());
            long uptime = SystemClock.elapsedRealtime();
            // For an elapsedRealtime above 0 the comparison yields 1, which makes the offset 0.
            int offset4 = 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
            char[] chars4 = {};
            Object[] result4 = new Object[1];
            decodeChars(offset4, chars4, result4);
            decodedStrings.put(4, ((String) result4[0]).intern());
            int[] params5 = {};
            Object[] result5 = new Object[1];
            decryptChars(params5, true, null, result5);
            decodedStrings.put(5, ((String) result5[0]).intern());
            int offset6 = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
            char[] chars6 = {};
            Object[] result6 = new Object[1];
            decodeChars(offset6, chars6, result6);
            decodedStrings.put(6, ((String) result6[0]).intern());
            long threadTime = SystemClock.currentThreadTimeMillis();
            int offset7 = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            char[] chars7 = {};
            Object[] result7 = new Object[1];
            decodeChars(offset7, chars7, result7);
            decodedStrings.put(7, ((String) result7[0]).intern());
            int offset8 = ViewConfiguration.getKeyRepeatDelay() >> 16;
            char[] chars8 = {};
            Object[] result8 = new Object[1];
            decodeChars(offset8, chars8, result8);
            decodedStrings.put(8, ((String) result8[0]).intern());
            int offset9 = KeyEvent.keyCodeFromString("");
            char[] chars9 = {};
            Object[] result9 = new Object[1];
            decodeChars(offset9, chars9, result9);
            decodedStrings.put(9, ((String) result9[0]).intern());
            int offset10 = KeyEvent.normalizeMetaState(0);
            char[] chars10 = {};
            Object[] result10 = new Object[1];
            decodeChars(offset10, chars10, result10);
            decodedStrings.put(10, ((String) result10[0]).intern());
            int counter = stateE + 53;
            stateF = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        /**
         * Expands source into a buffer whose first four chars serve as a repeating key, decodes
         * the rest in place and returns only the chars from index 4 on, so the expanded buffer
         * needs at least four chars.
         */
        private static void decodeChars(int offset, char[] source, Object[] result) {
            try {
                int unused = 2 % 2;
                CharStreamState state = new CharStreamState();
                char[] chars = CharStreamState.expand(seedLong
                        ^ 0x6b41b274e570c68dL, source, offset);
                // Decoding starts at index 4 and only chars[current] with current >= 4 is written,
                // so chars[index % 4] reads the original key chars for the whole loop.
                state.index = 4;
                while (state.index < chars.length) {
                    int counter = stateA + 3;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    // offset is the position within the output, so index 6 gives offset 2 and
                    // reads key char chars[2].
                    state.offset = state.index - 4;
                    int current = state.index;
                    // Xoring two chars gives an int, which is widened to long to match the
                    // helper's long parameters.
                    long mixed = chars[state.index] ^ chars[state.index % 4];
                    long position = state.offset;
                    long seed = seedLong;
                    Throwable failure;
                    step: {
                        char decodedChar;
                        try {
                            Object[] args = new Object[3];
                            args[2] = seed;
                            args[1] = position;
                            args[0] = mixed;
                            Object method = ReflectionCache.methodCache.get(-1235113930);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(4
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        1435 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) View.getDefaultSize(0, 0));
                                // The method name depends on encodedBytes: its length, cast to a
                                // byte, is the step, and that size minus 4 is the count.
                                byte size = (byte) encodedBytes.length;
                                Object[] name = new Object[1];
                                decodeByteSeq((byte) 0, size, (byte) (size - 4), name);
                                method = targetClass.getMethod((String) name[0], long.class, long.class, long.class);
                                ReflectionCache.methodCache.put(-1235113930, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break step;
                        }
                        // The decoded char replaces the encoded one in place, before state moves
                        // on.
                        chars[current] = decodedChar;
                        try {
                            // Nothing else in the loop changes state.index, so this helper, which
                            // receives state as both arguments, must advance it or the loop does
                            // not end.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(234402381);
                            if (method == null) {
                                int nameOffset = View.combineMeasuredStates(0, 0) + 9;
                                long uptime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(nameOffset,
                                        175 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                        (char) (ExpandableListView.getPackedPositionType(0L) + 725)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(234402381, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break step;
                        }
                        int next = stateB + 73;
                        stateA = next % 128;
                        if (next % 2 != 0) {
                            int quotient = 3 / 3;
                        }
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Skips the four key chars, so an expanded buffer of exactly four chars gives an
                // empty string.
                result[0] = new String(chars, 4, chars.length - 4);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Builds a string from a slice of decodeBuffer in fixed order: an optional mapping of the
         * whole buffer, the slice, an optional flag-driven chain, a left rotation, an optional
         * reversal and a downward shift.
         */
        private static void decryptChars(int[] params, boolean reverse, byte[] flags, Object[] result) {
            try {
                int unused = 2 % 2;
                IndexHolder cursor = new IndexHolder();
                // params must hold at least four ints, read in order as start, length, shift and
                // rotation.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] buffer = decodeBuffer;
                Throwable failure;
                decode: {
                    // The mapping writes into a fresh array, so decodeBuffer keeps the contents
                    // initKeys gave it.
                    if (buffer != null) {
                        int bufferLength = buffer.length;
                        char[] mapped = new char[bufferLength];
                        int counter = stateA + 101;
                        stateB = counter % 128;
                        int parity = counter % 2;
                        for (int position = 0; position < bufferLength; position++) {
                            char source = buffer[position];
                            char mappedChar;
                            try {
                                Object[] args = {(int) source};
                                Object method = ReflectionCache.methodCache.get(-647888390);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(3
                                            - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1435,
                                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte low = (byte) 0;
                                    byte high = (byte) (low + 1);
                                    Object[] name = new Object[1];
                                    decodeByteSeq(low, high, (byte) (high - 1), name);
                                    method = targetClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-647888390,
                                            method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            mapped[position] = mappedChar;
                        }
                        buffer = mapped;
                    }
                    char[] chars = new char[length];
                    // start and length must lie within the buffer, or System.arraycopy throws
                    // IndexOutOfBoundsException.
                    System.arraycopy(buffer, start, chars, 0, length);
                    if (flags != null) {
                        char[] output = new char[length];
                        cursor.index = 0;
                        // previous starts at the NUL char and then carries each output char into
                        // the next helper call, so each transformed char depends on the one before
                        // it.
                        char previous = '\0';
                        while (cursor.index < length) {
                            int counter = stateA + 35;
                            stateB = counter % 128;
                            // Both sides of the parity test compare the same flag, so the helper
                            // choice depends only on whether flags[cursor.index] is 1; flags needs
                            // at least length entries.
                            if (counter % 2 == 0 ? flags[cursor.index] == 1 : flags[cursor.index] == 1) {
                                int inner = stateA + 87;
                                stateB = inner % 128;
                                int innerParity = inner % 2;
                                int target = cursor.index;
                                char current = chars[cursor.index];
                                char mappedChar;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methodCache.get(-2099486902);
                                    if (method == null) {
                                        Class targetClass = (Class) ReflectionCache.loadClass(24
                                                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                                1335 - (ViewConfiguration.getScrollBarSize() >> 8),
                                                (char) (android.os.Process.getGidForName("") + 1));
                                        byte low = (byte) 0;
                                        byte high = (byte) low;
                                        Object[] name = new Object[1];
                                        decodeByteSeq(low, high, (byte) high, name);
                                        method = targetClass.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(-2099486902,
                                                method);
                                    }
                                    mappedChar = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                output[target] = mappedChar;
                                int after = stateA + 45;
                                stateB = after % 128;
                                int afterParity = after % 2;
                            } else {
                                int target = cursor.index;
                                char current = chars[cursor.index];
                                char mappedChar;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methodCache.get(-195520454);
                                    if (method == null) {
                                        Class targetClass = (Class) ReflectionCache.loadClass(4
                                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                1473 - Color.blue(0), (char) (ViewConfiguration.getTapTimeout() >> 16));
                                        byte low = (byte) 0;
                                        byte high = (byte) (low + 3);
                                        Object[] name = new Object[1];
                                        decodeByteSeq(low, high, (byte) (high - 3), name);
                                        method = targetClass.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(-195520454,
                                                method);
                                    }
                                    mappedChar = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                output[target] = mappedChar;
                            }
                            // previous is read from output after the write, so the transformed
                            // char, not the source char, feeds the next step.
                            previous = output[cursor.index];
                            try {
                                // cursor.index advances only through this helper, which gets the
                                // cursor as both arguments, and the while loop depends on that to
                                // end.
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methodCache.get(470937585);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(3
                                            - TextUtils.lastIndexOf("", '0', 0), MotionEvent.axisFromString("") + 1490,
                                            (char) Color.blue(0));
                                    byte low = (byte) 0;
                                    byte high = (byte) (low + 2);
                                    Object[] name = new Object[1];
                                    decodeByteSeq(low, high, (byte) (high - 2), name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(470937585, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                        chars = output;
                    }
                    int index;
                    // Moves the first rotation chars to the end, so for length 5 and rotation 2,
                    // abcde becomes cdeab; a rotation above length makes split negative and
                    // arraycopy throws.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        index = 0;
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    } else {
                        index = 0;
                    }
                    // Position i receives chars[length - 1 - i]; cursor.index is reassigned on
                    // each pass and ends equal to length.
                    if (reverse) {
                        char[] reversed = new char[length];
                        while (true) {
                            cursor.index = index;
                            if (cursor.index >= length) {
                                break;
                            }
                            reversed[cursor.index] = chars[length - cursor.index - 1];
                            index = cursor.index + 1;
                        }
                        chars = reversed;
                    }
                    // Each char is lowered by params[2], the same value as shift, with char
                    // arithmetic wrapping modulo 65536, so a shift of 3 turns d (100) into a (97).
                    if (shift > 0) {
                        int counter = stateB + 49;
                        stateA = counter % 128;
                        int parity = counter % 2;
                        int next = 0;
                        while (true) {
                            cursor.index = next;
                            if (cursor.index >= length) {
                                break;
                            }
                            chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                            next = cursor.index + 1;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Sets the inputs that both decoders share; the static initializer calls it before
         * decoding any entry.
         */
        static void initKeys() {
            decodeBuffer = new char[]{};
            seedLong = -8370479667317337605L;
        }

        /**
         * Builds a string of 1 - base*2 bytes, starting from step + 118 narrowed to a byte and
         * adding successive encodedBytes entries from index 4 - count*2. Each caller here passes
         * base 0, which gives one byte and leaves encodedBytes unread.
         */
        private static void decodeByteSeq(int base, short step, byte count, Object[] result) {
            int index = 4 - count * 2;
            byte[] source = encodedBytes;
            int length = 1 - base * 2;
            int value = step + 118;
            byte[] bytes = new byte[length];
            int position;
            if (source == null) {
                value += length;
                index++;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                bytes[position] = (byte) value;
                if (next == length) {
                    // As in decodeBytes, the high byte is 0, so each char is its byte masked to
                    // 0..255.
                    result[0] = new String(bytes, 0);
                    return;
                }
                value += source[index];
                index++;
                position = next;
            }
        }

        /**
         * Same rethrow helper as the outer class's, kept within BrNames for its own decoders.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    /**
     * Tag-to-layout-id table that getLayoutId reads; as declared it starts empty with capacity 0,
     * so an unknown tag gets the fallback of 0.
     */
    static final class LayoutIds {
      static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
