/*
 * Singleton predicate that ListView.resolveDirect uses for PrepareForProcessingStepImpl members;
 * it casts its argument to that type, so any other member throws ClassCastException, and it asks
 * PlatformServices whether the JVM name differs.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class ListViewPlatformMapper extends LambdaBase implements Function1 {
    public static final ListViewPlatformMapper INSTANCE = new ListViewPlatformMapper();

    ListViewPlatformMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object obj) {
        MemberEntry member = (MemberEntry) obj;
        RuntimeChecks.checkParameter(member, "");
        PlatformServices platform = PlatformServices.INSTANCE;
        return PlatformServices.hasDifferentJvmName((PrepareForProcessingStepImpl) member);
    }
}
