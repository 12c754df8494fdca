/*
 * Maps data binding layout ids and root-view tags to the generated binding classes of two layouts,
 * and answers the reverse lookups from tag names and BR ids. layoutIds turns an R.layout id into 1
 * or 2. getDataBinder then compares the root view's tag with strings built at runtime by
 * decodeString, and creates InputContainerPaymentButtonBindingImpl,
 * SaleFragmentLayoutBindingSw720dpImpl or SaleFragmentLayoutBindingImpl. The nested BrLookup and
 * LayoutIdLookup classes fill their name tables once, in static initializers, using their own
 * decoders; these run characters and keys through static methods found by reflection and cached in
 * ReflectionCache.methods. Each class sets its keys before it builds its table, because the
 * decoders read those static keys. The guard counters are plain static ints, written by many calls
 * without synchronization.
 */
package com.ixvaza.features.sale.wallet.implementation;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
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

import com.ixvaza.features.sale.wallet.implementation.databinding.InputContainerPaymentButtonBindingImpl;
import com.ixvaza.features.sale.wallet.implementation.databinding.SaleFragmentLayoutBindingImpl;
import com.ixvaza.features.sale.wallet.implementation.databinding.SaleFragmentLayoutBindingSw720dpImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.CharDecodeState;
import support.LongDecodeState;
import support.PairDecodeState;
import support.ReflectionCache;

/**
 * Implements the abstract lookups of the androidx DataBinderMapper. collectDependencies hands the
 * runtime the mappers of the other modules, so that this mapper only needs to answer for its own
 * two layouts and its own BR names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Delta bytes for decodeMethodName, which adds them one at a time to a running value, starting
     * at the computed position. When the requested length is 1, no byte of this array is read.
     */
    private static final byte[] nameBytes = new byte[]{};
    /**
     * decodeString masks this with 5 to get the first argument for decodeMethodName. 115 is binary
     * 1110011, so 115 & 5 is 1; the caller then passes 1 as first and 0 as second.
     */
    private static final int nameSeed = 115;
    /**
     * decodeGuardA and decodeGuardB are counters that only decodeString steps. They are kept apart
     * from guardA and guardB, so decoding does not move the counters that the mapper methods read.
     */
    private static int decodeGuardA = 0;
    private static int decodeGuardB = 1;
    /**
     * Consulted only when useReverse is false. True selects the chars path of decodeString and
     * false selects the ints path. initKeys sets it to true.
     */
    private static boolean plainOrder;
    /**
     * When true, decodeString reads the byte array argument and ignores the chars and ints
     * arguments. initKeys sets it to true, so with the current keys every decodeString call in
     * this class takes the bytes path.
     */
    private static boolean useReverse;
    /**
     * Lookup table for decodeString. Each call first maps every entry through a reflective
     * char-to-char method into a fresh local copy, so this field itself stays as initKeys left it.
     */
    private static char[] charTable;
    /**
     * Fed to a reflective int-to-int method whose result is subtracted from every character that
     * decodeString takes from the table.
     */
    private static int seedKey;
    /**
     * guardA and guardB are stepped by fixed amounts and reduced modulo 128, so they stay in
     * 0..127. Their parity chooses between branches in the mapper methods.
     */
    private static int guardA;
    private static int guardB;
    /**
     * Maps an R.layout id to a local number, 1 or 2. SparseIntArray.get returns 0 for a missing
     * key, which is why callers test for a value above zero.
     */
    private static final SparseIntArray layoutIds;

    static {
        // The counters get their starting values before anything reads them. With guardB at 1, the
        // step computed at the end of this block is 36.
        guardA = 0;
        guardB = 1;
        // Runs before any decodeString call that this class makes, because decodeString reads
        // charTable, seedKey, useReverse and plainOrder, and would see null or false without this
        // call.
        initKeys();
        // Capacity 2 matches the two layouts put below.
        layoutIds = new SparseIntArray(2);

        // ID de los layout
        layoutIds.put(R.layout.input_container_payment_button, 1);
        // Both screen-size variants of sale_fragment_layout share local number 2. getDataBinder
        // tells them apart only by the tag on the root view.
        layoutIds.put(R.layout.sale_fragment_layout, 2);
        // With guardB still at 1, step is 36, so guardA becomes 36 % 128, which is 36.
        int step = guardB + 35;
        guardA = step % 128;
        int parity = step % 2;
    }
    /**
     * Builds a binding for a single-root layout. It first turns the layout id into a local number,
     * then reads the root view's tag, then compares that tag with the expected tag strings for
     * that number. An unknown layout id returns null. A known id with a null tag throws
     * RuntimeException. A known id whose tag matches no expected string throws
     * IllegalArgumentException, with the tag appended to the message.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int opaque = 2 % 2;
        // For ids that are not in layoutIds, the lookup gives 0. The method then skips every check
        // and reaches the final return null, which tells the caller that this mapper does not
        // handle that layout.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            int step = guardB + 85;
            guardA = step % 128;
            if (step % 2 != 0) {
                view.getTag();
                ((Object) null).hashCode();
                throw null;
            }
            // The root view's tag decides which binding class is built. For layout 2 it also
            // decides between the two variants that share the number.
            Object tag = view.getTag();
            if (tag != null) {
                if (localizedLayoutId == 1) {
                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int. Adding
                    // 16777343 gives an offset of 127.
                    int buttonOffset = Color.rgb(0, 0, 0) + 16777343;
                    byte[] buttonBytes = {};
                    Object[] buttonTag = new Object[1];
                    // decodeString writes the expected tag into buttonTag[0]. The intern call
                    // returns a canonical copy, and equals then compares the text with the view's
                    // tag.
                    decodeString(buttonOffset, buttonBytes, null, null, buttonTag);
                    if (((String) buttonTag[0]).intern().equals(tag)) {
                        // InputContainerPaymentButtonBindingImpl takes an array of root views, so
                        // the single root is wrapped in a one-element array.
                        View[] views = {view};
                        return new InputContainerPaymentButtonBindingImpl(bindingComponent, views);
                    }
                    // Reached when the tag matches no expected string for layout 1. The decoded
                    // message text is followed by the actual tag, so the exception shows which tag
                    // was found.
                    StringBuilder sb = new StringBuilder();
                    int messageOffset = Color.blue(0) + 127;
                    byte[] messageBytes = {};
                    Object[] message = new Object[1];
                    decodeString(messageOffset, messageBytes, null, null, message);
                    throw new IllegalArgumentException(sb.append(((String) message[0]).intern()).append(tag).toString());
                } else {
                    int nextStep = guardB + 39;
                    guardA = nextStep % 128;
                    int parity = nextStep % 2;
                    if (localizedLayoutId == 2) {
                        // getPackedPositionType(0L) returns the group type, which is 0, so the
                        // offset is 127.
                        int wideOffset = 127 - ExpandableListView.getPackedPositionType(0L);
                        byte[] wideBytes = {};
                        Object[] wideTag = new Object[1];
                        decodeString(wideOffset, wideBytes, null, null, wideTag);
                        // The sw720dp tag is tested before the default one. A view carrying either
                        // tag therefore gets the binding class that was generated for its own
                        // variant.
                        if (((String) wideTag[0]).intern().equals(tag)) {
                            return new SaleFragmentLayoutBindingSw720dpImpl(bindingComponent, view);
                        }
                        // TextUtils.indexOf on an empty string finds nothing and returns -1, so
                        // 126 - (-1) gives an offset of 127.
                        int saleOffset = 126 - TextUtils.indexOf((CharSequence) "", '0');
                        byte[] saleBytes = {};
                        Object[] saleTag = new Object[1];
                        decodeString(saleOffset, saleBytes, null, null, saleTag);
                        // The default variant is the second candidate. Only when both comparisons
                        // fail does the code fall through to the exception.
                        if (((String) saleTag[0]).intern().equals(tag)) {
                            return new SaleFragmentLayoutBindingImpl(bindingComponent, view);
                        }
                        StringBuilder sb = new StringBuilder();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // elapsedRealtimeNanos is positive on a running device, so the sign term
                        // is 1 and the offset is 127.
                        int messageOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126;
                        byte[] messageBytes = {};
                        Object[] message = new Object[1];
                        decodeString(messageOffset, messageBytes, null, null, message);
                        throw new IllegalArgumentException(sb.append(((String) message[0]).intern()).append(tag).toString());
                    }
                }
            } else {
                // Reached when a known layout's root view has no tag, so no variant can be chosen.
                // Scroll friction is positive, so the sign term is 1 and the offset is 127.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int messageOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
                byte[] messageBytes = {};
                Object[] message = new Object[1];
                decodeString(messageOffset, messageBytes, null, null, message);
                throw new RuntimeException(((String) message[0]).intern());
            }
        }
        // This is the path for layout ids missing from layoutIds. The counters are stepped here
        // too, before null is returned.
        int finalStep = guardA + 1;
        guardB = finalStep % 128;
        int finalParity = finalStep % 2;
        return null;
    }

    /**
     * Builds a binding for a layout inflated with several root views. Only the first view's tag is
     * consulted, and only local number 1 is handled. A null or empty array, an unknown layout id,
     * or layout 2 gives null. A missing tag throws RuntimeException, and a tag that does not match
     * throws IllegalArgumentException naming the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int layoutId) {
        int opaque = 2 % 2;
        int step = guardB + 21;
        guardA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        } else if (!(viewArr == null || viewArr.length == 0)) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                // Only viewArr[0] is read. Tags on the other roots have no effect on which class
                // is chosen.
                Object tag = viewArr[0].getTag();
                if (tag == null) {
                    // MeasureSpec.getSize(0) is 0, so the offset is 127.
                    int messageOffset = View.MeasureSpec.getSize(0) + 127;
                    byte[] messageBytes = {};
                    Object[] message = new Object[1];
                    decodeString(messageOffset, messageBytes, null, null, message);
                    throw new RuntimeException(((String) message[0]).intern());
                } else if (localizedLayoutId == 1) {
                    int nextStep = guardB + 23;
                    guardA = nextStep % 128;
                    matched: {
                        if (nextStep % 2 != 0) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 0);
                            int buttonOffset = 240 << (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1);
                            byte[] buttonBytes = {};
                            Object[] buttonTag = new Object[1];
                            decodeString(buttonOffset, buttonBytes, null, null, buttonTag);
                            if (!((String) buttonTag[0]).intern().equals(tag)) {
                                break matched;
                            }
                        } else {
                            // getPackedPositionForChild sets the top bit to mark a child position,
                            // so the packed value is negative. The sign term is then -1, and the
                            // offset is 128 - 1, which is 127.
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int buttonOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128;
                            byte[] buttonBytes = {};
                            Object[] buttonTag = new Object[1];
                            decodeString(buttonOffset, buttonBytes, null, null, buttonTag);
                            if (!((String) buttonTag[0]).intern().equals(tag)) {
                                break matched;
                            }
                        }
                        // The whole array goes to the binding class, which receives every root,
                        // not only the one whose tag was checked.
                        InputContainerPaymentButtonBindingImpl binding = new InputContainerPaymentButtonBindingImpl(bindingComponent,
                                viewArr);
                        int finalStep = guardB + 15;
                        guardA = finalStep % 128;
                        int parity = finalStep % 2;
                        return binding;
                    }
                    // Reached through break matched when the decoded tag differs from the view's
                    // tag. The message is built the same way as in the single-view method.
                    StringBuilder sb = new StringBuilder();
                    int messageOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
                    byte[] messageBytes = {};
                    Object[] message = new Object[1];
                    decodeString(messageOffset, messageBytes, null, null, message);
                    throw new IllegalArgumentException(sb.append(((String) message[0]).intern()).append(tag).toString());
                }
            }
            // Reached for layout 2 and for ids that are not in layoutIds.
            return null;
        } else {
            return null;
        }
    }

    /**
     * Returns the R.layout id for a layout tag name by looking it up in
     * LayoutIdLookup.layoutIdsByName. That map holds three names, and two of them lead to
     * sale_fragment_layout. Touching LayoutIdLookup for the first time runs its static
     * initializer, which decodes all three names.
     */
    @Override
    public int getLayoutId(String tag) {
        int opaque = 2 % 2;
        int step = guardA + 113;
        int nextGuard = step % 128;
        guardB = nextGuard;
        int parity = step % 2;
        int fallback = 0;
        if (parity == 0) {
            // A null tag returns 0 without touching the map. Both parity branches handle null the
            // same way.
            if (tag == null) {
                nextGuard += 61;
                guardA = nextGuard % 128;
                int nullParity = nextGuard % 2;
                return 0;
            }
            fallback = 1;
        } else if (tag == null) {
            nextGuard += 61;
            guardA = nextGuard % 128;
            int nullParity = nextGuard % 2;
            return 0;
        }
        // HashMap.get returns null for a name that is not in the map, so the unboxing is guarded
        // by the null check on the next line.
        Integer layoutIdValue = LayoutIdLookup.layoutIdsByName.get(tag);
        return layoutIdValue != null ? layoutIdValue : fallback;
    }

    /**
     * Returns the BR property name for a numeric id from BrLookup.stringsById. The first call
     * loads BrLookup, and its static block decodes all sixteen names at that point.
     */
    @Override
    public String convertBrIdToString(int id) {
        int opaque = 2 % 2;
        int step = guardB + 85;
        guardA = step % 128;
        if (step % 2 != 0) {
            String str = BrLookup.stringsById.get(id);
            throw null;
        }
        // SparseArray.get returns null for an id that has no entry, so ids outside 0..15 produce
        // null.
        String str = BrLookup.stringsById.get(id);
        int nextStep = guardB + 113;
        guardA = nextStep % 128;
        int parity = nextStep % 2;
        return str;
    }

    /**
     * Lists the mappers of the modules this one depends on, so the runtime can ask each of them
     * about layouts and BR ids that this mapper does not know.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        int opaque = 2 % 2;
        // The capacity of 6 matches the six mappers added below. The androidx base adapters mapper
        // comes first, followed by the feature and utility modules.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.features.sale.cart.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.features.sale.customAmount.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.features.sale.inventory.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.utils.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
        int step = guardB + 61;
        guardA = step % 128;
        int parity = step % 2;
        return arrayList;
    }

    /**
     * Produces a string by running a source array through a character table and a numeric key. It
     * first maps charTable through a reflective char method, then derives an int key from seedKey,
     * then reads one of bytes, ints or chars in reverse order. Each output character is
     * table[source value adjusted by offset] minus key. Whichever arrays the chosen path does not
     * use may be null. Any failure inside the reflective calls is unwrapped and rethrown
     * unchecked.
     */
    private static void decodeString(int offset, byte[] bytes, char[] chars, int[] ints, Object[] result) {
        try {
            int opaque = 2 % 2;
            // state carries the loop index and length. On the bytes and chars paths it is passed
            // to a reflective helper, which is where the index moves.
            CharDecodeState state = new CharDecodeState();
            // Works on a local reference, so the mapped table replaces only the local variable.
            // charTable stays unmapped and is mapped again on every call.
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                int i = 0;
                while (i < length) {
                    int step = decodeGuardB + 37;
                    decodeGuardA = step % 128;
                    int parity = step % 2;
                    char c = table[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // ReflectionCache.methods is keyed by fixed ints. On a miss, the code
                        // loads a class from three computed arguments, looks up the method and
                        // stores it, so later calls with the same key reuse the stored Method.
                        Object method = ReflectionCache.methods.get(398342046);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(11
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 74,
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 31283)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(398342046, method);
                        }
                        // The method is static, so the receiver is null. Its boxed Character
                        // result is unboxed into the mapped table.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause lets the caller see the
                        // original exception instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = charValue;
                    i++;
                    int nextStep = decodeGuardB + 111;
                    decodeGuardA = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                table = mapped;
            }
            // The int key subtracted from every table character comes from seedKey through a
            // cached reflective int-to-int method.
            int seed = seedKey;
            Throwable failure;
            failed: {
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(-648424628);
                    if (method == null) {
                        Class loadedClass = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                '0', 0, 0) + 5, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1435,
                                (char) TextUtils.getCapsMode("", 0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        // Passes three equal byte arguments. decodeMethodName turns them into the
                        // name of the method looked up on the loaded class.
                        decodeMethodName(first, second, (byte) second, name);
                        method = loadedClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-648424628, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // Bytes path. The loop reads bytes from the last element to the first and shifts
                // each value by offset before indexing the table. For example, with three bytes,
                // step 0 reads bytes[2]; if that byte is -120 and offset is 127, the table index
                // is 7.
                if (useReverse) {
                    state.length = bytes.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int step = decodeGuardB + 89;
                        decodeGuardA = step % 128;
                        int parity = step % 2;
                        // Java bytes are signed (-128..127), and adding the offset turns them into
                        // a table index. An index outside the table throws
                        // ArrayIndexOutOfBoundsException, which is caught by the outer handler and
                        // rethrown.
                        decoded[state.index] = (char) (table[bytes[state.length - 1
                                - state.index] + offset] - key);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                Class loadedClass = (Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0)
                                        + 16777220, View.resolveSizeAndState(0, 0, 0) + 1489, (char) Color.red(0));
                                byte first = (byte) (nameSeed & 5);
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) second, name);
                                method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    // Each char is written at the position of state.index, so the result has the
                    // same length as the source array.
                    result[0] = new String(decoded);
                    return;
                }
                // Ints path, used only when both useReverse and plainOrder are false. Here the
                // offset is subtracted, and the index is advanced locally rather than through the
                // reflective helper.
                if (!plainOrder) {
                    state.length = ints.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        decoded[state.index] = (char) (table[ints[state.length - 1
                                - state.index] - offset] - key);
                        state.index++;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Chars path, which runs when useReverse is false and plainOrder is true. It has
                // the same shape as the bytes path, but it subtracts the offset and reads a char
                // array.
                int step = decodeGuardA + 107;
                decodeGuardB = step % 128;
                int parity = step % 2;
                state.length = chars.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (true) {
                    if (state.index >= state.length) {
                        result[0] = new String(decoded);
                        return;
                    }
                    int nextStep = decodeGuardB + 77;
                    decodeGuardA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    // chars values are unsigned, so the offset is subtracted to bring them down
                    // into table range. For example, a char of 130 with offset 127 reads table[3].
                    decoded[state.index] = (char) (table[chars[state.length - 1
                            - state.index] - offset] - key);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1829869348);
                        if (method == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass(4 - Color.blue(0),
                                    ExpandableListView.getPackedPositionChild(0L) + 1490,
                                    (char) (ViewConfiguration.getTouchSlop() >> 8));
                            byte first = (byte) (nameSeed & 5);
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) second, name);
                            method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1829869348, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
            }
            // Reached only through break failed or the break in the chars loop, with the failure
            // set. The wrapped cause is preferred over the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave this method even though it declares no
            // checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the keys and the path flags that decodeString reads. The static initializer calls it
     * before it builds any table, and nothing else in the class writes these fields.
     */
    static void initKeys() {
        charTable = new char[]{};
        plainOrder = true;
        seedKey = -5209005;
        useReverse = true;
    }

    /**
     * Builds a method name byte by byte. The first byte is 101 - first * 2, and each later byte
     * adds the next entry of nameBytes, starting at 4 - third * 2. The name has second * 2 + 1
     * bytes. String(byte[], int) is the deprecated high-byte constructor: each char is (0 << 8) |
     * (byte & 0xFF), so every byte becomes one char in 0..255.
     */
    private static void decodeMethodName(int first, int second, int third, Object[] result) {
        int value = 101 - first * 2;
        int position = 4 - third * 2;
        int length = second * 2 + 1;
        byte[] source = nameBytes;
        byte[] out = new byte[length];
        int index;
        if (source == null) {
            value += position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        // The first byte is stored before anything is read from source. When length is 1, the
        // method returns after that store and nameBytes is never indexed.
        while (true) {
            out[index] = (byte) value;
            if (++index == length) {
                result[0] = new String(out, 0);
                return;
            }
            value = source[position] + value;
            position++;
        }
    }

    /**
     * Generic sneaky throw. The unchecked cast to T is erased at run time, so any Throwable,
     * checked or not, passes through. The RuntimeException return type exists only so callers can
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the names of the BR binding properties, keyed by their numeric ids. The static block
     * fills them once, using decodeBrName for fourteen entries and decodeLongString for entries 7
     * and 12.
     */
    static final class BrLookup {
        /**
         * Sixteen entries, keyed 0 through 15, read by convertBrIdToString.
         */
        static final SparseArray<String> stringsById;
        /**
         * Character table for decodeBrName. Like charTable in the outer class, it is mapped into a
         * local copy on each call.
         */
        private static char[] encChars;
        /**
         * Used by decodeBrName only when useAlt is false. True selects the chars path and false
         * the ints path.
         */
        private static boolean useReverse;
        /**
         * Source characters for decodeLongString. Each call reads a slice of this array, starting
         * at the start argument and running for the length argument.
         */
        private static char[] keyChars;
        /**
         * Turned into the int key of decodeBrName by a cached reflective int-to-int method.
         */
        private static int seedNum;
        /**
         * When true, decodeBrName reads its byte array. initBrKeys sets it to true, so the byte
         * path is the one taken.
         */
        private static boolean useAlt;
        /**
         * Passed as the third argument of the long-mixing method in decodeLongString, alongside
         * the expanded char, its position and the key.
         */
        private static long seedLong;

        /**
         * Delta bytes for decodeBrMethodName. As in the outer class, a one-byte name reads none of
         * them.
         */
        private final static byte[] nameBytes = new byte[]{};
        private final static int nameSeed = 137;
        private static int decodeGuardA = 0;
        private static int decodeGuardB = 1;
        private static int guardA;
        private static int guardB;

        static {
            guardA = 0;
            guardB = 1;
            // Keys are set before stringsById is filled, because every decode call below reads
            // encChars, keyChars, seedNum, seedLong and the two flags.
            initBrKeys();
            // Capacity 16 matches the ids 0 through 15 put below.
            stringsById = new SparseArray<>(16);

            // Mapa con el String con su valor correspondiente
            int pidOffset = 127 - (android.os.Process.myPid() >> 22);
            byte[] pidBytes = {};
            Object[] pidName = new Object[1];
            decodeBrName(pidOffset, pidBytes, null, null, pidName);
            stringsById.put(0, ((String) pidName[0]).intern());
            // View.resolveSize(0, 0) returns 0 for a zero size, so the offset is 127.
            int resolveSizeOffset = 127 - View.resolveSize(0, 0);
            byte[] resolveSizeBytes = {};
            Object[] resolveSizeName = new Object[1];
            decodeBrName(resolveSizeOffset, resolveSizeBytes, null, null, resolveSizeName);
            stringsById.put(1, ((String) resolveSizeName[0]).intern());
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The global action key timeout is positive, so the sign term is 1 and the offset is
            // 128 - 1, which is 127.
            int timeoutOffset = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            byte[] timeoutBytes = {};
            Object[] timeoutName = new Object[1];
            decodeBrName(timeoutOffset, timeoutBytes, null, null, timeoutName);
            stringsById.put(2, ((String) timeoutName[0]).intern());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int frictionOffset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            byte[] frictionBytes = {};
            Object[] frictionName = new Object[1];
            decodeBrName(frictionOffset, frictionBytes, null, null, frictionName);
            stringsById.put(3, ((String) frictionName[0]).intern());
            // Drawable.resolveOpacity returns the first argument when both are equal, which gives
            // 0 here, so the offset is 127.
            int opacityOffset = 127 - Drawable.resolveOpacity(0, 0);
            byte[] opacityBytes = {};
            Object[] opacityName = new Object[1];
            decodeBrName(opacityOffset, opacityBytes, null, null, opacityName);
            stringsById.put(4, ((String) opacityName[0]).intern());
            // The long-press timeout is far below 65536 ms, so shifting it right by 16 gives 0 and
            // the offset is 127.
            int longPressOffset = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
            byte[] longPressBytes = {};
            Object[] longPressName = new Object[1];
            decodeBrName(longPressOffset, longPressBytes, null, null, longPressName);
            stringsById.put(5, ((String) longPressName[0]).intern());
            int sizeStateOffset = View.resolveSizeAndState(0, 0, 0) + 127;
            byte[] sizeStateBytes = {};
            Object[] sizeStateName = new Object[1];
            decodeBrName(sizeStateOffset, sizeStateBytes, null, null, sizeStateName);
            stringsById.put(6, ((String) sizeStateName[0]).intern());
            long uptimeMillis = SystemClock.uptimeMillis();
            // Entry 7 comes from decodeLongString rather than decodeBrName. It reads keyChars from
            // index 0, for eight characters when the window touch slop is under 256 and the shift
            // gives 0.
            char uptimeKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
            int uptimeStart = TextUtils.indexOf("", "", 0, 0);
            int uptimeLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 8;
            Object[] uptimeName = new Object[1];
            decodeLongString(uptimeKey, uptimeStart, uptimeLength, uptimeName);
            stringsById.put(7, ((String) uptimeName[0]).intern());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime is positive, so 1 + 126 gives 127.
            int realtimeOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
            byte[] realtimeBytes = {};
            Object[] realtimeName = new Object[1];
            decodeBrName(realtimeOffset, realtimeBytes, null, null, realtimeName);
            stringsById.put(8, ((String) realtimeName[0]).intern());
            int scrollBarOffset = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
            byte[] scrollBarBytes = {};
            Object[] scrollBarName = new Object[1];
            decodeBrName(scrollBarOffset, scrollBarBytes, null, null, scrollBarName);
            stringsById.put(9, ((String) scrollBarName[0]).intern());
            int flingOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
            byte[] flingBytes = {};
            Object[] flingName = new Object[1];
            decodeBrName(flingOffset, flingBytes, null, null, flingName);
            stringsById.put(10, ((String) flingName[0]).intern());
            int defaultSizeOffset = View.getDefaultSize(0, 0) + 127;
            byte[] defaultSizeBytes = {};
            Object[] defaultSizeName = new Object[1];
            decodeBrName(defaultSizeOffset, defaultSizeBytes, null, null, defaultSizeName);
            stringsById.put(11, ((String) defaultSizeName[0]).intern());
            char lastIndexKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            // View.combineMeasuredStates(0, 0) is 0, so entry 12 starts at keyChars[8]. That is
            // just past the eight characters of entry 7, and getCapsMode on an empty string is 0,
            // so the slice is ten characters long: indexes 8 through 17.
            int measuredStart = View.combineMeasuredStates(0, 0) + 8;
            int capsLength = 10 - TextUtils.getCapsMode("", 0, 0);
            Object[] capsName = new Object[1];
            decodeLongString(lastIndexKey, measuredStart, capsLength, capsName);
            stringsById.put(12, ((String) capsName[0]).intern());
            // '0' has no mirror image, so getMirror returns it unchanged, as 48, and 175 - 48
            // gives 127.
            int mirrorOffset = 175 - AndroidCharacter.getMirror('0');
            byte[] mirrorBytes = {};
            Object[] mirrorName = new Object[1];
            decodeBrName(mirrorOffset, mirrorBytes, null, null, mirrorName);
            stringsById.put(13, ((String) mirrorName[0]).intern());
            // getOffsetBefore returns 0 at offset 0, so the offset is 127.
            int beforeOffset = TextUtils.getOffsetBefore("", 0) + 127;
            byte[] beforeBytes = {};
            Object[] beforeName = new Object[1];
            decodeBrName(beforeOffset, beforeBytes, null, null, beforeName);
            stringsById.put(14, ((String) beforeName[0]).intern());
            // The key repeat timeout is far below 65536 ms, so the shift gives 0 and the offset is
            // 127.
            int repeatOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
            byte[] repeatBytes = {};
            Object[] repeatName = new Object[1];
            decodeBrName(repeatOffset, repeatBytes, null, null, repeatName);
            stringsById.put(15, ((String) repeatName[0]).intern());
            int step = guardB + 89;
            guardA = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        /**
         * Decodes in two passes. The first pass expands each source char keyChars[start + i] into
         * a long through one reflective method, then mixes it with i, seedLong and key through
         * another, and stores the result in values. The second pass narrows each long to a char.
         * On both passes, state.index is moved by a third reflective helper that receives state.
         */
        private static void decodeLongString(char key, int start, int length, Object[] result) {
            try {
                int opaque = 2 % 2;
                LongDecodeState state = new LongDecodeState();
                // One long per output char. The array is filled completely before any char is
                // produced, because the second pass starts only when state.index reaches length.
                long[] values = new long[length];
                state.index = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        // Once the first pass is done, the same state object is reused, with its
                        // index reset to 0 for the narrowing pass.
                        if (state.index >= length) {
                            char[] decoded = new char[length];
                            state.index = 0;
                            while (true) {
                                if (state.index >= length) {
                                    result[0] = new String(decoded);
                                    return;
                                }
                                int step = decodeGuardB + 105;
                                decodeGuardA = step % 128;
                                if (step % 2 != 0) {
                                    decoded[state.index] = (char) (int) values[state.index];
                                    try {
                                        Object[] args = {state, state};
                                        Object method = ReflectionCache.methods.get(-688781509);
                                        if (method == null) {
                                            int classId = Drawable.resolveOpacity(0, 0) + 17;
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            Class loadedClass = (Class) ReflectionCache.loadClass(classId,
                                                    935 - (packedPositionForGroup < 0L ? -1
                                                    : packedPositionForGroup == 0L ? 0 : 1),
                                                    (char) TextUtils.indexOf("", "", 0, 0));
                                            byte mask = (byte) -1;
                                            Object[] name = new Object[1];
                                            decodeBrMethodName(mask, (byte) (mask & 0x23), (byte) 0, name);
                                            method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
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
                                    throw null;
                                }
                                // The cast to int and then to char keeps the low 16 bits of the
                                // mixed value. For example, 0x10041 becomes the char 0x0041.
                                decoded[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methods.get(-688781509);
                                    if (method == null) {
                                        int classId = 17 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class loadedClass = (Class) ReflectionCache.loadClass(classId,
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 934,
                                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        byte mask = (byte) -1;
                                        Object[] name = new Object[1];
                                        decodeBrMethodName(mask, (byte) (mask & 0x23), (byte) 0, name);
                                        method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-688781509, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    // A failure here leaves the loop with failure set, and the
                                    // code below unwraps and rethrows it.
                                    break;
                                }
                            }
                        } else {
                            int step = decodeGuardA + 11;
                            decodeGuardB = step % 128;
                            if (step % 2 == 0) {
                                int slot = state.index;
                                char encoded = keyChars[start << state.index];
                                long expanded;
                                try {
                                    Object[] args = {(int) encoded};
                                    Object method = ReflectionCache.methods.get(-1345157123);
                                    if (method == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass(54
                                                - View.MeasureSpec.makeMeasureSpec(0, 0),
                                                1047 - TextUtils.getOffsetAfter("", 0),
                                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                        byte mask = (byte) -1;
                                        Object[] name = new Object[1];
                                        decodeBrMethodName(mask, (byte) (mask & 0x22), (byte) 0, name);
                                        method = loadedClass.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(-1345157123, method);
                                    }
                                    expanded = (Long) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                long position = state.index;
                                long seed = seedLong;
                                long mixed;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) key;
                                    args[2] = seed;
                                    args[1] = position;
                                    args[0] = expanded;
                                    Object method = ReflectionCache.methods.get(755399885);
                                    if (method == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass(4
                                                - View.combineMeasuredStates(0, 0),
                                                1619 - ExpandableListView.getPackedPositionChild(0L),
                                                (char) (KeyEvent.getMaxKeyCode() >> 16));
                                        byte mask = (byte) -1;
                                        Object[] name = new Object[1];
                                        decodeBrMethodName(mask, (byte) (mask & 0x21), (byte) 0, name);
                                        method = loadedClass.getMethod((String) name[0], long.class, long.class,
                                                long.class, int.class);
                                        ReflectionCache.methods.put(755399885, method);
                                    }
                                    mixed = (Long) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                values[slot] = mixed;
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methods.get(-688781509);
                                    if (method == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                                + 18, TextUtils.getCapsMode("", 0, 0) + 935,
                                                (char) TextUtils.getTrimmedLength(""));
                                        byte mask = (byte) -1;
                                        Object[] name = new Object[1];
                                        decodeBrMethodName(mask, (byte) (mask & 0x23), (byte) 0, name);
                                        method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-688781509, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            } else {
                                // The slot is saved before any reflective call, so the mixed value
                                // lands in the position that was current when this step began.
                                int slot = state.index;
                                // Reads the source char at start plus the position within the
                                // slice. For entry 12 at step 3, that is keyChars[11].
                                char encoded = keyChars[start + state.index];
                                long expanded;
                                try {
                                    Object[] args = {(int) encoded};
                                    Object method = ReflectionCache.methods.get(-1345157123);
                                    if (method == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                                >> 16) + 54, TextUtils.indexOf("", '0') + 1048,
                                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        byte mask = (byte) -1;
                                        Object[] name = new Object[1];
                                        decodeBrMethodName(mask, (byte) (mask & 0x22), (byte) 0, name);
                                        method = loadedClass.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(-1345157123, method);
                                    }
                                    // The cached int-to-long method expands the char into a long
                                    // before mixing.
                                    expanded = (Long) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                long position = state.index;
                                long seed = seedLong;
                                long mixed;
                                try {
                                    Object[] args = new Object[4];
                                    // Arguments are filled from the end: the key widened to int,
                                    // then seedLong, then the position as a long, then the
                                    // expanded value. The method is looked up with the signature
                                    // long, long, long, int, which matches this order.
                                    args[3] = (int) key;
                                    args[2] = seed;
                                    args[1] = position;
                                    args[0] = expanded;
                                    Object method = ReflectionCache.methods.get(755399885);
                                    if (method == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0,
                                                0) + 4, Drawable.resolveOpacity(0, 0) + 1620,
                                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                                        byte mask = (byte) -1;
                                        Object[] name = new Object[1];
                                        decodeBrMethodName(mask, (byte) (mask & 0x21), (byte) 0, name);
                                        method = loadedClass.getMethod((String) name[0], long.class, long.class,
                                                long.class, int.class);
                                        ReflectionCache.methods.put(755399885, method);
                                    }
                                    mixed = (Long) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                // The mixed value is stored in the slot saved at the start of this
                                // step, not in the current state.index.
                                values[slot] = mixed;
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methods.get(-688781509);
                                    if (method == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass(17
                                                - Color.green(0), Color.rgb(0, 0, 0) + 16778151,
                                                (char) View.MeasureSpec.getSize(0));
                                        byte mask = (byte) -1;
                                        Object[] name = new Object[1];
                                        decodeBrMethodName(mask, (byte) (mask & 0x23), (byte) 0, name);
                                        method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-688781509, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    // After the helper call, control returns to the top of the
                                    // loop, which tests state.index against length again.
                                    continue;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            }
                        }
                    }
                    // Reached only through break failed or the breaks above. The wrapped cause is
                    // rethrown when present.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Builds one BR name. Its structure matches decodeString: map encChars, derive an int key
         * from seedNum, then read bytes, chars or ints in reverse. useAlt picks bytes first, and
         * useReverse then picks chars over ints. Each output char is the table entry at the
         * shifted source value, minus the key.
         */
        private static void decodeBrName(int offset, byte[] bytes, char[] chars, int[] ints, Object[] result) {
            try {
                int opaque = 2 % 2;
                CharDecodeState state = new CharDecodeState();
                // A local reference again, so the mapped copy does not replace encChars and every
                // call maps the table anew.
                char[] table = encChars;
                Throwable failure;
                failed: {
                    if (table != null) {
                        int length = table.length;
                        char[] mapped = new char[length];
                        for (int i = 0; i < length; i++) {
                            char c = table[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methods.get(398342046);
                                if (method == null) {
                                    int classId = 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    int classOffset = TextUtils.getCapsMode("", 0, 0) + 74;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass(classId, classOffset,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 31281)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(398342046, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            mapped[i] = charValue;
                        }
                        table = mapped;
                    }
                    // seedNum is turned into the key through the same cache slot that decodeString
                    // uses for seedKey. Whichever class resolves that slot first stores the Method
                    // that both classes then share.
                    int seed = seedNum;
                    int key;
                    try {
                        Object[] args = {seed};
                        Object method = ReflectionCache.methods.get(-648424628);
                        if (method == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass(4
                                    - View.resolveSizeAndState(0, 0, 0),
                                    1435 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) TextUtils.indexOf("", ""));
                            byte mask = (byte) -1;
                            byte second = (byte) (mask + 1);
                            Object[] name = new Object[1];
                            decodeBrMethodName(mask, second, (byte) second, name);
                            method = loadedClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-648424628, method);
                        }
                        key = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Byte path. The offset is added to each signed byte, read from last to first,
                    // and the reflective helper on state advances the index.
                    if (useAlt) {
                        int step = decodeGuardB + 95;
                        decodeGuardA = step % 128;
                        int parity = step % 2;
                        state.length = bytes.length;
                        char[] decoded = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            decoded[state.index] = (char) (table[bytes[state.length - 1
                                    - state.index] + offset] - key);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-1829869348);
                                if (method == null) {
                                    Class loadedClass = (Class) ReflectionCache.loadClass(4
                                            - View.MeasureSpec.getSize(0),
                                            1489 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte mask = (byte) -1;
                                    byte second = (byte) (mask + 3);
                                    Object[] name = new Object[1];
                                    decodeBrMethodName(mask, second, (byte) (second - 2), name);
                                    method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, method);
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
                        // The result string has one char per input byte, in reversed source order.
                        String s = new String(decoded);
                        int nextStep = decodeGuardB + 115;
                        decodeGuardA = nextStep % 128;
                        int nextParity = nextStep % 2;
                        result[0] = s;
                        return;
                    }
                    // Chars path. The offset is subtracted from each char, and the helper on state
                    // moves the index.
                    if (useReverse) {
                        int step = decodeGuardB + 61;
                        decodeGuardA = step % 128;
                        int parity = step % 2;
                        state.length = chars.length;
                        char[] decoded = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            decoded[state.index] = (char) (table[chars[state.length - 1
                                    - state.index] - offset] - key);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-1829869348);
                                if (method == null) {
                                    Class loadedClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize()
                                            >> 8) + 4, 1489 - TextUtils.getTrimmedLength(""),
                                            (char) View.MeasureSpec.getMode(0));
                                    byte mask = (byte) -1;
                                    byte second = (byte) (mask + 3);
                                    Object[] name = new Object[1];
                                    decodeBrMethodName(mask, second, (byte) (second - 2), name);
                                    method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, method);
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
                        result[0] = new String(decoded);
                        return;
                    }
                    // Ints path. With the flags set by initBrKeys, it is reached only if both
                    // useAlt and useReverse are false.
                    state.length = ints.length;
                    char[] decoded = new char[state.length];
                    restart: while (true) {
                        state.index = 0;
                        while (state.index < state.length) {
                            int step = decodeGuardA + 51;
                            decodeGuardB = step % 128;
                            if (step % 2 == 0) {
                                decoded[state.index] = (char) (table[ints[state.length
                                        - state.index] * offset] - key);
                                int lastIndex = state.index;
                                continue restart;
                            }
                            // Same reverse read as the other paths, but the index is advanced
                            // locally here.
                            decoded[state.index] = (char) (table[ints[state.length - 1
                                    - state.index] - offset] - key);
                            state.index++;
                        }
                        String s = new String(decoded);
                        int nextStep = decodeGuardB + 65;
                        decodeGuardA = nextStep % 128;
                        if (nextStep % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        result[0] = s;
                        return;
                    }
                }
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
         * Sets encChars, keyChars, the numeric seeds and both path flags. The static block calls
         * it before any decode runs.
         */
        static void initBrKeys() {
            encChars = new char[]{};
            useReverse = true;
            seedNum = -5209017;
            useAlt = true;
            keyChars = new char[]{};
            seedLong = -7281535951578403105L;
        }

        /**
         * Builds a method name the same way as the outer decodeMethodName, with different
         * arithmetic. The first byte is 101 - second, deltas are read from nameBytes starting just
         * after position first + 4, and the length is third * 3 + 1. A third of 0 gives a one-byte
         * name, which reads no deltas.
         */
        private static void decodeBrMethodName(short first, byte second, int third, Object[] result) {
            byte[] source = nameBytes;
            int value = 101 - second;
            int position = first + 4;
            int length = third * 3 + 1;
            byte[] out = new byte[length];
            int index;
            if (source == null) {
                index = 0;
                value = position + value;
            } else {
                index = 0;
            }
            // position is advanced before the length check, so the first delta read is at the
            // starting position plus one.
            while (true) {
                int next = index + 1;
                position++;
                out[index] = (byte) value;
                if (next == length) {
                    result[0] = new String(out, 0);
                    return;
                }
                byte delta = source[position];
                index = next;
                value = delta + value;
            }
        }

        /**
         * Same sneaky rethrow as the outer class, kept local so the nested class does not reach
         * into its outer class.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holds the reverse map from layout tag names to R.layout ids used by getLayoutId. Its static
     * block decodes three names with decodeLayoutName, a pair-based decoder over a square table,
     * and maps two of them to sale_fragment_layout.
     */
    static final class LayoutIdLookup {
        /**
         * Three entries: one name for input_container_payment_button and two that both map to
         * sale_fragment_layout.
         */
        static final HashMap<String, Integer> layoutIdsByName;
        private final static byte[] nameBytes = new byte[]{};
        private final static int nameSeed = 173;
        private static int decodeGuardA = 0;
        private static int decodeGuardB = 1;
        private static int guardA;
        private static int guardB;
        /**
         * Mapped through a reflective char method into the modulus, that is, the row width of the
         * square table that decodeLayoutName indexes as row * modulus + column.
         */
        private static char keyChar;
        /**
         * Square character table for decodeLayoutName. Each call maps it entry by entry into a
         * local copy.
         */
        private static char[] keyTable;

        static {
            guardA = 0;
            guardB = 1;
            // Sets keyChar and keyTable before the three decode calls below read them.
            initLayoutKeys();
            // Capacity 3 matches the three names put below.
            layoutIdsByName = new HashMap<>(3);

            // Mapa con nombre del layout con su ID correspondiente
            char[] buttonChars = {};
            // TextUtils.indexOf on an empty string returns -1, so the key is 106 + 1, which is
            // 107.
            byte buttonKey = (byte) (106 - TextUtils.indexOf("", '0'));
            // Color.argb(0, 0, 0, 0) is 0, so the name is decoded to 39 chars.
            int buttonLength = 39 - Color.argb(0, 0, 0, 0);
            Object[] buttonName = new Object[1];
            decodeLayoutName(buttonChars, buttonKey, buttonLength, buttonName);
            layoutIdsByName.put(((String) buttonName[0]).intern(), R.layout.input_container_payment_button);
            char[] saleChars = {};
            // The jump tap timeout is far below 65536 ms, so the shift gives 0 and the key is 13.
            // The length works out to 37, because getTrimmedLength of an empty string is 0.
            byte saleKey = (byte) (13 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            int saleLength = TextUtils.getTrimmedLength("") + 37;
            Object[] saleName = new Object[1];
            decodeLayoutName(saleChars, saleKey, saleLength, saleName);
            layoutIdsByName.put(((String) saleName[0]).intern(), R.layout.sale_fragment_layout);
            char[] altSaleChars = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Elapsed CPU time is positive in a running process, so the key is 51.
            byte altSaleKey = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 50);
            float maxVolume = AudioTrack.getMaxVolume();
            // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and the length is 29.
            int altSaleLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 28;
            Object[] altSaleName = new Object[1];
            decodeLayoutName(altSaleChars, altSaleKey, altSaleLength, altSaleName);
            // A second name for sale_fragment_layout. getLayoutId returns the same id for either
            // name.
            layoutIdsByName.put(((String) altSaleName[0]).intern(), R.layout.sale_fragment_layout);
            int step = guardA + 85;
            guardB = step % 128;
            if (step % 2 == 0) {
                int crash = 20 / 0;
            }
        }

        /**
         * Decodes a layout name from pairs of source chars, over the mapped keyTable, with a
         * modulus taken from keyChar. When the length is odd, the last char is handled alone, and
         * pairs cover the rest. Pairs of equal chars are shifted by key. Other pairs are located
         * in the square table as row and column, and rewritten by a same-column, same-row or
         * rectangle rule. Every output char is finally XORed with 0x359a.
         */
        private static void decodeLayoutName(char[] chars, byte key, int length, Object[] result) {
            try {
                int opaque = 2 % 2;
                // state holds the current pair index, the two source chars, and their rows and
                // columns in the table.
                PairDecodeState state = new PairDecodeState();
                char[] table = keyTable;
                Throwable failure;
                failed: {
                    if (table != null) {
                        int tableLength = table.length;
                        char[] mapped = new char[tableLength];
                        int i = 0;
                        while (i < tableLength) {
                            int step = decodeGuardB + 79;
                            decodeGuardA = step % 128;
                            if (step % 2 != 0) {
                                char c = table[i];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    Object method = ReflectionCache.methods.get(-575367556);
                                    if (method == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass(18
                                                - (android.os.Process.myPid() >> 22),
                                                1285 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                (char) (7695 - (ViewConfiguration.getWindowTouchSlop() >> 8)));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeLayoutMethodName(first, second, (byte) (second + 1), name);
                                        method = loadedClass.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(-575367556, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                mapped[i] = charValue;
                                i %= 1;
                                continue;
                            }
                            // Maps each table entry through the cached char method before any pair
                            // is decoded, so all later positions index the mapped copy.
                            char c = table[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methods.get(-575367556);
                                if (method == null) {
                                    int classId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18;
                                    int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1286;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class loadedClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 7694));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeLayoutMethodName(first, second, (byte) (second + 1), name);
                                    method = loadedClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-575367556, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            mapped[i] = charValue;
                            i++;
                        }
                        table = mapped;
                    }
                    // keyChar goes through the same char mapping as the table entries, and the
                    // result is used as the width of the table.
                    char keyValue = keyChar;
                    char modulus;
                    try {
                        Object[] args = {(int) keyValue};
                        Object method = ReflectionCache.methods.get(-575367556);
                        if (method == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass(17
                                    - MotionEvent.axisFromString(""), TextUtils.getTrimmedLength("") + 1285,
                                    (char) (7695 - TextUtils.indexOf("", "")));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeLayoutMethodName(first, second, (byte) (second + 1), name);
                            method = loadedClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-575367556, method);
                        }
                        modulus = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    char[] decoded = new char[length];
                    int pairLength;
                    // With an odd length the last char has no partner, so only the first length -
                    // 1 chars form pairs. For example, length 39 gives pairLength 38, and
                    // decoded[38] becomes chars[38] - key.
                    if (length % 2 != 0) {
                        int step = decodeGuardA + 9;
                        int nextGuard = decodeGuardB = step % 128;
                        int parity = step % 2;
                        pairLength = length - 1;
                        decoded[pairLength] = (char) (chars[pairLength] - key);
                        int nextStep = nextGuard + 97;
                        decodeGuardA = nextStep % 128;
                        int nextParity = nextStep % 2;
                    } else {
                        pairLength = length;
                    }
                    // A length of 0 or 1 leaves nothing to pair, and only the XOR loop below runs.
                    if (pairLength > 1) {
                        state.index = 0;
                        while (state.index < pairLength) {
                            // Pairs are taken at index and index + 1, so the index moves in steps
                            // of two, and an even pairLength keeps index + 1 in range.
                            state.firstChar = chars[state.index];
                            state.secondChar = chars[state.index + 1];
                            // Two equal chars cannot sit in two different table cells, so each one
                            // is only shifted down by the key.
                            if (state.firstChar == state.secondChar) {
                                decoded[state.index] = (char) (state.firstChar - key);
                                decoded[state.index + 1] = (char) (state.secondChar - key);
                            } else {
                                // The rows and columns read below come from state, which this
                                // method fills only with the pair chars before handing it to the
                                // reflective call.
                                int computedColumn;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) modulus;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) modulus;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) modulus;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) modulus;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(33825412);
                                    if (method == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0)
                                                + 4, 1612 - KeyEvent.normalizeMetaState(0),
                                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 65419));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeLayoutMethodName(first, second, (byte) second, name);
                                        method = loadedClass.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class);
                                        ReflectionCache.methods.put(33825412, method);
                                    }
                                    computedColumn = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                // Same-column case. The first position comes from a second
                                // reflective call, and the second position is computed directly.
                                // For example, with modulus 5, secondRow 2 and secondColumn 4, the
                                // position is 2 * 5 + 4, which is 14.
                                if (computedColumn == state.secondColumn) {
                                    int firstPosition;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) modulus;
                                        args[8] = state;
                                        args[7] = (int) modulus;
                                        args[6] = (int) modulus;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) modulus;
                                        args[2] = (int) modulus;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.methods.get(1801869758);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                                    '0', 0) + 18, TextUtils.lastIndexOf("", '0', 0) + 39,
                                                    (char) (12036 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            ReflectionCache.methods.put(1801869758, method);
                                        }
                                        firstPosition = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    int secondPosition = state.secondRow * modulus + state.secondColumn;
                                    decoded[state.index] = table[firstPosition];
                                    decoded[state.index + 1] = table[secondPosition];
                                } else if (state.firstRow == state.secondRow) {
                                    state.firstColumn = (state.firstColumn + modulus - 1) % modulus;
                                    state.secondColumn = (state.secondColumn + modulus - 1) % modulus;
                                    int firstPosition = state.firstRow * modulus + state.firstColumn;
                                    int secondPosition = state.secondRow * modulus + state.secondColumn;
                                    decoded[state.index] = table[firstPosition];
                                    decoded[state.index + 1] = table[secondPosition];
                                } else {
                                    int firstPosition = state.firstRow * modulus + state.secondColumn;
                                    int secondPosition = state.secondRow * modulus + state.firstColumn;
                                    decoded[state.index] = table[firstPosition];
                                    decoded[state.index + 1] = table[secondPosition];
                                }
                            }
                            state.index += 2;
                        }
                    }
                    // The XOR also covers the odd trailing char written earlier. Applying the same
                    // mask twice restores a value, so 0x359a ^ 0x359a is 0.
                    for (int i = 0; i < length; i++) {
                        decoded[i] ^= 0x359a;
                    }
                    // The decoded chars become the result only after every pair and the final XOR
                    // are done.
                    result[0] = new String(decoded);
                    return;
                }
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
         * Sets the modulus source and the table. The static block calls it before any layout name
         * is decoded.
         */
        static void initLayoutKeys() {
            keyChar = '\u50bd';
            keyTable = new char[]{};
        }

        /**
         * Builds a method name for the reflective lookups of this class. The first byte is 109 -
         * third * 6, deltas are read from nameBytes starting at 4 - first * 2, and the name has
         * second * 2 + 1 bytes. Every call here passes second as 0, so each name is one byte long
         * and no delta is read.
         */
        private static void decodeLayoutMethodName(byte first, short second, byte third, Object[] result) {
            int value = 109 - third * 6;
            int length = second * 2 + 1;
            byte[] source = nameBytes;
            int position = 4 - first * 2;
            byte[] out = new byte[length];
            int index;
            if (source == null) {
                int advanced = position;
                advanced++;
                index = 0;
                value = position + length;
                position = advanced;
            } else {
                index = 0;
            }
            // The byte is stored before the length check, so a one-byte name returns on the first
            // pass without indexing source.
            while (true) {
                int next = index + 1;
                out[index] = (byte) value;
                if (next == length) {
                    result[0] = new String(out, 0);
                    return;
                }
                byte delta = source[position];
                position++;
                index = next;
                value += delta;
            }
        }

        /**
         * Sneaky rethrow for this nested class, used by decodeLayoutName to let a reflective
         * failure leave unchecked.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
