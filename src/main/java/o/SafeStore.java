/*
 * Looks up an entry by id through the finder and, only when one is found, has the resolver read
 * its data. find requires the resolver's components and their configuration to be set. It passes
 * the found entry's id and the requested id to Checks.checkOwner before reading, and returns null
 * when no entry is found.
 */
package o;

public final class SafeStore implements DataFinder {
    private final EntryFinder key;
    private final EntryResolver source;

    public SafeStore(EntryFinder finder, EntryResolver resolver) {
        Checks.checkNotNull(finder, "");
        Checks.checkNotNull(resolver, "");
        this.key = finder;
        this.source = resolver;
    }

    @Override
    public final EntryData find(EntryId id) {
        Checks.checkNotNull(id, "");
        EntryFinder finder = this.key;
        ResolverComponents components = this.source.components;
        if (components == null) {
            Checks.throwUninitialized("");
            components = null;
        }
        Checks.checkNotNull(components.configuration, "");
        FoundEntry entry = EntryFinders.findEntry(finder, id, FormatVersion.DEFAULT);
        if (entry == null) {
            return null;
        }
        Checks.checkOwner(entry.getId(), id);
        return this.source.readData(entry);
    }
}
