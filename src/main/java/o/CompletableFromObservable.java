/*
 * Orders instances by the Rank each subclass reports, deferring to Rank's compareTo. The argument
 * must be a non-null instance of this type.
 */
package o;

public abstract class CompletableFromObservable implements Comparable {
    public abstract Rank rank();

    @Override
    public int compareTo(java.lang.Object obj) {
        CompletableFromObservable other = (CompletableFromObservable) obj;
        Checks.checkParameter(other, "");
        return rank().compareTo(other.rank());
    }
}
