/*
 * Function of one argument: it takes a member scope and returns the functions that scope
 * contributes under the stored name. The lookup location is marked as coming from built-ins.
 */
package app;

import support.NullChecks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BuiltInsCustomizer$ContributedFunctions extends Lambda implements Function1 {
    private SimpleName listener;

    BuiltInsCustomizer$ContributedFunctions(SimpleName simpleName) {
        super(1);
        this.listener = simpleName;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope) {
        // A non-MemberScope argument makes this cast throw ClassCastException.
        MemberScope memberScope = (MemberScope) scope;
        NullChecks.checkParameter(memberScope, "");
        return memberScope.getContributedFunctions(this.listener, (LookupLocation) NoLookupLocation.FROM_BUILTINS);
    }
}
