/*
 * Singleton function that takes a BuiltInTypes and returns its Unit type as a TypeRef.
 * ResultType.UnitType uses it to find the expected return type.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class UnitChecker extends LambdaBase implements Function1 {
    public static final UnitChecker INSTANCE;

    static {
        INSTANCE = new UnitChecker();
    }

    UnitChecker() {
        super(1);
    }

    @Override
    public final java.lang.Object invoke (java.lang.Object req) {
        // An argument that is not a BuiltInTypes fails here with ClassCastException.
        BuiltInTypes receiver = (BuiltInTypes)req;
        SimpleTypeRef material = receiver.getUnitType();
        return (TypeRef)material;
    }
}
