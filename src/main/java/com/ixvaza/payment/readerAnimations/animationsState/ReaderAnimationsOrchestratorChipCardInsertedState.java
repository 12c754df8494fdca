/*
 * Reacts to reader-animation events while the orchestrator is in the chip-card-inserted state.
 * Each handler writes an error-level log entry, and some then call the orchestrator to cancel the
 * running animation, start the chip card animation, or move the reader to the chip waiting
 * position. Tag and message text come from decodeLogTag and decodeLogMessage, which look up static
 * helper methods by reflection, resolve them once and keep them in ReflectionCache.methodCache
 * under fixed integer keys. Static counters shared by all instances are stepped on each call, and
 * their parity picks which of two branches computes the seed and length arguments.
 */
package com.ixvaza.payment.readerAnimations.animationsState;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;

import java.lang.reflect.Method;

import support.MessageCipherState;
import support.ReflectionCache;
import support.TagCipherState;

/**
 * State object bound to one orchestrator through the superclass; all mutable data here is static,
 * so every instance and thread shares the same counters and key values.
 */
public class ReaderAnimationsOrchestratorChipCardInsertedState extends ReaderAnimationsOrchestratorState {

    @Override
    public void startReaderReadyAnimation() {
        int unused = 2 % 2;
        // Counters step by an odd constant modulo 128; with the initial stateCounterB of 1 this
        // stores 72 into stateCounterA.
        int counter = stateCounterB + 71;
        stateCounterA = counter % 128;
        int parity = counter % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The seed is 18948 minus the sign of the elapsed CPU time, so a positive time gives
        // 18947, the value several other handlers pass as their tag seed.
        int seed = 18948 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char[] chars = {};
        Object[] out = new Object[1];
        decodeLogTag(seed, chars, out);
        // Interning lets repeated log tags share one String instance from the pool.
        String tag = ((String) out[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        // The message seed is 56359 minus the sign of the minimum volume; a zero minimum volume
        // leaves 56359.
        int messageSeed = 56359 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        char[] messageChars = {};
        Object[] messageOut = new Object[1];
        decodeLogTag(messageSeed, messageChars, messageOut);
        // Both strings come from decodeLogTag with different seeds; this handler only logs and
        // changes no animation.
        Log.e(tag, ((String) messageOut[0]).intern());
        int next = stateCounterA + 29;
        stateCounterB = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public void startCardAnimation(boolean printCard) {
        int unused = 2 % 2;
        // Starting from stateCounterA of 0 this yields 115, an odd value, so a first call here
        // takes the else branch.
        int counter = stateCounterA + 115;
        stateCounterB = counter % 128;
        String tag;
        Object message;
        if (counter % 2 == 0) {
            int seed = 31415 << ViewConfiguration.getJumpTapTimeout() / 60;
            char[] chars = {};
            Object[] out = new Object[1];
            decodeLogTag(seed, chars, out);
            tag = ((String) out[0]).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 37 >> (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1);
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeLogMessage(length, messageChars, messageOut);
            message = messageOut[0];
        } else {
            // Jump-tap timeouts below 65536 shift to 0, giving a seed of 18947.
            int seed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 18947;
            char[] chars = {};
            Object[] out = new Object[1];
            decodeLogTag(seed, chars, out);
            tag = ((String) out[0]).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            // A positive maximum volume adds 1, so the length is 18; decodeLogMessage keeps only
            // that many chars of its result.
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17;
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeLogMessage(length, messageChars, messageOut);
            message = messageOut[0];
        }
        // Whichever branch ran, tag and message are each assigned once before this shared log
        // call.
        Log.e(tag, ((String) message).intern());
    }

    @Override
    public void stopCardAnimations() {
        int unused = 2 % 2;
        int counter = stateCounterB + 61;
        stateCounterA = counter % 128;
        String tag;
        Object message;
        if (counter % 2 != 0) {
            int seed = 121 % KeyEvent.keyCodeFromString("");
            char[] chars = {};
            Object[] out = new Object[1];
            decodeLogTag(seed, chars, out);
            tag = ((String) out[0]).intern();
            int length = 126 % (ViewConfiguration.getMinimumFlingVelocity() % 41);
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeLogMessage(length, messageChars, messageOut);
            message = messageOut[0];
        } else {
            // The seed is 18947 plus the key code found for an empty name.
            int seed = KeyEvent.keyCodeFromString("") + 18947;
            char[] chars = {};
            Object[] out = new Object[1];
            decodeLogTag(seed, chars, out);
            tag = ((String) out[0]).intern();
            // Minimum fling velocities under 65536 shift to 0, leaving a length of 18.
            int length = 18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeLogMessage(length, messageChars, messageOut);
            message = messageOut[0];
        }
        Log.e(tag, ((String) message).intern());
        // Logging comes before the cancel request, so the entry is written even if cancellation
        // throws.
        getOrchestrator().cancelRunningAnimation();
    }

    @Override
    public void chipCardInserted() {
        int unused = 2 % 2;
        int counter = stateCounterA + 55;
        stateCounterB = counter % 128;
        String tag;
        Object message;
        if (counter % 2 == 0) {
            int seed = 21921 >> ViewConfiguration.getMaximumFlingVelocity() - 49;
            char[] chars = {};
            Object[] out = new Object[1];
            decodeLogTag(seed, chars, out);
            tag = ((String) out[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int messageSeed = 23047 % (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeLogTag(messageSeed, messageChars, messageOut);
            message = messageOut[0];
        } else {
            // Maximum fling velocities under 65536 shift to 0, so the seed becomes 18947.
            int seed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18947;
            char[] chars = {};
            Object[] out = new Object[1];
            decodeLogTag(seed, chars, out);
            tag = ((String) out[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // A thread time of zero or more is greater than -1, so the comparison gives 1 and the
            // message seed is 7669.
            int messageSeed = 7670 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeLogTag(messageSeed, messageChars, messageOut);
            message = messageOut[0];
        }
        Log.e(tag, ((String) message).intern());
        int next = stateCounterB + 37;
        stateCounterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void hideChipCardAnimationEnded() {
        int unused = 2 % 2;
        int counter = stateCounterB + 121;
        stateCounterA = counter % 128;
        String tag;
        Object message;
        if (counter % 2 != 0) {
            int seed = 22385 / (ViewConfiguration.getKeyRepeatDelay() / 67);
            char[] chars = {};
            Object[] out = new Object[1];
            decodeLogTag(seed, chars, out);
            tag = ((String) out[0]).intern();
            int length = 124 << TextUtils.getTrimmedLength("");
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeLogMessage(length, messageChars, messageOut);
            message = messageOut[0];
        } else {
            // Key repeat delays under 65536 shift to 0, so the seed is 18947.
            int seed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18947;
            char[] chars = {};
            Object[] out = new Object[1];
            decodeLogTag(seed, chars, out);
            tag = ((String) out[0]).intern();
            // getTrimmedLength of an empty string is 0, so the message length here is 26.
            int length = TextUtils.getTrimmedLength("") + 26;
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeLogMessage(length, messageChars, messageOut);
            message = messageOut[0];
        }
        Log.e(tag, ((String) message).intern());
        // Once the hide animation ends, the chip card animation is started again through the
        // orchestrator.
        getOrchestrator().startChipCardAnimation();
    }

    @Override
    public void chipCardAnimationEnded() {
        int unused = 2 % 2;
        int counter = stateCounterA + 23;
        stateCounterB = counter % 128;
        int parity = counter % 2;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The seed is 18947 minus the sign of the packed position for group 0.
        int seed = 18947 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char[] chars = {};
        Object[] out = new Object[1];
        decodeLogTag(seed, chars, out);
        String tag = ((String) out[0]).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // A non-negative thread time compares above -1 and gives 1, so the message length is 22.
        int length = 23 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char[] messageChars = {};
        Object[] messageOut = new Object[1];
        decodeLogMessage(length, messageChars, messageOut);
        Log.e(tag, ((String) messageOut[0]).intern());
        int next = stateCounterB + 13;
        stateCounterA = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public void readerToChipWaitingPositionAnimationEnded() {
        int unused = 2 % 2;
        int counter = stateCounterA + 81;
        stateCounterB = counter % 128;
        int parity = counter % 2;
        // The seed is 18947 minus the opacity resolved from two zero opacities.
        int seed = 18947 - Drawable.resolveOpacity(0, 0);
        char[] chars = {};
        Object[] out = new Object[1];
        decodeLogTag(seed, chars, out);
        String tag = ((String) out[0]).intern();
        // Thread ids below 2^22 shift to 0, so 41 chars of the decoded message are kept.
        int length = (android.os.Process.myTid() >> 22) + 41;
        char[] messageChars = {};
        Object[] messageOut = new Object[1];
        decodeLogMessage(length, messageChars, messageOut);
        Log.e(tag, ((String) messageOut[0]).intern());
        // Reaching the chip waiting position triggers the chip card animation.
        getOrchestrator().startChipCardAnimation();
        int next = stateCounterA + 115;
        stateCounterB = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public boolean isStateChip() {
        int unused = 2 % 2;
        // The result is the parity of stateCounterB plus 79. With the initial stateCounterB of 1
        // the sum is 80, so it returns true, stores 80 in stateCounterA, and sets stateCounterB to
        // 17 (80 + 65 = 145, and 145 mod 128 = 17).
        int counter = stateCounterB + 79;
        int next = counter % 128;
        stateCounterA = next;
        boolean result = counter % 2 == 0;
        next += 65;
        stateCounterB = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public void readerToInitialPositionAnimationEnded() {
        int unused = 2 % 2;
        int counter = stateCounterB + 37;
        stateCounterA = counter % 128;
        int parity = counter % 2;
        // The seed is 18947 minus the size resolved from an all-zero measure request.
        int seed = 18947 - View.resolveSizeAndState(0, 0, 0);
        char[] chars = {};
        Object[] out = new Object[1];
        decodeLogTag(seed, chars, out);
        String tag = ((String) out[0]).intern();
        // Double-tap timeouts under 65536 shift to 0, so the message seed is 24049.
        int messageSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24049;
        char[] messageChars = {};
        Object[] messageOut = new Object[1];
        decodeLogTag(messageSeed, messageChars, messageOut);
        Log.e(tag, ((String) messageOut[0]).intern());
        // After the reader returns to its initial position, it is sent on to the chip waiting
        // position.
        getOrchestrator().startReaderToChipWaitingPositionAnimation();
        int next = stateCounterB + 79;
        stateCounterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void swipeCardAnimationEnded() {
        int unused = 2 % 2;
        int counter = stateCounterB + 99;
        stateCounterA = counter % 128;
        String tag;
        Object message;
        if (counter % 2 != 0) {
            int seed = 11082 >>> ExpandableListView.getPackedPositionType(1L);
            char[] chars = {};
            Object[] out = new Object[1];
            decodeLogTag(seed, chars, out);
            tag = ((String) out[0]).intern();
            int messageSeed = 9380 << ViewConfiguration.getMaximumDrawingCacheSize() + 103;
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeLogTag(messageSeed, messageChars, messageOut);
            message = messageOut[0];
        } else {
            // The seed is the packed position type of 0L offset by 18947.
            int seed = ExpandableListView.getPackedPositionType(0L) + 18947;
            char[] chars = {};
            Object[] out = new Object[1];
            decodeLogTag(seed, chars, out);
            tag = ((String) out[0]).intern();
            // Drawing cache sizes below 2^24 shift to 0, so the message seed is 9749.
            int messageSeed = 9749 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeLogTag(messageSeed, messageChars, messageOut);
            message = messageOut[0];
        }
        Log.e(tag, ((String) message).intern());
        // A finished swipe animation also moves the reader to the chip waiting position, the same
        // step the initial-position handler takes.
        getOrchestrator().startReaderToChipWaitingPositionAnimation();
    }

    static {
        // stateCounterB starts at 1 and stateCounterA at 0, which sets the parity the first
        // handler call sees.
        seedByte = 173;
        toggleIndexA = 0;
        toggleIndexB = 1;
        stateCounterA = 0;
        stateCounterB = 1;
        // xorKey is combined with a second constant where decodeLogTag uses it, and the four key
        // chars feed the round mixing in decodeLogMessage.
        xorKey = 306113942642234148L;
        keyCharA = '\u26be';
        keyCharB = '\u35a2';
        keyCharC = '\uf138';
        keyCharD = '\uce0a';
    }

    public ReaderAnimationsOrchestratorChipCardInsertedState(ReaderAnimationsOrchestrator orchestrator) {
        super(orchestrator);
    }

    /**
     * decodeBytes adds the entries of this byte table to a running value to form each following
     * output byte; its length also feeds one helper-name lookup in decodeLogMessage.
     */
    private static final byte[] encodedBytes = {};
    private static final int seedByte;
    /**
     * toggleIndexA and toggleIndexB are stepped only by the two decode routines, while
     * stateCounterA and stateCounterB are stepped only by the public handlers.
     */
    private static int toggleIndexA;
    private static int toggleIndexB;
    private static int stateCounterA;
    private static int stateCounterB;
    private static long xorKey;
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;

    /**
     * Builds a byte array of length 1 - 4*rounds and writes the start value 111 - message. It then
     * adds one table entry per further byte, reading from one past 3 - 3*extras upward. Every call
     * here passes rounds 0, so the array holds one byte and the loop returns before reading the
     * table.
     */
    private static void decodeBytes(byte rounds, int message, byte extras, Object[] out) {
        byte[] encoded = encodedBytes;
        int idx = 3 - extras * 3;
        int outIdx = 111 - message;
        int decodedLen = 1 - rounds * 4;
        byte[] decoded = new byte[decodedLen];
        int i;
        // A null table shifts the start value by the output length; either way, writing starts at
        // position 0.
        if (encoded == null) {
            outIdx += decodedLen;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            idx++;
            int next = i + 1;
            decoded[i] = (byte) outIdx;
            if (next == decodedLen) {
                // This constructor uses 0 as the high byte of every char, mapping each byte to one
                // char.
                out[0] = new String(decoded, 0);
                return;
            }
            outIdx += encoded[idx];
            i = next;
        }
    }

    /**
     * Processes the input two chars at a time for 16 rounds, copies each finished pair into the
     * result, and calls a reflected helper with the shared state. The final string is cut to the
     * first length chars.
     */
    private static void decodeLogMessage(int length, char[] chars, Object[] out) {
        try {
            int unused = 2 % 2;
            MessageCipherState state = new MessageCipherState();
            // Pairs are written at index and index+1, so the pairing branch needs an even-length
            // input or it runs past the array.
            char[] result = new char[chars.length];
            state.index = 0;
            char[] block = new char[2];
            // This method never advances state.index itself; the loop relies on the reflected call
            // cached under 632818852 to move it forward.
            while (state.index < chars.length) {
                int counter = toggleIndexB + 85;
                toggleIndexA = counter % 128;
                if (counter % 2 != 0) {
                    block[1] = chars[state.index];
                    block[1] = chars[state.index];
                } else {
                    block[0] = chars[state.index];
                    block[1] = chars[state.index + 1];
                }
                int parityCounter = toggleIndexB + 119;
                toggleIndexA = parityCounter % 128;
                int parity = parityCounter % 2;
                // sum starts at 58224 and drops by 40503 after each round, for example from 58224
                // to 17721 after round one.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    step: {
                        if (round < 16) {
                            char low = block[1];
                            char high = block[0];
                            // The + operator binds before ^, so this is (high + sum) ^ ((high <<
                            // 4) + key), where key is keyCharB XORed with a long constant and cut
                            // to a char.
                            int mixed = high + sum
                                    ^ (high << 4) + (char) (int) (keyCharB ^ 0x82521d3608fd4743L);
                            int shifted = high >>> 5;
                            char roundKey = keyCharC;
                            char lowValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) low;
                                // The helper Method is fetched from the shared cache under a fixed
                                // key. Only on a miss is its class resolved and its name built,
                                // and later calls reuse the stored Method.
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class helperClass = (Class) ReflectionCache.resolveClass(13
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            KeyEvent.normalizeMetaState(0) + 1501, (char) View.getDefaultSize(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                // The reflected result is cast to Character, so any other return
                                // type throws ClassCastException here.
                                lowValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Failures leave the round loop through the labeled block so they
                                // can be unwrapped below.
                                error = e;
                                break step;
                            }
                            // The new low half is stored before the high half is mixed, so the
                            // second call in this round sees the updated value.
                            block[1] = lowValue;
                            char highCurrent = block[0];
                            int mixedHigh = lowValue + sum
                                    ^ (lowValue << 4) + (char) (int) (keyCharD ^ 0x82521d3608fd4743L);
                            int shiftedHigh = lowValue >>> 5;
                            char highKey = keyCharA;
                            char highValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) highKey;
                                args[2] = shiftedHigh;
                                args[1] = mixedHigh;
                                args[0] = (int) highCurrent;
                                // This call uses the same cache key as the first call in the
                                // round, so whichever call resolves the method first fills the
                                // entry for both.
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0,
                                            0) + 13, 1501 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            (char) View.resolveSizeAndState(0, 0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                highValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break step;
                            }
                            block[0] = highValue;
                            // The decrease happens once per round, after both halves have been
                            // updated.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is copied into result at the current index
                        // before the helper call moves on.
                        result[state.index] = block[0];
                        result[state.index + 1] = block[1];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(632818852);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.resolveClass(57
                                        - View.resolveSizeAndState(0, 0, 0), KeyEvent.keyCodeFromString("") + 1543,
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                // The table length is cast to a byte and passed both as the start
                                // offset and, minus 4, as the index offset for the helper name.
                                byte encodedLength = (byte) encodedBytes.length;
                                Object[] nameOut = new Object[1];
                                decodeBytes((byte) 0, encodedLength, (byte) (encodedLength - 4), nameOut);
                                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break step;
                        }
                        int next = toggleIndexA + 111;
                        toggleIndexB = next % 128;
                        int nextParity = next % 2;
                        break;
                    }
                    // Method.invoke wraps exceptions from the helper in InvocationTargetException,
                    // so the cause is rethrown when present and callers see the helper's own
                    // exception.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // This throws if length is negative or larger than chars.length.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Works in two passes. The first turns each input char into a long through a reflected helper
     * and XORs it with xorKey combined with a constant; the second truncates each long to a char.
     * The seed reaches the helpers only through state.key on the shared state object.
     */
    private static void decodeLogTag(int key, char[] chars, Object[] out) {
        try {
            int unused = 2 % 2;
            TagCipherState state = new TagCipherState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                // The first pass ends once state.index reaches the input length; the index is then
                // reset so the second pass starts from 0.
                if (state.index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (state.index < chars.length) {
                        int counter = toggleIndexB + 7;
                        toggleIndexA = counter % 128;
                        if (counter % 2 != 0) {
                            result[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1484494165);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getJumpTapTimeout()
                                            >> 16) + 4, 1600 - ExpandableListView.getPackedPositionType(0L),
                                            (char) (KeyEvent.getMaxKeyCode() >> 16));
                                    byte zero = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(zero, (byte) (zero | 9), zero, nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // The cast keeps only the low 16 bits of each long.
                        result[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            // Moving between chars is left to the helper cached under -1484494165,
                            // the same key the first pass uses.
                            Object method = ReflectionCache.methodCache.get(-1484494165);
                            if (method == null) {
                                int classSeed = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class helperClass = (Class) ReflectionCache.resolveClass(classSeed,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1600,
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeBytes(zero, (byte) (zero | 9), zero, nameOut);
                                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        int next = toggleIndexA + 123;
                        toggleIndexB = next % 128;
                        int nextParity = next % 2;
                    }
                    // The string is built from the whole result array, with no length cut as in
                    // decodeLogMessage.
                    out[0] = new String(result);
                    return;
                }
                // The index is captured before the helper calls, so the long is stored at the
                // position that was read even if a helper changes state.index.
                int index = state.index;
                char current = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(-524510709);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.resolveClass(4
                                - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (android.os.Process.myPid() >> 22) + 1439,
                                (char) ExpandableListView.getPackedPositionType(0L));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, (byte) (zero | 0xb), zero, nameOut);
                        method = helperClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, method);
                    }
                    // The helper receives the char as an int plus the state twice, and its result
                    // is cast to Long.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The stored value is the helper result XORed with xorKey and then with a fixed
                // constant.
                values[index] = longValue ^ (xorKey ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "")
                                + 4, (ViewConfiguration.getJumpTapTimeout() >> 16) + 1600,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, (byte) (zero | 9), zero, nameOut);
                        method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success the outer loop restarts for the next char; only a caught
                    // throwable falls through to the break.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // The unwrapping matches decodeLogMessage: the helper's own exception is thrown in
            // place of the reflection wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is to an erased type parameter and is unchecked, so checked exceptions pass
        // through without a throws clause; the RuntimeException return type lets callers write
        // throw rethrow(...) to satisfy flow analysis.
        throw (T) thrown;
    }
}
