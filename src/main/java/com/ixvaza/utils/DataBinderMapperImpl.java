/*
 * Answers the data binding runtime's questions about layouts, BR ids and dependency mappers, and
 * builds the strings it needs at run time instead of storing them as literals. Both getDataBinder
 * overloads check a layout table that starts empty. They either return null or, for a positive
 * entry on an untagged view, throw a RuntimeException whose message decodeString produces.
 * convertBrIdToString reads names that InnerBrLookup decodes once, with decodeChars, when that
 * nested class initializes. Both decoders get helper methods by reflection, cache each Method in
 * ReflectionCache.methods under an int key, and unwrap and rethrow helper failures. All five
 * overrides advance a pair of static counters modulo 128.
 */
package com.ixvaza.utils;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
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

import support.DecoderState;
import support.IndexHolder;
import support.ReflectionCache;

/**
 * Extends the data binding DataBinderMapper so the runtime can ask it for bindings, layout ids and
 * BR names; no method of this class ever builds a ViewDataBinding, each override either returns
 * null, a table value or a new dependency list, or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Byte table read by decodeString and assigned only in initCipherBytes; whether it is null
     * decides if characters are taken from it or from shortTable.
     */
    private static byte[] cipherBytes;
    /**
     * Key given to the reflective length helper; in the table-length path it is also XORed with
     * the shared long constant and added to the length read from cipherBytes.
     */
    private static int keyThree;
    /**
     * Sixteen-bit source table that decodeString reads instead of cipherBytes when cipherBytes is
     * null.
     */
    private static short[] shortTable;
    /**
     * Offset key: keyFour XORed with the shared long constant, cast to int, is added both to the
     * table index for the length and to the start position of the characters.
     */
    private static int keyFour;
    /**
     * Passed unchanged as the third argument to the helper that produces the first decoded
     * character.
     */
    private static int maskValue;
    /**
     * Source for decodeName, read only when a name longer than one byte is requested.
     */
    private static final byte[] emptyBytes = {};
    /**
     * Only its low three bits are used: rotationBits & 7 is 89 & 7 = 1, the first argument
     * decodeName gets when the character helper is looked up.
     */
    private static final int rotationBits;
    // Counters that drive the branch conditions below.
    private static int counterA;
    /**
     * Paired with counterA: decodeString repeatedly stores one of them plus a constant into the
     * other, reduced modulo 128 so both stay in 0..127.
     */
    private static int counterB;
    /**
     * stateIndex and stateCursor form the second counter pair, updated by the overrides and the
     * static initializer in the same crosswise, modulo-128 way.
     */
    private static int stateIndex;
    private static int stateCursor;

    /**
     * Maps a layout id to a local id; SparseIntArray.get returns 0 for an absent key, which the
     * getDataBinder overloads treat as no match. It is created empty and nothing in this file adds
     * to it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // The counter seeds are set before initCipherBytes runs, and initCipherBytes runs before
        // the lookup table is created, so every static field has its value before any method of
        // the class can be called.
        rotationBits = 89;
        counterA = 0;
        counterB = 1;
        stateIndex = 0;
        stateCursor = 1;
        // Loads keyThree, keyFour, maskValue and cipherBytes; decodeString reads all four.
        initCipherBytes();
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
        // Advances the pair once during class setup: 1 + 81 is 82, so stateIndex starts at 82.
        int step = stateCursor + 81;
        stateIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Holds no instance state; all tables and counters are static and shared by every instance and
     * thread.
     */
    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        int ignored = 2 % 2;
        // On the first call after class setup stateIndex is 82, so stateCursor becomes (82 + 73) %
        // 128 = 27.
        int step = stateIndex + 73;
        stateCursor = step % 128;
        int parity = step % 2;
        // An unknown id yields 0 here, so only a positive stored entry reaches the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            int next = stateCursor + 17;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                view.getTag();
                ((Object) null).hashCode();
                throw null;
            }
            // A layout root passed in for a known id is expected to carry a tag; an untagged view
            // is rejected with a RuntimeException instead of being bound.
            final Object tag = view.getTag();
            if(tag == null) {
                // The five decodeString arguments come from platform calls with fixed results
                // where that is certain: TextUtils.indexOf on two empty strings returns 0, so
                // indexInGroup is 11 - 0 = 11.
                short groupId = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int indexInGroup = 11 - TextUtils.indexOf("", "", 0);
                int paramLength = 459738412 + android.os.Process.getGidForName("");
                byte idStart = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume is 0.0, so the sign term is 0 and offset stays
                // 806173094.
                int offset = 806173094 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                // decodeString returns nothing and writes the decoded text into slot 0 of this
                // one-element array.
                Object[] result = new Object[1];
                decodeString(groupId, indexInGroup, paramLength, idStart, offset, result);
                // intern returns the pooled instance of the decoded message, so repeated failures
                // share one String object.
                throw new RuntimeException(((String) result[0]).intern());
            }
        }
        int last = stateIndex + 117;
        stateCursor = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Null is the only non-exceptional result of this overload.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        int ignored = 2 % 2;
        int step = stateCursor + 63;
        stateIndex = step % 128;
        int parity = step % 2;
        // A null or empty array returns null before any lookup, which guarantees views[0] exists
        // further down.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            int next = stateIndex + 121;
            stateCursor = next % 128;
            int nextParity = next % 2;
            // Only the first view's tag is checked; the remaining views are not looked at.
            final Object tag = views[0].getTag();
            if(tag == null) {
                short groupId = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                // TextUtils.indexOf finds no '0' in an empty string and returns -1, so
                // indexInGroup is 10 - (-1) = 11, the same value the single-view overload passes.
                int indexInGroup = 10 - TextUtils.indexOf("", '0');
                long uptimeMillis = SystemClock.uptimeMillis();
                // paramLength is 459738412 minus the sign of the uptime, computed as -1, 0 or 1 by
                // the nested conditional.
                int paramLength = 459738412 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                // Packed position 0 encodes group 0, so idStart is 0.
                byte idStart = (byte) ExpandableListView.getPackedPositionGroup(0L);
                // The four-argument indexOf returns its start, 0, for an empty needle, so offset
                // is again 806173094.
                int offset = 806173094 - TextUtils.indexOf("", "", 0, 0);
                Object[] result = new Object[1];
                decodeString(groupId, indexInGroup, paramLength, idStart, offset, result);
                throw new RuntimeException(((String) result[0]).intern());
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int ignored = 2 % 2;
        int cursor = stateCursor;
        int step = cursor + 27;
        stateIndex = step % 128;
        int parity = step % 2;
        int result = 0;
        // A null tag returns 0, the not-found id, before the map is consulted.
        if (tag == null) {
            int next = cursor + 5;
            stateIndex = next % 128;
            int nextParity = next % 2;
            cursor += 81;
            stateIndex = cursor % 128;
            if (cursor % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return 0;
        }
        if (parity != 0) {
            result = 1;
        }
        // HashMap.get returns null for an unknown tag, and then result keeps the value set above;
        // the map starts empty and nothing in this file fills it.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal != null) {
            int next = stateIndex + 23;
            stateCursor = next % 128;
            int nextParity = next % 2;
            // Unboxes the stored id; a mapping to null would also take the not-found path because
            // of the null check.
            result = tmpVal.intValue();
        }
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        int ignored = 2 % 2;
        int step = stateIndex + 9;
        stateCursor = step % 128;
        int parity = step % 2;
        // The first access to InnerBrLookup.sKeys runs that class's static initializer, so all
        // four names are decoded during the first call rather than when this mapper loads.
        // SparseArray.get returns null for any id without an entry; the initializer fills keys 0
        // to 3.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        if (parity == 0) {
            int crash = 84 / 0;
        }
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        int ignored = 2 % 2;
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // New instances are created on every call; the list is not cached.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvaza.cps.utils.DataBinderMapperImpl());
        int step = stateCursor + 45;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated string; the result is stored in paramsObject[0].
    private static void decodeString(short groupId, int indexInGroup, int paramLength, byte idStart,
            int offset, Object[] paramsObject) {
        try {
            int ignored = 2 % 2;
            // DecoderState is handed to the character helper as its first argument and then
            // carries position, count and the current and previous characters through the loop
            // below.
            DecoderState state = new DecoderState();
            StringBuilder s = new StringBuilder();
            // index snapshots keyThree for the length helper; the table-length path reads the
            // field again directly.
            int index = keyThree;
            Throwable failure;
            // Each reflective step that fails stores its exception in failure and leaves this
            // labeled block with break decode, landing at the unwrap-and-rethrow code after it; a
            // normal run returns from inside the block.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = index;
                    args[0] = indexInGroup;
                    // Looks up the cached Method for key -1932739849; on a miss it loads the
                    // class, builds the method name with decodeName, resolves a static (int, int)
                    // method and caches it, so this lookup work happens at most once per key while
                    // the cache keeps it.
                    Object object = ReflectionCache.methods.get(-1932739849);
                    if (object == null) {
                        Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24) + 4, TextUtils.getOffsetAfter("", 0) + 1636,
                                (char) (30707 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] objArr = new Object[1];
                        // decodeName(0, 0, -1) gives a one-byte name, because resultLength is 1 -
                        // 0 * 4 = 1.
                        decodeName(b, b2, (byte) (b2 - 1), objArr);
                        object = cls.getMethod((String) objArr[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, object);
                    }
                    // The helper's Integer is unboxed into length: -1 selects the table-derived
                    // length below, and any other value is used as the length directly.
                    length = (Integer) ((Method) object).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int isEncryptEnabled;
                if (length == -1) {
                    isEncryptEnabled = 1;
                } else {
                    isEncryptEnabled = 0;
                }
                // In the -1 path every byte of cipherBytes is first passed through a reflective
                // (int) helper into a new array of the same size; a failure on any byte aborts the
                // whole decode.
                if (isEncryptEnabled != 0) {
                    byte[] originByteArray = cipherBytes;
                    if (originByteArray != null) {
                        int size = originByteArray.length;
                        byte[] resultArray = new byte[size];
                        for (int j = 0; j < size; j++) {
                            byte value = originByteArray[j];
                            byte converted;
                            try {
                                // (int) value sign-extends the byte, so bytes 0x80 to 0xFF reach
                                // the helper as -128 to -1.
                                Object[] args = {(int) value};
                                Object object2 = ReflectionCache.methods.get(-553899606);
                                if (object2 == null) {
                                    int first = TextUtils.getOffsetBefore("", 0) + 20;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class cls = (Class) ReflectionCache.loadClass(first,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 1303, (char) (50760 - View.getDefaultSize(0, 0)));
                                    byte b2 = (byte) 2;
                                    byte b3 = (byte) (b2 - 2);
                                    Object[] objArr = new Object[1];
                                    decodeName(b2, b3, (byte) (b3 - 1), objArr);
                                    object2 = cls.getMethod((String) objArr[0], int.class);
                                    ReflectionCache.methods.put(-553899606, object2);
                                }
                                // Unboxing the Byte result happens inside the try, so a null
                                // return becomes a NullPointerException that is recorded as the
                                // failure.
                                converted = (Byte) ((Method) object2).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            resultArray[j] = converted;
                        }
                        originByteArray = resultArray;
                    }
                    if (originByteArray != null) {
                        // The length is read from cipherBytes itself at the index chosen by the
                        // (int, int) helper, this time given offset and keyFour.
                        byte[] source = cipherBytes;
                        int shift = keyFour;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = shift;
                            args[0] = offset;
                            // Shares cache key -1932739849 with the first lookup, so once either
                            // site has loaded it, both reuse the same Method.
                            Object object = ReflectionCache.methods.get(-1932739849);
                            if (object == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class cls = (Class) ReflectionCache.loadClass(5
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        View.getDefaultSize(0, 0) + 1636,
                                        (char) (TextUtils.indexOf("", '0', 0) + 30708));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] objArr = new Object[1];
                                decodeName(b, b2, (byte) (b2 - 1), objArr);
                                object = cls.getMethod((String) objArr[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, object);
                            }
                            position = (Integer) ((Method) object).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Both XOR terms are cast to int, keeping only the low 32 bits; the sum is
                        // narrowed to byte, so this length lies in -128..127 and a non-positive
                        // result leaves the output empty.
                        length = (byte) ((byte) (int) (source[position] ^ 0x38ded71b10092fc0L)
                                + (int) (keyThree ^ 0x38ded71b10092fc0L));
                        int step = counterB + 65;
                        counterA = step % 128;
                        int parity = step % 2;
                    } else {
                        // Here the length comes from shortTable at offset plus the keyFour term
                        // and is narrowed to short, giving -32768..32767.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (keyFour ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L) + (int) (keyThree ^ 0x38ded71b10092fc0L));
                    }
                }
                // A zero or negative length skips character building, and the still empty
                // builder's contents are stored in paramsObject[0].
                if (length > 0) {
                    int counter = counterA;
                    int step = counter + 51;
                    counterB = step % 128;
                    int parity = step % 2;
                    // The start index is offset + length - 2 plus the keyFour term; the characters
                    // are read downward from there.
                    int start = offset + length - 2 + (int) (keyFour ^ 0x38ded71b10092fc0L);
                    int extra;
                    // Only in the -1 path can an odd counter sum add 1 to the start, moving the
                    // whole read window up by one entry.
                    if (isEncryptEnabled != 0) {
                        counter += 77;
                        counterB = counter % 128;
                        if (counter % 2 != 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    state.position = start + extra;
                    int mask = maskValue;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = s;
                        args[2] = mask;
                        args[1] = paramLength;
                        args[0] = state;
                        // Helper 1461278001 receives the state, paramLength, maskValue and the
                        // builder; its result is cast to StringBuilder, so any other return type
                        // throws ClassCastException, which is rethrown.
                        Object object3 = ReflectionCache.methods.get(1461278001);
                        if (object3 == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cls = (Class) ReflectionCache.loadClass(5
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    989 - TextUtils.getTrimmedLength(""),
                                    (char) (-1 - android.os.Process.getGidForName("")));
                            // rotationBits & 7 is 1, so decodeName gets 1, 0 and -1; resultLength
                            // is still 1.
                            byte b = (byte) (rotationBits & 7);
                            byte b2 = (byte) (b - 1);
                            Object[] objArr = new Object[1];
                            decodeName(b, b2, (byte) (b2 - 1), objArr);
                            object3 = cls.getMethod((String) objArr[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, object3);
                        }
                        appended = ((Method) object3).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous seeds the running sum that each later character is built on.
                    state.previous = state.current;
                    byte[] originByteArray2 = cipherBytes;
                    if (originByteArray2 != null) {
                        int size = originByteArray2.length;
                        byte[] resultArray = new byte[size];
                        int j = 0;
                        while (j < size) {
                            int next = counterB + 91;
                            counterA = next % 128;
                            if (next % 2 != 0) {
                                resultArray[j] = (byte) (int) (originByteArray2[j] % 4097949222186856384L);
                                j--;
                                continue;
                            }
                            resultArray[j] = (byte) (int) (originByteArray2[j] ^ 0x38ded71b10092fc0L);
                            j++;
                        }
                        originByteArray2 = resultArray;
                    }
                    // hasTable fixes, for the whole loop, whether characters come from cipherBytes
                    // or from shortTable.
                    int hasTable = originByteArray2 != null ? 1 : 0;
                    // count starts at 1 because one character is already in the builder, so the
                    // loop appends length - 1 more and the string ends up length characters long.
                    state.count = 1;
                    while (state.count < length) {
                        int loopStep = counterA + 13;
                        counterB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (hasTable != 0) {
                            // Reads the entry and then decrements state.position, walking toward
                            // lower indexes. Each character is the previous one plus ((entry +
                            // groupId) ^ idStart), wrapped to 16 bits by the char cast: previous
                            // 97, entry 3, groupId 0 and idStart 0 give 100. A wrong entry
                            // therefore shifts every character after it.
                            byte b4 = (byte) (int) (cipherBytes[state.position--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (b4 + groupId) ^ idStart));
                            int innerStep = counterA + 99;
                            counterB = innerStep % 128;
                            int innerParity = innerStep % 2;
                        } else {
                            // Same running sum over 16-bit entries; the short cast keeps entry +
                            // groupId in -32768..32767 before the XOR.
                            short b3 = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (b3 + groupId) ^ idStart));
                        }
                        s.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The caller reads slot 0 and casts it to String.
                paramsObject[0] = s.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by a helper in InvocationTargetException;
            // getCause unwraps it so the helper's own exception is rethrown, while failures
            // without a cause, such as a missing method, are rethrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave this method unwrapped even though it declares
            // none.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the four decoder inputs in one place; the static initializer calls it before any
     * decode, and a later call assigns the same values again.
     */
    static void initCipherBytes() {
        keyFour = -537138790;
        keyThree = 269037513;
        cipherBytes = new byte[]{};
        maskValue = -191767413;
    }

    // Builds a method name from emptyBytes; the result is stored in fileName[0].
    private static void decodeName(byte xorByte, int minStartIndex, short subtractIndex, Object[] fileName) {
        // The first byte is xorByte + 104. Each further byte is the running value minus the next
        // source entry, starting at index subtractIndex + 5, because alenghth is incremented
        // before each read.
        int nextByteVal = xorByte + 104;
        int alenghth = subtractIndex + 4;
        byte[] source = emptyBytes;
        // resultLength is 1 - 4 * minStartIndex. Every call in this file passes 0, which gives
        // length 1, so the loop returns after storing the first byte and source is never read. A
        // minStartIndex of 1 or more would make the length negative and throw
        // NegativeArraySizeException.
        int resultLength = 1 - minStartIndex * 4;
        byte[] createResult = new byte[resultLength];
        int newArrayIndex;
        if (source == null) {
            nextByteVal = -nextByteVal + alenghth;
            newArrayIndex = 0;
        } else {
            newArrayIndex = 0;
        }
        while (true) {
            createResult[newArrayIndex] = (byte) nextByteVal;
            newArrayIndex++;
            alenghth++;
            if (newArrayIndex == resultLength) {
                // new String(bytes, 0) is the deprecated hibyte constructor: each char is the
                // byte's low eight bits with a high byte of 0.
                fileName[0] = new String(createResult, 0);
                return;
            }
            nextByteVal = -source[alenghth] + nextByteVal;
        }
    }

    /**
     * The cast to T is erased, so the compiler does not require checked exceptions to be declared;
     * the RuntimeException return type only lets callers write throw rethrow(...), and no value is
     * ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the BR id names in a SparseArray filled once while this nested class initializes,
     * which happens on the first read of sKeys.
     */
    static final class InnerBrLookup {
        /**
         * Source for decodeChars; each name is the slice of this table given by a start and a
         * length.
         */
        private static char[] charTable;
        /**
         * Passed to the per-character helper together with each character's value and position.
         */
        private static long longMask;
        private static final byte[] emptyBytes = {};
        private static final int rotationBits;
        private static int counterA;
        private static int counterB;
        private static int stateIndex;
        private static int stateCursor;
        /**
         * Read by convertBrIdToString; the initializer puts keys 0, 1, 2 and 3.
         */
        static final SparseArray<String> sKeys;

        static {
            rotationBits = 75;
            counterA = 0;
            counterB = 1;
            stateIndex = 0;
            stateCursor = 1;
            // initChars must run first because decodeChars reads charTable and longMask.
            initChars();
            sKeys = new SparseArray<>(4);
            // Thread priorities range from -20 to 19, so priority + 20 is 0..39 and shifting by 6
            // gives 0; start0 is 0, and since Color.argb of all zeros is 0, length0 is 4 - 0 = 4.
            int start0 = android.os.Process.getThreadPriority(0) + 20 >> 6;
            int length0 = 4 - Color.argb(0, 0, 0, 0);
            char key0 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] result0 = new Object[1];
            decodeChars(start0, length0, key0, result0);
            sKeys.put(0, ((String) result0[0]).intern());
            // resolveSizeAndState with size 0 and an UNSPECIFIED spec returns 0, so start1 is 4,
            // exactly where the first slice of four characters ends.
            int start1 = 4 - View.resolveSizeAndState(0, 0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length1 = 7 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            char key1 = (char) (-1 - TextUtils.indexOf("", '0', 0));
            Object[] result1 = new Object[1];
            decodeChars(start1, length1, key1, result1);
            sKeys.put(1, ((String) result1[0]).intern());
            // indexOf of two empty strings is 0, so start2 is 12.
            int start2 = 12 - TextUtils.indexOf("", "");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length2 = 15 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Compares against -1 rather than 0; thread CPU time is never negative, so the term is
            // 1 and key2 is 30085.
            char key2 = (char) (30086 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            Object[] result2 = new Object[1];
            decodeChars(start2, length2, key2, result2);
            sKeys.put(2, ((String) result2[0]).intern());
            // Both timeouts are millisecond values below 65536, so shifting right by 16 gives 0:
            // start3 is 26 and length3 is 5.
            int start3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 26;
            int length3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // key3 is 22829 minus the sign of the process CPU time.
            char key3 = (char) (22829 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            Object[] result3 = new Object[1];
            decodeChars(start3, length3, key3, result3);
            sKeys.put(3, ((String) result3[0]).intern());
            // Advances the counter pair once the table is complete.
            int step = stateCursor + 19;
            stateIndex = step % 128;
            int parity = step % 2;
        }

        // Decodes indexInGroup chars of charTable starting at groupId; the result is stored in paramsObject[0].
        private static void decodeChars(int groupId, int indexInGroup, char paramsChar, Object[] paramsObject) {
            // Works in two passes: the first fills tempArray with one long per character from two
            // reflective helpers, the second narrows each long to a char and builds the string.
            try {
                int ignored = 2 % 2;
                // IndexHolder carries the loop index into a reflective helper. This method only
                // resets the index to 0, so each pass moves forward only through the helper that
                // receives the holder.
                IndexHolder holder = new IndexHolder();
                // indexInGroup is the number of characters in the name, and tempArray holds one
                // value per character.
                long[] tempArray = new long[indexInGroup];
                holder.index = 0;
                Throwable failure;
                while (true) {
                    // When the first pass has covered indexInGroup entries, the index is reset and
                    // the second pass starts.
                    if (holder.index >= indexInGroup) {
                        char[] resultArray = new char[indexInGroup];
                        holder.index = 0;
                        while (true) {
                            if (holder.index >= indexInGroup) {
                                String originString = new String(resultArray);
                                int step = counterA + 83;
                                counterB = step % 128;
                                if (step % 2 == 0) {
                                    throw null;
                                }
                                paramsObject[0] = originString;
                                return;
                            }
                            // (char) (int) keeps only the low 16 bits of each long.
                            resultArray[holder.index] = (char) (int) tempArray[holder.index];
                            try {
                                // After each character the holder is passed twice to helper
                                // -688781509, the step the loop relies on to reach its end
                                // condition.
                                Object[] args = {holder, holder};
                                Object method = ReflectionCache.methods.get(-688781509);
                                if (method == null) {
                                    int first = 17 - TextUtils.indexOf("", "", 0, 0);
                                    int second = View.resolveSize(0, 0) + 935;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class cls = (Class) ReflectionCache.loadClass(first, second,
                                            (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] objArr = new Object[1];
                                    decodeLabel(b, b1, (byte) b1, objArr);
                                    method = cls.getMethod((String) objArr[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-688781509, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                        break;
                    }
                    // The two branches differ only in the platform expressions used to load
                    // classes on a cache miss; both read the same charTable entry and call the
                    // same helpers with the same arguments.
                    int step = counterA + 73;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        int slot = holder.index;
                        // groupId is the slice start, so entry groupId + index is the index-th
                        // encoded character; reading past the table end throws
                        // ArrayIndexOutOfBoundsException, which the outer catch rethrows.
                        char encoded = charTable[groupId + holder.index];
                        long mixed;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-1345157123);
                            if (method == null) {
                                // PointF.length(0, 0) is 0.0, so the sign term is 0 and the first
                                // loadClass argument is 54.
                                float length = PointF.length(0.0F, 0.0F);
                                Class cls = (Class) ReflectionCache.loadClass((length > 0.0F ? 1
                                        : length == 0.0F ? 0 : -1) + 54,
                                        1047 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) (-1 - android.os.Process.getGidForName("")));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] objArr = new Object[1];
                                decodeLabel(b, b1, (byte) (b1 - 1), objArr);
                                method = cls.getMethod((String) objArr[0], int.class);
                                ReflectionCache.methods.put(-1345157123, method);
                            }
                            // Helper -1345157123 maps the encoded char, widened to int, to a long.
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // Helper 755399885 receives the mixed value, the character's index as a
                        // long, longMask and the key char as an int, so it is also given each
                        // character's position.
                        long position = holder.index;
                        long mask = longMask;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) paramsChar;
                            args[2] = mask;
                            args[1] = position;
                            args[0] = mixed;
                            Object method = ReflectionCache.methods.get(755399885);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int first = 5 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 1620;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class cls = (Class) ReflectionCache.loadClass(first, second,
                                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        - 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                Object[] objArr = new Object[1];
                                decodeLabel(b, b1, (byte) (b1 - 2), objArr);
                                method = cls.getMethod((String) objArr[0], long.class, long.class, long.class,
                                        int.class);
                                ReflectionCache.methods.put(755399885, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // Stored under the slot captured before the calls, so the index the helper
                        // sees when writing cannot misplace the value.
                        tempArray[slot] = decoded;
                        try {
                            Object[] args = {holder, holder};
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                int first = 17 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                int second = 935 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class cls = (Class) ReflectionCache.loadClass(first, second,
                                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] objArr = new Object[1];
                                decodeLabel(b, b1, (byte) b1, objArr);
                                method = cls.getMethod((String) objArr[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                            // A successful step restarts the first pass; a failure falls out of
                            // the catch to the break at the end of the loop body.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    } else {
                        int slot = holder.index;
                        char encoded = charTable[groupId + holder.index];
                        long mixed;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-1345157123);
                            if (method == null) {
                                int first = 54 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int second = (android.os.Process.myPid() >> 22) + 1047;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class cls = (Class) ReflectionCache.loadClass(first, second,
                                        (char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] objArr = new Object[1];
                                decodeLabel(b, b1, (byte) (b1 - 1), objArr);
                                method = cls.getMethod((String) objArr[0], int.class);
                                ReflectionCache.methods.put(-1345157123, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        long position = holder.index;
                        long mask = longMask;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) paramsChar;
                            args[2] = mask;
                            args[1] = position;
                            args[0] = mixed;
                            Object method = ReflectionCache.methods.get(755399885);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop()
                                        >> 8) + 4, (android.os.Process.myPid() >> 22) + 1620,
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                Object[] objArr = new Object[1];
                                decodeLabel(b, b1, (byte) (b1 - 2), objArr);
                                method = cls.getMethod((String) objArr[0], long.class, long.class, long.class,
                                        int.class);
                                ReflectionCache.methods.put(755399885, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        tempArray[slot] = decoded;
                        try {
                            Object[] args = {holder, holder};
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                int first = 17 - TextUtils.getOffsetBefore("", 0);
                                int second = Color.blue(0) + 935;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class cls = (Class) ReflectionCache.loadClass(first, second,
                                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] objArr = new Object[1];
                                decodeLabel(b, b1, (byte) b1, objArr);
                                method = cls.getMethod((String) objArr[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    break;
                }
                // Unwraps the helper's own exception from InvocationTargetException, as
                // decodeString does, before rethrowing.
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
         * Sets the two inputs that decodeChars reads; the static initializer calls it before the
         * first decode.
         */
        static void initChars() {
            charTable = new char[]{};
            longMask = 1950377653382903102L;
        }

        // Builds a method name from emptyBytes; the result is stored in paramsObject[0].
        private static void decodeLabel(int offset, byte paramsByte, byte indexInGroup, Object[] paramsObject) {
            // Reading starts at source index offset * 2 + 4; the result holds indexInGroup * 3 + 1
            // bytes, the first being paramsByte + 66 and each next one the running value minus the
            // next source entry.
            int offsetVal = offset * 2 + 4;
            // Every call in this file passes indexInGroup 0, so lastIndex is 0, one byte is
            // produced and source is never read; the three call sites differ only in paramsByte,
            // 0, 1 or 2, which gives three different names.
            int lastIndex = indexInGroup * 3;
            byte[] source = emptyBytes;
            int keyVal = paramsByte + 66;
            byte[] result = new byte[lastIndex + 1];
            int idx = -1;
            if (source == null) {
                offsetVal++;
                keyVal += -lastIndex;
            }
            while (true) {
                idx++;
                result[idx] = (byte) keyVal;
                if (idx == lastIndex) {
                    // The hibyte constructor again: each char is the byte's low eight bits with a
                    // high byte of 0.
                    paramsObject[0] = new String(result, 0);
                    return;
                }
                int delta = -source[offsetVal];
                offsetVal++;
                keyVal += delta;
            }
        }

        /**
         * The same unchecked rethrow as the outer class, used by decodeChars to pass checked
         * exceptions through without a throws clause.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Tag-to-layout-id table for getLayoutId, created with capacity 0; nothing in this file adds
     * entries to it.
     */
    static final class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(0);
    }
}
