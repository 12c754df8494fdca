/*
 * Supplies one card type for CreditCardEditText. It formats numbers through the inherited
 * formatter with the fixed offsets 4, 8 and 12, returns the drawable given at construction as its
 * logo, and loads a default logo resource. Its name, both the static NAME and the result of
 * cardName(), is built at run time by decode. decode reads the key fields and tables that
 * initialize sets, finds helper methods by reflection through ReflectionCache, and appends
 * characters to a StringBuilder. The static initializer therefore calls initialize before it calls
 * decode. The instance methods and defaultIssuerDrawable also move the shared static counters
 * forward, modulo 128.
 */
package com.ixvaza.view.creditCardEditText.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.creditCardEditText.CreditCardEditText;

import java.lang.reflect.Method;

import support.DecodeState;
import support.DrawableLoader;
import support.ReflectionCache;

public class GenericCard extends CreditCardFormater {

    /**
     * Added to the result of a reflected call during decode. Set only by initialize.
     */
    private static int stepKey;
    /**
     * Read only on decode's fallback path, which is used when byteTable is null. Every index into
     * it is XORed with the same 64-bit constant before use.
     */
    private static short[] shortTable;
    /**
     * Passed to a reflected call to get a table index, and XORed into decode's starting position.
     * Set by initialize.
     */
    private static int indexKey;
    /**
     * Passed with lengthKey to the reflected length call, and added to the length that is
     * recomputed from a table. Set by initialize.
     */
    private static int charKey;
    /**
     * initialize sets this to a non-null empty array, so decode's checks for null choose the
     * byte-table paths.
     */
    private static byte[] byteTable;
    /**
     * Holds the step increments that decodeName reads after its first byte. Every call in this
     * class passes 0 for the last argument, so decodeName never reads this array.
     */
    private static final byte[] nameTable = {};
    /**
     * Masked with 3 to give the first argument of one decodeName call: 101 & 3 is 1, so that call
     * passes base 1 and index 0.
     */
    private static final int nameSeed;
    /**
     * Two counters updated only inside decode. Each update stores a sum modulo 128.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Two counters shared by the instance methods, cardName and the static initializer. Each one
     * stores the other counter plus a constant, modulo 128.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Set once in the static block from decode's output and interned, so equal names share one
     * String instance.
     */
    public static final String NAME;
    /**
     * Passed unchanged to getFormattedNumber on every call. The array is built once per instance
     * and is never written.
     */
    private final Integer[] groupSizes = new Integer[]{4,8,12};
    private Drawable issuerDrawable;

    @Override
    public String formatedNumber(String unformattedNumber) {
        int unused = 2 % 2;
        int step = counterB + 83;
        counterA = step % 128;
        String formattedNumber;
        if (step % 2 != 0) {
            formattedNumber = CreditCardFormater.getFormattedNumber(unformattedNumber, groupSizes);
            int crash = 79 / 0;
        } else {
            formattedNumber = CreditCardFormater.getFormattedNumber(unformattedNumber, groupSizes);
        }
        // This last counter step does not change the returned string.
        int nextStep = counterB + 11;
        counterA = nextStep % 128;
        int parity = nextStep % 2;
        return formattedNumber;
    }

    /**
     * No check is made here, so a null drawable is kept as is and is later returned by
     * issuerLogo().
     */
    public GenericCard(Drawable issuerDrawable) {
        this.issuerDrawable = issuerDrawable;
    }

    @Override
    public Drawable issuerLogo() {
        int unused = 2 % 2;
        // counterA is updated from counterB before the field is read. The drawable returned is the
        // one stored by the constructor.
        int step = counterB + 105;
        counterA = step % 128;
        int parity = step % 2;
        Drawable issuerDrawable = this.issuerDrawable;
        if (parity != 0) {
            int crash = 67 / 0;
        }
        return issuerDrawable;
    }

    /**
     * Every path that returns loads the same R.drawable.z_tc_generica resource through
     * DrawableLoader. The asset style only chooses which counter branch runs, not the image.
     */
    public static Drawable defaultIssuerDrawable(Context context, CreditCardEditText.AssetStyle assetStyle) {
        int i3 = 2 % 2;
    int i4 = counterA;
            // counterB becomes counterA + 81 modulo 128. For example, counterA = 10 gives 91,
            // which is odd, so the code goes on to the style check.
            counterB = (i4 + 81) % 128;
            if ((i4 + 81) % 2 == 0) {
        CreditCardEditText.AssetStyle assetStyle2 = CreditCardEditText.AssetStyle.CLASSIC;
        ((Object) null).hashCode();
        throw null;
    }
    // For CLASSIC, counterB is moved forward a second time, to counterA + 119 modulo 128. Other
    // styles fall through to the final return with the same resource.
    if (assetStyle == CreditCardEditText.AssetStyle.CLASSIC) {
        int i5 = counterA + 119;
        counterB = i5 % 128;
        if (i5 % 2 == 0) {
            DrawableLoader.getDrawable(context, R.drawable.z_tc_generica);
            throw null;
        }
        return DrawableLoader.getDrawable(context, R.drawable.z_tc_generica);
    }
    return DrawableLoader.getDrawable(context, R.drawable.z_tc_generica);
}


    @Override
    public String cardName() {
        int i2 = 2 % 2;
        int step = counterB + 51;
        counterA = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            short shift = (short) (16 % Color.green(1));
            int lengthKey = 30 % View.resolveSize(1, 1);
            int seed = 2046555415 >> TextUtils.getOffsetAfter("", 0);
            float minVolume = AudioTrack.getMinVolume();
            byte mask = (byte) (99 % (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1));
            float complexToFloat = TypedValue.complexToFloat(1);
            int start = 1504657018 % (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decode(shift, lengthKey, seed, mask, start, result);
            decoded = result[0];
        } else {
            // Color.green(0), View.resolveSize(0, 0) and TypedValue.complexToFloat(0) each give
            // zero here. If getOffsetAfter is also zero and AudioTrack.getMinVolume() returns 0.0,
            // this branch passes shift 117, lengthKey -93, seed 2046555415, mask -123 and start
            // 1504657018.
            short shift = (short) (Color.green(0) + 117);
            int lengthKey = -93 - View.resolveSize(0, 0);
            int seed = 2046555415 - TextUtils.getOffsetAfter("", 0);
            float minVolume = AudioTrack.getMinVolume();
            byte mask = (byte) (-123 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            float complexToFloat = TypedValue.complexToFloat(0);
            int start = 1504657018 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            // decode writes its string into slot 0 of this one-element array, because decode
            // itself returns nothing.
            Object[] result = new Object[1];
            decode(shift, lengthKey, seed, mask, start, result);
            decoded = result[0];
        }
        String name = ((String) decoded).intern();
        // The counter is moved forward after decoding, so the next call to cardName may take the
        // other branch.
        int nextStep = counterA + 93;
        counterB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 13 / 0;
        }
        return name;
    }

    static {
        // nameSeed and the counters are assigned before decode runs, because decode and decodeName
        // read them.
        nameSeed = 101;
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        // Must come before decode: decode reads charKey, indexKey, stepKey and byteTable, and
        // initialize is what sets them.
        initialize();
        // The arguments come from small platform values shifted right by 16 or compared with zero,
        // added to the same constants that cardName uses.
        short shift = (short) (Gravity.getAbsoluteGravity(0, 0) + 117);
        int lengthKey = (ViewConfiguration.getJumpTapTimeout() >> 16) - 93;
        int seed = 2046555415 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte mask = (byte) (TextUtils.lastIndexOf("", '0') - 122);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the elapsed CPU time is added, so a positive time gives 1504657018.
        int start = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1504657017;
        Object[] result = new Object[1];
        decode(shift, lengthKey, seed, mask, start, result);
        NAME = ((String) result[0]).intern();
        int i3 = counterB + 47;
        counterA = i3 % 128;
        int parity = i3 % 2;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(short shift, int lengthKey, int seed, byte mask, int start, Object[] out) {
        // Any Throwable, checked ones included, ends up in rethrow, which throws it again without
        // decode having to declare it.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int charKey = GenericCard.charKey;
            Throwable error;
            // Each reflected call that fails breaks out of this block to the code after it, which
            // throws the underlying cause. The normal path returns from inside the block.
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = charKey;
                    args[0] = lengthKey;
                    // Method lookups are cached by integer key. Only the first use loads the class
                    // and resolves the method name, and later calls reuse the stored Method.
                    Object cached = ReflectionCache.methodCache.get(-1932739849);
                    if (cached == null) {
                        int nameLength = 3 - MotionEvent.axisFromString("");
                        int nameOffset = 1635 - ImageFormat.getBitsPerPixel(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class loadedClass = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                (char) (30706
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        cached = loadedClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, cached);
                    }
                    // Static call with a null receiver, taking (lengthKey, charKey). Its result is
                    // the number of characters to build, unless it is -1.
                    length = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                int flag;
                // flag is 1 only when the reflected call returned -1. In that case the length is
                // recomputed from a table, and flag also adds 1 to the starting position later on.
                if (length == -1) {
                    int step = decodeCounterB + 99;
                    decodeCounterA = step % 128;
                    int parity = step % 2;
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    byte[] table = GenericCard.byteTable;
                    if (table != null) {
                        int counter = decodeCounterB;
                        int step = counter + 55;
                        decodeCounterA = step % 128;
                        int parity = step % 2;
                        int tableLength = table.length;
                        // Each entry of byteTable goes through a single-argument reflected method
                        // returning a Byte. The resulting copy takes the place of the local table.
                        byte[] converted = new byte[tableLength];
                        int nextStep = counter + 19;
                        decodeCounterA = nextStep % 128;
                        int nextParity = nextStep % 2;
                        for (int index = 0; index < tableLength; index++) {
                            byte value = table[index];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object cached = ReflectionCache.methodCache.get(-553899606);
                                if (cached == null) {
                                    Class loadedClass = (Class) ReflectionCache.loadClass(19
                                            - TextUtils.lastIndexOf("", '0', 0),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1303,
                                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 50760));
                                    byte first = (byte) 2;
                                    byte second = (byte) (first - 2);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    cached = loadedClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, cached);
                                }
                                convertedValue = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            converted[index] = convertedValue;
                        }
                        table = converted;
                    }
                    if (table != null) {
                        // The index comes from a reflected call with (start, indexKey). The entry
                        // is then read from the static byteTable, not from the converted copy.
                        byte[] originalTable = GenericCard.byteTable;
                        int key = indexKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = start;
                            Object cached = ReflectionCache.methodCache.get(-1932739849);
                            if (cached == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class loadedClass = (Class) ReflectionCache.loadClass(4
                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        1636 - ExpandableListView.getPackedPositionType(0L),
                                        (char) (View.resolveSize(0, 0) + 30707));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                cached = loadedClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, cached);
                            }
                            index = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // The new length is the table entry plus charKey. Each is XORed with the
                        // same 64-bit constant and narrowed, so the sum is cut to a byte.
                        length = (byte) ((byte) (int) (originalTable[index] ^ 0x38ded71b10092fc0L)
                                + (int) (GenericCard.charKey ^ 0x38ded71b10092fc0L));
                    } else {
                        // Short-table path: the length is read at start plus the XORed indexKey,
                        // plus the XORed charKey, and the sum is cut to a short.
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (indexKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (GenericCard.charKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips all character building, so out[0] receives an
                // empty string.
                if (length > 0) {
                    int step = decodeCounterB + 79;
                    decodeCounterA = step % 128;
                    int parity = step % 2;
                    // Starting read position for the loop below. Reads go backward from here
                    // through position--.
                    state.position = start + length - 2 + (int) (indexKey ^ 0x38ded71b10092fc0L) + flag;
                    int key = stepKey;
                    Object result;
                    try {
                        // The reflected helper receives (state, seed, stepKey, builder). The first
                        // character is taken from state.current and appended to the object it
                        // returns.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = key;
                        args[1] = seed;
                        args[0] = state;
                        Object cached = ReflectionCache.methodCache.get(1461278001);
                        if (cached == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class loadedClass = (Class) ReflectionCache.loadClass(4
                                    - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 989,
                                    (char) View.combineMeasuredStates(0, 0));
                            byte first = (byte) (nameSeed & 3);
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            cached = loadedClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, cached);
                        }
                        result = ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.current);
                    // previous is seeded from the first character, because every later character
                    // is built from it.
                    state.previous = state.current;
                    byte[] table = GenericCard.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            int nextStep = decodeCounterA + 93;
                            decodeCounterB = nextStep % 128;
                            int nextParity = nextStep % 2;
                            // This XORed copy only decides whether useBytes is set. The loop below
                            // reads byteTable directly.
                            converted[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
                        }
                        table = converted;
                    }
                    int useBytes;
                    if (table != null) {
                        int nextStep = decodeCounterB + 43;
                        decodeCounterA = nextStep % 128;
                        int nextParity = nextStep % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // count starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more.
                    state.count = 1;
                    while (state.count < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (GenericCard.byteTable[state.position--] ^ 0x38ded71b10092fc0L);
                            // Each character is the previous one plus ((value + shift) ^ mask).
                            // For example, with previous 65, value 3, shift 2 and mask 0, the next
                            // character is 65 + 5 = 70.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflection wraps exceptions thrown by the target method, so the cause is thrown when
            // there is one. Otherwise the caught throwable itself is thrown.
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
     * Sets the keys and the byte table that decode reads. The static initializer calls it before
     * building NAME.
     */
    static void initialize() {
        indexKey = -1235620282;
        charKey = 269037476;
        byteTable = new byte[]{};
        stepKey = -1777523459;
    }

    /**
     * Builds last * 2 + 1 bytes. The first byte is base + 104, and each later byte adds
     * nameTable[position]. Every call in this class passes 0 for index and last, so end is 0 and
     * one byte, base + 104, is returned without touching nameTable.
     */
    private static void decodeName(byte base, int index, short last, Object[] out) {
        int position = 3 - index * 4;
        int end = last * 2;
        int value = base + 104;
        byte[] table = nameTable;
        byte[] bytes = new byte[end + 1];
        int count = -1;
        if (table == null) {
            value = end + position;
            count = -1;
        }
        while (true) {
            count++;
            bytes[count] = (byte) value;
            position++;
            if (count == end) {
                // The high-byte argument of 0 makes each byte become one char with a zero high
                // byte.
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[position];
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets checked
     * throwables pass out undeclared. The return type lets callers write throw rethrow(e), which
     * satisfies flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
