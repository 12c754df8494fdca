/*
 * Adds two lookups that each produce a C value from a container, an entry and a type.
 */
package support;

public interface TimedRequest<A, C> extends EntryLoader<A> {
    C loadValue(SourceContainer container, Records.Entry entry, TypeNode type);

    C loadDefault(SourceContainer container, Records.Entry entry, TypeNode type);
}
