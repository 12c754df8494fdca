/*
 * Builds the request that opens MaterialCommonActivity. createIntent stores the caller's value in
 * the given Bundle under a key string that decodeString rebuilds at run time, then passes the
 * Bundle to an ActivityIntentBuilder. decodeString gets a length and a start index from helper
 * methods found by reflection. decodeMethodName names those methods and ReflectionCache keeps them
 * after the first lookup. Characters are then rebuilt one at a time from the static tables, each
 * from the one before it. The static counters are shared state that each call advances, and any
 * failure inside reflection is rethrown unchecked.
 */
package o;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.utils.geopagos.architecture.ActivityIntentBuilder;

import java.lang.reflect.Method;

import main.MaterialCommonActivity;
import support.ReflectionCache;
import support.DecodeState;
import kotlin.jvm.internal.Intrinsics;

public final class AudioAttributesImplApi21 implements IntentFactory {
    /**
     * Table of 16-bit encoded characters, read backwards by decodeString when the byte path is not
     * taken; each entry is XORed with the shared long mask and narrowed before use.
     */
    private static short[] shortTable;
    /**
     * Per-character deltas read by decodeMethodName after the first character; with a lengthKey of
     * 0 nothing is read from it.
     */
    private static final byte[] nameBytes = {};
    private static final int nameKey;
    /**
     * decodeStep and decodeRound feed each other modulo 128 inside decodeString; the parity of
     * decodeRound + 5 picks which start-index formula is used.
     */
    private static int decodeStep;
    private static int decodeRound;
    /**
     * buildStep is advanced from buildRound modulo 128 at the end of each createIntent call.
     */
    private static int buildStep;
    private static int buildRound;
    /**
     * tableOffset and charDelta are passed, XORed with the shared mask, into the index and length
     * computations of decodeString.
     */
    private static int tableOffset;
    private static int charDelta;
    /**
     * Encoded byte table; whether it is non-null decides whether decodeString reads bytes or
     * shorts.
     */
    private static byte[] byteTable;
    /**
     * Passed as the third argument of the reflected call that produces the first decoded
     * character.
     */
    private static int appendKey;

    static {
        nameKey = 127;
        decodeStep = 0;
        decodeRound = 1;
        buildStep = 0;
        buildRound = 1;
        tableOffset = 900976542;
        charDelta = 269037557;
        byteTable = new byte[]{};
        appendKey = -263433560;
    }

    @Override
    public final IntentBuilder createIntent(String value, Bundle extras) {
        int unused = 2 % 2;
        // Both arguments must be non-null; a null fails here before any builder is made or any
        // state is touched.
        Intrinsics.checkNotNull(value, "");
        Intrinsics.checkNotNull(extras, "");
        ActivityIntentBuilder builder = new ActivityIntentBuilder();
        builder.setClass(MaterialCommonActivity.class);
        // Each decode argument below is a fixed constant offset by a platform call that gives a
        // small fixed value for these inputs, so the key string comes out the same on every call.
        float minVolume = AudioTrack.getMinVolume();
        short seed = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int lengthKey = (ViewConfiguration.getEdgeSlop() >> 16) - 54;
        long uptimeMillis = SystemClock.uptimeMillis();
        int firstCharKey = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 532316893;
        byte mask = (byte) (-82 - TextUtils.indexOf("", "", 0));
        int indexKey = -633004126 - View.resolveSizeAndState(0, 0, 0);
        java.lang.Object[] decoded;
        java.lang.Object[] decodedCopy = decoded = new java.lang.Object[1];
        // The decoded string comes back through the one-element array, because decodeString
        // returns nothing.
        decodeString(seed, lengthKey, firstCharKey, mask, indexKey, decoded);
        // The decoded key is interned, and value is written into the caller's own Bundle, so the
        // caller sees the new entry too.
        extras.putString(((String) decodedCopy[0]).intern(), value);
        builder.setData(extras);
        IntentBuilder request = (IntentBuilder) builder;
        // With buildRound at its initial 1, step is 6, so buildStep becomes 6; this does not feed
        // into the returned request.
        int step = buildRound + 5;
        buildStep = step % 128;
        int parity = step % 2;
        return request;
    }

    // Decodes an obfuscated string from the static tables into out[0].
    private static void decodeString(short seed, int lengthKey, int firstCharKey, byte mask, int indexKey,
            java.lang.Object[] out) {
        // Failures inside the labelled block are kept in failure and rethrown after it; the outer
        // catch turns anything thrown into an undeclared throw.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int delta = AudioAttributesImplApi21.charDelta;
            Throwable failure;
            decode: {
                int length;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = delta;
                    args[0] = lengthKey;
                    // The member behind this key is looked up and cached on first use. The same
                    // key computes the table index further down, so whichever call runs first
                    // resolves it for both.
                    java.lang.Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) ReflectionCache.resolveClass(4
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                ImageFormat.getBitsPerPixel(0) + 1637, (char) (TextUtils.indexOf("", '0') + 30708));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                        // The member is resolved by a name from decodeMethodName and an (int, int)
                        // signature; a missing class or member throws and ends the decode through
                        // failure.
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    // A result of -1 means the length is not given directly and must be read from
                    // the tables instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break decode;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // When byteTable is non-null, every byte goes through a reflected single-int
                    // helper into a new array; that copy only decides the branch below, and the
                    // raw byteTable is what gets indexed.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            byte value = table[i];
                            byte decodedByte;
                            try {
                                java.lang.Object[] args = {(int) value};
                                java.lang.Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    int classKey = TextUtils.indexOf("", "", 0, 0) + 20;
                                    int classOffset = 1303 - (ViewConfiguration.getTouchSlop() >> 8);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class type = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                                            (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 50760));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            decoded[i] = decodedByte;
                        }
                        table = decoded;
                    }
                    // The byte branch reads the length from byteTable at an index returned by the
                    // cached (int, int) member. The short branch reads it from shortTable at
                    // indexKey plus the masked tableOffset.
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        int offset = AudioAttributesImplApi21.tableOffset;
                        int tableIndex;
                        try {
                            java.lang.Object[] args = new java.lang.Object[2];
                            args[1] = offset;
                            args[0] = indexKey;
                            java.lang.Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getWindowTouchSlop()
                                        >> 8) + 4, TextUtils.getTrimmedLength("") + 1636,
                                        (char) (MotionEvent.axisFromString("") + 30708));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                        // The table entry and charDelta are each XORed with the shared mask and
                        // narrowed, then summed and narrowed to a byte, so the length wraps into
                        // -128..127.
                        length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (AudioAttributesImplApi21.charDelta ^ 0x38ded71b10092fc0L));
                    } else {
                        length = (short) ((short) (int) (shortTable[indexKey
                                + (int) (AudioAttributesImplApi21.tableOffset ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L)
                                + (int) (AudioAttributesImplApi21.charDelta ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips all character work, and out[0] receives an empty
                // string.
                if (length > 0) {
                    int step = decodeRound + 5;
                    decodeStep = step % 128;
                    int start;
                    int adjust;
                    // With decodeRound at its initial 1, step is 6 and even, so the additive
                    // formula is used. The odd branch shifts and divides instead.
                    if (step % 2 != 0) {
                        start = (indexKey << length >>> 3)
                                / (int) (AudioAttributesImplApi21.tableOffset ^ 0x38ded71b10092fc0L);
                        if (fromTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        start = indexKey + length - 2 + (int) (AudioAttributesImplApi21.tableOffset ^ 0x38ded71b10092fc0L);
                        if (fromTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // The start is moved one further when the length came from the tables; the
                    // loop below then walks state.index downward from here.
                    state.index = start + adjust;
                    int key = appendKey;
                    java.lang.Object appended;
                    try {
                        // The reflected four-argument member receives the shared state,
                        // firstCharKey, appendKey and the builder. It must return the builder as a
                        // StringBuilder and leave the first character in state.current.
                        java.lang.Object[] args = new java.lang.Object[4];
                        args[3] = builder;
                        args[2] = key;
                        args[1] = firstCharKey;
                        args[0] = state;
                        java.lang.Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3;
                            int classOffset = View.combineMeasuredStates(0, 0) + 989;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                            method = type.getMethod((String) name[0], java.lang.Object.class, int.class,
                                    int.class, java.lang.Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each later character is built from previous, so previous must hold the
                    // character just appended before the loop starts.
                    state.previous = state.current;
                    // This XORed copy of byteTable is used only to choose between the byte and the
                    // short table for the loop.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            decoded[i] = (byte) (int) (table[i] ^ 0x38ded71b10092fc0L);
                        }
                        table = decoded;
                    }
                    int useBytes;
                    if (table != null) {
                        useBytes = 1;
                    } else {
                        int tick = decodeStep + 5;
                        decodeRound = tick % 128;
                        int tickParity = tick % 2;
                        useBytes = 0;
                    }
                    // The count starts at 1 because the first character is already appended, so a
                    // length of 3 gives two more loop passes.
                    state.count = 1;
                    while (state.count < length) {
                        if (useBytes != 0) {
                            int tick = decodeRound + 71;
                            decodeStep = tick % 128;
                            int tickParity = tick % 2;
                            byte encoded = (byte) (int) (byteTable[state.index--] ^ 0x38ded71b10092fc0L);
                            // Next char = previous + ((encoded + seed) ^ mask), narrowed. For
                            // example, previous 'a' (97), encoded 3, seed 0 and mask 1 give 97 +
                            // (3 ^ 1) = 99, 'c'.
                            state.current = (char) (state.previous + ((byte) (encoded + seed) ^ mask));
                        } else {
                            // The short path works the same way, but 16-bit sums are kept before
                            // the XOR with mask.
                            short encoded = (short) (int) (shortTable[state.index--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (encoded + seed) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflective calls wrap a thrown exception, so its cause is preferred when present;
            // otherwise the failure is thrown as caught.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflection member name from nameBytes into out[0].
    private static void decodeMethodName(short offset, short lengthKey, int start, java.lang.Object[] out) {
        // The name has 1 - 3*lengthKey bytes. The first is start + 104, and each later one adds
        // the next delta from nameBytes, starting at offset*2 + 4.
        byte[] source = nameBytes;
        int scaled = lengthKey * 3;
        int index = offset * 2 + 4;
        int current = start + 104;
        // Callers pass 0 for offset and lengthKey, so the array holds one byte and the loop ends
        // on its first check. The callers differ only in start (0, 1 or 2).
        byte[] chars = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = 0;
        if (source == null) {
            current = index++ + current;
        }
        while (true) {
            chars[position] = (byte) current;
            // The loop stops once the last slot is written, because position then equals
            // -3*lengthKey.
            if (position == last) {
                // The String constructor with a high byte of 0 maps each byte to the character
                // with that unsigned value.
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            byte step = source[index];
            index++;
            current += step;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass
        // unchecked. The return type lets callers write throw rethrow(...) as a terminating
        // statement.
        throw (T) thrown;
    }
}
