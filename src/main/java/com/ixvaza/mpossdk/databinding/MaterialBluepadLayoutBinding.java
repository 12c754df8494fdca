/*
 * Holds direct references to the views of the material_bluepad_layout resource. The one-argument
 * inflate passes a null parent to the three-argument inflate, which inflates the layout
 * unattached, optionally adds it to the parent, and hands the view to bind. bind looks up three
 * child views by id and, when all exist, stores them with the root in a new instance. When a child
 * is missing, bind builds a message through decodeString, which assembles characters from the
 * static tables with help from methods cached in ReflectionCache, appends the resource name, and
 * throws NullPointerException. The public methods also step the static counters flowSeed and
 * flowCounter, kept below 128 by taking each sum modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * The type Material bluepad layout binding.
 */
@SuppressWarnings("all")
public final class MaterialBluepadLayoutBinding {
    /**
     * Short table read by decodeString instead of encodedBytes when encodedBytes is null; it is
     * walked from a start index downward.
     */
    private static short[] encodedShorts;
    /**
     * Delta table for decodeName: each entry read is added to the running character value.
     */
    private static final byte[] nameBytes = {};
    /**
     * Its low four bits form the first byte passed to decodeName when the one-argument helper is
     * looked up.
     */
    private static final int nameSeed;
    /**
     * Counter pair stepped only inside decodeString; each update takes a sum modulo 128.
     */
    private static int decodeSeed;
    private static int decodeCounter;
    /**
     * Counter pair shared by getRoot, rootLayout, both inflate methods and bind; each update sets
     * one of them from the other plus a constant, modulo 128.
     */
    private static int flowSeed;
    private static int flowCounter;
    /**
     * Passed with startIndex to a reflective helper, and XORed with a long constant then truncated
     * to int to offset table indexes.
     */
    private static int indexKey;
    /**
     * Passed with encodedLength to the same helper, and in its XORed form added to lengths read
     * from a table.
     */
    private static int lengthKey;
    /**
     * Byte table; whether it is null decides whether decodeString reads bytes or encodedShorts.
     */
    private static byte[] encodedBytes;
    /**
     * Passed as the third argument to the four-argument helper that yields the first decoded
     * character.
     */
    private static int charKey;

    /**
     * bind passes the same view as both rootView and bluepadLayout, so the two fields refer to one
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    /**
     * The Bluepad layout.
     */
    public final RelativeLayout bluepadLayout;
    /**
     * The Bluepad tick.
     */
    public final ImageView bluepadTick;
    /**
     * The Bluetooth text.
     */
    public final TextView bluetoothText;
    /**
     * The Blupad image.
     */
    public final ImageButton blupadImage;

    static {
        nameSeed = 242;
        decodeSeed = 0;
        decodeCounter = 1;
        flowSeed = 0;
        flowCounter = 1;
        indexKey = 935719305;
        lengthKey = 269037441;
        encodedBytes = new byte[]{};
        charKey = 1315767412;
    }

    /**
     * Sets flowSeed from flowCounter plus 3 and then flowCounter from flowSeed plus 31, both
     * modulo 128; with flowCounter 1 this gives flowSeed 4 and then flowCounter 35. Returns the
     * root obtained from rootLayout.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = flowCounter + 3;
        flowSeed = step % 128;
        int parity = step % 2;
        RelativeLayout root = rootLayout();
        int nextStep = flowSeed + 31;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return root;
    }

    /**
     * Only bind calls this, and only after each child lookup returned non-null, so the three child
     * fields are never null in a constructed instance.
     */
    private MaterialBluepadLayoutBinding(RelativeLayout rootView, RelativeLayout bluepadLayout, ImageView bluepadTick,
            TextView bluetoothText, ImageButton blupadImage) {
        this.rootView = rootView;
        this.bluepadLayout = bluepadLayout;
        this.bluepadTick = bluepadTick;
        this.bluetoothText = bluetoothText;
        this.blupadImage = blupadImage;
    }

    /**
     * Sets flowCounter to (flowSeed + 125) % 128, then flowSeed to that value plus 125, modulo
     * 128, and returns the stored root.
     */
    public final RelativeLayout rootLayout() {
        int i = 2 % 2;
        int step = flowSeed + 125;
        int next = step % 128;
        flowCounter = next;
        RelativeLayout rootView;
        if (step % 2 == 0) {
            rootView = this.rootView;
            int unused = 88 / 0;
        } else {
            rootView = this.rootView;
        }
        next += 125;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            int unused = 44 / 0;
        }
        return rootView;
    }

    /**
     * Inflate material bluepad layout binding.
     *
     * @param inflater the inflater
     * @return the material bluepad layout binding
     */
    public static MaterialBluepadLayoutBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        // The parity of flowCounter + 39 becomes attachToParent; with flowCounter 1 the sum is 40,
        // which is even, so false is passed.
        int step = flowCounter + 39;
        flowSeed = step % 128;
        MaterialBluepadLayoutBinding binding = inflate(inflater, null, step % 2 != 0);
        int nextStep = flowCounter + 43;
        flowSeed = nextStep % 128;
        int parity = nextStep % 2;
        return binding;
    }

    /**
     * Inflate material bluepad layout binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the material bluepad layout binding
     */
    public static MaterialBluepadLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int step = flowSeed + 27;
        flowCounter = step % 128;
        int parity = step % 2;
        // Inflates with attachToRoot false so that the view is added to the parent at most once,
        // by the step below.
        View view = inflater.inflate(R.layout.material_bluepad_layout, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            int branch = flowSeed + 77;
            flowCounter = branch % 128;
            if (branch % 2 == 0) {
                parent.addView(view);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(view);
        }
        // Both paths end in bind, which throws when a child id is absent from the inflated view.
        return bind(view);
    }

    /**
     * The view must be the RelativeLayout root of this layout, or the cast fails. Children are
     * looked up in the order bluepad_tick, bluetooth_text, blupadImage, and id keeps the last id
     * tried, so the failure message names the first one missing.
     */
    public static MaterialBluepadLayoutBinding bind(View view) {
        int i = 2 % 2;
        int step = flowSeed + 55;
        flowCounter = step % 128;
        int parity = step % 2;
        RelativeLayout bluepadLayout = (RelativeLayout) view;
        int id = R.id.bluepad_tick;
        ImageView bluepadTick = (ImageView) ViewBindings.findChildViewById(view, id);
        if (bluepadTick != null) {
            id = R.id.bluetooth_text;
            TextView bluetoothText = (TextView) ViewBindings.findChildViewById(view, id);
            if (bluetoothText != null) {
                id = R.id.blupadImage;
                ImageButton blupadImage = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (blupadImage != null) {
                    MaterialBluepadLayoutBinding binding = new MaterialBluepadLayoutBinding(bluepadLayout, bluepadLayout,
                            bluepadTick, bluetoothText, blupadImage);
                    int nextStep = flowCounter + 69;
                    flowSeed = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return binding;
                }
            }
        }
        // Resource name of the first missing id, appended after the decoded prefix.
        String resourceName = view.getResources().getResourceName(id);
        // For any thread time of zero or more, the comparison chain yields 1, so addend is the
        // constant minus 1 and encodedLength is 1 minus 35.
        long threadTime = SystemClock.currentThreadTimeMillis();
        short addend = (short) (36 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        long threadTimeAgain = SystemClock.currentThreadTimeMillis();
        int encodedLength = (threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1) - 35;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int builderArg = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 1583623015;
        // combineMeasuredStates ORs its two arguments, so with zeros the mask is just the added
        // constant.
        byte xorMask = (byte) (View.combineMeasuredStates(0, 0) + 85);
        // The shift by 16 is zero for any fade duration below 65536, leaving the start index at
        // the constant.
        int startIndex = -667737673 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        // One-element array through which decodeString returns its string.
        Object[] out = new Object[1];
        decodeString(addend, encodedLength, builderArg, xorMask, startIndex, out);
        // The exception message is the interned decoded prefix followed by the resource name.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string from the static tables into out[0].
    private static void decodeString(short addend, int encodedLength, int builderArg, byte xorMask, int startIndex,
            Object[] out) {
        // Any throwable, checked or not, leaves through rethrow, so the method needs no throws
        // clause.
        try {
            int i = 2 % 2;
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthMask = lengthKey;
            Throwable failure;
            // Labeled block: a reflective failure breaks out with failure set, and that failure is
            // unwrapped after the block; normal completion returns from inside it.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthMask;
                    args[0] = encodedLength;
                    // Looks up a Method by key and, on a miss, loads the helper class, builds its
                    // name with decodeName and stores it, so later calls reuse it. The same key is
                    // used again for startIndex below, so both calls share one (int, int) helper.
                    Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass(3
                                - MotionEvent.axisFromString(""), View.resolveSize(0, 0) + 1636,
                                (char) (30706 - ExpandableListView.getPackedPositionChild(0L)));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = helper.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    // Static call with a null receiver; a result of -1 means the length must be
                    // read from a table instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break decode;
                }
                int fromTable;
                // fromTable becomes 1 when the helper returned -1; it is later added to
                // state.index.
                if (length == -1) {
                    int step = decodeCounter + 113;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int step = decodeCounter + 37;
                    int next = step % 128;
                    decodeSeed = next;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    // When encodedBytes is present, a local copy is passed byte by byte through
                    // the cached one-argument helper, whose Byte result fills the copy.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        next += 9;
                        decodeCounter = next % 128;
                        int count;
                        byte[] decoded;
                        int index;
                        if (next % 2 == 0) {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 1;
                        } else {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 0;
                        }
                        for (; index < count; index++) {
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    Class helper = (Class) ReflectionCache.loadClass(20
                                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            TextUtils.indexOf("", '0', 0) + 1304,
                                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50760));
                                    byte first = (byte) (nameSeed & 0xf);
                                    byte second = (byte) (first - 2);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = helper.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                        }
                        // Only the local reference is replaced; encodedBytes itself is unchanged
                        // and is read raw below.
                        bytes = decoded;
                    }
                    // bytes is non-null exactly when encodedBytes is, which picks the byte or the
                    // short table for the length.
                    if (bytes != null) {
                        byte[] table = encodedBytes;
                        int indexMask = indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexMask;
                            args[0] = startIndex;
                            Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                int classArg = 3 - (byte) KeyEvent.getModifierMetaStateMask();
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class helper = (Class) ReflectionCache.loadClass(classArg,
                                        1637 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                        (char) (30707 - (ViewConfiguration.getTapTimeout() >> 16)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = helper.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            // The helper maps startIndex and indexKey to the position of the
                            // length entry.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        // The table entry and lengthKey are each XORed with the long constant and
                        // truncated, then summed; the outer byte cast keeps the length within
                        // -128..127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                    } else {
                        // Short variant of the same rule; the outer short cast keeps the length
                        // within -32768..32767.
                        length = (short) ((short) (int) (encodedShorts[startIndex
                                + (int) (indexKey ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L) + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips decoding, so out[0] is an empty string.
                if (length > 0) {
                    // Start of the backward walk; fromTable shifts it by one when the length came
                    // from a table.
                    state.index = startIndex + length - 2
                            + (int) (indexKey ^ 0x38ded71b10092fc0L) + fromTable;
                    int charMask = charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charMask;
                        args[1] = builderArg;
                        args[0] = state;
                        // Four-argument helper given state, builderArg, charKey and builder; its
                        // result is cast back to StringBuilder and receives state.currentChar as
                        // the first character.
                        Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 5, 989 - View.getDefaultSize(0, 0), (char) KeyEvent.keyCodeFromString(""));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = helper.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so the cause is thrown when present.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    // previousChar seeds a running sum: each later character is the previous one
                    // plus the adjusted table value.
                    state.previousChar = (char) state.currentChar;
                    // This copy only decides useBytes; the loop below reads encodedBytes directly.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = decodeCounter + 27;
                        decodeSeed = step % 128;
                        int parity = step % 2;
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int index = 0;
                        while (index < count) {
                            int branch = decodeCounter + 83;
                            decodeSeed = branch % 128;
                            if (branch % 2 != 0) {
                                decoded[index] = (byte) (int) (bytes[index] | 0x38ded71b10092fc0L);
                                index %= 1;
                                continue;
                            }
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
                            index++;
                        }
                        bytes = decoded;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    // Position starts at 1 because the helper produced the first character, so
                    // length characters are produced in total.
                    state.position = 1;
                    while (state.position < length) {
                        if (useBytes != 0) {
                            // state.index decreases after each read, walking the table backward
                            // from its start.
                            byte value = (byte) (int) (encodedBytes[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            // Example: previousChar 97, (value + addend) as a byte equal to 3 and
                            // xorMask 1 give 3 ^ 1 = 2, so the next character is 99.
                            state.currentChar = (char) (state.previousChar + ((byte) (value + addend) ^ xorMask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0x38ded71b10092fc0L);
                            state.currentChar = (char) (state.previousChar + ((short) (value + addend) ^ xorMask));
                        }
                        builder.append(state.currentChar);
                        state.previousChar = (char) state.currentChar;
                        state.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflective failures are unwrapped to their cause, such as the exception inside an
            // InvocationTargetException, before being rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw lets the catch block end without a return
            // value.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective member name from nameBytes into out[0].
    private static void decodeName(short base, byte offset, int lengthSeed, Object[] out) {
        // Reading of nameBytes starts at offset * 3 + 4, which is 4 for offset 0.
        int position = offset * 3 + 4;
        byte[] source = nameBytes;
        // The name has 1 - 2 * lengthSeed characters, and last is its final index; lengthSeed 0
        // gives one character, and -2 gives five.
        int doubled = lengthSeed * 2;
        // The first character is base plus 104; each later one adds the next delta.
        int value = base + 104;
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (source == null) {
            int previous = position;
            index = 0;
            position++;
            value = previous + last;
        } else {
            index = 0;
        }
        // Each pass writes the running value, stops once index reaches last, and otherwise
        // advances through nameBytes, adding the next delta.
        while (true) {
            chars[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor uses 0 as the high byte of each char, so each byte
                // becomes a char in 0..255.
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred type parameter lets a checked throwable pass without
        // a throws clause; the RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
