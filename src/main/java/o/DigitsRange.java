/*
 * Value object for digit-count bounds fixed at 1 and 99, with field-based equals, hashCode and
 * toString.
 */
package o;

public final class DigitsRange {
    public final int minAmountOfDigits = 1;
    public final int maxAmountOfDigits = 99;

    public final String toString() {
        int i = this.minAmountOfDigits;
        int i2 = this.maxAmountOfDigits;
        StringBuilder sb = new StringBuilder();
        sb.append("DigitsRange(minAmountOfDigits=");
        sb.append(i);
        sb.append(", maxAmountOfDigits=");
        sb.append(i2);
        sb.append(")");
        return sb.toString();
    }

    public final int hashCode() {
        // Combines the bounds as 31 * min + max, so with the fixed 1 and 99 every instance hashes
        // to 31 + 99 = 130.
        return (this.minAmountOfDigits * 31) + this.maxAmountOfDigits;
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once; any other object must be a DigitsRange whose
        // two bounds both match.
        if (this != obj) {
            if (!(obj instanceof DigitsRange)) {
                return false;
            }
            DigitsRange digitsRange = (DigitsRange) obj;
            if (this.minAmountOfDigits != digitsRange.minAmountOfDigits) {
                return false;
            }
            if (this.maxAmountOfDigits != digitsRange.maxAmountOfDigits) {
                return false;
            }
        }
        return true;
    }
}
