/*
 * Implements the AndroidX Data Binding mapper for this module: it turns the onboarding fragment
 * layout into its generated binding, maps layout tag strings to layout ids and BR ids to variable
 * names, and lists the mappers of dependent modules. Tag strings, error messages and variable
 * names are not stored as literals; they are decoded at run time by static helpers that call
 * worker methods through reflection and cache each resolved Method in ReflectionCache.methods
 * under an integer id. The nested BrIdNames and LayoutIds classes decode their tables in static
 * initializers, so the first call to convertBrIdToString or getLayoutId triggers that work. Each
 * class also keeps static int counters that the methods update on every call, and the parity of
 * those counters chooses between branches.
 */
package com.ixvaza.onboarding.appOnboarding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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

import com.ixvaza.onboarding.appOnboarding.databinding.FragmentAppOnboardingBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.CharCipherState;
import guard.KeyedCounter;
import support.LoopCounter;
import support.ReflectionCache;

/**
 * Answers for exactly one layout, the one in INTERNAL_LAYOUT_ID_LOOKUP; for any other layout its
 * methods return null or 0, which lets the Data Binding library go on to the mappers returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Assigned only by initCipherKey from the static block. decodeString uses it twice: XORed with
     * a constant before the chars are prepared, and passed raw to the per-char worker, so it must
     * be set before any decode runs.
     */
    private static long cipherKey;
    /**
     * Byte deltas that decodeMethodName reads by index to rebuild reflective method names; the
     * positions computed there must stay inside this array.
     */
    private static final byte[] methodNameTable = {};
    private static final int methodNameSeed;
    // Counters that only feed the opaque branches around string decoding.
    private static int decodeCounter;
    private static int decodeStep;
    // Counters that only feed the opaque branches in the mapper methods.
    private static int branchState;
    private static int branchStep;
    /**
     * Maps an R.layout id to a local index, and 1 is the only index. SparseIntArray.get returns 0
     * for an absent key, which is why every caller tests for a value greater than 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // Resets the counters, sets the key and only then builds the lookup; this order matters
        // because instance methods read all of them.
        methodNameSeed = 72;
        decodeCounter = 0;
        decodeStep = 1;
        branchState = 0;
        branchStep = 1;
        // Must run before any decodeString call, since decoding reads cipherKey; no decode happens
        // inside this static block.
        initCipherKey();
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
        // Index 1 is the value that getDataBinder tests for. Adding a layout needs a new index
        // here and a matching case there.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_onboarding, 1);
        // Advances the shared counter. With branchStep at 1, next is 110 and branchState becomes
        // 110, which is the value getLayoutId or convertBrIdToString start from if one of them is
        // called first.
        int next = branchStep + 109;
        branchState = next % 128;
        int parity = next % 2;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int zero = 2 % 2;
        // Counter steps are taken modulo 128, so for non-negative sums the stored state stays
        // within 0..127. For example, branchStep 1 gives next 58 and branchState 58.
        int next = branchStep + 57;
        branchState = next % 128;
        int parity = next % 2;
        // Unknown layout ids give 0, skip the whole block and reach the final return of null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Recomputes branchStep from branchState. Its parity picks between the two
            // continuations, so the two counters are linked across calls.
            int check = branchState + 53;
            branchStep = check % 128;
            if (check % 2 == 0) {
                view.getTag();
                ((Object) null).hashCode();
                throw null;
            }
            // The root view's tag is the only input used to check that the view came from the
            // expected layout.
            Object tag = view.getTag();
            // A view with no tag cannot be matched, so the method raises a RuntimeException whose
            // message is decoded here rather than held as a literal.
            if (tag == null) {
                int seed = 1 - View.MeasureSpec.getMode(0);
                char[] encoded = {};
                Object[] result = new Object[1];
                decodeString(seed, encoded, result);
                // Interning makes repeated failures share one String instance for the message.
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
            // Local index 1 is the only case. The decoded expected tag is compared with equals
            // against the view's tag object, so a tag of another type never matches.
            if (localizedLayoutId == 1) {
                int seed = 1 - Color.green(0);
                char[] encoded = {};
                Object[] result = new Object[1];
                decodeString(seed, encoded, result);
                if (((String) result[0]).intern().equals(tag)) {
                    // Builds the generated binding from the component and the root view. It is
                    // returned only after the counter update below.
                    FragmentAppOnboardingBindingImpl binding = new FragmentAppOnboardingBindingImpl(component, view);
                    int after = branchStep + 17;
                    branchState = after % 128;
                    if (after % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return binding;
                }
                // The tag is present but different. The message is a decoded prefix followed by
                // the actual tag, thrown as an IllegalArgumentException so the caller sees which
                // tag was found.
                StringBuilder builder = new StringBuilder();
                int messageSeed = -MotionEvent.axisFromString("");
                char[] messageEncoded = {};
                Object[] messageResult = new Object[1];
                decodeString(messageSeed, messageEncoded, messageResult);
                String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
                throw new IllegalArgumentException(message);
            }
        }
        // null tells the library that this mapper does not handle the layout.
        return null;
    }

    // Decodes a protected string; the first four decoded chars are a header and are dropped.
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        // Every throwable, including reflection failures, is caught at the end and passed to
        // rethrow unchanged, so checked exceptions escape without a throws clause.
        try {
            int zero = 2 % 2;
            CharCipherState state = new CharCipherState();
            // prepare takes cipherKey XOR a constant, the encoded chars and the seed, and returns
            // the working array. Its first four entries act as a repeating key for the rest, since
            // index % 4 selects one of them.
            char[] chars = CharCipherState.prepare(cipherKey ^ 0x6b41b274e570c68dL, encoded, seed);
            // Decoding starts after the four-char header. If prepare returns exactly four chars
            // the loop is skipped and the result is empty. Fewer than four would make the final
            // String constructor throw StringIndexOutOfBoundsException.
            state.index = 4;
            while (state.index < chars.length) {
                int next = decodeStep + 15;
                decodeCounter = next % 128;
                int parity = next % 2;
                // position is the offset into the payload: index 4 gives position 0 and index 9
                // gives position 5.
                state.position = state.index - 4;
                int current = state.index;
                // Worked case: at index 6 the char is XORed with chars[2], the third header char.
                // The result widens to long for the reflective call.
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long position = state.position;
                long key = cipherKey;
                Throwable failure;
                // Labeled block. A successful iteration ends with continue, and each catch breaks
                // out to the unwrapping code after the block, so only failures reach that code.
                invokeFailed: {
                    char decoded;
                    try {
                        // The arguments are the mixed char, the payload position and the raw
                        // cipherKey, in that order, matching the three long parameters asked for
                        // in getMethod.
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // The Method is resolved at most once per cache entry and stored under a
                        // fixed integer id; later iterations and later calls reuse it.
                        Object method = ReflectionCache.methods.get(-1235113930);
                        if (method == null) {
                            // On a cache miss the class is loaded from three computed arguments,
                            // each a constant shifted by the result of a platform call, and the
                            // method name is rebuilt by decodeMethodName.
                            int classSeed = 3 - TextUtils.indexOf("", '0', 0, 0);
                            int classOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1435;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class decoderClass = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                            byte base = (byte) 0;
                            byte shifted = (byte) (base - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(base, shifted, (byte) (shifted + 1), name);
                            method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-1235113930, method);
                        }
                        // Invoked as a static method with a null receiver. The boxed Character
                        // result is unboxed, so a null return would raise NullPointerException
                        // inside the try.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invokeFailed;
                    }
                    // The decoded char overwrites the encrypted one in place. Header chars are
                    // never written, so index % 4 keeps reading the original key chars.
                    chars[current] = decoded;
                    try {
                        // The state object is passed as both arguments. This loop never increments
                        // state.index itself, so the loop ends only if this call advances it.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(234402381);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 10,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 174,
                                    (char) (725 - (ViewConfiguration.getTapTimeout() >> 16))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(234402381, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invokeFailed;
                    }
                    // Reached only after both reflective calls succeed; the counter update is
                    // followed by the next iteration.
                    int after = decodeStep + 39;
                    decodeCounter = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the called method in
                // InvocationTargetException. Rethrowing the cause surfaces the original exception,
                // and a throwable without a cause is rethrown as is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Keeps only the payload: a 10-char working array yields chars 4..9, a six-char
            // string.
            String decodedString = new String(chars, 4, chars.length - 4);
            int last = decodeStep + 25;
            decodeCounter = last % 128;
            if (last % 2 != 0) {
                throw null;
            }
            // The method is void, so the result goes back through out[0]. Callers read and cast
            // slot 0.
            out[0] = decodedString;
        } catch (Throwable e) {
            // rethrow never returns normally. Writing throw in front lets the compiler treat this
            // path as ending the method.
            throw rethrow(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int zero = 2 % 2;
        // A null or empty views array returns null without reading any tag.
        if (views != null) {
            int next = branchStep + 53;
            // Here the step result is kept in a local. It feeds both branchState and, after adding
            // 93, branchStep.
            int state = next % 128;
            branchState = state;
            int parity = next % 2;
            if (views.length != 0) {
                state += 93;
                branchStep = state % 128;
                int stateParity = state % 2;
                // For a known layout only views[0] is checked. A null tag raises the decoded
                // RuntimeException, while a tagged first view still ends in null because this
                // mapper builds no multi-root binding.
                if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
                    int seed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
                    char[] encoded = {};
                    Object[] result = new Object[1];
                    decodeString(seed, encoded, result);
                    String message = ((String) result[0]).intern();
                    throw new RuntimeException(message);
                }
            }
        }
        // Every path that throws nothing returns null here, including known layouts with a tagged
        // first view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int zero = 2 % 2;
        // With branchState at 110 from the static block, next is 235 and branchStep becomes 107.
        // Being odd, this takes the else branch, which sets a fallback of 0.
        int next = branchState + 125;
        branchStep = next % 128;
        int layoutId;
        // A null tag returns 0 on both parity paths. The paths differ only in the fallback kept in
        // layoutId, 1 or 0, which is returned when the tag is not in the map.
        if (next % 2 == 0) {
            if (tag == null) {
                return 0;
            }
            layoutId = 1;
        } else {
            if (tag == null) {
                return 0;
            }
            layoutId = 0;
        }
        // The first access to LayoutIds runs its static initializer, which decodes the one tag key
        // before this lookup completes.
        Integer number = LayoutIds.layoutIdMap.get(tag);
        if (number != null) {
            int after = branchState + 59;
            branchStep = after % 128;
            int parity = after % 2;
            // A found tag replaces the fallback with the mapped R.layout id.
            layoutId = number.intValue();
            if (parity == 0) {
                int trap = 42 / 0;
            }
        }
        return layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        int zero = 2 % 2;
        int next = branchState + 69;
        branchStep = next % 128;
        int parity = next % 2;
        // SparseArray.get yields null for any id outside the twelve stored ones. The first call
        // initializes BrIdNames and decodes all twelve names at once.
        String name = BrIdNames.names.get(id);
        int after = branchState + 57;
        branchStep = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        int zero = 2 % 2;
        // The capacity of six matches the six mappers added, one per dependent module or library.
        // A new list and new mapper instances are created on every call.
        ArrayList<DataBinderMapper> list = new ArrayList<>(6);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
        list.add(new com.ixvaza.utils.DataBinderMapperImpl());
        list.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
        list.add(new com.ixvaza.view.slider.simpleSlider.DataBinderMapperImpl());
        list.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
        int next = branchState + 23;
        branchStep = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    static void initCipherKey() {
        // Sets the base key for decodeString; the static block is the only caller.
        cipherKey = -2954861946913866478L;
    }

    // Builds a reflective method name from the byte table.
    private static void decodeMethodName(int offset, byte start, byte lengthSeed, Object[] out) {
        // The output holds 1 - 4 * lengthSeed bytes, so lengthSeed must be 0 or negative. 0 yields
        // one byte with no table read, and -1 yields five bytes reading four table entries.
        int lengthFactor = lengthSeed * 4;
        // The first byte comes from offset. Each later byte is the previous value minus the next
        // table entry.
        int value = offset * 2 + 122;
        // position starts at start + 4 and is incremented before any table read, so the first
        // delta read is at start + 5.
        int position = start + 4;
        byte[] table = methodNameTable;
        // The last index written is -lengthFactor, so the loop writes exactly bytes.length entries
        // before returning.
        byte[] bytes = new byte[1 - lengthFactor];
        int last = 0 - lengthFactor;
        int index;
        if (table == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // Uses the hibyte String constructor with hibyte 0: each char is b & 0xff, so
                // bytes map one-to-one onto chars 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            index++;
            value += -delta;
        }
    }

    /**
     * The unchecked cast to the type parameter T lets Java throw any Throwable, checked or not,
     * without wrapping it. The declared RuntimeException return type exists only so callers can
     * write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds binding variable names keyed by BR id, decoded once in the static initializer. Its key
     * fields and counters are separate from the outer class's fields of the same names.
     */
    static final class BrIdNames {
        /**
         * Used only by decodeKeyed, XORed with a constant into each decoded value; set by
         * initKeys.
         */
        private static long xorKey;
        /**
         * The shared source that decodeIndexed reads from offset to offset + count; set by
         * initKeys.
         */
        private static char[] encodedChars;
        /**
         * Passed to the mixing worker in decodeIndexed for every char; set by initKeys.
         */
        private static long charKey;
        private static final byte[] methodNameTable = {};
        private static final int methodNameSeed;
        private static int decodeCounter;
        private static int decodeStep;
        private static int branchState;
        private static int branchStep;
        /**
         * Filled for ids 0 through 11 in the static block and not changed afterwards;
         * convertBrIdToString reads it.
         */
        static final SparseArray<String> names;

        static {
            methodNameSeed = 234;
            decodeCounter = 0;
            decodeStep = 1;
            branchState = 0;
            branchStep = 1;
            // Must run before the first decode, because decodeKeyed reads xorKey and decodeIndexed
            // reads encodedChars and charKey.
            initKeys();
            // The capacity of 12 matches the twelve ids stored below.
            names = new SparseArray<>(12);
            // Entries use two decoders. decodeKeyed takes an int key plus its own encoded array,
            // while decodeIndexed takes a key char, an offset and a count into the shared
            // encodedChars. Each key, offset or count is a constant shifted by the sign or the
            // high bits of a platform call.
            int key0 = TextUtils.getOffsetBefore("", 0) + 29723;
            char[] encoded0 = {};
            Object[] result0 = new Object[1];
            decodeKeyed(key0, encoded0, result0);
            names.put(0, ((String) result0[0]).intern());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int key1 = 31064 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char[] encoded1 = {};
            Object[] result1 = new Object[1];
            decodeKeyed(key1, encoded1, result1);
            names.put(1, ((String) result1[0]).intern());
            // Id 2 uses decodeIndexed, so its three arguments select a slice of encodedChars
            // instead of a separate array.
            float length = PointF.length(0.0F, 0.0F);
            char key2 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset2 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int count2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11;
            Object[] result2 = new Object[1];
            decodeIndexed(key2, offset2, count2, result2);
            names.put(2, ((String) result2[0]).intern());
            float maxVolume = AudioTrack.getMaxVolume();
            char key3 = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            // The offsets of successive decodeIndexed entries select different slices of the
            // shared encodedChars.
            int offset3 = 11 - View.resolveSize(0, 0);
            float minVolume = AudioTrack.getMinVolume();
            int count3 = 8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] result3 = new Object[1];
            decodeIndexed(key3, offset3, count3, result3);
            names.put(3, ((String) result3[0]).intern());
            int key4 = TextUtils.indexOf("", '0', 0, 0) + 31052;
            char[] encoded4 = {};
            Object[] result4 = new Object[1];
            decodeKeyed(key4, encoded4, result4);
            names.put(4, ((String) result4[0]).intern());
            char key5 = (char) (-1 - TextUtils.indexOf("", '0'));
            int offset5 = TextUtils.indexOf("", '0', 0) + 20;
            int count5 = 8 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] result5 = new Object[1];
            decodeIndexed(key5, offset5, count5, result5);
            names.put(5, ((String) result5[0]).intern());
            // The key is a constant plus the high bits of the maximum fling velocity.
            int key6 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17747;
            char[] encoded6 = {};
            Object[] result6 = new Object[1];
            decodeKeyed(key6, encoded6, result6);
            names.put(6, ((String) result6[0]).intern());
            float maxVolume1 = AudioTrack.getMaxVolume();
            int key7 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 9832;
            char[] encoded7 = {};
            Object[] result7 = new Object[1];
            decodeKeyed(key7, encoded7, result7);
            names.put(7, ((String) result7[0]).intern());
            float minVolume1 = AudioTrack.getMinVolume();
            char key8 = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
            int offset8 = 27 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int count8 = View.MeasureSpec.getSize(0) + 10;
            Object[] result8 = new Object[1];
            decodeIndexed(key8, offset8, count8, result8);
            names.put(8, ((String) result8[0]).intern());
            int key9 = 27581 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char[] encoded9 = {};
            Object[] result9 = new Object[1];
            decodeKeyed(key9, encoded9, result9);
            names.put(9, ((String) result9[0]).intern());
            char key10 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset10 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 37;
            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int count10 = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 5;
            Object[] result10 = new Object[1];
            decodeIndexed(key10, offset10, count10, result10);
            names.put(10, ((String) result10[0]).intern());
            int key11 = KeyEvent.normalizeMetaState(0) + 14713;
            char[] encoded11 = {};
            Object[] result11 = new Object[1];
            decodeKeyed(key11, encoded11, result11);
            names.put(11, ((String) result11[0]).intern());
            // The same parity step as in the outer class, applied to this class's own counters
            // after all twelve names are stored.
            int next = branchStep + 117;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        private static void decodeKeyed(int key, char[] encoded, Object[] out) {
            try {
                int zero = 2 % 2;
                // KeyedCounter carries both the key and the running index. It is the only per-call
                // state that the reflective workers receive.
                KeyedCounter counter = new KeyedCounter();
                counter.key = key;
                int length = encoded.length;
                // One long slot per encoded char. An empty input skips both loops and produces an
                // empty string.
                long[] values = new long[length];
                counter.index = 0;
                int next = decodeCounter + 95;
                decodeStep = next % 128;
                int parity = next % 2;
                while (counter.index < encoded.length) {
                    int step = decodeStep + 45;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    int current = counter.index;
                    char encodedChar = encoded[counter.index];
                    Throwable failure;
                    invokeFailed: {
                        long decoded;
                        try {
                            Object[] args = new Object[3];
                            // The counter is passed twice and the char goes first as an int,
                            // matching getMethod(int, Object, Object).
                            args[2] = counter;
                            args[1] = counter;
                            args[0] = (int) encodedChar;
                            // A cache miss resolves the worker once and stores it under this id
                            // for every later char and call.
                            Object method = ReflectionCache.methods.get(-524510709);
                            if (method == null) {
                                int classSeed = 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class decoderClass = (Class) ReflectionCache.loadClass(classSeed,
                                        1439 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        (char) TextUtils.indexOf("", ""));
                                byte base = (byte) 0;
                                byte start = (byte) base;
                                Object[] name = new Object[1];
                                decodeMethodName(base, start, (byte) (start | 0x22), name);
                                method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(-524510709, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invokeFailed;
                        }
                        // Each worker result is XORed with xorKey XOR a constant before storing,
                        // so xorKey must already be set by initKeys.
                        values[current] = decoded ^ (xorKey ^ 0x59298fe33e296edfL);
                        try {
                            // The advance call receives the counter twice. counter.index is not
                            // incremented anywhere in this loop, so progress depends on this call.
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(-1484494165);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int classSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3;
                                int classOffset = 1600 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class decoderClass = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        - 1));
                                byte base = (byte) 0;
                                byte start = (byte) base;
                                Object[] name = new Object[1];
                                decodeMethodName(base, start, (byte) (start | 0x24), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue is reached only after both calls succeed. A failure in
                            // either call falls through to the unwrapping below.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // The cause of a reflective failure is rethrown in preference to the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Second pass: each long is narrowed to its low 16 bits as a char, so a stored
                // value of 0x10041 becomes 0x0041.
                char[] chars = new char[length];
                // The index is reset because the first pass left it at encoded.length. The same
                // cached advance method, id -1484494165, drives this loop.
                counter.index = 0;
                while (counter.index < encoded.length) {
                    chars[counter.index] = (char) (int) values[counter.index];
                    try {
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.methods.get(-1484494165);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 4, 1600 - Color.alpha(0),
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte base = (byte) 0;
                            byte start = (byte) base;
                            Object[] name = new Object[1];
                            decodeMethodName(base, start, (byte) (start | 0x24), name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The result is built only after both passes, so a failure part way through leaves
                // out[0] unset.
                String decodedString = new String(chars);
                int last = decodeStep + 103;
                decodeCounter = last % 128;
                if (last % 2 != 0) {
                    throw null;
                }
                out[0] = decodedString;
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Decodes count chars of encodedChars starting at offset.
        private static void decodeIndexed(char key, int offset, int count, Object[] out) {
            try {
                int zero = 2 % 2;
                LoopCounter counter = new LoopCounter();
                // Precondition: offset + count must not exceed encodedChars.length, or the read
                // below throws ArrayIndexOutOfBoundsException. A count of 0 returns an empty
                // string, and a negative count throws NegativeArraySizeException here.
                long[] values = new long[count];
                counter.index = 0;
                int step = decodeStep + 87;
                while (true) {
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    if (counter.index < count) {
                        int current = counter.index;
                        // Reads the char at payload index counter.index inside the slice that
                        // starts at offset.
                        char encodedChar = encodedChars[offset + counter.index];
                        long decoded;
                        try {
                            // The first worker transforms the char alone into a long.
                            Object[] args = {(int) encodedChar};
                            Object method = ReflectionCache.methods.get(-1345157123);
                            if (method == null) {
                                int classSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 54;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class decoderClass = (Class) ReflectionCache.loadClass(classSeed,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1046,
                                        (char) TextUtils.getCapsMode("", 0, 0));
                                byte base = (byte) 0;
                                byte start = (byte) base;
                                Object[] name = new Object[1];
                                decodeMethodName(base, start, (byte) (start + 1), name);
                                method = decoderClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1345157123, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        long position = counter.index;
                        long indexKey = charKey;
                        long mixed;
                        try {
                            // The second worker mixes that long with the payload position, charKey
                            // and the key char; for example, the third char is passed position 2.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = indexKey;
                            args[1] = position;
                            args[0] = decoded;
                            Object method = ReflectionCache.methods.get(755399885);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass(4
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        1619 - TextUtils.lastIndexOf("", '0', 0, 0), (char) Color.blue(0));
                                byte base = (byte) 0;
                                byte start = (byte) base;
                                Object[] name = new Object[1];
                                decodeMethodName(base, start, (byte) (start + 2), name);
                                method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class,
                                        int.class);
                                ReflectionCache.methods.put(755399885, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // values holds the mixed result per position until the second pass narrows
                        // it.
                        values[current] = mixed;
                        try {
                            // Id -688781509 is also used by LayoutIds, and both classes read the
                            // same ReflectionCache.methods map, so whichever class resolves it
                            // first fills the cache for the other.
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass(17
                                        - Drawable.resolveOpacity(0, 0), MotionEvent.axisFromString("") + 936,
                                        (char) View.resolveSizeAndState(0, 0, 0));
                                byte base = (byte) 0;
                                byte start = (byte) base;
                                Object[] name = new Object[1];
                                decodeMethodName(base, start, (byte) start, name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The step is recomputed after each char, and the loop top stores it into
                        // decodeCounter before checking the index.
                        step = decodeStep + 97;
                        continue;
                    }
                    // Runs once the first pass reaches count: the index is reset and the same
                    // advance call moves through the stored values.
                    char[] chars = new char[count];
                    counter.index = 0;
                    while (counter.index < count) {
                        // Narrowing keeps the low 16 bits of each mixed value.
                        chars[counter.index] = (char) (int) values[counter.index];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass(17
                                        - TextUtils.getTrimmedLength(""), View.resolveSize(0, 0) + 935,
                                        (char) KeyEvent.keyCodeFromString(""));
                                byte base = (byte) 0;
                                byte start = (byte) base;
                                Object[] name = new Object[1];
                                decodeMethodName(base, start, (byte) start, name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Returns right after storing the string, ending the outer loop that has no
                    // other exit.
                    out[0] = new String(chars);
                    return;
                }
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Called first in the static initializer. encodedChars must cover every offset + count
         * slice that the decodeIndexed calls request.
         */
        static void initKeys() {
            xorKey = 3307705237960971674L;
            encodedChars = new char[]{};
            charKey = 7233809474090991771L;
        }

        /**
         * The callers pass bytes, which widen to short and int. The output length is 1 - 4 *
         * lengthSeed, so a lengthSeed of 0 gives one byte and a positive one makes the array size
         * negative.
         */
        private static void decodeMethodName(short lengthSeed, int start, int offset, Object[] out) {
            // The first byte is offset + 66, and each later byte adds the next table delta.
            int value = offset + 66;
            byte[] table = methodNameTable;
            int length = 1 - lengthSeed * 4;
            // Table reads start at start * 4 + 4, and position is incremented after each read.
            int position = start * 4 + 4;
            byte[] bytes = new byte[length];
            int index;
            if (table == null) {
                int previous = position;
                position++;
                value += previous;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                int nextIndex = index + 1;
                bytes[index] = (byte) value;
                // Stops once length bytes have been written. For a length of 1 the check succeeds
                // right after the first byte, so the table is never read.
                if (nextIndex == length) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[position];
                position++;
                value += delta;
                index = nextIndex;
            }
        }

        /**
         * Same sneaky rethrow as the outer class: it lets checked throwables leave decodeKeyed and
         * decodeIndexed unwrapped.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holds the single tag-to-layout entry that getLayoutId looks up, decoded in the static
     * initializer on first access.
     */
    static final class LayoutIds {
        private static long charKey;
        private static char[] encodedChars;
        private static final byte[] methodNameTable = {};
        private static final int methodNameSeed;
        private static int decodeCounter;
        private static int decodeStep;
        private static int branchState;
        private static int branchStep;
        static final HashMap<String, Integer> layoutIdMap;

        static {
            methodNameSeed = 17;
            decodeCounter = 0;
            decodeStep = 1;
            branchState = 0;
            branchStep = 1;
            initKeys();
            // Capacity 1 for the single entry.
            layoutIdMap = new HashMap<>(1);
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            int count = 32 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char key = (char) (android.os.Process.myPid() >> 22);
            Object[] result = new Object[1];
            // The argument order here is offset, count, key, which differs from
            // BrIdNames.decodeIndexed's key, offset, count.
            decodeIndexed(combineMeasuredStates, count, key, result);
            // The decoded tag becomes the key. getLayoutId finds it by String equality, and
            // interning makes it share the instance with any equal interned string.
            layoutIdMap.put(((String) result[0]).intern(), R.layout.fragment_app_onboarding);
            int next = branchState + 93;
            branchStep = next % 128;
            int parity = next % 2;
        }

        // Decodes count chars of encodedChars starting at offset.
        private static void decodeIndexed(int offset, int count, char key, Object[] out) {
            try {
                int zero = 2 % 2;
                LoopCounter counter = new LoopCounter();
                // Precondition: offset + count must fit within encodedChars. A count of 0 goes
                // straight to the conversion pass and returns an empty string.
                long[] values = new long[count];
                counter.index = 0;
                Throwable failure;
                while (true) {
                    if (counter.index >= count) {
                        char[] chars = new char[count];
                        counter.index = 0;
                        while (true) {
                            if (counter.index >= count) {
                                String decodedString = new String(chars);
                                int last = decodeCounter + 113;
                                decodeStep = last % 128;
                                int lastParity = last % 2;
                                out[0] = decodedString;
                                return;
                            }
                            // The parity selects between two copies of the narrow-and-advance
                            // step. Both use the cached id -688781509, the same one BrIdNames
                            // uses.
                            int step = decodeCounter + 29;
                            decodeStep = step % 128;
                            if (step % 2 == 0) {
                                chars[counter.index] = (char) (int) values[counter.index];
                                try {
                                    Object[] args = {counter, counter};
                                    Object method = ReflectionCache.methods.get(-688781509);
                                    if (method == null) {
                                        int classSeed = 17 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                        int classOffset = (android.os.Process.myTid() >> 22) + 935;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class decoderClass = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                                (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1)));
                                        byte base = (byte) 0;
                                        byte shifted = (byte) (base + 2);
                                        Object[] name = new Object[1];
                                        decodeMethodName(base, shifted, (byte) (shifted - 2), name);
                                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-688781509,
                                                method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Each value is narrowed to the low 16 bits of its mixed long before
                            // the counter is advanced.
                            chars[counter.index] = (char) (int) values[counter.index];
                            try {
                                Object[] args = {counter, counter};
                                Object method = ReflectionCache.methods.get(-688781509);
                                if (method == null) {
                                    int classSeed = 17 - View.MeasureSpec.getSize(0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classSeed,
                                            936 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte base = (byte) 0;
                                    byte shifted = (byte) (base + 2);
                                    Object[] name = new Object[1];
                                    decodeMethodName(base, shifted, (byte) (shifted - 2), name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-688781509,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                        // The inner break leaves only the conversion loop with failure set. This
                        // break then leaves the outer loop so the unwrapping code runs.
                        break;
                    }
                    // First pass: the payload position is read before the workers run, so the
                    // stored value lands at the original index even if the advance call moves the
                    // counter further.
                    int current = counter.index;
                    char encodedChar = encodedChars[offset + counter.index];
                    long decoded;
                    try {
                        Object[] args = {(int) encodedChar};
                        Object method = ReflectionCache.methods.get(-1345157123);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class decoderClass = (Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 53, KeyEvent.keyCodeFromString("") + 1047,
                                    (char) Color.red(0));
                            byte base = (byte) 0;
                            byte shifted = (byte) (base + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(base, shifted, (byte) (shifted - 1), name);
                            method = decoderClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1345157123, method);
                        }
                        // Looked up under the same id -1345157123 as in BrIdNames, so one resolved
                        // Method serves both classes.
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long position = counter.index;
                    long indexKey = charKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        // The key char and charKey make the mixing depend on this class's own
                        // constant as well as on the caller's key.
                        args[3] = (int) key;
                        args[2] = indexKey;
                        args[1] = position;
                        args[0] = decoded;
                        Object method = ReflectionCache.methods.get(755399885);
                        if (method == null) {
                            int classSeed = 4 - Color.alpha(0);
                            int classOffset = TextUtils.getTrimmedLength("") + 1620;
                            float length = PointF.length(0.0F, 0.0F);
                            Class decoderClass = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                            byte base = (byte) 0;
                            byte start = (byte) base;
                            Object[] name = new Object[1];
                            decodeMethodName(base, start, (byte) start, name);
                            method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methods.put(755399885, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    values[current] = mixed;
                    try {
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0,
                                    0) + 17, 935 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16));
                            byte base = (byte) 0;
                            byte shifted = (byte) (base + 2);
                            Object[] name = new Object[1];
                            decodeMethodName(base, shifted, (byte) (shifted - 2), name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Reached only when every call in the iteration succeeded.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    // Exit after a failure in the advance call.
                    break;
                }
                // Prefers the cause, which holds the exception raised inside a reflectively called
                // worker.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        static void initKeys() {
            // Sets the source array and mixing key that decodeIndexed reads; the static
            // initializer calls this before decoding.
            encodedChars = new char[]{};
            charKey = 1999246974661812815L;
        }

        /**
         * The output has 3 * lengthSeed + 1 bytes: 0 gives one byte and no table read, 1 gives
         * four bytes reading three deltas.
         */
        private static void decodeMethodName(byte start, short offset, short lengthSeed, Object[] out) {
            byte[] table = methodNameTable;
            int value = 68 - offset;
            int last = lengthSeed * 3;
            // position starts at 3 - 2 * start and is incremented before each read, so the first
            // delta comes from 4 - 2 * start.
            int position = 3 - start * 2;
            byte[] bytes = new byte[last + 1];
            int index;
            if (table == null) {
                index = 0;
                value = -position + value;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                int nextIndex = index + 1;
                if (index == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                position++;
                byte delta = table[position];
                index = nextIndex;
                // Each next byte is the previous value minus the delta, in contrast with the
                // addition used in BrIdNames.
                value = -delta + value;
            }
        }

        /**
         * Lets checked throwables from decodeIndexed escape unwrapped.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
