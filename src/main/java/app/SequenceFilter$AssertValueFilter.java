/*
 * Singleton predicate used by SequenceFilter.classify to accept only function members whose
 * signature is in the registry set.
 */
package app;

import support.NullChecks;
import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class SequenceFilter$AssertValueFilter extends LambdaBase implements Function1
{
    public static final SequenceFilter$AssertValueFilter INSTANCE;
    
    static {
        INSTANCE = new SequenceFilter$AssertValueFilter();
    }
    
    SequenceFilter$AssertValueFilter() {
        super(1);
    }
    
    public final java.lang.Object invoke(final java.lang.Object o) {
        // A value that is not a Member fails here with ClassCastException.
        final Member member = (Member)o;
        NullChecks.checkNotNull(member, "");
        // The type test runs first, so non-function members never reach the signature lookup.
        return member instanceof FunctionMember && SequenceFilter.INSTANCE.isInSet(member);
    }
}
