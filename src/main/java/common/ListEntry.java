package common;

/**
 * One entry of the list that an {@link EntryProvider} supplies.
 */
public interface ListEntry {
}
