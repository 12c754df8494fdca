package o;

/** The same lookups as {@link support.ServiceLocator}, under the name these callers use. */
public final class ServiceLocator extends support.ServiceLocator {

    private ServiceLocator() {
    }
}
