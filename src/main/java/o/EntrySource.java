package o;

/**
 * Supplies an Entry through a single getter.
 */
public interface EntrySource extends BaseSource {
    Entry getEntry();
}
