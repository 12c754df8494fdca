/*
 * Function1 adapter that ChainValidator.lookup uses as its filter: invoke casts its argument to
 * MemberNode, rejects null through NullChecks, and returns ChainValidator.isTrusted boxed as a
 * Boolean.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class ChainValidatorCheck extends LambdaBase implements Function1 {
    public static final ChainValidatorCheck INSTANCE = new ChainValidatorCheck();

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        MemberNode descriptor = (MemberNode) obj;
        NullChecks.checkParameter(descriptor, "");
        ChainValidator chainValidator = ChainValidator.INSTANCE;
        return java.lang.Boolean.valueOf(ChainValidator.isTrusted(descriptor));
    }

    ChainValidatorCheck() {
        super(1);
    }
}
