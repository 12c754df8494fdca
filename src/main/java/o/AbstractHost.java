package o;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

/**
 * This class provides a skeletal implementation of the {@link DescriptorProvider}.
 * <p>
 * <p>The only method to be implemented by subclasses is
 * {@link #findTarget(TargetId)} which returns the descriptor for a given id. Found descriptors
 * are cached and initialized with the components set through {@link #setComponents}.
 */
public abstract class AbstractHost implements DescriptorProvider {

    private final CacheFactory first;
    private final TargetFinder second;
    private final ModuleInfo third;
    /**
     * Maps ids to descriptors through the CacheFactory. Only lookups made through it initialize
     * descriptors.
     */
    private final CachedFunction<TargetId, Descriptor> mapper;
    /**
     * Must be set through setComponents before any lookup that finds a descriptor. Otherwise the
     * mapper reports it as uninitialized.
     */
    DescriptorComponents components;

    public AbstractHost(CacheFactory storageManager,
                        TargetFinder builtIns,
                        ModuleInfo name) {
        NullChecks.checkParameter(storageManager, "");
        NullChecks.checkParameter(builtIns, "");
        NullChecks.checkParameter(name, "");
        this.first = storageManager;
        this.second = builtIns;
        this.third = name;

        final class Mapper extends LambdaBase implements Function1 {
            private AbstractHost host;

            Mapper(AbstractHost host) {
                super(1);
                this.host = host;
            }

            @Override
            public java.lang.Object invoke(java.lang.Object invokeParam) {
                TargetId id = (TargetId) invokeParam;
                NullChecks.checkParameter(id, "");

                TargetDescriptor descriptor =
                        (TargetDescriptor) host.findTarget(id);
                // Only a found descriptor is initialized. A missing id yields null.
                if (descriptor != null) {
                    DescriptorComponents components = host.components;
                    if (components != null) {
                    }
                    else {
                        // Reached when setComponents was never called before this lookup.
                        NullChecks.throwUninitialized("");
                        components = null;
                    }
                    descriptor.initialize(components);

                }
                else {
                    descriptor = null;
                }
                return (Descriptor) descriptor;
            }
        }

        // Created in the constructor. findTarget is not called until the mapper is first invoked.
        mapper = this.first.createCachedFunction((Function1) new Mapper(this));
    }

    /**
     * Looks up the descriptor for the given id.
     *
     * @param id  Id of the descriptor to look up.
     * @return The descriptor for the given id or null.
     */
    protected abstract TargetDescriptor findTarget(TargetId id);

    /**
     * @return Factory that created the descriptor cache.
     */
    protected final CacheFactory getFirst() {
        return first;
    }

    protected final TargetFinder getSecond() {
        return second;
    }

    protected final ModuleInfo getThird() {
        return third;
    }

    protected final void setComponents(DescriptorComponents provider) {
        NullChecks.checkParameter(provider, "");
        this.components = provider;
    }

    /**
     * Adds the descriptor for the given id, if there is one, to {@code descriptors}.
     *
     * @param id  Id of the descriptor to add.
     */
    @Override
    public final void collectDescriptors(TargetId id,
                                         Collection<Descriptor> descriptors) {
        NullChecks.checkParameter(id, "");
        NullChecks.checkParameter(descriptors, "");
        // Looks up through the cache, so a returned descriptor has had initialize called with the
        // components.
        Descriptor descriptor = (Descriptor) mapper.invoke(id);
        NullChecks.checkParameter(descriptors, "");
        if (descriptor != null) {
            descriptors.add(descriptor);
        }
    }

    /**
     * Checks whether there is no descriptor for the given id.
     *
     * @param id  Id of the descriptor to check.
     *
     * @return Whether the descriptor is missing.
     */
    @Override
    public final boolean isEmpty(TargetId id) {
        NullChecks.checkParameter(id, "");
        // An id already in the cache reuses its result. Otherwise findTarget is called directly,
        // which neither fills the cache nor initializes a descriptor, so no components are needed.
        return (mapper.isComputed(id)
                ? (Descriptor) mapper.invoke(id)
                : (Descriptor) findTarget(id)) == null;
    }

    /**
     * @return List holding the descriptor for the given id, or an empty list.
     */
    @Override
    public final List<Descriptor> getDescriptors(TargetId id) {
        NullChecks.checkParameter(id, "");
        Descriptor descriptor = (Descriptor) mapper.invoke(id);
        List list;
        if (descriptor != null) {
            list = Collections.singletonList(descriptor);
            NullChecks.checkExpression(list, "");
        } else {
            // A missing id returns the shared empty list instead of allocating one.
            list = (List) EmptyListImpl.INSTANCE;
        }
        return list;
    }

    /**
     * @return Always an empty set.
     */
    @Override
    public final Collection<TargetId> getSubIds(TargetId packageFqName,
                                                Function1<? super NamePart, Boolean>
                                                        nameFilter) {
        NullChecks.checkParameter(packageFqName, "");
        NullChecks.checkParameter(nameFilter, "");
        // Ignores both arguments, so no sub-ids are ever reported.
        return (Collection) (Set) EmptySetImpl.INSTANCE;
    }
}
