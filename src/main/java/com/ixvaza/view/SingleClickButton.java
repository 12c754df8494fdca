/*
 * Wraps a button's click listener so that it runs at most once until the button is enabled again.
 * The first accepted click sets a shared AtomicBoolean guard, and later clicks are refused and
 * only logged. setEnabled writes the inverse of the enabled flag into the guard, so disabling
 * blocks clicks and enabling allows exactly one more. Each click path writes a Log.e entry whose
 * tag and message are built at run time by decodeString, which transforms characters through
 * static methods loaded by reflection and cached in ReflectionHelper.methodCache.
 */
package com.ixvaza.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatButton;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import support.DecoderState;
import support.ReflectionHelper;

public class SingleClickButton extends AppCompatButton {

    /**
     * False means the next click may pass. It becomes true on the first accepted click or on
     * setEnabled(false), and only setEnabled(true) clears it.
     */
    private final AtomicBoolean clickGuard = new AtomicBoolean(false);
    /**
     * The wrapper reads this field rather than a captured copy, so it calls whichever listener was
     * stored last; passing null removes the wrapper through the super call.
     */
    private OnClickListener clickListener;

    public SingleClickButton(Context context) {
        super(context);
    }

    public SingleClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        clickListener = l;
        if(l == null){
            super.setOnClickListener(null);
        }
        else {
            super.setOnClickListener(new OnClickListener() {
                private static final byte[] methodNameBytes = {};
                private static final int methodNameSeed;
                private static int decodeCounterA;
                private static int decodeCounterB;
                private static int clickCounterA;
                private static int clickCounterB;
                private static long decodeKey;

                static {
                    methodNameSeed = 18;
                    decodeCounterA = 0;
                    decodeCounterB = 1;
                    clickCounterA = 0;
                    clickCounterB = 1;
                    decodeKey = 53858282458862865L;
                }

                @Override
                public void onClick(View v) {
                    int unusedRemainder = 2 % 2;
                    // compareAndSet checks and claims the guard in one atomic step, so when two
                    // clicks race only one reaches the listener.
                    if (clickGuard.compareAndSet(false, true)) {
                        int counter = clickCounterA + 83;
                        clickCounterB = counter % 128;
                        String tag;
                        Object message;
                        // The parity of the counter only chooses the seed for the message; the tag
                        // is decoded the same way in both branches.
                        if (counter % 2 == 0) {
                            // MeasureSpec.getMode(0) masks the mode bits of zero, so the seed is
                            // 0.
                            int tagSeed = View.MeasureSpec.getMode(0);
                            char[] tagChars = {};
                            Object[] tagResult = new Object[1];
                            decodeString(tagSeed, tagChars, tagResult);
                            tag = ((String) tagResult[0]).intern();
                            int messageSeed = (android.os.Process.getThreadPriority(1) + 78) * 8;
                            char[] messageChars = {};
                            Object[] messageResult = new Object[1];
                            decodeString(messageSeed, messageChars, messageResult);
                            message = messageResult[0];
                        } else {
                            int tagSeed = View.MeasureSpec.getMode(0);
                            char[] tagChars = {};
                            Object[] tagResult = new Object[1];
                            decodeString(tagSeed, tagChars, tagResult);
                            tag = ((String) tagResult[0]).intern();
                            // Thread priorities range from -20 to 19, so adding 20 gives 0 to 39,
                            // and shifting right by 6 yields 0.
                            int messageSeed = android.os.Process.getThreadPriority(0) + 20 >> 6;
                            char[] messageChars = {};
                            Object[] messageResult = new Object[1];
                            decodeString(messageSeed, messageChars, messageResult);
                            message = messageResult[0];
                        }
                        // The entry is logged before the listener runs, so an exception thrown by
                        // the listener still leaves it in the log.
                        Log.e(tag, ((String) message).intern());
                        clickListener.onClick(v);
                        return;
                    }

                    // Only refused clicks reach this point: the guard was already true, so the
                    // listener is skipped and only a log entry is written.
                    int tagSeed = android.os.Process.getThreadPriority(0) + 20 >> 6;
                    char[] tagChars = {};
                    Object[] tagResult = new Object[1];
                    decodeString(tagSeed, tagChars, tagResult);
                    String tag = ((String) tagResult[0]).intern();
                    int messageSeed = TextUtils.indexOf("", "", 0, 0);
                    char[] messageChars = {};
                    Object[] messageResult = new Object[1];
                    decodeString(messageSeed, messageChars, messageResult);
                    Log.e(tag, ((String) messageResult[0]).intern());
                    int counter = clickCounterA + 9;
                    clickCounterB = counter % 128;
                    int unusedParity = counter % 2;
                }

                // Decodes an encoded log string; each character is transformed through reflectively loaded helpers.
                private static void decodeString(int seed, char[] encoded, Object[] result) {
                    int unusedRemainder = 2 % 2;
                    // The first four decoded characters act as a key. The loop starts at index 4
                    // and XORs each character with chars[index % 4] before passing it to the
                    // reflected method, and the key characters are dropped from the result.
                    DecoderState state = new DecoderState();
                    char[] chars = DecoderState.decode(decodeKey ^ 0x6b41b274e570c68dL, encoded, seed);
                    state.index = 4;
                    int counter = decodeCounterB + 107;
                    decodeCounterA = counter % 128;
                    if (counter % 2 != 0) {
                        int unusedValue = 2 % 5;
                    }
                    while (state.index < chars.length) {
                        int loopCounter = decodeCounterA + 39;
                        decodeCounterB = loopCounter % 128;
                        int unusedParity = loopCounter % 2;
                        state.offset = state.index - 4;
                        int index = state.index;
                        long mixed = chars[state.index] ^ chars[state.index % 4];
                        long offset = state.offset;
                        long key = decodeKey;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = offset;
                            args[0] = mixed;
                            // The method is resolved once and cached under a fixed integer key, so
                            // class loading below happens only on a cache miss; later characters
                            // and calls reuse the cached method.
                            Object method = ReflectionHelper.methodCache.get(-1235113930);
                            if (method == null) {
                                int classIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
                                int classOffset = 1435 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class helperClass = (Class) ReflectionHelper.loadClass(classIndex, classOffset,
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameResult = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameResult);
                                method = helperClass.getMethod((String) nameResult[0], long.class, long.class, long.class);
                                ReflectionHelper.methodCache.put(-1235113930, method);
                            }
                            // The receiver is null, so the cached method must be static. Its
                            // Character result is unboxed and overwrites the character in place.
                            char charValue = (Character) ((Method) method).invoke(null, args);
                            chars[index] = charValue;

                            // The advance method gets the same state object twice and runs after
                            // each character. The loop relies on it to move state.index forward,
                            // because nothing else in the loop does.
                            Object[] stateArgs = {state, state};
                            Object advance = ReflectionHelper.methodCache.get(234402381);
                            if (advance == null) {
                                // getTrimmedLength("") and Color.argb(0, 0, 0, 0) are both 0, so
                                // the class index and offset come out as 9 and 174.
                                int classIndex = 9 - TextUtils.getTrimmedLength("");
                                int classOffset = 174 - Color.argb(0, 0, 0, 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                advance = ((Class) ReflectionHelper.loadClass(classIndex, classOffset,
                                        (char) (724
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionHelper.methodCache.put(234402381, advance);
                            }
                            ((Method) advance).invoke(null, stateArgs);
                        } catch (Throwable e) {
                            // Reflection wraps an exception thrown by the invoked method in
                            // InvocationTargetException. Taking the cause rethrows the original
                            // exception, and the throwable itself is used when it has no cause.
                            Throwable cause = e.getCause();
                            // The throw keyword only satisfies the compiler; rethrowUnchecked
                            // never returns normally.
                            throw rethrowUnchecked(cause != null ? cause : e);
                        }
                    }
                    result[0] = new String(chars, 4, chars.length - 4);
                }

                // Builds a method name byte by byte. The first byte comes from valueSeed, and each
                // later byte is the previous value plus the next byte of methodNameBytes, read
                // just past a start position derived from offsetSeed, so the name is a running sum
                // over that table. Its length is 1 - 4 * lengthSeed.
                private static void decodeMethodName(short offsetSeed, int valueSeed, short lengthSeed, Object[] result) {
                    int value = 122 - valueSeed * 3;
                    int length = 1 - lengthSeed * 4;
                    int position = 3 - offsetSeed * 4;
                    byte[] source = methodNameBytes;
                    byte[] bytes = new byte[length];
                    int count;
                    if (source == null) {
                        count = 0;
                        value = position + length;
                    } else {
                        count = 0;
                    }
                    while (true) {
                        bytes[count] = (byte) value;
                        position++;
                        if (++count == length) {
                            // The String(byte[], int hibyte) constructor forms each char from a
                            // zero high byte and the unsigned byte value, so every char lies
                            // between 0 and 255.
                            result[0] = new String(bytes, 0);
                            return;
                        }
                        value = source[position] + value;
                    }
                }
            });

        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A disabled button therefore refuses any click that is still delivered, and re-enabling
        // lets exactly one click through.
        clickGuard.set(!enabled);
        super.setEnabled(enabled);
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to the type variable is unchecked and erased, so a checked exception passes
        // through without needing a throws clause at the call site.
        throw (T) throwable;
    }

}
