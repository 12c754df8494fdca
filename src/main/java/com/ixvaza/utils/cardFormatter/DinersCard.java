/*
 * Decides whether a card-number prefix belongs to this card type and formats such numbers by
 * passing them and a fixed group table to the shared CreditCardFormatter routine. The prefix test
 * compares the first two digits against three decoded two-character strings and the first three
 * digits against a decoded exact value or a decoded inclusive range. All literal strings come from
 * decodeString, which runs each character through two static helper methods found by reflection.
 * Those methods share one DecodeState and are cached in ReflectionHelper.methodCache after first
 * lookup. Static counters are advanced modulo 128 on most calls.
 */
package com.ixvaza.utils.cardFormatter;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionHelper;

public class DinersCard extends CreditCardFormatter {

	/**
	 * Set once by initCipherKey; decodeString combines it with a fixed mask to reduce each mixed
	 * character value.
	 */
	private static long cipherKey;
    /**
     * Payload that decodeBytes reads successive deltas from when it builds a reflective method
     * name.
     */
    private static final byte[] encodedBytes6 = {};
    private static final int keyLength2;
    /**
     * Shared counters for decodeString; each update stores a sum modulo 128, so stored values stay
     * within 0..127.
     */
    private static int flowSlotA = 0;
    private static int flowSlotB = 1;
    /**
     * Counters shared by getName, getFormattedNumber and canHandleCard, updated the same way
     * modulo 128.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;

	/**
	 * Handed unchanged to CreditCardFormatter.getFormattedNumber; the grouping itself happens in
	 * that method.
	 */
	private final Integer[] groupSizes = {4, 8, 12};
	/**
	 * Decoded and interned once during class initialisation.
	 */
	public static final String NAME;

	static {
		keyLength2 = 12;
		// Must run before the first decodeString call below, because decodeString reads cipherKey
		// for every character.
		initCipherKey();
		int nameKey = (ViewConfiguration.getTouchSlop() >> 8) + 38903;
		char[] nameEncoded = {};
		Object[] nameOut = new Object[1];
		// decodeString returns through a one-slot array, so the result is read back from
		// nameOut[0] and cast to String.
		decodeString(nameKey, nameEncoded, nameOut);
		NAME = ((String) nameOut[0]).intern();
		int flow = sequenceB + 79;
		// The sum is reduced modulo 128 before storing, which keeps sequenceA between 0 and 127.
		sequenceA = flow % 128;
		int flowParity = flow % 2;
	}

	@Override
	public String getName() {
		int unusedParity = 2 % 2;
		// Advances sequenceB from sequenceA; these counter updates do not affect the returned
		// name.
		int flow = sequenceA + 87;
		sequenceB = flow % 128;
		int flowParity = flow % 2;
		float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int key = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 38903;
		char[] encoded = {};
		Object[] out = new Object[1];
		// Decodes the name again on each call, with a key built on the same base constant that the
		// static block uses for NAME.
		decodeString(key, encoded, out);
		String name = ((String) out[0]).intern();
		int flowAfter = sequenceB + 23;
		sequenceA = flowAfter % 128;
		if (flowAfter % 2 != 0) {
			throw null;
		}
		return name;
	}

	@Override
	public String getFormattedNumber(String number) {
		int unusedParity = 2 % 2;
		int flow = sequenceA + 17;
		sequenceB = flow % 128;
		int flowParity = flow % 2;
		// Formatting is delegated entirely; this class only contributes its groupSizes table.
		String formattedNumber = CreditCardFormatter.getFormattedNumber(number, this.groupSizes);
		int flowAfter = sequenceA + 71;
		sequenceB = flowAfter % 128;
		if (flowAfter % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return formattedNumber;
	}

	/**
	 * Returns true when either the two-digit test or the three-digit test matches. A null bin
	 * throws at bin.length(), and prefixes too short for a test count as no match for that test.
	 */
	public static boolean canHandleCard(String bin) {
        int unusedParity = 2 % 2;
        int flow = sequenceB + 17;
        sequenceA = flow % 128;
        int flowParity = flow % 2;
        int length = bin.length();
        boolean canHandle = true;
        int twoDigitMatch;
        // Needs at least two characters; the three candidate prefixes are tried in turn, and the
        // first equal one sets twoDigitMatch to 1.
        if (length >= 2) {
            String firstPrefix = bin.substring(0, 2);
            // Color.blue(0) is zero, so this key is just the constant.
            int firstKey = 50543 - Color.blue(0);
            char[] firstEncoded = {'\u5527', '\u904d'};
            Object[] firstOut = new Object[1];
            decodeString(firstKey, firstEncoded, firstOut);
            if (!firstPrefix.equals(((String) firstOut[0]).intern())) {
                String secondPrefix = bin.substring(0, 2);
                int secondKey = ExpandableListView.getPackedPositionChild(0L) + 42924;
                char[] secondEncoded = {'\u5527', '\uf287'};
                Object[] secondOut = new Object[1];
                decodeString(secondKey, secondEncoded, secondOut);
                if (!secondPrefix.equals(((String) secondOut[0]).intern())) {
                    String thirdPrefix = bin.substring(0, 2);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int thirdKey = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1860;
                    char[] thirdEncoded = {'\u5527', '\u5268'};
                    Object[] thirdOut = new Object[1];
                    decodeString(thirdKey, thirdEncoded, thirdOut);
                    if (!thirdPrefix.equals(((String) thirdOut[0]).intern())) {
                        // Reached only when all three two-character comparisons fail.
                        twoDigitMatch = 0;
                    } else {
                        twoDigitMatch = 1;
                    }
                } else {
                    twoDigitMatch = 1;
                }
            } else {
                twoDigitMatch = 1;
            }
        } else {
            twoDigitMatch = 0;
        }
        int threeDigitMatch;
        // Needs at least three characters, independent of the two-digit result.
        if (bin.length() >= 3) {
            int flowEntry = sequenceA + 29;
            sequenceB = flowEntry % 128;
            int flowEntryParity = flowEntry % 2;
            String exactPrefix = bin.substring(0, 3);
            int exactKey = (ViewConfiguration.getTouchSlop() >> 8) + 62273;
            char[] exactEncoded = {};
            Object[] exactOut = new Object[1];
            decodeString(exactKey, exactEncoded, exactOut);
            // An exact match skips the range test and falls through to threeDigitMatch = 1 below.
            if (!exactPrefix.equals(((String) exactOut[0]).intern())) {
                int flowRange = sequenceB + 107;
                sequenceA = flowRange % 128;
                int flowRangeParity = flowRange % 2;
                String lowerPrefix = bin.substring(0, 3);
                int lowerKey = MotionEvent.axisFromString("") + 56054;
                char[] lowerEncoded = {};
                Object[] lowerOut = new Object[1];
                decodeString(lowerKey, lowerEncoded, lowerOut);
                // String.compareTo is lexicographic; for three-character digit strings of equal
                // length this matches numeric order, so the range test is inclusive at both ends.
                if (lowerPrefix.compareTo(((String) lowerOut[0]).intern()) < 0) {
                    threeDigitMatch = 0;
                    // canHandle is still true here, so this returns true only if the two-digit
                    // test already matched.
                    return twoDigitMatch == 0 && threeDigitMatch == 0 ? false : canHandle;
                }
                String upperPrefix = bin.substring(0, 3);
                int upperKey = (KeyEvent.getMaxKeyCode() >> 16) + 10211;
                char[] upperEncoded = {};
                Object[] upperOut = new Object[1];
                decodeString(upperKey, upperEncoded, upperOut);
                if (upperPrefix.compareTo(((String) upperOut[0]).intern()) > 0) {
                    threeDigitMatch = 0;
                    return twoDigitMatch == 0 && threeDigitMatch == 0 ? false : canHandle;
                }
            }
            int flowMatch = sequenceB + 7;
            sequenceA = flowMatch % 128;
            int flowMatchParity = flowMatch % 2;
            // Reached when the first three characters equal the exact value or lie inside the
            // decoded range.
            threeDigitMatch = 1;
        } else {
            threeDigitMatch = 0;
        }
		// canHandle is never set to false, so the result is twoDigitMatch or threeDigitMatch. For
		// bin "4", both flags are 0 and the method returns false; a two-character bin that matches
		// none of the three prefixes also returns false, because the three-digit test needs length
		// 3.
		return twoDigitMatch == 0 && threeDigitMatch == 0 ? false : canHandle;
	}

    /**
     * Assigns the constant used by decodeString; called from the static initialiser before any
     * decoding.
     */
    static void initCipherKey() {
        cipherKey = -9097244459499177013L;
    }

    // Builds a short string from the encoded byte table; used for reflective method names.
    private static void decodeBytes(int offset, int keyLength, int opcode, Object[] out) {
        // The first output byte comes from offset alone; each later byte adds the next payload
        // byte, starting at index opcode + 5, to the running value.
        int value = offset * 2 + 100;
        byte[] payload = encodedBytes6;
        // count is 1 - 2 * keyLength, so a non-negative array size requires keyLength of 0 or
        // less; keyLength 0 gives one byte.
        int count = 1 - keyLength * 2;
        int position = opcode + 4;
        byte[] decoded = new byte[count];
        int idx;
        // With a null payload the starting value is replaced by count + position, and the payload
        // is not read as long as count is 1.
        if (payload == null) {
            value = count + position;
            idx = 0;
        } else {
            idx = 0;
        }
        while (true) {
            decoded[idx] = (byte) value;
            position++;
            if (++idx == count) {
                // The String(byte[], int hibyte) constructor turns each byte into a char with a
                // zero high byte.
                out[0] = new String(decoded, 0);
                return;
            }
            value += payload[position];
        }
    }

    /**
     * Generic erasure lets a checked Throwable leave without a throws clause. The RuntimeException
     * return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an obfuscated string, mixing each char through reflectively resolved helper methods.
    private static void decodeString(int key, char[] encoded, Object[] out) {
        try {
            int unusedParity = 2 % 2;
            // One DecodeState carries the seed and the index through every helper call for this
            // string.
            DecodeState state = new DecodeState();
            state.seed = key;
            int length = encoded.length;
            // First pass fills this buffer with one mixed value per input character; the second
            // pass narrows them into chars.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                // Neither loop increments state.index itself; each ends only once the (state,
                // state) helper has advanced the index to the input length, or a call throws.
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= encoded.length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int flow = flowSlotA + 75;
                        flowSlotB = flow % 128;
                        int flowParity = flow % 2;
                        // The cast keeps only the low 16 bits of the mixed value.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // The Method is looked up by integer id; on a miss the class is loaded
                            // and the method name is built by decodeBytes, then stored so later
                            // calls skip both steps.
                            Object cached = ReflectionHelper.methodCache.get(-1484494165);
                            if (cached == null) {
                                Class helperClass = (Class) ReflectionHelper.loadClass(3
                                        - TextUtils.indexOf("", '0', 0, 0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1600,
                                        (char) (-16777216 - Color.rgb(0, 0, 0)));
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                Object[] nameOut = new Object[1];
                                decodeBytes(first, second, (byte) (second - 1), nameOut);
                                cached = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1484494165, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                // The parity of flowSlotA + 73 chooses how the helper result is reduced: remainder
                // in this branch, XOR in the other.
                int flow = flowSlotA + 73;
                flowSlotB = flow % 128;
                if (flow % 2 == 0) {
                    int index = state.index;
                    char symbol = encoded[state.index];
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        // The helper takes the character code followed by the shared state twice
                        // and returns a Long.
                        args[0] = (int) symbol;
                        Object cached = ReflectionHelper.methodCache.get(-524510709);
                        if (cached == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class helperClass = (Class) ReflectionHelper.loadClass(4
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    1438 - ImageFormat.getBitsPerPixel(0),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeBytes(first, second, (byte) (second - 1), nameOut);
                            cached = helperClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-524510709, cached);
                        }
                        mixed = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Remainder by cipherKey masked with the constant; the sign follows mixed, as
                    // with any Java long remainder.
                    decoded[index] = mixed % (cipherKey & 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object cached = ReflectionHelper.methodCache.get(-1484494165);
                        if (cached == null) {
                            Class helperClass = (Class) ReflectionHelper.loadClass(4
                                    - View.getDefaultSize(0, 0), 1600 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) View.resolveSizeAndState(0, 0, 0));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] nameOut = new Object[1];
                            decodeBytes(first, second, (byte) (second - 1), nameOut);
                            cached = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-1484494165, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        // Only reached when both helper calls succeed; the loop then re-reads
                        // state.index, which the helper just advanced.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int index = state.index;
                    char symbol = encoded[state.index];
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) symbol;
                        Object cached = ReflectionHelper.methodCache.get(-524510709);
                        if (cached == null) {
                            int classKey = View.combineMeasuredStates(0, 0) + 4;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1438,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeBytes(first, second, (byte) (second - 1), nameOut);
                            cached = helperClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-524510709, cached);
                        }
                        mixed = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // XOR with cipherKey combined with the same mask constant used in the
                    // remainder branch.
                    decoded[index] = mixed ^ (cipherKey ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object cached = ReflectionHelper.methodCache.get(-1484494165);
                        if (cached == null) {
                            int classKey = Color.red(0) + 4;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                                    1601 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) KeyEvent.getDeadChar(0, 0));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] nameOut = new Object[1];
                            decodeBytes(first, second, (byte) (second - 1), nameOut);
                            cached = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionHelper.methodCache.put(-1484494165, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reached only after a helper call threw, with failure already set.
                break;
            }
            // Method.invoke wraps helper exceptions in InvocationTargetException, so the
            // underlying cause is rethrown when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // Every failure, checked or not, leaves decodeString unchecked through rethrow.
            throw rethrow(error);
        }
    }
}
