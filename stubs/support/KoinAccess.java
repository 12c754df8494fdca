package support;

import java.util.Set;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Koin's own members that Koin marks internal to its module (the root scope qualifier, a module's
 * created-at-start flag, its primary-type index). The code's hand-written module definitions use
 * them; Java reaches them as the public members they are in the library's classes.
 */
public final class KoinAccess {

    private KoinAccess() {
    }

    public static Qualifier rootScopeQualifier() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }

    public static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }

    public static Set<SingleInstanceFactory<?>> eagerInstances(Module module) {
        return module.getEagerInstances();
    }

    public static void indexPrimaryType(Module module, InstanceFactory<?> factory) {
        module.indexPrimaryType(factory);
    }
}
