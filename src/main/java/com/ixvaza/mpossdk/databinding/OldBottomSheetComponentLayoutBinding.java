/*
 * Wraps the views of the old bottom-sheet reader layout in one object. Both inflate overloads
 * inflate R.layout.old_bottom_sheet_component_layout, optionally add it to a parent, and hand the
 * root to bind. bind finds the title TextView, the ListView and the ProgressBar by id and stores
 * them with the root RelativeLayout. When a child is missing, bind builds its error message with
 * decodeString, which runs a 16-round block routine whose steps are methods found by reflection
 * through DynamicLoader and cached there; decodeBytes produces those method names. The static
 * counters are read and rewritten modulo 128 by the view-facing methods and by decodeString, so
 * their values depend on the order of earlier calls.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import androidx.viewbinding.ViewBindings;
import support.CipherState;
import support.DynamicLoader;

public final class OldBottomSheetComponentLayoutBinding {
    /**
     * bindCounter and getRootCounter each take the other plus a constant, modulo 128, so each
     * stays in 0..127.
     */
    private static int bindCounter = 0;
    /**
     * Source of the round keys for decodeString; each entry is first passed through a reflectively
     * loaded int-to-int method. The decodeString parameter with the same name is a different
     * array.
     */
    private static int[] encodedKeys = {};
    private static int getRootCounter = 1;
    /**
     * Byte deltas read by decodeBytes; entry 3 is also passed as the offset argument whenever
     * decodeString resolves a method name.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeTableLength = 129;
    /**
     * Updated only inside decodeString's loops, each from the other plus a constant modulo 128.
     */
    private static int rotationStateA = 0;
    private static int rotationStateB = 1;


    /**
     * The RelativeLayout given to bind; it is the same object as bottomSheetReaders, because bind
     * passes the cast root for both.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout bottomSheetReaders;

    public final TextView bottomSheetReadersTitle;

    public final ListView readersList;

    public final ProgressBar searchingProgress;

    private OldBottomSheetComponentLayoutBinding(RelativeLayout rootView,
            RelativeLayout bottomSheetReaders,
            TextView bottomSheetReadersTitle, ListView readersList,
            ProgressBar searchingProgress) {
        this.rootView = rootView;
        this.bottomSheetReaders = bottomSheetReaders;
        this.bottomSheetReadersTitle = bottomSheetReadersTitle;
        this.readersList = readersList;
        this.searchingProgress = searchingProgress;
    }

    /**
     * Returns the same RelativeLayout as getRootLayout, typed as View, after setting
     * getRootCounter to (bindCounter + 55) % 128; with bindCounter at 0 this gives 55, which is
     * odd, so the second return runs.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int counter = bindCounter + 55;
        getRootCounter = counter % 128;
        if (counter % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Returns rootView and sets bindCounter to (getRootCounter + 69) % 128; with getRootCounter at
     * its initial 1 this gives 70.
     */
    public final RelativeLayout getRootLayout() {
        int unused = 2 % 2;
        int counter = getRootCounter + 69;
        bindCounter = counter % 128;
        int parity = counter % 2;
        RelativeLayout root = this.rootView;
        if (parity != 0) {
            int unusedQuotient = 39 / 0;
        }
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the LayoutInflater does not apply layout
     * params from a parent to the root.
     */
    public static OldBottomSheetComponentLayoutBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int counter = bindCounter + 101;
        getRootCounter = counter % 128;
        int parity = counter % 2;
        OldBottomSheetComponentLayoutBinding intercepted = inflate(inflater, null, false);
        int counterAfter = bindCounter + 125;
        getRootCounter = counterAfter % 128;
        if (counterAfter % 2 == 0) {
            throw null;
        }
        return intercepted;
    }

    public static OldBottomSheetComponentLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int unused = 2 % 2;
        // The inflater is never asked to attach; when attachToParent is true the root is added
        // afterwards, so parent must be non-null in that case or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.old_bottom_sheet_component_layout, parent, false);
        if (attachToParent) {
            int counter = bindCounter + 111;
            getRootCounter = counter % 128;
            if (counter % 2 == 0) {
                parent.addView(root);
                throw null;
            }
            parent.addView(root);
        }
        // bind runs after any attaching, so the lookup of the child views is the same whether or
        // not the root was added.
        OldBottomSheetComponentLayoutBinding inflate = bind(root);
        int counter = bindCounter + 63;
        getRootCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return inflate;
    }

    /**
     * Requires rootView to be a RelativeLayout that holds the three child ids; otherwise the cast
     * throws a ClassCastException or the method throws a NullPointerException built below.
     */
    public static OldBottomSheetComponentLayoutBinding bind(View rootView) {
        int unused = 2 % 2;
        RelativeLayout layout = (RelativeLayout) rootView;
        // i always holds the id being looked up, so after a failed lookup it still names the
        // missing child for the message below.
        int i = R.id.bottom_sheet_readers_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        // The lookups run in order: title, then list, then progress bar, and the first null stops
        // the chain; if readers_list is missing, i equals R.id.readers_list when the resource name
        // is read.
        if (textView != null) {
            i = R.id.readers_list;
            ListView listView = (ListView) ViewBindings.findChildViewById(rootView, i);
            if (listView != null) {
                int counter = bindCounter + 79;
                getRootCounter = counter % 128;
                int parity = counter % 2;
                i = R.id.searchingProgress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                if (progressBar != null) {
                    // The cast root fills both rootView and bottomSheetReaders.
                    OldBottomSheetComponentLayoutBinding binding = new OldBottomSheetComponentLayoutBinding(
                            layout, layout, textView, listView, progressBar);
                    int counterAfter = getRootCounter + 73;
                    bindCounter = counterAfter % 128;
                    if (counterAfter % 2 != 0) {
                        throw null;
                    }
                    return binding;
                }
            }
        }

        // A required child view is missing: report its resource name
        String missingId = rootView.getResources().getResourceName(i);
        // Length of the message prefix; decodeString keeps only this many of the chars it
        // produces.
        int messageLength = 30 - TextUtils.indexOf("", '0', 0, 0);
        int[] encodedMessage = {};
        Object[] objArr = new Object[1];
        // The decoded prefix comes back in objArr[0], which is why an Object array is passed.
        decodeString(messageLength, encodedMessage, objArr);
        String prefix = ((String) objArr[0]).intern();
        throw new NullPointerException(prefix.concat(missingId));
    }

    /**
     * Turns the parameter array into a string of stringLength chars and stores it in
     * outputArray[0]. Each pair of ints is one block, split into left and right halves and run
     * through 16 rounds, then a final swap and two key xors. The round keys come from the static
     * encodedKeys, each mapped through a cached reflective method. Any failure is unwrapped to its
     * cause where one exists and rethrown unchecked.
     */
    private static void decodeString(int stringLength, int[] encodedKeys, Object[] outputArray) {
        try {
            int unused = 2 % 2;
            CipherState cipher = new CipherState();

            char[] keys = new char[4]; // Char array for going over each part of the key block
            // Each int of input yields two chars of output, so a block of two ints fills four
            // slots.
            char[] result = new char[encodedKeys.length * 2];
            // Qualified name: this reads the static key array, not the shadowing parameter of the
            // same name.
            int[] keysAndNames = OldBottomSheetComponentLayoutBinding.encodedKeys;
            Throwable failure;
            decode: {
                // This first pass maps the keys, but later code reads keysAndNames only for its
                // length, which sizes roundKeys.
                if (keysAndNames != null) {
                    int length = keysAndNames.length;
                    int[] transformed = new int[length];
                    for (int k = 0; k < length; k++) {
                        int counter = rotationStateB + 45;
                        rotationStateA = counter % 128;
                        int parity = counter % 2;
                        int key = keysAndNames[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // Resolved by reflection on first use, then cached
                            Object method = DynamicLoader.methodCache.get(-1936319349);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(
                                        4 - ExpandableListView.getPackedPositionGroup(0L),
                                        View.MeasureSpec.getMode(0) + 1612,
                                        (char) (65419 - View.MeasureSpec.getMode(0)));
                                byte nameStart = (byte) 2;
                                byte offset = (byte) decodeTable[3];
                                Object[] name = new Object[1];
                                decodeBytes(nameStart, (byte) (nameStart - 2), offset, name);
                                method = loaded.getMethod((String) name[0], int.class);
                                DynamicLoader.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        transformed[k] = value;
                    }
                    keysAndNames = transformed;
                }

                int length = keysAndNames.length;
                int[] roundKeys = new int[length];
                int[] sourceKeys = OldBottomSheetComponentLayoutBinding.encodedKeys;
                if (sourceKeys != null) {
                    int counter = rotationStateA + 115;
                    rotationStateB = counter % 128;
                    int[] transformed;
                    int k;
                    int sourceLength;
                    // When rotationStateA + 115 is even, k starts at 1 and transformed[0] stays 0;
                    // with rotationStateA at 0 the sum is 115, odd, so every entry is mapped.
                    if (counter % 2 == 0) {
                        sourceLength = sourceKeys.length;
                        transformed = new int[sourceLength];
                        k = 1;
                    } else {
                        sourceLength = sourceKeys.length;
                        transformed = new int[sourceLength];
                        k = 0;
                    }
                    while (k < sourceLength) {
                        int key = sourceKeys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = DynamicLoader.methodCache.get(-1936319349);
                            if (method == null) {
                                int first = 3 - android.os.Process.getGidForName("");
                                float minVolume = AudioTrack.getMinVolume();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class loaded = (Class) DynamicLoader.loadClass(first,
                                        1612 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (65419 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)));
                                byte nameStart = (byte) 2;
                                byte offset = (byte) decodeTable[3];
                                Object[] name = new Object[1];
                                decodeBytes(nameStart, (byte) (nameStart - 2), offset, name);
                                method = loaded.getMethod((String) name[0], int.class);
                                DynamicLoader.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        transformed[k] = value;
                        k++;
                        int counterAfter = rotationStateB + 41;
                        rotationStateA = counterAfter % 128;
                        int parityAfter = counterAfter % 2;
                    }
                    sourceKeys = transformed;
                }
                // Both arrays have the static key array's length, so the whole mapped array is
                // copied into roundKeys.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, length); // Copy
                cipher.index = 0;

                blocks: while (true) {
                    // Each block reads encodedKeys[cipher.index] and encodedKeys[cipher.index +
                    // 1], so an odd-length array fails on its last block.
                    if (cipher.index < encodedKeys.length) {
                        // Split the current block into two 32-bit halves
                        keys[0] = (char) (encodedKeys[cipher.index] >> 16);
                        keys[1] = (char) encodedKeys[cipher.index];
                        keys[2] = (char) (encodedKeys[cipher.index + 1] >> 16);
                        keys[3] = (char) encodedKeys[cipher.index + 1];
                        // Rebuilding from the high and low chars gives back the original int, for
                        // example 0x12345678 splits into 0x1234 and 0x5678 and becomes 0x12345678
                        // again, so left and right equal the two input ints.
                        cipher.left = (keys[0] << 16) + keys[1];
                        cipher.right = (keys[2] << 16) + keys[3];
                        // reorderKeys is applied to roundKeys both before and after each block.
                        CipherState.reorderKeys(roundKeys);

                        int round = 0;
                        // Each round xors the left half with the next round key, mixes it, passes
                        // the mix to a reflective helper, and moves the old right half to the
                        // left.
                        while (round < 16) {
                            int counter = rotationStateB + 113;
                            rotationStateA = counter % 128;
                            // The branch depends on the parity of rotationStateB + 113; with
                            // rotationStateB at its initial 1 the sum is 114, even, so the second
                            // branch runs.
                            if (counter % 2 != 0) {
                                cipher.left ^= roundKeys[round];
                                int mixed = CipherState.mix(cipher.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = mixed;
                                    args[0] = cipher;
                                    Object method = DynamicLoader.methodCache.get(1613117724);
                                    if (method == null) {
                                        int first = View.resolveSizeAndState(0, 0, 0) + 4;
                                        int second = 1612 - Color.alpha(0);
                                        long elapsed = SystemClock.elapsedRealtimeNanos();
                                        Class loaded = (Class) DynamicLoader.loadClass(first, second,
                                                (char) ((elapsed < 0L ? -1
                                                : elapsed == 0L ? 0 : 1) + 65418));
                                        byte nameStart = (byte) 3;
                                        byte offset = (byte) decodeTable[3];
                                        Object[] name = new Object[1];
                                        decodeBytes(nameStart, (byte) (nameStart - 3), offset, name);
                                        method = loaded.getMethod((String) name[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        DynamicLoader.methodCache.put(1613117724, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Method.invoke wraps exceptions from the called method in
                                    // InvocationTargetException, so the underlying cause is thrown
                                    // when present.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The old right half becomes the left, and the helper's result
                                // becomes the new right.
                                cipher.left = cipher.right;
                                cipher.right = value;
                                round += 45;
                                continue;
                            }
                            cipher.left ^= roundKeys[round];
                            int mixed = CipherState.mix(cipher.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                Object method = DynamicLoader.methodCache.get(1613117724);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class loaded = (Class) DynamicLoader.loadClass(4
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                            1612 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (char) (65419 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                                    byte nameStart = (byte) 3;
                                    byte offset = (byte) decodeTable[3];
                                    Object[] name = new Object[1];
                                    decodeBytes(nameStart, (byte) (nameStart - 3), offset, name);
                                    method = loaded.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    DynamicLoader.methodCache.put(1613117724, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            cipher.left = cipher.right;
                            cipher.right = value;
                            round++;
                        }

                        // Undoes the swap made by the last round, then xors with keys 16 and 17,
                        // so roundKeys needs at least 18 entries.
                        int temp = cipher.left;
                        cipher.left = cipher.right;
                        cipher.right = temp;
                        cipher.right ^= roundKeys[16];
                        cipher.left ^= roundKeys[17];

                        int floorRoot = cipher.left;
                        int floorRoot1 = cipher.right;
                        // The output halves are split back into four chars for the result buffer.
                        keys[0] = (char) (cipher.left >>> 16);
                        keys[1] = (char) cipher.left;
                        keys[2] = (char) (cipher.right >>> 16);
                        keys[3] = (char) cipher.right;
                        CipherState.reorderKeys(roundKeys);

                        // Block cipher.index writes four chars starting at cipher.index * 2; index
                        // 0 fills result[0..3] and index 2 fills result[4..7].
                        result[cipher.index * 2] = keys[0];
                        result[cipher.index * 2 + 1] = keys[1];
                        result[cipher.index * 2 + 2] = keys[2];
                        result[cipher.index * 2 + 3] = keys[3];

                        try {
                            // The third cached method takes the cipher state as both of its
                            // arguments.
                            Object[] listObj = {cipher, cipher};
                            Object obj = DynamicLoader.methodCache.get(-1698675553);
                            if (obj == null) {
                                int first = TextUtils.getOffsetAfter("", 0) + 30;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class loaded = (Class) DynamicLoader.loadClass(first,
                                        906
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1));
                                byte offset = decodeTable[3];
                                byte nameStart = (byte) (offset + 1);
                                Object[] name = new Object[1];
                                decodeBytes(nameStart, (byte) nameStart, (byte) offset, name);
                                obj = loaded.getMethod((String) name[0], Object.class, Object.class);
                                DynamicLoader.methodCache.put(-1698675553, obj);
                            }
                            ((Method) obj).invoke(null, listObj);
                        } catch (Throwable e) {
                            failure = e;
                            break blocks;
                        }
                        int counter = rotationStateA + 43;
                        rotationStateB = counter % 128;
                        int parity = counter % 2;
                        continue;
                    }
                    // Only the first stringLength chars are kept, so trailing chars of the last
                    // block are dropped; a stringLength larger than result throws.
                    String originalString = new String(result, 0, stringLength);
                    int counter = rotationStateB + 109;
                    rotationStateA = counter % 128;
                    int parity = counter % 2;
                    outputArray[0] = originalString;
                    return;
                }
            }
            // Reached only after a break out of decode or blocks; the cause is thrown when it
            // exists, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            // rethrow lets checked Throwables leave without a throws clause.
            throw rethrow(e);
        }
    }

    /**
     * Builds a string of 1 - key * 3 bytes, so key 0 gives one byte and key -2 gives seven. The
     * first byte is 117 - length, and each later byte subtracts the next table entry, starting at
     * table[offset + 5] because index2 is incremented before it is read.
     */
    private static void decodeBytes(short length, byte key, short offset, Object[] output) {
        int index1 = 117 - length;
        int index2 = offset + 4;
        byte[] table = decodeTable;
        int size = 1 - key * 3;
        byte[] bytes = new byte[size];
        int position;
        if (table == null) {
            index1 = size + -index2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index2++;
            int next = position + 1;
            bytes[position] = (byte) index1;
            if (next == size) {
                // This String constructor uses 0 as the high byte of every char, so each char
                // equals its byte masked to 0..255.
                output[0] = new String(bytes, 0);
                return;
            }
            index1 += -table[index2];
            position = next;
        }
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown unchanged while the
     * compiler treats it as unchecked; the RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
