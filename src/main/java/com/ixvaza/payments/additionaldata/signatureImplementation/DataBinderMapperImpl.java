/*
 * Supplies the data binding runtime with bindings for two layouts, and with lookups from layout
 * names to layout ids and from binding-variable ids to names. getDataBinder turns a layout
 * resource id into a local id through layoutIds. It then checks the root view's tag against a tag
 * string rebuilt at runtime, and either builds the matching binding or throws. Tag strings, error
 * messages, layout names and variable names are all held encoded and rebuilt by static decode
 * routines. Those routines resolve helper methods by name through ReflectionCache and keep each
 * Method under a fixed integer key, so later calls skip the lookup. The nested LayoutNames and
 * BrNames classes fill their tables once in static initializers, and static counters in each
 * class, advanced on many calls, pick between branches by their parity.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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

import com.ixvaza.payments.additionaldata.signatureImplementation.databinding.SignatureActivityBindingImpl;
import com.ixvaza.payments.additionaldata.signatureImplementation.databinding.SignatureFragmentBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.BlockCipherState;
import support.PairCipherState;
import support.ReflectionCache;
import support.StreamCipherState;

/**
 * The data binding runtime asks this mapper for bindings, layout ids and variable names of this
 * module's layouts. collectDependencies hands over the mappers of the other modules it relies on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Passed through the cached helper in decodeString to give the grid width; initKeys sets it.
     */
    private static char charKey;
    /**
     * Alphabet for decodeString's grid; each char is mapped through the same helper before use,
     * and a null array skips that mapping.
     */
    private static char[] encodedChars;
    /**
     * Delta table read by decodeName once it needs more than the first byte.
     */
    private static final byte[] encodedBytes = {};
    private static final int maskValue;
    /**
     * stateCounter and stateStep are used only by decodeString. stateStep is never reassigned
     * after the static block, so it stays 1 and every parity test there that reads it sees a fixed
     * value.
     */
    private static int stateCounter;
    private static int stateStep;
    /**
     * stateIndex and stateValue are advanced by the mapper overrides. Each update adds a positive
     * constant and takes the result modulo 128, so both stay within 0 to 127.
     */
    private static int stateIndex;
    private static int stateValue;
    /**
     * Maps a layout resource id to local id 1 or 2. SparseIntArray.get yields 0 for any other id,
     * which getDataBinder treats as not handled and answers with null.
     */
    private static final SparseIntArray layoutIds;

    static {
        // Starting counter values; the parity checks further down depend on these exact starting
        // points.
        maskValue = 214;
        stateCounter = 0;
        stateStep = 1;
        stateIndex = 0;
        stateValue = 1;
        // initKeys supplies charKey and encodedChars, which every decodeString call reads. Running
        // it in the static block sets them before any instance method can decode.
        initKeys();
        // Capacity 2 matches the two layouts registered next.
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.signature_activity, 1);
        layoutIds.put(R.layout.signature_fragment, 2);
        // With stateValue at 1 this gives 10, so stateIndex starts at 10 and, 10 being even, the
        // branch below is skipped.
        int next = stateValue + 9;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 32 / 0;
        }
    }

    /**
     * Builds the binding for a single-root layout, and returns null for unknown layout ids. For a
     * known id the root view must carry a tag. A null tag raises RuntimeException, and a tag equal
     * to the decoded tag string for that layout yields the matching binding. Any other tag raises
     * IllegalArgumentException, whose message is a decoded prefix followed by the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int zero = 2 % 2;
        // If no other override has run since class setup, stateIndex is 10, so next is 115. Being
        // odd, it sets stateValue to 115 and passes straight on to the lookup.
        int next = stateIndex + 105;
        stateValue = next % 128;
        if (next % 2 == 0) {
            layoutIds.get(layoutId);
            ((Object) null).hashCode();
            throw null;
        }
        // Zero here means the layout is not one of the two registered, and the method falls
        // through to return null.
        int localId = layoutIds.get(layoutId);
        if (localId > 0) {
            Object tag = view.getTag();
            // A missing tag cannot be matched against either decoded tag, so it is reported as an
            // error rather than answered with null.
            if (tag == null) {
                char[] encoded = {};
                long uptimeMillis = SystemClock.uptimeMillis();
                // When uptime is positive the signum is 1, so the key is 70.
                byte key = (byte) (71 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                // Color.rgb(0, 0, 0) is opaque black, -16777216 as an int, so the length works out
                // to 20.
                int length = -16777196 - Color.rgb(0, 0, 0);
                Object[] result = new Object[1];
                decodeString(encoded, key, length, result);
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
            int next2 = stateIndex + 93;
            stateValue = next2 % 128;
            // For odd next2 this tests localId == 1. For even next2 it tests localId == 0, which
            // cannot hold since localId is positive here, so layout 1 then passes both checks and
            // reaches the null return.
            if (next2 % 2 == 0 ? localId == 0 : localId == 1) {
                char[] encoded = {};
                // getPackedPositionType(0L) is 0, the group type, so the key is 19.
                byte key = (byte) (ExpandableListView.getPackedPositionType(0L) + 19);
                // The touch-slop shift is 0 for any slop below 256, giving length 27.
                int length = 27 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] result = new Object[1];
                decodeString(encoded, key, length, result);
                // The tag must equal the decoded string exactly. equals is called on the decoded
                // string, so a tag that is not a String fails the match without a cast error.
                if (((String) result[0]).intern().equals(tag)) {
                    return new SignatureActivityBindingImpl(component, view);
                }
                // Reached only with a non-null tag that does not match, so the message ends with
                // the actual tag.
                StringBuilder builder = new StringBuilder();
                char[] messageEncoded = {};
                // The cache-size shift is 0 for any size below 2^24, giving key 55. A positive
                // maximum volume then adds 1 to 52, for length 53.
                byte messageKey = (byte) (55 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                float maxVolume = AudioTrack.getMaxVolume();
                int messageLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 52;
                Object[] messageResult = new Object[1];
                decodeString(messageEncoded, messageKey, messageLength, messageResult);
                String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
                throw new IllegalArgumentException(message);
            }
            // The second layout follows the same check-then-construct steps, with its own decoded
            // tag and message.
            if (localId == 2) {
                char[] encoded = {};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // A positive timeout gives key 98. The length is 27, as for the first layout,
                // because the cache-size shift is 0.
                byte key = (byte) (99 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int length = 27 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] result = new Object[1];
                decodeString(encoded, key, length, result);
                if (((String) result[0]).intern().equals(tag)) {
                    return new SignatureFragmentBindingImpl(component, view);
                }
                StringBuilder builder = new StringBuilder();
                char[] messageEncoded = {};
                // lastIndexOf on an empty string finds nothing and returns -1, so the key is 98.
                // resolveOpacity(0, 0) returns 0 when both inputs match, so the message length is
                // 53.
                byte messageKey = (byte) (97 - TextUtils.lastIndexOf("", '0', 0));
                int messageLength = 53 - Drawable.resolveOpacity(0, 0);
                Object[] messageResult = new Object[1];
                decodeString(messageEncoded, messageKey, messageLength, messageResult);
                String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
                throw new IllegalArgumentException(message);
            }
        }
        // Reached for layout ids outside layoutIds, and for layout 1 when next2 above was even.
        int tail = stateValue + 63;
        stateIndex = tail % 128;
        int tailParity = tail % 2;
        return null;
    }

    /**
     * Multi-root variant: every path that completes returns null, yet a known layout whose first
     * root lacks a tag is still rejected. A null or empty array returns null before any tag check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int zero = 2 % 2;
        int next = stateValue + 11;
        int state = next % 128;
        stateIndex = state;
        int parity = next % 2;
        if (views != null) {
            int next2 = state + 19;
            stateValue = next2 % 128;
            if (next2 % 2 == 0) {
                int length = views.length;
                int trap = 31 / 0;
                if (length == 0) {
                    return null;
                }
            } else if (views.length == 0) {
                return null;
            }
            // This overwrites the stateValue written a few lines up; the final value is the
            // earlier state plus 61, modulo 128.
            state += 61;
            stateValue = state % 128;
            int stateParity = state % 2;
            // Only the first view's tag is examined, so views after index 0 never affect the
            // outcome.
            if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
                char[] encoded = {};
                // The touch-slop shift is 0 for slop below 256 and Color.alpha(0) is 0. That makes
                // the key 70 and the length 20, the same inputs as the single-root missing-tag
                // message.
                byte key = (byte) (70 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int length = Color.alpha(0) + 20;
                Object[] result = new Object[1];
                decodeString(encoded, key, length, result);
                String message = ((String) result[0]).intern();
                throw new RuntimeException(message);
            }
        }
        return null;
    }

    /**
     * Looks up a layout id by layout name in LayoutNames.layoutNameToId, where null and unknown
     * names both give 0. The first access runs LayoutNames' static initializer, which decodes both
     * names.
     */
    @Override
    public int getLayoutId(String tag) {
        int zero = 2 % 2;
        int next = stateValue + 41;
        int state = next % 128;
        stateIndex = state;
        int parity = next % 2;
        int fallback = 0;
        if (tag == null) {
            state += 27;
            stateValue = state % 128;
            int stateParity = state % 2;
            return 0;
        }
        // The map stores Integer values, so the cast holds; a missing key returns null and the
        // fallback 0 is used.
        Number number = (Integer) LayoutNames.layoutNameToId.get(tag);
        return number != null ? number.intValue() : fallback;
    }

    /**
     * Returns the binding-variable name for id from BrNames.namesById, which holds ids 0 to 11;
     * SparseArray.get gives null for any other id. The first call runs BrNames' static initializer
     * and all of its decoding.
     */
    @Override
    public String convertBrIdToString(int id) {
        int zero = 2 % 2;
        int next = stateValue + 51;
        stateIndex = next % 128;
        int parity = next % 2;
        String name = BrNames.namesById.get(id);
        if (parity != 0) {
            int trap = 79 / 0;
        }
        return name;
    }

    /**
     * Lists the mappers of dependent modules in a fixed order: the base adapters mapper first,
     * then four module mappers. A new list is built on each call, and its capacity of 5 matches
     * the entries added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        int zero = 2 % 2;
        ArrayList<DataBinderMapper> list = new ArrayList<>(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
        list.add(new com.ixvaza.utils.DataBinderMapperImpl());
        list.add(new com.ixvaza.view.signatureview.DataBinderMapperImpl());
        list.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
        int next = stateValue + 101;
        stateIndex = next % 128;
        int parity = next % 2;
        return list;
    }

    // Decodes a pair-wise (digraph) encoded string against a reflectively decoded alphabet.
    private static void decodeString(char[] encoded, byte key, int length, Object[] result) {
        // Rebuilds one string in four stages: map the alphabet through a cached helper, turn
        // charKey into the grid width, undo the pair substitution over the first pairLength chars,
        // then XOR every char with a fixed mask. The text comes back through result[0]. A failure
        // inside any reflective call is unwrapped to its cause and rethrown unchecked.
        try {
            int zero = 2 % 2;
            PairCipherState state = new PairCipherState();
            // Without an alphabet array nothing is mapped; the helper is applied per char only
            // when the array exists.
            char[] alphabet = DataBinderMapperImpl.encodedChars;
            if (alphabet != null) {
                // stateStep stays 1 in this class, so next is 112 and stateCounter becomes 112.
                int next = stateStep + 111;
                stateCounter = next % 128;
                int parity = next % 2;
                int alphabetLength = alphabet.length;
                char[] decodedAlphabet = new char[alphabetLength];
                for (int index = 0; index < alphabetLength; index++) {
                    char c = alphabet[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // The Method is looked up once under key -575367556 and then reused. The
                        // width lookup below uses the same key, and so does LayoutNames.
                        Object method = ReflectionCache.methods.get(-575367556);
                        if (method == null) {
                            // For a key-repeat timeout below 65536 ms these arguments evaluate to
                            // 18, 1285 and 7695, the same three values computed at the width
                            // lookup below.
                            Class loaded = (Class) ReflectionCache.loadClass(18
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    TextUtils.lastIndexOf("", '0') + 1286,
                                    (char) (7695 - TextUtils.getOffsetBefore("", 0)));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            // With all three arguments 0, decodeName returns a one-char name
                            // without reading its table.
                            decodeName(first, second, (byte) second, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-575367556, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decodedAlphabet[index] = charValue;
                }
                // From here on alphabet refers to the mapped copy; the static array itself is left
                // as it was.
                alphabet = decodedAlphabet;
            }
            // The width comes from the same cached helper, applied to charKey instead of to an
            // alphabet char.
            char keyChar = DataBinderMapperImpl.charKey;
            Throwable failure;
            decode: {
                char width;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = ReflectionCache.methods.get(-575367556);
                    if (method == null) {
                        // resolveSizeAndState(0, 0, 0), resolveSize(0, 0) and the shifted cache
                        // size are all 0, so this is loadClass(18, 1285, 7695) as above.
                        Class loaded = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0,
                                0, 0) + 18, 1285 - View.resolveSize(0, 0),
                                (char) (7695 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-575367556, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Failures here leave the labeled block and are unwrapped after it, the same
                    // way as in the alphabet loop.
                    failure = thrown;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLength;
                // An odd length leaves one trailing char outside any pair, and it is decoded
                // alone. With stateStep fixed at 1, next is 4, so the even branch runs: for length
                // 27, pairLength is 26 and decoded[26] is encoded[26] minus key.
                if (length % 2 != 0) {
                    int next = stateStep + 3;
                    stateCounter = next % 128;
                    if (next % 2 != 0) {
                        pairLength = length + 92;
                        decoded[pairLength] = (char) (encoded[pairLength] * key);
                    } else {
                        pairLength = length - 1;
                        decoded[pairLength] = (char) (encoded[pairLength] - key);
                    }
                } else {
                    pairLength = length;
                }
                // With stateStep at 1, next is 48, so the pair index starts at 0 and pairs are
                // (0,1), (2,3) and so on up to pairLength.
                if (pairLength > 1) {
                    int next = stateStep + 47;
                    stateCounter = next % 128;
                    if (next % 2 != 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (state.index < pairLength) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // Two identical chars are not looked up in the grid; both just have key
                        // subtracted.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - key);
                            decoded[state.index + 1] = (char) (state.second - key);
                        } else {
                            // This method never assigns state's row fields, and assigns its column
                            // fields only in the same-row case. Their values therefore come from
                            // these helper calls, which receive state several times alongside the
                            // width.
                            int pairColumn;
                            try {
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
                                    // With Color.blue(0) and indexOf("", "") both 0 and
                                    // lastIndexOf returning -1, this evaluates to loadClass(4,
                                    // 1612, 65419).
                                    Class loaded = (Class) ReflectionCache.loadClass(3
                                            - TextUtils.lastIndexOf("", '0', 0, 0), Color.blue(0) + 1612,
                                            (char) (65419 - TextUtils.indexOf("", "")));
                                    byte first = (byte) 1;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    // Base 1 gives a start value of 109 for this one-char name,
                                    // apart from the 103 used for key -575367556.
                                    decodeName(first, second, (byte) second, name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methods.put(33825412, method);
                                }
                                pairColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // When the helper's result equals secondColumn, a second helper
                            // supplies the first index, and the second index is secondRow * width
                            // + secondColumn.
                            if (pairColumn == state.secondColumn) {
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
                                    Object method = ReflectionCache.methods.get(1801869758);
                                    if (method == null) {
                                        // The key-repeat delay shifted by 16 is 0 for delays below
                                        // 65536 ms, and both other platform calls return 0, giving
                                        // loadClass(17, 38, 12036). Here the method name is passed
                                        // directly instead of being built by decodeName.
                                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay()
                                                >> 16) + 17, ExpandableListView.getPackedPositionType(0L) + 38,
                                                (char) (12036 - Drawable.resolveOpacity(0, 0))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(1801869758,
                                                method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            } else {
                                // Different row and column: each char takes the other's column in
                                // its own row. With width 5, rows 1 and 3 and columns 2 and 4, the
                                // indices are 1 * 5 + 4 = 9 and 3 * 5 + 2 = 17.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = alphabet[firstIndex];
                                decoded[state.index + 1] = alphabet[secondIndex];
                            }
                        }
                        // Every path in the loop body fills exactly two chars, so the index
                        // advances by 2.
                        state.index += 2;
                    }
                }
                // The mask pass covers all length chars, including the odd trailing one. With
                // stateStep at 1, next is 26, which is even, so every char is XORed with 0x359a
                // and position advances by 1.
                int position = 0;
                while (position < length) {
                    int next = stateStep + 25;
                    stateCounter = next % 128;
                    if (next % 2 != 0) {
                        decoded[position] ^= 0x79d7;
                        position += 5;
                        continue;
                    }
                    decoded[position] ^= 0x359a;
                    position++;
                }
                // new String copies the decoded array; callers read result[0] and intern it.
                result[0] = new String(decoded);
                return;
            }
            // Reached only by a break from a failed reflective call; an InvocationTargetException
            // is replaced by its cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    static void initKeys() {
        // Must run before any decodeString call; the static block calls it before any instance
        // method can decode.
        charKey = '\u50be';
        encodedChars = new char[]{};
    }

    // Builds a reflective member name from the embedded byte table.
    private static void decodeName(byte base, byte countKey, int offset, Object[] result) {
        // Writes value into bytes[0], then adds the next delta from encodedBytes for each further
        // byte, starting at offset * 4 + 4. The array holds 1 - countKey * 4 bytes, so countKey 0
        // gives one byte and the loop returns on its first pass without reading the table. The
        // start value is base * 6 + 103: base 0 gives 103 and base 1 gives 109.
        int value = base * 6 + 103;
        int count = countKey * 4;
        int position = offset * 4 + 4;
        byte[] source = encodedBytes;
        byte[] bytes = new byte[1 - count];
        int end = 0 - count;
        int index = -1;
        // With no table, the start value is shifted by end and the read position by one.
        if (source == null) {
            value = end + value;
            position++;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == end) {
                // The String(byte[], int) constructor sets each char's high byte to 0 and its low
                // byte to the stored byte, so the name's chars lie in the range 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += source[position];
            position++;
        }
    }

    /**
     * T is erased, so the cast is unchecked and any Throwable passes through. The declared
     * RuntimeException return lets callers write throw rethrow(...) so the compiler sees the path
     * end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decodes and holds the names of the binding variables, keyed 0 to 11. decodeBlock rebuilds
     * ten of them from two-char blocks, and decodeStream rebuilds ids 6 and 9 from a delta table;
     * each name is interned before it is stored.
     */
    static final class BrNames {
        /**
         * offsetMask, lengthMask, seed, byteTable and shortTable feed decodeStream; keyPart0 to
         * keyPart3 feed decodeBlock.
         */
        private static int offsetMask;
        private static char keyPart2;
        private static short[] shortTable;
        private static char keyPart1;
        private static char keyPart3;
        private static int seed;
        private static char keyPart0;
        private static byte[] byteTable;
        private static int lengthMask;
        private static final byte[] encodedBytes = {};
        private static final int maskValue;
        /**
         * stateCounter is assigned only at the end of decodeBlock, and stateStep only from
         * stateCounter plus an odd constant. Starting from 0 and 1, stateCounter therefore stays
         * even and stateStep odd.
         */
        private static int stateCounter;
        private static int stateStep;
        private static int stateIndex;
        private static int stateValue;
        /**
         * Capacity 12 matches ids 0 to 11.
         */
        static final SparseArray<String> namesById;

        static {
            maskValue = 54;
            stateCounter = 0;
            stateStep = 1;
            stateIndex = 0;
            stateValue = 1;
            // initTables runs first because both decoders read the keys and tables it sets.
            initTables();
            namesById = new SparseArray<>(12);
            // getPackedPositionChild(0L) is -1 because 0 is not a child position, so length0 is 4.
            // Each lengthN is the number of chars kept from its decoded block.
            int length0 = ExpandableListView.getPackedPositionChild(0L) + 5;
            char[] encoded0 = {};
            Object[] result0 = new Object[1];
            decodeBlock(length0, encoded0, result0);
            namesById.put(0, ((String) result0[0]).intern());
            // Timeouts shifted right by 16 are 0 for values under 65536 ms, so ids 1 and 2 both
            // get length 11.
            int length1 = (ViewConfiguration.getLongPressTimeout() >> 16) + 11;
            char[] encoded1 = {};
            Object[] result1 = new Object[1];
            decodeBlock(length1, encoded1, result1);
            namesById.put(1, ((String) result1[0]).intern());
            int length2 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11;
            char[] encoded2 = {};
            Object[] result2 = new Object[1];
            decodeBlock(length2, encoded2, result2);
            namesById.put(2, ((String) result2[0]).intern());
            // A packed child position has its top bit set, so it is negative; the signum is -1 and
            // length3 is 8.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9;
            char[] encoded3 = {};
            Object[] result3 = new Object[1];
            decodeBlock(length3, encoded3, result3);
            namesById.put(3, ((String) result3[0]).intern());
            // The minimum volume is 0.0, giving 14 for id 4, and PointF.length(0, 0) is 0, giving
            // 8 for id 5.
            float minVolume = AudioTrack.getMinVolume();
            int length4 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14;
            char[] encoded4 = {};
            Object[] result4 = new Object[1];
            decodeBlock(length4, encoded4, result4);
            namesById.put(4, ((String) result4[0]).intern());
            float length = PointF.length(0.0F, 0.0F);
            int length5 = 8 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            char[] encoded5 = {};
            Object[] result5 = new Object[1];
            decodeBlock(length5, encoded5, result5);
            namesById.put(5, ((String) result5[0]).intern());
            // For id 6, MeasureSpec.getMode(0) is 0, complexToFloat(0) is 0 so lengthKey is -85,
            // and the tap-timeout shift is 0. With positive uptime the key is 1 - 129 = -128,
            // which fits a byte exactly.
            int seedOffset6 = -1242532631 - View.MeasureSpec.getMode(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            byte xorKey6 = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 129);
            float complexToFloat = TypedValue.complexToFloat(0);
            int lengthKey6 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 85;
            int start6 = -768270409 - View.MeasureSpec.getMode(0);
            short shift6 = (short) (ViewConfiguration.getTapTimeout() >> 16);
            Object[] result6 = new Object[1];
            decodeStream(seedOffset6, xorKey6, lengthKey6, start6, shift6, result6);
            namesById.put(6, ((String) result6[0]).intern());
            // normalizeMetaState(0) is 0 and getDefaultSize(0, 0) returns the size 0, giving
            // lengths 5 and 10.
            int length7 = 5 - KeyEvent.normalizeMetaState(0);
            char[] encoded7 = {};
            Object[] result7 = new Object[1];
            decodeBlock(length7, encoded7, result7);
            namesById.put(7, ((String) result7[0]).intern());
            int length8 = 10 - View.getDefaultSize(0, 0);
            char[] encoded8 = {};
            Object[] result8 = new Object[1];
            decodeBlock(length8, encoded8, result8);
            namesById.put(8, ((String) result8[0]).intern());
            // For id 9, indexOf on an empty string returns -1, so the key is -14. lengthKey is -85
            // as for id 6, and start lies 4 above id 6's.
            int seedOffset9 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1242532620;
            byte xorKey9 = (byte) (-15 - TextUtils.indexOf("", '0'));
            int lengthKey9 = TextUtils.getOffsetBefore("", 0) - 85;
            int start9 = -768270405 - TextUtils.indexOf("", "");
            short shift9 = (short) View.MeasureSpec.getSize(0);
            Object[] result9 = new Object[1];
            decodeStream(seedOffset9, xorKey9, lengthKey9, start9, shift9, result9);
            namesById.put(9, ((String) result9[0]).intern());
            // Opaque black is -16777216, so length10 is 5; resolveSize(0, 0) is 0, so length11 is
            // 9.
            int length10 = -16777211 - Color.rgb(0, 0, 0);
            char[] encoded10 = {};
            Object[] result10 = new Object[1];
            decodeBlock(length10, encoded10, result10);
            namesById.put(10, ((String) result10[0]).intern());
            int length11 = View.resolveSize(0, 0) + 9;
            char[] encoded11 = {};
            Object[] result11 = new Object[1];
            decodeBlock(length11, encoded11, result11);
            namesById.put(11, ((String) result11[0]).intern());
            // stateIndex is never changed after its static assignment, so next is 121, which is
            // odd, and the branch below is skipped.
            int next = stateIndex + 121;
            stateValue = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        // Decodes two-char blocks with 16 reflective mixing rounds per block.
        private static void decodeBlock(int length, char[] encoded, Object[] result) {
            // Decodes encoded two chars at a time, then keeps the first length chars. Each pair
            // goes through 16 rounds, and each round updates the two halves in turn from the other
            // half, a running sum and one of the four key parts, with a cached helper doing the
            // combining step. After the rounds the pair is stored and a second helper is called
            // with state.
            try {
                int zero = 2 % 2;
                BlockCipherState state = new BlockCipherState();
                // The output is as long as the input, which is read in pairs; length may be
                // shorter and trims the tail at the end.
                char[] decoded = new char[encoded.length];
                state.index = 0;
                char[] block = new char[2];
                while (state.index < encoded.length) {
                    block[0] = encoded[state.index];
                    block[1] = encoded[state.index + 1];
                    // sum starts at 58224 and drops by 40503 each round, so after 16 rounds it has
                    // fallen by 648048 to -589824.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable failure;
                        step: {
                            if (round < 16) {
                                int next = stateCounter + 11;
                                stateStep = next % 128;
                                int parity = next % 2;
                                char high = block[1];
                                char low = block[0];
                                // + binds tighter than ^, so this is (low + sum) XOR ((low << 4) +
                                // key). Casting the 64-bit XOR to int and then char keeps only its
                                // low 16 bits, so only the constant's low 16 bits affect the key.
                                int mixed = low + sum ^ (low << 4) + (char) (int) (keyPart0 ^ 0x82521d3608fd4743L);
                                int shifted = low >>> 5;
                                char firstKey = keyPart1;
                                char newHigh;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) firstKey;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) high;
                                    Object method = ReflectionCache.methods.get(-1727891620);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        // For positive scroll friction and a process id under 2^22
                                        // this is loadClass(13, 1501, 0); the low half's lookup
                                        // below evaluates to the same three values.
                                        Class loaded = (Class) ReflectionCache.loadClass(14
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                Drawable.resolveOpacity(0, 0) + 1501,
                                                (char) (android.os.Process.myPid() >> 22));
                                        byte first = (byte) encodedBytes[0];
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) second, name);
                                        method = loaded.getMethod((String) name[0], int.class, int.class, int.class,
                                                int.class);
                                        ReflectionCache.methods.put(-1727891620,
                                                method);
                                    }
                                    newHigh = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break step;
                                }
                                // The new high half is written before the low half is computed, so
                                // the second step mixes from the updated value.
                                block[1] = newHigh;
                                char oldLow = block[0];
                                int highMixed = newHigh + sum
                                        ^ (newHigh << 4) + (char) (int) (keyPart2 ^ 0x82521d3608fd4743L);
                                int highShifted = newHigh >>> 5;
                                char secondKey = keyPart3;
                                char newLow;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) secondKey;
                                    args[2] = highShifted;
                                    args[1] = highMixed;
                                    args[0] = (int) oldLow;
                                    Object method = ReflectionCache.methods.get(-1727891620);
                                    if (method == null) {
                                        int nameLength = Drawable.resolveOpacity(0, 0) + 13;
                                        int classIndex = ExpandableListView.getPackedPositionChild(0L) + 1502;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class loaded = (Class) ReflectionCache.loadClass(nameLength, classIndex,
                                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                                        byte first = (byte) encodedBytes[0];
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) second, name);
                                        method = loaded.getMethod((String) name[0], int.class, int.class, int.class,
                                                int.class);
                                        ReflectionCache.methods.put(-1727891620,
                                                method);
                                    }
                                    newLow = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break step;
                                }
                                block[0] = newLow;
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // Nothing in this method changes state.index after setting it to 0;
                            // state is passed to the helper called next.
                            decoded[state.index] = block[0];
                            decoded[state.index + 1] = block[1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(632818852);
                                if (method == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    // convertQuartSecToDecDegrees(0) is 0.0, indexOf returns 0 and
                                    // the green channel of 0 is 0, so this is loadClass(57, 1543,
                                    // 0).
                                    Class loaded = (Class) ReflectionCache.loadClass((convertQuartSecToDecDegrees
                                            > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 57,
                                            1543 - TextUtils.indexOf("", ""), (char) Color.green(0));
                                    byte[] bytes = encodedBytes;
                                    byte first = (byte) bytes.length;
                                    byte second = (byte) bytes[0];
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(632818852, method);
                                }
                                ((Method) method).invoke(null, args);
                                // The round loop is left only after this helper succeeds; its
                                // return value is ignored.
                                break;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        }
                        // A failure from any of the three helper calls lands here and is rethrown
                        // as its cause when it has one.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                // Only the first length chars are kept, dropping any extra char decoded from the
                // final pair.
                String text = new String(decoded, 0, length);
                // Given the parity rule on stateCounter and stateStep, tail is always even here,
                // so the branch is skipped and the text reaches result[0].
                int tail = stateStep + 71;
                stateCounter = tail % 128;
                if (tail % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                result[0] = text;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Decodes a string whose chars are stored as running differences in a byte or short table.
        private static void decodeStream(int seedOffset, byte xorKey, int lengthKey, int start, short shift, Object[] result) {
            // Rebuilds a string whose first char comes from a helper seeded with seedOffset and
            // seed. Each later char is the previous char plus a difference read backwards from a
            // table. A helper first turns lengthKey and lengthMask into a char count, and the
            // value -1 means the count is itself stored in the table. A count of 0 or less yields
            // the empty string.
            try {
                int zero = 2 % 2;
                StreamCipherState state = new StreamCipherState();
                StringBuilder builder = new StringBuilder();
                int mask = lengthMask;
                Throwable failure;
                decode: {
                    int count;
                    try {
                        Object[] args = new Object[2];
                        args[1] = mask;
                        args[0] = lengthKey;
                        Object method = ReflectionCache.methods.get(-1932739849);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.loadClass(4
                                    - View.combineMeasuredStates(0, 0), 1636 - (android.os.Process.myTid() >> 22),
                                    (char) (30707 - View.resolveSize(0, 0)));
                            byte second = (byte) encodedBytes[0];
                            Object[] name = new Object[1];
                            decodeName((byte) 7, second, (byte) second, name);
                            method = loaded.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(-1932739849, method);
                        }
                        count = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    int fromTable;
                    // fromTable is 1 when the count must be read from a table; it also shifts the
                    // starting read position by one further down.
                    if (count == -1) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        byte[] table = byteTable;
                        if (table != null) {
                            int next = stateCounter + 87;
                            stateStep = next % 128;
                            int tableLength;
                            byte[] decodedTable;
                            int index;
                            // stateCounter is even, so next is odd and the else branch runs: index
                            // starts at 0 and the whole table is mapped.
                            if (next % 2 == 0) {
                                tableLength = table.length;
                                decodedTable = new byte[tableLength];
                                index = 1;
                            } else {
                                tableLength = table.length;
                                decodedTable = new byte[tableLength];
                                index = 0;
                            }
                            for (; index < tableLength; index++) {
                                byte value = table[index];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = ReflectionCache.methods.get(-553899606);
                                    if (method == null) {
                                        // These evaluate to loadClass(20, 1303, 50760) when the
                                        // thread's CPU time is non-negative and its id is below
                                        // 2^22.
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class loaded = (Class) ReflectionCache.loadClass(20
                                                - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1),
                                                1304 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1),
                                                (char) (50760 - (android.os.Process.myTid() >> 22)));
                                        byte second = (byte) encodedBytes[0];
                                        Object[] name = new Object[1];
                                        decodeName((byte) 5, second, (byte) second, name);
                                        method = loaded.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(-553899606,
                                                method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                decodedTable[index] = byteValue;
                            }
                            table = decodedTable;
                        }
                        if (table != null) {
                            byte[] rawTable = byteTable;
                            // A helper applied to start and offsetMask gives the table index,
                            // under the same cache key -1932739849 as the count lookup. Both
                            // lookups evaluate to loadClass(4, 1636, 30707) when the thread id is
                            // below 2^22.
                            int offset = offsetMask;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = start;
                                Object method = ReflectionCache.methods.get(-1932739849);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(3
                                            - (byte) KeyEvent.getModifierMetaStateMask(),
                                            MotionEvent.axisFromString("") + 1637,
                                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 30707));
                                    byte second = (byte) encodedBytes[0];
                                    Object[] name = new Object[1];
                                    decodeName((byte) 7, second, (byte) second, name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1932739849,
                                            method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // Casting the XOR to byte keeps only the constant's low 8 bits, and
                            // the outer byte cast truncates the sum, so a count read from the
                            // table lies in -128 to 127.
                            count = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x38ded71b10092fc0L)
                                    + (int) (lengthMask ^ 0x38ded71b10092fc0L));
                        } else {
                            // Without a byte table the count comes from shortTable at start plus
                            // the unmasked offset, truncated to a short.
                            count = (short) ((short) (int) (shortTable[start
                                    + (int) (offsetMask ^ 0x38ded71b10092fc0L)]
                                    ^ 0x38ded71b10092fc0L) + (int) (lengthMask ^ 0x38ded71b10092fc0L));
                        }
                    }
                    // The read position starts at start + count - 2 plus the unmasked offset plus
                    // fromTable; each later char reads it and then decrements it.
                    if (count > 0) {
                        state.position = start + count - 2
                                + (int) (offsetMask ^ 0x38ded71b10092fc0L) + fromTable;
                        int seedValue = seed;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = seedValue;
                            args[1] = seedOffset;
                            args[0] = state;
                            // This helper receives state, seedOffset, seed and the builder and
                            // returns the builder; state.current after the call is appended as the
                            // first char. The class arguments evaluate to 4, 989 and 0.
                            Object method = ReflectionCache.methods.get(1461278001);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass(4
                                        - TextUtils.getOffsetAfter("", 0),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 989,
                                        (char) (TextUtils.indexOf("", '0', 0) + 1));
                                // maskValue is 54, so maskValue & 0xf is 6, the base passed to
                                // decodeName.
                                byte first = (byte) (maskValue & 0xf);
                                byte second = (byte) encodedBytes[0];
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = loaded.getMethod((String) name[0], Object.class, int.class, int.class,
                                        Object.class);
                                ReflectionCache.methods.put(1461278001, method);
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.current);
                        // previous seeds the chain of differences that the loop below extends.
                        state.previous = state.current;
                        byte[] table = byteTable;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] decodedTable = new byte[tableLength];
                            for (int index = 0; index < tableLength; index++) {
                                decodedTable[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
                            }
                            table = decodedTable;
                        }
                        int useBytes = table != null ? 1 : 0;
                        // count includes the first char, so the loop adds count - 1 more.
                        state.count = 1;
                        while (state.count < count) {
                            int next = stateCounter + 71;
                            stateStep = next % 128;
                            int parity = next % 2;
                            if (useBytes != 0) {
                                // Each char is the previous one plus ((value + shift) XOR xorKey).
                                // For example, with previous 100, value 5, shift 0 and xorKey -14,
                                // 5 XOR -14 is -9, so the new char is 91.
                                byte value = (byte) (int) (byteTable[state.position--] ^ 0x38ded71b10092fc0L);
                                state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
                            } else {
                                // Same step in short width when no byte table exists.
                                short value = (short) (int) (shortTable[state.position--]
                                        ^ 0x38ded71b10092fc0L);
                                state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        }
                    }
                    // With a count of 0 or less nothing is appended, and the empty string is
                    // returned.
                    result[0] = builder.toString();
                    return;
                }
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
         * Called from the static block before any name is decoded; both decoders read these values
         * directly or through fixed XOR constants.
         */
        static void initTables() {
            keyPart3 = '\u878f';
            keyPart0 = '\ua62c';
            keyPart1 = '\uf78e';
            keyPart2 = '\u9f99';
            offsetMask = 1036242825;
            lengthMask = 269037460;
            byteTable = new byte[]{};
            seed = 1510384704;
        }

        /**
         * Same delta scheme as the outer decodeName, but the start value is 111 - base, the table
         * offset is offset * 4 + 4 and the array holds 1 - countKey * 2 bytes. Base 7, used for
         * the count and index lookups, starts at 104, and base 5 starts at 106.
         */
        private static void decodeName(byte base, int offset, short countKey, Object[] result) {
            int value = 111 - base;
            int position = offset * 4 + 4;
            int count = countKey * 2;
            byte[] source = encodedBytes;
            byte[] bytes = new byte[1 - count];
            int end = 0 - count;
            int index;
            if (source == null) {
                index = 0;
                value += end;
                position++;
            } else {
                index = 0;
            }
            while (true) {
                // bytes[0] takes the start value before any table read, so a one-byte name never
                // touches encodedBytes.
                bytes[index] = (byte) value;
                if (index == end) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                index++;
                value += source[position];
                position++;
            }
        }

        /**
         * Same unchecked pass-through as the outer rethrow.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holds the two layout names mapped to their layout resource ids, decoded once when the class
     * initializes; getLayoutId is its only reader in this file.
     */
    static final class LayoutNames {
        /**
         * charKey and encodedChars play the same roles as in the outer class, and initCharKey sets
         * them.
         */
        private static char charKey;
        private static char[] encodedChars;
        private static final byte[] encodedBytes = {};
        private static final int maskValue;
        /**
         * stateCounter is never reassigned after the static block, so it stays 0 and the parity
         * tests in decodeString that read it always see the same values.
         */
        private static int stateCounter;
        private static int stateStep;
        private static int stateIndex;
        private static int stateValue;
        static final HashMap<String, Integer> layoutNameToId;

        static {
            maskValue = 166;
            stateCounter = 0;
            stateStep = 1;
            stateIndex = 0;
            stateValue = 1;
            // initCharKey must run before the decodeString calls below, which read charKey and
            // encodedChars.
            initCharKey();
            layoutNameToId = new HashMap<>(2);
            char[] activityEncoded = {};
            // getDeadChar(0, 0) and argb(0, 0, 0, 0) are both 0, giving key 72 and length 27.
            byte activityKey = (byte) (KeyEvent.getDeadChar(0, 0) + 72);
            int activityLength = Color.argb(0, 0, 0, 0) + 27;
            Object[] activityResult = new Object[1];
            decodeString(activityEncoded, activityKey, activityLength, activityResult);
            // Keys are the decoded, interned names; values are the same layout resource ids
            // registered in layoutIds.
            layoutNameToId.put(((String) activityResult[0]).intern(), R.layout.signature_activity);
            char[] fragmentEncoded = {};
            // convertQuartSecToDecDegrees(0) is 0.0 and getAbsoluteGravity(0, 0) is 0, so the key
            // is 76 and the length 27.
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte fragmentKey = (byte) (76 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
            int fragmentLength = Gravity.getAbsoluteGravity(0, 0) + 27;
            Object[] fragmentResult = new Object[1];
            decodeString(fragmentEncoded, fragmentKey, fragmentLength, fragmentResult);
            layoutNameToId.put(((String) fragmentResult[0]).intern(), R.layout.signature_fragment);
            // stateIndex is still 0, so next is 21 and stateValue becomes 21.
            int next = stateIndex + 21;
            stateValue = next % 128;
            int parity = next % 2;
        }

        // Decodes a pair-wise (digraph) encoded string against a reflectively decoded alphabet.
        private static void decodeString(char[] encoded, byte key, int length, Object[] result) {
            // Same four stages as the outer decodeString, except that no counter picks branches:
            // the odd tail char always has key subtracted, and every char is always XORed with
            // 0x359a.
            try {
                int zero = 2 % 2;
                PairCipherState state = new PairCipherState();
                char[] alphabet = encodedChars;
                if (alphabet != null) {
                    // With stateCounter at 0, next is 103 here and 99 for each char below.
                    int next = stateCounter + 103;
                    stateStep = next % 128;
                    int parity = next % 2;
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        int step = stateCounter + 99;
                        stateStep = step % 128;
                        int stepParity = step % 2;
                        char c = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(-575367556);
                            if (method == null) {
                                // indexOf on an empty string returns -1, so the first two
                                // arguments are 18 and 1285, as in the outer class.
                                Class loaded = (Class) ReflectionCache.loadClass(17
                                        - TextUtils.indexOf("", '0', 0), TextUtils.indexOf("", '0', 0, 0) + 1286,
                                        (char) (android.os.Process.getGidForName("") + 7696));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                // Arguments (0, 0, 1) give a start value of 109 - 6 = 103, the
                                // same one-byte name the outer class builds for this cache key.
                                decodeName(first, second, (byte) (second + 1), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-575367556, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        decodedAlphabet[index] = charValue;
                    }
                    alphabet = decodedAlphabet;
                }
                char keyChar = charKey;
                Throwable failure;
                decode: {
                    char width;
                    try {
                        Object[] args = {(int) keyChar};
                        Object method = ReflectionCache.methods.get(-575367556);
                        if (method == null) {
                            // resolveOpacity(0, 0) is 0 and getBitsPerPixel returns -1 for the
                            // unknown format 0, so the first two arguments are again 18 and 1285.
                            Class loaded = (Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0,
                                    0) + 18, 1284 - ImageFormat.getBitsPerPixel(0),
                                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 7695));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            method = loaded.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-575367556, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    char[] decoded = new char[length];
                    int pairLength;
                    // For length 27, pairLength is 26 and decoded[26] is encoded[26] minus key.
                    if (length % 2 != 0) {
                        pairLength = length - 1;
                        decoded[pairLength] = (char) (encoded[pairLength] - key);
                    } else {
                        pairLength = length;
                    }
                    if (pairLength > 1) {
                        state.index = 0;
                        while (state.index < pairLength) {
                            // stateCounter stays 0, so next is 123, which is odd, and each pair is
                            // read from index and index + 1 in the else branch.
                            int next = stateCounter + 123;
                            stateStep = next % 128;
                            pair: {
                                if (next % 2 == 0) {
                                    state.first = encoded[state.index];
                                    state.second = encoded[state.index / 0];
                                    if (state.first == state.second) {
                                        decoded[state.index] = (char) (state.first - key);
                                        decoded[state.index + 1] = (char) (state.second - key);
                                        break pair;
                                    }
                                } else {
                                    state.first = encoded[state.index];
                                    state.second = encoded[state.index + 1];
                                    if (state.first == state.second) {
                                        decoded[state.index] = (char) (state.first - key);
                                        decoded[state.index + 1] = (char) (state.second - key);
                                        break pair;
                                    }
                                }
                                int pairColumn;
                                try {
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
                                        // The fling-velocity shift is 0 below 65536, positive CPU
                                        // time gives 1612, and axisFromString("") is -1, so this
                                        // is loadClass(4, 1612, 65419), as in the outer class.
                                        int classKey = 4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class loaded = (Class) ReflectionCache.loadClass(classKey,
                                                1613 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                (char) (MotionEvent.axisFromString("") + 65420));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        // Arguments (0, 0, 0) give start value 109, matching the
                                        // outer class's name for key 33825412.
                                        decodeName(first, second, (byte) second, name);
                                        method = loaded.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class);
                                        ReflectionCache.methods.put(33825412,
                                                method);
                                    }
                                    pairColumn = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                if (pairColumn == state.secondColumn) {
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
                                        Object method = ReflectionCache.methods.get(1801869758);
                                        if (method == null) {
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            // getPackedPositionForGroup(0) and getDefaultSize(0,
                                            // 0) are 0. A thread priority from -20 to 19 plus 20,
                                            // shifted right by 6, is also 0, so this is
                                            // loadClass(17, 38, 12036), matching the outer lookup.
                                            method = ((Class) ReflectionCache.loadClass((packedPositionForGroup
                                                    < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17,
                                                    View.getDefaultSize(0, 0) + 38,
                                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 12036)))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            ReflectionCache.methods.put(1801869758,
                                                    method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    decoded[state.index] = alphabet[firstIndex];
                                    decoded[state.index + 1] = alphabet[secondIndex];
                                } else if (state.firstRow == state.secondRow) {
                                    // Same left shift with wraparound as in the outer class: with
                                    // width 5, column 0 becomes 4.
                                    state.firstColumn = (state.firstColumn + width - 1) % width;
                                    state.secondColumn = (state.secondColumn + width - 1) % width;
                                    int firstIndex = state.firstRow * width + state.firstColumn;
                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                    decoded[state.index] = alphabet[firstIndex];
                                    decoded[state.index + 1] = alphabet[secondIndex];
                                } else {
                                    int firstIndex = state.firstRow * width + state.secondColumn;
                                    int secondIndex = state.secondRow * width + state.firstColumn;
                                    decoded[state.index] = alphabet[firstIndex];
                                    decoded[state.index + 1] = alphabet[secondIndex];
                                }
                            }
                            state.index += 2;
                        }
                    }
                    // Every char, including the odd tail, is XORed with 0x359a; no counter affects
                    // this pass.
                    for (int position = 0; position < length; position++) {
                        decoded[position] ^= 0x359a;
                    }
                    result[0] = new String(decoded);
                    return;
                }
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
         * Must run before decodeString; the static block calls it first.
         */
        static void initCharKey() {
            charKey = '\u50bd';
            encodedChars = new char[]{};
        }

        // Builds a reflective member name from the embedded byte table.
        private static void decodeName(int countKey, int offset, int base, Object[] result) {
            // The array holds 1 - countKey * 2 bytes, and the read position starts at 3 - offset *
            // 2 and is incremented before each read. The start value is 109 - base * 6. bytes[0]
            // is written before any read, so a length of 1 returns without touching encodedBytes.
            int length = 1 - countKey * 2;
            int position = 3 - offset * 2;
            byte[] source = encodedBytes;
            int value = 109 - base * 6;
            byte[] bytes = new byte[length];
            int index;
            if (source == null) {
                index = 0;
                // With no table, the start value becomes position + length instead.
                value = position + length;
            } else {
                index = 0;
            }
            while (true) {
                int nextIndex = index + 1;
                bytes[index] = (byte) value;
                if (nextIndex == length) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                position++;
                byte delta = source[position];
                index = nextIndex;
                value = delta + value;
            }
        }

        /**
         * Same unchecked pass-through as the outer rethrow.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
