package o;

/** An item of a TreeContainer, filtered by a predicate on its elements. */
public interface Item {
}
