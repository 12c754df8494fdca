/*
 * Routes data-binding lookups for its package. Layout tags go through LayoutIdHolder.ids, binding
 * ids go through StringTable.strings, and a binder request is checked against the private
 * layoutIds table before null is returned. Text the code needs, such as exception messages and
 * binding id names, is rebuilt at run time from encoded char data. The rebuilding is done by
 * helper methods found through reflection and cached in ReflectionHelper.methodCache. The
 * overridden methods and the three decrypt methods share static int counters: each adds a
 * constant, keeps the sum modulo 128 in another counter and branches on its parity.
 */
package com.ixvaza.features.bankAccountSetup.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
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

import support.BlockState;
import support.DecodeState;
import support.DecryptState;
import support.ReflectionHelper;

/**
 * Extends the androidx DataBinderMapper so the data-binding runtime can ask it for binders, layout
 * ids and binding id names. All state is static, so every instance shares the same counters and
 * tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Key values set by initKeys. decryptMessage XORs each of them with the same 64-bit constant
     * and folds all three into every output char.
     */
    private static int keyPart3;
    private static long keyLong;
    private static char keyChar3;
    /**
     * Byte source for decodeBytes, which adds its entries one by one to a running value.
     * decodeBytes reads it only when asked for more than one byte.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedBase;
    /**
     * Counter pair used by decryptMessage. Each loop pass writes (stateB + 23) % 128 into stateA,
     * and the end of a decode writes (stateA + 11) % 128 into stateB.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Counter pair for the overridden methods and the static initializer. Each step reads one of
     * them, adds a constant and stores the sum modulo 128 in the other.
     */
    private static int stateCounter;
    private static int nextIndex;
    /**
     * Layout ids known to this mapper. SparseIntArray.get returns 0 for an absent key, so the > 0
     * tests below treat any id not in the table as unknown.
     */
    private static final SparseIntArray layoutIds;

    static {
        encodedBase = 79;
        stateA = 0;
        stateB = 1;
        stateCounter = 0;
        nextIndex = 1;
        // initKeys must run before any call that reaches decryptMessage, because that method reads
        // the three key fields set here.
        initKeys();
        layoutIds = new SparseIntArray(0);
        // With stateCounter at 0 this step is 83, so nextIndex starts at 83. Later calls to
        // getLayoutId and convertBrIdToString build on that value.
        int step = stateCounter + 83;
        nextIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Sets the three key fields read by decryptMessage. It is static and package-visible, so a
     * second call only rewrites the same constants.
     */
    static void initKeys() {
        keyPart3 = -1171367551;
        keyLong = 8205551751029217665L;
        keyChar3 = (char) 5680;
    }

    /**
     * Returns no binder for a single view. A layout id found in layoutIds together with an
     * untagged view is reported as a RuntimeException whose text is rebuilt by decryptMessage.
     * Example: on a first call with stateCounter 0 the step is 59, which is odd, so the lookup
     * runs; the exit step 71 is also odd, so null is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int xoverRand = 2 % 2;
        int step = stateCounter + 59;
        nextIndex = step % 128;
        if (step % 2 == 0) {
            layoutIds.get(layoutId);
            ((Object) null).hashCode();
            throw null;
        }
        // Both conditions must hold: the id must be registered and the view must carry no tag. A
        // tagged view or an unknown id goes straight to the exit step.
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The key is 1 minus the sign of elapsedRealtime, so a positive clock reading gives
            // key 0 and a zero reading gives 1.
            char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            char[] first = {};
            char[] second = {};
            // Packed position 0 is a group position, for which getPackedPositionChild returns -1,
            // so offset is -1 - (-1) = 0.
            int offset = -1 - ExpandableListView.getPackedPositionChild(0L);
            char[] data = {};
            Object[] result = new Object[1];
            decryptMessage(key, first, second, offset, data, result);
            // decryptMessage fills the single result slot before this cast. intern() makes equal
            // message texts share one String instance.
            String message = ((String) result[0]).intern();
            throw new RuntimeException(message);
        }
        int exitStep = stateCounter + 71;
        nextIndex = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Array form of getDataBinder. Only views[0] is inspected, and a null or empty array falls
     * through to the exit step and returns null. Trace from stateCounter 0: step 23 is odd, so
     * nextIndex becomes 23; next becomes 42, so stateCounter becomes 42, which is even, so the tag
     * check runs.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int xoverRand = 2 % 2;
        int step = stateCounter + 23;
        int next = step % 128;
        nextIndex = next;
        if (step % 2 == 0) {
            throw null;
        }
        // A null array skips the whole check and leaves stateCounter unchanged.
        if (views != null) {
            next += 19;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                int length = views.length;
                throw null;
            }
            // views.length is tested first, so views[0] is only read from a non-empty array.
            if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
                char key = (char) TextUtils.indexOf("", "", 0);
                char[] first = {};
                char[] second = {};
                // The thread id shifted right by 22 bits is 0 for any thread id below 2^22.
                int offset = android.os.Process.myTid() >> 22;
                char[] data = {};
                Object[] result = new Object[1];
                decryptMessage(key, first, second, offset, data, result);
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
        }
        // With stateCounter at 42 from the trace above, exitStep is 97 and nextIndex becomes 97.
        // The parity is computed but does not change the returned null.
        int exitStep = stateCounter + 55;
        nextIndex = exitStep % 128;
        int parity = exitStep % 2;
        return null;
    }

    /**
     * Maps a layout tag to its id through LayoutIdHolder.ids. It returns 0 when the tag is null or
     * not in the map, the same value SparseIntArray gives for an absent entry. The counters move
     * on every call, so the branch taken depends on earlier calls.
     */
    @Override
    public int getLayoutId(String tag) {
        int xoverRand = 2 % 2;
        int next = nextIndex;
        int step = next + 79;
        stateCounter = step % 128;
        int parity = step % 2;
        int layoutId = 0;
        if (tag == null) {
            // Trace from nextIndex 83: next becomes 128 and stateCounter becomes 0, which is even,
            // so a null tag returns 0.
            next += 45;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return 0;
        }
        // HashMap.get returns null for a tag that was never put, which leaves layoutId at its
        // starting value of 0.
        Number number = (Integer) LayoutIdHolder.ids.get(tag);
        if (number != null) {
            // From nextIndex 83, lookupStep is 168, which is even, so the id is read in the else
            // branch.
            int lookupStep = nextIndex + 85;
            stateCounter = lookupStep % 128;
            if (lookupStep % 2 != 0) {
                layoutId = number.intValue();
                int trap = 24 / 0;
            } else {
                layoutId = number.intValue();
            }
        }
        return layoutId;
    }

    /**
     * Looks up the name of a binding id in StringTable.strings. The first call initializes
     * StringTable, whose static block rebuilds ids 0 to 10. SparseArray.get yields null for any
     * other id. From nextIndex 83 the step is 128 and the parity 0, so the plain branch is taken.
     */
    @Override
    public String convertBrIdToString(int id) {
        int xoverRand = 2 % 2;
        int step = nextIndex + 45;
        stateCounter = step % 128;
        int parity = step % 2;
        Object value = StringTable.strings.get(id);
        String name;
        if (parity != 0) {
            name = (String) value;
            int trap = 7 / 0;
        } else {
            name = (String) value;
        }
        return name;
    }

    /**
     * Lists the mappers the runtime should also search, in a fixed order: the androidx base
     * adapters mapper first, then three app module mappers. A fresh list and fresh instances are
     * built on each call, and the list is sized for exactly four entries.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        int xoverRand = 2 % 2;
        ArrayList<DataBinderMapper> list = new ArrayList<>(4);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.ixvaza.utils.DataBinderMapperImpl());
        list.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
        list.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
        // The counter step runs after the list is built, so it has no effect on the returned
        // value.
        int step = nextIndex + 35;
        stateCounter = step % 128;
        int parity = step % 2;
        return list;
    }

    // Decodes an obfuscated message into result[0] using reflectively resolved helpers.
    private static void decryptMessage(char key, char[] first, char[] second, int offset, char[] data,
            Object[] result) {
        // Every Throwable, including checked ones from reflection, is passed to rethrowUnchecked
        // at the end. Callers therefore see the original exception type without a throws clause.
        try {
            int xoverRand = 2 % 2;
            // DecodeState carries the running index and the value that the reflective helpers
            // update. The loop reads state.index and state.value back from it after the helper
            // calls.
            DecodeState state = new DecodeState();
            int firstLength = first.length;
            char[] firstCopy = new char[firstLength];
            int secondLength = second.length;
            char[] secondCopy = new char[secondLength];
            // The inputs are copied before they are changed, so the caller's arrays keep their
            // contents.
            System.arraycopy(first, 0, firstCopy, 0, firstLength);
            System.arraycopy(second, 0, secondCopy, 0, secondLength);
            // The key is mixed into the first copy and the offset into the second before decoding
            // starts. Different keys and offsets therefore give different output from the same
            // data.
            firstCopy[0] ^= key;
            secondCopy[2] += (char) offset;
            int dataLength = data.length;
            // One output char is produced per data char, so the message length equals data.length.
            char[] output = new char[dataLength];
            state.index = 0;
            // Each pass writes exactly one output char at state.index and then advances the index
            // by one. An exception from any helper leaves the loop through the decode block.
            while (state.index < dataLength) {
                int step = stateB + 23;
                stateA = step % 128;
                int parity = step % 2;
                Throwable error;
                decode: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] params = {state};
                        // The method is looked up once and stored in the shared cache under a
                        // fixed key. Later passes and later calls reuse it without calling
                        // findClass or decodeBytes again.
                        Object method = ReflectionHelper.methodCache.get(1264827685);
                        if (method == null) {
                            // Color.red(0) is 0, so the second findClass argument is 971. The
                            // method found takes a single Object, which is the state.
                            Class targetClass = (Class) ReflectionHelper.findClass((ViewConfiguration.getEdgeSlop()
                                    >> 16) + 14, 971 - Color.red(0), (char) (-1 - android.os.Process.getGidForName("")));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, start, (byte) (start + 2), name);
                            method = targetClass.getMethod((String) name[0], Object.class);
                            ReflectionHelper.methodCache.put(1264827685, method);
                        }
                        // The first helper returns an index into secondCopy, used to pick the
                        // entries read in this pass.
                        firstIndex = (Integer) ((Method) method).invoke(null, params);
                        Object[] secondParams = {state};
                        Object secondMethod = ReflectionHelper.methodCache.get(1116259111);
                        if (secondMethod == null) {
                            Class targetClass = (Class) ReflectionHelper.findClass(38
                                    - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 525,
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, start, (byte) (start + 1), name);
                            secondMethod = targetClass.getMethod((String) name[0], Object.class);
                            ReflectionHelper.methodCache.put(1116259111, secondMethod);
                        }
                        // The second helper returns the position that this pass rewrites in both
                        // copies.
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondParams);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    // The key char is taken cyclically, at index modulo 4, and scaled by 32718 in
                    // int arithmetic. For example, index 5 uses firstCopy[1].
                    int scaledFirst = firstCopy[state.index % 4] * 32718;
                    char secondValue = secondCopy[firstIndex];
                    try {
                        Object[] params = new Object[3];
                        params[2] = (int) secondValue;
                        params[1] = scaledFirst;
                        params[0] = state;
                        // This helper returns nothing. It is called for its effect on state, whose
                        // value field is read back further down.
                        Object method = ReflectionHelper.methodCache.get(-1432081152);
                        if (method == null) {
                            // makeMeasureSpec(0, 0) and resolveSize(0, 0) are both 0, so the first
                            // two findClass arguments are 23 and 307.
                            Class targetClass = (Class) ReflectionHelper.findClass(23
                                    - View.MeasureSpec.makeMeasureSpec(0, 0), View.resolveSize(0, 0) + 307,
                                    (char) (MotionEvent.axisFromString("") + 1));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, start, (byte) start, name);
                            method = targetClass.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionHelper.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    // Unlike the earlier scale, this one uses the position returned by the second
                    // helper, not the cyclic index.
                    int scaledSecond = firstCopy[secondIndex] * 32718;
                    char mixedValue = secondCopy[firstIndex];
                    char combined;
                    try {
                        Object[] params = new Object[2];
                        params[1] = (int) mixedValue;
                        params[0] = scaledSecond;
                        Object method = ReflectionHelper.methodCache.get(350408302);
                        if (method == null) {
                            method = ((Class) ReflectionHelper.findClass(33 - (android.os.Process.myPid() >> 22),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 131,
                                    (char) (18515 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                                    .getMethod("", int.class, int.class);
                            ReflectionHelper.methodCache.put(350408302, method);
                        }
                        // The combining helper takes two ints and returns a boxed Character, which
                        // is unboxed into combined.
                        combined = (Character) ((Method) method).invoke(null, params);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    // Both copies are updated at secondIndex, so later passes read the updated
                    // entries instead of the original ones.
                    secondCopy[secondIndex] = combined;
                    firstCopy[secondIndex] = state.value;
                    int outIndex = state.index;
                    char current = data[state.index];
                    // The output char is the XOR of the updated key entry, the data char and the
                    // three key fields, each XORed with 0x71dff9d7ba2e5981L. The long result is
                    // narrowed to int and then to char, so only the low 16 bits remain.
                    output[outIndex] = (char) (int) (firstCopy[secondIndex] ^ current ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyPart3 ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyChar3 ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException. The cause
                // is rethrown when present, so the helper's own exception reaches the caller.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The finished text is stored in result[0], the single out slot the callers read once
            // the call returns.
            String message = new String(output);
            int exitStep = stateA + 11;
            stateB = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = message;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Builds a name string from a running byte value. The first byte is 116 - 3 * seed, and each
     * later byte adds the next entry of encodedBytes, starting at offset * 4 + 4. The byte count
     * is length * 4 + 1, so a length of 0 stores only the start value and returns before reading
     * encodedBytes.
     */
    private static void decodeBytes(byte length, byte offset, byte seed, Object[] result) {
        int last = length * 4;
        byte[] source = encodedBytes;
        int value = 116 - seed * 3;
        int position = offset * 4 + 4;
        byte[] bytes = new byte[last + 1];
        int index = 0;
        if (source == null) {
            value = last + value;
            position++;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) puts the given high byte, 0 here, above each byte.
                // Every byte therefore maps to a char from 0 to 255, whatever the platform
                // charset.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += source[position];
            position++;
        }
    }

    /**
     * Generic rethrow: T is inferred as RuntimeException at the call sites, so a checked Throwable
     * passes out unwrapped and undeclared. The RuntimeException return type only lets callers
     * write throw rethrowUnchecked(t).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the names of binding ids 0 to 10. The JVM runs the static block once, on first use of
     * the class, so the decoding cost is paid lazily.
     */
    static final class StringTable {
        /**
         * Key chars set by initStrings. decryptString turns keyA into the table width.
         * decryptChars mixes keyE and keyB into its rounds and passes keyC and keyD as the round
         * keys for the two halves.
         */
        private static char keyA;
        private static char keyB;
        /**
         * Encoded lookup table for decryptString. That method maps each entry through a helper
         * into a new array and indexes the new array, leaving this field unchanged.
         */
        private static char[] keyChars;
        private static char keyC;
        private static char keyD;
        private static char keyE;
        /**
         * Byte source for this class's decodeBytes. decryptChars also passes its length as the
         * seed.
         */
        private static final byte[] encodedBytes = {};
        private static final int encodedBase;
        /**
         * Counters stepped the same way as the outer class's: each step adds a constant to one
         * counter and keeps the sum modulo 128 in the other.
         */
        private static int stateA;
        private static int stateB;
        private static int sIndex;
        private static int nextIndex;
        // Binding id names, decoded when the class loads.
        static final SparseArray<String> strings;

        static {
            encodedBase = 36;
            stateA = 0;
            stateB = 1;
            sIndex = 0;
            nextIndex = 1;
            // initStrings runs before any decode call, so keyA, keyChars and the round keys are
            // set when the first entry is built.
            initStrings();
            // A capacity of 11 matches the eleven entries put below, keys 0x0 through 0xa.
            strings = new SparseArray<>(11);
            Object[] result705 = new Object[1];
            // Each entry uses one of two decoders. decryptString takes data, a byte key and an
            // output length; decryptChars takes an output length and data. The arguments mix fixed
            // numbers with platform calls.
            decryptString(new char[]{}, (byte) (45 - (android.os.Process.myPid() >> 22)),
                    3 - (byte) KeyEvent.getModifierMetaStateMask(), result705);
            strings.put(0x0, ((String) result705[0]).intern());

            result705 = new Object[1];
            // Color.alpha(0) is 0, so this entry asks decryptString for 11 chars.
            decryptString(new char[]{}, (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 17),
                    Color.alpha(0) + 11, result705);
            strings.put(0x1, ((String) result705[0]).intern());

            // The length for entry 2 is 12 minus the sign of the CPU time, so a positive reading
            // gives 11.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            result705 = new Object[1];
            decryptString(new char[]{}, (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 27),
                    12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), result705);
            strings.put(0x2, ((String) result705[0]).intern());

            result705 = new Object[1];
            // resolveSizeAndState(0, 0, 0) is 0, so this entry decodes 8 chars.
            decryptChars(View.resolveSizeAndState(0, 0, 0) + 8, new char[]{}, result705);
            strings.put(0x3, ((String) result705[0]).intern());

            result705 = new Object[1];
            // getPackedPositionType(0L) is the group type 0, so this entry decodes 14 chars.
            decryptChars(ExpandableListView.getPackedPositionType(0L) + 14, new char[]{}, result705);
            strings.put(0x4, ((String) result705[0]).intern());

            result705 = new Object[1];
            decryptChars(8 - (ViewConfiguration.getWindowTouchSlop() >> 8), new char[]{}, result705);
            strings.put(0x5, ((String) result705[0]).intern());

            result705 = new Object[1];
            // getPackedPositionGroup(0L) is 0, so the byte key for this entry is 106 and the
            // length is 4 minus the shifted pid.
            decryptString(new char[]{}, (byte) (106 - ExpandableListView.getPackedPositionGroup(0L)),
                    4 - (android.os.Process.myPid() >> 22), result705);
            strings.put(0x6, ((String) result705[0]).intern());

            result705 = new Object[1];
            decryptChars(5 - TextUtils.indexOf("", ""), new char[]{}, result705);
            strings.put(0x7, ((String) result705[0]).intern());

            result705 = new Object[1];
            decryptChars(10 - (ViewConfiguration.getFadingEdgeLength() >> 16), new char[]{}, result705);
            strings.put(0x8, ((String) result705[0]).intern());

            result705 = new Object[1];
            decryptString(new char[]{}, (byte) (51 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                    12 - ExpandableListView.getPackedPositionGroup(0L), result705);
            strings.put(0x9, ((String) result705[0]).intern());

            // complexToFloat(0) is 0.0, so the sign term is 0 and the byte key is 83.
            float complexToFloat = TypedValue.complexToFloat(0);
            result705 = new Object[1];
            decryptString(new char[]{}, (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 83),
                    android.os.Process.getGidForName("") + 6, result705);
            strings.put(0xa, ((String) result705[0]).intern());

            // The closing counter step uses sIndex, which the decoders above do not change, so it
            // sees the starting value 0.
            int step = sIndex + 19;
            nextIndex = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }

        // Block decoder over pairs of chars; the round function is resolved reflectively.
        private static void decryptChars(int length, char[] data, Object[] result) {
            // Each pair of chars goes through 16 rounds. A round rewrites the right half from the
            // left, then the left from the new right, using helper results. The data length must
            // be even, because index + 1 is read for every pair. The result keeps the first length
            // chars of output, so length may not exceed data.length.
            try {
                int xoverRand = 2 % 2;
                BlockState state = new BlockState();
                char[] output = new char[data.length];
                state.index = 0;
                // pair is reused for every block and refilled from data at the start of each outer
                // pass.
                char[] pair = new char[2];
                int step = stateA + 31;
                stateB = step % 128;
                int parity = step % 2;
                while (state.index < data.length) {
                    int loopStep = stateA + 77;
                    stateB = loopStep % 128;
                    int loopParity = loopStep % 2;
                    pair[0] = data[state.index];
                    pair[1] = data[state.index + 1];
                    // sum starts at 58224 and drops by 40503 after each round in plain int
                    // arithmetic. Round 1 uses 17721, round 2 uses -22782, and after 16 rounds sum
                    // has reached -589824.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable error;
                        decode: {
                            if (round < 16) {
                                char right = pair[1];
                                char left = pair[0];
                                // Java precedence groups this as (left + sum) XOR ((left << 4) +
                                // the low 16 bits of keyE XOR the constant), because + binds
                                // tighter than ^.
                                int mixed = left + sum ^ (left << 4) + (char) (int) (keyE ^ 0x82521d3608fd4743L);
                                int shifted = left >>> 5;
                                char roundKey = keyC;
                                char decodedRight;
                                try {
                                    Object[] params = new Object[4];
                                    params[3] = (int) roundKey;
                                    params[2] = shifted;
                                    params[1] = mixed;
                                    params[0] = (int) right;
                                    // The round helper takes the half to update, the mixed value,
                                    // the shifted value and the round key, and returns the updated
                                    // half as a boxed Character.
                                    Object method = ReflectionHelper.methodCache.get(-1727891620);
                                    if (method == null) {
                                        int nameLength = 12 - TextUtils.indexOf("", '0');
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class targetClass = (Class) ReflectionHelper.findClass(nameLength,
                                                1500 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1),
                                                (char) TextUtils.getOffsetAfter("", 0));
                                        byte zero = (byte) 0;
                                        // The seed passed to decodeBytes is this class's
                                        // encodedBytes length, narrowed to byte.
                                        byte count = (byte) encodedBytes.length;
                                        Object[] name = new Object[1];
                                        decodeBytes(zero, (byte) zero, count, name);
                                        method = targetClass.getMethod((String) name[0], int.class, int.class, int.class,
                                                int.class);
                                        ReflectionHelper.methodCache.put(-1727891620, method);
                                    }
                                    decodedRight = (Character) ((Method) method).invoke(null, params);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                pair[1] = decodedRight;
                                char currentLeft = pair[0];
                                int mixedRight = decodedRight + sum
                                        ^ (decodedRight << 4) + (char) (int) (keyB ^ 0x82521d3608fd4743L);
                                int shiftedRight = decodedRight >>> 5;
                                char secondRoundKey = keyD;
                                char decodedLeft;
                                try {
                                    Object[] params = new Object[4];
                                    params[3] = (int) secondRoundKey;
                                    params[2] = shiftedRight;
                                    params[1] = mixedRight;
                                    params[0] = (int) currentLeft;
                                    // Both halves share one cache key. Once the first half has
                                    // stored the helper, this lookup finds it and its own
                                    // resolution block is skipped.
                                    Object method = ReflectionHelper.methodCache.get(-1727891620);
                                    if (method == null) {
                                        int nameLength = android.os.Process.getGidForName("") + 14;
                                        int classId = 1501 - TextUtils.getCapsMode("", 0, 0);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class targetClass = (Class) ReflectionHelper.findClass(nameLength, classId,
                                                (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1)));
                                        byte zero = (byte) 0;
                                        byte count = (byte) encodedBytes.length;
                                        Object[] name = new Object[1];
                                        decodeBytes(zero, (byte) zero, count, name);
                                        method = targetClass.getMethod((String) name[0], int.class, int.class, int.class,
                                                int.class);
                                        ReflectionHelper.methodCache.put(-1727891620, method);
                                    }
                                    decodedLeft = (Character) ((Method) method).invoke(null, params);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                pair[0] = decodedLeft;
                                // After both halves are updated, the round constant and the
                                // counter advance. The loop ends when round reaches 16.
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // After the last round, the pair is written back to output at the same
                            // positions it was read from.
                            output[state.index] = pair[0];
                            output[state.index + 1] = pair[1];
                            try {
                                // This helper receives the state twice. This method never advances
                                // state.index itself, so the outer loop depends on this call to
                                // move on to the next pair.
                                Object[] params = {state, state};
                                Object method = ReflectionHelper.methodCache.get(632818852);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionHelper.findClass(56
                                            - TextUtils.indexOf("", '0', 0), KeyEvent.keyCodeFromString("") + 1543,
                                            (char) Drawable.resolveOpacity(0, 0));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, start, (byte) (start + 2), name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionHelper.methodCache.put(632818852, method);
                                }
                                ((Method) method).invoke(null, params);
                                // break leaves the inner loop only when the helper returned
                                // normally. A failure falls through to the code that unwraps and
                                // rethrows.
                                break;
                            } catch (Throwable t) {
                                error = t;
                            }
                        }
                        // The cause of an InvocationTargetException is thrown in its place, so the
                        // error that escapes is the helper's own.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // String(char[], int, int) copies chars 0 to length - 1, so any later chars of
                // output are dropped.
                result[0] = new String(output, 0, length);
            } catch (Throwable t) {
                throw rethrowUnchecked(t);
            }
        }

        // Table-based pair decoder; the table and its width are decoded reflectively first.
        private static void decryptString(char[] data, byte key, int length, Object[] result) {
            // Rebuilds a string of length chars in three stages. First, helpers turn keyChars into
            // a lookup table and keyA into the table width. Then each pair of data chars is mapped
            // to two table cells. Finally every char is XORed with 0x359a.
            try {
                int xoverRand = 2 % 2;
                DecryptState state = new DecryptState();
                char[] table = keyChars;
                Throwable error;
                decode: {
                    // A null keyChars skips the mapping and leaves table null. With the empty
                    // array set by initStrings, the loop runs zero times and table becomes a new
                    // empty array.
                    if (table != null) {
                        int step = stateB + 99;
                        stateA = step % 128;
                        int parity = step % 2;
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            char entry = table[i];
                            char decoded;
                            try {
                                Object[] params = {(int) entry};
                                Object method = ReflectionHelper.methodCache.get(-575367556);
                                if (method == null) {
                                    // getPackedPositionChild(0L) is -1 and Color.blue(0) is 0, so
                                    // the last two findClass arguments are 1285 and the char 7695.
                                    Class targetClass = (Class) ReflectionHelper.findClass((ViewConfiguration.getMinimumFlingVelocity()
                                            >> 16) + 18, ExpandableListView.getPackedPositionChild(0L) + 1286,
                                            (char) (7695 - Color.blue(0)));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, start, (byte) start, name);
                                    method = targetClass.getMethod((String) name[0], int.class);
                                    ReflectionHelper.methodCache.put(-575367556, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, params);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            decodedTable[i] = decoded;
                        }
                        // The mapped copy replaces only the local reference; keyChars still holds
                        // the encoded entries for the next call.
                        table = decodedTable;
                    }
                    // The width comes from the same one-int helper as the table entries. It is
                    // used as the row length when turning a row and column into a table index.
                    char encodedWidth = keyA;
                    char width;
                    try {
                        Object[] params = {(int) encodedWidth};
                        Object method = ReflectionHelper.methodCache.get(-575367556);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionHelper.findClass(TextUtils.getOffsetAfter("",
                                    0) + 18, TextUtils.lastIndexOf("", '0', 0, 0) + 1286,
                                    (char) (View.MeasureSpec.getMode(0) + 7695));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, start, (byte) start, name);
                            method = targetClass.getMethod((String) name[0], int.class);
                            ReflectionHelper.methodCache.put(-575367556, method);
                        }
                        width = (Character) ((Method) method).invoke(null, params);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    char[] output = new char[length];
                    int pairLimit;
                    // An odd length leaves one unpaired last char, decoded on its own by
                    // subtracting the key; for example, data 100 with key 45 gives 55. The key is
                    // a signed byte, so a negative key adds instead.
                    if (length % 2 != 0) {
                        pairLimit = length - 1;
                        output[pairLimit] = (char) (data[pairLimit] - key);
                    } else {
                        pairLimit = length;
                    }
                    // With fewer than two chars to pair there is nothing for the pair loop to do,
                    // so length 0 or 1 skips it.
                    if (pairLimit > 1) {
                        int step = stateB + 49;
                        stateA = step % 128;
                        int parity = step % 2;
                        state.index = 0;
                        while (state.index < pairLimit) {
                            state.first = data[state.index];
                            state.second = data[state.index + 1];
                            // Two equal chars in a pair are not looked up in the table; each is
                            // shifted by the key like the unpaired last char.
                            if (state.first == state.second) {
                                output[state.index] = (char) (state.first - key);
                                output[state.index + 1] = (char) (state.second - key);
                            } else {
                                int cellIndex;
                                try {
                                    // The 13-argument helper receives the state and the width in a
                                    // repeating pattern and returns a cell index. The branches
                                    // below read state.rowX, colX, height and size, which nothing
                                    // else in this method sets.
                                    Object[] params = new Object[13];
                                    params[12] = state;
                                    params[11] = (int) width;
                                    params[10] = state;
                                    params[9] = state;
                                    params[8] = (int) width;
                                    params[7] = state;
                                    params[6] = state;
                                    params[5] = (int) width;
                                    params[4] = state;
                                    params[3] = state;
                                    params[2] = (int) width;
                                    params[1] = state;
                                    params[0] = state;
                                    Object method = ReflectionHelper.methodCache.get(33825412);
                                    if (method == null) {
                                        Class targetClass = (Class) ReflectionHelper.findClass(4
                                                - KeyEvent.keyCodeFromString(""), 1612 - TextUtils.indexOf("", "", 0),
                                                (char) (TextUtils.getCapsMode("", 0, 0) + 65419));
                                        byte zero = (byte) 0;
                                        byte start = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeBytes(zero, start, (byte) (start + 3), name);
                                        method = targetClass.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class);
                                        ReflectionHelper.methodCache.put(33825412, method);
                                    }
                                    cellIndex = (Integer) ((Method) method).invoke(null, params);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                // When the returned index equals state.size, a second helper
                                // supplies the first cell. The second cell is at row height,
                                // column size.
                                if (cellIndex == state.size) {
                                    int firstCell;
                                    try {
                                        Object[] params = new Object[11];
                                        params[10] = state;
                                        params[9] = (int) width;
                                        params[8] = state;
                                        params[7] = (int) width;
                                        params[6] = (int) width;
                                        params[5] = state;
                                        params[4] = state;
                                        params[3] = (int) width;
                                        params[2] = (int) width;
                                        params[1] = state;
                                        params[0] = state;
                                        Object method = ReflectionHelper.methodCache.get(1801869758);
                                        if (method == null) {
                                            int nameLength = TextUtils.indexOf("", "", 0) + 17;
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            method = ((Class) ReflectionHelper.findClass(nameLength,
                                                    39 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                                    + 12035)))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            ReflectionHelper.methodCache.put(1801869758, method);
                                        }
                                        firstCell = (Integer) ((Method) method).invoke(null, params);
                                    } catch (Throwable t) {
                                        // This catch unwraps the cause itself instead of leaving
                                        // through the decode block; either way the helper's own
                                        // exception is what escapes.
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    // Cells are numbered row-major: row r, column c is cell r *
                                    // width + c. For width 5, row 2, column 3 is cell 13.
                                    int secondCell = state.height * width + state.size;
                                    output[state.index] = table[firstCell];
                                    output[state.index + 1] = table[secondCell];
                                } else if (state.rowX == state.height) {
                                    // When rowX equals height, both columns step back by one with
                                    // wraparound. Adding width - 1 before the modulo avoids a
                                    // negative value, so with width 5 column 0 becomes 4 and
                                    // column 3 becomes 2.
                                    state.colX = (state.colX + width - 1) % width;
                                    state.size = (state.size + width - 1) % width;
                                    int rowX = state.rowX * width + state.colX;
                                    int size = state.height * width + state.size;
                                    output[state.index] = table[rowX];
                                    output[state.index + 1] = table[size];
                                    int branchStep = stateB + 29;
                                    stateA = branchStep % 128;
                                    int branchParity = branchStep % 2;
                                } else {
                                    // Otherwise the rows are kept and the columns swapped. The
                                    // first char takes row rowX, column size; the second takes row
                                    // height, column colX.
                                    int size = state.rowX * width + state.size;
                                    int colX = state.height * width + state.colX;
                                    output[state.index] = table[size];
                                    output[state.index + 1] = table[colX];
                                }
                            }
                            // The index moves by two for every pair, including pairs of equal
                            // chars.
                            state.index += 2;
                            int loopStep = stateB + 107;
                            stateA = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                    }
                    // The final XOR with 0x359a covers every char, including the unpaired last
                    // one; applying the same XOR twice returns the original value.
                    for (int i = 0; i < length; i++) {
                        output[i] ^= 0x359a;
                    }
                    result[0] = new String(output);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable t) {
                throw rethrowUnchecked(t);
            }
        }

        /**
         * Sets the key chars and an empty keyChars table. The static block calls this before the
         * first decode; decryptString reads keyA and keyChars, and decryptChars reads keyB through
         * keyE.
         */
        static void initStrings() {
            keyA = (char) 0x50bd;
            keyChars = new char[] {};
            keyD = (char) 0xf31e;
            keyE = (char) 0x7210;
            keyC = (char) 0x63ed;
            keyB = (char) 0x8707;
        }

        /**
         * Uses the same running-sum scheme as the outer class's decodeBytes with different
         * constants. The first byte is 2 * seed + 103 and the count is 1 - 3 * length, so length 0
         * yields exactly one byte and returns before encodedBytes is read.
         */
        private static void decodeBytes(byte length, int offset, short seed, Object[] result) {
            int size = 1 - length * 3;
            byte[] source = encodedBytes;
            int position = 4 - offset * 4;
            int value = seed * 2 + 103;
            byte[] bytes = new byte[size];
            int index;
            if (source == null) {
                value = size + value;
                position++;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                int next = index + 1;
                bytes[index] = (byte) value;
                if (next == size) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                value += source[position];
                position++;
                index = next;
            }
        }

        /**
         * Same generic rethrow as the outer class's rethrowUnchecked, used by both decoders in
         * this class.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Tag-to-layout-id map read by getLayoutId. It is created empty, so getLayoutId finds an id
     * only for tags put into it afterwards.
     */
    static final class LayoutIdHolder {
        static final HashMap<String, Integer> ids = new HashMap<>(0);
    }
}
