/*
 * Holds one non-null SimpleTypeNode and rebuilds the node when nullability or scope changes. A
 * nullability change goes back to the wrapped node and then re-applies the current scope. A scope
 * change wraps this node in a ScopedTypeNode.
 */
package app;

import support.NullChecks;

public abstract class BaseScopeWrapper extends DelegatingTypeNode {
    private final SimpleTypeNode wrapped;

    public BaseScopeWrapper(SimpleTypeNode simpleTypeNode) {
        super();
        NullChecks.checkParameter(simpleTypeNode, "");
        this.wrapped = simpleTypeNode;
    }

    @Override
    protected final SimpleTypeNode getWrapped() {
        return this.wrapped;
    }

    @Override
    public final TypeNode withNullability(boolean z) {
        // The current scope is re-applied after the nullability change, so the wrapper's scope
        // survives it.
        return z == isNullable() ? this : this.wrapped.nullable(z).scopeTo(getScope());
    }

    @Override
    public final TypeNode withScope(TypeScope typeScope) {
        return scopeTo(typeScope);
    }

    @Override
    public final SimpleTypeNode scopeTo(TypeScope typeScope) {
        NullChecks.checkParameter(typeScope, "");
        // The scope is compared by reference, so asking for the current scope object returns this
        // and allocates nothing.
        return typeScope != getScope() ? new ScopedTypeNode(this, typeScope) : this;
    }

    @Override
    public final SimpleTypeNode nullable(boolean z) {
        if (z == isNullable()) {
            return this;
        }
        return this.wrapped.nullable(z).scopeTo(getScope());
    }
}
