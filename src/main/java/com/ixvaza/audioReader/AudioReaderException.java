/*
 * Builds an IOException whose message is produced at construction time from internal tables,
 * chosen by an integer status code. The constructor passes the code to buildMessage, which for
 * each code calls one of two decoders: decryptBlocks runs a 16-round pass over pairs of ints with
 * a transformed key, and decodeChars turns a run of charTable entries into chars through two
 * reflective transforms. Both decoders find their helper methods through DynamicLoader, keep the
 * resolved Method objects in DynamicLoader.methodCache under fixed int keys, and return their
 * String in a one-element Object array. The static counters cursorA/cursorB and stateA/stateB are
 * shared across calls and decide which branches run. Any failure is rethrown unchecked through
 * rethrowUnchecked, so it escapes the constructor.
 */
package com.ixvaza.audioReader;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import support.BlockCipherState;
import support.DecodeCursor;
import support.DynamicLoader;

/**
 * Carries an int status code alongside a message derived from that code; because it extends
 * IOException it is a checked exception and is Serializable.
 */
public class AudioReaderException extends IOException {

    /**
     * Set once in the constructor, after the message is built, and read back by getStatusCode; it
     * is not final, but nothing else in this class writes it.
     */
    private int statusCode;

    /**
     * Fixed serialization version that Java serialization compares on read; statusCode is not
     * transient, so it is serialized with the inherited Throwable state.
     */
    private static final long serialVersionUID = 1L;

    /**
     * buildMessage runs inside the super call, before statusCode is assigned, which is why it must
     * be static; if decoding throws, the unchecked error escapes and no instance is created.
     */
    public AudioReaderException(int code) {
        super(buildMessage(code));
        this.statusCode = code;
    }

    /**
     * Returns the code given to the constructor; the steps before the return only update the
     * shared stateB counter.
     */
    public int getStatusCode (){
        int zero = 2 % 2;
        // stateA is never assigned in this class, so it stays 0: counter is 83, stateB becomes 83
        // and parity is 1, so the branch below is not taken.
        int counter = stateA + 83;
        stateB = counter % 128;
        int parity = counter % 2;
        int code = statusCode;
        if (parity == 0) {
            int trap = 34 / 0;
        }
        return code;
    }

    // Decoded message for a status code; unknown codes get a decoded prefix followed by the code.
    private static final String buildMessage(int code) {
        int zero = 2 % 2;
        // Codes 1 through 23 each select fixed decoder inputs; any other value, including 0 or a
        // negative code, reaches the default branch.
        switch (code) {
            case 1:
                {
                    // The block-decrypted cases differ only in the length and the int array they
                    // pass; length decides how many chars of the decrypted buffer form the
                    // message.
                    int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 13;
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    // decryptBlocks leaves its String in out[0]; intern() returns the pooled
                    // canonical instance, so exceptions with the same code share one message
                    // object.
                    return ((String) out[0]).intern();
                }
            case 2:
                {
                    // The char-decoded cases pass a seed, a start offset into charTable and a char
                    // count, and the decoder reads charTable[offset] through charTable[offset +
                    // length - 1].
                    char seed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // The nested conditional reduces the packed position to its sign, -1, 0 or 1,
                    // so offset is 102 minus that sign; later cases use the same sign idiom for
                    // floats, doubles and longs.
                    int offset = 102 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int length = TextUtils.indexOf("", "", 0) + 20;
                    Object[] out = new Object[1];
                    decodeChars(seed, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case 3:
                {
                    int length = 22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 4:
                {
                    char seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int offset = 82 - TextUtils.indexOf("", "", 0, 0);
                    int length = 20 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeChars(seed, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case 5:
                {
                    int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16;
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 6:
                {
                    int length = 16 - (android.os.Process.myTid() >> 22);
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 7:
                {
                    int length = KeyEvent.keyCodeFromString("") + 16;
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 8:
                {
                    char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    int offset = TextUtils.lastIndexOf("", '0') + 64;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
                    Object[] out = new Object[1];
                    decodeChars(seed, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case 9:
                {
                    int length = 24 - TextUtils.getOffsetAfter("", 0);
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 10:
                {
                    int length = TextUtils.lastIndexOf("", '0') + 23;
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 11:
                {
                    int length = MotionEvent.axisFromString("") + 13;
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 12:
                {
                    int length = TextUtils.getTrimmedLength("") + 22;
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 13:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The sign of the scroll friction is subtracted from 1, so the seed is 0 for
                    // positive friction, 1 for zero and 2 for negative.
                    char seed = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    int offset = KeyEvent.keyCodeFromString("") + 48;
                    int length = TextUtils.indexOf("", '0') + 16;
                    Object[] out = new Object[1];
                    decodeChars(seed, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case 14:
                {
                    int length = TextUtils.indexOf("", '0') + 17;
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 15:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // seed is the sign of complexToFloat(0), so it is 0 only when that call
                    // returns exactly 0.0.
                    char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int offset = 33 - KeyEvent.getDeadChar(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
                    Object[] out = new Object[1];
                    decodeChars(seed, offset, length, out);
                    String message = ((String) out[0]).intern();
                    // This is the same bookkeeping as in getStatusCode: with stateA at 0, step is
                    // 37, stateB is set to 37 and the branch below is not taken.
                    int step = stateA + 37;
                    stateB = step % 128;
                    if (step % 2 == 0) {
                        int trap = 67 / 0;
                    }
                    return message;
                }
            case 16:
                {
                    int length = 11 - KeyEvent.keyCodeFromString("");
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 17:
                {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 6;
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 18:
                {
                    char seed = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 61259);
                    // Casting the meta-state mask to byte keeps only its low 8 bits before 19 is
                    // added.
                    int offset = (byte) KeyEvent.getModifierMetaStateMask() + 19;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15;
                    Object[] out = new Object[1];
                    decodeChars(seed, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case 19:
                {
                    char seed = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    int offset = AndroidCharacter.getMirror('0') - 41;
                    int length = 11 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] out = new Object[1];
                    decodeChars(seed, offset, length, out);
                    return ((String) out[0]).intern();
                }
            case 20:
                {
                    int length = 21 - TextUtils.indexOf("", "");
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 21:
                {
                    char seed = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                    int length = 7 - TextUtils.getOffsetAfter("", 0);
                    Object[] out = new Object[1];
                    // Here the absolute gravity value itself is the charTable offset, rather than
                    // a constant plus an adjustment.
                    decodeChars(seed, absoluteGravity, length, out);
                    String message = ((String) out[0]).intern();
                    // With stateA at 0, step is 59; only stateB changes, and parity is never read.
                    int step = stateA + 59;
                    stateB = step % 128;
                    int parity = step % 2;
                    return message;
                }
            case 22:
                {
                    int length = 55 - AndroidCharacter.getMirror('0');
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            case 23:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int length = 19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    return ((String) out[0]).intern();
                }
            default:
                {
                    StringBuilder builder = new StringBuilder();
                    int length = TextUtils.lastIndexOf("", '0', 0) + 25;
                    int[] blocks = {};
                    Object[] out = new Object[1];
                    decryptBlocks(length, blocks, out);
                    // The prefix is interned, but the concatenated result is a new String each
                    // time; for example, code 42 yields the prefix followed by "42", and code -7
                    // the prefix followed by "-7".
                    return builder.append(((String) out[0]).intern()).append(code).toString();
                }
        }
    }

    /**
     * Byte stream that buildMethodName reads as signed step deltas, starting at index seed + 5;
     * with the len value that every caller passes, no byte is read.
     */
    private static final byte[] stringBytes = {};

    private static final int stringSeed = 94;

    /**
     * cursorA is written only as (cursorB + 1) % 128, and cursorB only as cursorA plus an odd
     * constant, mod 128. Starting from 0 and 1, cursorA therefore always holds an even value and
     * cursorB an odd one, so every step parity test in the decoders sees an odd step.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * stateA is only read, so it stays 0; stateB receives the counter values computed in
     * getStatusCode and buildMessage.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Key words for decryptBlocks. Each word goes through a reflective int-to-int helper before
     * use, and at least 18 words are needed because the rounds and the final XORs read indices 0
     * to 17.
     */
    private static int[] keyWords = {};
    /**
     * Source chars for decodeChars, indexed by offset plus position.
     */
    private static char[] charTable = {};

    /**
     * Constant mixed into every char that decodeChars produces; it is passed as the third argument
     * of the mixing helper.
     */
    private static long seedLong = -7743887474114438202L;

    // Decodes length chars from charTable starting at offset, mixed with seed through reflectively resolved helpers.
    private static void decodeChars(char seed, int offset, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // cursor.index is the loop position for both phases and is reset to 0 before each
            // phase. Only the reflective step call receives the cursor and nothing else here
            // changes index, so the loops end only if that call moves index to length.
            DecodeCursor cursor = new DecodeCursor();
            // Holds one mixed long per output char between the computing phase and the copying
            // phase.
            long[] results = new long[length];
            cursor.index = 0;
            int counter = cursorB + 1;
            // cursorB is always odd, so cursorA becomes even here; for example, cursorB 31 gives
            // cursorA 32.
            cursorA = counter % 128;
            int parity = counter % 2;
            // Each pass either computes one char value (first phase) or, once index reaches
            // length, copies all values into chars (second phase). A reflective failure stores the
            // Throwable in error and leaves the labeled block for the unwrapping at the bottom.
            while (true) {
                Throwable error;
                decode: {
                    // The second phase starts once every results slot has been filled.
                    if (cursor.index >= length) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= length) {
                                // Zero length also works: both phases end at once and the result
                                // is the empty string.
                                out[0] = new String(chars);
                                return;
                            }
                            // With cursorA even, step is odd, so the branch below is skipped and
                            // each char is copied by the statements after it.
                            int step = cursorA + 123;
                            cursorB = step % 128;
                            if (step % 2 == 0) {
                                chars[cursor.index] = (char) (int) results[cursor.index];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = DynamicLoader.methodCache.get(-688781509);
                                    // On a cache miss, the class is located through
                                    // DynamicLoader.resolveClass with three computed arguments and
                                    // the name is built by buildMethodName; on a hit none of this
                                    // runs.
                                    if (method == null) {
                                        Class target = (Class) DynamicLoader.resolveClass(17
                                                - View.MeasureSpec.getSize(0),
                                                TextUtils.lastIndexOf("", '0', 0, 0) + 936,
                                                (char) View.resolveSizeAndState(0, 0, 0));
                                        byte len = (byte) 0;
                                        byte start = (byte) (len - 1);
                                        Object[] name = new Object[1];
                                        buildMethodName(len, start, (byte) (start & 0x33), name);
                                        method = target.getMethod((String) name[0], Object.class, Object.class);
                                        DynamicLoader.methodCache.put(-688781509,
                                                method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    error = ex;
                                    break;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Narrowing the mixed long to char keeps its low 16 bits; for example,
                            // 0x10041 becomes 0x0041.
                            chars[cursor.index] = (char) (int) results[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                // Every site that calls this two-argument step method uses the
                                // same cache key, so whichever site misses first resolves and
                                // stores the Method and the others reuse it.
                                Object method = DynamicLoader.methodCache.get(-688781509);
                                if (method == null) {
                                    Class target = (Class) DynamicLoader.resolveClass(17
                                            - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            ImageFormat.getBitsPerPixel(0) + 936,
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte len = (byte) 0;
                                    byte start = (byte) (len - 1);
                                    Object[] name = new Object[1];
                                    buildMethodName(len, start, (byte) (start & 0x33), name);
                                    // getMethod finds only public methods, and the null receiver
                                    // passed to invoke requires the resolved method to be static.
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    DynamicLoader.methodCache.put(-688781509,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                error = ex;
                                // break leaves the copy loop and then the labeled block, so
                                // control reaches the cause unwrapping with error set.
                                break;
                            }
                        }
                    } else {
                        // step is odd for the same parity reason, so control skips to the per-char
                        // computation after this branch.
                        int step = cursorA + 29;
                        cursorB = step % 128;
                        if (step % 2 == 0) {
                            int slot = cursor.index;
                            char tableChar = charTable[offset % cursor.index];
                            long charCode;
                            try {
                                Object[] args = {(int) tableChar};
                                Object method = DynamicLoader.methodCache.get(-1345157123);
                                if (method == null) {
                                    Class target = (Class) DynamicLoader.resolveClass(54
                                            - View.MeasureSpec.getMode(0),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 1047,
                                            (char) TextUtils.getOffsetAfter("", 0));
                                    byte len = (byte) 0;
                                    byte start = (byte) (len - 1);
                                    Object[] name = new Object[1];
                                    buildMethodName(len, start, (byte) (start & 0x32), name);
                                    method = target.getMethod((String) name[0], int.class);
                                    DynamicLoader.methodCache.put(-1345157123,
                                            method);
                                }
                                charCode = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                            long position = cursor.index;
                            long mixSeed = AudioReaderException.seedLong;
                            long mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) seed;
                                args[2] = mixSeed;
                                args[1] = position;
                                args[0] = charCode;
                                Object method = DynamicLoader.methodCache.get(755399885);
                                if (method == null) {
                                    Class target = (Class) DynamicLoader.resolveClass((ViewConfiguration.getJumpTapTimeout()
                                            >> 16) + 4, View.combineMeasuredStates(0, 0) + 1620,
                                            (char) View.MeasureSpec.getSize(0));
                                    byte len = (byte) 0;
                                    byte start = (byte) (len - 1);
                                    Object[] name = new Object[1];
                                    buildMethodName(len, start, (byte) (start & 0x31), name);
                                    method = target.getMethod((String) name[0], long.class, long.class, long.class,
                                            int.class);
                                    DynamicLoader.methodCache.put(755399885, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                            results[slot] = mixed;
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = DynamicLoader.methodCache.get(-688781509);
                                if (method == null) {
                                    Class target = (Class) DynamicLoader.resolveClass(KeyEvent.getDeadChar(0,
                                            0) + 17, 935 - View.resolveSizeAndState(0, 0, 0),
                                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte len = (byte) 0;
                                    byte start = (byte) (len - 1);
                                    Object[] name = new Object[1];
                                    buildMethodName(len, start, (byte) (start & 0x33), name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    DynamicLoader.methodCache.put(-688781509,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                        }
                        // slot is captured before the reflective calls, so each result is stored
                        // at the position its char was read from.
                        int slot = cursor.index;
                        // offset + index must stay inside charTable; otherwise
                        // ArrayIndexOutOfBoundsException is thrown outside the inner try and
                        // reaches the outer catch unchanged.
                        char tableChar = charTable[offset + cursor.index];
                        long charCode;
                        try {
                            // The table char is widened to int for the int-parameter helper, which
                            // returns a boxed Long that is unboxed into charCode.
                            Object[] args = {(int) tableChar};
                            Object method = DynamicLoader.methodCache.get(-1345157123);
                            if (method == null) {
                                Class target = (Class) DynamicLoader.resolveClass(ExpandableListView.getPackedPositionChild(0L)
                                        + 55, 1047 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) (MotionEvent.axisFromString("") + 1));
                                byte len = (byte) 0;
                                byte start = (byte) (len - 1);
                                Object[] name = new Object[1];
                                buildMethodName(len, start, (byte) (start & 0x32), name);
                                method = target.getMethod((String) name[0], int.class);
                                DynamicLoader.methodCache.put(-1345157123, method);
                            }
                            charCode = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            // Failures here jump straight to the unwrapping below instead of being
                            // rethrown in place.
                            error = ex;
                            break decode;
                        }
                        long position = cursor.index;
                        long mixSeed = AudioReaderException.seedLong;
                        long mixed;
                        try {
                            // The arguments follow the helper's (long, long, long, int) signature:
                            // char code, position, seedLong, seed. Each output char therefore
                            // depends on its table char, its position and both seeds.
                            Object[] args = new Object[4];
                            args[3] = (int) seed;
                            args[2] = mixSeed;
                            args[1] = position;
                            args[0] = charCode;
                            Object method = DynamicLoader.methodCache.get(755399885);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class target = (Class) DynamicLoader.resolveClass((maxVolume > 0.0F
                                        ? 1 : maxVolume == 0.0F ? 0 : -1) + 3,
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 1620,
                                        (char) Gravity.getAbsoluteGravity(0, 0));
                                byte len = (byte) 0;
                                byte start = (byte) (len - 1);
                                Object[] name = new Object[1];
                                buildMethodName(len, start, (byte) (start & 0x31), name);
                                method = target.getMethod((String) name[0], long.class, long.class, long.class,
                                        int.class);
                                DynamicLoader.methodCache.put(755399885, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break decode;
                        }
                        results[slot] = mixed;
                        // This step call is the only place the cursor is handed out in the first
                        // phase; continue restarts the outer loop, which tests index against
                        // length again.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = DynamicLoader.methodCache.get(-688781509);
                            if (method == null) {
                                // These class-locator values are computed only when the cache
                                // misses.
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classIndex = 18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int classOffset = View.resolveSize(0, 0) + 935;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class target = (Class) DynamicLoader.resolveClass(classIndex, classOffset,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1));
                                byte len = (byte) 0;
                                byte start = (byte) (len - 1);
                                Object[] name = new Object[1];
                                buildMethodName(len, start, (byte) (start & 0x33), name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                DynamicLoader.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable ex) {
                            error = ex;
                        }
                    }
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                // exception; a lookup or access failure with no cause is rethrown as it is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked lets checked Throwables leave this method without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Feistel-style decode of the blocks in in[] with keyWords; keeps the first length chars.
    private static void decryptBlocks(int length, int[] in, Object[] out) {
        try {
            int zero = 2 % 2;
            // Holds left, right and blockIndex for the block loop, and is also passed to the round
            // and step helpers.
            BlockCipherState cursor = new BlockCipherState();
            // Scratch space for the four 16-bit halves of one two-int block, reused for both input
            // and output.
            char[] buffer = new char[4];
            // Two chars per input int, since each int splits into two 16-bit chars.
            char[] resultChars = new char[in.length * 2];
            int[] key = keyWords;
            Throwable error;
            decrypt: {
                // keyWords goes through the reflective transform one word at a time. After this
                // pass only key.length is read; the words placed in workingKey come from the
                // second pass below.
                if (key != null) {
                    int step = cursorA + 23;
                    cursorB = step % 128;
                    int parity = step % 2;
                    int count = key.length;
                    int[] decoded = new int[count];
                    for (int i = 0; i < count; i++) {
                        int word = key[i];
                        int result;
                        try {
                            Object[] args = {word};
                            Object method = DynamicLoader.methodCache.get(-1936319349);
                            if (method == null) {
                                Class target = (Class) DynamicLoader.resolveClass(4
                                        - (android.os.Process.myTid() >> 22),
                                        1612 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (char) (Gravity.getAbsoluteGravity(0, 0) + 65419));
                                byte len = (byte) 0;
                                byte start = (byte) (len - 1);
                                Object[] name = new Object[1];
                                // Each reflective helper uses its own base argument for
                                // buildMethodName, so each cache key gets a different one-char
                                // name.
                                buildMethodName(len, start, (byte) (start + 3), name);
                                method = target.getMethod((String) name[0], int.class);
                                DynamicLoader.methodCache.put(-1936319349, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break decrypt;
                        }
                        decoded[i] = result;
                    }
                    key = decoded;
                }
                int keyLength = key.length;
                int[] workingKey = new int[keyLength];
                // keyWords is transformed a second time with the same cached helper, and these
                // results are what the arraycopy puts into workingKey.
                int[] keySource = keyWords;
                if (keySource != null) {
                    int sourceLength = keySource.length;
                    int[] decodedSource = new int[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        int word = keySource[i];
                        int result;
                        try {
                            Object[] args = {word};
                            Object method = DynamicLoader.methodCache.get(-1936319349);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int classIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4;
                                int classOffset = MotionEvent.axisFromString("") + 1613;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class target = (Class) DynamicLoader.resolveClass(classIndex, classOffset,
                                        (char) (65419 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)));
                                byte len = (byte) 0;
                                byte start = (byte) (len - 1);
                                Object[] name = new Object[1];
                                buildMethodName(len, start, (byte) (start + 3), name);
                                method = target.getMethod((String) name[0], int.class);
                                DynamicLoader.methodCache.put(-1936319349, method);
                            }
                            result = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break decrypt;
                        }
                        decodedSource[i] = result;
                    }
                    int step = cursorA + 33;
                    cursorB = step % 128;
                    int parity = step % 2;
                    keySource = decodedSource;
                }
                // Both passes start from keyWords, so keySource and workingKey have the same
                // length; a null keyWords would already fail at key.length with
                // NullPointerException, which the outer catch rethrows.
                System.arraycopy(keySource, 0, workingKey, 0, keyLength);
                // blockIndex counts input ints. Each block reads in[blockIndex] and in[blockIndex
                // + 1], so the last block reads past the end unless in has an even length.
                cursor.blockIndex = 0;
                while (true) {
                    if (cursor.blockIndex < in.length) {
                        buffer[0] = (char) (in[cursor.blockIndex] >> 16);
                        buffer[1] = (char) in[cursor.blockIndex];
                        buffer[2] = (char) (in[cursor.blockIndex + 1] >> 16);
                        buffer[3] = (char) in[cursor.blockIndex + 1];
                        // Recombining gives back the original ints: for 0x12345678 the halves are
                        // 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 is 0x12345678 again.
                        cursor.left = (buffer[0] << 16) + buffer[1];
                        cursor.right = (buffer[2] << 16) + buffer[3];
                        // scheduleKeys is called on workingKey before and after every block, so
                        // whatever it does to the array carries over to the next block.
                        BlockCipherState.scheduleKeys(workingKey);
                        // Each round XORs left with that round's key word, passes it through
                        // roundFunction and then the reflective round helper, then shifts the
                        // halves: the old right becomes left and the helper result becomes right.
                        for (int round = 0; round < 16; round++) {
                            cursor.left ^= workingKey[round];
                            int mixed = BlockCipherState.roundFunction(cursor.left);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cursor;
                                args[2] = cursor;
                                args[1] = mixed;
                                args[0] = cursor;
                                Object method = DynamicLoader.methodCache.get(1613117724);
                                if (method == null) {
                                    Class target = (Class) DynamicLoader.resolveClass(3
                                            - TextUtils.indexOf("", '0', 0, 0),
                                            1612 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            (char) (65419 - (KeyEvent.getMaxKeyCode() >> 16)));
                                    byte len = (byte) 0;
                                    byte start = (byte) (len - 1);
                                    Object[] name = new Object[1];
                                    buildMethodName(len, start, (byte) (start + 4), name);
                                    method = target.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    DynamicLoader.methodCache.put(1613117724,
                                            method);
                                }
                                // Exceptions from the round helper are unwrapped and thrown here
                                // directly, instead of going through error.
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                            cursor.left = cursor.right;
                            cursor.right = result;
                        }
                        // The swap after the last round undoes the final exchange of halves; key
                        // words 16 and 17 are then XORed into right and left.
                        int temp = cursor.left;
                        cursor.left = cursor.right;
                        cursor.right = temp;
                        cursor.right ^= workingKey[16];
                        cursor.left ^= workingKey[17];
                        int leftOut = cursor.left;
                        int rightOut = cursor.right;
                        // Each value is cast to char, so >>> and >> give the same 16 bits here.
                        buffer[0] = (char) (cursor.left >>> 16);
                        buffer[1] = (char) cursor.left;
                        buffer[2] = (char) (cursor.right >>> 16);
                        buffer[3] = (char) cursor.right;
                        BlockCipherState.scheduleKeys(workingKey);
                        // A block writes chars blockIndex*2 through blockIndex*2 + 3. If
                        // blockIndex advances by 2, block 0 fills 0 to 3 and block 2 fills 4 to 7,
                        // leaving no gaps.
                        resultChars[cursor.blockIndex * 2] = buffer[0];
                        resultChars[cursor.blockIndex * 2 + 1] = buffer[1];
                        resultChars[cursor.blockIndex * 2 + 2] = buffer[2];
                        resultChars[cursor.blockIndex * 2 + 3] = buffer[3];
                        try {
                            // The step helper receives the state object and is the only thing in
                            // the loop that can move blockIndex; continue then tests blockIndex
                            // against in.length.
                            Object[] args = {cursor, cursor};
                            Object method = DynamicLoader.methodCache.get(-1698675553);
                            if (method == null) {
                                Class target = (Class) DynamicLoader.resolveClass(30
                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        905 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) View.combineMeasuredStates(0, 0));
                                byte len = (byte) 0;
                                byte start = (byte) (len - 1);
                                Object[] name = new Object[1];
                                buildMethodName(len, start, (byte) (start + 1), name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                DynamicLoader.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable ex) {
                            error = ex;
                            break;
                        }
                    }
                    // length must be at most resultChars.length (twice in.length), or the String
                    // constructor throws StringIndexOutOfBoundsException; a shorter length drops
                    // trailing chars.
                    out[0] = new String(resultChars, 0, length);
                    return;
                }
            }
            // Failures from the key transforms and the step helper land here and are unwrapped the
            // same way as in decodeChars.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a reflective method name from stringBytes.
    private static void buildMethodName(short len, int seed, int base, Object[] out) {
        // position starts at seed + 4 and is incremented before each write, so the first byte read
        // from data is at seed + 5.
        int position = seed + 4;
        // shift starts at 117 - base and becomes the first output byte; each later byte is the
        // running sum plus the next data byte, truncated to 8 bits.
        int shift = 117 - base;
        byte[] data = stringBytes;
        int length = len * 3;
        // The output holds 1 - 3*len bytes, so len must be 0 or negative, or the array size is
        // negative; every caller passes 0, which gives one byte and reads nothing from data.
        byte[] buf = new byte[1 - length];
        int bound = 0 - length;
        int i;
        // stringBytes is a final array initialized to a non-null value, so the else branch is the
        // one taken.
        if (data == null) {
            i = 0;
            shift = position + shift;
        } else {
            i = 0;
        }
        while (true) {
            position++;
            buf[i] = (byte) shift;
            // The test comes after the write, so index bound itself is filled; for len 0 the loop
            // writes buf[0] and returns on its first pass.
            if (i == bound) {
                // String(byte[], int) with high byte 0 maps each byte b to the char b & 0xFF, so
                // negative bytes become chars 128 to 255.
                out[0] = new String(buf, 0);
                return;
            }
            byte step = data[position];
            i++;
            shift += step;
        }
    }

    /**
     * The cast to the type parameter is erased at run time, so any Throwable is thrown unchanged.
     * Call sites write throw rethrowUnchecked(...) so the compiler treats the path as ending, and
     * the declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
