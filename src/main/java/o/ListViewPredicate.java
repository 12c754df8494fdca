/*
 * Singleton predicate behind the fallback search in ListView.resolve. It is true only when
 * Blake3.dispatch for the member yields true and AsymmetricKeyParameter finds a special signature,
 * and the signature lookup is skipped when the first test fails.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class ListViewPredicate extends LambdaBase implements Function1 {
    public static final ListViewPredicate INSTANCE = new ListViewPredicate();

    ListViewPredicate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object obj) {
        MemberEntry member = (MemberEntry) obj;
        RuntimeChecks.checkParameter(member, "");
        return Boolean.valueOf(((Boolean) Blake3.dispatch(new java.lang.Object[]{(Declaration) member}, -1065682424, 1065682424, (int) System.currentTimeMillis())).booleanValue() && AsymmetricKeyParameter.findSpecialSignature(member) != null);
    }
}
