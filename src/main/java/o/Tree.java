package o;

/** A tree whose root a TreeContainer holds. */
public interface Tree {
}
