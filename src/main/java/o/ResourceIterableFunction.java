/*
 * Mapper that casts each input to ResourceRecord and passes it, with the stored flag, to
 * ResourceCollector.access$13100, returning that Iterable.
 */
package o;

final class ResourceIterableFunction implements Mappers.Mapper {
    private final boolean enabled;

    public ResourceIterableFunction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Iterable apply(Object it) {
        return ResourceCollector.access$13100(enabled, (ResourceRecord) it);
    }
}
