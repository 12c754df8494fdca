/*
 * Gives overflow-checked long addition, a checked long-to-int narrowing, and an inclusive bounds
 * check for Joda-Time field values. Each reports failure by throwing rather than by returning a
 * flag.
 */
package o;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

public final class FieldUtils {
    public static long safeAdd(long value1, long value2) {
        long sum = value1 + value2;
        // Overflow is possible only when both operands share a sign and the sum's sign differs:
        // Long.MAX_VALUE + 1 wraps negative and throws.
        if (((value1 ^ sum) < 0) && ((value1 ^ value2) >= 0)) {
            throw new ArithmeticException("The calculation caused an overflow: " + value1 + " + " + value2);
        }
        return sum;
    }

    public static int safeToInt(long value) {
        // The cast is done first, but its result is returned only after the range check passes.
        int intValue = (int) value;
        if (-2147483648L > value || value > 2147483647L) {
            throw new ArithmeticException("Value cannot fit in an int: " + value);
        }
        return intValue;
    }

    public static void verifyValueBounds(DateTimeField dateTimeField, int value, int lowerBound, int upperBound) {
        // Both bounds are inclusive, so value equal to lowerBound or upperBound passes.
        if (value < lowerBound || value > upperBound) {
            DateTimeFieldType type = dateTimeField.getType();
            throw new IllegalFieldValueException(type, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }
}
