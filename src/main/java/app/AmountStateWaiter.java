/*
 * Blocks the calling thread until an amount decision arrives. It asks the owner for an amount and
 * then polls amountState every 20 ms until code outside this method moves the value away from
 * WAITING_AMOUNT. SET_AMOUNT yields true and resets the state so the next call waits again.
 * CANCEL_AMOUNT or any other value yields false. decryptString and buildString build strings at
 * run time, and those strings are used as method names for reflective calls. Checked exceptions
 * from any step are rethrown unchecked through sneakyThrow.
 */
package app;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import support.ReflectionCache;
import o.ObservableRetryWhen;

public final class AmountStateWaiter {

    /**
     * Shared between this waiter and whatever code reports the outcome. The poll loop only ends
     * once this field is written.
     */
    String amountState = "WAITING_AMOUNT";
    private AmountRequestHandler owner;

    protected final boolean waitSetAmountState() {
        try {
            LogHelper.debug("waitSetAmountState start");
            // An amount that is already set returns at once without asking the owner. The state is
            // not reset on this path, so a later call also returns true immediately.
            if (amountState.equals("SET_AMOUNT")) {
                return true;
            }

            // Any leftover value, such as an earlier CANCEL_AMOUNT, is cleared before asking.
            // Otherwise the poll loop below would end before the owner answers.
            amountState = "WAITING_AMOUNT";
            owner.requestAmount();
            // Polls until the owner moves the state away from WAITING_AMOUNT
            while (amountState.trim().equals("WAITING_AMOUNT")) {
                try {
                    Thread.sleep(20L);
                } catch (InterruptedException e) {
                    // On interruption, a method name is built and that no-argument Throwable
                    // method is invoked on the InterruptedException. Polling continues only if
                    // that call returns normally.
                    try {
                        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 600398278;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char seed = (char) (35327 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        char[] keySource = {};
                        char[] input = {};
                        char[] maskSource = {};
                        java.lang.Object[] name = new java.lang.Object[1];
                        decryptString(offset, seed, keySource, input, maskSource, name);
                        Throwable.class.getMethod((String) name[0], null).invoke(e, null);
                    } catch (Throwable thrown) {
                        // Reflective invocation wraps failures in another throwable, so the
                        // wrapped cause is rethrown in preference to the wrapper.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            }
            LogHelper.info("getWaitSetAmountState = " + amountState);

            if (amountState.equals("CANCEL_AMOUNT")) {
                return false;
            }
            if (amountState.equals("SET_AMOUNT")) {
                amountState = "WAITING_AMOUNT";
                return true;
            }

            // Reached when the loop ended on a value that is neither CANCEL_AMOUNT nor SET_AMOUNT.
            return false;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    protected AmountStateWaiter(AmountRequestHandler owner) {
        this.owner = owner;
    }
    /**
     * Read by buildString as the series of increments added to each successive byte.
     */
    private static final byte[] keyBytes = {};
    private static final int keyLength = 52;
    private static long longMask;
    private static int intMask;
    private static char charMask;

    static {
        // Each of these three masks is XORed with the same 64-bit constant in decryptString before
        // it enters an output character.
        longMask = -3555074282949716729L;
        intMask = -1171367551;
        charMask = '\u5981';
    }

    // Decodes an obfuscated string into output[0], resolving its helper methods by reflection
    private static void decryptString(int offset, char seed, char[] keySource, char[] input, char[] maskSource,
            java.lang.Object[] output) {
        // The arrays that come in are copied, so the changes made to key and mask during decoding
        // never reach the caller's arrays. Before decoding, the first mask char is XORed with seed
        // and offset is added to key[2]. This requires at least one mask char and three key chars.
        try {
            // Carries the loop position in CipherOutputStream and hands a new mask char back
            // through isValidPerfMetric after each update call.
            ObservableRetryWhen state = new ObservableRetryWhen();
            int maskLength = maskSource.length;
            char[] mask = new char[maskLength];
            int keyCount = keySource.length;
            char[] key = new char[keyCount];
            System.arraycopy(maskSource, 0, mask, 0, maskLength);
            System.arraycopy(keySource, 0, key, 0, keyCount);
            mask[0] ^= seed;
            key[2] += (char) offset;
            int length = input.length;
            char[] result = new char[length];
            state.CipherOutputStream = 0;
            // Each pass obtains two indices from the state, feeds the state a scaled mask and a
            // key char, derives a replacement key char, and then writes one output char.
            while (state.CipherOutputStream < length) {
                Throwable failure;
                step: {
                    int keyIndex;
                    int maskIndex;
                    try {
                        java.lang.Object[] args = {state};
                        // Each helper method is resolved once by class and built name, then cached
                        // in ReflectionCache.methodCache under a fixed integer key, so later
                        // characters skip the lookup.
                        java.lang.Object method = ReflectionCache.methodCache.get(1264827685);
                        if (method == null) {
                            int nameLength = 14 - KeyEvent.getDeadChar(0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) ReflectionCache.resolveClass(nameLength,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 971,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                            byte start = (byte) -1;
                            byte nameSeed = (byte) (start + 3);
                            java.lang.Object[] name = new java.lang.Object[1];
                            buildString(start, nameSeed, (byte) (nameSeed - 2), name);
                            method = type.getMethod((String) name[0], java.lang.Object.class);
                            ReflectionCache.methodCache.put(1264827685, method);
                        }
                        keyIndex = (Integer) ((Method) method).invoke(null, args);
                        java.lang.Object[] maskArgs = {state};
                        java.lang.Object maskMethod = ReflectionCache.methodCache.get(1116259111);
                        if (maskMethod == null) {
                            Class type = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("",
                                    "", 0) + 39, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 524,
                                    (char) TextUtils.indexOf("", ""));
                            byte start = (byte) -1;
                            byte nameSeed = (byte) -start;
                            java.lang.Object[] name = new java.lang.Object[1];
                            buildString(start, nameSeed, (byte) (nameSeed - 1), name);
                            maskMethod = type.getMethod((String) name[0], java.lang.Object.class);
                            ReflectionCache.methodCache.put(1116259111, maskMethod);
                        }
                        maskIndex = (Integer) ((Method) maskMethod).invoke(null, maskArgs);
                    } catch (Throwable thrown) {
                        // Leaves the labelled block so the shared code after it can unwrap and
                        // rethrow the failure.
                        failure = thrown;
                        break step;
                    }
                    // The position is taken modulo 4, so positions 0, 4 and 8 all read mask[0].
                    // The mask therefore needs at least four entries.
                    int scaledMask = mask[state.CipherOutputStream % 4] * 32718;
                    char keyChar = key[keyIndex];
                    try {
                        java.lang.Object[] args = new java.lang.Object[3];
                        args[2] = (int) keyChar;
                        args[1] = scaledMask;
                        args[0] = state;
                        java.lang.Object method = ReflectionCache.methodCache.get(-1432081152);
                        if (method == null) {
                            int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 23;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            Class type = (Class) ReflectionCache.resolveClass(nameLength,
                                    307 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) (TextUtils.lastIndexOf("", '0') + 1));
                            byte start = (byte) -1;
                            byte nameSeed = (byte) (start + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            buildString(start, nameSeed, (byte) nameSeed, name);
                            method = type.getMethod((String) name[0], java.lang.Object.class, int.class,
                                    int.class);
                            ReflectionCache.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    int scaledNext = mask[maskIndex] * 32718;
                    char nextKeyChar = key[keyIndex];
                    char nextChar;
                    try {
                        java.lang.Object[] args = new java.lang.Object[2];
                        args[1] = (int) nextKeyChar;
                        args[0] = scaledNext;
                        java.lang.Object method = ReflectionCache.methodCache.get(350408302);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 33;
                            int nameOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 131;
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.resolveClass(nameLength, nameOffset,
                                    (char) (18516
                                    - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1))))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, method);
                        }
                        nextChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // The key and the mask are both rewritten at the index returned by the second
                    // lookup, so every later character depends on the ones decoded before it.
                    key[maskIndex] = nextChar;
                    mask[maskIndex] = state.isValidPerfMetric;
                    int position = state.CipherOutputStream;
                    char inputChar = input[state.CipherOutputStream];
                    // The output char is the updated mask char XOR the input char XOR the three
                    // static masks, each first XORed with the same constant. The result is
                    // narrowed to a char.
                    result[position] = (char) (int) (mask[maskIndex] ^ inputChar ^ (longMask ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (intMask ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (charMask ^ 0x71dff9d7ba2e5981L));
                    state.CipherOutputStream++;
                    continue;
                }
                // Runs only when a reflective step broke out of the block. The underlying cause is
                // thrown if one exists, and otherwise the failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            output[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces count * 4 + 1 bytes, so a count of 1 gives 5 bytes. The first byte is 116 - seed *
     * 3, with start + 4 added when keyBytes is null. Each later byte adds keyBytes at the next
     * index, starting from start + 5.
     */
    private static void buildString(int start, short seed, short count, java.lang.Object[] output) {
        int length = count * 4 + 1;
        byte[] data = keyBytes;
        int index = start + 4;
        int value = 116 - seed * 3;
        byte[] bytes = new byte[length];
        int pos;
        if (data == null) {
            pos = 0;
            value = index + value;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            bytes[pos] = (byte) value;
            if (++pos == length) {
                // This byte-array String constructor uses 0 as the high byte, so each byte becomes
                // one char in the range 0 to 255.
                output[0] = new String(bytes, 0);
                return;
            }
            value += data[index];
        }
    }

    /**
     * The unchecked cast to T is erased, so the throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
