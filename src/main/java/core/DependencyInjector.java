package core;

import org.koin.java.KoinJavaComponent;

/** Looks up a Koin definition on first use. */
public final class DependencyInjector {

    private DependencyInjector() {
    }

    public static <T> LazyValue<T> inject(Class<T> clazz) {
        return LazyValue.of(KoinJavaComponent.inject(clazz));
    }
}
