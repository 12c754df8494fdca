/*
 * Supplies the data binding lookups for this cart feature module: binders for a layout id, layout
 * ids for tag strings, names for binding resource ids, and the list of mappers from other modules.
 * The layout table, the tag table and the id-name table are all static and are built when their
 * class is first loaded. The names in InnerBrLookup are not stored as literals. A static
 * initializer decodes each one through decodeBlocks or decodeChars and interns it. Those decoders,
 * and decodeString for the exception messages, find helper methods reflectively by decoded names
 * and cache them in ReflectionCache.cache under fixed integer keys. The small counters updated mod
 * 128 throughout choose between branches by their parity.
 */
package com.ixvaza.features.sale.cart;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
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

import support.BlockCipher;
import support.ChunkState;
import support.DecodeCursor;
import support.ReflectionCache;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Per-character seed passed as the second int argument to the reflective transform in
     * decodeString. It is set only by initKeySeed, which the static initializer calls before any
     * method can run.
     */
    private static int keySeed;
    /**
     * Byte table that decodeMethodName reads from to build reflective method names.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_BASE;
    /**
     * flowState and flowSeed are counters kept in the range 0 to 127 by the decoding loops. Each
     * update adds a constant to one of them and stores the sum mod 128 in the other.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * branchState and branchSeed are counters that the public overrides update the same way. Their
     * parity selects a branch in getDataBinder and getLayoutId.
     */
    private static int branchState;
    private static int branchSeed;
    /**
     * Maps a layout id to a positive value when that layout has a binding here. SparseIntArray.get
     * returns 0 for a missing key, so an id with no entry counts as unknown.
     */
    private static final SparseIntArray viewIds;

    static {
        NAME_BASE = 212;
        flowState = 0;
        flowSeed = 1;
        branchState = 0;
        branchSeed = 1;
        // Must run before anything calls decodeString, because each decoded character is mixed
        // with keySeed.
        initKeySeed();
        viewIds = new SparseIntArray(0);
        // Advances the counter pair: for example, branchSeed 1 gives step 10, so branchState
        // becomes 10.
        int step = branchSeed + 9;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the binding for a single root view. A layout is treated as known when viewIds holds
     * a positive value for it. For a known layout whose root has no tag, the method throws a
     * RuntimeException whose message is decoded at that moment. In every other case it returns
     * null, which tells the data binding framework that this mapper has no binding for the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int unused = 2 % 2;
        // The parity of branchSeed + 7 chooses the path: an odd step leaves through the first
        // branch, an even one goes on to the layout check.
        int step = branchSeed + 7;
        branchState = step % 128;
        if (step % 2 != 0) {
            viewIds.get(layoutId);
            ((Object) null).hashCode();
            throw null;
        }
        // Both conditions must hold to throw: the layout has an entry in viewIds and the view has
        // no tag.
        if (viewIds.get(layoutId) > 0 && view.getTag() == null) {
            int length = (android.os.Process.myTid() >> 22) + 20;
            int offset = 201 - TextUtils.lastIndexOf("", '0');
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The chained comparison reduces elapsedRealtime to its sign, -1, 0 or 1, before the
            // constant is added.
            int rotation = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13;
            char[] encoded = {};
            Object[] out = new Object[1];
            // decodeString writes its result into out[0]. The string is interned so that equal
            // messages share one instance.
            decodeString(length, offset, false, rotation, encoded, out);
            String message = ((String) out[0]).intern();
            throw new RuntimeException(message);
        }
        // Updates the counter after the checks pass; the parity is computed but has no effect on
        // the null result.
        int step2 = branchSeed + 37;
        branchState = step2 % 128;
        int parity = step2 % 2;
        return null;
    }

    /**
     * Same as the single-view binder, but for layouts inflated as several root views. Only
     * views[0] is checked for a tag. A null or empty array returns null at once, with no counter
     * update and no lookup.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        int unused = 2 % 2;
        // Guards the views[0] access below against a null or empty array.
        if (views != null && views.length != 0) {
            int step = branchSeed + 115;
            branchState = step % 128;
            int parity = step % 2;
            if (viewIds.get(layoutId) > 0) {
                int step2 = branchState + 105;
                branchSeed = step2 % 128;
                int parity2 = step2 % 2;
                if (views[0].getTag() == null) {
                    // The platform value is shifted right by 16 bits before being subtracted from
                    // the constant; the result becomes the decoded message length.
                    int length = 20 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int offset = TextUtils.indexOf("", '0', 0) + 203;
                    int rotation = (android.os.Process.myTid() >> 22) + 14;
                    char[] encoded = {};
                    Object[] out = new Object[1];
                    // A message is decoded only on this failure path, so a successful lookup never
                    // pays for reflection.
                    decodeString(length, offset, false, rotation, encoded, out);
                    String message = ((String) out[0]).intern();
                    throw new RuntimeException(message);
                }
            }
        }
        return null;
    }

    /**
     * Maps a layout tag string to a layout id through InnerLayoutIdLookup.sKeys. A null tag always
     * returns 0. A tag found in the map returns its stored id.
     */
    @Override
    public int getLayoutId(String tag) {
        int unused = 2 % 2;
        // The parity of branchState + 21 picks the default returned for a non-null tag that is not
        // in the map. When branchState is 0 the step is 21, which is odd, so the default stays 0.
        // When branchState is 1 the step is 22, which is even, so the default is 1.
        int step = branchState + 21;
        branchSeed = step % 128;
        int parity = step % 2;
        int layoutId = 0;
        if (parity == 0) {
            if (tag == null) {
                return 0;
            }
            layoutId = 1;
        } else if (tag == null) {
            return 0;
        }
        // The map holds Integer values. A hit is unboxed, and a miss (null) keeps the default
        // chosen above.
        Number tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal != null) {
            int step2 = branchState + 7;
            branchSeed = step2 % 128;
            int parity2 = step2 % 2;
            layoutId = tmpVal.intValue();
            int step3 = branchState + 59;
            branchSeed = step3 % 128;
            int parity3 = step3 % 2;
        }
        return layoutId;
    }

    /**
     * Returns the name stored for a binding resource id, or null when the id has no entry, because
     * SparseArray.get returns null by default. The first call loads InnerBrLookup, and its static
     * initializer decodes all eleven names at that point.
     */
    @Override
    public String convertBrIdToString(int localId) {
        int unused = 2 % 2;
        int step = branchSeed + 59;
        branchState = step % 128;
        int parity = step % 2;
        // Reading InnerBrLookup.sKeys is what triggers that class's initialization; later calls
        // find the array already built.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        int step2 = branchSeed + 33;
        branchState = step2 % 128;
        if (step2 % 2 != 0) {
            int failure = 85 / 0;
        }
        return tmpVal;
    }

    /**
     * Returns one mapper from each of the four modules this feature builds on, in a fixed order.
     * The data binding framework consults them for layouts and ids that this mapper does not
     * handle. A new list and new mapper instances are created on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        int unused = 2 % 2;
        // The capacity of 4 matches the four add calls that follow.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
        result.add(new com.ixvaza.utils.DataBinderMapperImpl());
        result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
        int step = branchState + 53;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            int failure = 41 / 0;
        }
        return result;
    }

    // Decodes a character array into out[0]; the per-character transforms are looked up
    // reflectively and cached in ReflectionCache.
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] out) {
        // Any throwable, including checked ones from reflection, reaches the outer catch and
        // leaves through rethrow without being wrapped.
        try {
            int unused = 2 % 2;
            // cursor carries the loop index (i), the current encoded char (current) and the
            // rotation amount (shift). The reflective helpers receive it as an Object.
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = new char[length];
            cursor.i = 0;
            Throwable error;
            decode: while (true) {
                // Once every index has been decoded, the rotation, then the optional reversal, are
                // applied to the whole array before the String is built.
                if (cursor.i >= length) {
                    if (rotation > 0) {
                        int step = flowSeed + 119;
                        flowState = step % 128;
                        int parity = step % 2;
                        cursor.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // The two copies rotate the array left by shift places: the first shift
                        // chars move to the end and the rest move to the front. For length 5 and
                        // shift 2, "abcde" becomes "cdeab". A shift larger than length makes
                        // arraycopy throw.
                        System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
                    }
                    if (reverse) {
                        int step = flowSeed + 35;
                        flowState = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        cursor.i = 0;
                        // The code in this loop never changes cursor.i itself. The loop can only
                        // move on through the reflective call, which receives cursor.
                        while (cursor.i < length) {
                            reversed[cursor.i] = chars[length - cursor.i - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                // Each reflective Method is looked up once and cached under its
                                // integer key. Later passes, and other callers that use the same
                                // key, skip the class and name resolution.
                                Object method = ReflectionCache.cache.get(-1901586004);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.resolveClass(39
                                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            Drawable.resolveOpacity(0, 0) + 407,
                                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, same, (byte) same, name);
                                    // The cached method takes two Object parameters and is invoked
                                    // as static (null receiver), with cursor passed for both.
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(-1901586004, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                // Each encoded char is shifted by offset using char arithmetic, which wraps modulo
                // 65536.
                cursor.current = encoded[cursor.i];
                chars[cursor.i] = (char) (offset + cursor.current);
                int position = cursor.i;
                char shifted = chars[position];
                // keySeed is read on every character, so it must already be set by the static
                // initializer.
                int seed = DataBinderMapperImpl.keySeed;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.cache.get(-697320721);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0,
                                0) + 4, KeyEvent.normalizeMetaState(0) + 303, (char) Color.argb(0, 0, 0, 0));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, same, (byte) (same + 1), name);
                        method = target.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.cache.put(-697320721, method);
                    }
                    // The helper is expected to return a boxed Character. A different return type
                    // fails the cast, and that failure leaves through the catch below.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The transformed char replaces the shifted one in place, at the index saved
                // before the call.
                chars[position] = decoded;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.cache.get(-1901586004);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(38
                                - TextUtils.lastIndexOf("", '0'), 407 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) KeyEvent.getDeadChar(0, 0));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, same, (byte) same, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Success continues with the next character. Only a caught throwable falls
                    // through to the break.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in an InvocationTargetException, so the
            // cause is unwrapped first. Lookup failures have no cause and are rethrown as they
            // are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets the checked throwables above escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the seed that decodeString mixes into each character. It is called from the static
     * initializer before the first decode.
     */
    static void initKeySeed() {
        keySeed = 1640644285;
    }

    /**
     * Builds a reflective method name from NAME_BYTES into out[0]. The result has count * 4 + 1
     * bytes. The first byte is 73 - base, and each later byte subtracts the next NAME_BYTES entry
     * from the running value, starting at index start * 4 + 4. Every call in this class passes
     * count 0, so the result is one byte long and NAME_BYTES is not read.
     */
    private static void decodeMethodName(int count, short start, int base, Object[] out) {
        byte[] data = NAME_BYTES;
        int value = 73 - base;
        int length = count * 4 + 1;
        int index = start * 4 + 4;
        byte[] result = new byte[length];
        int position = 0;
        if (data == null) {
            int next = index;
            next++;
            value = index + -length;
            index = next;
        }
        while (true) {
            // Each running value is truncated to a byte before being stored.
            result[position] = (byte) value;
            if (++position == length) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // each char equals its byte's unsigned value, 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // The table is read only after the length check, so the last byte never needs a
            // following table entry.
            byte delta = data[index];
            index++;
            value += -delta;
        }
    }

    /**
     * Throws any Throwable unchecked. T is inferred as RuntimeException at the call site, so the
     * compiler accepts throwing a checked exception without a throws clause. The RuntimeException
     * return type lets callers write throw rethrow(e), so the compiler sees that the path ends
     * there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the table from binding resource ids to names, along with the keys and decoders that
     * build it. All names are decoded once, in the static initializer, when convertBrIdToString
     * first reads sKeys.
     */
    static final class InnerBrLookup {
        /**
         * longMask, intMask and charMask are mixed into every character that decodeChars produces.
         */
        private static long longMask;
        /**
         * Key words for decodeBlocks. Each word goes through a reflective transform, and the
         * results seed the cipher schedule.
         */
        private static int[] cipherKey;
        private static char charMask;
        private static int intMask;
        private static final byte[] NAME_BYTES = {};
        private static final int NAME_BASE;
        private static int flowState;
        private static int flowSeed;
        private static int branchState;
        private static int branchSeed;
        /**
         * Ids 0 to 10, each mapped to an interned name. It is filled only in the static
         * initializer below.
         */
        static final SparseArray<String> sKeys;

        static {
            NAME_BASE = 53;
            flowState = 0;
            flowSeed = 1;
            branchState = 0;
            branchSeed = 1;
            // Must run before any decode, because decodeBlocks reads cipherKey and decodeChars
            // reads the three masks.
            initKeys();
            // The capacity of 11 matches the eleven entries put below, for keys 0 through 10.
            sKeys = new SparseArray<>(11);
            long uptimeMillis = SystemClock.uptimeMillis();
            int length0 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3;
            int[] blocks0 = {2135097285, 285041506};
            Object[] out0 = new Object[1];
            // For two input ints, decodeBlocks produces four chars, so the requested length must
            // not exceed 4 or the final String constructor throws.
            decodeBlocks(length0, blocks0, out0);
            // Interning lets equal names share one String instance.
            sKeys.put(0, ((String) out0[0]).intern());
            char[] table1 = {};
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The chained comparison reduces the converted value to its sign before it is
            // subtracted from the constant.
            int shift1 = -393541002 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
            char[] keys1 = {};
            char[] data1 = {};
            char mask1 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] out1 = new Object[1];
            // decodeChars copies table and keys before changing them, so the local arrays passed
            // here are left unchanged.
            decodeChars(table1, shift1, keys1, data1, mask1, out1);
            sKeys.put(1, ((String) out1[0]).intern());
            int length2 = 11 - (android.os.Process.myTid() >> 22);
            int[] blocks2 = {};
            Object[] out2 = new Object[1];
            decodeBlocks(length2, blocks2, out2);
            sKeys.put(2, ((String) out2[0]).intern());
            char[] table3 = {};
            int shift3 = View.resolveSizeAndState(0, 0, 0);
            char[] keys3 = {};
            char[] data3 = {};
            char mask3 = (char) (ViewConfiguration.getTapTimeout() >> 16);
            Object[] out3 = new Object[1];
            decodeChars(table3, shift3, keys3, data3, mask3, out3);
            sKeys.put(3, ((String) out3[0]).intern());
            char[] table4 = {};
            int shift4 = View.getDefaultSize(0, 0);
            char[] keys4 = {};
            char[] data4 = {};
            char mask4 = (char) (22871 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            Object[] out4 = new Object[1];
            decodeChars(table4, shift4, keys4, data4, mask4, out4);
            sKeys.put(4, ((String) out4[0]).intern());
            int length5 = TextUtils.getOffsetBefore("", 0) + 8;
            int[] blocks5 = {};
            Object[] out5 = new Object[1];
            decodeBlocks(length5, blocks5, out5);
            sKeys.put(5, ((String) out5[0]).intern());
            long uptimeMillis1 = SystemClock.uptimeMillis();
            int length6 = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 3;
            int[] blocks6 = {1738751769, -393003415};
            Object[] out6 = new Object[1];
            decodeBlocks(length6, blocks6, out6);
            sKeys.put(6, ((String) out6[0]).intern());
            char[] table7 = {};
            int shift7 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 512364016;
            char[] keys7 = {};
            char[] data7 = {};
            char mask7 = (char) (20643 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            Object[] out7 = new Object[1];
            decodeChars(table7, shift7, keys7, data7, mask7, out7);
            sKeys.put(7, ((String) out7[0]).intern());
            char[] table8 = {};
            int shift8 = TextUtils.lastIndexOf("", '0', 0) + 1;
            char[] keys8 = {};
            char[] data8 = {};
            char mask8 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            Object[] out8 = new Object[1];
            decodeChars(table8, shift8, keys8, data8, mask8, out8);
            sKeys.put(8, ((String) out8[0]).intern());
            char[] table9 = {};
            int shift9 = KeyEvent.normalizeMetaState(0);
            char[] keys9 = {};
            char[] data9 = {};
            char mask9 = (char) Color.argb(0, 0, 0, 0);
            Object[] out9 = new Object[1];
            decodeChars(table9, shift9, keys9, data9, mask9, out9);
            sKeys.put(9, ((String) out9[0]).intern());
            char[] table10 = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int shift10 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 433356623;
            char[] keys10 = {};
            char[] data10 = {};
            float maxVolume = AudioTrack.getMaxVolume();
            char mask10 = (char) (53217 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            Object[] out10 = new Object[1];
            decodeChars(table10, shift10, keys10, data10, mask10, out10);
            sKeys.put(10, ((String) out10[0]).intern());
            // A final counter update after all eleven entries are stored; the parity is not used.
            int step = branchSeed + 51;
            branchState = step % 128;
            int parity = step % 2;
        }

        // Decodes pairs of 32-bit blocks with a 16-round Feistel cipher into out[0].
        private static void decodeBlocks(int length, int[] blocks, Object[] out) {
            try {
                int unused = 2 % 2;
                // cipher holds the round index (round) and the two 32-bit halves (left, right) of
                // the current pair. It is passed to the reflective round function and to the
                // advance helper.
                BlockCipher cipher = new BlockCipher();
                char[] quad = new char[4];
                char[] result = new char[blocks.length * 2];
                // A non-null key is replaced word by word with the reflective int-to-int transform
                // before it is used.
                int[] key = cipherKey;
                Throwable error;
                failure: {
                    if (key != null) {
                        int keyLength = key.length;
                        int[] transformed = new int[keyLength];
                        for (int k = 0; k < keyLength; k++) {
                            int step = flowState + 55;
                            flowSeed = step % 128;
                            // Both parity branches make the same reflective call. The parity only
                            // changes how the class-resolution arguments are built when the method
                            // is not yet cached.
                            if (step % 2 == 0) {
                                int word = key[k];
                                int value;
                                try {
                                    Object[] args = {word};
                                    Object method = ReflectionCache.cache.get(-1936319349);
                                    if (method == null) {
                                        int classLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                                        int classOffset = 1611 - (byte) KeyEvent.getModifierMetaStateMask();
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        Class target = (Class) ReflectionCache.resolveClass(classLength, classOffset,
                                                (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 65419));
                                        byte zero = (byte) 0;
                                        byte two = (byte) (zero + 2);
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, two, (byte) (two - 2), name);
                                        method = target.getMethod((String) name[0], int.class);
                                        ReflectionCache.cache.put(-1936319349, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                transformed[k] = value;
                            } else {
                                int word = key[k];
                                int value;
                                try {
                                    Object[] args = {word};
                                    Object method = ReflectionCache.cache.get(-1936319349);
                                    if (method == null) {
                                        Class target = (Class) ReflectionCache.resolveClass(4
                                                - View.MeasureSpec.getSize(0), 1612 - View.combineMeasuredStates(0, 0),
                                                (char) (65419 - TextUtils.indexOf("", "", 0, 0)));
                                        byte zero = (byte) 0;
                                        byte two = (byte) (zero + 2);
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, two, (byte) (two - 2), name);
                                        method = target.getMethod((String) name[0], int.class);
                                        ReflectionCache.cache.put(-1936319349, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                transformed[k] = value;
                            }
                        }
                        int step = flowState + 11;
                        flowSeed = step % 128;
                        int parity = step % 2;
                        key = transformed;
                    }
                    // The schedule is sized from the transformed key. The loop below reads indices
                    // up to 17, so the key needs at least 18 words.
                    int keyLength = key.length;
                    int[] schedule = new int[keyLength];
                    // cipherKey is transformed a second time here, and the result is what gets
                    // copied into the schedule.
                    int[] source = cipherKey;
                    if (source != null) {
                        int step = flowState + 25;
                        flowSeed = step % 128;
                        int parity = step % 2;
                        int sourceLength = source.length;
                        int[] transformedSource = new int[sourceLength];
                        for (int k = 0; k < sourceLength; k++) {
                            int word = source[k];
                            int value;
                            try {
                                Object[] args = {word};
                                Object method = ReflectionCache.cache.get(-1936319349);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int classLength = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 3;
                                    int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1612;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class target = (Class) ReflectionCache.resolveClass(classLength, classOffset,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 65418));
                                    byte zero = (byte) 0;
                                    byte two = (byte) (zero + 2);
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, two, (byte) (two - 2), name);
                                    method = target.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            transformedSource[k] = value;
                        }
                        source = transformedSource;
                    }
                    // Copies keyLength words into schedule. Both arrays come from cipherKey, so
                    // their lengths agree.
                    System.arraycopy(source, 0, schedule, 0, keyLength);
                    cipher.round = 0;
                    rounds: while (true) {
                        // Each pass consumes blocks[round] and blocks[round + 1] and writes four
                        // chars starting at round * 2. Only the reflective advance call at the end
                        // of the pass changes round.
                        if (cipher.round < blocks.length) {
                            int step = flowSeed + 47;
                            flowState = step % 128;
                            int parity = step % 2;
                            // Each 32-bit input is split into high and low 16-bit chars. For
                            // example, 0x12345678 becomes 0x1234 and 0x5678.
                            quad[0] = (char) (blocks[cipher.round] >> 16);
                            quad[1] = (char) blocks[cipher.round];
                            quad[2] = (char) (blocks[cipher.round + 1] >> 16);
                            quad[3] = (char) blocks[cipher.round + 1];
                            // Recombines the chars into the two halves. Because chars are
                            // unsigned, (0x1234 << 16) + 0x5678 gives back 0x12345678 exactly.
                            cipher.left = (quad[0] << 16) + quad[1];
                            cipher.right = (quad[2] << 16) + quad[3];
                            // The schedule is passed to expandKey before the rounds and again
                            // after them, once for each pair.
                            BlockCipher.expandKey(schedule);
                            // Sixteen Feistel rounds. The left half is XORed with that round's
                            // schedule word and passed through mix. The reflective round function
                            // then returns the new value, and the halves swap.
                            for (int r = 0; r < 16; r++) {
                                cipher.left ^= schedule[r];
                                int mixed = BlockCipher.mix(cipher.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = mixed;
                                    args[0] = cipher;
                                    Object method = ReflectionCache.cache.get(1613117724);
                                    if (method == null) {
                                        int classLength = 4 - TextUtils.indexOf("", "", 0);
                                        int classOffset = 1612 - Color.alpha(0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class target = (Class) ReflectionCache.resolveClass(classLength, classOffset,
                                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                                + 65418));
                                        byte zero = (byte) 0;
                                        byte three = (byte) (zero + 3);
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, three, (byte) (three - 3), name);
                                        method = target.getMethod((String) name[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        ReflectionCache.cache.put(1613117724, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break rounds;
                                }
                                cipher.left = cipher.right;
                                cipher.right = value;
                            }
                            // Undoes the swap from the last round, then whitens the output with
                            // schedule words 16 and 17. This is why the schedule needs 18 entries.
                            int left = cipher.left;
                            cipher.left = cipher.right;
                            cipher.right = left;
                            cipher.right ^= schedule[16];
                            cipher.left ^= schedule[17];
                            int finalLeft = cipher.left;
                            int finalRight = cipher.right;
                            // The unsigned shift and the char cast together keep exactly the high
                            // and low 16 bits of each half.
                            quad[0] = (char) (cipher.left >>> 16);
                            quad[1] = (char) cipher.left;
                            quad[2] = (char) (cipher.right >>> 16);
                            quad[3] = (char) cipher.right;
                            BlockCipher.expandKey(schedule);
                            // Output chars are written in the same high/low order as the input was
                            // read, so each int pair yields four consecutive chars.
                            result[cipher.round * 2] = quad[0];
                            result[cipher.round * 2 + 1] = quad[1];
                            result[cipher.round * 2 + 2] = quad[2];
                            result[cipher.round * 2 + 3] = quad[3];
                            try {
                                Object[] args = {cipher, cipher};
                                Object method = ReflectionCache.cache.get(-1698675553);
                                if (method == null) {
                                    int classLength = 30 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class target = (Class) ReflectionCache.resolveClass(classLength,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 904, (char) TextUtils.indexOf("", "", 0, 0));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, same, (byte) same, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(-1698675553, method);
                                }
                                ((Method) method).invoke(null, args);
                                // A successful advance starts the next pass. An exception from the
                                // advance is unwrapped and thrown right away instead of through
                                // the failure label.
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // Only the first length chars become the result. Any extra chars from the
                        // last pair are dropped.
                        out[0] = new String(result, 0, length);
                        return;
                    }
                }
                // Reached only when a key transform or a round call fails. An invocation wrapper
                // is unwrapped to its cause before the throw.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                // Lets any checked throwable from reflection escape unchanged.
                throw rethrow(thrown);
            }
        }

        // Decodes a character array against a rolling key table into out[0].
        private static void decodeChars(char[] table, int tableShift, char[] keys, char[] data, char keyMask, Object[] out) {
            try {
                int unused = 2 % 2;
                // state carries the data index (index) and a value (value) that the reflective
                // helpers update. After each character, value is copied into keyCopy.
                ChunkState state = new ChunkState();
                int keyLength = keys.length;
                // The work copies keep keys and table unchanged, so the literal arrays in the
                // static initializer are never modified.
                char[] keyCopy = new char[keyLength];
                int tableLength = table.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(keys, 0, keyCopy, 0, keyLength);
                System.arraycopy(table, 0, tableCopy, 0, tableLength);
                // Needs keys to have at least one element and table at least three, or these two
                // lines throw.
                keyCopy[0] ^= keyMask;
                // Adds tableShift to table entry 2 with char arithmetic, which wraps modulo 65536.
                tableCopy[2] += (char) tableShift;
                int dataLength = data.length;
                char[] result = new char[dataLength];
                state.index = 0;
                // Produces exactly one output char per data char. An empty data array yields an
                // empty result without any reflective call.
                while (state.index < dataLength) {
                    int step = flowState + 45;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    Throwable error;
                    failure: {
                        int first;
                        int second;
                        try {
                            Object[] args = {state};
                            Object method = ReflectionCache.cache.get(1264827685);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class target = (Class) ReflectionCache.resolveClass(15
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 971, (char) Color.green(0));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, (byte) (zero | 7), zero, name);
                                method = target.getMethod((String) name[0], Object.class);
                                ReflectionCache.cache.put(1264827685, method);
                            }
                            // first and second come from two reflective helpers that read state.
                            // They are then used as indices into tableCopy and keyCopy, so they
                            // must fall inside those arrays.
                            first = (Integer) ((Method) method).invoke(null, args);
                            Object[] args2 = {state};
                            Object method2 = ReflectionCache.cache.get(1116259111);
                            if (method2 == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class target = (Class) ReflectionCache.resolveClass(39
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 524 - Color.blue(0),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte count = (byte) NAME_BYTES.length;
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 0, count, (byte) (count - 4), name);
                                method2 = target.getMethod((String) name[0], Object.class);
                                ReflectionCache.cache.put(1116259111, method2);
                            }
                            second = (Integer) ((Method) method2).invoke(null, args2);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        // state.index % 4 cycles through the first four key chars, so index 5 uses
                        // keyCopy[1]. keys therefore needs at least four elements once data has
                        // more than one char.
                        int product = keyCopy[state.index % 4] * 32718;
                        char tableChar = tableCopy[first];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) tableChar;
                            args[1] = product;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-1432081152);
                            if (method == null) {
                                int classLength = (KeyEvent.getMaxKeyCode() >> 16) + 23;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class target = (Class) ReflectionCache.resolveClass(classLength,
                                        308 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (-1
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(zero, one, (byte) (one - 1), name);
                                method = target.getMethod((String) name[0], Object.class, int.class, int.class);
                                ReflectionCache.cache.put(-1432081152, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        // The second product uses the key char at the helper-chosen index second,
                        // not the cycling one used for the first.
                        int product2 = keyCopy[second] * 32718;
                        char tableChar2 = tableCopy[first];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) tableChar2;
                            args[0] = product2;
                            Object method = ReflectionCache.cache.get(350408302);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(33 - Color.argb(0, 0, 0, 0),
                                        TextUtils.getCapsMode("", 0, 0) + 131,
                                        (char) (18515 - TextUtils.indexOf("", ""))))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(350408302, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        // Writes the decoded char back into the table and the state value into the
                        // key. Later characters therefore depend on every earlier one, and the
                        // data must be decoded in order.
                        tableCopy[second] = decoded;
                        keyCopy[second] = (char) state.value;
                        int position = state.index;
                        char dataChar = data[state.index];
                        // The output is the updated key char XORed with the data char and the
                        // three masks. The cast to char keeps only the low 16 bits of the result.
                        result[position] = (char) (int) (keyCopy[second] ^ dataChar ^ (longMask ^ 0x71dff9d7ba2e5981L)
                                ^ (int) (intMask ^ 0x71dff9d7ba2e5981L)
                                ^ (char) (int) (charMask ^ 0x71dff9d7ba2e5981L));
                        // Advancing state.index is the only thing that moves this loop forward.
                        state.index++;
                        int step2 = flowSeed + 85;
                        flowState = step2 % 128;
                        if (step2 % 2 != 0) {
                            int ignored = 3 / 3;
                        }
                        continue;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Built only after every index has succeeded. Any failure leaves earlier, through
                // the throw above.
                out[0] = new String(result);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Sets the key words and the three masks that both decoders read. It is called at the
         * start of the static initializer.
         */
        static void initKeys() {
            cipherKey = new int[]{};
            longMask = 8205551751029217665L;
            intMask = -521653438;
            charMask = '\u5981';
        }

        /**
         * Builds a reflective method name into out[0]. The result has 1 - base * 3 bytes. The
         * first byte is 117 - start, and each later byte adds the next NAME_BYTES entry, read from
         * index 4 - count * 2 onward. With base 0 the result is a single byte, and the table is
         * not read.
         */
        private static void decodeMethodName(byte count, short start, int base, Object[] out) {
            int index = 3 - count * 2;
            int value = 117 - start;
            byte[] data = NAME_BYTES;
            // A negative base gives a longer name; for example, base -4 gives 1 + 12 = 13 bytes.
            int length = 1 - base * 3;
            byte[] result = new byte[length];
            int position;
            if (data == null) {
                position = 0;
                value = length + value;
            } else {
                position = 0;
            }
            while (true) {
                result[position] = (byte) value;
                if (++position == length) {
                    out[0] = new String(result, 0);
                    return;
                }
                // index is incremented before each read, so the first entry read is at 4 - count *
                // 2, not at the starting value of index.
                index++;
                value += data[index];
            }
        }

        /**
         * Same unchecked rethrow as in the outer class, declared here for this class's decoders.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holds the table from layout tags to layout ids that getLayoutId consults.
     */
    static final class InnerLayoutIdLookup {
        /**
         * Created with capacity 0, and nothing in this class adds entries. A lookup that finds
         * nothing leaves getLayoutId's default in place.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);
    }
}
