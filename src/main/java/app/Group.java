package app;

/**
 * A group that a {@link GroupFactory} creates for a view group.
 */
public interface Group {
}
