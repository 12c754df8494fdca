/*
 * Answers data-binding lookups for this module and keeps two nested tables that its lookups read:
 * BrNames, filled with binding-resource names decoded in its static initializer, and LayoutIds, a
 * map from tag to layout id. Both getDataBinder overloads either throw (a RuntimeException with a
 * decoded message for a known layout whose view has no tag) or return null, so neither builds a
 * binding. getLayoutId and convertBrIdToString only read the nested tables, and
 * collectDependencies returns fresh instances of seven other mappers. Every public method steps
 * the shared static counters stateIndex and stateSlot, reducing each sum modulo 128. The decoding
 * routines resolve helper methods by reflection through DynamicClasses and put each resolved
 * Method back into DynamicClasses.methodCache under a fixed integer id, so a lookup is repeated
 * only while the cache returns null for that id.
 */
package com.ixvaza;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.BlockCipherState;
import support.DynamicClasses;
import support.PairCipherState;
import support.XorStreamState;

/**
 * Extends the data-binding runtime's DataBinderMapper, so the runtime calls these overrides to map
 * layouts, tags and binding-resource ids for this module and to find the further mappers it should
 * consult.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    
    /**
     * Single-root overload. It first moves the shared counters, then may throw for a view without
     * a tag, and otherwise returns null, so callers never get a binding object from it. Worked
     * step: with stateIndex at 0, step is 0 + 113 = 113 and stateSlot becomes 113 % 128 = 113.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int parity = 2 % 2;
        int step = stateIndex + 113;
        stateSlot = step % 128;
        if (step % 2 == 0) {
            observedStates.get(layoutId);
            ((Object) null).hashCode();
            throw null;
        }
        // checking tag
        if (observedStates.get(layoutId) > 0 && view.getTag() == null) {
            // combineMeasuredStates(0, 0) is the bitwise OR of two zero states, so this sum is the
            // character count handed to decodeIntArray, which cuts its output to exactly that many
            // characters.
            int messageLength = View.combineMeasuredStates(0, 0) + 20;
            int[] encoded = {};
            Object[] decoded = new Object[1];
            // decodeIntArray returns void and writes its result into decoded[0]; the one-element
            // Object array is its out parameter, which is why the next line casts that slot to
            // String.
            decodeIntArray(messageLength, encoded, decoded);
            // intern hands back the pooled String with the same contents, so every decode of the
            // same message yields one shared instance.
            String message = ((String) decoded[0]).intern();
            throw new RuntimeException(message);
        }
        // Exit step writes the other counter: stateSlot + 103, reduced modulo 128, goes into
        // stateIndex. With stateSlot at 113 that is 216 % 128 = 88.
        int nextStep = stateSlot + 103;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return null;
    }

    
    /**
     * Overload for a layout with several root views. A null array skips the tag check entirely;
     * every path that returns yields null, so this overload also never produces a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int parity = 2 % 2;
        // The counter is read into a local first; stateIndex is then written twice from the same
        // original slot value, the second write (below) replacing the first. With stateSlot 1:
        // stateIndex becomes 126, then slot becomes 94 and stateIndex becomes 94.
        int slot = DataBinderMapperImpl.stateSlot;
        int step = slot + 125;
        stateIndex = step % 128;
        int stepParity = step % 2;
        if (views != null) {
            // Adds to the original slot, not to step, so the value stored next does not depend on
            // the 125 added above.
            slot += 93;
            stateIndex = slot % 128;
            int slotParity = slot % 2;
            // checking tag
            if (views.length != 0 && observedStates.get(layoutId) > 0 && views[0].getTag() == null) {
                // The sum becomes the output length for decodeIntArray, which truncates the
                // decoded characters to this count.
                int messageLength = android.os.Process.getGidForName("") + 21;
                int[] encoded = {};
                Object[] decoded = new Object[1];
                // Same out-parameter convention as the single-view overload: the decoded text
                // arrives in decoded[0].
                decodeIntArray(messageLength, encoded, decoded);
                String message = ((String) decoded[0]).intern();
                throw new RuntimeException(message);
            }
        }
        // Exit step mirrors the single-view overload, writing stateIndex + 113, reduced modulo
        // 128, into stateSlot.
        int nextStep = stateIndex + 113;
        DataBinderMapperImpl.stateSlot = nextStep % 128;
        int nextParity = nextStep % 2;
        return null;
    }

    
    /**
     * Maps a layout tag to its layout id. A null tag returns 0 before the map is consulted; a tag
     * present in LayoutIds returns its mapped id; any other tag returns the default chosen on the
     * parity branch below.
     */
    @Override
    public int getLayoutId(String tag) {
        int parity = 2 % 2;
        // step and slot are computed once; slot is stored into stateIndex here and, on the
        // null-tag paths, advanced again by 7 and stored into stateSlot.
        int step = stateSlot + 7;
        int slot = step % 128;
        stateIndex = slot;
        int stepParity = step % 2;
        int layoutId = 0;
        // The two branches differ only in the default kept for a tag that the map does not
        // contain; both return 0 at once for a null tag.
        if (stepParity != 0) {
            if (tag == null) {
                slot += 7;
                stateSlot = slot % 128;
                int slotParity = slot % 2;
                return 0;
            }
            layoutId = 1;
        } else if (tag == null) {
            slot += 7;
            stateSlot = slot % 128;
            int slotParity = slot % 2;
            return 0;
        }
        // HashMap.get returns null for a missing key, so the null test below guards the unboxing
        // and a missing tag keeps the default set above.
        final Integer tmpVal = LayoutIds.layoutIds.get(tag);
        if (tmpVal != null) {
            int foundStep = stateSlot + 123;
            stateIndex = foundStep % 128;
            int foundParity = foundStep % 2;
            // A found entry always replaces the default, whatever the parity branch chose.
            layoutId = tmpVal.intValue();
        }
        return layoutId;
    }

    
    /**
     * Looks up the binding-resource name for an id. The first access to BrNames runs its static
     * initializer, which decodes all 72 names at once, so the first call costs far more than later
     * ones.
     */
    @Override
    public String convertBrIdToString(int id) {
        int parity = 2 % 2;
        int step = stateIndex + 85;
        stateSlot = step % 128;
        int stepParity = step % 2;
        // SparseArray.get returns null for an id outside the table, so callers must expect null
        // for any id other than 0 through 71.
        String name = BrNames.decodedStrings.get(id);
        if (stepParity == 0) {
            int trap = 64 / 0;
        }
        return name;
    }

    
    /**
     * Lists the other mappers the runtime should consult alongside this one, in a fixed order;
     * each call builds new instances, so callers that want one shared list must keep it
     * themselves.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        int parity = 2 % 2;
        // The initial capacity 7 equals the number of adds below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        // The base adapters mapper comes first, followed by the module mappers in the order
        // written here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvaza.features.bankAccountSetup.DataBinderMapperImpl());
        result.add(new com.ixvaza.features.sale.classic.implementationTabsBottom.DataBinderMapperImpl());
        result.add(new com.ixvaza.logger.wiring.DataBinderMapperImpl());
        result.add(new com.ixvaza.mpos.DataBinderMapperImpl());
        result.add(new com.ixvaza.platformservices.printer.instructionsPublic.DataBinderMapperImpl());
        result.add(new com.ixvaza.utils.DataBinderMapperImpl());
        // One more counter step before returning: stateSlot + 95, reduced modulo 128, into
        // stateIndex.
        int step = stateSlot + 95;
        stateIndex = step % 128;
        int stepParity = step % 2;
        return result;
    }

    /**
     * Byte pool that decodeMethodName reads as a sequence of deltas, one per name byte after the
     * first.
     */
    private static final byte[] bytePool = {};
    private static final int seedValue = 84;
    /**
     * counterA and counterB are stepped only inside decodeIntArray; the mapper methods use
     * stateIndex and stateSlot instead.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * stateIndex and stateSlot are shared by every public method and the static initializer; each
     * update adds a non-negative constant and reduces modulo 128, so both stay within 0 to 127.
     */
    private static int stateIndex = 0;
    private static int stateSlot = 1;
    /**
     * Filled by initTables during class initialization and read twice by decodeIntArray, once for
     * each converted copy of the table.
     */
    private static int[] tableData;

    /**
     * Per-layout counts read by both getDataBinder overloads; an id with no entry reads as 0,
     * which disables the tag check for it.
     */
    private static final SparseIntArray observedStates;

    static {
        // Class initialization finishes before any method of this class can run, so tableData is
        // set before the first decodeIntArray call reads it.
        initTables();
        // Capacity zero only sets the starting size; SparseIntArray grows on put.
        observedStates = new SparseIntArray(0);
        // The static initializer takes the first counter step: stateIndex 0 + 71 = 71, stored in
        // stateSlot.
        int step = stateIndex + 71;
        stateSlot = step % 128;
        if (step % 2 == 0) {
            int trap = 22 / 0;
        }
    }

    /**
     * Throws any Throwable without declaring it: the cast to the type variable T is erased at run
     * time, so a checked exception passes through unchanged. The RuntimeException return type only
     * lets callers write throw rethrow(x) so the compiler sees the path end; the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assigns tableData; it is called once from the static initializer, before any decode can read
     * the table.
     */
    static void initTables() {
        tableData = new int[]{
        };
    }

    /**
     * Decodes pairs of ints from indices into characters: each pair is one 64-bit block split into
     * left and right halves, run through sixteen rounds keyed by a converted copy of tableData,
     * then split into four 16-bit chars. The first length chars become the string stored in
     * output_container[0]; any failure is rethrown unchecked.
     */
    private static void decodeIntArray(int length, int[] indices, Object[] output_container) {
        try {
            int parity = 2 % 2;
            BlockCipherState box = new BlockCipherState();
            char[] temp = new char[4];
            // Each int yields two 16-bit chars, so an input of 10 ints gives room for 20 output
            // chars.
            char[] output_chars = new char[indices.length * 2];
            int[] local = tableData;
            Throwable failure;
            decode: {
                // table entries are converted through reflectively loaded methods, cached by id
                if (local != null) {
                    // Entering the conversion steps counterA from counterB; each loop pass below
                    // steps counterB from counterA in turn.
                    int step = counterB + 35;
                    counterA = step % 128;
                    int stepParity = step % 2;
                    // Every table entry is replaced by the int that the cached reflective method
                    // returns for it; the converted array then replaces local.
                    int count = local.length;
                    int[] converted = new int[count];
                    int index = 0;
                    while (index < count) {
                        int loopStep = counterA + 65;
                        counterB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        int entry = local[index];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            // The Method is looked up by a fixed id first; the class is loaded and
                            // the method resolved only when the cache returns null, and the result
                            // is stored back under the same id.
                            Object method = DynamicClasses.methodCache.get(-1936319349);
                            if (method == null) {
                                Class loaded = (Class) DynamicClasses.loadClass(4
                                        - TextUtils.getTrimmedLength(""), 1612 - View.combineMeasuredStates(0, 0),
                                        (char) (65419 - Color.argb(0, 0, 0, 0)));
                                byte start = (byte) 0;
                                byte size = (byte) start;
                                Object[] name = new Object[1];
                                // decodeMethodName writes the method name into name[0]; its result
                                // is used at once as the name for getMethod.
                                decodeMethodName(start, size, (byte) (size + 2), name);
                                // The method is resolved with one int parameter and invoked with a
                                // null receiver, so it must be static; its boxed Integer result is
                                // unboxed into intValue.
                                method = loaded.getMethod((String) name[0], int.class);
                                DynamicClasses.methodCache.put(-1936319349, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failure leaves the whole decode block, skipping key setup and the
                            // rounds, and is rethrown after the block.
                            failure = thrown;
                            break decode;
                        }
                        converted[index] = intValue;
                        index++;
                        int endStep = counterB + 19;
                        counterA = endStep % 128;
                        int endParity = endStep % 2;
                    }
                    // From here on local is the converted table; its length decides the size of
                    // keys.
                    local = converted;
                }
                // keys has the length of the converted table and receives the second converted
                // copy below.
                int tableLength = local.length;
                int[] keys = new int[tableLength];
                // tableData is converted a second time through the method cached under the same
                // id, and this copy is what fills keys.
                int[] source = tableData;
                if (source != null) {
                    int step = counterA + 23;
                    counterB = step % 128;
                    int stepParity = step % 2;
                    int count = source.length;
                    int[] converted = new int[count];
                    for (int index = 0; index < count; index++) {
                        int entry = source[index];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Object method = DynamicClasses.methodCache.get(-1936319349);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", '0') + 5;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The class load takes the same three kinds of arguments as above,
                                // computed from other platform calls; the resolved Method is
                                // cached under the same id.
                                Class loaded = (Class) DynamicClasses.loadClass(classIndex,
                                        1613 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (65419 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                                byte start = (byte) 0;
                                byte size = (byte) start;
                                Object[] name = new Object[1];
                                decodeMethodName(start, size, (byte) (size + 2), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                DynamicClasses.methodCache.put(-1936319349, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        converted[index] = intValue;
                    }
                    source = converted;
                }
                // Both converted arrays have tableData.length entries, so copying tableLength
                // values always fits.
                System.arraycopy(source, 0, keys, 0, tableLength);
                // box.index is the position of the current pair in indices and also decides where
                // its four output chars go.
                box.index = 0;
                rounds: while (true) {
                    // The loop ends, and the string is built, once box.index reaches
                    // indices.length.
                    if (box.index < indices.length) {
                        int step = counterB + 15;
                        counterA = step % 128;
                        int stepParity = step % 2;
                        // Each int is cut into its high and low 16 bits and rebuilt; the char
                        // casts keep only 16 bits, so the arithmetic >> does not affect the
                        // result. For 0x00010002, temp[0] is 1 and temp[1] is 2, and left becomes
                        // 65536 + 2.
                        temp[0] = (char) (indices[box.index] >> 16);
                        temp[1] = (char) indices[box.index];
                        // Reads indices[box.index + 1], so indices needs an even length for the
                        // last block to have both halves.
                        temp[2] = (char) (indices[box.index + 1] >> 16);
                        temp[3] = (char) indices[box.index + 1];
                        box.left = (temp[0] << 16) + temp[1];
                        box.right = (temp[2] << 16) + temp[3];
                        // prepareKeys is called on the shared keys array before the rounds of
                        // every block and again after them.
                        BlockCipherState.prepareKeys(keys);
                        int keyStep = counterB + 113;
                        counterA = keyStep % 128;
                        int keyParity = keyStep % 2;
                        // sixteen Feistel-style rounds over the block
                        for (int round = 0; round < 16; round++) {
                            int roundStep = counterB + 113;
                            counterA = roundStep % 128;
                            int roundParity = roundStep % 2;
                            // The left half is XORed with the key for this round, and mix derives
                            // a value from the result for the reflective round method.
                            box.left ^= keys[round];
                            int mixed = BlockCipherState.mix(box.left);
                            int intValue;
                            try {
                                // The round method gets box in three slots and the mixed value in
                                // the second; its Integer result becomes the new right half.
                                Object[] args = new Object[4];
                                args[3] = box;
                                args[2] = box;
                                args[1] = mixed;
                                args[0] = box;
                                Object method = DynamicClasses.methodCache.get(1613117724);
                                if (method == null) {
                                    Class loaded = (Class) DynamicClasses.loadClass(android.os.Process.getGidForName("")
                                            + 5, TextUtils.getCapsMode("", 0, 0) + 1612, (char) (65419 - Color.red(0)));
                                    byte start = (byte) 0;
                                    byte size = (byte) start;
                                    Object[] name = new Object[1];
                                    decodeMethodName(start, size, (byte) (size + 3), name);
                                    method = loaded.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    DynamicClasses.methodCache.put(1613117724,
                                            method);
                                }
                                // The Method cached under this id is resolved with the parameter
                                // list Object, int, Object, Object, matching the order filled
                                // above.
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            // The halves swap each round: the old right moves left and the
                            // computed value becomes the new right.
                            box.left = box.right;
                            box.right = intValue;
                        }
                        // After sixteen rounds the last swap is undone and the halves are XORed
                        // with keys[16] and keys[17], so keys must hold at least 18 entries.
                        int swap = box.left;
                        box.left = box.right;
                        box.right = swap;
                        box.right ^= keys[16];
                        box.left ^= keys[17];
                        int leftResult = box.left;
                        int rightResult = box.right;
                        // The halves are split back into 16-bit chars; >>> shifts in zeros, and
                        // the char cast keeps the low 16 bits either way.
                        temp[0] = (char) (box.left >>> 16);
                        temp[1] = (char) box.left;
                        temp[2] = (char) (box.right >>> 16);
                        temp[3] = (char) box.right;
                        BlockCipherState.prepareKeys(keys);
                        // Output chars for a block go to box.index * 2 through box.index * 2 + 3;
                        // if box.index moves by two per block, consecutive blocks fill adjacent
                        // runs of four, e.g. index 0 fills 0 to 3 and index 2 fills 4 to 7.
                        output_chars[box.index * 2] = temp[0];
                        output_chars[(box.index * 2) + 1] = temp[1];
                        output_chars[(box.index * 2) + 2] = temp[2];
                        output_chars[(box.index * 2) + 3] = temp[3];
                        try {
                            // No statement in this loop changes box.index except what this
                            // reflective call does with box, so the loop relies on it to reach the
                            // next block.
                            Object[] args = {box, box};
                            Object method = DynamicClasses.methodCache.get(-1698675553);
                            if (method == null) {
                                Class loaded = (Class) DynamicClasses.loadClass(TextUtils.lastIndexOf("",
                                        '0', 0, 0) + 31, 905 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) (TextUtils.lastIndexOf("", '0') + 1));
                                byte start = (byte) 0;
                                byte size = (byte) start;
                                Object[] name = new Object[1];
                                decodeMethodName(start, size, (byte) size, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                DynamicClasses.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            // On success control goes back to the top of the block loop.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // This unlabeled break leaves the block loop, skipping the string
                            // construction, so the failure is rethrown below.
                            break;
                        }
                    }
                    // Only the first length chars are used, so length must not exceed
                    // indices.length * 2.
                    output_container[0] = new String(output_chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps an exception thrown by the invoked method in
            // InvocationTargetException; when there is a cause, that cause is thrown instead of
            // the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, leaves this method through rethrow, so the method
            // needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a method name of size * 3 + 1 bytes: the first byte is 117 - seed, and each later
     * byte is the previous value minus the next pool entry. Reading starts at start * 4 + 4, so
     * start 1 begins at pool index 8, and size 2 gives a 7-byte name.
     */
    private static void decodeMethodName(int start, int size, int seed, Object[] out) {
        int position = start * 4 + 4;
        int value = 117 - seed;
        byte[] pool = bytePool;
        int nameLength = size * 3 + 1;
        byte[] bytes = new byte[nameLength];
        int written;
        if (pool == null) {
            int nextPosition = position;
            nextPosition++;
            written = 0;
            value = -position + value;
            position = nextPosition;
        } else {
            written = 0;
        }
        while (true) {
            // A byte is written before the count check, so the final byte needs no pool read; a
            // name of n bytes reads n - 1 pool entries.
            bytes[written] = (byte) value;
            if (++written == nameLength) {
                // This String constructor takes a high byte and maps each byte b to the char (0 <<
                // 8) | (b & 0xff), so every char falls within 0 to 255 and no charset is involved.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = pool[position];
            position++;
            value = -delta + value;
        }
    }

    /**
     * Holds the binding-resource names. Its static initializer runs initKeys, then decodes 72
     * entries into decodedStrings, each through decodeCharArray or decodeKeyedString, with key and
     * length values computed from platform calls.
     */
    static final class BrNames {
        /**
         * Capacity 72 matches keys 0 through 71, one for each block of the static initializer.
         */
        static final SparseArray<java.lang.String> decodedStrings = new SparseArray<java.lang.String>(72);
        /**
         * counterC and counterD are stepped by the two decoders in this class; stateCounter and
         * sizeCounter are touched only at the end of the static initializer.
         */
        private static int counterC = 0;
        private static int counterD = 1;
        private static int stateCounter = 0;
        private static int sizeCounter = 1;
        private static final int seedValue;
        /**
         * Pool of byte deltas read by decodeMemberName.
         */
        private static final byte[] bytePool = {};
        /**
         * The three key fields are assigned only by initKeys and read by the two decoders.
         */
        private static long keyLong;
        private static char[] keyChars;
        private static char keyChar;

        static {
            seedValue = 68;
            // initKeys must run before the first decode: decodeKeyedString reads keyLong and
            // decodeCharArray reads keyChars and keyChar. Moved lower, they would still hold their
            // defaults of 0, null and '\0', and decodeCharArray would skip its alphabet
            // conversion.
            initKeys();
            {
                char[] encoded = {};
                // The (byte) cast keeps only the low eight bits of the sum, so a total above 127
                // wraps negative; 122 + 10 = 132, for instance, would become -124.
                byte key = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 122);
                int length = View.MeasureSpec.getMode(0) + 4;
                Object[] out = new Object[1];
                // decodeCharArray puts the decoded text in out[0], which is interned and stored
                // under key 0.
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(0, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (KeyEvent.normalizeMetaState(0) + 106);
                float pointLength = PointF.length(0.0F, 0.0F);
                // The nested conditional maps the float to -1, 0 or 1 by sign, so the length is 7,
                // 8 or 9.
                int length = 8 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(1, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (KeyEvent.keyCodeFromString("") + 34);
                int length = Gravity.getAbsoluteGravity(0, 0) + 6;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(2, ((String) out[0]).intern());
            }
            {
                // Shifting the duration right by 16 keeps only bits 16 and up, so the size is 1
                // minus those high bits.
                int size = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char[] encoded = {};
                Object[] out = new Object[1];
                // decodeKeyedString takes a size instead of a key and length; it returns its text
                // through out[0] the same way.
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(3, ((String) out[0]).intern());
            }
            {
                int size = View.MeasureSpec.getSize(0) + 1;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(4, ((String) out[0]).intern());
            }
            {
                float minVolume = AudioTrack.getMinVolume();
                // Same sign mapping, applied to the minimum volume: the size becomes 0, 1 or 2.
                int size = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(5, ((String) out[0]).intern());
            }
            {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The size is the sign of the elapsed real time: -1, 0 or 1.
                int size = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(6, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The sign of the zoom timeout, -1, 0 or 1, is added to 53 before the byte cast.
                byte key = (byte) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 53);
                int length = Color.alpha(0) + 12;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(7, ((String) out[0]).intern());
            }
            {
                int size = 1 - TextUtils.getTrimmedLength("");
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(8, ((String) out[0]).intern());
            }
            {
                // The meta-state mask is cut to its low byte, which is then negated; a low byte of
                // 0xFF, for example, would give -(-1) = 1.
                int size = -(byte) KeyEvent.getModifierMetaStateMask();
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(9, ((String) out[0]).intern());
            }
            {
                int size = -TextUtils.lastIndexOf("", '0', 0);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(10, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (TextUtils.getTrimmedLength("") + 6);
                int length = TextUtils.indexOf("", "") + 7;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(11, ((String) out[0]).intern());
            }
            {
                int size = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(12, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (20 - View.MeasureSpec.makeMeasureSpec(0, 0));
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // With the sign mapping, the length is 15, 16 or 17.
                int length = 16 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(13, ((String) out[0]).intern());
            }
            {
                int size = 1 - (ViewConfiguration.getTapTimeout() >> 16);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(14, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34);
                float minVolume = AudioTrack.getMinVolume();
                int length = 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(15, ((String) out[0]).intern());
            }
            {
                int size = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(16, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                // Here the shift is by 8, so the scroll bar size is divided by 256 before it is
                // subtracted from 117.
                byte key = (byte) (117 - (ViewConfiguration.getScrollBarSize() >> 8));
                int length = 7 - KeyEvent.getDeadChar(0, 0);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(17, ((String) out[0]).intern());
            }
            {
                int size = TextUtils.indexOf("", "", 0, 0) + 1;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(18, ((String) out[0]).intern());
            }
            {
                int size = TextUtils.getOffsetAfter("", 0) + 1;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(19, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (TextUtils.getTrimmedLength("") + 105);
                int length = TextUtils.lastIndexOf("", '0', 0) + 6;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(20, ((String) out[0]).intern());
            }
            {
                int size = 1 - View.MeasureSpec.getSize(0);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(21, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 126);
                int length = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(22, ((String) out[0]).intern());
            }
            {
                int size = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(23, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 40);
                // The process id shifted right by 22 is subtracted, so the length depends on the
                // pid's high bits.
                int length = 8 - (android.os.Process.myPid() >> 22);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(24, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 108);
                int length = 10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(25, ((String) out[0]).intern());
            }
            {
                int size = View.getDefaultSize(0, 0) + 1;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(26, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (ImageFormat.getBitsPerPixel(0) + 18);
                int length = 14 - KeyEvent.keyCodeFromString("");
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(27, ((String) out[0]).intern());
            }
            {
                long nanos = SystemClock.elapsedRealtimeNanos();
                int size = nanos < 0L ? -1 : nanos == 0L ? 0 : 1;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(28, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // The sign of the packed position is added to 12, giving a length of 11, 12 or 13.
                int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(29, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (110 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                int length = 8 - Drawable.resolveOpacity(0, 0);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(30, ((String) out[0]).intern());
            }
            {
                int size = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(31, ((String) out[0]).intern());
            }
            {
                int size = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(32, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 51);
                int length = 11 - KeyEvent.getDeadChar(0, 0);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(33, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (75 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                int length = 10 - Drawable.resolveOpacity(0, 0);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(34, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (43 - TextUtils.indexOf("", '0'));
                float friction = ViewConfiguration.getScrollFriction();
                int length = 11 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(35, ((String) out[0]).intern());
            }
            {
                int size = AndroidCharacter.getMirror('0') - 47;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(36, ((String) out[0]).intern());
            }
            {
                int size = 1 - TextUtils.indexOf("", "", 0, 0);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(37, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (99 - KeyEvent.normalizeMetaState(0));
                int length = ImageFormat.getBitsPerPixel(0) + 12;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(38, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 103);
                // The byte cast runs before the addition here, so the low byte of the mask, read
                // as signed, is added to 6.
                int length = (byte) KeyEvent.getModifierMetaStateMask() + 6;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(39, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (Gravity.getAbsoluteGravity(0, 0) + 33);
                float friction = ViewConfiguration.getScrollFriction();
                int length = 9 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(40, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 113);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(41, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (33 - (ViewConfiguration.getLongPressTimeout() >> 16));
                int length = 16 - ExpandableListView.getPackedPositionType(0L);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(42, ((String) out[0]).intern());
            }
            {
                int size = -TextUtils.indexOf("", '0', 0, 0);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(43, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                byte key = (byte) (111 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                int length = TextUtils.getCapsMode("", 0, 0) + 4;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(44, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (54 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                int length = 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(45, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                float minVolume = AudioTrack.getMinVolume();
                byte key = (byte) (2 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                int length = 14 - TextUtils.indexOf("", '0', 0);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(46, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (View.MeasureSpec.getMode(0) + 15);
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(47, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 57);
                int length = 10 - TextUtils.getCapsMode("", 0, 0);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(48, ((String) out[0]).intern());
            }
            {
                int size = 1 - View.resolveSizeAndState(0, 0, 0);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(49, ((String) out[0]).intern());
            }
            {
                int size = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(50, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                byte key = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 41);
                int length = 13 - TextUtils.getOffsetBefore("", 0);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(51, ((String) out[0]).intern());
            }
            {
                int size = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(52, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (12 - MotionEvent.axisFromString(""));
                int length = 19 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(53, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (TextUtils.getTrimmedLength("") + 11);
                int length = 4 - TextUtils.getOffsetAfter("", 0);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(54, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2);
                int length = 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(55, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 96);
                int length = (android.os.Process.myPid() >> 22) + 8;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(56, ((String) out[0]).intern());
            }
            {
                long nanos = SystemClock.elapsedRealtimeNanos();
                int size = nanos < 0L ? -1 : nanos == 0L ? 0 : 1;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(57, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (ImageFormat.getBitsPerPixel(0) + 80);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(58, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte key = (byte) (127 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
                float minVolume = AudioTrack.getMinVolume();
                int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(59, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                float minVolume = AudioTrack.getMinVolume();
                byte key = (byte) (82 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                int length = 14 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(60, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                long nanos = SystemClock.elapsedRealtimeNanos();
                // The sign of elapsedRealtimeNanos, -1, 0 or 1, is added to 86 for the key.
                byte key = (byte) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 86);
                int length = View.resolveSize(0, 0) + 4;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(61, ((String) out[0]).intern());
            }
            {
                int size = -TextUtils.indexOf("", '0');
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(62, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                float pointLength = PointF.length(0.0F, 0.0F);
                byte key = (byte) (49 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(63, ((String) out[0]).intern());
            }
            {
                int size = -ImageFormat.getBitsPerPixel(0);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(64, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 74);
                int length = TextUtils.lastIndexOf("", '0', 0) + 13;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(65, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (74 - TextUtils.indexOf("", '0'));
                float complexValue = TypedValue.complexToFloat(0);
                int length = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 5;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(66, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (TextUtils.indexOf("", '0') + 73);
                int length = TextUtils.getOffsetBefore("", 0) + 16;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(67, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) (26 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                int length = 9 - TextUtils.indexOf("", '0', 0, 0);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(68, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte key = (byte) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 46);
                float complexValue = TypedValue.complexToFloat(0);
                int length = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 9;
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(69, ((String) out[0]).intern());
            }
            {
                float maxVolume = AudioTrack.getMaxVolume();
                int size = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(size, encoded, out);
                decodedStrings.put(70, ((String) out[0]).intern());
            }
            {
                char[] encoded = {};
                byte key = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 94);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // convertQuartSecToDecDegrees returns a double, so the sign test compares with 0.0
                // and the length is 10, 11 or 12.
                int length = 11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                Object[] out = new Object[1];
                decodeCharArray(encoded, key, length, out);
                decodedStrings.put(71, ((String) out[0]).intern());
            }
            // The last step of the initializer stores sizeCounter + 111, reduced modulo 128, in
            // stateCounter, after all 72 entries are in place.
            int step = sizeCounter + 111;
            stateCounter = step % 128;
            int stepParity = step % 2;
        }

        /**
         * Decodes a string from a buffer that XorStreamState.prepare derives from the encoded
         * chars, size and keyLong. The first four chars of the buffer are a header; every later
         * char is replaced by a reflective function of itself, its header partner, its offset and
         * keyLong, and the text after the header goes to out[0].
         */
        private static void decodeKeyedString(int size, char[] encoded, Object[] out) {
            try {
                int parity = 2 % 2;
                XorStreamState state = new XorStreamState();
                // keyLong is XORed with a fixed constant only for prepare; the per-char calls
                // below receive keyLong unchanged.
                char[] buffer = XorStreamState.prepare(keyLong ^ 0x6b41b274e570c68dL, encoded, size);
                // Decoding starts after the four header chars, which are never rewritten.
                state.position = 4;
                // characters after the four-char header are rewritten one by one
                while (state.position < buffer.length) {
                    int step = counterD + 17;
                    counterC = step % 128;
                    int stepParity = step % 2;
                    // offset counts from the first char after the header: position 4 gives offset
                    // 0, position 9 gives 5.
                    state.offset = state.position - 4;
                    int target = state.position;
                    // Each char is XORed with header char position % 4, so positions 4 to 8 pair
                    // with header chars 0, 1, 2, 3 and 0. Writes go only to positions of 4 or
                    // more, so every step reads the original header.
                    long mixed = buffer[state.position] ^ buffer[state.position % 4];
                    long offset = state.offset;
                    long key = keyLong;
                    Throwable failure;
                    decode: {
                        char charValue;
                        try {
                            // The three values are boxed as Long, matching the three long
                            // parameters used to resolve the method.
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = offset;
                            args[0] = mixed;
                            Object method = DynamicClasses.methodCache.get(-1235113930);
                            if (method == null) {
                                int classIndex = View.combineMeasuredStates(0, 0) + 4;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class loaded = (Class) DynamicClasses.loadClass(classIndex,
                                        1435 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                Object[] name = new Object[1];
                                decodeMemberName(start, count, (byte) count, name);
                                method = loaded.getMethod((String) name[0], long.class, long.class, long.class);
                                DynamicClasses.methodCache.put(-1235113930, method);
                            }
                            // The method returns a boxed Character, unboxed into charValue.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The decoded char overwrites its own slot; later steps read only the
                        // header and their own slot, so earlier results do not feed later ones.
                        buffer[target] = charValue;
                        try {
                            // Nothing else in this loop changes state.position, so the loop
                            // depends on this reflective call, which receives state twice, to move
                            // to the next char.
                            Object[] args = {state, state};
                            Object method = DynamicClasses.methodCache.get(234402381);
                            if (method == null) {
                                method = ((Class) DynamicClasses.loadClass(Color.red(0) + 9,
                                        View.resolveSizeAndState(0, 0, 0) + 174, (char) (View.resolveSize(0, 0) + 725)))
                                        .getMethod("", Object.class, Object.class);
                                DynamicClasses.methodCache.put(234402381, method);
                            }
                            ((Method) method).invoke(null, args);
                            // On success control goes back to the loop test; only a failure
                            // reaches the unwrapping below.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // As in the outer class, the cause of an InvocationTargetException is thrown
                    // in place of the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The result drops the four header chars: a 9-char buffer yields 5 chars, so
                // prepare must return at least four chars.
                String decoded = new String(buffer, 4, buffer.length - 4);
                int endStep = counterD + 7;
                counterC = endStep % 128;
                if (endStep % 2 != 0) {
                    int trap = 62 / 0;
                    out[0] = decoded;
                    return;
                }
                out[0] = decoded;
            } catch (Throwable undeclared) {
                // Any Throwable leaves through this class's own rethrow, so no throws clause is
                // needed.
                throw rethrow(undeclared);
            }
        }

        /**
         * Decodes length chars from encoded by pairs against a grid of alphabet chars whose width
         * comes from keyChar. Equal pairs and an odd last char are shifted back by key; other
         * pairs are placed by row and column; finally every char is XORed with a fixed value and
         * the string goes to out[0].
         */
        private static void decodeCharArray(char[] encoded, byte key, int length, Object[] out) {
            try {
                int parity = 2 % 2;
                PairCipherState state = new PairCipherState();
                // A null keyChars skips the conversion, leaving alphabet null for the grid
                // lookups.
                char[] alphabet = keyChars;
                Throwable failure;
                decode: {
                    if (alphabet != null) {
                        int step = counterC + 13;
                        counterD = step % 128;
                        int count;
                        char[] converted;
                        int index;
                        if (step % 2 == 0) {
                            count = alphabet.length;
                            converted = new char[count];
                            index = 1;
                        } else {
                            count = alphabet.length;
                            converted = new char[count];
                            index = 0;
                        }
                        // Each alphabet char is passed as an int to the method cached under
                        // -575367556, and its Character result replaces it in a new array.
                        for (; index < count; index++) {
                            char entry = alphabet[index];
                            char mapped;
                            try {
                                Object[] args = {(int) entry};
                                Object method = DynamicClasses.methodCache.get(-575367556);
                                if (method == null) {
                                    int classIndex = 18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class loaded = (Class) DynamicClasses.loadClass(classIndex,
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 1285, (char) (7694 - ImageFormat.getBitsPerPixel(0)));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    // decodeMemberName is called with seed 19 and zero offset and
                                    // size, so the name is one byte long and no pool entry is
                                    // read.
                                    decodeMemberName((byte) 19, zero, (byte) zero, name);
                                    method = loaded.getMethod((String) name[0], int.class);
                                    DynamicClasses.methodCache.put(-575367556,
                                            method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            converted[index] = mapped;
                        }
                        alphabet = converted;
                    }
                    // The grid width comes from keyChar through the method cached under the same
                    // id as the alphabet conversion, so both pass through one method.
                    char rawWidth = keyChar;
                    char gridWidth;
                    try {
                        Object[] args = {(int) rawWidth};
                        Object method = DynamicClasses.methodCache.get(-575367556);
                        if (method == null) {
                            int classIndex = 17 - TextUtils.indexOf("", '0');
                            int classOffset = 1285 - TextUtils.getOffsetAfter("", 0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class loaded = (Class) DynamicClasses.loadClass(classIndex, classOffset,
                                    (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 7694));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMemberName((byte) 19, zero, (byte) zero, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            DynamicClasses.methodCache.put(-575367556, method);
                        }
                        gridWidth = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    // result holds exactly length chars; the pair loop fills pairs and the odd
                    // branch fills the last slot.
                    char[] result = new char[length];
                    int pairLength;
                    // an odd trailing character is shifted by the key on its own
                    if (length % 2 != 0) {
                        int oddStep = counterC + 61;
                        counterD = oddStep % 128;
                        if (oddStep % 2 == 0) {
                            pairLength = length + 70;
                            result[pairLength] = (char) (encoded[pairLength] << key);
                        } else {
                            // For an odd length the last char is shifted back by key alone and
                            // left out of the pairs: length 7 gives pairLength 6, result[6] =
                            // encoded[6] - key, and pairs cover 0 to 5.
                            pairLength = length - 1;
                            result[pairLength] = (char) (encoded[pairLength] - key);
                        }
                    } else {
                        pairLength = length;
                    }
                    // the rest is decoded pair by pair against the character grid
                    if (pairLength > 1) {
                        // state.index walks the pairs; the rows and columns read below come from
                        // state as the reflective lookups leave it.
                        state.index = 0;
                        while (state.index < pairLength) {
                            state.first = encoded[state.index];
                            state.second = encoded[state.index + 1];
                            // A pair of equal chars is not looked up in the grid; each is shifted
                            // back by key, and char arithmetic wraps modulo 65536.
                            if (state.first == state.second) {
                                int sameStep = counterD + 23;
                                counterC = sameStep % 128;
                                int sameParity = sameStep % 2;
                                result[state.index] = (char) (state.first - key);
                                result[state.index + 1] = (char) (state.second - key);
                            } else {
                                int lookupResult;
                                try {
                                    // The lookup receives state eight times and gridWidth four
                                    // times as boxed ints, matching the thirteen parameters used
                                    // to resolve it; its Integer result is compared with
                                    // state.secondColumn.
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) gridWidth;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) gridWidth;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) gridWidth;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = DynamicClasses.methodCache.get(33825412);
                                    if (method == null) {
                                        int classIndex = View.MeasureSpec.getMode(0) + 4;
                                        int classOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1612;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class loaded = (Class) DynamicClasses.loadClass(classIndex, classOffset,
                                                (char) (65420 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                                        byte seed = (byte) (bytePool[0] + 1);
                                        byte zero = (byte) 0;
                                        Object[] name = new Object[1];
                                        decodeMemberName(seed, zero, (byte) zero, name);
                                        method = loaded.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class);
                                        DynamicClasses.methodCache.put(33825412,
                                                method);
                                    }
                                    lookupResult = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // When the lookup result equals the second column, the first
                                // char's grid position comes from a second reflective call and the
                                // second char's from its own row and column.
                                if (lookupResult == state.secondColumn) {
                                    int columnStep = counterC + 21;
                                    counterD = columnStep % 128;
                                    int columnParity = columnStep % 2;
                                    int firstPosition;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) gridWidth;
                                        args[8] = state;
                                        args[7] = (int) gridWidth;
                                        args[6] = (int) gridWidth;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) gridWidth;
                                        args[2] = (int) gridWidth;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = DynamicClasses.methodCache.get(1801869758);
                                        if (method == null) {
                                            int classIndex = 17 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                            float pointLength = PointF.length(0.0F, 0.0F);
                                            method = ((Class) DynamicClasses.loadClass(classIndex,
                                                    38 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                                    (char) (TextUtils.lastIndexOf("", '0') + 12037)))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            DynamicClasses.methodCache.put(1801869758,
                                                    method);
                                        }
                                        firstPosition = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break decode;
                                    }
                                    // Grid positions are row-major: row * gridWidth + column, so
                                    // with width 5, row 2 and column 3 give index 13 in alphabet.
                                    int secondPosition = state.secondRow * gridWidth + state.secondColumn;
                                    result[state.index] = alphabet[firstPosition];
                                    result[state.index + 1] = alphabet[secondPosition];
                                } else if (state.firstRow == state.secondRow) {
                                    // Chars in the same row move one column left with wraparound;
                                    // adding gridWidth - 1 keeps the sum non-negative, so with
                                    // width 5 column 0 becomes (0 + 4) % 5 = 4 and column 3
                                    // becomes 2.
                                    state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                                    state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                                    int firstPosition = state.firstRow * gridWidth + state.firstColumn;
                                    int secondPosition = state.secondRow * gridWidth + state.secondColumn;
                                    result[state.index] = alphabet[firstPosition];
                                    result[state.index + 1] = alphabet[secondPosition];
                                } else {
                                    // Otherwise each char takes its own row and the other char's
                                    // column. With width 5, first at row 1 column 3 and second at
                                    // row 2 column 0 give positions 5 and 13.
                                    int firstPosition = state.firstRow * gridWidth + state.secondColumn;
                                    int secondPosition = state.secondRow * gridWidth + state.firstColumn;
                                    result[state.index] = alphabet[firstPosition];
                                    result[state.index + 1] = alphabet[secondPosition];
                                }
                            }
                            // pairLength is even at this point, so stepping by two ends exactly on
                            // it.
                            state.index += 2;
                        }
                    }
                    // The XOR runs after the pair and odd-char steps and covers every char of
                    // result, including the odd last one.
                    for (int i = 0; i < length; i++) {
                        int xorStep = counterD + 57;
                        counterC = xorStep % 128;
                        int xorParity = xorStep % 2;
                        result[i] ^= 0x359a;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Any failure from the reflective calls arrives here; its cause is thrown in place
                // of the wrapper when present.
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
         * Sets the three key fields; it is called once at the start of the static initializer so
         * that both decoders see them assigned.
         */
        static void initKeys() {
            keyChar = '\u50bf';
            keyChars = new char[]{};
            keyLong = -935171901131285954L;
        }

        /**
         * Builds a member name of size * 3 + 1 bytes: the first byte is 122 - seed, each later
         * byte subtracts the next pool entry. position starts at 3 - offset * 3 and is incremented
         * before each read, so offset 0 first reads pool index 4 and offset 1 first reads index 1.
         */
        private static void decodeMemberName(short seed, short offset, short size, Object[] out) {
            int value = 122 - seed;
            int nameLength = size * 3 + 1;
            byte[] pool = bytePool;
            int position = 3 - offset * 3;
            byte[] bytes = new byte[nameLength];
            int written;
            if (pool == null) {
                value = nameLength + -position;
                written = 0;
            } else {
                written = 0;
            }
            while (true) {
                position++;
                int next = written + 1;
                // The byte is stored before the length check, so an n-byte name reads n - 1 pool
                // entries and a one-byte name reads none.
                bytes[written] = (byte) value;
                if (next == nameLength) {
                    // The high-byte String constructor maps each byte to a char from 0 to 255
                    // without a charset.
                    out[0] = new String(bytes, 0);
                    return;
                }
                value += -pool[position];
                written = next;
            }
        }

        /**
         * Same unchecked-throw helper as in the outer class: the cast to T is erased, and the
         * return type only lets callers write throw rethrow(x).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Holds the tag-to-layout-id map that getLayoutId reads; a tag with no entry leaves
     * getLayoutId with its default.
     */
    static final class LayoutIds {
        /**
         * Capacity 0 is only a starting size; HashMap grows on its first put.
         */
        static final java.util.HashMap<java.lang.String, java.lang.Integer> layoutIds = new java.util.HashMap<java.lang.String, java.lang.Integer>(0);
    }

}
