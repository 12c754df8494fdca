package support;

/**
 * Base of {@link SerializableEntry}.
 */
public abstract class EntryBase {
}
