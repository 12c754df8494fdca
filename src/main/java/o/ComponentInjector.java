package o;

/** Looks up the app's components (Koin); the lookups are support.ServiceLocator's. */
public final class ComponentInjector extends support.ServiceLocator {
    private ComponentInjector() {
    }
}
