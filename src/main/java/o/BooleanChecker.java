/*
 * Singleton function that takes a BuiltInTypes and returns its Boolean type as a TypeRef.
 * ResultType.BooleanType uses it to find the expected return type.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class BooleanChecker extends LambdaBase implements Function1 {
    public static final BooleanChecker INSTANCE;

    BooleanChecker() {
        super(1);
    }

    @Override
    public final java.lang.Object invoke (java.lang.Object req) {
        // An argument that is not a BuiltInTypes fails here with ClassCastException.
        BuiltInTypes receiver = (BuiltInTypes)req;
        SimpleTypeRef material = receiver.getBooleanType();
        return (TypeRef)material;
    }

    static {
        INSTANCE = new BooleanChecker();
    }
}
