package o;

/**
 * The rank CompletableFromObservable instances are ordered by.
 */
public interface Rank extends Comparable<Rank> {
}
