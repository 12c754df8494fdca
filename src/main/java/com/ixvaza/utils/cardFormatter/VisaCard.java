/*
 * Recognises card numbers whose first character is '4', formats them by handing this card's break
 * values to the shared CreditCardFormatter routine, and supplies a display name. The name, in both
 * the static NAME field and getName, is built at run time by decode. decode maps each input code
 * through the keyChars table, subtracts an adjustment returned by a reflectively resolved method,
 * and writes the string into a one-element result array. Methods found by reflection are stored in
 * ReflectionCache.methodCache under fixed integer keys, so each lookup runs once. The static block
 * must call $initStaticFields before decode, because decode reads keyChars, charShift and both
 * mode flags.
 */
package com.ixvaza.utils.cardFormatter;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;

public class VisaCard extends CreditCardFormatter {
    /**
     * Values passed to CreditCardFormatter.getFormattedNumber for this card type. They are set
     * once in the constructor and never reassigned.
     */
    private final Integer[] groupSizes;

    /**
     * Table read by buildString. Each byte after the first output byte is subtracted from the
     * running value.
     */
    private static final byte[] dataBytes;
    private static final int magicNumber;
    /**
     * The four counters are reassigned modulo 128 on each call, so they stay in 0..127.
     */
    private static int counterA;
    private static int counterB;
    private static int iconCounter;
    private static int emCounter;
    /**
     * Key table that decode maps element by element. decode indexes the mapped copy with each
     * input code.
     */
    private static char[] keyChars;
    /**
     * decode tests useByteInput first, then useCharInput, and falls back to the int input only
     * when both are false.
     */
    private static boolean useCharInput;
    /**
     * Passed through a reflectively resolved int method to give the amount subtracted from every
     * decoded character.
     */
    private static int charShift;
    private static boolean useByteInput;
    public static final String NAME;

    static {
        dataBytes = new byte[]{};
        magicNumber = 0x93;
        counterA = 0;
        counterB = 1;
        iconCounter = 0;
        emCounter = 1;
        // Must run before the decode call below, because these statics have no inline initialisers
        // and decode dereferences keyChars and reads the flags.
        $initStaticFields();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction (-1, 0 or 1) is subtracted from 128, so the offset is
        // 127, 128 or 129.
        int offset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        byte[] input = {};

        Object[] result = new Object[1];
        // decode writes its string into result[0], so the array needs exactly one slot.
        VisaCard.decode(offset, input, null, null, result);

        // intern returns the canonical pooled instance of the decoded string.
        NAME = ((String) result[0]).intern();
        int step = iconCounter + 15;
        emCounter = step % 128;
        int parity = step % 2;
    }

    public VisaCard() {
        this.groupSizes = new Integer[]{4, 8, 12};
    }

    /**
     * A null argument makes isEmpty throw NullPointerException. handled is cleared for a non-empty
     * string whose first character is not '4'.
     */
    public static boolean canHandleCard(String cardNumber) {
        int zero = 2 % 2;
        int step = iconCounter + 39;
        emCounter = step % 128;
        int parity = step % 2;
        boolean handled = true;
        check: {
            if (parity == 0) {
                if (cardNumber.isEmpty()) {
                    break check;
                }
            } else if (cardNumber.isEmpty()) {
                handled = false;
                break check;
            }
            int next = iconCounter + 125;
            emCounter = next % 128;
            int nextParity = next % 2;
            if (cardNumber.charAt(0) != '4') {
                handled = false;
            }
        }
        int last = iconCounter + 125;
        emCounter = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return handled;
    }

    @Override
    public String getFormattedNumber(String cardNumber) {
        int zero = 2 % 2;
        int step = emCounter + 123;
        iconCounter = step % 128;
        int parity = step % 2;
        // Formatting is delegated entirely to the shared static routine with this instance's
        // values, so it is stateless per call.
        String formattedNumber = CreditCardFormatter.getFormattedNumber(cardNumber, this.groupSizes);
        int next = emCounter + 95;
        iconCounter = next % 128;
        int nextParity = next % 2;
        return formattedNumber;
    }

    @Override
    public String getName() {
        int zero = 2 % 2;
        int step = emCounter + 85;
        iconCounter = step % 128;
        int parity = step % 2;
        // Offset for decode, computed the same way NAME's is and passed to the same decode
        // routine.
        int offset = 127 - TextUtils.indexOf("", "", 0, 0);
        byte[] input = {};
        Object[] result = new Object[1];
        decode(offset, input, null, null, result);
        String name = ((String) result[0]).intern();
        int next = emCounter + 87;
        iconCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    /**
     * Builds a byte string into result[0]. The output has 1 - 4 * lengthParam bytes, so
     * lengthParam -1 gives 5 bytes and lengthParam 0 gives 1. The first byte is 101 - 2 * seed.
     * Each later byte is the previous value minus source[position], where position starts at 4 - 4
     * * offsetParam and rises by one per byte.
     */
    private static void buildString(int seed, short offsetParam, short lengthParam, Object[] result) {
        int lengthFactor = lengthParam * 4;
        int position = 3 - offsetParam * 4;
        byte[] source = dataBytes;
        int value = 101 - seed * 2;
        byte[] output = new byte[1 - lengthFactor];
        int lastIndex = 0 - lengthFactor;
        int index;
        if (source == null) {
            // When the table is null the start value is recomputed from position. That path ends
            // in an exception if a second byte is needed, because source is then dereferenced.
            value = -value + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            output[index] = (byte) value;
            if (index == lastIndex) {
                // The String(byte[], int hibyte) constructor puts each byte into the low 8 bits of
                // a char with a high byte of 0.
                result[0] = new String(output, 0);
                return;
            }
            index++;
            value = -source[position] + value;
        }
    }

    /**
     * Sets the decode inputs. Since useByteInput is true, decode takes its byte branch.
     */
    static void $initStaticFields() {
        VisaCard.keyChars = new char[]{};
        VisaCard.useCharInput = true;
        VisaCard.charShift = -5209004;
        VisaCard.useByteInput = true;
    }

    // Decodes one of the three inputs (chosen by the static flags) into result[0], using reflectively resolved helpers.
    private static void decode(int offset, byte[] byteInput, char[] charInput, int[] intInput, Object[] result) {
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] keys = VisaCard.keyChars;
            Throwable failure;
            decoding: {
                // Each key goes through a reflective char method, and the results are written to a
                // fresh array, so keyChars itself is left unchanged between calls.
                if (keys != null) {
                    int step = counterA + 81;
                    counterB = step % 128;
                    int length;
                    char[] mapped;
                    if (step % 2 == 0) {
                        length = keys.length;
                        mapped = new char[length];
                    } else {
                        length = keys.length;
                        mapped = new char[length];
                    }
                    for (int k = 0; k < length; k++) {
                        char key = keys[k];
                        char charValue;
                        try {
                            Object[] args = {(int) key};
                            // The Method is resolved and stored only when this cache key is
                            // absent. Later calls reuse the stored instance.
                            Object cached = ReflectionCache.methodCache.get(398342046);
                            if (cached == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                cached = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 9, Drawable.resolveOpacity(0, 0) + 74,
                                        (char) (31281 - ExpandableListView.getPackedPositionChild(0L))))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(398342046, cached);
                            }
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            // Records the error and leaves the labelled block. The rethrow code
                            // after it unwraps a reflective wrapper.
                            failure = e;
                            break decoding;
                        }
                        mapped[k] = charValue;
                    }
                    keys = mapped;
                }
                // The adjustment is computed once per decode call and subtracted from every output
                // character below.
                int shift = VisaCard.charShift;
                int adjustment;
                try {
                    Object[] args = {shift};
                    Object cached = ReflectionCache.methodCache.get(-648424628);
                    if (cached == null) {
                        int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
                        int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1435;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class owner = (Class) ReflectionCache.loadClass(first, second,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                        byte seed = (byte) 0;
                        byte lengthByte = (byte) seed;
                        Object[] methodName = new Object[1];
                        buildString(seed, lengthByte, (byte) lengthByte, methodName);
                        cached = owner.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methodCache.put(-648424628, cached);
                    }
                    adjustment = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                if (useByteInput) {
                    cursor.length = byteInput.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int step = counterA + 19;
                        counterB = step % 128;
                        int parity = step % 2;
                        // Input is read from its last element backwards, so the output is the
                        // reverse of the mapped sequence. The signed byte plus offset becomes the
                        // key index; for example byte -127 with offset 127 selects keys[0].
                        decoded[cursor.index] = (char) (keys[byteInput[cursor.length - 1
                                - cursor.index] + offset] - adjustment);
                        try {
                            // The loop relies on this call to advance cursor.index. Without it the
                            // while condition never changes.
                            Object[] args = {cursor, cursor};
                            Object cached = ReflectionCache.methodCache.get(-1829869348);
                            if (cached == null) {
                                int first = 3 - android.os.Process.getGidForName("");
                                int second = 1489 - TextUtils.getCapsMode("", 0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class owner = (Class) ReflectionCache.loadClass(first, second,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte seed = (byte) (magicNumber & 5);
                                byte lengthByte = (byte) (seed - 1);
                                Object[] methodName = new Object[1];
                                buildString(seed, lengthByte, (byte) lengthByte, methodName);
                                cached = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, cached);
                            }
                            // advances the cursor
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (useCharInput) {
                    cursor.length = charInput.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int step = counterA + 61;
                        counterB = step % 128;
                        int parity = step % 2;
                        // This branch subtracts offset from each char code instead of adding it,
                        // then reverses the order the same way.
                        decoded[cursor.index] = (char) (keys[charInput[cursor.length - 1
                                - cursor.index] - offset] - adjustment);
                        try {
                            Object[] args = {cursor, cursor};
                            Object cached = ReflectionCache.methodCache.get(-1829869348);
                            if (cached == null) {
                                Class owner = (Class) ReflectionCache.loadClass(4
                                        - KeyEvent.keyCodeFromString(""), View.combineMeasuredStates(0, 0) + 1489,
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte seed = (byte) (magicNumber & 5);
                                byte lengthByte = (byte) (seed - 1);
                                Object[] methodName = new Object[1];
                                buildString(seed, lengthByte, (byte) lengthByte, methodName);
                                cached = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, cached);
                            }
                            // advances the cursor
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            // Here errors are unwrapped and thrown directly rather than through
                            // the failure variable.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    String text = new String(decoded);
                    int step = counterB + 41;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    result[0] = text;
                    return;
                }
                // The int branch advances the cursor itself, so it needs no reflective call.
                cursor.length = intInput.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (keys[intInput[cursor.length - 1
                            - cursor.index] - offset] - adjustment);
                    cursor.index++;
                }
                result[0] = new String(decoded);
                return;
            }
            // A reflective call wraps the invoked method's exception, so the cause is thrown when
            // present. Otherwise the throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler
            // that the method cannot fall through.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casting to the erased type T lets a checked throwable leave decode without a throws clause.
     * At this call site T is inferred as RuntimeException.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
