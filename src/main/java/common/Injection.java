package common;

/** The same lookups as {@link support.ServiceLocator}, under the name these callers import. */
public final class Injection extends support.ServiceLocator {

    private Injection() {
    }
}
