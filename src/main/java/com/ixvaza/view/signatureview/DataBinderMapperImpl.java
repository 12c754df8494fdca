/*
 * Supplies the androidx data binding mapper for this module. getDataBinder checks a layout lookup
 * that starts with no entries and returns null on every path that does not throw. getLayoutId and
 * convertBrIdToString read the LayoutIds map and the BrNames array, and collectDependencies chains
 * in the base adapters mapper. Error text and BR names are built at run time by decryptMessage and
 * BrNames.decryptName, which pass character data through methods found by reflection and cached in
 * ReflectCache under fixed integer keys. Every public method also steps the shared static counters
 * branchSeed and branchCounter modulo 128, and the parity of a step picks between branches.
 */
package com.ixvaza.view.signatureview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import support.BlockCursor;
import support.CharCursor;
import support.ReflectCache;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Four key characters set by initDC. decryptMessage folds B and D into its mix values and
     * passes C and A as the key argument of its two half-rounds.
     */
    private static char keyCharA;
    private static char keyCharC;
    private static char keyCharB;
    private static char keyCharD;
    /**
     * Holds the byte deltas that dec adds for each later output byte. It is empty, so dec works
     * only when b is 0, because then the table is never read.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_KEY;
    /**
     * decryptSeed and decryptCounter are stepped inside decryptMessage. branchSeed and
     * branchCounter are shared by the public methods, and each step reads one of them and writes
     * the other modulo 128.
     */
    private static int decryptSeed;
    private static int decryptCounter;
    private static int branchSeed;
    private static int branchCounter;
    /**
     * Maps public layout ids to internal ids. It is created with no entries, so get returns
     * SparseIntArray's default of 0 and getDataBinder takes its early null return.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        NAME_KEY = 140;
        decryptSeed = 0;
        decryptCounter = 1;
        branchSeed = 0;
        branchCounter = 1;
        // The round mixing in decryptMessage reads the key characters that initDC assigns, so
        // initDC has to run before any decoding.
        initDC();
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
        // With the seeds just set, step is 0 + 45 = 45, so branchCounter starts at 45 for the
        // first public call.
        int step = branchSeed + 45;
        branchCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Resolves a binding for a single root view. An unmapped layoutId, meaning a lookup result of
     * 0 or below, returns null. A mapped layoutId whose view has no tag throws a RuntimeException
     * carrying text from decryptMessage, and a tagged view also returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
        int layoutId) {
        int unused = 2 % 2;
        // On a first call, branchSeed is 0, so step is 65. That is odd, so the else-if lookup runs
        // and branchCounter becomes 65.
        int step = branchSeed + 65;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            int zero = 65 / 0;
            if (internalId <= 0) {
                int next = branchCounter + 71;
                branchSeed = next % 128;
                int parity = next % 2;
                return null;
            }
        } else if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            // The miss path advances the counter pair again before it returns null.
            int next = branchCounter + 71;
            branchSeed = next % 128;
            int parity = next % 2;
            return null;
        }
        // A mapped layout needs a tagged root view. A view without a tag is reported as an error
        // instead of a null result.
        if (view.getTag() == null) {
            // View.getDefaultSize(0, 0) with an unspecified measure spec returns the size 0, so
            // the message length is 20 characters.
            int length = 20 - View.getDefaultSize(0, 0);
            char[] encoded = {};
            Object[] result = new Object[1];
            decryptMessage(length, encoded, result);
            // The decoded text is interned before it becomes the exception message.
            String message = ((String) result[0]).intern();
            throw new RuntimeException(message);
        }
        int next = branchCounter + 71;
        branchSeed = next % 128;
        int parity = next % 2;
        return null;
    }

    /**
     * Array variant of getDataBinder. Only a non-empty views array with a mapped layoutId is
     * inspected, and only the tag of views[0] is checked. Every other case falls through to return
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int layoutId) {
        int unused = 2 % 2;
        if (views != null && views.length != 0) {
            int step = branchSeed + 121;
            branchCounter = step % 128;
            int parity = step % 2;
            if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
                int next = branchCounter + 35;
                branchSeed = next % 128;
                int nextParity = next % 2;
                if (views[0].getTag() == null) {
                    // Color.red(0) takes the red byte of a zero colour, which is 0, so the length
                    // is again 20.
                    int length = 20 - Color.red(0);
                    char[] encoded = {};
                    Object[] result = new Object[1];
                    decryptMessage(length, encoded, result);
                    String message = ((String) result[0]).intern();
                    throw new RuntimeException(message);
                }
            }
        }
        return null;
    }

    /**
     * Looks up a layout id from a tag string. A null tag gives 0, and a key present in LayoutIds
     * gives its stored value. A miss returns the starting layoutId, which is 1 when the step is
     * odd and 0 when it is even.
     */
    @Override
    public int getLayoutId(String tag) {
        int unused = 2 % 2;
        // Example: with branchCounter at 45 after class load, step is 170 and branchSeed becomes
        // 42. Parity is 0, so a miss returns 0.
        int step = branchCounter + 125;
        branchSeed = step % 128;
        int parity = step % 2;
        int layoutId = 0;
        if (parity != 0) {
            if (tag == null) {
                return 0;
            }
            layoutId = 1;
        } else if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an absent key, and the null check turns that into the
        // fallback value instead of an unboxing failure.
        Number number = LayoutIds.layoutIds.get(tag);
        if (number != null) {
            int next = branchSeed + 49;
            branchCounter = next % 128;
            int nextParity = next % 2;
            layoutId = number.intValue();
        }
        return layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        int unused = 2 % 2;
        int step = branchSeed + 119;
        branchCounter = step % 128;
        int parity = step % 2;
        // SparseArray.get returns null for any id other than key 0, the single key that BrNames
        // fills.
        String name = BrNames.names.get(localId);
        int next = branchCounter + 93;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return name;
    }

    /**
     * Returns a one-element list holding the base adapters mapper, so layout lookups can chain
     * into that library.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        int unused = 2 % 2;
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // From a branchSeed of 0 the step is 109, which is odd, so the list is returned.
        int step = branchSeed + 109;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    // Decrypts two-character blocks through 16 reflected cipher rounds each.
    private static void decryptMessage(int length, char[] encoded, Object[] result) {
        // Decodes encoded two characters at a time into decoded, then returns the first length
        // characters through result[0]. encoded must have an even length, because each block reads
        // position and position + 1.
        try {
            int unused = 2 % 2;
            BlockCursor cursor = new BlockCursor();
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] block = new char[2];
            while (cursor.position < encoded.length) {
                block[0] = encoded[cursor.position];
                block[1] = encoded[cursor.position + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, reaching
                // -589824 when a block is done. It is reset for every block, so the blocks decode
                // independently of one another.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable e;
                    failure: {
                        if (round < 16) {
                            int step = decryptCounter + 13;
                            decryptSeed = step % 128;
                            int parity = step % 2;
                            char target = block[1];
                            char source = block[0];
                            // Because + binds tighter than ^, this is (source + sum) XOR ((source
                            // << 4) + k). Here k keeps only the low 16 bits of keyCharB XOR the
                            // long constant, since the cast to char drops the rest.
                            int mix = source + sum ^ (source << 4) + (char) (int) (keyCharB ^ 0x82521d3608fd4743L);
                            int shift = source >>> 5;
                            char key = keyCharC;
                            char charValue;
                            try {
                                // The mix, the shift and keyCharC go to the reflected four-int
                                // method together with the current block[1]. Its char result
                                // replaces block[1].
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shift;
                                args[1] = mix;
                                args[0] = (int) target;
                                // The Method is resolved once and stored in ReflectCache.methods
                                // under this key. Later rounds and later calls reuse it. The
                                // second half-round uses the same key, so whichever half runs
                                // first fills the cache.
                                Object method = ReflectCache.methods.get(-1727891620);
                                if (method == null) {
                                    // The class-lookup arguments come from platform calls on zero
                                    // inputs. Gravity.getAbsoluteGravity(0, 0) is 0, so the first
                                    // argument is 13.
                                    Class owner = (Class) ReflectCache.loadClass(13
                                            - Gravity.getAbsoluteGravity(0, 0),
                                            ExpandableListView.getPackedPositionType(0L) + 1501,
                                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    // With b of 0, dec builds a one-byte name and never reads
                                    // NAME_BYTES.
                                    dec(b, b1, (byte) b1, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectCache.methods.put(-1727891620, method);
                                }
                                // The static method is invoked with a null receiver. Its boxed
                                // Character is unboxed, so a return of any other type throws
                                // ClassCastException and ends up in the catch.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // A reflective failure leaves the labeled block with e set and
                                // skips the rest of the round. The code after the block unwraps
                                // and rethrows it.
                                e = e1;
                                break failure;
                            }
                            // The new block[1] feeds the second half-round, so the two halves must
                            // be updated in this order.
                            block[1] = charValue;
                            char nextTarget = block[0];
                            // Same shape as the first mix, but built from the fresh block[1] and
                            // keyCharD, with keyCharA as the key argument. Its result replaces
                            // block[0].
                            int nextMix = charValue + sum ^ (charValue << 4)
                                    + (char) (int) (keyCharD ^ 0x82521d3608fd4743L);
                            int nextShift = charValue >>> 5;
                            char nextKey = keyCharA;
                            char nextValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) nextKey;
                                args[2] = nextShift;
                                args[1] = nextMix;
                                args[0] = (int) nextTarget;
                                Object method = ReflectCache.methods.get(-1727891620);
                                if (method == null) {
                                    int classKey = 13 - (KeyEvent.getMaxKeyCode() >> 16);
                                    // TextUtils.lastIndexOf finds nothing in an empty string and
                                    // yields -1, so the class index is 1501.
                                    int classIndex = 1500 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    // The sign of the packed child position is reduced to -1, 0 or
                                    // 1, and 1 is added to form the char argument.
                                    long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class owner = (Class) ReflectCache.loadClass(classKey, classIndex,
                                            (char) ((packed < 0L ? -1
                                            : packed == 0L ? 0 : 1) + 1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    dec(b, b1, (byte) b1, name);
                                    method = owner.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectCache.methods.put(-1727891620, method);
                                }
                                nextValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failure;
                            }
                            block[0] = nextValue;
                            // The decrement is the same every round. int arithmetic lets sum go
                            // negative, and it is still simply added into the mix.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the two halves are stored at the block's position in
                        // decoded.
                        decoded[cursor.position] = block[0];
                        decoded[cursor.position + 1] = block[1];
                        try {
                            // The reflected two-object call receives the cursor twice and has to
                            // advance cursor.position. The outer while loop ends only when
                            // position reaches encoded.length.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectCache.methods.get(632818852);
                            if (method == null) {
                                Class owner = (Class) ReflectCache.loadClass(56
                                        - (byte) KeyEvent.getModifierMetaStateMask(),
                                        1543 - KeyEvent.normalizeMetaState(0), (char) TextUtils.getTrimmedLength(""));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                dec(b, b1, (byte) (b1 + 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectCache.methods.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the inner loop after a successful advance and goes back to
                            // the outer loop for the next block.
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // InvocationTargetException wraps the callee's exception, so its cause is
                    // rethrown when there is one. Otherwise the reflective exception itself
                    // propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length decoded characters form the message, and length must not
            // exceed decoded.length.
            String message = new String(decoded, 0, length);
            int step = decryptSeed + 99;
            decryptCounter = step % 128;
            int parity = step % 2;
            result[0] = message;
        } catch (Throwable thrown) {
            // rethrow throws the Throwable unchanged, including checked ones. The throw statement
            // satisfies the compiler, since rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns the four key characters. The static initializer calls it before any decoding.
     */
    static void initDC() {
        keyCharA = '\u3db6';
        keyCharB = '\u12d7';
        keyCharC = '\ue7e7';
        keyCharD = '\ubb05';
    }

    // Builds a reflected method name from NAME_BYTES.
    private static void dec(byte b, short s, byte b1, Object[] result) {
        // value is the first output byte and grows by table[index] for each later byte. So output
        // byte k is the first value plus k table entries taken from the start index 4 - s * 2.
        int value = 111 - b1 * 4;
        int index = 4 - s * 2;
        byte[] table = NAME_BYTES;
        int last = b * 3;
        // The output holds b * 3 + 1 bytes. With b of 0 the loop stores one byte, reaches position
        // == last and returns before it reads the table.
        byte[] bytes = new byte[last + 1];
        int position = -1;
        // This branch runs only when there is no table. NAME_BYTES is a non-null empty array, so
        // it is skipped.
        if (table == null) {
            value = last + value;
            index++;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // byte becomes one char from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
            index++;
        }
    }

    /**
     * The unchecked cast to the inferred T lets a checked Throwable escape without a throws clause
     * at the caller. The RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the BR id names built when the class loads. Loading it runs decryptName once to fill
     * key 0.
     */
    static final class BrNames {
        /**
         * Source characters for decryptName. initNameChars sets them before the decode runs.
         */
        private static char[] encodedChars;
        private static final byte[] NAME_TABLE = {};
        private static final int NAME_OFFSET;
        private static int decodeSeed;
        private static int decodeCounter;
        private static int stepSeed;
        private static int stepCounter;
        static final SparseArray<String> names;

        static {
            NAME_OFFSET = 194;
            decodeSeed = 0;
            decodeCounter = 1;
            stepSeed = 0;
            stepCounter = 1;
            initNameChars();
            names = new SparseArray<>(1);
            int[] params = {};
            byte[] mask = {};
            Object[] result = new Object[1];
            // params supplies offset, count, shift and rotation in that order, so it needs at
            // least four entries. mask needs at least count entries.
            decryptName(params, true, mask, result);
            names.put(0, ((String) result[0]).intern());
            // With stepCounter at 1 the step is 106, which is even. stepSeed becomes 106 and the
            // throw is skipped.
            int step = stepCounter + 105;
            stepSeed = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }

        // Maps, masks, rotates, reverses and shifts a slice of encodedChars.
        private static void decryptName(int[] params, boolean reverse, byte[] mask, Object[] out) {
            // The decode runs in this order: map every source char, copy the slice [offset, offset
            // + count), chain each char through one of two reflected functions chosen by mask,
            // rotate, reverse, then subtract shift. Each stage works on the output of the one
            // before.
            try {
                int unused = 2 % 2;
                CharCursor cursor = new CharCursor();
                int offset = params[0];
                int count = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = encodedChars;
                Throwable e;
                failure: {
                    // When the source is null, the mapping stage is skipped and the raw array is
                    // sliced.
                    if (chars != null) {
                        int length = chars.length;
                        char[] mapped = new char[length];
                        for (int index = 0; index < length; index++) {
                            int step = decodeCounter + 113;
                            decodeSeed = step % 128;
                            int parity = step % 2;
                            char c = chars[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // Each char is replaced by a reflected one-int function, which is
                                // cached under its own key after the first lookup.
                                Object method = ReflectCache.methods.get(-647888390);
                                if (method == null) {
                                    Class owner = (Class) ReflectCache.loadClass(4
                                            - TextUtils.indexOf("", "", 0, 0), View.getDefaultSize(0, 0) + 1435,
                                            (char) ExpandableListView.getPackedPositionType(0L));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) -b;
                                    Object[] name = new Object[1];
                                    // b1 is 1, so decodeMethodName gets an s of 0 and returns a
                                    // one-byte name without reading NAME_TABLE.
                                    decodeMethodName(b, b1, (byte) (b1 - 1), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectCache.methods.put(-647888390, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failure;
                            }
                            mapped[index] = charValue;
                        }
                        chars = mapped;
                    }
                    char[] result = new char[count];
                    // Throws ArrayIndexOutOfBoundsException unless offset + count fits inside the
                    // mapped array.
                    System.arraycopy(chars, offset, result, 0, count);
                    if (mask != null) {
                        char[] masked = new char[count];
                        cursor.index = 0;
                        // previous carries the last output char into the next step, starting from
                        // 0, so each masked char depends on the ones before it.
                        char previous = '\0';
                        while (cursor.index < count) {
                            // A mask byte of 1 selects one reflected two-int function, and any
                            // other value selects the other. Both take the current char and the
                            // previous output char.
                            if (mask[cursor.index] == 1) {
                                int position = cursor.index;
                                char current = result[cursor.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectCache.methods.get(-2099486902);
                                    if (method == null) {
                                        // PointF.length(0, 0) is 0, so its sign term adds 0 to the
                                        // class index.
                                        int classKey = ImageFormat.getBitsPerPixel(0) + 25;
                                        float length = PointF.length(0.0F, 0.0F);
                                        Class owner = (Class) ReflectCache.loadClass(classKey,
                                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1335,
                                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                        byte b = (byte) -1;
                                        byte b1 = (byte) (b + 1);
                                        Object[] name = new Object[1];
                                        decodeMethodName(b, b1, (byte) b1, name);
                                        method = owner.getMethod((String) name[0], int.class, int.class);
                                        ReflectCache.methods.put(-2099486902, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failure;
                                }
                                masked[position] = charValue;
                            } else {
                                int position = cursor.index;
                                char current = result[cursor.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectCache.methods.get(-195520454);
                                    if (method == null) {
                                        int classKey = Color.red(0) + 4;
                                        int classIndex = 1473 - Color.red(0);
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class owner = (Class) ReflectCache.loadClass(classKey, classIndex,
                                                (char) (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1));
                                        byte b = (byte) -1;
                                        byte b1 = (byte) (b + 4);
                                        Object[] name = new Object[1];
                                        decodeMethodName(b, b1, (byte) (b1 - 3), name);
                                        method = owner.getMethod((String) name[0], int.class, int.class);
                                        ReflectCache.methods.put(-195520454, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failure;
                                }
                                masked[position] = charValue;
                            }
                            // previous is read from masked, the transformed output, not from the
                            // input slice.
                            previous = masked[cursor.index];
                            try {
                                // As in decryptMessage, this reflected call must advance
                                // cursor.index, or the while loop never ends.
                                Object[] args = {cursor, cursor};
                                Object method = ReflectCache.methods.get(470937585);
                                if (method == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class owner = (Class) ReflectCache.loadClass(4
                                            - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1488,
                                            (char) Color.blue(0));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 3);
                                    Object[] name = new Object[1];
                                    decodeMethodName(b, b1, (byte) (b1 - 2), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectCache.methods.put(470937585, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failure;
                            }
                        }
                        result = masked;
                    }
                    int index;
                    // Rotates left by rotation. Example: with count 5, rotation 2 and "abcde",
                    // split is 3. copy[0..2) goes to result[3..5) and copy[2..5) goes to
                    // result[0..3), giving "cdeab". rotation must not exceed count.
                    if (rotation > 0) {
                        char[] copy = new char[count];
                        index = 0;
                        System.arraycopy(result, 0, copy, 0, count);
                        int split = count - rotation;
                        System.arraycopy(copy, 0, result, split, rotation);
                        System.arraycopy(copy, rotation, result, 0, split);
                    } else {
                        index = 0;
                    }
                    // Writes result[count - 1 - i] into slot i. index is 0 after either rotation
                    // branch, so the whole slice is reversed; for example "cdeab" becomes "baedc".
                    if (reverse) {
                        char[] reversed = new char[count];
                        while (true) {
                            cursor.index = index;
                            if (cursor.index >= count) {
                                break;
                            }
                            int step = decodeSeed + 9;
                            decodeCounter = step % 128;
                            int parity = step % 2;
                            reversed[cursor.index] = result[count - cursor.index - 1];
                            index = cursor.index + 1;
                        }
                        result = reversed;
                    }
                    // Subtracts params[2] from each char with char wraparound, so 'A' (65) minus
                    // 70 becomes 65531. The start index is 1 when decodeSeed + 57 is even, which
                    // leaves the first char unchanged in that case.
                    if (shift > 0) {
                        int step = decodeSeed + 57;
                        decodeCounter = step % 128;
                        if (step % 2 == 0) {
                            cursor.index = 1;
                        } else {
                            cursor.index = 0;
                        }
                        while (cursor.index < count) {
                            int next = decodeSeed + 7;
                            decodeCounter = next % 128;
                            int parity = next % 2;
                            result[cursor.index] = (char) (result[cursor.index] - params[2]);
                            cursor.index++;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Unwraps failures the same way as decryptMessage: the cause of a wrapped
                // invocation failure is rethrown ahead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets the source array read by decryptName. It runs in the static block before the single
         * decode.
         */
        static void initNameChars() {
            encodedChars = new char[]{};
        }

        // Builds a reflected method name from NAME_TABLE.
        private static void decodeMethodName(byte b, int i, short s, Object[] result) {
            byte[] table = NAME_TABLE;
            // index starts at b + 4 and is incremented before the table is read, so the first
            // delta comes from NAME_TABLE[b + 5]. Each later byte subtracts the next table entry.
            int index = b + 4;
            int value = i + 118;
            // Every call passes an s of 0, so last is 0 and one byte is written before the early
            // return. The table is never indexed.
            int last = s * 3;
            byte[] bytes = new byte[last + 1];
            int position;
            if (table == null) {
                value = -value + last;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                index++;
                bytes[position] = (byte) value;
                if (position == last) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                position++;
                value = -table[index] + value;
            }
        }

        /**
         * Same generic rethrow as the outer class's rethrow.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Tag-to-layout-id table read by getLayoutId. It is created empty with an initial capacity of
     * 0.
     */
    static final class LayoutIds {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
