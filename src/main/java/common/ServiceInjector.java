package common;

/** The same lookups as {@link support.ServiceLocator}, under the name these callers import. */
public final class ServiceInjector extends support.ServiceLocator {

    private ServiceInjector() {
    }

    public static <T> LazyValue<T> lazyInject(Class<T> clazz) {
        return inject(clazz);
    }
}
