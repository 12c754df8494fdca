/*
 * Stores Koin instance factories by string index, filling them from modules, and resolves every
 * factory that matches a type within a scope. registerAll walks each module in turn. It copies the
 * module's mappings into definitions, rejecting or logging overrides, and its eager factories into
 * hashedDefinitions keyed by hash code. resolveAll first keeps the definitions in the context's
 * scope, then keeps those whose primary or secondary types include the requested type. It then
 * drops repeats and asks each remaining factory for an instance.
 */
package support;

import o.Checks;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.koin.core.error.DefinitionOverrideException;
import org.koin.core.logger.Logger;
import org.koin.core.Koin;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.mp.KoinPlatformTools;

public final class InstanceRegistry {
    public final Map<String, InstanceFactory<?>> definitions;
    /**
     * Keyed by hashCode, so two eager factories with the same hash keep only the one registered
     * later.
     */
    public final HashMap<Integer, EagerFactory<?>> hashedDefinitions;
    public final Koin koin;

    public InstanceRegistry(Koin koin) {
        Checks.checkNotNull(koin, "");
        this.koin = koin;
        KoinPlatformTools mapFactory = KoinPlatformTools.INSTANCE;
        this.definitions = mapFactory.safeHashMap();
        this.hashedDefinitions = new HashMap<>();
    }

    /**
     * Modules are applied in the set's iteration order, which decides which module wins when two
     * modules map the same key.
     */
    public final void registerAll(Set<Module> modules, boolean allowOverride) {
        Checks.checkNotNull(modules, "");
        Iterator<Module> it = modules.iterator();
        while (it.hasNext()) {
            Module next = it.next();
            register(next, allowOverride);
            registerHashed(next);
        }
    }

    private final void registerHashed(Module moduleTransform) {
        Iterator<EagerFactory<?>> it = moduleTransform.eagerFactories.iterator();
        while (it.hasNext()) {
            EagerFactory<?> next = it.next();
            this.hashedDefinitions.put(Integer.valueOf(next.hashCode()), next);
        }
    }

    private final void register(Module moduleTransform, boolean allowOverride) {
        for (Map.Entry<String, InstanceFactory<?>> entry : moduleTransform.mappings.entrySet()) {
            String key = entry.getKey();
            InstanceFactory<?> value = entry.getValue();
            Checks.checkNotNull(key, "");
            Checks.checkNotNull(value, "");
            // For example, a second module mapping an existing key throws
            // DefinitionOverrideException when allowOverride is false. When it is true, a warning
            // is logged and the new factory replaces the old one.
            if (this.definitions.containsKey(key)) {
                if (!allowOverride) {
                    Checks.checkNotNull(value, "");
                    Checks.checkNotNull(key, "");
                    // DefinitionOverrideException is checked, so it is rethrown without a throws clause
                    throw sneakyThrow(new DefinitionOverrideException(new StringBuilder().append("Already existing definition for ").append(value.definition).append(" at ").append(key).toString()));
                }
                Logger logger = this.koin.logger;
                String str = "(+) override index '" + key + "' -> '" + value.definition + '\'';
                Checks.checkNotNull(str, "");
                LogLevel level = LogLevel.WARNING;
                Checks.checkNotNull(level, "");
                Checks.checkNotNull(str, "");
                Checks.checkNotNull(level, "");
                // Logs only when the logger's level orders at or below WARNING.
                if (logger.level.compareTo(level) <= 0) {
                    logger.log(level, str);
                }
            }
            this.koin.logger.debug("(+) index '" + key + "' -> '" + value.definition + '\'');
            // Registering a new key and overriding an existing one both end here.
            this.definitions.put(key, value);
        }
    }

    public final <T> List<T> resolveAll(TypeKey<?> type, ResolutionContext context) {
        Checks.checkNotNull(type, "");
        Checks.checkNotNull(context, "");
        Iterable values = this.definitions.values();
        Collection inScope = new ArrayList();
        for (Object obj : values) {
            // The scope filter runs before the type filter, so a matching type in another scope is
            // never returned.
            if (Checks.areEqual(((InstanceFactory) obj).definition.scopeQualifier, context.scope.scopeQualifier)) {
                inScope.add(obj);
            }
        }
        Iterable<InstanceFactory> iterable = (List) inScope;
        ArrayList matching = new ArrayList();
        for (InstanceFactory factory : iterable) {
            // A factory matches when the type is its primary type or is listed among its secondary
            // types.
            if (Checks.areEqual(factory.definition.primaryType, type) || factory.definition.secondaryTypes.contains(type)) {
                matching.add(factory);
            }
        }
        Checks.checkNotNull(matching, "");
        // Going through a set collapses a factory that matched more than once into a single entry.
        List distinct = CollectionsUtil.toList((Iterable) CollectionsUtil.toMutableSet(matching));
        Checks.checkNotNull(distinct, "");
        Collection results = new ArrayList(distinct instanceof Collection ? distinct.size() : 10);
        Iterator it = distinct.iterator();
        while (it.hasNext()) {
            // Each remaining factory's get is called once per resolveAll, with the caller's
            // context.
            results.add((T) ((InstanceFactory) it.next()).get(context));
        }
        return (List) results;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
