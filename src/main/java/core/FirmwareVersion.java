/*
 * Parses a dot-separated firmware string into a numeric major, a numeric minor and a text suffix,
 * then compares versions by those three fields in that order. The constructor splits the input,
 * keeps only the digits of the first piece as the major, parses the second piece as the minor, and
 * takes the third piece as the suffix or, if there is none, a default built by decodeString.
 * compareTo and isPositive both rank versions through compareVersions. The static counters are not
 * per object: the constructor and the instance methods rewrite them, so every instance shares
 * them.
 */
package core;

import support.NullChecks;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Collection;
import support.ReflectionCache;
import support.DecodeState;

/**
 * Implements the raw Comparable, so compareTo receives Object and casts it; comparing with
 * anything else throws ClassCastException.
 */
public final class FirmwareVersion implements Comparable {
	private static final byte[] decodeTable = {};
	private static final int decodeSeed = 106;
	private static int stateIndex = 0;
	private static int stateNext = 1;
	private static int guardIndex = 0;
	private static int guardCount = 1;
	private static long decodeKey = 8177866625164616322L;
	/**
	 * The three parsed parts are set once in the constructor and never change afterwards.
	 */
	private final int major;
	private final int minor;
	private final String suffix;

	public FirmwareVersion(String str) {
		if (str == null) {
			throw new IllegalArgumentException("FirmwareStr is null");
		}
		// The escaped dot matches a literal period, so "C1.2.3b" yields the pieces "C1", "2" and
		// "3b".
		String[] parts = (String[]) ((Collection) new RegexSplitter("\\.").split((CharSequence) str, 0)).toArray(new String[0]);
		if (parts.length == 0) {
			throw new IllegalArgumentException("Minor must be only a number. Expected format is: [C]X.X.X[CXX]. Received " + str);
		}
		int i = 2 % 2;

		// keep only the digits of the first part
		StringBuilder majorStr = new StringBuilder();
		CharSequence majorPart = (CharSequence) parts[0];
		int length = majorPart.length();
		int i2 = 0;
		// Letters and other non-digit characters are dropped wherever they sit, so "C12" and "1C2"
		// both give a major of 12.
		while (i2 < length) {
			char c = majorPart.charAt(i2);
			if (Character.isDigit(c)) {
				int state = guardIndex + 3;
				guardCount = state % 128;
				if (state % 2 == 0) {
					majorStr.append(c);
					throw null;
				}
				majorStr.append(c);
			}
			i2++;
			int i3 = 2 % 2;
		}
		String majorDigits = majorStr.toString();
		NullChecks.checkNotNullExpressionValue(majorDigits, "");
		// If the first piece has no digits, or the digits overflow an int, parseInt throws
		// NumberFormatException, and it is not wrapped like the minor error is.
		major = Integer.parseInt(majorDigits);

		int minorValue;
		try {
			// A single piece such as "7" gives major 7 and minor 0.
			if (parts.length < 2) {
				minorValue = 0;
			} else {
				int state = guardCount + 105;
				guardIndex = state % 128;
				int i4 = state % 2;
				minorValue = Integer.parseInt(parts[1]);
			}
		} catch (NumberFormatException e) {
			// A minor like "x" in "1.x" is reported with the whole input string so the bad value
			// is visible.
			throw new IllegalArgumentException("Minor must be only a number. Expected format is: [C]X.X.X[CXX]. Received " + str);
		}
		minor = minorValue;

		String suffixValue;
		if (parts.length >= 3) {
			suffixValue = parts[2];
		} else {
			// default suffix is stored encoded
			int decodeLength = Gravity.getAbsoluteGravity(0, 0) + 1;
			char[] encoded = {};
			Object[] decoded = new Object[1];
			decodeString(decodeLength, encoded, decoded);
			// The default suffix is interned, so every version built without a third piece holds
			// the same String instance.
			suffixValue = ((String) decoded[0]).intern();
		}
		suffix = suffixValue;
	}

	@Override
	public final int compareTo(Object other) {
		int i = 2 % 2;
		int state = guardCount + 119;
		guardIndex = state % 128;
		int i2 = state % 2;
		int result = this.compareVersions((FirmwareVersion) other);
		int next = guardIndex + 31;
		guardCount = next % 128;
		int i4 = next % 2;
		return result;
	}

	/**
	 * Returns true only when this version ranks strictly above MinimumFirmware.minimumVersion();
	 * an equal version gives false.
	 */
	public final boolean isPositive() {
		int i = 2 % 2;
		int state = guardIndex + 17;
		guardCount = state % 128;
		int i2 = state % 2;
		boolean result = false;
		if (i2 == 0) {
			MinimumFirmware requirements = MinimumFirmware.INSTANCE;
			int comparison = this.compareVersions(MinimumFirmware.minimumVersion());
			int i3 = 68 / 0;
			if (comparison <= 0) {
				return result;
			}
		} else {
			MinimumFirmware requirements = MinimumFirmware.INSTANCE;
			if (this.compareVersions(MinimumFirmware.minimumVersion()) <= 0) {
				return result;
			}
		}

		int next = guardCount + 87;
		guardIndex = next % 128;
		int i4 = next % 2;
		return true;
	}

	private int compareVersions(FirmwareVersion o) {
		int i = 2 % 2;
		NullChecks.checkNotNullParameter(o, "");
		// Both suffixes go through the same replacement before they are compared, whereas equals
		// compares the suffixes as stored.
		String thisSuffix = TextReplacer.replace(this.suffix, "\\0", "", false);
		String otherSuffix = TextReplacer.replace(o.suffix, "\\0", "", false);
		// Major decides first, then minor, then suffix: 2.0 beats 1.9, and 1.2.b beats 1.2.a.
		if (this.major > o.major) {
			return 1;
		}
		if (this.major < o.major) {
			return -1;
		}
		int state = guardCount + 73;
		int next = state % 128;
		guardIndex = next;
		int i3 = state % 2;
		if (this.minor > o.minor) {
			return 1;
		}
		next += 17;
		guardCount = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		if (this.minor >= o.minor) {
			// Suffixes compare as plain String order, character by character, so "10" ranks below
			// "9".
			return thisSuffix.compareTo(otherSuffix);
		}
		return -1;
	}

	// decodes an encoded string by calling helper methods loaded through reflection
	private static void decodeString(int length, char[] encoded, Object[] out) {
		try {
			int i = 2 % 2;
			DecodeState state = new DecodeState();
			// The first four decoded characters act as a mask: each later character is XORed with
			// chars[index % 4] and passed to a reflected method together with its offset and
			// decodeKey.
			char[] chars = DecodeState.decode(decodeKey ^ 0x6b41b274e570c68dL, encoded, length);
			state.index = 4;
			while (state.index < chars.length) {
				int i2 = stateIndex + 11;
				stateNext = i2 % 128;
				int i3 = i2 % 2;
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
					// Reflected methods are looked up once and stored in ReflectionCache.methods
					// under fixed integer keys, so later calls reuse them.
					Object method = ReflectionCache.methods.get(-1235113930);
					if (method == null) {
						int nameLength = 4 - TextUtils.getOffsetBefore("", 0);
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						Class type = (Class) ReflectionCache.loadClass(nameLength,
								(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1434,
								(char) TextUtils.indexOf("", "", 0, 0));
						byte start = (byte) 0;
						byte base = (byte) start;
						Object[] name = new Object[1];
						decodeName(start, base, (byte) base, name);
						method = type.getMethod((String) name[0], long.class, long.class, long.class);
						ReflectionCache.methods.put(-1235113930, method);
					}
					chars[index] = (Character) ((Method) method).invoke(null, args);

					Object[] advanceArgs = {state, state};
					Object advance = ReflectionCache.methods.get(234402381);
					if (advance == null) {
						int nameLength = 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
						int offsetArg = View.MeasureSpec.makeMeasureSpec(0, 0) + 174;
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						advance = ((Class) ReflectionCache.loadClass(nameLength, offsetArg,
								(char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 725)))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(234402381, advance);
					}
					((Method) advance).invoke(null, advanceArgs);
				} catch (Throwable e) {
					// Reflection wraps exceptions from the invoked method, so the cause is
					// rethrown in their place when there is one.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// The four mask characters are left out of the returned string.
			String result = new String(chars, 4, chars.length - 4);
			int i2 = stateIndex + 37;
			stateNext = i2 % 128;
			if (i2 % 2 == 0) {
				int i3 = 91 / 0;
				out[0] = result;
				return;
			}
			out[0] = result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public final boolean equals(Object o) {
		int i = 2 % 2;
		int state = guardCount;
		int i2 = state + 121;
		int next = i2 % 128;
		guardIndex = next;
		int i4 = i2 % 2;
		if (o instanceof FirmwareVersion) {
			FirmwareVersion other = (FirmwareVersion) o;
			if (this.major == other.major) {
				state += 115;
				guardIndex = state % 128;
				int i5 = state % 2;
				// Two versions are equal only when major, minor and suffix all match; the suffix
				// test goes through NullChecks.areEqual.
				if (this.minor == other.minor && NullChecks.areEqual(this.suffix, other.suffix)) {
					int i6 = guardCount + 53;
					guardIndex = i6 % 128;
					int i7 = i6 % 2;
					return true;
				}
			}
			return false;
		}
		next += 117;
		guardCount = next % 128;
		if (next % 2 == 0) {
			int i5 = 27 / 0;
		}
		return false;
	}

	// builds a name from the running sum over decodeTable
	private static void decodeName(int count, byte start, int base, Object[] out) {
		byte[] table = decodeTable;
		int value = base * 3 + 122;
		int pos = start * 2 + 4;
		// The output has count*4+1 bytes: for example, count 2 gives 9 bytes, the first set from
		// base and each later one adding the next table entry to the running value.
		int size = count * 4 + 1;
		byte[] result = new byte[size];
		int written;
		if (table == null) {
			value += size;
			pos++;
			written = 0;
		} else {
			written = 0;
		}
		while (true) {
			int next = written + 1;
			result[written] = (byte) value;
			if (next == size) {
				// The constructor with a high byte of 0 turns each byte into the character with
				// the same value from 0 to 255, with no charset decoding.
				out[0] = new String(result, 0);
				return;
			}
			value += table[pos];
			pos++;
			written = next;
		}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
