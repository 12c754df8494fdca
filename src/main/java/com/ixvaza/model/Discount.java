/*
 * Holds a discount whose single amount field is read either as a fixed amount or as a percentage,
 * with the type field saying which. Every constructor routes the amount through setCustomAmount or
 * setPercentage, and those setters also set the type, so type and amount change together. The two
 * string methods build display text. For a fixed amount the text is a prefix plus the value
 * formatted with a DecimalFormat pattern; for a percentage it is the whole-number value plus a
 * suffix. The pattern, prefix and suffix come from decodeString, which rebuilds text through
 * helper methods that are found by reflection and cached in ReflectionCache. The static
 * initializer must set decodeKey before any decoding runs.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.DecimalFormat;

import o.BundleKeys;
import support.DecodeState;
import support.ReflectionCache;

public class Discount extends Item {

	/**
	 * Set only by initDecodeKey. decodeString mixes it with a constant to unpack its input and
	 * also passes it to every per-character helper call.
	 */
	private static long decodeKey;
	private static final byte[] NAME_BYTES = {};

	private BundleKeys.DiscountType type;
	/**
	 * Read as a fixed amount or as a percentage depending on type; both getters return it
	 * unchanged.
	 */
	private double amount;

	static {
		initDecodeKey();
	}

	public Discount(BundleKeys.DiscountType type) {
		// Delegates with an amount of 0, so the result is a zero fixed amount or a zero
		// percentage.
		this(type, 0);
	}
	
	/**
	 * The type argument only picks which setter runs, and any value other than CUSTOM_AMOUNT, null
	 * included, ends up as PERCENTAGE. With no explicit super call, Java runs Item's no-argument
	 * constructor.
	 */
	public Discount(BundleKeys.DiscountType type, double amount) {
		if (type == BundleKeys.DiscountType.CUSTOM_AMOUNT) {
			setCustomAmount(amount);
		} else {
			setPercentage(amount);
		}
	}


	public BundleKeys.DiscountType getType() {
        return type;
    }

    public void setType(BundleKeys.DiscountType type) {
        this.type = type;
    }

    /**
     * Returns the shared field whatever the type is, so after setPercentage(15) this also returns
     * 15.
     */
    public double getCustomAmount() {
        return amount;
    }

    /**
     * Switching the type here keeps type and amount consistent whichever constructor or caller
     * sets the value.
     */
    public void setCustomAmount(double customAmount) {
        setType(BundleKeys.DiscountType.CUSTOM_AMOUNT);
        this.amount = customAmount;
    }

    public double getPercentage() {
        return amount;
    }

    public void setPercentage(double amount) {
        setType(BundleKeys.DiscountType.PERCENTAGE);
        this.amount = amount;
    }
    
    public double getValue() {
		return this.amount;
	}

	public Discount(BundleKeys.DiscountType type, double amount, String name, int id) {
		// The id is passed twice, once as an int and once as its decimal string form.
		super(id, String.valueOf(id), name);
		if (type == BundleKeys.DiscountType.CUSTOM_AMOUNT) {
			setCustomAmount(amount);
		} else {
			setPercentage(amount);
		}
	}

    public Discount(BundleKeys.DiscountType type, double amount, String name) {
        // Passes -1 and null where the other constructor passes the id and its string form.
        super(-1, null, name);
        if (type == BundleKeys.DiscountType.CUSTOM_AMOUNT) {
            setCustomAmount(amount);
        } else {
            setPercentage(amount);
        }
    }
	
	public String getDiscountAmountAsString() {
		// Stays empty only if neither branch assigns it, which cannot happen because the if/else
		// always assigns.
		String formattedAmount = "";
		if (getType() == BundleKeys.DiscountType.CUSTOM_AMOUNT) {
			Object[] pattern = new Object[1];
			decodeString(-TextUtils.indexOf("", '0', 0), new char[]{}, pattern);
			// The decoded pattern controls how getValue() is rendered, including digits and
			// separators.
			DecimalFormat df = new DecimalFormat(((String) pattern[0]).intern());
			long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			Object[] prefix = new Object[1];
			// The seed is the sign (-1, 0 or 1) of the global action key timeout.
			decodeString(keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1, new char[]{}, prefix);
			formattedAmount = ((String) prefix[0]).intern() + String.valueOf(df.format(getValue()));
		}else {
			double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			Object[] pattern = new Object[1];
			// Quarter-seconds 0 convert to 0.0 degrees, so the sign term is 0 and the seed
			// evaluates to 1.
			decodeString(1 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), new char[]{}, pattern);
			new DecimalFormat(((String) pattern[0]).intern());
			// The int cast truncates toward zero, so a percentage of 12.7 is shown as "12"
			// followed by the suffix.
			String value = String.valueOf((int) getValue());
			long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
			Object[] suffix = new Object[1];
			decodeString(1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), new char[]{}, suffix);
			formattedAmount = value + ((String) suffix[0]).intern();
		}
		return formattedAmount;
	}
	
	/**
	 * Builds the same prefix-plus-format or whole-number-plus-suffix text as
	 * getDiscountAmountAsString, but each piece comes from its own decodeString call with a
	 * differently derived seed.
	 */
	public String getPositiveDiscountAmountAsString() {
		String formattedAmount = "";
		if (getType() == BundleKeys.DiscountType.CUSTOM_AMOUNT) {
			long threadTime = SystemClock.currentThreadTimeMillis();
			Object[] pattern = new Object[1];
			// The seed is -1, 0 or 1 depending on how the thread's CPU time compares with -1.
			decodeString(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1, new char[]{}, pattern);
			DecimalFormat df = new DecimalFormat(((String) pattern[0]).intern());
			Object[] prefix = new Object[1];
			// Color.red(0) is 0, so the seed is 1.
			decodeString(Color.red(0) + 1, new char[]{}, prefix);
			formattedAmount = ((String) prefix[0]).intern() + String.valueOf(df.format(getValue()));
		}else {
			String value = String.valueOf((int) getValue());
			Object[] suffix = new Object[1];
			decodeString(1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, suffix);
			formattedAmount = value + ((String) suffix[0]).intern();
		}
		return formattedAmount;
	}

	static void initDecodeKey() {
		// Runs from the static initializer, so the key is set before any method of the class can
		// call decodeString.
		decodeKey = 5970427291805085288L;
	}

	// Decodes an encoded string literal into result[0], using reflectively loaded helper methods.
	private static void decodeString(int seed, char[] encoded, Object[] result) {
		// Every Throwable, checked ones from reflection included, goes through rethrowUnchecked,
		// so this method needs no throws clause.
		try {
			DecodeState state = new DecodeState();
			char[] chars = DecodeState.unpack(decodeKey ^ 0x6b41b274e570c68dL, encoded, seed);
			// The first four unpacked characters act as a repeating XOR pad and are left out of
			// the result string.
			state.position = 4;
			while (state.position < chars.length) {
				state.offset = state.position - 4;
				int index = state.position;
				try {
					Object[] charArgs = new Object[3];
					charArgs[2] = decodeKey;
					charArgs[1] = (long) state.offset;
					// Each character is XORed with the pad character at position % 4; for example,
					// position 6 uses chars[2].
					charArgs[0] = (long) (chars[state.position] ^ chars[state.position % 4]);
					// The Method is looked up and resolved only on the first miss, then reused
					// from the cache under the same integer key.
					Object charMethod = ReflectionCache.cache.get(-1235113930);
					if (charMethod == null) {
						Class decoderClass = (Class) ReflectionCache.loadClass(4
								- View.MeasureSpec.makeMeasureSpec(0, 0),
								1435 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
								(char) TextUtils.indexOf("", "", 0, 0));
						byte first = (byte) -1;
						byte second = (byte) (first + 1);
						Object[] methodName = new Object[1];
						// decodeName writes the helper method's name into methodName[0]; getMethod
						// then needs three long parameters to match charArgs.
						decodeName(first, second, (byte) second, methodName);
						charMethod = decoderClass.getMethod((String) methodName[0], long.class, long.class, long.class);
						ReflectionCache.cache.put(-1235113930, charMethod);
					}
					// index was captured before the advance call because that call receives state
					// and the loop depends on it to move state.position. Nothing else in the loop
					// increments the position.
					chars[index] = (Character) ((Method) charMethod).invoke(null, charArgs);

					Object[] stateArgs = {state, state};
					Object advanceMethod = ReflectionCache.cache.get(234402381);
					if (advanceMethod == null) {
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						advanceMethod = ((Class) ReflectionCache.loadClass((degrees > 0.0 ? 1
								: degrees == 0.0 ? 0 : -1) + 9,
								KeyEvent.normalizeMetaState(0) + 174,
								(char) (725 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.cache.put(234402381, advanceMethod);
					}
					((Method) advanceMethod).invoke(null, stateArgs);
				} catch (Throwable e) {
					// Method.invoke wraps failures in an InvocationTargetException, so the cause
					// is rethrown to surface the underlying error.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// The length is chars.length - 4, so input that unpacks to four or fewer characters
			// yields an empty string.
			result[0] = new String(chars, 4, chars.length - 4);
		} catch (Throwable thrown) {
			// Declared to return a value only so that this line can use throw; rethrowUnchecked
			// never returns.
			throw rethrowUnchecked(thrown);
		}
	}

	// Builds the name of the reflectively invoked decoder method into result[0].
	private static void decodeName(int offset, short lengthSeed, byte countSeed, Object[] result) {
		// The loop increments position before reading, so the first byte read is source[offset +
		// 5].
		int position = offset + 4;
		int count = countSeed * 3;
		byte[] source = NAME_BYTES;
		int value = lengthSeed * 4 + 122;
		// The output length is 1 - countSeed * 3, and the loop stops when index reaches last,
		// which is the final slot.
		byte[] out = new byte[1 - count];
		int last = 0 - count;
		int index;
		if (source == null) {
			index = 0;
			value = position + last;
		} else {
			index = 0;
		}
		while (true) {
			position++;
			// Each output byte is the running sum of the start value and every byte read so far.
			out[index] = (byte) value;
			if (index == last) {
				// This String constructor uses 0 as the high byte, so each char is the byte's
				// unsigned value.
				result[0] = new String(out, 0);
				return;
			}
			byte next = source[position];
			index++;
			value += next;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
