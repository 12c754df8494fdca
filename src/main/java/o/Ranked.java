/*
 * Holds an int rank and implements Comparable against other Ranked objects.
 */
package o;

final class Ranked
implements Comparable {
    int rank;

    @Override
    public final int compareTo(java.lang.Object object) {
        int otherRank = ((Ranked)object).rank;
        return 0;
    }
}
