/*
 * Measures elapsed wall-clock time in whole milliseconds from System.nanoTime. startTimer records
 * a start instant and sets running, stopTimer stores the elapsed span in lastElapsed and clears
 * running, lastMeasure returns that stored span, and currentMeasure computes a live span from
 * startNanos. Calls made in the wrong state (starting while running, stopping while stopped, or
 * reading lastMeasure while running) build a message with decode and throw an Exception carrying
 * it, passed on unchecked by sneakyThrow. Most of the public methods update the static counterA
 * and counterB, which all instances share, and decode resolves its helper methods reflectively and
 * caches them in ReflectionCache.methodCache.
 */
package com.ixvaza.utils;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

/**
 * Each instance keeps its own running flag and time fields, but every instance shares the static
 * counters and decode state below.
 */
public class Timer {

    /**
     * Boxed flag read and written by startTimer and stopTimer; it decides whether those calls and
     * lastMeasure succeed or throw.
     */
    private Boolean running = false;
    /**
     * Milliseconds between the last start and stop, written only by stopTimer; it stays 0 until
     * the first successful stop.
     */
    private long lastElapsed = 0;
    /**
     * Raw System.nanoTime value taken at the last start; it means nothing alone and is used only
     * as the base of a subtraction.
     */
    private long startNanos = 0;

    /**
     * Source of the per-character deltas that decodeName adds up into method names.
     */
    private static final byte[] encodedBytes = new byte[] { };

    /**
     * A new timer is stopped, with no start instant and no recorded span.
     */
    public Timer() {
    }

    public long lastMeasure() throws Exception {
        try {
            int i = 2 % 2;
            int i2 = counterA + 83;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            // Once the timer is stopped, the stored span from the last stopTimer is the answer, or
            // 0 if it never ran.
            if (!this.running) {
                int i5 = counterA + 17;
                counterB = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
                return this.lastElapsed;
            }
            // While the timer runs, no finished span exists, so these platform queries and fixed
            // offsets form the key arguments decode uses to build the error message.
            short mirror = (short) (48 - AndroidCharacter.getMirror('0'));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i6 = (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) - 21;
            int doubleTapTimeout = (-747253652) - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            byte tapTimeout = (byte) (ViewConfiguration.getTapTimeout() >> 16);
            int scrollBarSize = 495066164 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] objArr2 = new Object[1];
            decode(mirror, i6, doubleTapTimeout, tapTimeout, scrollBarSize, objArr2);
            // decode leaves its result in the one-element array, since a void method cannot return
            // it directly.
            String str = ((String) objArr2[0]).intern();
            try {
                Object[] objArr3 = {str};
                // The Exception is created through its String constructor by reflection and thrown
                // at once, so the catch below always runs.
                throw ((Throwable) Exception.class.getDeclaredConstructor(String.class).newInstance(objArr3));
            } catch (Throwable th) {
                // If reflection itself failed, the wrapped cause is what gets thrown; the freshly
                // built Exception has no cause, so it passes on unchanged.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports the live span even after stopTimer, because stopTimer never resets startNanos; the
     * value keeps growing until the next startTimer.
     */
    public long currentMeasure() {
        int i = 2 % 2;
        int i2 = counterB + 109;
        counterA = i2 % 128;
        // On the even-counter branch, a startNanos of 0 means startTimer has never run, so 0 is
        // returned rather than a span measured from an arbitrary origin.
        if (i2 % 2 != 0 ? this.startNanos == 1L : this.startNanos == 0L) {
            return 0L;
        }
        // Nanoseconds are divided by 1,000,000 as a double and then truncated: 1,999,999 ns gives
        // 1.999999 and then 1 ms, so partial milliseconds are dropped.
        long nanoTime = (long) ((System.nanoTime() - this.startNanos) / 1000000.0d);
        int i5 = counterB + 105;
        counterA = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return nanoTime;
    }

    /**
     * Returns the shared boxed flag itself, so callers see the current state but cannot change it
     * through this value.
     */
    public Boolean isRunning() {
        int i = 2 % 2;
        int i2 = counterA + 25;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        Boolean bool = this.running;
        int i4 = counterB + 65;
        counterA = i4 % 128;
        int i5 = i4 % 2;
        return bool;
    }

    /**
     * Starts only from the stopped state; a second start while running throws instead of moving
     * the start instant forward.
     */
    public void startTimer() throws Exception {
        try {
            int i = 2 % 2;
            int i2 = counterA + 67;
            counterB = i2 % 128;
            if (i2 % 2 == 0) {
                this.running.booleanValue();
                throw null;
            }
            if (!this.running) {
                // The flag is set before the start instant is recorded, and both are set on the
                // same path, so a running timer always has a fresh startNanos.
                this.running = true;
                this.startNanos = System.nanoTime();
                return;
            }
            // When the timer is already running, these platform values become decode's key
            // arguments for the error text.
            short indexOf = (short) TextUtils.indexOf("", "", 0, 0);
            int offsetAfter = TextUtils.getOffsetAfter("", 0) - 20;
            int trimmedLength = TextUtils.getTrimmedLength("") - 747253669;
            byte indexOf2 = (byte) TextUtils.indexOf("", "", 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int i4 = 495066181 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
            Object[] objArr2 = new Object[1];
            decode(indexOf, offsetAfter, trimmedLength, indexOf2, i4, objArr2);
            String str = ((String) objArr2[0]).intern();
            int i5 = counterB + 29;
            counterA = i5 % 128;
            int i6 = i5 % 2;
            // Both branches end by throwing the Exception built from the decoded message, and the
            // catch below rethrows any wrapped cause first.
            try {
                if (i6 == 0) {
                    Object[] objArr3 = {str};
                    throw ((Throwable) Exception.class.getDeclaredConstructor(String.class).newInstance(objArr3));
                }
                Object[] objArr4 = {str};
                Class<Exception> cls = Exception.class;
                Class[] clsArr = new Class[1];
                clsArr[1] = String.class;
                throw ((Throwable) cls.getDeclaredConstructor(clsArr).newInstance(objArr4));
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stops only a running timer; stopping an already-stopped timer throws and leaves lastElapsed
     * untouched.
     */
    public void stopTimer() throws Exception {
        try {
            int i = 2 % 2;
            if (this.running) {
                int i2 = counterA + 57;
                counterB = i2 % 128;
                int i3 = i2 % 2;
                // The span is read before running is cleared, so lastElapsed always covers a
                // complete start-to-stop interval; on the division branch, 2,500,000,000 ns
                // becomes 2500 ms.
                this.lastElapsed = (long) (i3 == 0 ? (System.nanoTime() - this.startNanos) * 1000000.0d : (System.nanoTime() - this.startNanos) / 1000000.0d);
                this.running = false;
                return;
            }
            // When the timer is not running, these platform values feed decode to build the error
            // message.
            short resolveOpacity = (short) Drawable.resolveOpacity(0, 0);
            int minimumFlingVelocity = (-20) - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int i4 = (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) - 747253670;
            byte size = (byte) View.MeasureSpec.getSize(0);
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 495066220;
            Object[] objArr = new Object[1];
            decode(resolveOpacity, minimumFlingVelocity, i4, size, bitsPerPixel, objArr);
            String str = ((String) objArr[0]).intern();
            int i5 = counterA + 33;
            counterB = i5 % 128;
            int i6 = i5 % 2;
            try {
                if (i6 != 0) {
                    Object[] objArr2 = {str};
                    throw ((Throwable) Exception.class.getDeclaredConstructor(String.class).newInstance(objArr2));
                }
                Object[] objArr3 = new Object[0];
                objArr3[0] = str;
                Class<Exception> cls = Exception.class;
                Class[] clsArr2 = new Class[0];
                clsArr2[1] = String.class;
                throw ((Throwable) cls.getDeclaredConstructor(clsArr2).newInstance(objArr3));
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // <-- Obfuscation section -->

    private static int keySeedA = -227226612;
    /**
     * Second key seed; decode passes it to the first reflective helper and mixes it into each
     * length or table value.
     */
    private static int keySeedB = 269037523;
    /**
     * Third key seed, passed to the helper that produces the first character of a decoded string.
     */
    private static int keySeedC = 1015226312;

    private static final int keyOffset = 0xCC;
    /**
     * When non-null, decode reads lengths and characters from this table instead of encodedShorts.
     */
    private static byte[] keyBytes = new byte[] { };
    /**
     * Character table indexed by decode when keyBytes is null; it is read backward from a computed
     * start index.
     */
    private static short[] encodedShorts;

    /**
     * stateA and stateB carry decode's branch counters between calls; counterA and counterB do the
     * same for the public Timer methods.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int counterA = 0;
    private static int counterB = 1;

    // Decodes an obfuscated string into out[0], resolving its helper methods through reflection.
    private static void decode(short key_short, int key_int_a, int key_int_b, byte key_byte, int encodedString, Object[] out) {
        try {
            int i = 2 % 2;
            // DecodeState carries index, current, previous and count across the reflective helper
            // call and the character loop below.
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int seedB = keySeedB;
            Throwable failure;
            decoding: {
                int intValue;
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = seedB;
                    objArr[0] = key_int_a;
                    // Helper methods are cached by an int key; on a miss the class is loaded, the
                    // method name is built by decodeName and the Method is stored, so later calls
                    // skip the lookup.
                    Object method = ReflectionCache.methodCache.get(-1932739849);
                    if (method == null) {
                        int i4 = TextUtils.indexOf("", '0') + 5;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class cls = (Class) ReflectionCache.loadClass(i4,
                                1637 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30706));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        Object[] nameOut = new Object[1];
                        decodeName(b1, b2, (byte) b2, nameOut);
                        method = cls.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, method);
                    }
                    // The helper's int result is the default string length; it also serves as a
                    // flag, where -1 may switch decoding to keyBytes.
                    intValue = (Integer) ((Method) method).invoke(null, objArr);
                } catch (Throwable th) {
                    failure = th;
                    break decoding;
                }
                int useKeyBytes;
                if (intValue == -1) {
                    int i5 = stateB + 55;
                    stateA = i5 % 128;
                    if (i5 % 2 == 0) {
                        useKeyBytes = 1;
                    } else {
                        useKeyBytes = 0;
                    }
                } else {
                    useKeyBytes = 0;
                }
                // The condition holds only when useKeyBytes is 1, meaning the helper returned -1
                // and the stateB parity was even.
                if ((useKeyBytes ^ 1) == 0) {
                    byte[] bArr = keyBytes;
                    if (bArr != null) {
                        int length = bArr.length;
                        byte[] bArr2 = new byte[length];
                        // Each key byte passes through a second reflective helper into a new
                        // array, so keyBytes itself is never modified.
                        for (int i3 = 0; i3 < length; i3++) {
                            byte b1 = bArr[i3];
                            byte byteValue;
                            try {
                                Object[] objArr2 = {(int) b1};
                                Object method2 = ReflectionCache.methodCache.get(-553899606);
                                if (method2 == null) {
                                    int i6 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20;
                                    int i7 = 1303 - ExpandableListView.getPackedPositionGroup(0L);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class cls = (Class) ReflectionCache.loadClass(i6, i7,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 50759));
                                    byte b2 = (byte) 2;
                                    byte b3 = (byte) (b2 - 2);
                                    Object[] nameOut = new Object[1];
                                    decodeName(b2, b3, (byte) b3, nameOut);
                                    method2 = cls.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, method2);
                                }
                                byteValue = (Byte) ((Method) method2).invoke(null, objArr2);
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                            bArr2[i3] = byteValue;
                        }
                        bArr = bArr2;
                    }
                    // The real length comes from the transformed key table at a reflectively
                    // computed index, or else from encodedShorts at encodedString plus a seed
                    // offset; only the low bits of the 64-bit mask survive the byte or short cast.
                    if (bArr != null) {
                        byte[] bArr3 = keyBytes;
                        int seedA = keySeedA;
                        int keyIndex;
                        try {
                            Object[] objArr3 = new Object[2];
                            objArr3[1] = seedA;
                            objArr3[0] = encodedString;
                            Object method3 = ReflectionCache.methodCache.get(-1932739849);
                            if (method3 == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class cls = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L
                                        ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3,
                                        1636 - TextUtils.getCapsMode("", 0, 0),
                                        (char) (30707 - TextUtils.getCapsMode("", 0, 0)));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] nameOut = new Object[1];
                                decodeName(b1, b2, (byte) b2, nameOut);
                                method3 = cls.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, method3);
                            }
                            keyIndex = (Integer) ((Method) method3).invoke(null, objArr3);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        intValue = (byte) ((byte) (int) (bArr3[keyIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (keySeedB ^ 0x38ded71b10092fc0L));
                    } else {
                        intValue = (short) ((short) (int) (encodedShorts[encodedString
                                + (int) (keySeedA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (keySeedB ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips all character work, and decode stores an empty
                // string.
                if (intValue > 0) {
                    int i4 = stateB + 125;
                    int i5 = i4 % 128;
                    stateA = i5;
                    int start;
                    int extra;
                    offset: {
                        if (i4 % 2 != 0) {
                            start = encodedString - intValue + 3 >> (int) (keySeedA | 0x38ded71b10092fc0L);
                            if (useKeyBytes == 0) {
                                extra = 0;
                                break offset;
                            }
                        } else {
                            start = encodedString + intValue - 2 + (int) (keySeedA ^ 0x38ded71b10092fc0L);
                            if (useKeyBytes == 0) {
                                extra = 0;
                                break offset;
                            }
                        }
                        i5 += 19;
                        stateB = i5 % 128;
                        int i7 = i5 % 2;
                        extra = 1;
                    }
                    // The start index combines the encoded position, the length and a seed, and
                    // gets one extra step on the keyBytes path.
                    state.index = start + extra;
                    int seedC = keySeedC;
                    Object result;
                    try {
                        Object[] objArr4 = new Object[4];
                        objArr4[3] = sb;
                        objArr4[2] = seedC;
                        objArr4[1] = key_int_b;
                        objArr4[0] = state;
                        // The first character comes from a reflective helper that takes the shared
                        // state and the StringBuilder; its returned builder then receives
                        // state.current.
                        Object method4 = ReflectionCache.methodCache.get(1461278001);
                        if (method4 == null) {
                            Class cls = (Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 5, View.MeasureSpec.getMode(0) + 989,
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte b1 = (byte) 1;
                            byte b2 = (byte) (b1 - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(b1, b2, (byte) b2, nameOut);
                            method4 = cls.getMethod((String) nameOut[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, method4);
                        }
                        result = ((Method) method4).invoke(null, objArr4);
                    } catch (Throwable th) {
                        failure = th;
                        break decoding;
                    }
                    ((StringBuilder) result).append(state.current);
                    // Each following character is built from the previous one, so previous must
                    // hold the first character before the loop starts.
                    state.previous = state.current;
                    byte[] bArr4 = keyBytes;
                    if (bArr4 != null) {
                        int length = bArr4.length;
                        byte[] bArr5 = new byte[length];
                        for (int i8 = 0; i8 < length; i8++) {
                            bArr5[i8] = (byte) (int) (bArr4[i8] ^ 0x38ded71b10092fc0L);
                        }
                        bArr4 = bArr5;
                    }
                    boolean hasKeyBytes = bArr4 != null;
                    state.count = 1;
                    // count begins at 1 because the first character is already written; with a
                    // length of 3, the loop runs for counts 1 and 2, giving three characters in
                    // all.
                    while (state.count < intValue) {
                        int i9 = stateB;
                        int i10 = i9 + 53;
                        stateA = i10 % 128;
                        int i11 = i10 % 2;
                        if (!hasKeyBytes) {
                            // The index is read and then decremented, so the table is walked
                            // backward from the start index.
                            short s1 = (short) (int) (encodedShorts[state.index--] ^ 0x38ded71b10092fc0L);
                            // The sum wraps modulo 65536 when cast to char; for example, previous
                            // 97, s1 plus key_short equal to 5 and key_byte 0 give 102.
                            state.current = (char) (state.previous + ((short) (s1 + key_short) ^ key_byte));
                            int i12 = stateB + 37;
                            stateA = i12 % 128;
                            int i13 = i12 % 2;
                        } else {
                            i9 += 71;
                            stateA = i9 % 128;
                            if (i9 % 2 != 0) {
                                byte b1 = (byte) (int) (keyBytes[state.index = state.index]
                                        * 4097949222186856384L);
                                state.current = (char) (state.previous % ((byte) (b1 * key_short) ^ key_byte));
                            } else {
                                byte b1 = (byte) (int) (keyBytes[state.index--] ^ 0x38ded71b10092fc0L);
                                state.current = (char) (state.previous + ((byte) (b1 + key_short) ^ key_byte));
                            }
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The caller reads the finished string from out[0].
                out[0] = sb.toString();
                return;
            }
            // Any failure inside a reflective call is unwrapped to its cause when one exists, so
            // callers see the helper's own exception.
            Throwable cause2 = failure.getCause();
            if (cause2 != null) {
                throw cause2;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from encodedBytes for the reflective lookups in decode.
    private static void decodeName(byte seed, int count, byte offset, Object[] out) {
        // value is the running character code; each loop step adds the next delta byte from
        // source.
        int value = seed + 104;
        int doubled = count * 2;
        byte[] source = encodedBytes;
        // Deltas are read starting at offset*2 + 4, one byte per extra character.
        int position = offset * 2 + 4;
        // The array holds 1 - 2*count bytes; with count 0, as at every call site here, it has
        // length 1 and the loop stores seed + 104 and returns before reading source.
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (source == null) {
            position++;
            value += last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // This String constructor uses 0 as the high byte, so each stored byte maps to a
                // character from 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += delta;
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged, while
        // callers infer T as RuntimeException and need no throws clause; the return type lets them
        // write throw sneakyThrow(x).
        throw (T) thrown;
    }

}
