/*
 * Serves as the data binding mapper for this package: it resolves layout tags to ids, turns
 * binding-resource ids into names, checks view tags for supported layouts, and lists the mappers
 * of two dependent modules. The four binding names are built once, in the static initializer of
 * the nested BrIds class, by decodeString. decodeString runs each char through reflectively loaded
 * methods cached in ReflectionCache.methods and XORs the result with a key that initKey sets
 * first. The message for a missing view tag comes from decode, whose table, key and index-mode
 * flags are set by a setup call in the outer static initializer. Static counters change on most
 * calls, and their parity picks which branch runs.
 */
package com.ixvaza.payments.branding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.KeyEvent;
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

import support.DecodeState;
import support.KeyedDecodeState;
import support.ReflectionCache;

/**
 * All state is static, so every instance shares the same id tables and counters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds the layout ids this mapper accepts. SparseIntArray.get returns 0 for a missing key, so
     * any id not stored here counts as unsupported. It is created empty in the static initializer
     * and is filled nowhere in this class.
     */
    private static final SparseIntArray supportedIds;

    /**
     * Holds the tag-to-layout-id map that getLayoutId reads. It is created with capacity 0 and
     * starts empty.
     */
    static final class LayoutIds {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    /**
     * As a nested class, BrIds is initialized on its first active use, here the read of brStrings
     * in convertBrIdToString. So all four names are decoded together on the first conversion, not
     * when the outer class loads.
     */
    static final class BrIds {
        /**
         * decodeString XORs every char with this key, so initKey must set it before the first
         * decodeString call.
         */
        private static long xorKey;
        private static final byte[] nameBytes = {};
        private static final int nameSeed;
        /**
         * decodeString updates decodeSeed and decodeState as running values kept below 128 by
         * taking each sum mod 128.
         */
        private static int decodeSeed;
        private static int decodeState;
        private static int flowSeed;
        private static int flowState;
        /**
         * Keys 0 to 3 each map to one interned name. SparseArray.get returns null for any other
         * key.
         */
        static final SparseArray<String> brStrings;

        static {
            nameSeed = 194;
            decodeSeed = 0;
            decodeState = 1;
            flowSeed = 0;
            flowState = 1;
            // This call comes before the four decodeString calls so that xorKey already holds its
            // value when they run.
            initKey();
            brStrings = new SparseArray<>(4);
            // View.getDefaultSize(0, 0) gives 0 for an unspecified spec of size 0, so key0 is
            // 54001.
            int key0 = View.getDefaultSize(0, 0) + 54001;
            char[] encoded0 = {};
            Object[] result0 = new Object[1];
            // The one-element result array acts as an out-parameter: decodeString stores the built
            // String in result0[0].
            decodeString(key0, encoded0, result0);
            // Interning makes equal names share one String instance.
            brStrings.put(0, ((String) result0[0]).intern());
            // MeasureSpec.getMode(0) is 0, so key1 is 34739.
            int key1 = 34739 - View.MeasureSpec.getMode(0);
            char[] encoded1 = {};
            Object[] result1 = new Object[1];
            decodeString(key1, encoded1, result1);
            brStrings.put(1, ((String) result1[0]).intern());
            int key2 = KeyEvent.keyCodeFromString("") + 50261;
            char[] encoded2 = {};
            Object[] result2 = new Object[1];
            decodeString(key2, encoded2, result2);
            brStrings.put(2, ((String) result2[0]).intern());
            int key3 = (android.os.Process.myTid() >> 22) + 37529;
            char[] encoded3 = {};
            Object[] result3 = new Object[1];
            decodeString(key3, encoded3, result3);
            brStrings.put(3, ((String) result3[0]).intern());
            int next = flowSeed + 47;
            flowState = next % 128;
            if (next % 2 == 0) {
                int unused = 76 / 0;
            }
        }

        // Decodes each char through a reflectively loaded transform, XORed with the class key.
        private static void decodeString(int key, char[] encoded, Object[] result) {
            // Everything runs inside one try so that checked exceptions from reflection leave
            // through rethrow without being declared.
            try {
                int ignored = 2 % 2;
                // The state object carries the key and the current index. It is passed to both
                // reflective methods, and they share it with this loop.
                KeyedDecodeState state = new KeyedDecodeState();
                state.key = key;
                int length = encoded.length;
                // One long is kept per input char. An empty input gives a zero-length array, both
                // loops are skipped, and the result is an empty String.
                long[] decoded = new long[length];
                state.index = 0;
                int next = decodeState + 107;
                decodeSeed = next % 128;
                if (next % 2 != 0) {
                    int unused = 4 / 3;
                }
                // No line in this loop increments state.index. The loop moves forward only because
                // the second reflective method, invoked with the state object, changes that index.
                while (state.index < encoded.length) {
                    int step = decodeSeed + 97;
                    decodeState = step % 128;
                    int parity = step % 2;
                    int position = state.index;
                    char c = encoded[state.index];
                    Throwable failure;
                    advance: {
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c;
                            // The transform Method is cached under the fixed key -524510709. Class
                            // loading and the name lookup happen only when the cache has no entry.
                            Object method = ReflectionCache.methods.get(-524510709);
                            if (method == null) {
                                int classLength = 4 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                int classOffset = ImageFormat.getBitsPerPixel(0) + 1440;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class loaded = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                        (char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                Object[] name = new Object[1];
                                // The method name comes from decodeMethodName with count 0, so it
                                // is a one-char string built without reading the byte table.
                                decodeMethodName(zero, one, (byte) (one - 1), name);
                                // The looked-up method takes the char as an int, then the state
                                // object twice. This matches the args array filled above.
                                method = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(-524510709, method);
                            }
                            // The invoked method returns a boxed Long, which is unboxed here. A
                            // different return type would make this cast throw.
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break advance;
                        }
                        // The two constants XOR together into one fixed mask, so each stored value
                        // is the transform output XORed with that mask.
                        decoded[position] = longValue ^ (xorKey ^ 0x59298fe33e296edfL);
                        try {
                            // This second method, cached under -1484494165, takes only the state
                            // object twice. Its effect on state.index is what moves the loop to
                            // the next char.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1484494165);
                            if (method == null) {
                                int classLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 4;
                                int classOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1601;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class loaded = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, same, (byte) same, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The continue skips the failure handler below, which is reached only
                            // through the break or the catch.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Method.invoke wraps exceptions thrown by the target. The wrapped cause is
                    // thrown when present, so callers see the underlying exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The second pass narrows each long to a char, keeping its low 16 bits.
                char[] chars = new char[length];
                // The index is reset because the first pass left it at the end. The same stepping
                // method then advances it through the chars again.
                state.index = 0;
                while (state.index < encoded.length) {
                    chars[state.index] = (char) (int) decoded[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1484494165);
                        if (method == null) {
                            // A cache miss here resolves the same key -1484494165 as in the first
                            // pass. After the first pass has run, the cached entry is usually
                            // reused.
                            Class loaded = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 4, Color.red(0) + 1600,
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, same, (byte) same, name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                result[0] = new String(chars);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * This is called from the static initializer before any decoding, which the XOR in
         * decodeString depends on.
         */
        static void initKey() {
            xorKey = -8336778740275168729L;
        }

        // Builds a method name from running sums over nameBytes.
        private static void decodeMethodName(int count, byte seed, short offset, Object[] result) {
            // The output holds count*4+1 bytes. With count 0, as in both calls here, last is 0:
            // the loop writes one byte from value and returns before it reads the table.
            byte[] table = nameBytes;
            int index = offset * 4 + 4;
            int last = count * 4;
            // The first char is 102 minus twice the seed. Every later char adds the next table
            // delta to the running value.
            int value = 102 - seed * 2;
            byte[] out = new byte[last + 1];
            int written = -1;
            if (table == null) {
                value += last;
                index++;
            }
            while (true) {
                written++;
                out[written] = (byte) value;
                if (written == last) {
                    // The deprecated String(byte[], int) constructor uses 0 as the high byte, so
                    // each char equals its byte's unsigned value.
                    result[0] = new String(out, 0);
                    return;
                }
                value += table[index];
                index++;
            }
        }

        /**
         * The generic cast lets any Throwable, checked or not, be thrown without a throws clause.
         * Callers write throw rethrow(x) so the compiler sees the path end.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * When true, decode takes its indices from the byte array. The setup call sets this to true.
     */
    private static boolean useByteIndices;
    private static int offsetKey;
    /**
     * When useByteIndices is false, this chooses between the char index path (true) and the int
     * index path (false).
     */
    private static boolean useCharIndices;
    /**
     * decode maps this table char by char before picking chars from it. A null table skips that
     * mapping.
     */
    private static char[] alphabet;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeSeed;
    private static int decodeState;
    /**
     * Most public methods add a fixed step to flowSeed and keep the sum mod 128 in flowState. The
     * parity of that sum picks a branch.
     */
    private static int flowSeed;
    private static int flowState;

    static {
        nameSeed = 50;
        decodeSeed = 0;
        decodeState = 1;
        flowSeed = 0;
        flowState = 1;
        // This sets alphabet, offsetKey and both index flags. It must run before any getDataBinder
        // call reaches decode.
        promptStringObfuscation();
        supportedIds = new SparseIntArray(0);
        int next = flowSeed + 79;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int ignored = 2 % 2;
        int next = flowSeed + 9;
        flowState = next % 128;
        check: {
            if (next % 2 == 0) {
                int localizedLayoutId = supportedIds.get(layoutId);
                int unused = 12 / 0;
                if (localizedLayoutId <= 0) {
                    break check;
                }
            } else if (supportedIds.get(layoutId) <= 0) {
                break check;
            }
            int step = flowSeed + 79;
            flowState = step % 128;
            if (step % 2 == 0) {
                view.getTag();
                ((Object) null).hashCode();
                throw null;
            }
            // The message for a missing tag is built by decode at that moment, so the message
            // costs nothing until it is needed.
            if (view.getTag() == null) {
                // getFadingEdgeLength returns a pixel length far below 65536, so the shift gives 0
                // and offset is 127.
                int offset = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte[] encoded = {};
                Object[] result = new Object[1];
                // decode reads the byteIndices argument when useByteIndices is true, which the
                // setup call ensures. On that path the null char and int arrays are not touched.
                decode(offset, encoded, null, null, result);
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
        }
        int last = flowSeed + 25;
        flowState = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        int ignored = 2 % 2;
        if (views != null) {
            int next = flowSeed + 55;
            flowState = next % 128;
            if (next % 2 == 0) {
                int length = views.length;
                throw null;
            }
            // The length check comes before views[0] is read, so an empty array never causes an
            // index error.
            if (views.length != 0 && supportedIds.get(layoutId) > 0) {
                int step = flowSeed + 109;
                flowState = step % 128;
                int parity = step % 2;
                if (views[0].getTag() == null) {
                    // ImageFormat.getBitsPerPixel returns -1 for the unknown format 0, so offset
                    // is 127, the same as in the single-view variant.
                    int offset = 126 - ImageFormat.getBitsPerPixel(0);
                    byte[] encoded = {};
                    Object[] result = new Object[1];
                    decode(offset, encoded, null, null, result);
                    String message = ((String) result[0]).intern();
                    throw new RuntimeException(message);
                }
            }
        }
        int last = flowState + 13;
        flowSeed = last % 128;
        int parity = last % 2;
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int ignored = 2 % 2;
        int layoutId = 0;
        if (tag == null) {
            int next = flowSeed + 99;
            flowState = next % 128;
            int parity = next % 2;
            return 0;
        }
        // HashMap.get returns null for an absent tag. The null check comes before unboxing, so a
        // missing key cannot cause a NullPointerException.
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        if (tmpVal != null) {
            int next = flowSeed + 107;
            flowState = next % 128;
            int parity = next % 2;
            layoutId = tmpVal.intValue();
        }
        return layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        int ignored = 2 % 2;
        int next = flowSeed + 105;
        flowState = next % 128;
        if (next % 2 == 0) {
            String tmpVal = BrIds.brStrings.get(localId);
            throw null;
        }
        String tmpVal = BrIds.brStrings.get(localId);
        int last = flowSeed + 61;
        flowState = last % 128;
        int parity = last % 2;
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        int ignored = 2 % 2;
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvaza.utils.DataBinderMapperImpl());
        int next = flowSeed + 79;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Maps the alphabet through a reflective transform, then picks chars by the given indices in reverse order.
    private static void decode(int offset, byte[] byteIndices, char[] charIndices, int[] intIndices, Object[] result) {
        // There are three stages. The table chars are mapped through a reflective method. A shift
        // is then fetched for offsetKey. Finally, chars are picked by one of three index modes,
        // which read indices from last to first. Any reflective failure breaks out of the labeled
        // block to the shared unwrap step.
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            char[] table = alphabet;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int position = 0;
                    while (position < length) {
                        int next = decodeSeed + 17;
                        decodeState = next % 128;
                        if (next % 2 == 0) {
                            char c = table[position];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methods.get(398342046);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 11,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 74,
                                            (char) (View.combineMeasuredStates(0, 0) + 31282)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(398342046, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mapped[position] = charValue;
                            continue;
                        }
                        // Each table char is replaced by the Character returned from the
                        // reflective method cached under 398342046, which takes the char as an
                        // int.
                        char c = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(398342046);
                            if (method == null) {
                                int classLength = 10 - View.resolveSize(0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(classLength,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 74,
                                        (char) (31282 - TextUtils.indexOf("", "")))).getMethod("", int.class);
                                ReflectionCache.methods.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[position] = charValue;
                        position++;
                    }
                    // Later picks read from the mapped copy, so the static alphabet itself is
                    // never changed.
                    table = mapped;
                }
                // The reflective method cached under -648424628 turns offsetKey into a shift. That
                // shift is subtracted from every picked char.
                int key = offsetKey;
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.methods.get(-648424628);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass(4
                                - (KeyEvent.getMaxKeyCode() >> 16), 1434 - ImageFormat.getBitsPerPixel(0),
                                (char) View.resolveSizeAndState(0, 0, 0));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        // promptLostKeySeed takes its arguments as (offset, count, seed), an order
                        // different from decodeMethodName. This call passes offset 0, count 0 and
                        // seed 1.
                        promptLostKeySeed(zero, same, (byte) (same + 1), name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-648424628, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // In byte mode, char i comes from table[byteIndices[length-1-i] + offset] - shift.
                // For example, with three indices and offset 127, i = 0 reads byteIndices[2], and
                // a stored -120 selects table index 7.
                if (useByteIndices) {
                    state.length = byteIndices.length;
                    char[] chars = new char[state.length];
                    state.index = 0;
                    // As in decodeString, the index is advanced only by the reflective method
                    // under -1829869348, which is invoked with the state object.
                    while (state.index < state.length) {
                        chars[state.index] = (char) (table[byteIndices[state.length - 1
                                - state.index] + offset] - shift);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(4
                                        - TextUtils.getOffsetAfter("", 0), TextUtils.indexOf("", "", 0) + 1489,
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                promptLostKeySeed(zero, same, (byte) same, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                // In int mode, the offset is subtracted instead of added, and the loop increments
                // state.index itself without reflection.
                if (!useCharIndices) {
                    state.length = intIndices.length;
                    char[] chars = new char[state.length];
                    state.index = 0;
                    int next = decodeState + 103;
                    decodeSeed = next % 128;
                    int parity = next % 2;
                    while (state.index < state.length) {
                        // For example, with offset 127 and the index list {130, 128}, i = 0 reads
                        // 128 - 127 = 1, and i = 1 reads 130 - 127 = 3.
                        chars[state.index] = (char) (table[intIndices[state.length - 1
                                - state.index] - offset] - shift);
                        state.index++;
                    }
                    result[0] = new String(chars);
                    return;
                }
                // Char mode reads the char index array. Once state.index reaches its length, the
                // built String is stored and the method returns.
                state.length = charIndices.length;
                char[] chars = new char[state.length];
                state.index = 0;
                while (true) {
                    if (state.index >= state.length) {
                        String decoded = new String(chars);
                        int next = decodeState + 59;
                        decodeSeed = next % 128;
                        int parity = next % 2;
                        result[0] = decoded;
                        return;
                    }
                    int next = decodeSeed + 77;
                    decodeState = next % 128;
                    if (next % 2 == 0) {
                        chars[state.index] = (char) (table[charIndices[state.length % 1
                                * state.index] >>> offset] - shift);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("")
                                        + 5, TextUtils.lastIndexOf("", '0') + 1490,
                                        (char) KeyEvent.normalizeMetaState(0));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                promptLostKeySeed(zero, same, (byte) same, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    } else {
                        // This branch mirrors the int mode but subtracts offset from a char index,
                        // and it steps the index through the reflective method under -1829869348.
                        chars[state.index] = (char) (table[charIndices[state.length - 1
                                - state.index] - offset] - shift);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int classLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3;
                                int classOffset = Color.rgb(0, 0, 0) + 16778705;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class loaded = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                promptLostKeySeed(zero, same, (byte) same, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                }
            }
            // This is reached only after a failed reflective call. An InvocationTargetException is
            // unwrapped to its cause before it is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * All four values are written here in one place. Both flags are true, so decode takes the byte
     * index path and never reaches the char path.
     */
    static void promptStringObfuscation() {
        alphabet = new char[]{};
        useCharIndices = true;
        offsetKey = -5208720;
        useByteIndices = true;
    }

    // Builds a method name from running sums over nameBytes.
    private static void promptLostKeySeed(short offset, int count, byte seed, Object[] result) {
        // The output holds count*2+1 bytes, and its first char is 99 plus twice the seed. With
        // count 0, as in every call here, one byte is written and the table is never read.
        int value = seed * 2 + 99;
        byte[] table = nameBytes;
        // The table is read from index 4 minus three times offset. With offset 0, reading starts
        // at index 4.
        int index = 4 - offset * 3;
        int length = count * 2 + 1;
        byte[] out = new byte[length];
        int written;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            written = 0;
            value = index + length;
            index = nextIndex;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            out[written] = (byte) value;
            if (nextWritten == length) {
                // With high byte 0, each char of the result equals the unsigned value of its byte.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[index];
            index++;
            written = nextWritten;
            value += delta;
        }
    }

    /**
     * This is the same unchecked rethrow as in BrIds. decode uses it so that reflective failures
     * need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
