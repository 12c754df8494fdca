package support;

/** The same resource reads as {@link ResourceHelper}, under the name these callers import. */
public final class ResourcesHelper extends ResourceHelper {

    private ResourcesHelper() {
    }
}
