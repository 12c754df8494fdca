/*
 * Validates a number radix, returning it unchanged when it lies between 2 and 36 inclusive and
 * otherwise throwing IllegalArgumentException that names the range; for example, 16 passes and 1
 * throws.
 */
package o;

import kotlin.ranges.IntRange;

public class InstallmentsRepository {
    public static final int checkRadix(int radix) {
        IntRange range = new IntRange(2, 36);
        if (range.getFirst() <= radix && radix <= range.getLast()) {
            return radix;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
    }
}
