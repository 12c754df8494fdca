/*
 * A SupplierBase bound to one non-null Class; resolve looks up that class through
 * TypeBindings.Companion.forType and casts the result to TypeBinding.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TypedSupplier extends SupplierBase implements TypeBound {
    private final Class<?> type;

    public TypedSupplier(OnConnectionFailedListener onConnectionFailedListener, Class<?> cls) {
        super(onConnectionFailedListener, (byte) 0);
        Intrinsics.checkNotNull(cls, "");
        this.type = cls;
    }

    @Override // o.SupplierBase
    public final TypeBinding resolve() {
        TypeBindings.Companion holder = TypeBindings.COMPANION;
        return (TypeBinding) TypeBindings.Companion.forType((java.lang.reflect.Type) this.type);
    }
}
