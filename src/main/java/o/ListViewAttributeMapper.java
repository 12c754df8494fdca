/*
 * Singleton one-argument predicate that ListView.resolveDirect passes to
 * MemberLookup.findOverridden for properties and accessors; it unwraps an accessor to its property
 * and asks PropertyNames whether that property is special.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class ListViewAttributeMapper extends LambdaBase implements Function1 {
    public static final ListViewAttributeMapper INSTANCE = new ListViewAttributeMapper();

    ListViewAttributeMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object obj) {
        MemberEntry member = (MemberEntry) obj;
        RuntimeChecks.checkParameter(member, "");
        PropertyNames propertyNames = PropertyNames.INSTANCE;
        return PropertyNames.isSpecialProperty(MemberLookup.unwrapAccessor(member));
    }
}
