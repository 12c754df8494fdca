package o;

import java.math.RoundingMode;

public final class IntDivision {

	/**
	 * Divides and rounds the exact quotient by the given mode, e.g. 7/2 with HALF_EVEN gives 4 and
	 * 5/2 gives 2. A zero denominator always throws.
	 */
	public static int divideRounded(int numerator, int denominator, RoundingMode mode) {
		if (denominator == 0) {
			throw new ArithmeticException("/ by zero");
		}

		int div = numerator / denominator;
		// rem carries the numerator's sign, e.g. -7/2 gives div -3 and rem -1.
		int rem = numerator - denominator * div; // equal to %

		if (rem == 0) {
			return div;
		}

		/*
		 * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
		 * deal with the cases where rounding towards 0 is wrong, which depends on the sign of the
		 * quotient.
		 *
		 * signum is 1 when numerator and denominator have the same sign, -1 otherwise.
		 */
		int signum = 1 | ((numerator ^ denominator) >> (Integer.SIZE - 1));
		// When true, the result moves one step away from zero, in the quotient's direction, via
		// div + signum.
		boolean increment;
		switch (mode) {
			case UNNECESSARY:
				if (rem != 0) {
					throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
				}
			// UNNECESSARY falls through to DOWN, which is only reached with a nonzero remainder
			// after the throw above.
			case DOWN:
				increment = false;
				break;
			case UP:
				increment = true;
				break;
			case CEILING:
				increment = signum > 0;
				break;
			case FLOOR:
				increment = signum < 0;
				break;
			case HALF_EVEN:
			case HALF_DOWN:
			case HALF_UP:
				int absRem = Math.abs(rem);
				// Example: rem 3, denominator 6 gives 3 - 3 = 0, exactly half; rem 4 gives 2,
				// above half.
				int cmpRemToHalfDivisor = absRem - (Math.abs(denominator) - absRem);
				// subtracting two nonnegative ints can't overflow
				// cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(denominator) / 2).
				if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
					// HALF_EVEN rounds away from zero only when div is odd, so the result ends
					// even.
					increment =
							(mode == RoundingMode.HALF_UP
									|| (mode == RoundingMode.HALF_EVEN & (div & 1) != 0));
				} else {
					increment = cmpRemToHalfDivisor > 0; // closer to the UP value
				}
				break;
			default:
				throw new AssertionError();
		}
		// Integer.MIN_VALUE / -1 overflows before this point and returns MIN_VALUE unchanged,
		// since rem is 0.
		return increment ? div + signum : div;
	}
}
