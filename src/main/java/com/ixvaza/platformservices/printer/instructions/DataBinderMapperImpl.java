package com.ixvaza.platformservices.printer.instructions;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.ixvaza.platformservices.printer.instructions.databinding.PrinterInstructionsActivityBindingImpl;
import com.ixvaza.platformservices.printer.instructions.databinding.PrinterInstructionsFragmentBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.DecodeCursor;
import decoder.LayoutCursor;
import support.PairCipherState;
import support.ReflectionCache;

/**
 * Extends the androidx DataBinderMapper so data binding can ask this module for binding objects,
 * layout ids, binding-resource names and the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean "not one of this module's layouts".
     */
    private static final int LAYOUT_PRINTERINSTRUCTIONSACTIVITY = 1;

    private static final int LAYOUT_PRINTERINSTRUCTIONSFRAGMENT = 2;

    /**
     * Key passed as the third argument to the per-character helper in decodeString; assigned in
     * initTables.
     */
    private static long cipherLong;

    /**
     * Source characters for decodeString, read at charTable[offset + index]; assigned in
     * initTables.
     */
    private static char[] charTable;

    /**
     * Delta table that decodeBytes subtracts from its running value to build helper method names.
     */
    private static final byte[] byteTable = new byte[0];

    private static final int tableOffset;

    /**
     * slotA and slotB are counters that decodeString updates modulo 128; they are not shared with
     * the nested classes, which declare their own.
     */
    private static int slotA;

    private static int slotB;

    /**
     * stateIndex and stateCount are updated modulo 128 by the public methods, each adding its own
     * constant, and their parity chooses branches in those methods.
     */
    private static int stateIndex;

    private static int stateCount;

    /**
     * Maps the two R.layout ids to the internal ids 1 and 2; any other resource id reads back as
     * 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // These counters are set before INTERNAL_LAYOUT_ID_LOOKUP is filled, and the public
        // methods read them on their first call.
        tableOffset = 177;
        slotA = 0;
        slotB = 1;
        stateIndex = 0;
        stateCount = 1;
        // Assigns charTable and cipherLong; decodeString reads both, so they must be set before
        // getDataBinder can run.
        initTables();
        // The capacity of 2 matches the two entries put below.
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.printer_instructions_activity, LAYOUT_PRINTERINSTRUCTIONSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.printer_instructions_fragment, LAYOUT_PRINTERINSTRUCTIONSFRAGMENT);
        // With stateCount at 1 from above, counter is 72, so stateIndex starts at 72 for the first
        // public call.
        int counter = stateCount + 71;
        stateIndex = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Returns null when layoutId is not one of the two layouts. Otherwise the root view's tag must
     * equal the string rebuilt for that layout: a missing tag throws RuntimeException, and a
     * different tag throws IllegalArgumentException whose message ends with the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int zero = 2 % 2;
        // If stateIndex is still 72 from the static initializer, counter is 185, which is odd, so
        // control skips the block below and reaches the real lookup.
        int counter = stateIndex + 113;
        stateCount = counter % 128;
        if (counter % 2 == 0) {
            INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            ((Object) null).hashCode();
            throw null;
        }
        // An unknown layoutId yields 0 here and fails the > 0 test below, which leads to the null
        // return at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the root view passed in is checked; its tag is compared with equals, so a tag
            // of any type other than a matching String fails.
            final Object tag = view.getTag();
            if(tag == null) {
                // The platform calls reduce to fixed values: makeMeasureSpec(0, 0) is 0,
                // getAbsoluteGravity(0, 0) is 0 and complexToFloat(0) is 0.0, which gives offset
                // 204, length 20 and mask 60385.
                int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 204;
                int length = Gravity.getAbsoluteGravity(0, 0) + 20;
                float complexToFloat = TypedValue.complexToFloat(0);
                char mask = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 60385);
                // decodeString writes its result into element 0, so the array must hold at least
                // one slot.
                Object[] objectArray = new Object[1];
                decodeString(offset, length, mask, objectArray);
                // Interning returns the canonical instance of the rebuilt text; the text becomes
                // the exception message.
                String constructorClass = ((String) objectArray[0]).intern();
                throw new RuntimeException(constructorClass);
            }
            // With stateIndex 72, branchCounter is 163, which is odd, so the test compares against
            // LAYOUT_PRINTERINSTRUCTIONSACTIVITY. The even form compares against 0, which the > 0
            // test above rules out, so it passes control on to the fragment check.
            int branchCounter = stateIndex + 91;
            stateCount = branchCounter % 128;
            if (branchCounter % 2 == 0 ? localizedLayoutId == 0 : localizedLayoutId == LAYOUT_PRINTERINSTRUCTIONSACTIVITY) {
                // getZoomControlsTimeout() is positive, so tagOffset is 102. The fling velocity is
                // below 65536, so its shift is 0 and tagLength is 38. lastIndexOf on an empty
                // string is -1, so tagMask is 0.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int tagOffset = 103 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int tagLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38;
                char tagMask = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                Object[] tagArray = new Object[1];
                decodeString(tagOffset, tagLength, tagMask, tagArray);
                // Interned String on the left, so a null tag cannot reach equals here; a null tag
                // was already rejected above.
                if (((String) tagArray[0]).intern().equals(tag)) {
                    // The tag matched the activity layout, so the activity binding is built over
                    // this root view with the given component.
                    return new PrinterInstructionsActivityBindingImpl(component, view);
                }
                // The message is the rebuilt prefix followed by the tag, converted with
                // StringBuilder.append(Object).
                StringBuilder builder = new StringBuilder();
                // Thread ids below 4194304 shift to 0, giving offset 140; a scroll bar size below
                // 256 keeps the length at 64, and getMinVolume() is 0.0, so the mask is 0.
                int messageOffset = (android.os.Process.myTid() >> 22) + 140;
                int messageLength = 64 - (ViewConfiguration.getScrollBarSize() >> 8);
                float minVolume = AudioTrack.getMinVolume();
                char messageMask = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] objectArray = new Object[1];
                decodeString(messageOffset, messageLength, messageMask, objectArray);
                String constructorClass = builder.append(((String) objectArray[0]).intern()).append(tag).toString();
                throw new IllegalArgumentException(constructorClass);
            }
            // Reached when the layout is not the activity layout, or when the even-parity test
            // above failed.
            if (localizedLayoutId == LAYOUT_PRINTERINSTRUCTIONSFRAGMENT) {
                // elapsedRealtime() is positive on a running device, so its sign minus 1 gives
                // tagOffset 0. getMinVolume() is 0.0, so tagLength is 38. A window touch slop
                // below 256 keeps tagMask at 26977.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int tagOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                float minVolume = AudioTrack.getMinVolume();
                int tagLength = 38 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char tagMask = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 26977);
                Object[] tagArray = new Object[1];
                decodeString(tagOffset, tagLength, tagMask, tagArray);
                // A matching tag yields the fragment binding; a mismatch falls through to the
                // IllegalArgumentException below.
                if (((String) tagArray[0]).intern().equals(tag)) {
                    PrinterInstructionsFragmentBindingImpl binding = new PrinterInstructionsFragmentBindingImpl(component,
                            view);
                    // With stateIndex 72, resultCounter is 123, which is odd, so the binding is
                    // returned.
                    int resultCounter = stateIndex + 51;
                    stateCount = resultCounter % 128;
                    if (resultCounter % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return binding;
                }
                StringBuilder builder = new StringBuilder();
                // getPackedPositionForGroup(0) is 0, so the offset is 38. resolveOpacity(0, 0)
                // returns 0 because both inputs are equal, so the length is 64. getSize(0) is 0,
                // so the mask is 48775.
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int messageOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 38;
                int messageLength = 64 - Drawable.resolveOpacity(0, 0);
                char messageMask = (char) (View.MeasureSpec.getSize(0) + 48775);
                Object[] objectArray = new Object[1];
                decodeString(messageOffset, messageLength, messageMask, objectArray);
                String constructorClass = builder.append(((String) objectArray[0]).intern()).append(tag).toString();
                throw new IllegalArgumentException(constructorClass);
            }
        }
        // Either layoutId was unknown or neither layout branch was entered.
        return null;
    }

    /**
     * No binding is built from a view array here. A null or empty array returns null. For a known
     * layout, only views[0] is checked: a missing tag throws RuntimeException, and a present tag
     * leads to the null return.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int zero = 2 % 2;
        // counter comes from stateCount, and its value modulo 128 becomes stateIndex; next then
        // carries that value into the parity test below.
        int counter = stateCount + 37;
        int next = counter % 128;
        stateIndex = next;
        int parity = counter % 2;
        if (views != null && views.length != 0) {
            // next gets 7 more before the parity test, so the branch depends on both stateCount
            // and the constants 37 and 7.
            next += 7;
            stateCount = next % 128;
            if (next % 2 == 0) {
                INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
                ((Object) null).hashCode();
                throw null;
            }
            // Checking views[0] is safe only because the guard above has already ruled out a null
            // or empty array.
            if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
                // getDefaultSize(0, 0) is 0, the drawing cache size shifted right by 24 is 0, and
                // lastIndexOf("", '0', 0) is -1. These are the same offset 204, length 20 and mask
                // 60385 as the single-view null-tag case, so both throw the same message.
                int offset = 204 - View.getDefaultSize(0, 0);
                int length = 20 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char mask = (char) (TextUtils.lastIndexOf("", '0', 0) + 60386);
                Object[] objectArray = new Object[1];
                decodeString(offset, length, mask, objectArray);
                String constructorClass = ((String) objectArray[0]).intern();
                throw new RuntimeException(constructorClass);
            }
        }
        return null;
    }

    // Rebuilds an obfuscated string from charTable; every step runs through reflectively loaded helpers.
    private static void decodeString(int offset, int length, char mask, Object[] out) {
        // Works in two passes over one DecodeCursor. The first pass turns charTable[offset + i]
        // into a long through the helper under key -1345157123, then through the helper under key
        // 755399885. The second pass narrows each long to a char. This method never increments
        // cursor.index itself; both passes depend on the helper under key -688781509, called with
        // the cursor, to move it forward.
        try {
            int zero = 2 % 2;
            // The cursor is passed by reference to the helpers, which is how they can change
            // cursor.index between steps.
            DecodeCursor cursor = new DecodeCursor();
            // values holds one long per output character, indexed by position rather than by the
            // cursor, since the cursor can move during a step.
            long[] values = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                // The first pass is finished once the cursor reaches length; the second pass then
                // restarts it at 0.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            String result = new String(chars);
                            int counter = slotB + 107;
                            slotA = counter % 128;
                            if (counter % 2 != 0) {
                                throw null;
                            }
                            // The caller reads the string from out[0]; nothing is written there
                            // when a helper fails.
                            out[0] = result;
                            return;
                        }
                        int counter = slotA + 9;
                        slotB = counter % 128;
                        if (counter % 2 == 0) {
                            chars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                // The Method is resolved once and cached under a fixed key; the
                                // same key is filled from several call sites here and in
                                // InnerBrLookup, and whichever runs first stores the entry that
                                // all later calls reuse.
                                Object method = ReflectionCache.methods.get(-688781509);
                                if (method == null) {
                                    // axisFromString("") is -1, indexOf("", "", 0) is 0 and
                                    // getMaxKeyCode() shifted right by 16 is 0, so the class is
                                    // requested with 17, 935 and 0, the same values as the other
                                    // call sites for this key.
                                    Class hiddenClass = (Class) ReflectionCache.loadClass(16
                                            - MotionEvent.axisFromString(""), 935 - TextUtils.indexOf("", "", 0),
                                            (char) (KeyEvent.getMaxKeyCode() >> 16));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    // The helper's name comes from decodeBytes with all seeds 0,
                                    // which builds a one-byte name without reading byteTable.
                                    decodeBytes(seed, seedCopy, (byte) seedCopy, nameOut);
                                    // getMethod finds only public methods; the helper must take
                                    // two Object parameters, and both receive the cursor.
                                    method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-688781509, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            int crash = 13 / 0;
                            continue;
                        }
                        // The (char)(int) cast keeps the low 16 bits of the long; for example
                        // 0x10041 becomes 0x0041.
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                // getPackedPositionChild(0L) is -1 because 0 packs a group,
                                // getTapTimeout() shifted right by 16 is 0 and makeMeasureSpec(0,
                                // 0) is 0, which again gives 17, 935 and 0.
                                Class hiddenClass = (Class) ReflectionCache.loadClass(16
                                        - ExpandableListView.getPackedPositionChild(0L),
                                        935 - (ViewConfiguration.getTapTimeout() >> 16),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeBytes(seed, seedCopy, (byte) seedCopy, nameOut);
                                method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    // Reached only through a break from the inner loop, so error has been set.
                    break;
                }
                // The index is captured before any helper runs, so the decoded value lands at this
                // position even if a helper moves the cursor.
                int position = cursor.index;
                char encodedSymbol = charTable[offset + cursor.index];
                long mapped;
                try {
                    Object[] args = {(int) encodedSymbol};
                    Object method = ReflectionCache.methods.get(-1345157123);
                    if (method == null) {
                        // getTapTimeout() shifted right by 16 is 0, combineMeasuredStates(0, 0) is
                        // 0 and lastIndexOf("", '0', 0) + 1 is 0, so the class is requested with
                        // 54, 1047 and 0.
                        Class hiddenClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                >> 16) + 54, View.combineMeasuredStates(0, 0) + 1047,
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                        byte seed = (byte) 0;
                        byte seedNext = (byte) (seed + 1);
                        Object[] nameOut = new Object[1];
                        // seedNext - 1 is 0 again, so this call differs from the -688781509 lookup
                        // only in valueSeed 1, which changes the starting byte of the name.
                        decodeBytes(seed, seedNext, (byte) (seedNext - 1), nameOut);
                        method = hiddenClass.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(-1345157123, method);
                    }
                    // The unboxing cast throws NullPointerException on a null result or
                    // ClassCastException on a non-Long; both are caught below and rethrown.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                long indexValue = cursor.index;
                long cipherKey = cipherLong;
                long decoded;
                try {
                    // Arguments go in the order mapped value, index, cipherLong and mask as int,
                    // which matches the long, long, long, int signature requested below.
                    Object[] args = new Object[4];
                    args[3] = (int) mask;
                    args[2] = cipherKey;
                    args[1] = indexValue;
                    args[0] = mapped;
                    Object method = ReflectionCache.methods.get(755399885);
                    if (method == null) {
                        // combineMeasuredStates(0, 0) is 0, getTouchSlop() shifted right by 8 is 0
                        // and getPackedPositionChild(0L) + 1 is 0, so the class is requested with
                        // 4, 1620 and 0.
                        Class hiddenClass = (Class) ReflectionCache.loadClass(4
                                - View.combineMeasuredStates(0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 1620,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                        byte seed = (byte) 0;
                        byte seedNext = (byte) (seed + 2);
                        Object[] nameOut = new Object[1];
                        // valueSeed 2 here, against 1 and 0 at the other two keys, gives each
                        // helper a distinct starting byte.
                        decodeBytes(seed, seedNext, (byte) (seedNext - 2), nameOut);
                        method = hiddenClass.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(755399885, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // The result is stored under the captured position before the cursor advances.
                values[position] = decoded;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-688781509);
                    if (method == null) {
                        Class hiddenClass = (Class) ReflectionCache.loadClass(17
                                - (ViewConfiguration.getWindowTouchSlop() >> 8), Color.red(0) + 935,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte seed = (byte) 0;
                        byte seedCopy = (byte) seed;
                        Object[] nameOut = new Object[1];
                        decodeBytes(seed, seedCopy, (byte) seedCopy, nameOut);
                        method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful step continues with the next character; a failure falls through
                    // to the break below with error set.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Reflection wraps a helper's own exception, so the cause is thrown when present;
            // otherwise the reflective failure itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * A null tag returns 0. Otherwise the tag is looked up in InnerLayoutIdLookup.sKeys, and an
     * unknown tag returns fallback, which is 1 when counter is odd and 0 when it is even. With
     * stateCount at 1 from the static initializer, counter is 34, which is even, so an unknown tag
     * gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        int zero = 2 % 2;
        int counter = stateCount + 33;
        int next = counter % 128;
        stateIndex = next;
        int parity = counter % 2;
        int fallback = 0;
        if (parity != 0) {
            if (tag == null) {
                // Both null-tag branches make the same counter update, so the counters advance the
                // same way whichever parity led here.
                next += 85;
                stateCount = next % 128;
                int nextParity = next % 2;
                return 0;
            }
            fallback = 1;
        } else if (tag == null) {
            next += 85;
            stateCount = next % 128;
            int nextParity = next % 2;
            return 0;
        }
        // The first read of sKeys runs InnerLayoutIdLookup's static initializer, which rebuilds
        // both tag strings.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal != null ? tmpVal.intValue() : fallback;
    }

    /**
     * Returns the name stored for localId in InnerBrLookup.sKeys, or null for an id outside 0 to
     * 11, since SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        int zero = 2 % 2;
        int counter = stateIndex + 125;
        stateCount = counter % 128;
        int parity = counter % 2;
        // The first access runs InnerBrLookup's static initializer, which rebuilds all twelve
        // names.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        int nextCounter = stateCount + 13;
        stateIndex = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return tmpVal;
    }

    /**
     * Returns the mappers of the five modules this one depends on, in a fresh list sized for
     * exactly those five.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        int zero = 2 % 2;
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
        result.add(new com.ixvaza.platformservices.printer.instructionsPublic.DataBinderMapperImpl());
        result.add(new com.ixvaza.utils.DataBinderMapperImpl());
        result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
        // With stateIndex 72, counter is 137, which is odd, so the list is returned.
        int counter = stateIndex + 65;
        stateCount = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Runs once from the static initializer; it assigns the two fields that decodeString reads.
     */
    static void initTables() {
        charTable = new char[0];
        cipherLong = 1756625393059268506L;
    }

    // Builds a helper method name from byteTable.
    private static void decodeBytes(int lengthSeed, int valueSeed, short positionSeed, Object[] out) {
        // Builds 1 - 4 * lengthSeed bytes: it stores value, then subtracts table[position] for
        // each further byte. With all seeds 0 the array has one byte, value starts at valueSeed +
        // 66 and the loop returns before reading table. With lengthSeed -1 it builds five bytes
        // and subtracts table[4] through table[7] in turn.
        int value = valueSeed + 66;
        int position = 3 - positionSeed * 2;
        int scaled = lengthSeed * 4;
        byte[] table = byteTable;
        // lengthSeed is scaled by -4, so a positive lengthSeed gives a negative size and
        // NegativeArraySizeException.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int written = -1;
        if (table == null) {
            value += -last;
        }
        while (true) {
            written++;
            position++;
            bytes[written] = (byte) value;
            if (written == last) {
                // The two-argument String constructor uses 0 as the high byte, so each byte
                // becomes a char in 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[position];
        }
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown unchanged. The
     * RuntimeException return type is never produced; it lets callers write throw rethrow(x) so
     * the compiler sees a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Rebuilds the twelve binding-resource names held in sKeys under ids 0 to 11 when the class is
     * first used. Entries 0, 7, 9 and 10 come from decodeBrPairs, and the other eight come from
     * decodeBr.
     */
    static final class InnerBrLookup {

        /**
         * charTable and cipherLong serve decodeBr in the same way the outer fields of those names
         * serve decodeString.
         */
        private static char[] charTable;

        /**
         * Passed through the helper under key -575367556 to get the grid size used by
         * decodeBrPairs.
         */
        private static char keyChar;

        private static long cipherLong;

        /**
         * Alphabet for decodeBrPairs; each entry is passed through the same helper as keyChar
         * before use.
         */
        private static char[] keyChars;

        /**
         * Delta table that decodeBrBytes adds to its running value.
         */
        private static final byte[] byteTable = new byte[0];

        private static final int tableOffset;

        private static int slotA;

        private static int slotB;

        private static int cursorB;

        private static int cursorA;

        static final SparseArray<String> sKeys;

        static {
            // The counters are set before any decode call below, which reads and updates slotA and
            // slotB.
            tableOffset = 149;
            slotA = 0;
            slotB = 1;
            cursorB = 0;
            cursorA = 1;
            // Assigns keyChar, keyChars, charTable and cipherLong, which the decode calls below
            // need.
            initTables();
            // The capacity of 12 matches the ids 0 to 11 filled below.
            sKeys = new SparseArray<>(12);
            char[] encoded0 = {};
            byte shift0 = (byte) (KeyEvent.keyCodeFromString("") + 52);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // getGlobalActionKeyTimeout() is positive, so its sign is 1 and length0 is 4.
            int length0 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3;
            Object[] out0 = new Object[1];
            decodeBrPairs(encoded0, shift0, length0, out0);
            // Each entry is interned and stored under its fixed id; an exception in any decode
            // call aborts class initialization.
            sKeys.put(0, ((String) out0[0]).intern());
            char mask1 = (char) View.MeasureSpec.getMode(0);
            float maxVolume = AudioTrack.getMaxVolume();
            int offset1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
            int length1 = KeyEvent.keyCodeFromString("") + 11;
            Object[] out1 = new Object[1];
            decodeBr(mask1, offset1, length1, out1);
            sKeys.put(1, ((String) out1[0]).intern());
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so mask2 is 0.
            char mask2 = (char) (-16777216 - Color.rgb(0, 0, 0));
            int offset2 = (ViewConfiguration.getTouchSlop() >> 8) + 11;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length2 = 12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] out2 = new Object[1];
            decodeBr(mask2, offset2, length2, out2);
            sKeys.put(2, ((String) out2[0]).intern());
            char mask3 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8959);
            int offset3 = 21 - (byte) KeyEvent.getModifierMetaStateMask();
            int length3 = 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out3 = new Object[1];
            decodeBr(mask3, offset3, length3, out3);
            sKeys.put(3, ((String) out3[0]).intern());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, 0, 0) is 0, so mask4 is 0; Color.argb(0, 0, 0, 0) is 0, so
            // length4 is 14.
            char mask4 = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int offset4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 30;
            int length4 = 14 - Color.argb(0, 0, 0, 0);
            Object[] out4 = new Object[1];
            decodeBr(mask4, offset4, length4, out4);
            sKeys.put(4, ((String) out4[0]).intern());
            char mask5 = (char) (-1 - MotionEvent.axisFromString(""));
            int offset5 = 44 - TextUtils.getCapsMode("", 0, 0);
            int length5 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8;
            Object[] out5 = new Object[1];
            decodeBr(mask5, offset5, length5, out5);
            sKeys.put(5, ((String) out5[0]).intern());
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) is 0.0, so mask6 is 0. getMirror('0') returns '0',
            // code 48, so length6 is 4. Process ids below 4194304 shift to 0, so offset6 is 52.
            char mask6 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int offset6 = 52 - (android.os.Process.myPid() >> 22);
            int length6 = AndroidCharacter.getMirror('0') - 44;
            Object[] out6 = new Object[1];
            decodeBr(mask6, offset6, length6, out6);
            sKeys.put(6, ((String) out6[0]).intern());
            char[] encoded7 = {};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Thread CPU time is at least 0, so the comparison with -1 gives 1 and shift7 is 46.
            byte shift7 = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 45);
            // The shift binds after the addition: a thread priority from -20 to 19 gives 0 to 39,
            // which shifts right by 6 to 0, so length7 is 5.
            int length7 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5;
            Object[] out7 = new Object[1];
            decodeBrPairs(encoded7, shift7, length7, out7);
            sKeys.put(7, ((String) out7[0]).intern());
            char mask8 = (char) (49425 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int offset8 = View.resolveSizeAndState(0, 0, 0) + 56;
            // getGidForName("") returns -1 for an unknown name, so length8 is 10.
            int length8 = 9 - android.os.Process.getGidForName("");
            Object[] out8 = new Object[1];
            decodeBr(mask8, offset8, length8, out8);
            sKeys.put(8, ((String) out8[0]).intern());
            char[] encoded9 = {};
            // indexOf("", '0', 0) is -1, so shift9 is 21; the double-tap timeout shifted right by
            // 16 is 0, so length9 is 12.
            byte shift9 = (byte) (20 - TextUtils.indexOf("", '0', 0));
            int length9 = 12 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out9 = new Object[1];
            decodeBrPairs(encoded9, shift9, length9, out9);
            sKeys.put(9, ((String) out9[0]).intern());
            char[] encoded10 = {};
            byte shift10 = (byte) (55 - Color.red(0));
            int length10 = 4 - android.os.Process.getGidForName("");
            Object[] out10 = new Object[1];
            decodeBrPairs(encoded10, shift10, length10, out10);
            sKeys.put(10, ((String) out10[0]).intern());
            // indexOf("", "", 0, 0) is 0, so mask11 is 42030; the priority term is 0 as in
            // length7, giving offset 66; the thread-time sign is 1, giving length 11.
            char mask11 = (char) (42030 - TextUtils.indexOf("", "", 0, 0));
            int offset11 = 66 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length11 = 10 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1);
            Object[] out11 = new Object[1];
            decodeBr(mask11, offset11, length11, out11);
            sKeys.put(11, ((String) out11[0]).intern());
            int counter = cursorB + 33;
            cursorA = counter % 128;
            if (counter % 2 == 0) {
                int crash = 84 / 0;
            }
        }

        // Rebuilds a string from charTable through reflectively loaded helpers.
        private static void decodeBr(char mask, int offset, int length, Object[] out) {
            // Follows the same two-pass scheme as the outer decodeString, but with this class's
            // charTable and cipherLong, and with method names built by decodeBrBytes. It shares
            // the cache keys -688781509, -1345157123 and 755399885 with the outer class, so either
            // class may resolve an entry that the other then reuses.
            try {
                int zero = 2 % 2;
                DecodeCursor cursor = new DecodeCursor();
                long[] values = new long[length];
                cursor.index = 0;
                Throwable error;
                while (true) {
                    if (cursor.index >= length) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        int counter = slotB + 7;
                        slotA = counter % 128;
                        int parity = counter % 2;
                        while (true) {
                            if (cursor.index >= length) {
                                // The result is published only once the second pass is complete; a
                                // failed step leaves out[0] unset.
                                out[0] = new String(chars);
                                return;
                            }
                            int innerCounter = slotA + 55;
                            slotB = innerCounter % 128;
                            int innerParity = innerCounter % 2;
                            // Narrows the long decoded in the first pass to its low 16 bits.
                            chars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-688781509);
                                if (method == null) {
                                    // PointF.length(0, 0) is 0, getSize(0) is 0 and
                                    // getScrollFriction() is positive, so the class is requested
                                    // with 17, 935 and 0, the same as the outer class uses for
                                    // this key.
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int lookupLength = 17 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    int lookupOffset = 935 - View.MeasureSpec.getSize(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class hiddenClass = (Class) ReflectionCache.loadClass(lookupLength, lookupOffset,
                                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    // valueSeed 43 gives decodeBrBytes a starting byte of 109 -
                                    // 43, the same value decodeBytes starts from for this key in
                                    // the outer class, so both classes ask for the same name.
                                    decodeBrBytes(seed, seedCopy, (byte) (seedCopy | 0x2b), nameOut);
                                    method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-688781509, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                        }
                        break;
                    }
                    int counter = slotB + 53;
                    slotA = counter % 128;
                    int parity = counter % 2;
                    // The position is captured before the helpers run so values[position] is
                    // filled even if the cursor moves.
                    int position = cursor.index;
                    char encodedSymbol = charTable[offset + cursor.index];
                    long mapped;
                    try {
                        Object[] args = {(int) encodedSymbol};
                        Object method = ReflectionCache.methods.get(-1345157123);
                        if (method == null) {
                            // getMaxKeyCode() shifted right by 16 is 0, 1046 minus
                            // getGidForName("") (-1) is 1047 and getTrimmedLength("") is 0, which
                            // matches the outer lookup's 54, 1047 and 0.
                            Class hiddenClass = (Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                                    >> 16) + 54, 1046 - android.os.Process.getGidForName(""),
                                    (char) TextUtils.getTrimmedLength(""));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            Object[] nameOut = new Object[1];
                            // 109 - 42 matches the outer class's starting value for key
                            // -1345157123.
                            decodeBrBytes(seed, seedCopy, (byte) (seedCopy | 0x2a), nameOut);
                            method = hiddenClass.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(-1345157123, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    long indexValue = cursor.index;
                    long cipherKey = cipherLong;
                    long decoded;
                    try {
                        // Arguments are ordered mapped value, index, key and mask, to fit the
                        // long, long, long, int signature.
                        Object[] args = new Object[4];
                        args[3] = (int) mask;
                        args[2] = cipherKey;
                        args[1] = indexValue;
                        args[0] = mapped;
                        Object method = ReflectionCache.methods.get(755399885);
                        if (method == null) {
                            // normalizeMetaState(0) is 0, Color.red(0) is 0 and
                            // combineMeasuredStates(0, 0) is 0, giving 4, 1620 and 0.
                            Class hiddenClass = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0)
                                    + 4, 1620 - Color.red(0), (char) View.combineMeasuredStates(0, 0));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            Object[] nameOut = new Object[1];
                            // 109 - 41 matches the outer class's starting value for key 755399885.
                            decodeBrBytes(seed, seedCopy, (byte) (seedCopy | 0x29), nameOut);
                            method = hiddenClass.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methods.put(755399885, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    values[position] = decoded;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null) {
                            // getPackedPositionForChild(0, 0) has the child-type bit, the sign
                            // bit, set, so it is negative; 934 - (-1) gives 935, and with the
                            // other two terms 17 and 0 the call matches the other lookups for this
                            // key.
                            int lookupLength = 17 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class hiddenClass = (Class) ReflectionCache.loadClass(lookupLength,
                                    934 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) View.resolveSizeAndState(0, 0, 0));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            Object[] nameOut = new Object[1];
                            decodeBrBytes(seed, seedCopy, (byte) (seedCopy | 0x2b), nameOut);
                            method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                    break;
                }
                // The helper's own exception, when there is one, is thrown in place of the
                // reflective wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Decodes character pairs against a keyed grid built from keyChars, then applies a fixed xor.
        private static void decodeBrPairs(char[] encoded, byte shift, int length, Object[] out) {
            // Maps the keyChars alphabet and keyChar through the helper under key -575367556, and
            // the mapped keyChar becomes gridSize. It then decodes encoded two characters at a
            // time into result, handles an odd last character alone, and XORs all output
            // characters with 0x359a. The row and column fields of state are never assigned in
            // this method; they are read only after the helper under key 33825412 has been called
            // with state.
            try {
                int zero = 2 % 2;
                PairCipherState state = new PairCipherState();
                // A null keyChars skips the mapping and leaves alphabet null.
                char[] alphabet = keyChars;
                Throwable error;
                decode: {
                    if (alphabet != null) {
                        int size = alphabet.length;
                        char[] mapped = new char[size];
                        int counter = slotB + 91;
                        slotA = counter % 128;
                        int parity = counter % 2;
                        // Each alphabet character is replaced by the helper's result at the same
                        // index; a helper failure ends decoding through the error path.
                        for (int index = 0; index < size; index++) {
                            char symbol = alphabet[index];
                            char mappedSymbol;
                            try {
                                Object[] args = {(int) symbol};
                                Object method = ReflectionCache.methods.get(-575367556);
                                if (method == null) {
                                    Class hiddenClass = (Class) ReflectionCache.loadClass(18
                                            - KeyEvent.normalizeMetaState(0), 1285 - TextUtils.getCapsMode("", 0, 0),
                                            (char) (7695 - (android.os.Process.myTid() >> 22)));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeBrBytes(seed, seedCopy, (byte) (seedCopy | 6), nameOut);
                                    method = hiddenClass.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methods.put(-575367556, method);
                                }
                                mappedSymbol = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            mapped[index] = mappedSymbol;
                        }
                        // From here on alphabet is the mapped copy; keyChars itself is left
                        // unchanged.
                        alphabet = mapped;
                    }
                    char keySymbol = keyChar;
                    char gridSize;
                    try {
                        Object[] args = {(int) keySymbol};
                        Object method = ReflectionCache.methods.get(-575367556);
                        if (method == null) {
                            int lookupLength = 18 - (android.os.Process.myTid() >> 22);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class hiddenClass = (Class) ReflectionCache.loadClass(lookupLength,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1285,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 7695));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            Object[] nameOut = new Object[1];
                            decodeBrBytes(seed, seedCopy, (byte) (seedCopy | 6), nameOut);
                            method = hiddenClass.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(-575367556, method);
                        }
                        // gridSize is a char used as a number: positions are row * gridSize +
                        // column, and column shifts wrap modulo gridSize.
                        gridSize = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decode;
                    }
                    char[] result = new char[length];
                    int pairLimit;
                    // For an odd length the last character is decoded alone, so only the first
                    // length - 1 characters form pairs. For example, with length 5 and an odd
                    // counter, pairLimit is 4, result[4] is encoded[4] - shift, and the pairs are
                    // (0, 1) and (2, 3).
                    if (length % 2 != 0) {
                        int counter = slotA + 97;
                        slotB = counter % 128;
                        if (counter % 2 == 0) {
                            pairLimit = length + 2;
                            result[pairLimit] = (char) (encoded[pairLimit] << shift);
                        } else {
                            pairLimit = length - 1;
                            result[pairLimit] = (char) (encoded[pairLimit] - shift);
                        }
                    } else {
                        pairLimit = length;
                    }
                    // Fewer than two paired characters means the pair loop is skipped and only the
                    // XOR step applies.
                    if (pairLimit > 1) {
                        state.index = 0;
                        while (state.index < pairLimit) {
                            state.first = encoded[state.index];
                            state.second = encoded[state.index + 1];
                            // A pair of equal characters is decoded by subtracting shift from each
                            // one, without using the alphabet.
                            if (state.first == state.second) {
                                int counter = slotA + 7;
                                slotB = counter % 128;
                                int parity = counter % 2;
                                result[state.index] = (char) (state.first - shift);
                                result[state.index + 1] = (char) (state.second - shift);
                            } else {
                                int computedColumn;
                                try {
                                    // The helper gets state at eleven Object slots and gridSize at
                                    // four int slots, matching the parameter list requested below.
                                    // Its Integer result is compared with state.secondColumn.
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) gridSize;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) gridSize;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) gridSize;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(33825412);
                                    if (method == null) {
                                        Class hiddenClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                                >> 16) + 4, 1612 - Color.green(0),
                                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 65419));
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        decodeBrBytes(seed, seedCopy, (byte) seedCopy, nameOut);
                                        method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class);
                                        ReflectionCache.methods.put(33825412, method);
                                    }
                                    computedColumn = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    // Unlike the other call sites, this one throws the unwrapped
                                    // cause directly; the outer catch still routes it through
                                    // rethrow.
                                    Throwable cause = caught.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw caught;
                                }
                                // When the helper's column equals the second column, the first
                                // position comes from a second helper and the second position is
                                // computed directly.
                                if (computedColumn == state.secondColumn) {
                                    int firstPosition;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) gridSize;
                                        args[8] = state;
                                        args[7] = (int) gridSize;
                                        args[6] = (int) gridSize;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) gridSize;
                                        args[2] = (int) gridSize;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.methods.get(1801869758);
                                        if (method == null) {
                                            float maxVolume = AudioTrack.getMaxVolume();
                                            int lookupLength = 18 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                            int lookupOffset = Color.blue(0) + 38;
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            method = ((Class) ReflectionCache.loadClass(lookupLength, lookupOffset,
                                                    (char) (12036
                                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            ReflectionCache.methods.put(1801869758, method);
                                        }
                                        firstPosition = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break decode;
                                    }
                                    // Positions are row-major: with gridSize 5, row 2 and column 3
                                    // give 2 * 5 + 3 = 13.
                                    int secondPosition = state.secondRow * gridSize + state.secondColumn;
                                    result[state.index] = alphabet[firstPosition];
                                    result[state.index + 1] = alphabet[secondPosition];
                                    int counter = slotA + 21;
                                    slotB = counter % 128;
                                    int parity = counter % 2;
                                } else if (state.firstRow == state.secondRow) {
                                    int counter = slotA + 51;
                                    slotB = counter % 128;
                                    int parity = counter % 2;
                                    state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                    state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                    int firstPosition = state.firstRow * gridSize + state.firstColumn;
                                    int secondPosition = state.secondRow * gridSize + state.secondColumn;
                                    result[state.index] = alphabet[firstPosition];
                                    result[state.index + 1] = alphabet[secondPosition];
                                } else {
                                    // In the remaining case the two characters swap columns: each
                                    // keeps its own row and takes the other's column.
                                    int firstPosition = state.firstRow * gridSize + state.secondColumn;
                                    int secondPosition = state.secondRow * gridSize + state.firstColumn;
                                    result[state.index] = alphabet[firstPosition];
                                    result[state.index + 1] = alphabet[secondPosition];
                                }
                            }
                            // The loop moves two characters per step, and pairLimit is even, so it
                            // stops exactly at pairLimit.
                            state.index += 2;
                        }
                    }
                    int finalCounter = slotB + 33;
                    slotA = finalCounter % 128;
                    int finalParity = finalCounter % 2;
                    // XOR with 0x359a is applied to every output position, including the odd tail
                    // and equal pairs; applying it twice restores a value.
                    for (int index = 0; index < length; index++) {
                        result[index] ^= 0x359a;
                    }
                    // out[0] is set only on success; any failure leaves it untouched and throws.
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Runs once from the static initializer, before any sKeys entry is decoded.
         */
        static void initTables() {
            keyChar = '\u50bc';
            keyChars = new char[0];
            charTable = new char[0];
            cipherLong = 1008771586642041733L;
        }

        // Builds a helper method name from byteTable.
        private static void decodeBrBytes(short lengthSeed, short positionSeed, byte valueSeed, Object[] out) {
            // Builds 4 * lengthSeed + 1 bytes. It stores value first, then adds table[position]
            // for each further byte, starting at position 4 - 3 * positionSeed. With lengthSeed 0,
            // which every call here passes, it returns one byte equal to 109 - valueSeed without
            // reading table.
            int last = lengthSeed * 4;
            int position = 4 - positionSeed * 3;
            int value = 109 - valueSeed;
            byte[] table = byteTable;
            // A negative lengthSeed below zero makes last negative and the array size
            // non-positive, so only lengthSeed of zero or more builds a name.
            byte[] bytes = new byte[last + 1];
            int written;
            if (table == null) {
                value = position + value;
                position++;
                written = 0;
            } else {
                written = 0;
            }
            while (true) {
                bytes[written] = (byte) value;
                int next = written + 1;
                if (written == last) {
                    // The high byte of 0 maps each byte to a char from 0 to 255.
                    out[0] = new String(bytes, 0);
                    return;
                }
                value += table[position];
                position++;
                written = next;
            }
        }

        /**
         * Same unchecked rethrow as the outer class, kept private to this class for its own decode
         * methods.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Builds the map from tag strings to layout resource ids that getLayoutId reads. It holds one
     * entry for the activity layout and one for the fragment layout, each tag rebuilt by
     * decodeLayout when the class is first used.
     */
    static final class InnerLayoutIdLookup {

        /**
         * Passed through the helper under key -648424628 to get the shift that decodeLayout
         * subtracts from each alphabet character.
         */
        private static int keyInt;

        /**
         * Alphabet indexed by decodeLayout; each entry is first passed through the helper under
         * key 398342046.
         */
        private static char[] keyChars;

        /**
         * decodeLayout chooses its input array from these flags: flag selects the byte array,
         * otherwise flagB selects the char array, and if neither is set it uses the int array.
         */
        private static boolean flag;

        private static boolean flagB;

        private static final byte[] byteTable = new byte[0];

        private static final int tableOffset;

        private static int slotA;

        private static int slotB;

        private static int cursorA;

        private static int cursorB;

        static final HashMap<String, Integer> sKeys;

        static {
            tableOffset = 36;
            slotA = 0;
            slotB = 1;
            cursorA = 0;
            cursorB = 1;
            // Sets keyChars, keyInt and both flags; with flag true, decodeLayout takes the
            // byte-array path.
            initLookupData();
            // The capacity of 2 fits the two tags put below.
            sKeys = new HashMap<>(2);
            // The key-repeat delay shifted right by 16 is 0 and Color.alpha(0) is 0, so both
            // layouts decode with offset 127.
            int activityOffset = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte[] activityEncoded = {};
            Object[] activityOut = new Object[1];
            // Only the byte array is given; the null char and int arrays are never reached while
            // flag is true.
            decodeLayout(activityOffset, activityEncoded, null, null, activityOut);
            // A duplicate tag would overwrite the earlier entry, leaving one layout unreachable
            // from getLayoutId.
            sKeys.put(((String) activityOut[0]).intern(), R.layout.printer_instructions_activity);
            int fragmentOffset = 127 - Color.alpha(0);
            byte[] fragmentEncoded = {};
            Object[] fragmentOut = new Object[1];
            decodeLayout(fragmentOffset, fragmentEncoded, null, null, fragmentOut);
            sKeys.put(((String) fragmentOut[0]).intern(), R.layout.printer_instructions_fragment);
            int counter = cursorB + 3;
            cursorA = counter % 128;
            int parity = counter % 2;
        }

        // Maps encoded indices back through the keyChars alphabet, reading the input in reverse.
        private static void decodeLayout(int offset, byte[] encodedBytes, char[] encodedChars, int[] encodedInts,
                Object[] out) {
            // Builds each output character by reading the input array from its end, adding offset
            // (byte path) or subtracting it (char and int paths) to index the mapped alphabet,
            // then subtracting shift. For example, byte input {3, 1} with offset 127 gives
            // result[0] = alphabet[128] - shift and result[1] = alphabet[130] - shift.
            try {
                int zero = 2 % 2;
                LayoutCursor cursor = new LayoutCursor();
                char[] alphabet = keyChars;
                Throwable error;
                decode: {
                    // A null keyChars leaves alphabet null and skips the per-character mapping.
                    if (alphabet != null) {
                        int counter = slotA + 7;
                        slotB = counter % 128;
                        int size;
                        char[] mapped;
                        // Both parity branches allocate the same array; only the counter update
                        // differs between them.
                        if (counter % 2 == 0) {
                            size = alphabet.length;
                            mapped = new char[size];
                        } else {
                            size = alphabet.length;
                            mapped = new char[size];
                        }
                        for (int index = 0; index < size; index++) {
                            char symbol = alphabet[index];
                            char mappedSymbol;
                            try {
                                Object[] args = {(int) symbol};
                                Object method = ReflectionCache.methods.get(398342046);
                                if (method == null) {
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.loadClass((convertQuartSecToDecDegrees > 0.0
                                            ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 10,
                                            73 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) (31282 - KeyEvent.normalizeMetaState(0)))).getMethod("", int.class);
                                    ReflectionCache.methods.put(398342046, method);
                                }
                                mappedSymbol = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            mapped[index] = mappedSymbol;
                        }
                        alphabet = mapped;
                    }
                    // shift is the helper's result for keyInt and is subtracted from every output
                    // character.
                    int key = keyInt;
                    int shift;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methods.get(-648424628);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class hiddenClass = (Class) ReflectionCache.loadClass(4
                                    - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), View.getDefaultSize(0, 0) + 1435,
                                    (char) (-1 - android.os.Process.getGidForName("")));
                            byte seed = (byte) (byteTable[0] - 1);
                            byte seedCopy = (byte) seed;
                            Object[] nameOut = new Object[1];
                            decodeLayoutBytes(seed, seedCopy, (byte) seedCopy, nameOut);
                            method = hiddenClass.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(-648424628, method);
                        }
                        shift = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decode;
                    }
                    if (flag) {
                        // cursor.length fixes the output size; the index is moved forward by the
                        // helper under key -1829869348 rather than in this loop.
                        cursor.length = encodedBytes.length;
                        char[] result = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            int counter = slotB + 3;
                            slotA = counter % 128;
                            int parity = counter % 2;
                            // cursor.length - 1 - cursor.index walks the input backwards, so the
                            // last encoded byte becomes the first character.
                            result[cursor.index] = (char) (alphabet[encodedBytes[cursor.length - 1
                                    - cursor.index] + offset] - shift);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1829869348);
                                if (method == null) {
                                    int lookupLength = 4 - TextUtils.getTrimmedLength("");
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class hiddenClass = (Class) ReflectionCache.loadClass(lookupLength,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 1488, (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte seed = (byte) byteTable[0];
                                    byte seedNext = (byte) (seed - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeLayoutBytes(seed, seedNext, (byte) seedNext, nameOut);
                                    method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    if (flagB) {
                        int counter = slotB + 83;
                        slotA = counter % 128;
                        char[] result;
                        // Counter parity picks a starting index of 1 or 0 for the char path.
                        if (counter % 2 != 0) {
                            cursor.length = encodedChars.length;
                            result = new char[cursor.length];
                            cursor.index = 1;
                        } else {
                            cursor.length = encodedChars.length;
                            result = new char[cursor.length];
                            cursor.index = 0;
                        }
                        // The char path subtracts offset from each input value before indexing
                        // alphabet, unlike the byte path, which adds it.
                        while (cursor.index < cursor.length) {
                            result[cursor.index] = (char) (alphabet[encodedChars[cursor.length - 1
                                    - cursor.index] - offset] - shift);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1829869348);
                                if (method == null) {
                                    Class hiddenClass = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("")
                                            + 5, 1489 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) Color.alpha(0));
                                    byte seed = (byte) byteTable[0];
                                    byte seedNext = (byte) (seed - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeLayoutBytes(seed, seedNext, (byte) seedNext, nameOut);
                                    method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // Reached only when flag and flagB are both false; this path moves the cursor
                    // itself rather than through a helper.
                    cursor.length = encodedInts.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int counter = slotA + 121;
                        slotB = counter % 128;
                        int parity = counter % 2;
                        result[cursor.index] = (char) (alphabet[encodedInts[cursor.length - 1
                                - cursor.index] - offset] - shift);
                        // Direct increment, so this loop ends after exactly cursor.length steps.
                        cursor.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reached only through break decode, after a helper call failed and set error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Runs once from the static initializer, before either tag is decoded; flag is set true,
         * so the byte path is used.
         */
        static void initLookupData() {
            keyChars = new char[0];
            flagB = true;
            keyInt = -5208584;
            flag = true;
        }

        // Builds a helper method name from byteTable.
        private static void decodeLayoutBytes(byte valueSeed, short positionSeed, short lengthSeed, Object[] out) {
            // Builds 4 * lengthSeed + 1 bytes. It stores value, starting at 101 - 2 * valueSeed,
            // and then subtracts table[position] for each further byte, starting at position 3 *
            // positionSeed + 4. With lengthSeed 1 it builds five bytes and reads four deltas.
            int total = lengthSeed * 4 + 1;
            int position = positionSeed * 3 + 4;
            int value = 101 - valueSeed * 2;
            byte[] table = byteTable;
            byte[] bytes = new byte[total];
            int written;
            if (table == null) {
                int previous = position;
                position++;
                value = previous + -total;
                written = 0;
            } else {
                written = 0;
            }
            while (true) {
                int next = written + 1;
                bytes[written] = (byte) value;
                // The test runs on next, one past the written index, so the loop ends after total
                // stores, the same count its sibling builders reach by comparing against their
                // last index.
                if (next == total) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[position];
                position++;
                value += -delta;
                written = next;
            }
        }

        /**
         * Same unchecked rethrow, used by decodeLayout to pass on the helper's cause or the
         * reflective failure.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
