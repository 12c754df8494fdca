/*
 * Package member scope built from a package proto. The constructor derives a scope context from
 * the proto's type table and version requirement table, then hands the proto's functions,
 * properties and type aliases to the base scope. Descriptor listing and function availability also
 * consult each class factory in the context's components, keyed by the container's qualified name.
 * Classifier lookups and explicit lookups record usage with the components' usage tracker against
 * the container. The extra-name and extra-descriptor hooks add nothing.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListenerAggregate extends MemberScopeBase {
    /**
     * Owner of this scope; it is passed to the usage tracker whenever a lookup is recorded.
     */
    private final ContainerInfo container;
    private final String description;
    /**
     * Captured once in the constructor and used as the key for factory queries and member ids.
     */
    private final QualifiedName containerName;

    /**
     * Combines base descriptors, computed with the get-all-descriptors location, with every class
     * each factory reports for the container. Neither filter is applied to the factory classes.
     * For example, 3 base descriptors plus factories returning 1 and 2 classes yield 6 items, with
     * the base ones first.
     */
    @Override
    public final Collection getDescriptors(KindFilter kindFilter, Function1 nameFilter) {
        NullChecks.checkParameterNotNull(kindFilter, "");
        NullChecks.checkParameterNotNull(nameFilter, "");
        Collection descriptors = computeDescriptors(kindFilter, nameFilter,
                (UsageLocation) NoUsageLocation.WHEN_GET_ALL_DESCRIPTORS);
        Iterable<ClassFactory> iterable = context.components.classFactories;
        Collection factoryClasses = (Collection) new ArrayList<>();
        for (ClassFactory factory : iterable) {
            CollectionHelpers.addAll(factoryClasses, (Iterable) factory.getClassesIn(containerName));
        }
        return (Collection) CollectionHelpers.plus(descriptors, (Iterable) (List) factoryClasses);
    }

    /**
     * Null checks come first because the type table, requirement table and member lists are read
     * from the proto before the base scope is set up.
     */
    public ListenerAggregate(ContainerInfo container, ProtoModel.PackageProto packageProto, NameTable nameTable,
            VersionInfo versionInfo, SourceInfo sourceInfo, ScopeComponents components, String description,
            Function0<? extends Collection<MemberName>> classNames) {
        NullChecks.checkParameterNotNull(container, "");
        NullChecks.checkParameterNotNull(packageProto, "");
        NullChecks.checkParameterNotNull(nameTable, "");
        NullChecks.checkParameterNotNull(versionInfo, "");
        NullChecks.checkParameterNotNull(components, "");
        NullChecks.checkParameterNotNull(description, "");
        NullChecks.checkParameterNotNull(classNames, "");
        ProtoModel.TypeTable typeTable = packageProto.typeTable;
        NullChecks.checkExpressionNotNull(typeTable, "");
        TypeTableReader typeTableReader = new TypeTableReader(typeTable);
        VersionRequirements.Companion versionRequirements = VersionRequirements.COMPANION;
        ProtoModel.VersionRequirementTable requirementTable = packageProto.versionRequirementTable;
        NullChecks.checkExpressionNotNull(requirementTable, "");
        ScopeContext scopeContext = components.createContext(container, nameTable, typeTableReader,
                VersionRequirements.Companion.create(requirementTable), versionInfo, sourceInfo);
        List<ProtoModel.FunctionProto> functions = packageProto.functions;
        NullChecks.checkExpressionNotNull(functions, "");
        List<ProtoModel.PropertyProto> properties = packageProto.properties;
        NullChecks.checkExpressionNotNull(properties, "");
        List<ProtoModel.TypeAliasProto> typeAliases = packageProto.typeAliases;
        NullChecks.checkExpressionNotNull(typeAliases, "");
        // The base scope receives the new context, the proto's three member lists and the
        // class-name supplier.
        super(scopeContext, functions, properties, typeAliases, classNames);
        this.container = container;
        this.description = description;
        this.containerName = container.getQualifiedName();
    }

    /**
     * Contributes no extra names; this hook and the two below each return the shared empty set.
     */
    @Override
    protected final Set<MemberName> getExtraFunctionNames() {
        return (Set) EmptyCollections.EMPTY_SET;
    }

    @Override
    protected final Set<MemberName> getExtraVariableNames() {
        return (Set) EmptyCollections.EMPTY_SET;
    }

    @Override
    protected final Set<MemberName> getExtraClassifierNames() {
        return (Set) EmptyCollections.EMPTY_SET;
    }

    /**
     * Adds nothing; it only rejects null arguments.
     */
    @Override
    protected final void addExtraDescriptors(Collection<DeclarationInfo> collection, Function1<? super MemberName, Boolean> function1) {
        NullChecks.checkParameterNotNull(collection, "");
        NullChecks.checkParameterNotNull(function1, "");
    }

    /**
     * Returns true if the base scope already knows the name; otherwise it returns true only when
     * some factory can create that name in this container.
     */
    @Override
    protected final boolean isFunctionAvailable(MemberName name) {
        NullChecks.checkParameterNotNull(name, "");
        if (super.isFunctionAvailable(name)) {
            return true;
        }
        Iterable iterable = context.components.classFactories;
        // An empty factory collection answers false without iterating. The loop below returns
        // false once the iterator runs out, and true at the first factory that can create the
        // name.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator it = iterable.iterator();
        do {
            if (!it.hasNext()) {
                return false;
            }
        } while (!((ClassFactory) it.next()).canCreate(this.containerName, name));
        return true;
    }

    @Override
    protected final QualifiedId createMemberId(MemberName name) {
        NullChecks.checkParameterNotNull(name, "");
        return new QualifiedId(this.containerName, name);
    }

    /**
     * Records the lookup before delegating, so the lookup is tracked whether or not the base scope
     * finds a classifier.
     */
    @Override
    public final ClassifierInfo findClassifier(MemberName name, UsageLocation location) {
        NullChecks.checkParameterNotNull(name, "");
        NullChecks.checkParameterNotNull(location, "");
        NullChecks.checkParameterNotNull(name, "");
        NullChecks.checkParameterNotNull(location, "");
        UsageRecorder.record(context.components.usageTracker, location, this.container, name);
        return super.findClassifier(name, location);
    }

    /**
     * Only records the lookup with the usage tracker; no resolution happens.
     */
    @Override
    public final void recordLookup(MemberName name, UsageLocation location) {
        NullChecks.checkParameterNotNull(name, "");
        NullChecks.checkParameterNotNull(location, "");
        UsageRecorder.record(context.components.usageTracker, location, this.container, name);
    }

    /**
     * Returns the description given at construction.
     */
    @Override
    public final String toString() {
        return this.description;
    }
}
