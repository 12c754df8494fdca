/*
 * Supplies one shared function object that tells whether a parameter declaration declares a
 * default value, by returning the Boolean from ParameterDeclaration.declaresDefaultValue. getName,
 * getOwner and getSignature describe the function as a reference to that method on
 * ParameterDeclaration. DeclarationUtils.invokeOperation passes INSTANCE to GraphSearch.anyMatches
 * as the predicate when it answers hasDefaultValue.
 */
package core;

import support.NullChecks;
import kotlin.jvm.functions.Function1;

final class DeclarationUtils$DeclaresDefaultValue extends TransportClientModule_ProvidesMetricsLoggerClientFactory implements Function1 {
    public static final DeclarationUtils$DeclaresDefaultValue INSTANCE;

    static {
        DeclarationUtils$DeclaresDefaultValue instance = new DeclarationUtils$DeclaresDefaultValue();
        INSTANCE = instance;
    }

    DeclarationUtils$DeclaresDefaultValue() {
        super(1);
    }

    @Override
    public final String getName() {
        return "declaresDefaultValue";
    }

    @Override
    public final ReflectedContainer getOwner() {
        return (ReflectedContainer) ClassReflection.forClass(ParameterDeclaration.class);
    }

    @Override
    public final String getSignature() {
        return "declaresDefaultValue()Z";
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        ParameterDeclaration parameter = (ParameterDeclaration) obj;
        NullChecks.checkParameter(parameter, "");
        return parameter.declaresDefaultValue();
    }
}
