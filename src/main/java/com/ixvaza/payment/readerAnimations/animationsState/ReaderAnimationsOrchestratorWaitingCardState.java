/*
 * Drives the reader animation sequence while the payment flow waits for a card. Each callback
 * first writes an error-level log whose tag and message are rebuilt at runtime by decodeText or
 * decodeSequence, then tells the orchestrator which animation or step comes next. The swipeEnabled
 * flag, fixed at construction, picks the branch: with it set, a finished hide-chip animation moves
 * to the swipe waiting position, otherwise the chip animation starts again. Both decoders resolve
 * helper methods reflectively through ReflectionRegistry and cache each Method under an integer
 * key, and all instances share the static counters and mask values.
 */
package com.ixvaza.payment.readerAnimations.animationsState;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;

import java.lang.reflect.Method;

import support.CipherState;
import support.IndexState;
import support.ReflectionRegistry;

public class ReaderAnimationsOrchestratorWaitingCardState extends ReaderAnimationsOrchestratorState {

    /**
     * Byte deltas that buildMethodName adds up one per step, starting at the position computed
     * from its first argument; a call with index 0 never reads from this array.
     */
    private static final byte[] methodNameData = {};
    private static final int methodNameSeed;
    // Alternating counters used by the string decoders.
    private static int decodeToggleA;
    private static int decodeToggleB;
    // Alternating counters used by the state callbacks.
    private static int toggleA;
    private static int toggleB;
    /**
     * maskLong, maskInt and maskChar are each XORed with the same long constant inside decodeText,
     * and the three results are XORed into every decoded character, so changing any one of them
     * changes all decodeText output.
     */
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;
    /**
     * Shared source that decodeSequence reads as encodedChars[offset + i]; each caller selects its
     * text by offset and length, so the array must hold at least offset + length entries.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the per-character mixing helper in decodeSequence,
     * so every slice is decoded with the same stream key and only the caller's key, index and
     * source characters differ.
     */
    private static long streamKey;

    /**
     * Selects the swipe path over the chip-only path in readerToInitialPositionAnimationEnded,
     * hideChipCardAnimationEnded and startReaderReadyAnimation; it is assigned only in the
     * constructor.
     */
    private boolean swipeEnabled;

    static {
        // Runs once at class load; the decoders read the masks, encodedChars and streamKey but
        // never assign them, while the four counters are reassigned by the callbacks and decoders.
        methodNameSeed = 81;
        decodeToggleA = 0;
        decodeToggleB = 1;
        toggleA = 0;
        toggleB = 1;
        maskLong = 8205551751029217665L;
        maskInt = -1171367551;
        maskChar = '\u8034';
        encodedChars = new char[]{};
        streamKey = -474543460453326929L;
    }

    /**
     * The orchestrator goes to the superclass and is reached afterwards only through
     * getOrchestrator(); the swipe flag decides which animation follows several of the callbacks
     * below.
     */
    public ReaderAnimationsOrchestratorWaitingCardState (ReaderAnimationsOrchestrator orchestrator, boolean swipeEnabled) {
        super(orchestrator);

        this.swipeEnabled = swipeEnabled;

    }


    /**
     * Reports that this waiting state is not the chip state; apart from that it only steps the
     * shared counters.
     */
    @Override
    public boolean isStateChip() {
        int unused = 2 % 2;
        // toggleA and toggleB are only ever assigned a non-negative sum modulo 128, so both stay
        // in 0..127 however many callbacks run, on any instance.
        int current = toggleA;
        int next = current + 7;
        toggleB = next % 128;
        int parity = next % 2;
        int after = current + 35;
        toggleB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }


    @Override
    public void startCardAnimation(boolean readerMode) {
        int unused = 2 % 2;
        int next = toggleA + 41;
        toggleB = next % 128;
        int parity = next % 2;
        // The key and shift handed to decodeText come from framework calls with fixed arguments
        // instead of literals; the three empty arrays are the key and encoded inputs for this
        // particular text.
        char tagKey = (char) (-1 - android.os.Process.getGidForName(""));
        int tagShift = -16777216 - Color.rgb(0, 0, 0);
        Object[] tag = new Object[1];
        decodeText(tagKey, new char[]{}, new char[]{}, tagShift, new char[]{}, tag);
        // decodeText leaves its result in slot 0 of the one-element array, so the cast reads it
        // back; intern makes repeated calls share one String instance for the same text.
        String tagText = ((String) tag[0]).intern();
        char messageKey = (char) (AndroidCharacter.getMirror('0') + 41503);
        int messageShift = Drawable.resolveOpacity(0, 0);
        Object[] message = new Object[1];
        decodeText(messageKey, new char[]{}, new char[]{}, messageShift, new char[]{}, message);
        // startCardAnimation only logs and steps the counters; it does not ask the orchestrator to
        // start anything in this state.
        Log.e(tagText, ((String) message[0]).intern());
        int after = toggleA + 103;
        toggleB = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void chipCardInserted() {
        int unused = 2 % 2;
        int next = toggleB + 3;
        toggleA = next % 128;
        int parity = next % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume, as 1, 0 or -1, minus one becomes the tag key for
        // decodeText.
        char tagKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        int tagShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        Object[] tag = new Object[1];
        decodeText(tagKey, new char[]{}, new char[]{}, tagShift, new char[]{}, tag);
        String tagText = ((String) tag[0]).intern();
        // This message comes from a slice of encodedChars via decodeSequence rather than from
        // decodeText, so its key, offset and length together choose which characters are read and
        // how they are mixed.
        char messageKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 9379);
        int messageOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        int messageLength = 16 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] message = new Object[1];
        decodeSequence(messageKey, messageOffset, messageLength, message);
        Log.e(tagText, ((String) message[0]).intern());
        // Unlike the other callbacks this one moves the flow on by reporting the inserted chip
        // card to the orchestrator instead of starting an animation directly.
        getOrchestrator().readerIsReadyWithChipCardInserted();
        int after = toggleB + 9;
        toggleA = after % 128;
        int afterParity = after % 2;
    }


    @Override
    public void stopCardAnimations() {
        int unused = 2 % 2;
        int next = toggleB + 119;
        toggleA = next % 128;
        int parity = next % 2;
        char tagKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        float complexToFloat = TypedValue.complexToFloat(0);
        int tagShift = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        Object[] tag = new Object[1];
        decodeText(tagKey, new char[]{}, new char[]{}, tagShift, new char[]{}, tag);
        String tagText = ((String) tag[0]).intern();
        char messageKey = (char) (26531 - View.resolveSize(0, 0));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int messageShift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        Object[] message = new Object[1];
        decodeText(messageKey, new char[]{}, new char[]{}, messageShift, new char[]{}, message);
        Log.e(tagText, ((String) message[0]).intern());
        // Stopping only cancels the running animation; no follow-up animation is requested from
        // this state.
        getOrchestrator().cancelRunningAnimation();
        int after = toggleB + 19;
        toggleA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void swipeCardAnimationEnded() {
        int unused = 2 % 2;
        int next = toggleA + 85;
        toggleB = next % 128;
        int parity = next % 2;
        char tagKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int tagShift = TextUtils.indexOf("", '0', 0, 0) + 1;
        Object[] tag = new Object[1];
        decodeText(tagKey, new char[]{}, new char[]{}, tagShift, new char[]{}, tag);
        String tagText = ((String) tag[0]).intern();
        char messageKey = (char) (29182 - KeyEvent.getDeadChar(0, 0));
        int messageOffset = 82 - Color.alpha(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int messageLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 22;
        Object[] message = new Object[1];
        decodeSequence(messageKey, messageOffset, messageLength, message);
        Log.e(tagText, ((String) message[0]).intern());
        // A finished swipe animation hands over to the chip path by moving the reader to its chip
        // waiting position, whose end arrives in readerToChipWaitingPositionAnimationEnded.
        getOrchestrator().startReaderToChipWaitingPositionAnimation();
        int after = toggleB + 65;
        toggleA = after % 128;
        if (after % 2 != 0) {
            int trap = 64 / 0;
        }

    }


    @Override
    public void chipCardAnimationEnded() {
        int unused = 2 % 2;
        int next = toggleB + 67;
        toggleA = next % 128;
        int parity = next % 2;
        char tagKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int tagShift = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] tag = new Object[1];
        decodeText(tagKey, new char[]{}, new char[]{}, tagShift, new char[]{}, tag);
        String tagText = ((String) tag[0]).intern();
        char messageKey = (char) (MotionEvent.axisFromString("") + 1);
        int messageShift = TextUtils.indexOf("", "");
        Object[] message = new Object[1];
        decodeText(messageKey, new char[]{}, new char[]{}, messageShift, new char[]{}, message);
        Log.e(tagText, ((String) message[0]).intern());
        // After the chip card animation the card is hidden; the end of that animation comes back
        // through hideChipCardAnimationEnded, which picks the next step from swipeEnabled.
        getOrchestrator().startHideChipCardAnimation();
        int after = toggleB + 79;
        toggleA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void readerToChipWaitingPositionAnimationEnded() {
        int unused = 2 % 2;
        int next = toggleB + 93;
        toggleA = next % 128;
        int parity = next % 2;
        char tagKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
        int tagShift = android.os.Process.getThreadPriority(0) + 20 >> 6;
        Object[] tag = new Object[1];
        decodeText(tagKey, new char[]{}, new char[]{}, tagShift, new char[]{}, tag);
        String tagText = ((String) tag[0]).intern();
        char messageKey = (char) Color.green(0);
        // View.getDefaultSize(0, 0) and Color.red(0) are both 0, so this call reads encodedChars
        // from offset 16 for 41 characters, indices 16 through 56.
        int messageOffset = 16 - View.getDefaultSize(0, 0);
        int messageLength = Color.red(0) + 41;
        Object[] message = new Object[1];
        decodeSequence(messageKey, messageOffset, messageLength, message);
        Log.e(tagText, ((String) message[0]).intern());
        // If the orchestrator reports each end through this state, with swipe disabled the calls
        // cycle as startChipCardAnimation, chipCardAnimationEnded, startHideChipCardAnimation,
        // hideChipCardAnimationEnded and back to startChipCardAnimation.
        getOrchestrator().startChipCardAnimation();
        int after = toggleA + 5;
        toggleB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void readerToInitialPositionAnimationEnded() {
        int unused = 2 % 2;
        int next = toggleB + 5;
        toggleA = next % 128;
        int parity = next % 2;
        char tagKey = (char) TextUtils.indexOf("", "", 0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int tagShift = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        Object[] tag = new Object[1];
        decodeText(tagKey, new char[]{}, new char[]{}, tagShift, new char[]{}, tag);
        String tagText = ((String) tag[0]).intern();
        char messageKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int messageShift = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1172876164;
        Object[] message = new Object[1];
        decodeText(messageKey, new char[]{}, new char[]{}, messageShift, new char[]{}, message);
        Log.e(tagText, ((String) message[0]).intern());
        // From the initial position the reader begins with the swipe animation when swiping is
        // allowed, otherwise it goes straight to the chip card animation.
        if (swipeEnabled) {
            int after = toggleB + 55;
            toggleA = after % 128;
            if (after % 2 != 0) {
                getOrchestrator().startCardSwipeAnimation();
                throw null;
            }
            // The swipe animation's end comes back through swipeCardAnimationEnded, which then
            // moves the reader toward the chip waiting position.
            getOrchestrator().startCardSwipeAnimation();
            return;
        }
        getOrchestrator().startChipCardAnimation();
    }


    @Override
    public void hideChipCardAnimationEnded() {
        int unused = 2 % 2;
        int next = toggleB + 111;
        toggleA = next % 128;
        int parity = next % 2;
        char tagKey = (char) Color.argb(0, 0, 0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int tagShift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
        Object[] tag = new Object[1];
        decodeText(tagKey, new char[]{}, new char[]{}, tagShift, new char[]{}, tag);
        String tagText = ((String) tag[0]).intern();
        char messageKey = (char) (View.resolveSizeAndState(0, 0, 0) + 37807);
        int messageShift = Color.blue(0);
        Object[] message = new Object[1];
        decodeText(messageKey, new char[]{}, new char[]{}, messageShift, new char[]{}, message);
        Log.e(tagText, ((String) message[0]).intern());
        // With swipe enabled, hiding the chip card leads to the swipe waiting position instead of
        // another chip animation.
        if (swipeEnabled) {
            int after = toggleB + 69;
            toggleA = after % 128;
            int afterParity = after % 2;

            getOrchestrator().startReaderToSwipeWaitingPositionAnimation();
            return;
        }
        getOrchestrator().startChipCardAnimation();
    }

    @Override
    public void startReaderReadyAnimation() {
        int unused = 2 % 2;
        int next = toggleB + 21;
        toggleA = next % 128;
        int parity = next % 2;
        char tagKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        int tagShift = KeyEvent.keyCodeFromString("");
        Object[] tag = new Object[1];
        decodeText(tagKey, new char[]{}, new char[]{}, tagShift, new char[]{}, tag);
        String tagText = ((String) tag[0]).intern();
        char messageKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 31909);
        int messageOffset = 57 - (ViewConfiguration.getScrollBarSize() >> 8);
        int messageLength = 25 - Color.green(0);
        Object[] message = new Object[1];
        decodeSequence(messageKey, messageOffset, messageLength, message);
        Log.e(tagText, ((String) message[0]).intern());

        // Without swipe the reader goes to the chip waiting position first; with swipe it starts
        // the card swipe animation directly, and the chip path follows from
        // swipeCardAnimationEnded.
        if (!swipeEnabled) {
            getOrchestrator().startReaderToChipWaitingPositionAnimation();

            return;
        }
        int swipeStep = toggleB + 19;
        toggleA = swipeStep % 128;
        int swipeParity = swipeStep % 2;

        getOrchestrator().startCardSwipeAnimation();
        int after = toggleA + 65;
        toggleB = after % 128;
        if (after % 2 == 0) {
            int trap = 76 / 0;
        }
    }


    // Builds a reflective method name from the packed name bytes.
    private static void buildMethodName(int startPosLow, short length, short index, Object[] result) {
        // The read position in methodNameData is startPosLow * 3 + 4 and the first character code
        // is 116 - length; every call in the decoders passes 0 for startPosLow, so any reads begin
        // at position 4.
        int position = (startPosLow * 3) + 4;
        int current = 116 - length;
        byte[] data = methodNameData;
        // The name has index * 2 + 1 characters; for index 0 it is one character and the loop
        // returns before touching methodNameData.
        int last = index * 2;
        byte[] nameBytes = new byte[last + 1];
        int count = 0;
        if (data == null) {
            int previous = position;
            position++;
            current = previous + last;
        }
        // Each step stores the running value, then adds the next delta; for index 1 the three
        // codes are c, c + d0 and c + d0 + d1, where c = 116 - length and d0, d1 are the bytes at
        // the read position and the one after it.
        while (true) {
            nameBytes[count] = (byte) current;
            if (count == last) {
                // The hibyte constructor with 0 keeps only the low eight bits of each stored byte,
                // so every name character has a code from 0 to 255.
                result[0] = new String(nameBytes, 0);
                return;
            }
            count++;
            byte delta = data[position];
            position++;
            current += delta;
        }
    }

    // Decodes an encoded string using the given key material and reflective helpers.
    private static void decodeText(char keyCharOuter, char[] keyCharArray1, char[] keyCharArray2, int intKeyOuter, char[] encodedCharsArray, Object[] result) {
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            // Both key arrays are copied first so the per-character updates below never change the
            // caller's arrays.
            int length1 = keyCharArray1.length;
            char[] keyCharArrayCopy1 = new char[length1];
            int length2 = keyCharArray2.length;
            char[] keyCharArrayCopy2 = new char[length2];
            System.arraycopy(keyCharArray1, 0, keyCharArrayCopy1, 0, length1);
            System.arraycopy(keyCharArray2, 0, keyCharArrayCopy2, 0, length2);
            // The outer key char is XORed into entry 0 of the first copy and the int shift added
            // to entry 2 of the second, so the first array needs at least one entry and the second
            // at least three, or these lines throw.
            keyCharArrayCopy1[0] ^= keyCharOuter;
            keyCharArrayCopy2[2] += (char) intKeyOuter;
            int encodedLength = encodedCharsArray.length;
            char[] decodedChars = new char[encodedLength];
            state.index = 0;
            // One pass per encoded character; besides the helper calls, only the increment at the
            // bottom changes state.index, which both marks the output position and selects key
            // entries.
            while (state.index < encodedLength) {
                int step = decodeToggleB + 81;
                decodeToggleA = step % 128;
                int parity = step % 2;
                int firstIndex;
                try {
                    Object[] args = {state};
                    // Each helper Method is looked up once and kept in
                    // ReflectionRegistry.methodCache under a fixed integer key, so later
                    // characters and later calls skip loadClass, buildMethodName and getMethod.
                    Object method = ReflectionRegistry.methodCache.get(1264827685);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionRegistry.loadClass(14
                                - (ViewConfiguration.getJumpTapTimeout() >> 16), -16776245 - Color.rgb(0, 0, 0),
                                (char) Color.argb(0, 0, 0, 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildMethodName(zero, (byte) (zero | 6), zero, name);
                        method = helperClass.getMethod((String) name[0], Object.class);
                        ReflectionRegistry.methodCache.put(1264827685, method);
                    }
                    // Method.invoke wraps anything the helper throws in an
                    // InvocationTargetException; the catch rethrows its cause when present so the
                    // helper's own exception reaches the caller.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionRegistry.methodCache.get(1116259111);
                    if (method == null) {
                        int classId = View.getDefaultSize(0, 0) + 39;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class helperClass = (Class) ReflectionRegistry.loadClass(classId,
                                524 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (char) (android.os.Process.myTid() >> 22));
                        byte zero = (byte) 0;
                        byte three = (byte) (zero + 3);
                        Object[] name = new Object[1];
                        buildMethodName(zero, three, (byte) (three - 3), name);
                        method = helperClass.getMethod((String) name[0], Object.class);
                        ReflectionRegistry.methodCache.put(1116259111, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The first key copy is indexed by state.index % 4, so it needs at least four
                // entries once any character is decoded; the scaled value goes to the third helper
                // together with the second-copy entry at firstIndex.
                int scaledKey = keyCharArrayCopy1[state.index % 4] * 32718;
                char firstKeyChar = keyCharArrayCopy2[firstIndex];
                Throwable error;
                // The labeled block lets either failing helper call leave with break decode and
                // reach the shared cause-unwrapping code after it, while a decoded character ends
                // with continue and skips that code.
                decode: {
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) firstKeyChar;
                        args[1] = scaledKey;
                        args[0] = state;
                        Object method = ReflectionRegistry.methodCache.get(-1432081152);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionRegistry.loadClass(23
                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 307,
                                    (char) KeyEvent.keyCodeFromString(""));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            buildMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                            // This helper is invoked for its effect on state; its return value is
                            // not read, and state.currentKey is read only after the fourth helper
                            // has also run.
                            method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionRegistry.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break decode;
                    }
                    int scaledSecond = keyCharArrayCopy1[secondIndex] * 32718;
                    char secondKeyChar = keyCharArrayCopy2[firstIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondKeyChar;
                        args[0] = scaledSecond;
                        Object method = ReflectionRegistry.methodCache.get(350408302);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.loadClass(33
                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    TextUtils.lastIndexOf("", '0') + 132,
                                    (char) (Gravity.getAbsoluteGravity(0, 0) + 18515)))
                                    .getMethod("", int.class, int.class);
                            ReflectionRegistry.methodCache.put(350408302, method);
                        }
                        // The fourth helper combines the scaled first-copy entry at secondIndex
                        // with the second-copy entry at firstIndex and returns the char stored
                        // back into the second copy, so later characters see the updated key.
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break decode;
                    }
                    keyCharArrayCopy2[secondIndex] = mixedChar;
                    // state.currentKey, narrowed to a char, replaces the first-copy entry at
                    // secondIndex; that entry is then the key part XORed into the output
                    // character.
                    keyCharArrayCopy1[secondIndex] = (char) state.currentKey;
                    int position = state.index;
                    char encoded = encodedCharsArray[state.index];
                    // The output is that key entry XOR the encoded char XOR the three masks, each
                    // first XORed with the same long constant; only the low 16 bits survive the
                    // final cast to char.
                    decodedChars[position] = (char) (int) (keyCharArrayCopy1[secondIndex] ^ encoded ^ (maskLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (maskInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (maskChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // result[0] is written only after every character has been decoded, so a failing
            // helper leaves the caller's slot untouched.
            String decoded = new String(decodedChars);
            int after = decodeToggleA + 65;
            decodeToggleB = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            result[0] = decoded;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions from reflection leave this method without a
            // throws clause, so callers see the original exception type.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a slice of the shared encoded characters into a string.
    private static void decodeSequence(char key, int offset, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            // Works in two passes over the same IndexState: the first fills one long per
            // character, the second narrows each to a char; a length of 0 skips both loops and
            // yields an empty string.
            IndexState state = new IndexState();
            // A negative length makes this allocation throw, and offset + length above
            // encodedChars.length makes the source read below throw.
            long[] values = new long[length];
            state.index = 0;
            int next = decodeToggleB + 53;
            decodeToggleA = next % 128;
            int parity = next % 2;
            Throwable error;
            while (true) {
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int step = decodeToggleA + 63;
                        decodeToggleB = step % 128;
                        if (step % 2 == 0) {
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionRegistry.methodCache.get(-688781509);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class helperClass = (Class) ReflectionRegistry.loadClass(18
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            934 - TextUtils.indexOf("", '0', 0),
                                            (char) (android.os.Process.myTid() >> 22));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    buildMethodName(zero, (byte) (zero | 0x32), zero, name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionRegistry.methodCache.put(-688781509, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Each value keeps only its low 16 bits when cast to char; the advance
                        // helper receives the state twice and is the only call in this loop that
                        // can change state.index, which the exit test depends on.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionRegistry.methodCache.get(-688781509);
                            if (method == null) {
                                int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 18;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class helperClass = (Class) ReflectionRegistry.loadClass(classId,
                                        936
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                buildMethodName(zero, (byte) (zero | 0x32), zero, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                // The position is saved before the helpers run because the state goes to the
                // advance helper, the only call in this pass that may change state.index.
                int position = state.index;
                char encoded = encodedChars[offset + state.index];
                long stepValue;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionRegistry.methodCache.get(-1345157123);
                    if (method == null) {
                        int classId = 54 - (ViewConfiguration.getTapTimeout() >> 16);
                        int classOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1047;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class helperClass = (Class) ReflectionRegistry.loadClass(classId, classOffset,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildMethodName(zero, (byte) (zero | 0x31), zero, name);
                        method = helperClass.getMethod((String) name[0], int.class);
                        ReflectionRegistry.methodCache.put(-1345157123, method);
                    }
                    // The first helper turns the encoded char into a long step value, which the
                    // mixing helper then combines with the current index, streamKey and the
                    // caller's key.
                    stepValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                long currentIndex = state.index;
                long currentKey = ReaderAnimationsOrchestratorWaitingCardState.streamKey;
                long mixedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = currentKey;
                    args[1] = currentIndex;
                    args[0] = stepValue;
                    Object method = ReflectionRegistry.methodCache.get(755399885);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionRegistry.loadClass((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 4, 1620 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) View.resolveSize(0, 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildMethodName(zero, (byte) (zero | 0x30), zero, name);
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionRegistry.methodCache.put(755399885, method);
                    }
                    mixedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // The mixed value is stored at the position saved before the calls, so it lands in
                // the slot of the character that produced it.
                values[position] = mixedValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionRegistry.methodCache.get(-688781509);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class helperClass = (Class) ReflectionRegistry.loadClass(18
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 935,
                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildMethodName(zero, (byte) (zero | 0x32), zero, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionRegistry.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    // A successful advance goes straight on to the next character; only a failed
                    // helper falls through to the break and the cause-unwrapping code after the
                    // loop.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Reached only after a helper failed; the wrapped cause is rethrown when present so
            // the helper's own exception surfaces instead of the reflection wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler accepts throwing any Throwable, checked ones
        // included; the RuntimeException return type lets callers write throw sneakyThrow(e) so
        // the compiler sees that path end.
        throw (T) thrown;
    }

}
