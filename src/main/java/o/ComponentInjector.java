package o;

import support.ServiceLocator;

/** Looks up the app's components (Koin); the lookups are support.ServiceLocator's. */
public final class ComponentInjector extends ServiceLocator {
    private ComponentInjector() {
    }
}
