/*
 * Adds lookup types to an existing Koin definition so that its single factory also answers
 * requests for those types. Each method assigns the result of a CollectionUtils call back to the
 * descriptor's secondaryTypes. It then builds each type's index key from the type and the
 * definition's own qualifier and scope qualifier, and puts the factory into the registry's
 * mappings under that key. The same definition is returned, so calls can be chained.
 */
package o;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.InstanceFactory;

public final class DefinitionBindings {
    // Adds the type to the definition's secondary types and maps its key to the same factory.
    public static final <S> KoinDefinition<? extends S> registerCiphers(KoinDefinition<? extends S> key, TypeRef<S> type) {
        NullChecks.checkNotNull(key, "");
        NullChecks.checkNotNull(type, "");
        BeanDescriptor<? extends S> descriptor = key.factory.descriptor;
        List types = CollectionUtils.plusElement((Collection)key.factory.descriptor.secondaryTypes, type);
        NullChecks.checkNotNull(types, "");
        descriptor.secondaryTypes = types;
        // Reusing the definition's qualifiers means only lookups with those same qualifiers reach
        // this factory under the new type.
        String mapping = BeanDefinitionKt.indexKey(type, key.factory.descriptor.qualifier, key.factory.descriptor.scopeQualifier);
        DefinitionRegistry registry = key.registry;
        InstanceFactory<? extends S> factory = key.factory;
        NullChecks.checkNotNull(mapping, "");
        NullChecks.checkNotNull(factory, "");
        ((Map)registry.mappings).put(mapping, factory);
        return key;
    }
    
    // Same as registerCiphers, for every type in the array.
    public static final KoinDefinition<?> registerCiphersArray(KoinDefinition<?> key, TypeRef<?>[] array) {
        NullChecks.checkNotNull(key, "");
        NullChecks.checkNotNull(array, "");
        BeanDescriptor<?> descriptor = key.factory.descriptor;
        // All types are recorded on the descriptor before any mapping is written, and an empty
        // array adds no mapping.
        List list = CollectionUtils.plusAll((Collection)descriptor.secondaryTypes, array);
        NullChecks.checkNotNull(list, "");
        descriptor.secondaryTypes = list;
        // Map.put replaces any factory already stored under a key, so an existing binding for the
        // same type and qualifiers is overwritten.
        for (TypeRef<?> type : array) {
            String mapping = BeanDefinitionKt.indexKey(type, key.factory.descriptor.qualifier, key.factory.descriptor.scopeQualifier);
            DefinitionRegistry registry = key.registry;
            InstanceFactory<?> factory = key.factory;
            NullChecks.checkNotNull(mapping, "");
            NullChecks.checkNotNull(factory, "");
            ((Map)registry.mappings).put(mapping, factory);
        }
        return key;
    }
}
