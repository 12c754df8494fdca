/*
 * Maps data-binding layout tags, layout ids and BR ids to results for this module and lists the
 * mappers it depends on. getLayoutId reads LayoutIdHolder.layoutIdMap, and convertBrIdToString
 * reads StringTable.strings, which StringTable's static block fills by decoding eleven strings.
 * The two getDataBinder overloads return null unless a layout id has a positive entry in layoutIds
 * and the root view has no tag, in which case they throw a RuntimeException whose message comes
 * from decodeString. The static counters flipCount, flipIndex, toggleA and toggleB are shared by
 * all methods; each update stores a sum modulo 128. Every reflective Method is fetched at most
 * once per int key and kept in the get/put cache on setAttestKeyAlias, so later calls skip class
 * and name resolution.
 */
package com.ixvaza.features.sale.inventory;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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

import o.AuthenticationError;
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3;
import protection.createKeyGenParamsJCE;
import o.setAttestKeyAlias;

/**
 * Extends the androidx DataBinderMapper so the data-binding runtime can ask this module for layout
 * ids, bindings and BR names; all state is static and shared by every instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Integer key source read twice by decodeString; it is assigned in the static block through
     * initPerfMetrics before any method can read it.
     */
    private static int[] perfMetrics;
    /**
     * Byte deltas that decodeName adds one at a time when it builds a method name longer than one
     * byte.
     */
    private static final byte[] encodedData = {};
    private static final int dataKey = 166;
    /**
     * toggleA and toggleB are updated only inside decodeString; each new value is a sum taken
     * modulo 128, so it stays between 0 and 127.
     */
    private static int toggleA = 0;
    private static int toggleB = 1;
    /**
     * flipCount and flipIndex are updated by the public methods; each starts in 0..127 and every
     * update adds a small constant and reduces modulo 128.
     */
    private static int flipCount = 0;
    private static int flipIndex = 1;
    /**
     * Layout ids keyed by layout id; SparseIntArray.get returns 0 for a key with no entry, which
     * the getDataBinder checks treat as "not known".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    static {
        // Must run before anything else reads perfMetrics, because decodeString reads its length
        // after the optional mapping step without a null check.
        initPerfMetrics();
        // With flipCount at its initial 0 this gives 61, so flipIndex becomes 61 % 128 = 61.
        int i = flipCount + 61;
        flipIndex = i % 128;
        int i2 = i % 2;
    }

    /**
     * Returns null unless layoutIds holds a positive value for layoutId and the view carries no
     * tag; in that case it builds a 20-character message with decodeString and throws it as a
     * RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int i = 2 % 2;
        // Starting from flipCount 0 the counter is 87, so flipIndex becomes 87 and, 87 being odd,
        // the lookup path below is taken.
        int counter = flipCount + 87;
        flipIndex = counter % 128;
        if (counter % 2 == 0) {
            layoutIds.get(layoutId);
            ((Object) null).hashCode();
            throw null;
        }
        // A positive stored value marks a layout this mapper handles; a missing key reads as 0 and
        // skips straight to the null return.
        if (layoutIds.get(layoutId) > 0) {
            // Only the counters change here; the parity is computed but does not choose a branch.
            int next = flipIndex + 115;
            flipCount = next % 128;
            int parity = next % 2;
            // The tag check runs after the lookup because the binding needs a tagged root view,
            // and the exception is thrown only for a known layout.
            if (view.getTag() == null) {
                // For tap timeouts below 65536 ms the right shift yields 0, so the requested
                // length is 20.
                int length = 20 - (ViewConfiguration.getTapTimeout() >> 16);
                int[] data = {};
                Object[] result = new Object[1];
                // decodeString writes its String into result[0]; intern returns the canonical
                // instance of the message.
                decodeString(length, data, result);
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
        }
        // Advances the counters again before returning, so each call moves flipCount forward even
        // when no binding is produced.
        int next = flipIndex + 27;
        flipCount = next % 128;
        if (next % 2 != 0) {
            int unused = 71 / 0;
        }
        // A null result tells the caller that this mapper has no binding for the layout.
        return null;
    }

    /**
     * Array overload used for layouts with several root views; it checks only views[0] for a tag,
     * and an empty or null array goes straight to the trailing counter update.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int i = 2 % 2;
        // The null and length check comes first so views[0] is never read from an empty array.
        if (views != null && views.length != 0) {
            int counter = flipCount + 3;
            flipIndex = counter % 128;
            if (counter % 2 == 0) {
                layoutIds.get(layoutId);
                throw null;
            }
            // Both conditions must hold: a positive stored id and an untagged first root view.
            if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
                // Color.alpha(0) is 0, since alpha is the top byte of the colour int, so the
                // length is 20, the same as in the single-view overload.
                int length = Color.alpha(0) + 20;
                int[] data = {};
                Object[] result = new Object[1];
                decodeString(length, data, result);
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
        }
        // Counter update shared by every path that did not throw; with flipCount 0 it is 47, which
        // is odd, so execution reaches the null return.
        int counter = flipCount + 47;
        flipIndex = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Looks the tag up in LayoutIdHolder.layoutIdMap and returns the stored id, or 0 when the tag
     * is null or has no entry.
     */
    @Override
    public int getLayoutId(String tag) {
        int i = 2 % 2;
        // The local copy of flipCount is reused in the null branch, so flipIndex there is computed
        // from flipCount + 11, not from the value already stored above.
        int count = flipCount;
        int next = count + 83;
        flipIndex = next % 128;
        int parity = next % 2;
        int layoutId = 0;
        // Returning 0 for a null tag also avoids touching LayoutIdHolder, whose class and map are
        // then not initialised by this call.
        if (tag == null) {
            count += 11;
            flipIndex = count % 128;
            int nullParity = count % 2;
            return 0;
        }
        // HashMap.get returns null for a missing tag; the null check below guards the unboxing,
        // which would otherwise throw a NullPointerException.
        Integer number = LayoutIdHolder.layoutIdMap.get(tag);
        if (number != null) {
            int step = flipIndex + 41;
            flipCount = step % 128;
            int stepParity = step % 2;
            // intValue is reached only with a non-null Integer, so a tag present in the map yields
            // its id and any other tag keeps the default 0.
            layoutId = number.intValue();
            if (stepParity != 0) {
                int unused = 23 / 0;
            }
        }
        return layoutId;
    }

    /**
     * The first access to StringTable.strings initialises StringTable, which runs its static block
     * and decodes all eleven entries before this lookup returns.
     */
    @Override
    public String convertBrIdToString(int id) {
        int i = 2 % 2;
        int next = flipCount + 85;
        flipIndex = next % 128;
        int parity = next % 2;
        // SparseArray.get returns null for an id that was never put, so unknown BR ids map to
        // null.
        String name = StringTable.strings.get(id);
        int after = flipCount + 9;
        flipIndex = after % 128;
        if (after % 2 == 0) {
            int unused = 18 / 0;
        }
        return name;
    }

    /**
     * Builds a new list of five mapper instances on each call; the capacity of 5 matches the
     * number added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        int i = 2 % 2;
        // The order of the list is the order in which the runtime receives the dependency mappers,
        // with the library base adapters first.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.features.sale.cart.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.utils.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
        int i2 = flipIndex + 31;
        flipCount = i2 % 128;
        if ((i2 % 2) != 0) {
            int i3 = 27 / 0;
        }
        return arrayList;
    }

    // Decrypts the packed block data into a string of the given length, stored in result[0].
    private static void decodeString(int length, int[] data, Object[] result) {
        try {
            int i = 2 % 2;
            // The state object holds the block index (createTranslationAppearAnimator) and the two
            // 32-bit halves of the current block (addByteArrays and CipherOutputStream).
            MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3 state = new MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3();
            char[] block = new char[4];
            // Each int of data carries two 16-bit chars, so the output holds twice as many chars
            // as data has entries.
            char[] output = new char[data.length * 2];
            // keys starts as perfMetrics; when it is non-null each entry is replaced by the result
            // of a reflected static int method before use.
            int[] keys = perfMetrics;
            Throwable error;
            failure: {
                if (keys != null) {
                    int count = keys.length;
                    int[] mappedKeys = new int[count];
                    int index = 0;
                    // Each key is passed through a static method that takes an int and returns an
                    // Integer; the Method is resolved once and cached under -1936319349.
                    while (index < count) {
                        int next = toggleB + 77;
                        toggleA = next % 128;
                        if (next % 2 != 0) {
                            int key = keys[index];
                            int mapped;
                            try {
                                Object[] args = {key};
                                // A cache miss resolves the class through
                                // setAttestKeyAlias.isValidPerfMetric and the method name through
                                // decodeName; later iterations reuse the cached Method.
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1936319349);
                                if (method == null) {
                                    Class target = (Class) setAttestKeyAlias.isValidPerfMetric(Color.rgb(0, 0,
                                            0) + 16777220, 1612 - Gravity.getAbsoluteGravity(0, 0),
                                            (char) (65419 - View.MeasureSpec.makeMeasureSpec(0, 0)));
                                    byte seed = (byte) 0;
                                    byte start = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    // decodeName builds a name of s*4+1 bytes; with s of 0 it
                                    // writes a single byte and returns without reading
                                    // encodedData.
                                    decodeName(seed, start, (byte) (start + 3), name);
                                    method = target.getMethod((String) name[0], int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1936319349,
                                            method);
                                }
                                // invoke gets a null receiver because the method is static, and
                                // the Integer result is unboxed into mapped.
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            mappedKeys[index] = mapped;
                            index %= 1;
                            continue;
                        }
                        int key = keys[index];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1936319349);
                            if (method == null) {
                                int classKey = 4 - View.resolveSize(0, 0);
                                int classOffset = 1611 - TextUtils.lastIndexOf("", '0', 0, 0);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class target = (Class) setAttestKeyAlias.isValidPerfMetric(classKey, classOffset,
                                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 65419));
                                byte seed = (byte) 0;
                                byte start = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, start, (byte) (start + 3), name);
                                method = target.getMethod((String) name[0], int.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1936319349, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        mappedKeys[index] = mapped;
                        index++;
                    }
                    // The mapped keys replace the originals; keyCount below is the length of this
                    // mapped array.
                    keys = mappedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // perfMetrics is mapped a second time, separately, to give the source copied into
                // roundKeys.
                int[] sourceKeys = perfMetrics;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] mappedSource = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = sourceKeys[index];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1936319349);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class target = (Class) setAttestKeyAlias.isValidPerfMetric(5
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        1612 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (android.os.Process.getGidForName("") + 65420));
                                byte seed = (byte) 0;
                                byte start = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, start, (byte) (start + 3), name);
                                method = target.getMethod((String) name[0], int.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1936319349, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        mappedSource[index] = mapped;
                    }
                    sourceKeys = mappedSource;
                }
                // Copies keyCount entries; both arrays come from perfMetrics, so their lengths
                // match and the copy does not run past either array.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // The block index starts at 0 and is advanced only by the reflective call at the
                // end of each pass.
                state.createTranslationAppearAnimator = 0;
                while (true) {
                    // Each pass reads data[index] and data[index + 1], so data must have an entry
                    // after every index the loop visits.
                    if (state.createTranslationAppearAnimator < data.length) {
                        int next = toggleA + 55;
                        toggleB = next % 128;
                        int parity = next % 2;
                        // Splits each int into its high and low 16 bits; for 0x12345678 block[0]
                        // is 0x1234 and block[1] is 0x5678.
                        block[0] = (char) (data[state.createTranslationAppearAnimator] >> 16);
                        block[1] = (char) data[state.createTranslationAppearAnimator];
                        block[2] = (char) (data[state.createTranslationAppearAnimator + 1] >> 16);
                        block[3] = (char) data[state.createTranslationAppearAnimator + 1];
                        // Recombining the two unsigned chars gives back the original int, since
                        // (0x1234 << 16) + 0x5678 is 0x12345678.
                        state.addByteArrays = (block[0] << 16) + block[1];
                        state.CipherOutputStream = (block[2] << 16) + block[3];
                        MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.createTranslationAppearAnimator(roundKeys);
                        // Sixteen rounds read roundKeys[0] to roundKeys[15]; lines after the loop
                        // also read indexes 16 and 17, so at least 18 round keys are needed.
                        for (int round = 0; round < 16; round++) {
                            // The left half is XORed with the round key, passed through
                            // isValidPerfMetric, and the result is handed with the state to the
                            // reflected four-argument method.
                            state.addByteArrays ^= roundKeys[round];
                            int mixed = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.isValidPerfMetric(state.addByteArrays);
                            int mapped;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // The four-argument method is cached under 1613117724 and is
                                // looked up with the parameter types (Object, int, Object, Object)
                                // to match args.
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1613117724);
                                if (method == null) {
                                    Class target = (Class) setAttestKeyAlias.isValidPerfMetric(4
                                            - Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", '0') + 1613,
                                            (char) (Color.rgb(0, 0, 0) + 16842635));
                                    byte seed = (byte) 0;
                                    byte start = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    decodeName(seed, start, (byte) (start + 4), name);
                                    method = target.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1613117724,
                                            method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps an exception thrown by the target in
                                // InvocationTargetException, so the cause is thrown when present
                                // to surface the original exception.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The halves rotate: the old right half becomes the left, and the
                            // reflected result becomes the new right.
                            state.addByteArrays = state.CipherOutputStream;
                            state.CipherOutputStream = mapped;
                        }
                        // Swaps the halves back once after the last round, then XORs them with
                        // roundKeys[16] and roundKeys[17].
                        int swap = state.addByteArrays;
                        state.addByteArrays = state.CipherOutputStream;
                        state.CipherOutputStream = swap;
                        state.CipherOutputStream ^= roundKeys[16];
                        state.addByteArrays ^= roundKeys[17];
                        int left = state.addByteArrays;
                        int right = state.CipherOutputStream;
                        // The unsigned shift >>> keeps the high chars from picking up sign bits
                        // when a half is negative.
                        block[0] = (char) (state.addByteArrays >>> 16);
                        block[1] = (char) state.addByteArrays;
                        block[2] = (char) (state.CipherOutputStream >>> 16);
                        block[3] = (char) state.CipherOutputStream;
                        MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.createTranslationAppearAnimator(roundKeys);
                        // The four chars go to positions index*2 through index*2+3 of output,
                        // matching the two input ints at index and index+1.
                        output[state.createTranslationAppearAnimator * 2] = block[0];
                        output[state.createTranslationAppearAnimator * 2 + 1] = block[1];
                        output[state.createTranslationAppearAnimator * 2 + 2] = block[2];
                        output[state.createTranslationAppearAnimator * 2 + 3] = block[3];
                        try {
                            // The reflected two-argument method cached under -1698675553 receives
                            // the state and advances the block index; success continues the loop.
                            Object[] args = {state, state};
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1698675553);
                            if (method == null) {
                                int classKey = (android.os.Process.myTid() >> 22) + 30;
                                int classOffset = 905 - Gravity.getAbsoluteGravity(0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class target = (Class) setAttestKeyAlias.isValidPerfMetric(classKey, classOffset,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                                byte seed = (byte) 0;
                                byte start = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, start, (byte) (start + 1), name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed data.length
                    // * 2; for 12 ints of data there are 24 chars and a length of 20 drops the
                    // last 4.
                    String text = new String(output, 0, length);
                    // Advances the toggle pair once per decoded string before the result is
                    // stored.
                    int next = toggleB + 51;
                    toggleA = next % 128;
                    if (next % 2 != 0) {
                        int unused = 3 / 0;
                        result[0] = text;
                        return;
                    }
                    result[0] = text;
                    return;
                }
            }
            // Reached only through a saved failure; the cause of a wrapped reflective exception is
            // preferred over the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables leave a method that declares none, and its
            // RuntimeException return type lets callers write throw.
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns the key array read by decodeString; it is called from the static block before any
     * decode.
     */
    static void initPerfMetrics() {
        perfMetrics = new int[]{};
    }

    /**
     * Builds a string byte by byte: the first byte is 117 - b2 and each later byte adds the next
     * encodedData entry, starting at index b + 5 because position is incremented before each read.
     */
    private static void decodeName(short s, byte b, byte b2, Object[] objArr) {
        // The result holds s*4+1 bytes; the loop stops when index reaches last, after writing that
        // final byte.
        int last = s * 4;
        int value = 117 - b2;
        byte[] source = encodedData;
        int position = b + 4;
        byte[] bytes = new byte[last + 1];
        int index = 0;
        // The null check only shifts the starting value; the loop still reads source whenever more
        // than one byte is needed.
        if (source == null) {
            value += last;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                // The String(byte[], int hibyte) constructor forms each char from the hibyte and
                // the unsigned byte, so a hibyte of 0 maps each byte to a char in 0..255.
                objArr[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            index++;
            value += delta;
        }
    }

    /**
     * Casts the Throwable to the inferred type T; at the call sites T becomes RuntimeException, so
     * the compiler accepts the throw without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the tag-to-layout-id map in its own class, so the map is created on the first
     * getLayoutId call with a non-null tag, not when the outer class loads.
     */
    static final class LayoutIdHolder {
        static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);

        LayoutIdHolder() {
        }
    }

    /**
     * Decodes eleven BR names in its static block and keeps them in strings; ids 0 to 3 come from
     * decryptString and ids 4 to 10 from decipherBlock.
     */
    static final class StringTable {
        /**
         * The key chars and keyTable are assigned by initKeys at the start of the static block;
         * before that they hold 0 and null.
         */
        private static char keyE;
        private static char[] keyTable;
        private static char keyC;
        private static char keyB;
        private static char keyA;
        private static char keyD;
        /**
         * Byte deltas that decodeBytes adds to build method names longer than one byte.
         */
        private static final byte[] encodedData = {};
        private static final int dataKey = 119;
        /**
         * Counters local to StringTable; like the outer ones, each new value is a sum reduced
         * modulo 128.
         */
        private static int toggleA = 0;
        private static int toggleB = 1;
        private static int flipCount = 0;
        private static int flipIndex = 1;
        /**
         * Capacity 11 matches the ids 0 to 10 filled by the static block.
         */
        static final SparseArray<String> strings = new SparseArray<>(11);

        // Deciphers the data two chars at a time over 16 rounds, storing the first length chars in result[0].
        private static void decipherBlock(int length, char[] data, Object[] result) {
            try {
                int i = 2 % 2;
                // The cursor's addByteArrays is the index of the current char pair in data and
                // output.
                createKeyGenParamsJCE cursor = new createKeyGenParamsJCE();
                // The output array matches data in length; the method later keeps only its first
                // length chars.
                char[] output = new char[data.length];
                cursor.addByteArrays = 0;
                char[] pair = new char[2];
                // Pairs are read at index and index + 1, so data needs an even number of chars for
                // every pair to be complete.
                while (cursor.addByteArrays < data.length) {
                    pair[0] = data[cursor.addByteArrays];
                    pair[1] = data[cursor.addByteArrays + 1];
                    int next = toggleA + 117;
                    toggleB = next % 128;
                    int parity = next % 2;
                    // sum starts at 58224 and drops by 40503 after each round, so after the first
                    // round it is 58224 - 40503 = 17721.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable error;
                        failure: {
                            if (round < 16) {
                                int step = toggleB + 9;
                                toggleA = step % 128;
                                int stepParity = step % 2;
                                char right = pair[1];
                                char left = pair[0];
                                // Addition binds tighter than XOR, so this is (left + sum) XOR
                                // ((left << 4) + key); the char cast keeps only the low 16 bits of
                                // keyD XOR the long constant.
                                int mixed = left + sum ^ (left << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L);
                                int shifted = left >>> 5;
                                char roundKey = keyC;
                                char updated;
                                try {
                                    Object[] args = new Object[4];
                                    // args are in the order (right, mixed, shifted, keyC),
                                    // matching the four int parameters of the method cached under
                                    // -1727891620; it returns the new right char.
                                    args[3] = (int) roundKey;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) right;
                                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                                    if (method == null) {
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int classKey = (packedPosition < 0L ? -1
                                                : packedPosition == 0L ? 0 : 1) + 14;
                                        int classOffset = 1500 - ExpandableListView.getPackedPositionChild(0L);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class target = (Class) setAttestKeyAlias.isValidPerfMetric(classKey, classOffset,
                                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                                        byte seed = (byte) -1;
                                        byte start = (byte) (seed + 1);
                                        Object[] name = new Object[1];
                                        decodeBytes(seed, start, (byte) start, name);
                                        method = target.getMethod((String) name[0], int.class, int.class, int.class,
                                                int.class);
                                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620,
                                                method);
                                    }
                                    // The Character result is unboxed; a null return from the
                                    // target would throw and be caught as a failure.
                                    updated = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                pair[1] = updated;
                                char upper = pair[0];
                                // The second half-round uses the just-updated right char with keyE
                                // and keyB to produce the new left char.
                                int mixedUpdated = updated + sum
                                        ^ (updated << 4) + (char) (int) (keyE ^ 0x82521d3608fd4743L);
                                int shiftedUpdated = updated >>> 5;
                                char nextKey = keyB;
                                char updatedUpper;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) nextKey;
                                    args[2] = shiftedUpdated;
                                    args[1] = mixedUpdated;
                                    args[0] = (int) upper;
                                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                                    if (method == null) {
                                        int classKey = (ViewConfiguration.getEdgeSlop() >> 16) + 13;
                                        int classOffset = 1501 - (KeyEvent.getMaxKeyCode() >> 16);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class target = (Class) setAttestKeyAlias.isValidPerfMetric(classKey, classOffset,
                                                (char) ((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1));
                                        byte seed = (byte) -1;
                                        byte start = (byte) (seed + 1);
                                        Object[] name = new Object[1];
                                        decodeBytes(seed, start, (byte) start, name);
                                        method = target.getMethod((String) name[0], int.class, int.class, int.class,
                                                int.class);
                                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620,
                                                method);
                                    }
                                    updatedUpper = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                pair[0] = updatedUpper;
                                // sum changes only after both halves of a round are updated, so
                                // each round uses one sum value for both calls.
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // After the 16 rounds the pair is written to the same positions it was
                            // read from.
                            output[cursor.addByteArrays] = pair[0];
                            output[cursor.addByteArrays + 1] = pair[1];
                            try {
                                // The reflected two-argument call cached under 632818852 advances
                                // the cursor; break then ends the round loop and the outer loop
                                // takes the next pair.
                                Object[] args = {cursor, cursor};
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(632818852);
                                if (method == null) {
                                    int classKey = 56 - TextUtils.indexOf("", '0', 0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class target = (Class) setAttestKeyAlias.isValidPerfMetric(classKey,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1542,
                                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                                    byte seed = (byte) -1;
                                    byte start = (byte) (seed + 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(seed, start, (byte) (start + 2), name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(632818852, method);
                                }
                                ((Method) method).invoke(null, args);
                                break;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        // A failed reflective call in any round ends here; the wrapped cause is
                        // thrown when present.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // length must not exceed data.length; any chars past length are dropped.
                result[0] = new String(output, 0, length);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Decrypts the data through the substitution table and stores the string in result[0].
        private static void decryptString(char[] data, byte shift, int length, Object[] result) {
            try {
                int i = 2 % 2;
                // state carries the pair being processed (createTranslationAppearAnimator and
                // JCERSAPublicKey), the pair index (CipherOutputStream) and the row and column
                // fields read below.
                AuthenticationError state = new AuthenticationError();
                char[] table = keyTable;
                Throwable error;
                failure: {
                    // Each char of keyTable goes through the reflected int-to-Character method
                    // cached under -575367556; the mapped copy is used only for this call and
                    // keyTable itself is not changed.
                    if (table != null) {
                        int tableLength = table.length;
                        char[] mappedTable = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            char value = table[index];
                            char mapped;
                            try {
                                Object[] args = {(int) value};
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-575367556);
                                if (method == null) {
                                    Class target = (Class) setAttestKeyAlias.isValidPerfMetric(18
                                            - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            View.resolveSize(0, 0) + 1285,
                                            (char) (7695 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)));
                                    byte seed = (byte) -1;
                                    byte count = (byte) encodedData.length;
                                    Object[] name = new Object[1];
                                    // decodeBytes is given encodedData.length as its third
                                    // argument, so the name it builds is tied to this class's
                                    // encodedData.
                                    decodeBytes(seed, (byte) (seed + 1), count, name);
                                    method = target.getMethod((String) name[0], int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-575367556,
                                            method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            mappedTable[index] = mapped;
                        }
                        table = mappedTable;
                    }
                    // keyA goes through the same reflected method; the result serves as the table
                    // width for every row and column index below.
                    char seedKey = keyA;
                    char width;
                    try {
                        Object[] args = {(int) seedKey};
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-575367556);
                        if (method == null) {
                            Class target = (Class) setAttestKeyAlias.isValidPerfMetric(18
                                    - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 1285,
                                    (char) (7695 - TextUtils.indexOf("", "", 0)));
                            byte seed = (byte) -1;
                            byte count = (byte) encodedData.length;
                            Object[] name = new Object[1];
                            decodeBytes(seed, (byte) (seed + 1), count, name);
                            method = target.getMethod((String) name[0], int.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-575367556, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // This call has no saved-error path; a failure is unwrapped to its cause
                        // and thrown at once.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    char[] output = new char[length];
                    int evenLength;
                    // An odd length leaves one char without a partner; it is only shifted down,
                    // for example length 11 gives evenLength 10 and output[10] = data[10] - shift.
                    if (length % 2 != 0) {
                        evenLength = length - 1;
                        output[evenLength] = (char) (data[evenLength] - shift);
                    } else {
                        evenLength = length;
                    }
                    // The pair loop needs at least two chars; it steps the index by 2 until
                    // evenLength.
                    if (evenLength > 1) {
                        int next = toggleA + 5;
                        toggleB = next % 128;
                        int parity = next % 2;
                        state.CipherOutputStream = 0;
                        int after = toggleB + 51;
                        toggleA = after % 128;
                        int afterParity = after % 2;
                        while (state.CipherOutputStream < evenLength) {
                            state.createTranslationAppearAnimator = data[state.CipherOutputStream];
                            state.JCERSAPublicKey = data[state.CipherOutputStream + 1];
                            // Two equal chars are not looked up in the table; each is just lowered
                            // by shift, so (100, 100) with shift 40 gives (60, 60).
                            if (state.createTranslationAppearAnimator == state.JCERSAPublicKey) {
                                int step = toggleB + 9;
                                toggleA = step % 128;
                                int stepParity = step % 2;
                                output[state.CipherOutputStream] = (char) (state.createTranslationAppearAnimator - shift);
                                output[state.CipherOutputStream + 1] = (char) (state.JCERSAPublicKey - shift);
                            } else {
                                int position;
                                try {
                                    // The 13-argument call cached under 33825412 receives the
                                    // state and the width and returns an int that is compared with
                                    // state.setIconSize below.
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
                                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(33825412);
                                    if (method == null) {
                                        int classKey = TextUtils.getOffsetAfter("", 0) + 4;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class target = (Class) setAttestKeyAlias.isValidPerfMetric(classKey,
                                                1613 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                (char) (TextUtils.indexOf("", '0', 0) + 65420));
                                        byte seed = (byte) -1;
                                        byte start = (byte) (seed + 1);
                                        Object[] name = new Object[1];
                                        decodeBytes(seed, start, (byte) (start + 1), name);
                                        method = target.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class);
                                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(33825412,
                                                method);
                                    }
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                // When the returned value equals setIconSize, a second reflected
                                // 11-argument call supplies the first table index, and the second
                                // index is row isValidPerfMetric, column setIconSize.
                                if (position == state.setIconSize) {
                                    int step = toggleB + 29;
                                    toggleA = step % 128;
                                    int stepParity = step % 2;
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
                                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1801869758);
                                        if (method == null) {
                                            int classKey = View.combineMeasuredStates(0, 0) + 17;
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            long packedPosition = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            method = ((Class) setAttestKeyAlias.isValidPerfMetric(classKey,
                                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37,
                                                    (char) (12035 - (packedPosition < 0L ? -1
                                                    : packedPosition == 0L ? 0 : 1))))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1801869758,
                                                    method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break failure;
                                    }
                                    // Table indexes are row * width + column, so every row and
                                    // column must lie in 0..width-1 for the lookup to stay inside
                                    // table.
                                    int secondIndex = state.isValidPerfMetric * width + state.setIconSize;
                                    output[state.CipherOutputStream] = table[firstIndex];
                                    output[state.CipherOutputStream + 1] = table[secondIndex];
                                } else if (state.addByteArrays == state.isValidPerfMetric) {
                                    int step = toggleA + 23;
                                    toggleB = step % 128;
                                    int stepParity = step % 2;
                                    // Adding width - 1 before the modulo keeps the result
                                    // non-negative, which a plain column - 1 would not do for
                                    // column 0.
                                    state.setMaxEms = (state.setMaxEms + width - 1) % width;
                                    state.setIconSize = (state.setIconSize + width - 1) % width;
                                    int firstIndex = state.addByteArrays * width + state.setMaxEms;
                                    int secondIndex = state.isValidPerfMetric * width + state.setIconSize;
                                    output[state.CipherOutputStream] = table[firstIndex];
                                    output[state.CipherOutputStream + 1] = table[secondIndex];
                                    int tail = toggleA + 101;
                                    toggleB = tail % 128;
                                    int tailParity = tail % 2;
                                } else {
                                    // Otherwise each char keeps its own row and takes the other
                                    // char's column: addByteArrays pairs with setIconSize and
                                    // isValidPerfMetric with setMaxEms.
                                    int firstIndex = state.addByteArrays * width + state.setIconSize;
                                    int secondIndex = state.isValidPerfMetric * width + state.setMaxEms;
                                    output[state.CipherOutputStream] = table[firstIndex];
                                    output[state.CipherOutputStream + 1] = table[secondIndex];
                                }
                            }
                            state.CipherOutputStream += 2;
                        }
                    }
                    // The XOR with 0x359a runs over all length chars after the table step,
                    // including the odd tail char.
                    for (int index = 0; index < length; index++) {
                        output[index] ^= 0x359a;
                    }
                    // Unlike decipherBlock, the full output array becomes the string, since it was
                    // created with exactly length chars.
                    result[0] = new String(output);
                    return;
                }
                // Reached only when a reflective call in the table mapping or the pair loop
                // failed.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        static {
            // The keys must be set first, because both decode methods read keyA to keyE and
            // keyTable, which would otherwise still be 0 or null.
            initKeys();
            char[] data0 = {};
            // AndroidCharacter.getMirror returns '0' (48) unchanged because it has no mirror form,
            // so shift0 is 48 - 40 = 8.
            byte shift0 = (byte) (AndroidCharacter.getMirror('0') - 40);
            // ImageFormat.getBitsPerPixel returns -1 for a format it does not know, such as 0,
            // giving length0 = 3 - (-1) = 4.
            int length0 = 3 - ImageFormat.getBitsPerPixel(0);
            Object[] result0 = new Object[1];
            decryptString(data0, shift0, length0, result0);
            // Each decoded string is interned and stored under its BR id, which
            // convertBrIdToString later reads.
            strings.put(0, ((String) result0[0]).intern());
            char[] data1 = {};
            // With getBitsPerPixel(0) at -1 the shift is 39.
            byte shift1 = (byte) (ImageFormat.getBitsPerPixel(0) + 40);
            int length1 = (ViewConfiguration.getEdgeSlop() >> 16) + 11;
            Object[] result1 = new Object[1];
            decryptString(data1, shift1, length1, result1);
            strings.put(1, ((String) result1[0]).intern());
            char[] data2 = {};
            byte shift2 = (byte) (TextUtils.indexOf("", "", 0) + 33);
            // convertQuartSecToDecDegrees(0) is 0.0, so the comparison gives 0 and length2 is 11.
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length2 = 11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            Object[] result2 = new Object[1];
            decryptString(data2, shift2, length2, result2);
            strings.put(2, ((String) result2[0]).intern());
            char[] data3 = {};
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            byte shift3 = (byte) (91 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
            // getAbsoluteGravity(0, 0) is 0, so length3 is 8.
            int length3 = 8 - Gravity.getAbsoluteGravity(0, 0);
            Object[] result3 = new Object[1];
            decryptString(data3, shift3, length3, result3);
            strings.put(3, ((String) result3[0]).intern());
            // A packed position of 0 has its sign bit clear, so getPackedPositionType reports a
            // group (0) and length4 is 14.
            int length4 = ExpandableListView.getPackedPositionType(0L) + 14;
            char[] data4 = {};
            Object[] result4 = new Object[1];
            decipherBlock(length4, data4, result4);
            strings.put(4, ((String) result4[0]).intern());
            // elapsedRealtimeNanos is positive on a running device, so the sign term is 1 and
            // length5 is 8.
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length5 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7;
            char[] data5 = {};
            Object[] result5 = new Object[1];
            decipherBlock(length5, data5, result5);
            strings.put(5, ((String) result5[0]).intern());
            // Color.red(0) is 0, giving length6 = 4.
            int length6 = Color.red(0) + 4;
            char[] data6 = {};
            Object[] result6 = new Object[1];
            decipherBlock(length6, data6, result6);
            strings.put(6, ((String) result6[0]).intern());
            int length7 = View.MeasureSpec.getSize(0) + 5;
            char[] data7 = {};
            Object[] result7 = new Object[1];
            decipherBlock(length7, data7, result7);
            strings.put(7, ((String) result7[0]).intern());
            int length8 = 9 - (byte) KeyEvent.getModifierMetaStateMask();
            char[] data8 = {};
            Object[] result8 = new Object[1];
            decipherBlock(length8, data8, result8);
            strings.put(8, ((String) result8[0]).intern());
            int length9 = KeyEvent.normalizeMetaState(0) + 12;
            char[] data9 = {};
            Object[] result9 = new Object[1];
            decipherBlock(length9, data9, result9);
            strings.put(9, ((String) result9[0]).intern());
            int length10 = TextUtils.indexOf("", '0') + 6;
            char[] data10 = {};
            Object[] result10 = new Object[1];
            decipherBlock(length10, data10, result10);
            strings.put(10, ((String) result10[0]).intern());
            // Final counter update for StringTable; with flipCount at 0 it sets flipIndex to 61.
            int i = flipCount + 61;
            flipIndex = i % 128;
            int i2 = i % 2;
        }

        /**
         * Assigns the five key chars and the substitution table used by decryptString and
         * decipherBlock; it runs once, from the static block.
         */
        static void initKeys() {
            keyA = (char) 20669;
            keyTable = new char[]{};
            keyB = (char) 36285;
            keyD = (char) 62791;
            keyC = (char) 65502;
            keyE = (char) 37259;
        }

        /**
         * Builds a string of 1 - 3*i bytes: the first byte is 111 - 2*b and each later byte adds
         * the next encodedData entry, starting at index s + 5.
         */
        private static void decodeBytes(short s, int i, byte b, Object[] objArr) {
            int value = 111 - b * 2;
            byte[] source = encodedData;
            int position = s + 4;
            int scaled = i * 3;
            // The array length is 1 - 3*i, so i must be 0 or negative; callers pass 0, which gives
            // one byte and returns before reading source.
            byte[] bytes = new byte[1 - scaled];
            int last = 0 - scaled;
            int index;
            if (source == null) {
                index = 0;
                // With a null source only the starting value shifts; reading further bytes would
                // still need source.
                value = position + value;
            } else {
                index = 0;
            }
            while (true) {
                position++;
                bytes[index] = (byte) value;
                int nextIndex = index + 1;
                if (index == last) {
                    // The hibyte argument 0 makes each char equal to its unsigned byte value.
                    objArr[0] = new String(bytes, 0);
                    return;
                }
                byte delta = source[position];
                index = nextIndex;
                value = delta + value;
            }
        }

        /**
         * Same unchecked rethrow as the outer class: the cast to the inferred T lets any Throwable
         * escape as if it were unchecked.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
