/*
 * Maps data-binding layout ids, tags and binding ids for the Android data-binding runtime; every
 * result is read from static tables. Both getDataBinder overloads return null, except that a
 * registered layout code whose root view has no tag raises a RuntimeException. The exception
 * message comes from decodeMessage, which reads messageTable and messageKey, so initMessageKeys
 * must run before it. getLayoutId reads LayoutIdHolder.layoutIds, convertBrIdToString reads the
 * eleven names that StringDecoder decodes in its static initializer, and collectDependencies lists
 * three further mappers. The decoders resolve helper methods by reflection and cache them in
 * ReflectionCache.methods, and each public method advances the shared counters mapperGuardA and
 * mapperGuardB.
 */
package com.ixvaza.features.utils.chooseColor;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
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

import support.PairCipherState;
import support.ReflectionCache;
import support.StreamCipherState;
import common.TableCipherState;

/**
 * Serves the data-binding runtime through its DataBinderMapper overrides; all state is static, so
 * every instance shares the same tables and counters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Input to the reflected char mapping in decodeMessage; the mapped result is the row width of
     * messageTable, used in every row-times-width index.
     */
    private static char messageKey;
    /**
     * Character grid for decodeMessage; when non-null, each entry is mapped through a reflected
     * method into a fresh array before lookup, so the static array itself is never modified.
     */
    private static char[] messageTable;
    /**
     * Byte source that decodeMethodName steps through; it is read only when a name is longer than
     * one byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Counters that decodeMessage advances as it works; each update adds a constant to one counter
     * and stores the sum modulo 128 in the other.
     */
    private static int cipherCounterA;
    private static int cipherCounterB;
    /**
     * Counter pair shared by every public method; each call adds a constant to one and stores the
     * sum modulo 128 in the other, so both stay within 0..127.
     */
    private static int mapperGuardA;
    private static int mapperGuardB;
    /**
     * Maps a layout id to a positive code; SparseIntArray.get returns 0 for absent keys, so only
     * registered layouts count as known.
     */
    private static final SparseIntArray layoutCodes;

    static {
        nameSeed = 190;
        cipherCounterA = 0;
        cipherCounterB = 1;
        mapperGuardA = 0;
        mapperGuardB = 1;
        // The message tables have to exist before any getDataBinder call can need decodeMessage.
        initMessageKeys();
        layoutCodes = new SparseIntArray(0);
        // Worked trace at class load: mapperGuardB is 1, so guard is 94 and mapperGuardA becomes
        // 94; 94 is even, so the branch below is not taken.
        int guard = mapperGuardB + 93;
        mapperGuardA = guard % 128;
        if (guard % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Nested holder, so the map is created only when getLayoutId first touches LayoutIdHolder, the
     * usual lazy class-initialization idiom.
     */
    static final class LayoutIdHolder {
        /**
         * Tag-to-layout-id lookup read by getLayoutId; absent tags yield 0 there.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    /**
     * Single-root lookup: returns null after the checks, or throws when a registered layout has an
     * untagged root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        int padding = 2 % 2;
        // Absent ids give 0, so unregistered layouts skip straight to the counter update and the
        // null return.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Sums mapperGuardA with 61 into mapperGuardB; the sum's parity selects whether the
            // branch below runs.
            int guard = mapperGuardA + 61;
            mapperGuardB = guard % 128;
            if (guard % 2 == 0) {
                view.getTag();
                ((Object) null).hashCode();
                throw null;
            }
            // A registered layout needs its root view tagged; without a tag the method decodes an
            // error message and throws instead of returning.
            if(view.getTag() == null) {
                char[] encoded = {};
                // The delta and length passed to decodeMessage are derived from system queries
                // rather than written as literals.
                byte delta = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 60);
                int length = 20 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] result = new Object[1];
                decodeMessage(encoded, delta, length, result);
                // decodeMessage writes its result into result[0]; interning makes equal messages
                // share one String instance.
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
        }
        // Advances the counter pair once more before the null return; the parity value is not read
        // afterwards.
        int guard = mapperGuardB + 109;
        mapperGuardA = guard % 128;
        int parity = guard % 2;
        return null;
    }

    /**
     * Multi-root lookup: null views, an empty array and an unregistered layout all end in a null
     * return.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        int padding = 2 % 2;
        // With a null array the method goes straight to the final counter update and returns null.
        if (views != null) {
            // The counter sum's parity picks one of two branches; each branch returns null for an
            // empty views array.
            int guard = mapperGuardA + 105;
            mapperGuardB = guard % 128;
            if (guard % 2 == 0) {
                int length = views.length;
                int trap = 66 / 0;
                if (length == 0) {
                    int next = mapperGuardB + 39;
                    mapperGuardA = next % 128;
                    int parity = next % 2;
                    return null;
                }
            } else if (views.length == 0) {
                int next = mapperGuardB + 39;
                mapperGuardA = next % 128;
                int parity = next % 2;
                return null;
            }
            // Only the first root view's tag is checked, and only for a layout with a positive
            // code in layoutCodes.
            if (layoutCodes.get(layoutId) > 0 && views[0].getTag() == null) {
                char[] encoded = {};
                // The delta and length for the error message are derived from TextUtils and View
                // helpers rather than written as literals.
                byte delta = (byte) (TextUtils.lastIndexOf("", '0', 0) + 61);
                int length = 20 - View.resolveSize(0, 0);
                Object[] result = new Object[1];
                decodeMessage(encoded, delta, length, result);
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
        }
        // Ends a non-throwing path: updates the counters and returns null.
        int guard = mapperGuardB + 39;
        mapperGuardA = guard % 128;
        int parity = guard % 2;
        return null;
    }

    /**
     * Resolves a layout tag to an id, returning 0 for a null tag or a tag that is not in the map.
     */
    @Override
    public int getLayoutId(String tag) {
        int padding = 2 % 2;
        int layoutId = 0;
        // Null tags never reach the map lookup; the counter parity is checked before 0 is
        // returned.
        if (tag == null) {
            int guard = mapperGuardA + 117;
            mapperGuardB = guard % 128;
            if (guard % 2 == 0) {
                int trap = 58 / 0;
            }
            return 0;
        }
        // The first access loads LayoutIdHolder; a missing key gives null and leaves layoutId at
        // 0.
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        if (tmpVal != null) {
            // Only found tags advance the counters on this path.
            int guard = mapperGuardB + 45;
            mapperGuardA = guard % 128;
            int parity = guard % 2;
            layoutId = tmpVal.intValue();
        }
        return layoutId;
    }

    /**
     * Returns the name registered for a binding id, or null when SparseArray has no entry for that
     * id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        int padding = 2 % 2;
        int guard = mapperGuardB + 121;
        mapperGuardA = guard % 128;
        int parity = guard % 2;
        // The first call loads StringDecoder, whose static block decodes and stores all eleven
        // names before this read runs.
        String tmpVal = StringDecoder.brIdNames.get(localId);
        int next = mapperGuardB + 95;
        mapperGuardA = next % 128;
        int nextParity = next % 2;
        return tmpVal;
    }

    /**
     * Lists the mappers this one depends on, in a fixed order.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        int padding = 2 % 2;
        // Capacity 3 matches the three add calls below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvaza.utils.DataBinderMapperImpl());
        result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
        // The counter update comes after the list is built; on the path that returns, the list
        // holds all three mappers.
        int guard = mapperGuardB + 19;
        mapperGuardA = guard % 128;
        if (guard % 2 != 0) {
            int trap = 74 / 0;
        }
        return result;
    }

    // Decodes character pairs through a keyed table, then unmasks every character.
    private static void decodeMessage(char[] encoded, byte delta, int length, Object[] out) {
        // Any Throwable raised while decoding, checked or not, reaches the single catch at the end
        // and is rethrown unchanged through sneakyThrow.
        try {
            int padding = 2 % 2;
            // PairCipherState carries the current pair position and the pair's rows and columns
            // between this method and the reflected helpers.
            PairCipherState state = new PairCipherState();
            char[] table = DataBinderMapperImpl.messageTable;
            Throwable failure;
            // Each reflection failure leaves this labelled block with failure set; a successful
            // decode returns from inside it.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    // Maps every grid character through the same reflected method; a mapping
                    // failure abandons the whole decode.
                    for (int pos = 0; pos < tableLength; pos++) {
                        char source = table[pos];
                        char mappedChar;
                        try {
                            Object[] args = {(int) source};
                            // Looks up the resolved Method under a fixed key; only the first use
                            // pays for loading the class and building the name.
                            Object method = ReflectionCache.methods.get(-575367556);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(18
                                        - Color.argb(0, 0, 0, 0), 1285 - Color.green(0),
                                        (char) (7695 - (ViewConfiguration.getWindowTouchSlop() >> 8)));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                // The name has to be built before getMethod can be called; with
                                // count 0 it is a single character.
                                decodeMethodName(zero, same, (byte) (same + 1), name);
                                method = owner.getMethod((String) name[0], int.class);
                                // Caches the Method under the same key that the lookup above uses,
                                // so later characters and later calls reuse it.
                                ReflectionCache.methods.put(-575367556, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        mapped[pos] = mappedChar;
                    }
                    table = mapped;
                }
                // The key character goes through the same mapping method as the grid; the mapped
                // value becomes the grid width used in every index.
                char keySource = messageKey;
                char width;
                try {
                    Object[] args = {(int) keySource};
                    Object method = ReflectionCache.methods.get(-575367556);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                + 19, 1285 - (android.os.Process.myPid() >> 22),
                                (char) (7695 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, same, (byte) (same + 1), name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-575367556, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                // Output array has exactly length slots; it does not depend on how long encoded
                // is.
                char[] decoded = new char[length];
                int pairEnd;
                // An odd length leaves one trailing character without a partner; it is decoded by
                // subtracting delta alone. For length 5, pairEnd is 4, decoded[4] = encoded[4] -
                // delta, and the pairs are (0,1) and (2,3).
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - delta);
                } else {
                    // Even length: every character belongs to a pair, for example (0,1) and (2,3)
                    // when length is 4.
                    pairEnd = length;
                }
                // Length 0 or 1 gives pairEnd 0, so the pair loop is skipped and only the masking
                // pass runs.
                if (pairEnd > 1) {
                    int counter = cipherCounterB + 83;
                    cipherCounterA = counter % 128;
                    int parity = counter % 2;
                    state.index = 0;
                    // Steps through the encoded characters two at a time; state.index always
                    // points at the first character of the current pair.
                    while (state.index < pairEnd) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // Identical characters are not looked up in the grid; both just have delta
                        // subtracted.
                        if (state.first == state.second) {
                            int next = cipherCounterA + 83;
                            cipherCounterB = next % 128;
                            int nextParity = next % 2;
                            decoded[state.index] = (char) (state.first - delta);
                            decoded[state.index + 1] = (char) (state.second - delta);
                        } else {
                            int column;
                            try {
                                // The reflected helper takes thirteen arguments that alternate the
                                // shared state with the width; the argument order must match the
                                // parameter list in getMethod below.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(33825412);
                                if (method == null) {
                                    int classId = 4 - View.MeasureSpec.getMode(0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class owner = (Class) ReflectionCache.loadClass(classId,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 1611, (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 65419));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, same, (byte) same, name);
                                    // The parameter list gives the slot order: Object, Object,
                                    // int, repeated four times, then a final Object, matching
                                    // args[0] to args[12] above.
                                    method = owner.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methods.put(33825412, method);
                                }
                                // Row and column fields of state are read after this call, which
                                // receives state; nothing earlier in this method assigns them, so
                                // the call has to come before any of the branches below.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            // When the helper's result equals the second column, a second
                            // reflected call yields the first index, while the second index comes
                            // from the second row and column.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    // Uses its own cache key with an eleven-argument helper; the
                                    // mix of state and width arguments must match the getMethod
                                    // signature.
                                    Object method = ReflectionCache.methods.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0,
                                                0) + 17, View.MeasureSpec.getMode(0) + 38,
                                                (char) (12036 - KeyEvent.normalizeMetaState(0))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                // Row-major index: for width 5, row 2 and column 4 give 2 * 5 + 4
                                // = 14.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int next = cipherCounterB + 41;
                                cipherCounterA = next % 128;
                                int nextParity = next % 2;
                                // Adding width - 1 rather than subtracting 1 keeps the dividend
                                // non-negative, so % never yields a negative column.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                                int next = cipherCounterB + 29;
                                cipherCounterA = next % 128;
                                if (next % 2 != 0) {
                                    int filler = 5 / 3;
                                }
                            }
                        }
                        // Moves to the next pair; the loop stops at pairEnd, so an unpaired
                        // trailing character is never read as a pair's first.
                        state.index += 2;
                    }
                }
                // Runs over all length characters, including the one decoded alone and the
                // equal-pair characters, after the grid step.
                for (int pos = 0; pos < length; pos++) {
                    // XOR with one constant is its own inverse, so this pass undoes a matching XOR
                    // applied when the message was encoded.
                    decoded[pos] ^= 0x359a;
                }
                // The String goes back through out, because the method has no return value.
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing
            // the cause surfaces the helper's own exception, and the wrapper is thrown only when
            // it has no cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked Throwable escape without a throws clause; the throw
            // keyword satisfies the need for the method to end abruptly.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the grid and key that decodeMessage reads; the class's static block calls it before
     * layoutCodes is created.
     */
    static void initMessageKeys() {
        messageKey = '\u50bc';
        messageTable = new char[]{};
    }

    /**
     * Builds a string of 1 - count * 3 bytes: the first byte is 109 - base * 6, and each later
     * byte subtracts the next source byte from the previous value. Every call in this file passes
     * count 0, so one byte is written and nameBytes is not read; count -2 would give 7 bytes and
     * read six source bytes.
     */
    private static void decodeMethodName(short offset, short count, byte base, Object[] out) {
        int value = 109 - base * 6;
        int lengthMark = count * 3;
        int position = offset * 4 + 4;
        byte[] source = nameBytes;
        byte[] bytes = new byte[1 - lengthMark];
        int last = 0 - lengthMark;
        // Starts at -1 because the loop increments before writing, so bytes[0] is filled first.
        int written = -1;
        // Without a source array the starting value and position are rebuilt from position and
        // last before the loop.
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            value = position + -last;
            position = nextPosition;
        }
        while (true) {
            written++;
            bytes[written] = (byte) value;
            // Stops once the last slot is written, so source is read one time fewer than bytes are
            // written.
            if (written == last) {
                // The two-argument String(byte[], int) constructor puts 0 in each char's high
                // byte, so every byte becomes one char.
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = source[position];
            position++;
            // Each step subtracts the source byte, so the next output byte is the running
            // difference.
            value += -step;
        }
    }

    /**
     * The generic throws clause lets the caller's T be inferred as RuntimeException, so checked
     * Throwables pass through; the declared return type allows the call to sit after the throw
     * keyword.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decodes the binding-id names once, in its static block, and stores them in brIdNames for
     * convertBrIdToString.
     */
    static final class StringDecoder {
        /**
         * Character table for decodeWithKeys; each entry is mapped through a reflected method into
         * a fresh array per call.
         */
        private static char[] keyChars;
        /**
         * longKey, intKey and charKey are each XORed with one constant inside decodeChars, and the
         * three results are XORed into every output character.
         */
        private static long longKey;
        private static int intKey;
        private static char charKey;
        /**
         * Input to the reflected call in decodeWithKeys; the result is subtracted from every
         * looked-up character.
         */
        private static int keyInt;
        /**
         * Branch selectors for decodeWithKeys: the byte branch is tried first, then the char
         * branch, then the int-key fallback.
         */
        private static boolean reverseFromBytes;
        private static boolean reverseFromChars;
        /**
         * Binding-id names, keys 0 to 10; filled only by the static block below.
         */
        static final SparseArray<String> brIdNames;
        /**
         * Byte source that decodeReflectName steps through for names longer than one byte.
         */
        private static final byte[] encodedData = {};
        /**
         * Counters that the decode methods advance; each update stores a sum modulo 128.
         */
        private static int stateCounterA = 0;
        private static int stateCounterB = 1;
        private static int guardState = 0;
        private static int guardNext = 1;
        private static final int seed = 27;

        static {
            // The keys must be set before any decode below reads them.
            initKeys();
            // Initial capacity 11 matches the eleven put calls.
            brIdNames = new SparseArray<>(11);
            // Each char-based entry passes a mask for keyA[0], two key arrays, a shift added to
            // keyB[2] and the data to decodeChars.
            char mask0 = (char) (TextUtils.lastIndexOf("", '0', 0) + 47846);
            char[] keyA0 = {};
            char[] keyB0 = {};
            int shift0 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            char[] data0 = {};
            Object[] out0 = new Object[1];
            decodeChars(mask0, keyA0, keyB0, shift0, data0, out0);
            brIdNames.put(0, ((String) out0[0]).intern());
            char mask1 = (char) Gravity.getAbsoluteGravity(0, 0);
            char[] keyA1 = {};
            char[] keyB1 = {};
            int shift1 = 1075937509 + (ViewConfiguration.getPressedStateDuration() >> 16);
            char[] data1 = {};
            Object[] out1 = new Object[1];
            decodeChars(mask1, keyA1, keyB1, shift1, data1, out1);
            brIdNames.put(1, ((String) out1[0]).intern());
            byte[] bytes2 = {};
            // Entries 2, 3 and 7 use decodeWithKeys with byte input and null char and int arrays;
            // initKeys sets reverseFromBytes, so the byte branch runs and returns before those
            // nulls are read.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int shift2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
            Object[] out2 = new Object[1];
            decodeWithKeys(bytes2, shift2, null, null, out2);
            brIdNames.put(2, ((String) out2[0]).intern());
            byte[] bytes3 = {};
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int shift3 = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] out3 = new Object[1];
            decodeWithKeys(bytes3, shift3, null, null, out3);
            brIdNames.put(3, ((String) out3[0]).intern());
            char mask4 = (char) (24060 - (ViewConfiguration.getTapTimeout() >> 16));
            char[] keyA4 = {};
            char[] keyB4 = {};
            int shift4 = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            char[] data4 = {};
            Object[] out4 = new Object[1];
            decodeChars(mask4, keyA4, keyB4, shift4, data4, out4);
            brIdNames.put(4, ((String) out4[0]).intern());
            char mask5 = (char) TextUtils.indexOf("", "", 0);
            char[] keyA5 = {};
            char[] keyB5 = {};
            int shift5 = -1 - ImageFormat.getBitsPerPixel(0);
            char[] data5 = {};
            Object[] out5 = new Object[1];
            decodeChars(mask5, keyA5, keyB5, shift5, data5, out5);
            brIdNames.put(5, ((String) out5[0]).intern());
            char mask6 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 57983);
            char[] keyA6 = {};
            char[] keyB6 = {};
            int shift6 = ViewConfiguration.getFadingEdgeLength() >> 16;
            char[] data6 = {};
            Object[] out6 = new Object[1];
            decodeChars(mask6, keyA6, keyB6, shift6, data6, out6);
            brIdNames.put(6, ((String) out6[0]).intern());
            byte[] bytes7 = {};
            int shift7 = 175 - AndroidCharacter.getMirror('0');
            Object[] out7 = new Object[1];
            decodeWithKeys(bytes7, shift7, null, null, out7);
            brIdNames.put(7, ((String) out7[0]).intern());
            char mask8 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            char[] keyA8 = {};
            char[] keyB8 = {};
            int shift8 = TextUtils.indexOf("", "", 0);
            char[] data8 = {};
            Object[] out8 = new Object[1];
            decodeChars(mask8, keyA8, keyB8, shift8, data8, out8);
            brIdNames.put(8, ((String) out8[0]).intern());
            float maxVolume = AudioTrack.getMaxVolume();
            char mask9 = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            char[] keyA9 = {};
            char[] keyB9 = {};
            int shift9 = -1 - (byte) KeyEvent.getModifierMetaStateMask();
            char[] data9 = {};
            Object[] out9 = new Object[1];
            decodeChars(mask9, keyA9, keyB9, shift9, data9, out9);
            brIdNames.put(9, ((String) out9[0]).intern());
            char mask10 = (char) (39547 - TextUtils.getOffsetAfter("", 0));
            char[] keyA10 = {};
            char[] keyB10 = {};
            int shift10 = 1981134268 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char[] data10 = {};
            Object[] out10 = new Object[1];
            decodeChars(mask10, keyA10, keyB10, shift10, data10, out10);
            brIdNames.put(10, ((String) out10[0]).intern());
            // Worked trace: guardState is 0, so guard is 115, guardNext becomes 115, and 115 is
            // odd, so the branch below is skipped.
            int guard = guardState + 115;
            guardNext = guard % 128;
            if (guard % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        /**
         * Decodes data one character at a time: reflected helpers choose indexes into copies of
         * the two key arrays and rewrite them as the loop goes, then each output character is an
         * XOR of key and data values.
         */
        private static void decodeChars(char mask0, char[] keyA, char[] keyB, int shift, char[] data, Object[] out) {
            try {
                int padding = 2 % 2;
                StreamCipherState state = new StreamCipherState();
                // Works on copies, so the caller's key arrays are not modified by the masking or
                // the per-character updates.
                int lengthA = keyA.length;
                char[] localKeyA = new char[lengthA];
                int lengthB = keyB.length;
                char[] localKeyB = new char[lengthB];
                System.arraycopy(keyA, 0, localKeyA, 0, lengthA);
                System.arraycopy(keyB, 0, localKeyB, 0, lengthB);
                // The arrays must hold at least one and three characters for these two writes, and
                // keyA at least four, because the loop indexes it by state.index % 4.
                localKeyA[0] ^= mask0;
                localKeyB[2] += (char) shift;
                int dataLength = data.length;
                char[] decoded = new char[dataLength];
                state.index = 0;
                // state.index is the only loop counter; it advances once per character only after
                // all reflected calls for that character have succeeded.
                while (state.index < dataLength) {
                    int counter = stateCounterA + 37;
                    stateCounterB = counter % 128;
                    int parity = counter % 2;
                    Throwable failure;
                    step: {
                        int keyIndex;
                        int slot;
                        try {
                            Object[] args = {state};
                            Object method = ReflectionCache.methods.get(1264827685);
                            if (method == null) {
                                int classId = TextUtils.getOffsetBefore("", 0) + 14;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) ReflectionCache.loadClass(classId,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 970, (char) (AndroidCharacter.getMirror('0') - 48));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeReflectName(zero, (byte) (zero | 0xb), zero, name);
                                method = owner.getMethod((String) name[0], Object.class);
                                ReflectionCache.methods.put(1264827685, method);
                            }
                            // Two reflected calls on state yield keyIndex into keyB and slot into
                            // both key arrays; they have to come before either array is indexed.
                            keyIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] slotArgs = {state};
                            Object slotMethod = ReflectionCache.methods.get(1116259111);
                            if (slotMethod == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class owner = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L
                                        ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 38,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 525,
                                        (char) Gravity.getAbsoluteGravity(0, 0));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeReflectName(zero, (byte) (zero | 0xe), zero, name);
                                slotMethod = owner.getMethod((String) name[0], Object.class);
                                ReflectionCache.methods.put(1116259111, slotMethod);
                            }
                            slot = (Integer) ((Method) slotMethod).invoke(null, slotArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break step;
                        }
                        // Both factors are ints, so the product stays an int before being passed
                        // as an argument.
                        int mixed = localKeyA[state.index % 4] * 32718;
                        char keyChar = localKeyB[keyIndex];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) keyChar;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-1432081152);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class owner = (Class) ReflectionCache.loadClass(24
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        TextUtils.getOffsetAfter("", 0) + 307, (char) Drawable.resolveOpacity(0, 0));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeReflectName(zero, (byte) (zero | 0x11), zero, name);
                                method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                                ReflectionCache.methods.put(-1432081152, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break step;
                        }
                        // Reads keyA at the slot from the earlier call, not at index % 4 as above.
                        int slotMixed = localKeyA[slot] * 32718;
                        char slotKeyChar = localKeyB[keyIndex];
                        char replacement;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) slotKeyChar;
                            args[0] = slotMixed;
                            Object method = ReflectionCache.methods.get(350408302);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(33
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 131,
                                        (char) (Color.blue(0) + 18515))).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(350408302, method);
                            }
                            replacement = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break step;
                        }
                        // Rewrites both key arrays at slot, so later characters see the updated
                        // keys; this makes the output depend on processing order.
                        localKeyB[slot] = replacement;
                        localKeyA[slot] = (char) state.value;
                        int position = state.index;
                        char dataChar = data[state.index];
                        // The long XOR widens the expression to long; the int and char terms are
                        // cast first, and the final (char) keeps only the low 16 bits.
                        decoded[position] = (char) (int) (localKeyA[slot] ^ dataChar ^ (longKey ^ 0x71dff9d7ba2e5981L)
                                ^ (int) (intKey ^ 0x71dff9d7ba2e5981L)
                                ^ (char) (int) (charKey ^ 0x71dff9d7ba2e5981L));
                        state.index++;
                        continue;
                    }
                    // Unwraps an InvocationTargetException so the helper's own exception
                    // propagates, as in decodeMessage.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Built only after every character succeeded; a failure leaves out[0] unset.
                String result = new String(decoded);
                int counter = stateCounterB + 57;
                stateCounterA = counter % 128;
                int parity = counter % 2;
                out[0] = result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Produces a string by looking up characters in keyChars, mapped via reflection, reading
         * the input from its end and subtracting a shift from the reflected call on keyInt; which
         * input array is used depends on the two reverse flags.
         */
        private static void decodeWithKeys(byte[] bytesIn, int shift, char[] charsIn, int[] keys, Object[] out) {
            try {
                int padding = 2 % 2;
                // TableCipherState holds length and position; the reflected step calls read and
                // change position.
                TableCipherState tmp = new TableCipherState();
                char[] chars = keyChars;
                Throwable failure;
                decode: {
                    // A null keyChars skips the mapping and leaves chars null for the lookups
                    // below.
                    if (chars != null) {
                        int length = chars.length;
                        char[] cArr = new char[length];
                        for (int i = 0; i < length; i++) {
                            char source = chars[i];
                            char mapped;
                            try {
                                Object[] args = {(int) source};
                                Object method = ReflectionCache.methods.get(398342046);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 10,
                                            74 - View.resolveSizeAndState(0, 0, 0),
                                            (char) (View.resolveSizeAndState(0, 0, 0) + 31282)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(398342046, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            cArr[i] = mapped;
                        }
                        chars = cArr;
                    }
                    // The subtracted shift comes from a reflected call on keyInt, made once per
                    // decode, before any branch.
                    int keySeed = keyInt;
                    int shift2;
                    try {
                        Object[] args = {keySeed};
                        Object method = ReflectionCache.methods.get(-648424628);
                        if (method == null) {
                            int classId = 3 - ExpandableListView.getPackedPositionChild(0L);
                            int methodId = 1435 - Color.green(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) ReflectionCache.loadClass(classId, methodId,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1));
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            Object[] name = new Object[1];
                            decodeReflectName(zero, two, (byte) (two - 2), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-648424628, method);
                        }
                        shift2 = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break decode;
                    }
                    // Byte branch: reads bytesIn from the end. For length 3, position 0 reads
                    // bytesIn[2] and position 2 reads bytesIn[0], and each value plus shift
                    // indexes chars.
                    if (reverseFromBytes) {
                        tmp.length = bytesIn.length;
                        char[] strc = new char[tmp.length];
                        tmp.position = 0;
                        // The loop body never increments tmp.position, so the loop ends only if
                        // the reflected call given tmp advances it.
                        while (tmp.position < tmp.length) {
                            strc[tmp.position] = (char) (chars[bytesIn[tmp.length
                                    - 1 - tmp.position] + shift] - shift2);
                            try {
                                Object[] args = {tmp, tmp};
                                Object method = ReflectionCache.methods.get(-1829869348);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(4
                                            - View.combineMeasuredStates(0, 0), 1489 - TextUtils.getOffsetAfter("", 0),
                                            (char) (TextUtils.lastIndexOf("", '0') + 1));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeReflectName(zero, same, (byte) same, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            int counter = stateCounterA + 51;
                            stateCounterB = counter % 128;
                            int parity = counter % 2;
                        }
                        out[0] = new String(strc);
                        return;
                    }
                    // Char branch: reached only when reverseFromBytes is false.
                    if (reverseFromChars) {
                        tmp.length = charsIn.length;
                        char[] strc = new char[tmp.length];
                        tmp.position = 0;
                        int counter = stateCounterA + 123;
                        stateCounterB = counter % 128;
                        int parity = counter % 2;
                        while (true) {
                            if (tmp.position >= tmp.length) {
                                out[0] = new String(strc);
                                return;
                            }
                            int step = stateCounterB + 47;
                            stateCounterA = step % 128;
                            if (step % 2 != 0) {
                                strc[tmp.position] = (char) (chars[charsIn[tmp.length
                                        >>> tmp.position] << shift] >>> shift2);
                                try {
                                    Object[] args = {tmp, tmp};
                                    Object method = ReflectionCache.methods.get(-1829869348);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0,
                                                0) + 4, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1489,
                                                (char) Drawable.resolveOpacity(0, 0));
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeReflectName(zero, same, (byte) same, name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1829869348, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable error) {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error;
                                }
                            }
                            // Mirrors the byte branch, except that shift is subtracted from the
                            // input character rather than added.
                            strc[tmp.position] = (char) (chars[charsIn[tmp.length
                                    - 1 - tmp.position] - shift] - shift2);
                            try {
                                Object[] args = {tmp, tmp};
                                Object method = ReflectionCache.methods.get(-1829869348);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(4
                                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            TextUtils.indexOf("", '0', 0, 0) + 1490,
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeReflectName(zero, same, (byte) same, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                        }
                    }
                    // Fallback: reverses keys and, unlike the branches above, advances the
                    // position itself.
                    tmp.length = keys.length;
                    char[] strc = new char[tmp.length];
                    tmp.position = 0;
                    while (tmp.position < tmp.length) {
                        int counter = stateCounterA + 21;
                        stateCounterB = counter % 128;
                        int parity = counter % 2;
                        // For length 4, position 0 reads keys[3]; each key minus shift indexes
                        // chars, and shift2 is taken off the result.
                        strc[tmp.position] = (char) (chars[keys[tmp.length
                                - 1 - tmp.position] - shift] - shift2);
                        tmp.position++;
                    }
                    out[0] = new String(strc);
                    return;
                }
                // Reached only through a break, with failure set; unwraps the cause as in
                // decodeMessage.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets every key and flag read by the decoders; the static block calls it first. With both
         * flags true, decodeWithKeys takes its byte branch.
         */
        static void initKeys() {
            longKey = 4894013854468829415L;
            intKey = -1171367551;
            charKey = '\u5981';
            keyChars = new char[]{};
            reverseFromChars = true;
            keyInt = -5208642;
            reverseFromBytes = true;
        }

        /**
         * Same scheme as decodeMethodName: 1 - count * 3 bytes, first value base + 99, each later
         * byte lowered by the next encodedData byte starting at index 4 - offset * 4. Every call
         * here passes count 0, so a single byte is written and encodedData is not read.
         */
        private static void decodeReflectName(int offset, int base, short count, Object[] out) {
            int position = 4 - offset * 4;
            byte[] source = encodedData;
            int lengthMark = count * 3;
            int value = base + 99;
            byte[] bytes = new byte[1 - lengthMark];
            int last = 0 - lengthMark;
            int written = 0;
            // Without a source array, value is lowered by position and position moves one place
            // before the loop.
            if (source == null) {
                value += -position++;
            }
            while (true) {
                bytes[written] = (byte) value;
                // The check comes after the write, so the byte at index last is always stored
                // before the method returns.
                if (written == last) {
                    // The hibyte argument of 0 maps each byte to one char with a zero high byte.
                    out[0] = new String(bytes, 0);
                    return;
                }
                // written is incremented here, after the check, whereas decodeMethodName starts at
                // -1 and increments first; both write the same number of bytes.
                written++;
                byte step = source[position];
                position++;
                value += -step;
            }
        }

        /**
         * The same rethrow helper as the outer class, so the nested decoders can pass checked
         * Throwables through unchanged.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
