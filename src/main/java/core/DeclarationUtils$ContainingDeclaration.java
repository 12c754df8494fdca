/*
 * Supplies one shared function object that takes a declaration and returns the declaration that
 * contains it. DeclarationUtils.getParentsWithSelf passes INSTANCE to SequenceOps.generate as the
 * step that walks from a declaration out through its containers.
 */
package core;

import support.NullChecks;
import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class DeclarationUtils$ContainingDeclaration extends LambdaBase implements Function1 {
    public static final DeclarationUtils$ContainingDeclaration INSTANCE;

    static {
        DeclarationUtils$ContainingDeclaration instance = new DeclarationUtils$ContainingDeclaration();
        INSTANCE = instance;
    }

    DeclarationUtils$ContainingDeclaration() {
        super(1);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        Declaration declaration = (Declaration) obj;
        NullChecks.checkParameter(declaration, "");
        return declaration.getContainingDeclaration();
    }
}
