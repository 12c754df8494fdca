/*
 * Visitable node standing for one package inside a module. The module is handed to the superclass
 * as the container, and getModule and getContainer read it back from there. The package name and
 * scope are also passed up to the superclass.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class CapabilitiesError extends BaseChannel implements Visitable {
    public final Package labels;
    private final String descriptionText;

    public CapabilitiesError(Module module, Package labels) {
        Intrinsics.checkNotNullParameter(module, "");
        Intrinsics.checkNotNullParameter(labels, "");
        Defaults.Holder holder = Defaults.HOLDER;
        super((Node) module, Defaults.Holder.create(), labels.getName(), Scope.DEFAULT);
        this.labels = labels;
        // Built once at construction, so toString reads "package <labels> of <module>" using both
        // objects' toString at that moment.
        this.descriptionText = "package " + labels + " of " + module;
    }

    @Override
    public final Node getContainer() {
        // Non-null check, then a cast through Module: a container of any other type fails with
        // ClassCastException.
        Node node = super.getContainer();
        Intrinsics.checkNotNull(node, "");
        return (Node) (Module) node;
    }

    @Override
    public final <R, D> R accept(Visitor<R, D> visitor, D d) {
        Intrinsics.checkNotNullParameter(visitor, "");
        return visitor.visit((Visitable) this, d);
    }

    @Override
    public final Module getModule() {
        Node node = super.getContainer();
        Intrinsics.checkNotNull(node, "");
        return (Module) node;
    }

    @Override
    public final Package getPackage() {
        return this.labels;
    }

    @Override
    public Scope getScope() {
        // Always the same DEFAULT scope that the constructor passed to the superclass.
        Scope scope = Scope.DEFAULT;
        Intrinsics.checkNotNullExpressionValue(scope, "");
        return scope;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.descriptionText;
    }
}
