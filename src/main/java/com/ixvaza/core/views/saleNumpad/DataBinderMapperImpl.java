/*
 * Maps Android data-binding layouts and binding-resource ids for this module and hands the
 * remaining lookups to three dependency mappers returned by collectDependencies. Layout queries
 * read viewTypeIds and LayoutIdMap.layoutIds, both created with no entries in this code. The two
 * getDataBinder overloads only return null or throw a RuntimeException whose message is decoded at
 * that moment. Binding-resource names come from BrIdMap, whose static initializer decodes ten
 * names when the class is first used. The decoders get their mixing and stepping helpers by
 * reflection through MethodRegistry and cache each Method under a fixed integer key. Static
 * counters such as branchState and cipherState advance modulo 128 on every call and carry over
 * between calls.
 */
package com.ixvaza.core.views.saleNumpad;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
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

import support.BlockCipherState;
import support.MethodRegistry;
import support.PairCipherState;
import support.ShiftCipherState;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Key chars set by initKeys and read by decryptString: A and B drive the update of the right
     * half of each char pair, and C and D drive the update of the left half.
     */
    private static char charKeyD;
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    /**
     * Byte table that decodeName reads, after the first byte it writes, to build the names of the
     * reflected helper methods.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedLength;
    /**
     * Counters stepped by decryptString: each pass adds a constant and stores the sum modulo 128
     * into the other field, so both stay in 0..127 after their first update.
     */
    private static int cipherState;
    private static int cipherStep;
    /**
     * Counters stepped by the mapper methods the same way, shared by every call on any instance
     * because they are static.
     */
    private static int branchState;
    private static int branchStep;
    /**
     * Holds a positive value for each layout id that the getDataBinder methods treat as known.
     * SparseIntArray.get returns 0 for absent keys, so any id without an entry counts as unknown.
     */
    private static final SparseIntArray viewTypeIds;

    static {
        encodedLength = 224;
        cipherState = 0;
        cipherStep = 1;
        branchState = 0;
        branchStep = 1;
        // initKeys must run before any decryptString call, because the pair rounds read all four
        // char keys. Running it first in the initializer guarantees that order.
        initKeys();
        // Created with initial capacity 0, and no put appears in this class, so every layout id
        // starts out as unknown here.
        viewTypeIds = new SparseIntArray(0);
        int step = branchStep + 11;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * For a known layout id, a root view without a tag makes this method throw a RuntimeException
     * with a decoded message. In every other case it returns null, including for known ids whose
     * view does have a tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int ignored = 2 % 2;
        int step = branchStep + 5;
        branchState = step % 128;
        int parity = step % 2;
        // Unknown layout ids skip the tag check and return null, because get yields 0 for a
        // missing key.
        if (viewTypeIds.get(layoutId) > 0) {
            int checkStep = branchStep + 41;
            branchState = checkStep % 128;
            if (checkStep % 2 != 0) {
                view.getTag();
                ((Object) null).hashCode();
                throw null;
            }
            // A missing tag on a known layout is treated as an error instead of producing a
            // binding.
            if (view.getTag() == null) {
                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The decode length depends on the sign of the timeout. A positive timeout gives
                // 21 - 1 = 20 chars, zero gives 21, and a negative value gives 22.
                int length = 21 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                char[] encrypted = {};
                Object[] result = new Object[1];
                // The char array is decoded in pairs and then cut to length chars, so the array
                // must hold at least that many chars or the String constructor throws.
                decryptString(length, encrypted, result);
                // Interning means repeated failures share one String instance for the message.
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
        }
        return null;
    }

    /**
     * This is the multi-root variant. A null or empty array, or an unknown layout id, returns
     * null. For a known id only views[0] is checked, and a missing tag there throws a
     * RuntimeException with a decoded message.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int ignored = 2 % 2;
        int state = branchState;
        int step = state + 117;
        branchStep = step % 128;
        int parity = step % 2;
        // The length test comes after the null test, so a null array never reaches views.length
        // and simply falls through to the final return null.
        if (views != null && views.length != 0) {
            state += 7;
            branchStep = state % 128;
            if (state % 2 == 0) {
                int viewType = viewTypeIds.get(layoutId);
                int trap = 53 / 0;
                if (viewType <= 0) {
                    int missStep = branchState + 27;
                    branchStep = missStep % 128;
                    int missParity = missStep % 2;
                    return null;
                }
            } else if (viewTypeIds.get(layoutId) <= 0) {
                int missStep = branchState + 27;
                branchStep = missStep % 128;
                int missParity = missStep % 2;
                return null;
            }
            // Only the first root view's tag is inspected. Later entries in the array are not
            // examined.
            if (views[0].getTag() == null) {
                long cpuTime = android.os.Process.getElapsedCpuTime();
                // As in the single-view overload, the decode length follows the sign of the
                // elapsed CPU time. A positive reading gives 21 - 1 = 20 chars.
                int length = 21 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                char[] encrypted = {};
                Object[] result = new Object[1];
                decryptString(length, encrypted, result);
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
        }
        int exitStep = branchState + 27;
        branchStep = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    /**
     * Resolves a layout tag to its id through LayoutIdMap.layoutIds and returns 0 when the tag has
     * no entry.
     */
    @Override
    public int getLayoutId(String tag) {
        int ignored = 2 % 2;
        int layoutId = 0;
        if (tag == null) {
            int step = branchState + 1;
            branchStep = step % 128;
            // A null tag returns (odd step ? 1 : 0) ^ 1. With branchState 0 the step is 1, which
            // is odd, so the result is 1 ^ 1 = 0. An even step instead gives 0 ^ 1 = 1.
            return (step % 2 != 0 ? 1 : layoutId) ^ 1;
        }
        // HashMap.get returns null for an absent tag. The layoutId then stays 0, and that 0 is the
        // answer for unknown tags.
        Number number = LayoutIdMap.layoutIds.get(tag);
        if (number != null) {
            int step = branchState + 51;
            branchStep = step % 128;
            if (step % 2 == 0) {
                layoutId = number.intValue();
                int trap = 81 / 0;
            } else {
                layoutId = number.intValue();
            }
        }
        return layoutId;
    }

    /**
     * Looks up the name for a binding-resource id in BrIdMap.brIdNames. Ids without an entry yield
     * null, because SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        int ignored = 2 % 2;
        int step = branchStep + 89;
        branchState = step % 128;
        int parity = step % 2;
        // The first access to BrIdMap triggers its static initializer, which decodes all ten names
        // at once. That first call therefore pays for every decode and for the reflective method
        // resolution behind it.
        String name = BrIdMap.brIdNames.get(localId);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    /**
     * Returns a new list of the three mapper instances this module relies on: the base adapters
     * mapper, then commonresources, then utils. Each call builds fresh mapper objects.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        int ignored = 2 % 2;
        // The capacity of 3 matches the three add calls below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
        result.add(new com.ixvaza.utils.DataBinderMapperImpl());
        int step = branchState + 87;
        branchStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated string: each pair of chars runs through 16 rounds of a reflected mixing function.
    private static void decryptString(int length, char[] encrypted, Object[] result) {
        try {
            int ignored = 2 % 2;
            PairCipherState state = new PairCipherState();
            // The output buffer has the same length as the input, and the string is cut to length
            // only at the end.
            char[] decrypted = new char[encrypted.length];
            state.index = 0;
            char[] chunk = new char[2];
            // Each pass consumes two chars, so the input length must be even. An odd length would
            // read encrypted[index + 1] past the end of the array.
            while (state.index < encrypted.length) {
                chunk[0] = encrypted[state.index];
                chunk[1] = encrypted[state.index + 1];
                int step = cipherState + 73;
                cipherStep = step % 128;
                int parity = step % 2;
                // The round sum starts at a fixed value and drops by a fixed step after each of
                // the 16 rounds. Each round's mixing therefore depends on the round number as well
                // as on the key chars.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            char right = chunk[1];
                            char left = chunk[0];
                            // Addition binds tighter than ^, so this computes (left + sum) ^
                            // ((left << 4) + keyA). Here keyA is charKeyA xor'd with a long
                            // constant and truncated to its low 16 bits.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (charKeyA ^ 0x82521d3608fd4743L);
                            // The unsigned shift feeds the high bits of the left half into the
                            // helper as a separate argument.
                            int shifted = left >>> 5;
                            char keyB = charKeyB;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyB;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The helper Method is cached under a fixed key. On a miss it is
                                // resolved once, with its class taken from
                                // MethodRegistry.resolveClass and its name from decodeName, then
                                // stored. The left-half update reads the same key, so whichever
                                // step runs first fills the cache for both.
                                Object method = MethodRegistry.methodCache.get(-1727891620);
                                if (method == null) {
                                    int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 14;
                                    float fraction = TypedValue.complexToFloat(0);
                                    Class target = (Class) MethodRegistry.resolveClass(nameLength,
                                            1501 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            (char) (-16777216 - Color.rgb(0, 0, 0)));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), nameOut);
                                    method = target.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    MethodRegistry.methodCache.put(-1727891620, method);
                                }
                                // The static helper receives (right, mixed, shifted, keyB) and
                                // returns the new right half, boxed as a Character.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                // Leaving the labelled block carries the caught throwable to the
                                // unwrapping code after it, and the whole decode stops.
                                break failed;
                            }
                            // The right half is stored before the left half is computed, so the
                            // left update below works on the new right value rather than the old
                            // one.
                            chunk[1] = newRight;
                            char currentLeft = chunk[0];
                            // This mirrors the right-half step. It uses the new right half, the
                            // same round sum and charKeyC, with the same precedence of + before ^.
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (charKeyC ^ 0x82521d3608fd4743L);
                            int shiftedRight = newRight >>> 5;
                            char keyD = charKeyD;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) keyD;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = MethodRegistry.methodCache.get(-1727891620);
                                if (method == null) {
                                    Class target = (Class) MethodRegistry.resolveClass(Color.alpha(0)
                                            + 13, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1501,
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), nameOut);
                                    method = target.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    MethodRegistry.methodCache.put(-1727891620, method);
                                }
                                // The helper receives (currentLeft, mixedRight, shiftedRight,
                                // keyD) and returns the new left half.
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            chunk[0] = newLeft;
                            // The sum changes only after both halves are updated, so the two
                            // halves of one round share the same sum.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The pair is written back only after all 16 rounds, at the same two
                        // positions it was read from.
                        decrypted[state.index] = chunk[0];
                        decrypted[state.index + 1] = chunk[1];
                        try {
                            // Nothing else in this loop changes state.index. Moving on to the next
                            // pair relies entirely on this reflected call, which receives the
                            // state object in both argument slots.
                            Object[] args = {state, state};
                            Object method = MethodRegistry.methodCache.get(632818852);
                            if (method == null) {
                                Class target = (Class) MethodRegistry.resolveClass(TextUtils.indexOf("",
                                        '0') + 58, 1543 - TextUtils.indexOf("", "", 0),
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) second, nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodRegistry.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        int exitStep = cipherState + 99;
                        cipherStep = exitStep % 128;
                        int exitParity = exitStep % 2;
                        break;
                    }
                    // Method.invoke wraps any exception thrown by the target in an
                    // InvocationTargetException. Throwing its cause surfaces the original
                    // exception, and other failures such as lookup errors are rethrown unchanged.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // The result is the first length chars. A length larger than the input length makes
            // this constructor throw StringIndexOutOfBoundsException.
            result[0] = new String(decrypted, 0, length);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged through rethrow, so callers see
            // the original exception type.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the four fixed key chars for the pair decoder. Calling it again is harmless because it
     * only reassigns the same constants.
     */
    static void initKeys() {
        charKeyD = '\uba3d';
        charKeyA = '\ua222';
        charKeyB = '\ubf1f';
        charKeyC = '\u4b96';
    }

    // Builds the name of a reflected method from the encoded byte table.
    private static void decodeName(byte seed, int offset, int position, Object[] result) {
        // A larger position moves the starting read point back by three bytes per step.
        int index = 4 - position * 3;
        byte[] source = encodedBytes;
        // The name length is seed * 4 + 1. Seed 0 yields a one-byte name, which is written before
        // the table is read at all.
        int length = seed * 4 + 1;
        // The first byte comes from offset alone. Each later byte is the previous value minus the
        // next table byte.
        int value = offset * 4 + 107;
        byte[] decoded = new byte[length];
        int count = 0;
        // This branch only runs when the table reference is null. It shifts the starting value and
        // index without reading the table.
        if (source == null) {
            value += -length;
            index++;
        }
        while (true) {
            decoded[count] = (byte) value;
            // The loop stops as soon as length bytes are written, so the table is read length - 1
            // times, starting at the computed index.
            if (++count == length) {
                // The two-argument String constructor with high byte 0 maps each byte to the char
                // (byte & 0xff), without using a charset.
                result[0] = new String(decoded, 0);
                return;
            }
            value += -source[index];
            index++;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so a checked throwable escapes without a throws
     * clause. The RuntimeException return type only lets callers write throw rethrow(x) to end a
     * path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds the table of binding-resource names, keyed 0 through 9, once during class
     * initialization. It has its own key material, counters and decoders, separate from those of
     * the outer class.
     */
    static final class BrIdMap {
        /**
         * Key words for decryptIntArray. Each word is passed through a reflected one-int helper
         * before use, both for the key length and for the round-key values.
         */
        private static int[] keyWords;
        /**
         * Seed passed with every char to the mixing helper in decryptString.
         */
        private static int keySeed;
        private static final byte[] encodedBytes = {};
        private static final int encodedLength;
        private static int cipherState;
        private static int cipherStep;
        private static int branchState;
        private static int branchStep;
        /**
         * Filled only by the static initializer below and read by convertBrIdToString. The initial
         * capacity of 10 matches the ten puts.
         */
        static final SparseArray<String> brIdNames;

        static {
            encodedLength = 205;
            cipherState = 0;
            cipherStep = 1;
            branchState = 0;
            branchStep = 1;
            // Runs first so that keySeed and keyWords are set before any decoder reads them.
            initKeys();
            brIdNames = new SparseArray<>(10);
            int length0 = 3 - android.os.Process.getGidForName("");
            int offset0 = 124 - View.resolveSize(0, 0);
            int rotation0 = (ViewConfiguration.getScrollBarSize() >> 8) + 2;
            char[] encrypted0 = {};
            Object[] result0 = new Object[1];
            // Ids 0 and 7 use the char-shift decoder with reversal enabled. The other eight ids
            // use the block decoder.
            decryptString(length0, offset0, true, rotation0, encrypted0, result0);
            brIdNames.put(0, ((String) result0[0]).intern());
            int length1 = 10 - ImageFormat.getBitsPerPixel(0);
            int[] encrypted1 = {};
            Object[] result1 = new Object[1];
            // The block decoder yields two chars per int, and the result is cut to length1 chars.
            decryptIntArray(length1, encrypted1, result1);
            brIdNames.put(1, ((String) result1[0]).intern());
            int length2 = 10 - TextUtils.lastIndexOf("", '0');
            int[] encrypted2 = {};
            Object[] result2 = new Object[1];
            decryptIntArray(length2, encrypted2, result2);
            brIdNames.put(2, ((String) result2[0]).intern());
            int length3 = TextUtils.lastIndexOf("", '0', 0, 0) + 9;
            int[] encrypted3 = {};
            Object[] result3 = new Object[1];
            decryptIntArray(length3, encrypted3, result3);
            brIdNames.put(3, ((String) result3[0]).intern());
            int length4 = TextUtils.getOffsetAfter("", 0) + 14;
            int[] encrypted4 = {};
            Object[] result4 = new Object[1];
            decryptIntArray(length4, encrypted4, result4);
            brIdNames.put(4, ((String) result4[0]).intern());
            int length5 = 8 - View.MeasureSpec.getMode(0);
            int[] encrypted5 = {-1606049589, -1294009951, -443366354, 1545844613};
            Object[] result5 = new Object[1];
            decryptIntArray(length5, encrypted5, result5);
            brIdNames.put(5, ((String) result5[0]).intern());
            int length6 = View.combineMeasuredStates(0, 0) + 5;
            int[] encrypted6 = {};
            Object[] result6 = new Object[1];
            decryptIntArray(length6, encrypted6, result6);
            brIdNames.put(6, ((String) result6[0]).intern());
            int length7 = TextUtils.getTrimmedLength("") + 10;
            int offset7 = (android.os.Process.myPid() >> 22) + 127;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The rotation follows the sign of the zoom-controls timeout. A positive timeout gives
            // 1 + 2 = 3.
            int rotation7 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2;
            char[] encrypted7 = {};
            Object[] result7 = new Object[1];
            decryptString(length7, offset7, true, rotation7, encrypted7, result7);
            brIdNames.put(7, ((String) result7[0]).intern());
            long uptimeMillis = SystemClock.uptimeMillis();
            int length8 = 13 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            int[] encrypted8 = {};
            Object[] result8 = new Object[1];
            decryptIntArray(length8, encrypted8, result8);
            brIdNames.put(8, ((String) result8[0]).intern());
            float complexToFloat = TypedValue.complexToFloat(0);
            int length9 = 5 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int[] encrypted9 = {};
            Object[] result9 = new Object[1];
            decryptIntArray(length9, encrypted9, result9);
            brIdNames.put(9, ((String) result9[0]).intern());
            int step = branchStep + 35;
            branchState = step % 128;
            if (step % 2 != 0) {
                int trap = 21 / 0;
            }
        }

        // Decodes a string by offsetting and mixing each char, then optionally rotating and reversing the result.
        private static void decryptString(int length, int offset, boolean reverse, int rotation, char[] encrypted,
                Object[] result) {
            try {
                int ignored = 2 % 2;
                ShiftCipherState state = new ShiftCipherState();
                // The output is sized by length, not by the input, so encrypted must hold at least
                // length chars or the loop reads past its end.
                char[] decrypted = new char[length];
                state.index = 0;
                while (state.index < length) {
                    state.current = encrypted[state.index];
                    // Each char is first shifted by offset, with wraparound to 16 bits through the
                    // char cast, and then replaced by the reflected helper's mix of that char with
                    // keySeed.
                    decrypted[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char shifted = decrypted[position];
                    int seed = keySeed;
                    Throwable error;
                    failed: {
                        char mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = seed;
                            args[0] = (int) shifted;
                            Object method = MethodRegistry.methodCache.get(-697320721);
                            if (method == null) {
                                int nameLength = 3 - TextUtils.indexOf("", '0', 0, 0);
                                int classIndex = Color.green(0) + 303;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class target = (Class) MethodRegistry.resolveClass(nameLength, classIndex,
                                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                                byte first = (byte) encodedBytes[2];
                                byte second = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) second, nameOut);
                                method = target.getMethod((String) nameOut[0], int.class, int.class);
                                MethodRegistry.methodCache.put(-697320721, method);
                            }
                            mixed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        // The mixed char overwrites the shifted one in the same slot, so only the
                        // final value is kept for each position.
                        decrypted[position] = mixed;
                        try {
                            // As in the outer decoder, progress to the next position depends on
                            // this reflected call advancing state.index.
                            Object[] args = {state, state};
                            Object method = MethodRegistry.methodCache.get(-1901586004);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class target = (Class) MethodRegistry.resolveClass((threadTime
                                        < -1L ? -1 : threadTime == -1L ? 0 : 1) + 38,
                                        406 - TextUtils.indexOf("", '0'), (char) TextUtils.indexOf("", ""));
                                byte first = (byte) (encodedBytes[2] - 1);
                                byte second = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) second, nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodRegistry.methodCache.put(-1901586004, method);
                            }
                            ((Method) method).invoke(null, args);
                            // A successful step continues the loop, which skips the error handling
                            // that follows the labelled block.
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // This rotates the text left by rotation chars. For length 5 and rotation 2,
                // "abcde" becomes "cdeab". The rotation must not exceed length, or arraycopy
                // throws.
                if (rotation > 0) {
                    int step = cipherState + 85;
                    cipherStep = step % 128;
                    int parity = step % 2;
                    state.rotation = rotation;
                    char[] buffer = new char[length];
                    // The copy into buffer is needed because both arraycopy calls below write into
                    // decrypted while reading the original order.
                    System.arraycopy(decrypted, 0, buffer, 0, length);
                    System.arraycopy(buffer, 0, decrypted, length - state.rotation,
                            state.rotation);
                    System.arraycopy(buffer, state.rotation, decrypted, 0,
                            length - state.rotation);
                }
                // Reversal runs after rotation, so the two steps compose in that fixed order.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        int step = cipherStep + 3;
                        cipherState = step % 128;
                        int parity = step % 2;
                        // Reads from the end of the rotated text. Once state.index reaches length,
                        // the reversal is complete.
                        reversed[state.index] = decrypted[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodRegistry.methodCache.get(-1901586004);
                            if (method == null) {
                                float distance = PointF.length(0.0F, 0.0F);
                                Class target = (Class) MethodRegistry.resolveClass(39
                                        - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                        407 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) (TextUtils.indexOf("", '0', 0) + 1));
                                byte first = (byte) (encodedBytes[2] - 1);
                                byte second = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) second, nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodRegistry.methodCache.put(-1901586004, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                    }
                    // The reversed array replaces the working one, and the final string is built
                    // from it.
                    decrypted = reversed;
                }
                result[0] = new String(decrypted);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Decodes a string held as int pairs with a 16-round Feistel cipher keyed by keyWords.
        private static void decryptIntArray(int length, int[] encrypted, Object[] result) {
            try {
                int ignored = 2 % 2;
                BlockCipherState state = new BlockCipherState();
                char[] chunk = new char[4];
                // Two chars come from each int. Blocks are pairs of ints, so the input length must
                // be even, or encrypted[blockIndex + 1] reads past the end.
                char[] decrypted = new char[encrypted.length * 2];
                int[] key = keyWords;
                Throwable error;
                failed: {
                    // When keyWords is null, no key words are decoded, and the key.length read
                    // below fails.
                    if (key != null) {
                        int step = cipherState + 15;
                        cipherStep = step % 128;
                        int keyLength;
                        int[] decodedKey;
                        int keyIndex;
                        if (step % 2 == 0) {
                            keyLength = key.length;
                            decodedKey = new int[keyLength];
                            keyIndex = 1;
                        } else {
                            keyLength = key.length;
                            decodedKey = new int[keyLength];
                            keyIndex = 0;
                        }
                        for (; keyIndex < keyLength; keyIndex++) {
                            int loopStep = cipherStep + 115;
                            cipherState = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // Each key word goes through the one-int reflected helper, cached
                            // under its own key, before it enters decodedKey.
                            int word = key[keyIndex];
                            int decodedWord;
                            try {
                                Object[] args = {word};
                                Object method = MethodRegistry.methodCache.get(-1936319349);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class target = (Class) MethodRegistry.resolveClass((fraction
                                            > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4,
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1612,
                                            (char) (65419 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
                                    byte first = (byte) 2;
                                    byte second = (byte) (first - 2);
                                    Object[] nameOut = new Object[1];
                                    decodeName(first, second, (byte) second, nameOut);
                                    method = target.getMethod((String) nameOut[0], int.class);
                                    MethodRegistry.methodCache.put(-1936319349, method);
                                }
                                decodedWord = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            decodedKey[keyIndex] = decodedWord;
                        }
                        key = decodedKey;
                    }
                    // The round-key array takes its length from the decoded key, while its
                    // contents are copied from the separately decoded source below.
                    int keyLength = key.length;
                    int[] roundKey = new int[keyLength];
                    int[] sourceKey = keyWords;
                    // keyWords is decoded a second time here. This copy supplies the round-key
                    // values that arraycopy places into roundKey.
                    if (sourceKey != null) {
                        int sourceLength = sourceKey.length;
                        int[] decodedSource = new int[sourceLength];
                        for (int keyIndex = 0; keyIndex < sourceLength; keyIndex++) {
                            int word = sourceKey[keyIndex];
                            int decodedWord;
                            try {
                                Object[] args = {word};
                                Object method = MethodRegistry.methodCache.get(-1936319349);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class target = (Class) MethodRegistry.resolveClass((maxVolume
                                            > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3, 1612 - Color.red(0),
                                            (char) (65419 - TextUtils.getTrimmedLength("")));
                                    byte first = (byte) 2;
                                    byte second = (byte) (first - 2);
                                    Object[] nameOut = new Object[1];
                                    decodeName(first, second, (byte) second, nameOut);
                                    method = target.getMethod((String) nameOut[0], int.class);
                                    MethodRegistry.methodCache.put(-1936319349, method);
                                }
                                decodedWord = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            decodedSource[keyIndex] = decodedWord;
                        }
                        sourceKey = decodedSource;
                    }
                    // Exactly keyLength words are copied, so the source must be at least as long
                    // as the decoded key.
                    System.arraycopy(sourceKey, 0, roundKey, 0, keyLength);
                    state.blockIndex = 0;
                    blocks: while (true) {
                        if (state.blockIndex < encrypted.length) {
                            // Each int is split into its high and low 16-bit chars, and the chars
                            // are then recombined into the 32-bit left and right halves.
                            chunk[0] = (char) (encrypted[state.blockIndex] >> 16);
                            chunk[1] = (char) encrypted[state.blockIndex];
                            chunk[2] = (char) (encrypted[state.blockIndex + 1] >> 16);
                            chunk[3] = (char) encrypted[state.blockIndex + 1];
                            state.left = (chunk[0] << 16) + chunk[1];
                            state.right = (chunk[2] << 16) + chunk[3];
                            // The round key is transformed in place before each block and again
                            // after it. Every block therefore sees key material that depends on
                            // its position in the input.
                            BlockCipherState.transformKey(roundKey);
                            int round = 0;
                            while (round < 16) {
                                int step = cipherStep + 105;
                                cipherState = step % 128;
                                if (step % 2 != 0) {
                                    state.left ^= roundKey[round];
                                    int mixed = BlockCipherState.roundFunction(state.left);
                                    int newRight;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = state;
                                        args[2] = state;
                                        args[1] = mixed;
                                        args[0] = state;
                                        Object method = MethodRegistry.methodCache.get(1613117724);
                                        if (method == null) {
                                            Class target = (Class) MethodRegistry.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                                                    >> 16) + 4, 1612 - TextUtils.getTrimmedLength(""),
                                                    (char) (android.os.Process.getGidForName("") + 65420));
                                            byte first = (byte) 3;
                                            byte second = (byte) (first - 3);
                                            Object[] nameOut = new Object[1];
                                            decodeName(first, second, (byte) second, nameOut);
                                            method = target.getMethod((String) nameOut[0], Object.class, int.class,
                                                    Object.class, Object.class);
                                            MethodRegistry.methodCache.put(1613117724, method);
                                        }
                                        newRight = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        Throwable cause = caught.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw caught;
                                    }
                                    state.left = state.right;
                                    state.right = newRight;
                                    round += 75;
                                    continue;
                                }
                                // Each round xors the left half with that round's key word, mixes
                                // it with roundFunction and obtains the new right half from the
                                // reflected helper. The halves then swap.
                                state.left ^= roundKey[round];
                                int mixed = BlockCipherState.roundFunction(state.left);
                                int newRight;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = MethodRegistry.methodCache.get(1613117724);
                                    if (method == null) {
                                        Class target = (Class) MethodRegistry.resolveClass((ViewConfiguration.getEdgeSlop()
                                                >> 16) + 4, (byte) KeyEvent.getModifierMetaStateMask() + 1613,
                                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 65419));
                                        byte first = (byte) 3;
                                        byte second = (byte) (first - 3);
                                        Object[] nameOut = new Object[1];
                                        decodeName(first, second, (byte) second, nameOut);
                                        method = target.getMethod((String) nameOut[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        MethodRegistry.methodCache.put(1613117724, method);
                                    }
                                    newRight = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = newRight;
                                round++;
                            }
                            // Undoing the last swap and then xoring with entries 16 and 17
                            // finishes the block. The round key therefore needs at least 18
                            // entries.
                            int swap = state.left;
                            state.left = state.right;
                            state.right = swap;
                            state.right ^= roundKey[16];
                            state.left ^= roundKey[17];
                            int finalLeft = state.left;
                            int finalRight = state.right;
                            // The unsigned shift splits each 32-bit half back into two chars, high
                            // char first.
                            chunk[0] = (char) (state.left >>> 16);
                            chunk[1] = (char) state.left;
                            chunk[2] = (char) (state.right >>> 16);
                            chunk[3] = (char) state.right;
                            BlockCipherState.transformKey(roundKey);
                            // blockIndex counts ints, so each block of two ints fills four chars
                            // starting at blockIndex * 2.
                            decrypted[state.blockIndex * 2] = chunk[0];
                            decrypted[state.blockIndex * 2 + 1] = chunk[1];
                            decrypted[state.blockIndex * 2 + 2] = chunk[2];
                            decrypted[state.blockIndex * 2 + 3] = chunk[3];
                            try {
                                // The loop advances to the next block only through this reflected
                                // call. On success, continue returns to the block test.
                                Object[] args = {state, state};
                                Object method = MethodRegistry.methodCache.get(-1698675553);
                                if (method == null) {
                                    int nameLength = TextUtils.getOffsetAfter("", 0) + 30;
                                    int classIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) + 905;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class target = (Class) MethodRegistry.resolveClass(nameLength, classIndex,
                                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            - 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameOut = new Object[1];
                                    decodeName(first, second, (byte) second, nameOut);
                                    method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                    MethodRegistry.methodCache.put(-1698675553, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                        }
                        // The decoded chars are cut to length. A length larger than twice the
                        // input length would throw here.
                        String text = new String(decrypted, 0, length);
                        int exitStep = cipherState + 67;
                        cipherStep = exitStep % 128;
                        if (exitStep % 2 == 0) {
                            int trap = 19 / 0;
                            result[0] = text;
                            return;
                        }
                        result[0] = text;
                        return;
                    }
                }
                // As in the other decoders, the original exception is unwrapped from the
                // reflection wrapper and rethrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Sets the mixing seed and the key words used by both decoders. It is called from the
         * static initializer before any name is decoded.
         */
        static void initKeys() {
            keySeed = 1640644294;
            keyWords = new int[]{};
        }

        // Builds the name of a reflected method from the encoded byte table.
        private static void decodeName(short seed, int offset, int position, Object[] result) {
            byte[] source = encodedBytes;
            // The index is incremented before each table read, so the first byte read sits one
            // past this start.
            int index = 3 - position * 3;
            // The name length is offset * 3 + 1. With offset 0, as at every call site here, the
            // name has a single byte.
            int length = offset * 3 + 1;
            // The first byte depends only on seed. Later bytes add successive table bytes to the
            // previous value.
            int value = 117 - seed;
            byte[] decoded = new byte[length];
            int count;
            // This branch only runs for a null table. It sets the starting value from length and
            // index instead of seed.
            if (source == null) {
                value = length + index;
                count = 0;
            } else {
                count = 0;
            }
            while (true) {
                decoded[count] = (byte) value;
                index++;
                if (++count == length) {
                    // The bytes become chars with high byte 0, exactly as in the outer class's
                    // decodeName.
                    result[0] = new String(decoded, 0);
                    return;
                }
                value += source[index];
            }
        }

        /**
         * Same unchecked rethrow as in the outer class. It is kept separate so this nested class
         * does not call into its enclosing class.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holds the tag-to-layout-id table that getLayoutId reads. It is created empty with capacity
     * 0, and no put appears in this class.
     */
    static final class LayoutIdMap {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
