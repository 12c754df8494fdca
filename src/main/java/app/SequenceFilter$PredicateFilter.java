/*
 * Singleton predicate used by SequenceFilter.findMatching that accepts a member whose computed
 * signature is in the registry set.
 */
package app;

import support.NullChecks;
import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class SequenceFilter$PredicateFilter extends LambdaBase implements Function1 {
    public static final SequenceFilter$PredicateFilter INSTANCE = new SequenceFilter$PredicateFilter();

    SequenceFilter$PredicateFilter() {
        super(1);
    }

    public final java.lang.Object invoke(final java.lang.Object o) {
        final Member member = (Member) o;
        NullChecks.checkNotNull(member, "");
        return SequenceFilter.INSTANCE.isInSet(member);
    }
}
