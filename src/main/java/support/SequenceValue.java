/*
 * Describes a member declaration that can be copied and altered through a builder. newBuilder
 * returns a Builder whose setters return Builder<D> for chaining, and build produces the new
 * declaration. Other methods expose flags, the owner, overridden members, and the original and
 * initial declarations. substitute yields the declaration under a type mapping.
 */
package support;

import java.util.Collection;
import java.util.List;

public interface SequenceValue extends MemberDeclaration {

    public interface Builder<D extends SequenceValue> {
        Builder<D> keepSource();

        Builder<D> setOuterReceiver(ParameterRef parameter);

        <V> Builder<D> putAttribute(Attributes.Key<V> key, V v);

        Builder<D> setOriginal(MemberDeclaration original);

        D build();

        Builder<D> dropOriginal();

        Builder<D> setReturnType(TypeNode type);

        Builder<D> markChanged();

        Builder<D> setTypeParameters(List<TypeParam> list);

        Builder<D> setName(MemberName name);

        Builder<D> setBinding(TypeBinding binding);

        Builder<D> setInheritanceMode(InheritanceMode mode);

        Builder<D> setInnerReceiver(ParameterRef parameter);

        Builder<D> setOwner(Declaration owner);

        Builder<D> setAccessLevel(AccessLevel level);

        Builder<D> hideFromCalls();

        Builder<D> setValueParameters(List<ValueParam> list);

        Builder<D> setAnnotations(AnnotationSet annotations);

        Builder<D> setKind(MemberDeclaration.Kind kind);

        Builder<D> setCopyOverrides(boolean z);

        Builder<D> hideForClash();
    }

    boolean isSynthetic();

    boolean isInlined();

    @Override
    Declaration getOwner();

    /**
     * The wildcard lets each implementation return a builder typed to its own subtype.
     */
    Builder<? extends SequenceValue> newBuilder();

    boolean isExternal();

    boolean isSuspending();

    boolean isLayoutRequested();

    boolean isOngoing();

    boolean isValidPerfMetric();

    SequenceValue substitute(TypeMapping mapping);

    /**
     * This narrows the inherited return type, so overridden members are also SequenceValue.
     */
    @Override
    Collection<? extends SequenceValue> getOverridden();

    SequenceValue getOriginal();

    SequenceValue getInitial();
}
