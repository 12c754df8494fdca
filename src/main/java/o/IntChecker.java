/*
 * Singleton function that takes a BuiltInTypes and yields its Int type, cast to SimpleTypeRef and
 * returned as a TypeRef, for ResultType.IntType's return-type check.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class IntChecker extends LambdaBase implements Function1 {

    static {
        // The final field declared further down may be assigned here because this is its single
        // assignment.
        INSTANCE = new IntChecker();
    }

    IntChecker() {
        super(1);
    }

    @Override
    public final java.lang.Object invoke (java.lang.Object req) {
        BuiltInTypes receiver = (BuiltInTypes)req;
        // The Int type is fetched through an indirect static call
        SimpleTypeRef material = (SimpleTypeRef)BuiltInTypes.call(new java.lang.Object[] {
                    receiver
                }, -1346592727, 1346592731, System.identityHashCode(receiver));
        return (TypeRef)material;
    }

    public static final IntChecker INSTANCE;
}
