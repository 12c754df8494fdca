/*
 * A BaseScope subclass with no receiver. Its signature resolution passes the caller's return type,
 * value parameters and type parameters through unchanged, and it adds no functions to any lookup.
 */
package o;

import java.util.Collection;
import java.util.List;

public abstract class AbstractRequestMetric extends BaseScope {

    @Override
    protected final Receiver getReceiver() {
        // Final and constant, so no subclass can supply a receiver.
        return null;
    }

    public AbstractRequestMetric(ScopeContext context) {
        super(context);
        NullChecks.checkParameterNotNull(context, "");
    }

    @Override
    protected final BaseScope.Signature resolveSignature(MethodSource source, List<? extends TypeParameter> typeParameters, ValueType returnType, List<? extends ValueParameter> valueParameters) {
        NullChecks.checkParameterNotNull(source, "");
        NullChecks.checkParameterNotNull(typeParameters, "");
        NullChecks.checkParameterNotNull(returnType, "");
        NullChecks.checkParameterNotNull(valueParameters, "");
        // The caller's types and parameters are the only varying parts: the second slot is fixed
        // at null, the flag at false, and the last argument is the shared default list.
        return new BaseScope.Signature(returnType, null, valueParameters, typeParameters, false, (List) ListDefaults.DEFAULT);
    }

    @Override
    protected void collectFunctions(Identifier name, Collection<FunctionModel> collection) {
        // Only checks its arguments and leaves the collection untouched, so a subclass that does
        // not override this contributes no functions.
        NullChecks.checkParameterNotNull(name, "");
        NullChecks.checkParameterNotNull(collection, "");
    }
}
