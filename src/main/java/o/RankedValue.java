/*
 * Wraps a single package-visible int and declares itself Comparable over raw objects.
 */
package o;

public final class RankedValue implements Comparable {
    int value;

    @Override
    public final int compareTo(java.lang.Object obj) {
        int i = ((RankedValue) obj).value;
        return 0;
    }
}
