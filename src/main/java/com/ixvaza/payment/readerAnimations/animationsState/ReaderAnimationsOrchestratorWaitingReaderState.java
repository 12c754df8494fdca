/*
 * Backs the reader-animation state used while waiting for the reader: most callbacks log an
 * error-level message whose tag and text are built at runtime, then hand control to the
 * orchestrator. decryptBlocks rebuilds strings from packed ints through a keyed Feistel pass, and
 * decodeChars shifts, rotates and optionally reverses characters. Both helpers call static methods
 * resolved by reflection through DynamicLoader, cached in DynamicLoader.methodCache under fixed
 * integer keys, and decodeName builds the method names. The static counters stateA/stateB and
 * cipherCounter/cipherParity are advanced on every call, and their parity picks between equivalent
 * branches. Failures from reflective calls are unwrapped and rethrown unchecked through
 * sneakyThrow.
 */
package com.ixvaza.payment.readerAnimations.animationsState;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;

import java.lang.reflect.Method;

import support.BlockCipherState;
import support.CharShiftState;
import support.DynamicLoader;

public class ReaderAnimationsOrchestratorWaitingReaderState
        extends ReaderAnimationsOrchestratorState {
    /**
     * Byte deltas that decodeName adds, one per step, to a running value when it builds a method
     * name; the class only reads this array.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * cipherCounter and cipherParity form a pair: decryptBlocks reads cipherCounter and writes
     * cipherParity, while decodeChars reads cipherParity and writes cipherCounter, each reduced
     * modulo 128.
     */
    private static int cipherCounter;
    private static int cipherParity;
    /**
     * stateA and stateB form a second pair: each callback reads one, adds a constant and stores
     * the result modulo 128 in the other, and the parity of that sum selects a branch.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source of the round keys for decryptBlocks: every entry is first passed through a reflective
     * int-to-int method, and the final whitening step reads entries 16 and 17.
     */
    private static int[] keySchedule;
    /**
     * Passed as the second int argument, alongside each shifted character, to the reflective
     * per-character method in decodeChars.
     */
    private static int charKey;

    static {
        NAME_SEED = 215;
        // The counters start at 0 and 1, so the very first startCardAnimation computes 1 + 11 = 12
        // and stores stateA = 12.
        cipherCounter = 0;
        cipherParity = 1;
        stateA = 0;
        stateB = 1;
        keySchedule = new int[]{};
        charKey = 1640644283;
    }

    /**
     * Only forwards the orchestrator to the base state; this class holds no per-instance fields,
     * and all of its state is static and shared across instances.
     */
    public ReaderAnimationsOrchestratorWaitingReaderState(
            ReaderAnimationsOrchestrator readerAnimationsOrchestrator) {
        super( readerAnimationsOrchestrator );
    }

    /**
     * Logs a decoded message and then tells the orchestrator the reader is ready, passing the
     * insertion-animation flag through unchanged.
     */
    @Override
    public void startCardAnimation(boolean showStartCardInsertionAnimation)
    {
        int i = 2 % 2;
        // With stateB = 1 the sum is 12, so stateA becomes 12 and the parity is even.
        int next = stateB + 11;
        stateA = next % 128;
        int parity = next % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Subtracts the sign of the CPU time from 23, so a positive time gives a 22-character tag
        // and a zero time gives 23.
        int tagLength = 23 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int[] tagData = {};
        Object[] tagOut = new Object[1];
        decryptBlocks(tagLength, tagData, tagOut);
        // The decoded tag is interned before being used as the Log tag.
        String tag = ((String) tagOut[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign of the elapsed realtime plus 16, so any positive uptime yields a rotation of
        // 17.
        int rotation = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16;
        // Shifting the timeout right by 16 yields 0 for any timeout below 65536 ms, leaving a base
        // of 210.
        int base = 210 - (ViewConfiguration.getLongPressTimeout() >> 16);
        char[] messageData = {};
        // MeasureSpec.getSize(0) extracts the size bits of 0, which are 0, so the message is 18
        // characters long.
        int messageLength = View.MeasureSpec.getSize(0) + 18;
        Object[] messageOut = new Object[1];
        decodeChars(false, rotation, base, messageData, messageLength, messageOut);
        Log.e(tag, ((String) messageOut[0]).intern());
        // Runs only after both decodes succeed; if either throws, the orchestrator is never told
        // the reader is ready.
        getOrchestrator().readerIsReady(showStartCardInsertionAnimation);
        // Advances the pair again after the work is done, here computing stateB from stateA plus
        // 21.
        int after = stateA + 21;
        stateB = after % 128;
        if (after % 2 == 0) {
            int trap = 20 / 0;
        }
    }

    /**
     * Logs a decoded message but calls nothing on the orchestrator, so a chip insertion in this
     * state produces no transition.
     */
    @Override
    public void chipCardInserted()
    {
        int i = 2 % 2;
        int next = stateA + 17;
        stateB = next % 128;
        int parity = next % 2;
        // The pid shifted right by 22 is 0 for any pid below 4194304, giving a 22-character tag.
        int tagLength = 22 - (android.os.Process.myPid() >> 22);
        int[] tagData = {};
        Object[] tagOut = new Object[1];
        decryptBlocks(tagLength, tagData, tagOut);
        String tag = ((String) tagOut[0]).intern();
        // The long-press timeout shifted by 16 adds 0 for ordinary timeouts, so the rotation is
        // 12.
        int rotation = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
        int base = TextUtils.lastIndexOf("", '0') + 209;
        char[] messageData = {};
        int messageLength = TextUtils.getCapsMode("", 0, 0) + 16;
        Object[] messageOut = new Object[1];
        decodeChars(false, rotation, base, messageData, messageLength, messageOut);
        Log.e(tag, ((String) messageOut[0]).intern());
        // Stores the updated counter in stateB; the parity computed on the next line does not
        // steer anything.
        int after = stateA + 111;
        stateB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Both branches log a tag and message from decryptBlocks; afterwards the orchestrator is told
     * the animations have ended.
     */
    @Override
    public void stopCardAnimations()
    {
        int i = 2 % 2;
        int next = stateB + 55;
        stateA = next % 128;
        String tag;
        Object message;
        // The parity of stateB + 55 only picks which length formulas are used; the two branches
        // otherwise match.
        if (next % 2 != 0) {
            // The modulo and the multiplication share precedence and apply left to right, so a
            // key-repeat delay of 50 gives (50 % 108) * 11 = 550.
            int tagLength = ViewConfiguration.getKeyRepeatDelay() % 108 * 11;
            int[] tagData = {};
            Object[] tagOut = new Object[1];
            decryptBlocks(tagLength, tagData, tagOut);
            tag = ((String) tagOut[0]).intern();
            // The addition binds tighter than the shift, so this is 5 >> (maxKeyCode + 5), and
            // Java uses only the low five bits of the shift distance.
            int messageLength = 5 >> KeyEvent.getMaxKeyCode() + 5;
            int[] messageData = {};
            Object[] messageOut = new Object[1];
            decryptBlocks(messageLength, messageData, messageOut);
            message = messageOut[0];
        } else {
            // The delay shifted right by 16 is 0 for delays under 65536 ms, so the tag length is
            // 22.
            int tagLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
            int[] tagData = {};
            Object[] tagOut = new Object[1];
            decryptBlocks(tagLength, tagData, tagOut);
            tag = ((String) tagOut[0]).intern();
            int messageLength = 18 - (KeyEvent.getMaxKeyCode() >> 16);
            int[] messageData = {};
            Object[] messageOut = new Object[1];
            decryptBlocks(messageLength, messageData, messageOut);
            message = messageOut[0];
        }
        // The cast requires decryptBlocks to have stored a String in out[0].
        Log.e(tag, ((String) message).intern());
        getOrchestrator().animationsEnded();
        int after = stateB + 69;
        stateA = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Logs a decoded message and then reports to the orchestrator that the animations have ended,
     * like stopCardAnimations.
     */
    @Override
    public void swipeCardAnimationEnded()
    {
        int i = 2 % 2;
        int next = stateB + 37;
        stateA = next % 128;
        String tag;
        Object message;
        if (next % 2 != 0) {
            // An int shift uses only the low five bits of the distance, so >> 40 acts as >> 8; a
            // timeout of 500 gives 1 + 26 = 27.
            int tagLength = (ViewConfiguration.getLongPressTimeout() >> 40) + 26;
            int[] tagData = {};
            Object[] tagOut = new Object[1];
            decryptBlocks(tagLength, tagData, tagOut);
            tag = ((String) tagOut[0]).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            // A positive maximum volume subtracts 1, giving 47; a zero volume would keep 48.
            int messageLength = 48 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int[] messageData = {};
            Object[] messageOut = new Object[1];
            decryptBlocks(messageLength, messageData, messageOut);
            message = messageOut[0];
        } else {
            int tagLength = 22 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int[] tagData = {};
            Object[] tagOut = new Object[1];
            decryptBlocks(tagLength, tagData, tagOut);
            tag = ((String) tagOut[0]).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            // Here the sign is added instead, so a positive volume gives 23.
            int messageLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 22;
            int[] messageData = {};
            Object[] messageOut = new Object[1];
            decryptBlocks(messageLength, messageData, messageOut);
            message = messageOut[0];
        }
        Log.e(tag, ((String) message).intern());
        getOrchestrator().animationsEnded();
        int after = stateB + 7;
        stateA = after % 128;
        if (after % 2 != 0) {
            int trap = 96 / 0;
        }
    }

    /**
     * Logs a decoded message and then asks the orchestrator to start the hide-chip-card animation.
     */
    @Override
    public void chipCardAnimationEnded()
    {
        int i = 2 % 2;
        int next = stateA + 49;
        stateB = next % 128;
        String tag;
        Object message;
        if (next % 2 == 0) {
            // The shift distance 85 is masked to 21, so any fling velocity below 2^21 shifts to 0
            // and the tag length stays 83.
            int tagLength = 83 - (ViewConfiguration.getMaximumFlingVelocity() >>> 85);
            int[] tagData = {};
            Object[] tagOut = new Object[1];
            decryptBlocks(tagLength, tagData, tagOut);
            tag = ((String) tagOut[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Compares against -1 rather than 0, so any thread time above -1 makes the divisor 1
            // and the length 121.
            int messageLength = 121 / (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int[] messageData = {};
            Object[] messageOut = new Object[1];
            decryptBlocks(messageLength, messageData, messageOut);
            message = messageOut[0];
        } else {
            // For velocities below 65536 the shift yields 0, giving a length of 22.
            int tagLength = 22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int[] tagData = {};
            Object[] tagOut = new Object[1];
            decryptBlocks(tagLength, tagData, tagOut);
            tag = ((String) tagOut[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // A thread time above -1 subtracts 1, giving 22.
            int messageLength = 23 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int[] messageData = {};
            Object[] messageOut = new Object[1];
            decryptBlocks(messageLength, messageData, messageOut);
            message = messageOut[0];
        }
        Log.e(tag, ((String) message).intern());
        // Unlike the other callbacks, this one moves the flow on to hiding the chip card instead
        // of ending it.
        getOrchestrator().startHideChipCardAnimation();
        int after = stateA + 85;
        stateB = after % 128;
        if (after % 2 == 0) {
            int trap = 67 / 0;
        }
    }

    /**
     * Logs a decoded message and then starts the reader's move to the swipe waiting position.
     */
    @Override
    public void readerToChipWaitingPositionAnimationEnded()
    {
        int i = 2 % 2;
        int next = stateA + 11;
        stateB = next % 128;
        int parity = next % 2;
        int tagLength = (android.os.Process.myPid() >> 22) + 22;
        int[] tagData = {};
        Object[] tagOut = new Object[1];
        decryptBlocks(tagLength, tagData, tagOut);
        String tag = ((String) tagOut[0]).intern();
        // Color.alpha(0) takes the top eight bits of 0, which are 0, so the rotation is 8.
        int rotation = 8 - Color.alpha(0);
        int base = Drawable.resolveOpacity(0, 0) + 209;
        char[] messageData = {};
        int messageLength = 40 - ExpandableListView.getPackedPositionChild(0L);
        Object[] messageOut = new Object[1];
        decodeChars(false, rotation, base, messageData, messageLength, messageOut);
        Log.e(tag, ((String) messageOut[0]).intern());
        // Runs only after the log call, so a decoding failure stops the transition.
        getOrchestrator().startReaderToSwipeWaitingPositionAnimation();
        int after = stateA + 23;
        stateB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Logs a decoded message and then reports that the animations have ended.
     */
    @Override
    public void readerToInitialPositionAnimationEnded()
    {
        int i = 2 % 2;
        int next = stateB + 87;
        stateA = next % 128;
        int parity = next % 2;
        // The byte cast keeps only the low eight bits of the mask, sign-extended, before 23 is
        // added.
        int tagLength = (byte) KeyEvent.getModifierMetaStateMask() + 23;
        int[] tagData = {};
        Object[] tagOut = new Object[1];
        decryptBlocks(tagLength, tagData, tagOut);
        String tag = ((String) tagOut[0]).intern();
        int rotation = (byte) KeyEvent.getModifierMetaStateMask() + 4;
        // View.resolveSize(0, 0) returns 0 when the measure spec mode is unspecified, so the base
        // is 209.
        int base = View.resolveSize(0, 0) + 209;
        char[] messageData = {};
        int messageLength = 36 - TextUtils.indexOf("", '0', 0);
        Object[] messageOut = new Object[1];
        decodeChars(false, rotation, base, messageData, messageLength, messageOut);
        Log.e(tag, ((String) messageOut[0]).intern());
        getOrchestrator().animationsEnded();
        int after = stateB + 29;
        stateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Logs a decoded message and then starts the reader's move to the swipe waiting position, the
     * same transition as readerToChipWaitingPositionAnimationEnded.
     */
    @Override
    public void hideChipCardAnimationEnded()
    {
        int i = 2 % 2;
        int next = stateB + 47;
        stateA = next % 128;
        String tag;
        Object message;
        if (next % 2 != 0) {
            int tagLength = 99 % View.MeasureSpec.getMode(0);
            int[] tagData = {};
            Object[] tagOut = new Object[1];
            decryptBlocks(tagLength, tagData, tagOut);
            tag = ((String) tagOut[0]).intern();
            // The shift distance 52 is masked to 20, so short timeouts shift to 0 and the length
            // is 15 >>> 0 = 15.
            int messageLength = 15 >>> (ViewConfiguration.getJumpTapTimeout() >> 52);
            int[] messageData = {};
            Object[] messageOut = new Object[1];
            decryptBlocks(messageLength, messageData, messageOut);
            message = messageOut[0];
        } else {
            // MeasureSpec.getMode(0) is 0, so the tag length is 22.
            int tagLength = 22 - View.MeasureSpec.getMode(0);
            int[] tagData = {};
            Object[] tagOut = new Object[1];
            decryptBlocks(tagLength, tagData, tagOut);
            tag = ((String) tagOut[0]).intern();
            // The jump-tap timeout shifted by 16 is 0 for short timeouts, giving a length of 26.
            int messageLength = 26 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int[] messageData = {};
            Object[] messageOut = new Object[1];
            decryptBlocks(messageLength, messageData, messageOut);
            message = messageOut[0];
        }
        Log.e(tag, ((String) message).intern());
        getOrchestrator().startReaderToSwipeWaitingPositionAnimation();
        int after = stateA + 37;
        stateB = after % 128;
        if (after % 2 == 0) {
            int trap = 0 / 0;
        }
    }

    /**
     * Logs a message decoded with reversal enabled and makes no orchestrator call.
     */
    @Override
    public void startReaderReadyAnimation()
    {
        int i = 2 % 2;
        int next = stateB + 7;
        stateA = next % 128;
        int parity = next % 2;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive global-action timeout adds 1, giving a 22-character tag.
        int tagLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21;
        int[] tagData = {};
        Object[] tagOut = new Object[1];
        decryptBlocks(tagLength, tagData, tagOut);
        String tag = ((String) tagOut[0]).intern();
        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, shifting right by 6
        // gives 0, and the rotation is 12.
        int rotation = 12 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        // getBitsPerPixel returns -1 for the unknown format 0, so the base becomes 210.
        int base = 209 - ImageFormat.getBitsPerPixel(0);
        char[] messageData = {};
        int messageLength = 25 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] messageOut = new Object[1];
        decodeChars(true, rotation, base, messageData, messageLength, messageOut);
        Log.e(tag, ((String) messageOut[0]).intern());
        int after = stateB + 53;
        stateA = after % 128;
        int afterParity = after % 2;
    }

    // Decrypts packed character pairs with a 16-round Feistel network keyed by keySchedule.
    private static void decryptBlocks(int resultLength, int[] data, Object[] out) {
        // The whole body sits in one try so that any Throwable, including checked reflection
        // exceptions, leaves through sneakyThrow without being declared.
        try {
            int unused = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each pair of ints in data yields four chars, so the buffer holds two chars per int.
            char[] result = new char[data.length * 2];
            int[] keys = keySchedule;
            Throwable failure;
            // Any break decode skips straight to the failure handling after this block, where the
            // stored Throwable is rethrown.
            decode: {
                if (keys != null) {
                    // cipherCounter is only read here and never written within this method, so
                    // every parity test in this call sees the same value.
                    int next = cipherCounter + 119;
                    cipherParity = next % 128;
                    int parity = next % 2;
                    // keyCount is later taken from this mapped array, whose length always equals
                    // keySchedule's.
                    int count = keys.length;
                    int[] mapped = new int[count];
                    for (int k = 0; k < count; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // Only the first call misses the cache; it loads the class and looks
                            // up a static method taking one int, and later calls reuse the cached
                            // Method.
                            Object method = DynamicLoader.methodCache.get(-1936319349);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3;
                                int classOffset = 1612 - TextUtils.indexOf("", "", 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class loaded = (Class) DynamicLoader.loadClass(classIndex, classOffset,
                                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 65418));
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, (byte) (zero | 0x2b), zero, nameOut);
                                method = loaded.getMethod((String) nameOut[0], int.class);
                                DynamicLoader.methodCache.put(-1936319349, method);
                            }
                            // A null receiver means a static method, and the boxed result is
                            // unboxed into an int.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[k] = value;
                    }
                    keys = mapped;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // keySchedule is mapped a second time through the same cached method, and this
                // result supplies the round keys.
                int[] source = keySchedule;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] mapped = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = source[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = DynamicLoader.methodCache.get(-1936319349);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(3
                                        - android.os.Process.getGidForName(""), 1660 - AndroidCharacter.getMirror('0'),
                                        (char) (65418 - TextUtils.lastIndexOf("", '0')));
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, (byte) (zero | 0x2b), zero, nameOut);
                                method = loaded.getMethod((String) nameOut[0], int.class);
                                DynamicLoader.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[k] = value;
                    }
                    source = mapped;
                }
                // Copies keyCount mapped entries into roundKeys, which mixKeys and the rounds then
                // work on.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                // In this method state.index is only ever set to 0; it moves forward only inside
                // the reflective call made after each block.
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        // Splits two ints into four 16-bit halves and rejoins them, so data[i] =
                        // 0x00010002 gives block[0] = 1, block[1] = 2 and left = 0x00010002.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // Called on roundKeys once before the rounds and again after each block is
                        // written.
                        BlockCipherState.mixKeys(roundKeys);
                        // Each of the 16 rounds XORs a round key into left, applies roundFunction,
                        // gets a mixed value from a reflective call, then moves right into left
                        // and stores the mixed value in right.
                        for (int round = 0; round < 16; round++) {
                            int next = cipherCounter + 27;
                            cipherParity = next % 128;
                            int mixed;
                            // Both branches do the same work and differ only in how the class is
                            // located when the cache is empty.
                            if (next % 2 == 0) {
                                state.left ^= roundKeys[round];
                                int feistel = BlockCipherState.roundFunction(state.left);
                                try {
                                    Object[] args = {state, feistel, state, state};
                                    Object method = DynamicLoader.methodCache.get(1613117724);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class loaded = (Class) DynamicLoader.loadClass((uptimeMillis
                                                < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3,
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1611,
                                                (char) (65419 - ExpandableListView.getPackedPositionType(0L)));
                                        byte zero = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeName(zero, (byte) (zero | 0x2a), zero, nameOut);
                                        method = loaded.getMethod((String) nameOut[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        DynamicLoader.methodCache.put(1613117724, method);
                                    }
                                    mixed = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    // Exits the block loop, which leaves the labelled decode
                                    // block, so control reaches the rethrow code.
                                    break blocks;
                                }
                            } else {
                                state.left ^= roundKeys[round];
                                int feistel = BlockCipherState.roundFunction(state.left);
                                try {
                                    Object[] args = {state, feistel, state, state};
                                    Object method = DynamicLoader.methodCache.get(1613117724);
                                    if (method == null) {
                                        Class loaded = (Class) DynamicLoader.loadClass(MotionEvent.axisFromString("")
                                                + 5, 1612 - View.resolveSizeAndState(0, 0, 0),
                                                (char) (KeyEvent.getDeadChar(0, 0) + 65419));
                                        byte zero = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeName(zero, (byte) (zero | 0x2a), zero, nameOut);
                                        method = loaded.getMethod((String) nameOut[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        DynamicLoader.methodCache.put(1613117724, method);
                                    }
                                    mixed = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break blocks;
                                }
                            }
                            state.left = state.right;
                            state.right = mixed;
                        }
                        // Swaps the halves back once more and then XORs in roundKeys[16] and
                        // roundKeys[17] as a final whitening step.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftHalf = state.left;
                        int rightHalf = state.right;
                        // An unsigned shift splits each half into two chars, mirroring the packing
                        // at the start of the block.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.mixKeys(roundKeys);
                        // Output goes to result[index * 2] through result[index * 2 + 3], four
                        // slots for each pair of input ints.
                        result[state.index * 2] = block[0];
                        result[state.index * 2 + 1] = block[1];
                        result[state.index * 2 + 2] = block[2];
                        result[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = DynamicLoader.methodCache.get(-1698675553);
                            if (method == null) {
                                int classIndex = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30;
                                int classOffset = 905 - View.MeasureSpec.getMode(0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class loaded = (Class) DynamicLoader.loadClass(classIndex, classOffset,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, (byte) (zero | 0x2d), zero, nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                DynamicLoader.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            // On success, control returns to the bounds check with the index the
                            // reflective call left in state.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached once state.index is no smaller than data.length; resultLength sets
                    // how many decoded chars make up the string.
                    String text = new String(result, 0, resultLength);
                    int next = cipherCounter + 77;
                    cipherParity = next % 128;
                    int parity = next % 2;
                    out[0] = text;
                    return;
                }
            }
            // Reflection wraps an exception thrown by the target in an exception whose cause is
            // the original, so that cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the same Throwable without wrapping it, and the throw keyword
            // tells the compiler this path ends.
            throw sneakyThrow(undeclared);
        }
    }

    // Shifts each character, then rotates and optionally reverses the result.
    private static void decodeChars(boolean reverse, int rotation, int base, char[] data, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            CharShiftState state = new CharShiftState();
            // One output slot is allocated for each of the first length entries of data.
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            // Each pass converts one character; the index is advanced by the reflective call at
            // the end of the pass, and the exit branch runs once it reaches length.
            decode: while (true) {
                if (state.index >= length) {
                    // Rotates left by rotation, so "abcde" with rotation 2 becomes "cdeab";
                    // arraycopy needs rotation to be no larger than length.
                    if (rotation > 0) {
                        state.offset = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.offset,
                                state.offset);
                        System.arraycopy(copy, state.offset, chars, 0,
                                length - state.offset);
                    }
                    // Writes chars back to front, turning "cdeab" into "baedc", and a reflective
                    // call moves the index forward after each character.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = DynamicLoader.methodCache.get(-1901586004);
                                if (method == null) {
                                    Class loaded = (Class) DynamicLoader.loadClass((android.os.Process.myPid()
                                            >> 22) + 39, 407 - TextUtils.getCapsMode("", 0, 0),
                                            (char) (android.os.Process.myPid() >> 22));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, one, (byte) (one - 1), nameOut);
                                    method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                    DynamicLoader.methodCache.put(-1901586004,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    String text = new String(chars);
                    // Advances cipherCounter from cipherParity before the string is returned.
                    int next = cipherParity + 1;
                    cipherCounter = next % 128;
                    if (next % 2 != 0) {
                        int trap = 51 / 0;
                        out[0] = text;
                        return;
                    }
                    out[0] = text;
                    return;
                }
                // Runs once per character, so the pair moves forward as many times as the output
                // is long.
                int next = cipherParity + 87;
                cipherCounter = next % 128;
                int parity = next % 2;
                state.current = data[state.index];
                // Adds base to the input value, so base 210 and data 3 give the char 213 before
                // the keyed step.
                chars[state.index] = (char) (base + state.current);
                int position = state.index;
                char shifted = chars[position];
                // charKey is passed with the shifted char to a static (int, int) method, and the
                // Character it returns replaces the slot.
                int key = ReaderAnimationsOrchestratorWaitingReaderState.charKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = DynamicLoader.methodCache.get(-697320721);
                    if (method == null) {
                        int classIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4;
                        int classOffset = AndroidCharacter.getMirror('0') + 255;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class loaded = (Class) DynamicLoader.loadClass(classIndex, classOffset,
                                (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeName(zero, same, (byte) same, nameOut);
                        method = loaded.getMethod((String) nameOut[0], int.class, int.class);
                        DynamicLoader.methodCache.put(-697320721, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    // The unlabelled break leaves the decode loop and reaches the shared rethrow
                    // code.
                    break;
                }
                chars[position] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = DynamicLoader.methodCache.get(-1901586004);
                    if (method == null) {
                        Class loaded = (Class) DynamicLoader.loadClass(39
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                407 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) ExpandableListView.getPackedPositionType(0L));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] nameOut = new Object[1];
                        decodeName(zero, one, (byte) (one - 1), nameOut);
                        method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Goes back to the bounds check; the break below is reached only after the
                    // catch has stored a failure.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // As in decryptBlocks, the cause of a reflective wrapper is rethrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns true exactly when stateA + 63 is even, so stateA = 12 gives 75, which is odd, and
     * the result is false.
     */
    @Override
    public boolean isStateChip()
    {
        int i = 2 % 2;
        int current = ReaderAnimationsOrchestratorWaitingReaderState.stateA;
        int next = current + 63;
        stateB = next % 128;
        boolean result = next % 2 == 0;
        // Overwrites the stateB stored two lines above, so only (stateA + 55) % 128 survives.
        current += 55;
        stateB = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Rebuilds a reflective method name from NAME_BYTES.
    private static void decodeName(short indexSeed, short valueSeed, short lengthSeed, Object[] out) {
        // Each step adds the next source byte to a running value, starting from valueSeed + 72 at
        // index 3 - 2 * indexSeed.
        byte[] source = NAME_BYTES;
        int doubled = lengthSeed * 2;
        int index = 3 - indexSeed * 2;
        int value = valueSeed + 72;
        // With lengthSeed 0, as every caller passes, the array holds one byte and last is 0.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        // A null source resets the starting value to index + last instead.
        if (source == null) {
            position = 0;
            value = index + last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            // When last is 0, the first byte written ends the loop before source is read.
            if (position == last) {
                // This deprecated constructor uses 0 as the high byte, so each byte from 0 to 255
                // maps to the char with that code.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value = source[index] + value;
        }
    }

    /**
     * The unchecked cast erases to Throwable, so checked exceptions pass without being declared,
     * and the RuntimeException return type lets callers write throw sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
