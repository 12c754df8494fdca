/*
 * An immutable type node that holds a state, a projection constructor, an optional backend type,
 * attributes and a nullability flag. Each change (nullability, attributes, refinement) builds a
 * new instance instead of editing this one. Refinement refines the constructor and the backend
 * through the given refiner. The node has no type arguments, and its member scope is an error
 * scope of the captured-type kind. The int-mask constructor derives attributes and the flag from
 * mask bits and always sets extra to false.
 */
package common;

import o.RuntimeChecks;
import java.util.List;

public final class AdvicesList extends BaseType implements TypeMarker {
    public final TypeState state;
    public final ProjectionConstructor reverseItem;
    public final ResolvedType backend;
    private final TypeAttributes registry;
    private final boolean flag;
    /**
     * Only the six-argument constructor can set this to true, and only withAttributes carries it
     * into a new instance; every other derived instance gets false.
     */
    final boolean extra;

    // Mask bit 0x8 replaces the attributes with empty ones, bit 0x10 clears the flag.
    public AdvicesList(TypeState state, ProjectionConstructor reverseItem, ResolvedType backend, TypeAttributes registry,
                boolean flag, int flag1) {
        this(state, reverseItem, backend, (flag1 & 0x8) != 0 ? TypeAttributes.empty() : registry, (flag1 & 0x10) != 0 ? false : flag, false);
    }

    @Override
    public final ResolvedType refineResolved(TypeRefiner body) {
        return (ResolvedType) resolveBackend(body);
    }

    @Override
    public final BaseType withNullability(boolean flag) {
        // Mask 32 is 0x20: 32 & 0x8 and 32 & 0x10 are both 0, so the attributes are kept and the
        // flag comes from the argument.
        return new AdvicesList(state, reverseItem, backend, registry, flag, 32);
    }

    @Override
    public final TypeConstructor getConstructor() {
        return (TypeConstructor) reverseItem;
    }

    @Override
    public final ResolvedType makeNullable(boolean flag) {
        return (ResolvedType) new AdvicesList(state, reverseItem, backend, registry, flag, 32);
    }

    @Override
    public final TypeModel refine(TypeRefiner body) {
        return (TypeModel) resolveBackend(body);
    }

    @Override
    public final ResolvedType replaceAttributes(TypeAttributes registry) {
        return (ResolvedType) withAttributes(registry);
    }

    public AdvicesList(TypeState state, ProjectionConstructor reverseItem, ResolvedType backend, TypeAttributes registry, boolean flag, boolean extra) {
        super();
        RuntimeChecks.checkNotNull(state, "");
        RuntimeChecks.checkNotNull(reverseItem, "");
        RuntimeChecks.checkNotNull(registry, "");
        this.state = state;
        this.reverseItem = reverseItem;
        this.backend = backend;
        this.registry = registry;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final TypeAttributes getRegistry() {
        return registry;
    }

    @Override
    public final boolean isMarkedNullable() {
        return flag;
    }

    public AdvicesList(TypeState state, ResolvedType backend, TypeArgument argument, TypeParameter parameter) {
        // Mask 56 is 0x38, which sets both bits: the null registry becomes TypeAttributes.empty(),
        // so the main constructor's non-null check passes, and the flag is forced to false.
        this(state, new ProjectionConstructor(argument, null, null, parameter, 6), backend, null, false, 56);
        RuntimeChecks.checkNotNull(state, "");
        RuntimeChecks.checkNotNull(argument, "");
        RuntimeChecks.checkNotNull(parameter, "");
    }

    @Override
    public final MemberScope getMemberScope() {
        // The scope is created on every call, so the same node can return different scope objects.
        return (MemberScope) ErrorScopes.create(ScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final BaseType withAttributes(TypeAttributes registry) {
        RuntimeChecks.checkNotNull(registry, "");
        // Unlike the other copying methods, this one keeps the current extra value.
        return (BaseType) new AdvicesList(state, reverseItem, backend, registry, flag, extra);
    }

    /**
     * Shared by both refine overrides. It keeps the state, attributes and flag. The backend is
     * refined and unwrapped only when it is non-null, otherwise it stays null, and extra is reset
     * to false.
     */
    private AdvicesList resolveBackend(TypeRefiner body) {
        RuntimeChecks.checkNotNull(body, "");
        TypeState typeState = state;
        ProjectionConstructor reverseItem = this.reverseItem.refineConstructor(body);
        ResolvedType backend = this.backend;
        return new AdvicesList(typeState, reverseItem,
                backend != null ? body.refineType((RefinableType) backend).unwrap() : null,
                this.registry, this.flag, false);
    }

    @Override
    public final List<TypeArgument> getItems() {
        // The node has no type arguments, so every call returns the shared empty list.
        return (List) EmptyValues.LIST;
    }
}
