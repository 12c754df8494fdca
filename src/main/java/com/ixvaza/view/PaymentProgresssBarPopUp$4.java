/*
 * Runs when the processing text has finished sliding out to the right. It swaps in the success
 * text and starts a 300 ms ObjectAnimator that moves the text from beyond the container's left
 * side back to translation 0. PaymentProgresssBarPopUp$4$4 listens to that animator. The property
 * name the animator drives is built at runtime by decodeString. decodeString reads characters from
 * encodedBytes or encodedShorts using the static keys and helper methods reached by reflection,
 * and caches those methods in ReflectionCache.methods. decodeName supplies the reflected method
 * names, and rethrow lets checked throwables leave methods that declare none.
 */
package com.ixvaza.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Method;

import support.ReflectionCache;
import support.ShortDecodeState;

final class PaymentProgresssBarPopUp$4 extends AnimatorListenerAdapter {
    /**
     * Supplies the code units when encodedBytes is null; decodeString reads it downward from
     * state.position after XOR with the long key.
     */
    private static short[] encodedShorts;
    /**
     * Read by decodeName, indexed from position upward, only when more than one byte is requested.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * decodeCounter is only read, and its parity picks branches; decodeState and flowState only
     * receive counter values reduced modulo 128.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int flowState;
    private static int flowCounter;
    /**
     * XORed with 0x38ded71b10092fc0L and narrowed to int, this gives the offset added to
     * dataIndex; the raw value is also passed to the reflected index method.
     */
    private static int dataOffsetKey;
    /**
     * Passed raw to the reflected length method, and, after the same XOR and narrowing, added to a
     * table entry to form the length.
     */
    private static int lengthKey;
    /**
     * When non-null, the byte table takes priority over encodedShorts in both the length lookup
     * and the character loop.
     */
    private static byte[] encodedBytes;
    /**
     * Passed as the third argument to the reflected method that produces the first character.
     */
    private static int startKey;
    /**
     * Package-visible so PaymentProgresssBarPopUp$4$4 can reach the pop-up's views through the
     * static accessors.
     */
    final PaymentProgresssBarPopUp popUp;
    /**
     * Text shown once the scroll-out finishes; it comes from the string passed to loadingSuccess.
     */
    private String successText;

    static {
        nameSeed = 78;
        decodeCounter = 0;
        decodeState = 1;
        flowState = 0;
        flowCounter = 1;
        dataOffsetKey = 2131280829;
        lengthKey = 269037515;
        encodedBytes = new byte[]{};
        startKey = -1608675152;
    }

    PaymentProgresssBarPopUp$4(PaymentProgresssBarPopUp popUp, String successText) {
        this.popUp = popUp;
        this.successText = successText;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = 2 % 2;
        // When the text has left the visible area, swap it and scroll it back in from the left
        PaymentProgresssBarPopUp.getProcessingText(popUp).setText(successText);
        AppCompatTextView view = PaymentProgresssBarPopUp.getProcessingText(popUp);
        // Starts the text one half-container plus its own width to the left and ends at 0.
        // getWidth returns int, so the half is integer division. For example, an 801 px container
        // and a 200 px text give -(400 + 200) = -600 to 0.
        float[] values = {-(PaymentProgresssBarPopUp.getContainer(popUp).getWidth() / 2
                + PaymentProgresssBarPopUp.getProcessingText(popUp).getWidth()), 0.0F};
        // Each argument combines a fixed constant with a platform reading or its sign (-1, 0 or
        // 1). In order, they become decodeString's shift, length seed, builder seed, mask and data
        // index.
        short shift = (short) (-72 - TextUtils.lastIndexOf("", '0', 0));
        float minVolume = AudioTrack.getMinVolume();
        int lengthSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 12;
        int builderSeed = (ViewConfiguration.getTapTimeout() >> 16) + 1340817668;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte mask = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int dataIndex = -1862397052 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(shift, lengthSeed, builderSeed, mask, dataIndex, decoded);
        // The decoded string names the float property that ObjectAnimator animates on the text
        // view; intern returns the canonical instance of that name.
        ObjectAnimator scrollIn = ObjectAnimator.ofFloat(view, ((String) decoded[0]).intern(), values).setDuration(300L);
        // The child listener fades in the tick when this animator starts and pins translationX to
        // 0 when it ends.
        scrollIn.addListener(new PaymentProgresssBarPopUp$4$4(this));
        scrollIn.start();
        // The counter advanced by 77 is stored modulo 128 in flowState.
        int flow = flowCounter + 77;
        flowState = flow % 128;
        if (flow % 2 != 0) {
            int quotient = 46 / 0;
        }
    }

    // Decodes an obfuscated string from encodedBytes or encodedShorts into result[0]
    private static void decodeString(short shift, int lengthSeed, int builderSeed, byte mask, int dataIndex,
            Object[] result) {
        // Every throwable from the reflective calls, including checked ones, ends at the outer
        // catch and leaves through rethrow.
        try {
            int remainder = 2 % 2;
            // state carries the read position, the current and previous characters, and the loop
            // counter across the reflected calls.
            ShortDecodeState state = new ShortDecodeState();
            StringBuilder builder = new StringBuilder();
            int key = lengthKey;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    // The first call loads the class with ReflectionCache.loadClass, resolves the
                    // name with decodeName and caches the Method under this key; later calls reuse
                    // it. The same key is used again when looking up the table index.
                    Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        Class keyClass = (Class) ReflectionCache.loadClass(4 - Color.argb(0, 0, 0, 0),
                                1636 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (30707 - Gravity.getAbsoluteGravity(0, 0)));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second - 1), name);
                        method = keyClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    // A result of -1 means the length must come from a table entry rather than
                    // from this call.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Reflection failures skip to the shared handler after the block, which throws
                    // the wrapped cause when there is one.
                    error = thrown;
                    break decode;
                }
                int fromTable;
                // fromTable takes the parity of decodeCounter + 1. decodeCounter starts at 0 and
                // nothing in this class changes it, so this gives 1 when length is -1.
                if (length == -1) {
                    int counter = decodeCounter + 1;
                    decodeState = counter % 128;
                    if (counter % 2 != 0) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // The local copy is replaced by a byte-by-byte mapping through a reflected
                    // int-to-Byte method; the static field itself is left unchanged.
                    byte[] encodedBytes = PaymentProgresssBarPopUp$4.encodedBytes;
                    if (encodedBytes != null) {
                        int count = encodedBytes.length;
                        byte[] mapped = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte value = encodedBytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class byteClass = (Class) ReflectionCache.loadClass(21
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            1303 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                            (char) (50759 - TextUtils.lastIndexOf("", '0', 0)));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 2);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second - 3), name);
                                    method = byteClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mapped[index] = byteValue;
                        }
                        encodedBytes = mapped;
                    }
                    if (encodedBytes != null) {
                        // The table entry is taken from the static array, not from the mapped
                        // local copy.
                        byte[] tableBytes = PaymentProgresssBarPopUp$4.encodedBytes;
                        int offsetKey = dataOffsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = dataIndex;
                            Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                int classIndex = 4 - Color.alpha(0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class keyClass = (Class) ReflectionCache.loadClass(classIndex,
                                        1637 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (30707 - (ViewConfiguration.getScrollDefaultDelay() >> 16)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 1), name);
                                method = keyClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // Both terms are narrowed before adding, and the sum is cast to byte, so a
                        // table length lies between -128 and 127.
                        length = (byte) ((byte) (int) (tableBytes[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                    } else {
                        // The short table is indexed by dataIndex plus the derived offset; the sum
                        // is narrowed to short.
                        length = (short) ((short) (int) (encodedShorts[dataIndex
                                + (int) (dataOffsetKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips the loop, leaving result[0] as an empty string.
                if (length > 0) {
                    // The position starts at the far end of the entry and is decremented per
                    // character, so the text is read backwards; fromTable moves the start by one.
                    state.position = dataIndex + length - 2 + (int) (dataOffsetKey ^ 0x38ded71b10092fc0L) + fromTable;
                    int start = startKey;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = start;
                        args[1] = builderSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int classIndex = 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            int classOffset = 989 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class firstCharClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) -second, name);
                            method = firstCharClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        // The reflected call receives the state, builderSeed, startKey and the
                        // builder, and its return value is used as a StringBuilder. state.current,
                        // as that call leaves it, becomes the first character.
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Reflection wraps the callee's exception, so the cause is thrown in its
                        // place when present.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((StringBuilder) target).append(state.current);
                    state.previous = state.current;
                    byte[] encodedBytes = PaymentProgresssBarPopUp$4.encodedBytes;
                    if (encodedBytes != null) {
                        int count = encodedBytes.length;
                        byte[] mapped = new byte[count];
                        for (int index = 0; index < count; index++) {
                            // XOR with the long key keeps only its low byte after the int and byte
                            // casts.
                            mapped[index] = (byte) (int) (encodedBytes[index] ^ 0x38ded71b10092fc0L);
                        }
                        encodedBytes = mapped;
                    }
                    int useBytes;
                    // A byte table, when present, decides the source for every remaining
                    // character.
                    if (encodedBytes != null) {
                        int counter = decodeCounter + 91;
                        decodeState = counter % 128;
                        int parity = counter % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    state.counter = 1;
                    // The counter starts at 1 because the first character is already appended, so
                    // exactly length characters are produced in total.
                    while (state.counter < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (PaymentProgresssBarPopUp$4.encodedBytes[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            // Each character is the previous one plus a delta. For example,
                            // previous 'A' (65) with value + shift = 2 and mask 0 gives 'C' (67).
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                        int counter = decodeCounter + 81;
                        decodeState = counter % 128;
                        int parity = counter % 2;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Reached only through a break from a failed reflective call.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a reflective member name from nameBytes into result[0]
    private static void decodeName(byte length, int seed, byte start, Object[] result) {
        int scaledLength = length * 3;
        int position = start + 4;
        byte[] data = nameBytes;
        int value = seed + 104;
        byte[] out = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int index;
        if (data == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            out[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The deprecated String(byte[], int) constructor sets each char's high byte to the
                // given 0, so every byte maps to a char from 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            value += data[position];
            index = next;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
