/*
 * Describes a plain Java class as a reflected type with no parameters and an unflagged state. Its
 * type info is resolved from the class name through the primitive-type table.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class CardlessConfirmationFragment extends BaseRandom implements NavigationResult {
    private boolean flagged = false;
    private final Collection<Parameter> parameters;
    private final Class<?> type;

    @Override
    public final java.lang.reflect.Type getReflectType() {
        return this.type;
    }

    public CardlessConfirmationFragment(Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, "");
        super();
        this.type = cls;
        // All instances share the same empty parameter collection.
        this.parameters = (Collection) (List) DigestFactory3.EMPTY;
    }

    @Override
    public final TypeInfo getTypeInfo() {
        // void has no type info; any other class, for example int.class named "int", is looked up
        // by its name.
        if (Intrinsics.areEqual(this.type, Void.TYPE)) {
            return null;
        }
        return PrimitiveTypes.get(this.type.getName()).getPrimitiveType();
    }

    @Override
    public final Collection<Parameter> getParameters() {
        return this.parameters;
    }

    @Override
    public final boolean isFlagged() {
        return this.flagged;
    }
}
