/*
 * Maps data-binding layout ids to generated binding objects for one terms-and-conditions layout,
 * and answers the reverse lookups that the data-binding runtime asks of a mapper. getDataBinder
 * turns a layout id into a type through the layoutIds table, checks the root view's tag against an
 * expected string, and builds TermsAndConditionLayoutBindingImpl. getLayoutId and
 * convertBrIdToString read the LayoutIdLookup and BrIdLookup tables, which their static
 * initializers fill the first time the nested class is touched. Tag names, error messages and map
 * keys are built at run time by private routines that call helper methods through ReflectionCache.
 * collectDependencies lists the other modules' mappers that the runtime must also consult.
 */
package com.ixvaza.featureTermsAndConditions;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureTermsAndConditions.databinding.TermsAndConditionLayoutBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.CipherState;
import runtime.LongCipherState;
import support.ReflectionCache;
import support.ShiftCipherState;

/**
 * All state here is static, so every instance shares it. The static block sets layoutIds and the
 * key fields before any instance method runs. The public overrides rewrite the counter fields on
 * every call, so those counters carry no per-instance meaning.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Byte source that decodeBytes reads. After the first output byte, each byte taken from here
     * is a delta subtracted from the running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int seedValue = 100;
    /**
     * Key material mixed into every output character of decryptString. initCounter assigns it, and
     * the static block calls initCounter first, so no string is decrypted before these hold their
     * values.
     */
    private static char keyChar;
    private static int keyInt;
    private static long keyLong;
    /**
     * decryptString advances these counters for each character and each finished string; the % 128
     * keeps them within 0 to 127.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Second pair of counters, touched by the public overrides. stateNext starts at 1 and is
     * reassigned only in getLayoutId and collectDependencies.
     */
    private static int stateIndex;
    private static int stateNext = 1;
    /**
     * Maps a generated R.layout id to a small internal layout type. It is sized 1 because only one
     * layout is registered. A missing key reads as 0, which callers treat as unknown.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    /**
     * Sets the three key fields. It must run before any decryptString call, which is why the
     * static initializer calls it before anything else.
     */
    static void initCounter() {
        keyLong = 8205551751029217665L;
        keyInt = -1171367551;
        keyChar = (char) 23421;
    }

    static {
        // Runs first so the key fields are set before anything else in this class decrypts a
        // string.
        initCounter();
        // Registers the only layout this mapper knows, as type 1; getDataBinder branches on this
        // number.
        layoutIds.put(R.layout.terms_and_condition_layout, 1);
        // With stateNext at its starting value of 1, i is 102 and stateIndex becomes 102, so the
        // odd-only branch below is not entered.
        int i = stateNext + 101;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            int trap = 23 / 0;
        }
    }

    /**
     * Builds the binding for one inflated root view. It returns null for an unregistered layout id
     * and throws RuntimeException when the root has no tag. It creates
     * TermsAndConditionLayoutBindingImpl when the tag equals the decrypted expected tag; otherwise
     * it throws IllegalArgumentException whose message ends with the tag actually found. For
     * R.layout.terms_and_condition_layout, layoutIds yields 1 and the type-1 branch runs. Any
     * other id yields 0 and the method returns null at once.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int zero = 2 % 2;
        int layoutType = layoutIds.get(layoutId);
        // Zero means the id is absent from layoutIds, so another mapper in the dependency chain
        // has to handle it.
        if (layoutType <= 0) {
            return null;
        }
        // With stateNext at its initial 1, counter is 32, which is even, so the tag is read in the
        // else branch.
        int counter = stateNext + 31;
        stateIndex = counter % 128;
        Object tag;
        if (counter % 2 != 0) {
            tag = view.getTag();
            int trap = 25 / 0;
        } else {
            tag = view.getTag();
        }
        // A root with no tag was not inflated from a data-binding layout, so the method fails
        // instead of binding views it cannot recognise.
        if (tag == null) {
            // The decrypt arguments come from platform calls: Color.blue(0) is 0, and the sign of
            // the converted degrees is folded into -1, 0 or 1.
            char blue = (char) Color.blue(0);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int sign = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
            Object[] messageResult = new Object[1];
            decryptString(blue, new char[]{}, new char[]{}, sign, new char[]{}, messageResult);
            // intern() returns the canonical instance, so repeated failures share one String
            // object for the message.
            throw new RuntimeException(((String) messageResult[0]).intern());
        }
        if (layoutType == 1) {
            char size = (char) View.MeasureSpec.getSize(0);
            Object[] tagResult = new Object[1];
            // The expected tag is decrypted again on every call. String.equals compares it with
            // the tag object, so a tag of any non-String type never matches.
            decryptString(size, new char[]{}, new char[]{}, ImageFormat.getBitsPerPixel(0) + 817836401, new char[]{}, tagResult);
            if (((String) tagResult[0]).intern().equals(tag)) {
                TermsAndConditionLayoutBindingImpl termsAndConditionLayoutBindingImpl = new TermsAndConditionLayoutBindingImpl(dataBindingComponent, view);
                int next = stateNext + 49;
                stateIndex = next % 128;
                int parity = next % 2;
                return termsAndConditionLayoutBindingImpl;
            }
            // Any other tag on a type-1 layout means the view does not fit this binding, so the
            // message is the decrypted prefix followed by the tag that was found.
            char c = (char) TextUtils.indexOf("", "", 0, 0);
            Object[] errorResult = new Object[1];
            decryptString(c, new char[]{}, new char[]{}, (ViewConfiguration.getScrollBarSize() >> 8) - 505107396, new char[]{}, errorResult);
            throw new IllegalArgumentException(new StringBuilder().append(((String) errorResult[0]).intern()).append(tag).toString());
        }
        // Reached only for a registered layout type other than 1, which cannot happen while
        // layoutIds holds just the single entry put in the static block.
        return null;
    }

    /**
     * Multi-root variant. It returns null for a null or empty array and for unregistered ids, and
     * throws RuntimeException when the first root has no tag. No branch here builds a binding, so
     * a tagged array for a registered id also returns null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        int zero = 2 % 2;
        int current = stateNext;
        int counter = current + 109;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            int trap = 43 / 0;
            if (viewArr == null) {
                return null;
            }
        } else if (viewArr == null) {
            return null;
        }
        // Only the first view's tag is inspected; the other roots in the array are never read.
        if (viewArr.length != 0) {
            int next = current + 5;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                int layoutType = layoutIds.get(layoutId);
                int trap = 2 / 0;
                if (layoutType <= 0) {
                    return null;
                }
            } else if (layoutIds.get(layoutId) <= 0) {
                return null;
            }
            if (viewArr[0].getTag() == null) {
                char touchSlop = (char) (ViewConfiguration.getTouchSlop() >> 8);
                Object[] messageResult = new Object[1];
                decryptString(touchSlop, new char[]{}, new char[]{}, (-1) - TextUtils.lastIndexOf("", '0'), new char[]{}, messageResult);
                throw new RuntimeException(((String) messageResult[0]).intern());
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a layout name to its R.layout id. A null name and a name missing from
     * LayoutIdLookup.nameToLayoutId both give 0. The first access to LayoutIdLookup runs its
     * static initializer, which decrypts the map's only key.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        int zero = 2 % 2;
        int counter = stateNext + 3;
        int next = counter % 128;
        stateIndex = next;
        int parity = counter % 2;
        int fallback = 0;
        // stateNext is reassigned only on this null path, which returns before the map is touched.
        if (str == null) {
            next += 125;
            stateNext = next % 128;
            int nullParity = next % 2;
            return 0;
        }
        // The cast matches the map's Integer values. A miss returns null, and the method then
        // falls back to 0.
        Number num = (Integer) LayoutIdLookup.nameToLayoutId.get(str);
        return num != null ? num.intValue() : fallback;
    }

    /**
     * Returns the BR field name for a binding-resource id, read from BrIdLookup.idToName.
     * SparseArray.get yields null for ids outside the 0 to 11 that the table holds.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        int zero = 2 % 2;
        int counter = stateNext + 11;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            String str = BrIdLookup.idToName.get(id);
            ((Object) null).hashCode();
            throw null;
        }
        String str2 = BrIdLookup.idToName.get(id);
        int next = stateNext + 11;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 67 / 0;
        }
        return str2;
    }

    /**
     * Builds a new list on each call with the mappers of the base adapters library and four other
     * modules, in a fixed order. The capacity of 5 matches the five additions, so the list never
     * needs to grow.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        int zero = 2 % 2;
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.utils.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
        int counter = stateIndex + 99;
        stateNext = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return arrayList;
    }

    /**
     * Decrypts one char array into a String placed in out[0]. It copies keySeed and mixSeed,
     * perturbs key[0] with xorKey and mix[2] with mixOffset, and then, for each position, asks
     * reflective helpers for a key index and a mix index. A third helper updates the state from a
     * scrambled key char and a mix char, and a fourth combines values into a new mix char. Each
     * output char is the updated key char xor the input char xor three values derived from
     * keyLong, keyInt and keyChar.
     */
    private static void decryptString(char xorKey, char[] keySeed, char[] mixSeed, int mixOffset, char[] encrypted, Object[] out) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            int keyLength = keySeed.length;
            char[] key = new char[keyLength];
            int mixLength = mixSeed.length;
            char[] mix = new char[mixLength];
            // The loop rewrites entries of key and mix, so it works on copies and the caller's
            // arrays stay unchanged.
            System.arraycopy(keySeed, 0, key, 0, keyLength);
            System.arraycopy(mixSeed, 0, mix, 0, mixLength);
            key[0] ^= xorKey;
            mix[2] += (char) mixOffset;
            int length = encrypted.length;
            char[] decrypted = new char[length];
            // The one state object is handed to every helper. The loop reads state.index from it,
            // and the helpers read and write the same object.
            state.index = 0;
            while (state.index < length) {
                int counter = stateB + 73;
                stateA = counter % 128;
                int parity = counter % 2;
                Throwable error;
                failed:
                {
                    int keyIndex;
                    int mixIndex;
                    try {
                        Object[] keyArgs = {state};
                        // Each reflective Method is resolved once and stored in
                        // ReflectionCache.methodCache under a fixed integer id, so class loading
                        // and name decoding happen only on a cache miss. BrIdLookup.decryptString
                        // uses the same four ids, so whichever routine runs first fills each entry
                        // for both.
                        Object keyIndexMethod = ReflectionCache.methodCache.get(1264827685);
                        if (keyIndexMethod == null) {
                            // The three loadClass arguments are computed together from platform
                            // calls, so each term must stay exactly as written for the same class
                            // to be requested.
                            Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                    >> 16) + 14, 971 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) TextUtils.indexOf("", "", 0));
                            byte base = (byte) 0;
                            byte step = (byte) base;
                            Object[] nameResult = new Object[1];
                            // With all three seeds at 0, decodeBytes has length 1 - 0 × 4 = 1 and
                            // start value 0 × 3 + 110 = 110, so the name is a single byte and no
                            // source byte is read.
                            decodeBytes(base, step, (byte) step, nameResult);
                            keyIndexMethod = helperClass.getMethod((String) nameResult[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, keyIndexMethod);
                        }
                        // invoke is called with a null receiver, so the helper must be static. A
                        // failure inside the helper arrives wrapped and is handled after the
                        // labelled block.
                        keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyArgs);
                        Object[] mixArgs = {state};
                        Object mixIndexMethod = ReflectionCache.methodCache.get(1116259111);
                        if (mixIndexMethod == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(39
                                    - ExpandableListView.getPackedPositionGroup(0L), TextUtils.indexOf("", '0') + 525,
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte base = (byte) 0;
                            byte step = (byte) base;
                            Object[] nameResult = new Object[1];
                            // A third seed of 1 gives decodeBytes a start value of 113, so this
                            // helper's name differs from the key-index helper's.
                            decodeBytes(base, step, (byte) (step + 1), nameResult);
                            mixIndexMethod = helperClass.getMethod((String) nameResult[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, mixIndexMethod);
                        }
                        mixIndex = (Integer) ((Method) mixIndexMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // key is indexed by state.index % 4, so four key chars are reused in turn. The
                    // product always fits in an int: at most 32718 × 65535 = 2144174130.
                    int scrambled = key[state.index % 4] * 32718;
                    // The keyIndex returned by the helper selects a mix char and must fall inside
                    // the bounds of mix.
                    char mixChar = mix[keyIndex];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) mixChar;
                        updateArgs[1] = scrambled;
                        updateArgs[0] = state;
                        Object updateMethod = ReflectionCache.methodCache.get(-1432081152);
                        if (updateMethod == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(MotionEvent.axisFromString("")
                                    + 24, MotionEvent.axisFromString("") + 308, (char) TextUtils.indexOf("", "", 0, 0));
                            byte base = (byte) 0;
                            byte step = (byte) base;
                            Object[] nameResult = new Object[1];
                            // A third seed of 2 gives a start value of 116 for this helper's name.
                            decodeBytes(base, step, (byte) (step + 2), nameResult);
                            updateMethod = helperClass.getMethod((String) nameResult[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, updateMethod);
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // mixIndex selects the key char for the combine step, and the same index later
                    // receives both the new mix value and the new key value.
                    int mixed = key[mixIndex] * 32718;
                    char mixSource = mix[keyIndex];
                    char combined;
                    try {
                        Object[] combineArgs = new Object[2];
                        combineArgs[1] = (int) mixSource;
                        combineArgs[0] = mixed;
                        Object combineMethod = ReflectionCache.methodCache.get(350408302);
                        if (combineMethod == null) {
                            int classSeed = 33 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            float minVolume = AudioTrack.getMinVolume();
                            combineMethod = ((Class) ReflectionCache.loadClass(classSeed,
                                    131 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (18515 - TextUtils.getTrimmedLength(""))))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, combineMethod);
                        }
                        // The cast requires the helper to return a char. A ClassCastException here
                        // is caught as well, and since it has no cause it is rethrown unchanged.
                        combined = (Character) ((Method) combineMethod).invoke(null, combineArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // Both arrays are written at mixIndex before the output is computed.
                    // key[mixIndex] takes state.currentChar, and the output expression below reads
                    // that new value.
                    mix[mixIndex] = combined;
                    key[mixIndex] = state.currentChar;
                    int position = state.index;
                    char encryptedChar = encrypted[state.index];
                    // Only the low 16 bits survive the final char cast, so the long and int terms
                    // contribute only their low halves to the result.
                    decrypted[position] = (char) (int) (key[mixIndex] ^ encryptedChar ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                    // The index is advanced here rather than by a helper, so the loop runs exactly
                    // encrypted.length times unless a helper throws.
                    state.index++;
                    continue;
                }
                // Reflection wraps a helper's own exception in InvocationTargetException, so
                // rethrowing the cause surfaces the original. A failure without a cause is
                // rethrown as it is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String str = new String(decrypted);
            int counter = stateA + 123;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // out[0] is assigned only after the whole loop finishes, so any failure leaves it
            // null.
            out[0] = str;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable, checked or not, without a throws clause, so
            // callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a short String from encodedBytes. The first byte is the start value, 3 × valueSeed +
     * 110, and each further byte subtracts the next source byte. length is 1 - 4 × lengthSeed, so
     * lengthSeed 0 gives one byte. Reading begins at index 4 - 3 × offsetSeed because position is
     * incremented before each read. new String(bytes, 0) uses a high byte of 0, so each char is
     * the byte's unsigned value.
     */
    private static void decodeBytes(byte lengthSeed, int offsetSeed, short valueSeed, Object[] out) {
        int value = valueSeed * 3 + 110;
        int length = 1 - lengthSeed * 4;
        int position = 3 - offsetSeed * 3;
        byte[] source = encodedBytes;
        byte[] decoded = new byte[length];
        int written;
        if (source == null) {
            written = 0;
            value = position + -value;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int nextWritten = written + 1;
            // The byte cast keeps only the low eight bits, so the running value wraps around.
            decoded[written] = (byte) value;
            // Stopping right after the write yields exactly length bytes and reads the source
            // length - 1 times.
            if (nextWritten == length) {
                out[0] = new String(decoded, 0);
                return;
            }
            byte delta = source[position];
            written = nextWritten;
            value += -delta;
        }
    }

    /**
     * The cast to the type parameter is erased, so the original object is thrown without a throws
     * clause, with T inferred as RuntimeException at the call sites. The declared return type lets
     * callers write throw sneakyThrow(x), which tells the compiler that the path ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the BR names by id, filled in the static initializer the first time
     * convertBrIdToString touches this class. It carries its own keys, counters and decoding
     * routines, so its decryptString reads these fields rather than the outer class's fields of
     * the same names.
     */
    static final class BrIdLookup {
        /**
         * Holds dense ids 0 through 11, one entry each, written only in the static block.
         */
        static final SparseArray<String> idToName;
        private static final byte[] encodedBytes = {};
        private static final int seedValue = 168;
        private static char keyChar;
        private static int keyInt;
        private static long keyLong;
        private static int stateA;
        private static int stateB = 1;
        private static int stateIndex;
        private static int stateNext = 1;
        /**
         * Mask partner for decodeBrIdEntry: every long that the decode helper returns is xored
         * with seedLong ^ a constant before it is stored.
         */
        private static long seedLong = -2905245015636853564L;

        /**
         * Must run before any entry is decrypted, because decryptString reads these keys.
         */
        static void initTables() {
            keyLong = -4280591845949420276L;
            keyInt = -1171367551;
            keyChar = (char) 22913;
        }

        static {
            initTables();
            // The capacity of 12 matches the twelve puts below.
            idToName = new SparseArray<>(12);
            // Entries come from two routines: decryptString, from a key char and a mix offset, and
            // decodeBrIdEntry, from an int seed. Each key, offset or seed is a literal adjusted by
            // a platform call, and each result is interned before storage.
            char key0 = (char) (9177 - TextUtils.getOffsetAfter("", 0));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The sign of the elapsed time (-1, 0 or 1) minus 1 becomes the mix offset for entry
            // 0.
            int offset0 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
            Object[] entry0 = new Object[1];
            decryptString(key0, new char[]{}, new char[]{}, offset0, new char[]{}, entry0);
            idToName.put(0, ((String) entry0[0]).intern());
            char key1 = (char) Color.red(0);
            float maxVolume = AudioTrack.getMaxVolume();
            // The sign of the maximum volume is added to a literal to form entry 1's mix offset.
            int offset1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1913380296;
            Object[] entry1 = new Object[1];
            decryptString(key1, new char[]{}, new char[]{}, offset1, new char[]{}, entry1);
            idToName.put(1, ((String) entry1[0]).intern());
            int seed2 = 34123 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] entry2 = new Object[1];
            decodeBrIdEntry(seed2, new char[]{}, entry2);
            idToName.put(2, ((String) entry2[0]).intern());
            int seed3 = 24222 - TextUtils.lastIndexOf("", '0');
            Object[] entry3 = new Object[1];
            decodeBrIdEntry(seed3, new char[]{}, entry3);
            idToName.put(3, ((String) entry3[0]).intern());
            int seed4 = 20599 - TextUtils.getCapsMode("", 0, 0);
            Object[] entry4 = new Object[1];
            decodeBrIdEntry(seed4, new char[]{}, entry4);
            idToName.put(4, ((String) entry4[0]).intern());
            char key5 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            int offset5 = android.os.Process.myTid() >> 22;
            Object[] entry5 = new Object[1];
            decryptString(key5, new char[]{}, new char[]{}, offset5, new char[]{}, entry5);
            idToName.put(5, ((String) entry5[0]).intern());
            long uptimeMillis = SystemClock.uptimeMillis();
            int seed6 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 39856;
            Object[] entry6 = new Object[1];
            decodeBrIdEntry(seed6, new char[]{}, entry6);
            idToName.put(6, ((String) entry6[0]).intern());
            int seed7 = Color.rgb(0, 0, 0) + 16812155;
            Object[] entry7 = new Object[1];
            decodeBrIdEntry(seed7, new char[]{}, entry7);
            idToName.put(7, ((String) entry7[0]).intern());
            char key8 = (char) View.resolveSize(0, 0);
            int offset8 = AndroidCharacter.getMirror('0') - 48;
            Object[] entry8 = new Object[1];
            decryptString(key8, new char[]{}, new char[]{}, offset8, new char[]{}, entry8);
            idToName.put(8, ((String) entry8[0]).intern());
            int seed9 = 28513 - Color.blue(0);
            Object[] entry9 = new Object[1];
            decodeBrIdEntry(seed9, new char[]{}, entry9);
            idToName.put(9, ((String) entry9[0]).intern());
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int seed10 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21712;
            Object[] entry10 = new Object[1];
            decodeBrIdEntry(seed10, new char[]{}, entry10);
            idToName.put(10, ((String) entry10[0]).intern());
            int seed11 = (ViewConfiguration.getPressedStateDuration() >> 16) + 52453;
            Object[] entry11 = new Object[1];
            decodeBrIdEntry(seed11, new char[]{}, entry11);
            idToName.put(11, ((String) entry11[0]).intern());
            int counter = stateNext + 81;
            stateIndex = counter % 128;
            int parity = counter % 2;
        }

        /**
         * Decodes the chars of encrypted into a String in out[0], in two passes over one
         * LongCipherState seeded with seed. The first pass turns each char into a long through a
         * reflective decode helper, masks it with seedLong and stores it; the second pass narrows
         * each long to a char. Neither loop increments state.index, so each pass ends only because
         * the reflective advance helper, called once per position, moves the index.
         */
        private static void decodeBrIdEntry(int seed, char[] encrypted, Object[] out) {
            try {
                int zero = 2 % 2;
                LongCipherState state = new LongCipherState();
                state.seed = seed;
                int length = encrypted.length;
                long[] values = new long[length];
                state.index = 0;
                Throwable error;
                // The outer loop is the first pass. When its index reaches the end, the second
                // pass starts inside the same block.
                while (true) {
                    if (state.index >= encrypted.length) {
                        char[] decoded = new char[length];
                        // The index is reset so that the second pass starts again at 0 over the
                        // same state object.
                        state.index = 0;
                        while (true) {
                            if (state.index >= encrypted.length) {
                                out[0] = new String(decoded);
                                return;
                            }
                            int counter = stateB + 5;
                            stateA = counter % 128;
                            int parity = counter % 2;
                            // Narrowing keeps only the low 16 bits of each masked long.
                            decoded[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] advanceArgs = {state, state};
                                // Uses the same advance helper and cache id as the first pass, so
                                // only the first caller pays for the lookup.
                                Object advanceMethod = ReflectionCache.methodCache.get(-1484494165);
                                if (advanceMethod == null) {
                                    int classSeed = Gravity.getAbsoluteGravity(0, 0) + 4;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class helperClass = (Class) ReflectionCache.loadClass(classSeed,
                                            1601
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (char) (Color.rgb(0, 0, 0) + 16777216));
                                    byte base = (byte) -1;
                                    byte step = (byte) (base + 3);
                                    Object[] nameResult = new Object[1];
                                    decodeStringC(base, step, (byte) (step - 2), nameResult);
                                    advanceMethod = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1484494165, advanceMethod);
                                }
                                ((Method) advanceMethod).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                // This break leaves the inner loop, and the break after the loop
                                // leaves the outer one, so both passes reach the shared rethrow.
                                break;
                            }
                        }
                        break;
                    }
                    int counter = stateB + 85;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    int position = state.index;
                    char encryptedChar = encrypted[state.index];
                    long longValue;
                    try {
                        Object[] decodeArgs = new Object[3];
                        decodeArgs[2] = state;
                        decodeArgs[1] = state;
                        // The decode helper receives the char as an int and the state twice. Its
                        // result must unbox as a Long, or the cast fails inside the try and is
                        // rethrown.
                        decodeArgs[0] = (int) encryptedChar;
                        Object decodeMethod = ReflectionCache.methodCache.get(-524510709);
                        if (decodeMethod == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class helperClass = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L
                                    ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3, View.combineMeasuredStates(0, 0) + 1439,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte base = (byte) -1;
                            byte step = (byte) (base + 1);
                            Object[] nameResult = new Object[1];
                            decodeStringC(base, step, (byte) step, nameResult);
                            decodeMethod = helperClass.getMethod((String) nameResult[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-524510709, decodeMethod);
                        }
                        longValue = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The masked value goes to the position captured before the advance call
                    // changes state.index.
                    values[position] = longValue ^ (seedLong ^ 0x59298fe33e296edfL);
                    try {
                        Object[] advanceArgs = {state, state};
                        Object advanceMethod = ReflectionCache.methodCache.get(-1484494165);
                        if (advanceMethod == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                    >> 16) + 4, 1600 - TextUtils.indexOf("", "", 0, 0),
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                            byte base = (byte) -1;
                            byte step = (byte) (base + 3);
                            Object[] nameResult = new Object[1];
                            decodeStringC(base, step, (byte) (step - 2), nameResult);
                            advanceMethod = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1484494165, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                        // The first pass continues only when the advance call succeeds; a failure
                        // falls through to the break and the rethrow.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                // Unwraps the helper's own exception from its reflective wrapper, as the outer
                // decryptString does.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Same algorithm as the outer decryptString, but it reads BrIdLookup's key fields and
         * counters and decodes helper names with decodeStringC. It shares the outer cache ids, so
         * a Method resolved by either routine is reused by both.
         */
        private static void decryptString(char xorKey, char[] keySeed, char[] mixSeed, int mixOffset, char[] encrypted, Object[] out) {
            try {
                int zero = 2 % 2;
                CipherState state = new CipherState();
                int keyLength = keySeed.length;
                char[] key = new char[keyLength];
                int mixLength = mixSeed.length;
                char[] mix = new char[mixLength];
                System.arraycopy(keySeed, 0, key, 0, keyLength);
                System.arraycopy(mixSeed, 0, mix, 0, mixLength);
                key[0] ^= xorKey;
                mix[2] += (char) mixOffset;
                int length = encrypted.length;
                char[] decrypted = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int counter = stateA + 83;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    Throwable error;
                    failed:
                    {
                        int keyIndex;
                        int mixIndex;
                        try {
                            Object[] keyArgs = {state};
                            Object keyIndexMethod = ReflectionCache.methodCache.get(1264827685);
                            if (keyIndexMethod == null) {
                                int classSeed = 14 - Color.red(0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class helperClass = (Class) ReflectionCache.loadClass(classSeed,
                                        971 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                                byte base = (byte) -1;
                                Object[] nameResult = new Object[1];
                                // (byte)(-1 & 0xa) is 10, so decodeStringC starts from 10 + 100 =
                                // 110 and, with a length seed of 0, yields one byte.
                                decodeStringC(base, (byte) (base & 0xa), (byte) 0, nameResult);
                                keyIndexMethod = helperClass.getMethod((String) nameResult[0], Object.class);
                                ReflectionCache.methodCache.put(1264827685, keyIndexMethod);
                            }
                            keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyArgs);
                            Object[] mixArgs = {state};
                            Object mixIndexMethod = ReflectionCache.methodCache.get(1116259111);
                            if (mixIndexMethod == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(39
                                        - ExpandableListView.getPackedPositionType(0L), 524 - Color.alpha(0),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0')));
                                byte base = (byte) -1;
                                Object[] nameResult = new Object[1];
                                // -1 & 0xd is 13, giving a start value of 113 for the mix-index
                                // helper's name.
                                decodeStringC(base, (byte) (base & 0xd), (byte) 0, nameResult);
                                mixIndexMethod = helperClass.getMethod((String) nameResult[0], Object.class);
                                ReflectionCache.methodCache.put(1116259111, mixIndexMethod);
                            }
                            mixIndex = (Integer) ((Method) mixIndexMethod).invoke(null, mixArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // As in the outer routine, four key chars are reused in turn, and the
                        // product stays below the int limit.
                        int scrambled = key[state.index % 4] * 32718;
                        char mixChar = mix[keyIndex];
                        try {
                            Object[] updateArgs = new Object[3];
                            updateArgs[2] = (int) mixChar;
                            updateArgs[1] = scrambled;
                            updateArgs[0] = state;
                            Object updateMethod = ReflectionCache.methodCache.get(-1432081152);
                            if (updateMethod == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(23
                                        - View.MeasureSpec.getMode(0),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 307,
                                        (char) KeyEvent.getDeadChar(0, 0));
                                byte first = (byte) encodedBytes[0];
                                Object[] nameResult = new Object[1];
                                decodeStringC((byte) -1, first, (byte) 0, nameResult);
                                updateMethod = helperClass.getMethod((String) nameResult[0], Object.class, int.class, int.class);
                                ReflectionCache.methodCache.put(-1432081152, updateMethod);
                            }
                            ((Method) updateMethod).invoke(null, updateArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        int mixed = key[mixIndex] * 32718;
                        char mixSource = mix[keyIndex];
                        char combined;
                        try {
                            Object[] combineArgs = new Object[2];
                            combineArgs[1] = (int) mixSource;
                            combineArgs[0] = mixed;
                            Object combineMethod = ReflectionCache.methodCache.get(350408302);
                            if (combineMethod == null) {
                                combineMethod = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16) + 33, (ViewConfiguration.getScrollBarSize() >> 8) + 131,
                                        (char) (View.MeasureSpec.getMode(0) + 18515)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(350408302, combineMethod);
                            }
                            combined = (Character) ((Method) combineMethod).invoke(null, combineArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // key[mixIndex] takes state.currentChar before the output reads it,
                        // matching the outer routine's order.
                        mix[mixIndex] = combined;
                        key[mixIndex] = state.currentChar;
                        int position = state.index;
                        char encryptedChar = encrypted[state.index];
                        decrypted[position] = (char) (int) (key[mixIndex] ^ encryptedChar ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                                ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                                ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                        // The index advances here, so this loop does not depend on a helper to
                        // move forward.
                        state.index++;
                        int next = stateB + 51;
                        stateA = next % 128;
                        int nextParity = next % 2;
                        continue;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Assigned only after every char has succeeded, so a failure leaves out[0] null.
                out[0] = new String(decrypted);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Same shape as decodeBytes with different arithmetic. length is 3 × lengthSeed + 1, the
         * start value is valueSeed + 100, and each further byte adds the next source byte. Reading
         * starts at positionSeed + 5. A lengthSeed of 0 gives a single byte and no source read.
         */
        private static void decodeStringC(byte positionSeed, int valueSeed, byte lengthSeed, Object[] out) {
            byte[] source = encodedBytes;
            int position = positionSeed + 4;
            int value = valueSeed + 100;
            int lastIndex = lengthSeed * 3;
            byte[] decoded = new byte[lastIndex + 1];
            int written;
            if (source == null) {
                written = 0;
                value = lastIndex + value;
            } else {
                written = 0;
            }
            while (true) {
                position++;
                decoded[written] = (byte) value;
                // written is compared with the last index before it is incremented, so lastIndex +
                // 1 bytes are produced.
                if (written == lastIndex) {
                    out[0] = new String(decoded, 0);
                    return;
                }
                byte delta = source[position];
                written++;
                value += delta;
            }
        }

        /**
         * Rethrows the original Throwable without declaring it, as the outer class's sneakyThrow
         * does.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holds the name-to-layout-id map that getLayoutId reads, filled in its static initializer
     * with one entry whose key decryptLayoutName produces.
     */
    static final class LayoutIdLookup {
        /**
         * Has one entry, written only in the static block.
         */
        static final HashMap<String, Integer> nameToLayoutId;
        private static final byte[] encodedBytes = {};
        private static final int seedValue = 14;
        /**
         * Second operand handed to the transform helper for every char; initCounter sets it before
         * the map is built.
         */
        private static int offsetKey;
        /**
         * Counters rewritten modulo 128 as decryptLayoutName runs; flagA and flagB are touched
         * once, at the end of the static block.
         */
        private static int stateA;
        private static int stateB = 1;
        private static int flagA;
        private static int flagB = 1;

        static void initCounter() {
            offsetKey = 1640644186;
        }

        static {
            initCounter();
            // The capacity of 1 matches the single entry.
            nameToLayoutId = new HashMap<>(1);
            // Color.blue(0) is 0, so the name length is 35. The offset and the rotation are also
            // literals adjusted by TextUtils results.
            int length = Color.blue(0) + 35;
            int offset = 241 - TextUtils.indexOf("", '0');
            int rotation = 19 - TextUtils.indexOf("", "", 0);
            Object[] nameResult = new Object[1];
            decryptLayoutName(length, offset, true, rotation, new char[]{}, nameResult);
            // The interned name maps to the same R.layout id that the outer layoutIds registers,
            // so getLayoutId and getDataBinder agree on that id.
            nameToLayoutId.put(((String) nameResult[0]).intern(), R.layout.terms_and_condition_layout);
            int counter = flagB + 15;
            flagA = counter % 128;
            int parity = counter % 2;
        }

        /**
         * Produces length chars into out[0] in three steps. First, each char gets offset added and
         * passes, with offsetKey, through a reflective transform helper. Then the buffer is
         * rotated left by rotation. Finally, if reverse is true, it is reversed. encrypted must
         * hold at least length chars. The first and last loops never increment state.index, so
         * each relies on the reflective advance helper to move it once per char.
         */
        private static void decryptLayoutName(int length, int offset, boolean reverse, int rotation, char[] encrypted, Object[] out) {
            try {
                int zero = 2 % 2;
                ShiftCipherState state = new ShiftCipherState();
                char[] decoded = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int counter = stateA + 25;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    // currentChar is kept in the state object, which the advance helper receives.
                    state.currentChar = encrypted[state.index];
                    // The sum can pass the char range, and the cast wraps it modulo 65536: 65500 +
                    // 242 gives 206.
                    decoded[state.index] = (char) (offset + state.currentChar);
                    int position = state.index;
                    char shifted = decoded[position];
                    int key = offsetKey;
                    char charValue;
                    try {
                        Object[] transformArgs = new Object[2];
                        transformArgs[1] = key;
                        transformArgs[0] = (int) shifted;
                        Object transformMethod = ReflectionCache.methodCache.get(-697320721);
                        if (transformMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class helperClass = (Class) ReflectionCache.loadClass(4
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (android.os.Process.myPid() >> 22) + 303,
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                            byte base = (byte) 0;
                            byte step = (byte) base;
                            Object[] nameResult = new Object[1];
                            decodeStringB(base, step, (byte) step, nameResult);
                            transformMethod = helperClass.getMethod((String) nameResult[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-697320721, transformMethod);
                        }
                        charValue = (Character) ((Method) transformMethod).invoke(null, transformArgs);
                    } catch (Throwable thrown) {
                        // Unwraps the helper's own exception and rethrows it at once, instead of
                        // going through a labelled block as the other routines do.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The transform result replaces the shifted char in place.
                    decoded[position] = charValue;
                    try {
                        Object[] advanceArgs = {state, state};
                        Object advanceMethod = ReflectionCache.methodCache.get(-1901586004);
                        if (advanceMethod == null) {
                            int classSeed = 39 - (KeyEvent.getMaxKeyCode() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                            Class helperClass = (Class) ReflectionCache.loadClass(classSeed,
                                    407 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1));
                            byte base = (byte) 1;
                            byte step = (byte) (base - 1);
                            Object[] nameResult = new Object[1];
                            decodeStringB(base, step, (byte) step, nameResult);
                            advanceMethod = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // Chars from index rotation onward move to the front, and the first rotation chars
                // move to the end: for length 5 and rotation 2, abcde becomes cdeab. rotation must
                // not exceed length, or arraycopy throws; a zero or negative rotation skips the
                // step.
                if (rotation > 0) {
                    state.shift = rotation;
                    // A copy is needed because the first arraycopy overwrites chars that the
                    // second still has to read.
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                }
                if (reverse) {
                    int counter = stateA + 13;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    // reversed[i] takes decoded[length - 1 - i], so cdeab becomes baedc.
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        reversed[state.index] = decoded[length - state.index - 1];
                        try {
                            Object[] advanceArgs = {state, state};
                            Object advanceMethod = ReflectionCache.methodCache.get(-1901586004);
                            if (advanceMethod == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                        '0') + 40, ExpandableListView.getPackedPositionType(0L) + 407,
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                                byte base = (byte) 1;
                                byte step = (byte) (base - 1);
                                Object[] nameResult = new Object[1];
                                decodeStringB(base, step, (byte) step, nameResult);
                                advanceMethod = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1901586004, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    decoded = reversed;
                }
                String str = new String(decoded);
                int counter = stateA + 29;
                stateB = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                out[0] = str;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Third variant: length is 3 × lengthSeed + 1, the start value is valueSeed + 72, each
         * further byte subtracts the next source byte, and reading starts at 4 - 4 × positionSeed.
         * Callers pass a lengthSeed of 0, so one byte of value 72 or 73 is produced and no source
         * byte is read.
         */
        private static void decodeStringB(byte valueSeed, short lengthSeed, short positionSeed, Object[] out) {
            int lastIndex = lengthSeed * 3;
            int value = valueSeed + 72;
            int position = 3 - positionSeed * 4;
            byte[] source = encodedBytes;
            byte[] decoded = new byte[lastIndex + 1];
            // written starts at -1 because it is incremented before each write.
            int written = -1;
            if (source == null) {
                value = -value + lastIndex;
                written = -1;
            }
            while (true) {
                written++;
                position++;
                decoded[written] = (byte) value;
                if (written == lastIndex) {
                    out[0] = new String(decoded, 0);
                    return;
                }
                value = -source[position] + value;
            }
        }

        /**
         * Rethrows the original Throwable undeclared, like the other two sneakyThrow copies.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
