/*
 * Computes one public constant, VERSION, in the static initializer by running a block decoder over
 * an int array and interning the result. decodeString first passes the key-word table through a
 * reflectively looked-up int-to-int method. It then runs 16 rounds per two-int block, XORing in a
 * work key and calling CipherState.roundFunction plus a reflective mixing call. Each block ends
 * with a half swap, a whitening step with keys 16 and 17, and four chars written out. Reflective
 * Method objects are cached in RuntimeClasses.methodCache under fixed integer ids, their names
 * built by decodeMethodName, and failures are rethrown unchecked through sneakyThrow.
 */
package com.ixvaza.audioReader;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CipherState;
import support.RuntimeClasses;

public class BuildInfo {
    /**
     * Must run before decodeString, which reads keyWords in both of its mapping passes; the static
     * initializer calls it first for that reason.
     */
    static void initKeyWords() {
        keyWords = new int[]{};
    }

    /**
     * After mapping, decodeString reads indices 0 to 15 in the rounds and 16 and 17 in the
     * whitening step, so the table needs at least 18 entries.
     */
    private static int[] keyWords;
    /**
     * Delta table for decodeMethodName: each output byte after the first is the previous byte plus
     * the next entry here.
     */
    private static final byte[] tableBytes = new byte[]{};
    private static final int seedValue = 199;
    /**
     * Counters run in pairs: A and B are updated inside decodeString, C and D in the static
     * initializer, each as one cursor plus a constant mod 128 stored into the other; for example
     * cursorA 0 gives cursorB 11.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int cursorC = 0;
    private static int cursorD = 1;

    /**
     * Assigned exactly once, in the static initializer, from the decoded chars.
     */
    public static final String VERSION;

    // Decodes an encoded string with a 16-round Feistel network whose helpers are loaded reflectively.
    private static void decodeString(int key, int[] rawKeys, Object[] dest) {
        try {
            int unused = 2 % 2;
            // Carries index, left and right, and is passed as every Object argument to the
            // reflective calls, so those methods work on the same block state.
            CipherState solverHelper = new CipherState();
            // Scratch space for one block as four 16-bit chars: two per int.
            char[] prefix = new char[4];
            // Two chars per input int, since each int is split into its high and low 16 bits.
            char[] output = new char[rawKeys.length * 2];
            int[] effectiveKeys = keyWords;
            Throwable failure;
            // Any reflective failure records itself in failure and breaks out of this block to the
            // unwrap-and-rethrow code below; normal completion returns from inside.
            decoding: {
                if (effectiveKeys != null) {
                    int count = effectiveKeys.length;
                    int[] mapped = new int[count];
                    // First mapping pass; only the length of the mapped array is used later, to
                    // size workKeys.
                    for (int idx = 0; idx < count; idx++) {
                        int keyWord = effectiveKeys[idx];
                        int value;
                        try {
                            Object[] args = {keyWord};
                            // On a cache miss, the class is loaded from three computed arguments,
                            // the one-parameter method is found by its decoded name, and the
                            // Method is stored under the same id, so later iterations and the
                            // second pass hit the cache.
                            Object method = RuntimeClasses.methodCache.get(-1936319349);
                            if (method == null) {
                                int classId = 3 - MotionEvent.axisFromString("");
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                // The ternaries reduce each clock value to -1, 0 or 1;
                                // elapsedRealtime is positive on a running device, giving 1612,
                                // and currentThreadTimeMillis is non-negative, so comparing it
                                // with -1 gives 1 and the char 65419.
                                Class targetClass = (Class) RuntimeClasses.loadClass(classId,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1611,
                                        (char) (65420
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
                                byte nameStart = (byte) 0;
                                byte nameCount = (byte) nameStart;
                                Object[] nameHolder = new Object[1];
                                // With count 0, decodeMethodName emits a one-byte name equal to
                                // seed plus 114 and reads no table entries.
                                decodeMethodName(nameStart, nameCount, (byte) (nameCount + 1), nameHolder);
                                method = targetClass.getMethod((String) nameHolder[0], int.class);
                                RuntimeClasses.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[idx] = value;
                    }
                    // Counter step only, e.g. cursorA 11 makes cursorB 22.
                    int next = cursorA + 11;
                    cursorB = next % 128;
                    int parity = next % 2;
                    effectiveKeys = mapped;
                }
                // workKeys takes its length from the first pass, and the arraycopy below copies
                // that many mapped entries from the second pass; both passes map keyWords, so the
                // lengths agree.
                int length = effectiveKeys.length;
                int[] workKeys = new int[length];
                // Second, independent mapping of keyWords through the same cached method; its
                // output, not the first pass's, fills workKeys.
                int[] sourceKeys = keyWords;
                if (sourceKeys != null) {
                    int sourceLength = sourceKeys.length;
                    int[] mappedCopy = new int[sourceLength];
                    for (int idx = 0; idx < sourceLength; idx++) {
                        int keyWord = sourceKeys[idx];
                        int value;
                        try {
                            Object[] args = {keyWord};
                            Object method = RuntimeClasses.methodCache.get(-1936319349);
                            if (method == null) {
                                Class targetClass = (Class) RuntimeClasses.loadClass(52
                                        - AndroidCharacter.getMirror('0'),
                                        1612 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 65419));
                                byte nameStart = (byte) 0;
                                byte nameCount = (byte) nameStart;
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(nameStart, nameCount, (byte) (nameCount + 1), nameHolder);
                                method = targetClass.getMethod((String) nameHolder[0], int.class);
                                RuntimeClasses.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mappedCopy[idx] = value;
                    }
                    sourceKeys = mappedCopy;
                }
                System.arraycopy(sourceKeys, 0, workKeys, 0, length);
                // Each block reads rawKeys[index] and rawKeys[index + 1] and writes
                // output[index*2] to output[index*2 + 3], so index + 1 must stay below
                // rawKeys.length.
                solverHelper.index = 0;
                blocks: while (true) {
                    if (solverHelper.index < rawKeys.length) {
                        int mark = cursorB + 13;
                        cursorA = mark % 128;
                        int mark2 = mark % 2;
                        // Splitting each int into two chars and rebuilding with (hi << 16) + lo
                        // gives back the same 32 bits; e.g. 0x00010002 becomes chars 1 and 2, then
                        // 0x00010002 again.
                        prefix[0] = (char) (rawKeys[solverHelper.index] >> 16);
                        prefix[1] = (char) rawKeys[solverHelper.index];
                        prefix[2] = (char) (rawKeys[solverHelper.index + 1] >> 16);
                        prefix[3] = (char) rawKeys[solverHelper.index + 1];
                        solverHelper.left = (prefix[0] << 16) + prefix[1];
                        solverHelper.right = (prefix[2] << 16) + prefix[3];
                        // prepareKeys is called on workKeys here before the rounds and again after
                        // the block is written.
                        CipherState.prepareKeys(workKeys);
                        int cycle = 0;
                        // Up to 16 rounds, reading workKeys[0] to workKeys[15].
                        while (cycle < 16) {
                            int step = cursorA + 49;
                            cursorB = step % 128;
                            // The counter's parity picks a branch; both run the same round body
                            // and cache the mixing method under the same id.
                            if (step % 2 == 0) {
                                // Round: left is XORed with the round key and fed to
                                // roundFunction, and the reflective mixing call returns the new
                                // right half while left takes the old right.
                                solverHelper.left ^= workKeys[cycle];
                                int roundValue = CipherState.roundFunction(solverHelper.left);
                                int mixed;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = solverHelper;
                                    args[2] = solverHelper;
                                    args[1] = roundValue;
                                    args[0] = solverHelper;
                                    Object method = RuntimeClasses.methodCache.get(1613117724);
                                    if (method == null) {
                                        // The mixing method is looked up with the signature
                                        // (Object, int, Object, Object), matching the args array
                                        // built above.
                                        int classId = 4 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                        int resourceId = ExpandableListView.getPackedPositionType(0L) + 1612;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class targetClass = (Class) RuntimeClasses.loadClass(classId, resourceId,
                                                (char) (65420
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                                        byte nameStart = (byte) 0;
                                        byte nameCount = (byte) nameStart;
                                        Object[] nameHolder = new Object[1];
                                        decodeMethodName(nameStart, nameCount, (byte) nameCount, nameHolder);
                                        method = targetClass.getMethod((String) nameHolder[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        RuntimeClasses.methodCache.put(1613117724,
                                                method);
                                    }
                                    mixed = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break blocks;
                                }
                                solverHelper.left = solverHelper.right;
                                solverHelper.right = mixed;
                                cycle += 68;
                                continue;
                            }
                            solverHelper.left ^= workKeys[cycle];
                            int roundValue = CipherState.roundFunction(solverHelper.left);
                            int mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = solverHelper;
                                args[2] = solverHelper;
                                args[1] = roundValue;
                                args[0] = solverHelper;
                                Object method = RuntimeClasses.methodCache.get(1613117724);
                                if (method == null) {
                                    Class targetClass = (Class) RuntimeClasses.loadClass((ViewConfiguration.getTapTimeout()
                                            >> 16) + 4, 1611 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) (65419 - TextUtils.getOffsetAfter("", 0)));
                                    byte nameStart = (byte) 0;
                                    byte nameCount = (byte) nameStart;
                                    Object[] nameHolder = new Object[1];
                                    decodeMethodName(nameStart, nameCount, (byte) nameCount, nameHolder);
                                    method = targetClass.getMethod((String) nameHolder[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    RuntimeClasses.methodCache.put(1613117724,
                                            method);
                                }
                                mixed = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            solverHelper.left = solverHelper.right;
                            solverHelper.right = mixed;
                            cycle++;
                        }
                        // Swaps the halves once more, then XORs right with workKeys[16] and left
                        // with workKeys[17].
                        int s = solverHelper.left;
                        solverHelper.left = solverHelper.right;
                        solverHelper.right = s;
                        solverHelper.right ^= workKeys[16];
                        solverHelper.left ^= workKeys[17];
                        int bufOffset = solverHelper.left;
                        int bufLen = solverHelper.right;
                        // The unsigned shift keeps the high chars free of sign bits, and the char
                        // cast keeps the low 16 bits of each half.
                        prefix[0] = (char) (solverHelper.left >>> 16);
                        prefix[1] = (char) solverHelper.left;
                        prefix[2] = (char) (solverHelper.right >>> 16);
                        prefix[3] = (char) solverHelper.right;
                        CipherState.prepareKeys(workKeys);
                        output[solverHelper.index * 2] = prefix[0];
                        output[solverHelper.index * 2 + 1] = prefix[1];
                        output[solverHelper.index * 2 + 2] = prefix[2];
                        output[solverHelper.index * 2 + 3] = prefix[3];
                        try {
                            Object[] args = {solverHelper, solverHelper};
                            // A third cached method, taking two Object arguments, is invoked on
                            // the shared state after each block; the loop then goes on to test
                            // index again.
                            Object method = RuntimeClasses.methodCache.get(-1698675553);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class targetClass = (Class) RuntimeClasses.loadClass(31
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        905 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte nameStart = (byte) 0;
                                byte nameCount = (byte) nameStart;
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(nameStart, nameCount, (byte) (nameCount + 3), nameHolder);
                                method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                                RuntimeClasses.methodCache.put(-1698675553, method);
                            }
                            // advances the block index
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first key chars of output are kept, so key is the decoded length;
                    // the static initializer passes 8.
                    dest[0] = new String(output, 0, key);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets checked throwables leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the byte table, starting at the given seed.
    private static void decodeMethodName(short position, int count, byte seed, Object[] dest) {
        // The output starts at seed plus 114 and grows to count*4 + 1 bytes, with table reads
        // starting at position*2 + 4; e.g. count 1 gives five bytes and reads four table entries.
        byte[] table = tableBytes;
        int value = seed + 114;
        int size = count * 4 + 1;
        int pos = position * 2 + 4;
        byte[] out = new byte[size];
        int outIndex;
        if (table == null) {
            int nextPos = pos;
            nextPos++;
            outIndex = 0;
            value = pos + size;
            pos = nextPos;
        } else {
            outIndex = 0;
        }
        while (true) {
            int next = outIndex + 1;
            // Each byte is written before the end check, so the last value is written but no delta
            // is read after it.
            out[outIndex] = (byte) value;
            if (next == size) {
                // This String constructor takes a high byte, here 0, so each byte b becomes the
                // char b & 0xff.
                dest[0] = new String(out, 0);
                return;
            }
            byte delta = table[pos];
            pos++;
            outIndex = next;
            value = delta + value;
        }
    }

    /**
     * The unchecked cast to T is not enforced at runtime, so any Throwable, checked or not,
     * propagates unchanged; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initKeyWords();

        // getMinimumFlingVelocity is far below 65536 on real devices, so the shift yields 0 and
        // mask is 8, the number of chars kept.
        int mask = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8;
        int[] key = {};

        Object[] vars = new Object[1];
        decodeString(mask, key, vars);
        // Interning makes VERSION the same instance as any equal pooled string.
        VERSION = ((String) vars[0]).intern();

        // Advances the second counter pair once per class initialization, e.g. cursorC 0 gives
        // cursorD 117.
        int k = cursorC + 117;
        cursorD = k % 128;
        if (k % 2 == 0) {
            int trap = 5 / 0;
        }
    }
}
