/*
 * Holds feature switches for one build variant, extending the general constants, plus two
 * card-verification limit amounts built when the class loads. The static block first fills the
 * table, offset and branch flags through initTables, then produces four strings per limit with
 * decodeString and wraps them in a Currency2 handed to MaterialMoney. decodeString maps the table
 * through a reflectively found static method, derives a numeric key from offset the same way, and
 * picks one of three reading branches from useReversed and useAlternate. Resolved Method objects
 * are kept in ReflectionHelper.methodCache under fixed integer keys, so each lookup happens once
 * per process.
 */
package com.ixvaza.config;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;

import o.Currency2;
import support.DecodeState;
import support.ReflectionHelper;

/**
 * Marked deprecated, so every reference to this class draws a compiler warning.
 */
@Deprecated
public class SDKFlavorConstants extends GeneralFlavorConstants {

	/**
	 * Not final, so any code may change this and the other non-final switches at runtime; readers
	 * see whatever value was set last.
	 */
	public static  boolean CAN_WORK_ON_ROOTED_DEVICES = true;

	public static  boolean MENU_SHOW_EDIT_CATALOG = true;

    public static  boolean HAS_PENDING_SIGNATURE_QUEUE = true;

    public static  boolean HAS_SIGNATURE_AFTER_CARD_PRESENT_REFUND = true;

    public static  boolean HAS_SIGNATURE_AFTER_CARD_PRESENT_ANNULMENT = true;

	public static  boolean MENU_SHOW_CLIENTS = true;

	/**
	 * The final switches initialized with literals are compile-time constants inlined into the
	 * classes that read them, so changing one means recompiling those classes as well.
	 */
	public static final boolean HAS_INT_AMOUNT = true;

	public static final boolean HAS_SETTINGS_PAYMENT_TERMS = true;

	public static final boolean HAS_ACCOUNT_TYPES = true;

    public static final boolean HAS_WELCOME_VIEW = false;

    /**
     * Set by initTables and read only by decodeString: offset feeds the key lookup, the two flags
     * choose the reading branch, and charTable is the lookup table.
     */
    private static int offset;
    private static boolean useReversed;
    private static boolean useAlternate;
    private static char[] charTable;

    /**
     * Byte source that decodeLiteral steps through when it builds names longer than one byte.
     */
    private static final byte[] encodedData = {};

    private static final int blockSize;

    /**
     * Shared counters whose parity is read in decodeString; sequenceB decides whether the reversed
     * branch starts at index 0 or 1.
     */
    private static int sequenceA;

    private static int sequenceB;

    private static int indexA;

    private static int indexB;

    /**
     * Built once in the static block from 12001.0 and a Currency2 made of four strings from
     * decodeString.
     */
    public static final MaterialMoney CVM_LIMIT_CREDIT;

    /**
     * Built the same way as the credit limit, but from an amount of 0.0.
     */
    public static final MaterialMoney CVM_LIMIT_DEBIT;

    static {
        blockSize = 47;
        sequenceA = 0;
        sequenceB = 1;
        indexA = 0;
        indexB = 1;
        // Must come before the first decodeString call, so that the table, offset and branch flags
        // are already set when it runs.
        initTables();
        byte[] creditFirstData = {};
        // View.resolveSize with a zero measure spec is UNSPECIFIED mode and returns the requested
        // size 0, so the base passed here is 127.
        int creditFirstBase = View.resolveSize(0, 0) + 127;
        Object[] creditFirstOut = new Object[1];
        decodeString(creditFirstData, creditFirstBase, null, null, creditFirstOut);
        // Interning makes equal strings share one instance, so later comparisons between these
        // strings can match by reference.
        String creditFirst = ((String) creditFirstOut[0]).intern();
        byte[] creditSecondData = {-124};
        double quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) gives 0.0, so the sign term is 0 and this base is 127
        // too.
        int creditSecondBase = (quartDegrees > 0.0 ? 1 : quartDegrees == 0.0 ? 0 : -1) + 127;
        Object[] creditSecondOut = new Object[1];
        decodeString(creditSecondData, creditSecondBase, null, null, creditSecondOut);
        String creditSecond = ((String) creditSecondOut[0]).intern();
        byte[] creditThirdData = {};
        int creditThirdBase = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
        Object[] creditThirdOut = new Object[1];
        decodeString(creditThirdData, creditThirdBase, null, null, creditThirdOut);
        String creditThird = ((String) creditThirdOut[0]).intern();
        byte[] creditFourthData = {};
        int creditFourthBase = 127 - TextUtils.indexOf("", "", 0, 0);
        Object[] creditFourthOut = new Object[1];
        decodeString(creditFourthData, creditFourthBase, null, null, creditFourthOut);
        String creditFourth = ((String) creditFourthOut[0]).intern();
        // Each Currency2 takes four strings in order, and each is produced separately from its own
        // data array and base.
        Currency2 creditCurrency = new Currency2(creditFirst, creditSecond, creditThird, creditFourth);
        CVM_LIMIT_CREDIT = new MaterialMoney(12001.0, creditCurrency);
        byte[] debitFirstData = {};
        int debitFirstBase = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] debitFirstOut = new Object[1];
        decodeString(debitFirstData, debitFirstBase, null, null, debitFirstOut);
        String debitFirst = ((String) debitFirstOut[0]).intern();
        byte[] debitSecondData = {-124};
        int debitSecondBase = 127 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] debitSecondOut = new Object[1];
        decodeString(debitSecondData, debitSecondBase, null, null, debitSecondOut);
        String debitSecond = ((String) debitSecondOut[0]).intern();
        byte[] debitThirdData = {};
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Adds one to 128 and then subtracts the sign of the timeout, so a positive timeout gives
        // 127, the same base as the other calls.
        int debitThirdBase = 128 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        Object[] debitThirdOut = new Object[1];
        decodeString(debitThirdData, debitThirdBase, null, null, debitThirdOut);
        String debitThird = ((String) debitThirdOut[0]).intern();
        byte[] debitFourthData = {};
        int debitFourthBase = 127 - Gravity.getAbsoluteGravity(0, 0);
        Object[] debitFourthOut = new Object[1];
        decodeString(debitFourthData, debitFourthBase, null, null, debitFourthOut);
        String debitFourth = ((String) debitFourthOut[0]).intern();
        Currency2 debitCurrency = new Currency2(debitFirst, debitSecond, debitThird, debitFourth);
        CVM_LIMIT_DEBIT = new MaterialMoney(0.0, debitCurrency);
        // indexA is still 0 at this point, so counter is 117, which is odd; the branch is skipped
        // and indexB becomes 117.
        int counter = indexA + 117;
        indexB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sets every piece of state that decodeString reads. Since useReversed is true, decodeString
     * always returns from the reversed branch or throws, and so never reaches the useAlternate or
     * ints branches.
     */
    static void initTables() {
        charTable = new char[]{};
        useAlternate = true;
        offset = -5208736;
        useReversed = true;
    }

    // Decodes an obfuscated string through the character table and stores it in out[0].
    private static void decodeString(byte[] arr, int idx, char[] chars, int[] ints, Object[] out) {
        // Every throwable, checked ones included, passes through sneakyThrow and reaches the
        // caller without being wrapped.
        try {
            int a = 2 % 2;
            DecodeState state = new DecodeState();
            char[] table = SDKFlavorConstants.charTable;
            Throwable error;
            decode: {
                // Builds a copy of the table, replacing each character with the result of a static
                // method that takes an int. The Method found on the first character is cached, so
                // the remaining characters and later calls skip resolveClass.
                if (table != null) {
                    int len = table.length;
                    char[] result = new char[len];
                    for (int i = 0; i < len; i++) {
                        char original = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionHelper.methodCache.get(398342046);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                long realtime = SystemClock.elapsedRealtime();
                                method = ((Class<?>) ReflectionHelper.resolveClass(11
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        75 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                                        (char) (AndroidCharacter.getMirror('0') + 31234))).getMethod("", int.class);
                                ReflectionHelper.methodCache.put(398342046, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Leaving the labeled block takes control to the rethrow code below,
                            // which unwraps the cause.
                            error = e;
                            break decode;
                        }
                        result[i] = mapped;
                    }
                    table = result;
                }
                // The key is the int result of another cached static method applied to offset, and
                // it is subtracted from every output character.
                int offsetValue = SDKFlavorConstants.offset;
                int key;
                try {
                    Object[] args = {offsetValue};
                    Object method = ReflectionHelper.methodCache.get(-648424628);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> helperClass = (Class<?>) ReflectionHelper.resolveClass(3
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                ExpandableListView.getPackedPositionGroup(0L) + 1435,
                                (char) Gravity.getAbsoluteGravity(0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        // With start 0 and size 0, decodeLiteral yields a single-byte name
                        // computed from the seed alone.
                        decodeLiteral(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                        method = helperClass.getMethod((String) nameOut[0], int.class);
                        ReflectionHelper.methodCache.put(-648424628, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // Reads arr from last to first; each output char is table[element + idx] minus
                // key. With sequenceB at its initial 1, counter is 84, which is even, so start is
                // 0 and sequenceA becomes 84.
                if (useReversed) {
                    int counter = sequenceB + 83;
                    sequenceA = counter % 128;
                    char[] dec;
                    int start;
                    if (counter % 2 != 0) {
                        state.length = arr.length;
                        dec = new char[state.length];
                        start = 1;
                    } else {
                        state.length = arr.length;
                        dec = new char[state.length];
                        start = 0;
                    }
                    state.index = start;
                    // The body has no increment of its own; state.index moves only because the
                    // invoked method receives state and changes it.
                    while (state.index < state.length) {
                        dec[state.index] = (char) (table[arr[state.length - 1
                                - state.index] + idx] - key);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionHelper.methodCache.get(-1829869348);
                            if (method == null) {
                                int first = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int second = View.getDefaultSize(0, 0) + 1489;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class<?> helperClass = (Class<?>) ReflectionHelper.resolveClass(first, second,
                                        (char) ((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) - 1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeLiteral(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    out[0] = new String(dec);
                    return;
                }
                // Same reversed reading as above, but from chars, and here idx is subtracted from
                // each element instead of added.
                if (useAlternate) {
                    state.length = chars.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[chars[state.length - 1
                                - state.index] - idx] - key);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionHelper.methodCache.get(-1829869348);
                            if (method == null) {
                                int first = TextUtils.indexOf("", '0', 0) + 5;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class<?> helperClass = (Class<?>) ReflectionHelper.resolveClass(first,
                                        1488 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeLiteral(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reads ints in reverse and advances state.index directly, without a reflective
                // step; it also rewrites sequenceB on each pass.
                state.length = ints.length;
                char[] text = new char[state.length];
                state.index = 0;
                int counter = sequenceA + 53;
                sequenceB = counter % 128;
                int b = counter % 2;
                while (state.index < state.length) {
                    int loopCounter = sequenceA + 71;
                    sequenceB = loopCounter % 128;
                    int c = loopCounter % 2;
                    text[state.index] = (char) (table[ints[state.length - 1
                            - state.index] - idx] - key);
                    state.index++;
                }
                out[0] = new String(text);
                return;
            }
            // Reflective calls wrap failures in InvocationTargetException, so the cause is
            // rethrown whenever one exists, leaving callers to see the underlying throwable.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds 1 - 2*size bytes, starting from seed*2 + 99 and adding source[position] for each
     * following byte, with position starting at 4 - 3*start. It stops once index equals -2*size,
     * so size 0 produces exactly one byte and never reads source.
     */
    private static void decodeLiteral(int start, short size, int seed, Object[] out) {
        byte[] source = SDKFlavorConstants.encodedData;
        int value = seed * 2 + 99;
        int doubled = size * 2;
        int position = 4 - start * 3;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // When there is no source, the first value is shifted by position and position moves
        // forward by one before any byte is written.
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = position + value;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(bytes, hibyte) constructor puts 0 in each char's high byte and the
                // unsigned byte in its low byte.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            index++;
            position++;
            value = delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler accepts that the method ends there.
        throw (T) thrown;
    }
}
